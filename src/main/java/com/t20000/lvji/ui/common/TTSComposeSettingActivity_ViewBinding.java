/*
 * Binds the views and click handling of TTSComposeSettingActivity for ButterKnife. The constructor
 * looks up six views by id into the activity's fields and attaches a debouncing click listener to
 * each of five buttons, all routed to the activity's single onViewClicked. unbind reverses this,
 * nulling the fields and detaching each listener, and it may run only once per binding.
 */
package com.t20000.lvji.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.ToggleButton;
import com.t20000.lvji.widget.TopBarView;

public class TTSComposeSettingActivity_ViewBinding implements Unbinder {
  private TTSComposeSettingActivity target;

  /**
   * Each of these fields holds a clickable view so that unbind can detach its listener.
   */
  private View selectBgView;

  private View plusStartOffsetView;

  private View minusStartOffsetView;

  private View plusEndOffsetView;

  private View minusEndOffsetView;

  @UiThread
  public TTSComposeSettingActivity_ViewBinding(TTSComposeSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSComposeSettingActivity_ViewBinding(final TTSComposeSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted description names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.bgOpenToggle = Utils.findRequiredViewAsType(source, R.id.bgOpenToggle, "field 'bgOpenToggle'", ToggleButton.class);
    target.startOffset = Utils.findRequiredViewAsType(source, R.id.startOffset, "field 'startOffset'", TextView.class);
    target.endOffset = Utils.findRequiredViewAsType(source, R.id.endOffset, "field 'endOffset'", TextView.class);
    target.contentVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.contentVolumeSeekBar, "field 'contentVolumeSeekBar'", SeekBar.class);
    target.bgVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.bgVolumeSeekBar, "field 'bgVolumeSeekBar'", SeekBar.class);
    // Clickable views are looked up without a cast because the binding needs them only for
    // listeners. The description names the handler method, so a missing id reports which handler
    // it belongs to.
    view = Utils.findRequiredView(source, R.id.selectBg, "method 'onViewClicked'");
    selectBgView = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread has
    // run, so a double tap arriving before then steps an offset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plusStartOffset, "method 'onViewClicked'");
    plusStartOffsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minusStartOffset, "method 'onViewClicked'");
    minusStartOffsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plusEndOffset, "method 'onViewClicked'");
    plusEndOffsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minusEndOffset, "method 'onViewClicked'");
    minusEndOffsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSComposeSettingActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds these views, and any later use of the fields in the
    // activity sees null.
    target.topBar = null;
    target.bgOpenToggle = null;
    target.startOffset = null;
    target.endOffset = null;
    target.contentVolumeSeekBar = null;
    target.bgVolumeSeekBar = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // target activity.
    selectBgView.setOnClickListener(null);
    selectBgView = null;
    plusStartOffsetView.setOnClickListener(null);
    plusStartOffsetView = null;
    minusStartOffsetView.setOnClickListener(null);
    minusStartOffsetView = null;
    plusEndOffsetView.setOnClickListener(null);
    plusEndOffsetView = null;
    minusEndOffsetView.setOnClickListener(null);
    minusEndOffsetView = null;
  }
}
