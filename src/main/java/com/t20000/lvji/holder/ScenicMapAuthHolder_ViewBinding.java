/*
 * Connects a ScenicMapAuthHolder to its inflated layout. The constructor looks up each required
 * view by id and stores most of them in the holder's fields. Clicks on seven of the views go to
 * the holder's single onClick, which has to tell them apart by view id. The private View fields
 * keep the clickable views so unbind can detach their listeners later, including buyNow, which has
 * no holder field. Construction must run on the UI thread once the layout exists, and unbind
 * undoes it exactly once.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class ScenicMapAuthHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private ScenicMapAuthHolder target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; they are separate
   * from the holder fields because buyNow has no field of its own.
   */
  private View dimView;

  private View closeView;

  private View clearAuthCodeView;

  private View authNowView;

  private View scanAuthView;

  private View scanAuth2View;

  private View buyNowView;

  @UiThread
  public ScenicMapAuthHolder_ViewBinding(final ScenicMapAuthHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description text, when the id is absent, and castView
    // throws if the view is not of the named class. A layout missing any of these ids therefore
    // fails during construction rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onClick'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", ImageView.class);
    dimView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables clicks, so a fast double tap reaches onClick once.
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
    // authCode and the layout containers below get no click handler; findRequiredViewAsType does
    // the lookup and the cast in one step.
    target.authCode = Utils.findRequiredViewAsType(source, R.id.authCode, "field 'authCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearAuthCode, "field 'clearAuthCode' and method 'onClick'");
    target.clearAuthCode = Utils.castView(view, R.id.clearAuthCode, "field 'clearAuthCode'", ImageView.class);
    clearAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authNow, "field 'authNow' and method 'onClick'");
    target.authNow = Utils.castView(view, R.id.authNow, "field 'authNow'", TextView.class);
    authNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanAuth, "field 'scanAuth' and method 'onClick'");
    target.scanAuth = Utils.castView(view, R.id.scanAuth, "field 'scanAuth'", ImageView.class);
    scanAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.authLayout, "field 'authLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.buyNowLayout = Utils.findRequiredViewAsType(source, R.id.buyNowLayout, "field 'buyNowLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scanAuth2, "field 'scanAuth2' and method 'onClick'");
    target.scanAuth2 = Utils.castView(view, R.id.scanAuth2, "field 'scanAuth2'", ImageView.class);
    scanAuth2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // buyNow only routes clicks; the holder gets buyNowLayout but no reference to the button
    // itself.
    view = Utils.findRequiredView(source, R.id.buyNow, "method 'onClick'");
    buyNowView = view;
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
    // Copying target to a local and nulling the field means a second call finds null and throws
    // IllegalStateException before touching any view.
    ScenicMapAuthHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder fields first stops the holder from keeping these views alive after
    // unbinding.
    target.dim = null;
    target.close = null;
    target.authCode = null;
    target.clearAuthCode = null;
    target.authNow = null;
    target.scanAuth = null;
    target.contentLayout = null;
    target.authLayout = null;
    target.titleLayout = null;
    target.buyNowLayout = null;
    target.scanAuth2 = null;

    // Each stored view still holds an anonymous listener that captures the holder, so the listener
    // is removed before the reference is dropped.
    dimView.setOnClickListener(null);
    dimView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    clearAuthCodeView.setOnClickListener(null);
    clearAuthCodeView = null;
    authNowView.setOnClickListener(null);
    authNowView = null;
    scanAuthView.setOnClickListener(null);
    scanAuthView = null;
    scanAuth2View.setOnClickListener(null);
    scanAuth2View = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
  }
}
