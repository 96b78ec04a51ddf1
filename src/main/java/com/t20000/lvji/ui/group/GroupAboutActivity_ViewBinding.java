/*
 * Connects GroupAboutActivity's annotated fields and its onClick handler to the views of the
 * layout. The constructor looks up each required view by id and casts it to the field's type.
 * Clickable views also get a debouncing listener that passes the tapped view to target.onClick,
 * which dispatches on its id. Those views are kept in private fields so unbind can detach their
 * listeners. unbind may run only once and leaves every activity view field null.
 */
package com.t20000.lvji.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class GroupAboutActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released.
   */
  private GroupAboutActivity target;

  /**
   * Kept only so unbind can remove the listener; checkUpdate and downloadLvjiApp have no field in
   * the activity but are held here the same way.
   */
  private View gradeAppView;
  private View welcomePageView;
  private View showAppIntroView;
  private View reportAdviceView;
  private View protocolView;
  private View checkUpdateView;
  private View downloadLvjiAppView;

  @UiThread
  public GroupAboutActivity_ViewBinding(GroupAboutActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist in the activity's
    // current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAboutActivity_ViewBinding(final GroupAboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout that drops one of these ids fails at binding time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    View view;
    // The description names both the field and the method because this one view fills gradeApp and
    // also triggers onClick.
    view = Utils.findRequiredView(source, R.id.gradeApp, "field 'gradeApp' and method 'onClick'");
    target.gradeApp = Utils.castView(view, R.id.gradeApp, "field 'gradeApp'", TextView.class);
    gradeAppView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so the switch on getId in onClick picks the
        // action.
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
    // Only the click method is bound for this id; the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.checkUpdate, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadLvjiApp, "method 'onClick'");
    downloadLvjiAppView = view;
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
    GroupAboutActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so any later call fails the check above.
    this.target = null;

    // Nulling the activity's fields means later use of them fails with NullPointerException
    // instead of reaching released views.
    target.topBar = null;
    target.versionName = null;
    target.gradeApp = null;
    target.welcomePage = null;
    target.showAppIntro = null;
    target.reportAdvice = null;
    target.copyright = null;
    target.company = null;
    target.protocol = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the activity.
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
    downloadLvjiAppView.setOnClickListener(null);
    downloadLvjiAppView = null;
  }
}
