/*
 * Shows a QR code for joining a group chat, together with the group name, avatar and an expiry
 * note. onLayoutBefore parses the QR payload from the intent extras and closes the screen if
 * parsing fails. onLayoutAfter fills the views, stamps an expiration time on the parsed bean and
 * binds the scan-code service; its connection callback renders the bean as a 200dp bitmap. A
 * missing group avatar is requested from GroupChatCompositeHelper and arrives later as a
 * CompositeImageEvent; the buttons open the scanner or save the whole root layout as a PNG.
 */
package com.t20000.lvji.ui.user;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.AppException;
import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.GroupChatQrCodeBean;
import com.t20000.lvji.event.CompositeImageEvent;
import com.t20000.lvji.event.UserHasRemovedEvent;
import com.t20000.lvji.module.scancode.service.IScanCodeService;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.FileUtils;
import com.t20000.lvji.util.GroupChatCompositeHelper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.ImageUtils;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.TimeUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.util.composite.CompositeImageUtils;
import com.t20000.lvji.widget.TopBarView;

import java.io.File;

public class GroupQrCodeActivity extends BaseActivity {

    /**
     * Intent extra keys. The end-date extra is a number of days.
     */
    public static final String BUNDLE_GROUP_NAME = "groupName";
    public static final String BUNDLE_GROUP_QRCODE_STR = "groupQrCode";
    public static final String BUNDLE_GROUP_END_DATE = "qrCodeEndDate";

    private String groupId;
    private String groupName;
    private String qrCodeStr;
    /**
     * Null when the payload failed to parse; later steps check it or run only after that check.
     */
    private GroupChatQrCodeBean qrCodeBean;

    /**
     * Bitmap most recently returned by the service.
     */
    private Bitmap qrCodeBitmap;
    /**
     * Validity in days; 0 when the extra is absent.
     */
    private int endDate;

    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.openScan)
    TextView openScan;
    @BindView(R.id.saveToLocal)
    TextView saveToLocal;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.timeTip)
    TextView timeTip;

    @Override
    public int onLayoutId() {
        return R.layout.activity_group_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Mirrors onLayoutAfter, which binds the service only when qrCodeBean is non-null, so
        // unbinding is skipped exactly when no bind happened.
        if (qrCodeBean != null) unbindService(conn);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        groupName = intentStr(BUNDLE_GROUP_NAME);
        endDate = _intent.getIntExtra(BUNDLE_GROUP_END_DATE, 0);
        qrCodeStr = intentStr(BUNDLE_GROUP_QRCODE_STR);
        try {
            qrCodeBean = GroupChatQrCodeBean.parse(qrCodeStr);
        } catch (AppException e) {
            e.printStackTrace();
        }
        // A parse failure leaves qrCodeBean null: the screen closes here and onLayoutAfter skips
        // the steps that dereference it.
        if (qrCodeBean == null) {
            AppContext.showToast(R.string.tip_create_qrcode_failure);
            finish();
        } else {
            // The current user is recorded as the inviter before the code is generated.
            qrCodeBean.getLvJiGroupChat().setInviterId(AuthHelper.getInstance().getUserId());

        }
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Calling finish in onLayoutBefore does not stop this method from running, so it returns
        // early instead.
        if (qrCodeBean == null) return;
        topBar.setTitle("群二维码", true);
        File avatarFile = GroupChatCompositeHelper.getInstance().getGroupAvatarFile(qrCodeBean.getLvJiGroupChat().getRoomId());
        String avatarUrl = AppContext.getProperty(CompositeImageUtils.getInstance().getSpKey(qrCodeBean.getLvJiGroupChat().getRoomId()), "");
        // The cached avatar is shown only when both the local file and its stored URL exist.
        // Otherwise the view is made invisible, keeping its space, and a composite is requested
        // for this room.
        if (avatarFile != null && avatarFile.exists() && !TextUtils.isEmpty(avatarUrl)) {
            Uri uri = Uri.fromFile(avatarFile);
            avatar.setVisibility(View.VISIBLE);
            ImageDisplayUtil.displayCircleAvatar(_activity, uri, avatar, avatarUrl);
        } else {
            avatar.setVisibility(View.INVISIBLE);
            GroupChatCompositeHelper.getInstance().getUserAvatarsAndComposite(qrCodeBean.getLvJiGroupChat().getRoomId());
        }
        name.setText(groupName);
        // The cast to long keeps the product from overflowing int: 30 days gives 2,592,000,000 ms,
        // which is above Integer.MAX_VALUE. With endDate 0 the expiration time is now.
        long endTimeMillis = System.currentTimeMillis() + ((long) endDate * 24 * 60 * 60 * 1000);
        String endTime = TimeUtil.getInstance().getTime(endTimeMillis);
        // Set before bindService so the value is already on the bean when onServiceConnected
        // encodes qrCodeBean.toString().
        qrCodeBean.getLvJiGroupChat().setExpirationTime(String.valueOf(endTimeMillis));
        timeTip.setText("该二维码" + endDate + "天内（" + endTime + "）有效，重新进入将更新");
        bindService(UIHelper.getServiceIntent(this, IScanCodeService.class), conn, BIND_AUTO_CREATE);
    }

    @OnClick({R.id.openScan, R.id.saveToLocal})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.openScan:
                UIHelper.showCaptureHandleActivity(_activity);
                break;
            case R.id.saveToLocal:
                if (FileUtils.checkSDExists()) {
                    // The file is named by the current time in milliseconds, so successive saves
                    // get different files.
                    String name = System.currentTimeMillis() + ".png";
                    String path = FileUtils.getImageDir(_activity) + File.separator + name;
                    File file = new File(path);
                    // Captures the root layout as drawn, so the saved image includes the name,
                    // avatar and expiry text along with the code.
                    ImageUtils.saveImage(ImageUtils.view2Bitmap(root), file, Bitmap.CompressFormat.PNG, true);
                    AppContext.showToast(String.format(AppContext.string(R.string.tip_save_image_success), FileUtils.getImageDir(AppContext.getInstance())));
                } else {
                    AppContext.showToast(R.string.tip_check_sdcard_has_exist);
                }
                break;
        }
    }

    /**
     * Bound in onLayoutAfter and unbound in onDestroy.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IScanCodeService scanCodeService = IScanCodeService.Stub.asInterface(service);
            try {
                // The code is generated on each connection from the bean's string form, at 200dp
                // square. A null result leaves the ImageView unchanged, and a RemoteException is
                // only logged.
                qrCodeBitmap = scanCodeService.create2DCode(qrCodeBean.toString(), (int) TDevice.dpToPixel(200), (int) TDevice.dpToPixel(200));
                if (qrCodeBitmap != null) {
                    qrCode.setImageBitmap(qrCodeBitmap);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public void onEventMainThread(CompositeImageEvent event) {
        // Composite results for other rooms are ignored, and a null bitmap leaves the avatar as it
        // is.
        if (qrCodeBean.getLvJiGroupChat().getRoomId().equals(event.getGroupId())) {
            if (event.getCompositeBitmap() != null) {
                avatar.setImageBitmap(event.getCompositeBitmap());
                avatar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any UserHasRemovedEvent closes this screen; the event's contents are not read.
     */
    public void onEventMainThread(UserHasRemovedEvent event) {
        finish();
    }
}
