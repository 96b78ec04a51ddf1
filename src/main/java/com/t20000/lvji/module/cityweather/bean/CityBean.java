package com.t20000.lvji.module.cityweather.bean;

/**
 * One row of the city table that ships with the app (assets/cityList.json): the names of a place
 * and the number the weather server knows it by.
 */
public class CityBean {

    private String province;
    private String city;
    private String district;
    /**
     * The weather server's number for the place. It is snake case because fastjson matches the
     * table's JSON keys to these names.
     */
    private String city_num;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity_num() {
        return city_num;
    }

    public void setCity_num(String city_num) {
        this.city_num = city_num;
    }
}
