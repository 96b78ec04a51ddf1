/*
 * Binds ActiveMessageActivity's annotated fields to views in the inflated layout. It routes the
 * problem row's click and the code row's long press to the activity's handlers. The constructor
 * resolves every field by id, failing at once on a missing or mistyped view. It keeps the two
 * views that carry listeners so unbind can detach them. unbind clears all fields and listeners and
 * may be called only once.
 */
package com.t20000.lvji.ui.user;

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

public class ActiveMessageActivity_ViewBinding implements Unbinder {
  private ActiveMessageActivity target;

  /**
   * Kept only so unbind can remove the listener, which captures the activity.
   */
  private View activeProblemView;

  private View authCodeLayoutView;

  @UiThread
  public ActiveMessageActivity_ViewBinding(ActiveMessageActivity target) {
    // Binds against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveMessageActivity_ViewBinding(final ActiveMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted text names the field in the error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.activeStateExpired = Utils.findRequiredViewAsType(source, R.id.activeStateExpired, "field 'activeStateExpired'", TextView.class);
    target.authCodeStr = Utils.findRequiredViewAsType(source, R.id.authCodeStr, "field 'authCodeStr'", TextView.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.authCode, "field 'authCode'", TextView.class);
    target.validDateText = Utils.findRequiredViewAsType(source, R.id.validDateText, "field 'validDateText'", TextView.class);
    target.actTime = Utils.findRequiredViewAsType(source, R.id.actTime, "field 'actTime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activeProblem, "field 'activeProblem' and method 'onClick'");
    target.activeProblem = Utils.castView(view, R.id.activeProblem, "field 'activeProblem'", LinearLayout.class);
    activeProblemView = view;
    // The click goes through Butter Knife's debouncing listener, so a rapid second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.servicePhone, "field 'servicePhone'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.validDate = Utils.findRequiredViewAsType(source, R.id.validDate, "field 'validDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authCodeLayout, "field 'authCodeLayout' and method 'onLongClick'");
    target.authCodeLayout = Utils.castView(view, R.id.authCodeLayout, "field 'authCodeLayout'", LinearLayout.class);
    authCodeLayoutView = view;
    // A plain long-click listener with no debouncing. It returns the activity's result, so the
    // press is consumed only when onLongClick returns true, which happens once details have
    // loaded.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveMessageActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.avatar = null;
    target.title = null;
    target.createTime = null;
    target.state = null;
    target.activeStateExpired = null;
    target.authCodeStr = null;
    target.authCode = null;
    target.validDateText = null;
    target.actTime = null;
    target.name = null;
    target.phone = null;
    target.price = null;
    target.activeProblem = null;
    target.servicePhone = null;
    target.contentLayout = null;
    target.validDate = null;
    target.authCodeLayout = null;

    // Detaching both listeners drops the views' references to the activity held through the
    // captured target.
    activeProblemView.setOnClickListener(null);
    activeProblemView = null;
    authCodeLayoutView.setOnLongClickListener(null);
    authCodeLayoutView = null;
  }
}
