/*
 * Drives the group, friend-search, nearby-user, contact, member-removal, group-scenic and chat
 * screens under Robolectric. Each test runs against a server started fresh in setUp, with the
 * current user already logged in. Screens are built through open(), and list rows are read through
 * row(), which forces a layout so that child views exist. Navigation is checked by taking the next
 * started intent with started() and reading its class with screen(). Tests change server.users and
 * server.groups directly to set up friends, members and recommendations, then assert on views,
 * toasts and server state once the screens act.
 */
package com.t20000.lvji.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.t20000.lvji.R;
import com.t20000.lvji.TestSupport;
import com.t20000.lvji.chat.ChatClient;
import com.t20000.lvji.db.DaoOperate;
import com.t20000.lvji.event.UserHasRemovedEvent;
import com.t20000.lvji.module.scancode.service.IScanCodeService;
import com.t20000.lvji.module.scancode.service.ScanCodeService;
import com.t20000.lvji.standin.Groups;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Users;
import com.t20000.lvji.ui.chat.ChatActivity;
import com.t20000.lvji.ui.chat.RemoveGroupChatMemberActivity;
import com.t20000.lvji.ui.chat.SelectContactActivity;
import com.t20000.lvji.ui.user.GroupQrCodeActivity;
import com.t20000.lvji.ui.user.NearUserActivity;
import com.t20000.lvji.ui.user.SearchFriendActivity;
import com.t20000.lvji.util.GroupChatCompositeHelper;
import com.t20000.lvji.util.UIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GroupsAndFriendsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test sees only the users and groups it
     * adds itself.
     */
    private StandInServer server;
    private Users.User me;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        me = user("13900000001", "阿驴", "330100");
        me.travelSn = "LJ1001";
        // Login happens only after travelSn is set, so the list headers read LJ1001 as the user's
        // own travel number.
        TestSupport.login(server.users, me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Registers a user under a fixed password and fills in the fields the screens display or
     * filter by; the nearby test lists only the users who share the logged-in user's cityId.
     */
    private Users.User user(String phone, String nickname, String cityId) {
        Users.User user = server.users.add(phone, "secret");
        user.nickname = nickname;
        user.cityId = cityId;
        return user;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass changes the caller's intent to target the screen, then setup() runs the full
        // start lifecycle, so views and initial work exist on return.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /** The row view of the list's item at this position (headers counted). */
    private static View row(ListView list, int position) {
        // Pending main-thread work runs first, so adapter changes are applied before the layout.
        ShadowLooper.idleMainLooper();
        // A ListView creates child views only for the rows it lays out; an exact 480 by 4000 size
        // leaves room for every row these tests touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Children are indexed from the first visible row, so subtracting getFirstVisiblePosition
        // maps an adapter position to its child; with nothing scrolled, this is the position
        // itself.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // The main looper is idled after the click, so anything the click posts has run before the
        // assertions.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent started(Activity activity) {
        // Consumes the next started intent and returns a blank Intent when none was started, so
        // screen() yields null instead of the caller failing on null.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? new Intent() : next;
    }

    private static String screen(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void groupQrCodeIsMadeShownAndSaved() throws Exception {
        final Groups.Group group = server.groups.add("西湖一日游", me);
        Intent service = UIHelper.getServiceIntent(app, IScanCodeService.class);
        // Registers the ScanCodeService binder for its service intent, so the screen's bind to
        // IScanCodeService connects to a real service instance inside the test.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, ScanCodeService.class), Robolectric.setupService(ScanCodeService.class).onBind(service));

        // The payload carries only roomId; the decoded code is checked below for the inviter's id
        // as well, so the screen must add it.
        final GroupQrCodeActivity activity = open(GroupQrCodeActivity.class, new Intent()
                .putExtra("groupName", "西湖一日游").putExtra("qrCodeEndDate", 7)
                .putExtra("groupQrCode", "{\"lvJiGroupChat\":{\"roomId\":\"" + group.id + "\"}}"));
        ShadowLooper.idleMainLooper();

        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrCode)).getDrawable()).getBitmap();
        // The shown bitmap is read back as ARGB pixels, turned into luminance, binarised and
        // decoded by ZXing's QRCodeReader, which throws and fails the test if no code is found.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(content, content.contains("\"roomId\":\"" + group.id + "\"") && content.contains("\"inviterId\":\"" + me.id + "\""));
        // A qrCodeEndDate of 7 appears as the day count at the start of the tip.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.timeTip).startsWith("该二维码7天内（"));
        assertEquals("西湖一日游", text(activity.getWindow().getDecorView(), R.id.name));

        // the group's avatar is composed from its members, kept and shown
        TestSupport.await(() -> activity.findViewById(R.id.avatar).getVisibility() == View.VISIBLE);
        assertTrue(GroupChatCompositeHelper.getInstance().getGroupAvatarFile(group.id).exists());
        assertTrue(((ImageView) activity.findViewById(R.id.avatar)).getDrawable() instanceof BitmapDrawable);

        // With external storage reported as removed, saving stops at a toast; once storage is
        // mounted, exactly one image lands in the image folder of the app's external files
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(activity.findViewById(R.id.saveToLocal));
        assertEquals("请检查SD卡是否存在", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(activity.findViewById(R.id.saveToLocal));
        File dir = new File(app.getExternalFilesDir(null), "image");
        assertEquals("图片已保存到" + dir.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dir.listFiles().length);

        click(activity.findViewById(R.id.openScan));
        assertEquals("com.t20000.lvji.module.scancode.ui.CaptureHandleActivity", screen(started(activity)));
        // Posting UserHasRemovedEvent makes the screen finish itself.
        UserHasRemovedEvent.send();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchShowsUsersAndGroupsAndAddsAFriend() throws Exception {
        Users.User ming = user("13900000002", "小明", "");
        Users.User mingming = user("13900000003", "小明明", "");
        // Only mingming is befriended beforehand, so that row has no add action, while ming's row
        // offers one.
        server.groups.befriend(me.id, mingming.id);
        // The group's name contains the same keyword, so it appears among the search results too.
        server.groups.add("小明的旅行团", ming);

        final SearchFriendActivity activity = open(SearchFriendActivity.class, new Intent());
        final ListView list = activity.findViewById(R.id.listView);
        // the header row fetches the user's own travel number
        TestSupport.await(() -> "LJ1001".equals(text(row(list, 0), R.id.myAccount)));

        ((EditText) activity.findViewById(R.id.keyword)).setText("小明");
        click(activity.findViewById(R.id.search));
        // Four rows: the header, the two matching users and the one matching group.
        TestSupport.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("小明", text(row(list, 1), R.id.name));
        assertEquals("加为好友", text(row(list, 1), R.id.addAction));
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.addAction).getVisibility());
        assertEquals("加入群聊", text(row(list, 3), R.id.addAction));

        // Adding a friend opens the reason screen with the chosen user's id instead of adding at
        // once.
        click(row(list, 1).findViewById(R.id.addAction));
        Intent next = started(activity);
        assertEquals("com.t20000.lvji.ui.user.AddFriendReasonActivity", screen(next));
        assertEquals(ming.id, next.getStringExtra("userId"));

        ((EditText) activity.findViewById(R.id.keyword)).setText("没有这个人");
        click(activity.findViewById(R.id.search));
        TestSupport.await(() -> "没有找到相关的用户或群组".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void joiningAGroupStoresItsConversationOnceAndOpensTheChat() throws Exception {
        final Groups.Group group = server.groups.add("千岛湖旅行团", user("13900000002", "导游", ""));
        // isChatGroup is set to 2 so that the stored conversation's serial can be checked against
        // it below.
        group.isChatGroup = "2";
        final SearchFriendActivity activity = open(SearchFriendActivity.class, new Intent());
        final ListView list = activity.findViewById(R.id.listView);
        ((EditText) activity.findViewById(R.id.keyword)).setText("千岛湖");
        click(activity.findViewById(R.id.search));
        // The header plus the one group that matches.
        TestSupport.await(() -> list.getAdapter().getCount() == 2);

        click(row(list, 1).findViewById(R.id.addAction));
        // Joining completes asynchronously, so the test waits for the chat screen to start before
        // reading its extras.
        TestSupport.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = started(activity);
        assertEquals(ChatActivity.class.getName(), screen(chat));
        assertEquals(group.id, chat.getStringExtra("chatId"));
        assertEquals("千岛湖旅行团", chat.getStringExtra("nickName"));
        // Joining adds the logged-in user to the group's members on the server and hides the join
        // action on that row.
        assertTrue(group.members.contains(me.id));
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.addAction).getVisibility());
        assertEquals("2", DaoOperate.getInstance().getConversation(group.id, me.id).getSerial());

        // a joined group opens straight away; its conversation is not stored again
        click(row(list, 1));
        TestSupport.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(group.id, started(activity).getStringExtra("chatId"));
        // Counting rows in the conversation table by chat_id shows that the second open inserted
        // no duplicate.
        SQLiteDatabase db = DaoOperate.getInstance().getReadableDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "conversation", "chat_id = ?", new String[]{group.id}));
    }

    @Test
    public void nearUsersAreListedAndAllAddedAsFriends() throws Exception {
        Users.User ming = user("13900000002", "小明", "330100");
        Users.User hong = user("13900000003", "小红", "330100");
        user("13900000004", "远方", "110100");
        // ming and hong share the logged-in user's city 330100, and the third user is in 110100;
        // hong is already a friend.
        server.groups.befriend(me.id, hong.id);

        final NearUserActivity activity = open(NearUserActivity.class, new Intent());
        final ListView list = activity.findViewById(R.id.listView);
        // header, two nearby users of the same city, footer
        TestSupport.await(() -> list.getAdapter().getCount() == 4 && "LJ1001".equals(text(row(list, 0), R.id.myAccount)));
        // The header's search area leads to the friend search screen.
        click(row(list, 0).findViewById(R.id.searchLayout));
        assertEquals(SearchFriendActivity.class.getName(), screen(started(activity)));

        // Row 3 is the footer, whose add-all button befriends every listed user on the server and
        // then hides each row's add action.
        click(row(list, 3).findViewById(R.id.addAll));
        TestSupport.await(() -> "已全部添加为好友".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.groups.areFriends(me.id, ming.id));
        TestSupport.await(() -> row(list, 1).findViewById(R.id.addAction).getVisibility() == View.INVISIBLE
                && row(list, 2).findViewById(R.id.addAction).getVisibility() == View.INVISIBLE);
        // Once everyone is a friend, a second add-all only shows a toast.
        click(row(list, 3).findViewById(R.id.addAll));
        assertEquals("附近的人都已是你的好友", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactSearchFiltersFriendsByName() throws Exception {
        for (String name : new String[]{"小明", "小红", "大卫"}) {
            // Each friend's phone number is built from the name's hash code rather than written
            // out.
            server.groups.befriend(me.id, user("1390000" + name.hashCode() % 10000, name, "").id);
        }
        SelectContactActivity activity = open(SelectContactActivity.class, new Intent());
        final ListView list = activity.findViewById(R.id.listView);
        // The header plus three friends.
        TestSupport.await(() -> list.getAdapter().getCount() == 4);

        // The search box is part of the header row, not of the activity layout.
        EditText input = (EditText) row(list, 0).findViewById(R.id.input);
        View clearInput = row(list, 0).findViewById(R.id.clearInput);
        input.requestFocus();
        // Typing shows the clear button; two of the three names contain the typed character, so
        // the list drops to the header plus two.
        input.setText("小");
        assertEquals(View.VISIBLE, clearInput.getVisibility());
        TestSupport.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("小明", text(row(list, 1), R.id.name));
        click(clearInput);
        TestSupport.await(() -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void ownerRemovesTheChosenMembers() throws Exception {
        final Groups.Group group = server.groups.add("自驾群", me);
        Users.User ming = user("13900000002", "小明", "");
        Users.User hong = user("13900000003", "小红", "");
        Users.User wei = user("13900000004", "大卫", "");
        // Members are added straight to the server's group after the owner, giving the order
        // owner, ming, hong, wei that the last assertion compares against.
        group.members.add(ming.id);
        group.members.add(hong.id);
        group.members.add(wei.id);

        final RemoveGroupChatMemberActivity activity = open(RemoveGroupChatMemberActivity.class, new Intent().putExtra("groupId", group.id));
        final ListView list = activity.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter().getCount() == 4); // header and the three others
        // Each click toggles a row: rows 1 and 3 are chosen, row 1 is unchosen again and row 2
        // chosen, so two members end up selected.
        click(row(list, 1));
        click(row(list, 3));
        click(row(list, 1));
        click(row(list, 2));
        // the header's strip shows the two chosen members
        LinearLayout strip = (LinearLayout) ((ViewGroup) row(list, 0).findViewById(R.id.horizontalListView)).getChildAt(0);
        assertEquals(2, strip.getChildCount());

        EditText input = (EditText) row(list, 0).findViewById(R.id.input);
        // Tapping the search text starts filtering; while a keyword is active, the letter index is
        // hidden.
        click(row(list, 0).findViewById(R.id.searchText));
        input.setText("大");
        assertEquals(View.GONE, activity.findViewById(R.id.letterLayout).getVisibility());
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        // The one filtered row keeps its checked state, so choices survive filtering.
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.check)).isChecked());

        // Removing reports the count and closes the screen; only the owner and ming remain, in
        // their original order.
        click(activity.findViewById(R.id.remove));
        TestSupport.await(activity::isFinishing);
        assertEquals("已移出2位成员", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(me.id, ming.id), new ArrayList<>(group.members));
    }

    @Test
    public void onlyTheOwnerMayRemoveMembers() throws Exception {
        // The logged-in user is an ordinary member here, not the owner.
        Users.User owner = user("13900000002", "群主", "");
        Groups.Group group = server.groups.add("自驾群", owner);
        group.members.add(me.id);
        final RemoveGroupChatMemberActivity activity = open(RemoveGroupChatMemberActivity.class, new Intent().putExtra("groupId", group.id));
        final ListView list = activity.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        // With nothing chosen, removing only brings a prompt.
        click(activity.findViewById(R.id.remove));
        assertEquals("请选择要移出的成员", ShadowToast.getTextOfLatestToast());

        // With a member chosen, the refusal arrives asynchronously; the screen stays open and the
        // owner remains in the group.
        click(row(list, 1));
        click(activity.findViewById(R.id.remove));
        TestSupport.await(() -> "只有群主可以移出成员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(group.members.contains(owner.id));
    }

    @Test
    public void groupScenicHeaderShowsRecommendationsAndOpensItsRoutes() throws Exception {
        Groups.Group group = server.groups.add("杭州团", me);
        group.cityId = "330100";
        group.recommend("s1", "西湖", "xihu.jpg");
        // The second recommendation is expected as the content's second child, so the display
        // keeps insertion order.
        group.recommend("s2", "灵隐寺", "lingyin.jpg");
        final Activity activity = open(GroupScenicActivity.class, new Intent(app, GroupScenicActivity.class).putExtra("groupId", group.id));
        final ViewGroup content = activity.findViewById(R.id.content);
        TestSupport.await(() -> content.getChildCount() == 2);
        assertEquals("灵隐寺", text(content.getChildAt(1), R.id.name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recommendTitle).getVisibility());

        // Each header shortcut is checked by the screen it starts and the extra it passes: weather
        // gets a longitude, travel notes get the group's cityId, and the input gets the group's
        // id.
        click(activity.findViewById(R.id.weather));
        Intent intent = started(activity);
        assertEquals("com.t20000.lvji.module.cityweather.ui.GroupScenicWeatherActivity", screen(intent));
        assertEquals(116.407417, intent.getDoubleExtra("city_lng", 0), 1e-9);
        click(activity.findViewById(R.id.hotTravelNote));
        intent = started(activity);
        assertEquals("com.t20000.lvji.ui.travelnote.TravelNoteActivity", screen(intent));
        assertEquals("330100", intent.getStringExtra("cityId"));
        click(activity.findViewById(R.id.input));
        assertEquals(group.id, started(activity).getStringExtra("groupId"));
    }

    @Test
    public void chatSendsTextsThroughTheChatService() {
        // showChat starts the chat from the application context, and the test builds ChatActivity
        // from that same intent, so its extras are exactly what showChat put in.
        UIHelper.showChat(app, "chat-1", "小明", "", 1);
        ChatActivity activity = open(ChatActivity.class, Shadows.shadowOf(app).getNextStartedActivity());
        ViewGroup messages = activity.findViewById(R.id.messageList);
        EditText input = activity.findViewById(R.id.input);

        // An empty send adds no message.
        click(activity.findViewById(R.id.send));
        assertEquals(0, messages.getChildCount());
        // Surrounding spaces are trimmed from the sent text, and the input is cleared afterwards.
        input.setText("  明天几点集合？ ");
        click(activity.findViewById(R.id.send));
        assertEquals("明天几点集合？", ((TextView) messages.getChildAt(0)).getText().toString());
        assertEquals("", input.getText().toString());

        click(activity.findViewById(R.id.toggleMoreAction));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomFlipper).getVisibility());
        // The say-hi action sends a greeting as the chat's second message, read back from
        // ChatClient's list for chat-1.
        click(activity.findViewById(R.id.sayHi));
        click(activity.findViewById(R.id.selectContact));
        assertEquals(SelectContactActivity.class.getName(), screen(started(activity)));
        assertEquals("你好", ChatClient.getInstance().messages("chat-1").get(1).text);

        // the chat shows what was sent when opened again
        ChatActivity again = open(ChatActivity.class, new Intent().putExtra("chatId", "chat-1"));
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.messageList)).getChildCount());
    }

    @Test
    public void unreadableQrTextClosesTheScreen() {
        // The controller is kept so the activity can be destroyed at the end; "{broken" is not
        // valid JSON, so making the code fails, a toast shows and the screen finishes.
        ActivityController<GroupQrCodeActivity> controller = Robolectric.buildActivity(GroupQrCodeActivity.class,
                new Intent(app, GroupQrCodeActivity.class).putExtra("groupQrCode", "{broken")).setup();
        assertEquals("生成二维码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
