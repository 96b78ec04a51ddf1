/*
 * Parses server text into numbers without throwing: null and malformed text give 0.
 */
package com.t20000.lvji.util;

/**
 * Numbers from the server's text fields: empty or malformed text counts as 0.
 */
public class Func {
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            // Decimal text goes through toFloat and is truncated toward zero, so "3.7" gives 3 and
            // "-2.9" gives -2.
            return (int) toFloat(text);
        }
    }

    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static float toFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
