/*
 * Gson model of four-channel light settings. Each channel n from 1 to 4 has its own WFn int and
 * its own TSn and TEn lists, so the channel number lives in the JSON key rather than in a list
 * index. The three lists OFL, LEL and CWL are shared by the whole device instead. The WF ints
 * default to Integer.MAX_VALUE to mark them unset, and every list defaults to null.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Settings of a four-channel light: per-channel timers and the on/off, level and colour lists.
 */
public class FourLightSet {
    /**
     * Channel 1's group. Channels 2 to 4 repeat it with the digit changed in both the field name
     * and the JSON key, so each group's three fields and their accessors must be changed together.
     */
    @Expose
    @SerializedName("WF1")
    private int wf1 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TS1")
    private List<Integer> TS1;
    @Expose
    @SerializedName("TE1")
    private List<Integer> TE1;
    /**
     * Channel 2's group, the same shape as channel 1.
     */
    @Expose
    @SerializedName("WF2")
    private int wf2 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TS2")
    private List<Integer> TS2;
    @Expose
    @SerializedName("TE2")
    private List<Integer> TE2;
    /**
     * Channel 3's group, the same shape as channel 1.
     */
    @Expose
    @SerializedName("WF3")
    private int wf3 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TS3")
    private List<Integer> TS3;
    @Expose
    @SerializedName("TE3")
    private List<Integer> TE3;
    /**
     * Channel 4 is the last group; there is no fifth, so the model holds at most four channels.
     */
    @Expose
    @SerializedName("WF4")
    private int wf4 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TS4")
    private List<Integer> TS4;
    @Expose
    @SerializedName("TE4")
    private List<Integer> TE4;
    /**
     * OFL, LEL and CWL each hold a single list for the whole device, not one per channel. Like the
     * timer lists, they start null and are stored by reference.
     */
    @Expose
    @SerializedName("OFL")
    private List<Integer> OFL;
    @Expose
    @SerializedName("LEL")
    private List<Integer> LEL;
    @Expose
    @SerializedName("CWL")
    private List<Integer> CWL;

    public int getWf1() {
        return wf1;
    }

    public void setWf1(int wf1) {
        this.wf1 = wf1;
    }

    public List<Integer> getTS1() {
        return TS1;
    }

    public void setTS1(List<Integer> TS1) {
        this.TS1 = TS1;
    }

    public List<Integer> getTE1() {
        return TE1;
    }

    public void setTE1(List<Integer> TE1) {
        this.TE1 = TE1;
    }

    public int getWf2() {
        return wf2;
    }

    public void setWf2(int wf2) {
        this.wf2 = wf2;
    }

    public List<Integer> getTS2() {
        return TS2;
    }

    public void setTS2(List<Integer> TS2) {
        this.TS2 = TS2;
    }

    public List<Integer> getTE2() {
        return TE2;
    }

    public void setTE2(List<Integer> TE2) {
        this.TE2 = TE2;
    }

    public int getWf3() {
        return wf3;
    }

    public void setWf3(int wf3) {
        this.wf3 = wf3;
    }

    public List<Integer> getTS3() {
        return TS3;
    }

    public void setTS3(List<Integer> TS3) {
        this.TS3 = TS3;
    }

    public List<Integer> getTE3() {
        return TE3;
    }

    public void setTE3(List<Integer> TE3) {
        this.TE3 = TE3;
    }

    public int getWf4() {
        return wf4;
    }

    public void setWf4(int wf4) {
        this.wf4 = wf4;
    }

    public List<Integer> getTS4() {
        return TS4;
    }

    public void setTS4(List<Integer> TS4) {
        this.TS4 = TS4;
    }

    public List<Integer> getTE4() {
        return TE4;
    }

    public void setTE4(List<Integer> TE4) {
        this.TE4 = TE4;
    }

    public List<Integer> getOFL() {
        return OFL;
    }

    public void setOFL(List<Integer> OFL) {
        this.OFL = OFL;
    }

    public List<Integer> getLEL() {
        return LEL;
    }

    public void setLEL(List<Integer> LEL) {
        this.LEL = LEL;
    }

    public List<Integer> getCWL() {
        return CWL;
    }

    public void setCWL(List<Integer> CWL) {
        this.CWL = CWL;
    }
}
