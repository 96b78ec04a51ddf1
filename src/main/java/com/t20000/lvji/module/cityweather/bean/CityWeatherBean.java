/*
 * Response model for the city weather request, filled by fastjson through the setters. content
 * either says to use a weather page URL or carries weather data ready to show, and type chooses
 * between them. parse turns a JSON string into this bean and rethrows fastjson errors as
 * AppException.
 */
package com.t20000.lvji.module.cityweather.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.t20000.lvji.AppException;

public class CityWeatherBean {

    public static final String IS_USE_URL = "1";

    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {

        private String baiduWeatherUrl; //百度天气url
        private String type; //是否用百度天气接口的标识 1:要用 0：不用
        private WeatherData xiaoMiJsonData; //小米天气json数据

        public String getBaiduWeatherUrl() {
            return baiduWeatherUrl;
        }

        public void setBaiduWeatherUrl(String baiduWeatherUrl) {
            this.baiduWeatherUrl = baiduWeatherUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public WeatherData getXiaoMiJsonData() {
            return xiaoMiJsonData;
        }

        public void setXiaoMiJsonData(WeatherData xiaoMiJsonData) {
            this.xiaoMiJsonData = xiaoMiJsonData;
        }

        /**
         * True only when type is exactly "1"; any other value means the embedded weather data is
         * used instead of the URL.
         */
        public boolean isUseBaiduWeather() {
            return type.equals(IS_USE_URL);
        }

    }

    /**
     * The stack trace is printed before the error is rethrown through AppException.json, so
     * callers handle one exception type.
     */
    public static CityWeatherBean parse(String json) throws AppException {
        try {
            return JSON.parseObject(json, CityWeatherBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            throw AppException.json(e);
        }
    }

}
