/*
 * Receives gateway results keyed by the gateway id string: sub-device control and deletion results
 * with a numeric code, the sub-device list, a newly added sub-device, and the gateway AES key
 * info.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.util.List;

public interface BaseHmCallBack
{
    void onSubControlBack(String gw_id, String device_id,int code);
    void onGwSubDevicesGet(String gw_id, List<HmSubDeviceBean> devs);
    void onNewSubDeviceAdd(String gw_id, AddSubBean addSubBean);
    void onDeleteSubDevice(String gw_id, String device_id, int code);
    void onGetAesKeyResult(ZigBeeGateInfo aesKey);
}
