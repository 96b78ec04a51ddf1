/*
 * Connects a MyRightsTpl to its row views. The constructor fills the four view fields by id,
 * failing if any id is missing from the layout, and forwards debounced reNew taps to clickReNew.
 * unbind may run only once; it nulls the fields and detaches the listener.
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

public class MyRightsTpl_ViewBinding implements Unbinder {
  private MyRightsTpl target;

  /**
   * Kept so that unbind can clear the listener set on the renew button.
   */
  private View reNewView;

  @UiThread
  public MyRightsTpl_ViewBinding(final MyRightsTpl target, View source) {
    this.target = target;

    target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", ImageView.class);
    target.rightName = Utils.findRequiredViewAsType(source, R.id.rightName, "field 'rightName'", TextView.class);
    target.validDateDesc = Utils.findRequiredViewAsType(source, R.id.validDateDesc, "field 'validDateDesc'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same instance gets both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.reNew, "field 'reNew' and method 'clickReNew'");
    target.reNew = Utils.castView(view, R.id.reNew, "field 'reNew'", TextView.class);
    reNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReNew(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRightsTpl target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symbol = null;
    target.rightName = null;
    target.validDateDesc = null;
    target.reNew = null;

    reNewView.setOnClickListener(null);
    reNewView = null;
  }
}
