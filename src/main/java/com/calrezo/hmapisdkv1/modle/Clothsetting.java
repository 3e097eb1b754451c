/*
 * Gson model of the arming settings list AM: each AMBean holds one mode's AS value, its TS list
 * and its WF int. Unlike the set beans, these ints carry no Integer.MAX_VALUE default, so an
 * AMBean built with new has AS and WF at 0 and TS null.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.ArrayList;

/**
 * Arming settings (2.1.1.255.0.5): one entry a mode.
 */
public class Clothsetting {
    /**
     * Declared as ArrayList rather than List, so setAM needs that concrete type and not just any
     * List.
     */
    @Expose
    @SerializedName("AM")
    private ArrayList<AMBean> AM;

    public ArrayList<AMBean> getAM() {
        return AM;
    }

    public void setAM(ArrayList<AMBean> AM) {
        this.AM = AM;
    }

    /** A mode AS (0 disarmed, 1 away, 2 home), its sensors TS and WF (1: all). */
    public static class AMBean {
        @Expose
        @SerializedName("AS")
        private int AS;
        @Expose
        @SerializedName("TS")
        private List<Integer> TS;
        @Expose
        @SerializedName("WF")
        private int WF;

        public int getAS() {
            return AS;
        }

        public void setAS(int AS) {
            this.AS = AS;
        }

        public List<Integer> getTS() {
            return TS;
        }

        public void setTS(List<Integer> TS) {
            this.TS = TS;
        }

        public int getWF() {
            return WF;
        }

        public void setWF(int WF) {
            this.WF = WF;
        }
    }
}
