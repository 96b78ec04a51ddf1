/*
 * Fetches the shop's goods with the user's pea count, flattens them into one list of ObjectWrapper
 * rows and marks each row with a view type. The four type constants equal the positions of their
 * templates in the list given to the adapter. The rows list is shared with the adapter, so
 * onApiSuccess rebuilds it in place and then notifies.
 */
package com.t20000.lvji.ui.user.peas;

import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.GoldenPeaShopGoodList;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.wrapper.GoldenPeaShopCouponWrapper;
import com.t20000.lvji.bean.wrapper.GoldenPeaShopWrapper;
import com.t20000.lvji.ui.user.tpl.CouponExchangeTpl;
import com.t20000.lvji.ui.user.tpl.CouponTimeLimitExchangeTpl;
import com.t20000.lvji.ui.user.tpl.GoldenPeaShopVipBuyTpl;
import com.t20000.lvji.ui.user.tpl.GoldenPeaShopVipExchangeTpl;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.widget.TopBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The golden-pea shop: the server's goods, one row each (coupons two to a row), with the user's
 * golden peas.
 */
public class GoldenPeaShopActivity extends BaseActivity {
    /**
     * Each value equals the index of its template in the list passed to the adapter in
     * onLayoutAfter.
     */
    private static final int VIP_BUY = 0, VIP_EXCHANGE = 1, COUPON = 2, TIME_LIMIT_COUPON = 3;

    private final ArrayList<ObjectWrapper> rows = new ArrayList<>();
    private BaseListAdapter<ObjectWrapper> adapter;

    @Override
    public int onLayoutId() {
        return R.layout.activity_golden_pea_shop;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        ((TopBarView) findViewById(R.id.topBar)).setTitle("金豆商城", true);
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new BaseListAdapter<>(listView, this, rows, new ArrayList<Class>(Arrays.<Class>asList(
                GoldenPeaShopVipBuyTpl.class, GoldenPeaShopVipExchangeTpl.class,
                CouponExchangeTpl.class, CouponTimeLimitExchangeTpl.class)), null);
        listView.setAdapter(adapter);
        ApiClient.getApi().getGoldenPeaShopGoodList(this, AuthHelper.getInstance().getUserId());
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isNotOK()) {
            ac.handleErrorCode(_activity, result.status, result.msg);
            return;
        }
        GoldenPeaShopGoodList.Content goods = ((GoldenPeaShopGoodList) result).getContent();
        // The user's pea count goes into every wrapper, so each row carries it along with its
        // item.
        String peas = goods.getBeanCount();
        // The rows are cleared only after the reply is known good, so a failed call leaves the old
        // rows.
        rows.clear();
        // Rows come in this order: VIP purchases, VIP exchanges, coupon pairs, then time-limited
        // coupons.
        for (GoldenPeaShopGoodList.VipBuy plan : goods.getVipBuyList()) {
            add(new GoldenPeaShopWrapper(plan.getTitle(), plan.getIntro(), plan, peas), VIP_BUY);
        }
        for (GoldenPeaShopGoodList.VipExchange plan : goods.getVipExchangeList()) {
            add(new GoldenPeaShopWrapper(plan.getTitle(), plan.getIntro(), plan, peas), VIP_EXCHANGE);
        }
        List<GoldenPeaShopGoodList.CouponExchange> coupons = goods.getCouponList();
        // Coupons go two to a row, and an odd count leaves a null second slot: 5 coupons give
        // (0,1), (2,3) and (4, null).
        for (int i = 0; i < coupons.size(); i += 2) {
            add(new ObjectWrapper(new GoldenPeaShopCouponWrapper(coupons.get(i), peas),
                    i + 1 < coupons.size() ? new GoldenPeaShopCouponWrapper(coupons.get(i + 1), peas) : null), COUPON);
        }
        for (GoldenPeaShopGoodList.CouponExchange coupon : goods.getTimeLimitCouponList()) {
            // Time-limited coupons take one row each.
            add(new ObjectWrapper(new GoldenPeaShopCouponWrapper(coupon, peas)), TIME_LIMIT_COUPON);
        }
        adapter.notifyDataSetChanged();
    }

    private void add(ObjectWrapper row, int viewType) {
        row.setViewType(viewType);
        rows.add(row);
    }
}
