package com.t20000.lvji.module.cityweather.bean;

import java.util.List;

/**
 * The weather of one city as the server sends it (xiaoMiJsonData): current conditions, air quality,
 * the hourly summary, yesterday and the daily forecast. A status of 0 means that part holds data.
 * position is the day the screen shows: -2 (not chosen) or 0 today, -1 yesterday, n the n-th day.
 */
public class WeatherData {

    /**
     * Public fields so that fastjson can fill them. The screens read them through the getters.
     */
    public CurrentBean current;
    public AqiBean aqi;
    public ForecastHourlyBean forecastHourly;
    public YesterdayBean yesterday;
    public ForecastDailyBean forecastDaily;
    /**
     * Starts at -2 rather than 0, so a screen can tell that no day was chosen while still showing
     * today.
     */
    private int position = -2;

    public CurrentBean getCurrent() { return current; }
    public AqiBean getAqi() { return aqi; }
    public ForecastHourlyBean getForecastHourly() { return forecastHourly; }
    public YesterdayBean getYesterday() { return yesterday; }
    public ForecastDailyBean getForecastDaily() { return forecastDaily; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    /** A value with its unit, e.g. "25" and "℃". */
    public static class ValueUnit {
        public String value;
        public String unit;

        public String getValue() { return value; }
        public String getUnit() { return unit; }
    }

    /** A day's range, e.g. the weather codes from morning to night or the high and low. */
    public static class RangeValue {
        public String from;
        public String to;

        public String getFrom() { return from; }
        public String getTo() { return to; }
    }

    /** One range per forecast day, with their unit. */
    public static class RangeValueUnitList {
        /**
         * 0 means value holds one range per forecast day. Check status before reading value.
         */
        public int status;
        public String unit;
        public List<RangeValue> value;

        public int getStatus() { return status; }
        public String getUnit() { return unit; }
        public List<RangeValue> getValue() { return value; }
    }

    public static class CurrentBean {
        public String weather;
        public ValueUnit temperature;
        public ValueUnit humidity;
        public ValueUnit feelsLike;
        public WindBean wind;

        public String getWeather() { return weather; }
        public ValueUnit getTemperature() { return temperature; }
        public ValueUnit getHumidity() { return humidity; }
        public ValueUnit getFeelsLike() { return feelsLike; }
        public WindBean getWind() { return wind; }
    }

    /** Wind now: direction in degrees and speed. */
    public static class WindBean {
        public ValueUnit direction;
        public ValueUnit speed;

        public ValueUnit getDirection() { return direction; }
        public ValueUnit getSpeed() { return speed; }
    }

    public static class AqiBean {
        public String aqi;

        public String getAqi() { return aqi; }
    }

    public static class ForecastHourlyBean {
        /**
         * 0 means desc holds the hourly summary.
         */
        public int status;
        public String desc;

        public int getStatus() { return status; }
        public String getDesc() { return desc; }
    }

    public static class YesterdayBean {
        /**
         * 0 means the fields below hold data. Otherwise they may be absent.
         */
        public int status;
        public String weatherStart;
        public String weatherEnd;
        /**
         * The temperatures are text, so compare them as numbers: as strings, "9" sorts above "10".
         */
        public String tempMin;
        public String tempMax;
        public String aqi;
        public String windDircStart;
        public String windSpeedStart;

        public int getStatus() { return status; }
        public String getWeatherStart() { return weatherStart; }
        public String getWeatherEnd() { return weatherEnd; }
        public String getTempMin() { return tempMin; }
        public String getTempMax() { return tempMax; }
        public String getAqi() { return aqi; }
        public String getWindDircStart() { return windDircStart; }
        public String getWindSpeedStart() { return windSpeedStart; }
    }

    public static class ForecastDailyBean {
        /**
         * This status covers the whole daily forecast. Each list under it carries its own status
         * as well.
         */
        public int status;
        public RangeValueUnitList weather;
        public RangeValueUnitList temperature;
        public DailyAqi aqi;
        public DailyWind wind;

        public int getStatus() { return status; }
        public RangeValueUnitList getWeather() { return weather; }
        public RangeValueUnitList getTemperature() { return temperature; }
        public DailyAqi getAqi() { return aqi; }
        public DailyWind getWind() { return wind; }
    }

    /** One air quality index per forecast day. */
    public static class DailyAqi {
        public int status;
        /**
         * Whole numbers here, while the current and yesterday AQI are strings.
         */
        public List<Integer> value;

        public int getStatus() { return status; }
        public List<Integer> getValue() { return value; }
    }

    /** Per forecast day: wind direction in degrees and speed. */
    public static class DailyWind {
        public RangeValueUnitList direction;
        public RangeValueUnitList speed;

        public RangeValueUnitList getDirection() { return direction; }
        public RangeValueUnitList getSpeed() { return speed; }
    }
}
