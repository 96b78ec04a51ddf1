/*
 * Drives the golden-pea shop screen under Robolectric against the test server. Each test credits
 * the user with peas, opens the shop through UIHelper's route and waits for its five rows. It then
 * checks each row's template, buying VIP with money, and pea exchanges that either go ahead or
 * raise a not-enough-peas dialog. Row order follows the server's goods list: VIP purchase, VIP
 * exchange, a coupon pair, a single coupon and a limited-time coupon. The tests reach every button
 * by those positions.
 */
package com.t20000.lvji.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.event.ToggleExChangeVipHolderEvent;
import com.t20000.lvji.ui.user.peas.GoldenPeaShopActivity;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.wrapper.VipPayDataWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The 800dp height gives the ListView room to lay out all five rows at once; a ListView only
 * creates children for rows it lays out, so the five-child wait depends on this.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class GoldenPeaShopTest extends UserScreenTestBase {

    /** Gives the user more golden peas, opens the shop through its route and waits for its rows. */
    private ListView openShop(int earned) throws Exception {
        // The credit is added to the balance, not set, so a second call in one test raises it
        // further, as the exchange test does to reach 300.
        server.mePages.addPeaRecord(user, "签到", earned);
        UIHelper.showGoldenPeaShop(RuntimeEnvironment.getApplication());
        GoldenPeaShopActivity shop = started(GoldenPeaShopActivity.class);
        final ListView list = shop.findViewById(R.id.listView);
        // Rows arrive from the server asynchronously, so the helper polls until all five children
        // exist instead of reading the list at once.
        TestSupport.await(() -> list.getChildCount() == 5);
        return list;
    }

    @Test
    public void showsTheServersGoodsEachWithItsTemplate() throws Exception {
        ListView list = openShop(120);

        assertEquals("VIP年卡", text(list.getChildAt(0), R.id.title));
        assertEquals("300金豆兑换1个月VIP", text(list.getChildAt(1), R.id.intro));
        View pair = list.getChildAt(2);
        assertEquals("50金豆兑换", text(pair, R.id.exchangeOne));
        assertEquals("满100可用", text(pair, R.id.descTwo));
        View single = list.getChildAt(3);
        assertEquals("20", text(single, R.id.priceOne));
        // The fourth row holds only one coupon, so its second item slot is INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, single.findViewById(R.id.itemTwo).getVisibility());
        View limited = list.getChildAt(4);
        assertEquals("限时兑换：2026.01.01-2026.12.31", text(limited, R.id.time));
        assertEquals("兑换金豆：150", text(limited, R.id.goldenPeaCount));
    }

    @Test
    public void buyingVipWithMoneyCreatesAnUnpaidOrderAndOpensTheCashierDesk() throws Exception {
        // Buying with money needs no peas, so nothing is credited.
        ListView list = openShop(0);
        final GoldenPeaShopActivity shop = (GoldenPeaShopActivity) list.getContext();

        click(list.getChildAt(0).findViewById(R.id.buy));
        // The test waits for a started activity and then checks the order, so the server order
        // must already exist when the cashier desk is launched.
        TestSupport.await(() -> Shadows.shadowOf(shop).peekNextStartedActivity() != null);

        assertEquals(1, server.vip.orders.size());
        Map<String, Object> order = server.vip.orders.get(0);
        assertEquals(user.id, order.get("userId"));
        assertEquals("vip-year", order.get("planId"));
        // The order is created unpaid; payment is left to the cashier desk.
        assertEquals("0", order.get("isPaid"));
        Intent next = Shadows.shadowOf(shop).getNextStartedActivity();
        assertEquals(UIHelper.PACKAGE + ".ui.common.CashierDeskActivity", next.getComponent().getClassName());
        // The cashier desk gets the whole order inside a serializable wrapper; its id must match
        // the server's order and no coupon is attached.
        VipPayDataWrapper wrapper = (VipPayDataWrapper) next.getSerializableExtra("wrapper");
        assertEquals(order.get("id"), wrapper.getOrder().getContent().getId());
        assertEquals("vip-year", wrapper.getId());
        assertNull(wrapper.getCouponId());
    }

    @Test
    public void exchangingVipForPeasNeedsEnoughPeasElseOffersToBuy() throws Exception {
        // 100 peas is below the 300 the VIP exchange row asks for, so the exchange button offers
        // to buy VIP instead.
        ListView list = openShop(100);
        GoldenPeaShopActivity shop = (GoldenPeaShopActivity) list.getContext();

        click(list.getChildAt(1).findViewById(R.id.exchange));
        assertEquals("您当前拥有100颗金豆，不足兑换1个月VIP，是否去购买？", dialogMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm));
        Intent next = Shadows.shadowOf(shop).getNextStartedActivity();
        assertEquals(UIHelper.PACKAGE + ".ui.common.VipPlanActivity", next.getComponent().getClassName());
        // The default passed is true, so a missing extra would fail this check; the shop must send
        // false explicitly.
        assertEquals(false, next.getBooleanExtra("isFromMe", true));

        // Adding 200 makes exactly 300, which must count as enough: a balance equal to the price
        // is accepted.
        list = openShop(200); // 300 in all
        click(list.getChildAt(1).findViewById(R.id.exchange));
        assertNull(dialogMessage());
        // Instead of a dialog the shop posts an event holding the very adapter item, checked by
        // identity, with show set.
        assertSame(list.getAdapter().getItem(1), ToggleExChangeVipHolderEvent.getEvent().getWrapper());
        assertEquals(true, ToggleExChangeVipHolderEvent.getEvent().isShow());
    }

    @Test
    public void exchangingACouponWithTooFewPeasSaysSo() throws Exception {
        ListView list = openShop(60);

        // The pair's second coupon costs more than the 60 held, so a plain notice appears with its
        // cancel button GONE.
        click(list.getChildAt(2).findViewById(R.id.exchangeTwo));
        assertEquals("您当前拥有60颗金豆，不足兑换，¥10门票优惠券", dialogMessage());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancel).getVisibility());
        // Each dialog is dismissed so the final null check sees only what the last click raised.
        ShadowDialog.getLatestDialog().dismiss();

        click(list.getChildAt(4).findViewById(R.id.exchange));
        assertEquals("您当前拥有60颗金豆，不足兑换，\u00a530限时优惠券", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // The pair's first coupon costs 50, within the 60 held, so no dialog appears.
        click(list.getChildAt(2).findViewById(R.id.exchangeOne));
        assertNull(dialogMessage());
    }
}
