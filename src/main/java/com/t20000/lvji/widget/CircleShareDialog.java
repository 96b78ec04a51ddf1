package com.t20000.lvji.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Shares a circle post. The share SDK is a third-party service, so this plain stand-in hands the
 * title, text and address to the system's share sheet; the picture is left to the SDK.
 */
public class CircleShareDialog extends ConfirmDialog {

    public CircleShareDialog(Context context) {
        super(context);
    }

    /**
     * circleId, topicId, picUrl and bitmap are not read here. The left button only closes the
     * dialog.
     */
    public void initShareUtil(String circleId, String topicId, String picUrl, Bitmap bitmap,
                              final String title, final String content, final String url) {
        render(title, "取消", "分享", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // content must not be null, because trim() is called on it.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, title)
                        .putExtra(Intent.EXTRA_TEXT, content.trim() + " " + url);
                getContext().startActivity(Intent.createChooser(send, title));
            }
        });
        setSecondMessage(content.trim());
    }
}
