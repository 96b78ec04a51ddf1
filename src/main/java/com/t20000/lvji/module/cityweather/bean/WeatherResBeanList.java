/*
 * Wraps a list of WeatherResBean under content so that one JSON document parses in one call; parse
 * prints the trace and rethrows fastjson errors as AppException.
 */
package com.t20000.lvji.module.cityweather.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.t20000.lvji.AppException;

import java.util.ArrayList;

public class WeatherResBeanList {

    /**
     * Stays null when the parsed JSON has no content field.
     */
    private ArrayList<WeatherResBean> content;

    public ArrayList<WeatherResBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<WeatherResBean> content) {
        this.content = content;
    }

    public static WeatherResBeanList parse(String json) throws AppException {
        try {
            return JSON.parseObject(json, WeatherResBeanList.class);
        } catch (JSONException e) {
            e.printStackTrace();
            throw AppException.json(e);
        }
    }

}
