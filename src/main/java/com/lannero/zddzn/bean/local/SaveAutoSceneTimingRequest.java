/*
 * Mutable holder for the settings of an automatic-scene save request: a timer switch with week,
 * hour and minute, a name, the scene and devices to execute, a typed list of trigger devices and a
 * multiple-condition flag. It has only the implicit no-argument constructor, so callers fill it
 * through the setters, and every field stays 0 or null until it is set.
 */
package com.lannero.zddzn.bean.local;

import java.util.List;

public class SaveAutoSceneTimingRequest {
    /**
     * Kept as an int, not a boolean, and no setter checks the value it receives; the
     * multiple-condition flag works the same way.
     */
    private int mEnableTimer;
    private String mTimingWeek;
    private int mTimingHour;
    private int mTimingMin;
    private String mName;
    private long mExecSceneId;
    /**
     * The devices to execute are held as one String, while the trigger devices are held as a typed
     * list.
     */
    private String mExecDeviceList;
    private List<AutoSceneTriggerDeviceItem> mTrigerDeviceList;
    private int mMultipleConditionEnable;

    public void setEnableTimer(int enableTimer) {
        this.mEnableTimer = enableTimer;
    }

    public void setTimingWeek(String timingWeek) {
        this.mTimingWeek = timingWeek;
    }

    public void setTimingHour(int timingHour) {
        this.mTimingHour = timingHour;
    }

    public void setTimingMin(int timingMin) {
        this.mTimingMin = timingMin;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setExecSceneId(long execSceneId) {
        this.mExecSceneId = execSceneId;
    }

    public void setExecDeviceList(String execDeviceList) {
        this.mExecDeviceList = execDeviceList;
    }

    public void setTrigerDeviceList(List<AutoSceneTriggerDeviceItem> trigerDeviceList) {
        this.mTrigerDeviceList = trigerDeviceList;
    }

    public void setMultipleConditionEnable(int multipleConditionEnable) {
        this.mMultipleConditionEnable = multipleConditionEnable;
    }

    public int getEnableTimer() {
        return mEnableTimer;
    }

    public String getTimingWeek() {
        return mTimingWeek;
    }

    public int getTimingHour() {
        return mTimingHour;
    }

    public int getTimingMin() {
        return mTimingMin;
    }

    public String getName() {
        return mName;
    }

    public long getExecSceneId() {
        return mExecSceneId;
    }

    public String getExecDeviceList() {
        return mExecDeviceList;
    }

    public List<AutoSceneTriggerDeviceItem> getTrigerDeviceList() {
        return mTrigerDeviceList;
    }

    public int getMultipleConditionEnable() {
        return mMultipleConditionEnable;
    }
}
