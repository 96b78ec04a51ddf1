/*
 * Drives the area list and the area map screen against a StandInServer seeded in setUp with one
 * area holding a scenic, two voices, two routes and merchant groups. The map stacks its panels as
 * children of mapRoot, and the tests reach each panel by child index, so the constants must follow
 * the order in which the screen adds them. open waits for the sticky AreaMapConfigEvent the screen
 * posts once loaded. Clicks then run half a second of looper time so delayed work finishes.
 * Further tests tie auto explain, offline packs, voice samples and location to server, file or
 * device state.
 */
package com.t20000.lvji.ui.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.OffLinePack;
import com.t20000.lvji.event.MusicEvent;
import com.t20000.lvji.event.scenic.AreaMapConfigEvent;
import com.t20000.lvji.standin.Areas;
import com.t20000.lvji.standin.Packs;
import com.t20000.lvji.standin.Scenics;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ConfigHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.MusicHelper;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.widget.mapview.ScenicMapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class AreaMapTest {
    /** The map's parts, by the order the screen adds them (0 is the map, 1 the scenic list). */
    private static final int SIDE_BAR = 3, BOTTOM = 4, ROUTES = 5, SERVICE = 6, VOICES = 7, OFFLINE = 8;
    /** The map entered into a scenic has no service panel: its voice-type list comes sooner. */
    private static final int INNER_VOICES = 6;

    private StandInServer server;
    private Scenics.Scenic palace;
    private Areas.Area area;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Sticky events outlive a test on the default bus. A config event left by an earlier test
        // would end open's wait before this screen has loaded.
        EventBus.getDefault().removeAllStickyEvents();
        AuthHelper.getInstance().init(); // the login an earlier test left is not this one's
        TestSupport.allowClicks();
        palace = Scenics.of(server).add("故宫").route("中轴线");
        // Three merchant groups, with 住宿 empty. The service panel shows two tabs, so the empty
        // group gets none and 购物 lands at index 1.
        area = Areas.of(server).add("北京").voice("1", "11", "普通话女声", "a.mp3").voice("2", "21", "English", "b.mp3")
                .route("一日游").route("两日游").merchants("美食", "全聚德", "前门大街").merchants("住宿")
                .merchants("购物", "秀水街", "朝阳区").scenic(palace);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        // Runs tasks due within the next half second of looper time, not only those due now, so
        // posted delays and short animations complete.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static void click(View view) {
        // Asserting the return value makes the test fail when the view has no click listener,
        // instead of the tap silently doing nothing.
        assertTrue(view.performClick());
        idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static ViewGroup part(AreaMapActivity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mapRoot)).getChildAt(index);
    }

    private static ListView list(AreaMapActivity activity, int part) {
        return (ListView) part(activity, part).findViewById(R.id.list);
    }

    /** Opens the area's map (entered into a scenic when one is given) and waits for it to load. */
    private static AreaMapActivity open(Areas.Area area, String innerScenicId) throws Exception {
        AreaMapActivity activity = Robolectric.buildActivity(AreaMapActivity.class,
                new Intent().putExtra("areaId", area.id).putExtra("innerScenicId", innerScenicId)).setup().get();
        TestSupport.await(() -> EventBusUtil.getStickyEvent(AreaMapConfigEvent.class) != null);
        idle();
        return activity;
    }

    @Test
    public void areaListShowsAreasTwoToARowAndOpensTheirMap() throws Exception {
        // Together with 北京 from setUp this makes three areas in two rows. The first row holds 北京
        // and 上海; the second holds 杭州 alone, with its second cell hidden.
        Areas.of(server).add("上海");
        Areas.of(server).add("杭州");
        AreaListActivity activity = Robolectric.buildActivity(AreaListActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.list);
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        idle();

        assertEquals("上海", text(list.getChildAt(0).findViewById(R.id.areaNameTwo)));
        assertEquals("杭州", text(list.getChildAt(1).findViewById(R.id.areaNameOne)));
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.areaItemTwo).getVisibility());
        // the half-empty row's view, reused for a full row, shows both cells
        View reused = list.getAdapter().getView(0, list.getChildAt(1), list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.areaItemTwo).getVisibility());
        // The first row's first cell is 北京, the area from setUp, so its id is the one passed on.
        click(list.getChildAt(0).findViewById(R.id.areaItemOne));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AreaMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(area.id, next.getStringExtra("areaId"));
    }

    @Test
    public void bottomBarOpensItsFourListsWhenTheAreaHasMerchants() throws Exception {
        AreaMapActivity activity = open(area, null);
        assertEquals("北京", text(activity.findViewById(R.id.topBarTitleTv)));
        ViewGroup bottom = part(activity, BOTTOM);
        // With merchants present, the voice button sits on the side bar instead of the bottom bar.
        assertEquals(View.GONE, bottom.findViewById(R.id.showVoiceTypeList).getVisibility());
        assertEquals(View.VISIBLE, bottom.findViewById(R.id.showAreaService).getVisibility());

        click(bottom.findViewById(R.id.showRouteList));
        assertEquals(View.VISIBLE, part(activity, ROUTES).getVisibility());

        click(part(activity, SIDE_BAR).findViewById(R.id.showVoiceTypeList));
        assertEquals(View.VISIBLE, part(activity, VOICES).getVisibility());

        click(bottom.findViewById(R.id.showSubScenicList));
        ListView scenics = activity.findViewById(R.id.subScenicList);
        assertEquals(View.VISIBLE, scenics.getVisibility());
        // The triangle turns to 180° while the scenic list is open.
        assertEquals(180f, activity.findViewById(R.id.triangle).getRotation(), 0);
        // Choosing a scenic starts a new map entered into that scenic and closes the list.
        scenics.performItemClick(scenics.getChildAt(0), 0, 0);
        Intent inner = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(palace.id, inner.getStringExtra("innerScenicId"));
        assertEquals(View.GONE, scenics.getVisibility());

        click(bottom.findViewById(R.id.showAreaService));
        ViewGroup service = part(activity, SERVICE);
        assertEquals(View.VISIBLE, service.getVisibility());
        ViewGroup tabs = service.findViewById(R.id.tabs);
        // Two tabs for three groups, because the empty 住宿 group has none.
        assertEquals(2, tabs.getChildCount());
        click(tabs.getChildAt(1));
        assertEquals("购物", text(tabs.getChildAt(1)));
        assertEquals(1, ((ViewPager) service.findViewById(R.id.pager)).getCurrentItem());
        // Tapping a tab moves the pager to it and marks only that tab selected.
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
        click(service.findViewById(R.id.close));
        assertEquals(View.GONE, service.getVisibility());
    }

    @Test
    public void withoutMerchantsTheBottomBarKeepsItsVoiceButton() throws Exception {
        AreaMapActivity activity = open(Areas.of(server).add("西安").voice("1", "11", "普通话", "c.mp3"), null);
        ViewGroup bottom = part(activity, BOTTOM);
        assertEquals(View.GONE, bottom.findViewById(R.id.showAreaService).getVisibility());
        // Without merchants the service button hides and the voice button moves to the bottom bar,
        // leaving the side bar's copy hidden.
        assertEquals(View.GONE, part(activity, SIDE_BAR).findViewById(R.id.showVoiceTypeList).getVisibility());
        click(bottom.findViewById(R.id.showVoiceTypeList));
        assertEquals(View.VISIBLE, part(activity, VOICES).getVisibility());
    }

    @Test
    public void routeListShowsTheRoutesAndClosesOnAChoiceOrTheDim() throws Exception {
        AreaMapActivity activity = open(area, null);
        ListView routes = list(activity, ROUTES);
        click(activity.findViewById(R.id.showRouteList));
        // Both routes get rows. Names carry a 1-based number, so the second reads 2. 两日游.
        assertEquals(2, routes.getChildCount());
        assertEquals("2. 两日游", text(routes.getChildAt(1).findViewById(R.id.choiceName)));

        click(routes.getChildAt(1));
        // A choice is marked checked and closes the panel.
        assertEquals(View.VISIBLE, routes.getChildAt(1).findViewById(R.id.choiceChecked).getVisibility());
        assertEquals(View.GONE, part(activity, ROUTES).getVisibility());

        click(activity.findViewById(R.id.showRouteList));
        // Tapping the dim area outside the list closes it without making a choice.
        click(part(activity, ROUTES).findViewById(R.id.dim));
        assertEquals(View.GONE, part(activity, ROUTES).getVisibility());
    }

    @Test
    public void innerMapShowsTheScenicsRoutesInItsSlidingList() throws Exception {
        AreaMapActivity activity = open(area, palace.id);
        assertEquals("故宫", text(activity.findViewById(R.id.topBarTitleTv)));
        ViewGroup routes = part(activity, ROUTES);
        // The inner map shows the scenic's own single route, not the area's two.
        assertEquals("（1条）", text(routes.findViewById(R.id.headerDesc)));
        assertEquals("中轴线", text(((ListView) routes.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.choiceName)));

        click(part(activity, BOTTOM).findViewById(R.id.showRouteList));
        // The list slides, so a further second of looper time lets the animation end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // When open, the list rests 50dp below its top; when closed, it slides down by its full
        // height.
        assertEquals(TDevice.dpToPixel(50), routes.getTranslationY(), 1);
        click(routes.findViewById(R.id.close));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(routes.getHeight(), routes.getTranslationY(), 1);
    }

    @Test
    public void innerBarOpensAndClosesTheScenicsAndTheVoiceTypes() throws Exception {
        AreaMapActivity activity = open(area, palace.id);
        ViewGroup bottom = part(activity, BOTTOM), voices = part(activity, INNER_VOICES);
        View scenics = activity.findViewById(R.id.subScenicList);
        click(bottom.findViewById(R.id.showSubScenicList));
        assertEquals(View.VISIBLE, scenics.getVisibility());
        click(bottom.findViewById(R.id.showSubScenicList));
        assertEquals(View.GONE, scenics.getVisibility());
        click(bottom.findViewById(R.id.showVoiceTypeList));
        assertEquals(View.VISIBLE, voices.getVisibility());
        click(bottom.findViewById(R.id.showVoiceTypeList));
        assertEquals(View.GONE, voices.getVisibility());

        // a list closed by its own hand opens again at the next tap
        click(bottom.findViewById(R.id.showVoiceTypeList));
        // The panel's own close button hides it, and the bar's next tap opens it again instead of
        // treating it as still open.
        click(voices.findViewById(R.id.close));
        assertEquals(View.GONE, voices.getVisibility());
        click(bottom.findViewById(R.id.showVoiceTypeList));
        assertEquals(View.VISIBLE, voices.getVisibility());
    }

    @Test
    public void choosingAVoiceKeepsItAndPlaysItsSample() throws Exception {
        String sample = ApiClient.getFileUrl("b.mp3");
        // Robolectric's media player refuses a data source with no registered info. Registering
        // the sample's URL with a 3000 ms duration lets it prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sample), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AreaMapActivity activity = open(area, null);
        click(part(activity, SIDE_BAR).findViewById(R.id.showVoiceTypeList));
        ListView voices = list(activity, VOICES);
        // The first voice is checked before any choice is made.
        assertEquals(View.VISIBLE, voices.getChildAt(0).findViewById(R.id.choiceChecked).getVisibility());
        assertEquals("English", text(voices.getChildAt(1).findViewById(R.id.choiceName)));

        click(voices.getChildAt(1));
        // The choice is kept per area: style id 21 and language id 2, both from the second voice.
        assertEquals("21", MusicHelper.getInstance().getAreaStyleId(area.id));
        assertEquals("2", MusicHelper.getInstance().getAreaLanId(area.id));
        assertEquals(View.VISIBLE, voices.getChildAt(1).findViewById(R.id.choiceChecked).getVisibility());
        assertEquals(MusicEvent.STATE_PLAYING, MusicEvent.getInstance().getState("21"));
        // Stopped so playback doesn't carry into the next test through the shared MusicHelper.
        MusicHelper.getInstance().stop();
    }

    @Test
    public void autoExplainNeedsALoginAndTheAreaHeld() throws Exception {
        AreaMapActivity activity = open(area, null);
        // Logged out, the toggle leads to login.
        click(activity.findViewById(R.id.autoExplainToggle));
        assertEquals("com.t20000.lvji.ui.user.LoginByPwdActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Users.User user = server.users.add("13800000011", "secret");
        TestSupport.login(server.users, user);
        // The screen is opened again after each change so it reads the new login and holding
        // state.
        activity = open(area, null);
        click(activity.findViewById(R.id.autoExplainLayout));
        assertEquals("com.t20000.lvji.ui.common.AuthActivateActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Auto play is already on in the config even while the toggle is refused.
        assertTrue(ConfigHelper.getInstance().isAutoPlayOpen());

        // Once the user holds the area, the toggle works and reports each change with a toast.
        Areas.of(server).holdForTest(user, area);
        activity = open(area, null);
        click(activity.findViewById(R.id.autoExplainToggle));
        assertEquals("已开启自动讲解", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.autoExplainToggle));
        assertEquals("已关闭自动讲解", ShadowToast.getTextOfLatestToast());
        assertFalse(ConfigHelper.getInstance().isAutoPlayOpen());
    }

    @Test
    public void aFreeAreasAutoExplainShowsOnForALoggedInUser() throws Exception {
        // A free area needs no holding, so for a logged-in user the toggle is already on and the
        // first tap turns it off.
        area.needAuth = false;
        TestSupport.login(server.users, server.users.add("13800000012", "secret"));
        click(open(area, null).findViewById(R.id.autoExplainToggle));
        assertEquals("已关闭自动讲解", ShadowToast.getTextOfLatestToast());
        assertFalse(ConfigHelper.getInstance().isAutoPlayOpen());
    }

    @Test
    public void offlineStateFollowsTheAreasPacksAndOpensTheOfflinePanel() throws Exception {
        // Two packs for the area: base is put on disk and entire is marked as downloading, so the
        // state shows 下载中.
        Packs.of(server).add("1", area.id, "base", "bj-base.zip", 2048);
        Packs.of(server).add("1", area.id, "entire", "bj-all.zip", 4096);
        File base = new File(AppContext.getInstance().getFilesDir(), "offline/bj-base.zip");
        // mkdirs and createNewFile both return true only when the folder and the file are new, so
        // this also checks that nothing is left over from before.
        assertTrue(base.getParentFile().mkdirs() && base.createNewFile());
        // DOWNLOADING is static and outlives the test, which is why it is cleared below.
        OffLinePack.DOWNLOADING.add("bj-all.zip");
        AreaMapActivity activity = open(area, null);
        final TextView state = activity.findViewById(R.id.offlineState);
        TestSupport.await(() -> "下载中".equals(state.getText().toString()));
        click(state);
        assertEquals(View.VISIBLE, part(activity, OFFLINE).getVisibility());
        assertEquals("下载中", text(part(activity, OFFLINE).findViewById(R.id.voiceOfflineStateTv)));

        // With nothing downloading, a freshly opened map's state reads 已下载.
        OffLinePack.DOWNLOADING.clear();
        final TextView downloaded = open(area, null).findViewById(R.id.offlineState);
        TestSupport.await(() -> "已下载".equals(downloaded.getText().toString()));
    }

    @Test
    public void locateCentresTheMapOnTheUserOnlyInsideTheArea() throws Exception {
        AreaMapActivity activity = open(area, null);
        ScenicMapView map = activity.findViewById(R.id.mapView);
        // Latitude comes first. This location is inside the area, and the map centres at 250, 250.
        TestSupport.locate(39.75, 116.25, 10);
        click(activity.findViewById(R.id.requestLoc));
        assertEquals(250f, map.getCenter().x, 0.5);
        assertEquals(250f, map.getCenter().y, 0.5);

        // A location outside the area gets a toast and leaves the centre where it was.
        TestSupport.locate(31.2, 121.5, 10);
        click(activity.findViewById(R.id.requestLoc));
        assertEquals("您不在景区内", ShadowToast.getTextOfLatestToast());
        assertEquals(250f, map.getCenter().x, 0.5);
    }

    @Test
    public void unknownAreaIsRefused() throws Exception {
        // An id the server doesn't know. The refusal arrives as a toast after the request, hence
        // the wait.
        Robolectric.buildActivity(AreaMapActivity.class, new Intent().putExtra("areaId", "0")).setup();
        TestSupport.await(() -> "区域不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
