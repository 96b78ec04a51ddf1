package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Asks the home screen to show (or hide) the experience-VIP offer.
 */
public class ToggleExperienceVipTipEvent {
    private final boolean show;

    private ToggleExperienceVipTipEvent(boolean show) {
        this.show = show;
    }

    public static void send(boolean show) {
        // true shows the experience-VIP offer on the home screen, and false hides it.
        EventBusUtil.post(new ToggleExperienceVipTipEvent(show));
    }

    public boolean isShow() {
        return show;
    }
}
