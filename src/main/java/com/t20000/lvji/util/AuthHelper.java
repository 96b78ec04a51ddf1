package com.t20000.lvji.util;

import android.content.Context;
import android.text.TextUtils;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.bean.LoginInfo;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.config.user.VipConfig;

/**
 * 授权帮助类: the logged-in user's state, kept in the app's properties (User.id, User.token and
 * the profile under User.*).
 */
public class AuthHelper {
    private static final String[] USER_KEYS = {"User.id", "User.token", "User.nickname", "User.phone",
            "User.picName", "User.account", "User.sex", "User.age", "User.cityId", "User.cityName",
            "User.sign", "User.isSetPwd", "User.provinceName"};

    private String userId;

    private AuthHelper() {
    }

    private static class Singleton {
        private static final AuthHelper instance = new AuthHelper();
    }

    public static AuthHelper getInstance() {
        return Singleton.instance;
    }

    /** Reads the login state back from the stored properties. */
    public void init() {
        userId = AppContext.getProperty("User.id", "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public String getUserId() {
        if (userId == null) {
            init();
        }
        return userId;
    }

    public String getToken() {
        return AppContext.getProperty("User.token", "");
    }

    /** True when logged in; otherwise opens the login screen and answers false. */
    public boolean checkIsLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        UIHelper.showLogin(context);
        return false;
    }

    public void login(LoginInfo loginInfo) {
        AppContext.setProperty("User.id", loginInfo.getContent().getId());
        AppContext.setProperty("User.token", loginInfo.getContent().getToken());
        saveProfile(loginInfo.getContent());
        init();
    }

    public void logout() {
        AppContext.removeProperty(USER_KEYS);
        VipConfig.create().updateVipState(false, "", "");
        init();
    }

    /** Stores the profile of a getUserInfo reply, and its VIP state. */
    public void saveUserInfo(UserInfo userInfo) {
        saveProfile(userInfo.getContent());
        VipConfig.create().updateVipState(userInfo.isVip(), userInfo.getVipDays(), userInfo.getVipEndDate());
    }

    private void saveProfile(UserInfo.Content content) {
        AppContext.setProperty("User.nickname", content.getNickname());
        AppContext.setProperty("User.phone", content.getPhone());
        AppContext.setProperty("User.picName", content.getPicName());
        AppContext.setProperty("User.account", content.getTravelSn());
        AppContext.setProperty("User.sex", content.getSex());
        AppContext.setProperty("User.age", content.getAge());
        AppContext.setProperty("User.cityId", content.getCityId());
        AppContext.setProperty("User.cityName", content.getCityName());
        AppContext.setProperty("User.provinceName", content.getProvinceName());
        AppContext.setProperty("User.sign", content.getSign());
        AppContext.setProperty("User.isSetPwd", content.getIsSetPwd());
    }

    // region issue 4
    // endregion issue 4
    // region issue 5
    // endregion issue 5
    // region issue 6
    // endregion issue 6
    // region issue 7
    // endregion issue 7
    // region issue 8
    // endregion issue 8
    // region issue 9
    // endregion issue 9
    // region issue 10
    // endregion issue 10
    // region issue 11
    // endregion issue 11
    // region issue 12
    // endregion issue 12
    // region issue 13
    // endregion issue 13
}
