package com.t20000.lvji.manager;

import android.app.Application;

import com.t20000.lvji.util.AppCacheUtils;

import java.io.File;

/**
 * The app's caches: the browsing cache lives in the "appCache" directory of the app's files.
 */
public class CacheManager {
    private final AppCacheUtils appCacheUtils;

    public CacheManager(Application application) {
        // The directory lives under the app's files rather than its cache directory, so the system
        // does not clear it when storage runs low.
        appCacheUtils = new AppCacheUtils(new File(application.getFilesDir(), "appCache"));
    }

    public AppCacheUtils getAppCacheUtils() {
        return appCacheUtils;
    }
}
