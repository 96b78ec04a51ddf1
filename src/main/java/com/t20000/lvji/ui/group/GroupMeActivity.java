/*
 * Shows the personal center. Its header holds avatar, name and signature read from stored User.*
 * properties, plus a profile-completion percentage. Rows open user info, orders, offline packages,
 * settings and About. renderLogin draws the header once the layout is ready, and each onResume
 * asks the server for fresh user info. A successful reply is saved, the header is redrawn and the
 * VIP state is updated. The activity listens on the event bus for its lifetime and finishes itself
 * when a LogoutEvent arrives.
 */
package com.t20000.lvji.ui.group;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.config.user.VipConfig;
import com.t20000.lvji.event.LogoutEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;

/**
 * @description 个人中心
 */
public class GroupMeActivity extends BaseActivity {
    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.showOrder)
    TextView showOrder;
    @BindView(R.id.offlineManager)
    TextView offlineManager;
    @BindView(R.id.center)
    LinearLayout center;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.showUserInfo)
    TextView showUserInfo;
    @BindView(R.id.finishUserInfoTip)
    TextView finishUserInfoTip;
    @BindView(R.id.showSetting)
    TextView showSetting;
    @BindView(R.id.showAbout)
    TextView showAbout;

    /**
     * Holds the last OK server response; it stays null until a refresh succeeds and is read only
     * by renderVipState.
     */
    private UserInfo userInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the header is refreshed from the server each
        // time it comes back into view.
        refreshUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Below Lollipop the top bar height is set to 223dp minus the status bar height. The cast
        // assumes topBar's parent is a LinearLayout and throws ClassCastException otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topBar.getLayoutParams();
            params.height = (int) (TDevice.dpToPixel(223) - TDevice.getStatusBarHeight());
            // requestLayout is needed for the changed height to take effect.
            topBar.requestLayout();
        }
        renderLogin();
    }

    @OnClick({R.id.showUserInfo, R.id.showOrder, R.id.offlineManager, R.id.avatar, R.id.sign, R.id.name, R.id.close, R.id.showSetting, R.id.showAbout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.showUserInfo:
            // Avatar, sign and name fall through to the same user info screen as the explicit row.
            case R.id.avatar:
            case R.id.sign:
            case R.id.name:
                UIHelper.showUserInfo(_activity);
                break;
            case R.id.showOrder:
                UIHelper.showMyOrder(_activity);
                break;
            case R.id.offlineManager:
                UIHelper.showOfflinePackageManage(this);
                break;
            case R.id.close:
                // close only finishes this activity.
                finish();
                break;
            case R.id.showSetting:
                UIHelper.showGroupSetting(this);
                break;
            case R.id.showAbout:
                UIHelper.showGroupAbout(this);
                break;
        }
    }

    private void renderLogin() {
        String avatar_url = AppContext.getProperty("User.picName", "");
        String name_txt = AppContext.getProperty("User.nickname", "");
        String phone_txt = AppContext.getProperty("User.phone", "");
        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(avatar_url), avatar);
        // Without a nickname the phone number is shown instead; if both are empty the name is
        // blank.
        if (TextUtils.isEmpty(name_txt)) {
            name.setText(phone_txt);
        } else {
            name.setText(name_txt);
        }
        sign.setText(AppContext.getProperty("User.sign", ""));
        // Counts how many of the seven profile properties are non-empty, reading each property
        // again rather than reusing the values above.
        int count = 0;
        if (!TextUtils.isEmpty(AppContext.getProperty("User.picName", "")))
            count++;
        if (!TextUtils.isEmpty(AppContext.getProperty("User.nickname", "")))
            count++;
        if (!TextUtils.isEmpty(AppContext.getProperty("User.phone", "")))
            count++;
        if (!TextUtils.isEmpty(AppContext.getProperty("User.sex", "")))
            count++;
        if (!TextUtils.isEmpty(AppContext.getProperty("User.age", "")))
            count++;
        if (!TextUtils.isEmpty(AppContext.getProperty("User.cityId", "")))
            count++;
        if (!TextUtils.isEmpty(AppContext.getProperty("User.sign", "")))
            count++;
        // The tip is hidden only when all 7 are filled.
        finishUserInfoTip.setVisibility(count == 7 ? View.GONE : View.VISIBLE);
        // count times 14.285714 approximates count/7 × 100 before rounding. For 5 filled fields, 5
        // × 14.285714 = 71.43 rounds to 71 and gives "已完成71%"; 0 fields gives 0%.
        if (finishUserInfoTip.getVisibility() == View.VISIBLE)
            finishUserInfoTip.setText("已完成" + Integer.toString(Math.round(count * 14.285714f)) + "%");
    }

    /**
     * 获取用户信息
     */
    private void refreshUserInfo() {
        // The request uses the stored user id. Only an OK result saves and redraws; any other
        // status and message go to handleErrorCode.
        ApiClient.getApi().getUserInfo(new SimpleApiCallback() {
            @Override
            public void onApiSuccess(Result result, String tag) {
                if (result.isOK()) {
                    // The cast assumes this API call returns a UserInfo.
                    userInfo = (UserInfo) result;
                    // Saved before renderLogin because renderLogin reads the User.* properties,
                    // not this field.
                    AuthHelper.getInstance().saveUserInfo(userInfo);
                    renderLogin();
                    renderVipState();
                } else {
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }
        }, AuthHelper.getInstance().getUserId());
    }

    private void renderVipState() {
        // Called only after userInfo has been set from an OK response, so the field is non-null
        // here.
        VipConfig.create().updateVipState(userInfo.isVip(), userInfo.getVipDays(), userInfo.getVipEndDate());
    }

    public void onEventMainThread(LogoutEvent event) {
        // Any LogoutEvent closes this screen, whichever screen posted it.
        finish();
    }

    @Override
    public int onLayoutId() {
        return R.layout.activity_group_me;
    }
}
