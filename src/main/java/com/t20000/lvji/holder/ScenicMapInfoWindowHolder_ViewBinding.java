/*
 * Binds ScenicMapInfoWindowHolder to its layout. Nine display views are looked up and stored in
 * the holder. Four clickable views (play, infoWindow, close and showDetail) each forward clicks to
 * the holder's onClick, which has to tell them apart by id. Only play is both stored and
 * clickable; the other three are kept only in private fields here so unbind can detach their
 * listeners. unbind clears the holder's fields, then removes the listeners, and throws if called
 * twice.
 */
package com.t20000.lvji.holder;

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

public class ScenicMapInfoWindowHolder_ViewBinding implements Unbinder {
  private ScenicMapInfoWindowHolder target;

  private View playView;

  private View infoWindowView;

  private View closeView;

  private View showDetailView;

  @UiThread
  public ScenicMapInfoWindowHolder_ViewBinding(final ScenicMapInfoWindowHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the stated class, so the layout
    // must contain every one of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.earphone = Utils.findRequiredViewAsType(source, R.id.earphone, "field 'earphone'", ImageView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
    target.playText = Utils.findRequiredViewAsType(source, R.id.playText, "field 'playText'", TextView.class);
    // play is the one view that is both stored in the holder and given a click handler; castView
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", LinearLayout.class);
    playView = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread
    // re-enables clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // infoWindow, close and showDetail only forward clicks; the holder has no fields for them.
    view = Utils.findRequiredView(source, R.id.infoWindow, "method 'onClick'");
    infoWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showDetail, "method 'onClick'");
    showDetailView = view;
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
    // Copying target to a local and then nulling the field makes a repeated unbind throw before
    // any view is touched.
    ScenicMapInfoWindowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.symbol = null;
    target.image = null;
    target.content = null;
    target.earphone = null;
    target.pause = null;
    target.indicator = null;
    target.loading = null;
    target.playText = null;
    target.play = null;

    // Removing the listeners drops the anonymous listeners that capture the holder, so views that
    // outlive this binding no longer reach it.
    playView.setOnClickListener(null);
    playView = null;
    infoWindowView.setOnClickListener(null);
    infoWindowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    showDetailView.setOnClickListener(null);
    showDetailView = null;
  }
}
