package com.calrezo.hmapisdkv1.modle.subDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.calrezo.hmapisdkv1.modle.PLBase;

/**
 * The gateway's reply to 2.1.1.0: one page of its sub-devices.
 */
public class ZigbeeNewDevice extends PLBase {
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
        @Expose
        @SerializedName("2.1.1.0")
        private ZigbeeList zigbeeList;

        public ZigbeeList getZigbeeList() {
            return zigbeeList;
        }

        public void setZigbeeList(ZigbeeList zigbeeList) {
            this.zigbeeList = zigbeeList;
        }

        /** The sub-devices, page PG of NU. */
        public static class ZigbeeList {
            @Expose
            @SerializedName("SUB")
            private List<SubDeviceBean> subDevice;
            /**
             * Holds the value of the PG key, whatever the field name suggests; an absent key
             * leaves 0.
             */
            @Expose
            @SerializedName("PG")
            private int zbListSize;
            /**
             * Holds the value of the NU key; an absent key leaves 0.
             */
            @Expose
            @SerializedName("NU")
            private int zbListNu;

            public List<SubDeviceBean> getSubDevice() {
                return subDevice;
            }

            public void setSubDevice(List<SubDeviceBean> subDevice) {
                this.subDevice = subDevice;
            }

            public int getZbListSize() {
                return zbListSize;
            }

            public void setZbListSize(int zbListSize) {
                this.zbListSize = zbListSize;
            }

            public int getZbListNu() {
                return zbListNu;
            }

            public void setZbListNu(int zbListNu) {
                this.zbListNu = zbListNu;
            }
        }
    }
}
