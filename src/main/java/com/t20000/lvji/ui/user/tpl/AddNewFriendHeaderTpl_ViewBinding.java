/*
 * Wires the header template's three views. myAccount is looked up and cast in one step.
 * searchLayout and myQrCode also get debouncing click listeners, and both call the template's
 * onClick, which tells them apart by view id. unbind nulls the template's fields and detaches both
 * listeners, and it may run only once.
 */
package com.t20000.lvji.ui.user.tpl;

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

public class AddNewFriendHeaderTpl_ViewBinding implements Unbinder {
    private AddNewFriendHeaderTpl target;

    /**
     * Raw view references kept only so unbind can remove the click listeners.
     */
    private View searchLayoutView;
    private View myQrCodeView;

    @UiThread
    public AddNewFriendHeaderTpl_ViewBinding(final AddNewFriendHeaderTpl target, View source) {
        this.target = target;

        View view;
        target.myAccount = Utils.findRequiredViewAsType(source, R.id.myAccount, "field 'myAccount'", TextView.class);
        // The found view is reused for both the field cast and the listener, so each id is looked
        // up once.
        view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onClick'");
        target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myQrCode, "field 'myQrCode' and method 'onClick'");
        target.myQrCode = Utils.castView(view, R.id.myQrCode, "field 'myQrCode'", ImageView.class);
        myQrCodeView = view;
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
        // A local copy lets the guard field be cleared first while the template's fields are still
        // reachable for nulling.
        AddNewFriendHeaderTpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myAccount = null;
        target.searchLayout = null;
        target.myQrCode = null;

        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        myQrCodeView.setOnClickListener(null);
        myQrCodeView = null;
    }
}
