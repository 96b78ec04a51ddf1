package com.t20000.lvji.event.scenic;

import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.util.EventBusUtil;

/**
 * What the area map shows: the area's detail, and the scenic entered inside it (or null). Posted
 * sticky once loaded; the map's parts build themselves from it.
 */
public class AreaMapConfigEvent {
    private final String areaId;
    private final AreaMapDetail areaMapDetail;
    private final AreaMapDetail innerAreaDetail;
    private final ScenicDetail innerScenicDetail;

    private AreaMapConfigEvent(String areaId, AreaMapDetail areaMapDetail, AreaMapDetail innerAreaDetail,
            ScenicDetail innerScenicDetail) {
        this.areaId = areaId;
        this.areaMapDetail = areaMapDetail;
        this.innerAreaDetail = innerAreaDetail;
        this.innerScenicDetail = innerScenicDetail;
    }

    /**
     * Replaces the sticky event, and holders using registerSticky build from it on attach. detail
     * must not be null: the top bar and service holders read its content without a check.
     */
    public static void send(String areaId, AreaMapDetail detail, AreaMapDetail innerAreaDetail, ScenicDetail innerScenicDetail) {
        EventBusUtil.postSticky(new AreaMapConfigEvent(areaId, detail, innerAreaDetail, innerScenicDetail));
    }

    public String getAreaId() {
        return areaId;
    }

    public AreaMapDetail getAreaMapDetail() {
        return areaMapDetail;
    }

    public AreaMapDetail getInnerAreaDetail() {
        return innerAreaDetail;
    }

    public ScenicDetail getInnerScenicDetail() {
        return innerScenicDetail;
    }
}
