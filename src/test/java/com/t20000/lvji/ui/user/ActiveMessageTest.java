/*
 * Tests the screen that shows one activation record, opened by intent extras carrying the record
 * id, type 1 and a thumbnail name. Records are added on the server for the base class's user, and
 * their fields are edited on the returned map before the screen opens, so the screen loads the
 * edited values. Tests cover a record with a copyable code, an expired one, one missing fields, a
 * refused id, and a failed load retried after the server is started again.
 */
package com.t20000.lvji.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActiveMessageTest extends UserScreenTestBase {

    private static ActiveMessageActivity open(String authId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveMessageActivity.class)
                .putExtra(ActiveMessageActivity.BUNDLE_KEY_AUTHID, authId)
                .putExtra(ActiveMessageActivity.BUNDLE_KEY_AUTHTYPE, "1")
                .putExtra(ActiveMessageActivity.BUNDLE_KEY_PICTHUMBNAME, "gugong.png");
        return Robolectric.buildActivity(ActiveMessageActivity.class, intent).setup().get();
    }

    /**
     * Delegates to the base class's view-based helper, searching the whole window.
     */
    private static String text(ActiveMessageActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void showsAnActivatedRecordAndCopiesItsCode() throws Exception {
        Map<String, Object> record = server.orders.addActiveForTest(user, "1", "故宫讲解");
        // Edits go into the map the server answers with, so they show up when the screen loads.
        record.put("status", "2");
        record.put("code", "GG2026");
        record.put("price", "40.00");
        record.put("beginUseDate", "2026-01-01");
        record.put("endUseDate", "2026-12-31");
        final ActiveMessageActivity screen = open((String) record.get("id"));
        // The record loads asynchronously; the title is awaited before the other fields are read.
        TestSupport.await(() -> "故宫讲解".equals(text(screen, R.id.title)));

        assertEquals("正常使用", text(screen, R.id.state));
        assertEquals("激活码", text(screen, R.id.authCodeStr));
        assertEquals("GG2026", text(screen, R.id.authCode));
        // Begin and end dates are joined with " - "; a record without them shows a fixed text
        // instead, as the expired case checks.
        assertEquals("2026-01-01 - 2026-12-31", text(screen, R.id.validDate));
        assertEquals("小驴", text(screen, R.id.name));
        assertEquals("13800000077", text(screen, R.id.phone));
        assertEquals("¥ 40.00", text(screen, R.id.price));

        // A long press copies the code to the clipboard and confirms with a toast.
        screen.findViewById(R.id.authCodeLayout).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GG2026", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.activeProblem));
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void anExpiredRecordWithoutCodeShowsHowItWasPaid() throws Exception {
        Map<String, Object> record = server.orders.addActiveForTest(user, "1", "西湖讲解");
        record.put("status", "3");
        record.put("payType", "2");
        final ActiveMessageActivity screen = open((String) record.get("id"));
        TestSupport.await(() -> "西湖讲解".equals(text(screen, R.id.title)));

        // For this status the state label is hidden and the expired marker shown, while the
        // payment type fills the code field.
        assertEquals(View.GONE, screen.findViewById(R.id.state).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activeStateExpired).getVisibility());
        assertEquals("授权码", text(screen, R.id.authCodeStr));
        assertEquals("微信支付", text(screen, R.id.authCode));
        assertEquals("永久", text(screen, R.id.validDate));

        Map<String, Object> bare = server.orders.addActiveForTest(user, "1", "颐和园讲解");
        // Without status and payType the record still loads and the code field stays empty.
        bare.remove("status");
        bare.remove("payType");
        final ActiveMessageActivity bareScreen = open((String) bare.get("id"));
        TestSupport.await(() -> "颐和园讲解".equals(text(bareScreen, R.id.title)));
        assertEquals("", text(bareScreen, R.id.authCode));
    }

    @Test
    public void aRefusalIsToldAndAFailedLoadOffersARetry() throws Exception {
        ActiveMessageActivity refused = open("A404");
        TestSupport.await(() -> "授权信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        refused.findViewById(R.id.authCodeLayout).performLongClick(); // no code to copy
        assertEquals("授权信息不存在", ShadowToast.getTextOfLatestToast());

        // With the server stopped the load fails and the page's second child becomes a retry text.
        server.stop();
        final ActiveMessageActivity screen = open("A1");
        final ViewGroup page = (ViewGroup) screen.findViewById(R.id.topBar).getParent();
        TestSupport.await(() -> page.getChildAt(1) instanceof TextView);
        TextView fail = (TextView) page.getChildAt(1);
        assertEquals("加载失败，点击重试", fail.getText().toString());

        // The restarted server needs the user, its login and a record with the id A1 the screen
        // asked for before retrying.
        server = StandInServer.start();
        user = server.users.add("13800000077", "secret");
        TestSupport.login(server.users, user);
        server.orders.addActiveForTest(user, "1", "黄山讲解").put("id", "A1");
        fail.performClick();
        // while loading, the spinner stands in the content's place
        TestSupport.await(() -> screen.findViewById(R.id.title) != null && "黄山讲解".equals(text(screen, R.id.title)));
        // After a successful retry the content layout is back as the page's second child.
        assertEquals(R.id.contentLayout, page.getChildAt(1).getId());
    }
}
