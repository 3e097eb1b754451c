/*
 * Implements the callbacks of MyHmDeviceCallback with default bodies, so a subclass can override
 * only the events it handles. Each default either does nothing or writes one debug line through
 * LogUtil.d. Most logging bodies first check that the gateway id is non-empty, so a null or empty
 * id produces no output. No state is kept between calls, and the sn argument is ignored everywhere
 * except onWifiListGetExec and onNetworkSetting.
 */
package com.lannero.zddzn.base;

import android.text.TextUtils;

import com.lannero.zddzn.interfaces.MyHmDeviceCallback;
import com.lannero.zddzn.utils.LogUtil;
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

public class MyBaseHmDeviceCallback implements MyHmDeviceCallback {

    /**
     * Does nothing with the paged sub-device list; page and count are dropped.
     */
    @Override
    public void onGwSubDevicesSsGet(String gwid, List<DEVBean> devBeans, int page, int count, int sn) {

    }

    @Override
    public void onSubDeviceSS(String gwid, SSBean ssBean, int subIndex, int sn) {

    }

    /**
     * Logs only the gateway id; status and subIndex are not written.
     */
    @Override
    public void onSubControlBack(String gwid, String status, int subIndex, int sn) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one skips the
        // format call entirely. The same guard is repeated in most callbacks below.
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onSubControlBack={gateMac=%s}",gwid));
        }
    }

    /**
     * status is printed as a decimal through %d, and onGwlightonoff below logs the same fields
     * under its own label.
     */
    @Override
    public void gwOnOffZigbeeLight(String gwid, int status, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("gwOnOffZigbeeLight={gateMac=%s,status=%d}",gwid,status));
        }
    }

    @Override
    public void onGwlightonoff(String gwid, int status, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onGwlightonoff={gateMac=%s,status=%d}",gwid,status));
        }
    }

    /**
     * Requires both the id and the key to be non-empty, but only the id is printed.
     */
    @Override
    public void onAesKey(String gwid, String key, int sn) {
        if (!TextUtils.isEmpty(gwid)&&!TextUtils.isEmpty(key)){
            LogUtil.d(String.format("onAesKey={gateMac=%s}",gwid));
        }
    }

    /**
     * Unlike the guarded callbacks, this one logs a fixed line even when gwid is null, and it
     * never reads temp.
     */
    @Override
    public void onTemp(String gwid, Temp temp, int sn) {
        LogUtil.d("onTemp");
    }

    @Override
    public void onAlarmType(String gwid, int alarmType, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onAlarmType={gateMac=%s,type=%d}",gwid,alarmType));
        }
    }

    /**
     * subIndex is not logged, only the id.
     */
    @Override
    public void onDelayResponse(String gwid, int subIndex, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onDelayResponse={gateMac=%s}",gwid));
        }
    }

    /**
     * Ignores status, st and et.
     */
    @Override
    public void onNotDisturbSetting(String gwid, int status, int[] st, int[] et, int sn) {

    }

    /**
     * deviceType is written under the label code.
     */
    @Override
    public void onDeleceEchoCode(String gwid, int deviceType, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onTempAlarm={gateMac=%s,code=%d}",gwid,deviceType));
        }
    }

    /**
     * contrlCode is written under the label errorCode.
     */
    @Override
    public void onError(String gwid, int contrlCode, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onError={gateMac=%s,errorCode=%d}",gwid,contrlCode));
        }
    }

    /**
     * Does nothing with the received code list.
     */
    @Override
    public void onEchoCode(String gwid, List<SendCode> codes, int sn) {

    }

    /**
     * Logs the gateway id only; sceneId is not printed.
     */
    @Override
    public void execScene(String gwid, int sceneId, int sn) {
        if(!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("execScene={gateMac=%s}",gwid));
        }
    }

    /**
     * sceneId is dropped, as in execScene.
     */
    @Override
    public void deleteScene(String gwid, int sceneId, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("deleteScene={gateMac=%s}",gwid));
        }
    }

    /**
     * Both onScene overloads do nothing, so scene data is dropped unless a subclass overrides
     * them.
     */
    @Override
    public void onScene(String gwid, Scene scene, int sn) {

    }

    @Override
    public void onScene(String gwid, Scene scene, int page, int count, int sn) {

    }

    /**
     * Neither linkId nor enable reaches the log line.
     */
    @Override
    public void enableLink(String gwid, int linkId, int enable, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onLink={gateMac=%s}",gwid));
        }
    }

    /**
     * Skips logging when link is null; otherwise %s formats link through its toString.
     */
    @Override
    public void onLink(String gwid, Link link, int sn) {
        if (!TextUtils.isEmpty(gwid)&&link != null){
            LogUtil.d(String.format("onLink={gateMac=%s,link=%s}",gwid,link));
        }
    }

    /**
     * Gives the same output as the three-argument onLink; page and count are not logged.
     */
    @Override
    public void onLink(String gwid, Link link, int page, int count, int sn) {
        if (!TextUtils.isEmpty(gwid)&&link != null){
            LogUtil.d(String.format("onLink={gateMac=%s,link=%s}",gwid,link));
        }
    }

    /**
     * linkId is dropped.
     */
    @Override
    public void deleteLink(String gwid, int linkId, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("deleteLink={gateMac=%s}",gwid));
        }
    }

    /**
     * Does nothing with the sound-and-light settings.
     */
    @Override
    public void onSoundAndLightAlarmSettingGet(String gwid, int enable, List<SoundLightSetting.DSBean> list, int subIndex, int sn) {

    }

    /**
     * Ignores ds and status.
     */
    @Override
    public void onHomeAlarmSetting(String gwid, List<Integer> ds, int status, int sn) {
    }

    /**
     * gwid is logged as the gateway id and alarmVoice as status; sn is ignored.
     */
    @Override
    public void onAlarmVoice(String gwid, int alarmVoice, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onAlarmVoice={gateMac=%s,status=%d}",gwid,alarmVoice));
        }
    }



    /**
     * onSendCode and onStudyCode both leave sendCode unread.
     */
    @Override
    public void onSendCode(String gwid, SendCode sendCode, int sn) {

    }

    /**
     * Logs only when both gwid and data are non-empty, and data is printed in full.
     */
    @Override
    public void customData(String gwid, String data, int sn) {
        if (!TextUtils.isEmpty(gwid)&&!TextUtils.isEmpty(data)){
            LogUtil.d(String.format("deleteLink={gateMac=%s,data=%s}",gwid,data));
        }
    }

    @Override
    public void onStudyCode(String gwid, SendCode sendCode, int sn) {

    }

    /**
     * Ignores tempAlarm.
     */
    @Override
    public void onTempAlarm(String gwid, TempAlarm tempAlarm, int sn) {

    }

    /**
     * Ignores devices and enable.
     */
    @Override
    public void onLightLink(String gwid, List<Integer> devices, int enable, int sn) {

    }

    /**
     * betimer is printed under the label status.
     */
    @Override
    public void onBetimer(String gwid, int betimer, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onBetimer={gateMac=%s,status=%d}",gwid,betimer));
        }
    }

    /**
     * Does nothing with the sub-device list; size and count are ignored.
     */
    @Override
    public void onGwSubDevicesGet(String gwid, List<SubDeviceBean> list, int size, int count, int sn) {

    }

    @Override
    public void onLgtimer(String gwid, int lgtimer, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onLgtimer={gateMac=%s,status=%d}",gwid,lgtimer));
        }
    }

    /**
     * rcTimer must be non-null for a line to be logged; it is formatted through its toString.
     */
    @Override
    public void onRcTimer(String gwid, RcTimer rcTimer, int sn) {
        if (!TextUtils.isEmpty(gwid)&&rcTimer != null){
            LogUtil.d(String.format("onRcTimer={gateMac=%s,rcTimer=%s}",gwid,rcTimer));
        }
    }

    /**
     * level is printed under the label status, and onSoundlevel and onAlarmlevel below follow the
     * same pattern.
     */
    @Override
    public void onGwlightlevel(String gwid, int level, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onGwlightlevel={gateMac=%s,status=%d}",gwid,level));
        }
    }

    /**
     * A null or empty language suppresses the log line, just as an empty id does.
     */
    @Override
    public void onGwlanguage(String gwid, String language, int sn) {
        if (!TextUtils.isEmpty(gwid)&&!TextUtils.isEmpty(language)){
            LogUtil.d(String.format("onGwlanguage={gateMac=%s,language=%s}",gwid,language));
        }
    }

    @Override
    public void onSoundlevel(String gwid, int level, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onSoundlevel={gateMac=%s,status=%d}",gwid,level));
        }
    }

    @Override
    public void onAlarmlevel(String gwid, int level, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onAlarmlevel={gateMac=%s,status=%d}",gwid,level));
        }
    }

    /**
     * Does nothing with the new sub-device bean.
     */
    @Override
    public void onNewSubDeviceAdd(String gwid, AddSubBean bean, int sn) {

    }

    /**
     * onDisAlarmSetting, onHomeAlarmLinkDev and onOutAlarmSetting do nothing with their arguments.
     */
    @Override
    public void onDisAlarmSetting(String gwid, List<Integer> ts, int wf, int sn) {
    }

    @Override
    public void onHomeAlarmLinkDev(String gwid, List<Integer> uids, int sn) {

    }

    /**
     * Logs the id and the new name; subIndex is not printed.
     */
    @Override
    public void onGwSubDeviceNameModify(String gwid, String name, int subIndex, int sn) {
        if (!TextUtils.isEmpty(gwid)&&!TextUtils.isEmpty(name)){
            LogUtil.d(String.format("onGwSubDeviceNameModify={gateMac=%s,name=%s}",gwid,name));
        }
    }

    @Override
    public void onOutAlarmSetting(String gwid, List<Integer> ts, int wf, int sn) {

    }

    /**
     * onDeviceBasiInfo and onGwDeviceStatus both ignore their payload objects.
     */
    @Override
    public void onDeviceBasiInfo(String gwid, DeviceBasicInfo info, int sn) {

    }

    @Override
    public void onGwDeviceStatus(String gwid, GwDeviceStatus status, int sn) {

    }

    /**
     * subIndex is printed under the name index.
     */
    @Override
    public void onDeleteSubDevice(String gwid, int subIndex, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onDeleteSubDevice={gateMac=%s,index=%d}",gwid,subIndex));
        }
    }

    /**
     * Does nothing with the Wi-Fi list or its paging values.
     */
    @Override
    public void onWifiListGet(String gwid, List<WiFiBean> list, int page, int count, int sn) {

    }

    /**
     * This is the only guarded callback that prints sn, under the label code; for example, sn 7
     * yields code=7.
     */
    @Override
    public void onWifiListGetExec(String gwid, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onWifiListGet={gateMac=%s,code=%d}",gwid,sn));
        }
    }

    /**
     * join is printed under the label index.
     */
    @Override
    public void onAddSubDevices(String gwid, int join, int sn) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onAddSubDevices={gateMac=%s,index=%d}",gwid,join));
        }
    }

    /**
     * Logs every argument except gwid, numbered var1 to var7; nulls print as "null".
     */
    @Override
    public void onNetworkSetting(String gwid, String ssid1, String password1, String ssid2, String password2, String ssid3, String password3, int sn) {
        LogUtil.d("onNetworkSetting:{var1="+ssid1+" var2="+password1+" var3="+ssid2+" var4="+password2
        +" var5="+ssid3+" var6="+password3+" var7="+sn);
    }

}
