/*
 * Connects NewMeFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields, and gives each clickable view a listener that forwards to
 * onViewClicked, onViewClicked2 or onViewClicked3, matching that method's annotation. A reference
 * to each view with a listener is kept here so unbind can detach the listeners later. unbind nulls
 * the fragment's view fields and this object's own references, and a second call throws, so it
 * must be called exactly once.
 */
package com.t20000.lvji.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class NewMeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private NewMeFragment target;

  /**
   * These references exist only so that unbind can remove the listeners; views such as share have
   * no fragment field at all.
   */
  private View shareView;

  private View avatarSwitcherView;

  private View userNameView;

  private View completeUserInfoView;

  private View showAuthActiveView;

  private View showMyRightsView;

  private View showOfflineManagerView;

  private View showCustomerServiceView;

  private View showVipPlanView;

  private View showExperienceVipView;

  private View showUserHelpView;

  private View showAddAdviceView;

  private View showSettingView;

  @UiThread
  public NewMeFragment_ViewBinding(final NewMeFragment target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.completeUserInfo, "field 'completeUserInfo' and method 'onViewClicked'");
    target.completeUserInfo = Utils.castView(view, R.id.completeUserInfo, "field 'completeUserInfo'", TextView.class);
    completeUserInfoView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // completeUserInfo, avatarSwitcher and userName all forward to onViewClicked, which tells
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.vipStateSwitcher = Utils.findRequiredViewAsType(source, R.id.vipStateSwitcher, "field 'vipStateSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.avatarSwitcher, "field 'avatarSwitcher' and method 'onViewClicked'");
    target.avatarSwitcher = Utils.castView(view, R.id.avatarSwitcher, "field 'avatarSwitcher'", ViewSwitcher.class);
    avatarSwitcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.userName, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipTip = Utils.findRequiredViewAsType(source, R.id.vipTip, "field 'vipTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showVipPlan, "field 'showVipPlan' and method 'onViewClicked3'");
    target.showVipPlan = Utils.castView(view, R.id.showVipPlan, "field 'showVipPlan'", LinearLayout.class);
    showVipPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    target.showVipPlanLine = Utils.findRequiredViewAsType(source, R.id.showVipPlanLine, "field 'showVipPlanLine'", ImageView.class);
    // These two views are stored as fields only and get no listener, so unbind needs no saved
    // reference for them.
    target.experienceVipTip = Utils.findRequiredViewAsType(source, R.id.experienceVipTip, "field 'experienceVipTip'", TextView.class);
    target.experienceVipRedDot = Utils.findRequiredViewAsType(source, R.id.experienceVipRedDot, "field 'experienceVipRedDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.showExperienceVip, "field 'showExperienceVip' and method 'onViewClicked3'");
    target.showExperienceVip = Utils.castView(view, R.id.showExperienceVip, "field 'showExperienceVip'", LinearLayout.class);
    showExperienceVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    // Share is looked up only to attach its listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showAuthActive, "method 'onViewClicked2'");
    showAuthActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showMyRights, "method 'onViewClicked2'");
    showMyRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showOfflineManager, "method 'onViewClicked2'");
    showOfflineManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showCustomerService, "method 'onViewClicked2'");
    showCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showUserHelp, "method 'onViewClicked3'");
    showUserHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showAddAdvice, "method 'onViewClicked3'");
    showAddAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showSetting, "method 'onViewClicked3'");
    showSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMeFragment target = this.target;
    // A second call throws instead of running twice; target is cleared before the fields so that
    // check holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so callbacks that arrive late must
    // check them before use.
    target.topLayout = null;
    target.completeUserInfo = null;
    target.vipStateSwitcher = null;
    target.avatarSwitcher = null;
    target.avatar = null;
    target.userName = null;
    target.vipTip = null;
    target.showVipPlan = null;
    target.showVipPlanLine = null;
    target.experienceVipTip = null;
    target.experienceVipRedDot = null;
    target.showExperienceVip = null;

    // Each listener is removed so the view no longer holds an anonymous listener that captures the
    // fragment.
    completeUserInfoView.setOnClickListener(null);
    completeUserInfoView = null;
    avatarSwitcherView.setOnClickListener(null);
    avatarSwitcherView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    showVipPlanView.setOnClickListener(null);
    showVipPlanView = null;
    showExperienceVipView.setOnClickListener(null);
    showExperienceVipView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    showAuthActiveView.setOnClickListener(null);
    showAuthActiveView = null;
    showMyRightsView.setOnClickListener(null);
    showMyRightsView = null;
    showOfflineManagerView.setOnClickListener(null);
    showOfflineManagerView = null;
    showCustomerServiceView.setOnClickListener(null);
    showCustomerServiceView = null;
    showUserHelpView.setOnClickListener(null);
    showUserHelpView = null;
    showAddAdviceView.setOnClickListener(null);
    showAddAdviceView = null;
    showSettingView.setOnClickListener(null);
    showSettingView = null;
  }
}
