/*
 * Binds UserInfoActivity's views and click handlers to a layout and releases them later. The
 * constructor finds each required view by id under the source view and assigns it to the
 * activity's field. Each of the eight clickable rows gets a DebouncingOnClickListener that
 * forwards the click to target.onClick. Those rows are also kept in this binding's own fields, so
 * unbind() can clear the activity's fields and then detach every listener. unbind() works once; a
 * second call throws.
 */
package com.t20000.lvji.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the bindings as already cleared.
   */
  private UserInfoActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind() can remove its listener.
   */
  private View addressLlView;

  private View ageLlView;

  private View avatarLlView;

  private View nameLlView;

  private View accountLlView;

  private View sexLlView;

  private View qrCodeLlView;

  private View signLlView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window's decor view is used as the root, so the lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail, and the description string
    // names the field in the resulting error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.accountArrow = Utils.findRequiredViewAsType(source, R.id.accountArrow, "field 'accountArrow'", ImageView.class);
    // account_ll is both a field and a click target, so a single lookup fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.account_ll, "field 'account_ll' and method 'onClick'");
    target.account_ll = view;
    accountLlView = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone row is bound as a field only and gets no click listener.
    target.phone_ll = Utils.findRequiredView(source, R.id.phone_ll, "field 'phone_ll'");
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    // avatar_ll has no field in the activity; only this binding keeps a reference to it, for
    // unbind().
    view = Utils.findRequiredView(source, R.id.avatar_ll, "method 'onClick'");
    avatarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_ll, "method 'onClick'");
    nameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_ll, "method 'onClick'");
    sexLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_ll, "method 'onClick'");
    ageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'onClick'");
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCode_ll, "method 'onClick'");
    qrCodeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_ll, "method 'onClick'");
    signLlView = view;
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
    UserInfoActivity target = this.target;
    // A second unbind() finds target already null and throws instead of running the clean-up
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from using views that are no longer bound.
    target.topBar = null;
    target.avatar = null;
    target.name = null;
    target.account = null;
    target.phone = null;
    target.accountArrow = null;
    target.account_ll = null;
    target.phone_ll = null;
    target.sex = null;
    target.age = null;
    target.city = null;
    target.sign = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    accountLlView.setOnClickListener(null);
    accountLlView = null;
    avatarLlView.setOnClickListener(null);
    avatarLlView = null;
    nameLlView.setOnClickListener(null);
    nameLlView = null;
    sexLlView.setOnClickListener(null);
    sexLlView = null;
    ageLlView.setOnClickListener(null);
    ageLlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    qrCodeLlView.setOnClickListener(null);
    qrCodeLlView = null;
    signLlView.setOnClickListener(null);
    signLlView = null;
  }
}
