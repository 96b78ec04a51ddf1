/*
 * Opens the my-rights screen from the main screen's me tab and checks how VIP membership and
 * bought rights are shown. The test gives the user 30 days of VIP and three rights: one that
 * lapsed two days ago, one with nine days left, and a lapsed one of another type. It follows the
 * intent the main screen starts into MyRightsActivity and waits for four rows. It then checks each
 * row's date text and its renew or rebuy button.
 */
package com.t20000.lvji.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.bean.NewWebPayParams;
import com.t20000.lvji.ui.MainActivity;
import com.t20000.lvji.util.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MyRightsTest extends UserScreenTestBase {
    /**
     * Milliseconds in a day; the long literal keeps the arithmetic in long.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Formats in the JVM's default time zone, so the expected text matches only if the screen
     * formats in that zone too.
     */
    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * A row's context is its activity, so the intent the row started is read from that activity.
     */
    private static Intent next(View row) {
        return Shadows.shadowOf((android.app.Activity) row.getContext()).getNextStartedActivity();
    }

    @Test
    public void rightsFromTheMeTabEachWithItsRenewOrRebuyButton() throws Exception {
        // With active VIP the first row is membership, dated from user.vipEndMillis and offering
        // renewal.
        server.users.setVipForTest(user, 30);
        long expired = System.currentTimeMillis() - 2 * DAY;
        server.vip.addRightForTest(user, "3", "s1", "故宫", expired);
        server.vip.addRightForTest(user, "3", "s2", "西湖", System.currentTimeMillis() + 9 * DAY);
        server.vip.addRightForTest(user, "2", "t1", "离线包", expired);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.showMyRights));
        Intent route = Shadows.shadowOf(main).getNextStartedActivity();
        // Building the screen with the captured intent runs it as the me tab launched it.
        MyRightsActivity screen = Robolectric.buildActivity(MyRightsActivity.class, route).setup().get();
        final ListView list = screen.findViewById(R.id.listView);
        TestSupport.await(() -> list.getChildCount() == 4);

        View vip = list.getChildAt(0);
        assertEquals("VIP会员", text(vip, R.id.rightName));
        assertEquals("有效期至：" + date(user.vipEndMillis), text(vip, R.id.validDateDesc));
        assertEquals("立即续费", text(vip, R.id.reNew));
        click(vip.findViewById(R.id.reNew));
        Intent plan = next(vip);
        assertEquals(UIHelper.PACKAGE + ".ui.common.VipPlanActivity", plan.getComponent().getClassName());
        // The me tab's route sends isFromMe true, the opposite of the shop's route.
        assertEquals(true, plan.getBooleanExtra("isFromMe", false));

        View lapsed = list.getChildAt(1);
        // A lapsed type 3 right shows its expiry date and a rebuy button that opens the web pay
        // page for its scenic.
        assertEquals("已于" + date(expired) + "到期", text(lapsed, R.id.validDateDesc));
        assertEquals("再买一次", text(lapsed, R.id.reNew));
        click(lapsed.findViewById(R.id.reNew));
        Intent pay = next(lapsed);
        assertEquals(UIHelper.PACKAGE + ".ui.pay.WebPayActivity", pay.getComponent().getClassName());
        NewWebPayParams params = JSON.parseObject(pay.getStringExtra("data"), NewWebPayParams.class);
        assertEquals("s1", params.getScenicId());
        assertEquals(user.id, params.getUserId());
        // The pay parameters also carry the logged-in user's phone.
        assertEquals("13800000077", params.getPhone());
        assertEquals("小驴", params.getUserName());
        // Tapping the row itself opens scenic s1.
        lapsed.performClick();
        assertEquals("s1", next(lapsed).getStringExtra("scenicId"));

        // The unexpired type 3 right and the lapsed type 2 right both hide the button with
        // INVISIBLE.
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.reNew).getVisibility());
        assertEquals("离线包", text(list.getChildAt(3), R.id.rightName));
        assertEquals(View.INVISIBLE, list.getChildAt(3).findViewById(R.id.reNew).getVisibility());
    }
}
