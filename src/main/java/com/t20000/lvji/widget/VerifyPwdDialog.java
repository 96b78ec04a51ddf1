/*
 * Asks for the current password and rejects an empty field with a toast. Otherwise it sends the
 * signed-in user's id and the MD5 hash of the input to the server's check. A passing result closes
 * the dialog and opens the change-password screen with the constructor's context. A failing result
 * goes to the app's shared error handling and leaves the dialog open for another try.
 */
package com.t20000.lvji.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.Md5Utils;
import com.t20000.lvji.util.UIHelper;

/**
 * Asks for the current password before it may be changed: the server checks it, and only a
 * right one opens the change-password screen.
 */
public class VerifyPwdDialog extends Dialog {
    private final EditText pwd;

    /**
     * context is final so the click and API callbacks below can still use it after the constructor
     * returns.
     */
    public VerifyPwdDialog(final Context context) {
        super(context);
        setContentView(R.layout.view_verify_pwd_dialog);
        pwd = (EditText) findViewById(R.id.verifyPwdInput);
        findViewById(R.id.verifyPwdCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.verifyPwdConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = pwd.getText().toString();
                // isEmpty catches only an empty field; a password made of spaces is still hashed
                // and sent.
                if (TextUtils.isEmpty(text)) {
                    AppContext.showToast("请输入当前密码");
                    return;
                }
                ApiClient.getApi().verifyPwd(new SimpleApiCallback() {
                    @Override
                    public void onApiSuccess(Result result, String tag) {
                        if (result.isOK()) {
                            // The dialog is closed first so it is not left on top of the
                            // change-password screen.
                            dismiss();
                            UIHelper.showChangePwd(context);
                        } else {
                            AppContext.getInstance().handleErrorCode(context, result.status, result.msg);
                        }
                    }
                }, AuthHelper.getInstance().getUserId(), Md5Utils.md5(text));
            }
        });
    }
}
