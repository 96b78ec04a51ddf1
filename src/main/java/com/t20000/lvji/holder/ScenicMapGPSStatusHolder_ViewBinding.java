/*
 * Binds ScenicMapGPSStatusHolder to its layout. status, hint and close are stored in the holder's
 * fields. Clicks on close, root, ignoreTip and showHelp all go to onViewClicked, which branches on
 * the view id. The private View fields keep the clickable views so unbind can later remove their
 * listeners, and unbind may run only once.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class ScenicMapGPSStatusHolder_ViewBinding implements Unbinder {
  private ScenicMapGPSStatusHolder target;

  private View closeView;

  private View rootView;

  private View ignoreTipView;

  private View showHelpView;

  @UiThread
  public ScenicMapGPSStatusHolder_ViewBinding(final ScenicMapGPSStatusHolder target, View source) {
    this.target = target;

    View view;
    // status and hint only need a lookup and a cast; a missing id or the wrong view class throws
    // here, during construction.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // root, ignoreTip and showHelp have no holder fields, so these stored references are the only
    // way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ignoreTip, "method 'onViewClicked'");
    ignoreTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showHelp, "method 'onViewClicked'");
    showHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicMapGPSStatusHolder target = this.target;
    // A second unbind finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.hint = null;
    target.close = null;

    // Removing the listeners drops the anonymous listeners that capture the holder.
    closeView.setOnClickListener(null);
    closeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    ignoreTipView.setOnClickListener(null);
    ignoreTipView = null;
    showHelpView.setOnClickListener(null);
    showHelpView = null;
  }
}
