package com.t20000.lvji.bean.wrapper;

import com.t20000.lvji.bean.GoldenPeaShopGoodList;
import com.t20000.lvji.bean.ObjectWrapper;

/**
 * One coupon of a golden-pea shop row (object) with the user's golden peas.
 */
public class GoldenPeaShopCouponWrapper extends ObjectWrapper {
    private final String haveBeans;

    /**
     * The coupon is stored as object. Read it back with getObject and a cast.
     */
    public GoldenPeaShopCouponWrapper(GoldenPeaShopGoodList.CouponExchange coupon, String haveBeans) {
        super(coupon);
        this.haveBeans = haveBeans;
    }

    public String getHaveBeans() {
        return haveBeans;
    }
}
