/*
 * Pairs one EZAlarmInfo from the videogo SDK with a checked flag that can be changed independently
 * of it.
 */
package com.lannero.zddzn.bean.ez;

import com.videogo.openapi.bean.EZAlarmInfo;

public class EZAlarmInfoSelectableBean {

    private boolean mChecked;
    private EZAlarmInfo mEZAlarmInfo;

    /**
     * Leaves the flag false and the alarm null until they are set.
     */
    public EZAlarmInfoSelectableBean() {
    }

    public EZAlarmInfoSelectableBean(boolean checked, EZAlarmInfo EZAlarmInfo) {
        mChecked = checked;
        mEZAlarmInfo = EZAlarmInfo;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public EZAlarmInfo getEZAlarmInfo() {
        return mEZAlarmInfo;
    }

    public void setEZAlarmInfo(EZAlarmInfo EZAlarmInfo) {
        mEZAlarmInfo = EZAlarmInfo;
    }
}
