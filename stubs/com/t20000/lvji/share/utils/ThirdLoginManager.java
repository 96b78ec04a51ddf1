/*
 * Stand-in for the third-party sign-in service (WeChat, QQ, Weibo, Taobao SDKs), which can't be
 * had here: a sign-in answers at once, as the SDK's callbacks would, with the platform used
 * (ThirdLoginPlatformEvent) and the user's account there (ThirdAccountInfoEvent). The account is
 * the same on every sign-in to a platform: its ids are named after the platform.
 */
package com.t20000.lvji.share.utils;

import android.app.Activity;

import com.t20000.lvji.event.ThirdLoginPlatformEvent;
import com.t20000.lvji.plugin.thirdshare.event.ThirdAccountInfoEvent;

public class ThirdLoginManager {
    private static class Singleton {
        private static final ThirdLoginManager instance = new ThirdLoginManager();
    }

    public static ThirdLoginManager getInstance() {
        return Singleton.instance;
    }

    public void loginWechat(Activity activity) {
        login("wechat", "微信用户");
    }

    public void loginQQ(Activity activity) {
        login("qq", "QQ用户");
    }

    public void loginWeibo(Activity activity) {
        login("weibo", "微博用户");
    }

    public void loginTaobao(Activity activity) {
        login("taobao", "淘宝用户");
    }

    private void login(String platform, String nickName) {
        ThirdLoginPlatformEvent.send(platform);
        ThirdAccountInfoEvent.send("", nickName, "1", platform + "-union", platform, platform + "-open");
    }
}
