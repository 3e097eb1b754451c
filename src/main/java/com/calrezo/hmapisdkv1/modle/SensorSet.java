/*
 * Describes one sensor time window: an enable flag, a start pair and an end pair, a weekly cycle
 * and an exclusion mode. @SerializedName maps each Java name to a short JSON key such as ET or HS.
 * Every field starts at Integer.MAX_VALUE, the unset value used across these beans.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//固定时间，排斥模式时间段设置json
public class SensorSet {
    /**
     * The Java name differs from the JSON key, so renaming the field leaves the JSON as is, but
     * editing the annotation changes the key that is read and written.
     */
    @Expose
    @SerializedName("ET")
    private int enableTime = Integer.MAX_VALUE;//使能状态
    @Expose
    @SerializedName("HS")
    private int sh = Integer.MAX_VALUE;//起始
    @Expose
    @SerializedName("MS")
    private int sm = Integer.MAX_VALUE;//起始
    @Expose
    @SerializedName("HE")
    private int eh = Integer.MAX_VALUE;//结束
    @Expose
    @SerializedName("ME")
    private int em = Integer.MAX_VALUE;//结束
    @Expose
    @SerializedName("WF")
    private int wf = Integer.MAX_VALUE;//周循环
    @Expose
    @SerializedName("AS")
    private int AS = Integer.MAX_VALUE;//排斥模式（防止误告警）

    public int getAS() {
        return AS;
    }

    public void setAS(int AS) {
        this.AS = AS;
    }

    public int getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(int enableTime) {
        this.enableTime = enableTime;
    }

    public int getEh() {
        return eh;
    }

    public int getEm() {
        return em;
    }

    public int getSh() {
        return sh;
    }

    public int getSm() {
        return sm;
    }

    public int getWf() {
        return wf;
    }

    public void setEh(int eh) {
        this.eh = eh;
    }

    public void setEm(int em) {
        this.em = em;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public void setSm(int sm) {
        this.sm = sm;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }
}
