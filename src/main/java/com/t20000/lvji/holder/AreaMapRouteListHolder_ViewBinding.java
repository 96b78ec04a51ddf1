/*
 * Connects AreaMapRouteListHolder's annotated fields to views in an inflated layout, and routes
 * clicks on the dim, card and close views to the holder's onClick. The constructor fills the
 * fields the holder reads; unbind clears them and may run only once.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class AreaMapRouteListHolder_ViewBinding implements Unbinder {
  private AreaMapRouteListHolder target;

  private View dimClickable;
  private View contentLayoutClickable;
  private View closeClickable;

  @UiThread
  public AreaMapRouteListHolder_ViewBinding(final AreaMapRouteListHolder target, View source) {
    this.target = target;

    View view;
    // The list view is only looked up and cast; it gets no click listener.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onClick'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", ImageView.class);
    dimClickable = view;
    // Each listener forwards the clicked view, and the holder's onClick switches on its id to
    // choose the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout' and method 'onClick'");
    target.contentLayout = Utils.castView(view, R.id.contentLayout, "field 'contentLayout'", CardView.class);
    contentLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickable = view;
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
    AreaMapRouteListHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.dim = null;
    target.contentLayout = null;
    target.close = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // holder.
    dimClickable.setOnClickListener(null);
    dimClickable = null;
    contentLayoutClickable.setOnClickListener(null);
    contentLayoutClickable = null;
    closeClickable.setOnClickListener(null);
    closeClickable = null;
  }
}
