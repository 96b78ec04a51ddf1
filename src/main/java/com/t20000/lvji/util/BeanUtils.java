package com.t20000.lvji.util;

import android.text.TextUtils;

/**
 * Checks on the server's text fields.
 */
public class BeanUtils {
    /** True for text that is neither null, empty nor "null". */
    public static boolean isNotEmpty(String text) {
        // The server's text "null" counts as absent, so "null" gives false.
        return !TextUtils.isEmpty(text) && !"null".equals(text);
    }
}
