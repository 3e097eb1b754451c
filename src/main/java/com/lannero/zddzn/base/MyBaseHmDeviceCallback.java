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

/**
 * No-op base for the device callback: subclasses override only the events they need. Most handlers
 * just log when the gateway id is non-empty, so null or empty ids pass silently.
 */
public class MyBaseHmDeviceCallback implements MyHmDeviceCallback {

    @Override
    public void onGwSubDevicesSsGet(String gwid,List<DEVBean> devBeans, int i, int i1,int index) {

    }

    @Override
    public void onSubDeviceSS(String gwid, SSBean ssBean, int i,int index) {

    }

    /**
     * Logs only the gateway id; status and the indexes are ignored here.
     */
    @Override
    public void onSubControlBack(String gwid, String status,int i1, int index) {
        if (!TextUtils.isEmpty(gwid)){
            LogUtil.d(String.format("onSubControlBack={gateMac=%s}",gwid));
        }
    }

    @Override
    public void gwOnOffZigbeeLight(String gwItemId, int status, int index) {
        if (!TextUtils.isEmpty(gwItemId)){
            LogUtil.d(String.format("gwOnOffZigbeeLight={gateMac=%s,status=%d}",gwItemId,status));
        }
    }

    @Override
    public void onGwlightonoff(String gwItemId, int status, int index) {
        if (!TextUtils.isEmpty(gwItemId)){
            LogUtil.d(String.format("onGwlightonoff={gateMac=%s,status=%d}",gwItemId,status));
        }
    }

    /**
     * The key itself is never logged, only the gateway id, and only when both strings are
     * non-empty.
     */
    @Override
    public void onAesKey(String gwid, String key, int i) {
        if (!TextUtils.isEmpty(gwid)&&!TextUtils.isEmpty(key)){
            LogUtil.d(String.format("onAesKey={gateMac=%s}",gwid));
        }
    }

    @Override
    public void onTemp(String gwid, Temp temp, int i) {
        // Logs unconditionally, unlike the other handlers; gwid and temp may be null.
        LogUtil.d("onTemp");
    }

    @Override
    public void onAlarmType(String topic, int alarmType, int i) {
        if (!TextUtils.isEmpty(topic)){
            LogUtil.d(String.format("onAlarmType={gateMac=%s,type=%d}",topic,alarmType));
        }
    }

    @Override
    public void onDelayResponse(String topic, int i,int i1) {
        if (!TextUtils.isEmpty(topic)){
            LogUtil.d(String.format("onDelayResponse={gateMac=%s}",topic));
        }
    }

    @Override
    public void onNotDisturbSetting(String gwid, int status, int[] st, int[] et, int i) {

    }

    /**
     * The log tag reads onTempAlarm although this handles onDeleceEchoCode; search logs by that
     * tag.
     */
    @Override
    public void onDeleceEchoCode(String topic, int deviceType, int i) {
        if (!TextUtils.isEmpty(topic)){
            LogUtil.d(String.format("onTempAlarm={gateMac=%s,code=%d}",topic,deviceType));
        }
    }

    @Override
    public void onError(String topic, int contrlCode, int i) {
        if (!TextUtils.isEmpty(topic)){
            LogUtil.d(String.format("onError={gateMac=%s,errorCode=%d}",topic,contrlCode));
        }
    }

    @Override
    public void onEchoCode(String topic, List<SendCode> codes, int i) {

    }

    @Override
    public void execScene(String topic, int code,int index) {
        if(!TextUtils.isEmpty(topic)){
            LogUtil.d(String.format("execScene={gateMac=%s}",topic));
        }
    }

    @Override
    public void deleteScene(String topic, int code, int index) {
        if (!TextUtils.isEmpty(topic)){
            LogUtil.d(String.format("deleteScene={gateMac=%s}",topic));
        }
    }

    @Override
    public void onScene(String topic, Scene scene, int i) {

    }

    @Override
    public void onScene(String topic, Scene scene, int i, int i1,int index) {

    }

    /**
     * Logs under the onLink tag, so enable events are not distinguishable from onLink entries in
     * the log.
     */
    @Override
    public void enableLink(String gwId, int code,int index , int index1) {
        if (!TextUtils.isEmpty(gwId)){
            LogUtil.d(String.format("onLink={gateMac=%s}",gwId));
        }
    }

    /**
     * Both onLink overloads skip logging when link is null; link is printed through its toString.
     */
    @Override
    public void onLink(String s, Link link, int code) {
        if (!TextUtils.isEmpty(s)&&link != null){
            LogUtil.d(String.format("onLink={gateMac=%s,link=%s}",s,link));
        }
    }

    @Override
    public void onLink(String s, Link link, int code,int index, int index1) {
        if (!TextUtils.isEmpty(s)&&link != null){
            LogUtil.d(String.format("onLink={gateMac=%s,link=%s}",s,link));
        }
    }

    @Override
    public void deleteLink(String gwId, int code, int index) {
        if (!TextUtils.isEmpty(gwId)){
            LogUtil.d(String.format("deleteLink={gateMac=%s}",gwId));
        }
    }

    @Override
    public void onSoundAndLightAlarmSettingGet(String gwId, int type, List<SoundLightSetting.DSBean> list, int code, int index) {

    }

    @Override
    public void onHomeAlarmSetting(String gwid, List<Integer> ds, int status, int time) {
    }

    /**
     * value1 is logged as the gateway id and value2 as status; value3 is ignored.
     */
    @Override
    public void onAlarmVoice(String value1, int value2, int value3) {
        if (!TextUtils.isEmpty(value1)){
            LogUtil.d(String.format("onAlarmVoice={gateMac=%s,status=%d}",value1,value2));
        }
    }



    @Override
    public void onSendCode(String gwid, SendCode isend, int index) {

    }

    /**
     * Logged under the deleteLink tag; the data string is written to the log in full.
     */
    @Override
    public void customData(String gwid, String data,int index) {
        if (!TextUtils.isEmpty(gwid)&&!TextUtils.isEmpty(data)){
            LogUtil.d(String.format("deleteLink={gateMac=%s,data=%s}",gwid,data));
        }
    }

    @Override
    public void onStudyCode(String gwid, SendCode isDS, int type) {

    }

    @Override
    public void onTempAlarm(String gwid, TempAlarm tempAlarm, int gCode) {

    }

    @Override
    public void onLightLink(String value1, List<Integer> value2, int value3, int value4) {

    }

    @Override
    public void onBetimer(String value1, int value2, int value3) {
        if (!TextUtils.isEmpty(value1)){
            LogUtil.d(String.format("onBetimer={gateMac=%s,status=%d}",value1,value2));
        }
    }

    @Override
    public void onGwSubDevicesGet(String gwid, List<SubDeviceBean> list, int val3, int version, int index) {

    }

    @Override
    public void onLgtimer(String value1, int value2 , int value3) {
        if (!TextUtils.isEmpty(value1)){
            LogUtil.d(String.format("onLgtimer={gateMac=%s,status=%d}",value1,value2));
        }
    }

    /**
     * Skips logging when rcTimer is null; otherwise prints it through its toString.
     */
    @Override
    public void onRcTimer(String topic, RcTimer rcTimer,int index) {
        if (!TextUtils.isEmpty(topic)&&rcTimer != null){
            LogUtil.d(String.format("onRcTimer={gateMac=%s,rcTimer=%s}",topic,rcTimer));
        }
    }

    @Override
    public void onGwlightlevel(String value1, int value2, int value3) {
        if (!TextUtils.isEmpty(value1)){
            LogUtil.d(String.format("onGwlightlevel={gateMac=%s,status=%d}",value1,value2));
        }
    }

    @Override
    public void onGwlanguage(String value1, String language,int index) {
        if (!TextUtils.isEmpty(value1)&&!TextUtils.isEmpty(language)){
            LogUtil.d(String.format("onGwlanguage={gateMac=%s,language=%s}",value1,language));
        }
    }

    @Override
    public void onSoundlevel(String value1, int value2 , int value3) {
        if (!TextUtils.isEmpty(value1)){
            LogUtil.d(String.format("onSoundlevel={gateMac=%s,status=%d}",value1,value2));
        }
    }

    @Override
    public void onAlarmlevel(String value1 , int level , int index) {
        if (!TextUtils.isEmpty(value1)){
            LogUtil.d(String.format("onAlarmlevel={gateMac=%s,status=%d}",value1,level));
        }
    }

    @Override
    public void onNewSubDeviceAdd(String gwid, AddSubBean bean, int val3) {

    }

    @Override
    public void onDisAlarmSetting(String value1, List<Integer> value2  , int value3  , int index) {
    }

    @Override
    public void onHomeAlarmLinkDev(String value1, List<Integer> value2 , int value3) {

    }

    @Override
    public void onGwSubDeviceNameModify(String value1, String value2 , int value3  , int index) {
        if (!TextUtils.isEmpty(value1)&&!TextUtils.isEmpty(value2)){
            LogUtil.d(String.format("onGwSubDeviceNameModify={gateMac=%s,name=%s}",value1,value2));
        }
    }

    @Override
    public void onOutAlarmSetting(String value1, List<Integer> value2    , int value3  , int index) {

    }

    @Override
    public void onDeviceBasiInfo(String value1, DeviceBasicInfo value2     , int value3) {

    }

    @Override
    public void onGwDeviceStatus(String value1, GwDeviceStatus value2   , int value3) {

    }

    /**
     * value2 is printed under the name index.
     */
    @Override
    public void onDeleteSubDevice(String value1, int value2    , int index) {
        if (!TextUtils.isEmpty(value1)){
            LogUtil.d(String.format("onDeleteSubDevice={gateMac=%s,index=%d}",value1,value2));
        }
    }

    @Override
    public void onWifiListGet(String value1, List<WiFiBean> value2     , int value3, int value4, int index) {

    }

    /**
     * Logged under the onWifiListGet tag, shared with the list callback name.
     */
    @Override
    public void onWifiListGetExec(String value1, int value2) {
        if (!TextUtils.isEmpty(value1)){
            LogUtil.d(String.format("onWifiListGet={gateMac=%s,code=%d}",value1,value2));
        }
    }

    @Override
    public void onAddSubDevices(String value1, int value2  , int index) {
        if (!TextUtils.isEmpty(value1)){
            LogUtil.d(String.format("onAddSubDevices={gateMac=%s,index=%d}",value1,value2));
        }
    }

    /**
     * Logs every argument except value1, with var numbering shifted one from the parameter names;
     * nulls print as "null".
     */
    @Override
    public void onNetworkSetting(String value1, String value2 , String value3 , String value4 , String value5 , String value6  ,  String value7  , int index) {
        LogUtil.d("onNetworkSetting:{var1="+value2+" var2="+value3+" var3="+value4+" var4="+value5
        +" var5="+value6+" var6="+value7+" var7="+index);
    }

}
