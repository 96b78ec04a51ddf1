/*
 * Binds the search bar's input, clear button and overlay from an inflated layout. Taps on the
 * clear button and the overlay are routed to the holder's onClick through debouncing listeners.
 * unbind clears the holder's fields and listeners and may run only once.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class SearchContactListHolder_ViewBinding implements Unbinder {
  private SearchContactListHolder target;

  private View clearInputView;
  private View inputOverlayView;

  @UiThread
  public SearchContactListHolder_ViewBinding(final SearchContactListHolder target, View source) {
    this.target = target;

    // The input gets no click listener here; the holder adds its own text and focus listeners in
    // onLayoutAfter.
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clearInput, "field 'clearInput' and method 'onClick'");
    target.clearInput = Utils.castView(view, R.id.clearInput, "field 'clearInput'", ImageView.class);
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputOverlay, "field 'inputOverlay' and method 'onClick'");
    target.inputOverlay = Utils.castView(view, R.id.inputOverlay, "field 'inputOverlay'", ImageView.class);
    inputOverlayView = view;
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
    SearchContactListHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.clearInput = null;
    target.inputOverlay = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back to
    // the holder.
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    inputOverlayView.setOnClickListener(null);
    inputOverlayView = null;
  }
}
