/*
 * One process-wide pool of three threads runs short tasks; when more than three are submitted at
 * once, the extra tasks wait in the queue until a thread is free.
 */
package com.t20000.lvji.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background tasks on a small pool.
 */
public class ThreadManager {
    private static final ThreadManager instance = new ThreadManager();
    private final ExecutorService shortPool = Executors.newFixedThreadPool(3);

    public static ThreadManager getInstance() {
        return instance;
    }

    public void executeShortTask(Runnable task) {
        shortPool.execute(task);
    }
}
