/*
 * Gson model of thermostat settings: the OF int held in onoff, plus the same TL, TU and TA keys
 * that THPSet uses, with the same unset markers: Integer.MAX_VALUE for the ints and the empty
 * string for the string bounds. It does not extend THPSet, so a change to one class's threshold
 * fields is not picked up by the other.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Settings of a thermostat; unset values are left out.
 */
public class ThermostatSet {
    @Expose
    @SerializedName("OF")
    private int onoff = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TL")
    private String t_cklow = "";
    @Expose
    @SerializedName("TU")
    private String t_ckup = "";
    @Expose
    @SerializedName("TA")
    private int t_ckvalid = Integer.MAX_VALUE;

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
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
