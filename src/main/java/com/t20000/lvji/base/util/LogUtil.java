package com.t20000.lvji.base.util;

import android.content.Context;
import android.util.Log;

/**
 * 日志工具类: logs under the app's tag; verbose lines only when init was given verbose = true.
 */
public class LogUtil {
    private static final String TAG = "lvji";
    private static final LogUtil instance = new LogUtil();
    private static boolean verbose;

    public static void init(Context context, boolean verbose) {
        // The context is not used. verbose is static, so it applies to every caller and stays
        // false until init sets it.
        LogUtil.verbose = verbose;
    }

    public static LogUtil getInstance() {
        return instance;
    }

    public static void v(String msg) {
        if (verbose) {
            Log.v(TAG, msg);
        }
    }

    /**
     * d and e always log, whatever verbose is.
     */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
