package com.t20000.lvji.bean;

import java.io.Serializable;

/**
 * A VIP card's details as the card screen hands them to VipConfirmActivity: the plan's name and
 * the day by which the card must be activated.
 */
public class VipAuthCodeInfo extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Content is Serializable so it can be handed to VipConfirmActivity without the reply around
     * it.
     */
    public static class Content implements Serializable {
        private String name;
        /**
         * The activation deadline as the server's string; it is not parsed here.
         */
        private String endDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
