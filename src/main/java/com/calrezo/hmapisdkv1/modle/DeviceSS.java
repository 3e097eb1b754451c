/*
 * Gson model of a paged reply with sub-device states. PLBase supplies the envelope, and PL nests
 * one OID member whose DEV list holds one DEVBean per sub-device, next to the PG and NU counters.
 * A reader walks getPL().getOID().getDEV(), and each step is null when its member was absent. PG
 * and NU are plain ints, so a reply missing them reads as 0 rather than failing.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.calrezo.hmapisdkv1.modle.subDevice.DEVBean;

/**
 * The gateway's reply to 2.1.1.0.252: one page of its sub-devices' states.
 */
public class DeviceSS extends PLBase {
    @Expose
    @SerializedName("PL")
    private PLBean PL;

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    /** The list's OID. */
    public static class PLBean {
        /**
         * The field is named OID but binds only to the key 2.1.1.0.252; Gson by default ignores
         * any other keys inside PL.
         */
        @Expose
        @SerializedName("2.1.1.0.252")
        private OIDBean OID;

        public OIDBean getOID() {
            return OID;
        }

        public void setOID(OIDBean OID) {
            this.OID = OID;
        }

        /** The states, page PG of NU. */
        public static class OIDBean {
            @Expose
            @SerializedName("DEV")
            private List<DEVBean> DEV;
            @Expose
            @SerializedName("PG")
            private int PG;
            @Expose
            @SerializedName("NU")
            private int NU;

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public void setDEV(List<DEVBean> DEV) {
                this.DEV = DEV;
            }

            public int getPG() {
                return PG;
            }

            public void setPG(int PG) {
                this.PG = PG;
            }

            public int getNU() {
                return NU;
            }

            public void setNU(int NU) {
                this.NU = NU;
            }
        }
    }
}
