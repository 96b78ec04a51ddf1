package com.t20000.lvji.module.cityweather.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.t20000.lvji.module.cityweather.bean.CityBean;

import java.util.List;

/**
 * Finds a place in the city table that ships with the app (assets/cityList.json), read once.
 */
public class WeatherManager {

    private List<CityBean> cities;

    private WeatherManager() {
    }

    public static WeatherManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final WeatherManager INSTANCE = new WeatherManager();
    }

    /**
     * The first row whose names equal the given ones (a null name matches any), or null when the
     * table has no such place.
     */
    public synchronized CityBean query(Context context, String province, String city, String district) {
        // Parsed on the first query and kept for every later call. Synchronized so that concurrent
        // first queries parse the table once.
        if (cities == null) {
            cities = JSON.parseArray(FileUtils.readAssetsText(context, "cityList.json"), CityBean.class);
        }
        // Scans in file order, so among duplicate names the earlier row wins. With all three names
        // null, the first row is returned.
        for (CityBean bean : cities) {
            if ((province == null || province.equals(bean.getProvince()))
                    && (city == null || city.equals(bean.getCity()))
                    && (district == null || district.equals(bean.getDistrict()))) {
                return bean;
            }
        }
        return null;
    }
}
