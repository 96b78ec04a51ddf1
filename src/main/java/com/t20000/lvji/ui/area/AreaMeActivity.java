/*
 * Renders the area guide's Me page from the profile values held in AppContext properties. onResume
 * draws the stored values at once when logged in and then asks for fresh user info. The reply is
 * saved through AuthHelper and the page is drawn again. When logged out, the account fields are
 * blanked and the completion tip and logout entry are hidden. Clicks open the profile, intro,
 * about, password, phone and feedback screens; logout needs a confirmation, and clearing the cache
 * deletes what is inside the cache directory.
 */
package com.t20000.lvji.ui.area;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.ConfirmDialog;
import com.t20000.lvji.widget.TopBarView;

import java.io.File;

/**
 * The Me page of a scenic area's guide: the user's name, avatar, phone and password state, how
 * complete the profile is, and the account's entries.
 */
public class AreaMeActivity extends BaseActivity {
    TopBarView topBar;
    ImageView avatar;
    ViewSwitcher avatarSwitcher;
    TextView userName;
    TextView finishUserInfoTip;
    LinearLayout finishUserInfoTipLayout;
    TextView phone;
    TextView isSetPwd;
    TextView mAbout;
    TextView logout;

    /**
     * renderLogin counts how many of these keys hold values, and its "/7" text and count == 7 test
     * assume exactly these seven keys.
     */
    private static final String[] PROFILE_KEYS = {"User.picName", "User.nickname", "User.account", "User.sex",
            "User.age", "User.cityId", "User.sign"};

    @Override
    public int onLayoutId() {
        return R.layout.activity_area_me;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        topBar.setTitle("我的", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so a login or logout done elsewhere shows up
        // here.
        if (AuthHelper.getInstance().isLogin()) {
            renderLogin();
            ApiClient.getApi().getUserInfo(this, AuthHelper.getInstance().getUserId());
        } else {
            renderLogout();
        }
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isOK()) {
            // The fresh info is stored before drawing, because renderLogin reads only the stored
            // properties.
            AuthHelper.getInstance().saveUserInfo((UserInfo) result);
            renderLogin();
        } else {
            ac.handleErrorCode(_activity, result.status, result.msg);
        }
    }

    private void renderLogin() {
        String picName = AppContext.getProperty("User.picName", "");
        // Child 0 is shown when there is no picture name, and child 1 holds the avatar image
        // loaded below.
        avatarSwitcher.setDisplayedChild(TextUtils.isEmpty(picName) ? 0 : 1);
        if (!TextUtils.isEmpty(picName)) {
            ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(picName), avatar);
        }
        String nickname = AppContext.getProperty("User.nickname", "");
        // When the nickname is empty, the phone number is shown as the name.
        userName.setText(TextUtils.isEmpty(nickname) ? AppContext.getProperty("User.phone", "") : nickname);
        phone.setText(AppContext.getProperty("User.phone", ""));
        // Only "1" in User.isSetPwd shows as set. Any other value, including a missing one, shows
        // as not set.
        isSetPwd.setText("1".equals(AppContext.getProperty("User.isSetPwd", "")) ? "已设置" : "未设置");
        int count = 0;
        for (String key : PROFILE_KEYS) {
            if (!TextUtils.isEmpty(AppContext.getProperty(key, ""))) {
                count++;
            }
        }
        // If 5 of the 7 keys hold values, the tip reads "完善个人资料(5/7)" and stays visible. With all
        // 7 filled, it is hidden.
        finishUserInfoTip.setText("完善个人资料(" + count + "/7)");
        finishUserInfoTipLayout.setVisibility(count == 7 ? View.GONE : View.VISIBLE);
        logout.setVisibility(View.VISIBLE);
    }

    private void renderLogout() {
        avatarSwitcher.setDisplayedChild(0);
        userName.setText("登录/注册");
        phone.setText("");
        isSetPwd.setText("");
        finishUserInfoTipLayout.setVisibility(View.GONE);
        logout.setVisibility(View.GONE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showUserInfo:
            // Both entries open the profile when logged in and the login flow otherwise.
            case R.id.finishUserInfoTipLayout:
                if (AuthHelper.getInstance().isLogin()) {
                    UIHelper.showUserInfo(_activity);
                } else {
                    ac.handleLogin(_activity);
                }
                break;
            case R.id.showAppIntro:
                UIHelper.showBrowser(_activity, "功能介绍", "https://app.tourguide.example/sysConf/fun_intro", null, true, false);
                break;
        }
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.about:
                UIHelper.showAbout(_activity);
                break;
            case R.id.logout:
                // Logging out happens only after the dialog is confirmed. renderLogout then
                // redraws the page at once, without waiting for onResume.
                new ConfirmDialog(_activity).render("确定退出登录？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ac.afterLogout();
                        renderLogout();
                    }
                }).show();
                break;
            case R.id.changePwd:
                // checkIsLogin decides whether the screen opens, and whatever it does for a
                // logged-out user happens inside AuthHelper.
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showChangePwd(_activity);
                }
                break;
            case R.id.changePhone:
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showChangePhone(_activity);
                }
                break;
            case R.id.feedBack:
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showFeedback(_activity);
                }
                break;
            case R.id.clearCache:
                // Only the contents are removed; the cache directory itself is kept.
                deleteChildren(getCacheDir());
                AppContext.showToast("缓存已清除");
                break;
        }
    }

    /**
     * Deletion is depth-first, so a directory's children are gone before the directory itself is
     * deleted. listFiles returns null for a plain file, which ends the recursion, and failed
     * deletes are skipped silently.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteChildren(child);
                child.delete();
            }
        }
    }
}
