/*
 * Part of the server stand-in (see StandInServer): the users, their sessions, profiles, VIP and
 * experience-VIP state, and the experience-VIP call (MePages answers getUserInfo from profile()).
 */
package com.t20000.lvji.standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Users {
    static final long DAY = 24L * 60 * 60 * 1000;

    /** A stored user. */
    public static class User {
        public final String id;
        public final String phone;
        public String pwdMd5;
        public String nickname = "";
        public String picName = "";
        public String travelSn = "";
        public String sex = "";
        public String age = "";
        public String cityId = "";
        public String cityName = "";
        public String sign = "";
        /** "1" may log in; anything else is a blacklisted account. */
        public String able = "1";
        public long vipEndMillis;
        public long experienceEndMillis;
        /** Whether the experience-VIP offer is open to this user. */
        public boolean experienceOffer = true;
        public String token;

        User(String id, String phone, String pwdMd5) {
            this.id = id;
            this.phone = phone;
            this.pwdMd5 = pwdMd5;
        }
    }

    private final StandInServer server;
    final Map<String, User> byId = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1000);

    Users(StandInServer server) {
        this.server = server;
    }

    /** Stores a user with this phone and password (kept as its MD5, as the app sends it). */
    public User add(String phone, String password) {
        User user = new User(String.valueOf(nextId.incrementAndGet()), phone, StandInServer.md5(password));
        byId.put(user.id, user);
        return user;
    }

    /** Opens a session for the user, as a login does, and gives its token. */
    public String openSession(User user) {
        user.token = UUID.randomUUID().toString();
        return user.token;
    }

    /** A test's own call only: makes the user a paid VIP for the given days from now. */
    public void setVipForTest(User user, int days) {
        user.vipEndMillis = System.currentTimeMillis() + days * DAY;
    }

    public User byPhone(String phone) {
        for (User user : byId.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose session the call carries; a call without one is refused with status -1. */
    public User session(Map<String, String> form) throws StandInServer.ApiError {
        String token = form.get("token");
        for (User user : byId.values()) {
            if (token != null && token.equals(user.token)) {
                return user;
            }
        }
        throw new StandInServer.ApiError("-1", "登录已失效，请重新登录");
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** Whole days left until the moment, counting a started day; 0 when it has passed. */
    static long daysLeft(long endMillis) {
        long left = endMillis - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + DAY - 1) / DAY;
    }

    Map<String, Object> profile(User user) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("id", user.id);
        content.put("nickname", user.nickname);
        content.put("phone", user.phone);
        content.put("picName", user.picName);
        content.put("travelSn", user.travelSn);
        content.put("sex", user.sex);
        content.put("age", user.age);
        content.put("cityId", user.cityId);
        content.put("cityName", user.cityName);
        content.put("sign", user.sign);
        content.put("isSetPwd", user.pwdMd5 == null ? "2" : "1");
        long days = daysLeft(user.vipEndMillis);
        content.put("isVip", days > 0 ? "1" : "0");
        content.put("vipDays", days > 0 ? String.valueOf(days) : "");
        content.put("vipEndDate", days > 0 ? date(user.vipEndMillis) : "");
        return content;
    }

    void register() {
        server.route("/checkExperienceVip", form -> {
            User user = session(form);
            Map<String, Object> content = new LinkedHashMap<>();
            long days = daysLeft(user.experienceEndMillis);
            content.put("isExperience", days > 0 ? "1" : "0");
            content.put("experienceTime", days > 0 ? date(user.experienceEndMillis) : "");
            content.put("isValid", user.experienceOffer ? "1" : "0");
            return StandInServer.ok(content);
        });
    }
}
