/*
 * Shows a prompt to complete the profile, with a count of how many of seven stored profile
 * properties are filled in. The prompt is recounted on every activity resume and on login and
 * logout events received while the view is attached. It is hidden when the user is logged out or
 * all seven properties are set. A click opens the user info screen for a logged-in user and
 * otherwise hands off to the app's login handling.
 */
package com.t20000.lvji.holder.user;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.event.LoginEvent;
import com.t20000.lvji.event.LogoutEvent;
import com.t20000.lvji.holder.BaseHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;

public class UserCompleteInfoHolder extends BaseHolder {
    @BindView(R.id.completeInfo)
    TextView completeInfo;

    public UserCompleteInfoHolder(Context context) {
        super(context);
    }

    public UserCompleteInfoHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // From Lollipop on, the text gets a top margin of the status bar height plus 25dp, pushing
        // it below the status bar area; older versions keep the layout's margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the parent to give margin-capable layout params.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) completeInfo.getLayoutParams();
            lp.setMargins(0, TDevice.getStatusBarHeight() + (int) TDevice.dpToPixel(25), 0, 0);
            // Setting the params again makes the view apply the changed margins.
            completeInfo.setLayoutParams(lp);
        }
    }

    @Override
    protected void onActivityResume() {
        super.onActivityResume();
        if (_activity != null && !_activity.isFinishing()) {
            // Login state is read fresh on each resume, so a change made on another screen shows
            // up here.
            toggleLogin(AuthHelper.getInstance().isLogin());
        }
    }

    @OnClick(R.id.completeInfo)
    public void onClick(View view) {
        if (AuthHelper.getInstance().isLogin()) {
            UIHelper.showUserInfo(_activity);
        } else {
            ac.handleLogin(_activity);
        }
    }

    private void toggleLogin(boolean isLogin) {
        if (isLogin) {
            // Each of the seven properties adds one when non-empty; for example, with only
            // nickname, sex and age set the text reads 完善个人资料(3/7) and the prompt stays visible.
            int completedCount = 0;
            if (!TextUtils.isEmpty(AppContext.getProperty("User.picName", ""))) {
                completedCount++;
            }
            if (!TextUtils.isEmpty(AppContext.getProperty("User.nickname", ""))) {
                completedCount++;
            }
            if (!TextUtils.isEmpty(AppContext.getProperty("User.account", ""))) {
                completedCount++;
            }
            if (!TextUtils.isEmpty(AppContext.getProperty("User.sex", ""))) {
                completedCount++;
            }
            if (!TextUtils.isEmpty(AppContext.getProperty("User.age", ""))) {
                completedCount++;
            }
            if (!TextUtils.isEmpty(AppContext.getProperty("User.cityId", ""))) {
                completedCount++;
            }
            if (!TextUtils.isEmpty(AppContext.getProperty("User.sign", ""))) {
                completedCount++;
            }
            completeInfo.setText("完善个人资料(".concat(String.valueOf(completedCount)).concat("/7)"));
            // Only a full 7 hides the prompt; 7 matches the number of checks above, so adding a
            // property means changing the checks, this test and the "/7" text together.
            if (completedCount == 7) {
                //不显示该item
                completeInfo.setVisibility(View.GONE);
            } else {
                completeInfo.setVisibility(View.VISIBLE);
            }
        } else {
            completeInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 登录成功
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        toggleLogin(true);
    }

    /**
     * 登出成功
     */
    public void onEventMainThread(LogoutEvent logoutEvent) {
        toggleLogin(false);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_user_complete_info_holer;
    }
}
