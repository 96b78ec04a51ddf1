/*
 * Binds SignInTipHolder's tip text view and sends clicks on the root layout to the holder's
 * onClick; both ids must be present in the source view. unbind clears the field and the listener
 * once, and a repeated call throws IllegalStateException.
 */
package com.t20000.lvji.holder.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class SignInTipHolder_ViewBinding implements Unbinder {
  private SignInTipHolder target;

  /**
   * Held so unbind can remove the click listener from the root layout.
   */
  private View rootLayoutView;

  @UiThread
  public SignInTipHolder_ViewBinding(final SignInTipHolder target, View source) {
    this.target = target;

    View view;
    // Fails in the constructor if the tip view is missing or is not a TextView.
    target.signInInfoTip = Utils.findRequiredViewAsType(source, R.id.signInInfoTip, "field 'signInInfoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClick'");
    rootLayoutView = view;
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
    SignInTipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInInfoTip = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
