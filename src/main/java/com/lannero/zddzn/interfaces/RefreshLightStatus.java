/*
 * One-method callback that passes the light's new on/off state as a boolean.
 */
package com.lannero.zddzn.interfaces;

public interface RefreshLightStatus
{
    /**
     * 刷新灯的开关状态
     */
    void refreshLishtStatus(boolean isOn);
}
