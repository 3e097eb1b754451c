/*
 * One configuration entry inside a host-scene configuration, keyed for JSON by Gson names such as
 * nodeId, buttonId and fanSpeed. It holds ids and settings as ints, plus a MAC and a device
 * address as Strings.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class SaveHostConfigData {

    /**
     * LIGHT_OFF and MODE_AJUST_LIGHT share the value 0, so a bare 0 cannot show which of the two
     * is meant.
     */
    public static final int LIGHT_ON = 1;
    public static final int LIGHT_OFF = 0;
    public static final int MODE_AJUST_LIGHT = 0;

    @SerializedName("nodeId")
    private int mNodeId;
    @SerializedName("type")
    private int mType;
    @SerializedName("mode")
    private int mMode;
    @SerializedName("buttonId")
    private int mButtonId;
    @SerializedName("temperature")
    private int mTemperature;
    @SerializedName("mac")
    private String mMac;
    @SerializedName("fanSpeed")
    private int mFanSpeed;
    @SerializedName("windDirection")
    private int mWindDirection;
    @SerializedName("deviceAddress")
    private String mDeviceAddress;
    /**
     * Creates an empty entry whose ints are 0 and whose MAC and device address are null.
     */
    public SaveHostConfigData(){}
    /**
     * Sets only five fields. A bean built this way carries 0 for fanSpeed and windDirection and
     * null for mac and deviceAddress until their setters are called.
     */
    public SaveHostConfigData(int nodeId, int type, int mode, int buttonId, int temperature) {
        mNodeId = nodeId;
        mType = type;
        mMode = mode;
        mButtonId = buttonId;
        mTemperature = temperature;
    }

    public int getNodeId() {
        return mNodeId;
    }

    public void setNodeId(int nodeId) {
        mNodeId = nodeId;
    }

    public int getButtonId() {
        return mButtonId;
    }

    public void setButtonId(int buttonId) {
        mButtonId = buttonId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public void setTemperature(int temperature) {
        mTemperature = temperature;
    }

    public int getFanSpeed() {
        return mFanSpeed;
    }

    public void setFanSpeed(int fanSpeed) {
        mFanSpeed = fanSpeed;
    }

    public int getWindDirection() {
        return mWindDirection;
    }

    public void setWindDirection(int windDirection) {
        mWindDirection = windDirection;
    }

    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        mDeviceAddress = deviceAddress;
    }
}
