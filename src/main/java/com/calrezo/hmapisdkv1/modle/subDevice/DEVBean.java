/*
 * Gson model pairing one sub-device index ZX with its SSBean state. ZX is a plain int, so an entry
 * lacking the key reads as index 0, which cannot be told apart from a real index 0.
 */
package com.calrezo.hmapisdkv1.modle.subDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

/**
 * The state SS of the sub-device with index ZX.
 */
public class DEVBean {
    @Expose
    @SerializedName("SS")
    private SSBean SS;
    @Expose
    @SerializedName("ZX")
    private int ZX;

    public SSBean getSS() {
        return SS;
    }

    public void setSS(SSBean SS) {
        this.SS = SS;
    }

    public int getZX() {
        return ZX;
    }

    public void setZX(int ZX) {
        this.ZX = ZX;
    }
}
