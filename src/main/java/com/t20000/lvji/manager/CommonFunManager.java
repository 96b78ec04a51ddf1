package com.t20000.lvji.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.t20000.lvji.R;

/**
 * Functions the app's screens share: calling the customer service line.
 */
public class CommonFunManager {
    /** Opens the dialler on the service line. */
    public void callServicePhone(Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.str_service_phone))));
    }
}
