/*
 * Binds VipConfirmActivity's five display fields and its activateNow button for ButterKnife,
 * routing button clicks through a debouncing listener to onClick. unbind clears the fields and the
 * listener, and it throws on a second call.
 */
package com.t20000.lvji.ui.common;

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

public class VipConfirmActivity_ViewBinding implements Unbinder {
  private VipConfirmActivity target;

  private View activateNowView;

  @UiThread
  public VipConfirmActivity_ViewBinding(VipConfirmActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipConfirmActivity_ViewBinding(final VipConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.comboName = Utils.findRequiredViewAsType(source, R.id.comboName, "field 'comboName'", TextView.class);
    target.timeTip = Utils.findRequiredViewAsType(source, R.id.timeTip, "field 'timeTip'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // activateNow is both a field and a click target, so one lookup serves the cast into the field
    // and the listener. The view is kept so unbind can detach the listener from it.
    view = Utils.findRequiredView(source, R.id.activateNow, "field 'activateNow' and method 'onClick'");
    target.activateNow = Utils.castView(view, R.id.activateNow, "field 'activateNow'", TextView.class);
    activateNowView = view;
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
    VipConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.avatar = null;
    target.comboName = null;
    target.timeTip = null;
    target.tip = null;
    target.activateNow = null;

    activateNowView.setOnClickListener(null);
    activateNowView = null;
  }
}
