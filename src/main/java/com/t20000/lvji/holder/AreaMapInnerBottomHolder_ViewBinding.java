/*
 * Attaches click handling to an AreaMapInnerBottomHolder's layout without filling any of its
 * fields. It finds rootLayout and the three list buttons as required views. Each gets a debounced
 * listener that passes the clicked view to the holder's onClick(View). unbind() removes those
 * listeners and may run only once.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class AreaMapInnerBottomHolder_ViewBinding implements Unbinder {
  private AreaMapInnerBottomHolder target;

  /**
   * References kept only so that unbind() can remove the listeners later. The holder itself has no
   * view fields bound here.
   */
  private View rootLayoutView;
  private View showRouteListView;
  private View showSubScenicListView;
  private View showVoiceTypeListView;

  @UiThread
  public AreaMapInnerBottomHolder_ViewBinding(final AreaMapInnerBottomHolder target, View source) {
    this.target = target;

    View view;
    // The description mentions only the method, because no field is bound for this id. A missing
    // view fails with this text.
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClick'");
    rootLayoutView = view;
    // The same holder method serves all four views and branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showRouteList, "method 'onClick'");
    showRouteListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showSubScenicList, "method 'onClick'");
    showSubScenicListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showVoiceTypeList, "method 'onClick'");
    showVoiceTypeListView = view;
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
    // No local copy of the target is needed, because there are no holder fields to null before the
    // reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is detached before its reference is released, so the views stop pointing at
    // the holder.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    showRouteListView.setOnClickListener(null);
    showRouteListView = null;
    showSubScenicListView.setOnClickListener(null);
    showSubScenicListView = null;
    showVoiceTypeListView.setOnClickListener(null);
    showVoiceTypeListView = null;
  }
}
