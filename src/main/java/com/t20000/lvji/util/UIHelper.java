/*
 * Builds the Intent for each screen and starts it from the given Context. Screens whose classes
 * this code references go through start(Context, Class) or screen(), and the rest go through
 * intent(), which resolves a name relative to PACKAGE. All three add FLAG_ACTIVITY_NEW_TASK when
 * the Context is not an Activity. Extras go under the keys each target reads, either as literal
 * strings or as the target's own BUNDLE_KEY constants. The for-result helpers take or cast an
 * Activity, so their caller must be a screen, and the answer arrives in that screen's
 * onActivityResult under the request code used here.
 */
package com.t20000.lvji.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.t20000.lvji.ui.MainActivity;
import com.t20000.lvji.ui.chat.ChatActivity;
import com.t20000.lvji.ui.chat.SelectContactActivity;
import com.t20000.lvji.ui.user.SearchFriendActivity;
import com.t20000.lvji.wrapper.RequestUserInfoWrapper;

/**
 * Opens the app's screens with the extras they read. Screens of the larger app that this code
 * does not hold are started by their class name.
 */
public class UIHelper {
    /**
     * Prefix for the relative names passed to intent(): ".ui.user.FeedbackActivity" becomes
     * "com.t20000.lvji.ui.user.FeedbackActivity". The name must start with the dot, because
     * nothing inserts one.
     */
    public static final String PACKAGE = "com.t20000.lvji";

    /** Starts the screen of the larger app with this class name (relative to the package). */
    private static void start(Context context, String className) {
        // Carries no extras; a screen that needs data has its own helper, which builds on intent()
        // and adds putExtra calls.
        context.startActivity(intent(context, className));
    }

    /**
     * setClassName(context, name) takes the package from the context and the full class name from
     * the string, so a misspelled name compiles and fails only when started, with
     * ActivityNotFoundException.
     */
    private static Intent intent(Context context, String className) {
        Intent intent = new Intent().setClassName(context, PACKAGE + className);
        // Android refuses startActivity from a non-Activity context, such as the Application or a
        // Service, unless the intent opens a new task; from a screen the flag is left off so the
        // new screen joins the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Same flag rule as intent(), but with a class reference, so a renamed or moved screen breaks
     * the build instead of failing at run time.
     */
    private static void start(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A click listener that closes the screen. */
    public static View.OnClickListener finish(final Activity activity) {
        // The listener keeps a reference to the activity, so it belongs on views of that same
        // screen, typically a back button.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        };
    }

    public static void showMainWithClearTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only works together with NEW_TASK. It empties the task first,
        // so MainActivity ends up as the only screen and Back leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Opens the URL in a browser; the title and the flags belong to the larger app's web screen. */
    public static void showBrowser(Context context, String title, String url, String shareUrl, boolean isShare, boolean isShowTitle) {
        // The system picks the handler by the URI's scheme; an address that no installed app can
        // open makes startActivity throw ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showLogin(Context context) {
        // Unlike most user screens, the login, profile and finish-profile screens are referenced
        // by class, so this code must be built with them.
        start(context, com.t20000.lvji.ui.user.LoginByPwdActivity.class);
    }

    public static void showUserInfo(Context context) {
        start(context, com.t20000.lvji.ui.user.UserInfoActivity.class);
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
        // The key "isFromMe" must match what VipPlanActivity reads; a typo here goes unnoticed and
        // the screen sees its default value.
        context.startActivity(intent(context, ".ui.common.VipPlanActivity").putExtra("isFromMe", isFromMe));
    }

    public static void showExperienceVip(Context context, boolean isExperience, String experienceTime) {
        // experienceTime goes as a String and is shown as given; no parsing or formatting happens
        // here.
        context.startActivity(intent(context, ".ui.common.ExperienceVipActivity")
                .putExtra("isExperience", isExperience).putExtra("experienceTime", experienceTime));
    }

    public static void showAuthActivate(Context context, String scenicId, boolean isFromScenic) {
        // The same scenicId key is used by the scenic helpers further down, so the targets can
        // read it the same way.
        context.startActivity(intent(context, ".ui.common.AuthActivateActivity")
                .putExtra("scenicId", scenicId).putExtra("isFromScenic", isFromScenic));
    }

    public static void showUserDetail(Context context, RequestUserInfoWrapper wrapper) {
        // The wrapper travels in the Intent, so its class must stay Parcelable or Serializable for
        // this putExtra to compile.
        context.startActivity(intent(context, ".ui.user.UserDetailActivity").putExtra("wrapper", wrapper));
    }

    public static void showFinishUserInfo(Context context) {
        start(context, com.t20000.lvji.ui.user.FinishUserInfoActivity.class);
    }

    public static void showFindPwd(Context context) {
        start(context, ".ui.user.FindPwdActivity");
    }

    /** The larger app's avatar screen; it stores the new picture as User.picName. */
    public static void showSetAvatar(Activity activity, int requestCode) {
        // The result goes to activity.onActivityResult with this requestCode, so the caller
        // chooses a code that none of its other requests use.
        activity.startActivityForResult(intent(activity, ".ui.user.UserAvatarActivity"), requestCode);
    }

    /** The larger app's city chooser; it answers with the extras cityId and cityName. */
    public static void showChooseCity(Activity activity, int requestCode) {
        // The caller tells this answer apart by requestCode, then reads cityId and cityName from
        // the returned Intent.
        activity.startActivityForResult(intent(activity, ".ui.common.ChooseCityActivity"), requestCode);
    }

    public static void showMyGoldenPeas(Context context) {
        start(context, com.t20000.lvji.ui.user.peas.MyGoldenPeasActivity.class);
    }

    public static void showEarnGoldenPea(Context context) {
        start(context, com.t20000.lvji.ui.user.peas.EarnGoldenPeaActivity.class);
    }

    /** The user's prediction: the newest one, with the user's guess. */
    public static void showMyPrediction(Context context) {
        // Opens the prediction screen with no extras; which prediction it shows is decided inside
        // that screen.
        start(context, com.t20000.lvji.ui.prediction.PredictionDetailActivity.class);
    }

    public static void showGoldenPeaExchangeHistory(Context context) {
        start(context, ".ui.user.peas.GoldenPeaExchangeHistoryActivity");
    }

    public static void showMyActive(Context context) {
        start(context, ".ui.user.MyActiveActivity");
    }

    /** The complete app (this package) in the market. */
    public static void showExpCompleteApp(Context context, String packageName) {
        // Only hands packageName on; opening the market page is entirely up to TDevice.gotoMarket.
        TDevice.gotoMarket(context, packageName);
    }

    public static void showGroupSetting(Context context) {
        start(context, ".ui.group.GroupSettingActivity");
    }

    public static void showMyQrCode(Context context) {
        start(context, ".ui.user.MyQrCodeActivity");
    }

    /* The profile's editors save their field and answer RESULT_OK to UserInfoActivity's request. */

    private static void startForResult(Context context, String className, int requestCode) {
        ((Activity) context).startActivityForResult(intent(context, className), requestCode);
    }

    /**
     * Through startForResult the context is cast to Activity, so a non-Activity context throws
     * ClassCastException. The codes 1000, 1001, 1003, 1004, 1005 and 1006 are all distinct, so
     * onActivityResult can tell which editor answered.
     */
    public static void showChooseSex(Context context) {
        startForResult(context, ".ui.user.ChooseSexActivity", 1000);
    }

    public static void showModifyName(Context context) {
        startForResult(context, ".ui.user.ModifyNameActivity", 1001);
    }

    public static void showChooseAge(Context context) {
        startForResult(context, ".ui.user.ChooseAgeActivity", 1003);
    }

    /** The city picker answers cityId, cityName, provinceId and provinceName. */
    public static void showChooseCityOne(Context context) {
        // The caller matches request code 1004 and reads the four extras from the returned Intent.
        startForResult(context, ".ui.user.ChooseCityOneActivity", 1004);
    }

    public static void showModifySign(Context context) {
        startForResult(context, ".ui.user.ModifySignActivity", 1005);
    }

    public static void showUserAvatar(Context context) {
        // Same screen as showSetAvatar, but with the fixed code 1006, so the profile screen can
        // recognise the answer without passing a code in.
        startForResult(context, ".ui.user.UserAvatarActivity", 1006);
    }

    public static void showAbout(Context context) {
        // About, single-guide and group screens are referenced by class, so a rename shows up at
        // compile time.
        start(context, com.t20000.lvji.ui.user.AboutActivity.class);
    }

    public static void showSingleAbout(Context context) {
        start(context, com.t20000.lvji.ui.single.SingleAboutActivity.class);
    }

    public static void showGroupAbout(Context context) {
        start(context, com.t20000.lvji.ui.group.GroupAboutActivity.class);
    }

    public static void showSingleSetting(Context context) {
        start(context, com.t20000.lvji.ui.single.SingleSettingActivity.class);
    }

    public static void showWelcome(Context context) {
        // Starts the welcome screen like any other; it does not clear the task, so earlier screens
        // stay under it.
        start(context, ".ui.WelcomeActivity");
    }

    public static void showModifyAccount(Context context) {
        start(context, ".ui.user.ModifyAccountActivity");
    }

    public static void showBindPhone(Context context) {
        start(context, ".ui.user.BindPhoneActivity");
    }

    public static void showChangePhone(Context context) {
        start(context, ".ui.user.ChangePhoneActivity");
    }

    public static void showChangePwd(Context context) {
        start(context, ".ui.user.ChangePwdActivity");
    }

    public static void showFindPwdAuthCode(Context context, String phone) {
        // The phone number is handed over as typed; the auth-code screen does its own checks.
        context.startActivity(intent(context, ".ui.user.FindPwdAuthCodeActivity").putExtra("phone", phone));
    }

    public static void showChangeLang(Context context) {
        start(context, ".ui.common.ChangeLanguageActivity");
    }

    /** The intent that starts a screen this code holds (a new task when not from a screen). */
    private static Intent screen(Context context, Class<?> cls) {
        // Same as start(Context, Class) but returns the intent, so the caller can chain putExtra
        // before starting it.
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void showVipActivateSuccess(Context context, String totalVipEndDay) {
        // totalVipEndDay is passed as a ready-made String for display.
        context.startActivity(screen(context, com.t20000.lvji.ui.common.VipActivateSuccessActivity.class)
                .putExtra("totalVipEndDay", totalVipEndDay));
    }

    public static void showCashierDesk(Context context, com.t20000.lvji.wrapper.VipPayDataWrapper wrapper) {
        context.startActivity(intent(context, ".ui.common.CashierDeskActivity").putExtra("wrapper", wrapper));
    }

    /** The pay flag of the larger app's pay flow is not read by this screen. */
    public static void showPrePayInfo(Context context, com.t20000.lvji.bean.PreOrderDetail detail, boolean isFromRights) {
        // The key comes from the target's own constant, so the sender and the reader cannot drift
        // apart.
        context.startActivity(screen(context, com.t20000.lvji.ui.pay.PrePayInfoActivity.class)
                .putExtra(com.t20000.lvji.ui.pay.PrePayInfoActivity.BUNDLE_KEY_DETAIL, detail));
    }

    /** The web pay page, given its type and the pay parameters as JSON. */
    public static void showWebPay(Context context, String type, String data, String scenicId) {
        context.startActivity(intent(context, ".ui.pay.WebPayActivity")
                .putExtra("type", type).putExtra("data", data).putExtra("scenicId", scenicId));
    }

    public static void showGoldenPeaShop(Context context) {
        start(context, com.t20000.lvji.ui.user.peas.GoldenPeaShopActivity.class);
    }

    public static void showMyOrder(Context context) {
        // Tab 0, so My Orders opens on the list of all orders.
        showMyOrder(context, 0);
    }

    /** My orders on a tab: 0 all, 1 unpaid, 2 to activate, 3 activated, 4 refunded. */
    public static void showMyOrder(Context context, int tab) {
        // The tab index is not range-checked here; values outside 0 to 4 are left to
        // MyOrderActivity.
        context.startActivity(screen(context, com.t20000.lvji.ui.user.MyOrderActivity.class)
                .putExtra(com.t20000.lvji.ui.user.MyOrderActivity.BUNDLE_KEY_TAB, tab));
    }

    public static void showOrderDetail(Context context, com.t20000.lvji.bean.MyOrderList.MyOrder order, String scenicId) {
        context.startActivity(intent(context, ".ui.user.OrderDetailActivity")
                .putExtra("order", order).putExtra("scenicId", scenicId));
    }

    public static void showRefundDetail(Context context, String orderId) {
        context.startActivity(intent(context, ".ui.user.RefundDetailActivity").putExtra("orderId", orderId));
    }

    public static void showPostDetail(Context context, com.t20000.lvji.bean.Circle circle) {
        // isShowComment false, so the post opens without the comment input.
        showPostDetail(context, circle, false);
    }

    /** A post with its comments; isShowComment opens the comment input at once. */
    public static void showPostDetail(Context context, com.t20000.lvji.bean.Circle circle, boolean isShowComment) {
        context.startActivity(screen(context, com.t20000.lvji.ui.circle.PostDetailActivity.class)
                .putExtra(com.t20000.lvji.ui.circle.PostDetailActivity.BUNDLE_KEY_CIRCLE, circle)
                .putExtra(com.t20000.lvji.ui.circle.PostDetailActivity.BUNDLE_KEY_SHOW_COMMENT, isShowComment));
    }

    /** A collected post, rebuilt as a Circle, opens as a post. */
    public static void showCircleCollectDetail(Context context, com.t20000.lvji.bean.Circle circle, com.t20000.lvji.bean.Collect collect) {
        // Opens the same post screen as showPostDetail, with the comment input closed.
        showPostDetail(context, circle);
    }

    public static void showMyCollect(Context context) {
        context.startActivity(screen(context, com.t20000.lvji.ui.user.MyCollectActivity.class));
    }

    /** Downloads and plays the video with this name, its cover shown meanwhile. */
    public static void showVideoPlay(Context context, String videoName, String thumbPath) {
        // Only the video's name and the cover's path are passed; the player builds whatever it
        // needs from them.
        context.startActivity(screen(context, com.t20000.lvji.ui.circle.VideoPlayActivity.class)
                .putExtra(com.t20000.lvji.ui.circle.VideoPlayActivity.BUNDLE_KEY_NAME, videoName)
                .putExtra(com.t20000.lvji.ui.circle.VideoPlayActivity.BUNDLE_KEY_THUMB_PATH, thumbPath));
    }

    /** The big pictures, from the one at index (the larger app's picture viewer). */
    public static void showImagePreview(Context context, java.util.ArrayList<com.t20000.lvji.bean.ImageInfo> images, int index) {
        // index is a position in images, so it must be below images.size() for the viewer to have
        // a picture to start from.
        context.startActivity(intent(context, ".ui.common.ImagePreviewActivity").putExtra("images", images).putExtra("index", index));
    }

    public static void showSearchFriend(Context context) {
        start(context, SearchFriendActivity.class);
    }

    public static void showAddFriendReason(Context context, String userId) {
        context.startActivity(intent(context, ".ui.user.AddFriendReasonActivity").putExtra("userId", userId));
    }

    public static void showChat(Context context, String chatId, String nickName, String avatar, int type) {
        // All four keys are ChatActivity constants. type is an int that tells the chat screen what
        // kind of conversation chatId refers to.
        Intent intent = screen(context, ChatActivity.class).putExtra(ChatActivity.BUNDLE_CHAT_ID, chatId)
                .putExtra(ChatActivity.BUNDLE_NICK_NAME, nickName).putExtra(ChatActivity.BUNDLE_AVATAR, avatar)
                .putExtra(ChatActivity.BUNDLE_TYPE, type);
        context.startActivity(intent);
    }

    public static void showSelectContact(Context context) {
        start(context, SelectContactActivity.class);
    }

    public static void showHomeSearch(Context context, String groupId) {
        // groupId is passed as given, and may be null when the search is not tied to a group.
        context.startActivity(intent(context, ".ui.common.HomeSearchActivity").putExtra("groupId", groupId));
    }

    public static void showNearToilet(Context context) {
        start(context, ".ui.group.NearToiletActivity");
    }

    public static void showNearWifi(Context context) {
        start(context, ".ui.group.NearWifiActivity");
    }

    public static void showTravelNote(Context context, String scenicId, String cityId) {
        context.startActivity(intent(context, ".ui.travelnote.TravelNoteActivity")
                .putExtra("scenicId", scenicId).putExtra("cityId", cityId));
    }

    public static void showCaptureHandleActivity(Context context) {
        // This name lies under .module rather than .ui, but it is still resolved against PACKAGE
        // like the rest.
        start(context, ".module.scancode.ui.CaptureHandleActivity");
    }

    /** The intent that binds the app's service of this AIDL interface (its action is the name). */
    public static Intent getServiceIntent(Context context, Class<?> serviceInterface) {
        // The action is the interface's full class name, and setPackage limits the match to this
        // app. Android 5.0 and later reject implicit service intents in bindService, and a package
        // set on the intent satisfies that rule.
        return new Intent(serviceInterface.getName()).setPackage(context.getPackageName());
    }

    public static void showAreaMap(Context context, String areaId) {
        // innerScenicId stays null, so AreaMapActivity's getStringExtra returns null, just as it
        // would if the extra had never been put.
        showAreaMap(context, areaId, null);
    }

    /** The area's map; with innerScenicId, the map entered into that scenic of the area. */
    public static void showAreaMap(Context context, String areaId, String innerScenicId) {
        Intent intent = new Intent(context, com.t20000.lvji.ui.area.AreaMapActivity.class)
                .putExtra("areaId", areaId).putExtra("innerScenicId", innerScenicId);
        // The same new-task rule as in start(), written out here because the intent is built by
        // hand.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showScenic(Context context, String scenicId) {
        // scenicId is the only extra; ScenicMapActivity loads everything else itself.
        Intent intent = new Intent(context, com.t20000.lvji.ui.scenic.ScenicMapActivity.class).putExtra("scenicId", scenicId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showScenicMapReport(Context context, boolean hasInScenic) {
        // No new-task flag is added here, so the caller must be an Activity. The same holds for
        // the next two helpers.
        context.startActivity(new Intent(context, com.t20000.lvji.ui.scenic.ScenicMapReportActivity.class)
                .putExtra("hasInScenic", hasInScenic));
    }

    /** The report form of a type ("1" map, "2" voice, "3" function, "4" other) on the scenic map shown. */
    public static void showSubmitReport(Context context, boolean hasInScenic, String type) {
        // type is one of the string codes "1" to "4", not an int; hasInScenic is passed along
        // unchanged to the form.
        context.startActivity(new Intent(context, com.t20000.lvji.ui.scenic.SubmitReportActivity.class)
                .putExtra("hasInScenic", hasInScenic).putExtra("type", type));
    }

    public static void showScenicMapAddress(Context context, String name, String address, double lat, double lng) {
        // Coordinates go as doubles under "lat" and "lng". Swapping them at the call site compiles
        // but places the point wrongly.
        context.startActivity(new Intent(context, com.t20000.lvji.ui.scenic.ScenicMapAddressActivity.class)
                .putExtra("name", name).putExtra("address", address).putExtra("lat", lat).putExtra("lng", lng));
    }

    public static void showSubScenicDetail(Context context, String scenicId, String subScenicId) {
        // Both ids are needed: scenicId picks the scenic and subScenicId picks the spot within it.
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

    /** The weather screen; the city is the app's, the coordinates go with the request. */
    public static void showGroupScenicWeather(Context context, double lng, double lat) {
        // The parameters come in the order lng, lat, unlike showScenicMapAddress. The extras are
        // keyed, so only the callers have to respect that order.
        Intent intent = new Intent(context, com.t20000.lvji.module.cityweather.ui.GroupScenicWeatherActivity.class)
                .putExtra("city_lng", lng).putExtra("city_lat", lat);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
