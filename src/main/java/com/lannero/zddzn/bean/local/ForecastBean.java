/*
 * Gson-mapped holder for one forecast entry: each private field is bound by @SerializedName to a
 * JSON key, so the Java names can differ from the keys. Every value is kept as the raw String from
 * the JSON with no parsing, and a key missing from the JSON leaves its field null.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class ForecastBean {
    /**
     * The annotation value, not the field name, decides which JSON key fills the field. Renaming a
     * field leaves the mapping intact, while changing the value alters it.
     */
    @SerializedName("date")
    private String mDate;
    @SerializedName("sunrise")
    private String mSunrise;
    @SerializedName("high")
    private String mHigh;
    @SerializedName("low")
    private String mLow;
    @SerializedName("sunset")
    private String mSunset;
    @SerializedName("ymd")
    private String mYmd;
    @SerializedName("week")
    private String mWeek;
    @SerializedName("fx")
    private String mFx;
    @SerializedName("fl")
    private String mFl;
    @SerializedName("type")
    private String mType;
    @SerializedName("notice")
    private String mNotice;

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getSunrise() {
        return mSunrise;
    }

    public void setSunrise(String sunrise) {
        mSunrise = sunrise;
    }

    /**
     * Returns the text as received; callers must parse any number out of it themselves.
     */
    public String getHigh() {
        return mHigh;
    }

    public void setHigh(String high) {
        mHigh = high;
    }

    public String getLow() {
        return mLow;
    }

    public void setLow(String low) {
        mLow = low;
    }

    public String getSunset() {
        return mSunset;
    }

    public void setSunset(String sunset) {
        mSunset = sunset;
    }

    public String getYmd() {
        return mYmd;
    }

    public void setYmd(String ymd) {
        mYmd = ymd;
    }

    public String getWeek() {
        return mWeek;
    }

    public void setWeek(String week) {
        mWeek = week;
    }

    public String getFx() {
        return mFx;
    }

    public void setFx(String fx) {
        mFx = fx;
    }

    public String getFl() {
        return mFl;
    }

    public void setFl(String fl) {
        mFl = fl;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getNotice() {
        return mNotice;
    }

    public void setNotice(String notice) {
        mNotice = notice;
    }
}
