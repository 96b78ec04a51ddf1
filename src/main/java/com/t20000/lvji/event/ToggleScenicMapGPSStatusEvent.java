/*
 * Builds an unchangeable event through one of two factories and posts it at once. show carries a
 * signal level that picks the banner's wording, and hide turns the banner off.
 */
package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows the poor-signal banner with the wording of a level (ScenicMapGPSStatusHolder.SIGNAL_LEVEL_*),
 * or hides it.
 */
public class ToggleScenicMapGPSStatusEvent {
    private final boolean show;
    private final int state;

    private ToggleScenicMapGPSStatusEvent(boolean show, int state) {
        this.show = show;
        this.state = state;
    }

    public static void show(int state) {
        EventBusUtil.post(new ToggleScenicMapGPSStatusEvent(true, state));
    }

    /**
     * hide always sends state 0, so getState holds a level only when isShow is true.
     */
    public static void hide() {
        EventBusUtil.post(new ToggleScenicMapGPSStatusEvent(false, 0));
    }

    public boolean isShow() {
        return show;
    }

    public int getState() {
        return state;
    }
}
