/*
 * Single callback that receives the id string of the alarming device.
 */
package com.lannero.zddzn.interfaces;

public interface DeviceAlarmCallback
{
    //响应其他报警回传
    void onDeviceAlarm(String deviceId);
}
