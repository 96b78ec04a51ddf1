package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * A post's like was taken back; the lists showing it mark it not liked.
 */
public class CancelCircleLikeEvent {
    private final String id;

    private CancelCircleLikeEvent(String id) {
        this.id = id;
    }

    /**
     * This is the counterpart of AddCircleLikeEvent and uses the same post id, so the lists can
     * undo the mark.
     */
    public static void send(String id) {
        EventBusUtil.post(new CancelCircleLikeEvent(id));
    }

    public String getId() {
        return id;
    }
}
