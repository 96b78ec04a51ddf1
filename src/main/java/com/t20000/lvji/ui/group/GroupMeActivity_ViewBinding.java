/*
 * Connects GroupMeActivity's annotated fields and its onClick handler to the layout's views. Each
 * id is looked up under the given root. The nine clickable views are cast and stored both in the
 * activity and in a private field here. Each gets a debouncing listener that forwards the view to
 * target.onClick. center, finishUserInfoTip and topBar are only assigned. unbind undoes this once:
 * it nulls every activity field, removes each listener and drops the references, and a second call
 * throws.
 */
package com.t20000.lvji.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class GroupMeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a repeated call.
   */
  private GroupMeActivity target;

  /**
   * These nine references exist only so unbind can clear the click listeners set on them.
   */
  private View showOrderView;
  private View offlineManagerView;
  private View avatarView;
  private View nameView;
  private View signView;
  private View closeView;
  private View showUserInfoView;
  private View showSettingView;
  private View showAboutView;

  @UiThread
  public GroupMeActivity_ViewBinding(GroupMeActivity target) {
    // The decor view is the root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMeActivity_ViewBinding(final GroupMeActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.showOrder, "field 'showOrder' and method 'onClick'");
    // castView checks that the view is a TextView; a layout using another widget for this id fails
    // here instead of at first use.
    target.showOrder = Utils.castView(view, R.id.showOrder, "field 'showOrder'", TextView.class);
    showOrderView = view;
    // The clicked view itself is forwarded, so onClick's switch on getId selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offlineManager, "field 'offlineManager' and method 'onClick'");
    target.offlineManager = Utils.castView(view, R.id.offlineManager, "field 'offlineManager'", TextView.class);
    offlineManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // center is bound as a field only, with no listener, since it is absent from the @OnClick
    // list.
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onClick'");
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showUserInfo, "field 'showUserInfo' and method 'onClick'");
    target.showUserInfo = Utils.castView(view, R.id.showUserInfo, "field 'showUserInfo'", TextView.class);
    showUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // finishUserInfoTip is display-only; renderLogin sets its visibility and text.
    target.finishUserInfoTip = Utils.findRequiredViewAsType(source, R.id.finishUserInfoTip, "field 'finishUserInfoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showSetting, "field 'showSetting' and method 'onClick'");
    target.showSetting = Utils.castView(view, R.id.showSetting, "field 'showSetting'", TextView.class);
    showSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showAbout, "field 'showAbout' and method 'onClick'");
    target.showAbout = Utils.castView(view, R.id.showAbout, "field 'showAbout'", TextView.class);
    showAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topBar is bound as a RelativeLayout. Below Lollipop, GroupMeActivity casts its layout params
    // to LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMeActivity target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields makes later use fail with NullPointerException instead of
    // reaching released views.
    target.showOrder = null;
    target.offlineManager = null;
    target.center = null;
    target.avatar = null;
    target.name = null;
    target.sign = null;
    target.close = null;
    target.showUserInfo = null;
    target.finishUserInfoTip = null;
    target.showSetting = null;
    target.showAbout = null;
    target.topBar = null;

    // Each listener is detached before its reference is dropped, so a late tap cannot reach
    // onClick of a released activity.
    showOrderView.setOnClickListener(null);
    showOrderView = null;
    offlineManagerView.setOnClickListener(null);
    offlineManagerView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    signView.setOnClickListener(null);
    signView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    showUserInfoView.setOnClickListener(null);
    showUserInfoView = null;
    showSettingView.setOnClickListener(null);
    showSettingView = null;
    showAboutView.setOnClickListener(null);
    showAboutView = null;
  }
}
