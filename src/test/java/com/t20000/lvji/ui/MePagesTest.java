package com.t20000.lvji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.event.LogoutEvent;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.ui.area.AreaMeActivity;
import com.t20000.lvji.ui.group.GroupMeActivity;
import com.t20000.lvji.ui.single.SingleMeActivity;
import com.t20000.lvji.util.AuthHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The single-scenic, group and area Me pages, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MePagesTest extends StandInCase {

    @Test
    public void singleMeLoggedOutSendsEveryEntryToLogin() {
        SingleMeActivity activity = Robolectric.buildActivity(SingleMeActivity.class).setup().get();

        assertEquals("登录/注册", text(activity, R.id.userName));
        assertFalse(shown(activity, R.id.finishUserInfoTipLayout));
        assertFalse(shown(activity, R.id.vipRedSymbol) || shown(activity, R.id.vipDarkSymbol));
        assertStarted(".ui.user.LoginByPwdActivity", tap(activity, R.id.showUserInfo));
        assertStarted(".ui.user.LoginByPwdActivity", tap(activity, R.id.orderNeedPay));
    }

    @Test
    public void singleMeLoggedInShowsProfileAndVipFromServer() throws Exception {
        Users.User user = login("13800000021", "小驴");
        server.users.setVipForTest(user, 12);
        final SingleMeActivity activity = Robolectric.buildActivity(SingleMeActivity.class).setup().get();
        TestSupport.await(() -> shown(activity, R.id.vipRedSymbol));

        assertEquals("小驴", text(activity, R.id.userName));
        assertEquals("会员还有12天到期", text(activity, R.id.vipTip));
        assertEquals("完善个人资料(1/7)", text(activity, R.id.finishUserInfoTip));
        assertStarted(".ui.user.UserInfoActivity", tap(activity, R.id.finishUserInfoTipLayout));
        Intent order = tap(activity, R.id.orderNeedAuth);
        assertStarted(".ui.user.MyOrderActivity", order);
        assertEquals(2, order.getIntExtra("index", -1));

        LogoutEvent.send();
        assertEquals("登录/注册", text(activity, R.id.userName));
    }

    @Test
    public void groupMeShowsProfileShareAndClosesOnLogout() throws Exception {
        Users.User user = login("13800000022", "");
        user.sign = "一路向西";
        final GroupMeActivity activity = Robolectric.buildActivity(GroupMeActivity.class).setup().get();
        TestSupport.await(() -> "一路向西".equals(text(activity, R.id.sign)));

        assertEquals("13800000022", text(activity, R.id.name));
        assertEquals("已完成29%", text(activity, R.id.finishUserInfoTip));
        assertStarted(".ui.user.UserInfoActivity", tap(activity, R.id.avatar));

        LogoutEvent.send();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void areaMeShowsAccountAndLogsOutAfterConfirming() throws Exception {
        AreaMeActivity activity = Robolectric.buildActivity(AreaMeActivity.class).setup().get();
        assertEquals("登录/注册", text(activity, R.id.userName));
        assertFalse(shown(activity, R.id.logout));
        assertStarted(".ui.user.LoginByPwdActivity", tap(activity, R.id.changePwd));

        login("13800000023", "小驴");
        final AreaMeActivity loggedIn = Robolectric.buildActivity(AreaMeActivity.class).setup().get();
        TestSupport.await(() -> "已设置".equals(text(loggedIn, R.id.isSetPwd)));
        assertEquals("13800000023", text(loggedIn, R.id.phone));
        assertEquals("完善个人资料(1/7)", text(loggedIn, R.id.finishUserInfoTip));

        click(loggedIn, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        assertFalse(AuthHelper.getInstance().isLogin());
        assertEquals("登录/注册", text(loggedIn, R.id.userName));
        assertFalse(shown(loggedIn, R.id.logout));
    }
}
