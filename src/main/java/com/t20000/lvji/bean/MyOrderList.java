/*
 * Holds the order list reply: content is a list of MyOrder rows, and each MyOrder carries an
 * order's fields and is also an ObjectWrapper, so it can go straight into a list adapter with a
 * view type. MyOrder is Serializable but ObjectWrapper is not, so Java serialization skips the
 * inherited object fields and viewType and rebuilds them through ObjectWrapper's no-argument
 * constructor. After a round trip viewType is 0 and the wrapped objects are null, while the
 * order's own fields survive.
 */
package com.t20000.lvji.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * getMyOrderList's reply: the user's orders of the tab asked for.
 */
public class MyOrderList extends Result {
    /**
     * Starts as an empty list, so reading it before anything sets it gives zero orders instead of
     * null, unless setContent(null) is called.
     */
    private ArrayList<MyOrder> content = new ArrayList<>();

    public ArrayList<MyOrder> getContent() {
        return content;
    }

    public void setContent(ArrayList<MyOrder> content) {
        this.content = content;
    }

    /**
     * One order of a scenic spot's guide, paid in money (totalPrice) or golden peas (beanCount).
     * status: "1" unpaid, "2" to activate, "3" activated, "4" refunding, "5" refunded, "6"
     * canceled. A list row: its view type picks the row's template.
     */
    public static class MyOrder extends ObjectWrapper implements Serializable {
        private String id;
        private String scenicId;
        private String title;
        private String picThumbName;
        private String count;
        /**
         * beanCount and totalPrice are both text, and no separate field says which one paid the
         * order.
         */
        private String beanCount;
        private String totalPrice;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScenicId() {
            return scenicId;
        }

        public void setScenicId(String scenicId) {
            this.scenicId = scenicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicThumbName() {
            return picThumbName;
        }

        public void setPicThumbName(String picThumbName) {
            this.picThumbName = picThumbName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getBeanCount() {
            return beanCount;
        }

        public void setBeanCount(String beanCount) {
            this.beanCount = beanCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
