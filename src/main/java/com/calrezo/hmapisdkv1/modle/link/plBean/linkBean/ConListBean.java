/*
 * Gson model of a link's single "COL" entry. It has the same shape as CheckListBean but holds a
 * TimeBean under "TM" instead of a CheckTime, and it has accessors only.
 */
package com.calrezo.hmapisdkv1.modle.link.plBean.linkBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.hmapisdkv1.modle.SSBean;
import com.calrezo.hmapisdkv1.modle.link.plBean.linkBean.conListBean.TimeBean;

public class ConListBean {


    @Expose
    private int CD = 0;
    /**
     * Unlike CheckListBean's deviceId, this device number starts at Integer.MAX_VALUE, so a
     * missing "ZX" key does not read back as device 0.
     */
    @Expose
    @SerializedName("ZX")
    private int deviceid = Integer.MAX_VALUE;
    @Expose
    private int EL = Integer.MAX_VALUE;
    @Expose
    private SSBean SS;
    /**
     * TimeBean derives month, day, hour and minute from its own "TS" list when its getters are
     * called.
     */
    @Expose
    @SerializedName("TM")
    private TimeBean time;
    @Expose
    @SerializedName("TY")
    private int type;

    public int getCD() {
        return this.CD;
    }

    public int getDeviceid() {
        return this.deviceid;
    }

    public int getEL() {
        return this.EL;
    }

    public SSBean getSS() {
        return this.SS;
    }

    public TimeBean getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public void setCD(int i) {
        this.CD = i;
    }

    public void setDeviceid(int i) {
        this.deviceid = i;
    }

    public void setEL(int i) {
        this.EL = i;
    }

    public void setSS(SSBean ssBean) {
        this.SS = ssBean;
    }

    public void setTime(TimeBean timeBean) {
        this.time = timeBean;
    }

    public void setType(int i) {
        this.type = i;
    }
}
