package com.t20000.lvji.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Functions several screens offer: calling customer service.
 */
public class CommonFunManager {
    public static final String SERVICE_PHONE = "400-000-0000";

    /** Opens the dialer with the service number; the user places the call. */
    public void callServicePhone(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
    }
}
