/*
 * Connects an AreaMapBottomHolder to its layout. The constructor finds the four required buttons,
 * stores each in the holder's matching field and keeps a private reference to each. It then
 * attaches a debounced click listener that hands the clicked view to the holder's single
 * onClick(View). unbind() clears the holder's fields and removes every listener, and may run only
 * once.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class AreaMapBottomHolder_ViewBinding implements Unbinder {
  private AreaMapBottomHolder target;

  /**
   * These four references let unbind() remove listeners after the holder's fields have already
   * been nulled.
   */
  private View showRouteListView;
  private View showVoiceTypeListView;
  private View showSubScenicListView;
  private View showAreaServiceView;

  @UiThread
  public AreaMapBottomHolder_ViewBinding(final AreaMapBottomHolder target, View source) {
    this.target = target;

    View view;
    // The description string is used in Butter Knife's error message if the layout lacks this
    // view.
    view = Utils.findRequiredView(source, R.id.showRouteList, "field 'showRouteList' and method 'onClick'");
    target.showRouteList = Utils.castView(view, R.id.showRouteList, "field 'showRouteList'", TextView.class);
    showRouteListView = view;
    // All four listeners pass the clicked view through, because the holder's onClick tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showVoiceTypeList, "field 'showVoiceTypeList' and method 'onClick'");
    target.showVoiceTypeList = Utils.castView(view, R.id.showVoiceTypeList, "field 'showVoiceTypeList'", TextView.class);
    showVoiceTypeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showSubScenicList, "field 'showSubScenicList' and method 'onClick'");
    target.showSubScenicList = Utils.castView(view, R.id.showSubScenicList, "field 'showSubScenicList'", TextView.class);
    showSubScenicListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showAreaService, "field 'showAreaService' and method 'onClick'");
    target.showAreaService = Utils.castView(view, R.id.showAreaService, "field 'showAreaService'", TextView.class);
    showAreaServiceView = view;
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
    AreaMapBottomHolder target = this.target;
    // Guards against a second unbind(). The target is read into a local before the field is
    // nulled, so its view fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showRouteList = null;
    target.showVoiceTypeList = null;
    target.showSubScenicList = null;
    target.showAreaService = null;

    // Listeners are removed so the views no longer hold references to the holder after unbinding.
    showRouteListView.setOnClickListener(null);
    showRouteListView = null;
    showVoiceTypeListView.setOnClickListener(null);
    showVoiceTypeListView = null;
    showSubScenicListView.setOnClickListener(null);
    showSubScenicListView = null;
    showAreaServiceView.setOnClickListener(null);
    showAreaServiceView = null;
  }
}
