package com.t20000.lvji.base.util;

import com.t20000.lvji.util.Md5Utils;

/**
 * The clientKey every call carries: the time of the call and an MD5 of the app's name with that
 * time, which the server checks.
 */
public class ClientKeyUtil {
    public static final String APP = "lvji";

    public static String getLvjiEncrytionStr() {
        String time = String.valueOf(System.currentTimeMillis());
        // Result is "millis:md5". With time 123 it is "123:" followed by the MD5 of "lvji123".
        return time + ":" + Md5Utils.md5(APP + time);
    }
}
