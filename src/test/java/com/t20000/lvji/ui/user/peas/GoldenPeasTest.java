package com.t20000.lvji.ui.user.peas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.bean.wrapper.MyGoldenPeaWrapper;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.ui.MainActivity;
import com.t20000.lvji.ui.StandInCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The golden pea list, paged from the server, and the tasks that earn peas. */
@RunWith(RobolectricTestRunner.class)
public class GoldenPeasTest extends StandInCase {

    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static String footer(ListView list) {
        ShadowLooper.idleMainLooper();
        return ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void listPagesRecordsFromServer() throws Exception {
        Users.User user = login("13800000041", "小驴");
        for (int i = 1; i <= 20; i++) {
            server.mePages.addPeaRecord(user, "记录" + i, i);
        }
        MyGoldenPeasActivity activity = Robolectric.buildActivity(MyGoldenPeasActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.listView);
        TestSupport.await(() -> rows(list) == 14);
        assertEquals("210", text(activity, R.id.hasPeaCount));
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals("记录20", ((MyGoldenPeaWrapper) list.getAdapter().getItem(1)).getBean().getTitle());

        list.setSelection(list.getCount() - 1); // scrolled to the foot: the next page
        TestSupport.await(() -> rows(list) == 20);
        assertEquals("没有更多了", footer(list));
        assertStarted(".ui.user.peas.EarnGoldenPeaActivity", tap(activity, R.id.earnGoldenPea));
    }

    @Test
    public void emptyListSaysSo() throws Exception {
        login("13800000042", "小驴");
        MyGoldenPeasActivity activity = Robolectric.buildActivity(MyGoldenPeasActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.listView);
        TestSupport.await(() -> footer(list).startsWith("还没有金豆记录"));
        assertEquals(0, list.getHeaderViewsCount());
    }

    @Test
    public void signInAndReceivingTaskPeasReachBalanceAndBadge() throws Exception {
        Users.User user = login("13800000043", "小驴");
        for (int i = 0; i < 3; i++) {
            server.mePages.taskDone(user, "postLiked");
        }
        final MainActivity me = Robolectric.buildActivity(MainActivity.class).setup().get();
        final EarnGoldenPeaActivity activity = Robolectric.buildActivity(EarnGoldenPeaActivity.class).setup().get();
        TestSupport.await(() -> shown(activity, R.id.contentLayout));
        final ViewSwitcher signIn = activity.findViewById(R.id.signInLayout);
        assertEquals(0, signIn.getDisplayedChild());
        assertEquals("3/10", text(activity, R.id.postLikedTaskCount));
        assertEquals("领取+6", text(activity, R.id.postLikedReceivePeaCount));
        assertFalse(activity.findViewById(R.id.createPostReceivePeaCount).isEnabled());

        click(activity, R.id.signInLayout);
        TestSupport.await(() -> signIn.getDisplayedChild() == 1);
        assertEquals("已连续签到1天", text(activity, R.id.signInDayCount));
        TestSupport.await(() -> "今日您已签到，明日签到 +5 金豆噢！".equals(text(me, R.id.signInInfoTip)));

        click(activity, R.id.postLikedReceivePeaCount);
        TestSupport.await(() -> "+2".equals(text(activity, R.id.postLikedReceivePeaCount)));
        assertEquals("领取成功，+6 金豆", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(me, R.id.hasGoldenPeasBadge));

        // the list shows the received peas and clears the badge
        final MyGoldenPeasActivity peas = Robolectric.buildActivity(MyGoldenPeasActivity.class).setup().get();
        TestSupport.await(() -> "6".equals(text(peas, R.id.hasPeaCount)) && !shown(me, R.id.hasGoldenPeasBadge));
    }

    @Test
    public void noviceTaskPaysOnceTheProfileIsComplete() throws Exception {
        Users.User user = login("13800000044", "小驴");
        user.picName = "a.png";
        user.travelSn = "lvji001";
        user.sex = "1";
        user.age = "28";
        user.cityId = "330100";
        user.sign = "hi";
        final EarnGoldenPeaActivity activity = Robolectric.buildActivity(EarnGoldenPeaActivity.class).setup().get();
        TestSupport.await(() -> "领取+50".equals(text(activity, R.id.noviceTaskState)));
        assertFalse(shown(activity, R.id.doNoviceTask));

        click(activity, R.id.noviceTaskState);
        TestSupport.await(() -> "已完成".equals(text(activity, R.id.noviceTaskState)));
        assertFalse(shown(activity, R.id.noviceTaskDescLayout));
    }
}
