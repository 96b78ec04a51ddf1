/*
 * Renders an order awaiting activation as a list row. render shows the scenic picture, the title,
 * the count and a price that is either a gold-bean amount or a currency amount. Taps on the title,
 * the picture or the authNow button open the scenic page. The refund button asks for confirmation
 * before opening the refund reasons dialog, and a row tap opens the order detail.
 */
package com.t20000.lvji.ui.user.tpl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.MyOrderList;
import com.t20000.lvji.util.BeanUtils;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.ConfirmDialog;
import com.t20000.lvji.widget.RefundReasonsDialog;

public class NeedActiveOrderTpl extends BaseTpl<MyOrderList.MyOrder> {

    @BindView(R.id.orderTitle)
    TextView orderTitle;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.priceSymbol)
    TextView priceSymbol;

    @Override
    public int onLayoutId() {
        return R.layout.item_need_active_order;
    }

    @Override
    public void render() {
        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(bean.getPicThumbName()),
                avatar);
        orderTitle.setText(bean.getTitle());
        description.setText(bean.getTitle() + "智能导游服务");
        // For a count of "2" this shows "x2".
        count.setText("x" + bean.getCount());
        // When the bean count is not empty, the currency symbol is hidden and the amount gets the
        // bean suffix, e.g. "30" becomes "30金豆". Otherwise the symbol shows next to the total
        // price.
        if (BeanUtils.isNotEmpty(bean.getBeanCount())) {
            priceSymbol.setVisibility(View.GONE);
            totalPrice.setText(bean.getBeanCount() + "金豆");
        } else {
            priceSymbol.setVisibility(View.VISIBLE);
            totalPrice.setText(bean.getTotalPrice());
        }

    }

    @OnClick({R.id.refund, R.id.authNow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund:
                // The refund reasons dialog opens only from the confirm button's listener, and it
                // receives the order id.
                new ConfirmDialog(_activity).render(
                        "退款之后将无法激活智能导游，您确定要退款吗？",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new RefundReasonsDialog(_activity).showSelf(bean.getId());
                            }
                        }).show();
                break;
            // authNow has no view field in this class; only its click is bound.
            case R.id.authNow:
                UIHelper.showScenic(_activity, bean.getScenicId());
                break;
        }
    }

    @Override
    protected void onItemClick() {
        UIHelper.showOrderDetail(_activity, bean, bean.getScenicId());
    }

    @OnClick({R.id.orderTitle, R.id.avatar})
    public void showScenic(View view) {
        UIHelper.showScenic(_activity, bean.getScenicId());
    }
}
