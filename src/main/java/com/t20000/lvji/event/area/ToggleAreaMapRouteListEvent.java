/*
 * Each send posts a new event with one flag: true asks for the area map's route list to be shown,
 * false for it to be hidden.
 */
package com.t20000.lvji.event.area;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows or hides the area map's route list.
 */
public class ToggleAreaMapRouteListEvent {
    private final boolean show;

    private ToggleAreaMapRouteListEvent(boolean show) {
        this.show = show;
    }

    public static void send(boolean show) {
        EventBusUtil.post(new ToggleAreaMapRouteListEvent(show));
    }

    public boolean isShow() {
        return show;
    }
}
