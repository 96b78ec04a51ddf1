package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Shows or hides the offline-pack panel of the map; type tells which pack the panel opens on
 * (0: all of them).
 */
public class ToggleScenicMapOfflineEvent {
    private static final ToggleScenicMapOfflineEvent event = new ToggleScenicMapOfflineEvent();
    private boolean show;
    private int type;

    public static ToggleScenicMapOfflineEvent getEvent() {
        return event;
    }

    /**
     * Overwrites the shared instance and posts it. Type 0 opens the panel on all packs.
     */
    public void send(boolean show, int type) {
        this.show = show;
        this.type = type;
        EventBusUtil.post(this);
    }

    public boolean isShow() {
        return show;
    }

    public int getType() {
        return type;
    }
}
