/*
 * Reads and writes two map settings: auto explain goes through AutoPlayManager's singleton, while
 * free-flow is stored as the app property Config.freeFlow, "1" when on and "0" when off.
 */
package com.t20000.lvji.util;

import com.t20000.lvji.AppContext;

/**
 * The user's map settings: auto explain (kept by AutoPlayManager) and free-flow mode.
 */
public class ConfigHelper {
    private static final ConfigHelper instance = new ConfigHelper();

    public static ConfigHelper getInstance() {
        return instance;
    }

    public boolean isAutoPlayOpen() {
        return AutoPlayManager.getInstance().isAutoPlay();
    }

    public void setAutoPlayOpen(boolean open) {
        AutoPlayManager.getInstance().setAutoPlay(open);
    }

    public void setFreeFlowOpen(boolean open) {
        AppContext.setProperty("Config.freeFlow", open ? "1" : "0");
    }
}
