package com.t20000.lvji.config.common;

import com.t20000.lvji.AppContext;

/**
 * Whether the Me tab's drawer of common functions is expanded, kept across screens and launches.
 */
public class CommonFunctionDrawerConfig {
    private static final String KEY_EXPAND = "CommonFunctionDrawer.expand";

    public static CommonFunctionDrawerConfig create() {
        return new CommonFunctionDrawerConfig();
    }

    public boolean isExpand() {
        // Nothing stored reads as collapsed, and so does any value other than "true" in any letter
        // case.
        return Boolean.parseBoolean(AppContext.getProperty(KEY_EXPAND, "false"));
    }

    public void toggleDrawerState() {
        // Flips the stored value, so the first toggle with nothing stored expands the drawer.
        AppContext.setProperty(KEY_EXPAND, String.valueOf(!isExpand()));
    }
}
