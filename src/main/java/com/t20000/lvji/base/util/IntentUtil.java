/*
 * Opens a URL through a view intent, in whatever app handles it.
 */
package com.t20000.lvji.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents to other apps.
 */
public class IntentUtil {
    public static void openBrowserForUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // because there is no task for it to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
