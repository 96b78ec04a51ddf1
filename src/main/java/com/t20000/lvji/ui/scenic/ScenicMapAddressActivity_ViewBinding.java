/*
 * Connects ScenicMapAddressActivity to its layout: the address TextView is written into the
 * activity's field, and the close, requestLoc and starNav views each get a debounced click
 * listener. All three listeners call the same target.onClick, so that method must tell them apart
 * by view id. The clickable views are also held here so unbind can detach their listeners. unbind
 * then clears the activity field, and a second call throws.
 */
package com.t20000.lvji.ui.scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class ScenicMapAddressActivity_ViewBinding implements Unbinder {
  private ScenicMapAddressActivity target;

  private View closeView;

  private View requestLocView;

  private View starNavView;

  @UiThread
  public ScenicMapAddressActivity_ViewBinding(ScenicMapAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicMapAddressActivity_ViewBinding(final ScenicMapAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or it is not a TextView; the quoted text only names the
    // binding in that error.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // Held only so unbind can remove the listener later.
    closeView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // re-enables clicks, which stops double taps from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.requestLoc, "method 'onClick'");
    requestLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.starNav, "method 'onClick'");
    starNavView = view;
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
    ScenicMapAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the null check above instead of failing on the
    // already nulled views.
    this.target = null;

    target.address = null;

    closeView.setOnClickListener(null);
    closeView = null;
    requestLocView.setOnClickListener(null);
    requestLocView = null;
    starNavView.setOnClickListener(null);
    starNavView = null;
  }
}
