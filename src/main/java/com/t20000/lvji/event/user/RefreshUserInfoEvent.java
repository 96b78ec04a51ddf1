package com.t20000.lvji.event.user;

import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.util.EventBusUtil;

/**
 * Carries a fresh getUserInfo reply to every screen that shows the user.
 */
public class RefreshUserInfoEvent {
    private final UserInfo userInfo;

    private RefreshUserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Not sticky, so a screen that registers after the post does not receive this reply.
     */
    public static void send(UserInfo userInfo) {
        EventBusUtil.post(new RefreshUserInfoEvent(userInfo));
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
