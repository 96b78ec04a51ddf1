package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Sticky: which way of the group login shows, by auth code or by password.
 */
public class GroupLoginChangeEvent {
    /**
     * Before any send this reads true, which means login by auth code.
     */
    private boolean isAuth = true;

    private static class Singleton {
        private static final GroupLoginChangeEvent instance = new GroupLoginChangeEvent();
    }

    public static GroupLoginChangeEvent getInstance() {
        return Singleton.instance;
    }

    /** The default choice: by auth code. */
    public void send() {
        send(true);
    }

    public void send(boolean isAuth) {
        this.isAuth = isAuth;
        // Posts the one shared instance, so anyone holding it sees the latest choice.
        EventBusUtil.postSticky(this);
    }

    public boolean isAuth() {
        return isAuth;
    }
}
