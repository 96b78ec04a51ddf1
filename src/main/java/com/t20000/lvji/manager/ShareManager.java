package com.t20000.lvji.manager;

import android.app.Activity;
import android.content.Intent;

import com.t20000.lvji.R;

/**
 * Sharing from the app: invitations go out through the system's share sheet.
 */
public class ShareManager {
    public static final String INVITE_URL = "https://app.example/invite";

    public void inviteFriend(Activity activity) {
        // The invite text is str_invite_friend with INVITE_URL filled in as its format argument.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.str_invite_friend, INVITE_URL));
        // The chooser asks which app to use every time, even if the user set a default.
        activity.startActivity(Intent.createChooser(send, "邀请好友"));
    }
}
