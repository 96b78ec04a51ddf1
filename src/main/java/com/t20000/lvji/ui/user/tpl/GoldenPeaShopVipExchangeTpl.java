/*
 * Shows a VIP exchange item and decides on tap whether the user's beans cover it. onClick parses
 * the wrapper's bean balance and the VipExchange cost with Func.toInt. If the balance is enough,
 * it sends ToggleExChangeVipHolderEvent with true and the wrapper. Otherwise a dialog states the
 * balance and the VIP length and offers to buy VIP, and its button opens the VIP plan screen.
 */
package com.t20000.lvji.ui.user.tpl;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.GoldenPeaShopGoodList;
import com.t20000.lvji.bean.wrapper.GoldenPeaShopWrapper;
import com.t20000.lvji.event.ToggleExChangeVipHolderEvent;
import com.t20000.lvji.util.Func;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.ConfirmDialog;

public class GoldenPeaShopVipExchangeTpl extends BaseTpl<GoldenPeaShopWrapper> {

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
        return R.layout.item_golden_pea_shop_vip_exchange;
    }

    @OnClick({R.id.exchange})
    public void onClick() {
        int hasPeaCount = Func.toInt(bean.getHasPeaCount());

        GoldenPeaShopGoodList.VipExchange vipExchange = (GoldenPeaShopGoodList.VipExchange)this.bean.getObject();

        // A balance equal to the cost counts as enough; only a strictly lower balance shows the
        // dialog.
        if( hasPeaCount<Func.toInt(vipExchange.getBeanCount())) {
            // Types "1", "2" and "3" map to one year, one month and one day, and any other type
            // leaves the label empty. For example, a balance of 50 against a cost of 100 with type
            // "2" says 50 beans are not enough for 1个月 VIP.
            String type = "";
            if("1".equals(vipExchange.getType())){
                type = "1年";
            }else if("2".equals(vipExchange.getType())){
                type = "1个月";
            }else if("3".equals(vipExchange.getType())){
                type = "1天";
            }
            showPeaCountNoEnoughDialog(hasPeaCount,type);

        }else{
            ToggleExChangeVipHolderEvent.getEvent().send(true,bean);

        }
    }

    private void showPeaCountNoEnoughDialog(int hasPeaCount,String type) {
        new ConfirmDialog(_activity).render("您当前拥有"+hasPeaCount+"颗金豆，不足兑换"+type+"VIP，是否去购买？", "购买VIP", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showVipPlan(_activity,false);
            }
        }).show();
    }
}
