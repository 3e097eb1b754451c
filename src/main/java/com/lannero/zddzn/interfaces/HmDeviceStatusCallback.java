/*
 * Receives sub-device status for a gateway: either one status report with a result code, or a list
 * of statuses.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

import java.util.List;

public interface HmDeviceStatusCallback
{
    void onSubDeviceSS(String gw_id, SSBean ssBean, int code);
    void onGwSubDevicesSsGet(String gw_id, List<ZigBeeStatusBean> devices);//子设备状态回传
}
