/*
 * Tests the Me tab of MainActivity with its own server setup instead of StandInCase, so taps go
 * through TestSupport.click, which reopens ButterKnife's clicks each time. Logged-in cases use
 * TestSupport.login with a session issued by the server. One test replaces that session on the
 * server to see the app notice, log out and ask for a login again. The last test detaches the tab
 * while its requests are in flight and uses Thrown to confirm no subscriber failed. It then
 * attaches the tab again to check that it follows events once more.
 */
package com.t20000.lvji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.config.user.ExperienceVipConfig;
import com.t20000.lvji.event.LogoutEvent;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.util.AuthHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsLoginPromptAndOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Logged out, the tab shows the login prompt and a fixed VIP line, and hides the VIP
        // state, the experience offer and the profile prompt.
        assertEquals("点击登录/注册", text(activity, R.id.userName));
        assertEquals("就是这么任性！", text(activity, R.id.vipTip));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.vipStateSwitcher).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.showExperienceVip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.completeUserInfo).getVisibility());

        TestSupport.click(activity.findViewById(R.id.userName));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.t20000.lvji.ui.user.LoginByPwdActivity", next.getComponent().getClassName());
    }

    @Test
    public void loggedInShowsNameVipAndExperienceOfferFromServer() throws Exception {
        // The nickname and VIP days are set before login, so the login info carries the name and
        // the server's later reply carries the 12 days.
        Users.User user = server.users.add("13800000001", "secret");
        user.nickname = "小驴";
        server.users.setVipForTest(user, 12);
        TestSupport.login(server.users, user);

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewSwitcher vipState = activity.findViewById(R.id.vipStateSwitcher);
        // Child 0 of the switcher and the visible experience button both come from server replies,
        // so the test waits for both before reading.
        TestSupport.await(() -> vipState.getDisplayedChild() == 0
                && activity.findViewById(R.id.showExperienceVip).getVisibility() == View.VISIBLE);

        assertEquals("小驴", text(activity, R.id.userName));
        assertEquals(View.VISIBLE, vipState.getVisibility());
        assertEquals("会员还有12天到期", text(activity, R.id.vipTip));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.experienceVipRedDot).getVisibility());
        assertEquals("完善个人资料(1/7)", text(activity, R.id.completeUserInfo));
    }

    @Test
    public void lapsedSessionLogsOutAndAsksToLogInAgain() throws Exception {
        Users.User user = server.users.add("13800000002", "secret");
        TestSupport.login(server.users, user);
        server.users.openSession(user); // the session the app holds is no longer the user's

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The logout is a reaction to a server reply, hence the wait. The toast and the login
        // screen come from the same reaction.
        TestSupport.await(() -> !AuthHelper.getInstance().isLogin());

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.t20000.lvji.ui.user.LoginByPwdActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The name resets separately from the login state, so it needs its own wait.
        TestSupport.await(() -> "点击登录/注册".equals(text(activity, R.id.userName)));
    }

    /** Collects what subscribers threw: the event bus catches it and posts it as an event. */
    public static class Thrown {
        /**
         * Stays empty as long as no subscriber throws while the collector is registered.
         */
        final List<Throwable> list = new ArrayList<>();

        /**
         * The bus finds this method by its onEvent name and event type, as greenrobot's EventBus 2
         * does. Registering it lets a failure inside the tab show up in the test rather than only
         * in the log.
         */
        public void onEvent(SubscriberExceptionEvent event) {
            list.add(event.throwable);
        }
    }

    @Test
    public void tabWhoseViewIsGoneTakesNoEventsOrLateRepliesAndFollowsThemOnceBack() throws Exception {
        Users.User user = server.users.add("13800000003", "secret");
        user.nickname = "小驴";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab hosted in mainContainer. Detaching and attaching it through the platform
        // fragment manager removes and rebuilds its view.
        Fragment tab = activity.getFragmentManager().findFragmentById(R.id.mainContainer);
        Thrown thrown = new Thrown();
        EventBus.getDefault().register(thrown);
        try {
            TestSupport.login(server.users, user); // the tab asks for the user's info and experience card
            // Detached right after login, so the replies to the tab's requests arrive while it has
            // no view.
            activity.getFragmentManager().beginTransaction().detach(tab).commitNow();
            // The wait ends once the experience card's reply has been handled, so the late reply
            // has been processed before the checks below.
            TestSupport.await(() -> ExperienceVipConfig.create().isShowToReceiveCouponRedDot());
            LogoutEvent.send();
            // Neither the late replies nor the logout event made any subscriber throw.
            assertEquals(Collections.emptyList(), thrown.list);

            // Attached again, the tab shows the logged-in name, and the next logout reaches it.
            activity.getFragmentManager().beginTransaction().attach(tab).commitNow();
            assertEquals("小驴", text(activity, R.id.userName));
            LogoutEvent.send();
            assertEquals("点击登录/注册", text(activity, R.id.userName));
        } finally {
            // Unregistered in finally so a failed assertion doesn't leave the collector on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(thrown);
        }
    }
}
