/*
 * Connects an AreaMapInnerRouteListHolder to its layout. The constructor assigns the required
 * headerDesc and list views to the holder. It binds the close view only for clicks, through a
 * debounced listener that calls onClick(). unbind() clears both fields and the listener, and may
 * run only once.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class AreaMapInnerRouteListHolder_ViewBinding implements Unbinder {
  private AreaMapInnerRouteListHolder target;

  /**
   * Kept so that unbind() can detach the close listener.
   */
  private View closeView;

  @UiThread
  public AreaMapInnerRouteListHolder_ViewBinding(final AreaMapInnerRouteListHolder target, View source) {
    this.target = target;

    View view;
    target.headerDesc = Utils.findRequiredViewAsType(source, R.id.headerDesc, "field 'headerDesc'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    // Close is bound only as a click target, with no holder field.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder's onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaMapInnerRouteListHolder target = this.target;
    // A second unbind() throws. The local copy lets the holder's fields be cleared after the
    // reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerDesc = null;
    target.list = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
