package com.t20000.lvji.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.util.AuthHelper;



import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the VIP and order screens' tests share: the stand-in with a logged-in user (logged out
 * afterwards), clicks, texts and the dialog on screen.
 */
public abstract class UserScreenTestBase {
    protected StandInServer server;
    protected Users.User user;

    @Before
    public void startServerAndLogIn() throws Exception {
        TestSupport.allowClicks();
        server = StandInServer.start();
        user = server.users.add("13800000077", "secret");
        user.nickname = "小驴";
        TestSupport.login(server.users, user);
    }

    @After
    public void logOutAndStopServer() {
        AuthHelper.getInstance().logout();
        server.stop();
    }

    /** Starts the screen a route has just opened from the app, with the route's intent. */
    protected static <T extends Activity> T started(Class<T> screen) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks a bound view and lets its debounce end, as the next frame would. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the dialog on screen, or null when none shows. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString();
    }
}
