/*
 * Receives ZigBee gateway settings and state keyed by gateway id. These are sound and alarm
 * levels, language, network settings, light on/off and brightness, light and buzzer timer lengths,
 * alarm type and basic device info. Only onDeviceBasiInfo carries a result code.
 */
package com.lannero.zddzn.interfaces;

import com.calrezo.hmapisdkv1.modle.DeviceBasicInfo;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;

/**
 * @description: ZigBee网关接口回调
 */
public interface HmZigbeeGateCallback
{
    //获取当前网关设备状态
    void onSoundlevel(String gw_id, int level);
    void onAlarmlevel(String gw_id, int level);
    void onGwlanguage(String gw_id, String language);
    void onNetworkSetting(String gw_id, String ip, String mask, String gw, String dns1, String dns2, String wifi_name, int dhcp);
    void onGwDeviceStatus(String gw_id, GwDeviceStatus deviceStatus);//查询设备反馈数据
    void onGwlightonoff(String gw_id, int lightonoff, int level);//灯是否开关
    void onGwlightlevel(String gw_id, int lightId, int level);//灯亮度
    void onLgtimer(String gw_id, int light, int length);//灯开灯时长
    void onBetimer(String gw_id, int length);//蜂鸣器时长
    void onAlarmType(String gw_id, int alarm_type, int level);
    void onDeviceBasiInfo(String gw_id, DeviceBasicInfo info, int code);
}
