package com.t20000.lvji.ui.user.tpl;

import com.t20000.lvji.R;

/**
 * List row for a refunded order: the refunding row's views and buttons, in its own layout.
 */
public class RefundedOrderTpl extends RefundingOrderTpl {

    /**
     * Everything but the layout comes from RefundingOrderTpl, so this layout needs the views that
     * the refunding row uses.
     */
    @Override
    public int onLayoutId() {
        return R.layout.item_refunded_order;
    }
}
