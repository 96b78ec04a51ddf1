/*
 * Part of the server stand-in (see StandInServer): logging in by password (its MD5), by an SMS
 * auth code (a phone not yet known signs up) or by a third-party account, the auth codes sent,
 * the users' notice settings, and finishing a new user's profile. A profile is unfinished
 * (completeStatus "2") while it has no nickname.
 */
package com.t20000.lvji.standin;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Logins {
    static final String[] NOTICES = {"isShowChatMsgDetail", "isReceiveTravelNotice", "isReceiveNewChatMsgNotice", "isReceiveOfficialNotice"};

    private final StandInServer server;
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, Users.User> thirdAccounts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> notices = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Logins(StandInServer server) {
        this.server = server;
    }

    /** The auth code last sent to the phone and not yet used, as its SMS shows it. */
    public String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    /** The user's notice settings by name, each "1" (on) until set otherwise. */
    public Map<String, String> notices(Users.User user) {
        Map<String, String> settings = notices.get(user.id);
        if (settings == null) {
            settings = new ConcurrentHashMap<>();
            for (String notice : NOTICES) {
                settings.put(notice, "1");
            }
            notices.put(user.id, settings);
        }
        return settings;
    }

    private Users.User newUser(String phone) {
        Users.User user = server.users.add(phone, "");
        user.pwdMd5 = null;
        return user;
    }

    private Map<String, Object> loginInfo(Users.User user) {
        Map<String, Object> content = new LinkedHashMap<>(server.users.profile(user));
        content.put("token", server.users.openSession(user));
        content.put("able", user.able);
        content.put("completeStatus", user.nickname.isEmpty() ? "2" : "1");
        return StandInServer.ok(content);
    }

    private static String field(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? "" : value;
    }

    void register() {
        server.route("/sendAuthCode", form -> {
            String phone = field(form, "phone");
            if (phone.isEmpty()) {
                throw new StandInServer.ApiError("0", "请输入手机号");
            }
            // Nothing is texted to the phone here, unlike the real server's SMS; a test reads the
            // code through sentCode.
            sentCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return StandInServer.ok(new LinkedHashMap<>());
        });
        server.route("/login", form -> {
            String phone = field(form, "phone");
            String code = field(form, "authCode");
            Users.User user = phone.isEmpty() ? null : server.users.byPhone(phone);
            if (!code.isEmpty()) {
                if (!code.equals(sentCodes.get(phone))) {
                    throw new StandInServer.ApiError("0", "验证码错误");
                }
                sentCodes.remove(phone);
                return loginInfo(user != null ? user : newUser(phone));
            }
            if (user == null) {
                throw new StandInServer.ApiError("0", "账号不存在");
            }
            if (user.pwdMd5 == null || !user.pwdMd5.equals(field(form, "pwd"))) {
                throw new StandInServer.ApiError("0", "login_error");
            }
            return loginInfo(user);
        });
        server.route("/loginThird", form -> {
            String id = field(form, "unionId").isEmpty() ? field(form, "openId") : field(form, "unionId");
            if (id.isEmpty()) {
                throw new StandInServer.ApiError("0", "第三方账号无效");
            }
            Users.User user = thirdAccounts.get(field(form, "userFrom") + ":" + id);
            if (user == null) {
                user = newUser("");
                user.nickname = field(form, "nickName");
                user.picName = field(form, "headurl");
                user.sex = field(form, "sex");
                thirdAccounts.put(field(form, "userFrom") + ":" + id, user);
            }
            return loginInfo(user);
        });
        server.route("/getUserPushStatus", form ->
                StandInServer.ok(new LinkedHashMap<>(notices(server.users.session(form)))));
        server.route("/completeUserInfo", form -> {
            Users.User user = server.users.session(form);
            if (field(form, "nickname").trim().isEmpty()) {
                throw new StandInServer.ApiError("0", "请输入昵称");
            }
            user.nickname = field(form, "nickname").trim();
            user.sex = field(form, "sex");
            user.age = field(form, "age");
            user.cityId = field(form, "cityId");
            user.cityName = field(form, "cityName");
            if (!field(form, "pwd").isEmpty()) {
                user.pwdMd5 = field(form, "pwd");
            }
            return StandInServer.ok(server.users.profile(user));
        });
    }
}
