/*
 * Gson model of one entry in a link's "EXL" list. It pairs a device number, a type and an SEBean
 * with a delay ("CT"), a scene ID ("SD") and two string fields, and it has only plain accessors.
 */
package com.calrezo.hmapisdkv1.modle.link.plBean.linkBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.hmapisdkv1.modle.SEBean;

public class ExecBean {
    /**
     * DMAC and TD start as empty strings rather than null, so with Gson's default settings, which
     * drop null fields, both keys are still written when never set.
     */
    @Expose
    private String DMAC = "";

    @Expose
    @SerializedName("CT")
    private int delay = Integer.MAX_VALUE;

    @Expose
    private SEBean SE;
    @Expose
    @SerializedName("ZX")
    private int deviceId;

    @Expose
    @SerializedName("SD")
    private int sceneID = Integer.MAX_VALUE;
    @Expose
    private String TD = "";
    @Expose
    @SerializedName("TY")
    private int type;

    public void setDMAC(String DMAC) {
        this.DMAC = DMAC;
    }

    public String getDMAC() {
        return DMAC;
    }

    public int getDelay() {
        return this.delay;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public SEBean getSE() {
        return this.SE;
    }

    public int getSceneID() {
        return this.sceneID;
    }

    public String getTD() {
        return this.TD;
    }

    public int getType() {
        return this.type;
    }


    public void setDelay(int i) {
        this.delay = i;
    }

    public void setDeviceId(int i) {
        this.deviceId = i;
    }

    public void setSE(SEBean seBean) {
        this.SE = seBean;
    }

    public void setSceneID(int i) {
        this.sceneID = i;
    }

    public void setTD(String str) {
        this.TD = str;
    }

    public void setType(int i) {
        this.type = i;
    }

}
