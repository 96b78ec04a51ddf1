/*
 * Drives both buttons of the login form through one onClick. The auth-code request uses its own
 * callback, while the login call reports back to this activity. onApiSuccess therefore sees only
 * login replies: it checks the account's able flag, logs in through afterLogin and may open the
 * profile screen.
 */
package com.t20000.lvji.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.ApiCallbackAdapter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.LoginInfo;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

/**
 * Login by phone and an auth code sent to it by SMS (a phone not yet known signs up): the login
 * reply logs the user in (a blacklisted account is refused; an unfinished profile, completeStatus
 * "2", is finished next).
 */
public class LoginByAuthCodeActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.authCode)
    EditText authCode;

    @Override
    public int onLayoutId() {
        return R.layout.activity_login_by_auth_code_with_third;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        topBar.setTitle("登录", true);
    }

    @OnClick({R.id.getAuthCode, R.id.submit})
    public void onClick(View v) {
        // Spaces are removed, so "138 0000 0000" becomes "13800000000"; an empty result blocks
        // both buttons.
        String account = phone.getText().toString().trim().replace(" ", "");
        String code = authCode.getText().toString().trim();
        if (account.isEmpty()) {
            AppContext.showToast(R.string.tip_input_account);
        } else if (v.getId() == R.id.getAuthCode) {
            // A separate callback keeps the send reply out of onApiSuccess below, which casts
            // every reply to LoginInfo.
            ApiClient.getApi().sendAuthCode(new ApiCallbackAdapter() {
                @Override
                public void onApiSuccess(Result result, String tag) {
                    if (result.isOK()) {
                        AppContext.showToast("验证码已发送");
                        authCode.requestFocus();
                    } else {
                        ac.handleErrorCode(_activity, result.status, result.msg);
                    }
                }
            }, account);
        } else if (code.isEmpty()) {
            AppContext.showToast("请输入验证码");
        } else {
            // Reached only with both a phone and a code; the reply comes back through onApiStart
            // and onApiSuccess here.
            ApiClient.getApi().login(this, account, code, null);
        }
    }

    @Override
    public void onApiStart(String tag) {
        super.onApiStart(tag);
        showWaitDialog("正在登录...");
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        super.onApiSuccess(result, tag);
        hideWaitDialog();
        if (!result.isOK()) {
            ac.handleErrorCode(_activity, result.status, result.msg);
            return;
        }
        LoginInfo loginInfo = (LoginInfo) result;
        String able = loginInfo.getContent().getAble();
        // Only "1" or an empty flag lets the user in; any other value, such as "0", shows the
        // blacklist tip without calling afterLogin.
        if (!"1".equals(able) && !TextUtils.isEmpty(able)) {
            AppContext.showToast(R.string.tip_black_user);
            return;
        }
        ac.afterLogin(loginInfo);
        AppContext.showToastWithIcon(R.string.tip_login_success);
        finish();
        // Started after finish is called, and only for completeStatus "2".
        if ("2".equals(loginInfo.getContent().getCompleteStatus())) {
            UIHelper.showFinishUserInfo(_activity);
        }
    }

    @Override
    protected void onApiError(String tag) {
        super.onApiError(tag);
        hideWaitDialog();
    }
}
