/*
 * Binds VipActivateSuccessActivity's views for ButterKnife. Six fields are filled from the layout,
 * and the back and goToMeCenter buttons each get a debouncing listener that calls the activity's
 * onClick. unbind clears the fields, detaches both listeners and throws if the binding was already
 * cleared.
 */
package com.t20000.lvji.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class VipActivateSuccessActivity_ViewBinding implements Unbinder {
  private VipActivateSuccessActivity target;

  private View goToMeCenterView;

  private View backView;

  @UiThread
  public VipActivateSuccessActivity_ViewBinding(VipActivateSuccessActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivateSuccessActivity_ViewBinding(final VipActivateSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // goToMeCenter is both a field and a click target, so one lookup serves the cast into the
    // field, the listener and the reference kept for unbind. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.goToMeCenter, "field 'goToMeCenter' and method 'onClick'");
    target.goToMeCenter = Utils.castView(view, R.id.goToMeCenter, "field 'goToMeCenter'", TextView.class);
    goToMeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatarLayout, "field 'avatarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivateSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tip = null;
    target.goToMeCenter = null;
    target.back = null;
    target.remind = null;
    target.avatarLayout = null;

    // Listeners are detached so the views no longer reference the cleared activity.
    goToMeCenterView.setOnClickListener(null);
    goToMeCenterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
