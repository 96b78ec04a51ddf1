package com.t20000.lvji.config.user;

import com.t20000.lvji.AppContext;

/**
 * The experience-VIP card as the server last reported it: held or not, its time, and whether the
 * offer is still valid. A valid offer not yet taken shows its dialog and red dot.
 */
public class ExperienceVipConfig {
    private static final String KEY_IS_EXPERIENCE = "ExperienceVip.isExperience";
    private static final String KEY_TIME = "ExperienceVip.time";
    private static final String KEY_IS_VALID = "ExperienceVip.isValid";

    public static ExperienceVipConfig create() {
        return new ExperienceVipConfig();
    }

    /**
     * Each value is stored as given. Later, isExperience and isValid count a flag as set only when
     * it is exactly "1".
     */
    public void updateExperienceVip(String isExperience, String experienceTime, String isValid) {
        AppContext.setProperty(KEY_IS_EXPERIENCE, isExperience);
        AppContext.setProperty(KEY_TIME, experienceTime);
        AppContext.setProperty(KEY_IS_VALID, isValid);
    }

    public boolean isExperience() {
        // Nothing stored, or any value other than "1", means the card is not held.
        return "1".equals(AppContext.getProperty(KEY_IS_EXPERIENCE, ""));
    }

    public String getExperienceTime() {
        return AppContext.getProperty(KEY_TIME, "");
    }

    private boolean isValid() {
        return "1".equals(AppContext.getProperty(KEY_IS_VALID, ""));
    }

    public boolean isShowExperienceVipDialog() {
        // Example: valid "1" with experience "0" shows the dialog. Once experience is "1", the
        // dialog stops showing.
        return isValid() && !isExperience();
    }

    public boolean isShowToReceiveCouponRedDot() {
        // This uses the same rule as the dialog, so the red dot and the dialog always show
        // together.
        return isValid() && !isExperience();
    }
}
