/*
 * Binds the four third-party login buttons (wechat, qq, weibo, taobao) of the auth-code login
 * screen so that each click goes to the activity's clickThird. The inherited binding runs first
 * and binds the shared views. This class then adds its own click listeners and keeps each view so
 * unbind can detach it. unbind clears this class's listeners before handing over to the parent's
 * unbind, and a second call throws.
 */
package com.t20000.lvji.ui.user;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class LoginByAuthCodeWithThirdActivity_ViewBinding extends LoginByAuthCodeActivity_ViewBinding {
  private LoginByAuthCodeWithThirdActivity target;

  private View wechatView;

  private View qqView;

  private View weiboView;

  private View taobaoView;

  @UiThread
  public LoginByAuthCodeWithThirdActivity_ViewBinding(LoginByAuthCodeWithThirdActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByAuthCodeWithThirdActivity_ViewBinding(final LoginByAuthCodeWithThirdActivity target,
      View source) {
    // The parent binds the shared views first, so they are bound before the third-party buttons.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so the activity's layout
    // must contain all four buttons.
    view = Utils.findRequiredView(source, R.id.wechat, "method 'clickThird'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThird(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'clickThird'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThird(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'clickThird'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThird(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao, "method 'clickThird'");
    taobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThird(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before the views are released, so any later call to unbind hits this
    // check and throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    taobaoView.setOnClickListener(null);
    taobaoView = null;

    // The parent releases its own bindings last, after this class has detached its four listeners.
    super.unbind();
  }
}
