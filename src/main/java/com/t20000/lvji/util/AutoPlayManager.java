package com.t20000.lvji.util;

/**
 * 音乐自动开关: whether a spot's audio plays by itself, on until it is switched off.
 */
public class AutoPlayManager {
    private static AutoPlayManager instance;
    private boolean autoPlay;

    /**
     * getInstance() returns null until this runs, and each call resets the switch to on.
     */
    public static void init() {
        instance = new AutoPlayManager();
        instance.autoPlay = true;
    }

    public static AutoPlayManager getInstance() {
        return instance;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
