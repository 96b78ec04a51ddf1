/*
 * Part of the server stand-in (see StandInServer): the newest app version (set by tests; at first
 * the version the app is built as), and the account calls of the settings screens.
 */
package com.t20000.lvji.standin;

import java.util.LinkedHashMap;
import java.util.Map;

public class Settings {
    private final StandInServer server;
    private int newestCode = 1;
    private String newestName = "1.0.0";
    private String newestDesc = "";
    /** Versions below this one must update. */
    private int minCode = 1;

    Settings(StandInServer server) {
        this.server = server;
    }

    /** A test's own call: the newest version released, and the oldest one still allowed. */
    public void release(int code, String name, String desc, int minAllowedCode) {
        newestCode = code;
        newestName = name;
        newestDesc = desc;
        minCode = minAllowedCode;
    }

    void register() {
        server.route("/checkVersion", form -> {
            int asking = Integer.parseInt(form.getOrDefault("versionCode", "0"));
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("versionCode", String.valueOf(newestCode));
            content.put("versionName", newestName);
            content.put("apkName", "app-" + newestName + ".apk");
            content.put("desc", newestDesc);
            content.put("isForce", asking < minCode ? "1" : "0");
            return StandInServer.ok(content);
        });
        server.route("/getAccountInfo", form -> {
            Users.User user = server.users.session(form);
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("travelSn", user.travelSn);
            content.put("isSetPwd", user.pwdMd5 == null ? "2" : "1");
            content.put("phone", user.phone);
            return StandInServer.ok(content);
        });
        server.route("/verifyPwd", form -> {
            Users.User user = server.users.session(form);
            if (user.pwdMd5 == null || !user.pwdMd5.equals(form.get("pwd"))) {
                throw new StandInServer.ApiError("0", "密码错误");
            }
            return StandInServer.ok(null);
        });
    }
}
