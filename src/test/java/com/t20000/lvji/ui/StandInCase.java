package com.t20000.lvji.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.util.AuthHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;



/** The stand-in running around each test of the Me pages, and what those tests read off a screen. */
public abstract class StandInCase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // Re-reads the login state, so a user an earlier test logged in does not carry over.
        AuthHelper.getInstance().init(); // the login state of this test's fresh properties
        // Clicks start open; click() below keeps them open by running the looper after each tap.
        TestSupport.allowClicks();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Users.User login(String phone, String nickname) {
        Users.User user = server.users.add(phone, "secret");
        user.nickname = nickname;
        TestSupport.login(server.users, user);
        return user;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the view (and lets the main looper run, as between two taps). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife lets the next click through only after the main looper has run.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and gives the screen it started. */
    protected static Intent tap(Activity activity, int id) {
        click(activity, id);
        // Null when the tap started nothing; assertStarted then fails on it.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static void assertStarted(String screen, Intent intent) {
        // screen starts with a dot, as in ".ui.user.LoginByPwdActivity".
        assertEquals("com.t20000.lvji" + screen, intent.getComponent().getClassName());
    }
}
