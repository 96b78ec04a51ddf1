package com.t20000.lvji;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.t20000.lvji.bean.LoginInfo;
import com.t20000.lvji.event.LoginEvent;
import com.t20000.lvji.event.LogoutEvent;
import com.t20000.lvji.manager.factory.ManagerFactory;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.SharedPreferenceUtil;
import com.t20000.lvji.util.ToastUtil;
import com.t20000.lvji.util.UIHelper;

import java.util.Map;

/**
 * The app's Application: at launch it creates the ManagerFactory, which sets up UtilManager's
 * helpers, and configures the environment (speech engine). It also keeps the app's properties,
 * shows its toasts and handles login, logout and the server's error codes.
 */
public class AppContext extends Application {
    public static final String STATUS_NOT_LOGIN = "-1";

    private static AppContext instance;
    private ManagerFactory managerFactory;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        managerFactory = new ManagerFactory(this);
        managerFactory.getUtilManager().configEnv();
        AuthHelper.getInstance().init();
    }

    public ManagerFactory getManagerFactory() {
        return managerFactory;
    }

    public static String getProperty(String key, String defValue) {
        return SharedPreferenceUtil.getInstance().get(key, defValue);
    }

    public static void setProperty(String key, String value) {
        SharedPreferenceUtil.getInstance().put(key, value == null ? "" : value);
    }

    /** Stores each entry, its value as text. */
    public static void setProperty(Map<String, Object> properties) {
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            setProperty(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
    }

    public static void removeProperty(String... keys) {
        SharedPreferenceUtil.getInstance().remove(keys);
    }

    public static String string(int resId) {
        return instance.getString(resId);
    }

    public static void showToast(String msg) {
        ToastUtil.getInstance().show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        showToast(string(resId));
    }

    /** A success tip; text toasts carry no icon on current Android, so the text alone shows. */
    public static void showToastWithIcon(int resId) {
        showToast(resId);
    }

    public static void showToastWithIcon(int resId, int iconResId) {
        showToast(resId);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Opens the login screen. */
    public void handleLogin(Activity activity) {
        UIHelper.showLogin(activity);
    }

    public void afterLogin(LoginInfo loginInfo) {
        AuthHelper.getInstance().login(loginInfo);
        LoginEvent.send();
    }

    public void afterLogout() {
        AuthHelper.getInstance().logout();
        LogoutEvent.send();
    }

    /**
     * Tells the user why the server refused a call. A lapsed session (status "-1") logs the user
     * out and opens the login screen.
     */
    public void handleErrorCode(Context context, String status, String msg) {
        if (STATUS_NOT_LOGIN.equals(status)) {
            afterLogout();
            UIHelper.showLogin(context);
        }
        showToast(TextUtils.isEmpty(msg) ? "操作失败，请稍后重试" : msg);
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
