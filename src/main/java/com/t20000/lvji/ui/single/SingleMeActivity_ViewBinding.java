/*
 * Binds the views of a SingleMeActivity layout into the activity's fields, routes their clicks
 * back to it, and undoes both in unbind(). The constructor looks up each view by id under a source
 * root and casts it to the field's declared type. For each clickable view it also keeps the view
 * privately and installs a DebouncingOnClickListener that forwards to target.onClick or
 * target.clickOrderOption. The target reference is shared state: it is set in the constructor and
 * cleared in unbind(). The binding therefore works only between construction and a single
 * unbind(), after which the activity's view fields are null.
 */
package com.t20000.lvji.ui.single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class SingleMeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private SingleMeActivity target;

  /**
   * Each view field keeps a clicked view so that unbind() can detach its listener.
   */
  private View finishUserInfoTipLayoutView;

  private View showVipPlanView;

  private View showUserInfoView;

  private View showOrderView;

  private View orderNeedPayView;

  private View orderNeedAuthView;

  private View orderAuthedView;

  private View orderRefundedView;

  private View showMyActiveView;

  private View showAppIntroView;

  private View customerServiceView;

  private View showExpCompleteAppView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below find nothing and throw.
   */
  @UiThread
  public SingleMeActivity_ViewBinding(SingleMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field or method from its
   * description string, when the id is absent under source. castView also throws when the view is
   * not of the expected class. A layout missing any of these ids therefore fails here rather than
   * leaving a null field.
   */
  @UiThread
  public SingleMeActivity_ViewBinding(final SingleMeActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view, looked up untyped first so the same
    // object can be cast into the activity field and also stored for listener removal.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.avatarSwitcher = Utils.findRequiredViewAsType(source, R.id.avatarSwitcher, "field 'avatarSwitcher'", ViewSwitcher.class);
    target.vipRedSymbol = Utils.findRequiredViewAsType(source, R.id.vipRedSymbol, "field 'vipRedSymbol'", ImageView.class);
    target.vipDarkSymbol = Utils.findRequiredViewAsType(source, R.id.vipDarkSymbol, "field 'vipDarkSymbol'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.finishUserInfoTip = Utils.findRequiredViewAsType(source, R.id.finishUserInfoTip, "field 'finishUserInfoTip'", TextView.class);
    // Clickable views follow a fixed order: find, cast into the activity field, remember in a
    // private field, then attach the listener. Without the private copy, unbind() could not reach
    // the view to detach its listener once the activity field has been nulled.
    view = Utils.findRequiredView(source, R.id.finishUserInfoTipLayout, "field 'finishUserInfoTipLayout' and method 'onClick'");
    target.finishUserInfoTipLayout = Utils.castView(view, R.id.finishUserInfoTipLayout, "field 'finishUserInfoTipLayout'", LinearLayout.class);
    finishUserInfoTipLayoutView = view;
    // DebouncingOnClickListener accepts a click, disables all such listeners until a runnable it
    // posts to the main thread re-enables them, then calls doClick. Doing so drops rapid repeat
    // taps, and doClick passes the clicked view so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Badges and tip texts are only bound, not clickable, so they get no private copy and no
    // listener.
    target.needPayRedDot = Utils.findRequiredViewAsType(source, R.id.needPayRedDot, "field 'needPayRedDot'", TextView.class);
    target.needActiveRedDot = Utils.findRequiredViewAsType(source, R.id.needActiveRedDot, "field 'needActiveRedDot'", TextView.class);
    target.vipTip = Utils.findRequiredViewAsType(source, R.id.vipTip, "field 'vipTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showVipPlan, "field 'showVipPlan' and method 'onClick'");
    target.showVipPlan = Utils.castView(view, R.id.showVipPlan, "field 'showVipPlan'", LinearLayout.class);
    showVipPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showUserInfo, "field 'mShowUserInfo' and method 'onClick'");
    target.mShowUserInfo = Utils.castView(view, R.id.showUserInfo, "field 'mShowUserInfo'", LinearLayout.class);
    showUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showOrder, "field 'mShowOrder' and method 'onClick'");
    target.mShowOrder = Utils.castView(view, R.id.showOrder, "field 'mShowOrder'", LinearLayout.class);
    showOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four order-status rows forward to clickOrderOption instead of onClick, so the activity
    // handles them in a separate method keyed on their view ids.
    view = Utils.findRequiredView(source, R.id.orderNeedPay, "field 'mOrderNeedPay' and method 'clickOrderOption'");
    target.mOrderNeedPay = Utils.castView(view, R.id.orderNeedPay, "field 'mOrderNeedPay'", RelativeLayout.class);
    orderNeedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderOption(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderNeedAuth, "field 'mOrderNeedAuth' and method 'clickOrderOption'");
    target.mOrderNeedAuth = Utils.castView(view, R.id.orderNeedAuth, "field 'mOrderNeedAuth'", RelativeLayout.class);
    orderNeedAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderOption(p0);
      }
    });
    target.mFinishOrderRedDot = Utils.findRequiredViewAsType(source, R.id.finishOrderRedDot, "field 'mFinishOrderRedDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderAuthed, "field 'mOrderAuthed' and method 'clickOrderOption'");
    target.mOrderAuthed = Utils.castView(view, R.id.orderAuthed, "field 'mOrderAuthed'", RelativeLayout.class);
    orderAuthedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderOption(p0);
      }
    });
    target.mRefundedOrderRedDot = Utils.findRequiredViewAsType(source, R.id.refundedOrderRedDot, "field 'mRefundedOrderRedDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderRefunded, "field 'mOrderRefunded' and method 'clickOrderOption'");
    target.mOrderRefunded = Utils.castView(view, R.id.orderRefunded, "field 'mOrderRefunded'", RelativeLayout.class);
    orderRefundedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderOption(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showMyActive, "field 'mShowMyAuth' and method 'onClick'");
    target.mShowMyAuth = Utils.castView(view, R.id.showMyActive, "field 'mShowMyAuth'", LinearLayout.class);
    showMyActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showAppIntro, "field 'mShowAppIntro' and method 'onClick'");
    // This row and the customer-service row are cast to TextView while the other clickable rows
    // are LinearLayout or RelativeLayout. Changing an element type in the layout requires changing
    // this class argument and the activity field type together.
    target.mShowAppIntro = Utils.castView(view, R.id.showAppIntro, "field 'mShowAppIntro'", TextView.class);
    showAppIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerService, "field 'mCustomerService' and method 'onClick'");
    target.mCustomerService = Utils.castView(view, R.id.customerService, "field 'mCustomerService'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showExpCompleteApp, "field 'mShowExpComplete' and method 'onClick'");
    target.mShowExpComplete = Utils.castView(view, R.id.showExpCompleteApp, "field 'mShowExpComplete'", LinearLayout.class);
    showExpCompleteAppView = view;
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
    // Copies and clears the target before anything else, so a repeated call hits the null check
    // and throws instead of touching the views twice.
    SingleMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity view field, display-only ones included, so any activity code that runs
    // after unbinding must not assume these fields are set.
    target.topBar = null;
    target.avatar = null;
    target.avatarSwitcher = null;
    target.vipRedSymbol = null;
    target.vipDarkSymbol = null;
    target.userName = null;
    target.finishUserInfoTip = null;
    target.finishUserInfoTipLayout = null;
    target.needPayRedDot = null;
    target.needActiveRedDot = null;
    target.vipTip = null;
    target.showVipPlan = null;
    target.mShowUserInfo = null;
    target.mShowOrder = null;
    target.mOrderNeedPay = null;
    target.mOrderNeedAuth = null;
    target.mFinishOrderRedDot = null;
    target.mOrderAuthed = null;
    target.mRefundedOrderRedDot = null;
    target.mOrderRefunded = null;
    target.mShowMyAuth = null;
    target.mShowAppIntro = null;
    target.mCustomerService = null;
    target.mShowExpComplete = null;

    // Listeners are detached through the privately kept views, because the activity fields were
    // nulled above. Each anonymous listener captures the activity, so a listener left attached
    // would keep the activity reachable from its view.
    finishUserInfoTipLayoutView.setOnClickListener(null);
    finishUserInfoTipLayoutView = null;
    showVipPlanView.setOnClickListener(null);
    showVipPlanView = null;
    showUserInfoView.setOnClickListener(null);
    showUserInfoView = null;
    showOrderView.setOnClickListener(null);
    showOrderView = null;
    orderNeedPayView.setOnClickListener(null);
    orderNeedPayView = null;
    orderNeedAuthView.setOnClickListener(null);
    orderNeedAuthView = null;
    orderAuthedView.setOnClickListener(null);
    orderAuthedView = null;
    orderRefundedView.setOnClickListener(null);
    orderRefundedView = null;
    showMyActiveView.setOnClickListener(null);
    showMyActiveView = null;
    showAppIntroView.setOnClickListener(null);
    showAppIntroView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    showExpCompleteAppView.setOnClickListener(null);
    showExpCompleteAppView = null;
  }
}
