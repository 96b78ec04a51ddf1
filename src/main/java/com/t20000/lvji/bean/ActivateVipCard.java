/*
 * Maps the card-activation reply as a Result holding one Content with two string fields, passed
 * through unchanged.
 */
package com.t20000.lvji.bean;

/**
 * activateVipCard's reply: the user's VIP days and end day once the card is activated.
 */
public class ActivateVipCard extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {
        /**
         * Both are kept as the text received; any number or date parsing is left to the reader,
         * which has to cope with null.
         */
        private String totalVipDays;
        private String totalVipEndDay;

        public String getTotalVipDays() {
            return totalVipDays;
        }

        public void setTotalVipDays(String totalVipDays) {
            this.totalVipDays = totalVipDays;
        }

        public String getTotalVipEndDay() {
            return totalVipEndDay;
        }

        public void setTotalVipEndDay(String totalVipEndDay) {
            this.totalVipEndDay = totalVipEndDay;
        }
    }
}
