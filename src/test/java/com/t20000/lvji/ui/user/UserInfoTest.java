/*
 * Tests the profile screen, which loads its fields from the test server, opens an editor for each
 * row, and saves a chosen city through the server. edit taps a row, checks the editor class and
 * request code started for a result, and returns that request. saved writes the new value as an
 * AppContext property, then delivers RESULT_OK with an empty intent. The screen must therefore
 * read the property when it handles the result. The city editor instead returns its choice as
 * extras.
 */
package com.t20000.lvji.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.ui.StandInCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The profile: shown from the server, each field's editor, the city saved through the server. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends StandInCase {

    /** Taps the row, checks the editor it opens, and answers as the editor does once it has saved. */
    private static ShadowActivity.IntentForResult edit(Activity activity, int row, String editor, int requestCode) {
        click(activity, row);
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.t20000.lvji.ui.user." + editor, request.intent.getComponent().getClassName());
        // Each editor has its own request code: sex 1000, name 1001, age 1003, city 1004, sign
        // 1005.
        assertEquals(requestCode, request.requestCode);
        return request;
    }

    private static void saved(Activity activity, int row, String editor, int code, String key, String value) {
        ShadowActivity.IntentForResult request = edit(activity, row, editor, code);
        // Set before the result arrives, because the result intent is empty and the screen can
        // only take the value from the property.
        AppContext.setProperty(key, value);
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void showsProfileFromServerAndEachEditorsResult() throws Exception {
        Users.User user = login("13800000031", "小驴");
        // Set after login but before the screen opens, so they must come from the server's
        // profile.
        user.sex = "1";
        user.age = "28";
        final UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile loads asynchronously, so the test waits for the age before reading the other
        // fields.
        TestSupport.await(() -> "28".equals(text(activity, R.id.age)));
        assertEquals("小驴", text(activity, R.id.name));
        assertEquals("男", text(activity, R.id.sex));
        assertEquals("未设置", text(activity, R.id.account));

        saved(activity, R.id.name_ll, "ModifyNameActivity", 1001, "User.nickname", "大驴");
        assertEquals("大驴", text(activity, R.id.name));
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        // Sex 1 showed the first label and 0 shows the second.
        saved(activity, R.id.sex_ll, "ChooseSexActivity", 1000, "User.sex", "0");
        assertEquals("女", text(activity, R.id.sex));
        saved(activity, R.id.age_ll, "ChooseAgeActivity", 1003, "User.age", "30");
        assertEquals("30", text(activity, R.id.age));
        saved(activity, R.id.sign_ll, "ModifySignActivity", 1005, "User.sign", "一路向西");
        assertEquals("一路向西", text(activity, R.id.sign));
        assertEquals("个性签名修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenCityIsSavedThroughServerAndShownAgain() throws Exception {
        Users.User user = login("13800000032", "小驴");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ShadowActivity.IntentForResult request = edit(activity, R.id.address_ll, "ChooseCityOneActivity", 1004);
        // Unlike the other editors, the city result carries ids and names as extras.
        Intent city = new Intent().putExtra("cityId", "330100").putExtra("cityName", "杭州")
                .putExtra("provinceId", "330000").putExtra("provinceName", "浙江");
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, city);
        // The text updates at once from the extras, before the server confirms the save with a
        // toast.
        assertEquals("浙江 杭州", text(activity, R.id.city));
        TestSupport.await(() -> "城市修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("330100", user.cityId);
        assertEquals("杭州", user.cityName);

        // A new screen reloads the profile from the server, showing that the city was stored
        // there.
        final UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestSupport.await(() -> "浙江 杭州".equals(text(again, R.id.city)));
    }
}
