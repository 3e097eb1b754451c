/*
 * Reports the results of ZigBee device info edits: new device and room names, battery level, and
 * delete success or failure with a message. It also supplies the hosting activity.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.base.BaseActivity;

public interface ZigBeeDeviceInfoCallback
{
    public void onDeviceNameSuccess(String str);
    public void onRoomNameSuccess(String str);
    public void onBatterySuccess(int battery);
    public void deleteFailed(String msg);
    public void deleteSuccess();
    public BaseActivity getActivity();
}
