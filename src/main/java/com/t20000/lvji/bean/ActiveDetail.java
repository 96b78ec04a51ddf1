/*
 * Maps one authorization record into a Result with a single Content. Every field of Content is a
 * string with a plain getter and setter. Dates, the price and the coded status and payType
 * therefore arrive as text, and whoever reads them compares or parses them.
 */
package com.t20000.lvji.bean;

/**
 * getActiveDetail's reply: one authorization record of the user (an activation code or a paid
 * guide), with its state (see MyActiveConfig), dates, price and how it was paid (payType "1"
 * Alipay, "2" WeChat).
 */
public class ActiveDetail extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {
        private String code;
        private String title;
        /**
         * createTime and actTime are two separate stamps, kept as received, with no order between
         * them checked.
         */
        private String createTime;
        private String actTime;
        private String userName;
        private String phone;
        /**
         * The price is text, so formatting or arithmetic needs an explicit parse and a plan for
         * null.
         */
        private String price;
        /**
         * beginUseDate and endUseDate bound the period of use; nothing here checks that the begin
         * date is not after the end date.
         */
        private String beginUseDate;
        private String endUseDate;
        /**
         * status and payType are codes compared as strings; a field never set stays null, so
         * compare with the constant on the left.
         */
        private String status;
        private String payType;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getActTime() {
            return actTime;
        }

        public void setActTime(String actTime) {
            this.actTime = actTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBeginUseDate() {
            return beginUseDate;
        }

        public void setBeginUseDate(String beginUseDate) {
            this.beginUseDate = beginUseDate;
        }

        public String getEndUseDate() {
            return endUseDate;
        }

        public void setEndUseDate(String endUseDate) {
            this.endUseDate = endUseDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
