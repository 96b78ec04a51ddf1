/*
 * Shows a dialog from a fixed layout whose five views are looked up once in the constructor. The
 * render overloads fill the texts and wire each button through bind(), which makes any button
 * click run its listener first and then dismiss. The methods return this, so a caller can chain
 * render, setSecondMessage, setSingleBtn and then show.
 */
package com.t20000.lvji.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.t20000.lvji.R;

/**
 * A message with a cancel and a confirm button (or the confirm button alone). A button runs its
 * listener, if any, and closes the dialog.
 */
public class ConfirmDialog extends Dialog {
    private final TextView title;
    private final TextView message;
    private final TextView secondMessage;
    private final TextView cancel;
    private final TextView confirm;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before the findViewById calls; without a content view they all return null.
        setContentView(R.layout.view_confirm_dialog);
        title = (TextView) findViewById(R.id.dialogTitle);
        message = (TextView) findViewById(R.id.dialogMessage);
        secondMessage = (TextView) findViewById(R.id.dialogSecondMessage);
        cancel = (TextView) findViewById(R.id.dialogCancel);
        confirm = (TextView) findViewById(R.id.dialogConfirm);
    }

    public ConfirmDialog render(String msg, View.OnClickListener onConfirm) {
        return render(msg, "确定", onConfirm);
    }

    public ConfirmDialog render(String msg, String confirmText, View.OnClickListener onConfirm) {
        message.setText(msg);
        // The message overloads give cancel no listener, so it only closes the dialog, and they
        // leave the title as it is.
        bind(cancel, "取消", null);
        bind(confirm, confirmText, onConfirm);
        return this;
    }

    /** A titled choice between two actions, the left one and the right one. */
    public ConfirmDialog render(String titleText, String leftText, String rightText,
                                View.OnClickListener onLeft, View.OnClickListener onRight) {
        title.setText(titleText);
        // Only this overload makes the title visible.
        title.setVisibility(View.VISIBLE);
        bind(cancel, leftText, onLeft);
        bind(confirm, rightText, onRight);
        return this;
    }

    public ConfirmDialog setSecondMessage(String text) {
        secondMessage.setText(text);
        // Null or empty text hides the line, so the dialog does not keep an empty gap.
        secondMessage.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmDialog setSingleBtn() {
        // Nothing makes cancel visible again, so a dialog stays single-button once this is called.
        cancel.setVisibility(View.GONE);
        return this;
    }

    private void bind(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and dismiss runs even when the listener is
                // null.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
    }
}
