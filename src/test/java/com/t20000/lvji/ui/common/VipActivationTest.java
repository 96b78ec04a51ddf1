/*
 * Tests the VIP activation screens: the confirm screen opened with an auth code and its info, the
 * pre-pay screen with its auth-code panel, and the success screen that closes the others or jumps
 * to the main screen. It relies on server, text(), click() and started() inherited from
 * UserScreenTestBase. The server refuses the code used in both activation paths, and after each
 * refusal VipConfig still reports that the user is not a VIP.
 */
package com.t20000.lvji.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.PreOrderDetail;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.VipAuthCodeInfo;
import com.t20000.lvji.config.user.VipConfig;
import com.t20000.lvji.event.ChangeMainTabEvent;
import com.t20000.lvji.ui.MainActivity;
import com.t20000.lvji.ui.pay.PrePayInfoActivity;
import com.t20000.lvji.ui.user.UserScreenTestBase;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipActivationTest extends UserScreenTestBase {

    private VipConfirmActivity openConfirm() {
        // The info is built in the test and passed in the intent, so the confirm screen shows this
        // name and end date without asking the server.
        VipAuthCodeInfo info = new VipAuthCodeInfo();
        info.setContent(new VipAuthCodeInfo.Content());
        info.getContent().setName("VIP年卡");
        info.getContent().setEndDate("2026-12-31");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipConfirmActivity.class)
                .putExtra(VipConfirmActivity.BUNDLE_KEY_AUTH_CODE, "LV2026")
                .putExtra(VipConfirmActivity.BUNDLE_KEY_AUTH_CODE_INFO, info);
        return Robolectric.buildActivity(VipConfirmActivity.class, intent).setup().get();
    }

    /** Asks the stand-in for the scenic spot's pre-order detail and opens the pre-pay screen with it. */
    private PrePayInfoActivity openPrePay() throws Exception {
        // Registers the scenic spot under id s9 with a name and price; the price shows with a
        // currency sign and a space.
        server.vip.addScenic("s9", "西湖", "60");
        // Only onApiSuccess fills the slot, so a failed request leaves the wait below polling
        // until TestSupport.await gives up.
        final Result[] reply = new Result[1];
        ApiClient.getApi().getPreOrderDetail(new SimpleApiCallback() {
            @Override
            public void onApiSuccess(Result result, String tag) {
                reply[0] = result;
            }
        }, "s9");
        TestSupport.await(() -> reply[0] != null);
        // The reply is cast to PreOrderDetail and handed on to UIHelper as it came back.
        UIHelper.showPrePayInfo(RuntimeEnvironment.getApplication(), (PreOrderDetail) reply[0], false);
        return started(PrePayInfoActivity.class);
    }

    @Test
    public void confirmingACardShowsItAndTheServersRefusal() throws Exception {
        VipConfirmActivity confirm = openConfirm();
        assertEquals("VIP年卡", text(confirm.getWindow().getDecorView(), R.id.comboName));
        assertEquals("请在2026-12-31前激活", text(confirm.getWindow().getDecorView(), R.id.timeTip));

        // The refused code shows a toast and leaves the screen open.
        click(confirm.findViewById(R.id.activateNow));
        TestSupport.await(() -> "激活码无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(VipConfig.create().isVip());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void prePayPanelCatchesAnEmptyCodeAndShowsTheRefusalOfAnother() throws Exception {
        PrePayInfoActivity prePay = openPrePay();
        View root = prePay.getWindow().getDecorView();
        assertEquals("西湖", text(root, R.id.scenicName));
        assertEquals("¥ 60", text(root, R.id.price));
        // The auth-code panel is found as the parent of its dim view, and it stays hidden until
        // useAuthCode is clicked.
        View panel = (View) prePay.findViewById(R.id.dim).getParent();
        assertEquals(View.GONE, panel.getVisibility());
        click(prePay.findViewById(R.id.useAuthCode));
        assertEquals(View.VISIBLE, panel.getVisibility());

        EditText code = prePay.findViewById(R.id.authCode);
        // A code of only spaces counts as empty: the toast appears at once, with no wait, since no
        // request is sent.
        code.setText("  ");
        click(prePay.findViewById(R.id.authActivate));
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());

        code.setText("LV2026");
        click(prePay.findViewById(R.id.authActivate));
        TestSupport.await(() -> "激活码无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(VipConfig.create().isVip());

        // Clear empties the field, and clicking the dim area hides the panel again.
        click(prePay.findViewById(R.id.clearAuthCode));
        assertEquals("", code.getText().toString());
        click(prePay.findViewById(R.id.dim));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void successScreenClosesTheActivationScreensOrGoesToTheMeTab() throws Exception {
        // Both activation screens are opened first so the success screen's back button can be seen
        // closing them.
        VipConfirmActivity confirm = openConfirm();
        PrePayInfoActivity prePay = openPrePay();
        UIHelper.showVipActivateSuccess(RuntimeEnvironment.getApplication(), "2027-01-31");
        VipActivateSuccessActivity success = started(VipActivateSuccessActivity.class);
        assertTrue(text(success.getWindow().getDecorView(), R.id.tip).endsWith("有效期至2027-01-31"));

        // Back finishes the confirm, pre-pay and success screens together.
        click(success.findViewById(R.id.back));
        assertTrue(confirm.isFinishing());
        assertTrue(prePay.isFinishing());
        assertTrue(success.isFinishing());

        UIHelper.showVipActivateSuccess(RuntimeEnvironment.getApplication(), "2027-01-31");
        success = started(VipActivateSuccessActivity.class);
        click(success.findViewById(R.id.goToMeCenter));
        assertTrue(success.isFinishing());
        // Going to the me tab leaves a sticky ChangeMainTabEvent with tab 5 and starts
        // MainActivity with FLAG_ACTIVITY_CLEAR_TASK set.
        ChangeMainTabEvent tab = EventBusUtil.getStickyEvent(ChangeMainTabEvent.class);
        assertNotNull(tab);
        assertEquals(5, tab.getTab());
        Intent main = Shadows.shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
