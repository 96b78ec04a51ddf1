/*
 * Connects a weather row's holder to its views: the constructor looks up six child views of the
 * row by id and stores them in the holder's fields. unbind later clears those fields and the
 * stored holder reference.
 */
package com.t20000.lvji.module.cityweather.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t20000.lvji.module.cityweather.R;

public class GroupScenicWeatherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupScenicWeatherAdapter.ViewHolder target;

  @UiThread
  public GroupScenicWeatherAdapter$ViewHolder_ViewBinding(GroupScenicWeatherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.weatherRange = Utils.findRequiredViewAsType(source, R.id.weatherRange, "field 'weatherRange'", TextView.class);
    target.temperatureRange = Utils.findRequiredViewAsType(source, R.id.temperatureRange, "field 'temperatureRange'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupScenicWeatherAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.week = null;
    target.date = null;
    target.weatherRange = null;
    target.temperatureRange = null;
    target.root = null;
    target.weather = null;
  }
}
