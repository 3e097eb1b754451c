/*
 * Gives CANBee control logic a way to send raw command bytes under a control key, plus host,
 * brand, type and node ids and stored state.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.bean.local.CanBeeDeviceStateBean;

/**
 * @description: CANBee业务需要接口
 */
public interface CanBeeCallback
{
    void sendControlCmd(byte[] cmdData, String controlKey);
    int getHostId();
    int getConfigBrand();
    int getConfigType();
    int getNodeId();
    CanBeeDeviceStateBean getStateBean(int  hostId, int logicId);
}
