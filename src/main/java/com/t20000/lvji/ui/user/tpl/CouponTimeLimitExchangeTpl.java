/*
 * Shows one time-limited coupon exchange item and reacts to its exchange button. render unwraps
 * the bound ObjectWrapper into a GoldenPeaShopCouponWrapper and then a CouponExchange, and keeps
 * both in fields. It then fills in the price, title, description, exchange date range and bean
 * cost. The click handler reads those same fields, so it has no effect until render has run with a
 * non-null coupon. When the user's bean balance, parsed with Func.toInt, is below the coupon's
 * bean cost, a single-button dialog reports the shortfall; a balance that covers the cost takes no
 * branch here.
 */
package com.t20000.lvji.ui.user.tpl;

import android.view.View;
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

public class CouponTimeLimitExchangeTpl extends BaseTpl<ObjectWrapper> {

    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.exchange)
    TextView exchange;
    @BindView(R.id.goldenPeaCount)
    TextView goldenPeaCount;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;

    /**
     * Set by render and read by onClick; both stay null until the first render.
     */
    private GoldenPeaShopCouponWrapper wrapper;
    private GoldenPeaShopGoodList.CouponExchange coupon;


    @Override
    public void render() {
        wrapper =(GoldenPeaShopCouponWrapper) bean.getObject();
        coupon =(GoldenPeaShopGoodList.CouponExchange) wrapper.getObject();
        // With a null coupon the text views are left untouched and keep whatever they last showed.
        if(coupon!=null){

            price.setText(coupon.getPrice());
            title.setText(coupon.getTitle());
            desc.setText(coupon.getDescription());
            time.setText("限时兑换："+coupon.getExchangeBeginDate()+"-"+coupon.getExchangeEndDate());
            goldenPeaCount.setText("兑换金豆："+coupon.getBeanCount());
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.item_golden_pea_shop_coupon_time_limit_exchange;
    }

    @OnClick({R.id.exchange})
    public void onClick(View view) {
        if(wrapper!=null&&coupon!=null){
            String haveBeans = wrapper.getHaveBeans();
            int hasPeaCount = Func.toInt(haveBeans);
            if(hasPeaCount<Func.toInt(coupon.getBeanCount())){
                // The message joins the raw balance string, a yen sign, the price and the title,
                // so a balance of "30" is shown exactly as the server sent it.
                showPeaCountNoEnoughDialog("您当前拥有"+haveBeans+"颗金豆，不足兑换，\u00a5"+coupon.getPrice()+coupon.getTitle());
            }

        }
    }

    private void showPeaCountNoEnoughDialog(String msg) {
        ConfirmDialog dialog = new ConfirmDialog(_activity).render(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.setSingleBtn();
        dialog.show();
    }
}
