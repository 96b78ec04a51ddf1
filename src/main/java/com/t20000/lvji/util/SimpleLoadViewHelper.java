package com.t20000.lvji.util;

/**
 * The name the app's screens use for base.util.SimpleLoadViewHelper.
 */
public class SimpleLoadViewHelper extends com.t20000.lvji.base.util.SimpleLoadViewHelper {
}
