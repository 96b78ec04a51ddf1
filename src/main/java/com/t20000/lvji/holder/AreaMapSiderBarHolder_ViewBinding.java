/*
 * Connects AreaMapSiderBarHolder's annotated fields to views in an inflated layout, and wires
 * click listeners that forward to the holder's onClick. The toggle, layout, offline label,
 * voice-type button and locate button each get a listener, and each is kept so unbind can remove
 * it. The constructor fills the fields the holder reads; unbind nulls them and may run only once.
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
import com.t20000.lvji.widget.ToggleButton;

public class AreaMapSiderBarHolder_ViewBinding implements Unbinder {
  private AreaMapSiderBarHolder target;

  private View autoExplainToggleClickable;
  private View autoExplainLayoutClickable;
  private View offlineStateClickable;
  private View showVoiceTypeListClickable;
  private View requestLocClickable;

  @UiThread
  public AreaMapSiderBarHolder_ViewBinding(final AreaMapSiderBarHolder target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both to fill the field and to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.autoExplainToggle, "field 'autoExplainToggle' and method 'onClick'");
    target.autoExplainToggle = Utils.castView(view, R.id.autoExplainToggle, "field 'autoExplainToggle'", ToggleButton.class);
    autoExplainToggleClickable = view;
    // Each listener forwards the clicked view to onClick, which switches on the view's id; the
    // toggle and its layout share one branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoExplainLayout, "field 'autoExplainLayout' and method 'onClick'");
    target.autoExplainLayout = Utils.castView(view, R.id.autoExplainLayout, "field 'autoExplainLayout'", LinearLayout.class);
    autoExplainLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offlineState, "field 'offlineState' and method 'onClick'");
    target.offlineState = Utils.castView(view, R.id.offlineState, "field 'offlineState'", TextView.class);
    offlineStateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showVoiceTypeList, "field 'showVoiceTypeList' and method 'onClick'");
    target.showVoiceTypeList = Utils.castView(view, R.id.showVoiceTypeList, "field 'showVoiceTypeList'", TextView.class);
    showVoiceTypeListClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is only bound as a field and gets no click listener.
    target.showVoiceTypeListDivider = Utils.findRequiredViewAsType(source, R.id.showVoiceTypeListDivider, "field 'showVoiceTypeListDivider'", ImageView.class);
    // The locate button has no field in the holder, so only its view is kept for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.requestLoc, "method 'onClick'");
    requestLocClickable = view;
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
    AreaMapSiderBarHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoExplainToggle = null;
    target.autoExplainLayout = null;
    target.offlineState = null;
    target.showVoiceTypeList = null;
    target.showVoiceTypeListDivider = null;

    // Removing each listener drops the view's reference to the anonymous class that captures the
    // holder.
    autoExplainToggleClickable.setOnClickListener(null);
    autoExplainToggleClickable = null;
    autoExplainLayoutClickable.setOnClickListener(null);
    autoExplainLayoutClickable = null;
    offlineStateClickable.setOnClickListener(null);
    offlineStateClickable = null;
    showVoiceTypeListClickable.setOnClickListener(null);
    showVoiceTypeListClickable = null;
    requestLocClickable.setOnClickListener(null);
    requestLocClickable = null;
  }
}
