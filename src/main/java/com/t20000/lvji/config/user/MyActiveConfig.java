/*
 * Checks an authorization record's status string against three fixed states, one method per state,
 * by exact string match. A null or unknown status makes all three checks return false.
 */
package com.t20000.lvji.config.user;

/**
 * The states of an authorization record: "1" authorized, "2" activated, "3" expired.
 */
public class MyActiveConfig {
    public static final String AUTHED = "1";
    public static final String ACTIVED = "2";
    public static final String EXPIRED = "3";

    public static MyActiveConfig create() {
        return new MyActiveConfig();
    }

    /**
     * Calling equals on the constant rather than on status lets a null status give false instead
     * of throwing.
     */
    public boolean isAuthedStatus(String status) {
        return AUTHED.equals(status);
    }

    public boolean isActivedStatus(String status) {
        return ACTIVED.equals(status);
    }

    public boolean isExpiredStatus(String status) {
        return EXPIRED.equals(status);
    }
}
