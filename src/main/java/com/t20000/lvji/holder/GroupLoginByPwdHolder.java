/*
 * Adds the password way to the shared group login: submit checks the phone and the password, then
 * logs in through loginCallback.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.util.Md5Utils;

/**
 * Group login by phone and password.
 */
public class GroupLoginByPwdHolder extends GroupLoginHolder {
    private EditText pwd;

    public GroupLoginByPwdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_group_login_by_pwd;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Assigned here, while BaseHolder's constructor runs, which is why the field has no
        // initialiser.
        pwd = (EditText) root.findViewById(R.id.pwd);
    }

    @Override
    public void onClick(View v) {
        String account = typedPhone();
        if (account == null) {
            return;
        }
        String password = pwd.getText().toString().trim();
        if (password.isEmpty()) {
            AppContext.showToast(R.string.tip_input_pwd);
            return;
        }
        // The password is sent as its MD5 hash, never as typed, and the code argument is null.
        ApiClient.getApi().login(loginCallback, account, null, Md5Utils.md5(password));
    }
}
