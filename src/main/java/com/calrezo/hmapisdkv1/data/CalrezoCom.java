package com.calrezo.hmapisdkv1.data;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calrezo.hmapisdkv1.modle.AqiSet;
import com.calrezo.hmapisdkv1.modle.ColorTempLightSet;
import com.calrezo.hmapisdkv1.modle.CurtainControllerSet;
import com.calrezo.hmapisdkv1.modle.EPlugSet;
import com.calrezo.hmapisdkv1.modle.EchoCode;
import com.calrezo.hmapisdkv1.modle.FourLightSet;
import com.calrezo.hmapisdkv1.modle.CalrezoGet;
import com.calrezo.hmapisdkv1.modle.CalrezoSet;
import com.calrezo.hmapisdkv1.modle.Link;
import com.calrezo.hmapisdkv1.modle.LockSet;
import com.calrezo.hmapisdkv1.modle.NetworkSetting;
import com.calrezo.hmapisdkv1.modle.NigjtLightDevice;
import com.calrezo.hmapisdkv1.modle.OnOffSet;
import com.calrezo.hmapisdkv1.modle.PLBase;
import com.calrezo.hmapisdkv1.modle.PlugSet;
import com.calrezo.hmapisdkv1.modle.RGBSet;
import com.calrezo.hmapisdkv1.modle.RcTimer;
import com.calrezo.hmapisdkv1.modle.RelaySoundSet;
import com.calrezo.hmapisdkv1.modle.Scene;
import com.calrezo.hmapisdkv1.modle.SendCode;
import com.calrezo.hmapisdkv1.modle.SensorSet;
import com.calrezo.hmapisdkv1.modle.SoundLightSetting;
import com.calrezo.hmapisdkv1.modle.THPSet;
import com.calrezo.hmapisdkv1.modle.TempAlarm;
import com.calrezo.hmapisdkv1.modle.ThermostatSet;
import com.calrezo.hmapisdkv1.utils.AesCipher;
import com.calrezo.hmapisdkv1.utils.Convert;
import com.calrezo.hmapisdkv1.utils.HmUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every builder is static, so callers use them without an instance; the only instance member is
 * the sequence counter below.
 */
public class CalrezoCom {
    /**
     * Initialized to 1, and none of the methods in this class assign it afterwards, so getSequence
     * reports whatever the initializer set.
     */
    private int sequence = 1;

    public int getSequence() {
        return sequence;
    }

    /**
     * 温湿度类设置转Json，未设置的字段（空字符串或Integer.MAX_VALUE）不参与序列化
     */
    public static String aqiSetToJson(AqiSet aqiSet) {
        // skip starts as true, so a named field is dropped unless its case clears the flag; an
        // empty string or Integer.MAX_VALUE takes the inner break, which leaves the switch with
        // skip still true.
        ExclusionStrategy strategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                boolean skip = true;
                // Gson asks about fields of every class it walks, and the checks read the captured
                // aqiSet rather than the field's owner, so a nested object with a field of one of
                // these names is judged by aqiSet's value.
                switch (f.getName()) {
                    case "h_cklow":
                        if (aqiSet.getH_cklow().equals("")) {
                            break;
                        } else {
                            skip = false;
                        }
                        break;
                    case "h_ckup":
                        if (aqiSet.getH_ckup().equals("")) {
                            break;
                        } else {
                            skip = false;
                        }
                        break;
                    case "h_ckvalid":
                        if (aqiSet.getH_ckvalid() == Integer.MAX_VALUE) {
                            break;
                        } else {
                            skip = false;
                        }
                        break;
                    case "t_cklow":
                        if (aqiSet.getT_cklow().equals("")) {
                            break;
                        } else {
                            skip = false;
                        }
                        break;
                    case "t_ckup":
                        if (aqiSet.getT_ckup().equals("")) {
                            break;
                        } else {
                            skip = false;
                        }
                        break;
                    case "t_ckvalid":
                        if (aqiSet.getT_ckvalid() == Integer.MAX_VALUE) {
                            break;
                        } else {
                            skip = false;
                        }
                        break;
                    // A field whose name is not listed is always kept whatever its value, apart
                    // from Gson's default of leaving out null fields.
                    default:
                        skip = false;
                        break;
                }
                return skip;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // No class is excluded as a whole; all filtering is by field name.
                return false;
            }
        };
        // A new Gson is built on every call because the strategy closes over this particular
        // aqiSet and cannot be shared between objects.
        Gson gson = new GsonBuilder().setExclusionStrategies(strategy).create();
        String thpSetString = gson.toJson(aqiSet);
        return thpSetString;
    }

    /**
     * OID keys used as PL member names or as entries of a read list. Entries containing y1, y2,
     * index, linkID or sceneID are templates that the builders fill with String.replace; the
     * others are used as written or with a dotted suffix appended, as buildUpdate does with
     * GW_UPDATA.
     */
    public static class COM_GW_OID {
        public static final String DEVICE_BASIC_INFORMATION = "2.1.1.1";
        public static final String GET_AES_KEY = "2.1.1.1.1";
        public static final String GW_BASIC_INFORMATION = "2.1.1.255.0.1";
        public static final String GW_TIME_ZONE = "2.1.1.1.2";
        public static final String GW_UPDATA = "2.1.1.6";
        public static final String GW_LANGUAGE = "2.1.1.255.0.1.3";
        public static final String GW_LIGHT_ONOFF = "2.1.1.255.0.1.5";
        public static final String GW_LIGHT_LEVEL = "2.1.1.255.0.1.4";
        public static final String GW_BEEP_SOUND_LEVEL = "2.1.1.255.0.1.6";
        public static final String GW_BEEP_TIMER = "2.1.1.255.0.1.2";
        public static final String GW_LGENABLE_AND_LGTIMER = "2.1.1.255.0.1.1";
        /**
         * Sub-device templates: y1 and y2 come from HmUtils.typeToY1 and typeToY2 for the device
         * type, and index is the sub-device number. GET_SUB_SETTING is SET_SUB plus .32 and is the
         * key the write builders use.
         */
        public static final String SET_SUB_GETEP = "2.1.1.0.y1.y2.index.getep";
        public static final String SET_SUB = "2.1.1.0.y1.y2.index";
        public static final String GET_SUB_SETTING = "2.1.1.0.y1.y2.index.32";
        public static final String MUTE = "2.1.1.10";
        public static final String SUB_S = "2.1.1.0.1.1.index.2";
        public static final String GW_SUB = "2.1.1.0";
        public static final String GW_SUB_SS = "2.1.1.0.252";
        public static final String GW_NAME = "2.1.1.254";
        /**
         * LINK and SCENE are the list OIDs read by buildGetLink and buildGetScene; LINK_EN,
         * LINK_DEL, SCENE_DEL and SCENE_ACTION take an id in place of linkID or sceneID, e.g.
         * linkID 5 in LINK_EN gives 2.1.1.3.5.1.
         */
        public static final String LINK = "2.1.1.3.0";
        public static final String LINK_EN = "2.1.1.3.linkID.1";
        public static final String LINK_DEL = "2.1.1.3.linkID.254";
        public static final String GW_ADD_SUB = "2.1.1.255.0.6";
        public static final String GW_NEW_SUB_ADD = "2.1.1.255.0.7";
        public static final String SCENE_DEL = "2.1.1.2.sceneID.254";
        public static final String SCENE = "2.1.1.2.0";
        public static final String SUB_ALRM = "2.1.1.0.1.1.index.4";
        public static final String SUB_DEPLOY_DEFNCE = "2.1.1.0.1.1.index.3";
        public static final String GW_DEPLOY_DEFENCE = "2.1.1.255.0.5.2";
        public static final String GW_DEPLOY_DEFENCE_ACTION = "2.1.1.255.0.5";
        /**
         * These put index after a fixed 254, 253 or 255 rather than after y1.y2, so they need no
         * device type; index 9 in SUB_NAME gives 2.1.1.0.254.9.
         */
        public static final String SUB_NAME = "2.1.1.0.254.index";
        public static final String SUB_ROOM_ID = "2.1.1.0.253.index";
        public static final String SUB_DEL = "2.1.1.0.255.index";
        public static final String SCENE_ACTION = "2.1.1.2.sceneID.1";
        public static final String SUB_RGB_ONOFF = "2.1.1.0.3.1.index.1";
        public static final String WIFI_DEVICE_GET = "2.1.1.9";
        public static final String GW_GET_WIFI_LIST = "2.1.1.11";
        public static final String GW_NETWORK_SETTING = "2.1.1.255.0.8";
        public static final String NOT_DISTURB_SETTING = "2.1.1.8";
        public static final String SUB_RGB_LEVEL = "2.1.1.0.3.1.index.5";
        public static final String SUB_RGB_R = "2.1.1.0.3.1.index.2";
        public static final String SUB_RGB_G = "2.1.1.0.3.1.index.3";
        public static final String SUB_RGB_B = "2.1.1.0.3.1.index.4";
        public static final String SUB_PLUG_RELAY = "2.1.1.0.4.1.index.1";
        public static final String SUB_PLUG_USB = "2.1.1.0.4.1.index.2";
        public static final String SUB_PLUG = "2.1.1.0.4.1.index.3";
        public static final String TEMP_THRESHOLD = "2.1.1.0.2.1.index.1";
        /**
         * The builders below that use RC_STUDY, RC_DELETE, RC_SEND_DATA, RC_TIMER and
         * RC_SET_TEMP_THRE all write ENCRYPT 1 and take no encryption argument.
         */
        public static final String RC_ESTABLISH = "2.1.1.255.3.5";
        public static final String RC_GET_TEMP = "2.1.1.255.3.3";
        public static final String RC_SEND_DATA = "2.1.1.255.3.2";
        public static final String RC_STUDY = "2.1.1.255.3.1";
        public static final String RC_DELETE = "2.1.1.255.3.6";
        public static final String RC_TIMER = "2.1.1.255.3.30";
        public static final String RC_SET_TEMP_THRE = "2.1.1.255.3.31";

        public static final String GW_ONOFF_ZIGBEE_LIGHT="2.1.1.7";
        /**
         * Used by buildCustomData, the only builder here that sends CID 50000.
         */
        public static final String CUSTOM_DATA="2.1.1.0.100";
    }


    /**
     * Builds a gateway settings request whose PL holds only the gwBasicOID group; the caller sets
     * just the gwBasicOID members it wants sent and leaves the rest at Integer.MAX_VALUE or an
     * empty string so they are dropped.
     */
    public static String buildGwBasicInfo(int sn, int enCryptType, final CalrezoSet.PLBean.GwBasicOID gwBasicOID) {
        String result = "";
        final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Each case returns at once. Value members are skipped when at their sentinel, and
                // the other PLBean groups plus baseObjId and RC are skipped outright, so PL ends
                // up holding gwBasicOID alone.
                switch (f.getName()) {
                    case "armtype":
                        if (gwBasicOID.getArmtype() == Integer.MAX_VALUE) {
                            return true;
                        } else {
                            return false;
                        }
                    case "alarmlevel":
                        if (gwBasicOID.getAlarmlevel() == Integer.MAX_VALUE) {
                            return true;
                        } else {
                            return false;
                        }
                    case "soundlevel":
                        if (gwBasicOID.getSoundlevel() == Integer.MAX_VALUE) {
                            return true;
                        } else {
                            return false;
                        }
                    case "betimer":
                        if (gwBasicOID.getBetimer() == Integer.MAX_VALUE) {
                            return true;
                        } else {
                            return false;
                        }
                    case "gwlanguage":
                        if (gwBasicOID.getGwlanguage().equals("")) {
                            return true;
                        } else {
                            return false;
                        }
                    case "gwlightlevel":
                        if (gwBasicOID.getGwlightlevel() == Integer.MAX_VALUE) {
                            return true;
                        } else {
                            return false;
                        }
                    case "gwlightonoff":
                        if (gwBasicOID.getGwlightonoff() == Integer.MAX_VALUE) {
                            return true;
                        } else {
                            return false;
                        }
                    case "lgtimer":
                        if (gwBasicOID.getLgtimer() == Integer.MAX_VALUE) {
                            return true;
                        } else {
                            return false;
                        }
                    case "alarm_voice":
                        if (gwBasicOID.getAlarm_voice() == Integer.MAX_VALUE) {
                            return true;
                        } else {
                            return false;
                        }
                    case "roomID":
                        if (gwBasicOID.getRoomID().equals("")) {
                            return true;
                        } else {
                            return false;
                        }
                    case "baseObjId":
                        return true;
                    case "RC":
                        return true;
                    case "addSubOID":
                        return true;
                    case "timeZoneOID":
                        return true;
                    case "aesKeyOID":
                        return true;
                    case "deviceNameOID":
                        return true;
                }
                // Names not listed, including gwBasicOID itself and the envelope fields, are
                // serialized.
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        // CID 30011 marks a setting request; SID and TEID are read from HmAgent when the method
        // runs, so the text carries whichever user is current at that moment.
        CalrezoSet set = new CalrezoSet();
        set.setCID(30011);
        set.setENCRYPT(enCryptType);
        set.setSID(HmAgent.getInstance().getUserName());
        set.setSN(sn);
        set.setTEID(HmAgent.getInstance().getUserId());
        CalrezoSet.PLBean plBean = new CalrezoSet.PLBean();
        plBean.setGwBasicOID(gwBasicOID);
        set.setPL(plBean);
        // Gson walks into PL and then gwBasicOID, applying the same name-based strategy at each
        // level.
        result = gson.toJson(set);
        return result;
    }

    /**
     * Same envelope as buildGwBasicInfo, but PL carries only timeZoneOID; the strategy lists every
     * other PLBean group by name, and timeZoneOID is missing from that list, so it is the one that
     * survives.
     */
    public static String buildTimeZone(int sn, int enCryptType, final String timeZone) {
        String result = "";
        final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                switch (f.getName()) {
                    case "baseObjId":
                        return true;
                    case "gwBasicOID":
                        return true;
                    case "RC":
                        return true;
                    case "addSubOID":
                        return true;
                    case "aesKeyOID":
                        return true;
                    case "deviceNameOID":
                        return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        CalrezoSet set = new CalrezoSet();
        set.setCID(30011);
        set.setENCRYPT(enCryptType);
        set.setSID(HmAgent.getInstance().getUserName());
        set.setSN(sn);
        set.setTEID(HmAgent.getInstance().getUserId());
        CalrezoSet.PLBean plBean = new CalrezoSet.PLBean();
        // The zone text is stored as given with no format check; a null zone would be left out by
        // Gson's default null handling, giving an empty timeZoneOID object.
        CalrezoSet.PLBean.TimeZoneOID timeZoneOID = new CalrezoSet.PLBean.TimeZoneOID();
        timeZoneOID.setTimeZone(timeZone);
        plBean.setTimeZoneOID(timeZoneOID);
        set.setPL(plBean);
        result = gson.toJson(set);
        return result;

    }

    /**
     * 构建子设备的设置值
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       类型
     * @param index      子设备的index
     * @param settings   示例{“wf”=100,”TS”= [123,456],”TE”= [789,123]}
     * @return 生成的组包字符串
     */
    public static String buildSubSetting(int sn, int enCryptype, int type, String index, String settings) {
        // The envelope is a PLBase serialized with Gson and parsed back into a JSONObject. The
        // caller's settings text is parsed and nested under the sub-device OID as PL: settings
        // {"onoff1":1} for index "7" gives PL {"2.1.1.0.<y1>.<y2>.7.32":{"onoff1":1}}, with y1 and
        // y2 from HmUtils.
        String result = "";
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    // PLBase
                    case "RC":
                        return true;
                    case "baseObjId":
                        return true;
                    default:
                        return false;
                }
            }
        }).create();
        PLBase plBase = new PLBase();
        plBase.setCID(30011);
        plBase.setENCRYPT(enCryptype);
        plBase.setSID(HmAgent.getInstance().getUserName());
        plBase.setSN(sn);
        plBase.setTEID(HmAgent.getInstance().getUserId());
        String baseGson = g.toJson(plBase);
        // index is replaced last, so text the caller passes as index is never scanned again for y1
        // or y2; type is looked up twice to fill both levels.
        String oid = COM_GW_OID.GET_SUB_SETTING.replace("y1", HmUtils.typeToY1(type) + "")
                .replace("y2", HmUtils.typeToY2(type) + "").replace("index", index);
        try {
            JSONObject jsonObject = new JSONObject(baseGson);
            // settings must be JSON object text; anything else throws JSONException, which is
            // printed and leaves result as the empty string.
            JSONObject pl = new JSONObject(settings);
            JSONObject s = new JSONObject();
            s.put(oid, pl);
            // put replaces any PL member the Gson envelope may already hold, so the nested OID
            // object becomes the whole payload.
            jsonObject.put("PL", s);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 组包Link数据
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param link       Link对象
     * @return 生成的组包字符串
     */
    public static String buildLinkJson(int sn, int enCryptype, Link link) {
        // Writes the envelope fields into the caller's Link, so the passed object is changed; the
        // Link's own getJsonString then produces the text.
        link.setCID(30011);
        link.setENCRYPT(enCryptype);
        link.setSID(HmAgent.getInstance().getUserName());
        link.setSN(sn);
        link.setTEID(HmAgent.getInstance().getUserId());
        return link.getJsonString();
    }

    /**
     * 组包网关网络设置
     *
     * @param sn             网关SN
     * @param enCryptype     加密类型
     * @param networkSetting NetworkSetting对象
     * @return 生成的组包字符串
     */
    public static String buildNetworkSetting(int sn, int enCryptype, NetworkSetting networkSetting) {
        // One Gson serves both the PLBase envelope and the NetworkSetting body, so a field named
        // NS, RC or baseObjId is dropped from either of them.
        final Gson gsonBase = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                switch (f.getName()) {

                    case "baseObjId":
                        return true;
                    case "NS":
                        return true;
                    case "RC":
                        return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        PLBase setP = new PLBase();
        setP.setCID(30011);
        setP.setENCRYPT(enCryptype);
        setP.setSID(HmAgent.getInstance().getUserName());
        setP.setSN(sn);
        setP.setTEID(HmAgent.getInstance().getUserId());
        String baseStr = gsonBase.toJson(setP);
        try {
            JSONObject all = new JSONObject(baseStr);
            JSONObject pl = new JSONObject();
            // The body is serialized and then reparsed so it sits under GW_NETWORK_SETTING as a
            // nested object rather than as a quoted string.
            JSONObject networkPL = new JSONObject(gsonBase.toJson(networkSetting));
            pl.put(COM_GW_OID.GW_NETWORK_SETTING, networkPL);
            all.put("PL", pl);
            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; callers get an empty string here, not null.
        return "";

    }


    /**
     * 组包场景数据
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param scene      Scene对象
     * @return 生成的组包字符串
     */
    public static String buildSceneJson(int sn, int enCryptype, Scene scene) {
        // Like buildLinkJson, this changes the given Scene before asking it for its JSON.
        scene.setCID(30011);
        scene.setENCRYPT(enCryptype);
        scene.setSID(HmAgent.getInstance().getUserName());
        scene.setSN(sn);
        scene.setTEID(HmAgent.getInstance().getUserId());
        return scene.getJsonString();
    }

    /**
     * 组包子设备状态ST
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param subId      子设备ID
     * @param st         状态值
     * @return 生成的组包字符串
     */
    public static String buildSubStatus(int sn, int enCryptype,
                                        int subId, int st) {
        // The envelope is built by hand with literal key names, so renaming a field in PLBase does
        // not affect this builder or the others made the same way.
        try {
            JSONObject all = new JSONObject();

            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            // The device type is fixed at 28 for the y1 and y2 lookup, so subId only fills the
            // index slot; e.g. subId 4 gives the 28-type path with index 4, holding {"ST":st}.
            pl.put(COM_GW_OID.GET_SUB_SETTING.replace("y1", HmUtils.typeToY1(28) + "").
                            replace("y2", HmUtils.typeToY2(28) + "").replace("index", subId + "")
                    , new JSONObject().put("ST", st));
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null after a JSONException, unlike buildSubSetting's empty string, so callers
        // that mix the two must check for both.
        return null;
    }

    /**
     * 组包添加子设备
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param subId      Join值
     * @return 生成的组包字符串
     */
    public static String buildAddSub(int sn, int enCryptype,
                                     int subId) {
        // Drops every PLBean group except addSubOID, so PL carries only the Join value.
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "baseObjId":
                        return true;
                    case "deviceNameOID":
                        return true;
                    case "RC":
                        return true;
                    case "timeZoneOID":
                        return true;
                    case "gwBasicOID":
                        return true;
                    case "aesKeyOID":
                        return true;
                    default:
                        return false;
                }
            }
        }).create();

        CalrezoSet settingAll = new CalrezoSet();
        settingAll.setCID(30011);
        settingAll.setENCRYPT(enCryptype);
        settingAll.setSID(HmAgent.getInstance().getUserName());
        settingAll.setSN(sn);
        settingAll.setTEID(HmAgent.getInstance().getUserId());

        CalrezoSet.PLBean pl = new CalrezoSet.PLBean();
        CalrezoSet.PLBean.AddSubOID addSubOID = new CalrezoSet.PLBean.AddSubOID();
        // subId is written as Join with no range check.
        addSubOID.setJoin(subId);
        pl.setAddSubOID(addSubOID);
        settingAll.setPL(pl);

        return g.toJson(settingAll);
    }

    /**
     * 组包子设备RGB颜色参数
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param red        R值
     * @param green      G值
     * @param blue       B值
     * @return 生成的组包字符串
     */
    public static String buildRgbColor(int sn, int enCryptype, int type, String index, int red, int green, int blue) {
        // Sets only the three color members; onoff, level, wf, TS and TE are dropped by
        // rgbSetToJson while they hold their sentinels.
        RGBSet rgbSet = new RGBSet();
        rgbSet.setColorRed(red);
        rgbSet.setColorGreen(green);
        rgbSet.setColorBlue(blue);
        // index is already a String, so index + "" changes nothing except turning null into the
        // text "null".
        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", rgbSetToJson(rgbSet));
    }

    /**
     * 组包子设备RGB定时参数
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param wf         星期
     * @param ts         开始时间
     * @param te         结束时间
     * @return 生成的组包字符串
     */
    public static String buildRgbTimer(int sn, int enCryptype, int type, String index, int wf, List<Integer> ts, List<Integer> te) {
        // rgbSetToJson judges wf, TS and TE separately, so an empty ts list sends wf and TE
        // without TS.
        RGBSet rgbSet = new RGBSet();
        rgbSet.setWf(wf);
        rgbSet.setTS(ts);
        rgbSet.setTE(te);
        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", rgbSetToJson(rgbSet));
    }

    /**
     * 组包子设备RGB开关
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param onoff      开关值
     * @return 生成的组包字符串
     */
    public static String buildRgbOnOff(int sn, int enCryptype, int type, String index, int onoff) {
        RGBSet rgbSet = new RGBSet();
        // onoff is passed through as given; only Integer.MAX_VALUE would make rgbSetToJson drop
        // it.
        rgbSet.setOnoff(onoff);

        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", rgbSetToJson(rgbSet));

    }

    /**
     * 组包子设备温度有效性
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param valid      true代表有效，false代表无效
     * @return 生成的组包字符串
     */
    public static String buildTempValid(int sn, int enCryptype, int type, String index, boolean valid) {
        // valid maps to 1 or 0, never Integer.MAX_VALUE, so t_ckvalid always appears in the
        // payload.
        THPSet thpSet = new THPSet();
        thpSet.setT_ckvalid(valid ? 1 : 0);
        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", thpSetToJson(thpSet));

    }

    /**
     * 组包子设备温度阈值
     *
     * @param sn           网关SN
     * @param enCryptype   加密类型
     * @param type         设备类型
     * @param index        子设备ID
     * @param low_Threhold 下限值
     * @param up_Threhold  上限值
     * @return 生成的组包字符串
     */
    public static String buildTempThreshold(int sn, int enCryptype, int type, String index, int low_Threhold, int up_Threhold) {
        THPSet thpSet = new THPSet();
        // Thresholds are sent as decimal strings, e.g. -5 becomes "-5"; any int gives non-empty
        // text, so the empty-string skip in thpSetToJson never hides them.
        thpSet.setT_cklow(low_Threhold + "");
        thpSet.setT_ckup(up_Threhold + "");
        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", thpSetToJson(thpSet));

    }

    /**
     * 组包子设备湿度阈值
     *
     * @param sn           网关SN
     * @param enCryptype   加密类型
     * @param type         设备类型
     * @param index        子设备ID
     * @param low_Threhold 下限值
     * @param up_Threhold  上限值
     * @return 生成的组包字符串
     */
    public static String buildHumidityThreshold(int sn, int enCryptype, int type, String index, int low_Threhold, int up_Threhold) {
        THPSet thpSet = new THPSet();
        // Humidity bounds follow the same string rule as the temperature thresholds; the
        // temperature members stay out while empty.
        thpSet.setH_cklow(low_Threhold + "");
        thpSet.setH_ckup(up_Threhold + "");
        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", thpSetToJson(thpSet));

    }

    /**
     * 组包子设备湿度有效性
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param valid      true代表有效，false代表无效
     * @return 生成的组包字符串
     */
    public static String buildHumidityValid(int sn, int enCryptype, int type, String index, boolean valid) {
        THPSet thpSet = new THPSet();
        // Like buildTempValid, the boolean becomes 1 or 0, so h_ckvalid is always kept.
        thpSet.setH_ckvalid(valid ? 1 : 0);

        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", thpSetToJson(thpSet));

    }

    /**
     * 构建门锁密码远程开门
     *
     * @param sn          网关SN
     * @param enCryptype  加密类型
     * @param type        设备类型
     * @param index       子设备ID
     * @param netWorkPsw  网络密码
     * @param remotePsw   远程密码
     * @return 生成的组包字符串
     */
    public static String buildLockPassword(int sn, int enCryptype, int type, int index,
                                           String netWorkPsw, String remotePsw
    ) {
        LockSet lockSet = new LockSet();
        try {
            // The AES key is the first ten characters of netWorkPsw followed by sn in decimal,
            // e.g. sn 1234 appends "1234". A null or shorter network password makes this line
            // throw, and that, like any failure of AesCipher.encrypt, returns an empty string.
            remotePsw = AesCipher.encrypt(remotePsw, netWorkPsw.substring(0, 10) + sn);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // onoff is set to 1 together with the encrypted password; RE is left out by lockSetToJson
        // while it is at its sentinel.
        lockSet.setOnoff(1);
        lockSet.setPassword(remotePsw);
        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", lockSetToJson(lockSet));
    }

    /**
     * 构建门锁远程开门使能
     *
     * @param sn          网关SN
     * @param enCryptype  加密类型
     * @param type        设备类型
     * @param index       子设备ID
     * @param isOpen      是否启用远程开门
     * @return 生成的组包字符串
     */
    public static String buildRemoteEnable(int sn, int enCryptype, int type, int index,
                                           boolean isOpen) {
        LockSet lockSet = new LockSet();
        // isOpen maps to 1 or 0, so RE is always sent, and onoff and password stay out while
        // unset.
        lockSet.setRE(isOpen ? 1 : 0);
        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", lockSetToJson(lockSet));
    }

    /**
     * 组包子设备名称
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param index      子设备ID
     * @param name       名称
     * @return 生成的组包字符串
     */
    public static String buildSubName(int sn, int enCryptype, int index, String name) {
        try {
            JSONObject all = new JSONObject();

            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            // The key is SUB_NAME with index filled, e.g. 9 gives 2.1.1.0.254.9; org.json removes
            // a key put with a null value, so a null name leaves an empty body.
            pl.put(COM_GW_OID.SUB_NAME.replace("index", index + ""), new JSONObject().put("name", name));
            all.put("PL", pl);
            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 组包子设备房间号
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param index      子设备ID
     * @param roomID     房间号
     * @return 生成的组包字符串
     */
    public static String buildSubRoomId(int sn, int enCryptype, int index, String roomID) {
        try {
            JSONObject all = new JSONObject();

            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            // Same shape as buildSubName under SUB_ROOM_ID, with the body {"roomID":roomID}.
            pl.put(COM_GW_OID.SUB_ROOM_ID.replace("index", index + ""), new JSONObject().put("roomID", roomID));
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 组包子设备RGB亮度
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param level      亮度值
     * @return 生成的组包字符串
     */
    public static String buildRgbLevel(int sn, int enCryptype, int type, String index, int level) {
        RGBSet rgbSet = new RGBSet();
        // level is passed through as given; rgbSetToJson keeps it unless it equals
        // Integer.MAX_VALUE.
        rgbSet.setLevel(level);
        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", rgbSetToJson(rgbSet));
    }

    /**
     * 升级Json生成
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param OID        升级OID后缀
     * @param CF         CF值
     * @param CTYE       TY值（仅OID为3时使用）
     * @return 生成的组包字符串
     */
    public static String buildUpdate(int sn, int enCryptype, int OID, int CF, int CTYE) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            JSONObject update = new JSONObject();
            // The OID argument becomes one more dotted level, e.g. 3 gives 2.1.1.6.3. update is
            // put into PL before it is filled, which works because PL keeps a reference to the
            // same JSONObject.
            pl.put(COM_GW_OID.GW_UPDATA + "." + OID, update);
            update.put("CF", CF);
            // TY is added only for OID 3; for any other OID, CTYE is ignored.
            if (OID == 3) {
                update.put("TY", CTYE);
            }
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * LINK启用组包
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param linkId     Link的ID
     * @param EB         0不启用，1-启用
     * @return 生成的组包字符串
     */
    public static String buildLinkEnable(int sn, int enCryptype, int linkId, int EB) {
        try {
            JSONObject all = new JSONObject();

            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            // EB is sent as given; e.g. linkId 5 and EB 1 give PL {"2.1.1.3.5.1":{"EB":1}}.
            pl.put(COM_GW_OID.LINK_EN.replace("linkID", linkId + ""), new JSONObject().put("EB", EB));
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除LINK
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param linkId     Link的ID
     * @return 生成的组包字符串
     */
    public static String buildLinkDelete(int sn, int enCryptype, int linkId) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            // The body is an empty object; the OID, with the link id and the trailing 254, carries
            // the whole request.
            pl.put(COM_GW_OID.LINK_DEL.replace("linkID", linkId + ""), new JSONObject());
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除场景
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param sceneID    场景id
     * @return 生成的组包字符串
     */
    public static String buildSceneDelete(int sn, int enCryptype, int sceneID) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);
            JSONObject pl = new JSONObject();
            // Same pattern as buildLinkDelete, with sceneID in SCENE_DEL, e.g. 3 gives
            // 2.1.1.2.3.254.
            pl.put(COM_GW_OID.SCENE_DEL.replace("sceneID", sceneID + ""), new JSONObject());
            all.put("PL", pl);
            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 删除子设备
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param subId      Sub的ID
     * @return 生成的组包字符串
     */
    public static String buildSubDelete(int sn, int enCryptype, int subId) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            // SUB_DEL takes subId in place of index with no type lookup, e.g. subId 12 gives
            // 2.1.1.0.255.12.
            pl.put(COM_GW_OID.SUB_DEL.replace("index", subId + ""), new JSONObject());
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得子设备组包
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      index
     * @return 生成的组包字符串
     */
    public static String buildSubSetList(int sn, int enCryptype, int type, int index) {
        // Reads the SET_SUB path, which is GET_SUB_SETTING without the trailing .32; buildGetJson
        // wraps it, so the request uses CID 30021.
        List<String> list = new ArrayList<>();
        list.add(COM_GW_OID.SET_SUB.replace("y1", HmUtils.typeToY1(type) + "")
                .replace("y2", HmUtils.typeToY2(type) + "").replace("index", index + ""));
        return CalrezoCom.buildGetJson(sn, enCryptype, list);
    }

    /**
     * Same read as buildSubSetList, but for the OID ending in .32 that the write builders target.
     */
    public static String buildSubGetList(int sn, int enCryptype, int type, int index) {
        List<String> list = new ArrayList<>();
        list.add(COM_GW_OID.GET_SUB_SETTING.replace("y1", HmUtils.typeToY1(type) + "")
                .replace("y2", HmUtils.typeToY2(type) + "").replace("index", index + ""));
        return CalrezoCom.buildGetJson(sn, enCryptype, list);
    }

    /**
     * Read of the .41 path, which buildSubSettingWithEp writes; the template is a literal here
     * rather than a COM_GW_OID constant.
     */
    public static String buildSubGetList41(int sn, int enCryptype, int type, int index) {
        List<String> list = new ArrayList<>();
        list.add("2.1.1.0.y1.y2.index.41".replace("y1", HmUtils.typeToY1(type) + "")
                .replace("y2", HmUtils.typeToY2(type) + "").replace("index", index + ""));
        return CalrezoCom.buildGetJson(sn, enCryptype, list);
    }

    /**
     * 组包子设备参数（OID后缀41）
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param settings   设置Json
     * @return 生成的组包字符串
     */
    public static String buildSubSettingWithEp(int sn, int enCryptype, int type, String index, String settings) {
        // Same steps as buildSubSetting, but the settings are nested under the OID ending in .41
        // instead of .32.
        String result = "";
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    // PLBase
                    case "RC":
                        return true;
                    case "baseObjId":
                        return true;
                    default:
                        return false;
                }
            }
        }).create();
        PLBase plBase = new PLBase();
        plBase.setCID(30011);
        plBase.setENCRYPT(enCryptype);
        plBase.setSID(HmAgent.getInstance().getUserName());
        plBase.setSN(sn);
        plBase.setTEID(HmAgent.getInstance().getUserId());
        String baseGson = g.toJson(plBase);
        String oid = "2.1.1.0.y1.y2.index.41".replace("y1", HmUtils.typeToY1(type) + "")
                .replace("y2", HmUtils.typeToY2(type) + "").replace("index", index);
        try {
            JSONObject jsonObject = new JSONObject(baseGson);
            JSONObject pl = new JSONObject(settings);
            JSONObject s = new JSONObject();
            s.put(oid, pl);
            jsonObject.put("PL", s);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 子设备第一路定时组包
     *
     * @param sn         网关SN
     * @param index      子设备ID
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param wf         重复周期（指明一周的哪些天生效）
     * @param ts         开始时间
     * @param te         结束时间
     * @return 组包字符串
     */
    public static String buildOnOffChannel1Timer(int sn, int enCryptype, int type, int index, int wf, List<Integer> ts, List<Integer> te) {
        // Only the channel 1 timer group wf1, TS1 and TE1 is set; onOffSetToJson drops the other
        // channels and the on/off members while they hold their sentinels.
        String pl = "";
        OnOffSet onOffSet = new OnOffSet();
        onOffSet.setWf1(wf);
        onOffSet.setTS1(ts);
        onOffSet.setTE1(te);
        pl = CalrezoCom.onOffSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 子设备开关Channel1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param isON       false--off，true--on
     * @return 组包字符串
     */
    public static String buildOnOffChannel1(int sn, int enCryptype, int type, int index, boolean isON) {
        String pl = "";
        OnOffSet onOffSet = new OnOffSet();
        // isON maps to 1 or 0, so onoff1 is always sent, alone unless other fields were set.
        onOffSet.setOnoff1(isON ? 1 : 0);
        pl = CalrezoCom.onOffSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 子设备第二路定时组包
     *
     * @param sn         网关SN
     * @param index      子设备ID
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param wf         重复周期（指明一周的哪些天生效）
     * @param ts         开始时间
     * @param te         结束时间
     * @return 组包字符串
     */
    public static String buildOnOffChannel2Timer(int sn, int enCryptype, int type, int index, int wf, List<Integer> ts, List<Integer> te) {
        String pl = "";
        OnOffSet onOffSet = new OnOffSet();
        // Channel 2 timer uses wf2, TS2 and TE2 only; channels 1 and 3 stay out while unset.
        onOffSet.setWf2(wf);
        onOffSet.setTS2(ts);
        onOffSet.setTE2(te);
        pl = CalrezoCom.onOffSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 子设备开关Channel2
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param isON       false--off，true--on
     * @return 组包字符串
     */
    public static String buildOnOffChannel2(int sn, int enCryptype, int type, int index, boolean isON) {
        String pl = "";
        OnOffSet onOffSet = new OnOffSet();
        // Channel 2 switch: onoff2 becomes 1 or 0 and is always kept.
        onOffSet.setOnoff2(isON ? 1 : 0);
        pl = CalrezoCom.onOffSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 子设备第三路定时组包
     *
     * @param sn         网关SN
     * @param index      子设备ID
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param wf         重复周期（指明一周的哪些天生效）
     * @param ts         开始时间
     * @param te         结束时间
     * @return 组包字符串
     */
    public static String buildOnOffChannel3Timer(int sn, int enCryptype, int type, int index, int wf, List<Integer> ts, List<Integer> te) {
        String pl = "";
        OnOffSet onOffSet = new OnOffSet();
        // Channel 3 timer fills wf3, TS3 and TE3, the last group onOffSetToJson knows about.
        onOffSet.setWf3(wf);
        onOffSet.setTS3(ts);
        onOffSet.setTE3(te);
        pl = CalrezoCom.onOffSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 子设备开关Channel3
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param isON       false--off，true--on
     * @return 组包字符串
     */
    public static String buildOnOffChannel3(int sn, int enCryptype, int type, int index, boolean isON) {
        String pl = "";
        OnOffSet onOffSet = new OnOffSet();
        // Channel 3 switch: onoff3 becomes 1 or 0 and is always kept.
        onOffSet.setOnoff3(isON ? 1 : 0);
        pl = CalrezoCom.onOffSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 组包子设备窗帘开关
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param onoff      开关值
     * @return 生成的组包字符串
     */
    public static String buildCurtainOnOff(int sn, int enCryptype, int type, int index, int onoff) {
        String pl = "";
        CurtainControllerSet onOffSet = new CurtainControllerSet();
        // onoff is not checked; curtainSetToJson drops onoff1 only when it equals
        // Integer.MAX_VALUE, in which case the body sent is an empty object.
        onOffSet.setOnoff1(onoff);
        pl = CalrezoCom.curtainSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }


    /**
     * 插座继电器开关
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param isON       false--off，true--on
     * @return 组包字符串
     */
    public static String buildPlugRelay(int sn, int enCryptype, int type, int index, boolean isON) {
        String pl = "";
        PlugSet plugSet = new PlugSet();
        // isON becomes relayonoff 1 or 0; usbonoff and both timer groups stay out while at their
        // sentinels.
        plugSet.setRelayonoff(isON ? 1 : 0);
        pl = CalrezoCom.plugSetToJson(plugSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 插座USB开关
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param isON       false--off，true--on
     * @return 组包字符串
     */
    public static String buildPlugUsb(int sn, int enCryptype, int type, int index, boolean isON) {
        String pl = "";
        PlugSet plugSet = new PlugSet();
        // USB switch: usbonoff becomes 1 or 0, and the relay members stay out while unset.
        plugSet.setUsbonoff(isON ? 1 : 0);
        pl = CalrezoCom.plugSetToJson(plugSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 插座继电器定时
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param wf_r       重复周期（指明一周的哪些天生效）
     * @param tsr        开始时间
     * @param ter        结束时间
     * @return 组包字符串
     */
    public static String buildPlugRelayTimer(int sn, int enCryptype, int type, int index, int wf_r, List<Integer> tsr, List<Integer> ter) {
        String pl = "";
        PlugSet plugSet = new PlugSet();
        // Relay timer group wf_r, TSr and TEr; plugSetToJson judges each member on its own, so an
        // empty tsr drops TSr alone.
        plugSet.setWf_r(wf_r);
        plugSet.setTSr(tsr);
        plugSet.setTEr(ter);
        pl = CalrezoCom.plugSetToJson(plugSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 插座USB定时
     *
     * @param sn           网关SN
     * @param index        子设备ID
     * @param enCryptype   加密类型
     * @param type         设备类型
     * @param wf_u         重复周期（指明一周的哪些天生效）
     * @param tsu          开始时间
     * @param teu          结束时间
     * @return 组包字符串
     */
    public static String buildPlugUsbTimer(int sn, int enCryptype, int type, int index, int wf_u, List<Integer> tsu, List<Integer> teu) {
        String pl = "";
        PlugSet plugSet = new PlugSet();
        // USB timer group wf_u, TSu and TEu, the counterpart of the relay timer.
        plugSet.setWf_u(wf_u);
        plugSet.setTSu(tsu);
        plugSet.setTEu(teu);
        pl = CalrezoCom.plugSetToJson(plugSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 网关灯组启用及定时
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param DS         灯组设置Json
     * @return 生成的组包字符串
     */
    public static String buildLightGroupEnable(int sn, int enCryptype, String DS) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            // DS must be JSON object text; it is parsed and nested under GW_LGENABLE_AND_LGTIMER,
            // and text that fails to parse returns null.
            pl.put(COM_GW_OID.GW_LGENABLE_AND_LGTIMER, new JSONObject(DS));
            all.put("PL", pl);
            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 组包子设备列表设置
     *
     * @param sn    网关SN
     * @param type  设备类型
     * @param index 子设备ID
     * @param op    1-PSL、2-FGL、3-CAL
     * @param array 列表
     * @return 生成的组包字符串
     */
    public static String buildSubSettingArray(int sn, int type, String index, int op, JSONArray array) {
        String result = "";
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    // PLBase
                    case "RC":
                        return true;
                    case "baseObjId":
                        return true;
                    default:
                        return false;
                }
            }
        }).create();
        PLBase plBase = new PLBase();
        plBase.setCID(30011);
        // Unlike the other sub-device builders, ENCRYPT is fixed at 1 and the method takes no
        // encryption argument.
        plBase.setENCRYPT(1);
        plBase.setSID(HmAgent.getInstance().getUserName());
        plBase.setSN(sn);
        plBase.setTEID(HmAgent.getInstance().getUserId());
        String baseGson = g.toJson(plBase);
        String oid = COM_GW_OID.GET_SUB_SETTING.replace("y1", HmUtils.typeToY1(type) + "")
                .replace("y2", HmUtils.typeToY2(type) + "").replace("index", index);
        try {
            JSONObject jsonObject = new JSONObject(baseGson);
            JSONObject s = new JSONObject();
            // op picks both the member name and an extra OID level: op 2 gives key oid + ".2"
            // holding {"FGL": array}. An op outside 1 to 3 leaves PL as an empty object.
            if (op == 1) {
                JSONObject pl = new JSONObject();
                pl.put("PSL", array);
                s.put(oid + "." + op, pl);


            } else if (op == 2) {

                JSONObject pl = new JSONObject();
                pl.put("FGL", array);
                s.put(oid + "." + op, pl);

            } else if (op == 3) {

                JSONObject pl = new JSONObject();
                pl.put("CAL", array);
                s.put(oid + "." + op, pl);
            }

            jsonObject.put("PL", s);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取列表Json格式数据组包地址
     *
     * @param sn              网关SN
     * @param enCryptype      加密类型
     * @param oids            获取列表
     * @return 生成的组包字符串
     */
    public static String buildGetJson(int sn, int enCryptype, List<String> oids) {
        CalrezoGet calrezoGet = new CalrezoGet();
        // Read requests use CID 30021 and list the wanted OIDs under PL.OID; serialization is left
        // to Convert.toJson.
        calrezoGet.setCID(30021);
        calrezoGet.setENCRYPT(enCryptype);
        calrezoGet.setSID(HmAgent.getInstance().getUserName());
        calrezoGet.setSN(sn);
        calrezoGet.setTEID(HmAgent.getInstance().getUserId());
        CalrezoGet.PLBean pl = new CalrezoGet.PLBean();
        pl.setOID(oids);
        calrezoGet.setPL(pl);
        return Convert.toJson(calrezoGet);
    }

    /**
     * 窗帘定时组包
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param wf         重复周期（指明一周的哪些天生效）
     * @param ts         开始时间
     * @param te         结束时间
     * @return 组包字符串
     */
    public static String buildCurtainTimer(int sn, int enCryptype, int type, int index, int wf, List<Integer> ts, List<Integer> te) {
        String pl = "";
        CurtainControllerSet onOffSet = new CurtainControllerSet();
        // Curtain timer members wf, TS and TE; MA and onoff1 stay out while unset.
        onOffSet.setWf(wf);
        onOffSet.setTS(ts);
        onOffSet.setTE(te);
        pl = CalrezoCom.curtainSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 组包子设备窗帘电机工作模式
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param mode       模式
     * @return 生成的组包字符串
     */
    public static String buildCurtainMode(int sn, int enCryptype, int type, int index, int mode) {
        String pl = "";
        CurtainControllerSet onOffSet = new CurtainControllerSet();
        // mode is sent as MA unchecked; only Integer.MAX_VALUE would drop it.
        onOffSet.setMA(mode);
        pl = CalrezoCom.curtainSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    public static String buildEPlugRelayTimer(int sn, int enCryptype, int type, int index, int wf_r, List<Integer> tsr, List<Integer> ter) {
        String pl = "";
        EPlugSet plugSet = new EPlugSet();
        // Fills EPlugSet's wf, TS and TE; the wf_r, tsr and ter parameter names mirror
        // buildPlugRelayTimer, but the JSON members are the EPlugSet ones.
        plugSet.setWf(wf_r);
        plugSet.setTS(tsr);
        plugSet.setTE(ter);
        pl = CalrezoCom.ePlugSetToJson(plugSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 计量插座继电器开关
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param isON       false--off，true--on
     * @return 组包字符串
     */
    public static String buildEPlugRelay(int sn, int enCryptype, int type, int index, boolean isON) {
        String pl = "";
        EPlugSet onOffSet = new EPlugSet();
        // Metering plug switch: relayonoff is 1 or 0, and the timer group stays out while unset.
        onOffSet.setRelayonoff(isON ? 1 : 0);
        pl = CalrezoCom.ePlugSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯LEL设置第一路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         第一路的值
     * @return 组包字符串
     */
    public static String buildLightEnableFirst(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op1 = -1;
        int op2 = -1;
        int op3 = -1;
        List<Integer> list = new ArrayList<>();
        // LEL always gets four slots; list.add with index equal to the size appends, so the chosen
        // slot gets op and the others -1, e.g. op 1 gives [1,-1,-1,-1].
        list.add(0, op);
        list.add(1, op1);
        list.add(2, op2);
        list.add(3, op3);
        onOffSet.setLEL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }


    /**
     * 四路灯LEL四路设置同一值
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         各路的值
     * @return 组包字符串
     */
    public static String buildLightEnableAll(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        List<Integer> list = new ArrayList<>();
        // All four slots get the same op, e.g. 0 gives LEL [0,0,0,0].
        list.add(0, op);
        list.add(1, op);
        list.add(2, op);
        list.add(3, op);
        onOffSet.setLEL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯LEL设置第二路，其余路为-1
     *
     * @param sn           网关SN
     * @param enCryptype   加密类型
     * @param type         设备类型
     * @param index        子设备ID
     * @param enableSecond 第二路的值
     * @return 组包字符串
     */
    public static String buildLightEnableSecond(int sn, int enCryptype, int type, int index, int enableSecond) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op0 = -1;
        int op2 = -1;
        int op3 = -1;
        List<Integer> list = new ArrayList<>();
        // enableSecond 50 gives LEL [-1,50,-1,-1].
        list.add(0, op0);
        list.add(1, enableSecond);
        list.add(2, op2);
        list.add(3, op3);
        onOffSet.setLEL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯LEL设置第三路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         第三路的值
     * @return 组包字符串
     */
    public static String buildLightEnableThird(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op0 = -1;
        int op1 = -1;
        int op3 = -1;
        List<Integer> list = new ArrayList<>();
        // The third slot gets op: [-1,-1,op,-1].
        list.add(0, op0);
        list.add(1, op1);
        list.add(2, op);
        list.add(3, op3);
        onOffSet.setLEL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯LEL设置第四路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         第四路的值
     * @return 组包字符串
     */
    public static String buildLightEnableFourth(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op0 = -1;
        int op1 = -1;
        int op2 = -1;
        List<Integer> list = new ArrayList<>();
        // The fourth slot gets op: [-1,-1,-1,op].
        list.add(0, op0);
        list.add(1, op1);
        list.add(2, op2);
        list.add(3, op);
        onOffSet.setLEL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯CWL设置第一路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         第一路的值
     * @return 组包字符串
     */
    public static String buildLightEnableSFirst(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op1 = -1;
        int op2 = -1;
        int op3 = -1;
        List<Integer> list = new ArrayList<>();
        // Writes the CWL list, not LEL; op 30 gives CWL [30,-1,-1,-1].
        list.add(0, op);
        list.add(1, op1);
        list.add(2, op2);
        list.add(3, op3);
        onOffSet.setCWL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯CWL设置第二路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         第二路的值
     * @return 组包字符串
     */
    public static String buildColorWarmEnableSecond(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op0 = 0;
        int op1 = -1;
        int op2 = -1;
        int op3 = -1;
        List<Integer> list = new ArrayList<>();
        // op0 is used as an insertion position, not a value: add(0, op1) puts -1 at slot 0, so the
        // list is [-1,op,-1,-1].
        list.add(op0, op1);
        list.add(1, op);
        list.add(2, op2);
        list.add(3, op3);
        onOffSet.setCWL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }


    /**
     * 四路灯CWL设置第三路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         第三路的值
     * @return 组包字符串
     */
    public static String buildColorWarmEnableThird(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op0 = 0;
        int op1 = -1;
        int op3 = -1;
        List<Integer> list = new ArrayList<>();
        // add(op0, op1) puts -1 at position 0, and op1 is reused for slot 1, giving [-1,-1,op,-1].
        list.add(op0, op1);
        list.add(1, op1);
        list.add(2, op);
        list.add(3, op3);
        onOffSet.setCWL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯CWL设置第四路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         第四路的值
     * @return 组包字符串
     */
    public static String buildColorWarmEnableFourth(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op0 = 0;
        int op1 = -1;
        List<Integer> list = new ArrayList<>();
        // op1 (-1) fills positions 0 to 2 and op goes last: [-1,-1,-1,op].
        list.add(op0, op1);
        list.add(1, op1);
        list.add(2, op1);
        list.add(3, op);
        onOffSet.setCWL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯CWL四路设置同一值
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         各路的值
     * @return 组包字符串
     */
    public static String buildColorWarmEnableAll(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        List<Integer> list = new ArrayList<>();
        // Same value in every CWL slot, e.g. 20 gives [20,20,20,20].
        list.add(0, op);
        list.add(1, op);
        list.add(2, op);
        list.add(3, op);
        onOffSet.setCWL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯OFL开关第一路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         true为开
     * @return 组包字符串
     */

    public static String buildOffLightFirst(int sn, int enCryptype, int type, int index, boolean op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op1 = -1;
        int op2 = -1;
        int op3 = -1;
        List<Integer> list = new ArrayList<>();
        // true becomes 1 and false 0 in slot 0; false gives OFL [0,-1,-1,-1].
        list.add(0, op ? 1 : 0);
        list.add(1, op1);
        list.add(2, op2);
        list.add(3, op3);
        onOffSet.setOFL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯OFL开关第二路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         true为开
     * @return 组包字符串
     */
    public static String buildOffLightSecond(int sn, int enCryptype, int type, int index, boolean op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op0 = -1;
        int op2 = -1;
        int op3 = -1;
        List<Integer> list = new ArrayList<>();
        list.add(0, op0);
        // The second slot gets 1 or 0, e.g. true gives [-1,1,-1,-1].
        list.add(1, op ? 1 : 0);
        list.add(2, op2);
        list.add(3, op3);
        onOffSet.setOFL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯OFL开关第三路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         true为开
     * @return 组包字符串
     */
    public static String buildOffLightThird(int sn, int enCryptype, int type, int index, boolean op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op0 = -1;
        int op1 = -1;
        int op3 = -1;
        List<Integer> list = new ArrayList<>();
        list.add(0, op0);
        list.add(1, op1);
        // The third slot gets 1 or 0: [-1,-1,1,-1] for true.
        list.add(2, op ? 1 : 0);
        list.add(3, op3);
        onOffSet.setOFL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯OFL开关第四路，其余路为-1
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         true为开
     * @return 组包字符串
     */
    public static String buildOffLightFourth(int sn, int enCryptype, int type, int index, boolean op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        int op0 = -1;
        int op1 = -1;
        int op2 = -1;
        List<Integer> list = new ArrayList<>();
        list.add(0, op0);
        list.add(1, op1);
        list.add(2, op2);
        // The fourth slot gets 1 or 0: [-1,-1,-1,0] for false.
        list.add(3, op ? 1 : 0);
        onOffSet.setOFL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 四路灯OFL四路同时开关
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         true为开
     * @return 组包字符串
     */
    public static String buildOffLightAll(int sn, int enCryptype, int type, int index, boolean op) {
        String pl = "";
        FourLightSet onOffSet = new FourLightSet();
        List<Integer> list = new ArrayList<>();
        // Every slot gets the same 1 or 0, so true gives OFL [1,1,1,1].
        list.add(0, op ? 1 : 0);
        list.add(1, op ? 1 : 0);
        list.add(2, op ? 1 : 0);
        list.add(3, op ? 1 : 0);
        onOffSet.setOFL(list);
        pl = CalrezoCom.fourLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 色温灯定时
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param wf         重复周期（指明一周的哪些天生效）
     * @param ts         开始时间
     * @param te         结束时间
     * @return 组包字符串
     */
    public static String buildColorTempTimer(int sn, int enCryptype, int type, int index, int wf, List<Integer> ts, List<Integer> te) {
        String pl = "";
        ColorTempLightSet onOffSet = new ColorTempLightSet();
        // Timer members wf, TS and TE; OF, LE and WY stay out while at Integer.MAX_VALUE.
        onOffSet.setWf(wf);
        onOffSet.setTS(ts);
        onOffSet.setTE(te);
        pl = CalrezoCom.colorTempLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 色温灯开关
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         true为开
     * @return 组包字符串
     */
    public static String buildOffSwitch(int sn, int enCryptype, int type, int index, boolean op) {
        String pl = "";
        ColorTempLightSet onOffSet = new ColorTempLightSet();
        // op becomes OF 1 or 0, so OF is always sent.
        onOffSet.setOF(op ? 1 : 0);
        pl = CalrezoCom.colorTempLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 色温灯亮度LE
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         LE值
     * @return 组包字符串
     */
    public static String buildLightEffect(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        ColorTempLightSet onOffSet = new ColorTempLightSet();
        // LE is sent as given, with no range check; only Integer.MAX_VALUE would drop it.
        onOffSet.setLE(op);
        pl = CalrezoCom.colorTempLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 色温灯WY
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param op         WY值
     * @return 组包字符串
     */
    public static String buildWarmYellow(int sn, int enCryptype, int type, int index, int op) {
        String pl = "";
        ColorTempLightSet onOffSet = new ColorTempLightSet();
        // WY is passed through unchecked, like LE.
        onOffSet.setWY(op);
        pl = CalrezoCom.colorTempLightSetToJson(onOffSet);
        return buildSubSetting(sn, enCryptype, type, index + "", pl);
    }

    /**
     * 保存自定义数据
     * @param sn         网关SN
     * @param encryptype 加密类型
     * @param data 自定义数据
     * @return 组包字符串
     */
    public static String buildCustomData(int sn, int encryptype,String data) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            // CID 50000 here differs from the 30011 used by the other setting requests.
            all.put("CID", 50000);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", encryptype);

            JSONObject pl = new JSONObject();
            // data is stored as a JSON string value, not parsed, so object text arrives escaped
            // inside quotes; a null data removes the key and leaves PL empty.
            pl.put(COM_GW_OID.CUSTOM_DATA, data);
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 组包子设备声光报警持续时间
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param type       设备类型
     * @param index      子设备ID
     * @param duration   持续时间
     * @return 生成的组包字符串
     */
    public static String buildPlugRelaySoundDuration(int sn, int enCryptype, int type, int index, int duration) {
        RelaySoundSet relaySoundSet = new RelaySoundSet();
        // duration is sent as given; relaySoundSetToJson drops onoff while it is at its sentinel.
        relaySoundSet.setDuration(duration);
        return CalrezoCom.buildSubSetting(sn, enCryptype, type, index + "", CalrezoCom.relaySoundSetToJson(relaySoundSet));
    }

    /**
     * 温度阈值
     *
     * @param sn    网关SN
     * @param alarm 温度报警阈值
     * @return 生成的组包字符串
     */
    public static String buildSetTempThreshold(int sn, TempAlarm alarm) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            // ENCRYPT is fixed at 1 for this request.
            all.put("ENCRYPT", 1);


            JSONObject pl = new JSONObject();
            JSONObject newSubJson = new JSONObject();
            // The TempAlarm getters are copied under the names t_cklow, t_ckup, t_ckvalid_low and
            // t_ckvalid_up; a getter returning null removes that key.
            newSubJson.put("t_cklow", alarm.getCklow());
            newSubJson.put("t_ckup", alarm.getCkup());
            newSubJson.put("t_ckvalid_low", alarm.getT_ckvalid_low());
            newSubJson.put("t_ckvalid_up", alarm.getT_ckvalid_up());
            pl.put(COM_GW_OID.RC_SET_TEMP_THRE, newSubJson);
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存遥控器数据
     *
     * @param sn  网关SN
     * @param od studyed value
     * @return 生成的组包字符串
     */
    public static String buildRcStudy(int sn, String od) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", 1);


            JSONObject pl = new JSONObject();
            JSONObject newSubJson = new JSONObject();
            // newSubJson is placed into PL before OD is added; the later put still shows, because
            // PL holds the same object.
            pl.put(COM_GW_OID.RC_STUDY, newSubJson);
            newSubJson.put("OD", od);
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除遥控器数据
     *
     * @param sn  网关SN
     * @param od deleted value
     * @return 生成的组包字符串
     */
    public static String buildRcDelete(int sn, String od) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", 1);


            JSONObject pl = new JSONObject();
            JSONObject newSubJson = new JSONObject();
            // Same layout as buildRcStudy under RC_DELETE; od is sent as OD.
            pl.put(COM_GW_OID.RC_DELETE, newSubJson);
            newSubJson.put("OD", od);
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过遥控器发送数据
     *
     * @param sn   网关SN
     * @param code 发送的数据
     * @return 生成的组包字符串
     */
    public static String buildRcSendData(int sn, SendCode code) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", 1);


            JSONObject pl = new JSONObject();

            // The SendCode is serialized by Convert.toJson and reparsed, so it nests as an object
            // under RC_SEND_DATA.
            pl.put(COM_GW_OID.RC_SEND_DATA, new JSONObject(Convert.toJson(code)));
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 遥控器定时
     *
     * @param sn      网关SN
     * @param rcTimer 定时数据
     * @return 生成的组包字符串
     */
    public static String buildRcTimer(int sn, RcTimer rcTimer) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                // wf is dropped at Integer.MAX_VALUE, TS and TE when HmUtils.isEmptyList reports
                // them empty, and OD, CODES and CODEE when HmUtils.isEmptyString does; other
                // fields are kept.
                String name = arg0.getName();
                switch (name) {
                    // RcTimer
                    case "wf":
                        return rcTimer.getWf()==Integer.MAX_VALUE;
                    case "TE":
                        return HmUtils.isEmptyList(rcTimer.getTE());
                    case "TS":
                        return HmUtils.isEmptyList(rcTimer.getTS());
                    case "OD":
                        return HmUtils.isEmptyString(rcTimer.getOD());
                    case "CODES":
                        return HmUtils.isEmptyString(rcTimer.getCODES());
                    case "CODEE":
                        return HmUtils.isEmptyString(rcTimer.getCODEE());
                    default:
                        return false;
                }
            }
        }).create();
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", 1);
            JSONObject pl = new JSONObject();
            // The filtered timer is reparsed into a JSONObject so it nests under RC_TIMER; bad
            // text or a failing put returns null.
            pl.put(COM_GW_OID.RC_TIMER, new JSONObject(g.toJson(rcTimer)));
            all.put("PL", pl);
            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 网关Zigbee灯开关
     *
     * @param sn  网关SN
     * @param val 0/1
     * @return 生成的组包字符串
     */
    public static String buildZigbeeLightOnOff(int sn, int enCryptype, int val) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            JSONObject newSubJson = new JSONObject();
            // ZLO carries val as given; the 0 or 1 in the doc comment is not checked.
            newSubJson.put("ZLO", val);
            pl.put(COM_GW_OID.GW_ONOFF_ZIGBEE_LIGHT, newSubJson);
            all.put("PL", pl);

            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得支持的自定义数据响应Code
     *
     * @param sn  网关SN
     * @return 生成的组包字符串
     */
    public static String buildEchoCode(int sn, List<SendCode> list) {
        ExclusionStrategy strategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Only baseObjId and RC are dropped, by name in every class Gson walks, so the
                // same rule applies inside each SendCode in the list.
                switch (f.getName()) {
                    case "baseObjId":
                        return true;
                    case "RC":
                        return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        final Gson gsonBase = new GsonBuilder().setExclusionStrategies(strategy).create();

        EchoCode model = new EchoCode();
        EchoCode.PLBean plBean = new EchoCode.PLBean();
        model.setCID(30011);
        model.setSN(sn);
        model.setTEID(HmAgent.getInstance().getUserId());
        // ENCRYPT is fixed at 1, and PL.OID here holds SendCode objects rather than OID strings.
        model.setENCRYPT(1);
        model.setPL(plBean);
        model.setSID(HmAgent.getInstance().getUserName());
        plBean.setOID(list);
        return gsonBase.toJson(model);
    }

    /**
     * 获取场景列表
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @return 生成的组包字符串
     */
    public static String buildGetScene(int sn, int enCryptype) {
        // Uses a plain HashMap instead of a model; CID 30021 marks a read, and PL.OID is a
        // one-item list holding SCENE, with output key order left to HashMap and
        // Convert.getJSONStr.
        HashMap<String, Object> all = new HashMap<>();
        all.put("SN", sn);
        all.put("CID", 30021);
        all.put("SID", HmAgent.getInstance().getUserName());
        all.put("TEID", HmAgent.getInstance().getUserId());
        all.put("ENCRYPT", enCryptype);
        HashMap<String, Object> pl = new HashMap<>();
        List<String> oids = new ArrayList<>();
        oids.add(COM_GW_OID.SCENE);
        pl.put("OID", oids);
        all.put("PL", pl);
        return Convert.getJSONStr(all);
    }

    /**
     * 获取Link列表
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @return 生成的组包字符串
     */
    public static String buildGetLink(int sn, int enCryptype) {
        HashMap<String, Object> all = new HashMap<>();
        all.put("SN", sn);
        // Same read as buildGetScene, asking for the LINK list.
        all.put("CID", 30021);
        all.put("SID", HmAgent.getInstance().getUserName());
        all.put("TEID", HmAgent.getInstance().getUserId());
        all.put("ENCRYPT", enCryptype);
        HashMap<String, Object> pl = new HashMap<>();
        List<String> oids = new ArrayList<>();
        oids.add(COM_GW_OID.LINK);
        pl.put("OID", oids);
        all.put("PL", pl);
        return Convert.getJSONStr(all);
    }

    /**
     * 勿扰设置
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param ts         开始时间
     * @param te         结束时间
     * @param wf         重复周期
     * @return 生成的组包字符串
     */
    public static String buildNotDisturbSetting(int sn, int enCryptype, int[] ts, int[] te, int wf) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            // TEID is put as a string here, while the other hand-built envelopes put the user id
            // value as returned.
            all.put("TEID", "" + HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);

            JSONObject pl = new JSONObject();
            JSONObject newSubJson = new JSONObject();
            JSONArray tsArr = new JSONArray();
            // Arrays are copied element by element into JSONArrays; empty arrays give [] and a
            // null array throws, which the catch below turns into null.
            for (int i = 0; i < ts.length; i++) {
                tsArr.put(ts[i]);
            }
            newSubJson.put("TS", tsArr);
            JSONArray teArr = new JSONArray();
            for (int i = 0; i < te.length; i++) {
                teArr.put(te[i]);
            }
            newSubJson.put("TE", teArr);
            newSubJson.put("WF", wf);
            pl.put(COM_GW_OID.NOT_DISTURB_SETTING, newSubJson);
            all.put("PL", pl);
            return all.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 修改网关名称
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param name       名称
     * @return 生成的组包字符串
     */
    public static String buildDeviceName(int sn, int enCryptype, String name) {
        final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Every PLBean group except deviceNameOID is listed, so PL carries only the new
                // name.
                switch (f.getName()) {
                    case "baseObjId":
                        return true;
                    case "gwBasicOID":
                        return true;
                    case "RC":
                        return true;
                    case "addSubOID":
                        return true;
                    case "timeZoneOID":
                        return true;
                    case "aesKeyOID":
                        return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        CalrezoSet set = new CalrezoSet();
        set.setCID(30011);
        set.setENCRYPT(enCryptype);
        set.setSID(HmAgent.getInstance().getUserName());
        set.setSN(sn);
        set.setTEID(HmAgent.getInstance().getUserId());
        CalrezoSet.PLBean plBean = new CalrezoSet.PLBean();
        CalrezoSet.PLBean.DeviceNameOID deviceNameOID = new CalrezoSet.PLBean.DeviceNameOID();
        deviceNameOID.setName(name);
        plBean.setDeviceNameOID(deviceNameOID);
        set.setPL(plBean);
        return gson.toJson(set);
    }

    /**
     * 网关布撤防操作
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param settings   设置Json
     * @return 生成的组包字符串
     */
    public static String buildDeployDefenceAction(int sn, int enCryptype, String settings) {
        String result = "";
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    // PLBase
                    case "RC":
                        return true;
                    case "baseObjId":
                        return true;
                    default:
                        return false;
                }
            }
        }).create();
        PLBase plBase = new PLBase();
        plBase.setCID(30011);
        plBase.setENCRYPT(enCryptype);
        plBase.setSID(HmAgent.getInstance().getUserName());
        plBase.setSN(sn);
        plBase.setTEID(HmAgent.getInstance().getUserId());
        String baseGson = g.toJson(plBase);
        try {
            JSONObject jsonObject = new JSONObject(baseGson);
            // settings must be JSON object text; it is nested under GW_DEPLOY_DEFENCE_ACTION, and
            // a parse failure returns an empty string.
            JSONObject pl = new JSONObject(settings);
            JSONObject s = new JSONObject();
            s.put(COM_GW_OID.GW_DEPLOY_DEFENCE_ACTION, pl);
            jsonObject.put("PL", s);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 网关布撤防设置
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param settings   设置Json
     * @return 生成的组包字符串
     */
    public static String buildDeployDefence(int sn, int enCryptype, String settings) {
        String result = "";
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    // PLBase
                    case "RC":
                        return true;
                    case "baseObjId":
                        return true;
                    default:
                        return false;
                }
            }
        }).create();
        PLBase plBase = new PLBase();
        plBase.setCID(30011);
        plBase.setENCRYPT(enCryptype);
        plBase.setSID(HmAgent.getInstance().getUserName());
        plBase.setSN(sn);
        plBase.setTEID(HmAgent.getInstance().getUserId());
        String baseGson = g.toJson(plBase);
        try {
            JSONObject jsonObject = new JSONObject(baseGson);
            JSONObject pl = new JSONObject(settings);
            JSONObject s = new JSONObject();
            // Same as buildDeployDefenceAction, but keyed by GW_DEPLOY_DEFENCE, which is that OID
            // plus .2.
            s.put(COM_GW_OID.GW_DEPLOY_DEFENCE, pl);
            jsonObject.put("PL", s);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 执行场景
     *
     * @param sn         网关SN
     * @param enCryptype 加密类型
     * @param sceneID    场景id
     * @return 生成的组包字符串
     */
    public static String buildSceneAction(int sn, int enCryptype, int sceneID) {
        try {
            JSONObject all = new JSONObject();
            all.put("SN", sn);
            all.put("CID", 30011);
            all.put("SID", HmAgent.getInstance().getUserName());
            all.put("TEID", HmAgent.getInstance().getUserId());
            all.put("ENCRYPT", enCryptype);
            JSONObject pl = new JSONObject();
            // The scene id fills SCENE_ACTION, e.g. 3 gives 2.1.1.2.3.1, with an empty body.
            pl.put(COM_GW_OID.SCENE_ACTION.replace("sceneID", sceneID + ""), new JSONObject());
            all.put("PL", pl);
            return all.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 四路灯第一路定时
     */
    public static String buildFourLightChannel1Timer(int sn, int enCryptype, int type, int index, int wf, List<Integer> ts, List<Integer> te) {
        FourLightSet fourLightSet = new FourLightSet();
        // Channel 1 timer on FourLightSet; fourLightSetToJson drops the other channels' wf while
        // at Integer.MAX_VALUE and their TS or TE lists when empty.
        fourLightSet.setWf1(wf);
        fourLightSet.setTS1(ts);
        fourLightSet.setTE1(te);
        return buildSubSetting(sn, enCryptype, type, index + "", fourLightSetToJson(fourLightSet));
    }

    /**
     * 四路灯第二路定时
     */
    public static String buildFourLightChannel2Timer(int sn, int enCryptype, int type, int index, int wf, List<Integer> ts, List<Integer> te) {
        FourLightSet fourLightSet = new FourLightSet();
        // Channel 2 timer with wf2, TS2 and TE2 only.
        fourLightSet.setWf2(wf);
        fourLightSet.setTS2(ts);
        fourLightSet.setTE2(te);
        return buildSubSetting(sn, enCryptype, type, index + "", fourLightSetToJson(fourLightSet));
    }

    /**
     * 四路灯第三路定时
     */
    public static String buildFourLightChannel3Timer(int sn, int enCryptype, int type, int index, int wf, List<Integer> ts, List<Integer> te) {
        FourLightSet fourLightSet = new FourLightSet();
        // Channel 3 timer with wf3, TS3 and TE3 only.
        fourLightSet.setWf3(wf);
        fourLightSet.setTS3(ts);
        fourLightSet.setTE3(te);
        return buildSubSetting(sn, enCryptype, type, index + "", fourLightSetToJson(fourLightSet));
    }

    /**
     * 四路灯第四路定时
     */
    public static String buildFourLightChannel4Timer(int sn, int enCryptype, int type, int index, int wf, List<Integer> ts, List<Integer> te) {
        FourLightSet fourLightSet = new FourLightSet();
        // Channel 4 timer with wf4, TS4 and TE4 only.
        fourLightSet.setWf4(wf);
        fourLightSet.setTS4(ts);
        fourLightSet.setTE4(te);
        return buildSubSetting(sn, enCryptype, type, index + "", fourLightSetToJson(fourLightSet));
    }

    /**
     * 组包子设备声光报警开关
     */
    public static String buildRelaySoundOnOff(int sn, int enCryptype, int type, int index, boolean isON) {
        RelaySoundSet relaySoundSet = new RelaySoundSet();
        // isON becomes onoff 1 or 0; duration stays out while at Integer.MAX_VALUE.
        relaySoundSet.setOnoff(isON ? 1 : 0);
        return buildSubSetting(sn, enCryptype, type, index + "", relaySoundSetToJson(relaySoundSet));
    }

    /**
     * OF, LE, WY and wf are kept unless they equal Integer.MAX_VALUE, and TS and TE are kept
     * unless HmUtils.isEmptyList reports them empty; any other field is always serialized unless
     * null.
     */
    public static String colorTempLightSetToJson(ColorTempLightSet colorTempLightSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "OF":
                        return colorTempLightSet.getOF() == Integer.MAX_VALUE;
                    case "LE":
                        return colorTempLightSet.getLE() == Integer.MAX_VALUE;
                    case "WY":
                        return colorTempLightSet.getWY() == Integer.MAX_VALUE;
                    case "TE":
                        return HmUtils.isEmptyList(colorTempLightSet.getTE());
                    case "TS":
                        return HmUtils.isEmptyList(colorTempLightSet.getTS());
                    case "wf":
                        return colorTempLightSet.getWf() == Integer.MAX_VALUE;
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(colorTempLightSet);
    }

    /**
     * MA, onoff1 and wf use the Integer.MAX_VALUE sentinel and TS and TE the empty-list check, so
     * one curtain builder can send a mode, a switch or a timer alone.
     */
    public static String curtainSetToJson(CurtainControllerSet curtainControllerSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "MA":
                        return curtainControllerSet.getMA() == Integer.MAX_VALUE;
                    case "onoff1":
                        return curtainControllerSet.getOnoff1() == Integer.MAX_VALUE;
                    case "TE":
                        return HmUtils.isEmptyList(curtainControllerSet.getTE());
                    case "TS":
                        return HmUtils.isEmptyList(curtainControllerSet.getTS());
                    case "wf":
                        return curtainControllerSet.getWf() == Integer.MAX_VALUE;
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(curtainControllerSet);
    }

    /**
     * relayonoff and wf are dropped at Integer.MAX_VALUE and TS and TE when empty, letting
     * buildEPlugRelay and buildEPlugRelayTimer share one model.
     */
    public static String ePlugSetToJson(EPlugSet ePlugSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "relayonoff":
                        return ePlugSet.getRelayonoff() == Integer.MAX_VALUE;
                    case "wf":
                        return ePlugSet.getWf() == Integer.MAX_VALUE;
                    case "TS":
                        return HmUtils.isEmptyList(ePlugSet.getTS());
                    case "TE":
                        return HmUtils.isEmptyList(ePlugSet.getTE());
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(ePlugSet);
    }

    /**
     * Each channel's wf and TS/TE pair is judged on its own, and OFL, LEL and CWL are dropped when
     * empty, so each four-light builder sends one list or one channel timer.
     */
    public static String fourLightSetToJson(FourLightSet fourLightSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "wf1":
                        return fourLightSet.getWf1() == Integer.MAX_VALUE;
                    case "wf2":
                        return fourLightSet.getWf2() == Integer.MAX_VALUE;
                    case "wf3":
                        return fourLightSet.getWf3() == Integer.MAX_VALUE;
                    case "wf4":
                        return fourLightSet.getWf4() == Integer.MAX_VALUE;
                    case "TS1":
                        return HmUtils.isEmptyList(fourLightSet.getTS1());
                    case "TE1":
                        return HmUtils.isEmptyList(fourLightSet.getTE1());
                    case "TS2":
                        return HmUtils.isEmptyList(fourLightSet.getTS2());
                    case "TE2":
                        return HmUtils.isEmptyList(fourLightSet.getTE2());
                    case "TS3":
                        return HmUtils.isEmptyList(fourLightSet.getTS3());
                    case "TE3":
                        return HmUtils.isEmptyList(fourLightSet.getTE3());
                    case "TS4":
                        return HmUtils.isEmptyList(fourLightSet.getTS4());
                    case "TE4":
                        return HmUtils.isEmptyList(fourLightSet.getTE4());
                    case "OFL":
                        return HmUtils.isEmptyList(fourLightSet.getOFL());
                    case "LEL":
                        return HmUtils.isEmptyList(fourLightSet.getLEL());
                    case "CWL":
                        return HmUtils.isEmptyList(fourLightSet.getCWL());
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(fourLightSet);
    }

    /**
     * onoff and RE use the Integer.MAX_VALUE sentinel, while password is dropped when
     * HmUtils.isEmptyString reports it empty, so a failed-free encrypt result is always kept.
     */
    public static String lockSetToJson(LockSet lockSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "onoff":
                        return lockSet.getOnoff() == Integer.MAX_VALUE;
                    case "RE":
                        return lockSet.getRE() == Integer.MAX_VALUE;
                    case "password":
                        return HmUtils.isEmptyString(lockSet.getPassword());
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(lockSet);
    }

    /**
     * EB is dropped at Integer.MAX_VALUE and DS when HmUtils.isEmptyList reports it empty.
     */
    public static String nightLightDeviceToJson(NigjtLightDevice nightLightDevice) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "EB":
                        return nightLightDevice.getEB() == Integer.MAX_VALUE;
                    case "DS":
                        return HmUtils.isEmptyList(nightLightDevice.getDS());
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(nightLightDevice);
    }

    /**
     * Three on/off members and three timer groups, each member judged separately, so one channel's
     * switch or timer can be sent without touching the others.
     */
    public static String onOffSetToJson(OnOffSet onOffSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "onoff1":
                        return onOffSet.getOnoff1() == Integer.MAX_VALUE;
                    case "onoff2":
                        return onOffSet.getOnoff2() == Integer.MAX_VALUE;
                    case "onoff3":
                        return onOffSet.getOnoff3() == Integer.MAX_VALUE;
                    case "wf1":
                        return onOffSet.getWf1() == Integer.MAX_VALUE;
                    case "wf2":
                        return onOffSet.getWf2() == Integer.MAX_VALUE;
                    case "wf3":
                        return onOffSet.getWf3() == Integer.MAX_VALUE;
                    case "TS1":
                        return HmUtils.isEmptyList(onOffSet.getTS1());
                    case "TE1":
                        return HmUtils.isEmptyList(onOffSet.getTE1());
                    case "TS2":
                        return HmUtils.isEmptyList(onOffSet.getTS2());
                    case "TE2":
                        return HmUtils.isEmptyList(onOffSet.getTE2());
                    case "TS3":
                        return HmUtils.isEmptyList(onOffSet.getTS3());
                    case "TE3":
                        return HmUtils.isEmptyList(onOffSet.getTE3());
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(onOffSet);
    }

    /**
     * Relay and USB members are filtered independently: the on/off values and weekday fields at
     * Integer.MAX_VALUE, the time lists when empty.
     */
    public static String plugSetToJson(PlugSet plugSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "relayonoff":
                        return plugSet.getRelayonoff() == Integer.MAX_VALUE;
                    case "wf_r":
                        return plugSet.getWf_r() == Integer.MAX_VALUE;
                    case "usbonoff":
                        return plugSet.getUsbonoff() == Integer.MAX_VALUE;
                    case "wf_u":
                        return plugSet.getWf_u() == Integer.MAX_VALUE;
                    case "TSr":
                        return HmUtils.isEmptyList(plugSet.getTSr());
                    case "TEr":
                        return HmUtils.isEmptyList(plugSet.getTEr());
                    case "TSu":
                        return HmUtils.isEmptyList(plugSet.getTSu());
                    case "TEu":
                        return HmUtils.isEmptyList(plugSet.getTEu());
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(plugSet);
    }

    /**
     * All six int members share the Integer.MAX_VALUE sentinel and TS and TE the empty-list check,
     * so color, level, switch and timer commands can each be sent alone.
     */
    public static String rgbSetToJson(RGBSet rgbSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "onoff":
                        return rgbSet.getOnoff() == Integer.MAX_VALUE;
                    case "colorBlue":
                        return rgbSet.getColorBlue() == Integer.MAX_VALUE;
                    case "colorGreen":
                        return rgbSet.getColorGreen() == Integer.MAX_VALUE;
                    case "colorRed":
                        return rgbSet.getColorRed() == Integer.MAX_VALUE;
                    case "level":
                        return rgbSet.getLevel() == Integer.MAX_VALUE;
                    case "wf":
                        return rgbSet.getWf() == Integer.MAX_VALUE;
                    case "TS":
                        return HmUtils.isEmptyList(rgbSet.getTS());
                    case "TE":
                        return HmUtils.isEmptyList(rgbSet.getTE());
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(rgbSet);
    }

    /**
     * duration and onoff are each dropped at Integer.MAX_VALUE, so one RelaySoundSet can carry
     * either setting or both.
     */
    public static String relaySoundSetToJson(RelaySoundSet relaySoundSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "duration":
                        return relaySoundSet.getDuration() == Integer.MAX_VALUE;
                    case "onoff":
                        return relaySoundSet.getOnoff() == Integer.MAX_VALUE;
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(relaySoundSet);
    }

    /**
     * All seven named members, including the sh, sm, eh and em times, use the Integer.MAX_VALUE
     * sentinel; a time of 0 is therefore kept.
     */
    public static String sensorSetToJson(SensorSet sensorSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "enableTime":
                        return sensorSet.getEnableTime() == Integer.MAX_VALUE;
                    case "sh":
                        return sensorSet.getSh() == Integer.MAX_VALUE;
                    case "sm":
                        return sensorSet.getSm() == Integer.MAX_VALUE;
                    case "eh":
                        return sensorSet.getEh() == Integer.MAX_VALUE;
                    case "em":
                        return sensorSet.getEm() == Integer.MAX_VALUE;
                    case "wf":
                        return sensorSet.getWf() == Integer.MAX_VALUE;
                    case "AS":
                        return sensorSet.getAS() == Integer.MAX_VALUE;
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(sensorSet);
    }

    /**
     * Same filter as nightLightDeviceToJson: EB at Integer.MAX_VALUE and DS when empty.
     */
    public static String soundLightSettingToJson(SoundLightSetting soundLightSetting) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "EB":
                        return soundLightSetting.getEB() == Integer.MAX_VALUE;
                    case "DS":
                        return HmUtils.isEmptyList(soundLightSetting.getDS());
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(soundLightSetting);
    }

    /**
     * The string thresholds are compared with equals(""), so any non-empty text, even a space, is
     * kept, while the two valid flags use Integer.MAX_VALUE.
     */
    public static String thpSetToJson(THPSet thpSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "h_cklow":
                        return thpSet.getH_cklow().equals("");
                    case "h_ckup":
                        return thpSet.getH_ckup().equals("");
                    case "h_ckvalid":
                        return thpSet.getH_ckvalid() == Integer.MAX_VALUE;
                    case "t_cklow":
                        return thpSet.getT_cklow().equals("");
                    case "t_ckup":
                        return thpSet.getT_ckup().equals("");
                    case "t_ckvalid":
                        return thpSet.getT_ckvalid() == Integer.MAX_VALUE;
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(thpSet);
    }

    /**
     * Mixes both sentinel kinds: t_ckvalid and onoff at Integer.MAX_VALUE, and the string bounds
     * t_cklow and t_ckup when equal to "".
     */
    public static String thermostatSetToJson(ThermostatSet thermostatSet) {
        Gson g = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes arg0) {
                String name = arg0.getName();
                switch (name) {
                    case "t_ckvalid":
                        return thermostatSet.getT_ckvalid() == Integer.MAX_VALUE;
                    case "t_cklow":
                        return thermostatSet.getT_cklow().equals("");
                    case "t_ckup":
                        return thermostatSet.getT_ckup().equals("");
                    case "onoff":
                        return thermostatSet.getOnoff() == Integer.MAX_VALUE;
                    default:
                        return false;
                }
            }
        }).create();
        return g.toJson(thermostatSet);
    }

}
