/*
 * Connects ScenicMapReportActivity to its layout. Each of the six clickable views is looked up
 * once, cast into the activity's field, kept in a local field, and given a debounced listener that
 * forwards to clickOne. reportLayout is only assigned as a field and has no listener. unbind
 * reverses this by nulling all seven activity fields and then removing the six listeners. It may
 * run only once per binding.
 */
package com.t20000.lvji.ui.scenic;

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

public class ScenicMapReportActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the state check in unbind relies on this.
   */
  private ScenicMapReportActivity target;

  /**
   * These View references exist only so unbind can clear their click listeners; the activity's own
   * fields are nulled separately.
   */
  private View closeReportView;

  private View mapTypeView;

  private View voiceTypeView;

  private View funcTypeView;

  private View otherTypeView;

  private View contactServiceView;

  @UiThread
  public ScenicMapReportActivity_ViewBinding(ScenicMapReportActivity target) {
    // The decor view is the lookup root, so this constructor needs the content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicMapReportActivity_ViewBinding(final ScenicMapReportActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, because the same view is both bound and
    // clickable.
    view = Utils.findRequiredView(source, R.id.closeReport, "field 'closeReport' and method 'clickOne'");
    // castView checks the found view against ImageView before assigning, so the layout and the
    // field type must agree.
    target.closeReport = Utils.castView(view, R.id.closeReport, "field 'closeReport'", ImageView.class);
    closeReportView = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread re-enables
    // clicks, so one quick double tap opens one report screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls clickOne, which chooses its action from the view id.
        target.clickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapType, "field 'mapType' and method 'clickOne'");
    target.mapType = Utils.castView(view, R.id.mapType, "field 'mapType'", TextView.class);
    mapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceType, "field 'voiceType' and method 'clickOne'");
    target.voiceType = Utils.castView(view, R.id.voiceType, "field 'voiceType'", TextView.class);
    voiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.funcType, "field 'funcType' and method 'clickOne'");
    target.funcType = Utils.castView(view, R.id.funcType, "field 'funcType'", TextView.class);
    funcTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherType, "field 'otherType' and method 'clickOne'");
    target.otherType = Utils.castView(view, R.id.otherType, "field 'otherType'", TextView.class);
    otherTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactService, "field 'contactService' and method 'clickOne'");
    target.contactService = Utils.castView(view, R.id.contactService, "field 'contactService'", RelativeLayout.class);
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(p0);
      }
    });
    // Field only, since reportLayout is not in clickOne's id list.
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.reportLayout, "field 'reportLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicMapReportActivity target = this.target;
    // A second unbind throws rather than failing silently on the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated call is caught by the check above.
    this.target = null;

    // Nulling the fields stops the activity from keeping stale views after unbind.
    target.closeReport = null;
    target.mapType = null;
    target.voiceType = null;
    target.funcType = null;
    target.otherType = null;
    target.contactService = null;
    target.reportLayout = null;

    // Removing each listener drops its reference to the activity, so a view that outlives unbind
    // no longer calls clickOne.
    closeReportView.setOnClickListener(null);
    closeReportView = null;
    mapTypeView.setOnClickListener(null);
    mapTypeView = null;
    voiceTypeView.setOnClickListener(null);
    voiceTypeView = null;
    funcTypeView.setOnClickListener(null);
    funcTypeView = null;
    otherTypeView.setOnClickListener(null);
    otherTypeView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
