package com.t20000.lvji.event.user;

import com.t20000.lvji.util.EventBusUtil;

/**
 * The user asked to add every nearby user as a friend; the screen listing them does it.
 */
public class AddAllNearUserEvent {
    /**
     * Not sticky: it does nothing unless the screen listing nearby users is registered when it is
     * posted.
     */
    public static void send() {
        EventBusUtil.post(new AddAllNearUserEvent());
    }
}
