package com.t20000.lvji.event.user;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Asks the Me tab to fetch the user's info again.
 */
public class RequestUserInfoEvent {
    /**
     * Not sticky: it is ignored if the Me tab isn't registered when it is posted.
     */
    public static void send() {
        EventBusUtil.post(new RequestUserInfoEvent());
    }
}
