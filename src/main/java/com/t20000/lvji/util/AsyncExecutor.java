package com.t20000.lvji.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs a task's running() on a background thread of its own, between runBefore() on the calling
 * thread and runAfter(result) on the main thread. The background thread has a Looper, so
 * running() may show a toast.
 */
public class AsyncExecutor {
    private final Handler worker;
    private final Handler main = new Handler(Looper.getMainLooper());

    private AsyncExecutor() {
        // One thread serves every task, so tasks run one at a time in the order they were posted,
        // and a slow running() delays the next.
        HandlerThread thread = new HandlerThread("AsyncExecutor");
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    /**
     * The holder class creates the executor and its thread on the first getInstance() call.
     */
    private static class Singleton {
        private static final AsyncExecutor instance = new AsyncExecutor();
    }

    public static AsyncExecutor getInstance() {
        return Singleton.instance;
    }

    public <T> void execute(final AsyncCallback<T> callback) {
        // This runs synchronously on the caller's thread, before anything is queued.
        callback.runBefore();
        worker.post(new Runnable() {
            @Override
            public void run() {
                final T result = callback.running();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.runAfter(result);
                    }
                });
            }
        });
    }

    public abstract static class AsyncCallback<T> {
        protected void runBefore() {
        }

        protected abstract T running();

        protected void runAfter(T result) {
        }
    }
}
