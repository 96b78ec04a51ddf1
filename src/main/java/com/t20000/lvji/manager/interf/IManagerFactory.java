package com.t20000.lvji.manager.interf;

import android.app.Application;

/**
 * Creates the app's managers and hands them the Application they work in.
 */
public interface IManagerFactory {
    /**
     * The Application that every manager made by this factory works in.
     */
    Application getApplication();
}
