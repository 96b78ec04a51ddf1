/*
 * Connects an AreaMapVoiceTypeListHolder to its inflated views. The constructor finds list, dim,
 * contentLayout and close by id and assigns them to the holder's fields. Clicks on the last three
 * go to the holder's onClick through debouncing listeners. Each clicked view is kept in a field so
 * that unbind can detach its listener after the holder's fields are cleared.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class AreaMapVoiceTypeListHolder_ViewBinding implements Unbinder {
  private AreaMapVoiceTypeListHolder target;

  private View dimView;

  private View contentLayoutView;

  private View closeView;

  @UiThread
  public AreaMapVoiceTypeListHolder_ViewBinding(final AreaMapVoiceTypeListHolder target,
      View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    // A single lookup serves both the field and the click handler, and the view is then cast to
    // the field's type.
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onClick'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", ImageView.class);
    dimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout' and method 'onClick'");
    target.contentLayout = Utils.castView(view, R.id.contentLayout, "field 'contentLayout'", CardView.class);
    contentLayoutView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaMapVoiceTypeListHolder target = this.target;
    // unbind works only once; after the target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.dim = null;
    target.contentLayout = null;
    target.close = null;

    // Removing each listener drops its captured reference to the holder, and the stored views are
    // then released.
    dimView.setOnClickListener(null);
    dimView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
