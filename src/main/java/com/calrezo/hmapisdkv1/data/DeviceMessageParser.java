/*
 * Decrypts a device message with the given AES key, parses it as JSON and hands each entry of its
 * "PL" object to the matching callback on onHmDeviceBack, passing the message's SN with every
 * callback. The envelope is checked first. An RC of zero or below goes to onError and stops
 * parsing, and CID 50001 is delivered whole as custom data. Every other PL key is routed by a
 * switch on its exact dotted string. Keys that match no case are split on dots and routed by their
 * number of segments, with numeric segments parsed as scene, link or sub-device indices. Two
 * private helpers build gateway-setting and Wi-Fi-list results, and any exception is reported as
 * onError(-7, 123456).
 */
package com.calrezo.hmapisdkv1.data;

import com.calrezo.hmapisdkv1.back.onHmDeviceBack;
import com.calrezo.hmapisdkv1.modle.AESKey;
import com.calrezo.hmapisdkv1.modle.Clothsetting;
import com.calrezo.hmapisdkv1.modle.DeviceBasicInfo;
import com.calrezo.hmapisdkv1.modle.DeviceSS;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;
import com.calrezo.hmapisdkv1.modle.CalrezoSet;
import com.calrezo.hmapisdkv1.modle.Link;
import com.calrezo.hmapisdkv1.modle.NigjtLightDevice;
import com.calrezo.hmapisdkv1.modle.RcTimer;
import com.calrezo.hmapisdkv1.modle.Scene;
import com.calrezo.hmapisdkv1.modle.SendCode;
import com.calrezo.hmapisdkv1.modle.SoundLightSetting;
import com.calrezo.hmapisdkv1.modle.Temp;
import com.calrezo.hmapisdkv1.modle.TempAlarm;
import com.calrezo.hmapisdkv1.modle.WiFiBean;
import com.calrezo.hmapisdkv1.modle.ZigbeeAddDevice;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;
import com.calrezo.hmapisdkv1.modle.subDevice.ZigbeeNewDevice;
import com.calrezo.hmapisdkv1.utils.AesCipher;
import com.calrezo.hmapisdkv1.utils.Convert;
import com.calrezo.hmapisdkv1.utils.HmUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields, so no state is carried from one parsed message to the
 * next.
 */
public class DeviceMessageParser {
    /**
     * Decrypts and decodes one message, then fires one callback for each PL key it recognises, so
     * a single message can produce several callbacks. AesKey is used twice: once for the whole
     * message and again for the nested key in "2.1.1.1.1".
     */
    public static void parseMessage(String Message,String AesKey,onHmDeviceBack back){
        DeviceBasicInfo deviceBasicInfo=null;
        // o keeps the raw text until decryption succeeds. Several cases below parse the whole text
        // in o instead of the PL entry, and the default branch rewrites keys inside o.
        String o = Message;
        try{
            o=AesCipher.decrypt(o,AesKey);
        }catch (Exception e) {
            //解密失败时按明文处理
            e.printStackTrace();
        }
        try {
            // "PL", "SN" and "CID" are required. A missing one, or text that is not JSON, throws a
            // JSONException that the outer catch turns into onError(-7, ...).
            JSONObject jo = new JSONObject(o);
            JSONObject PL=jo.getJSONObject("PL");
            int SN=jo.getInt("SN");
            // RC defaults to 1 when absent, so messages without RC pass the check below. Later, RC
            // 2 changes how the Wi-Fi list and sub-device control keys are handled.
            int RC = 1;
            if (jo.has("RC")) {
                RC=jo.getInt("RC");
            }
            int CID=jo.getInt("CID");
            // Zero or negative RC values are forwarded unchanged, with the real SN, and no PL
            // entry is looked at.
            if(RC<=0){
                back.onError(RC,SN);
                return;
            }
            // CID 50001 skips the key loop and reads only the "2.1.1.0.100" string. If that key is
            // missing, getString throws and the result is onError(-7, ...).
            if(CID==50001) {
                back.customData(PL.getString("2.1.1.0.100"), SN);
                return;
            }

            // Each key is handled on its own. A key that matches nothing, including in the
            // segment-count branches, fires no callback and does not stop the loop.
            Iterator<String> iter = PL.keys();
            while(iter.hasNext()){
                String Pkey = iter.next();
                // optJSONObject returns null when the value is not an object. The array-valued
                // "2.1.1.255.3.5" does not use Pdata, but a case that does use it on a non-object
                // value throws a NullPointerException, which ends in the outer catch.
                JSONObject Pdata=PL.optJSONObject(Pkey);
                switch (Pkey) {
                    case "2.1.1.1.1":
                        // The AESKey model is filled from the whole message text, not from Pdata.
                        // Its nested key is decrypted with the same AesKey, and a decryption
                        // failure here is not caught locally, so it becomes onError(-7, ...).
                        String encryptedKey = Convert.fromJson(o, AESKey.class).getPL().getAESkey().getKey();
                        back.onAesKey(AesCipher.decrypt(encryptedKey,AesKey), SN);
                        break;
                    case "2.1.1.1":
                        deviceBasicInfo= Convert.fromJson(PL.getJSONObject(
                                "2.1.1.1").toString(), DeviceBasicInfo.class);
                        back.onDeviceBasiInfo(deviceBasicInfo,SN);
                        break;
                    case "2.1.1.1.2":
                        deviceBasicInfo=Convert.fromJson(PL.getJSONObject("2.1.1.1.2")
                                .toString(), DeviceBasicInfo.class);
                        back.onDeviceBasiInfo(deviceBasicInfo,SN);
                        break;
                    case "2.1.1.254":
                        deviceBasicInfo=Convert.fromJson(PL.getJSONObject("2.1.1.254")
                                .toString(), DeviceBasicInfo.class);
                        back.onDeviceBasiInfo(deviceBasicInfo,SN);
                        break;
                    case "2.1.1.255.3.1":
                        back.onStudyCode(Convert.fromJson(PL.getJSONObject(
                                "2.1.1.255.3.1").toString(), SendCode.class), SN);
                        break;
                    case "2.1.1.255.3.2":
                        back.onSendCode(Convert.fromJson(PL.getJSONObject(
                                "2.1.1.255.3.2").toString(), SendCode.class), SN);
                        break;
                    case "2.1.1.255.3.3":
                        back.onTemp(Convert.fromJson(PL.getJSONObject(
                                "2.1.1.255.3.3").toString(), Temp.class), SN);
                        break;
                    case "2.1.1.255.3.5":
                        // This value is a JSON array, not an object. Each element is serialised
                        // and converted to SendCode separately, and an empty array gives an empty
                        // list.
                        JSONArray array = PL.getJSONArray("2.1.1.255.3.5");
                        List<SendCode> modelList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            modelList.add(Convert.fromJson(array.get(i).toString(),
                                    SendCode.class));
                        }
                        back.onEchoCode(modelList, SN);
                        break;
                    case "2.1.1.255.3.6":
                        // Only the integer "SC" is forwarded. getInt throws if it is missing.
                        back.onDeleceEchoCode(PL.getJSONObject("2.1.1.255.3.6").getInt("SC"), SN);
                        break;
                    case "2.1.1.255.3.31":
                        back.onTempAlarm(Convert.fromJson(PL.getJSONObject(
                                "2.1.1.255.3.31").toString(), TempAlarm.class), SN);
                        break;
                    case "2.1.1.255.3.30":
                        back.onRcTimer(Convert.fromJson(PL.getJSONObject(
                                "2.1.1.255.3.30").toString(), RcTimer.class), SN);
                        break;
                    case "2.1.1.255.0.1.1":
                        //夜灯联动设置
                        NigjtLightDevice nigjt=Convert.fromJson(Pdata.toString(),NigjtLightDevice.class);
                        // Only the DS and EB fields of the decoded model reach the callback.
                        back.onLightLink(nigjt.getDS(),nigjt.getEB(),SN);
                        break;
                    case "2.1.1.255.0.1":
                        // 网关基本设置
                        getLinkSettingResult(Pdata,back,SN,CID);
                        break;
                    case "2.1.1.255.0.5.2":
                        //给网关的已配对的设备数组
                        JSONArray DSarray = Pdata.getJSONArray("DS");
                        ArrayList<Integer> list = new ArrayList<>();
                        for (int i = 0; i < DSarray.length(); i++) {
                            list.add(DSarray.getInt(i));
                        }
                        back.onHomeAlarmLinkDev(list,SN);
                        break;
                    case "2.1.1.255.0.5":
                        //布撤防设置结果
                        Clothsetting cls=Convert.fromJson(Pdata.toString(),Clothsetting.class);
                        // AS picks the callback: 0 disarm, 1 out, 2 home. Any other AS value is
                        // skipped. If AM is absent, the size() call fails and the outer catch
                        // reports -7.
                        for(int i=0;i<cls.getAM().size();i++) {
                            Clothsetting.AMBean am = cls.getAM().get(i);
                            if (am.getAS() == 0) {
                                back.onDisAlarmSetting(am.getTS(), am.getWF(), SN);
                            } else if (am.getAS() == 1) {
                                back.onOutAlarmSetting(am.getTS(), am.getWF(), SN);
                            } else if (am.getAS() == 2) {
                                back.onHomeAlarmSetting(am.getTS(), am.getWF(), SN);
                            }
                        }
                        break;
                    case "2.1.1.255.0.6":
                        // Forwards the integer "join" value. getInt throws if it is missing.
                        back.onAddSubDevices(Pdata.getInt("join"), SN);
                        break;
                    case "2.1.1.255.0.7":
                        //新子设备加入
                        ZigbeeAddDevice zigbeeAddDevice=Convert.fromJson(o,ZigbeeAddDevice.class);
                        back.onNewSubDeviceAdd(zigbeeAddDevice.getPL().getAddSub(),SN);
                        break;
                    case "2.1.1.255.0.8":
                        //联网设置结果
                        String SD1 = "";
                        if (Pdata.has("SD1"))
                            SD1 = Pdata.getString("SD1");
                        String SD2 = "";
                        if (Pdata.has("SD2"))
                            SD2 = Pdata.getString("SD2");
                        String SD3 = "";
                        if (Pdata.has("SD3"))
                            SD3 = Pdata.getString("SD3");
                        String Wpwd = "";
                        if(Pdata.has("PS1"))
                            Wpwd=Pdata.getString("PS1");
                        String W2pwd = "";
                        if(Pdata.has("PS2"))
                            W2pwd=Pdata.getString("PS2");
                        String W3pwd = "";
                        if(Pdata.has("PS3"))
                            W3pwd=Pdata.getString("PS3");
                        back.onNetworkSetting(SD1, Wpwd, SD2, W2pwd,SD3, W3pwd,SN);
                        break;
                    case "2.1.1.11":
                        // RC is passed because RC 2 gets a separate callback in the helper and no
                        // list is read.
                        getWiFiListResult(Pdata,back,RC,SN);
                        break;
                    case "2.1.1.0.252":
                        //新的子设备列表
                        DeviceSS deviceSS=Convert.fromJson(o,DeviceSS.class);
                        back.onGwSubDevicesSsGet(deviceSS.getPL().getOID().getDEV(),
                                deviceSS.getPL().getOID().getPG(),
                                deviceSS.getPL().getOID().getNU(),
                                SN);
                        break;
                    case "2.1.1.0":
                        //返回子设备列表
                        ZigbeeNewDevice zigbeeDevices=Convert.fromJson(o,ZigbeeNewDevice.class);
                        back.onGwSubDevicesGet(zigbeeDevices.getPL().getZigbeeList().getSubDevice(),
                                zigbeeDevices.getPL().getZigbeeList().getZbListSize(),
                                zigbeeDevices.getPL().getZigbeeList().getZbListNu(),
                                SN);
                        break;
                    case "2.1.1.2.0":
                        //场景属性返回
                        Scene scene =Convert.fromJson(o,Scene.class);
                        // The paged onScene overload is used only when both PG and NU are present.
                        // Either one alone falls back to the short form.
                        if(Pdata.has("PG")&&Pdata.has("NU")){
                            back.onScene(scene,Pdata.getInt("PG"),Pdata.getInt("NU"),SN);
                        }else {
                            back.onScene(scene,SN);
                        }
                        break;
                    case "2.1.1.3.0":
                        //联动属性返回
                        Link link=Convert.fromJson(o,Link.class);
                        if(Pdata.has("PG")&&Pdata.has("NU")){
                            back.onLink(link,Pdata.getInt("PG"),Pdata.getInt("NU"),SN);
                        }else if(CID==30022&&link!=null&&link.getPL()!=null
                                &&link.getPL().getOID()==null){
                            back.onLink(link, 0, 0, SN);
                        }else {
                            back.onLink(link,SN);
                        }
                        break;
                    case "2.1.1.7":
                        // No callback fires when "ZLO" is absent.
                        if (Pdata.has("ZLO")) {
                            back.gwOnOffZigbeeLight(Pdata.getInt("ZLO"), SN);
                        }
                        break;
                    case "2.1.1.8":
                        //总网关免打扰设置
                        int [] startTime = {255,255,255,255};
                        int [] endTime = {255,255,255,255};
                        int weekFlag = Integer.MAX_VALUE;
                        if(Pdata.has("WF"))
                            weekFlag = Pdata.getInt("WF");
                        if(Pdata.has("TS")){
                            JSONArray start = Pdata.getJSONArray("TS");
                            // Arrays shorter than four keep the 255 defaults, and elements after
                            // the fourth are ignored.
                            if(start.length()>=4){
                                startTime[0]=start.getInt(0);
                                startTime[1]=start.getInt(1);
                                startTime[2]=start.getInt(2);
                                startTime[3]=start.getInt(3);
                            }
                        }
                        if(Pdata.has("TE")){
                            JSONArray end = Pdata.getJSONArray("TE");
                            if(end.length()>=4){
                                endTime[0]=end.getInt(0);
                                endTime[1]=end.getInt(1);
                                endTime[2]=end.getInt(2);
                                endTime[3]=end.getInt(3);
                            }
                        }
                        back.onNotDisturbSetting(weekFlag,startTime,endTime,SN);
                        break;

                    default:
                        // The dot is escaped because split takes a regex. Example: "2.1.1.2.3"
                        // gives five segments with path[3] = "2".
                        String[] path = Pkey.split("\\.");
                        if (path.length == 5) {
                            if (path[0].equals("2") && path[1].equals("1")
                                    && path[2].equals("1") && path[3].equals("2")) {
                                //场景设置
                                o = o.replace(Pkey, "2.1.1.2.0");
                                scene = Convert.fromJson(o, Scene.class);
                                back.onScene(scene, SN);
                            } else if (path[0].equals("2") && path[1].equals("1")
                                    && path[2].equals("1") && path[3].equals("3")) {
                                //连动属性返回
                                o = o.replace(Pkey, "2.1.1.3.0");
                                link = Convert.fromJson(o, Link.class);

                                back.onLink(link, SN);
                            }
                        } else if (path.length == 6) {
                            if (path[0].equals("2") && path[1].equals("1")
                                    && path[2].equals("1") && path[3].equals("0")) {
                                // path[4] selects the action and path[5] is the sub-device index.
                                // Example: "2.1.1.0.254.7" renames device 7 using Pdata's "name",
                                // and "2.1.1.0.255.7" deletes it. Other values are ignored.
                                switch (path[4]){
                                    case "254":
                                        back.onGwSubDeviceNameModify(Pdata.getString("name"),Integer.parseInt(path[5]),SN);
                                        break;
                                    case "255":
                                        back.onDeleteSubDevice(Integer.parseInt(path[5]),SN);
                                        break;
                                }

                            }else if (path[0].equals("2") && path[1].equals("1")
                                    && path[2].equals("1") && path[3].equals("2")) {
                                //执行/删除场景
                                switch (path[5]) {
                                    case "1":
                                        back.execScene(Integer.parseInt(path[4]), SN);
                                        break;
                                    case "254":
                                        back.deleteScene(Integer.parseInt(path[4]), SN);
                                        break;
                                }
                            } else if (path[0].equals("2") && path[1].equals("1")
                                    && path[2].equals("1") && path[3].equals("3")) {
                                //开启/关闭/删除连动
                                switch (path[5]) {
                                    case "1":
                                        // Enabling needs an integer "EB" in Pdata, which is
                                        // forwarded with the link index from path[4].
                                        int EB=Pdata.getInt("EB");
                                        back.enableLink(Integer.parseInt(path[4]),EB, SN);
                                        break;
                                    case "254":
                                        back.deleteLink(Integer.parseInt(path[4]), SN);
                                        break;
                                }

                            }
                        } else if (path.length == 7) {
                            if (path[0].equals("2") && path[1].equals("1")
                                    && path[2].equals("1") && path[3].equals("0")) {
                                // 获取子设备
                                if(Pdata.has("SS"))
                                    Pdata= Pdata.getJSONObject("SS");
                                back.onSubDeviceSS(Convert.fromJson(Pdata.toString(),
                                        SSBean.class),Integer.parseInt(path[6]),SN);
                            }
                        }else if (path.length == 8) {
                            //报警灯撤布防等设置
                            switch (path[7]) {
                                case "31":
                                    back.onSubDeviceSS(Convert.fromJson(Pdata.toString(),
                                            SSBean.class),Integer.parseInt(path[6]),SN);
                                    break;
                                case "32":
                                    // RC 2 reports only the index, and the return leaves
                                    // parseMessage entirely, so any PL keys not yet visited are
                                    // never handled.
                                    if(RC==2){
                                        back.onDelayResponse(Integer.parseInt(path[6]),SN);
                                        return;
                                    }
                                    if(Pdata.has("SE"))
                                        Pdata=Pdata.getJSONObject("SE");
                                    back.onSubControlBack(Pdata.toString(), Integer.parseInt(path[6]),SN);
                                    break;
                                case "41":
                                    SoundLightSetting setting = Convert.fromJson(Pdata.toString(),SoundLightSetting.class);
                                    back.onSoundAndLightAlarmSettingGet(setting.getEB(), setting.getDS(), Integer.parseInt(path[6]), SN);
                                    break;
                            }
                        }
                        break;
                }
            }
        }catch (Exception e){
            // Catches failures from parsing and also from callbacks thrown inside the loop.
            // Callbacks already fired for earlier keys are not undone, and the second argument is
            // always 123456, not the message's SN.
            back.onError(-7, 123456);
            e.printStackTrace();
        }
    }

    /**
     * 获取网关基本设置结果
     * @param Pdata 对应OID的数据
     * @param back 传递数据的接口
     * @param SN 消息序号
     * @param CID 命令号
     */
    private static void getLinkSettingResult(JSONObject Pdata, onHmDeviceBack back, int SN,int CID) {
        // Any field that equals Integer.MAX_VALUE is treated as not sent and skipped. With CID
        // 30012, each sent field fires its own callback. Otherwise fields are copied into status,
        // and only CID 30022 delivers that status.
        CalrezoSet.PLBean.GwBasicOID ps = Convert.fromJson(Pdata.toString(),
                CalrezoSet.PLBean.GwBasicOID.class);
        // A new status is built on every call, so fields left out of this message keep whatever
        // GwDeviceStatus starts with.
        GwDeviceStatus status = new GwDeviceStatus();
        if(ps.getArmtype()!=Integer.MAX_VALUE){
            if(CID==30012) {
                back.onAlarmType(ps.getArmtype(), SN);
            }else {
                status.setAlarmType(ps.getArmtype());
            }
        }
        if(ps.getAlarmlevel()!=Integer.MAX_VALUE){
            if(CID==30012){
                back.onAlarmlevel(ps.getAlarmlevel(),SN);
            }else {
                status.setAlarmLevel(ps.getAlarmlevel());
            }
        }
        if(ps.getSoundlevel()!=Integer.MAX_VALUE){
            if(CID==30012){
                back.onSoundlevel(ps.getSoundlevel(),SN);
            }else {
                status.setSoundLevel(ps.getSoundlevel());
            }
        }
        if(ps.getBetimer()!=Integer.MAX_VALUE){
            if(CID==30012){
                back.onBetimer(ps.getBetimer(),SN);
            }else {
                status.setBeTimer(ps.getBetimer());
            }
        }
        // The language is a string, so absence is tested with HmUtils.isEmptyString instead of the
        // Integer.MAX_VALUE marker.
        if(!HmUtils.isEmptyString(ps.getGwlanguage())){
            if(CID==30012){
                back.onGwlanguage(ps.getGwlanguage(),SN);
            }else {
                status.setLanguage(ps.getGwlanguage());
            }
        }
        if(ps.getGwlightlevel()!=Integer.MAX_VALUE){
            if(CID==30012){
                back.onGwlightlevel(ps.getGwlightlevel(),SN);
            }else {
                status.setLightLevel(ps.getGwlightlevel());
            }
        }
        if(ps.getGwlightonoff()!=Integer.MAX_VALUE){
            if(CID==30012){
                back.onGwlightonoff(ps.getGwlightonoff(),SN);
            }else {
                status.setLightOnOff(ps.getGwlightonoff());
            }
        }
        if(ps.getLgtimer()!=Integer.MAX_VALUE){
            if(CID==30012){
                back.onLgtimer(ps.getLgtimer(),SN);
            }else {
                status.setLightTimer(ps.getLgtimer());
            }
        }
        if(ps.getAlarm_voice()!=Integer.MAX_VALUE){
            if(CID==30012){
                back.onAlarmVoice(ps.getAlarm_voice(),SN);
            }else {
                status.setAlarmVoice(ps.getAlarm_voice());
            }
        }
        // Fires once, after all fields are copied, even when none of them was sent.
        if(CID==30022){
            back.onGwDeviceStatus(status,SN);
        }
    }
    /**
     * 获取wifi列表
     * @param Pdata 对应OID的数据
     * @param back 传递数据的接口
     * @param RC 返回码
     * @param SN 消息序号
     * @throws JSONException
     */
    private static void getWiFiListResult(JSONObject Pdata, onHmDeviceBack back, int RC, int SN) throws JSONException {

                // RC 2 reports only the SN through onWifiListGetExec, and PG, NU and WL are not
                // read.
                if(RC==2){
                    back.onWifiListGetExec(SN);
                    return;
                }
                List<WiFiBean> wiFiList=new ArrayList<>();
                // PG, NU and WL are required. A missing one throws to parseMessage's catch, and no
                // Wi-Fi callback fires.
                int PG=Pdata.getInt("PG");
                int NU=Pdata.getInt("NU");
                JSONArray WL=Pdata.getJSONArray("WL");
                for(int i=0;i<WL.length();i++){
                    // Each entry has its own try, so a malformed entry is skipped and the others
                    // are kept. Fields missing from an entry stay unset on its WiFiBean.
                    try {
                        JSONObject w=WL.getJSONObject(i);
                        WiFiBean b=new WiFiBean();
                        if(w.has("WN"))
                            b.setWN(w.getString("WN"));
                        if(w.has("ISP"))
                            b.setISP(w.getInt("ISP"));
                        if(w.has("DBM"))
                            b.setDBM(w.getInt("DBM"));
                        wiFiList.add(b);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The list keeps the device's order, and it may be empty when WL is empty or every
                // entry failed.
                back.onWifiListGet(wiFiList,PG,NU,SN);
    }

}
