/*
 * Connects an AreaMapTopBarHolder to its inflated views. The constructor looks up the top bar and
 * triangle by id, stores them on the holder, and sends clicks on the toggleProfile view to the
 * holder's click method through a debouncing listener. unbind undoes all of this.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class AreaMapTopBarHolder_ViewBinding implements Unbinder {
  private AreaMapTopBarHolder target;

  private View toggleProfileView;

  @UiThread
  public AreaMapTopBarHolder_ViewBinding(final AreaMapTopBarHolder target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toggleProfile, "method 'click'");
    toggleProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaMapTopBarHolder target = this.target;
    // unbind can run only once, because the target is nulled below and a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.triangle = null;

    // Removing the listener drops the anonymous listener's captured reference to the holder.
    toggleProfileView.setOnClickListener(null);
    toggleProfileView = null;
  }
}
