package com.t20000.lvji.module.cityweather.util;

/**
 * The name the weather module uses for util.FileUtils.
 */
public class FileUtils extends com.t20000.lvji.util.FileUtils {
}
