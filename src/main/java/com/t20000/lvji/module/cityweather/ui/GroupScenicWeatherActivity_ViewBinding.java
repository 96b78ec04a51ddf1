/*
 * Fills the weather screen's view fields from a view tree and empties them again on unbind. The
 * constructor looks up every id under the source and stores the view in the matching target field.
 * unbind nulls those fields and the link to the target, so each binding object can be unbound
 * once.
 */
package com.t20000.lvji.module.cityweather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t20000.lvji.base.widget.HorizontalListView;
import com.t20000.lvji.base.widget.InterceptTouchView;
import com.t20000.lvji.module.cityweather.R;
import com.t20000.lvji.widget.TopBarView;

/**
 * ButterKnife binding for GroupScenicWeatherActivity: each view looked up by id and cast to its
 * field's type.
 */
public class GroupScenicWeatherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the sign that the bindings are still live.
   */
  private GroupScenicWeatherActivity target;

  @UiThread
  public GroupScenicWeatherActivity_ViewBinding(GroupScenicWeatherActivity target) {
    // With only the activity given, lookups start at its window's decor view, so the activity's
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupScenicWeatherActivity_ViewBinding(GroupScenicWeatherActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.horizontal_list_view, "field 'horizontalListView'", HorizontalListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.weatherBg = Utils.findRequiredViewAsType(source, R.id.weather_bg, "field 'weatherBg'", ImageView.class);
    target.currentLayout = Utils.findRequiredViewAsType(source, R.id.current_layout, "field 'currentLayout'", LinearLayout.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.weatherDesc = Utils.findRequiredViewAsType(source, R.id.weather_desc, "field 'weatherDesc'", TextView.class);
    target.apiDesc = Utils.findRequiredViewAsType(source, R.id.api_desc, "field 'apiDesc'", TextView.class);
    target.windContent = Utils.findRequiredViewAsType(source, R.id.wind_content, "field 'windContent'", RelativeLayout.class);
    target.windTitle = Utils.findRequiredViewAsType(source, R.id.wind_title, "field 'windTitle'", TextView.class);
    target.windLevel = Utils.findRequiredViewAsType(source, R.id.wind_level, "field 'windLevel'", TextView.class);
    target.humidityContent = Utils.findRequiredViewAsType(source, R.id.humidity_content, "field 'humidityContent'", RelativeLayout.class);
    target.humidityTitle = Utils.findRequiredViewAsType(source, R.id.humidity_title, "field 'humidityTitle'", TextView.class);
    target.humidityValue = Utils.findRequiredViewAsType(source, R.id.humidity_value, "field 'humidityValue'", TextView.class);
    target.feelsLikeContent = Utils.findRequiredViewAsType(source, R.id.feels_like_content, "field 'feelsLikeContent'", RelativeLayout.class);
    target.feelsLikeTitle = Utils.findRequiredViewAsType(source, R.id.feels_like_title, "field 'feelsLikeTitle'", TextView.class);
    target.feelsLike = Utils.findRequiredViewAsType(source, R.id.feels_like, "field 'feelsLike'", TextView.class);
    target.forecastDesc = Utils.findRequiredViewAsType(source, R.id.forecast_desc, "field 'forecastDesc'", TextView.class);
    // line1, line2 and loadLayout take a plain View, so no class check is made for them.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.maskLayout = Utils.findRequiredViewAsType(source, R.id.mask_layout, "field 'maskLayout'", InterceptTouchView.class);
    target.loadLayout = Utils.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so its fields can still be nulled
    // below.
    GroupScenicWeatherActivity target = this.target;
    // A second unbind finds the field already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; every field set in the constructor is
    // cleared here, so a field added there needs a matching line here.
    target.topBar = null;
    target.horizontalListView = null;
    target.root = null;
    target.weatherBg = null;
    target.currentLayout = null;
    target.temperature = null;
    target.weatherDesc = null;
    target.apiDesc = null;
    target.windContent = null;
    target.windTitle = null;
    target.windLevel = null;
    target.humidityContent = null;
    target.humidityTitle = null;
    target.humidityValue = null;
    target.feelsLikeContent = null;
    target.feelsLikeTitle = null;
    target.feelsLike = null;
    target.forecastDesc = null;
    target.line1 = null;
    target.line2 = null;
    target.maskLayout = null;
    target.loadLayout = null;
  }
}
