package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows or hides the panel that activates the scenic by code or buys it.
 */
public class ToggleScenicMapAuthEvent {
    private final boolean show;

    private ToggleScenicMapAuthEvent(boolean show) {
        this.show = show;
    }

    public static void send(boolean show) {
        // true shows the activate-or-buy panel, and false hides it.
        EventBusUtil.post(new ToggleScenicMapAuthEvent(show));
    }

    public boolean isShow() {
        return show;
    }
}
