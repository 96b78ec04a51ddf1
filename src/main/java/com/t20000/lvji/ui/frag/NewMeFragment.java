/*
 * Renders the user's profile screen and keeps it in step with the login state and membership data.
 * On each resume, and on a login event, it asks the server for user info when the user is logged
 * in. The reply comes back to this same class as a RefreshUserInfoEvent, whose handler redraws the
 * membership badge and tip. The rest of the screen is drawn by toggleLogin from values cached in
 * AppContext properties and VipConfig, plus a second server call for the trial membership. Click
 * handlers open other screens, and several of them first pass a login check.
 */
package com.t20000.lvji.ui.frag;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseFragment;
import com.t20000.lvji.bean.ExperienceVip;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.config.user.ExperienceVipConfig;
import com.t20000.lvji.config.user.VipConfig;
import com.t20000.lvji.config.user.VipModelConfig;
import com.t20000.lvji.event.LoginEvent;
import com.t20000.lvji.event.LogoutEvent;
import com.t20000.lvji.event.ToggleExperienceVipTipEvent;
import com.t20000.lvji.event.ToggleVipModelEvent;
import com.t20000.lvji.event.user.RefreshUserInfoEvent;
import com.t20000.lvji.event.user.RequestUserInfoEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;

/**
 * 个人中心
 */
public class NewMeFragment extends BaseFragment {
    /**
     * Header whose height is set in code by onLayoutAfter.
     */
    @BindView(R.id.topLayout)
    ViewGroup topLayout;
    @BindView(R.id.completeUserInfo)
    TextView completeUserInfo;
    /**
     * Child 0 is the active-member badge and child 1 the not-a-member badge; toggleVipBadgeState
     * chooses between them.
     */
    @BindView(R.id.vipStateSwitcher)
    ViewSwitcher vipStateSwitcher;
    /**
     * Child 0 is the blank placeholder and child 1 holds the avatar image; it is also a click
     * target that leads to the profile.
     */
    @BindView(R.id.avatarSwitcher)
    ViewSwitcher avatarSwitcher;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.vipTip)
    TextView vipTip;
    /**
     * Plan entry row, shown together with showVipPlanLine only for a member whose model is clean.
     */
    @BindView(R.id.showVipPlan)
    LinearLayout showVipPlan;
    @BindView(R.id.showVipPlanLine)
    ImageView showVipPlanLine;
    // 体验卡
    @BindView(R.id.experienceVipTip)
    TextView experienceVipTip;
    /**
     * Visibility follows the coupon red-dot flag in ExperienceVipConfig; see renderExperienceVip.
     */
    @BindView(R.id.experienceVipRedDot)
    ImageView experienceVipRedDot;
    @BindView(R.id.showExperienceVip)
    LinearLayout showExperienceVip;

    /**
     * Last successful user info reply, cast from the Result given to refreshUserInfo's callback.
     */
    private UserInfo userInfo;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered while the view exists (unregistered in onDestroyView), since the handlers
        // touch bound views, which unbind() sets to null.
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing is drawn when the host activity is missing or closing.
        if (_activity != null && !_activity.isFinishing()) {
            // The fetch sends the current user id, so it is made only when logged in. toggleLogin
            // runs either way, so the screen first shows cached values and is corrected when the
            // reply's event arrives.
            if (AuthHelper.getInstance().isLogin()) {
                refreshUserInfo();
            }
            toggleLogin(AuthHelper.getInstance().isLogin());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBusUtil.unregister(this);
    }

    @Override
    protected String getTitle() {
        return "我的";
    }

    @Override
    public int onLayoutId() {
        return R.layout.frag_main_me_new;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // From API 21 up the header is 190 dp; below that the status bar height is subtracted.
        // Example: at 3 px per dp it is 570 px, and with a 72 px status bar it becomes 498 px; the
        // int cast drops any fraction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            topLayout.getLayoutParams().height = (int) TDevice.dpToPixel(190);
            topLayout.requestLayout();
        } else {
            topLayout.getLayoutParams().height = (int) (TDevice.dpToPixel(190) - TDevice.getStatusBarHeight());
            topLayout.requestLayout();
        }
    }

    @OnClick({R.id.share, R.id.avatarSwitcher, R.id.userName, R.id.completeUserInfo})
    public void onViewClicked(View view) {
        // Avatar, the complete-profile prompt and the user name fall through to one branch: open
        // the profile when logged in, otherwise start login. Share needs no login.
        switch (view.getId()) {
            case R.id.avatarSwitcher:
            case R.id.completeUserInfo:
                // 跳转
            case R.id.userName:
                if (AuthHelper.getInstance().isLogin()) {
                    UIHelper.showUserInfo(_activity);
                } else {
                    ac.handleLogin(_activity);
                }
                break;
            case R.id.share:
                // 分享
                AppContext.getInstance().getManagerFactory().getShareManager().inviteFriend(_activity);
                break;
        }
    }

    @OnClick({R.id.showAuthActive, R.id.showMyRights, R.id.showOfflineManager, R.id.showCustomerService})
    public void onViewClicked2(View view) {
        // The rights and activation entries open only when checkIsLogin returns true; offline
        // packages and customer service open without that check.
        switch (view.getId()) {
            case R.id.showAuthActive:
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showAuthActivate(_activity, "", false);
                }
                break;
            case R.id.showMyRights:
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showMyRights(_activity);
                }
                break;
            case R.id.showOfflineManager:
                // 离线包管理
                UIHelper.showOfflinePackageManage(_activity);
                break;
            case R.id.showCustomerService:
                UIHelper.showUDeskService(_activity);
                break;
        }
    }

    @OnClick({R.id.showUserHelp, R.id.showAddAdvice, R.id.showSetting, R.id.showVipPlan, R.id.showExperienceVip})
    public void onViewClicked3(View view) {
        switch (view.getId()) {
            case R.id.showVipPlan:
                // 会员方案
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showVipPlan(_activity, true);
                }
                break;
            case R.id.showUserHelp:
                UIHelper.showBrowser(_activity, "使用帮助", "https://app.vendor.example/usingHelp", null, false, false);
                break;
            case R.id.showAddAdvice:
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showFeedback(_activity);
                }
                break;
            case R.id.showSetting:
                UIHelper.showSetting(_activity);
                break;

            // 体验卡
            case R.id.showExperienceVip:
                // With a trial already active, its page opens with the stored trial time;
                // otherwise an event asks for the trial tip to be shown.
                if (ExperienceVipConfig.create().isExperience()) {
                    UIHelper.showExperienceVip(_activity, ExperienceVipConfig.create().isExperience(),
                            ExperienceVipConfig.create().getExperienceTime());
                } else {
                    ToggleExperienceVipTipEvent.send(true);
                }
                break;
        }
    }

    /**
     * Lets other code ask this screen to fetch user info again.
     */
    public void onEventMainThread(RequestUserInfoEvent event) {
        refreshUserInfo();
    }

    public void onEventMainThread(RefreshUserInfoEvent event) {
        // Handles the reply that refreshUserInfo broadcasts. A member gets the badge and the
        // days-left tip using the server's day count; anyone else gets the non-member state.
        if (event.getUserInfo().isVip()) {
            // 更新vip标识
            toggleVipBadgeState(true, event.getUserInfo().getContent().getVipDays());
            toggleVipTip(true, event.getUserInfo().getContent().getVipDays());
        } else {
            // 更新vip标识
            toggleVipBadgeState(false, null);
            toggleVipTip(false, null);
        }
    }

    public void onEventMainThread(ToggleVipModelEvent event) {
        // The clean-model setting decides whether the plan row shows, so the tip is redrawn from
        // the cached VipConfig values whenever it changes.
        toggleVipTip(VipConfig.create().isVip(), VipConfig.create().getVipDays());
    }

    public void onEventMainThread(LoginEvent event) {
        // Fetch fresh info and, in the meantime, draw the logged-in state from cached values.
        refreshUserInfo();
        toggleLogin(true);
    }

    public void onEventMainThread(LogoutEvent event) {
        toggleLogin(false);
    }

    private void refreshUserInfo() {
        // Fetches info for the current user id. On success it stores and broadcasts the result, so
        // the redraw happens in the RefreshUserInfoEvent handler rather than here; a non-OK status
        // goes to the app's error handler.
        ApiClient.getApi().getUserInfo(new SimpleApiCallback() {
            @Override
            public void onApiSuccess(Result result, String tag) {
                if (result.isOK()) {
                    userInfo = (UserInfo) result;
                    RefreshUserInfoEvent.send(userInfo);
                } else {
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }
        }, AuthHelper.getInstance().getUserId());
    }

    // 登录与非登录状态
    private void toggleLogin(boolean isLogin) {
        // Draws the header and profile prompt for one state. When logged in, the name and avatar
        // come from AppContext properties and the badge and tip from VipConfig, and a trial fetch
        // is started. When logged out, it shows placeholder text and a blank avatar and resets
        // every membership view.
        if (isLogin) {
            // 设置昵称
            String nickname = AppContext.getProperty("User.nickname", "");
            // The name falls back in order to nickname, account, phone, then user id. For example,
            // with no nickname but account "abc", it shows "abc".
            if (TextUtils.isEmpty(nickname)) {
                nickname = AppContext.getProperty("User.account", "");
                if (TextUtils.isEmpty(nickname)) {
                    nickname = AppContext.getProperty("User.phone", "");
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = AuthHelper.getInstance().getUserId();
                    }
                }
            }
            userName.setText(nickname);
            // 设置头像
            String picName = AppContext.getProperty("User.picName", "");
            if (TextUtils.isEmpty(picName)) {
                // 空白
                if(avatarSwitcher != null) {
                    avatarSwitcher.setDisplayedChild(0);
                }
            } else {
                // 显示头像
                if(avatarSwitcher != null) {
                    avatarSwitcher.setDisplayedChild(1);
                }
                ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(picName), avatar);
            }
            // 显示vip标识
            toggleVipBadgeState(VipConfig.create().isVip(), VipConfig.create().getVipDays());
            // 会员提示
            toggleVipTip(VipConfig.create().isVip(), VipConfig.create().getVipDays());

            // 体验vip
            refreshExperienceVip();

            // 显示完成资料
            int completeCount = 0;
            // Counts how many of seven profile properties are non-empty: picture, nickname,
            // account, sex, age, city id and signature.
            String userPicName = AppContext.getProperty("User.picName", "");
            if (!TextUtils.isEmpty(userPicName)) {
                ++completeCount;
            }
            String userNickname = AppContext.getProperty("User.nickname", "");
            if (!TextUtils.isEmpty(userNickname)) {
                ++completeCount;
            }
            String userAccount = AppContext.getProperty("User.account", "");
            if (!TextUtils.isEmpty(userAccount)) {
                ++completeCount;
            }
            String userSex = AppContext.getProperty("User.sex", "");
            if (!TextUtils.isEmpty(userSex)) {
                ++completeCount;
            }
            String userAge = AppContext.getProperty("User.age", "");
            if (!TextUtils.isEmpty(userAge)) {
                ++completeCount;
            }
            String userCityId = AppContext.getProperty("User.cityId", "");
            if (!TextUtils.isEmpty(userCityId)) {
                ++completeCount;
            }
            String userSign = AppContext.getProperty("User.sign", "");
            if (!TextUtils.isEmpty(userSign)) {
                ++completeCount;
            }
            // Example: with only picture and nickname set it reads 完善个人资料(2/7) and stays visible;
            // with all seven set the prompt is hidden.
            completeUserInfo.setText("完善个人资料(" + String.valueOf(completeCount) + "/7)");
            if (completeCount == 7) {
                completeUserInfo.setVisibility(View.GONE);
            } else {
                completeUserInfo.setVisibility(View.VISIBLE);
            }
        } else {
            userName.setText("点击登录/注册");
            // 头像
            if(avatarSwitcher != null) {
                avatarSwitcher.setDisplayedChild(0);
            }
            // 显示vip标识
            toggleVipBadgeState(false, null);
            // 会员提示
            toggleVipTip(false, null);

            // 体验vip
            renderExperienceVip(false);

            // 完成资料
            completeUserInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 显示vip标识
     */
    private void toggleVipBadgeState(boolean isVip, String vipDays) {
        // The badge shows only when logged in, and INVISIBLE keeps its space in the layout. The
        // active child needs both the flag and a non-empty day count, so a member with empty days
        // gets child 1.
        if (AuthHelper.getInstance().isLogin()) {
            // 显示
            vipStateSwitcher.setVisibility(View.VISIBLE);
            if (isVip && !TextUtils.isEmpty(vipDays)) {
                // vip中
                vipStateSwitcher.setDisplayedChild(0);
            } else {
                // 未开通
                vipStateSwitcher.setDisplayedChild(1);
            }
        } else {
            // 空白
            vipStateSwitcher.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 会员提示
     */
    private void toggleVipTip(boolean isVip, String vipDays) {
        if (AuthHelper.getInstance().isLogin()) {
            if (isVip && !TextUtils.isEmpty(vipDays)) {
                // The day count is shown in red through Html.fromHtml; for example, vipDays "30"
                // reads 会员还有30天到期.
                vipTip.setText(Html.fromHtml("会员还有<font color='#EE7373'>" + vipDays + "</font>天到期"));
                // The plan entry and its divider appear only for a member whose VipModelConfig
                // model counts as clean; every other branch hides both.
                if (VipConfig.Model.isCleanModel(VipModelConfig.create().getVipModel())) {
                    // 干净模式
                    showVipPlanLine.setVisibility(View.VISIBLE);
                    showVipPlan.setVisibility(View.VISIBLE);
                } else {
                    showVipPlanLine.setVisibility(View.GONE);
                    showVipPlan.setVisibility(View.GONE);
                }
            } else {
                vipTip.setText("就是这么任性！");
                showVipPlanLine.setVisibility(View.GONE);
                showVipPlan.setVisibility(View.GONE);
            }
        } else {
            vipTip.setText("就是这么任性！");
            showVipPlanLine.setVisibility(View.GONE);
            showVipPlan.setVisibility(View.GONE);
        }
    }

    // 拉取体验vip
    private void refreshExperienceVip() {
        // Asks the server about the trial membership for the current user id. The answer is stored
        // in ExperienceVipConfig before anything is drawn, so later reads of that config, such as
        // the click handler's, see the new values.
        ApiClient.getApi().checkExperienceVip(new SimpleApiCallback() {
            @Override
            public void onApiSuccess(Result result, String resoureId) {
                super.onApiSuccess(result, resoureId);

                if (result.isOK()) {
                    ExperienceVip.Content content = ((ExperienceVip) result).getContent();
                    ExperienceVipConfig.create().updateExperienceVip(content.getIsExperience(),
                            content.getExperienceTime(), content.getIsValid());

                    // The view may be gone (unbound) by the time the answer comes.
                    if (showExperienceVip != null) {
                        renderExperienceVip(ExperienceVipConfig.create().isExperience());
                    }
                    // When no trial is active and the config asks for the dialog, an event
                    // requests the trial tip.
                    if (!ExperienceVipConfig.create().isExperience() && ExperienceVipConfig.create().isShowExperienceVipDialog()) {
                        ToggleExperienceVipTipEvent.send(true);
                    }
                } else {
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }
        }, AuthHelper.getInstance().getUserId());
    }

    private void renderExperienceVip(boolean isExperience) {
        // The trial entry is hidden once a trial is active, and otherwise shown only to a
        // logged-in user.
        if (isExperience) {
            // 已经开通
            showExperienceVip.setVisibility(View.GONE);
        } else {
            if (AuthHelper.getInstance().isLogin()) {
                showExperienceVip.setVisibility(View.VISIBLE);
            } else {
                showExperienceVip.setVisibility(View.GONE);
            }
        }

        // 领取红点
        if (ExperienceVipConfig.create().isShowToReceiveCouponRedDot()) {
            experienceVipRedDot.setVisibility(View.VISIBLE);
        } else {
            experienceVipRedDot.setVisibility(View.INVISIBLE);
        }
    }
}
