/*
 * One shared event object carries weather data to subscribers: send stores the data and posts the
 * same instance through EventBusUtil. Receivers therefore read whatever data was set last, and the
 * activity treats null as a failed load.
 */
package com.t20000.lvji.module.cityweather.event;

import com.t20000.lvji.base.util.EventBusUtil;
import com.t20000.lvji.module.cityweather.bean.WeatherData;

public class RequestWeatherEvent {

    private WeatherData data;

    private RequestWeatherEvent() {}

    private static class SingletonHolder {
        private static final RequestWeatherEvent INSTANCE = new RequestWeatherEvent();
    }

    public static RequestWeatherEvent getEvent() {
        return SingletonHolder.INSTANCE;
    }

    public WeatherData getData() {
        return data;
    }

    public void setData(WeatherData data) {
        this.data = data;
    }

    public void send(WeatherData data) {
        this.data = data;
        EventBusUtil.post(this);
    }

}
