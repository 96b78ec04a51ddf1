package com.t20000.lvji.event.indoor;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows or hides one of the indoor map's lists (1: the spot list).
 */
public class ToggleIndoorBottomListEvent {
    private final int type;
    private final boolean show;

    private ToggleIndoorBottomListEvent(int type, boolean show) {
        this.type = type;
        this.show = show;
    }

    /**
     * Not sticky: a list that registers after the post misses it and keeps its own visibility.
     */
    public static void send(int type, boolean show) {
        EventBusUtil.post(new ToggleIndoorBottomListEvent(type, show));
    }

    public int getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }
}
