/*
 * Drives the group scenic weather screen against a StandInServer started fresh for each test. A
 * test puts a forecast under the city key, opens the screen through UIHelper as the app does, and
 * waits until the request is answered before reading any views. The forecast helper builds one
 * reply whose day values let each list position be checked by arithmetic. Clicks on the horizontal
 * day list switch the top panel between today and a chosen day. A missing forecast drives the
 * failure tip and its retry, and one test queries WeatherManager's city table directly, with no
 * screen at all.
 */
package com.t20000.lvji.module.cityweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.t20000.lvji.TestSupport;
import com.t20000.lvji.module.cityweather.util.WeatherManager;
import com.t20000.lvji.standin.StandInServer;
import com.t20000.lvji.standin.Weather;
import com.t20000.lvji.util.UIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupScenicWeatherTest {
    /** The screen asks for the first two characters of the app's name (北京导游). */
    private static final String CITY = "北京";

    /**
     * Started before each test and stopped after it, so a forecast put in one test never answers
     * another.
     */
    private StandInServer server;
    /**
     * Kept so tearDown can destroy the screen; it stays null in the test that builds no activity.
     */
    private ActivityController<GroupScenicWeatherActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        // The null check covers cityTableFindsListedPlacesOnly, which never opens the screen.
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    /** Sunny now; yesterday and 20 days ahead, day n: light rain to moderate rain, high 20+n, low 10+n. */
    private Weather.Forecast forecast() {
        Weather.Forecast f = new Weather.Forecast();
        f.weather = "0";
        f.temperature = "25";
        f.humidity = "60";
        f.feelsLike = "27";
        f.windDirection = "90";
        f.windSpeed = "10";
        f.aqi = "40";
        f.hourlyDesc = "未来两小时不会下雨";
        f.yesterday = new Weather.Day("1", "2", "19", "9", 120, "0", "30");
        // Twenty days are supplied though the list shows fifteen, so the cut-off is checked too.
        // With yesterday first, child 15 is day n = 14, whose values are 20+14 = 34 and 10+14 =
        // 24.
        for (int n = 0; n < 20; n++) {
            f.days.add(new Weather.Day("7", "8", String.valueOf(20 + n), String.valueOf(10 + n), 60, "180", "3"));
        }
        return f;
    }

    /** Opens the screen the way the app does and waits until its request has been answered. */
    private GroupScenicWeatherActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Going through UIHelper rather than building the intent here means the test checks the
        // extras the app really sends. The started intent is then handed to the activity.
        UIHelper.showGroupScenicWeather(app, 116.4, 39.9);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(116.4, intent.getDoubleExtra("city_lng", 0), 0);
        controller = Robolectric.buildActivity(GroupScenicWeatherActivity.class, intent).setup();
        final GroupScenicWeatherActivity activity = controller.get();
        // Either outcome ends the wait: the mask hides on success and a toast appears on failure.
        // This lets the failure test use the same helper.
        TestSupport.await(() -> activity.maskLayout.getVisibility() == View.GONE
                || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private static ViewGroup row(GroupScenicWeatherActivity activity) {
        // The day list's first child is the row holding one view per day.
        return (ViewGroup) activity.horizontalListView.getChildAt(0);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCurrentWeatherAndFifteenDaysWithYesterday() throws Exception {
        server.weather.put(CITY, forecast());
        GroupScenicWeatherActivity activity = open();

        assertEquals("北京天气", activity.topBar.getTitle_tv().getText().toString());

        assertEquals("25°", activity.temperature.getText().toString());
        assertEquals("晴", activity.weatherDesc.getText().toString());
        assertEquals("空气优", activity.apiDesc.getText().toString());
        assertEquals("东风", activity.windTitle.getText().toString());
        assertEquals("2", activity.windLevel.getText().toString());
        assertEquals("60%", activity.humidityValue.getText().toString());
        assertEquals("27℃", activity.feelsLike.getText().toString());
        assertEquals("未来两小时不会下雨", activity.forecastDesc.getText().toString());
        assertEquals(View.VISIBLE, activity.line1.getVisibility());

        ViewGroup row = row(activity);
        // Sixteen children: yesterday, then fifteen of the twenty supplied days.
        assertEquals(16, row.getChildCount());
        assertEquals("昨天", text(row.getChildAt(0), com.t20000.lvji.R.id.week));
        assertEquals("多云转阴", text(row.getChildAt(0), com.t20000.lvji.R.id.weatherRange));
        assertEquals("9°/19°", text(row.getChildAt(0), com.t20000.lvji.R.id.temperatureRange));
        assertEquals("今天", text(row.getChildAt(1), com.t20000.lvji.R.id.week));
        assertEquals("明天", text(row.getChildAt(2), com.t20000.lvji.R.id.week));
        assertEquals("小雨转中雨", text(row.getChildAt(15), com.t20000.lvji.R.id.weatherRange));
        // Child 15 is day n = 14, so both temperatures come out of the 20+n and 10+n rule as 34
        // and 24.
        assertEquals("34°/24°", text(row.getChildAt(15), com.t20000.lvji.R.id.temperatureRange));
        // Today's item, one step after yesterday, carries the selected background as soon as the
        // screen opens.
        assertEquals(Color.parseColor("#EEF9FF"), ((ColorDrawable) row.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void choosingADayShowsItAndYesterdayCannotBeChosen() throws Exception {
        server.weather.put(CITY, forecast());
        GroupScenicWeatherActivity activity = open();

        // Child 3 is day n = 2 (yesterday is at 0 and today at 1), whose 20+2 gives 22°. Humidity
        // and both divider lines hide for a forecast day.
        row(activity).getChildAt(3).performClick();
        assertEquals("22°", activity.temperature.getText().toString());
        assertEquals("小雨转中雨", activity.weatherDesc.getText().toString());
        assertEquals("空气良", activity.apiDesc.getText().toString());
        assertEquals("南风", activity.windTitle.getText().toString());
        assertEquals("1", activity.windLevel.getText().toString());
        assertEquals(View.GONE, activity.humidityContent.getVisibility());
        assertEquals(View.GONE, activity.line1.getVisibility());
        assertEquals(View.GONE, activity.line2.getVisibility());
        assertEquals(Color.parseColor("#EEF9FF"), ((ColorDrawable) row(activity).getChildAt(3).getBackground()).getColor());

        // Yesterday's item takes no selection, so the panel still shows day n = 2.
        row(activity).getChildAt(0).performClick();
        assertEquals("22°", activity.temperature.getText().toString());

        // Choosing today again brings back the current 25° and the humidity block.
        row(activity).getChildAt(1).performClick();
        assertEquals("25°", activity.temperature.getText().toString());
        assertEquals(View.VISIBLE, activity.humidityContent.getVisibility());
    }

    @Test
    public void withoutYesterdayTheListStartsToday() throws Exception {
        Weather.Forecast f = forecast();
        // With no yesterday, child 0 is today and child 2 is day n = 2, so the same 22° sits one
        // position earlier.
        f.yesterday = null;
        server.weather.put(CITY, f);
        GroupScenicWeatherActivity activity = open();

        assertEquals(15, row(activity).getChildCount());
        assertEquals("今天", text(row(activity).getChildAt(0), com.t20000.lvji.R.id.week));
        row(activity).getChildAt(2).performClick();
        assertEquals("22°", activity.temperature.getText().toString());
    }

    @Test
    public void cityTableFindsListedPlacesOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // Province may be null for a lookup by city alone. A city paired with a province it isn't
        // listed under gives null.
        assertEquals("101010100", WeatherManager.getInstance().query(app, null, "北京", null).getCity_num());
        assertEquals("101280601", WeatherManager.getInstance().query(app, "广东", "深圳", null).getCity_num());
        assertNull(WeatherManager.getInstance().query(app, "广东", "北京", null));
    }

    @Test
    public void failedRequestShowsTipAndRetryLoadsWeather() throws Exception {
        // No forecast is put, so the first request fails and open returns on the failure toast.
        GroupScenicWeatherActivity activity = open();

        assertEquals("获取天气信息失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.maskLayout.getVisibility());
        ViewGroup parent = (ViewGroup) activity.maskLayout.getParent();
        // The retry tip is the last child of the mask's parent.
        TextView fail = (TextView) parent.getChildAt(parent.getChildCount() - 1);
        assertEquals("加载失败，点击重试", fail.getText().toString());

        // A forecast put before the tap is what the retried request receives.
        server.weather.put(CITY, forecast());
        fail.performClick();
        TestSupport.await(() -> activity.maskLayout.getVisibility() == View.GONE);
        assertEquals("25°", activity.temperature.getText().toString());
    }
}
