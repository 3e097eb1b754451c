/*
 * Gson model of one sub-device entry: the ZM string, the ZX index, the ZT type and the ZV version
 * string. DEVBean binds the same ZX key for its state entries. The ints lack the Integer.MAX_VALUE
 * marker that the set beans use, so an absent ZX or ZT reads as 0.
 */
package com.calrezo.hmapisdkv1.modle.subDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sub-device joined to the gateway.
 */
public class SubDeviceBean {
    @Expose
    @SerializedName("ZM")
    private String deviceMac;
    @Expose
    @SerializedName("ZX")
    private int index;
    @Expose
    @SerializedName("ZT")
    private int deviceType;
    @Expose
    @SerializedName("ZV")
    private String zigbeeSoftwareVersion;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getZigbeeSoftwareVersion() {
        return zigbeeSoftwareVersion;
    }

    public void setZigbeeSoftwareVersion(String zigbeeSoftwareVersion) {
        this.zigbeeSoftwareVersion = zigbeeSoftwareVersion;
    }
}
