/*
 * Connects the views of a ScenicMapOfflineHolder to their layout ids and sends their clicks to its
 * methods, using Butter Knife. The constructor looks up each view under source and stores it in a
 * field of target. For six clickable views it also keeps its own reference and attaches a
 * debouncing listener that forwards to click or clickProgressBar. unbind may run only once, after
 * the constructor: it clears target's fields and then detaches those six listeners.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.LoopImageView;
import com.t20000.lvji.widget.VoiceProgressBar;

public class ScenicMapOfflineHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses null here as its marker that bindings
   * are already cleared.
   */
  private ScenicMapOfflineHolder target;

  /**
   * The clickable views are held here as well as on target because unbind nulls target's fields
   * before it removes the listeners, and it still needs to reach these views.
   */
  private View dimView;
  private View mapOfflineStateLayoutView;
  private View mapOfflineStateTvView;
  private View voiceOfflineStateLayoutView;
  private View voiceOfflineStateTvView;
  private View closeView;

  @UiThread
  public ScenicMapOfflineHolder_ViewBinding(final ScenicMapOfflineHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a lookup failure says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'click'");
    target.dim = Utils.castView(view, R.id.dim, "field 'dim'", ImageView.class);
    dimView = view;
    // DebouncingOnClickListener drops a click that comes before it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mapSize = Utils.findRequiredViewAsType(source, R.id.mapSize, "field 'mapSize'", TextView.class);
    target.mapProgressBar = Utils.findRequiredViewAsType(source, R.id.mapProgressBar, "field 'mapProgressBar'", VoiceProgressBar.class);
    target.mapOfflineLoop = Utils.findRequiredViewAsType(source, R.id.mapOfflineLoop, "field 'mapOfflineLoop'", LoopImageView.class);
    // The state layout and its text both forward to clickProgressBar with the tapped view as p0,
    // which is the only way the handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.mapOfflineStateLayout, "field 'mapOfflineStateLayout' and method 'clickProgressBar'");
    target.mapOfflineStateLayout = Utils.castView(view, R.id.mapOfflineStateLayout, "field 'mapOfflineStateLayout'", FrameLayout.class);
    mapOfflineStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProgressBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapOfflineStateTv, "field 'mapOfflineStateTv' and method 'clickProgressBar'");
    target.mapOfflineStateTv = Utils.castView(view, R.id.mapOfflineStateTv, "field 'mapOfflineStateTv'", TextView.class);
    mapOfflineStateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProgressBar(p0);
      }
    });
    target.voiceSize = Utils.findRequiredViewAsType(source, R.id.voiceSize, "field 'voiceSize'", TextView.class);
    target.voiceProgressBar = Utils.findRequiredViewAsType(source, R.id.voiceProgressBar, "field 'voiceProgressBar'", VoiceProgressBar.class);
    target.voiceOfflineLoop = Utils.findRequiredViewAsType(source, R.id.voiceOfflineLoop, "field 'voiceOfflineLoop'", LoopImageView.class);
    // Same pairing as the map section: both voice state views share clickProgressBar, and p0
    // distinguishes them from each other and from the map ones.
    view = Utils.findRequiredView(source, R.id.voiceOfflineStateLayout, "field 'voiceOfflineStateLayout' and method 'clickProgressBar'");
    target.voiceOfflineStateLayout = Utils.castView(view, R.id.voiceOfflineStateLayout, "field 'voiceOfflineStateLayout'", FrameLayout.class);
    voiceOfflineStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProgressBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceOfflineStateTv, "field 'voiceOfflineStateTv' and method 'clickProgressBar'");
    target.voiceOfflineStateTv = Utils.castView(view, R.id.voiceOfflineStateTv, "field 'voiceOfflineStateTv'", TextView.class);
    voiceOfflineStateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProgressBar(p0);
      }
    });
    // close shares click with dim, so click must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'click'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These three are plain lookups with no listener, so no extra reference is kept for unbind.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", LinearLayout.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicMapOfflineHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later call hits the check above.
    this.target = null;

    target.dim = null;
    target.mapSize = null;
    target.mapProgressBar = null;
    target.mapOfflineLoop = null;
    target.mapOfflineStateLayout = null;
    target.mapOfflineStateTv = null;
    target.voiceSize = null;
    target.voiceProgressBar = null;
    target.voiceOfflineLoop = null;
    target.voiceOfflineStateLayout = null;
    target.voiceOfflineStateTv = null;
    target.close = null;
    target.contentLayout = null;
    target.mapLayout = null;
    target.voiceLayout = null;

    // Listeners are detached through the stored views because target's fields are already null at
    // this point. Removing them drops each anonymous listener's hold on target.
    dimView.setOnClickListener(null);
    dimView = null;
    mapOfflineStateLayoutView.setOnClickListener(null);
    mapOfflineStateLayoutView = null;
    mapOfflineStateTvView.setOnClickListener(null);
    mapOfflineStateTvView = null;
    voiceOfflineStateLayoutView.setOnClickListener(null);
    voiceOfflineStateLayoutView = null;
    voiceOfflineStateTvView.setOnClickListener(null);
    voiceOfflineStateTvView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
