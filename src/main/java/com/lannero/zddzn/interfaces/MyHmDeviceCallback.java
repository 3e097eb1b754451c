/*
 * Full callback set for a gateway device SDK. It covers code learning and sending, linkage and
 * scene management, timers, sub-device lists, renaming and deletion, temperature, WiFi scanning,
 * the AES key, light, sound, alarm and language settings, network info, arming, do-not-disturb and
 * sound-light alarm settings. Most methods take the gateway id string first plus a result code.
 * List results often add total, page or size values. onNetworkSetting orders its strings ip, dns1,
 * dns2, gw, mask, ssid, unlike HmZigbeeGateCallback.onNetworkSetting, so values must be matched by
 * name.
 */
package com.lannero.zddzn.interfaces;

import com.calrezo.hmapisdkv1.modle.DeviceBasicInfo;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;
import com.calrezo.hmapisdkv1.modle.Link;
import com.calrezo.hmapisdkv1.modle.RcTimer;
import com.calrezo.hmapisdkv1.modle.Scene;
import com.calrezo.hmapisdkv1.modle.SendCode;
import com.calrezo.hmapisdkv1.modle.SoundLightSetting;
import com.calrezo.hmapisdkv1.modle.Temp;
import com.calrezo.hmapisdkv1.modle.TempAlarm;
import com.calrezo.hmapisdkv1.modle.WiFiBean;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;
import com.calrezo.hmapisdkv1.modle.subDevice.DEVBean;
import com.calrezo.hmapisdkv1.modle.subDevice.SubDeviceBean;

import java.util.List;

public interface MyHmDeviceCallback
{
    //发送码
    void onSendCode(String gw_id, SendCode sendCode,int code);
    //接收码
    void onStudyCode(String gw_id, SendCode sendCode,int code);
    //扫描应答
    void onEchoCode(String gw_id, List<SendCode> list, int code);
    //删除应答
    void onDeleceEchoCode(String gw_id, int id, int code);

    //设置联动
    void onLink(String gw_id, Link link,int code);
    //获得联动 结果
    void onLink(String gw_id, Link link,int code, int page, int size);
    //释放联动
    void enableLink(String gw_id, int linkId, int enabled,int code);
    //删除联动
    void deleteLink(String gw_id, int linkId,int code);

    //删除场景
    void deleteScene(String gw_id, int sceneId, int code);
    //获得场景
    void onScene(String gw_id, Scene scene, int code);
    //获得场景配置列表
    void onScene(String gw_id, Scene scene, int code, int page, int size);
    //执行场景
    void execScene(String gw_id, int sceneId, int code);

    //定时
    void onRcTimer(String gw_id, RcTimer timer,int code);
    //查询设备状态反馈
    void onGwDeviceStatus(String gw_id, GwDeviceStatus deviceStatus,int code);

    //获得网关子设备列表
    void onGwSubDevicesGet(String gw_id, List<SubDeviceBean> list,int code, int total, int size);
    //开关网关内部ZigBee灯
    void gwOnOffZigbeeLight(String gw_id, int devId ,int onoff);
    //修改名字
    void onGwSubDeviceNameModify(String gw_id, String devId,int code,int control);
    //删除子设备
    void onDeleteSubDevice(String gw_id, int devId,int code);

    //获得当前网关温度信息
    void onTemp(String gw_id, Temp temp,int code);
    //获得温度预警信息
    void onTempAlarm(String gw_id, TempAlarm tempAlarm,int code);
    /**
     * Delivers one batch of scanned WiFi networks together with the total count and the size of
     * this result.
     */
    void onWifiListGet(String gw_id, List<WiFiBean> list,int code, int total, int resultSize);
    //响应wifi扫描
    void onWifiListGetExec(String gw_id,int code);
    //获取AES码
    void onAesKey(String gw_id, String aesKey,int code);
    //添加子设备
    void onAddSubDevices(String gw_id, int aesKey,int code);

    //灯开关状态反馈
    void onGwlightonoff(String gw_id, int onOff,int code);
    //灯亮度
    void onGwlightlevel(String gw_id, int level,int code);
    //声音等级
    void onSoundlevel(String gw_id, int level,int code);
    //报警等级
    void onAlarmlevel(String gw_id, int level,int code);
    //默认语言
    void onGwlanguage(String gw_id, String language,int code);
    //WiFi配置成功之后返回网关IP等数据
    void onNetworkSetting(String gw_id, String ip, String dns1, String dns2, String gw, String mask, String ssid, int dhcp);
    //智能连动响应
    void onHomeAlarmSetting(String gw_id, List<Integer> list,int code, int type);
    /**
     * Same shape as onHomeAlarmSetting: a list of ints, a result code and an int type.
     */
    void onLightLink(String gw_id, List<Integer> list,int code, int type);

    void onAlarmType(String gw_id, int alarmType,int code);
    /**
     * Status counterpart of onGwSubDevicesGet, with the same list, code, total and size shape.
     */
    void onGwSubDevicesSsGet(String gw_id, List<DEVBean> list,int code, int total, int size);
    /**
     * Carries an extra int direction with the control result; onSubDeviceSS below takes the same
     * extra value.
     */
    void onSubControlBack(String gw_id, String deviceId,int code, int direction);
    //子设备状态回传
    void onSubDeviceSS(String gw_id, SSBean ssBean, int code, int direction);
    /**
     * Receives a sub-device newly joined to the gateway; the BaseHmCallBack variant of this method
     * takes no code.
     */
    void onNewSubDeviceAdd(String gw_id, AddSubBean addSubBean,int code);
    //获得场景自定义数据
    void customData(String gw_id, String data,int code);
    //获得联动中的触发设备
    void onHomeAlarmLinkDev(String gw_id, List<Integer> list,int code);
    //设置免扰时间段回应
    void onNotDisturbSetting(String gw_id, int onoff, int[] start, int[] end, int code);
    /**
     * Generic error callback that passes resultSize together with the code.
     */
    void onError(String gw_id, int resultSize,int code);
    //撤防 内 响应
    void onDisAlarmSetting(String gw_id, List<Integer> list,int code, int raw_data_len);
    //布防外 响应
    void onOutAlarmSetting(String gw_id, List<Integer> list,int code, int raw_data_len);
    /**
     * Buzzer timer callback taking the size first and then the code.
     */
    void onBetimer(String gw_id, int size,int code);
    /**
     * Parameters come in the order code then size, the reverse of onBetimer, so implementers must
     * not swap them.
     */
    void onLgtimer(String gw_id, int code,int size);

    /**
     * Same signature as HmZigbeeGateCallback.onDeviceBasiInfo, so one class can implement both
     * with a single method.
     */
    void onDeviceBasiInfo(String gw_id, DeviceBasicInfo info, int code);

    void onAlarmVoice(String gw_id, int state, int code);

    /**
     * handOut is an int delivered together with the result code.
     */
    void onDelayResponse(String gw_id, int handOut, int code);

    /**
     * Paged form of LightSoundLinkCallback.onSoundAndLightAlarmSettingGet, adding the gateway id
     * and a page number.
     */
    void onSoundAndLightAlarmSettingGet(String gw_id, int listSize, List<SoundLightSetting.DSBean> list, int code, int page);
}
