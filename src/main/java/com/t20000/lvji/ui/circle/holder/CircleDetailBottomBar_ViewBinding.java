/*
 * Binds CircleDetailBottomBar's five fields to views under the source view and forwards taps on
 * the comment, like and share rows to the holder's onClick. The like icon and text are only
 * assigned. The three rows also get listeners, and their views are kept so unbind can remove them.
 * unbind nulls the holder's fields and then the listeners, and may run only once.
 */
package com.t20000.lvji.ui.circle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class CircleDetailBottomBar_ViewBinding implements Unbinder {
    private CircleDetailBottomBar target;

    private View addCommentView;
    private View addLikeView;
    private View addShareView;

    @UiThread
    public CircleDetailBottomBar_ViewBinding(final CircleDetailBottomBar target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field, and for clickable rows the
        // method, if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.addComment, "field 'addComment' and method 'onClick'");
        target.addComment = Utils.castView(view, R.id.addComment, "field 'addComment'", LinearLayout.class);
        addCommentView = view;
        // Debouncing drops rapid repeated taps. The anonymous listener keeps a reference to the
        // holder until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addLikeIcon = Utils.findRequiredViewAsType(source, R.id.addLikeIcon, "field 'addLikeIcon'", ImageView.class);
        target.addLikeText = Utils.findRequiredViewAsType(source, R.id.addLikeText, "field 'addLikeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.addLike, "field 'addLike' and method 'onClick'");
        target.addLike = Utils.castView(view, R.id.addLike, "field 'addLike'", LinearLayout.class);
        addLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addShare, "field 'addShare' and method 'onClick'");
        target.addShare = Utils.castView(view, R.id.addShare, "field 'addShare'", LinearLayout.class);
        addShareView = view;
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
        CircleDetailBottomBar target = this.target;
        // target is cleared before anything else, so a repeated unbind throws rather than touching
        // fields already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addComment = null;
        target.addLikeIcon = null;
        target.addLikeText = null;
        target.addLike = null;
        target.addShare = null;

        // The stored row views are needed here because the holder's own fields were nulled just
        // above.
        addCommentView.setOnClickListener(null);
        addCommentView = null;
        addLikeView.setOnClickListener(null);
        addLikeView = null;
        addShareView.setOnClickListener(null);
        addShareView = null;
    }
}
