/*
 * Binds the row's three TextViews by id onto the MyGoldenPeasTpl fields, and unbind sets them back
 * to null. The constructor must run before render reads the fields, and unbind may run only once.
 */
package com.t20000.lvji.ui.user.tpl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class MyGoldenPeasTpl_ViewBinding implements Unbinder {
  private MyGoldenPeasTpl target;

  @UiThread
  public MyGoldenPeasTpl_ViewBinding(MyGoldenPeasTpl target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted string names the field in that error.
    target.peaTitle = Utils.findRequiredViewAsType(source, R.id.peaTitle, "field 'peaTitle'", TextView.class);
    target.peaTime = Utils.findRequiredViewAsType(source, R.id.peaTime, "field 'peaTime'", TextView.class);
    target.peaCount = Utils.findRequiredViewAsType(source, R.id.peaCount, "field 'peaCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoldenPeasTpl target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peaTitle = null;
    target.peaTime = null;
    target.peaCount = null;
  }
}
