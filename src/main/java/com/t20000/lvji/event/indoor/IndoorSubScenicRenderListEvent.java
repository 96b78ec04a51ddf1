package com.t20000.lvji.event.indoor;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Asks the indoor spot list to fill itself from the current IndoorMapConfigEvent.
 */
public class IndoorSubScenicRenderListEvent {
    /**
     * Post this after IndoorMapConfigEvent.send. It is not sticky, so only lists registered at
     * posting time react.
     */
    public static void send() {
        EventBusUtil.post(new IndoorSubScenicRenderListEvent());
    }
}
