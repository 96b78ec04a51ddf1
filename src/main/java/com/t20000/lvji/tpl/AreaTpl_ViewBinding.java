/*
 * Binds an AreaTpl to its inflated row view: the constructor looks up each required child by id,
 * stores it in the template's fields, and wires both cell containers to the template's onClick.
 * unbind undoes this in reverse. It clears the template fields, detaches the two click listeners
 * and drops its own references. The constructor must run on the UI thread before the template
 * renders, and unbind may be called only once per binding.
 */
package com.t20000.lvji.tpl;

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

public class AreaTpl_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private AreaTpl target;

  /**
   * The cell views are kept only so unbind can remove their click listeners.
   */
  private View areaItemOneView;
  private View areaItemTwoView;

  @UiThread
  public AreaTpl_ViewBinding(final AreaTpl target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here. The quoted description names the field
    // in that error message.
    target.areaPicOne = Utils.findRequiredViewAsType(source, R.id.areaPicOne, "field 'areaPicOne'", ImageView.class);
    target.areaNameOne = Utils.findRequiredViewAsType(source, R.id.areaNameOne, "field 'areaNameOne'", TextView.class);
    target.pinyinOne = Utils.findRequiredViewAsType(source, R.id.pinyinOne, "field 'pinyinOne'", TextView.class);
    target.areaPicTwo = Utils.findRequiredViewAsType(source, R.id.areaPicTwo, "field 'areaPicTwo'", ImageView.class);
    target.areaNameTwo = Utils.findRequiredViewAsType(source, R.id.areaNameTwo, "field 'areaNameTwo'", TextView.class);
    target.pinyinTwo = Utils.findRequiredViewAsType(source, R.id.pinyinTwo, "field 'pinyinTwo'", TextView.class);
    // This view is looked up once and used both as the areaItemOne field and as the click source.
    view = Utils.findRequiredView(source, R.id.areaItemOne, "field 'areaItemOne' and method 'onClick'");
    target.areaItemOne = Utils.castView(view, R.id.areaItemOne, "field 'areaItemOne'", FrameLayout.class);
    areaItemOneView = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
    // double tap opens the area map once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaItemTwo, "field 'areaItemTwo' and method 'onClick'");
    target.areaItemTwo = Utils.castView(view, R.id.areaItemTwo, "field 'areaItemTwo'", FrameLayout.class);
    areaItemTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaTpl target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaPicOne = null;
    target.areaNameOne = null;
    target.pinyinOne = null;
    target.areaPicTwo = null;
    target.areaNameTwo = null;
    target.pinyinTwo = null;
    target.areaItemOne = null;
    target.areaItemTwo = null;

    // Removing the listeners stops the views, which may outlive this binding, from holding the
    // template through the anonymous listener.
    areaItemOneView.setOnClickListener(null);
    areaItemOneView = null;
    areaItemTwoView.setOnClickListener(null);
    areaItemTwoView = null;
  }
}
