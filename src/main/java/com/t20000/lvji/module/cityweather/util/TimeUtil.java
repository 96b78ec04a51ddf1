package com.t20000.lvji.module.cityweather.util;

/**
 * The name the weather module uses for util.TimeUtil.
 */
public class TimeUtil extends com.t20000.lvji.util.TimeUtil {
}
