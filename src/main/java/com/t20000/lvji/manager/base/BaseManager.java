/*
 * Keeps the factory passed to init and hands it and its Application to subclasses; init must run
 * first, because getApplication reads through that factory field, which is null until then.
 */
package com.t20000.lvji.manager.base;

import android.app.Application;

import com.t20000.lvji.manager.interf.IManager;
import com.t20000.lvji.manager.interf.IManagerFactory;

/**
 * Keeps the factory a manager was set up with.
 */
public abstract class BaseManager implements IManager {
    private IManagerFactory mFactory;

    @Override
    public IManager init(IManagerFactory mFactory) {
        this.mFactory = mFactory;
        // Returning this lets the caller init the manager and store it in one expression.
        return this;
    }

    public IManagerFactory getFactory() {
        return mFactory;
    }

    public Application getApplication() {
        return mFactory.getApplication();
    }
}
