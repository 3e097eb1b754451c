/*
 * Collects the parameters for saving a linkage: its name, the id of the scene to run, and the
 * trigger and execution device lists. The lists are held as prebuilt strings rather than
 * collections.
 */
package com.lannero.zddzn.bean.local;

/**
 * 保存联动的请求参数
 */
public class SaveAutoSceneEventRequest {

    /**
     * 联动名称
     */
    private String mName;

    /** 执行某个情景模式的id */
    private long mExecSceneId;

    /** 触发设备的列表 */
    private String mTriggerDeviceList;

    /** 执行设备的列表 */
    private String mExecDeviceList;

    /**
     * The device lists are opaque strings here, since this class neither builds nor checks their
     * format.
     */
    public String getTriggerDeviceList() {
        return mTriggerDeviceList;
    }

    public void setTriggerDeviceList(String triggerDeviceList) {
        mTriggerDeviceList = triggerDeviceList;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Returns 0 when setExecSceneId was never called, because the primitive long has no unset
     * state.
     */
    public long getExecSceneId() {
        return mExecSceneId;
    }

    public void setExecSceneId(long execSceneId) {
        mExecSceneId = execSceneId;
    }

    public String getExecDeviceList() {
        return mExecDeviceList;
    }

    public void setExecDeviceList(String execDeviceList) {
        mExecDeviceList = execDeviceList;
    }

}
