/*
 * Exposed settings for one RGB entry: TS and TE lists, plus OF, LE, CR, CG, CB and WF values. Each
 * int starts at Integer.MAX_VALUE to mean unset.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RGBSet {

    @Expose
    @SerializedName("TS")
    private List<Integer> TS;

    @Expose
    @SerializedName("TE")
    private List<Integer> TE;

    /**
     * All six int keys are in the list Link.getJsonString strips, so a pair still at 2147483647 is
     * dropped from that text while a set value, even 0, stays.
     */
    @Expose
    @SerializedName("OF")
    private int onoff=Integer.MAX_VALUE;

    @Expose
    @SerializedName("LE")
    private int level=Integer.MAX_VALUE;

    /**
     * Colour components are stored as given, with no range check here.
     */
    @Expose
    @SerializedName("CR")
    private int colorRed=Integer.MAX_VALUE;

    @Expose
    @SerializedName("CG")
    private int colorGreen=Integer.MAX_VALUE;

    @Expose
    @SerializedName("CB")
    private int colorBlue=Integer.MAX_VALUE;

    @Expose
    @SerializedName("WF")
    private int wf=Integer.MAX_VALUE;

    public int getColorBlue() {
        return colorBlue;
    }

    public int getColorGreen() {
        return colorGreen;
    }

    public int getColorRed() {
        return colorRed;
    }

    public int getLevel() {
        return level;
    }

    public int getOnoff() {
        return onoff;
    }

    public List<Integer> getTE() {
        return TE;
    }

    public List<Integer> getTS() {
        return TS;
    }

    public int getWf() {
        return wf;
    }

    public void setColorBlue(int colorBlue) {
        this.colorBlue = colorBlue;
    }

    public void setColorGreen(int colorGreen) {
        this.colorGreen = colorGreen;
    }

    public void setColorRed(int colorRed) {
        this.colorRed = colorRed;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    /**
     * TS and TE keep the caller's list reference and are left out when null.
     */
    public void setTE(List<Integer> TE) {
        this.TE = TE;
    }

    public void setTS(List<Integer> TS) {
        this.TS = TS;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }
}
