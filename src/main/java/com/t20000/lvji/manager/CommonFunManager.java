package com.t20000.lvji.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.t20000.lvji.widget.ConfirmDialog;

/**
 * Functions that several screens offer, such as calling customer service.
 */
public class CommonFunManager {
    public static final String SERVICE_PHONE = "400-000-0000";

    /** Offers the service number; the dialer opens only when the user confirms. */
    public void callServicePhone(final Activity activity) {
        new ConfirmDialog(activity).render(SERVICE_PHONE, "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number in the dialer. The user still places the
                // call, and no call permission is needed.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
            }
        }).show();
    }
}
