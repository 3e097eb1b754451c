/*
 * Gson model of curtain-motor settings using the same scheme: the MA, OF1 and WF ints default to
 * Integer.MAX_VALUE to mark them unset, and the TS and TE lists default to null. The Java field
 * onoff1 carries the JSON key OF1, so a search by JSON key has to go through the SerializedName
 * values, not the field names.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Settings of a curtain motor; unset values are left out.
 */
public class CurtainControllerSet {
    @Expose
    @SerializedName("MA")
    private int MA = Integer.MAX_VALUE;
    @Expose
    @SerializedName("OF1")
    private int onoff1 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TS")
    private List<Integer> TS;
    @Expose
    @SerializedName("TE")
    private List<Integer> TE;
    @Expose
    @SerializedName("WF")
    private int wf = Integer.MAX_VALUE;

    public int getMA() {
        return MA;
    }

    public void setMA(int MA) {
        this.MA = MA;
    }

    public int getOnoff1() {
        return onoff1;
    }

    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public List<Integer> getTS() {
        return TS;
    }

    public void setTS(List<Integer> TS) {
        this.TS = TS;
    }

    public List<Integer> getTE() {
        return TE;
    }

    public void setTE(List<Integer> TE) {
        this.TE = TE;
    }

    public int getWf() {
        return wf;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }
}
