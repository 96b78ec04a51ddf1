package com.t20000.lvji.util;

/**
 * The user's map settings: auto explain (kept by AutoPlayManager).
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
}
