/*
 * Binds avatar, name and addAction from the layout into a SearchUserReulstTpl. A debounced
 * listener on addAction forwards taps to the template's onClick. unbind() clears the three fields
 * and that listener, and it throws if it is called a second time.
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

public class SearchUserReulstTpl_ViewBinding implements Unbinder {
  private SearchUserReulstTpl target;

  /**
   * The view is kept only so unbind() can detach its listener.
   */
  private View addActionView;

  @UiThread
  public SearchUserReulstTpl_ViewBinding(SearchUserReulstTpl target, View source) {
    this.target = target;

    View view;
    // The avatar and name views need no handler, so only their typed references are stored.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addAction, "field 'addAction' and method 'onClick'");
    target.addAction = Utils.castView(view, R.id.addAction, "field 'addAction'", TextView.class);
    addActionView = view;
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
    SearchUserReulstTpl target = this.target;
    // Because this.target is nulled just below, a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.addAction = null;

    addActionView.setOnClickListener(null);
    addActionView = null;
  }
}
