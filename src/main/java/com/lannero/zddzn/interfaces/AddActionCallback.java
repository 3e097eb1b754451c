/*
 * Callback the scene action editor uses to look up data it does not hold. It fetches CAN485
 * devices and their configuration, action details, and the ZigBee gateways, sub-devices and 485
 * devices under a parent host. It also asks whether small or large scene editing is allowed. Each
 * list query is keyed by a gateway id or a parent host id.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.bean.local.AddActionCan485Bean;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;

import java.util.List;

/**
 * @description: 创建场景 动作 回调
 */
public interface AddActionCallback
{
    List<AddActionCan485Bean> queryCan485DeviceList(int gwId);//CAN485设备列表
    QueryHostConfigDataBean queryCan485Config(int gwId, int addr, int type);//CAN485设备详情
    EditActionBean queryActionInfo(boolean isSmall, int type, String key);//场景详情
    List<ZigBeeGateInfo> getZigBeeGateList(int parentHostId);//ZigBee网关列表
    List<ExtendSubDeviceBean> getHmSubDeviceList(int parentHostId);//子设备列表
    List<HostBean> getCanDeviceList(int parentHostId);//485设备列表
    boolean supportSceneConfig(boolean isSmall, int type);//是否支持小场景/大场景编辑
    boolean configSmallScene();//编辑的能否是小场景/大场景
}
