/*
 * Row template for a cancelled order, filled from a MyOrder bean. render fills the avatar, title,
 * description and count, plus either a golden-bean amount or a price. Tapping reBuy builds pay
 * parameters from the order's scenic id and stored user properties, then opens the web pay page.
 * Tapping delete asks for confirmation and then calls deleteOrder with this template as callback;
 * in this file only that call passes the template itself, so its onApiStart, onApiSuccess and
 * onApiError show and hide the wait dialog around the delete. getPreOrderDetail uses its own
 * anonymous callback. Tapping the row opens the order details, and tapping the title or avatar
 * opens the scenic spot.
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
import com.t20000.lvji.event.OrderDeleteEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.BeanUtils;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.ConfirmDialog;

/**
 * 已取消的订单
 */

public class CanceledOrderTpl extends BaseTpl<MyOrderList.MyOrder> {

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

    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.priceSymbol)
    TextView priceSymbol;

    @Override
    public void render() {
        // Builds the full image URL from the bean's thumbnail name before showing it as a circle.
        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(bean.getPicThumbName()), avatar);
        orderTitle.setText(bean.getTitle());
        // The description is the title followed by a fixed service suffix.
        description.setText(bean.getTitle() + "智能导游服务");
        // For example, a count of 2 shows as x2.
        count.setText("x" + bean.getCount());
        // A non-empty bean count means the order is priced in golden beans. In that case the
        // currency symbol is hidden and a count of 30 reads 30金豆. Otherwise the symbol is shown
        // beside the total price.
        if (BeanUtils.isNotEmpty(bean.getBeanCount())) {
            priceSymbol.setVisibility(View.GONE);
            totalPrice.setText(bean.getBeanCount() + "金豆");
        } else {
            priceSymbol.setVisibility(View.VISIBLE);
            totalPrice.setText(bean.getTotalPrice());
        }
    }

    @OnClick({R.id.reBuy, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reBuy:
                int state = 2;
                switch (state) {
                    case 0:
                        getPreOrderDetail();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        reBuy();
                        break;
                }
                break;
            case R.id.delete:
                // Deletion runs only after the dialog's confirm listener fires, and its result
                // arrives in this template's onApiSuccess.
                new ConfirmDialog(_activity)
                        .render("删除之后将无法恢复，确定删除订单？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passing this template routes start, success and error to the
                                // overrides below.
                                ApiClient.getApi().deleteOrder(CanceledOrderTpl.this, bean.getId(), AuthHelper.getInstance().getUserId());
                            }
                        }).show();
                break;
        }
    }

    /**
     * 再购买
     */
    private void reBuy() {
        // Phone and nickname come from stored properties and default to empty strings when they
        // are missing.
        NewWebPayParams params = new NewWebPayParams();
        params.setScenicId(bean.getScenicId());
        params.setPhone(AppContext.getProperty("User.phone", ""));
        params.setUserId(AuthHelper.getInstance().getUserId());
        params.setUserName(AppContext.getProperty("User.nickname", ""));
        // The parameters are serialized to JSON with fastjson and handed to the web pay page
        // together with the scenic id.
        String json = JSON.toJSONString(params);
        UIHelper.showWebPay(_activity, "pay", json, params.getScenicId());
    }

    /**
     * 获取预支付信息
     */
    private void getPreOrderDetail() {
        // A separate callback keeps this request's results away from the template's delete
        // handlers. It shows the wait dialog on start and hides it on both success and error.
        ApiClient.getApi().getPreOrderDetail(new SimpleApiCallback() {
            @Override
            public void onApiStart(String funcKey) {
                _activity.showWaitDialog();
            }

            @Override
            public void onApiSuccess(Result result, String funcKey) {
                _activity.hideWaitDialog();
                if (result.isOK()) {
                    // The cast assumes an OK response is a PreOrderDetail, which is shown with the
                    // last flag set to false.
                    PreOrderDetail preOrderDetail = (PreOrderDetail) result;
                    UIHelper.showPrePayInfo(_activity, preOrderDetail, false);
                } else {
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }

            @Override
            protected void onApiError(String funcKey) {
                _activity.hideWaitDialog();
            }
        }, bean.getScenicId());
    }

    @Override
    public void onApiStart(String funcKey) {
        super.onApiStart(funcKey);
        // The wait dialog opened here is closed in both the success and error handlers, so those
        // three must stay paired.
        _activity.showWaitDialog();
    }

    @Override
    public void onApiSuccess(Result result, String funcKey) {
        super.onApiSuccess(result, funcKey);
        _activity.hideWaitDialog();
        // On success a toast is shown and OrderDeleteEvent broadcasts the deleted order's id.
        if (result.isOK()) {
            AppContext.showToastWithIcon(R.string.tip_delete_order_success);
            OrderDeleteEvent.send(bean.getId());
        } else {
            // Failure statuses go to the shared error handler, and no event is sent.
            ac.handleErrorCode(_activity, result.status, result.msg);
        }
    }

    @Override
    protected void onApiError(String funcKey) {
        super.onApiError(funcKey);
        _activity.hideWaitDialog();
    }

    @Override
    protected void onItemClick() {
        // Passes both the bean and its scenic id to the detail screen.
        UIHelper.showOrderDetail(_activity, bean, bean.getScenicId());
    }

    @Override
    public int onLayoutId() {
        return R.layout.item_canceled_order;
    }

    @OnClick({R.id.orderTitle, R.id.avatar})
    public void showScenic(View view) {
        UIHelper.showScenic(_activity, bean.getScenicId());
    }
}
