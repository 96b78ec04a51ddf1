/*
 * Binds the views of a refunded-order row from the inflated layout into the fields of a
 * RefundedOrderTpl and wires taps on four of them to its handlers. The constructor looks up each
 * view by id, and the title and avatar taps go to showScenic while the reBuy and refundDetail taps
 * go to onClick. unbind() reverses all of this: it clears every field and detaches each listener
 * it attached, and it may run only once.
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

public class RefundedOrderTpl_ViewBinding implements Unbinder {
  /**
   * This field is non-null only between construction and the first unbind(), and that is how the
   * null check in unbind() knows the bindings were already cleared.
   */
  private RefundedOrderTpl target;

  /**
   * Each of these fields keeps the clicked view so unbind() can detach its listener.
   */
  private View orderTitleView;

  private View avatarView;

  private View reBuyView;

  private View refundDetailView;

  @UiThread
  public RefundedOrderTpl_ViewBinding(RefundedOrderTpl target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate here because the raw View must also be stored for
    // unbind(). The quoted description only feeds the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.orderTitle, "field 'orderTitle' and method 'showScenic'");
    target.orderTitle = Utils.castView(view, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    orderTitleView = view;
    // The debounced listener forwards the tapped view to showScenic, and the avatar below shares
    // the same handler.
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
    // Views with no click handler are looked up and cast in one step, and no View reference is
    // kept for them.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reBuy, "field 'reBuy' and method 'onClick'");
    target.reBuy = Utils.castView(view, R.id.reBuy, "field 'reBuy'", TextView.class);
    reBuyView = view;
    // reBuy and refundDetail share onClick, so the target must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refundDetail, "field 'refundDetail' and method 'onClick'");
    target.refundDetail = Utils.castView(view, R.id.refundDetail, "field 'refundDetail'", TextView.class);
    refundDetailView = view;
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
    // The reference is copied to a local so the fields can still be nulled after this.target is
    // cleared.
    RefundedOrderTpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the work makes a second call fail at the check above instead of
    // touching nulled views.
    this.target = null;

    target.orderTitle = null;
    target.avatar = null;
    target.description = null;
    target.count = null;
    target.totalPrice = null;
    target.reBuy = null;
    target.refundDetail = null;
    target.priceSymbol = null;

    // The anonymous listeners captured the constructor's target parameter, so removing them is
    // what stops taps from still reaching the template.
    orderTitleView.setOnClickListener(null);
    orderTitleView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    reBuyView.setOnClickListener(null);
    reBuyView = null;
    refundDetailView.setOnClickListener(null);
    refundDetailView = null;
  }
}
