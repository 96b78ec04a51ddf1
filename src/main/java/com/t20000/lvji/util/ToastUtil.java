package com.t20000.lvji.util;

import android.widget.Toast;

/**
 * 吐司帮助类: one Toast at a time, the newer text replacing the older one.
 */
public class ToastUtil {
    private static ToastUtil instance;
    private Toast toast;

    /**
     * Call after Utils.init(), since show() takes its context from there. Until init() runs,
     * getInstance() returns null.
     */
    public static void init() {
        instance = new ToastUtil();
    }

    public static ToastUtil getInstance() {
        return instance;
    }

    /**
     * Cancelling the previous toast first keeps rapid calls from queueing one toast after another.
     */
    public void show(String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getContext(), msg, duration);
        toast.show();
    }
}
