/*
 * Renders one order row in the refunding state and handles its taps. render() fills the bound
 * views from bean, showing either a bean count or a currency price. Taps on the avatar or title
 * open the scenic page, reBuy starts a repurchase, refundDetail opens the refund record, and a row
 * tap opens the order detail. The view fields are filled by RefundingOrderTpl_ViewBinding before
 * render() uses them.
 */
package com.t20000.lvji.ui.user.tpl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.MyOrderList;
import com.t20000.lvji.bean.NewWebPayParams;
import com.t20000.lvji.bean.PreOrderDetail;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.BeanUtils;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.UIHelper;

public class RefundingOrderTpl extends BaseTpl<MyOrderList.MyOrder> {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.orderTitle)
    TextView orderTitle;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.reBuy)
    TextView reBuy;
    @BindView(R.id.refundDetail)
    TextView refundDetail;
    @BindView(R.id.priceSymbol)
    TextView priceSymbol;

    @Override
    public int onLayoutId() {
        return R.layout.item_refunding_order;
    }

    @Override
    public void render() {
        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(bean.getPicThumbName()), avatar);
        orderTitle.setText(bean.getTitle());
        description.setText(bean.getTitle() + "智能导游服务");
        // A count of 2 displays as "x2".
        count.setText("x" + bean.getCount());
        // When beanCount is non-empty the price is shown in beans, for example "30" becomes
        // "30金豆", and the currency symbol is hidden. Otherwise the symbol is shown before
        // totalPrice. Both branches set the visibility, so the result does not depend on what the
        // view showed before.
        if (BeanUtils.isNotEmpty(bean.getBeanCount())) {
            priceSymbol.setVisibility(View.GONE);
            totalPrice.setText(bean.getBeanCount() + "金豆");
        } else {
            priceSymbol.setVisibility(View.VISIBLE);
            totalPrice.setText(bean.getTotalPrice());
        }
    }

    @OnClick({R.id.avatar, R.id.orderTitle})
    public void showScenic(View view) {
        UIHelper.showScenic(_activity, bean.getScenicId());
    }

    @OnClick({R.id.reBuy, R.id.refundDetail})
    public void onClick(View view) {
        // user type is fixed in this build
        int userType = 2;
        // Both buttons are routed here by the binding, so the view id selects the action.
        switch (view.getId()) {
            case R.id.reBuy:
                // userType 0 takes the native pre-order flow, 1 to 3 open the web payment page,
                // and any other value makes reBuy do nothing.
                switch (userType) {
                    case 0:
                        reBuy();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        reBuyWeb();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.refundDetail:
                UIHelper.showRefundDetail(_activity, bean.getId());
                break;
        }
    }

    private void reBuy() {
        // The wait dialog opens on start and is closed on both success and error. A non-OK result
        // is passed to ac's error-code handler instead of opening the prepay screen.
        ApiClient.getApi().getPreOrderDetail(new SimpleApiCallback() {
            @Override
            public void onApiStart(String message) {
                _activity.showWaitDialog();
            }

            @Override
            public void onApiSuccess(Result result, String raw) {
                _activity.hideWaitDialog();

                if (result.isOK()) {
                    // The cast relies on getPreOrderDetail delivering a PreOrderDetail result.
                    PreOrderDetail preOrderDetail = (PreOrderDetail) result;
                    UIHelper.showPrePayInfo(_activity, preOrderDetail, false);
                } else {
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }

            @Override
            protected void onApiError(String errorMessage) {
                _activity.hideWaitDialog();
            }
        }, bean.getScenicId());
    }

    private void reBuyWeb() {
        // The payment parameters are gathered from the bean's scenic id, the stored phone and
        // nickname (each defaulting to ""), and the logged-in user id. They are serialized to JSON
        // with fastjson and handed to the web pay page together with the "pay" tag and the scenic
        // id.
        NewWebPayParams newWebPayParams = new NewWebPayParams();
        newWebPayParams.setScenicId(bean.getScenicId());
        newWebPayParams.setPhone(AppContext.getProperty("User.phone", ""));
        newWebPayParams.setUserId(AuthHelper.getInstance().getUserId());
        newWebPayParams.setUserName(AppContext.getProperty("User.nickname", ""));
        String payParams = JSON.toJSONString(newWebPayParams);
        UIHelper.showWebPay(_activity, "pay", payParams, newWebPayParams.getScenicId());
    }

    @Override
    protected void onItemClick() {
        UIHelper.showOrderDetail(_activity, bean, bean.getScenicId());
    }
}
