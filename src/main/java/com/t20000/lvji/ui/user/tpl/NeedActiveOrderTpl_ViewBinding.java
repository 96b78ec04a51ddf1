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
 * Connects a NeedActiveOrderTpl to its row views. The constructor finds each required view by id
 * and stores it in the template. Then it attaches debounced listeners: title and avatar call
 * showScenic, while refund and authNow call onClick, which tells them apart by view id. unbind
 * runs once, nulling the fields and removing all four listeners.
 */
public class NeedActiveOrderTpl_ViewBinding implements Unbinder {
  private NeedActiveOrderTpl target;

  /**
   * The four views below are kept so that unbind can remove their listeners. For authNow this is
   * the only reference, since the template has no field for it.
   */
  private View orderTitleView;

  private View authNowView;

  private View avatarView;

  private View refundView;

  @UiThread
  public NeedActiveOrderTpl_ViewBinding(final NeedActiveOrderTpl target, View source) {
    this.target = target;

    View view;
    // The description string appears in the failure message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.orderTitle, "field 'orderTitle' and method 'showScenic'");
    target.orderTitle = Utils.castView(view, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    orderTitleView = view;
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
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund, "field 'refund' and method 'onClick'");
    target.refund = Utils.castView(view, R.id.refund, "field 'refund'", TextView.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceSymbol = Utils.findRequiredViewAsType(source, R.id.priceSymbol, "field 'priceSymbol'", TextView.class);
    // Only the method is named here, because authNow is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.authNow, "method 'onClick'");
    authNowView = view;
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
    NeedActiveOrderTpl target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTitle = null;
    target.avatar = null;
    target.description = null;
    target.count = null;
    target.totalPrice = null;
    target.refund = null;
    target.priceSymbol = null;

    // Each listener is cleared so these views stop holding the anonymous listeners that reference
    // the template.
    orderTitleView.setOnClickListener(null);
    orderTitleView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    authNowView.setOnClickListener(null);
    authNowView = null;
  }
}
