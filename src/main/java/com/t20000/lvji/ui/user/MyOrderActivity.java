/*
 * Loads the orders of one tab and shows each with a template chosen by its status. The status's
 * position in STATUSES becomes the order's view type, and the adapter uses it to pick the template
 * at the same position in TEMPLATES. The screen stays registered on the event bus until onDestroy,
 * so deleted orders drop out of the list without a reload.
 */
package com.t20000.lvji.ui.user;

import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.MyOrderList;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.event.OrderDeleteEvent;
import com.t20000.lvji.ui.user.tpl.CanceledOrderTpl;
import com.t20000.lvji.ui.user.tpl.FinishedOrderTpl;
import com.t20000.lvji.ui.user.tpl.NeedActiveOrderTpl;
import com.t20000.lvji.ui.user.tpl.RefundedOrderTpl;
import com.t20000.lvji.ui.user.tpl.RefundingOrderTpl;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.widget.TopBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * My orders of one tab (0 all, 1 unpaid, 2 to activate, 3 activated, 4 refunded): the server's
 * orders, each with the template of its status. Unpaid orders have no template here and are not
 * listed.
 */
public class MyOrderActivity extends BaseActivity {
    public static final String BUNDLE_KEY_TAB = "tab";
    /**
     * Indexed by the tab extra, so the tab must be 0 to 4.
     */
    private static final String[] TITLES = {"全部订单", "待支付", "待激活", "已激活", "已退款"};
    /** The statuses listed here, and their templates in the same order. */
    private static final List<String> STATUSES = Arrays.asList("2", "3", "4", "5", "6");
    /**
     * Must keep the order of STATUSES: view type 2, status "4", picks RefundingOrderTpl.
     */
    private static final Class[] TEMPLATES = {NeedActiveOrderTpl.class, FinishedOrderTpl.class,
            RefundingOrderTpl.class, RefundedOrderTpl.class, CanceledOrderTpl.class};

    private final ArrayList<MyOrderList.MyOrder> orders = new ArrayList<>();
    private BaseListAdapter<MyOrderList.MyOrder> adapter;

    @Override
    public int onLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Defaults to 0 when the extra is absent; the same number is sent to the server as the tab
        // filter.
        int tab = _intent.getIntExtra(BUNDLE_KEY_TAB, 0);
        ((TopBarView) findViewById(R.id.topBar)).setTitle(TITLES[tab], true);
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new BaseListAdapter<>(listView, this, orders, new ArrayList<Class>(Arrays.asList(TEMPLATES)), null);
        listView.setAdapter(adapter);
        EventBusUtil.register(this);
        ApiClient.getApi().getMyOrderList(this, AuthHelper.getInstance().getUserId(), String.valueOf(tab));
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isNotOK()) {
            ac.handleErrorCode(_activity, result.status, result.msg);
            return;
        }
        orders.clear();
        for (MyOrderList.MyOrder order : ((MyOrderList) result).getContent()) {
            // indexOf gives -1 for a status outside the list, such as "1", so that order is
            // skipped; "5" gives 3 and RefundedOrderTpl.
            int viewType = STATUSES.indexOf(order.getStatus());
            if (viewType >= 0) {
                order.setViewType(viewType);
                orders.add(order);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(OrderDeleteEvent event) {
        // The iterator's remove drops matching orders during the loop without a
        // ConcurrentModificationException, and every order with the id is removed.
        for (Iterator<MyOrderList.MyOrder> it = orders.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(event.getOrderId())) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }
}
