/*
 * Connects the views of a ScenicMapProfileHolder by id and sends clicks from fourteen views to its
 * single onClick method, using Butter Knife. The constructor fills display-only fields such as
 * images, texts and a progress bar. For each clickable view it stores the view on target when
 * target has a field for it, keeps its own reference, and attaches a debouncing listener. Five
 * clickable views (root, avatarLayout, sos, language, groupChat) get a listener but no target
 * field. unbind is valid once: it nulls the twenty-four target fields, then detaches all fourteen
 * listeners.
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
import com.t20000.lvji.widget.VoiceProgressBar;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public class ScenicMapProfileHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as already unbound.
   */
  private ScenicMapProfileHolder target;

  /**
   * Kept so unbind can remove listeners after target's fields are cleared.
   */
  private View travelNoteView;
  private View ridingAdviceView;
  private View offlineView;
  private View toggleAutoExplainView;
  private View autoExplainView;
  private View auditionedView;
  private View buyOrActivateView;
  private View addressLayoutView;
  private View profileLayoutView;
  /**
   * For these five views this binding holds the only reference, because target has no field for
   * them. Without it unbind could not detach their listeners.
   */
  private View rootView;
  private View avatarLayoutView;
  private View sosView;
  private View languageView;
  private View groupChatView;

  @UiThread
  public ScenicMapProfileHolder_ViewBinding(final ScenicMapProfileHolder target, View source) {
    this.target = target;

    View view;
    // Display-only views use findRequiredViewAsType, which looks up and casts in one call. They
    // get no listener and no extra reference.
    target.profileEmpty = Utils.findRequiredViewAsType(source, R.id.profileEmpty, "field 'profileEmpty'", RatioImageView.class);
    target.scenicAvatar = Utils.findRequiredViewAsType(source, R.id.scenicAvatar, "field 'scenicAvatar'", ImageView.class);
    target.avatarMask = Utils.findRequiredViewAsType(source, R.id.avatarMask, "field 'avatarMask'", ImageView.class);
    target.avatarVoicePlay = Utils.findRequiredViewAsType(source, R.id.avatarVoicePlay, "field 'avatarVoicePlay'", ImageView.class);
    target.avatarVoicePause = Utils.findRequiredViewAsType(source, R.id.avatarVoicePause, "field 'avatarVoicePause'", ImageView.class);
    target.avatarVoiceLoading = Utils.findRequiredViewAsType(source, R.id.avatarVoiceLoading, "field 'avatarVoiceLoading'", ImageView.class);
    target.voiceProgressBar = Utils.findRequiredViewAsType(source, R.id.voiceProgressBar, "field 'voiceProgressBar'", VoiceProgressBar.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.scenicName = Utils.findRequiredViewAsType(source, R.id.scenicName, "field 'scenicName'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    // All fourteen clickable views call the same onClick, so onClick has to tell them apart by the
    // view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.travelNote, "field 'travelNote' and method 'onClick'");
    target.travelNote = Utils.castView(view, R.id.travelNote, "field 'travelNote'", TextView.class);
    travelNoteView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ridingAdvice, "field 'ridingAdvice' and method 'onClick'");
    target.ridingAdvice = Utils.castView(view, R.id.ridingAdvice, "field 'ridingAdvice'", TextView.class);
    ridingAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.offlineIcon = Utils.findRequiredViewAsType(source, R.id.offlineIcon, "field 'offlineIcon'", ImageView.class);
    target.offlineState = Utils.findRequiredViewAsType(source, R.id.offlineState, "field 'offlineState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offline, "field 'offline' and method 'onClick'");
    target.offline = Utils.castView(view, R.id.offline, "field 'offline'", LinearLayout.class);
    offlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toggle's clicks also go to onClick; the binding itself does not flip or read its state.
    view = Utils.findRequiredView(source, R.id.toggleAutoExplain, "field 'toggleAutoExplain' and method 'onClick'");
    target.toggleAutoExplain = Utils.castView(view, R.id.toggleAutoExplain, "field 'toggleAutoExplain'", ToggleButton.class);
    toggleAutoExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoExplain, "field 'autoExplain' and method 'onClick'");
    target.autoExplain = Utils.castView(view, R.id.autoExplain, "field 'autoExplain'", LinearLayout.class);
    autoExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup uses id auditioned but fills field audtioned, and unbind clears audtioned.
    // Renaming either the id or the field must keep this pair in step.
    view = Utils.findRequiredView(source, R.id.auditioned, "field 'audtioned' and method 'onClick'");
    target.audtioned = Utils.castView(view, R.id.auditioned, "field 'audtioned'", TextView.class);
    auditionedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyOrActivate, "field 'buyOrActivate' and method 'onClick'");
    target.buyOrActivate = Utils.castView(view, R.id.buyOrActivate, "field 'buyOrActivate'", TextView.class);
    buyOrActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are plain lookups placed between clickable ones; they carry no listener.
    target.needActiveLayout = Utils.findRequiredViewAsType(source, R.id.needActiveLayout, "field 'needActiveLayout'", LinearLayout.class);
    target.openTimeDesc = Utils.findRequiredViewAsType(source, R.id.openTimeDesc, "field 'openTimeDesc'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profileLayout, "field 'profileLayout' and method 'onClick'");
    target.profileLayout = Utils.castView(view, R.id.profileLayout, "field 'profileLayout'", LinearLayout.class);
    profileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because there is no field to fill. The view is looked
    // up solely to attach its listener.
    view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as root: listener only, with the reference kept here for unbind.
    view = Utils.findRequiredView(source, R.id.avatarLayout, "method 'onClick'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sos, "method 'onClick'");
    sosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language, "method 'onClick'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view; all fourteen listeners are attached by the time the constructor
    // returns.
    view = Utils.findRequiredView(source, R.id.groupChat, "method 'onClick'");
    groupChatView = view;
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
    ScenicMapProfileHolder target = this.target;
    // A second call throws, so callers must make sure unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above even if a later step throws.
    this.target = null;

    // Nulling the twenty-four fields stops target from holding views after unbinding. The five
    // views that target never held are not listed here.
    target.profileEmpty = null;
    target.scenicAvatar = null;
    target.avatarMask = null;
    target.avatarVoicePlay = null;
    target.avatarVoicePause = null;
    target.avatarVoiceLoading = null;
    target.voiceProgressBar = null;
    target.level = null;
    target.scenicName = null;
    target.intro = null;
    target.travelNote = null;
    target.ridingAdvice = null;
    target.offlineIcon = null;
    target.offlineState = null;
    target.offline = null;
    target.toggleAutoExplain = null;
    target.autoExplain = null;
    target.audtioned = null;
    target.buyOrActivate = null;
    target.needActiveLayout = null;
    target.openTimeDesc = null;
    target.address = null;
    target.addressLayout = null;
    target.profileLayout = null;

    // Listeners are removed through the stored references, including the five views target never
    // held. This drops each anonymous listener's reference to target.
    travelNoteView.setOnClickListener(null);
    travelNoteView = null;
    ridingAdviceView.setOnClickListener(null);
    ridingAdviceView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
    toggleAutoExplainView.setOnClickListener(null);
    toggleAutoExplainView = null;
    autoExplainView.setOnClickListener(null);
    autoExplainView = null;
    auditionedView.setOnClickListener(null);
    auditionedView = null;
    buyOrActivateView.setOnClickListener(null);
    buyOrActivateView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    profileLayoutView.setOnClickListener(null);
    profileLayoutView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    sosView.setOnClickListener(null);
    sosView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    // groupChat is the last of the fourteen; every stored view reference is null once unbind
    // returns.
    groupChatView.setOnClickListener(null);
    groupChatView = null;
  }
}
