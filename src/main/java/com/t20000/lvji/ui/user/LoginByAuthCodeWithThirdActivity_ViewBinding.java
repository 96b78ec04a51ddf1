package com.t20000.lvji.ui.user;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class LoginByAuthCodeWithThirdActivity_ViewBinding extends LoginByAuthCodeActivity_ViewBinding {
  private LoginByAuthCodeWithThirdActivity target;

  private View view2131297823;

  private View view2131297184;

  private View view2131297827;

  private View view2131297480;

  @UiThread
  public LoginByAuthCodeWithThirdActivity_ViewBinding(LoginByAuthCodeWithThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByAuthCodeWithThirdActivity_ViewBinding(final LoginByAuthCodeWithThirdActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wechat, "method 'clickThird'");
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThird(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'clickThird'");
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThird(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'clickThird'");
    view2131297827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThird(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao, "method 'clickThird'");
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThird(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;

    super.unbind();
  }
}
