package com.t20000.lvji.manager;

import com.t20000.lvji.config.user.VipConfig;
import com.t20000.lvji.event.ToggleVipModelEvent;

/**
 * Changes to the logged-in user's state that the app makes itself.
 */
public class UserInfoManager {

    /** Stores the user as VIP for these days, until this day, and tells the screens. */
    public void becomeVip(String totalVipDays, String totalVipEndDay) {
        VipConfig.create().updateVipState(true, totalVipDays, totalVipEndDay);
        // Sent only after the state is stored, so screens that react to it read the new VIP state.
        ToggleVipModelEvent.send();
    }
}
