package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Allows or stops the poor-signal banner of the scenic map.
 */
public class ToggleEnableScenicMapGPSStatusEvent {
    private final boolean enable;

    private ToggleEnableScenicMapGPSStatusEvent(boolean enable) {
        this.enable = enable;
    }

    public static void send(boolean enable) {
        // false stops the poor-signal banner from showing, and true allows it again.
        EventBusUtil.post(new ToggleEnableScenicMapGPSStatusEvent(enable));
    }

    public boolean isEnable() {
        return enable;
    }
}
