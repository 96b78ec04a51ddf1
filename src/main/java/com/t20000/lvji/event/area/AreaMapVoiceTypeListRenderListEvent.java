package com.t20000.lvji.event.area;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Asks the voice-type list to fill itself from the current AreaMapConfigEvent.
 */
public class AreaMapVoiceTypeListRenderListEvent {
    public static void send() {
        // No data: post the AreaMapConfigEvent first, because the voice-type list reads it when
        // this arrives.
        EventBusUtil.post(new AreaMapVoiceTypeListRenderListEvent());
    }
}
