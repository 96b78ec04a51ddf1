package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * A post was deleted; the lists showing it drop it.
 */
public class CircleDeleteEvent {
    private final String id;

    private CircleDeleteEvent(String id) {
        this.id = id;
    }

    /**
     * The id is the deleted post's. Lists holding a row with that id remove it.
     */
    public static void send(String id) {
        EventBusUtil.post(new CircleDeleteEvent(id));
    }

    public String getId() {
        return id;
    }
}
