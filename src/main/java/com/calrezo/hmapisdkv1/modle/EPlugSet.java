/*
 * Gson model of metering-plug settings: the relayonoff and wf fields map to the JSON keys RO and
 * WF and default to Integer.MAX_VALUE as the unset marker, while the TS and TE lists default to
 * null. A new EPlugSet given only setRelayonoff(1) still holds 2147483647 in wf.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Settings of a metering plug; unset values are left out.
 */
public class EPlugSet {
    @Expose
    @SerializedName("RO")
    private int relayonoff = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WF")
    private int wf = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TS")
    private List<Integer> TS;
    @Expose
    @SerializedName("TE")
    private List<Integer> TE;

    public int getRelayonoff() {
        return relayonoff;
    }

    public void setRelayonoff(int relayonoff) {
        this.relayonoff = relayonoff;
    }

    public int getWf() {
        return wf;
    }

    public void setWf(int wf) {
        this.wf = wf;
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
}
