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
    /**
     * These are the keys that logout removes. A new stored User.* key must be added here or it
     * outlives the logout.
     */
    private static final String[] USER_KEYS = {"User.id", "User.token", "User.nickname", "User.phone",
            "User.picName", "User.account", "User.sex", "User.age", "User.cityId", "User.cityName",
            "User.sign", "User.isSetPwd", "User.provinceName"};

    /**
     * Null until first read, then "" while logged out.
     */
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
        // Reads "" when no id is stored, which makes isLogin() false.
        userId = AppContext.getProperty("User.id", "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public String getUserId() {
        // Loaded lazily on first use.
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
        // Re-read after the store, so getUserId() returns the new id at once.
        init();
    }

    public void logout() {
        AppContext.removeProperty(USER_KEYS);
        VipConfig.create().updateVipState(false, "", "");
        // Re-read after the removal, so userId becomes "" and isLogin() turns false.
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

    /** What the server last said of each area or scenic, by its id alone: it needs buying. */
    private final java.util.Map<String, Boolean> needAuth = new java.util.concurrent.ConcurrentHashMap<>();
    /** What the server last said of each user and area or scenic ("userId:area:id"): it is the user's. */
    private final java.util.Map<String, Boolean> userAuth = new java.util.concurrent.ConcurrentHashMap<>();

    /** Records a detail reply's isNeedAuth and isAuth ("1": yes) for the calling user. */
    public void saveAuth(String key, String isNeedAuth, String isAuth) {
        // The key has the form "area:<id>" or "scenic:<id>". "area:12" stores needAuth["12"] and
        // userAuth["<userId>:area:12"]. Anything but "0" means purchase is needed, and only "1"
        // means the user holds it.
        needAuth.put(key.substring(key.indexOf(':') + 1), !"0".equals(isNeedAuth));
        userAuth.put(getUserId() + ":" + key, "1".equals(isAuth));
    }

    /** Whether the area must be bought; so until the server has said otherwise. */
    public boolean isAreaNeedAuth(String areaId) {
        // An id the server hasn't answered for counts as needing purchase; only an explicit false
        // lets it through.
        return !Boolean.FALSE.equals(needAuth.get(areaId));
    }

    public boolean isScenicNeedAuth(String scenicId) {
        return !Boolean.FALSE.equals(needAuth.get(scenicId));
    }

    /** Whether the server said the logged-in user holds the area. */
    public boolean isUserAuthArea(String areaId) {
        // The user id in the key keeps one account's answers from counting for another after a
        // switch.
        return isLogin() && Boolean.TRUE.equals(userAuth.get(getUserId() + ":area:" + areaId));
    }

    /** True when the user holds the area; otherwise opens the screen that sells or activates it. */
    public boolean checkIsUserAuthArea(Context context, String areaId) {
        if (isUserAuthArea(areaId)) {
            return true;
        }
        UIHelper.showAuthActivate(context, areaId, false);
        return false;
    }

    /** Whether the server said the logged-in user holds the scenic. */
    public boolean isUserAuthScenic(String scenicId) {
        return isLogin() && Boolean.TRUE.equals(userAuth.get(getUserId() + ":scenic:" + scenicId));
    }

    /** True when the scenic is free or the user holds it; otherwise opens the map's activation panel. */
    public boolean checkIsUserAuthScenic(String scenicId) {
        // A free scenic passes without a login.
        if (!isScenicNeedAuth(scenicId) || isUserAuthScenic(scenicId)) {
            return true;
        }
        // Sends an event instead of opening a screen, so no Context is needed.
        com.t20000.lvji.event.ToggleScenicMapAuthEvent.send(true);
        return false;
    }
}
