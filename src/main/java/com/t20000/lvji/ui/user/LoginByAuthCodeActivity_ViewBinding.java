/*
 * Connects LoginByAuthCodeActivity to its layout. The constructor fills the activity's bound
 * fields and attaches click listeners that forward to its onClick; unbind undoes all of it. The
 * one-argument constructor binds from the window's decor view.
 */
package com.t20000.lvji.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class LoginByAuthCodeActivity_ViewBinding implements Unbinder {
  private LoginByAuthCodeActivity target;

  private View getAuthCodeView;

  private View submitView;

  @UiThread
  public LoginByAuthCodeActivity_ViewBinding(LoginByAuthCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByAuthCodeActivity_ViewBinding(final LoginByAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method name when the id is missing from the
    // layout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.authCode, "field 'authCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getAuthCode, "method 'onClick'");
    getAuthCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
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
    LoginByAuthCodeActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.phone = null;
    target.authCode = null;

    // Listeners are removed so the views no longer hold the activity.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
