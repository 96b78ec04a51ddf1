/*
 * Binds FinishUserInfoActivity's views and click handling to a given root view, and can undo that
 * binding. The constructor looks up each view by id and stores the typed ones in the activity's
 * fields. It also gives avatar, clearName, clearPwd, togglePwd, chooseAge, chooseSex, chooseCity
 * and submit a debounced listener that forwards each click to the activity's single onClick(View).
 * unbind may be called only once; afterwards the activity holds none of these views and the eight
 * views hold no listeners.
 */
package com.t20000.lvji.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class FinishUserInfoActivity_ViewBinding implements Unbinder
{
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FinishUserInfoActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. chooseSex, chooseCity and
   * submit have no activity field, so these references are the only handles to them.
   */
  private View avatarView;
  private View clearNameView;
  private View clearPwdView;
  private View togglePwdView;
  private View chooseAgeView;
  private View chooseSexView;
  private View chooseCityView;
  private View submitView;

  /**
   * Searches from the window's decor view, so every bound id must exist somewhere in the
   * activity's content after setContentView.
   */
  @UiThread
  public FinishUserInfoActivity_ViewBinding(FinishUserInfoActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source. The castView and AsType forms also throw
   * if the view has another class, so a layout change fails here at bind time rather than later as
   * a null field. The quoted strings only name the field or method in those error messages.
   */
  @UiThread
  public FinishUserInfoActivity_ViewBinding(final FinishUserInfoActivity target, View source)
  {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops clicks that arrive in the same main-thread pass as one it
    // has just handled. All eight listeners call the same method, so onClick must branch on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearName, "field 'clearName' and method 'onClick'");
    target.clearName = Utils.castView(view, R.id.clearName, "field 'clearName'", ImageView.class);
    clearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.sexChoices = Utils.findRequiredViewAsType(source, R.id.sexChoices, "field 'sexChoices'", RadioGroup.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearPwd, "field 'clearPwd' and method 'onClick'");
    target.clearPwd = Utils.castView(view, R.id.clearPwd, "field 'clearPwd'", ImageView.class);
    clearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.togglePwd, "field 'togglePwd' and method 'onClick'");
    target.togglePwd = Utils.castView(view, R.id.togglePwd, "field 'togglePwd'", ImageView.class);
    togglePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseAge, "field 'chooseAge' and method 'onClick'");
    target.chooseAge = Utils.castView(view, R.id.chooseAge, "field 'chooseAge'", LinearLayout.class);
    chooseAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.chooseSex, "method 'onClick'");
    chooseSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseCity, "method 'onClick'");
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners are removed through the references captured at bind time, not through the activity's
   * fields.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    FinishUserInfoActivity target = this.target;
    // A second call finds target null and throws instead of dereferencing the already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.avatar = null;
    target.clearName = null;
    target.sexChoices = null;
    target.city = null;
    target.pwd = null;
    target.clearPwd = null;
    target.togglePwd = null;
    target.name = null;
    target.age = null;
    target.chooseAge = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so views that
    // outlive it do not keep it reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    clearNameView.setOnClickListener(null);
    clearNameView = null;
    clearPwdView.setOnClickListener(null);
    clearPwdView = null;
    togglePwdView.setOnClickListener(null);
    togglePwdView = null;
    chooseAgeView.setOnClickListener(null);
    chooseAgeView = null;
    chooseSexView.setOnClickListener(null);
    chooseSexView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
