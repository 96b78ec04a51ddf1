/*
 * Binds the overlay holder's views from an inflated layout and wires its dim, card and close views
 * to the holder's onClick through debouncing click listeners. The clickable views are kept in
 * private fields so that unbind can remove their listeners, and unbind may run only once.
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

public class ScenicMapVoiceTypeListHolder_ViewBinding implements Unbinder {
  private ScenicMapVoiceTypeListHolder target;

  private View dimView;
  private View contentLayoutView;
  private View closeView;

  @UiThread
  public ScenicMapVoiceTypeListHolder_ViewBinding(final ScenicMapVoiceTypeListHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an error naming the field when the view is missing, instead of
    // leaving the field null.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onClick'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", ImageView.class);
    dimView = view;
    // Uses a debouncing listener, so rapid repeated taps don't each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout' and method 'onClick'");
    target.contentLayout = Utils.castView(view, R.id.contentLayout, "field 'contentLayout'", CardView.class);
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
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
    ScenicMapVoiceTypeListHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.dim = null;
    target.contentLayout = null;
    target.close = null;

    // Listeners are cleared before the view references are dropped, so the views no longer call
    // back into the holder.
    dimView.setOnClickListener(null);
    dimView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
