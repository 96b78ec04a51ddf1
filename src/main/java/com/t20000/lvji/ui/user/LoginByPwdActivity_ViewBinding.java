/*
 * Binds LoginByPwdActivity's views by id into its fields, and routes clicks on clearPhone,
 * togglePwd, clearPwd, submit and findPwd to its single onClick. Each clickable view is kept in a
 * field here so unbind can detach its listener. unbind nulls the activity's fields as well, and
 * throws if it is called twice. Subclasses bind further buttons on top of this and must call
 * super.unbind.
 */
package com.t20000.lvji.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class LoginByPwdActivity_ViewBinding implements Unbinder {
  private LoginByPwdActivity target;

  private View clearPhoneView;

  private View togglePwdView;

  private View clearPwdView;

  private View submitView;

  private View findPwdView;

  @UiThread
  public LoginByPwdActivity_ViewBinding(LoginByPwdActivity target) {
    // The decor view is used as the root, so every id in the window is searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPwdActivity_ViewBinding(final LoginByPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // A single lookup serves both the field and the listener: the view is cast for the field and
    // kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.clearPhone, "field 'clearPhone' and method 'onClick'");
    target.clearPhone = Utils.castView(view, R.id.clearPhone, "field 'clearPhone'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.togglePwd, "field 'togglePwd' and method 'onClick'");
    target.togglePwd = Utils.castView(view, R.id.togglePwd, "field 'togglePwd'", ImageView.class);
    togglePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearPwd, "field 'clearPwd' and method 'onClick'");
    target.clearPwd = Utils.castView(view, R.id.clearPwd, "field 'clearPwd'", ImageView.class);
    clearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.thirdLoginLayout = Utils.findRequiredViewAsType(source, R.id.thirdLoginLayout, "field 'thirdLoginLayout'", ViewGroup.class);
    // findPwd gets a click listener only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.findPwd, "method 'onClick'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a double tap does not submit twice.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy of the target keeps it available for clearing the fields after this.target is
    // nulled.
    LoginByPwdActivity target = this.target;
    // A second unbind throws, because this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.topBar = null;
    target.phone = null;
    target.clearPhone = null;
    target.pwd = null;
    target.togglePwd = null;
    target.clearPwd = null;
    target.submit = null;
    target.thirdLoginLayout = null;

    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    togglePwdView.setOnClickListener(null);
    togglePwdView = null;
    clearPwdView.setOnClickListener(null);
    clearPwdView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
  }
}
