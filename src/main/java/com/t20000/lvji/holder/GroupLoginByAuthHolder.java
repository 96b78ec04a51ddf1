/*
 * Adds the auth-code way to the shared group login. The get-code button asks the server to send a
 * code to the typed phone. Submit checks the phone and the code, then logs in with the code and no
 * password through the shared loginCallback.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.ApiCallbackAdapter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.Result;

/**
 * Group login by phone and an auth code sent to it by SMS; a phone not yet known signs up.
 */
public class GroupLoginByAuthHolder extends GroupLoginHolder {
    /**
     * Has no initialiser because onLayoutAfter assigns it while BaseHolder's constructor runs; an
     * initialiser would run afterwards and reset it to null.
     */
    private EditText authCode;

    public GroupLoginByAuthHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_group_login_by_auth;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        authCode = (EditText) root.findViewById(R.id.authCode);
        root.findViewById(R.id.getAuthCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = typedPhone();
                if (account != null) {
                    ApiClient.getApi().sendAuthCode(new ApiCallbackAdapter() {
                        @Override
                        public void onApiSuccess(Result result, String tag) {
                            // On success the cursor moves to the code field; a refused request
                            // goes to the app's error handling with the server's status and
                            // message.
                            if (result.isOK()) {
                                AppContext.showToast("验证码已发送");
                                authCode.requestFocus();
                            } else {
                                ac.handleErrorCode(_activity, result.status, result.msg);
                            }
                        }
                    }, account);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        String account = typedPhone();
        if (account == null) {
            return;
        }
        String code = authCode.getText().toString().trim();
        if (code.isEmpty()) {
            AppContext.showToast("请输入验证码");
            return;
        }
        // The code is passed as the third argument and the password slot is null.
        ApiClient.getApi().login(loginCallback, account, code, null);
    }
}
