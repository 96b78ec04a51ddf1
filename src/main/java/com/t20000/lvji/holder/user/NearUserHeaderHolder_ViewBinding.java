/*
 * Connects NearUserHeaderHolder's fields to views found in a source view and sends clicks on the
 * search layout and the QR code to the holder's single onClick. Each lookup is required, so the
 * source must contain all three ids or the constructor fails. unbind undoes the work once,
 * clearing the holder's fields and both click listeners, and a second call throws
 * IllegalStateException.
 */
package com.t20000.lvji.holder.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class NearUserHeaderHolder_ViewBinding implements Unbinder {
  private NearUserHeaderHolder target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View searchLayoutView;

  private View myQrCodeView;

  @UiThread
  public NearUserHeaderHolder_ViewBinding(final NearUserHeaderHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myQrCode, "field 'myQrCode' and method 'onClick'");
    target.myQrCode = Utils.castView(view, R.id.myQrCode, "field 'myQrCode'", ImageView.class);
    myQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myAccount = Utils.findRequiredViewAsType(source, R.id.myAccount, "field 'myAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearUserHeaderHolder target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.myQrCode = null;
    target.myAccount = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    myQrCodeView.setOnClickListener(null);
    myQrCodeView = null;
  }
}
