package com.t20000.lvji.ui.user;

import android.text.TextUtils;

import butterknife.BindView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.LoginInfo;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;

/**
 * The login screen's base, as far as LoginByAuthCodeWithThirdActivity needs it: the screen, and a
 * login reply that logs the user in (a blacklisted account is refused; an unfinished profile,
 * completeStatus "2", is finished next).
 */
public class LoginByAuthCodeActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBarView topBar;

    @Override
    public int onLayoutId() {
        return R.layout.activity_login_by_auth_code_with_third;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        topBar.setTitle("登录", true);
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
        if (!"1".equals(able) && !TextUtils.isEmpty(able)) {
            AppContext.showToast(R.string.tip_black_user);
            return;
        }
        ac.afterLogin(loginInfo);
        AppContext.showToastWithIcon(R.string.tip_login_success);
        finish();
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
