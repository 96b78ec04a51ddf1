package com.t20000.lvji.event.common;

import com.t20000.lvji.bean.OffLinePack;
import com.t20000.lvji.util.EventBusUtil;

/**
 * The offline packs of an area (type 1) or a scenic (type 0): its base pack and its entire pack,
 * either null when there is none. state 1: the server answered. Posted sticky.
 */
public class ApiOfflineEvent {
    public int state;
    private final int type;
    private final String id;
    private final OffLinePack base;
    private final OffLinePack entire;

    private ApiOfflineEvent(int state, int type, String id, OffLinePack base, OffLinePack entire) {
        this.state = state;
        this.type = type;
        this.id = id;
        this.base = base;
        this.entire = entire;
    }

    /**
     * Replaces the sticky ApiOfflineEvent, so a subscriber that registers later gets only the
     * packs from the latest send.
     */
    public static void send(int state, int type, String id, OffLinePack base, OffLinePack entire) {
        EventBusUtil.postSticky(new ApiOfflineEvent(state, type, id, base, entire));
    }

    /** Posts the last one again, its packs' download state having changed. */
    public static void refresh() {
        // Nothing is posted before the first send. The same instance goes out again with its
        // fields unchanged, and subscribers re-read what its packs now report.
        ApiOfflineEvent event = EventBusUtil.getStickyEvent(ApiOfflineEvent.class);
        if (event != null) {
            EventBusUtil.postSticky(event);
        }
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public OffLinePack getBase() {
        return base;
    }

    public OffLinePack getEntire() {
        return entire;
    }
}
