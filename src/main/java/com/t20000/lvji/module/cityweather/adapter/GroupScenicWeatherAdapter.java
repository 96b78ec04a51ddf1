/*
 * Feeds a list view with one row per daily forecast in a WeatherData, plus a leading yesterday row
 * when yesterday's status is 0. getView moves the row index back by one when that extra row is
 * present, so the same index then addresses both the weather and temperature lists. Dates are
 * counted from the current clock, weekday labels come from TimeUtil, and icons and descriptions
 * come from WeatherUtil. One row is tinted as selected according to the data's position value.
 * setWeatherData only swaps the data; refreshing the list is left to the caller.
 */
package com.t20000.lvji.module.cityweather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t20000.lvji.module.cityweather.R;
import com.t20000.lvji.module.cityweather.bean.WeatherData;
import com.t20000.lvji.module.cityweather.bean.WeatherResBean;
import com.t20000.lvji.module.cityweather.util.TimeUtil;
import com.t20000.lvji.module.cityweather.util.WeatherUtil;

import java.util.List;

public class GroupScenicWeatherAdapter extends BaseAdapter {

    /**
     * Shared by every holder and adapter instance: the first ViewHolder loads it from assets, and
     * later ones reuse it.
     */
    private static Typeface typeface;
    private WeatherData weatherData;

    @Override
    public int getCount() {
        // With no data, no daily forecast or no weather list, the list shows no rows.
        if (weatherData == null || weatherData.getForecastDaily() == null || weatherData.getForecastDaily().getWeather() == null) {
            return 0;
        }

        // A yesterday status of 0 adds one row ahead of the forecast; for example, 5 forecast days
        // give 6 rows.
        if (weatherData.getYesterday() != null && weatherData.getYesterday().getStatus() == 0) {
            return weatherData.getForecastDaily().getWeather().getValue().size() + 1;
        } else {
            return weatherData.getForecastDaily().getWeather().getValue().size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Every position returns the whole data object, not a per-row item.
        return weatherData;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        Context context = viewGroup.getContext();

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_group_scenic_weather, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        List<WeatherData.RangeValue> weather = weatherData.getForecastDaily().getWeather().getValue();
        WeatherData.RangeValueUnitList temperature = weatherData.getForecastDaily().getTemperature();

        // A count larger than the forecast list means row 0 is yesterday; for example, with 6
        // rows, row 3 maps to forecast index 2 after the decrement below.
        if (getCount() > weather.size()) {
            if (i == 0) {
                viewHolder.week.setText("昨天");
                viewHolder.week.setTextColor(Color.parseColor("#999999"));
                // Yesterday's date is the current time minus 86,400,000 ms (one day), formatted as
                // month and day.
                viewHolder.date.setText(TimeUtil.getInstance().millis2String(System.currentTimeMillis() - 24 * 60 * 60 * 1000, "MM月dd日"));

                String weatherDesc;
                // The icon follows yesterday's starting weather code; a different end code only
                // extends the text with 转 and the end description.
                WeatherResBean resBean = WeatherUtil.getInstance().getWeatherBean(context, Integer.valueOf(weatherData.getYesterday().getWeatherStart()));
                weatherDesc = resBean.getWea();

                if (!weatherData.getYesterday().getWeatherStart().equals(weatherData.getYesterday().getWeatherEnd())) {
                    WeatherResBean weatherBeanEnd = WeatherUtil.getInstance().getWeatherBean(context, Integer.valueOf(weatherData.getYesterday().getWeatherEnd()));
                    weatherDesc = weatherDesc.concat("转").concat(weatherBeanEnd.getWea());
                }
                // Descriptions longer than three characters, such as a combined two-part one, drop
                // to 9 sp so they fit, while shorter ones use 13 sp. Both branches set a size
                // because views are recycled.
                if (weatherDesc.length() > 3) {
                    viewHolder.weatherRange.setTextSize(9f);
                } else {
                    viewHolder.weatherRange.setTextSize(13);
                }
                viewHolder.weather.setImageResource(getResId(context, resBean));
                viewHolder.weatherRange.setTextColor(Color.parseColor("#999999"));
                viewHolder.weatherRange.setText(weatherDesc);

                viewHolder.temperatureRange.setText(weatherData.getYesterday().getTempMin().concat("°/").concat(weatherData.getYesterday().getTempMax()).concat("°"));
                viewHolder.temperatureRange.setTextColor(Color.parseColor("#999999"));
            }
            // After this, yesterday's row has i == -1 and skips the forecast block, while every
            // later row reads the forecast and temperature lists at the same i.
            i = i - 1;
        }

        if (i >= 0) {
            viewHolder.week.setTextColor(Color.parseColor("#202020"));
            // Day i is i times 86,400,000 ms after now, so i == 0 is labelled today, i == 1
            // tomorrow, and i == 2 onward by weekday.
            long datemillis = System.currentTimeMillis() + 24 * 60 * 60 * 1000 * i;
            viewHolder.date.setText(TimeUtil.getInstance().millis2String(datemillis, "MM月dd日"));

            if (i == 0) {
                viewHolder.week.setText("今天");
            } else if (i == 1) {
                viewHolder.week.setText("明天");
            } else {
                viewHolder.week.setText(getWeekDesc(TimeUtil.getInstance().getWeekIndex(datemillis)));
            }
            // Forecast codes are strings parsed with Integer.valueOf, which throws
            // NumberFormatException on non-numeric text.
            WeatherResBean resBean = WeatherUtil.getInstance().getWeatherBean(context, Integer.valueOf(weather.get(i).getFrom()));
            String weatherDesc = resBean.getWea();
            if (!weather.get(i).getFrom().equals(weather.get(i).getTo())){
                WeatherResBean weatherResBeanEnd = WeatherUtil.getInstance().getWeatherBean(context, Integer.valueOf(weather.get(i).getTo()));
                weatherDesc = weatherDesc.concat("转").concat(weatherResBeanEnd.getWea());
            }
            if (weatherDesc.length() > 3) {
                viewHolder.weatherRange.setTextSize(9f);
            } else {
                viewHolder.weatherRange.setTextSize(13);
            }
            viewHolder.weather.setImageResource(getResId(context, resBean));
            viewHolder.weatherRange.setTextColor(Color.parseColor("#202020"));
            viewHolder.weatherRange.setText(weatherDesc);

            viewHolder.temperatureRange.setTextColor(Color.parseColor("#666666"));
            // Reads the temperature list at the same index as the weather list, so it must hold at
            // least as many entries.
            viewHolder.temperatureRange.setText(temperature.getValue().get(i).getFrom().concat("°/").concat(temperature.getValue().get(i).getTo()).concat("°"));
        }

        // A position of -2 highlights today's row. Any other position highlights the row whose
        // shifted index equals it, so -1 picks the yesterday row and 0 picks today.
        if (weatherData.getPosition() == -2) {
            if (i == 0) {
                viewHolder.root.setBackgroundColor(Color.parseColor("#EEF9FF"));
            } else {
                // Transparent clears a highlight left on a recycled view.
                viewHolder.root.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            if (i == weatherData.getPosition()) {
                viewHolder.root.setBackgroundColor(Color.parseColor("#EEF9FF"));
            } else {
                viewHolder.root.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        return view;
    }

    /**
     * 天气图标转换
     *
     * @param weather
     * @return
     */
    private int getResId(Context context, WeatherResBean weather) {
        // The day icon is used when the span TimeUtil returns lies from 21,600,000 up to but not
        // including 64,800,000 ms (6 to 18 hours); any other value uses the night icon.
        long timeSpanByZero = TimeUtil.getInstance().getTimeSpanByZero();
        if (timeSpanByZero >= 6 * 3600 * 1000 && timeSpanByZero < 18 * 3600 * 1000) {
            return WeatherUtil.getInstance().getWeatherResId(context, weather.getDayWeaIcon());
        } else {
            return WeatherUtil.getInstance().getWeatherResId(context, weather.getNightWeaIcon());
        }
    }

    public void setWeatherData(WeatherData weatherData) {
        this.weatherData = weatherData;
    }

    public WeatherData getWeatherData() {
        return weatherData;
    }

    private String getWeekDesc(int index) {
        String week = "周日";
        // Maps 1 to Sunday through 7 to Saturday; any other index keeps the Sunday default.
        switch (index) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
        }
        return week;
    }

    class ViewHolder {
        @BindView(R.id.week)
        TextView week;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.weatherRange)
        TextView weatherRange;
        @BindView(R.id.temperatureRange)
        TextView temperatureRange;
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.weather)
        ImageView weather;

        /**
         * The annotated fields must be bound first, because the typeface is applied to date and
         * temperatureRange right after.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            if (typeface == null) {
                typeface = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/DINNeuzeitGroteskStdBdCond.otf");
            }

            date.setTypeface(typeface);
            temperatureRange.setTypeface(typeface);
        }
    }

}
