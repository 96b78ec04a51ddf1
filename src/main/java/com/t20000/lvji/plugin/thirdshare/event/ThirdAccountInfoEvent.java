/*
 * Carries one third-party account's profile (avatar URL, nickname, sex, union and open ids,
 * origin) to subscribers. send builds the event and posts it, and the getters read the values
 * back.
 */
package com.t20000.lvji.plugin.thirdshare.event;

import com.t20000.lvji.util.EventBusUtil;

/**
 * A third-party sign-in has answered with the user's account there.
 */
public class ThirdAccountInfoEvent {
    private final String headurl;
    private final String nickName;
    private final String sex;
    private final String unionId;
    private final String userFrom;
    private final String openId;

    /**
     * Private, so events are only made through send; every field is final and set once here.
     */
    private ThirdAccountInfoEvent(String headurl, String nickName, String sex, String unionId, String userFrom, String openId) {
        this.headurl = headurl;
        this.nickName = nickName;
        this.sex = sex;
        this.unionId = unionId;
        this.userFrom = userFrom;
        this.openId = openId;
    }

    public static void send(String headurl, String nickName, String sex, String unionId, String userFrom, String openId) {
        // Posted through EventBusUtil; the arguments are stored as given, with no checks for null
        // or empty values.
        EventBusUtil.post(new ThirdAccountInfoEvent(headurl, nickName, sex, unionId, userFrom, openId));
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserFrom() {
        return userFrom;
    }

    public String getOpenId() {
        return openId;
    }
}
