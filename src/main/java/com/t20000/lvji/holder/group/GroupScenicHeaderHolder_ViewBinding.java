/*
 * Binds GroupScenicHeaderHolder's nine view fields and its five click targets, and undoes both in
 * unbind. For each clickable view a single lookup feeds both the typed field and a debouncing
 * listener that forwards to the holder's onClick. The other four fields are plain typed lookups.
 * unbind runs once after the constructor, then leaves the fields null and the listeners removed.
 */
package com.t20000.lvji.holder.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class GroupScenicHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private GroupScenicHeaderHolder target;

  /**
   * This and the four view fields below exist only so unbind can detach their listeners.
   */
  private View toiletView;

  private View wifiView;

  private View weatherView;

  private View inputView;

  private View hotTravelNoteView;

  @UiThread
  public GroupScenicHeaderHolder_ViewBinding(final GroupScenicHeaderHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onClick'");
    // castView checks that the found view is a TextView and fails with an exception if it is not.
    target.input = Utils.castView(view, R.id.input, "field 'input'", TextView.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound without listeners, here and in the last three lookups.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toilet, "field 'toilet' and method 'onClick'");
    target.toilet = Utils.castView(view, R.id.toilet, "field 'toilet'", TextView.class);
    toiletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi, "field 'wifi' and method 'onClick'");
    target.wifi = Utils.castView(view, R.id.wifi, "field 'wifi'", TextView.class);
    wifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather, "field 'weather' and method 'onClick'");
    target.weather = Utils.castView(view, R.id.weather, "field 'weather'", TextView.class);
    weatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotTravelNote, "field 'hotTravelNote' and method 'onClick'");
    target.hotTravelNote = Utils.castView(view, R.id.hotTravelNote, "field 'hotTravelNote'", TextView.class);
    hotTravelNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommendTitle, "field 'recommendTitle'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupScenicHeaderHolder target = this.target;
    // Repeating unbind throws instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, holder methods that read these fields, such as bindData or getInputHeight, must
    // not be called.
    target.input = null;
    target.image = null;
    target.toilet = null;
    target.wifi = null;
    target.weather = null;
    target.hotTravelNote = null;
    target.recommendTitle = null;
    target.horizontalScrollView = null;
    target.content = null;

    // Detaching each listener stops taps from reaching the holder after unbind.
    inputView.setOnClickListener(null);
    inputView = null;
    toiletView.setOnClickListener(null);
    toiletView = null;
    wifiView.setOnClickListener(null);
    wifiView = null;
    weatherView.setOnClickListener(null);
    weatherView = null;
    hotTravelNoteView.setOnClickListener(null);
    hotTravelNoteView = null;
  }
}
