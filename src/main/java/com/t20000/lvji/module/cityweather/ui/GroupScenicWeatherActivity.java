/*
 * Shows the weather for a city named by the first two characters of the app name. onCreate binds
 * the views and starts getWeatherDetail. That method looks up the city on a worker thread, fetches
 * the data synchronously, and then either closes the screen or posts a RequestWeatherEvent.
 * onEventMainThread stores the posted data and calls render, or shows the retry view on null.
 * Tapping a day in the horizontal list sets a position on that same data object and posts it
 * again; render picks current, yesterday or forecast values by that position.
 */
package com.t20000.lvji.module.cityweather.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t20000.lvji.base.util.EventBusUtil;
import com.t20000.lvji.base.util.SimpleLoadViewHelper;
import com.t20000.lvji.base.util.ThreadManager;
import com.t20000.lvji.base.widget.HorizontalListView;
import com.t20000.lvji.base.widget.InterceptTouchView;
import com.t20000.lvji.module.cityweather.R;
import com.t20000.lvji.module.cityweather.adapter.GroupScenicWeatherAdapter;
import com.t20000.lvji.module.cityweather.api.ApiClient;
import com.t20000.lvji.module.cityweather.bean.CityBean;
import com.t20000.lvji.module.cityweather.bean.CityWeatherBean;
import com.t20000.lvji.module.cityweather.bean.WeatherData;
import com.t20000.lvji.module.cityweather.bean.WeatherResBean;
import com.t20000.lvji.module.cityweather.event.RequestWeatherEvent;
import com.t20000.lvji.module.cityweather.util.TimeUtil;
import com.t20000.lvji.module.cityweather.util.WeatherManager;
import com.t20000.lvji.module.cityweather.util.WeatherUtil;
import com.t20000.lvji.widget.TopBarView;

import java.util.List;

/**
 * 天气详情界面
 */
public class GroupScenicWeatherActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.horizontal_list_view)
    HorizontalListView horizontalListView;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.weather_bg)
    ImageView weatherBg; //天气背景图
    @BindView(R.id.current_layout)
    LinearLayout currentLayout;
    @BindView(R.id.temperature)
    TextView temperature; //摄氏度
    @BindView(R.id.weather_desc)
    TextView weatherDesc;

    @BindView(R.id.api_desc)
    TextView apiDesc;

    @BindView(R.id.wind_content)
    RelativeLayout windContent;
    @BindView(R.id.wind_title)
    TextView windTitle;
    @BindView(R.id.wind_level)
    TextView windLevel;

    @BindView(R.id.humidity_content)
    RelativeLayout humidityContent;
    @BindView(R.id.humidity_title)
    TextView humidityTitle;
    @BindView(R.id.humidity_value)
    TextView humidityValue;

    @BindView(R.id.feels_like_content)
    RelativeLayout feelsLikeContent;
    @BindView(R.id.feels_like_title)
    TextView feelsLikeTitle;
    @BindView(R.id.feels_like)
    TextView feelsLike;

    @BindView(R.id.forecast_desc)
    TextView forecastDesc;

    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;

    /**
     * Shown with loadLayout when loading fails, and hidden once data arrives.
     */
    @BindView(R.id.mask_layout)
    InterceptTouchView maskLayout;
    @BindView(R.id.load_layout)
    View loadLayout;

    private GroupScenicWeatherAdapter adapter;
    /**
     * Last data received from RequestWeatherEvent, or null after a failed load; the list click
     * handler changes its position and reposts it.
     */
    private WeatherData data;

    private SimpleLoadViewHelper loadViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first request starts so that the event posted by getWeatherDetail
        // has a receiver; onDestroy unregisters.
        EventBusUtil.register(this);
        setContentView(R.layout.activity_group_scenic_weather);
        ButterKnife.bind(this);

        // The title is the first two characters of the app name plus the word for weather;
        // getWeatherDetail uses the same two characters as the city name.
        topBar.setTitle(getString(R.string.app_name).substring(0, 2) + "天气", true);
        topBar.getBack_tv().setTextColor(Color.WHITE);
        topBar.getLeft_ib().setImageResource(R.mipmap.ic_back);
        topBar.getTitle_tv().setTextColor(Color.WHITE);
        initHorizontalListView();

        loadViewHelper = new SimpleLoadViewHelper();
        // A retry click on the load view reruns the whole fetch.
        loadViewHelper.init(loadLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWeatherDetail();
            }
        });
        // One typeface loaded from assets is shared by the four numeric value views.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINNeuzeitGroteskStdBdCond.otf");
        temperature.setTypeface(typeface);
        windLevel.setTypeface(typeface);
        humidityValue.setTypeface(typeface);
        feelsLike.setTypeface(typeface);

        // Runs last because getWeatherDetail shows the loading state at once and needs
        // loadViewHelper to be initialized.
        getWeatherDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Shows the loading state, then runs the city lookup and the blocking network call as a short
     * task on a worker thread. Results come back only through RequestWeatherEvent: weather data on
     * success, or null on any exception, which makes onEventMainThread show the failure view.
     */
    private void getWeatherDetail() {
        loadViewHelper.showLoading();
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {
                String cityName = getString(R.string.app_name).substring(0, 2);
                // The city number is optional: a null CityBean sends a null cityNum.
                CityBean cityBean = WeatherManager.getInstance().query(GroupScenicWeatherActivity.this, null, cityName, null);
                try {
                    // Missing extras default to 0 and are sent as the double's string, for example
                    // "0.0".
                    String longitude = getIntent().getDoubleExtra("city_lng", 0) + "";
                    String latitude = getIntent().getDoubleExtra("city_lat", 0) + "";
                    CityWeatherBean bean = ApiClient.getApi().getSyncCityWeatherUrl(cityName, cityBean == null ? null : cityBean.getCity_num(), longitude, latitude);
                    // When the reply asks for the weather page URL, the screen just closes without
                    // showing anything.
                    if (bean.getContent().isUseBaiduWeather()) {
                        finish();
                    } else {
                        // If the reply carries no weather data, null is posted and the failure
                        // view appears.
                        RequestWeatherEvent.getEvent().send(bean.getContent().getXiaoMiJsonData());
                    }
                } catch (Exception e) {
                    // The toast is posted to the UI thread; the null event that follows switches
                    // the screen to the failure view with retry.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GroupScenicWeatherActivity.this, getString(R.string.tip_obtain_weather_failure), Toast.LENGTH_SHORT).show();
                        }
                    });
                    RequestWeatherEvent.getEvent().send(null);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The adapter can hold one more item than the daily forecast list, with yesterday first. In
     * that case a tap on index 0 is ignored, and every other index shifts down by one so that it
     * indexes the forecast lists. For example, with 15 forecast days and 16 items, tapping item 3
     * sets position 2.
     */
    private void initHorizontalListView() {
        adapter = new GroupScenicWeatherAdapter();
        horizontalListView.setAdapter(adapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.getCount() > data.getForecastDaily().getWeather().getValue().size()) {
                    if (position - 1 == -1) { //点击的是昨天
                        return;
                    }
                    data.setPosition(position - 1);
                    // Reposting the same data object makes onEventMainThread render it again at
                    // the new position.
                    RequestWeatherEvent.getEvent().send(data);
                } else { //adapter的数据和data里的数据是相同的
                    data.setPosition(position);
                    RequestWeatherEvent.getEvent().send(data);
                }
            }
        });
    }

    /**
     * Fills every view from data for its position: -2 or 0 shows current conditions, -1 shows
     * yesterday, and any other value indexes the daily forecast lists. Each text starts null and
     * stays null when its source reports a non-zero status, so the matching view is cleared or its
     * row is hidden below.
     */
    private void render(WeatherData data) {
        int bgResId = 0;
        String temperatureText = null;
        String weatherDescText = null;
        String apiDescText = null;
        String windTitleText = null;
        String windLevelText = null;
        String humidityText = null;
        String feelsLikeText = null;
        String forecastDescText = null;

        // Both branches refresh the list; the adapter's data is replaced only when it does not
        // already equal this object.
        if (adapter.getWeatherData() != null && adapter.getWeatherData().equals(data)) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.setWeatherData(data);
            adapter.notifyDataSetChanged();
        }

        if (data.getPosition() == -2 || data.getPosition() == 0) { //当前天气
            WeatherData.CurrentBean current = data.getCurrent();
            // Weather codes arrive as strings and go through Integer.valueOf, which throws
            // NumberFormatException on non-numeric text.
            WeatherResBean resBean = WeatherUtil.getInstance().getWeatherBean(this, Integer.valueOf(current.getWeather()));
            bgResId = getBgResId(resBean);
            temperatureText = current.getTemperature().getValue().concat("°");
            weatherDescText = resBean.getWea();
            apiDescText = getApiDesText(Integer.valueOf(data.getAqi().getAqi()));
            windTitleText = getWindTitleText(Double.valueOf(current.getWind().getDirection().getValue()));
            windLevelText = getWindLevelText(current.getWind().getSpeed().getUnit(), Float.valueOf(current.getWind().getSpeed().getValue()));
            // Humidity and feels-like are set only in the current-weather branch, so their rows
            // are hidden for yesterday and forecast days.
            humidityText = current.getHumidity().getValue().concat(current.getHumidity().getUnit()); //湿度加上单位
            feelsLikeText = current.getFeelsLike().getValue().concat(current.getFeelsLike().getUnit()); //体感温度加上单位
            if (data.getForecastHourly() != null && data.getForecastHourly().getStatus() == 0) {
                forecastDescText = data.getForecastHourly().getDesc();
            }
        } else if (data.getPosition() == -1) { //昨天
            WeatherData.YesterdayBean yesterday = data.getYesterday();
            // Yesterday shows its minimum temperature and start-of-day wind; no unit is passed, so
            // the speed is used as a km/h value unchanged.
            if (yesterday.getStatus() == 0) {
                WeatherResBean resBean = WeatherUtil.getInstance().getWeatherBean(this, Integer.valueOf(yesterday.getWeatherStart()));
                bgResId = getBgResId(resBean);
                temperatureText = yesterday.getTempMin().concat("°");
                weatherDescText = resBean.getWea();
                // When the start and end codes differ, the two weather names are joined by 转.
                if (!yesterday.getWeatherStart().equals(yesterday.getWeatherEnd())) {
                    weatherDescText = weatherDescText.concat("转").concat(WeatherUtil.getInstance().getWeatherBean(this, Integer.valueOf(yesterday.getWeatherEnd())).getWea());
                }
                apiDescText = getApiDesText(Integer.valueOf(yesterday.getAqi()));
                windTitleText = getWindTitleText(Double.valueOf(yesterday.getWindDircStart()));
                windLevelText = getWindLevelText(null, Float.valueOf(yesterday.getWindSpeedStart()));
            }
        } else { //预报天气
            WeatherData.ForecastDailyBean daily = data.getForecastDaily();
            // Forecast values are used only when the daily block and its weather, aqi and
            // temperature parts all have status 0 and wind is present; position must be a valid
            // index into each list.
            if (daily.getStatus() == 0
                    && daily.getWeather().getStatus() == 0
                    && daily.getAqi().getStatus() == 0
                    && daily.getTemperature().getStatus() == 0
                    && daily.getWind() != null) {
                List<WeatherData.RangeValue> weathers = daily.getWeather().getValue();
                WeatherResBean resBean = WeatherUtil.getInstance().getWeatherBean(this, Integer.valueOf(weathers.get(data.getPosition()).getFrom()));
                bgResId = getBgResId(resBean);
                // Only the from end of each range is shown, for example the temperature range's
                // from value followed by °.
                temperatureText = daily.getTemperature().getValue().get(data.getPosition()).getFrom().concat("°");
                weatherDescText = WeatherUtil.getInstance().getWeatherBean(this, Integer.valueOf(weathers.get(data.getPosition()).getFrom())).getWea();
                if (!weathers.get(data.getPosition()).getFrom().equals(weathers.get(data.getPosition()).getTo())) {
                    weatherDescText = weatherDescText.concat("转").concat(WeatherUtil.getInstance().getWeatherBean(this, Integer.valueOf(weathers.get(data.getPosition()).getTo())).getWea());
                }
                apiDescText = getApiDesText(daily.getAqi().getValue().get(data.getPosition()));
                windTitleText = getWindTitleText(Double.valueOf(daily.getWind().getDirection().getValue().get(data.getPosition()).getFrom()));
                windLevelText = getWindLevelText(daily.getWind().getSpeed().getUnit(), Float.valueOf(daily.getWind().getSpeed().getValue().get(data.getPosition()).getFrom()));
            }
        }

        // A zero id means no background was chosen, so the previous image stays.
        if (bgResId != 0) weatherBg.setImageResource(bgResId);
        temperature.setText(temperatureText == null ? "" : temperatureText);
        weatherDesc.setText(weatherDescText == null ? "" : weatherDescText);
        apiDesc.setText(apiDescText == null ? "" : apiDescText);

        // The wind row needs both texts; for example, a direction outside 0 to 360 gives a null
        // title and hides the row.
        windContent.setVisibility(windTitleText == null || windLevelText == null ? View.GONE : View.VISIBLE);
        windTitle.setText(windTitleText == null ? "" : windTitleText);
        windLevel.setText(windLevelText == null ? "" : windLevelText);

        humidityContent.setVisibility(humidityText == null ? View.GONE : View.VISIBLE);
        humidityValue.setText(humidityText == null ? "" : humidityText);

        feelsLikeContent.setVisibility(feelsLikeText == null ? View.GONE : View.VISIBLE);
        feelsLike.setText(feelsLikeText == null ? "" : feelsLikeText);

        forecastDesc.setText(forecastDescText == null ? "" : forecastDescText);

        // The divider lines follow the two optional rows: both hidden hides both lines, one hidden
        // keeps only line2, and both visible shows both.
        if (humidityContent.getVisibility() == View.GONE && feelsLikeContent.getVisibility() == View.GONE) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else if (humidityContent.getVisibility() == View.GONE || feelsLikeContent.getVisibility() == View.GONE) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else if (humidityContent.getVisibility() == View.VISIBLE && feelsLikeContent.getVisibility() == View.VISIBLE) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取风力等级字符串描述
     * @param unit 风速单位
     * @param speed 风速
     */
    private String getWindLevelText(String unit, float speed) {
        // Speeds in km/s or m/s are converted to km/h first, and any other or empty unit leaves
        // the speed as given. For example, 5 m/s times 3.6 is 18 km/h, which falls in 12 to 20 and
        // returns level 3.
        if (!TextUtils.isEmpty(unit)) {
            if (unit.equals("km/s"))
                speed = speed * 60 * 60; //换算成km/h
            else if (unit.equals("m/s"))
                speed = speed * 3.6f; //换算成km/h
        }
        // Each band is half-open in km/h and maps to a level from 0 to 17, with 202 and above
        // giving 17. Only NaN returns null, because NaN fails every comparison.
        if (speed < 1) {
            return "0";
        } else if (speed >= 1 && speed < 6) {
            return "1";
        } else if (speed >= 6 && speed < 12) {
            return "2";
        } else if (speed >= 12 && speed < 20) {
            return "3";
        } else if (speed >= 20 && speed < 29) {
            return "4";
        } else if (speed >= 29 && speed < 39) {
            return "5";
        } else if (speed >= 39 && speed < 50) {
            return "6";
        } else if (speed >= 50 && speed < 62) {
            return "7";
        } else if (speed >= 62 && speed < 75) {
            return "8";
        } else if (speed >= 75 && speed < 89) {
            return "9";
        } else if (speed >= 89 && speed < 103) {
            return "10";
        } else if (speed >= 103 && speed < 117) {
            return "11";
        } else if (speed >= 117 && speed < 134) {
            return "12";
        } else if (speed >= 134 && speed < 150) {
            return "13";
        } else if (speed >= 150 && speed < 167) {
            return "14";
        } else if (speed >= 167 && speed < 184) {
            return "15";
        } else if (speed >= 184 && speed < 202) {
            return "16";
        } else if (speed >= 202) {
            return "17";
        }
        return null;
    }

    /**
     * 获取背景图资源id
     * @param resBean 天气数据
     */
    private int getBgResId(WeatherResBean resBean) {
        // The span is compared in milliseconds: 6 h is 21,600,000 and 18 h is 64,800,000. So from
        // 06:00 up to but not including 18:00 the day background name is used, and the night one
        // otherwise.
        long timeSpan = TimeUtil.getInstance().getTimeSpanByZero();
        if (timeSpan >= 6 * 60 * 60 * 1000 && timeSpan < 18 * 60 * 60 * 1000) { //如果当前时间到零点的时间差在早上6点到下午6点之间，则是白天
            return WeatherUtil.getInstance().getWeatherResId(this, resBean.getDayWeaBg());
        } else {
            return WeatherUtil.getInstance().getWeatherResId(this, resBean.getNightWeaBg());
        }
    }

    /**
     * Receiver for each RequestWeatherEvent posted through EventBusUtil; it changes views, so it
     * must run on the main thread. A non-null payload hides the load and mask views, makes the top
     * bar transparent and renders. Null shows both views with the failure state, whose click
     * retries.
     */
    public void onEventMainThread(RequestWeatherEvent event) {
        data = event.getData();
        if (data != null) {
            loadLayout.setVisibility(View.GONE);
            maskLayout.setVisibility(View.GONE);
            topBar.setBgColor(Color.TRANSPARENT);
            render(data);
            loadViewHelper.restore();
        } else {
            loadLayout.setVisibility(View.VISIBLE);
            maskLayout.setVisibility(View.VISIBLE);
            loadViewHelper.showFail();
        }
    }

    /**
     * 根据空气指数aqi取空气质量文字
     */
    private String getApiDesText(int aqi) {
        // Bands are 1 to 50, 51 to 100, 101 to 150, 151 to 200, 201 to 300 and above 300, from
        // best to worst; for example, 120 returns light pollution. 0 or a negative value returns
        // null, which leaves the label empty.
        if (aqi > 0 && aqi < 51) {
            return "空气优";
        } else if (aqi >= 51 && aqi < 101) {
            return "空气良";
        } else if (aqi >= 101 && aqi < 151) {
            return "空气轻度污染";
        } else if (aqi >= 151 && aqi < 201) {
            return "空气中度污染";
        } else if (aqi >= 201 && aqi <= 300) {
            return "空气重度污染";
        } else if (aqi > 300) {
            return "空气严重污染";
        }
        return null;
    }

    /**
     * 根据风向值生成风向标题文字
     */
    private String getWindTitleText(double direction) {
        // Splits the circle into eight 45-degree sectors with boundaries at 22.6 plus multiples of
        // 45, and north wraps across 0 and 360. For example, 200 lies in 157.6 to 202.6 and gives
        // south. Values below 0 or above 360 return null, which hides the wind row.
        if ((direction >= 337.6 && direction <= 360) || (direction >= 0 && direction < 22.6)) {
            return "北风";
        } else if (direction >= 22.6 && direction < 67.6) {
            return "东北风";
        } else if (direction >= 67.6 && direction < 112.6) {
            return "东风";
        } else if (direction >= 112.6 && direction < 157.6) {
            return "东南风";
        } else if (direction >= 157.6 && direction < 202.6) {
            return "南风";
        } else if (direction >= 202.6 && direction < 247.6) {
            return "西南风";
        } else if (direction >= 247.6 && direction < 292.6) {
            return "西风";
        } else if (direction >= 292.6 && direction < 337.6) {
            return "西北风";
        }
        return null;
    }

}
