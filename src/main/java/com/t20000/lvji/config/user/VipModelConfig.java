package com.t20000.lvji.config.user;

import com.t20000.lvji.AppContext;

/**
 * Which VIP model (VipConfig.Model) the app runs in, as last stored.
 */
public class VipModelConfig {
    private static final String KEY_MODEL = "Vip.model";

    public static VipModelConfig create() {
        return new VipModelConfig();
    }

    public String getVipModel() {
        // Empty when no model has been stored, which VipConfig.Model.isCleanModel reads as not
        // clean.
        return AppContext.getProperty(KEY_MODEL, "");
    }
}
