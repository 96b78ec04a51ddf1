package com.t20000.lvji.ui.user.tpl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.base.util.LogUtil;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.UIHelper;

/**
 * 添加新朋友的头
 */

public class AddNewFriendHeaderTpl extends BaseTpl<Object> {

    @BindView(R.id.myAccount)
    TextView myAccount;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.myQrCode)
    ImageView myQrCode;

    @Override
    public void render() {
        // A cached account number avoids a network call on every render; an empty value means it
        // was never stored.
        String myTravelSn = AppContext.getProperty("User.account", "");
        if (TextUtils.isEmpty(myTravelSn)) {
            //获取驴迹号
            ApiClient.getApi().getUserInfo(this, AuthHelper.getInstance().getUserId());
        } else {
            // With a cached value no request is made, so the API callbacks below only run on the
            // fetch path.
            myAccount.setText(myTravelSn);
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.item_add_new_friend_header;
    }

    @OnClick({R.id.searchLayout, R.id.myQrCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchLayout:
                UIHelper.showSearchFriend(_activity);
                break;
            case R.id.myQrCode:
                break;
        }
    }

    @Override
    public void onApiStart(String funcKey) {
        // A single space rather than empty keeps the text line occupied while the request is
        // running.
        myAccount.setText(" ");
    }

    @Override
    public void onApiSuccess(Result result, String funcKey) {
        // This template is the callback for getUserInfo only; results for other keys are ignored.
        if (funcKey.equals("/getUserInfo")) {
            if (result.isOK()) {
                UserInfo userInfo = (UserInfo) result;
                myAccount.setText(userInfo.getContent().getTravelSn());
                // Saving the user info is meant to fill the cached account, so later renders skip
                // the request.
                AuthHelper.getInstance().saveUserInfo(userInfo);
            } else {
                ac.handleErrorCode(_activity, result.status, result.msg);
                // On a failed status the field is cleared, so the earlier placeholder space does
                // not stay.
                myAccount.setText("");
                LogUtil.d("获取驴迹号出错");
            }
        }
    }

    @Override
    protected void onApiError(String funcKey) {
        super.onApiError(funcKey);
        // Same cleanup as a failed status: clear the placeholder and log.
        myAccount.setText("");
        LogUtil.d("获取驴迹号出错");
    }
}
