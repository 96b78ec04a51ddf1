/*
 * Binds the cancelled-order row's eight views to the template's fields and attaches debouncing
 * click listeners to four of them: orderTitle and avatar call showScenic, while reBuy and delete
 * call onClick. Display-only views are looked up and cast with findRequiredViewAsType. Clickable
 * ones are found once with findRequiredView, cast into the field and also kept here. unbind clears
 * every field and listener, and it throws if called a second time.
 */
package com.t20000.lvji.ui.user.tpl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class CanceledOrderTpl_ViewBinding implements Unbinder {
    private CanceledOrderTpl target;

    /**
     * Held only for unbind, which detaches their listeners; display-only views need no such
     * reference.
     */
    private View orderTitleView;
    private View avatarView;
    private View reBuyView;
    private View deleteView;

    @UiThread
    public CanceledOrderTpl_ViewBinding(final CanceledOrderTpl target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so a layout missing this id reports
        // what needed it.
        view = Utils.findRequiredView(source, R.id.orderTitle, "field 'orderTitle' and method 'showScenic'");
        target.orderTitle = Utils.castView(view, R.id.orderTitle, "field 'orderTitle'", TextView.class);
        orderTitleView = view;
        // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeat clicks,
        // which limits double actions such as two opens of the same screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showScenic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'showScenic'");
        target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showScenic(p0);
            }
        });
        // Display-only views are found and cast in a single step, with no listener.
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reBuy, "field 'reBuy' and method 'onClick'");
        target.reBuy = Utils.castView(view, R.id.reBuy, "field 'reBuy'", TextView.class);
        reBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.priceSymbol = Utils.findRequiredViewAsType(source, R.id.priceSymbol, "field 'priceSymbol'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CanceledOrderTpl target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling everything
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderTitle = null;
        target.avatar = null;
        target.description = null;
        target.count = null;
        target.totalPrice = null;
        target.reBuy = null;
        target.delete = null;
        target.priceSymbol = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released template.
        orderTitleView.setOnClickListener(null);
        orderTitleView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        reBuyView.setOnClickListener(null);
        reBuyView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
