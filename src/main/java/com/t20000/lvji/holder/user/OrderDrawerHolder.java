/*
 * Shows order-status shortcuts in a drawer, with red-dot counts for orders awaiting payment and
 * awaiting activation. While its view is attached it listens on the event bus: a
 * RefreshUserInfoEvent stores the new user info and renders its counts, and a LogoutEvent hides
 * both dots. A click on any of the four order entries first requires a login and then opens the
 * order list with a code for that entry. toggleLogin(true) reads the stored userInfo, so it relies
 * on a refresh event having set that field first.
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
import com.t20000.lvji.bean.UserInfo;
import com.t20000.lvji.event.LogoutEvent;
import com.t20000.lvji.event.user.RefreshUserInfoEvent;
import com.t20000.lvji.holder.BaseHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.UIHelper;

public class OrderDrawerHolder extends BaseHolder {
    @BindView(R.id.needPayRedDot)
    TextView needPayRedDot;
    @BindView(R.id.needActiveRedDot)
    TextView needActiveRedDot;
    /**
     * Set only by a RefreshUserInfoEvent and read only by toggleLogin(true).
     */
    private UserInfo userInfo;

    public OrderDrawerHolder(Context context) {
        super(context);
    }

    public OrderDrawerHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Registering on attach and unregistering on detach ties event delivery to the view being
        // in a window, so events sent while it is detached are not seen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @OnClick({R.id.orderNeedPay, R.id.orderNeedAuth, R.id.orderAuthed, R.id.orderRefunded})
    public void onClick(View view) {
        // When checkIsLogin returns false the click is dropped before any order screen opens.
        if (!AuthHelper.getInstance().checkIsLogin(_activity)) return;
        switch (view.getId()) {
            case R.id.orderNeedPay: {
                //待支付
                UIHelper.showMyOrder(_activity, 1);
            }
            break;
            case R.id.orderNeedAuth: {
                //待激活
                UIHelper.showMyOrder(_activity, 2);
            }
            break;
            case R.id.orderAuthed: {
                //已激活
                UIHelper.showMyOrder(_activity, 3);
            }
            break;
            case R.id.orderRefunded: {
                //已退款
                UIHelper.showMyOrder(_activity, 4);
            }
            break;
        }
    }

    /**
     * 登录状态变更
     *
     * @param isLogin true 登录  false 退出登录
     */
    public void toggleLogin(boolean isLogin) {
        if (isLogin) {
            String waitPayCount = userInfo.getContent().getWaitPayCount();
            String waitAuthCount = userInfo.getContent().getWaitAuthCount();
            // A null or empty count leaves the dot as it was, "0" hides it, and any other string,
            // for example "3", shows the dot with that text.
            if (!TextUtils.isEmpty(waitPayCount)) {
                if (waitPayCount.equals("0")) {
                    needPayRedDot.setVisibility(View.GONE);
                } else {
                    needPayRedDot.setVisibility(View.VISIBLE);
                    needPayRedDot.setText(waitPayCount);
                }
            }
            // Same rule as the payment count: empty leaves the dot unchanged, "0" hides it,
            // anything else shows it with the count.
            if (!TextUtils.isEmpty(waitAuthCount)) {
                //未激活
                if (waitAuthCount.equals("0")) {
                    needActiveRedDot.setVisibility(View.GONE);
                } else {
                    needActiveRedDot.setVisibility(View.VISIBLE);
                    needActiveRedDot.setText(waitAuthCount);
                }
            }
        } else {
            //未登录
            needPayRedDot.setVisibility(View.GONE);
            needActiveRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread; the info is cached before rendering because toggleLogin reads the
     * field, not the event.
     */
    public void onEventMainThread(RefreshUserInfoEvent event) {
        userInfo = event.getUserInfo();
        toggleLogin(true);
    }

    /**
     * Hides both dots but keeps the cached userInfo.
     */
    public void onEventMainThread(LogoutEvent event) {
        toggleLogin(false);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_order_drawer_holder;
    }
}
