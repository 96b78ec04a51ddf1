/*
 * Each send posts a new event with one unchangeable flag: true asks for the area map's voice-type
 * list to be shown, false for it to be hidden.
 */
package com.t20000.lvji.event.area;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows or hides the area map's voice-type list.
 */
public class ToggleAreaMapVoiceTypeListEvent {
    private final boolean show;

    private ToggleAreaMapVoiceTypeListEvent(boolean show) {
        this.show = show;
    }

    public static void send(boolean show) {
        EventBusUtil.post(new ToggleAreaMapVoiceTypeListEvent(show));
    }

    public boolean isShow() {
        return show;
    }
}
