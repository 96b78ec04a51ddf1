/*
 * Connects a PrePayInfoAuthHolder to its inflated layout using ButterKnife: the constructor finds
 * each required view by id and assigns it to the holder's field. Taps on the clear-auth-code and
 * dim views are routed to the holder's single onClick. unbind reverses this by nulling the fields
 * and detaching both listeners, and it may run only once per binding.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class PrePayInfoAuthHolder_ViewBinding implements Unbinder {
  private PrePayInfoAuthHolder target;

  /**
   * Kept only so unbind can remove this view's click listener after the holder's field has been
   * nulled.
   */
  private View boundClearAuthCodeView;

  private View boundDimView;

  @UiThread
  public PrePayInfoAuthHolder_ViewBinding(final PrePayInfoAuthHolder target, View source) {
    this.target = target;

    View view;
    target.scenicCheckbox = Utils.findRequiredViewAsType(source, R.id.scenicCheckbox, "field 'scenicCheckbox'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.authCode, "field 'authCode'", EditText.class);
    // findRequiredView throws with this description if the layout lacks the id; the same view is
    // then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.clearAuthCode, "field 'clearAuthCode' and method 'onClick'");
    target.clearAuthCode = Utils.castView(view, R.id.clearAuthCode, "field 'clearAuthCode'", ImageView.class);
    boundClearAuthCodeView = view;
    // DebouncingOnClickListener ignores taps that follow another too closely, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.authLayout, "field 'authLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onClick'");
    // dim is a plain View field, so no cast is needed.
    target.dim = view;
    boundDimView = view;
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
    PrePayInfoAuthHolder target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scenicCheckbox = null;
    target.titleLayout = null;
    target.authCode = null;
    target.clearAuthCode = null;
    target.authLayout = null;
    target.contentLayout = null;
    target.dim = null;

    // Detaching the listeners drops the anonymous classes that hold the holder, so the views no
    // longer keep it reachable.
    boundClearAuthCodeView.setOnClickListener(null);
    boundClearAuthCodeView = null;
    boundDimView.setOnClickListener(null);
    boundDimView = null;
  }
}
