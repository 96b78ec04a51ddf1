/*
 * Binds a circle post's views into CircleImageTpl and wires their clicks, then undoes both in
 * unbind. For each clickable view, the constructor finds it, casts it into the target field where
 * there is one, keeps it in a private field and attaches a debouncing listener that calls back
 * into the target. unbind nulls the target's fields, then detaches each listener through the kept
 * views.
 */
package com.t20000.lvji.tpl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.ExpandableTextView;
import com.t20000.lvji.widget.picker.NineGridView;

/**
 * Binds CircleImageTpl. The avatar, name, row (circleImageItem), comment, like and like icon
 * route clicks to onClick; share goes to clickShare.
 */
public class CircleImageTpl_ViewBinding implements Unbinder {
    private CircleImageTpl target;

    /**
     * Kept only so unbind can remove the listeners; circleImageItemView has no matching target
     * field.
     */
    private View avatarView;
    private View nameView;
    private View circleImageItemView;
    private View commentView;
    private View shareView;
    private View likeView;
    private View likeIconView;

    /**
     * Every id below must exist under source; a missing one or a wrong class throws, with the
     * quoted text naming the field and method in the message.
     */
    @UiThread
    public CircleImageTpl_ViewBinding(final CircleImageTpl target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
        // castView checks the view already found against the field's class; lookup and cast are
        // split because the same view also receives a listener.
        target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
        avatarView = view;
        // ButterKnife's debouncing listener lets one click through and drops further clicks in the
        // same frame, across all its listeners, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views: bound to fields with no listener.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandableText, "field 'expandableText'", ExpandableTextView.class);
        target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
        // The whole row gets only a listener; onClick receives it like the other views, so one
        // method serves six views.
        view = Utils.findRequiredView(source, R.id.circleImageItem, "method 'onClick'");
        circleImageItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Share goes to clickShare, which takes no view argument.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'clickShare'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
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
        view = Utils.findRequiredView(source, R.id.likeIcon, "field 'likeIcon' and method 'onClick'");
        target.likeIcon = Utils.castView(view, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
        likeIconView = view;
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
        CircleImageTpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.date = null;
        target.expandableText = null;
        target.nineGrid = null;
        target.comment = null;
        target.share = null;
        target.like = null;
        target.likeIcon = null;

        // The listeners call into the target, so they are removed before the kept views are
        // dropped.
        avatarView.setOnClickListener(null);
        avatarView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        circleImageItemView.setOnClickListener(null);
        circleImageItemView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        likeIconView.setOnClickListener(null);
        likeIconView = null;
    }
}
