/*
 * Stores string values in the private SharedPreferences file named lvji, fetched again from the
 * global context on each call.
 */
package com.t20000.lvji.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存帮助类: the app's key-value store (SharedPreferences "lvji").
 */
public class SharedPreferenceUtil {
    private static final SharedPreferenceUtil instance = new SharedPreferenceUtil();

    public static SharedPreferenceUtil getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return Utils.getContext().getSharedPreferences("lvji", Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously, but get sees the new value at once.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * All removals share one editor and are applied together; calling with no keys applies an
     * empty edit.
     */
    public void remove(String... keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
