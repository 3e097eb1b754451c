/*
 * Request holder for saving a trigger event: the trigger devices and the execute devices, each as
 * a single String, a name and a long execute-scene id. Unlike SaveAutoSceneTimingRequest, it has a
 * full constructor alongside the empty one, plus a getter and setter for each field.
 */
package com.lannero.zddzn.bean.local;

public class SaveTriggerEventRequest {
    private String mTriggerDeviceList;
    private String mName;
    private long mExecSceneId;
    private String mExecDeviceList;

    /**
     * Leaves both device lists and the name null and the scene id 0 until they are set.
     */
    public SaveTriggerEventRequest() {
    }

    public SaveTriggerEventRequest(String triggerDeviceList, String name, long execSceneId, String execDeviceList) {
        this.mTriggerDeviceList = triggerDeviceList;
        this.mName = name;
        this.mExecSceneId = execSceneId;
        this.mExecDeviceList = execDeviceList;
    }

    public String getTriggerDeviceList() {
        return mTriggerDeviceList;
    }

    public void setTriggerDeviceList(String triggerDeviceList) {
        this.mTriggerDeviceList = triggerDeviceList;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public long getExecSceneId() {
        return mExecSceneId;
    }

    public void setExecSceneId(long execSceneId) {
        this.mExecSceneId = execSceneId;
    }

    public String getExecDeviceList() {
        return mExecDeviceList;
    }

    public void setExecDeviceList(String execDeviceList) {
        this.mExecDeviceList = execDeviceList;
    }
}
