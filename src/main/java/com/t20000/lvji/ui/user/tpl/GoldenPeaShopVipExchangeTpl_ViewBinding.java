/*
 * Butter Knife binding for the VIP exchange template. The constructor assigns the title and intro
 * fields and sends clicks on the exchange view to the no-argument target.onClick through a
 * debouncing listener. unbind clears them once and throws IllegalStateException on a repeat call.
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

public class GoldenPeaShopVipExchangeTpl_ViewBinding implements Unbinder {
  private GoldenPeaShopVipExchangeTpl target;

  private View view7f0901be;

  @UiThread
  public GoldenPeaShopVipExchangeTpl_ViewBinding(final GoldenPeaShopVipExchangeTpl target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onClick'");
    view7f0901be = view;
    // The clicked view p0 is dropped because the template's handler takes no argument.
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
    GoldenPeaShopVipExchangeTpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what makes a second unbind call fail fast.
    this.target = null;

    target.title = null;
    target.intro = null;

    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
