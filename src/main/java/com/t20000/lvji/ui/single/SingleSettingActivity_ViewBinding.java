/*
 * Connects SingleSettingActivity's annotated fields and its onClick handler to the settings
 * layout, and removes those links in unbind(). The constructor finds each id under the source root
 * and assigns typed views into the activity. For each of the seven clickable ids it also keeps a
 * private reference and attaches a debouncing listener that passes the view to target.onClick.
 * unbind() may run once: it clears the target, nulls the activity fields and detaches every
 * listener.
 */
package com.t20000.lvji.ui.single;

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
import com.t20000.lvji.widget.TopBarView;

public class SingleSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  private SingleSettingActivity target;

  private View accountLlView;

  private View aboutView;

  private View logoutView;

  private View changeLanguageView;

  private View changePwdView;

  private View changePhoneView;

  private View clearCacheView;

  @UiThread
  public SingleSettingActivity_ViewBinding(SingleSettingActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set or the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleSettingActivity_ViewBinding(final SingleSettingActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.account_ll, "field 'account_ll' and method 'onClick'");
    // account_ll is declared as a plain View, so the found view is assigned without a cast.
    target.account_ll = view;
    accountLlView = view;
    // The debouncing listener ignores taps until a runnable it posts to the main thread re-enables
    // clicks, then hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.accountArrow = Utils.findRequiredViewAsType(source, R.id.accountArrow, "field 'accountArrow'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.isSetPwd = Utils.findRequiredViewAsType(source, R.id.isSetPwd, "field 'isSetPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about, "field 'mAbout' and method 'onClick'");
    target.mAbout = Utils.castView(view, R.id.about, "field 'mAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeLanguage, "field 'changeLanguage' and method 'onClick'");
    target.changeLanguage = Utils.castView(view, R.id.changeLanguage, "field 'changeLanguage'", LinearLayout.class);
    changeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // changePwd, changePhone and clearCache have click handling but no activity field, so these
    // private references are the only handle unbind() has on them.
    view = Utils.findRequiredView(source, R.id.changePwd, "method 'onClick'");
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhone, "method 'onClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCache, "method 'onClick'");
    clearCacheView = view;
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
    // Reads and clears target first, so a second call throws IllegalStateException before any
    // field is touched.
    SingleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten fields assigned in the constructor are nulled; the three click-only views exist
    // solely in the private fields below.
    target.topBar = null;
    target.account_ll = null;
    target.account = null;
    target.accountArrow = null;
    target.phone = null;
    target.isSetPwd = null;
    target.mAbout = null;
    target.language = null;
    target.logout = null;
    target.changeLanguage = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // through its view.
    accountLlView.setOnClickListener(null);
    accountLlView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    changeLanguageView.setOnClickListener(null);
    changeLanguageView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
  }
}
