/*
 * Exercises the scenic map screen and the screens it leads to, the address, report, submit form
 * and indoor map, under Robolectric. Each test runs against a fresh server holding one scenic with
 * two voices and two spots. Tests reach the map's overlay parts by their index under scenicRoot,
 * play audio through ShadowMediaPlayer once playable() registers the file, and feed positions
 * through locate(). open() waits for the sticky ScenicMapConfigEvent before a test acts. setUp
 * clears sticky events and resets auth, and tearDown stops music, because these outlive a single
 * test.
 */
package com.t20000.lvji.ui.scenic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.event.MusicEvent;
import com.t20000.lvji.event.indoor.IndoorMapConfigEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.standin.Packs;
import com.t20000.lvji.standin.Scenics;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ConfigHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.MusicHelper;
import com.t20000.lvji.widget.VoiceProgressBar;
import com.t20000.lvji.widget.mapview.ScenicMapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ScenicMapTest {
    /** The map's parts over its content, by the order the screen adds them. */
    private static final int GPS = 1, INFO = 2, VOICES = 3, OFFLINE = 4, AUTH = 5;

    private StandInServer server;
    /**
     * Built in setUp; tests may change needAuth, address or coordinates before opening it.
     */
    private Scenics.Scenic palace;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Sticky events stay in the default bus between tests; without clearing them, open() could
        // see an earlier test's config at once.
        EventBus.getDefault().removeAllStickyEvents();
        AuthHelper.getInstance().init(); // the login an earlier test left is not this one's
        TestSupport.allowClicks();
        // Two voices with style ids 11 and 21, and two spots, each with its own guide audio.
        palace = Scenics.of(server).add("故宫").voice("1", "11", "普通话").voice("2", "21", "English")
                .spot("太和殿", "明清皇帝举行大典之处", "taihe.mp3").spot("乾清宫", "", "qianqing.mp3");
        palace.address = "北京市东城区景山前街4号";
        palace.lat = 39.916;
        palace.lng = 116.397;
        palace.audioName = "intro.mp3";
    }

    @After
    public void tearDown() {
        // Stops playback so the player does not carry over into the next test.
        MusicHelper.getInstance().stop();
        server.stop();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 500 ms, so delayed posts from clicks and
        // location updates finish.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static void click(View view) {
        // Asserting performClick's result fails fast when the view has no click listener.
        assertTrue(view.performClick());
        idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static ViewGroup part(ScenicMapActivity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scenicRoot)).getChildAt(index);
    }

    private static ScenicMapActivity open(Scenics.Scenic scenic) throws Exception {
        ScenicMapActivity activity = Robolectric.buildActivity(ScenicMapActivity.class,
                new Intent().putExtra("scenicId", scenic.id)).setup().get();
        // The sticky config event marks the scenic as loaded; the idle that follows lets the views
        // reflect it.
        TestSupport.await(() -> EventBusUtil.getStickyEvent(ScenicMapConfigEvent.class) != null);
        idle();
        return activity;
    }

    private static void playable(String audioName) {
        // Registers media info with a 3000 ms duration for the file's download URL, so
        // ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiClient.getFileUrl(audioName)), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    private static void locate(double lat, double lng, float accuracy) {
        TestSupport.locate(lat, lng, accuracy);
        idle();
    }

    private static String nextScreen(android.app.Activity activity) {
        // Reads and consumes the next started activity's class name.
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void poorSignalTipSaysWhatItCanAndStaysClosedOnceClosed() throws Exception {
        AppContext.setProperty("gps_signal_min", "20");
        AppContext.setProperty("gps_signal_max", "50");
        ScenicMapActivity activity = open(palace);
        ViewGroup tip = part(activity, GPS);
        // Accuracy is compared against these two properties: 15 is below the minimum and keeps the
        // tip hidden, while 80 and 90 are above the maximum.
        locate(39.9, 116.4, 15);
        assertEquals(0f, tip.getAlpha(), 0);

        locate(39.9, 116.4, 80);
        assertEquals("当前信号较差，您的定位可能不准！", text(tip.findViewById(R.id.hint)));
        assertEquals(1f, tip.getAlpha(), 0);
        click(tip.findViewById(R.id.close));
        assertEquals(0f, tip.getAlpha(), 0);
        // Once closed, the tip stays hidden on the same screen even for a later poor reading of
        // 90.
        locate(39.9, 116.4, 90);
        assertEquals(0f, tip.getAlpha(), 0);

        palace.needAuth = false;
        ConfigHelper.getInstance().setAutoPlayOpen(true);
        // A new screen with auto-play on and no auth needed shows the tip again, this time
        // advising to turn auto-explain off.
        tip = part(open(palace), GPS);
        locate(39.9, 116.4, 80);
        assertEquals("信号较差，定位可能不准，建议关闭自动讲解！", text(tip.findViewById(R.id.hint)));
    }

    @Test
    public void voiceListOffersTheSynthesisedVoiceAndKeepsTheChoice() throws Exception {
        ScenicMapActivity activity = open(palace);
        click(activity.findViewById(R.id.language));
        ViewGroup voices = part(activity, VOICES);
        assertEquals(View.VISIBLE, voices.getVisibility());
        ListView list = voices.findViewById(R.id.list);
        // Row 0 is the synthesised voice; row 1, the first listed voice, is marked as the current
        // choice.
        assertEquals("合成语音", text(list.getChildAt(0).findViewById(R.id.choiceName)));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.choiceChecked).getVisibility());

        // Picking row 2 stores style id 21 for the scenic, closes the list and sets
        // Config.freeFlow to 0; picking the synthesised voice stores -1 and sets it to 1.
        click(list.getChildAt(2));
        assertEquals("21", MusicHelper.getInstance().getScenicStyleId(palace.id));
        assertEquals(View.GONE, voices.getVisibility());
        assertEquals("0", AppContext.getProperty("Config.freeFlow", ""));

        click(activity.findViewById(R.id.language));
        click(list.getChildAt(0));
        assertEquals("-1", MusicHelper.getInstance().getScenicStyleId(palace.id));
        assertEquals("1", AppContext.getProperty("Config.freeFlow", ""));
    }

    @Test
    public void activationPanelCatchesAnEmptyCodeAndShowsTheRefusal() throws Exception {
        // The user is logged in but not given the scenic, so the map asks for activation.
        TestSupport.login(server.users, server.users.add("13800000021", "secret"));
        ScenicMapActivity activity = open(palace);
        click(activity.findViewById(R.id.buyOrActivate));
        ViewGroup panel = part(activity, AUTH);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // An empty code only brings a prompt toast.
        click(panel.findViewById(R.id.authNow));
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        ((EditText) panel.findViewById(R.id.authCode)).setText("LVJI-2024");
        // A code the server refuses shows the refusal and leaves the locked layout visible; the
        // clear button then empties the field.
        click(panel.findViewById(R.id.authNow));
        TestSupport.await(() -> "激活码无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.needActiveLayout).getVisibility());
        click(panel.findViewById(R.id.clearAuthCode));
        assertEquals("", text(panel.findViewById(R.id.authCode)));
    }

    @Test
    public void infoWindowPlaysAndStopsTheSpotsGuide() throws Exception {
        // needAuth false lets the guide play without holding the scenic.
        palace.needAuth = false;
        playable("taihe.mp3");
        ScenicMapActivity activity = open(palace);
        ListView spots = activity.findViewById(R.id.subScenicList);
        click(spots.getChildAt(0).findViewById(R.id.root));
        ViewGroup window = part(activity, INFO);
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals("太和殿", text(window.findViewById(R.id.title)));

        // Play toggles between pausing and listening, and the spot's list row shows a pause marker
        // while the guide plays.
        click(window.findViewById(R.id.play));
        assertEquals("暂停讲解", text(window.findViewById(R.id.playText)));
        assertEquals(View.VISIBLE, spots.getChildAt(0).findViewById(R.id.avatarVoicePause).getVisibility());
        click(window.findViewById(R.id.play));
        assertEquals("收听讲解", text(window.findViewById(R.id.playText)));
        click(window.findViewById(R.id.close));
        assertEquals(View.GONE, window.getVisibility());
    }

    @Test
    public void aSpotsGuideNeedsTheScenicHeld() throws Exception {
        playable("taihe.mp3");
        ScenicMapActivity activity = open(palace);
        // needAuth stays as set up, so tapping the spot's avatar opens the activation panel
        // instead, and the spot's music state stays idle.
        click(((ListView) activity.findViewById(R.id.subScenicList)).getChildAt(0).findViewById(R.id.avatarLayout));
        assertEquals(View.VISIBLE, part(activity, AUTH).getVisibility());
        assertEquals(MusicEvent.STATE_IDLE, MusicEvent.getInstance().getState(palace.spots.get(0).get("id").toString()));
    }

    @Test
    public void offlinePanelDownloadsTheMapPackAndKeepsTheVoicePackForHolders() throws Exception {
        // Packs of 1572864 and 3145728 bytes appear as 1.5M and 3.0M, that is bytes divided by
        // 1048576 and shown to one decimal.
        Packs.of(server).add("0", palace.id, "base", "palace-map.zip", 1572864);
        Packs.of(server).add("0", palace.id, "entire", "palace-all.zip", 3145728);
        ScenicMapActivity activity = open(palace);
        click(activity.findViewById(R.id.offline));
        final ViewGroup panel = part(activity, OFFLINE);
        assertEquals(View.VISIBLE, panel.getVisibility());
        TestSupport.await(() -> "1.5M".equals(text(panel.findViewById(R.id.mapSize))));
        assertEquals("3.0M", text(panel.findViewById(R.id.voiceSize)));

        // No one is logged in here, so the voice pack sends the user to password login, and its
        // label stays at download.
        click(panel.findViewById(R.id.voiceOfflineStateTv));
        assertEquals("com.t20000.lvji.ui.user.LoginByPwdActivity", nextScreen(activity));
        assertEquals("下载", text(panel.findViewById(R.id.voiceOfflineStateTv)));

        // The map pack downloads without login: progress reaches 100, the file is written in full
        // under files/offline, and the map's own offline label changes.
        click(panel.findViewById(R.id.mapOfflineStateLayout));
        TestSupport.await(() -> "已下载".equals(text(panel.findViewById(R.id.mapOfflineStateTv))));
        assertEquals(100, ((VoiceProgressBar) panel.findViewById(R.id.mapProgressBar)).getProgress());
        assertEquals(1572864, new File(AppContext.getInstance().getFilesDir(), "offline/palace-map.zip").length());
        assertEquals("已下载", text(activity.findViewById(R.id.offlineState)));
    }

    @Test
    public void profileTogglesAutoExplainForHoldersAndLeadsOn() throws Exception {
        Users.User user = server.users.add("13800000022", "secret");
        TestSupport.login(server.users, user);
        ScenicMapActivity activity = open(palace);
        // Without holding the scenic, auto-explain opens the activation panel and leaves auto-play
        // on.
        click(activity.findViewById(R.id.autoExplain));
        assertEquals(View.VISIBLE, part(activity, AUTH).getVisibility());
        assertTrue(ConfigHelper.getInstance().isAutoPlayOpen());

        // holdForTest gives the user the scenic, so a freshly opened map hides the locked layout
        // and lets the toggle turn auto-play off.
        Scenics.of(server).holdForTest(user, palace);
        activity = open(palace);
        assertEquals(View.GONE, activity.findViewById(R.id.needActiveLayout).getVisibility());
        click(activity.findViewById(R.id.toggleAutoExplain));
        assertEquals("已关闭自动讲解", ShadowToast.getTextOfLatestToast());
        assertFalse(ConfigHelper.getInstance().isAutoPlayOpen());

        // The remaining shortcuts are checked by the screen each one starts; the address screen
        // also gets the scenic's address.
        click(activity.findViewById(R.id.travelNote));
        assertEquals("com.t20000.lvji.ui.scenic.ScenicTravelNoteActivity", nextScreen(activity));
        click(activity.findViewById(R.id.groupChat));
        assertEquals("com.t20000.lvji.ui.chat.ScenicGroupChatActivity", nextScreen(activity));
        click(activity.findViewById(R.id.addressLayout));
        Intent address = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ScenicMapAddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals(palace.address, address.getStringExtra("address"));
    }

    @Test
    public void addressScreenShowsTheUserAndStartsNavigation() throws Exception {
        ScenicMapAddressActivity activity = Robolectric.buildActivity(ScenicMapAddressActivity.class, new Intent()
                .putExtra("name", "故宫").putExtra("address", palace.address).putExtra("lat", 39.9).putExtra("lng", 116.4))
                .setup().get();
        // The label joins the name and address extras with a newline.
        assertEquals("故宫\n" + palace.address, text(activity.findViewById(R.id.address)));
        click(activity.findViewById(R.id.requestLoc));
        // Before any location is known, asking for it only shows a waiting toast.
        assertEquals("正在定位，请稍候", ShadowToast.getTextOfLatestToast());

        locate(39.925, 116.425, 10);
        click(activity.findViewById(R.id.requestLoc));
        ScenicMapView map = activity.findViewById(R.id.mapView);
        assertEquals(750f, map.getCenter().x, 0.5);
        assertEquals(250f, map.getCenter().y, 0.5);
        click(activity.findViewById(R.id.starNav));
        // Navigation starts a geo: URI built from the lat and lng extras.
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivity().getDataString().startsWith("geo:39.9,116.4"));
        click(activity.findViewById(R.id.close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportIsChosenWrittenAndSentButNotWhenEmpty() throws Exception {
        ScenicMapActivity map = open(palace);
        // Locating at the scenic's own coordinates makes the report screen start with hasInScenic
        // true.
        locate(palace.lat, palace.lng, 10);
        click(map.findViewById(R.id.showReport));
        Intent next = Shadows.shadowOf(map).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("hasInScenic", false));
        ScenicMapReportActivity report = Robolectric.buildActivity(ScenicMapReportActivity.class, next).setup().get();
        click(report.findViewById(R.id.contactService));
        // Contacting service first asks in a dialog, and confirming starts a dial intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm));
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(report).getNextStartedActivity().getAction());
        click(report.findViewById(R.id.voiceType));

        SubmitReportActivity form = Robolectric.buildActivity(SubmitReportActivity.class,
                Shadows.shadowOf(report).getNextStartedActivity()).setup().get();
        assertEquals("语音问题", text(form.findViewById(R.id.topBarTitleTv)));
        // With no field chosen and nothing typed, submitting only shows a prompt.
        click(form.findViewById(R.id.submit));
        assertEquals("请选择或描述您遇到的问题", ShadowToast.getTextOfLatestToast());

        ViewGroup fields = form.findViewById(R.id.reportFieldsLayout);
        // Field 1's label and the typed text are joined with a full-width semicolon into the sent
        // content; picker child 1 chooses the second spot, whose id goes out as subScenicId, and a
        // voice report is sent with type 2.
        click(fields.getChildAt(1));
        ((EditText) form.findViewById(R.id.reportEdit)).setText("声音很小");
        click(form.findViewById(R.id.selectScenic));
        click(((ViewGroup) form.findViewById(R.id.pickerViewBg)).getChildAt(1));
        assertEquals("乾清宫", text(form.findViewById(R.id.selectScenic)));
        click(form.findViewById(R.id.submit));
        TestSupport.await(() -> !Scenics.of(server).reports.isEmpty());
        Map<String, String> sent = Scenics.of(server).reports.get(0);
        assertEquals("音频无法播放；声音很小", sent.get("content"));
        assertEquals("2", sent.get("type"));
        assertEquals(palace.spots.get(1).get("id"), sent.get("subScenicId"));
        // After a successful send, both the form and the report screen that opened it finish.
        TestSupport.await(form::isFinishing);
        assertTrue(report.isFinishing());
    }

    @Test
    public void indoorMapShowsFloorsAndOpensSpotGroups() throws Exception {
        palace.needAuth = false;
        playable("鼎.mp3");
        // Floor one holds a group of two spots and one loose spot, floor two holds one spot; only
        // the group's first spot has playable audio.
        Scenics.Indoor museum = palace.indoor("珍宝馆").voice("1", "11", "普通话")
                .floor("一层").group("青铜馆", "鼎", "尊").spot("石刻").floor("二层").spot("书画");
        IndoorMapActivity activity = Robolectric.buildActivity(IndoorMapActivity.class,
                new Intent().putExtra("scenicId", palace.id).putExtra("indoorId", museum.id)).setup().get();
        final ListView spots = activity.findViewById(R.id.listView);
        // The first floor lists the group and the loose spot.
        TestSupport.await(() -> spots.getAdapter().getCount() == 2);
        assertEquals("共2层，点选楼层查看该层景点", text(activity.findViewById(R.id.tip)));
        click(activity.findViewById(R.id.close));
        assertEquals(View.GONE, activity.findViewById(R.id.tipContent).getVisibility());

        click(activity.findViewById(R.id.showSpots));
        // A full second of looper time passes before the list panel's visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, ((View) spots.getParent().getParent()).getVisibility());
        assertEquals("展开（2）", text(spots.getChildAt(0).findViewById(R.id.indoorState)));
        // Expanding the group inserts its two spots after it, giving four rows.
        click(spots.getChildAt(0));
        TestSupport.await(() -> spots.getAdapter().getCount() == 4);
        idle();
        assertEquals("鼎", text(spots.getChildAt(1).findViewById(R.id.indoorName)));
        // Tapping a spot with registered audio starts playback and marks that row as playing.
        click(spots.getChildAt(1));
        assertEquals("播放中", text(spots.getChildAt(1).findViewById(R.id.indoorState)));

        ListView floors = activity.findViewById(R.id.list);
        // Choosing the second floor replaces the rows with its single spot.
        floors.performItemClick(floors.getChildAt(1), 1, 1);
        TestSupport.await(() -> spots.getAdapter().getCount() == 1);
        idle();
        assertEquals("书画", text(spots.getChildAt(0).findViewById(R.id.indoorName)));

        // a group that comes without its list of spots shows as an empty group
        EventBusUtil.getStickyEvent(IndoorMapConfigEvent.class).getDetail().getContent().getAreas().get(0)
                .getIndoorScenicGroup().get(0).indoorScenics = null;
        // Reselecting the first floor rebuilds the rows from the edited config, so the group now
        // reports zero spots.
        floors.performItemClick(floors.getChildAt(0), 0, 0);
        TestSupport.await(() -> spots.getAdapter().getCount() == 2);
        idle();
        assertEquals("展开（0）", text(spots.getChildAt(0).findViewById(R.id.indoorState)));
        click(activity.findViewById(R.id.backUp));
        assertTrue(activity.isFinishing());
    }
}
