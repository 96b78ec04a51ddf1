package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Posted on every location reading, once ScenicMapGPSStatusHolder.signalLevel holds its level.
 */
public class UpdateScenicMapLocGPSEvent {
    public static void send() {
        // Carries no level, so set ScenicMapGPSStatusHolder.signalLevel before sending.
        EventBusUtil.post(new UpdateScenicMapLocGPSEvent());
    }
}
