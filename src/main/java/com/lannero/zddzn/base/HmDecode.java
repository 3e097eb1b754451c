/*
 * Decodes one device response: decrypts it with a supplied AES key where possible, parses it as
 * JSON, and reports each payload entry through a MyHmDeviceCallback method. decodeMessage first
 * reads the SN, RC and CID fields of the envelope. A non-positive RC or a CID of 50001 ends
 * processing early. Otherwise every key of the PL object is matched against fixed dotted
 * identifiers, and keys with no match are split on dots and routed by their number of segments.
 * Values are parsed on the calling thread, and each callback is posted to the shared
 * WorkSchedulers handler, so callbacks run later in the order they were posted. Any exception
 * during parsing is reported through onError with code -7.
 */
package com.lannero.zddzn.base;

import android.os.Handler;
import android.text.TextUtils;

import com.lannero.zddzn.interfaces.MyHmDeviceCallback;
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
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;
import com.calrezo.hmapisdkv1.modle.subDevice.ZigbeeNewDevice;
import com.calrezo.hmapisdkv1.utils.Convert;
import com.calrezo.hmapisdkv1.utils.HmUtils;
import com.calrezo.hmapisdkv1.utils.AesCipher;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class HmDecode {
    /**
     * Reports the contents of one response for deviceId through zddHmDeviceCallback and returns
     * nothing. themeId, read from SN, is passed to every callback so the caller can pair a
     * response with the request that produced it.
     */
    public static void decodeMessage(final String deviceId, final String responseStr, String existeAESKey, final MyHmDeviceCallback zddHmDeviceCallback) {
         // The handler is fetched once and captured by every Runnable below. All successful
         // callbacks are delivered through it rather than being invoked directly from this method.
         final Handler handler = WorkSchedulers.getInstance().getHandler();
        // Processing stops silently only when the handler is missing, or when the response, the
        // key and the device id are all empty. A single empty argument still goes on to decryption
        // and parsing.
        if ((TextUtils.isEmpty(responseStr) && TextUtils.isEmpty(existeAESKey) && TextUtils.isEmpty
                (deviceId)) || (handler == null)) {
            return;
        }
        // Holds the JSON text for the rest of the method. It may be rewritten further down in the
        // default branch, so it is not final.
        String aesConfig;
        // If decryption throws, aesConfig falls back to the raw responseStr, so a plaintext JSON
        // response can still be parsed. A response that is neither decryptable nor JSON then fails
        // in new JSONObject and reaches the outer catch.
        try {
            aesConfig = AesCipher.decrypt(responseStr, existeAESKey);
        } catch (Exception e1) {
            e1.printStackTrace();
            // fall back to the raw response when it cannot be decrypted
            aesConfig = responseStr;
        }
        // Everything from parsing onward shares one catch. A missing required field or a failed
        // conversion in any branch abandons the remaining payload keys, but callbacks already
        // posted for earlier keys still run.
        try {


            // aesConfig is kept as the full text because several branches below reparse the whole
            // envelope into a model class instead of using only the PL entry.
            JSONObject responseJo = new JSONObject(aesConfig);
            //Payload package
            final JSONObject payLoad = responseJo.getJSONObject("PL");
            //Serial number
            final int themeId = responseJo.getInt("SN");

            final int rc;
            // RC is optional. When it is absent, rc defaults to 1 and passes the error check
            // below. Example: {"SN":5,"CID":30022,"PL":{...}} gives rc 1, themeId 5 and cID 30022.
            if (responseJo.has("RC")) {
                rc = responseJo.getInt("RC");
            } else {
                rc = 1;
            }
            //Command to return command ID
            final int cID = responseJo.getInt("CID");

            // Because PL, SN and CID are all read before this check, an error response that lacks
            // any of them ends in the -7 path of the outer catch rather than here. When the check
            // applies, no payload key is examined.
            if (rc <= 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        zddHmDeviceCallback.onError(deviceId, rc, themeId);
                    }
                });
                return;
            }

            // CID 50001 carries a raw string under 2.1.1.0.100 and skips the per-key dispatch
            // entirely. If that key is missing, getString throws and the outer catch reports -7.
            if (cID == 50001) {
                final String customData = payLoad.getString("2.1.1.0.100");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        zddHmDeviceCallback.customData(deviceId, customData, themeId);
                    }
                });
                return;
            }

            // Each PL key is handled on its own, and its callbacks are posted in the order the
            // keys are iterated. A payload with several keys therefore produces several callbacks
            // from one call.
            Iterator iterator = payLoad.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // js is null when the value is not a JSON object, for example the array under
                // 2.1.1.255.3.5. Branches that call methods on js rely on their key holding an
                // object.
                JSONObject js = payLoad.optJSONObject(key);

                // The dot is escaped because split takes a regular expression, where a bare dot
                // matches any character. Example: "2.1.1.0.254.12" yields six parts, with split[4]
                // = "254" and split[5] = "12".
                final String[] split = key.split("\\.");

                // A string switch matches whole keys only. Keys listed as cases never reach the
                // segment-count logic in default, even when they have five to eight segments, as
                // 2.1.1.255.3.3 does.
                switch (key) {
                    case "2.1.1.1.1":
                        // The nested key is taken from a full reparse of the envelope through the
                        // AESKey model. It is then decrypted with the same existeAESKey used for
                        // the envelope, and the result is what onAesKey receives.
                        final String decode = AesCipher.decrypt(Convert.fromJson(aesConfig, AESKey.class).getPL().getAESkey().getKey(), existeAESKey);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onAesKey(deviceId, decode, themeId);
                            }
                        });
                        break;
                    case "2.1.1.1":
                        final DeviceBasicInfo deviceBasicInfo = Convert.fromJson(payLoad.getJSONObject
                                ("2.1.1.1").toString(), DeviceBasicInfo.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onDeviceBasiInfo(deviceId, deviceBasicInfo, themeId);
                            }
                        });
                        break;
                    case "2.1.1.1.2":
                        final DeviceBasicInfo deviceBasicInfo2 = Convert.fromJson(payLoad.getJSONObject
                                ("2.1.1.1.2").toString(), DeviceBasicInfo.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onDeviceBasiInfo(deviceId, deviceBasicInfo2,
                                        themeId);
                            }
                        });
                        break;
                    case "2.1.1.255.3.3":
                        // The PL entry is serialised back to text so Convert can map it onto the
                        // Temp model. A non-object value makes getJSONObject throw.
                        final Temp temp = Convert.fromJson(payLoad.getJSONObject("2.1.1.255.3.3").toString(), Temp.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onTemp(deviceId, temp, themeId);
                            }
                        });
                        break;
                    case "2.1.1.255.3.1":
                        // SendCode is the model for 3.1, 3.2 and each element of 3.5, but each key
                        // goes to a different callback: onStudyCode, onSendCode or onEchoCode.
                        final SendCode sendCode = Convert.fromJson(payLoad.getJSONObject("2.1.1.255.3.1").toString(),
                                SendCode.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onStudyCode(deviceId, sendCode, themeId);
                            }
                        });
                        break;
                    case "2.1.1.255.3.31":
                        // Temperature-alarm and timer entries follow the same single-object
                        // pattern, each mapped to its own model and callback.
                        final TempAlarm tempAlarm = Convert.fromJson(payLoad.getJSONObject("2.1.1.255.3.31")
                                .toString(), TempAlarm.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onTempAlarm(deviceId, tempAlarm, themeId);
                            }
                        });
                        break;
                    case "2.1.1.255.3.30":
                        final RcTimer rcTimer = Convert.fromJson(payLoad.getJSONObject("2.1.1.255.3.30").toString(),
                                RcTimer.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onRcTimer(deviceId, rcTimer, themeId);
                            }
                        });
                        break;

                    case "2.1.1.255.3.5":
                        // This key holds an array, not an object, so it is read with getJSONArray.
                        // Each element is serialised and converted separately. An empty array
                        // still posts onEchoCode with an empty list.
                        final JSONArray array = payLoad.getJSONArray("2.1.1.255.3.5");
                        // sendCodes is captured by the Runnable without being declared final. That
                        // is allowed because it is never reassigned.
                        ArrayList<SendCode> sendCodes = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            SendCode fromJson = Convert.fromJson(array.get(i).toString(), SendCode.class);
                            sendCodes.add(fromJson);
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onEchoCode(deviceId, sendCodes, themeId);
                            }
                        });
                        break;
                    case "2.1.1.255.3.2":
                        final SendCode sendCode1 = Convert.fromJson(payLoad.getJSONObject
                                ("2.1.1.255.3.2").toString(), SendCode.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onSendCode(deviceId, sendCode1, themeId);
                            }
                        });
                        break;
                    case "2.1.1.255.3.6":
                        // Only the SC field of the entry is read. A missing SC throws and abandons
                        // the remaining keys.
                        final int sc = payLoad.getJSONObject("2.1.1.255.3.6").getInt("SC");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onDeleceEchoCode(deviceId, sc, themeId);
                            }
                        });
                        break;

                    // Gateway settings. Integer fields equal to Integer.MAX_VALUE are skipped as
                    // not set. With CID 30012, each set field gets its own callback. Otherwise
                    // each set field is stored in gwDeviceStatus, which is delivered as one object
                    // only when CID is 30022.
                    case "2.1.1.255.0.1":
                        // js is the PL entry itself here, so the model receives only the gateway
                        // fields, not the envelope.
                        final CalrezoSet.PLBean.GwBasicOID gwBasicOID = Convert.fromJson(js.toString(), CalrezoSet.PLBean.GwBasicOID.class);
                        // gwDeviceStatus starts empty. Fields the message does not set keep
                        // whatever defaults GwDeviceStatus gives them.
                        final GwDeviceStatus gwDeviceStatus = new GwDeviceStatus();
                        // Example: with CID 30012, armtype 2 and no soundlevel, only
                        // onAlarmType(deviceId, 2, themeId) is posted. With CID 30022, the 2 is
                        // stored through setAlarmType and reaches the caller inside
                        // onGwDeviceStatus.
                        if (gwBasicOID.getArmtype() != (Integer.MAX_VALUE)) {
                            if (cID == 30012) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onAlarmType(deviceId, gwBasicOID.getArmtype(), themeId);
                                    }
                                });
                            } else {
                                gwDeviceStatus.setAlarmType(gwBasicOID.getArmtype());
                            }
                        }
                        if (gwBasicOID.getAlarmlevel() != (Integer.MAX_VALUE)) {
                            if (cID == 30012) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onAlarmlevel(deviceId, gwBasicOID.getAlarmlevel(), themeId);
                                    }
                                });
                            } else {
                                gwDeviceStatus.setAlarmLevel(gwBasicOID.getAlarmlevel());
                            }
                        }
                        if (gwBasicOID.getSoundlevel() != (Integer.MAX_VALUE)) {
                            if (cID == 30012) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onSoundlevel(deviceId, gwBasicOID.getSoundlevel(), themeId);
                                    }
                                });
                            } else {
                                gwDeviceStatus.setSoundLevel(gwBasicOID.getSoundlevel());
                            }
                        }
                        if (gwBasicOID.getBetimer() != (Integer.MAX_VALUE)) {
                            if (cID == 30012) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onBetimer(deviceId, gwBasicOID.getBetimer(), themeId);
                                    }
                                });
                            } else {
                                gwDeviceStatus.setBeTimer(gwBasicOID.getBetimer());
                            }
                        }
                        // The language is a string, so it is tested for emptiness with
                        // HmUtils.isEmptyString instead of the Integer.MAX_VALUE check used for
                        // the numeric fields.
                        if (!HmUtils.isEmptyString(gwBasicOID.getGwlanguage())) {
                            if (cID == 30012) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onGwlanguage(deviceId, gwBasicOID.getGwlanguage(), themeId);
                                    }
                                });
                            } else {
                                gwDeviceStatus.setLanguage(gwBasicOID.getGwlanguage());
                            }
                        }
                        if (gwBasicOID.getGwlightlevel() != (Integer.MAX_VALUE)) {
                            if (cID == 30012) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onGwlightlevel(deviceId, gwBasicOID.getGwlightlevel(), themeId);
                                    }
                                });
                            } else {
                                gwDeviceStatus.setLightLevel(gwBasicOID.getGwlightlevel());
                            }
                        }
                        if (gwBasicOID.getGwlightonoff() != (Integer.MAX_VALUE)) {
                            if (cID == 30012) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onGwlightonoff(deviceId, gwBasicOID.getGwlightonoff(), themeId);
                                    }
                                });
                            } else {
                                gwDeviceStatus.setLightOnOff(gwBasicOID.getGwlightonoff());
                            }
                        }
                        if (gwBasicOID.getLgtimer() != (Integer.MAX_VALUE)) {
                            if (cID == 30012) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onLgtimer(deviceId, gwBasicOID.getLgtimer(), themeId);
                                    }
                                });
                            } else {
                                gwDeviceStatus.setLightTimer(gwBasicOID.getLgtimer());
                            }
                        }
                        if (gwBasicOID.getAlarm_voice() != (Integer.MAX_VALUE)) {
                            if (cID == 30012) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onAlarmVoice(deviceId, gwBasicOID.getAlarm_voice(), themeId);
                                    }
                                });
                            } else {
                                gwDeviceStatus.setAlarmVoice(gwBasicOID.getAlarm_voice());
                            }
                        }
                        // For a CID other than 30012 or 30022, values are copied into
                        // gwDeviceStatus but no callback is posted for this key.
                        if (cID == 30022) {

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    zddHmDeviceCallback.onGwDeviceStatus(deviceId, gwDeviceStatus, themeId);
                                }
                            });
                        }
                        break;
                    case "2.1.1.7":
                        // This key is reported only through ZLO. Without ZLO, the key produces no
                        // callback at all.
                        if (js.has("ZLO")) {
                            final int zlo = js.getInt("ZLO");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    zddHmDeviceCallback.gwOnOffZigbeeLight(deviceId, zlo, themeId);
                                }
                            });
                        }
                        break;
                    case "2.1.1.254":
                        final DeviceBasicInfo deviceInfo = Convert.fromJson(payLoad.getJSONObject
                                ("2.1.1.254").toString(), DeviceBasicInfo.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onDeviceBasiInfo(deviceId, deviceInfo, themeId);
                            }
                        });
                        break;
                    case "2.1.1.2.0":
                        // The scene is parsed from the whole envelope, while the paging values PG
                        // and NU come from the PL entry. The paged onScene overload is used only
                        // when both paging values are present.
                        final Scene scene = Convert.fromJson(aesConfig, Scene.class);

                        if (js.has("PG") && js.has("NU")) {
                            final int pg = js.getInt("PG");
                            final int nu = js.getInt("NU");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    zddHmDeviceCallback.onScene(deviceId, scene, pg, nu, themeId);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    zddHmDeviceCallback.onScene(deviceId, scene, themeId);
                                }
                            });
                        }
                        break;
                    case "2.1.1.3.0":
                        // Links follow the scene pattern: the model comes from the whole envelope
                        // and the paging values from the PL entry.
                        final Link link = Convert.fromJson(aesConfig, Link.class);

                        if (js.has("PG") && js.has("NU")) {
                            final int pg = js.getInt("PG");
                            final int nu = js.getInt("NU");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    zddHmDeviceCallback.onLink(deviceId, link, pg, nu, themeId);
                                }
                            });
                        } else {
                            if (cID == 30022) {
                                // On a CID 30022 response without paging, a Link whose PL has a
                                // null OID is sent through the paged overload with page and count
                                // 0. A null link or a null PL goes to the unpaged overload
                                // instead.
                                if (link != null && link.getPL() != null && link.getPL().getOID() == null) { //查询不到联动
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            zddHmDeviceCallback.onLink(deviceId, link, 0, 0, themeId);
                                        }
                                    });
                                } else {

                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            zddHmDeviceCallback.onLink(deviceId, link, themeId);
                                        }
                                    });
                                }

                            } else {
                                // Any other CID without paging always uses the unpaged overload,
                                // whatever the OID holds.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onLink(deviceId, link, themeId);
                                    }
                                });
                            }
                        }

                        break;
                    case "2.1.1.255.0.8":
                        // Reads three id/password pairs, SD1 to SD3 and PS1 to PS3. A missing
                        // field becomes an empty string rather than an error. The callback takes
                        // them interleaved: id, pw, id1, pw1, id2, pw2.
                        final String id = js.has("SD1") ? js.getString("SD1") : "";
                        final String id1 = js.has("SD2") ? js.getString("SD2") : "";
                        final String id2 = js.has("SD3") ? js.getString("SD3") : "";
                        final String pw = js.has("PS1") ? js.getString("PS1") : "";
                        final String pw1 = js.has("PS2") ? js.getString("PS2") : "";
                        final String pw2 = js.has("PS3") ? js.getString("PS3") : "";
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onNetworkSetting(deviceId, id, pw, id1, pw1, id2,
                                        pw2, themeId);
                            }
                        });

                        break;
                    case "2.1.1.8":
                        // Start and end default to four 0xff values and day defaults to
                        // Integer.MAX_VALUE. These defaults reach the callback unchanged when WF,
                        // TS or TE is absent.
                        int[] start = {0xff, 0xff, 0xff, 0xff};
                        int[] end = {0xff, 0xff, 0xff, 0xff};
                        int day = Integer.MAX_VALUE;
                        if (js.has("WF")) {
                            day = js.getInt("WF");
                        }
                        if (js.has("TS")) {
                            JSONArray ts = js.getJSONArray("TS");
                            // An array with fewer than four entries is ignored and leaves the 0xff
                            // defaults, and entries beyond index 3 are dropped. Example: TS
                            // [22,0,0,0] sets start to {22,0,0,0}, while TS [22,0] keeps
                            // {0xff,0xff,0xff,0xff}.
                            if (ts.length() >= 4) {
                                start[0] = ts.getInt(0);
                                start[1] = ts.getInt(1);
                                start[2] = ts.getInt(2);
                                start[3] = ts.getInt(3);
                            }
                        }
                        if (js.has("TE")) {
                            JSONArray te = js.getJSONArray("TE");
                            if (te.length() >= 4) {
                                end[0] = te.getInt(0);
                                end[1] = te.getInt(1);
                                end[2] = te.getInt(2);
                                end[3] = te.getInt(3);
                            }
                        }
                        // These are copied into final locals because the anonymous Runnable can
                        // capture only final or effectively final variables, and day was
                        // reassigned above.
                        final int finalDay = day;
                        final int[] finalStart = start;
                        final int[] finalEnd = end;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onNotDisturbSetting(deviceId, finalDay, finalStart,
                                        finalEnd, themeId);
                            }
                        });

                        break;
                    case "2.1.1.11":
                        // An rc of 2 posts onWifiListGetExec without reading WL, PG or NU. Any
                        // other positive rc requires all three fields, and a missing one throws
                        // into the outer catch.
                        if (rc == 2) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    zddHmDeviceCallback.onWifiListGetExec(deviceId, themeId);
                                }
                            });
                        } else {
                            final ArrayList<WiFiBean> wiFiBeanList = new ArrayList<>();
                            final int pg = js.getInt("PG");
                            final int nu = js.getInt("NU");
                            JSONArray wl = js.getJSONArray("WL");
                            for (int i = 0; i < wl.length(); i++) {
                                // Each WL entry is parsed in its own try, so a malformed entry is
                                // logged and skipped while the rest of the list is still
                                // delivered. Fields missing from an entry keep the WiFiBean
                                // defaults.
                                try {
                                    JSONObject o = wl.getJSONObject(i);
                                    WiFiBean wiFiBean = new WiFiBean();
                                    if (o.has("WN")) wiFiBean.setWN(o.getString("WN"));
                                    if (o.has("ISP")) wiFiBean.setISP(o.getInt("ISP"));
                                    if (o.has("DBM")) wiFiBean.setDBM(o.getInt("DBM"));
                                    wiFiBeanList.add(wiFiBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    zddHmDeviceCallback.onWifiListGet(deviceId, wiFiBeanList, pg, nu,
                                            themeId);

                                }
                            });
                        }

                        break;
                    case "2.1.1.255.0.5":
                        final Clothsetting clothsetting = Convert.fromJson(js.toString(),
                                Clothsetting.class);
                        // Each AM entry is routed by its AS value: 0 goes to onDisAlarmSetting, 1
                        // to onOutAlarmSetting and 2 to onHomeAlarmSetting. Other AS values post
                        // nothing. One callback is posted per entry, so three entries produce
                        // three callbacks in list order.
                        for (int i = 0; i < clothsetting.getAM().size(); i++) {
                            final Clothsetting.AMBean alarmBean = clothsetting.getAM().get(i);
                            if (alarmBean.getAS() == 0) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onDisAlarmSetting(deviceId, alarmBean.getTS(),
                                                alarmBean.getWF(), themeId);
                                    }
                                });
                            } else if (alarmBean.getAS() == 1) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onOutAlarmSetting(deviceId, alarmBean.getTS(),
                                                alarmBean.getWF(), themeId);
                                    }
                                });
                            } else if (alarmBean.getAS() == 2) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onHomeAlarmSetting(deviceId, alarmBean.getTS(),
                                                alarmBean.getWF(), themeId);
                                    }
                                });
                            }
                        }
                        break;
                    case "2.1.1.255.0.6":
                        // join is required. If it is absent, getInt throws and the remaining keys
                        // are abandoned.
                        final int join = js.getInt("join");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onAddSubDevices(deviceId, join, themeId);
                            }
                        });
                        break;
                    case "2.1.1.255.0.7":
                        // The whole envelope is parsed through the ZigbeeAddDevice model, and only
                        // its AddSubBean under PL is passed on.
                        final AddSubBean addSub = Convert.fromJson(aesConfig,
                                ZigbeeAddDevice.class).getPL().getAddSub();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onNewSubDeviceAdd(deviceId, addSub, themeId);
                            }
                        });
                        break;
                    case "2.1.1.0":
                        // device is used in the Runnable without being declared final, which is
                        // allowed because it is never reassigned. Its nested getters run only when
                        // the Runnable executes on the handler, so the outer catch does not cover
                        // them.
                        ZigbeeNewDevice device = Convert.fromJson(aesConfig, ZigbeeNewDevice.class);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onGwSubDevicesGet(deviceId, device.getPL().getZigbeeList().getSubDevice(), device.getPL().getZigbeeList().getZbListSize(), device.getPL().getZigbeeList().getZbListNu(), themeId);
                            }
                        });
                        break;
                    case "2.1.1.0.252":
                        // Signal or state data for sub-devices is read from PL.OID of the reparsed
                        // envelope. As in the previous case, the nested getters run inside the
                        // Runnable.
                        final DeviceSS deviceSS = Convert.fromJson(aesConfig, DeviceSS.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onGwSubDevicesSsGet(deviceId, deviceSS.getPL().getOID().getDEV(), deviceSS.getPL().getOID().getPG(), deviceSS.getPL().getOID().getNU(), themeId);
                            }
                        });
                        break;
                    case "2.1.1.255.0.1.1":
                        // This key shares a prefix with 2.1.1.255.0.1 but is matched as its own
                        // exact case. Only the DS and EB values of the model are passed on.
                        final NigjtLightDevice nigjtLightDevice = Convert.fromJson(js.toString(),
                                NigjtLightDevice.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onLightLink(deviceId, nigjtLightDevice.getDS(),
                                        nigjtLightDevice.getEB(), themeId);
                            }
                        });
                        break;
                    case "2.1.1.255.0.5.2":
                        // DS is read as a list of integers. Every element must be numeric, or
                        // getInt throws.
                        final JSONArray alarm = js.getJSONArray("DS");
                        final ArrayList<Integer> uids = new ArrayList<>();
                        for (int j = 0; j < alarm.length(); j++) {
                            uids.add(alarm.getInt(j));
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zddHmDeviceCallback.onHomeAlarmLinkDev(deviceId, uids, themeId);
                            }
                        });
                        break;
                    default:
                        // Unmatched keys are classified by segment count. Five segments are scene
                        // or link records. Six are delete, rename, execute and enable actions.
                        // Seven are sub-device state sync. Eight are sub-device updates. A key
                        // that fits none of these patterns is ignored.
                        if (split.length == 5) {
                            //处理本地情景和联动
                            if (split[0].equals("2") && split[1].equals("1") && split[2].equals("1") &&
                                    split[3].equals("2")) {
                                // An indexed key such as 2.1.1.2.5 is rewritten to 2.1.1.2.0
                                // throughout the text, because the Scene model reads that field
                                // name. The reassignment persists, so keys handled later in this
                                // loop, and any reparse, see the rewritten text.
                                aesConfig = aesConfig.replace(key, "2.1.1.2.0");
                                final Scene scene1 = Convert.fromJson(aesConfig, Scene.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onScene(deviceId, scene1, themeId);
                                    }
                                });
                            } else if (split[0].equals("2") && split[1].equals("1") && split[2].equals("1")
                                    && split[3].equals("3")) {
                                // Links get the same rewrite to 2.1.1.3.0 so the Link model can
                                // read an indexed link record.
                                aesConfig = aesConfig.replace(key, "2.1.1.3.0");
                                final Link link1 = Convert.fromJson(aesConfig, Link.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onLink(deviceId, link1, themeId);
                                    }
                                });
                            }
                        } else if (split.length == 6) {
                            //处理设备信息，本地删除联动情景，本地执行情景
                            if (split[0].equals("2") && split[1].equals("1") && split[2].equals("1") &&
                                    split[3].equals("0")) {
                                // split[4] selects the action. 255 posts onDeleteSubDevice, and
                                // 254 posts a rename using the entry's name field. Any other value
                                // leaves delete at -1 and posts nothing. split[5] is parsed as the
                                // sub-device number, so 2.1.1.0.254.12 renames device 12.
                                int delete = -1;
                                switch (split[4]) {
                                    case "255":
                                        delete = 0;
                                        break;
                                    case "254":
                                        delete = 1;
                                        break;
                                }
                                switch (delete) {
                                    case 0:
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                zddHmDeviceCallback.onDeleteSubDevice(deviceId, Integer.parseInt(split[5]), themeId);
                                            }
                                        });
                                        break;
                                    case 1:
                                        final String name = js.getString("name");
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                zddHmDeviceCallback.onGwSubDeviceNameModify(deviceId, name, Integer.parseInt(split[5]), themeId);
                                            }
                                        });
                                        break;
                                }
                            } else if (split[0].equals("2") && split[1].equals("1") && split[2].equals("1")
                                    && split[3].equals("2")) {
                                // exe starts at 2, which no case handles, so a sixth segment other
                                // than 1 or 254 posts nothing. Example: 2.1.1.2.7.1 posts
                                // execScene for 7, and 2.1.1.2.7.254 posts deleteScene for 7.
                                int exe = 2;
                                switch (split[5]) {
                                    case "1":
                                        exe = 0;
                                        break;
                                    case "254":
                                        exe = 1;
                                        break;
                                }
                                switch (exe) {
                                    case 0:
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                zddHmDeviceCallback.execScene(deviceId, Integer.parseInt(split[4]), themeId);
                                            }
                                        });
                                        break;
                                    case 1:
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                zddHmDeviceCallback.deleteScene(deviceId, Integer.parseInt(split[4]), themeId);
                                            }
                                        });
                                        break;
                                }
                            } else if (split[0].equals("2") && split[1].equals("1") && split[2].equals("1")
                                    && split[3].equals("3")) {
                                // Links follow the same pattern. A sixth segment of 1 passes EB
                                // from the entry to enableLink, 254 calls deleteLink, and any
                                // other value is ignored. split[4] is the link number.
                                int disable = -1;
                                switch (split[5]) {
                                    case "1":
                                        disable = 0;
                                        break;
                                    case "254":
                                        disable = 1;
                                        break;
                                }
                                switch (disable) {
                                    case 0:
                                        final int eb = js.getInt("EB");
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                zddHmDeviceCallback.enableLink(deviceId, Integer.parseInt(split[4]), eb, themeId);
                                            }
                                        });
                                        break;
                                    case 1:
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                zddHmDeviceCallback.deleteLink(deviceId, Integer.parseInt(split[4]), themeId);
                                            }
                                        });
                                        break;
                                }
                            }
                        } else if (split.length == 7) {
                            //子设备信息同步
                            if (split[0].equals("2") && split[1].equals("1") && split[2].equals("1") &&
                                    split[3].equals("0")) {
                                // The state may arrive wrapped in an SS object or bare. js is
                                // unwrapped so SSBean sees the same shape either way. The device
                                // number is taken from the seventh segment, split[6].
                                if (js.has("SS")) {
                                    js = js.getJSONObject("SS");
                                }
                                final SSBean ssBean = Convert.fromJson(js.toString(), SSBean.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zddHmDeviceCallback.onSubDeviceSS(deviceId, ssBean, Integer
                                                .parseInt(split[6]), themeId);
                                    }
                                });
                            }
                        } else if (split.length == 8) { //子设备控制更新
                            // Only the last segment is examined here; the first seven are not
                            // checked. Any eight-part key ending in 31, 32 or 41 is handled, with
                            // split[6] parsed as the sub-device number.
                            int code = -1;
                            switch (split[7]) {
                                case "31": //ss更新
                                    code = 0;
                                    break;
                                case "32":
                                    code = 1;//控制
                                    break;
                                case "41":
                                    code = 2;//声光控制
                            }
                            switch (code) {
                                case 0:
                                    // This is the same state update as the seven-segment case, but
                                    // without unwrapping SS, so js is converted exactly as
                                    // received.
                                    final SSBean ssBean = Convert.fromJson(js.toString(), SSBean.class);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            zddHmDeviceCallback.onSubDeviceSS(deviceId, ssBean, Integer
                                                    .parseInt(split[6]), themeId);
                                        }
                                    });

                                    break;
                                case 1:
                                    // An rc of 2 posts onDelayResponse and then returns from
                                    // decodeMessage, so any PL keys after this one are not
                                    // processed.
                                    if (rc == 2) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                zddHmDeviceCallback.onDelayResponse(deviceId, Integer
                                                        .parseInt(split[6]), themeId);
                                            }
                                        });
                                        return;
                                    } else {
                                        // Control results may be nested under SE. If SE is absent,
                                        // the whole entry is sent instead. The callback receives
                                        // it as JSON text rather than a model.
                                        JSONObject jsonObject = js.has("SE") ? js.getJSONObject("SE") : js;
                                        final JSONObject finalJson = jsonObject;
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                zddHmDeviceCallback.onSubControlBack(deviceId,
                                                        finalJson.toString(), Integer
                                                                .parseInt(split[6]), themeId);
                                            }
                                        });

                                    }
                                    break;
                                case 2:
                                    // The EB and DS values of the sound-and-light settings are
                                    // passed to the callback separately, together with the device
                                    // number.
                                    final SoundLightSetting setting = Convert.fromJson(js.toString(),
                                            SoundLightSetting.class);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            zddHmDeviceCallback.onSoundAndLightAlarmSettingGet(deviceId,
                                                    setting.getEB(), setting.getDS(), Integer
                                                            .parseInt(split[6]), themeId);
                                        }
                                    });
                                    break;
                            }
                        }
                }
            }

        } catch (Exception e) {
            // This error callback is invoked directly rather than posted, so it runs on the
            // caller's thread and may arrive before callbacks queued for earlier keys. It passes
            // -7 as the code and 123456 as the serial, because SN may not have been read.
            zddHmDeviceCallback.onError(deviceId, -7, 123456);
            e.printStackTrace();
        }

    }
}
