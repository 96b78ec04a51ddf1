/*
 * Binds a SubScenicInfoItemTpl's fields and click handler to views found under a given source
 * view. The constructor looks up each required id, stores the view on the target, and routes
 * clicks on the avatar layout, root and showDetail views to target.onClick through debouncing
 * listeners. Those three clicked views are also kept here so unbind can detach their listeners.
 * unbind may run only once, and afterwards the target's view fields are null.
 */
package com.t20000.lvji.ui.scenic.tpl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class SubScenicInfoItemTpl_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to reject a second call.
   */
  private SubScenicInfoItemTpl target;

  /**
   * Kept only so unbind can remove the click listener; rootView and showDetailView are held for
   * the same reason.
   */
  private View avatarLayoutView;

  private View rootView;

  private View showDetailView;

  @UiThread
  public SubScenicInfoItemTpl_ViewBinding(SubScenicInfoItemTpl target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // type, so a layout missing any of these ids fails here rather than leaving a null field.
    target.scenicAvatar = Utils.findRequiredViewAsType(source, R.id.scenicAvatar, "field 'scenicAvatar'", ImageView.class);
    target.avatarVoicePlay = Utils.findRequiredViewAsType(source, R.id.avatarVoicePlay, "field 'avatarVoicePlay'", ImageView.class);
    target.avatarVoicePause = Utils.findRequiredViewAsType(source, R.id.avatarVoicePause, "field 'avatarVoicePause'", ImageView.class);
    target.avatarVoiceLoading = Utils.findRequiredViewAsType(source, R.id.avatarVoiceLoading, "field 'avatarVoiceLoading'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // The avatar layout is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.avatarLayout, "field 'avatarLayout' and method 'onClick'");
    target.avatarLayout = Utils.castView(view, R.id.avatarLayout, "field 'avatarLayout'", FrameLayout.class);
    avatarLayoutView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so quick taps on any of the
    // three views reach onClick only once per main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    // root and showDetail have no field on the target; all three listeners call the same
    // target.onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    rootView = view;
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
    SubScenicInfoItemTpl target = this.target;
    // A second unbind throws instead of doing nothing, because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scenicAvatar = null;
    target.avatarVoicePlay = null;
    target.avatarVoicePause = null;
    target.avatarVoiceLoading = null;
    target.title = null;
    target.desc = null;
    target.avatarLayout = null;
    target.indicator = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // target.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    showDetailView.setOnClickListener(null);
    showDetailView = null;
  }
}
