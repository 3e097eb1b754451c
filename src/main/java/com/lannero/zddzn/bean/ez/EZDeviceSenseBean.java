/*
 * Holds one record read by Gson from JSON, with a type, a channel and a value. Each field is
 * filled from the key named in its annotation.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class EZDeviceSenseBean {

    @SerializedName("type")
    private String mType;
    /**
     * This is a primitive int, so a missing "channel" key leaves 0 rather than null.
     */
    @SerializedName("channel")
    private int mChannel;
    @SerializedName("value")
    private String mValue;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public int getChannel() {
        return mChannel;
    }

    public void setChannel(int channel) {
        this.mChannel = channel;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }
}
