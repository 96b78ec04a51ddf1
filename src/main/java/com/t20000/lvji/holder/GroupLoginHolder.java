/*
 * Base of the two group login panels. onLayoutAfter binds the phone field and routes the submit
 * button to the subclass's onClick, which checks the input and passes loginCallback to the login
 * call. The callback shows a wait dialog while the call runs and hides it again on a reply or an
 * error.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.ApiCallbackAdapter;
import com.t20000.lvji.bean.LoginInfo;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.UIHelper;

/**
 * What the group login's two ways share: the phone and submit views, and the login reply, which
 * logs the user in and closes the screen (a blacklisted account is refused; an unfinished profile
 * is finished next).
 */
abstract class GroupLoginHolder extends BaseHolder implements View.OnClickListener {
    protected EditText phone;

    /**
     * Set by a field initialiser, so it is still null while BaseHolder's constructor runs; it is
     * used only from clicks, after construction has finished.
     */
    protected final ApiCallbackAdapter loginCallback = new ApiCallbackAdapter() {
        @Override
        public void onApiStart(String tag) {
            _activity.showWaitDialog("正在登录...");
        }

        @Override
        public void onApiSuccess(Result result, String tag) {
            _activity.hideWaitDialog();
            if (!result.isOK()) {
                // The login_error message means a wrong password and gets its own toast; any other
                // failure goes to the app's error handling.
                if ("login_error".equals(result.msg)) {
                    AppContext.showToast("密码有误，请重新输入");
                } else {
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
                return;
            }
            LoginInfo loginInfo = (LoginInfo) result;
            String able = loginInfo.getContent().getAble();
            // The login goes on only when able is 1, empty or null; any other value, 0 for
            // example, is refused before afterLogin runs.
            if (!"1".equals(able) && !TextUtils.isEmpty(able)) {
                AppContext.showToast(R.string.tip_black_user);
                return;
            }
            ac.afterLogin(loginInfo);
            AppContext.showToastWithIcon(R.string.tip_login_success);
            _activity.finish();
            // The screen is closed first; a completeStatus of 2 then opens the profile form.
            if ("2".equals(loginInfo.getContent().getCompleteStatus())) {
                UIHelper.showFinishUserInfo(_activity);
            }
        }

        @Override
        protected void onApiError(String tag) {
            super.onApiError(tag);
            _activity.hideWaitDialog();
        }
    };

    GroupLoginHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        phone = (EditText) root.findViewById(R.id.phone);
        root.findViewById(R.id.submit).setOnClickListener(this);
    }

    /** The phone typed, or null after telling the user to type one. */
    protected String typedPhone() {
        // Inner spaces are removed as well as outer ones, so "138 0000 1111" becomes
        // "13800001111".
        String text = phone.getText().toString().trim().replace(" ", "");
        if (text.isEmpty()) {
            AppContext.showToast(R.string.tip_input_account);
            return null;
        }
        return text;
    }
}
