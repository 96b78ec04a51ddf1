package com.t20000.lvji.event.area;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows or hides the area map's area-service panel (the merchant groups).
 */
public class ToggleAreaMapAreaServiceEvent {
    private final boolean show;

    private ToggleAreaMapAreaServiceEvent(boolean show) {
        this.show = show;
    }

    public static void send(boolean show) {
        // true shows the merchant-group panel and false hides it. A new event is made per call.
        EventBusUtil.post(new ToggleAreaMapAreaServiceEvent(show));
    }

    public boolean isShow() {
        return show;
    }
}
