/*
 * Gson model of one entry in a link's "CEL" list. It combines a device number ("ZX"), a type
 * ("TY"), a CheckTime ("TM"), an SSBean from the modle package and two plain int fields, and it
 * only stores and returns values.
 */
package com.calrezo.hmapisdkv1.modle.link.plBean.linkBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.hmapisdkv1.modle.SSBean;
import com.calrezo.hmapisdkv1.modle.link.plBean.linkBean.checkListBean.CheckTime;

public class CheckListBean {


    @Expose
    private int CD = 0;
    /**
     * EL defaults to Integer.MAX_VALUE while CD defaults to 0, so after parsing, a missing "EL"
     * key is distinguishable from an explicit 0 but a missing "CD" key is not.
     */
    @Expose
    private int EL = Integer.MAX_VALUE;

    @Expose
    private SSBean SS;
    @Expose
    @SerializedName("ZX")
    private int deviceId;
    @Expose
    @SerializedName("TM")
    private CheckTime checkTime;
    @Expose
    @SerializedName("TY")
    private int type;

    public int getCD() {
        return this.CD;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public int getEL() {
        return this.EL;
    }

    public SSBean getSS() {
        return this.SS;
    }

    /**
     * The accessor pair is named getTime and setTime, while the field is checkTime and the JSON
     * key is "TM".
     */
    public CheckTime getTime() {
        return this.checkTime;
    }

    public int getType() {
        return this.type;
    }

    public void setCD(int i) {
        this.CD = i;
    }

    public void setDeviceId(int i) {
        this.deviceId = i;
    }

    public void setEL(int i) {
        this.EL = i;
    }

    public void setSS(SSBean statusSet) {
        this.SS = statusSet;
    }

    public void setTime(CheckTime checkTime) {
        this.checkTime = checkTime;
    }

    public void setType(int i) {
        this.type = i;
    }
}
