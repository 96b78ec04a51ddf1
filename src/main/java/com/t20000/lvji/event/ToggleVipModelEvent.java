package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Posted when the VIP model (clean or not) has changed.
 */
public class ToggleVipModelEvent {
    public static void send() {
        // Carries no data; the type alone tells subscribers the model changed.
        EventBusUtil.post(new ToggleVipModelEvent());
    }
}
