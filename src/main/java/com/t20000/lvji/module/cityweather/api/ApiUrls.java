/*
 * Holds the request path that ApiClient appends to its host.
 */
package com.t20000.lvji.module.cityweather.api;

public class ApiUrls {

    public final static String getCityWeatherUrl = "/getCityWeatherUrl";

}
