/*
 * Binds an IndoorScenicGroupListHolder to its views: each required child of the source view is
 * looked up by id and stored in the holder's field, and clicks on backUp, dim and close all go to
 * the holder's one onClick method. The three clickable views are also kept here so that unbind can
 * remove their listeners later. unbind clears every field the constructor filled, and it can run
 * only once.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class IndoorScenicGroupListHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and a second unbind call then
   * fails.
   */
  private IndoorScenicGroupListHolder target;

  private View backUpView;

  private View dimView;

  private View closeView;

  @UiThread
  public IndoorScenicGroupListHolder_ViewBinding(final IndoorScenicGroupListHolder target,
      View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    // A missing id makes this lookup throw, and the description text names both the field and the
    // click method that needed the view.
    view = Utils.findRequiredView(source, R.id.backUp, "field 'backUp' and method 'onClick'");
    // Checks that the view found at 34 is a RelativeLayout before it is stored in the holder.
    target.backUp = Utils.castView(view, R.id.backUp, "field 'backUp'", RelativeLayout.class);
    backUpView = view;
    // The debouncing listener drops quick repeat clicks before it hands the view to the holder, so
    // onClick can tell backUp, dim and close apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onClick'");
    target.dim = view;
    dimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tipContent, "field 'tipContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the holder's fields
    // are nulled.
    IndoorScenicGroupListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.backUp = null;
    target.content = null;
    target.dim = null;
    target.tip = null;
    target.close = null;
    target.tipContent = null;

    // The anonymous listeners hold the holder, so removing them stops the views from keeping an
    // unbound holder reachable.
    backUpView.setOnClickListener(null);
    backUpView = null;
    dimView.setOnClickListener(null);
    dimView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
