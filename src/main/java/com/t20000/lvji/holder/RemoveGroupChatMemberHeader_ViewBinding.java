/*
 * Connects a RemoveGroupChatMemberHeader to its layout using ButterKnife, filling its four view
 * fields and sending taps on the search hint text to the header's onClick. unbind nulls those
 * fields and detaches the listener, and calling it twice throws.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.base.widget.HorizontalListView;

public class RemoveGroupChatMemberHeader_ViewBinding implements Unbinder {
  private RemoveGroupChatMemberHeader target;

  /**
   * Kept so unbind can still reach the search text view after the holder's field is nulled.
   */
  private View boundSearchTextView;

  @UiThread
  public RemoveGroupChatMemberHeader_ViewBinding(final RemoveGroupChatMemberHeader target,
      View source) {
    this.target = target;

    View view;
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'horizontalListView'", HorizontalListView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchText, "field 'searchText' and method 'onClick'");
    target.searchText = Utils.castView(view, R.id.searchText, "field 'searchText'", TextView.class);
    boundSearchTextView = view;
    // Debounced, so a fast double tap runs the expand-and-focus logic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveGroupChatMemberHeader target = this.target;
    // A null target means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalListView = null;
    target.input = null;
    target.searchText = null;
    target.searchIcon = null;

    // Removing the listener drops the anonymous class that holds the header.
    boundSearchTextView.setOnClickListener(null);
    boundSearchTextView = null;
  }
}
