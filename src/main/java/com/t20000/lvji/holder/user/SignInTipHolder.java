/*
 * Shows a tip about today's sign-in and its gold bean reward, visible only to a logged-in user
 * with complete sign-in data. On each activity resume it fetches today's sign-in state from the
 * server when logged in, or else re-renders the cached state, which hides the view when logged
 * out. The cached signInInfo is shared by the network callback, the click handler and the event
 * handlers: a SignInEvent marks it signed in with the new bean count, while login and logout
 * events just render it again. Events arrive only while the view is attached.
 */
package com.t20000.lvji.holder.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.TodayIsSignIn;
import com.t20000.lvji.config.user.SignInConfig;
import com.t20000.lvji.event.LoginEvent;
import com.t20000.lvji.event.LogoutEvent;
import com.t20000.lvji.event.SignInEvent;
import com.t20000.lvji.holder.BaseHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.UIHelper;

public class SignInTipHolder extends BaseHolder {

    @BindView(R.id.signInInfoTip)
    TextView signInInfoTip;
    /**
     * Last known sign-in state; null until a successful fetch or a SignInEvent, and kept after
     * logout.
     */
    private TodayIsSignIn signInInfo;

    public SignInTipHolder(Context context) {
        super(context);
    }

    public SignInTipHolder(Context context, ViewGroup container) {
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
    protected void onActivityResume() {
        super.onActivityResume();
        // Skips all work when the activity is gone or finishing, so no request or view update
        // starts for a closing screen.
        if (_activity != null && !_activity.isFinishing()) {
            if (AuthHelper.getInstance().isLogin()) {
                refreshSignIn();
            } else {
                renderSignInTip(signInInfo);
            }
        }

    }

    @OnClick(R.id.rootLayout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rootLayout: {
                if (!AuthHelper.getInstance().checkIsLogin(_activity)) {
                    return;
                }
                // Opens the earn page only once some sign-in state is known; with null state a
                // logged-in click does nothing.
                if (signInInfo != null) {
                    UIHelper.showEarnGoldenPea(_activity);
                }
                break;
            }
            default:
                break;
        }
    }

    private void refreshSignIn() {
        // The callback writes the result into signInInfo before rendering, so later renders on
        // login or logout reuse it. On a failed status the error goes to the app's handler and the
        // cached state is left as it was.
        ApiClient.getApi().getTodayIsSignIn(new SimpleApiCallback() {
            @Override
            public void onApiSuccess(Result result, String method) {
                super.onApiSuccess(result, method);
                if (result.isOK()) {
                    SignInTipHolder.this.signInInfo = (TodayIsSignIn) result;
                    renderSignInTip(SignInTipHolder.this.signInInfo);
                } else {
                    SignInTipHolder.this.ac.handleErrorCode(SignInTipHolder.this._activity, result.status, result.msg);
                }
            }
        }, AuthHelper.getInstance().getUserId());
    }

    private void renderSignInTip(TodayIsSignIn signInInfo) {
        // Login is checked first, then every field the text needs; any null or empty field hides
        // the whole root instead of showing a partial message.
        if (!AuthHelper.getInstance().isLogin()) {
            getRoot().setVisibility(View.GONE);
        } else if (signInInfo == null
                || signInInfo.getContent() == null
                || TextUtils.isEmpty(signInInfo.getContent().getIsSignInToday())
                || TextUtils.isEmpty(signInInfo.getContent().getSignInBeanCount())) {
            getRoot().setVisibility(View.GONE);
        } else {
            getRoot().setVisibility(View.VISIBLE);
            // getTodayIsSignIn turns the stored flag string into a boolean choosing between the
            // two texts; with a bean count of "5" either text ends "+5 金豆噢！".
            if (SignInConfig.Const.getTodayIsSignIn(signInInfo.getContent().getIsSignInToday())) {
                signInInfoTip.setText("今日您已签到，明日签到 +".concat(signInInfo.getContent().getSignInBeanCount()).concat(" 金豆噢！"));
            } else {
                signInInfoTip.setText("今日您还没有签到，今日签到 +".concat(signInInfo.getContent().getSignInBeanCount()).concat(" 金豆噢！"));
            }
        }

    }

    /**
     * 签到成功，刷新状态为已签到状态
     */
    public void onEventMainThread(SignInEvent event) {
        // An event without a bean count is ignored and the tip stays as it was.
        if (event == null || TextUtils.isEmpty(event.getSignInBeanCount())) return;
        // Builds an empty state when nothing was fetched yet, so this event alone can make the tip
        // visible.
        if (signInInfo == null) {
            signInInfo = new TodayIsSignIn();
            signInInfo.setContent(new TodayIsSignIn.Content());
        }
        signInInfo.getContent().setIsSignInToday(SignInConfig.Const.SIGNED_IN);
        signInInfo.getContent().setSignInBeanCount(event.getSignInBeanCount());
        renderSignInTip(signInInfo);
    }

    /**
     * 登录成功
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        // Renders only the cached state; with nothing cached the tip stays hidden until a fetch or
        // SignInEvent fills it.
        renderSignInTip(signInInfo);
    }

    /**
     * 登出成功
     */
    public void onEventMainThread(LogoutEvent logoutEvent) {
        renderSignInTip(signInInfo);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sign_in_tip_holder;
    }
}
