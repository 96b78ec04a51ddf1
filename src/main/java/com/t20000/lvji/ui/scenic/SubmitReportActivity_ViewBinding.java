/*
 * Connects SubmitReportActivity to its layout by writing fifteen views into the activity's fields.
 * Only selectScenic and submit are clickable, and both get a debounced listener that forwards to
 * the activity's onClick, which must branch on view id. Those two views are also kept here so
 * unbind can remove their listeners. unbind nulls all fifteen fields and the two listeners, and
 * throws if it is called again.
 */
package com.t20000.lvji.ui.scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.FlowLayout;
import com.t20000.lvji.widget.ObservableScrollView;
import com.t20000.lvji.widget.TopBarView;

public class SubmitReportActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which is how a repeated unbind is detected.
   */
  private SubmitReportActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View selectScenicView;

  private View submitView;

  @UiThread
  public SubmitReportActivity_ViewBinding(SubmitReportActivity target) {
    // Uses the decor view as the root, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitReportActivity_ViewBinding(final SubmitReportActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.reportFieldsLayout = Utils.findRequiredViewAsType(source, R.id.reportFieldsLayout, "field 'reportFieldsLayout'", FlowLayout.class);
    target.reportEdit = Utils.findRequiredViewAsType(source, R.id.reportEdit, "field 'reportEdit'", EditText.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.reportLayout, "field 'reportLayout'", LinearLayout.class);
    // A single lookup both fills the selectScenic field and gets a listener, because the view is
    // bound as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.selectScenic, "field 'selectScenic' and method 'onClick'");
    target.selectScenic = Utils.castView(view, R.id.selectScenic, "field 'selectScenic'", TextView.class);
    selectScenicView = view;
    // The debouncing listener drops a tap that arrives before the main thread re-enables clicks,
    // so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectScenicLayout = Utils.findRequiredViewAsType(source, R.id.selectScenicLayout, "field 'selectScenicLayout'", LinearLayout.class);
    target.supplementEdit = Utils.findRequiredViewAsType(source, R.id.supplementEdit, "field 'supplementEdit'", EditText.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    // Like selectScenic, submit is bound as a field and as a click source, and its debounced
    // listener blocks a quick second tap from submitting twice.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    // Bound as a plain View with no type check, so any view type in the layout fits this field.
    target.textBg = Utils.findRequiredView(source, R.id.textBg, "field 'textBg'");
    target.pickerViewBg = Utils.findRequiredViewAsType(source, R.id.pickerViewBg, "field 'pickerViewBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above instead of on the views already
    // released.
    this.target = null;

    // The activity's fields are nulled before the listeners are removed; these steps do not depend
    // on each other.
    target.topBar = null;
    target.reportFieldsLayout = null;
    target.reportEdit = null;
    target.reportLayout = null;
    target.selectScenic = null;
    target.selectScenicLayout = null;
    target.supplementEdit = null;
    target.questionLayout = null;
    target.phoneEdit = null;
    target.phoneLayout = null;
    target.submit = null;
    target.contentLayout = null;
    target.scrollView = null;
    target.textBg = null;
    target.pickerViewBg = null;

    // Removing the listener drops its reference to the activity, so this view can no longer call
    // onClick after unbind.
    selectScenicView.setOnClickListener(null);
    selectScenicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
