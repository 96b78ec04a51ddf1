/*
 * Binds OrderDrawerHolder to its layout: the two red-dot text views are assigned to the holder's
 * fields, and the four order entries, which have no holder fields, are looked up only to attach
 * click listeners that call the holder's onClick. Every lookup is required, so a source missing
 * any of the six ids fails in the constructor. unbind clears the holder's fields and all four
 * listeners, and a repeated call throws IllegalStateException.
 */
package com.t20000.lvji.holder.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class OrderDrawerHolder_ViewBinding implements Unbinder {
  private OrderDrawerHolder target;

  /**
   * Entry views are held here rather than in the holder because unbind needs them to remove their
   * listeners.
   */
  private View orderNeedPayView;

  private View orderNeedAuthView;

  private View orderAuthedView;

  private View orderRefundedView;

  @UiThread
  public OrderDrawerHolder_ViewBinding(final OrderDrawerHolder target, View source) {
    this.target = target;

    View view;
    // Typed lookup that fails if the view is missing or is not a TextView.
    target.needPayRedDot = Utils.findRequiredViewAsType(source, R.id.needPayRedDot, "field 'needPayRedDot'", TextView.class);
    target.needActiveRedDot = Utils.findRequiredViewAsType(source, R.id.needActiveRedDot, "field 'needActiveRedDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderNeedPay, "method 'onClick'");
    orderNeedPayView = view;
    // Each entry gets its own debouncing listener, but all of them call the same onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderNeedAuth, "method 'onClick'");
    orderNeedAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderAuthed, "method 'onClick'");
    orderAuthedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderRefunded, "method 'onClick'");
    orderRefundedView = view;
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
    OrderDrawerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an immediate exception.
    this.target = null;

    target.needPayRedDot = null;
    target.needActiveRedDot = null;

    orderNeedPayView.setOnClickListener(null);
    orderNeedPayView = null;
    orderNeedAuthView.setOnClickListener(null);
    orderNeedAuthView = null;
    orderAuthedView.setOnClickListener(null);
    orderAuthedView = null;
    orderRefundedView.setOnClickListener(null);
    orderRefundedView = null;
  }
}
