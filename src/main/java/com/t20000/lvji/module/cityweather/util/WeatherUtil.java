/*
 * Loads weather entries from the weatherBeanList.json asset into a map keyed by weather code, and
 * caches mipmap resource ids looked up by image name. The map can be filled in two ways: init
 * starts a background thread that parses the asset, and getWeatherBean parses it on the calling
 * thread if the map is still empty. Both hold the instance lock, so a call made while init's
 * thread is filling the map waits and then finds it full. One shared instance comes from
 * getInstance.
 */
package com.t20000.lvji.module.cityweather.util;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.t20000.lvji.AppException;
import com.t20000.lvji.module.cityweather.bean.WeatherResBean;
import com.t20000.lvji.module.cityweather.bean.WeatherResBeanList;

public class WeatherUtil {

    /**
     * Image name to mipmap id. A cached 0 counts as a miss, so that name is looked up again on the
     * next call.
     */
    private ArrayMap<String, Integer> resMap;
    /**
     * Keyed by WeatherResBean code. An empty map means the asset is not loaded yet, or the last
     * parse failed.
     */
    private ArrayMap<Integer, WeatherResBean> weatherMap;
    private WeatherResBeanList list;

    private WeatherUtil() {
        resMap = new ArrayMap<>();
        weatherMap = new ArrayMap<>();
    }

    /**
     * Passes the application context to the thread, so the thread does not keep the caller's
     * context.
     */
    public void init(Context context){
        final Context applicationContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = FileUtils.readAssetsText(applicationContext, "weatherBeanList.json");
                // Filled under the instance's lock, which getWeatherBean also holds, so no
                // reader sees a table half written.
                synchronized (WeatherUtil.this) {
                    try {
                        list = WeatherResBeanList.parse(json);
                        for (WeatherResBean bean : list.getContent()){
                            weatherMap.put(bean.getCode(), bean);
                        }
                    } catch (AppException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public int getWeatherResId(Context context, String imgName){
        Integer id = resMap.get(imgName);
        // A null or 0 id falls through to a fresh ResourceUtil lookup, and the result is stored
        // even if it is 0.
        if(id!=null && id!=0){
            return id;
        }
        else{
            id = ResourceUtil.getMipmapId(context, imgName);
            resMap.put(imgName, id);
            return id;
        }
    }

    public synchronized WeatherResBean getWeatherBean(Context context, int code){
        // If the parse fails here, the map stays empty. This call returns null, and the next call
        // tries the asset again.
        if(weatherMap.size() == 0){
            String json = FileUtils.readAssetsText(context, "weatherBeanList.json");
            try {
                list = WeatherResBeanList.parse(json);
                for (WeatherResBean bean : list.getContent()){
                    weatherMap.put(bean.getCode(), bean);
                }
            } catch (AppException e) {
                e.printStackTrace();
            }
        }
        // Returns null for a code that is not in the list.
        return weatherMap.get(code);
    }


    public static WeatherUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The nested holder is initialised on the first getInstance call, which builds the instance
     * lazily without explicit locking.
     */
    private static class SingletonHolder {
        private static final WeatherUtil INSTANCE = new WeatherUtil();
    }

}
