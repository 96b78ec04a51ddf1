/*
 * Tests the group login screen against the test server, first by password and then by auth code.
 * The screen opens on the auth-code panel, and the password panel is reached by switching. A
 * failed attempt shows a toast and leaves AuthHelper logged out. A good login finishes the
 * activity. An unknown phone is signed up and sent on to FinishUserInfoActivity.
 */
package com.t20000.lvji.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.util.AuthHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The group login screen with its two ways, by password and by auth code. */
@RunWith(RobolectricTestRunner.class)
public class GroupLoginTest extends ScreenTestBase {
    /**
     * Opened fresh before each test; ScreenTestBase destroys it afterwards.
     */
    private GroupLoginActivity activity;

    @Before
    public void openScreen() {
        activity = open(GroupLoginActivity.class);
    }

    private View panel(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void loginByPassword() throws Exception {
        Users.User user = server.users.add("13900000001", "secret");
        user.nickname = "团友";
        // The screen starts with a fixed title and the auth-code panel showing.
        assertEquals("北京欢迎你", activity.topBar.getTitle_tv().getText().toString());
        assertEquals(View.VISIBLE, panel(R.id.auth_layout).getVisibility());
        // Tapping pwdLogin swaps the panels: the password panel becomes VISIBLE and the auth-code
        // panel GONE.
        click(activity.findViewById(R.id.pwdLogin));
        View pwdPanel = panel(R.id.pwd_layout);
        assertEquals(View.VISIBLE, pwdPanel.getVisibility());
        assertEquals(View.GONE, panel(R.id.auth_layout).getVisibility());

        type(pwdPanel, R.id.phone, "13900000001");
        type(pwdPanel, R.id.pwd, "wrong");
        click(pwdPanel.findViewById(R.id.submit));
        // The server's rejection comes back asynchronously as a toast, hence the wait.
        TestSupport.await(() -> "密码有误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AuthHelper.getInstance().isLogin());

        type(pwdPanel, R.id.pwd, "secret");
        click(pwdPanel.findViewById(R.id.submit));
        // Success finishes the activity and copies the server's nickname into the app properties.
        TestSupport.await(activity::isFinishing);
        assertEquals(user.id, AuthHelper.getInstance().getUserId());
        assertEquals("团友", AppContext.getProperty("User.nickname", ""));
    }

    @Test
    public void loginByAuthCodeSignsUpANewPhone() throws Exception {
        View authPanel = panel(R.id.auth_layout);
        click(authPanel.findViewById(R.id.getAuthCode));
        // Read without waiting, so the missing-phone check happens on the click itself.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(authPanel, R.id.phone, "13900000002");
        click(authPanel.findViewById(R.id.getAuthCode));
        TestSupport.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the code it sent so the test can read it back.
        String code = server.logins.sentCode("13900000002");

        // Picks whichever of two fixed codes differs from the sent one, so this first submit is
        // always wrong.
        type(authPanel, R.id.authCode, code.equals("000000") ? "111111" : "000000");
        click(authPanel.findViewById(R.id.submit));
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AuthHelper.getInstance().isLogin());

        type(authPanel, R.id.authCode, code);
        click(authPanel.findViewById(R.id.submit));
        TestSupport.await(activity::isFinishing);
        // The id is looked up by phone, showing that the auth-code login created the account.
        assertEquals(server.users.byPhone("13900000002").id, AuthHelper.getInstance().getUserId());
        assertEquals(FinishUserInfoActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
