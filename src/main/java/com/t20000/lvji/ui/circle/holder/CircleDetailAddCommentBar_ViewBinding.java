/*
 * Binds CircleDetailAddCommentBar's fields to views found under the given source view. Clicks on
 * the emoji toggle and send button are forwarded to the holder's onClick, while the input field is
 * only looked up and cast, with no listener. The two clickable views are kept so unbind can detach
 * their listeners after nulling the holder's fields.
 */
package com.t20000.lvji.ui.circle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class CircleDetailAddCommentBar_ViewBinding implements Unbinder {
    private CircleDetailAddCommentBar target;

    private View toggleEmojiView;
    private View sendView;

    @UiThread
    public CircleDetailAddCommentBar_ViewBinding(final CircleDetailAddCommentBar target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error naming the field and method if the layout has no view
        // with this id.
        view = Utils.findRequiredView(source, R.id.toggleEmoji, "field 'toggleEmoji' and method 'onClick'");
        target.toggleEmoji = Utils.castView(view, R.id.toggleEmoji, "field 'toggleEmoji'", CheckBox.class);
        toggleEmojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleDetailAddCommentBar target = this.target;
        // A second unbind throws here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggleEmoji = null;
        target.input = null;
        target.send = null;

        // The anonymous listeners capture the holder, so detaching them means the views no longer
        // hold on to it.
        toggleEmojiView.setOnClickListener(null);
        toggleEmojiView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
