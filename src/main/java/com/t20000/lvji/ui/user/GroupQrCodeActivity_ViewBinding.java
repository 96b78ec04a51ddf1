/*
 * Binds GroupQrCodeActivity's eight view fields from a root view. Clicks on openScan and
 * saveToLocal go through debounced listeners to the activity's onClick, which tells them apart by
 * id. unbind sets the fields to null, detaches both listeners and may be called only once.
 */
package com.t20000.lvji.ui.user;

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
import com.t20000.lvji.widget.TopBarView;

public class GroupQrCodeActivity_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private GroupQrCodeActivity target;

  /**
   * Held so unbind can remove the click listeners.
   */
  private View openScanView;
  private View saveToLocalView;

  @UiThread
  public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target)
  {
    // Searches the window's decor view, so every bound id must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupQrCodeActivity_ViewBinding(final GroupQrCodeActivity target, View source)
  {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or, for typed lookups, if the view has another
    // class, so layout mismatches surface at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openScan, "field 'openScan' and method 'onClick'");
    target.openScan = Utils.castView(view, R.id.openScan, "field 'openScan'", TextView.class);
    openScanView = view;
    // Debouncing drops a click that arrives in the same main-thread pass as one just handled, so
    // near-simultaneous taps on openScan open the scanner once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveToLocal, "field 'saveToLocal' and method 'onClick'");
    target.saveToLocal = Utils.castView(view, R.id.saveToLocal, "field 'saveToLocal'", TextView.class);
    saveToLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.timeTip = Utils.findRequiredViewAsType(source, R.id.timeTip, "field 'timeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GroupQrCodeActivity target = this.target;
    // A second call throws instead of reaching already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.qrCode = null;
    target.avatar = null;
    target.name = null;
    target.openScan = null;
    target.saveToLocal = null;
    target.root = null;
    target.timeTip = null;

    // Removing the listeners drops their hold on the activity.
    openScanView.setOnClickListener(null);
    openScanView = null;
    saveToLocalView.setOnClickListener(null);
    saveToLocalView = null;
  }
}
