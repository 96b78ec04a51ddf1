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
    private static Intent circleIntent(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** The circle's posts of a topic (empty: all topics). */
    public static void showCircleList(Context context, String topic) {
        context.startActivity(circleIntent(context, com.t20000.lvji.ui.circle.CircleListActivity.class).putExtra("topic", topic));
    }

    public static void showPostDetail(Context context, com.t20000.lvji.bean.Circle circle) {
        showPostDetail(context, circle, false);
    }

    /** A post with its comments; isShowComment opens the comment input at once. */
    public static void showPostDetail(Context context, com.t20000.lvji.bean.Circle circle, boolean isShowComment) {
        context.startActivity(circleIntent(context, com.t20000.lvji.ui.circle.PostDetailActivity.class)
                .putExtra(com.t20000.lvji.ui.circle.PostDetailActivity.BUNDLE_KEY_CIRCLE, circle)
                .putExtra(com.t20000.lvji.ui.circle.PostDetailActivity.BUNDLE_KEY_SHOW_COMMENT, isShowComment));
    }

    /** A collected post, rebuilt as a Circle, opens as a post. */
    public static void showCircleCollectDetail(Context context, com.t20000.lvji.bean.Circle circle, com.t20000.lvji.bean.Collect collect) {
        showPostDetail(context, circle);
    }

    public static void showMyCollect(Context context) {
        context.startActivity(circleIntent(context, com.t20000.lvji.ui.user.MyCollectActivity.class));
    }

    /** Downloads and plays the video with this name, its cover shown meanwhile. */
    public static void showVideoPlay(Context context, String videoName, String thumbPath) {
        context.startActivity(circleIntent(context, com.t20000.lvji.ui.circle.VideoPlayActivity.class)
                .putExtra(com.t20000.lvji.ui.circle.VideoPlayActivity.BUNDLE_KEY_NAME, videoName)
                .putExtra(com.t20000.lvji.ui.circle.VideoPlayActivity.BUNDLE_KEY_THUMB_PATH, thumbPath));
    }

    /** The big pictures, from the one at index (the larger app's picture viewer). */
    public static void showImagePreview(Context context, java.util.ArrayList<com.t20000.lvji.bean.ImageInfo> images, int index) {
        context.startActivity(intent(context, ".ui.common.ImagePreviewActivity").putExtra("images", images).putExtra("index", index));
    }
    // endregion issue 9

    // region issue 10: groups

    // endregion issue 10

    // region issue 11: area map

    // endregion issue 11

    // region issue 12: scenic map

    // endregion issue 12

    // region issue 13: weather

    // endregion issue 13
}
