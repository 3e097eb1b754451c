/*
 * Gson model of humidity and temperature thresholds, extended unchanged by AqiSet. Each quantity
 * has a low string, an up string and an int: HL, HU and HA for the h_ fields, and TL, TU and TA
 * for the t_ fields. The bounds default to the empty string and the ints to Integer.MAX_VALUE,
 * these being the unset markers.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Temperature and humidity thresholds of a sensor; unset values are left out.
 */
public class THPSet {
    /**
     * The bounds are Strings, not numbers, so Gson writes each one as a JSON string holding
     * exactly the text the caller set.
     */
    @Expose
    @SerializedName("HL")
    private String h_cklow = "";
    @Expose
    @SerializedName("HU")
    private String h_ckup = "";
    @Expose
    @SerializedName("HA")
    private int h_ckvalid = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TL")
    private String t_cklow = "";
    @Expose
    @SerializedName("TU")
    private String t_ckup = "";
    @Expose
    @SerializedName("TA")
    private int t_ckvalid = Integer.MAX_VALUE;

    public String getH_cklow() {
        return h_cklow;
    }

    public void setH_cklow(String h_cklow) {
        this.h_cklow = h_cklow;
    }

    public String getH_ckup() {
        return h_ckup;
    }

    public void setH_ckup(String h_ckup) {
        this.h_ckup = h_ckup;
    }

    public int getH_ckvalid() {
        return h_ckvalid;
    }

    public void setH_ckvalid(int h_ckvalid) {
        this.h_ckvalid = h_ckvalid;
    }

    public String getT_cklow() {
        return t_cklow;
    }

    public void setT_cklow(String t_cklow) {
        this.t_cklow = t_cklow;
    }

    public String getT_ckup() {
        return t_ckup;
    }

    public void setT_ckup(String t_ckup) {
        this.t_ckup = t_ckup;
    }

    public int getT_ckvalid() {
        return t_ckvalid;
    }

    public void setT_ckvalid(int t_ckvalid) {
        this.t_ckvalid = t_ckvalid;
    }
}
