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

/**
 * Binds the views of one RefundingOrderTpl row; unbind() must run before the row is dropped so
 * listeners no longer reference the template.
 */
public class RefundingOrderTpl_ViewBinding implements Unbinder {
  private RefundingOrderTpl target;

  /**
   * Each of these fields keeps a clicked view so unbind() can remove its listener later.
   */
  private View orderTitleView;

  private View avatarView;

  private View reBuyView;

  private View refundDetailView;

  @UiThread
  public RefundingOrderTpl_ViewBinding(RefundingOrderTpl target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so item_refunding_order must contain every
    // id bound here.
    view = Utils.findRequiredView(source, R.id.orderTitle, "field 'orderTitle' and method 'showScenic'");
    target.orderTitle = Utils.castView(view, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    orderTitleView = view;
    // Debouncing ignores a repeated click within the same frame, preventing double navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScenic(p0);
      }
    });
    // Avatar and title both route to showScenic.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'showScenic'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScenic(p0);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    // reBuy and refundDetail both route to onClick, which branches on view id.
    view = Utils.findRequiredView(source, R.id.reBuy, "field 'reBuy' and method 'onClick'");
    target.reBuy = Utils.castView(view, R.id.reBuy, "field 'reBuy'", TextView.class);
    reBuyView = view;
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
    RefundingOrderTpl target = this.target;
    // Calling unbind() twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTitle = null;
    target.avatar = null;
    target.description = null;
    target.count = null;
    target.totalPrice = null;
    target.reBuy = null;
    target.refundDetail = null;
    target.priceSymbol = null;

    // Listeners are detached through the saved views after the target's fields are cleared.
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
