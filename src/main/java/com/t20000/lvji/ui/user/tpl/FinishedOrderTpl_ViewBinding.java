/*
 * Butter Knife binding for the finished-order template. The constructor finds every required view
 * by id, fills the template's fields and attaches debouncing click listeners: orderTitle and
 * avatar both call showScenic, and reBuy calls onClick. The three clickable views are also kept
 * here because unbind must detach their listeners after nulling the template's fields. unbind
 * works once; calling it again throws IllegalStateException.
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

public class FinishedOrderTpl_ViewBinding implements Unbinder {
  private FinishedOrderTpl target;

  /**
   * One field for each view that carries a listener; unbind uses them to clear each listener.
   */
  private View view7f090086;

  private View view7f0903af;

  private View view7f090323;

  @UiThread
  public FinishedOrderTpl_ViewBinding(final FinishedOrderTpl target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so it can be both cast into the field and given a listener; a
    // missing id fails with this description.
    view = Utils.findRequiredView(source, R.id.orderTitle, "field 'orderTitle' and method 'showScenic'");
    target.orderTitle = Utils.castView(view, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    view7f090323 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // scenic page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScenic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'showScenic'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScenic(p0);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reBuy, "field 'reBuy' and method 'onClick'");
    target.reBuy = Utils.castView(view, R.id.reBuy, "field 'reBuy'", TextView.class);
    view7f0903af = view;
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
    // The local copy lets the fields be cleared after the target reference is already null, which
    // is what marks the binding as cleared.
    FinishedOrderTpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTitle = null;
    target.avatar = null;
    target.description = null;
    target.count = null;
    target.totalPrice = null;
    target.reBuy = null;
    target.priceSymbol = null;

    // Detaching the listeners drops the anonymous listeners' hold on the template.
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
  }
}
