package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * The answer of an update check: the activity that asked, whether a newer version exists and
 * whether it must be installed.
 */
public class CheckUpdateEvent {
    private final String activityName;
    private final boolean hasNew;
    private final boolean forceUpdate;

    private CheckUpdateEvent(String activityName, boolean hasNew, boolean forceUpdate) {
        this.activityName = activityName;
        this.hasNew = hasNew;
        this.forceUpdate = forceUpdate;
    }

    /**
     * activityName names the screen that asked, so other screens can ignore the answer. hasNew and
     * forceUpdate are passed on as given.
     */
    public static void send(String activityName, boolean hasNew, boolean forceUpdate) {
        EventBusUtil.post(new CheckUpdateEvent(activityName, hasNew, forceUpdate));
    }

    public String getActivityName() {
        return activityName;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
