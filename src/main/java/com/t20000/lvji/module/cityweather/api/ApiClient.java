/*
 * Fetches a city's weather settings synchronously. A clientKey and the request fields go into
 * ApiParams, and one shared Api object sends them and maps the reply to CityWeatherBean. The
 * single ApiClient is created lazily on the first getApi call.
 */
package com.t20000.lvji.module.cityweather.api;

import com.t20000.lvji.base.api.Api;
import com.t20000.lvji.base.api.ApiByOkHttp;
import com.t20000.lvji.base.api.ApiParams;
import com.t20000.lvji.base.util.ClientKeyUtil;
import com.t20000.lvji.module.cityweather.bean.CityWeatherBean;

public class ApiClient {

    private final Api api;

    private static class Singleton {
        /**
         * Class initialization runs once, on first access from getApi, so this instance is created
         * exactly once.
         */
        private static final ApiClient instance = new ApiClient();
    }

    private ApiClient() {
        api = new ApiByOkHttp();
    }

    public static ApiClient getApi() {
        return Singleton.instance;
    }

    private void addClientKey(ApiParams params) {
        params.add("clientKey", ClientKeyUtil.getLvjiEncrytionStr());
    }

    /**
     * Blocks until the reply is mapped, so callers run it off the UI thread; the forecast length
     * is fixed at 15 days, and any failure from getSync reaches the caller.
     */
    public CityWeatherBean getSyncCityWeatherUrl(String cityName, String cityNum, String longitude, String latitude) throws Exception {
        ApiParams params = new ApiParams();
        addClientKey(params);
        params.add("latitude", latitude);
        params.add("longitude", longitude);
        params.add("cityName", cityName);
        params.add("cityNum", cityNum);
        params.add("days", "15");
        return api.getSync("https://app.example" + ApiUrls.getCityWeatherUrl, params, CityWeatherBean.class);
    }

}
