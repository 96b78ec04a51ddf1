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
    /**
     * The status the server gives for a lapsed session; handleErrorCode compares against it.
     */
    public static final String STATUS_NOT_LOGIN = "-1";

    /**
     * Null until onCreate runs; string() and getInstance() depend on it.
     */
    private static AppContext instance;
    private ManagerFactory managerFactory;
    /**
     * Bound to the main looper, so post and postDelayed always run their work on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance() already returns this app while the factory and AuthHelper
        // start up.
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
        // A null value is stored as "", so getProperty then returns "" rather than its default.
        SharedPreferenceUtil.getInstance().put(key, value == null ? "" : value);
    }

    /** Stores each entry, its value as text. */
    public static void setProperty(Map<String, Object> properties) {
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            // Null becomes ""; anything else is stored as String.valueOf, so 3 is kept as "3" and
            // true as "true".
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
        // Constant first, so a null status is just not a lapsed session.
        if (STATUS_NOT_LOGIN.equals(status)) {
            afterLogout();
            UIHelper.showLogin(context);
        }
        // The toast shows in every case, also after the logout; an empty or null message falls
        // back to a generic failure text.
        showToast(TextUtils.isEmpty(msg) ? "操作失败，请稍后重试" : msg);
    }

    /**
     * Built on the first download and shared by later ones; startDownload is synchronized, so only
     * one client is made.
     */
    private okhttp3.OkHttpClient downloadClient;

    /**
     * Downloads url to the file at path, posting DownloadProcessEvent (0 to 1) as the bytes come
     * and DownloadCompleteEvent once the file is in place; a file already there is complete at
     * once. The bytes go to path + ".part" first, so a broken download leaves no file behind.
     */
    public synchronized void startDownload(final String name, String url, final String path) {
        final java.io.File file = new java.io.File(path);
        // Only the finished file counts; a leftover ".part" file does not, and is written over.
        if (file.isFile()) {
            com.t20000.lvji.event.DownloadCompleteEvent.send(name);
            return;
        }
        if (downloadClient == null) {
            downloadClient = new okhttp3.OkHttpClient();
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
        // OkHttp calls back on its own worker thread, so the events below are sent from that
        // thread, not the main one.
        downloadClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                // A failed request is only logged; listeners get no event for it.
                com.t20000.lvji.base.util.LogUtil.e("下载失败 " + name + ": " + e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                java.io.File part = new java.io.File(path + ".part");
                // Closes the response on every path, also when an exception is thrown.
                try (okhttp3.Response reply = response) {
                    if (!reply.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + reply.code());
                    }
                    // contentLength is -1 when the server sends no length; then no progress events
                    // go out, only the completion.
                    long total = reply.body().contentLength();
                    long done = 0;
                    try (java.io.InputStream in = reply.body().byteStream();
                         java.io.OutputStream out = new java.io.FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Also keeps the division off zero. Example: 4,096 of 8,192 bytes
                            // sends 0.5.
                            if (total > 0) {
                                com.t20000.lvji.event.DownloadProcessEvent.send(name, done / (float) total);
                            }
                        }
                    }
                    // renameTo reports failure by returning false; the throw routes that case to
                    // the delete below.
                    if (!part.renameTo(file)) {
                        throw new java.io.IOException("cannot move " + part);
                    }
                    com.t20000.lvji.event.DownloadCompleteEvent.send(name);
                } catch (java.io.IOException e) {
                    // Any IOException drops the partial file, so the next start begins from zero.
                    part.delete();
                    com.t20000.lvji.base.util.LogUtil.e("下载失败 " + name + ": " + e);
                }
            }
        });
    }
}
