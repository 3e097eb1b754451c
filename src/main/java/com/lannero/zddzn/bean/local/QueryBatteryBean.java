/*
 * Holds one day's energy readings for a device as Gson parses them: the total (ET), the live power
 * (PW), twenty-four hourly strings keyed hour0 to hour23, and a date string, each kept as the raw
 * text received. Integer and calendar fields sit beside them for callers to fill after parsing,
 * since nothing here converts the strings. clone gives a lighter copy that keeps the totals and
 * calendar data but leaves every hourly reading and the PW text null.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements Cloneable but builds its copy field by field through the setters instead of
 * Object.clone, so a new field reaches copies only if clone is extended by hand.
 */
public class QueryBatteryBean implements Cloneable {
    /*设备总功耗*/
    @SerializedName("ET")
    private String mEt;

    /*实时功率*/
    @SerializedName("PW")
    private String mPw;

    @SerializedName("hour0")
    private String mHour0;

    @SerializedName("hour1")
    private String mHour1;

    @SerializedName("hour2")
    private String mHour2;

    @SerializedName("hour3")
    private String mHour3;

    @SerializedName("hour4")
    private String mHour4;

    @SerializedName("hour5")
    private String mHour5;

    @SerializedName("hour6")
    private String mHour6;

    @SerializedName("hour7")
    private String mHour7;

    @SerializedName("hour8")
    private String mHour8;

    @SerializedName("hour9")
    private String mHour9;

    @SerializedName("hour10")
    private String mHour10;

    @SerializedName("hour11")
    private String mHour11;

    @SerializedName("hour12")
    private String mHour12;

    @SerializedName("hour13")
    private String mHour13;

    @SerializedName("hour14")
    private String mHour14;

    @SerializedName("hour15")
    private String mHour15;

    @SerializedName("hour16")
    private String mHour16;

    @SerializedName("hour17")
    private String mHour17;

    @SerializedName("hour18")
    private String mHour18;

    @SerializedName("hour19")
    private String mHour19;

    @SerializedName("hour20")
    private String mHour20;

    @SerializedName("hour21")
    private String mHour21;

    @SerializedName("hour22")
    private String mHour22;

    @SerializedName("hour23")
    private String mHour23;

    @SerializedName("date")
    private String mDate;

    @Expose(serialize = false, deserialize = false)
    private int mEtValue;

    @Expose(serialize = false, deserialize = false)
    private int mPwValue;

    @Expose(serialize = false, deserialize = false)
    private int mDateValue;

    /**
     * Calendar fields are plain ints with no range check, so whatever numbering the caller uses is
     * stored as given.
     */
    @Expose(serialize = false, deserialize = false)
    private int mDayOfWeek;

    @Expose(serialize = false, deserialize = false)
    private int mDayOfMonth;

    private int mMonthOfYear;


    public String getPw() {
        return mPw;
    }

    public void setPw(String pw) {
        mPw = pw;
    }

    public String getEt() {
        return mEt;
    }

    public void setEt(String et) {
        mEt = et;
    }

    public String getHour0() {
        return mHour0;
    }

    public void setHour0(String hour0) {
        mHour0 = hour0;
    }

    public String getHour1() {
        return mHour1;
    }

    public void setHour1(String hour1) {
        mHour1 = hour1;
    }

    public String getHour2() {
        return mHour2;
    }

    public void setHour2(String hour2) {
        mHour2 = hour2;
    }

    public String getHour3() {
        return mHour3;
    }

    public void setHour3(String hour3) {
        mHour3 = hour3;
    }

    public String getHour4() {
        return mHour4;
    }

    public void setHour4(String hour4) {
        mHour4 = hour4;
    }

    public String getHour5() {
        return mHour5;
    }

    public void setHour5(String hour5) {
        mHour5 = hour5;
    }

    public String getHour6() {
        return mHour6;
    }

    public void setHour6(String hour6) {
        mHour6 = hour6;
    }

    public String getHour7() {
        return mHour7;
    }

    public void setHour7(String hour7) {
        mHour7 = hour7;
    }

    public String getHour8() {
        return mHour8;
    }

    public void setHour8(String hour8) {
        mHour8 = hour8;
    }

    public String getHour9() {
        return mHour9;
    }

    public void setHour9(String hour9) {
        mHour9 = hour9;
    }

    public String getHour10() {
        return mHour10;
    }

    public void setHour10(String hour10) {
        mHour10 = hour10;
    }

    public String getHour11() {
        return mHour11;
    }

    public void setHour11(String hour11) {
        mHour11 = hour11;
    }

    public String getHour12() {
        return mHour12;
    }

    public void setHour12(String hour12) {
        mHour12 = hour12;
    }

    public String getHour13() {
        return mHour13;
    }

    public void setHour13(String hour13) {
        mHour13 = hour13;
    }

    public String getHour14() {
        return mHour14;
    }

    public void setHour14(String hour14) {
        mHour14 = hour14;
    }

    public String getHour15() {
        return mHour15;
    }

    public void setHour15(String hour15) {
        mHour15 = hour15;
    }

    public String getHour16() {
        return mHour16;
    }

    public void setHour16(String hour16) {
        mHour16 = hour16;
    }

    public String getHour17() {
        return mHour17;
    }

    public void setHour17(String hour17) {
        mHour17 = hour17;
    }

    public String getHour18() {
        return mHour18;
    }

    public void setHour18(String hour18) {
        mHour18 = hour18;
    }

    public String getHour19() {
        return mHour19;
    }

    public void setHour19(String hour19) {
        mHour19 = hour19;
    }

    public String getHour20() {
        return mHour20;
    }

    public void setHour20(String hour20) {
        mHour20 = hour20;
    }

    public String getHour21() {
        return mHour21;
    }

    public void setHour21(String hour21) {
        mHour21 = hour21;
    }

    public String getHour22() {
        return mHour22;
    }

    public void setHour22(String hour22) {
        mHour22 = hour22;
    }

    public String getHour23() {
        return mHour23;
    }

    public void setHour23(String hour23) {
        mHour23 = hour23;
    }

    /**
     * Returns the raw date string as parsed; mDateValue is its separate integer form and matches
     * it only if callers keep the two in step.
     */
    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    /**
     * Stays 0 until setEtValue is called, because the ET string is never parsed into it here.
     */
    public int getEtValue() {
        return mEtValue;
    }

    public void setEtValue(int etValue) {
        mEtValue = etValue;
    }

    public int getPwValue() {
        return mPwValue;
    }

    public void setPwValue(int pwValue) {
        mPwValue = pwValue;
    }

    public int getDateValue() {
        return mDateValue;
    }

    public void setDateValue(int dateValue) {
        mDateValue = dateValue;
    }

    public int getDayOfWeek() {
        return mDayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        mDayOfWeek = dayOfWeek;
    }

    public int getDayOfMonth() {
        return mDayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        mDayOfMonth = dayOfMonth;
    }

    public int getMonthOfYear() {
        return mMonthOfYear;
    }

    public void setMonthOfYear(int monthOfYear) {
        mMonthOfYear = monthOfYear;
    }

    /**
     * Copies eight values: mEtValue, mEt, mMonthOfYear, mDayOfMonth, mDayOfWeek, mPwValue, mDate
     * and mDateValue. mPw and all twenty-four hour fields stay null in the result. Strings are
     * shared by reference, which String immutability makes harmless.
     */
    @Override
    public QueryBatteryBean clone() {
        // Building a new instance through the no-argument constructor means no
        // CloneNotSupportedException can arise, so the override needs no throws clause.
        QueryBatteryBean bean = new QueryBatteryBean();
        bean.setEtValue(getEtValue());
        bean.setEt(getEt());
        bean.setMonthOfYear(getMonthOfYear());
        bean.setDayOfMonth(getDayOfMonth());
        bean.setDayOfWeek(getDayOfWeek());
        bean.setPwValue(getPwValue());
        bean.setDate(getDate());
        bean.setDateValue(getDateValue());
        return bean;
    }
}
