package com.t20000.lvji.event.indoor;

import com.t20000.lvji.bean.IndoorDetail;
import com.t20000.lvji.util.EventBusUtil;

/**
 * What the indoor map shows: its detail and the area (floor) shown. Posted sticky.
 */
public class IndoorMapConfigEvent {
    private final IndoorDetail detail;
    private final int areaIndex;

    private IndoorMapConfigEvent(IndoorDetail detail, int areaIndex) {
        this.detail = detail;
        this.areaIndex = areaIndex;
    }

    /**
     * areaIndex is the row checked in the floor list, which lists detail's areas in order, so it
     * indexes those areas.
     */
    public static void send(IndoorDetail detail, int areaIndex) {
        EventBusUtil.postSticky(new IndoorMapConfigEvent(detail, areaIndex));
    }

    public IndoorDetail getDetail() {
        return detail;
    }

    public int getAreaIndex() {
        return areaIndex;
    }
}
