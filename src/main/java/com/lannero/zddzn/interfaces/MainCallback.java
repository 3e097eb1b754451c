/*
 * Lets the home page and the room pages share data and actions. It answers whether any device
 * exists and gives the home position, plus the child device, ZigBee sub-device, camera, CAN and
 * gateway lists under a parent host id. It also handles trial mode switching, forced UI refresh,
 * power switching and deletion of a host device.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;

import java.util.List;

/**
 * 首页和 房间的号 页面数据交互接口
 */
public interface MainCallback
{
    public boolean hasDevice();
    public int getHomePosition();
    public List<HostBean> getAirConditionChildDeviceList(int parentHostId);
    public List<HmSubDeviceBean> getZigSubDeviceList(int parentHostId);
    public List<EZCameraBean> getCameraList(int parentHostId);
    public List<HostBean> getCanDeviceList(int parentHostId);
    public List<ZigBeeGateInfo> getZigBeeGateList(int parentHostId);
    public void switchTryMode(boolean try_mode);
    public void forceRefreshUi();

    public boolean switchDevicePower(String uid, HostBean hostBean, boolean onOff);

    public void deleteDevice(HostBean hostBean);
}
