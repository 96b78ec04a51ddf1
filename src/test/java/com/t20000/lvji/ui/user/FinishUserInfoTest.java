/*
 * Fills the profile form of a user registered without a password and checks, after submit, that
 * the server's user record and the local AppContext properties hold the entered values. Opening,
 * clicking and typing come from ScreenTestBase. An empty submit is refused with a toast; then
 * name, sex, age from a list dialog, city from a chooser's result and a password are entered
 * before the second submit.
 */
package com.t20000.lvji.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinishUserInfoTest extends ScreenTestBase {

    @Test
    public void finishingTheProfileSavesItThroughTheServer() throws Exception {
        Users.User user = server.users.add("13700000001", "");
        user.pwdMd5 = null; // signed up by auth code
        TestSupport.login(server.users, user);
        FinishUserInfoActivity activity = open(FinishUserInfoActivity.class);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        View screen = activity.getWindow().getDecorView();

        click(screen.findViewById(R.id.submit));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.name, "小驴");
        click(screen.findViewById(R.id.chooseSex));
        click(screen.findViewById(R.id.chooseAge));
        // List item 15 ends up as age 25 on the server record, as asserted below.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(15);
        click(screen.findViewById(R.id.chooseCity));
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.t20000.lvji.ui.common.ChooseCityActivity", chooser.getComponent().getClassName());
        // Feeds a result back as if the city chooser had returned it, supplying both id and name.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("cityId", "330100").putExtra("cityName", "杭州"));
        type(screen, R.id.pwd, "newpass");
        click(screen.findViewById(R.id.submit));
        // Submitting is asynchronous; the activity finishing marks that the save completed.
        TestSupport.await(activity::isFinishing);

        assertEquals("小驴", user.nickname);
        assertEquals("1", user.sex);
        assertEquals("25", user.age);
        assertEquals("330100", user.cityId);
        assertEquals("杭州", user.cityName);
        // The new password is stored as its MD5, compared through the server's md5 helper.
        assertEquals(StandInServer.md5("newpass"), user.pwdMd5);
        assertEquals("小驴", AppContext.getProperty("User.nickname", ""));
        assertEquals("杭州", AppContext.getProperty("User.cityName", ""));
    }
}
