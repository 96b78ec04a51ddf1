package com.t20000.lvji.ui.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.util.AuthHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * What the login screens' tests share: the stand-in, a logged-out start (the login state and the
 * event bus are process-wide, so each test's screens are destroyed after it), typing and clicking.
 */
public abstract class ScreenTestBase {
    /**
     * A fresh server for each test, started before the login state is reset.
     */
    protected StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AuthHelper.getInstance().init();
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        // Tracked so stopServer can destroy it. Screens built directly with
        // Robolectric.buildActivity are not tracked.
        opened.add(controller);
        return controller.get();
    }

    static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the click debouncer reset. */
    static void click(View view) {
        view.performClick();
        // Idling also runs whatever the click posted to the main looper, so the next assertion
        // sees its effect.
        ShadowLooper.idleMainLooper();
    }
}
