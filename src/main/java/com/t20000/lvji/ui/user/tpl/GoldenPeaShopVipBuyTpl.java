/*
 * Shows a VIP purchase item's title and intro and starts a VIP order when buy is tapped. The click
 * calls createVipOrder with the current user id and the id of the VipBuy held in the wrapper's
 * object. While the request runs, the tapped view is unclickable and a wait dialog is up; both are
 * restored on success or error. An OK response with a non-empty creation time is wrapped into
 * VipPayDataWrapper, together with the item id and no coupon, and opened at the cashier desk. An
 * error status goes to the error-code handler.
 */
package com.t20000.lvji.ui.user.tpl;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.CreateVipOrder;
import com.t20000.lvji.bean.GoldenPeaShopGoodList;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.wrapper.GoldenPeaShopWrapper;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.wrapper.VipPayDataWrapper;

public class GoldenPeaShopVipBuyTpl extends BaseTpl<GoldenPeaShopWrapper> {


    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void render() {
        title.setText(bean.getTitle());
        intro.setText(bean.getIntro());
    }

    @Override
    public int onLayoutId() {
        return R.layout.item_golden_pea_shop_vip_buy;
    }

    @OnClick({R.id.buy})
    public void onClick(View view) {
        ApiClient.getApi().createVipOrder(new SimpleApiCallback() {
            @Override
            public void onApiStart(String tag) {
                super.onApiStart(tag);
                // Disabling the button keeps a second tap from creating another order while the
                // first request is in flight.
                view.setClickable(false);
                _activity.showWaitDialog("处理中...");
            }

            @Override
            public void onApiSuccess(Result result, String tag) {
                super.onApiSuccess(result, tag);
                view.setClickable(true);
                _activity.hideWaitDialog();
                if (result.isOK()) {
                    CreateVipOrder data = (CreateVipOrder) result;
                    // An OK response without a creation time leads nowhere: the dialog is already
                    // hidden and no screen opens.
                    if (!TextUtils.isEmpty(data.getContent().getCreateTime())) {
                        // No coupon is attached to this purchase; the item id is read again from
                        // the wrapper's VipBuy object.
                        VipPayDataWrapper wrapper = VipPayDataWrapper.getBuilder()
                                .setOrder(data)
                                .setId(((GoldenPeaShopGoodList.VipBuy)bean.getObject()).getId())
                                .setCouponId(null).build();
                        UIHelper.showCashierDesk(_activity, wrapper);
                    }
                } else {
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }

            @Override
            protected void onApiError(String tag) {
                super.onApiError(tag);
                view.setClickable(true);
                _activity.hideWaitDialog();
            }
        }, AuthHelper.getInstance().getUserId(), ((GoldenPeaShopGoodList.VipBuy)bean.getObject()).getId());
    }
}
