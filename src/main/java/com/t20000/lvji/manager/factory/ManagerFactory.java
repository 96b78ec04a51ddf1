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

    public synchronized UtilManager getUtilManager() {
        if (utilManager == null) {
            utilManager = (UtilManager) UtilManager.getInstance().init(this);
        }
        return utilManager;
    }

    public ShareManager getShareManager() {
        return shareManager;
    }

    // region issue 4
    // endregion issue 4
    // region issue 5
    // endregion issue 5
    // region issue 6
    // endregion issue 6
    // region issue 7
    // endregion issue 7
    // region issue 8
    // endregion issue 8
    // region issue 9
    // endregion issue 9
    // region issue 10
    // endregion issue 10
    // region issue 11
    // endregion issue 11
    // region issue 12
    private com.t20000.lvji.manager.CommonFunManager commonFunManager;

    public synchronized com.t20000.lvji.manager.CommonFunManager getCommonFunManager() {
        if (commonFunManager == null) {
            commonFunManager = new com.t20000.lvji.manager.CommonFunManager();
        }
        return commonFunManager;
    }
    // endregion issue 12
    // region issue 13
    // endregion issue 13
}
