/*
 * Exposed timer entry holding TS and TE integer lists, an int wf and three strings OD, CODES and
 * CODEE, all with plain accessors.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RcTimer {
    @Expose
    private List<Integer> TE;

    @Expose
    private List<Integer> TS;

    /**
     * Unlike the sentinel fields in sibling beans, wf starts at 0, so it is written as 0 if never
     * set; lowercase wf is not in Link's strip list.
     */
    @Expose
    private int wf;

    @Expose
    private String OD;  //0x01开，0x02关

    @Expose
    private String CODES;  //数据解码开，十六进制格式

    @Expose
    private String CODEE; //数据解码关，十六进制格式

    public String getCODEE() {
        return CODEE;
    }

    public String getCODES() {
        return CODES;
    }

    public String getOD() {
        return OD;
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

    public void setCODEE(String CODEE) {
        this.CODEE = CODEE;
    }

    public void setCODES(String CODES) {
        this.CODES = CODES;
    }

    public void setOD(String OD) {
        this.OD = OD;
    }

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
