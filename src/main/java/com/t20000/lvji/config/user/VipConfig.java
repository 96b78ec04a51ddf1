package com.t20000.lvji.config.user;

import com.t20000.lvji.AppContext;

/**
 * The user's VIP state as last stored: whether VIP, days left and end date.
 */
public class VipConfig {
    private static final String KEY_IS_VIP = "Vip.isVip";
    private static final String KEY_DAYS = "Vip.days";
    private static final String KEY_END_DATE = "Vip.endDate";

    public static VipConfig create() {
        return new VipConfig();
    }

    public boolean isVip() {
        // Nothing stored reads as not VIP. updateVipState writes "true" or "false", which parse
        // back here.
        return Boolean.parseBoolean(AppContext.getProperty(KEY_IS_VIP, "false"));
    }

    public String getVipDays() {
        return AppContext.getProperty(KEY_DAYS, "");
    }

    public String getVipEndDate() {
        return AppContext.getProperty(KEY_END_DATE, "");
    }

    /**
     * Days and end date are stored as the given strings, with no check on their form.
     */
    public void updateVipState(boolean isVip, String vipDays, String vipEndDate) {
        AppContext.setProperty(KEY_IS_VIP, String.valueOf(isVip));
        AppContext.setProperty(KEY_DAYS, vipDays);
        AppContext.setProperty(KEY_END_DATE, vipEndDate);
    }

    /**
     * The VIP models the server hands out: in the clean model a VIP also sees the plan entry.
     */
    public static class Model {
        public static final String CLEAN = "1";

        public static boolean isCleanModel(String model) {
            // Null, empty or any value other than "1" counts as not the clean model.
            return CLEAN.equals(model);
        }
    }
}
