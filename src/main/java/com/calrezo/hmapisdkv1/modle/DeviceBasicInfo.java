/*
 * Gson model holding one string read from the WSV key; it is null when the reply lacks that key.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The gateway's basic information (2.1.1.1).
 */
public class DeviceBasicInfo {
    @Expose
    @SerializedName("WSV")
    private String WSV;

    public String getWSV() {
        return WSV;
    }

    public void setWSV(String WSV) {
        this.WSV = WSV;
    }
}
