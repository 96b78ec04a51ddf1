/*
 * Checks the my-orders screen against orders seeded on the test server: how each status is drawn,
 * where each button leads, filtering by tab, and the delete and refund flows that change server
 * records. open routes through UIHelper.showMyOrder with a tab index, keeps the started
 * MyOrderActivity in screen, and waits until the list has the expected number of rows. next and
 * pay then read the intents that screen starts. Server orders are plain maps, so tests check
 * status and reason changes on them directly.
 */
package com.t20000.lvji.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.bean.MyOrderList;
import com.t20000.lvji.bean.NewWebPayParams;
import com.t20000.lvji.util.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The taller screen lets every row be laid out at once, which the row-count wait relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyOrdersTest extends UserScreenTestBase {
    /**
     * Set by open; next reads intents from the screen opened last.
     */
    private MyOrderActivity screen;

    /** One order in each status, unpaid first, as the stand-in stores them. */
    private void addOneOrderOfEachStatus() {
        String[] titles = {"待付景区", "故宫", "西湖", "黄山", "泰山", "华山"};
        // Statuses 1 to 6 are stored in insertion order, so orders.get(k) holds status k + 1 and
        // the titles line up as titles[status - 1]; each order totals 60.00.
        for (int status = 1; status <= 6; status++) {
            server.orders.addOrderForTest(user, String.valueOf(status), "s" + status, titles[status - 1])
                    .put("totalPrice", "60.00");
        }
        // Index 2 is the status 3 order, which should then show a pea price instead of money.
        server.orders.orders.get(2).put("beanCount", "300");
    }

    private ListView open(int tab, final int rows) throws Exception {
        UIHelper.showMyOrder(RuntimeEnvironment.getApplication(), tab);
        screen = started(MyOrderActivity.class);
        final ListView list = screen.findViewById(R.id.listView);
        TestSupport.await(() -> list.getChildCount() == rows);
        return list;
    }

    private Intent next() {
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    /** Presses the button and answers the web pay page's parameters it opened. */
    private NewWebPayParams pay(View button) {
        click(button);
        Intent pay = next();
        assertEquals(UIHelper.PACKAGE + ".ui.pay.WebPayActivity", pay.getComponent().getClassName());
        // The pay page gets its parameters as one JSON string extra, parsed back here into
        // NewWebPayParams.
        return JSON.parseObject(pay.getStringExtra("data"), NewWebPayParams.class);
    }

    @Test
    public void eachStatusShowsWithItsTemplateAndRoutes() throws Exception {
        addOneOrderOfEachStatus();
        // Tab 0 lays out five rows for six orders: the status 1 order is left out, so the first
        // row is the status 2 order.
        ListView list = open(0, 5);
        assertEquals("全部订单", text(screen.findViewById(R.id.topBar), R.id.topBarTitleTv));

        View needActive = list.getChildAt(0);
        assertEquals("故宫", text(needActive, R.id.orderTitle));
        assertEquals("故宫智能导游服务", text(needActive, R.id.description));
        assertEquals("x1", text(needActive, R.id.count));
        assertEquals("60.00", text(needActive, R.id.totalPrice));
        assertEquals(View.VISIBLE, needActive.findViewById(R.id.priceSymbol).getVisibility());
        // authNow and a tap on the row both open screens for scenic s2; the row tap passes the
        // whole order as a serializable extra.
        click(needActive.findViewById(R.id.authNow));
        assertEquals("s2", next().getStringExtra("scenicId"));
        needActive.performClick();
        Intent detail = next();
        assertEquals(UIHelper.PACKAGE + ".ui.user.OrderDetailActivity", detail.getComponent().getClassName());
        assertEquals("s2", ((MyOrderList.MyOrder) detail.getSerializableExtra("order")).getScenicId());

        View finished = list.getChildAt(1);
        // With beanCount set, the total is shown in peas and the currency symbol is GONE.
        assertEquals("300金豆", text(finished, R.id.totalPrice));
        assertEquals(View.GONE, finished.findViewById(R.id.priceSymbol).getVisibility());
        click(finished.findViewById(R.id.orderTitle));
        assertEquals("s3", next().getStringExtra("scenicId"));
        NewWebPayParams params = pay(finished.findViewById(R.id.reBuy));
        assertEquals("s3", params.getScenicId());
        assertEquals(user.id, params.getUserId());
        // The pay parameters carry the logged-in user's id and nickname.
        assertEquals("小驴", params.getUserName());

        assertEquals("s4", pay(list.getChildAt(2).findViewById(R.id.reBuy)).getScenicId());
        View refunded = list.getChildAt(3);
        assertEquals("s5", pay(refunded.findViewById(R.id.reBuy)).getScenicId());
        click(refunded.findViewById(R.id.refundDetail));
        Intent refund = next();
        // The refund detail gets the id of the status 5 order, which sits at index 4.
        assertEquals(UIHelper.PACKAGE + ".ui.user.RefundDetailActivity", refund.getComponent().getClassName());
        assertEquals(server.orders.orders.get(4).get("id"), refund.getStringExtra("orderId"));
        assertEquals("s6", pay(list.getChildAt(4).findViewById(R.id.reBuy)).getScenicId());
    }

    @Test
    public void aTabListsOnlyItsOrders() throws Exception {
        addOneOrderOfEachStatus();
        // Tab 4 shows two rows, the status 4 and status 5 orders.
        ListView list = open(4, 2);
        assertEquals("已退款", text(screen.findViewById(R.id.topBar), R.id.topBarTitleTv));
        assertEquals("黄山", text(list.getChildAt(0), R.id.orderTitle));
        assertEquals("泰山", text(list.getChildAt(1), R.id.orderTitle));
    }

    @Test
    public void deletingACanceledOrderAsksThenRemovesItHereAndOnTheServer() throws Exception {
        // Insertion order sets row order, so the status 6 order is the first row and the one
        // deleted.
        server.orders.addOrderForTest(user, "6", "s6", "华山");
        server.orders.addOrderForTest(user, "3", "s3", "西湖");
        final ListView list = open(0, 2);

        click(list.getChildAt(0).findViewById(R.id.delete));
        assertEquals("删除之后将无法恢复，确定删除订单？", dialogMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm));
        // The wait is on the adapter count, because the removal is applied only after the server
        // answers.
        TestSupport.await(() -> list.getAdapter().getCount() == 1);

        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        // The order is also gone from the server's store, leaving only the other one.
        assertEquals(1, server.orders.orders.size());
        assertEquals("西湖", server.orders.orders.get(0).get("title"));
        assertEquals("s3", ((MyOrderList.MyOrder) list.getAdapter().getItem(0)).getScenicId());
    }

    @Test
    public void refundingAnOrderAsksWhyAndAppliesWithTheReason() throws Exception {
        final Map<String, Object> order = server.orders.addOrderForTest(user, "2", "s2", "故宫");
        // Tab 2 lists the single status 2 order.
        ListView list = open(2, 1);

        click(list.getChildAt(0).findViewById(R.id.refund));
        assertEquals("退款之后将无法激活智能导游，您确定要退款吗？", dialogMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm));
        Dialog reasons = ShadowDialog.getLatestDialog();
        click(reasons.findViewById(R.id.refundSubmit));
        // Submitting with no reason picked only shows a tip; the order stays at status 2.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order.get("status"));

        RadioGroup group = reasons.findViewById(R.id.refundReasons);
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        click(reasons.findViewById(R.id.refundSubmit));
        // The status change and the reasons dialog closing both happen after the server answers,
        // so each is waited on.
        TestSupport.await(() -> "4".equals(order.get("status")));
        TestSupport.await(() -> !reasons.isShowing());
        assertEquals("买错了", order.get("refundReason"));
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertNull(dialogMessage());
        // No further dialog follows, and the list screen stays open after the refund.
        assertFalse(screen.isFinishing());
    }
}
