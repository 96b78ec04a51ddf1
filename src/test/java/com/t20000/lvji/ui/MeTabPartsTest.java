/*
 * Covers the Me tab inside MainActivity using StandInCase's helpers. It checks what stays hidden
 * and where entries lead while logged out, and what the server's orders and sign-in state show
 * once logged in. It also checks that the drawer of common functions keeps its open state beyond
 * one activity. Logged-in checks wait on the server-filled views first, since those come from
 * requests made after the screen is set up.
 */
package com.t20000.lvji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's parts: profile prompt, sign-in tip, order red dots and the drawer of functions. */
@RunWith(RobolectricTestRunner.class)
public class MeTabPartsTest extends StandInCase {

    @Test
    public void loggedOutHidesUserPartsAndEntriesAskForLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Logged out, the sign-in tip, the profile prompt and the order dots all stay hidden.
        assertFalse(shown(activity, R.id.rootLayout));
        assertFalse(shown(activity, R.id.completeInfo));
        assertFalse(shown(activity, R.id.needPayRedDot));
        assertStarted(".ui.user.LoginByPwdActivity", tap(activity, R.id.myGoldenPeasLayout));
        assertStarted(".ui.user.LoginByPwdActivity", tap(activity, R.id.orderNeedPay));
    }

    @Test
    public void loggedInShowsSignInTipOrderDotsAndProfilePromptFromServer() throws Exception {
        Users.User user = login("13800000011", "小驴");
        // Four orders under three values of the second argument; the dots below are expected to
        // read 2 and 1 from them.
        server.orders.addOrderForTest(user, "1", "501", "西湖");
        server.orders.addOrderForTest(user, "1", "502", "灵隐寺");
        server.orders.addOrderForTest(user, "2", "503", "雷峰塔");
        server.orders.addOrderForTest(user, "3", "504", "千岛湖");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on both views, since each is filled from server data.
        TestSupport.await(() -> shown(activity, R.id.needPayRedDot) && shown(activity, R.id.rootLayout));

        assertEquals("2", text(activity, R.id.needPayRedDot));
        assertEquals("1", text(activity, R.id.needActiveRedDot));
        assertEquals("今日您还没有签到，今日签到 +5 金豆噢！", text(activity, R.id.signInInfoTip));
        assertEquals("完善个人资料(1/7)", text(activity, R.id.completeInfo));

        assertStarted(".ui.user.peas.EarnGoldenPeaActivity", tap(activity, R.id.rootLayout));
        assertStarted(".ui.user.MyOrderActivity", tap(activity, R.id.orderNeedAuth));
        assertStarted(".ui.prediction.PredictionDetailActivity", tap(activity, R.id.myPredictionLayout));

        // Logs out through afterLogout rather than LogoutEvent. Both parts hide without the looper
        // being run.
        AppContext.getInstance().afterLogout();
        assertFalse(shown(activity, R.id.needPayRedDot));
        assertFalse(shown(activity, R.id.rootLayout));
    }

    @Test
    public void drawerKeepsItsState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(shown(activity, R.id.commonFunctions));

        // The drawer starts closed; one tap opens it and changes its label.
        click(activity, R.id.showCommonFunction);
        assertTrue(shown(activity, R.id.commonFunctions));
        assertEquals("收起", text(activity, R.id.commonFunctionsState));
        // A second MainActivity opens with the drawer already shown, so the state outlives the
        // activity that changed it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(again, R.id.commonFunctions));
    }
}
