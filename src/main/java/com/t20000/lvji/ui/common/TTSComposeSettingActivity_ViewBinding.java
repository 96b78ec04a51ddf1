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
   * Each of these fields holds a clickable view so that unbind can detach its listener. The
   * numbers in the names are resource id values.
   */
  private View view2131297312;

  private View view2131297120;

  private View view2131296975;

  private View view2131297119;

  private View view2131296974;

  @UiThread
  public TTSComposeSettingActivity_ViewBinding(TTSComposeSettingActivity target) {
    // This binds against the window's decor view, so the layout must already be set. Otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSComposeSettingActivity_ViewBinding(final TTSComposeSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The string only names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.bgOpenToggle = Utils.findRequiredViewAsType(source, R.id.bgOpenToggle, "field 'bgOpenToggle'", ToggleButton.class);
    target.startOffset = Utils.findRequiredViewAsType(source, R.id.startOffset, "field 'startOffset'", TextView.class);
    target.endOffset = Utils.findRequiredViewAsType(source, R.id.endOffset, "field 'endOffset'", TextView.class);
    target.contentVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.contentVolumeSeekBar, "field 'contentVolumeSeekBar'", SeekBar.class);
    target.bgVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.bgVolumeSeekBar, "field 'bgVolumeSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.selectBg, "method 'onViewClicked'");
    view2131297312 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. A rapid double tap
    // on plus or minus therefore changes the offset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plusStartOffset, "method 'onViewClicked'");
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minusStartOffset, "method 'onViewClicked'");
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plusEndOffset, "method 'onViewClicked'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minusEndOffset, "method 'onViewClicked'");
    view2131296974 = view;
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
    // unbind may run only once. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners removes references to the activity after unbind, so the
    // views no longer hold it.
    target.topBar = null;
    target.bgOpenToggle = null;
    target.startOffset = null;
    target.endOffset = null;
    target.contentVolumeSeekBar = null;
    target.bgVolumeSeekBar = null;

    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
  }
}
