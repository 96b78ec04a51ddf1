package com.t20000.lvji.holder.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.util.LogUtil;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.holder.BaseListViewHeaderHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.UIHelper;

public class NearUserHeaderHolder extends BaseListViewHeaderHolder {

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.myQrCode)
    ImageView myQrCode;
    @BindView(R.id.myAccount)
    TextView myAccount;

    public NearUserHeaderHolder(Context context) {
        super(context);
    }

    public NearUserHeaderHolder(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // A cached account skips the network call; only an empty value triggers a fetch by user
        // id.
        String account = AppContext.getProperty("User.account", "");
        if (TextUtils.isEmpty(account)) {
            //从服务器获取该用户的驴迹号
            ApiClient.getApi().getUserInfo(this, AuthHelper.getInstance().getUserId());
        } else {
            myAccount.setText(account);
        }
    }

    @OnClick({R.id.searchLayout, R.id.myQrCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchLayout:
                UIHelper.showSearchFriend(_activity);
                break;
            // The QR code is clickable but currently does nothing.
            case R.id.myQrCode:
                break;
        }
    }

    @Override
    public void onApiStart(String method) {
        // A single space blanks the account while the request runs without the view collapsing to
        // zero text.
        myAccount.setText(" ");
    }

    @Override
    public void onApiSuccess(Result result, String method) {
        // Other API methods routed to this holder are ignored here.
        if (method.equals("/getUserInfo")) {
            if (result.isOK()) {
                // The cast assumes a getUserInfo result is always a UserInfo.
                UserInfo userInfo = (UserInfo) result;
                myAccount.setText(userInfo.getContent().getTravelSn());
                // The fetched info is saved so the next layout can read the account locally
                // instead of asking again.
                AuthHelper.getInstance().saveUserInfo(userInfo);
            } else {
                // On failure the account is left empty rather than showing a stale value.
                ac.handleErrorCode(_activity, result.status, result.msg);
                myAccount.setText("");
                LogUtil.d("获取驴迹号出错");
            }
        }
    }

    @Override
    protected void onApiError(String method) {
        super.onApiError(method);
        myAccount.setText("");
        LogUtil.d("获取驴迹号出错");
    }

    @Override
    public int onLayoutId() {
        return R.layout.item_add_new_friend_header;
    }
}
