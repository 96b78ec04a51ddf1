package com.t20000.lvji.util;

import android.app.Application;
import android.content.Context;

/**
 * app全局application类(工具类): hands the Application to code that has no context of its own.
 */
public class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    /**
     * Null until init() has run. The Application outlives every screen, so holding it leaks none.
     */
    public static Context getContext() {
        return app;
    }
}
