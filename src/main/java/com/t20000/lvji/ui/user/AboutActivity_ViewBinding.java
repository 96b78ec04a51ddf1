/*
 * Connects AboutActivity's annotated fields and its onClick handler to the views of the inflated
 * layout. The constructor looks up each view by id and casts it into the activity field. For
 * clickable entries it installs a listener that forwards to target.onClick and keeps the view in a
 * private field. unbind later reverses all of this. Construction must run on the UI thread after
 * the layout is set, and unbind may be called only once.
 */
package com.t20000.lvji.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks a binding that has
   * already been released.
   */
  private AboutActivity target;

  /**
   * Each view field holds a clicked view so unbind can detach its listener.
   */
  private View gradeAppView;

  private View checkUpdateView;

  private View welcomePageView;

  private View showAppIntroView;

  private View reportAdviceView;

  private View protocolView;

  private View secretAgreementView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no explicit root given, the window's decor view is searched, so any view in the
    // activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gradeApp, "field 'gradeApp' and method 'onClick'");
    target.gradeApp = Utils.castView(view, R.id.gradeApp, "field 'gradeApp'", TextView.class);
    gradeAppView = view;
    // DebouncingOnClickListener drops a click that follows another one before the main thread has
    // run again, so a fast double tap calls onClick once.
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
    // checkUpdate and secret_agreement have no field in the activity, so only the listener is
    // installed and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.checkUpdate, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secret_agreement, "method 'onClick'");
    secretAgreementView = view;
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
    AboutActivity target = this.target;
    // A second unbind finds target null and throws rather than touching views that were already
    // released.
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

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it reachable.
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
    secretAgreementView.setOnClickListener(null);
    secretAgreementView = null;
  }
}
