package com.t20000.lvji.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * Sticky: the third-party platform (wechat, qq, weibo, taobao) the user last signed in with.
 */
public class ThirdLoginPlatformEvent {
    private final String loginType;

    private ThirdLoginPlatformEvent(String loginType) {
        this.loginType = loginType;
    }

    public static void send(String loginType) {
        EventBusUtil.postSticky(new ThirdLoginPlatformEvent(loginType));
    }

    public static ThirdLoginPlatformEvent getEvent() {
        // Reads the sticky copy left by the last send, so the caller does not have to wait for a
        // post.
        return EventBusUtil.getStickyEvent(ThirdLoginPlatformEvent.class);
    }

    public String getLoginType() {
        return loginType;
    }
}
