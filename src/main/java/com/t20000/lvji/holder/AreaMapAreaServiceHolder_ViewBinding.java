/*
 * Connects an AreaMapAreaServiceHolder to its inflated layout. The constructor looks up the
 * indicator, pager, close, tabsScrollView and tabs views under source and assigns them to the
 * holder's fields. It also makes a debounced click on close call the holder's close(). unbind()
 * reverses all of this once.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class AreaMapAreaServiceHolder_ViewBinding implements Unbinder {
  private AreaMapAreaServiceHolder target;

  /**
   * Kept so that unbind() can detach the click listener from the close view after the holder's own
   * field is cleared.
   */
  private View closeView;

  @UiThread
  public AreaMapAreaServiceHolder_ViewBinding(final AreaMapAreaServiceHolder target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Butter Knife's required lookup fails with an error naming this field and method if the
    // layout has no close view.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled and reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tabsScrollView = Utils.findRequiredViewAsType(source, R.id.tabsScrollView, "field 'tabsScrollView'", HorizontalScrollView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaMapAreaServiceHolder target = this.target;
    // A second unbind() call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
    target.close = null;
    target.tabsScrollView = null;
    target.tabs = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
