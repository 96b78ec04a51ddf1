package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows or hides the map's voice (language and style) list.
 */
public class ToggleScenicLanguageHolderEvent {
    private final boolean show;

    private ToggleScenicLanguageHolderEvent(boolean show) {
        this.show = show;
    }

    public static void send(boolean show) {
        // true opens the voice list and false closes it. A new event is made per call.
        EventBusUtil.post(new ToggleScenicLanguageHolderEvent(show));
    }

    public boolean isShow() {
        return show;
    }
}
