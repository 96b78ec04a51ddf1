package com.t20000.lvji.bean;

/**
 * login's reply: the user's profile with the session token, whether the account may log in
 * (able "1") and how complete the profile is (completeStatus "2": to be finished).
 */
public class LoginInfo extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Extends UserInfo.Content, so a login reply carries every profile field plus these three. A
     * field added to UserInfo.Content also arrives here.
     */
    public static class Content extends UserInfo.Content {
        private String token;
        /**
         * able and completeStatus are strings; compare them with "1" and "2" as text.
         */
        private String able;
        private String completeStatus;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAble() {
            return able;
        }

        public void setAble(String able) {
            this.able = able;
        }

        public String getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(String completeStatus) {
            this.completeStatus = completeStatus;
        }
    }
}
