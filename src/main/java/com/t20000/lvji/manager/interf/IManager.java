package com.t20000.lvji.manager.interf;

/**
 * A process-wide manager, set up once by the factory that owns it.
 */
public interface IManager {
    /**
     * Returns the manager itself so that set-up and use can be chained.
     */
    IManager init(IManagerFactory mFactory);
}
