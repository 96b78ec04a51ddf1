package com.t20000.lvji.event.area;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows or hides one of the inner bottom bar's lists (0 routes, 1 scenics, 2 voice types); posted
 * sticky, so the last one tells which list is open.
 */
public class ToggleAreaMapInnerBottomListEvent {
    private final int type;
    private final boolean show;

    private ToggleAreaMapInnerBottomListEvent(int type, boolean show) {
        this.type = type;
        this.show = show;
    }

    public static void send(int type, boolean show) {
        // Example: send(1, true) opens the scenic list. Being sticky, it stays as the record of
        // the open list until the next send.
        EventBusUtil.postSticky(new ToggleAreaMapInnerBottomListEvent(type, show));
    }

    public int getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }
}
