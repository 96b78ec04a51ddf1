package com.t20000.lvji.event.area;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows or hides the list of the scenics in the area.
 */
public class ToggleAreaMapSubScenicListEvent {
    private final boolean show;

    private ToggleAreaMapSubScenicListEvent(boolean show) {
        this.show = show;
    }

    public static void send(boolean show) {
        // true shows the area's scenic list and false hides it. A new event is made per call.
        EventBusUtil.post(new ToggleAreaMapSubScenicListEvent(show));
    }

    public boolean isShow() {
        return show;
    }
}
