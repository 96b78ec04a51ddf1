/*
 * Covers the password login screen and the auth-code login screen, each with third-party sign-in,
 * against the test server. submit opens a fresh LoginByPwdActivity, types phone and password and
 * presses submit. Each test then waits either for the activity to finish, which marks a successful
 * login, or for a toast or dialog that marks a refusal. Later checks read AuthHelper's user id and
 * the profile and notice values saved as AppContext properties. startedClass tells which screen a
 * login went on to.
 */
package com.t20000.lvji.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.util.AuthHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The password and auth-code login screens, and the third-party sign-in on both. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTestBase {

    /**
     * Returns as soon as submit is pressed; the server's answer arrives later, so callers wait on
     * the returned activity.
     */
    private LoginByPwdActivity submit(String phone, String pwd) {
        LoginByPwdActivity activity = open(LoginByPwdActivity.class);
        View screen = activity.getWindow().getDecorView();
        type(screen, R.id.phone, phone);
        type(screen, R.id.pwd, pwd);
        click(activity.findViewById(R.id.submit));
        return activity;
    }

    /**
     * Consumes the next started intent; if nothing was started it gets null and throws, so call it
     * only where a start is expected.
     */
    private static String startedClass(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void passwordLoginLogsInAndStoresPushSettings() throws Exception {
        Users.User user = server.users.add("13800000011", "secret");
        user.nickname = "小驴";
        // Travel notices are turned off on the server for this user. Login must turn that into
        // accept_dynamic_notice false, while accept_message_notice, not changed here, comes out
        // true.
        server.logins.notices(user).put("isReceiveTravelNotice", "0");

        // The phone is typed with spaces yet must still match the stored number, so the spaces
        // have to be ignored on the way.
        LoginByPwdActivity activity = submit("138 0000 0011", "secret");
        TestSupport.await(activity::isFinishing);

        assertEquals(user.id, AuthHelper.getInstance().getUserId());
        assertEquals("小驴", AppContext.getProperty("User.nickname", ""));
        assertEquals("false", AppContext.getProperty("accept_dynamic_notice", ""));
        assertEquals("true", AppContext.getProperty("accept_message_notice", ""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A user with a nickname gets no follow-up screen after the login finishes.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unfinishedProfileOpensFinishUserInfo() throws Exception {
        // Added without a nickname, unlike the first test's user; this login must then open
        // FinishUserInfoActivity.
        server.users.add("13800000012", "secret");

        LoginByPwdActivity activity = submit("13800000012", "secret");
        TestSupport.await(activity::isFinishing);

        assertTrue(AuthHelper.getInstance().isLogin());
        assertEquals(FinishUserInfoActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void wrongPasswordOffersRetryOrFindPassword() throws Exception {
        server.users.add("13800000013", "secret");

        LoginByPwdActivity activity = submit("13800000013", "wrong");
        // A wrong password brings a dialog, not a toast; waiting until it is showing avoids
        // reading it before the server answers.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("密码有误，请重新输入", ((TextView) dialog.findViewById(R.id.dialogSecondMessage)).getText().toString());
        dialog.findViewById(R.id.dialogConfirm).performClick(); // 重新输入
        // Confirming the dialog clears the password field and keeps the user logged out.
        assertEquals("", ((EditText) activity.findViewById(R.id.pwd)).getText().toString());
        assertFalse(AuthHelper.getInstance().isLogin());

        type(activity.getWindow().getDecorView(), R.id.pwd, "wrong again");
        click(activity.findViewById(R.id.submit));
        // A second failure builds a new dialog, so the wait compares identity with the first one;
        // that dialog's cancel button leads to FindPwdActivity.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancel).performClick(); // 找回密码
        assertEquals("com.t20000.lvji.ui.user.FindPwdActivity", startedClass(activity));
    }

    @Test
    public void blacklistedAccountIsRefused() throws Exception {
        Users.User user = server.users.add("13800000014", "secret");
        // An account with able set to 0 is refused with a toast, stays logged out, and the screen
        // stays open.
        user.able = "0";

        LoginByPwdActivity activity = submit("13800000014", "secret");
        TestSupport.await(() -> "该账号已被禁止登录".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(AuthHelper.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPhoneOrPasswordGivesItsTip() {
        LoginByPwdActivity activity = submit("", "secret");
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        // Both tips are read straight after the click without waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(activity.getWindow().getDecorView(), R.id.phone, "13800000015");
        type(activity.getWindow().getDecorView(), R.id.pwd, "");
        click(activity.findViewById(R.id.submit));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdPartySignInOnPasswordScreenLogsIn() throws Exception {
        // No fields are typed; the sign-in saves a nickname and the third-party login type as
        // properties.
        LoginByPwdWithThirdActivity activity = open(LoginByPwdWithThirdActivity.class);
        click(activity.findViewById(R.id.wechat));
        TestSupport.await(activity::isFinishing);

        assertTrue(AuthHelper.getInstance().isLogin());
        assertEquals("微信用户", AppContext.getProperty("User.nickname", ""));
        assertEquals("wechat", AppContext.getProperty("User.thirdLoginType", ""));
    }

    @Test
    public void thirdPartySignInOnAuthCodeScreenLogsInTheSameAccountAgain() throws Exception {
        LoginByAuthCodeWithThirdActivity first = open(LoginByAuthCodeWithThirdActivity.class);
        click(first.findViewById(R.id.qq));
        TestSupport.await(first::isFinishing);
        String userId = AuthHelper.getInstance().getUserId();
        assertEquals("QQ用户", AppContext.getProperty("User.nickname", ""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // Logging out between the two sign-ins shows that a repeat sign-in with the same provider
        // maps back to the same user id and does not create a new account.
        AppContext.getInstance().afterLogout();
        LoginByAuthCodeWithThirdActivity again = open(LoginByAuthCodeWithThirdActivity.class);
        click(again.findViewById(R.id.qq));
        TestSupport.await(again::isFinishing);
        assertEquals(userId, AuthHelper.getInstance().getUserId());
    }

    @Test
    public void authCodeLoginSendsTheCodeAndLogsIn() throws Exception {
        Users.User user = server.users.add("13800000016", "secret");
        user.nickname = "小驴";
        LoginByAuthCodeWithThirdActivity activity = open(LoginByAuthCodeWithThirdActivity.class);
        View screen = activity.getWindow().getDecorView();
        click(activity.findViewById(R.id.getAuthCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.phone, "13800000016");
        click(activity.findViewById(R.id.getAuthCode));
        TestSupport.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.submit));
        // An empty code is refused with a tip before any login is attempted.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The code is read from the server's record of what it sent.
        type(screen, R.id.authCode, server.logins.sentCode("13800000016"));
        click(activity.findViewById(R.id.submit));
        TestSupport.await(activity::isFinishing);
        assertEquals(user.id, AuthHelper.getInstance().getUserId());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
