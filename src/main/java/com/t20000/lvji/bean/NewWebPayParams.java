package com.t20000.lvji.bean;

/**
 * What the web pay page is given, as JSON, to buy a scenic spot's guide for the user.
 */
public class NewWebPayParams {
    /**
     * The field names become the JSON keys the pay page reads. Renaming a field changes the JSON
     * the page gets.
     */
    private String scenicId;
    private String phone;
    private String userId;
    private String userName;

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
