/*
 * Gson-mapped item with a device MAC, device id, type, action and assId. The JSON keys differ from
 * the field names: devMac fills mDeviceMac, devId fills mDeviceId and assId fills mAssid. Only the
 * implicit no-arg constructor exists, and a key missing from the JSON leaves its field at null or
 * 0.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class TimingTriggerDeviceItemBean {

    @SerializedName("devMac")
    private String mDeviceMac;
    @SerializedName("devId")
    private int mDeviceId;
    @SerializedName("type")
    private int mType; //类型
    @SerializedName("action")
    private int mAction;//动作
    @SerializedName("assId")
    private int mAssid;

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        mDeviceMac = deviceMac;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        mAction = action;
    }


    public int getAssid() {
        return mAssid;
    }

    public void setAssid(int assid) {
        mAssid = assid;
    }
}
