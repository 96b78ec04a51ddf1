/*
 * Binds the chat screen's views from a source view into the activity. These are the top bar, the
 * input and record-voice views, the flippers, six voice indicator images, and the input-bar
 * toggles and attachment actions. Toggles forward taps to click(View), the send button to
 * sendText(), and the attachment entries to select(View), each through a debounced listener.
 * unbind() may run only once; it nulls every activity field the constructor set and removes each
 * listener it installed.
 */
package com.t20000.lvji.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.TopBarView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is what makes a repeated unbind()
   * throw.
   */
  private ChatActivity target;

  private View toggleRecordVoiceView;

  private View toggleEmojiView;

  private View toggleMoreActionView;

  private View sendView;

  private View selectPicView;

  private View takePhotoView;

  private View selectLocView;

  private View sayHiView;

  private View selectContactView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Delegates with the window's decor view as the lookup root, so the content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    // Looked up without a type check, so contentLayout is held as a plain View and any widget
    // class under that id is accepted.
    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.recordVoice = Utils.findRequiredViewAsType(source, R.id.recordVoice, "field 'recordVoice'", TextView.class);
    target.bottomFlipper = Utils.findRequiredViewAsType(source, R.id.bottomFlipper, "field 'bottomFlipper'", ViewFlipper.class);
    // The three toggles must be CheckBoxes. castView fails if the layout puts another widget class
    // under the id, and its description names the field.
    view = Utils.findRequiredView(source, R.id.toggleRecordVoice, "field 'toggleRecordVoice' and method 'click'");
    target.toggleRecordVoice = Utils.castView(view, R.id.toggleRecordVoice, "field 'toggleRecordVoice'", CheckBox.class);
    toggleRecordVoiceView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread. That flag is shared by all debounced listeners, so a quick tap on a second view can
    // be dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggleEmoji, "field 'toggleEmoji' and method 'click'");
    target.toggleEmoji = Utils.castView(view, R.id.toggleEmoji, "field 'toggleEmoji'", CheckBox.class);
    toggleEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggleMoreAction, "field 'toggleMoreAction' and method 'click'");
    target.toggleMoreAction = Utils.castView(view, R.id.toggleMoreAction, "field 'toggleMoreAction'", CheckBox.class);
    toggleMoreActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Send ignores the tapped view and calls the no-argument sendText(), unlike the toggles, which
    // pass the view to click(View).
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'sendText'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendText();
      }
    });
    // The six indicator images are bound one by one into separate fields, each with a matching
    // reset in unbind().
    target.voiceIndicatorOne = Utils.findRequiredViewAsType(source, R.id.voiceIndicatorOne, "field 'voiceIndicatorOne'", ImageView.class);
    target.voiceIndicatorTwo = Utils.findRequiredViewAsType(source, R.id.voiceIndicatorTwo, "field 'voiceIndicatorTwo'", ImageView.class);
    target.voiceIndicatorThree = Utils.findRequiredViewAsType(source, R.id.voiceIndicatorThree, "field 'voiceIndicatorThree'", ImageView.class);
    target.voiceIndicatorFour = Utils.findRequiredViewAsType(source, R.id.voiceIndicatorFour, "field 'voiceIndicatorFour'", ImageView.class);
    target.voiceIndicatorFive = Utils.findRequiredViewAsType(source, R.id.voiceIndicatorFive, "field 'voiceIndicatorFive'", ImageView.class);
    target.voiceIndicatorSix = Utils.findRequiredViewAsType(source, R.id.voiceIndicatorSix, "field 'voiceIndicatorSix'", ImageView.class);
    target.voiceRecordTipFlipper = Utils.findRequiredViewAsType(source, R.id.voiceRecordTipFlipper, "field 'voiceRecordTipFlipper'", ViewFlipper.class);
    // The five attachment entries get no activity field. select(View) receives the tapped view and
    // has to tell them apart by it, for example by id.
    view = Utils.findRequiredView(source, R.id.selectPic, "method 'select'");
    selectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoto, "method 'select'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectLoc, "method 'select'");
    selectLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sayHi, "method 'select'");
    sayHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectContact, "method 'select'");
    selectContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second call finds target null and throws instead of silently resetting fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The resets cover every activity field assigned in the constructor, including those cast from
    // click views, so the activity holds no bound views after unbinding.
    target.topBar = null;
    target.contentLayout = null;
    target.input = null;
    target.recordVoice = null;
    target.bottomFlipper = null;
    target.toggleRecordVoice = null;
    target.toggleEmoji = null;
    target.toggleMoreAction = null;
    target.send = null;
    target.voiceIndicatorOne = null;
    target.voiceIndicatorTwo = null;
    target.voiceIndicatorThree = null;
    target.voiceIndicatorFour = null;
    target.voiceIndicatorFive = null;
    target.voiceIndicatorSix = null;
    target.voiceRecordTipFlipper = null;

    // Detaching each listener releases the activity reference it captured, and the binding's own
    // view field is nulled right after it.
    toggleRecordVoiceView.setOnClickListener(null);
    toggleRecordVoiceView = null;
    toggleEmojiView.setOnClickListener(null);
    toggleEmojiView = null;
    toggleMoreActionView.setOnClickListener(null);
    toggleMoreActionView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    selectPicView.setOnClickListener(null);
    selectPicView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    selectLocView.setOnClickListener(null);
    selectLocView = null;
    sayHiView.setOnClickListener(null);
    sayHiView = null;
    selectContactView.setOnClickListener(null);
    selectContactView = null;
  }
}
