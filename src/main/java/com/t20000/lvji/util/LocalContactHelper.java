package com.t20000.lvji.util;

/**
 * 本地通讯录帮助类: created once at launch; the contact screens of the larger app read through it.
 */
public class LocalContactHelper {
    private static LocalContactHelper instance;

    /**
     * Must run before getInstance, which returns null until then.
     */
    public static void init() {
        instance = new LocalContactHelper();
    }

    public static LocalContactHelper getInstance() {
        return instance;
    }
}
