package com.t20000.lvji.wrapper;

import com.t20000.lvji.bean.CreateVipOrder;

import java.io.Serializable;

/**
 * What the cashier desk is given to pay a VIP order: the order, the VIP plan's id and the coupon
 * used (or null).
 */
public class VipPayDataWrapper implements Serializable {
    /**
     * The class is Serializable, so writing it out also needs CreateVipOrder to serialize.
     */
    private CreateVipOrder order;
    private String id;
    private String couponId;

    public static Builder getBuilder() {
        return new Builder();
    }

    public CreateVipOrder getOrder() {
        return order;
    }

    public String getId() {
        return id;
    }

    public String getCouponId() {
        return couponId;
    }

    public static class Builder {
        /**
         * build returns this one instance, so setters called after build still change it.
         */
        private final VipPayDataWrapper wrapper = new VipPayDataWrapper();

        public Builder setOrder(CreateVipOrder order) {
            wrapper.order = order;
            return this;
        }

        public Builder setId(String id) {
            wrapper.id = id;
            return this;
        }

        public Builder setCouponId(String couponId) {
            wrapper.couponId = couponId;
            return this;
        }

        public VipPayDataWrapper build() {
            return wrapper;
        }
    }
}
