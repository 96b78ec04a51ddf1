/*
 * Butter Knife binding for the VIP purchase template. The constructor assigns the title and intro
 * fields and routes clicks on the buy view to target.onClick through a debouncing listener. unbind
 * clears those fields and that listener once, and throws IllegalStateException if called again.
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

public class GoldenPeaShopVipBuyTpl_ViewBinding implements Unbinder {
  private GoldenPeaShopVipBuyTpl target;

  private View view7f0900d7;

  @UiThread
  public GoldenPeaShopVipBuyTpl_ViewBinding(final GoldenPeaShopVipBuyTpl target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    // The buy view has no field in the template, so only this binding keeps it, letting unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    view7f0900d7 = view;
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
    GoldenPeaShopVipBuyTpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.intro = null;

    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}
