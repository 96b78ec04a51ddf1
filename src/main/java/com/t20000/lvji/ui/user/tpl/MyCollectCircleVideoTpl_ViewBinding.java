/*
 * Connects a MyCollectCircleVideoTpl to its inflated row. The constructor looks up each view by
 * id, stores it in the template's fields and routes avatar clicks to click. unbind reverses this
 * once, nulling the fields and removing the listener.
 */
package com.t20000.lvji.ui.user.tpl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class MyCollectCircleVideoTpl_ViewBinding implements Unbinder {
  private MyCollectCircleVideoTpl target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View avatarView;

  @UiThread
  public MyCollectCircleVideoTpl_ViewBinding(final MyCollectCircleVideoTpl target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so the
    // row layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'click'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is cleared,
    // then forwards the tap to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.fromSource = Utils.findRequiredViewAsType(source, R.id.fromSource, "field 'fromSource'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectCircleVideoTpl target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.date = null;
    target.cover = null;
    target.content = null;
    target.fromSource = null;
    target.checkbox = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
