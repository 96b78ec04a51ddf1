package com.t20000.lvji.event.scenic;

import com.t20000.lvji.bean.IndoorDetail;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.util.EventBusUtil;

/**
 * What the scenic map shows: a scenic (its detail), or one of its indoor maps. One instance,
 * filled and posted sticky by the map screens; before any, it holds no detail.
 */
public class ScenicMapConfigEvent {
    /**
     * One shared instance: every send overwrites it in place, so a reference kept from an earlier
     * post also sees the newest values.
     */
    private static final ScenicMapConfigEvent event = new ScenicMapConfigEvent();
    private String scenicId;
    private String indoorId;
    private ScenicDetail detail;
    private IndoorDetail indoorDetail;

    public static ScenicMapConfigEvent getEvent() {
        return event;
    }

    public static void sendScenic(String scenicId, ScenicDetail detail) {
        send(scenicId, null, detail, null);
    }

    public static void sendIndoor(String scenicId, String indoorId, IndoorDetail indoorDetail) {
        send(scenicId, indoorId, null, indoorDetail);
    }

    /**
     * sendScenic clears the indoor fields and sendIndoor clears detail, so at most one of isScenic
     * and isIndoor holds at a time.
     */
    private static void send(String scenicId, String indoorId, ScenicDetail detail, IndoorDetail indoorDetail) {
        event.scenicId = scenicId;
        event.indoorId = indoorId;
        event.detail = detail;
        event.indoorDetail = indoorDetail;
        EventBusUtil.postSticky(event);
    }

    public boolean isScenic() {
        return detail != null;
    }

    public boolean isIndoor() {
        return indoorDetail != null;
    }

    public String getScenicId() {
        return scenicId;
    }

    public String getIndoorId() {
        return indoorId;
    }

    public ScenicDetail getDetail() {
        return detail;
    }

    public IndoorDetail getIndoorDetail() {
        return indoorDetail;
    }
}
