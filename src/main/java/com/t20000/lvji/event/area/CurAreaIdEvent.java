package com.t20000.lvji.event.area;

import com.t20000.lvji.util.EventBusUtil;

/**
 * The area the area map shows, posted sticky so the map's parts can read it at any time.
 */
public class CurAreaIdEvent {
    private final String areaId;

    private CurAreaIdEvent(String areaId) {
        this.areaId = areaId;
    }

    public static void send(String areaId) {
        // Sticky, so the newest area id replaces the previous one and stays readable.
        EventBusUtil.postSticky(new CurAreaIdEvent(areaId));
    }

    public String getAreaId() {
        return areaId;
    }
}
