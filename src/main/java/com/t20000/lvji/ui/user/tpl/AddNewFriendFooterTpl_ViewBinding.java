/*
 * Binds the footer's addAll view to the template's onClick through a debouncing listener, and
 * undoes that binding in unbind. Each instance serves one template and can be unbound only once.
 */
package com.t20000.lvji.ui.user.tpl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class AddNewFriendFooterTpl_ViewBinding implements Unbinder {
    private AddNewFriendFooterTpl target;

    /**
     * Kept only so unbind can detach the listener, because the template has no field for this
     * view.
     */
    private View addAllView;

    @UiThread
    public AddNewFriendFooterTpl_ViewBinding(final AddNewFriendFooterTpl target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks addAll, and the message text names the method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.addAll, "method 'onClick'");
        addAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        addAllView.setOnClickListener(null);
        addAllView = null;
    }
}
