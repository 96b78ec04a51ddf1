/*
 * Butter Knife binding for the coupon exchange template. The constructor finds each required view
 * by id in source and assigns it to the template's package-private fields. It also hooks the
 * exchange view's clicks to target.onClick through a debouncing listener. unbind clears the fields
 * and the listener; because the target reference is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.t20000.lvji.ui.user.tpl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class CouponTimeLimitExchangeTpl_ViewBinding implements Unbinder {
  private CouponTimeLimitExchangeTpl target;

  /**
   * Keeps the exchange view so unbind can still remove its click listener after the template's own
   * field is cleared.
   */
  private View view7f0901be;

  @UiThread
  public CouponTimeLimitExchangeTpl_ViewBinding(final CouponTimeLimitExchangeTpl target,
      View source) {
    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // Fetched as a plain View first because the same view both fills a field and carries the click
    // handler; the description string names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onClick'");
    target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", TextView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.goldenPeaCount = Utils.findRequiredViewAsType(source, R.id.goldenPeaCount, "field 'goldenPeaCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTimeLimitExchangeTpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.title = null;
    target.desc = null;
    target.exchange = null;
    target.time = null;
    target.goldenPeaCount = null;

    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
