/*
 * Drives the three about activities under Robolectric against a local server started for each
 * test, asserting on shown texts, the intents their clicks start, and the dialog or toast an
 * update check ends in. Each test opens one screen through open, which keeps its controller so
 * tearDown can destroy it before the server stops. The static click and text helpers are imported
 * by the other setting tests. Update checks finish asynchronously, so tests poll with
 * TestSupport.await until a dialog or toast appears before asserting.
 */
package com.t20000.lvji.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.ui.group.GroupAboutActivity;
import com.t20000.lvji.ui.single.SingleAboutActivity;
import com.t20000.lvji.ui.user.AboutActivity;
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

import java.util.Calendar;

/** The three about screens: version, links, update check and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {
    private StandInServer server;
    /**
     * Assigned only by open; tearDown calls destroy on it, so every test must open a screen first
     * or tearDown fails on null.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Re-initialised per test; the feedback test expects to start logged out.
        AuthHelper.getInstance().init();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private Activity open(Class<? extends Activity> screen) {
        // setup() drives the activity through create, start and resume, so views and click
        // listeners exist before any helper touches them.
        controller = Robolectric.buildActivity(screen).setup();
        return controller.get();
    }

    /**
     * Clicks the view and answers the intent it started. ButterKnife drops a click until the
     * main looper has run after the one before; a test's looper ends unrun, so the flag is reset.
     */
    static Intent click(Activity activity, int id) {
        TestSupport.allowClicks();
        activity.findViewById(id).performClick();
        // Returns the oldest unread started intent, or null when the click started none, which the
        // settings test relies on when a click only shows a dialog.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the text at call time, so callers poll with await when the text is filled
     * asynchronously.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionAndYearAndOpensAgreementsAndIntro() {
        Activity about = open(AboutActivity.class);
        assertEquals("版本号 1.0.0", text(about, R.id.versionName));
        // The expected year is read at run time rather than fixed, so the assertion keeps matching
        // in later years.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals("Copyright © " + year + " All Rights Reserved", text(about, R.id.copyright));

        // Agreement and intro links are ACTION_VIEW intents to fixed URLs, not addresses of the
        // local server.
        Intent protocol = click(about, R.id.protocol);
        assertEquals(Intent.ACTION_VIEW, protocol.getAction());
        assertEquals("https://app.tourguide.example/sysConf/service_term", protocol.getDataString());
        assertEquals("https://app.tourguide.example/sysConf/privacy_policy", click(about, R.id.secret_agreement).getDataString());
        assertEquals("https://app.tourguide.example/sysConf/fun_intro", click(about, R.id.showAppIntro).getDataString());
    }

    @Test
    public void checkUpdateOffersNewerVersionForDownload() throws Exception {
        server.settings.release(2, "1.1.0", "修复已知问题", 1);
        Activity about = open(SingleAboutActivity.class);
        click(about, R.id.checkUpdate);
        // The check answers asynchronously; polling for the dialog keeps the assertions from
        // running before the response.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0", ((TextView) tip.findViewById(R.id.dialogMessage)).getText().toString());
        // A visible cancel button means the update is optional here, unlike the group test below.
        assertTrue(tip.findViewById(R.id.dialogCancel).isShown());
        tip.findViewById(R.id.dialogConfirm).performClick();
        Intent download = Shadows.shadowOf(about).getNextStartedActivity();
        // The download URL is built from the local server address and the released version, here
        // 1.1.0 giving /download/app-1.1.0.apk.
        assertEquals(server.url() + "/download/app-1.1.0.apk", download.getDataString());
    }

    @Test
    public void checkUpdateWithSameVersionSaysLatest() throws Exception {
        // Nothing is released in this test, so the check must end in a toast and never open a
        // dialog.
        Activity about = open(AboutActivity.class);
        click(about, R.id.checkUpdate);
        TestSupport.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void groupAboutForcesUpdateBelowOldestAllowedAndLinksFullApp() throws Exception {
        server.settings.release(3, "2.0.0", "", 2);
        Activity about = open(GroupAboutActivity.class);
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.t20000.lvji",
                click(about, R.id.downloadLvjiApp).getDataString());

        click(about, R.id.checkUpdate);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        // A forced update shows no cancel button and the dialog is not cancelable, so back cannot
        // dismiss it.
        assertFalse(tip.findViewById(R.id.dialogCancel).isShown());
        assertFalse(Shadows.shadowOf(tip).isCancelable());
    }

    @Test
    public void feedbackOpensOnlyWhenLoggedIn() {
        // Logged out, the feedback click routes to the password login screen.
        Activity about = open(SingleAboutActivity.class);
        assertEquals("com.t20000.lvji.ui.user.LoginByPwdActivity",
                click(about, R.id.reportAdvice).getComponent().getClassName());

        // After login the same view opens feedback, so login state is checked on each click, not
        // once at creation.
        TestSupport.login(server.users, server.users.add("13800000010", "secret"));
        assertEquals("com.t20000.lvji.ui.user.FeedbackActivity",
                click(about, R.id.reportAdvice).getComponent().getClassName());
    }
}
