/*
 * Gson model of colour-temperature light settings. The OF, LE, WY and WF ints start at
 * Integer.MAX_VALUE as the unset marker, while the TS and TE lists start null. It does not extend
 * PLBase, so it carries no envelope fields of its own.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Settings of a colour-temperature light; unset values are left out.
 */
public class ColorTempLightSet {
    @Expose
    @SerializedName("OF")
    private int OF = Integer.MAX_VALUE;
    @Expose
    @SerializedName("LE")
    private int LE = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WY")
    private int WY = Integer.MAX_VALUE;
    /**
     * TS and TE are stored by reference, so changing a list after setTS or setTE also changes what
     * Gson serializes.
     */
    @Expose
    @SerializedName("TS")
    private List<Integer> TS;
    @Expose
    @SerializedName("TE")
    private List<Integer> TE;
    @Expose
    @SerializedName("WF")
    private int wf = Integer.MAX_VALUE;

    public int getOF() {
        return OF;
    }

    public void setOF(int OF) {
        this.OF = OF;
    }

    public int getLE() {
        return LE;
    }

    public void setLE(int LE) {
        this.LE = LE;
    }

    public int getWY() {
        return WY;
    }

    public void setWY(int WY) {
        this.WY = WY;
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
