/*
 * Declares the callbacks through which device replies reach the app, one method per kind of reply.
 * Each method carries its parsed payload followed by an int code. This is an interface with no
 * default methods, so an implementation must define every method, including the two overloads each
 * of onLink and onScene, even for replies it ignores.
 */
package com.calrezo.hmapisdkv1.back;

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

/*
* 设备接口数据返回类
* */
public interface onHmDeviceBack {

    /**
     * Carries two ints, errorCode and code, and no payload.
     */
    void  onError(int errorCode,int code);
    void  onSendCode(SendCode sendCode,int code);
    void  onStudyCode(SendCode sendCode,int code);
    /**
     * Delivers a whole list of SendCode entries in one call, unlike onSendCode and onStudyCode,
     * which pass a single entry.
     */
    void  onEchoCode(List<SendCode> sendCode, int code);
    //设备基础信息返回
    void onDeviceBasiInfo(DeviceBasicInfo basicInfo,int code);

    //自定义数据返回
    void  customData(String d,int code);
    void onLink(Link link,int code);
    void onDeleceEchoCode(int id,int code);
    /**
     * This overload of onLink adds LinkId and sensor_id next to the Link, so implementers can tell
     * which call a reply belongs to.
     */
    void onLink(Link link,int LinkId,int sensor_id,int code);
    void onLightLink(List<Integer> onOffLightID,int linkId,int code);
    void onHomeAlarmSetting(List<Integer> homeAlarmIds, int heAlIntelligent,int code);
    void onAlarmVoice(int value, int code);
    void onAlarmType(int type, int code);
    void onAlarmlevel(int level, int code);
    void onTemp(Temp temp,int code);
    void onDisAlarmSetting(List<Integer> sensor_id, int isAll, int code);
    void onOutAlarmSetting(List<Integer> sensor_id, int isAll, int code);
    void onHomeAlarmLinkDev(List<Integer> homeAlarmLinkDev,int code);
    /**
     * The start and end times arrive as int arrays, not as single values.
     */
    void onNotDisturbSetting(int enable, int[] startTime, int[] endTime,int code);
    /**
     * Carries only the code, while the entries themselves arrive through onWifiListGet with
     * pageIndex and pageCount.
     */
    void onWifiListGetExec(int code);
    void onWifiListGet(List<WiFiBean> wifiList,int pageIndex,int pageCount,int code);
    void onNewSubDeviceAdd(AddSubBean addSubZigbeeDevBean, int code);
    void onDeleteSubDevice(int dev_id, int code);
    /**
     * The page values are passed as page and p and should be used under those names as they stand.
     */
    void onGwSubDevicesSsGet(List<DEVBean> devs, int page, int p, int code);

    void onTempAlarm(TempAlarm tempAlarm, int code);
    void onDelayResponse(int delayResponse,int code);

    void onSoundlevel(int z,int code);

    void onGwlightonoff(int on,int code);
    void onGwlightlevel(int level,int code);
    void onGwlanguage(String language,int code);
    void onScene(Scene scene, int code);
    /**
     * Adds sceneId and count to the Scene delivered by the single-argument overload.
     */
    void onScene(Scene scene,int sceneId,int count,int code);
    void deleteLink(int LinkId,int code);
    void deleteScene(int sceneId,int code);
    void execScene(int sceneId,int code);
    void enableLink(int LinkId,int idEnable,int code);
    void onAddSubDevices(int v, int code);
    void onGwDeviceStatus(GwDeviceStatus gwDeviceStatus, int code);
    void onSubDeviceSS(SSBean ssBean,int id,int code);
    /**
     * Sub-device lists come paged, with page and pagesize passed beside the list.
     */
    void onGwSubDevicesGet(List<SubDeviceBean> list, int page, int pagesize, int code);
    void onSubControlBack(String data,int id,int code);
    void onSoundAndLightAlarmSettingGet(int itv, List<SoundLightSetting.DSBean> ds, int no, int code);
    void onAesKey(String aesKey, int code);
    void gwOnOffZigbeeLight(int onOff,int code);
    void onGwSubDeviceNameModify(String name,int id,int code);
    /**
     * Network settings are passed as six separate strings, not as one object.
     */
    void onNetworkSetting(String wifi, String ip, String subnetMask, String gateway, String dns1, String dns2, int code);
    void onBetimer(int timer,int code);
    void onLgtimer(int timer,int code);
    void onRcTimer(RcTimer rcTimer, int code);
}
