/*
 * Renders one finished order in a list and routes its clicks. render loads the circular thumbnail,
 * title, description and an "x"-prefixed count, then shows the price one of two ways: as a bean
 * count with the currency symbol hidden, or as the total price with the symbol visible. The re-buy
 * button reaches reBuy, which packs the scenic id and the stored user phone, id and nickname into
 * NewWebPayParams, turns them into JSON with fastjson and opens the web pay page. The template's
 * own API callbacks toggle the wait dialog and, on success, show a toast and post an
 * OrderDeleteEvent with the order id. Row clicks open the order detail; title and avatar clicks
 * open the scenic page.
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

public class FinishedOrderTpl extends BaseTpl<MyOrderList.MyOrder> {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.orderTitle)
    TextView orderTitle;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.reBuy)
    TextView reBuy;
    @BindView(R.id.priceSymbol)
    TextView priceSymbol;


    @Override
    public int onLayoutId() {
        return R.layout.item_finished_order;
    }

    @Override
    public void render() {
        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(bean.getPicThumbName()), avatar);
        orderTitle.setText(bean.getTitle());
        description.setText(bean.getTitle() + "智能导游服务");

        count.setText("x" + bean.getCount());
        // A non-empty bean count takes priority: bean count "200" shows "200金豆" with no symbol,
        // while an empty one falls back to getTotalPrice with the symbol shown. Each branch sets
        // the symbol's visibility explicitly, so it always matches the order being rendered.
        if (BeanUtils.isNotEmpty(bean.getBeanCount())) {
            priceSymbol.setVisibility(View.GONE);
            totalPrice.setText(bean.getBeanCount()+"金豆");

        } else {
            priceSymbol.setVisibility(View.VISIBLE);
            totalPrice.setText(bean.getTotalPrice());
        }
    }

    @OnClick({R.id.reBuy})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.reBuy:
                // the order state is fixed, so this always buys again
                switch ("2") {
                    case "0":
                        getPreOrderDetail();
                        break;
                    case "1":
                    case "2":
                    case "3":
                        reBuy();
                        break;
                    case "4":
                        break;
                }
                break;
        }
    }

    private void reBuy() {
        NewWebPayParams payParams = new NewWebPayParams();
        payParams.setScenicId(bean.getScenicId());
        // Profile values that were never stored become empty strings rather than null.
        payParams.setPhone(AppContext.getProperty("User.phone", ""));
        payParams.setUserId(AuthHelper.getInstance().getUserId());
        payParams.setUserName(AppContext.getProperty("User.nickname", ""));
        // The whole parameter object goes to the pay page as one JSON string, with the scenic id
        // also passed on its own.
        String data = JSON.toJSONString(payParams);
        UIHelper.showWebPay(_activity, "pay", data, payParams.getScenicId());
    }

    /**
     * Fetches the pre-order detail for this order's scenic id. The wait dialog shows on start and
     * is hidden on both success and error. An OK result is cast to PreOrderDetail and opened in
     * the pre-pay info screen; any other status goes to the app's error-code handler.
     */
    private void getPreOrderDetail() {
        ApiClient.getApi().getPreOrderDetail(new SimpleApiCallback() {
            @Override
            public void onApiStart(String tag) {
                _activity.showWaitDialog();
            }

            @Override
            public void onApiSuccess(Result result, String tag) {
                _activity.hideWaitDialog();
                if (result.isOK()) {
                    PreOrderDetail detail = (PreOrderDetail) result;
                    UIHelper.showPrePayInfo(_activity,detail,false);
                    ac.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 100);
                } else {
                    ac.handleErrorCode(_activity, result.status, result.msg);
                }
            }

            @Override
            protected void onApiError(String tag) {
                _activity.hideWaitDialog();
            }
        }, bean.getScenicId());
    }

    /**
     * Template-level callbacks, separate from the anonymous one in getPreOrderDetail; each calls
     * super first and then toggles the wait dialog.
     */
    @Override
    public void onApiStart(String tag) {
        super.onApiStart(tag);
        _activity.showWaitDialog();
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        super.onApiSuccess(result, tag);
        _activity.hideWaitDialog();
        if (result.isOK()) {
            AppContext.showToastWithIcon(R.string.tip_delete_order_success);
            // Broadcasts an OrderDeleteEvent carrying this order's id after the success toast.
            OrderDeleteEvent.send(bean.getId());
        } else {
            ac.handleErrorCode(_activity, result.status, result.msg);
        }
    }

    @Override
    protected void onApiError(String tag) {
        super.onApiError(tag);
        _activity.hideWaitDialog();
    }

    /**
     * A tap on the row as a whole opens the order detail, passing the order and its scenic id.
     */
    @Override
    protected void onItemClick() {
        UIHelper.showOrderDetail(_activity, bean, bean.getScenicId());
    }

    /**
     * Title and avatar share this handler, so either one opens the scenic page for the order's
     * scenic id.
     */
    @OnClick({R.id.orderTitle, R.id.avatar})
    public void showScenic(View view) {
        UIHelper.showScenic(_activity, bean.getScenicId());
    }


}
