/*
 * Part of the server stand-in (see StandInServer): the weather it knows per city (set by tests) and
 * the call getCityWeatherUrl, answered in the shape the app reads (xiaoMiJsonData) with as many
 * forecast days as the app asks for.
 */
package com.t20000.lvji.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Weather {
    /** One day: weather codes from morning to night, high and low (℃), air quality, wind (degrees, km/h). */
    public static class Day {
        final String from, to, high, low, windDirection, windSpeed;
        final int aqi;

        public Day(String from, String to, String high, String low, int aqi, String windDirection, String windSpeed) {
            this.from = from;
            this.to = to;
            this.high = high;
            this.low = low;
            this.aqi = aqi;
            this.windDirection = windDirection;
            this.windSpeed = windSpeed;
        }
    }

    /** A city's weather now (code, ℃, %, wind in degrees and km/h, air quality), yesterday's and the days ahead. */
    public static class Forecast {
        public String weather, temperature, humidity, feelsLike, windDirection, windSpeed, aqi;
        /** The next hours in words; null when unknown. */
        public String hourlyDesc;
        /** null when yesterday is unknown. */
        public Day yesterday;
        /** Today first. */
        public final List<Day> days = new ArrayList<>();
    }

    private final StandInServer server;
    private final Map<String, Forecast> byCity = new ConcurrentHashMap<>();

    Weather(StandInServer server) {
        this.server = server;
    }

    public void put(String cityName, Forecast forecast) {
        byCity.put(cityName, forecast);
    }

    void register() {
        server.route("/getCityWeatherUrl", this::cityWeather);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> daily(String unit, List<Map<String, Object>> values) {
        return map("status", 0, "unit", unit, "value", values);
    }

    private Object cityWeather(Map<String, String> form) throws StandInServer.ApiError {
        Forecast f = byCity.get(String.valueOf(form.get("cityName")));
        if (f == null) {
            throw new StandInServer.ApiError("0", "暂无该城市天气");
        }
        int days = Math.min(Integer.parseInt(form.get("days")), f.days.size());
        List<Map<String, Object>> weather = new ArrayList<>(), temperature = new ArrayList<>(),
                direction = new ArrayList<>(), speed = new ArrayList<>();
        List<Integer> aqi = new ArrayList<>();
        for (Day day : f.days.subList(0, days)) {
            weather.add(map("from", day.from, "to", day.to));
            temperature.add(map("from", day.high, "to", day.low));
            direction.add(map("from", day.windDirection, "to", day.windDirection));
            speed.add(map("from", day.windSpeed, "to", day.windSpeed));
            aqi.add(day.aqi);
        }
        Day y = f.yesterday;
        Map<String, Object> data = map(
                "current", map("weather", f.weather,
                        "temperature", map("value", f.temperature, "unit", "℃"),
                        "humidity", map("value", f.humidity, "unit", "%"),
                        "feelsLike", map("value", f.feelsLike, "unit", "℃"),
                        "wind", map("direction", map("value", f.windDirection, "unit", "°"),
                                "speed", map("value", f.windSpeed, "unit", "km/h"))),
                "aqi", map("aqi", f.aqi),
                "forecastHourly", map("status", f.hourlyDesc == null ? 1 : 0, "desc", f.hourlyDesc),
                "yesterday", y == null ? map("status", 1) : map("status", 0, "weatherStart", y.from,
                        "weatherEnd", y.to, "tempMax", y.high, "tempMin", y.low, "aqi", String.valueOf(y.aqi),
                        "windDircStart", y.windDirection, "windSpeedStart", y.windSpeed),
                "forecastDaily", map("status", 0, "weather", daily(null, weather), "temperature", daily("℃", temperature),
                        "aqi", map("status", 0, "value", aqi),
                        "wind", map("direction", daily("°", direction), "speed", daily("km/h", speed))));
        return StandInServer.ok(map("type", "0", "baiduWeatherUrl", "", "xiaoMiJsonData", data));
    }
}
