package com.t20000.lvji.event.area;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Asks the inner route list to fill itself from the current AreaMapConfigEvent.
 */
public class AreaMapInnerRouteListRenderListEvent {
    public static void send() {
        // No data: post the AreaMapConfigEvent first, because the inner route list reads it when
        // this arrives.
        EventBusUtil.post(new AreaMapInnerRouteListRenderListEvent());
    }
}
