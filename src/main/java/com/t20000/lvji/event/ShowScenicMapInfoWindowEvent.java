package com.t20000.lvji.event;

import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.util.EventBusUtil;

/**
 * Opens the map's info window on a spot, or closes it (spot null).
 */
public class ShowScenicMapInfoWindowEvent {
    private final ScenicDetail.SubScenic subScenic;

    private ShowScenicMapInfoWindowEvent(ScenicDetail.SubScenic subScenic) {
        this.subScenic = subScenic;
    }

    public static void send(ScenicDetail.SubScenic subScenic) {
        // Pass null to close the info window; any spot opens it on that spot.
        EventBusUtil.post(new ShowScenicMapInfoWindowEvent(subScenic));
    }

    public ScenicDetail.SubScenic getSubScenic() {
        return subScenic;
    }
}
