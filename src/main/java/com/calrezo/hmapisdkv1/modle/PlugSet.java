/*
 * Gson model of a two-outlet plug's settings. The fields form a relay group and a USB group, told
 * apart by the suffix r or u on the JSON key: RO with WFr, TSr and TEr for the relay, and UO with
 * WFu, TSu and TEu for USB. The four ints default to Integer.MAX_VALUE as the unset marker, and
 * the four lists default to null.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Settings of a plug with relay and USB outlets; unset values are left out.
 */
public class PlugSet {
    @Expose
    @SerializedName("RO")
    private int relayonoff = Integer.MAX_VALUE;
    /**
     * The JSON key WFr is matched case-sensitively by Gson, so a reply using WFR would not bind
     * and the field would keep 2147483647.
     */
    @Expose
    @SerializedName("WFr")
    private int wf_r = Integer.MAX_VALUE;
    @Expose
    @SerializedName("UO")
    private int usbonoff = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WFu")
    private int wf_u = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TSr")
    private List<Integer> TSr;
    @Expose
    @SerializedName("TEr")
    private List<Integer> TEr;
    @Expose
    @SerializedName("TSu")
    private List<Integer> TSu;
    @Expose
    @SerializedName("TEu")
    private List<Integer> TEu;

    public int getRelayonoff() {
        return relayonoff;
    }

    public void setRelayonoff(int relayonoff) {
        this.relayonoff = relayonoff;
    }

    public int getWf_r() {
        return wf_r;
    }

    public void setWf_r(int wf_r) {
        this.wf_r = wf_r;
    }

    public int getUsbonoff() {
        return usbonoff;
    }

    public void setUsbonoff(int usbonoff) {
        this.usbonoff = usbonoff;
    }

    public int getWf_u() {
        return wf_u;
    }

    public void setWf_u(int wf_u) {
        this.wf_u = wf_u;
    }

    public List<Integer> getTSr() {
        return TSr;
    }

    public void setTSr(List<Integer> TSr) {
        this.TSr = TSr;
    }

    public List<Integer> getTEr() {
        return TEr;
    }

    public void setTEr(List<Integer> TEr) {
        this.TEr = TEr;
    }

    public List<Integer> getTSu() {
        return TSu;
    }

    public void setTSu(List<Integer> TSu) {
        this.TSu = TSu;
    }

    public List<Integer> getTEu() {
        return TEu;
    }

    public void setTEu(List<Integer> TEu) {
        this.TEu = TEu;
    }
}
