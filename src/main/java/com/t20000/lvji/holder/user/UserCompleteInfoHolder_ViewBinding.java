/*
 * Binds UserCompleteInfoHolder's prompt text view, which is both a field and the click target, and
 * sends its clicks to the holder's onClick. unbind clears the field and the listener, and throws
 * IllegalStateException if the bindings were already cleared.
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

public class UserCompleteInfoHolder_ViewBinding implements Unbinder {
  private UserCompleteInfoHolder target;

  private View completeInfoView;

  @UiThread
  public UserCompleteInfoHolder_ViewBinding(final UserCompleteInfoHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.completeInfo, "field 'completeInfo' and method 'onClick'");
    // One lookup serves both the field and the listener; castView fails if the view is not a
    // TextView.
    target.completeInfo = Utils.castView(view, R.id.completeInfo, "field 'completeInfo'", TextView.class);
    completeInfoView = view;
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
    UserCompleteInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeInfo = null;

    // Removing the listener drops its reference to the holder before the view reference is
    // cleared.
    completeInfoView.setOnClickListener(null);
    completeInfoView = null;
  }
}
