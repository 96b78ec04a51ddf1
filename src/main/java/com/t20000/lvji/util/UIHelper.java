package com.t20000.lvji.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.t20000.lvji.ui.MainActivity;
import com.t20000.lvji.wrapper.RequestUserInfoWrapper;

/**
 * Opens the app's screens with the extras they read. Screens of the larger app that this code
 * does not hold are started by their class name.
 */
public class UIHelper {
    public static final String PACKAGE = "com.t20000.lvji";

    /** Starts the screen of the larger app with this class name (relative to the package). */
    private static void start(Context context, String className) {
        context.startActivity(intent(context, className));
    }

    private static Intent intent(Context context, String className) {
        Intent intent = new Intent().setClassName(context, PACKAGE + className);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static void start(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A click listener that closes the screen. */
    public static View.OnClickListener finish(final Activity activity) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        };
    }

    public static void showMainWithClearTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Opens the URL in a browser; the title and the flags belong to the larger app's web screen. */
    public static void showBrowser(Context context, String title, String url, String shareUrl, boolean isShare, boolean isShowTitle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showLogin(Context context) {
        start(context, ".ui.user.LoginByPwdActivity");
    }

    public static void showUserInfo(Context context) {
        start(context, ".ui.user.UserInfoActivity");
    }

    public static void showFeedback(Context context) {
        start(context, ".ui.user.FeedbackActivity");
    }

    public static void showSetting(Context context) {
        start(context, ".ui.user.SettingActivity");
    }

    public static void showOfflinePackageManage(Context context) {
        start(context, ".ui.user.OfflinePackageManageActivity");
    }

    public static void showUDeskService(Context context) {
        start(context, ".ui.common.UDeskServiceActivity");
    }

    public static void showMyRights(Context context) {
        start(context, ".ui.user.MyRightsActivity");
    }

    public static void showVipPlan(Context context, boolean isFromMe) {
        context.startActivity(intent(context, ".ui.common.VipPlanActivity").putExtra("isFromMe", isFromMe));
    }

    public static void showExperienceVip(Context context, boolean isExperience, String experienceTime) {
        context.startActivity(intent(context, ".ui.common.ExperienceVipActivity")
                .putExtra("isExperience", isExperience).putExtra("experienceTime", experienceTime));
    }

    public static void showAuthActivate(Context context, String scenicId, boolean isFromScenic) {
        context.startActivity(intent(context, ".ui.common.AuthActivateActivity")
                .putExtra("scenicId", scenicId).putExtra("isFromScenic", isFromScenic));
    }

    public static void showUserDetail(Context context, RequestUserInfoWrapper wrapper) {
        context.startActivity(intent(context, ".ui.user.UserDetailActivity").putExtra("wrapper", wrapper));
    }

    // region issue 4: login

    // endregion issue 4

    // region issue 5: me pages

    // endregion issue 5

    // region issue 6: about and settings

    // endregion issue 6

    // region issue 7: vip

    // endregion issue 7

    // region issue 8: orders

    // endregion issue 8

    // region issue 9: circle

    // endregion issue 9

    // region issue 10: groups

    // endregion issue 10

    // region issue 11: area map
    public static void showAreaList(Context context) {
        start(context, com.t20000.lvji.ui.area.AreaListActivity.class);
    }

    public static void showAreaMap(Context context, String areaId) {
        showAreaMap(context, areaId, null);
    }

    /** The area's map; with innerScenicId, the map entered into that scenic of the area. */
    public static void showAreaMap(Context context, String areaId, String innerScenicId) {
        Intent intent = new Intent(context, com.t20000.lvji.ui.area.AreaMapActivity.class)
                .putExtra("areaId", areaId).putExtra("innerScenicId", innerScenicId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // endregion issue 11

    // region issue 12: scenic map
    public static void showScenic(Context context, String scenicId) {
        Intent intent = new Intent(context, com.t20000.lvji.ui.scenic.ScenicMapActivity.class).putExtra("scenicId", scenicId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showIndoorMap(Context context, String scenicId, String indoorId) {
        context.startActivity(new Intent(context, com.t20000.lvji.ui.scenic.IndoorMapActivity.class)
                .putExtra("scenicId", scenicId).putExtra("indoorId", indoorId));
    }

    public static void showScenicMapReport(Context context, boolean hasInScenic) {
        context.startActivity(new Intent(context, com.t20000.lvji.ui.scenic.ScenicMapReportActivity.class)
                .putExtra("hasInScenic", hasInScenic));
    }

    /** The report form of a type ("1" map, "2" voice, "3" function, "4" other) on the scenic map shown. */
    public static void showSubmitReport(Context context, boolean hasInScenic, String type) {
        context.startActivity(new Intent(context, com.t20000.lvji.ui.scenic.SubmitReportActivity.class)
                .putExtra("hasInScenic", hasInScenic).putExtra("type", type));
    }

    public static void showScenicMapAddress(Context context, String name, String address, double lat, double lng) {
        context.startActivity(new Intent(context, com.t20000.lvji.ui.scenic.ScenicMapAddressActivity.class)
                .putExtra("name", name).putExtra("address", address).putExtra("lat", lat).putExtra("lng", lng));
    }

    public static void showSubScenicDetail(Context context, String scenicId, String subScenicId) {
        context.startActivity(intent(context, ".ui.scenic.SubScenicDetailActivity")
                .putExtra("scenicId", scenicId).putExtra("subScenicId", subScenicId));
    }

    public static void showScanAuthCode(Context context, String scenicId) {
        context.startActivity(intent(context, ".ui.common.ScanAuthCodeActivity").putExtra("scenicId", scenicId));
    }

    public static void showScenicTravelNote(Context context, String scenicId) {
        context.startActivity(intent(context, ".ui.scenic.ScenicTravelNoteActivity").putExtra("scenicId", scenicId));
    }

    public static void showRidingAdvice(Context context, String scenicId) {
        context.startActivity(intent(context, ".ui.scenic.RidingAdviceActivity").putExtra("scenicId", scenicId));
    }

    public static void showScenicSos(Context context, String scenicId) {
        context.startActivity(intent(context, ".ui.scenic.ScenicSosActivity").putExtra("scenicId", scenicId));
    }

    public static void showScenicGroupChat(Context context, String scenicId) {
        context.startActivity(intent(context, ".ui.chat.ScenicGroupChatActivity").putExtra("scenicId", scenicId));
    }

    // endregion issue 12

    // region issue 13: weather

    // endregion issue 13
}
