/*
 * Binds IndoorScenicListHolder's name, listView and root fields from the source view and sends
 * clicks on closeList to the holder's onClick. closeList is not stored in any holder field; only a
 * reference is kept here, so that unbind can remove its listener.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class IndoorScenicListHolder_ViewBinding implements Unbinder {
  private IndoorScenicListHolder target;

  private View closeListView;

  @UiThread
  public IndoorScenicListHolder_ViewBinding(final IndoorScenicListHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // The lookup fails if closeList is missing, even though the view is used only for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.closeList, "method 'onClick'");
    closeListView = view;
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
    IndoorScenicListHolder target = this.target;
    // The second call to unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.listView = null;
    target.root = null;

    closeListView.setOnClickListener(null);
    closeListView = null;
  }
}
