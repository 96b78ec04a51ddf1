/*
 * Holds one instance of each manager and hands them out through getters. ShareManager,
 * CommonFunManager, UserInfoManager and PermissionManager are built along with the factory, while
 * UtilManager and CacheManager are built on their first request. Only UtilManager is given this
 * factory through init; CacheManager gets the Application directly.
 */
package com.t20000.lvji.manager.factory;

import android.app.Application;

import com.t20000.lvji.manager.ShareManager;
import com.t20000.lvji.manager.UtilManager;
import com.t20000.lvji.manager.interf.IManagerFactory;

/**
 * Owns the app's managers: each is set up with this factory the first time it is asked for.
 */
public class ManagerFactory implements IManagerFactory {
    private final Application application;
    private UtilManager utilManager;
    private final ShareManager shareManager = new ShareManager();

    public ManagerFactory(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    /**
     * Synchronized so two threads asking at once cannot both see null and build it twice; init's
     * result is cast back because init returns IManager.
     */
    public synchronized UtilManager getUtilManager() {
        if (utilManager == null) {
            utilManager = (UtilManager) UtilManager.getInstance().init(this);
        }
        return utilManager;
    }

    public ShareManager getShareManager() {
        return shareManager;
    }

    private com.t20000.lvji.manager.CacheManager cacheManager;
    private final com.t20000.lvji.manager.CommonFunManager commonFunManager = new com.t20000.lvji.manager.CommonFunManager();

    /**
     * Same lazy, synchronized pattern; the cache manager is built with the Application held since
     * construction.
     */
    public synchronized com.t20000.lvji.manager.CacheManager getCacheManager() {
        if (cacheManager == null) {
            cacheManager = new com.t20000.lvji.manager.CacheManager(application);
        }
        return cacheManager;
    }

    public com.t20000.lvji.manager.CommonFunManager getCommonFunManager() {
        return commonFunManager;
    }

    private final com.t20000.lvji.manager.UserInfoManager userInfoManager = new com.t20000.lvji.manager.UserInfoManager();

    public com.t20000.lvji.manager.UserInfoManager getUserInfoManager() {
        return userInfoManager;
    }

    private final com.t20000.lvji.manager.PermissionManager permissionManager = new com.t20000.lvji.manager.PermissionManager();

    public com.t20000.lvji.manager.PermissionManager getPermissionManager() {
        return permissionManager;
    }
}
