package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * A post was liked; the lists showing it mark it liked.
 */
public class AddCircleLikeEvent {
    private final String id;

    private AddCircleLikeEvent(String id) {
        this.id = id;
    }

    /**
     * A new event is made per call. The id is the liked post's, and the lists match it to their
     * rows.
     */
    public static void send(String id) {
        EventBusUtil.post(new AddCircleLikeEvent(id));
    }

    public String getId() {
        return id;
    }
}
