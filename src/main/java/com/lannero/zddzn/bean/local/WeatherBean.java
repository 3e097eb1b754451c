/*
 * Gson-mapped weather report: readings from the keys shidu, pm25, pm10, quality, wendu and ganmao,
 * a nested YesterdayBean and a list of ForecastBean entries. Neither nested type is imported, so
 * both resolve from this same package. Missing keys leave the strings, the nested bean and the
 * list null, and the two ints 0.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherBean {

    @SerializedName("shidu")
    private String mShidu;

    /**
     * pm25 and pm10 are ints while the other readings are strings. A value that cannot be read as
     * an int fails the parse with JsonSyntaxException.
     */
    @SerializedName("pm25")
    private int mPm25;

    @SerializedName("pm10")
    private int mPm10;

    @SerializedName("quality")
    private String mQuality;

    @SerializedName("wendu")
    private String mWendu;

    @SerializedName("ganmao")
    private String mGanmao;

    @SerializedName("yesterday")
    private YesterdayBean mYesterday;

    /**
     * Gson keeps the JSON array's order in this list; it stays null, not empty, when the key is
     * absent.
     */
    @SerializedName("forecast")
    private List<ForecastBean> mForecast;

    public String getShidu() {
        return mShidu;
    }

    public void setShidu(String shidu) {
        mShidu = shidu;
    }

    public int getPm25() {
        return mPm25;
    }

    public void setPm25(int pm25) {
        mPm25 = pm25;
    }

    public int getPm10() {
        return mPm10;
    }

    public void setPm10(int pm10) {
        mPm10 = pm10;
    }

    public String getQuality() {
        return mQuality;
    }

    public void setQuality(String quality) {
        mQuality = quality;
    }

    public String getWendu() {
        return mWendu;
    }

    public void setWendu(String wendu) {
        mWendu = wendu;
    }

    public String getGanmao() {
        return mGanmao;
    }

    public void setGanmao(String ganmao) {
        mGanmao = ganmao;
    }

    public YesterdayBean getYesterday() {
        return mYesterday;
    }

    public void setYesterday(YesterdayBean yesterday) {
        mYesterday = yesterday;
    }

    public List<ForecastBean> getForecast() {
        return mForecast;
    }

    public void setForecast(List<ForecastBean> forecast) {
        mForecast = forecast;
    }
}
