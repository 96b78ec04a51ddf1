/*
 * Looks up the account screen's views in a source view and stores them into the activity's fields.
 * It attaches debounced click listeners that forward to the activity's onClick(View) or
 * click(View). The constructor must run on the UI thread once the layout exists, because every
 * lookup is required. unbind() reverses this only once: it nulls the activity's fields and
 * detaches each listener it installed, and a second call throws.
 */
package com.t20000.lvji.ui.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class AreaMeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is the only state that marks the binding as released.
   */
  private AreaMeActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind() can detach that
   * listener again.
   */
  private View finishUserInfoTipLayoutView;

  private View aboutView;

  private View logoutView;

  private View showUserInfoView;

  private View showAppIntroView;

  private View changePwdView;

  private View changePhoneView;

  private View feedBackView;

  private View clearCacheView;

  @UiThread
  public AreaMeActivity_ViewBinding(AreaMeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaMeActivity_ViewBinding(final AreaMeActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.avatarSwitcher = Utils.findRequiredViewAsType(source, R.id.avatarSwitcher, "field 'avatarSwitcher'", ViewSwitcher.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.finishUserInfoTip = Utils.findRequiredViewAsType(source, R.id.finishUserInfoTip, "field 'finishUserInfoTip'", TextView.class);
    // Looked up as a plain View first because the same instance is used twice: it is cast into the
    // LinearLayout field and given the listener. The description names both uses, so a missing id
    // reports which field and method needed it.
    view = Utils.findRequiredView(source, R.id.finishUserInfoTipLayout, "field 'finishUserInfoTipLayout' and method 'onClick'");
    target.finishUserInfoTipLayout = Utils.castView(view, R.id.finishUserInfoTipLayout, "field 'finishUserInfoTipLayout'", LinearLayout.class);
    finishUserInfoTipLayoutView = view;
    // The anonymous listener captures the final target, so this view holds a reference to the
    // activity until unbind() clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.isSetPwd = Utils.findRequiredViewAsType(source, R.id.isSetPwd, "field 'isSetPwd'", TextView.class);
    // About and logout route to click(View), while the user-info rows route to onClick(View). Both
    // handlers receive the tapped view, so each tells its several callers apart by that view, for
    // example by its id.
    view = Utils.findRequiredView(source, R.id.about, "field 'mAbout' and method 'click'");
    target.mAbout = Utils.castView(view, R.id.about, "field 'mAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'click'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Rows bound only for clicks get no activity field, so this binding's own field is its only
    // stored reference to them.
    view = Utils.findRequiredView(source, R.id.showUserInfo, "method 'onClick'");
    showUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showAppIntro, "method 'onClick'");
    showAppIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePwd, "method 'click'");
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhone, "method 'click'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBack, "method 'click'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCache, "method 'click'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaMeActivity target = this.target;
    // Guards against a second unbind(), since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.avatar = null;
    target.avatarSwitcher = null;
    target.userName = null;
    target.finishUserInfoTip = null;
    target.finishUserInfoTipLayout = null;
    target.phone = null;
    target.isSetPwd = null;
    target.mAbout = null;
    target.logout = null;

    // Clearing each listener drops the view's link to the activity captured by the anonymous
    // listener. The field is then nulled so this binding stops holding the view too.
    finishUserInfoTipLayoutView.setOnClickListener(null);
    finishUserInfoTipLayoutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    showUserInfoView.setOnClickListener(null);
    showUserInfoView = null;
    showAppIntroView.setOnClickListener(null);
    showAppIntroView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
  }
}
