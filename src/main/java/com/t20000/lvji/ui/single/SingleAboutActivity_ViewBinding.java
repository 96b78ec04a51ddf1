/*
 * Binds SingleAboutActivity's annotated fields to views and forwards clicks on six entries to its
 * onClick through debouncing listeners. The one-argument constructor searches the window's decor
 * view, so it only works once the activity layout is in the window; the two-argument form searches
 * any given view. Each clicked view is also stored here so unbind can remove its listener. unbind
 * clears the nine view fields on the activity and may be called only once.
 */
package com.t20000.lvji.ui.single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class SingleAboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to reject a second call.
   */
  private SingleAboutActivity target;

  /**
   * Holders for the six clicked views, set in the constructor and read only by unbind; checkUpdate
   * has no matching field on the activity.
   */
  private View checkUpdateView;

  private View gradeAppView;

  private View welcomePageView;

  private View showAppIntroView;

  private View reportAdviceView;

  private View protocolView;

  @UiThread
  public SingleAboutActivity_ViewBinding(SingleAboutActivity target) {
    // Lookups succeed only after the layout has been set on the activity; before that,
    // findRequiredView throws on the first id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleAboutActivity_ViewBinding(SingleAboutActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is missing, and the quoted
    // description names the field or method involved, so a layout lacking any of these ids fails
    // at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    // Views that are both fields and click targets are fetched once, cast to TextView for the
    // field, and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.gradeApp, "field 'gradeApp' and method 'onClick'");
    target.gradeApp = Utils.castView(view, R.id.gradeApp, "field 'gradeApp'", TextView.class);
    gradeAppView = view;
    // The debounce flag is shared by all these listeners, so two fast taps on different entries
    // run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcomePage, "field 'welcomePage' and method 'onClick'");
    target.welcomePage = Utils.castView(view, R.id.welcomePage, "field 'welcomePage'", TextView.class);
    welcomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showAppIntro, "field 'showAppIntro' and method 'onClick'");
    target.showAppIntro = Utils.castView(view, R.id.showAppIntro, "field 'showAppIntro'", TextView.class);
    showAppIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportAdvice, "field 'reportAdvice' and method 'onClick'");
    target.reportAdvice = Utils.castView(view, R.id.reportAdvice, "field 'reportAdvice'", TextView.class);
    reportAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onClick'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkUpdate is looked up only for its click; the activity's onClick handles R.id.checkUpdate
    // in the same switch as the others.
    view = Utils.findRequiredView(source, R.id.checkUpdate, "method 'onClick'");
    checkUpdateView = view;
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
    SingleAboutActivity target = this.target;
    // A second call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.versionName = null;
    target.gradeApp = null;
    target.welcomePage = null;
    target.showAppIntro = null;
    target.reportAdvice = null;
    target.copyright = null;
    target.company = null;
    target.protocol = null;

    // Every stored view was set in the constructor, so each one is non-null here; clearing its
    // listener releases the reference to the activity.
    gradeAppView.setOnClickListener(null);
    gradeAppView = null;
    welcomePageView.setOnClickListener(null);
    welcomePageView = null;
    showAppIntroView.setOnClickListener(null);
    showAppIntroView = null;
    reportAdviceView.setOnClickListener(null);
    reportAdviceView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
