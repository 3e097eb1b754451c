/*
 * Gson-mapped city record taking id, parent id, code, name and a time string from the JSON keys
 * id, pid, city_code, city_name and ctime. The fields are public and also have getters and
 * setters, and both routes reach the same values. Id and Pid are boxed Longs, so an absent key
 * leaves them null rather than 0.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class CityBean{
    @SerializedName("id")
    public Long Id;
    @SerializedName("pid")
    public Long Pid;
    @SerializedName("city_code")
    public String CityCode;
    @SerializedName("city_name")
    public String CityName;
    /**
     * Kept as raw text; nothing here parses it.
     */
    @SerializedName("ctime")
    public String CityTime;
    public CityBean(){}

    public CityBean(Long id, Long pid, String cityCode, String cityName, String cityTime) {
        Id = id;
        Pid = pid;
        CityCode = cityCode;
        CityName = cityName;
        CityTime = cityTime;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public Long getPid() {
        return Pid;
    }

    public void setPid(Long pid) {
        Pid = pid;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityTime() {
        return CityTime;
    }

    public void setCityTime(String cityTime) {
        CityTime = cityTime;
    }
}
