/*
 * Gson model of one TP string reading; it starts as the empty string, so a reply without a TP key
 * leaves it empty rather than null.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A temperature reading of a remote-control device.
 */
public class Temp {
    @Expose
    @SerializedName("TP")
    private String TP = "";

    public String getTP() {
        return TP;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }
}
