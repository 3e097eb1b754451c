/*
 * Holds an exposed integer list DS and an int EB.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;

import java.util.List;

public class NigjtLightDevice {

    @Expose
    private List<Integer> DS;

    /**
     * EB has no sentinel default, so it starts at 0 and is always written.
     */
    @Expose
    private int EB;

    public List<Integer> getDS() {
        return DS;
    }

    public int getEB() {
        return EB;
    }

    public void setDS(List<Integer> DS) {
        this.DS = DS;
    }

    public void setEB(int EB) {
        this.EB = EB;
    }
}
