package com.t20000.lvji.event.common;

import com.amap.api.location.AMapLocation;
import com.t20000.lvji.util.EventBusUtil;

/**
 * The latest location fix, posted sticky so a screen opened later still gets it.
 */
public class LocationInfoEvent {
    private final AMapLocation location;

    private LocationInfoEvent(AMapLocation location) {
        this.location = location;
    }

    /**
     * Each fix replaces the previous sticky one, so a subscriber that registers late sees only the
     * newest fix.
     */
    public static void send(AMapLocation location) {
        EventBusUtil.postSticky(new LocationInfoEvent(location));
    }

    public AMapLocation getLocation() {
        return location;
    }
}
