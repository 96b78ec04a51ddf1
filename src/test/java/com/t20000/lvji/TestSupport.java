package com.t20000.lvji;

import com.t20000.lvji.bean.LoginInfo;
import com.t20000.lvji.standin.Users;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * What the tests share: waiting for the stand-in's replies to reach the main thread, and logging a
 * stand-in user in as a login reply would.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Logs the user in with a fresh stand-in session. */
    public static void login(Users users, Users.User user) {
        LoginInfo info = new LoginInfo();
        info.setContent(new LoginInfo.Content());
        info.getContent().setId(user.id);
        info.getContent().setToken(users.openSession(user));
        info.getContent().setNickname(user.nickname);
        info.getContent().setPhone(user.phone);
        AppContext.getInstance().afterLogin(info);
    }
}
