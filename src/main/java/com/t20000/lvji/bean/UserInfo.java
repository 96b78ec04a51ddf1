/*
 * Holds the user profile reply, and LoginInfo.Content extends this Content, so a field added here
 * also appears in the login reply. The three helpers on the reply read VIP data through content
 * and guard against a null content: isVip then gives false and the other two give null. Every
 * profile field is a string with a plain getter and setter, and any caller that needs a number
 * parses it.
 */
package com.t20000.lvji.bean;

/**
 * getUserInfo's reply: the user's profile, VIP state and order counts.
 */
public class UserInfo extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Puts the constant first, so a null isVip gives false instead of throwing, and any value but
     * exactly "1", such as "0" or " 1", counts as not VIP.
     */
    public boolean isVip() {
        return content != null && "1".equals(content.getIsVip());
    }

    /**
     * Returns the day count as sent; it is null when content is null or when the field itself is
     * null, so callers must handle both before parsing.
     */
    public String getVipDays() {
        return content == null ? null : content.getVipDays();
    }

    /**
     * The end date passes through without parsing and has the same null cases as getVipDays.
     */
    public String getVipEndDate() {
        return content == null ? null : content.getVipEndDate();
    }

    public static class Content {
        /**
         * The user's id, which LoginInfo.Content inherits alongside its token.
         */
        private String id;
        private String nickname;
        private String phone;
        private String picName;
        private String travelSn;
        private String sex;
        private String age;
        private String cityId;
        private String cityName;
        private String provinceId;
        private String provinceName;
        private String sign;
        /**
         * A flag kept as text; this class never interprets it.
         */
        private String isSetPwd;
        /**
         * Read by isVip on the reply, which treats only "1" as VIP.
         */
        private String isVip;
        private String vipDays;
        private String vipEndDate;
        /**
         * These counts are strings, so parse them before testing for zero; a non-null "0" still
         * means no orders, not a missing count.
         */
        private String waitPayCount;
        private String waitAuthCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public String getTravelSn() {
            return travelSn;
        }

        public void setTravelSn(String travelSn) {
            this.travelSn = travelSn;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getIsSetPwd() {
            return isSetPwd;
        }

        public void setIsSetPwd(String isSetPwd) {
            this.isSetPwd = isSetPwd;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getVipDays() {
            return vipDays;
        }

        public void setVipDays(String vipDays) {
            this.vipDays = vipDays;
        }

        public String getVipEndDate() {
            return vipEndDate;
        }

        public void setVipEndDate(String vipEndDate) {
            this.vipEndDate = vipEndDate;
        }

        public String getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(String waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public String getWaitAuthCount() {
            return waitAuthCount;
        }

        public void setWaitAuthCount(String waitAuthCount) {
            this.waitAuthCount = waitAuthCount;
        }
    }
}
