/*
 * Connects the views of CommonFunctionDrawerHolder's layout to its fields and its click handler,
 * and later undoes that connection. The constructor looks up four display views into the holder's
 * fields and nine clickable views, giving each a debouncing listener that forwards to the holder's
 * onClick. It keeps the clickable views so unbind can detach their listeners. unbind must follow
 * the constructor, runs once, and leaves the holder's view fields null.
 */
package com.t20000.lvji.holder.common;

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

public class CommonFunctionDrawerHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CommonFunctionDrawerHolder target;

  /**
   * This and the eight view fields below are kept only so unbind can remove their listeners.
   */
  private View showCommonFunctionView;

  private View offlineLayoutView;

  private View myCollectLayoutView;

  private View myGoldenPeasLayoutView;

  private View myPredictionLayoutView;

  private View feedBackLayoutView;

  private View useHelpLayoutView;

  private View contactServiceLayoutView;

  private View inviteFriendLayoutView;

  /**
   * Each required lookup fails with an exception when the id is missing from source, instead of
   * leaving a null field.
   */
  @UiThread
  public CommonFunctionDrawerHolder_ViewBinding(final CommonFunctionDrawerHolder target,
      View source) {
    this.target = target;

    View view;
    // The four display-only views are cast to their field types and get no listener.
    target.commonFunctions = Utils.findRequiredViewAsType(source, R.id.commonFunctions, "field 'commonFunctions'", LinearLayout.class);
    target.commonFunctionsState = Utils.findRequiredViewAsType(source, R.id.commonFunctionsState, "field 'commonFunctionsState'", TextView.class);
    target.commonFunctionsStateArrow = Utils.findRequiredViewAsType(source, R.id.commonFunctionsStateArrow, "field 'commonFunctionsStateArrow'", ImageView.class);
    target.hasGoldenPeasBadge = Utils.findRequiredViewAsType(source, R.id.hasGoldenPeasBadge, "field 'hasGoldenPeasBadge'", ImageView.class);
    // The description string is used only in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.showCommonFunction, "method 'onClick'");
    showCommonFunctionView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that lands before the previous click
    // has been handled, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick's switch on getId picks the branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offlineLayout, "method 'onClick'");
    offlineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCollectLayout, "method 'onClick'");
    myCollectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myGoldenPeasLayout, "method 'onClick'");
    myGoldenPeasLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myPredictionLayout, "method 'onClick'");
    myPredictionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBackLayout, "method 'onClick'");
    feedBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useHelpLayout, "method 'onClick'");
    useHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactServiceLayout, "method 'onClick'");
    contactServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the nine click targets; the set matches the ids in the holder's @OnClick list.
    view = Utils.findRequiredView(source, R.id.inviteFriendLayout, "method 'onClick'");
    inviteFriendLayoutView = view;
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
    CommonFunctionDrawerHolder target = this.target;
    // A second unbind throws IllegalStateException with a clear message instead of failing on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means any later unbind call hits the check above.
    this.target = null;

    // After this, holder code that reads these fields, such as the badge handler, must not run.
    target.commonFunctions = null;
    target.commonFunctionsState = null;
    target.commonFunctionsStateArrow = null;
    target.hasGoldenPeasBadge = null;

    // Removing each listener stops the views from calling back into the holder, then the reference
    // is dropped.
    showCommonFunctionView.setOnClickListener(null);
    showCommonFunctionView = null;
    offlineLayoutView.setOnClickListener(null);
    offlineLayoutView = null;
    myCollectLayoutView.setOnClickListener(null);
    myCollectLayoutView = null;
    myGoldenPeasLayoutView.setOnClickListener(null);
    myGoldenPeasLayoutView = null;
    myPredictionLayoutView.setOnClickListener(null);
    myPredictionLayoutView = null;
    feedBackLayoutView.setOnClickListener(null);
    feedBackLayoutView = null;
    useHelpLayoutView.setOnClickListener(null);
    useHelpLayoutView = null;
    contactServiceLayoutView.setOnClickListener(null);
    contactServiceLayoutView = null;
    inviteFriendLayoutView.setOnClickListener(null);
    inviteFriendLayoutView = null;
  }
}
