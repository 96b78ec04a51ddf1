/*
 * Row template for the golden-bean shop that shows up to two coupon offers side by side. The
 * offers come from the ObjectWrapper's two objects, each a GoldenPeaShopCouponWrapper around a
 * CouponExchange. render caches the wrappers and coupons in fields that the click handler reads
 * later, so clicks depend on render having run for the current bean. When the second wrapper is
 * absent its column is made INVISIBLE rather than GONE, which keeps its space in the layout. A tap
 * on an exchange button compares the user's bean count with the coupon's cost; if the count is
 * lower, a single-button dialog says the beans are not enough.
 */
package com.t20000.lvji.ui.user.tpl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.GoldenPeaShopGoodList;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.bean.wrapper.GoldenPeaShopCouponWrapper;
import com.t20000.lvji.util.Func;
import com.t20000.lvji.widget.ConfirmDialog;

/**
 * 金豆兑换卷
 */

public class CouponExchangeTpl extends BaseTpl<ObjectWrapper> {


    @BindView(R.id.priceOne)
    TextView priceOne;
    @BindView(R.id.titleOne)
    TextView titleOne;
    @BindView(R.id.descOne)
    TextView descOne;
    @BindView(R.id.exchangeOne)
    TextView exchangeOne;
    @BindView(R.id.priceTwo)
    TextView priceTwo;
    @BindView(R.id.titleTwo)
    TextView titleTwo;
    @BindView(R.id.descTwo)
    TextView descTwo;
    @BindView(R.id.exchangeTwo)
    TextView exchangeTwo;
    @BindView(R.id.itemOne)
    LinearLayout itemOne;
    @BindView(R.id.itemTwo)
    LinearLayout itemTwo;

    /**
     * Set in render and read in onClick, so they hold the values of the last rendered bean.
     */
    private GoldenPeaShopCouponWrapper wrapperOne;
    private GoldenPeaShopCouponWrapper wrapperTwo;
    private GoldenPeaShopGoodList.CouponExchange couponOne;
    private GoldenPeaShopGoodList.CouponExchange couponTwo;

    @Override
    public void render() {
        // Both casts assume each object is a GoldenPeaShopCouponWrapper or null.
        wrapperOne = (GoldenPeaShopCouponWrapper) bean.getObject();
        wrapperTwo = (GoldenPeaShopCouponWrapper) bean.getObject2();

        if (wrapperOne != null) {
            couponOne = (GoldenPeaShopGoodList.CouponExchange) wrapperOne.getObject();
            priceOne.setText(couponOne.getPrice());
            titleOne.setText(couponOne.getTitle());
            descOne.setText(couponOne.getDescription());
            // Button text is the coupon's bean cost followed by 金豆兑换; for example, 50 gives
            // 50金豆兑换.
            exchangeOne.setText(couponOne.getBeanCount() + "金豆兑换");
        }

        // Visibility is set in both branches, so each render decides the second column afresh.
        if (wrapperTwo != null) {
            couponTwo = (GoldenPeaShopGoodList.CouponExchange) wrapperTwo.getObject();
            itemTwo.setVisibility(View.VISIBLE);
            priceTwo.setText(couponTwo.getPrice());
            titleTwo.setText(couponTwo.getTitle());
            descTwo.setText(couponTwo.getDescription());
            exchangeTwo.setText(couponTwo.getBeanCount() + "金豆兑换");
        } else {
            itemTwo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.item_golden_pea_shop_coupon_exchange;
    }

    @OnClick({R.id.exchangeOne, R.id.exchangeTwo})
    public void onClick(View view) {
        // The owned bean count is read from the first wrapper and used for both columns.
        String peaCount = wrapperOne.getHaveBeans();
        switch (view.getId()) {
            case R.id.exchangeOne:
                // Func.toInt turns the string counts into ints; for example, owning 30 against a
                // cost of 50 shows the dialog.
                if (wrapperOne != null && Func.toInt(peaCount) < Func.toInt(couponOne.getBeanCount())) {
                    // The message states the owned count, then the coupon's price and title.
                    showPeaCountNoEnoughDialog("您当前拥有" + peaCount + "颗金豆，不足兑换，¥" + couponOne.getPrice() + couponOne.getTitle());
                }
                break;
            case R.id.exchangeTwo:
                if (wrapperTwo != null && Func.toInt(peaCount) < Func.toInt(couponTwo.getBeanCount())) {
                    showPeaCountNoEnoughDialog("您当前拥有" + peaCount + "颗金豆，不足兑换，¥" + couponTwo.getPrice() + couponTwo.getTitle());
                }
                break;
        }
    }

    /**
     * 显示金豆数量不足对话框
     *
     * @param tip 提示信息
     */
    private void showPeaCountNoEnoughDialog(String tip) {
        // The confirm listener is empty, so the dialog only informs.
        ConfirmDialog dialog = new ConfirmDialog(_activity).render(tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Single-button mode, since there is nothing to confirm.
        dialog.setSingleBtn();
        dialog.show();
    }
}
