/*
 * Maps the golden-pea shop reply into a Result holding one Content: the user's pea count and four
 * lists of goods. VipExchange extends VipBuy, so a pea-priced plan also carries the id, title and
 * intro of a money-priced one. Coupons use a type of their own, which the regular and the
 * time-limited coupon lists share. Every price, count and date is text, so comparing the user's
 * peas with an item's cost needs both parsed first.
 */
package com.t20000.lvji.bean;

import java.util.ArrayList;

/**
 * The golden-pea shop's goods and the user's golden peas (beanCount): VIP plans bought with money,
 * VIP plans and coupons exchanged for peas, and coupons exchanged for a limited time.
 */
public class GoldenPeaShopGoodList extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {
        /**
         * The user's balance, distinct from the beanCount that each exchange item carries as its
         * cost.
         */
        private String beanCount;
        /**
         * Each list starts empty, so a reply that never sets it leaves an empty list rather than
         * null; only a setter called with null makes it null.
         */
        private ArrayList<VipBuy> vipBuyList = new ArrayList<>();
        private ArrayList<VipExchange> vipExchangeList = new ArrayList<>();
        private ArrayList<CouponExchange> couponList = new ArrayList<>();
        /**
         * Time-limited coupons use the same CouponExchange type as couponList; only the list they
         * sit in tells them apart.
         */
        private ArrayList<CouponExchange> timeLimitCouponList = new ArrayList<>();

        public String getBeanCount() {
            return beanCount;
        }

        public void setBeanCount(String beanCount) {
            this.beanCount = beanCount;
        }

        public ArrayList<VipBuy> getVipBuyList() {
            return vipBuyList;
        }

        public void setVipBuyList(ArrayList<VipBuy> vipBuyList) {
            this.vipBuyList = vipBuyList;
        }

        public ArrayList<VipExchange> getVipExchangeList() {
            return vipExchangeList;
        }

        public void setVipExchangeList(ArrayList<VipExchange> vipExchangeList) {
            this.vipExchangeList = vipExchangeList;
        }

        public ArrayList<CouponExchange> getCouponList() {
            return couponList;
        }

        public void setCouponList(ArrayList<CouponExchange> couponList) {
            this.couponList = couponList;
        }

        public ArrayList<CouponExchange> getTimeLimitCouponList() {
            return timeLimitCouponList;
        }

        public void setTimeLimitCouponList(ArrayList<CouponExchange> timeLimitCouponList) {
            this.timeLimitCouponList = timeLimitCouponList;
        }
    }

    /** A VIP plan bought with money. */
    public static class VipBuy {
        private String id;
        private String title;
        private String intro;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    /** A VIP plan exchanged for golden peas; type "1" a year, "2" a month, "3" a day. */
    public static class VipExchange extends VipBuy {
        /**
         * type is a code kept as text, so compare it as a string.
         */
        private String type;
        /**
         * The cost in peas for this plan, not the user's balance.
         */
        private String beanCount;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBeanCount() {
            return beanCount;
        }

        public void setBeanCount(String beanCount) {
            this.beanCount = beanCount;
        }
    }

    /** A coupon exchanged for golden peas, within its exchange dates when it has them. */
    public static class CouponExchange {
        private String id;
        /**
         * price is text and is separate from the pea cost in beanCount.
         */
        private String price;
        private String title;
        private String description;
        private String beanCount;
        /**
         * The exchange dates may be null for coupons without a window; nothing here checks them
         * against the current day or against each other.
         */
        private String exchangeBeginDate;
        private String exchangeEndDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBeanCount() {
            return beanCount;
        }

        public void setBeanCount(String beanCount) {
            this.beanCount = beanCount;
        }

        public String getExchangeBeginDate() {
            return exchangeBeginDate;
        }

        public void setExchangeBeginDate(String exchangeBeginDate) {
            this.exchangeBeginDate = exchangeBeginDate;
        }

        public String getExchangeEndDate() {
            return exchangeEndDate;
        }

        public void setExchangeEndDate(String exchangeEndDate) {
            this.exchangeEndDate = exchangeEndDate;
        }
    }
}
