/*
 * Checks whether the server has a newer app version and offers it. startCheckUpdate stores the
 * newest version in latest and posts an event with the asking activity's class name, whether that
 * version is newer, and whether it is forced. showDownloadTip reads latest, so it needs a
 * successful check first.
 */
package com.t20000.lvji.util;

import android.app.Activity;
import android.view.View;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.util.IntentUtil;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.VersionInfo;
import com.t20000.lvji.event.CheckUpdateEvent;
import com.t20000.lvji.widget.ConfirmDialog;

/**
 * Asks the server for the newest version and posts a CheckUpdateEvent naming the asking activity;
 * showDownloadTip offers that version's install file.
 */
public class CheckUpdateUtil {
    /**
     * Null until a check succeeds, and showDownloadTip reads it without a null check.
     */
    private VersionInfo.Content latest;

    private static class Singleton {
        private static final CheckUpdateUtil instance = new CheckUpdateUtil();
    }

    public static CheckUpdateUtil getInstance() {
        return Singleton.instance;
    }

    public void startCheckUpdate(Activity activity) {
        // The callback keeps only the activity's class name for the event, not the activity
        // itself.
        final String activityName = activity.getClass().getName();
        ApiClient.getApi().checkVersion(new SimpleApiCallback() {
            @Override
            public void onApiSuccess(Result result, String tag) {
                if (result.isNotOK()) {
                    AppContext.showToast(result.msg);
                    return;
                }
                latest = ((VersionInfo) result).getContent();
                // A version is new when the server's code is above the installed one: 42 against
                // 41 is new, 41 against 41 is not. It counts as forced only when it is also new
                // and isForce is "1".
                boolean hasNew = Func.toInt(latest.getVersionCode()) > TDevice.getVersionCode();
                CheckUpdateEvent.send(activityName, hasNew, hasNew && "1".equals(latest.getIsForce()));
            }
        }, TDevice.getVersionCode());
    }

    /** Offers the newest version; a forced update can be neither cancelled nor dismissed. */
    public void showDownloadTip(final Activity activity, boolean force) {
        ConfirmDialog dialog = new ConfirmDialog(activity).render("发现新版本 " + latest.getVersionName(), "立即更新",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The install file's download URL opens in the browser.
                        IntentUtil.openBrowserForUrl(activity, ApiClient.getDownloadUrl(latest.getApkName()));
                    }
                }).setSecondMessage(latest.getDesc());
        if (force) {
            // A forced update gets a single button and cannot be cancelled.
            dialog.setSingleBtn().setCancelable(false);
        }
        dialog.show();
    }
}
