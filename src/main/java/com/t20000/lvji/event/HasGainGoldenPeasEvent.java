package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Golden peas gained and not yet looked at (0 once the user has seen the list).
 */
public class HasGainGoldenPeasEvent {
    private final int count;

    private HasGainGoldenPeasEvent(int count) {
        this.count = count;
    }

    public static void send(int count) {
        // A count of 0 tells subscribers there is nothing unseen left.
        EventBusUtil.post(new HasGainGoldenPeasEvent(count));
    }

    public int getCount() {
        return count;
    }
}
