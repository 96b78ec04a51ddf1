/*
 * Binds the coupon row's ten views into the template. The price, title and description labels and
 * the two item layouts are looked up and cast directly. exchangeOne and exchangeTwo also get
 * debouncing listeners, and both forward the clicked view to onClick. unbind nulls all ten fields,
 * detaches the two listeners and refuses a second call.
 */
package com.t20000.lvji.ui.user.tpl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class CouponExchangeTpl_ViewBinding implements Unbinder {
    private CouponExchangeTpl target;

    /**
     * Kept only so unbind can remove the two listeners.
     */
    private View exchangeOneView;
    private View exchangeTwoView;

    @UiThread
    public CouponExchangeTpl_ViewBinding(final CouponExchangeTpl target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id, so the layout must contain all
        // ten views even when the second column is hidden.
        target.priceOne = Utils.findRequiredViewAsType(source, R.id.priceOne, "field 'priceOne'", TextView.class);
        target.titleOne = Utils.findRequiredViewAsType(source, R.id.titleOne, "field 'titleOne'", TextView.class);
        target.descOne = Utils.findRequiredViewAsType(source, R.id.descOne, "field 'descOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exchangeOne, "field 'exchangeOne' and method 'onClick'");
        target.exchangeOne = Utils.castView(view, R.id.exchangeOne, "field 'exchangeOne'", TextView.class);
        exchangeOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onClick, which tells the buttons apart by view id.
                target.onClick(p0);
            }
        });
        target.priceTwo = Utils.findRequiredViewAsType(source, R.id.priceTwo, "field 'priceTwo'", TextView.class);
        target.titleTwo = Utils.findRequiredViewAsType(source, R.id.titleTwo, "field 'titleTwo'", TextView.class);
        target.descTwo = Utils.findRequiredViewAsType(source, R.id.descTwo, "field 'descTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exchangeTwo, "field 'exchangeTwo' and method 'onClick'");
        target.exchangeTwo = Utils.castView(view, R.id.exchangeTwo, "field 'exchangeTwo'", TextView.class);
        exchangeTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.itemOne = Utils.findRequiredViewAsType(source, R.id.itemOne, "field 'itemOne'", LinearLayout.class);
        // itemTwo is the layout that render switches between visible and invisible.
        target.itemTwo = Utils.findRequiredViewAsType(source, R.id.itemTwo, "field 'itemTwo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is taken before the field is cleared, so the template's fields can still
        // be nulled after the guard.
        CouponExchangeTpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceOne = null;
        target.titleOne = null;
        target.descOne = null;
        target.exchangeOne = null;
        target.priceTwo = null;
        target.titleTwo = null;
        target.descTwo = null;
        target.exchangeTwo = null;
        target.itemOne = null;
        target.itemTwo = null;

        // Detaching listeners stops clicks from reaching a template whose views are already null.
        exchangeOneView.setOnClickListener(null);
        exchangeOneView = null;
        exchangeTwoView.setOnClickListener(null);
        exchangeTwoView = null;
    }
}
