/*
 * Tests the settings activity under Robolectric, each test with its own local server and a freshly
 * initialised AuthHelper. A test may log a user in through loginUser or store AppContext
 * properties, then opens the screen; tearDown destroys the controller, so every test must call
 * open. Confirmation dialogs are answered through confirm, which clicks the confirm button of the
 * most recent dialog, and server-backed results are polled with TestSupport.await. Clicks and text
 * reads use the static helpers from AboutScreensTest.
 */
package com.t20000.lvji.ui.setting;

import static com.t20000.lvji.ui.setting.AboutScreensTest.click;
import static com.t20000.lvji.ui.setting.AboutScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.ui.single.SingleAboutActivity;
import com.t20000.lvji.ui.single.SingleSettingActivity;
import com.t20000.lvji.util.AuthHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The settings screen: account info, clear cache, logout, change password. */
@RunWith(RobolectricTestRunner.class)
public class SingleSettingTest {
    private StandInServer server;
    private ActivityController<SingleSettingActivity> controller;
    private SingleSettingActivity screen;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AuthHelper.getInstance().init();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private Users.User loginUser() {
        // Fixed phone number; the phone field asserted later keeps its first three and last four
        // digits, so 13800000003 shows as 138****0003.
        Users.User user = server.users.add("13800000003", "secret");
        TestSupport.login(server.users, user);
        return user;
    }

    private void open() {
        controller = Robolectric.buildActivity(SingleSettingActivity.class).setup();
        screen = controller.get();
    }

    /**
     * Takes the latest dialog, so it must follow the click that opened one; with no dialog shown
     * it fails with a NullPointerException.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
    }

    @Test
    public void loggedInShowsAccountInfoFromServer() throws Exception {
        Users.User user = loginUser();
        // Set on the server's record, not locally, so the account shown must come from the server
        // response.
        user.travelSn = "lvji2020";
        AppContext.setProperty("User.isSetPwd", "2");
        open();
        // The account text arrives asynchronously, so it is polled before the other assertions.
        TestSupport.await(() -> "lvji2020".equals(text(screen, R.id.account)));

        // Loading the account also writes it into local properties.
        assertEquals("lvji2020", AppContext.getProperty("User.account", ""));
        // The arrow is hidden once an account is shown; logged out it stays visible, as the next
        // test checks.
        assertEquals(View.GONE, screen.findViewById(R.id.accountArrow).getVisibility());
        assertEquals("修改", text(screen, R.id.isSetPwd));
        assertEquals("138****0003", text(screen, R.id.phone));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.logout).getVisibility());
    }

    @Test
    public void loggedOutShowsNoAccountAndAboutOpens() {
        open();
        assertEquals("", text(screen, R.id.account));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.accountArrow).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.logout).getVisibility());
        // Logged out, about still opens directly while change password routes to login.
        assertEquals(SingleAboutActivity.class.getName(), click(screen, R.id.about).getComponent().getClassName());
        assertEquals("com.t20000.lvji.ui.user.LoginByPwdActivity",
                click(screen, R.id.changePwd).getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesCachesAfterConfirm() throws Exception {
        open();
        File cached = new File(screen.getCacheDir(), "page.html");
        File browsed = new File(new File(screen.getFilesDir(), "appCache"), "scenic.json");
        // The && chain fails the assertion if any file or directory cannot be created, so the
        // later deletions are checked on files that surely existed.
        assertTrue(cached.createNewFile() && browsed.getParentFile().mkdirs() && browsed.createNewFile());

        click(screen, R.id.clearCache);
        // The click only asks; nothing is deleted before the dialog is confirmed.
        assertTrue(cached.exists());
        confirm();
        TestSupport.await(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing is asynchronous; the progress toast is checked with showedToast because the
        // final toast has replaced it as the latest.
        assertTrue(ShadowToast.showedToast("正在清除缓存…"));
        assertFalse(cached.exists());
        assertFalse(browsed.exists());
    }

    @Test
    public void logoutAfterConfirmEndsSession() {
        loginUser();
        open();
        click(screen, R.id.logout);
        // The session survives the click alone and ends only on confirm, after which the screen
        // finishes.
        assertTrue(AuthHelper.getInstance().isLogin());
        confirm();
        assertFalse(AuthHelper.getInstance().isLogin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePwdChecksCurrentPasswordOrSendsCode() throws Exception {
        loginUser();
        open();
        // Waits for the password label to load before clicking, so the click sees the loaded state
        // and opens the verify dialog.
        TestSupport.await(() -> "修改".equals(text(screen, R.id.isSetPwd)));
        click(screen, R.id.changePwd);
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.verifyPwdInput)).setText("wrong");
        // A wrong password leaves the dialog open with an error toast; the right one closes it and
        // starts the change screen.
        verify.findViewById(R.id.verifyPwdConfirm).performClick();
        TestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.verifyPwdInput)).setText("secret");
        verify.findViewById(R.id.verifyPwdConfirm).performClick();
        TestSupport.await(() -> !verify.isShowing());
        assertEquals("com.t20000.lvji.ui.user.ChangePwdActivity",
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Changed after open, yet the next click takes the new route, so the property is read on
        // each click; this route passes the phone number to the auth code screen.
        AppContext.setProperty("User.isSetPwd", "2");
        Intent findPwd = click(screen, R.id.changePwd);
        assertEquals("com.t20000.lvji.ui.user.FindPwdAuthCodeActivity", findPwd.getComponent().getClassName());
        assertEquals("13800000003", findPwd.getStringExtra("phone"));
    }

    @Test
    public void changePwdWithoutPhoneOffersBindingIt() {
        TestSupport.login(server.users, server.users.add("", "secret"));
        open();
        // With an empty phone the click starts no activity, giving a null intent, and shows a
        // dialog offering to bind a phone instead.
        assertNull(click(screen, R.id.changePwd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("账号未绑定手机", ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString());
        confirm();
        assertEquals("com.t20000.lvji.ui.user.BindPhoneActivity",
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
