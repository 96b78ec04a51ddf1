/*
 * Binds GroupLoginActivity's six view fields from a root view. Clicks on authLogin and pwdLogin go
 * through debounced listeners to the activity's onClick, which tells them apart by view id. unbind
 * releases the fields and listeners and may be called only once.
 */
package com.t20000.lvji.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class GroupLoginActivity_ViewBinding implements Unbinder
{
  private GroupLoginActivity target;

  /**
   * Kept so unbind can detach the listeners through the references captured here rather than the
   * activity's fields.
   */
  private View authLoginView;
  private View pwdLoginView;

  @UiThread
  public GroupLoginActivity_ViewBinding(GroupLoginActivity target)
  {
    // Searches from the window's decor view, so all six ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupLoginActivity_ViewBinding(final GroupLoginActivity target, View source)
  {
    this.target = target;

    View view;
    // A missing id or a view of an unexpected class throws here, at bind time, with the quoted
    // field name in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.authLogin, "field 'authLogin' and method 'onClick'");
    target.authLogin = Utils.castView(view, R.id.authLogin, "field 'authLogin'", TextView.class);
    authLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwdLogin, "field 'pwdLogin' and method 'onClick'");
    target.pwdLogin = Utils.castView(view, R.id.pwdLogin, "field 'pwdLogin'", TextView.class);
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    // indicator is bound as a plain View, so any view class is accepted for that id.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", FrameLayout.class);
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwdLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GroupLoginActivity target = this.target;
    // A repeat call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.authLogin = null;
    target.pwdLogin = null;
    target.indicator = null;
    target.authLayout = null;
    target.pwdLayout = null;

    // Detaching the listeners drops their reference to the activity.
    authLoginView.setOnClickListener(null);
    authLoginView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
  }
}
