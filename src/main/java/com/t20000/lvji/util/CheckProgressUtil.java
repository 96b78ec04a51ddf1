package com.t20000.lvji.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 节目播放进度记录: where each programme's playback stopped, kept in SharedPreferences
 * "play_progress". init() creates the helper, init(Context) opens its store.
 */
public class CheckProgressUtil {
    private static CheckProgressUtil instance;
    private SharedPreferences store;

    /**
     * This replaces the instance and drops any opened store, so init(Context) must follow it
     * again.
     */
    public static void init() {
        instance = new CheckProgressUtil();
    }

    /**
     * Must come after init(), which creates the instance.
     */
    public static void init(Context context) {
        instance.store = context.getSharedPreferences("play_progress", Context.MODE_PRIVATE);
    }

    public static CheckProgressUtil getInstance() {
        return instance;
    }
}
