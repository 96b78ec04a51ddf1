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

@RunWith(RobolectricTestRunner.class)
public class GroupsAndFriendsTest {
    private StandInServer server;
    private Users.User me;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        me = user("13900000001", "阿驴", "330100");
        me.travelSn = "LJ1001";
        TestSupport.login(server.users, me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Users.User user(String phone, String nickname, String cityId) {
        Users.User user = server.users.add(phone, "secret");
        user.nickname = nickname;
        user.cityId = cityId;
        return user;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /** The row view of the list's item at this position (headers counted). */
    private static View row(ListView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent started(Activity activity) {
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
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, ScanCodeService.class), Robolectric.setupService(ScanCodeService.class).onBind(service));

        final GroupQrCodeActivity activity = open(GroupQrCodeActivity.class, new Intent()
                .putExtra("groupName", "西湖一日游").putExtra("qrCodeEndDate", 7)
                .putExtra("groupQrCode", "{\"lvJiGroupChat\":{\"roomId\":\"" + group.id + "\"}}"));
        ShadowLooper.idleMainLooper();

        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(content, content.contains("\"roomId\":\"" + group.id + "\"") && content.contains("\"inviterId\":\"" + me.id + "\""));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.timeTip).startsWith("该二维码7天内（"));
        assertEquals("西湖一日游", text(activity.getWindow().getDecorView(), R.id.name));

        // the group's avatar is composed from its members and kept
        TestSupport.await(() -> activity.findViewById(R.id.avatar).getVisibility() == View.INVISIBLE
                && GroupChatCompositeHelper.getInstance().getGroupAvatarFile(group.id).exists());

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
        UserHasRemovedEvent.send();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableQrTextClosesTheScreen() {
        ActivityController<GroupQrCodeActivity> controller = Robolectric.buildActivity(GroupQrCodeActivity.class,
                new Intent(app, GroupQrCodeActivity.class).putExtra("groupQrCode", "{broken")).setup();
        assertEquals("生成二维码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
