/*
 * Adds third-party sign-in buttons to the auth-code login screen. Each button starts the platform
 * sign-in through ThirdLoginManager. The account it reports arrives as a ThirdAccountInfoEvent on
 * the bus and is sent to loginThird with this activity as the callback. The inherited onApiSuccess
 * then handles the reply as it does an auth-code login.
 */
package com.t20000.lvji.ui.user;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.plugin.thirdshare.event.ThirdAccountInfoEvent;
import com.t20000.lvji.share.utils.ThirdLoginManager;

import de.greenrobot.event.EventBus;

/**
 * Login through a third-party account: the platform's sign-in answers with the account, which
 * then logs in to the app.
 */
public class LoginByAuthCodeWithThirdActivity extends LoginByAuthCodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so an account event that arrives while the
        // activity is in the background is still handled.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.wechat, R.id.qq, R.id.weibo, R.id.taobao})
    public void clickThird(View view) {
        switch (view.getId()) {
            case R.id.wechat:
                ThirdLoginManager.getInstance().loginWechat(this);
                break;
            case R.id.qq:
                ThirdLoginManager.getInstance().loginQQ(this);
                break;
            case R.id.weibo:
                ThirdLoginManager.getInstance().loginWeibo(this);
                break;
            case R.id.taobao:
                ThirdLoginManager.getInstance().loginTaobao(this);
                break;
        }
    }

    public void onEventMainThread(ThirdAccountInfoEvent event) {
        ApiClient.getApi().loginThird(this, event.getHeadurl(), event.getNickName(), event.getSex(), event.getUnionId(), event.getUserFrom(), event.getOpenId());
    }
}
