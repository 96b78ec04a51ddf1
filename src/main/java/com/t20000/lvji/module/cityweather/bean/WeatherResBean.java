/*
 * Plain data holder describing how one weather type is shown: a label, resource names for day and
 * night backgrounds and icons, and its numeric code. The activity gets one per weather code from
 * WeatherUtil. It shows the label and turns the day or night background name into a resource id.
 */
package com.t20000.lvji.module.cityweather.bean;

public class WeatherResBean {

    private String wea; //天气类型
    private String nightWeaBg; //夜间天气背景图名称
    private String dayWeaBg; //白天天气背景图名称
    private String nightWeaIcon; //夜间天气图标名称
    private String dayWeaIcon; //白天天气图标名称
    /**
     * Stays 0 when the source never sets it, since it is a primitive int.
     */
    private int code; //天气码

    public String getWea() {
        return wea;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public String getNightWeaBg() {
        return nightWeaBg;
    }

    public void setNightWeaBg(String nightWeaBg) {
        this.nightWeaBg = nightWeaBg;
    }

    public String getDayWeaBg() {
        return dayWeaBg;
    }

    public void setDayWeaBg(String dayWeaBg) {
        this.dayWeaBg = dayWeaBg;
    }

    public String getNightWeaIcon() {
        return nightWeaIcon;
    }

    public void setNightWeaIcon(String nightWeaIcon) {
        this.nightWeaIcon = nightWeaIcon;
    }

    public String getDayWeaIcon() {
        return dayWeaIcon;
    }

    public void setDayWeaIcon(String dayWeaIcon) {
        this.dayWeaIcon = dayWeaIcon;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
