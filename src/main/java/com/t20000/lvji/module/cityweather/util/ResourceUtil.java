package com.t20000.lvji.module.cityweather.util;

/**
 * The name the weather module uses for util.ResourceUtil.
 */
public class ResourceUtil extends com.t20000.lvji.util.ResourceUtil {
}
