package com.t20000.lvji;

import android.app.Application;

import com.t20000.lvji.manager.factory.ManagerFactory;

/**
 * The app's Application: at launch it creates the ManagerFactory, which sets up UtilManager's
 * helpers, and configures the environment (speech engine).
 */
public class AppContext extends Application {
    private static AppContext instance;
    private ManagerFactory managerFactory;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        managerFactory = new ManagerFactory(this);
        managerFactory.getUtilManager().configEnv();
    }

    public ManagerFactory getManagerFactory() {
        return managerFactory;
    }
}
