/*
 * Binds CircleDetailTabHolder's three tab labels and its indicator image to views under the source
 * view. Each label gets a listener that forwards taps to the holder's onClick, which switches
 * pager pages. The tab views are kept so unbind can remove their listeners after clearing the
 * holder's fields; a second unbind throws.
 */
package com.t20000.lvji.ui.circle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class CircleDetailTabHolder_ViewBinding implements Unbinder {
    private CircleDetailTabHolder target;

    private View commentView;
    private View likeView;
    private View repostView;

    @UiThread
    public CircleDetailTabHolder_ViewBinding(final CircleDetailTabHolder target, View source) {
        this.target = target;

        View view;
        // A lookup fails with an error naming the field and method when the id is missing, so the
        // layout must contain all four ids.
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
        commentView = view;
        // The debouncing listener ignores taps repeated in quick succession before it forwards to
        // the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onClick'");
        target.like = Utils.castView(view, R.id.like, "field 'like'", TextView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.repost, "field 'repost' and method 'onClick'");
        target.repost = Utils.castView(view, R.id.repost, "field 'repost'", TextView.class);
        repostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The indicator gets no listener, so unbind needs no stored view for it.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleDetailTabHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comment = null;
        target.like = null;
        target.repost = null;
        target.indicator = null;

        // The listeners capture the holder, so removing them means the tab views no longer
        // reference it.
        commentView.setOnClickListener(null);
        commentView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        repostView.setOnClickListener(null);
        repostView = null;
    }
}
