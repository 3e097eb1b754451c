/*
 * Wraps a scene payload in a PL field on top of PLBase and turns it into JSON. getJsonString
 * serializes the object with a Gson exclusion strategy that drops internal id and bookkeeping
 * fields. It keeps sceneID only when PL's OID holds a real scene id. It then removes every listed
 * key still at its Integer.MAX_VALUE or "" default, anywhere in the nested text.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.scene.PLBean;
import com.calrezo.hmapisdkv1.utils.Convert;

import java.util.HashMap;

/**
 * 场景
 */
public class Scene extends PLBase{
    @Expose
    private PLBean PL;

    public String getJsonString() {
        String strJson = "";
        try {
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Every case below assigns flag, so this starting value is never returned.
                    boolean flag = true;

                    switch (f.getName()) {
                        case "sceneID":
                            // This reads through PL and its OID whenever a field named sceneID is
                            // met, so both must be non-null then. A null throws, the exception is
                            // caught below, and the method returns "".
                            if (getPL().getOID().getSceneID() == Integer.MAX_VALUE)
                                flag = true;
                            else
                                flag = false;
                            break;
                        case "gatewayMac":
                        case "execListBeanId":
                        case "sceneBeanId":
                        case "execBeanId":
                        case "plbeanId":
                        case "RC":
                        case "plJson":
                            flag = true;
                            break;
                        default:
                            flag = false;
                            break;
                    }
                    return flag;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();

            strJson = gson.toJson(this);
            String[] keys = new String[]{ "OF1","OF2","OF3","TM1","HS1","MS1","HE1","ME1","WF1",
                    "TM2","HS2","MS2","HE2","ME2","WF2","TM3","HS3","MS3","HE3","ME3","WF3",
                    "RO","ETR","HSr","MSr","HEr","MEr","WFr",
                    "UO","ETU","HSu","MSu","HEu","MEu","WFu", "DT","LE","CR","CG","CB" ,"ET","HS","MS","HE","ME","WF","OF",
                    "HU","HL","HA","TU","TL","TA", "AT","LO" ,"LL","TP","AL","BT" ,"LT" ,"SL" ,"LG" ,"SD","RC","ST","HST","MA","RE"
                    ,"DMAC","TD","AV","WY"
            };
            for (String key : keys) {
                HashMap map = new HashMap();
                // These keys hold strings, so their unset default is ""; every other key uses
                // Integer.MAX_VALUE.
                if (key.equals("TP") || key.equals("HU") || key.equals("HL") || key.equals("TU") || key.equals("TL") || key.equals("LG") || key.equals("DMAC") || key.equals("TD")){
                    map.put(key, "");
                }else {
                    map.put(key, Integer.MAX_VALUE);
                }
                String jsonStr = Convert.getJSONStr(map).replaceAll("\\{","").replaceAll("\\}","");
                strJson = strJson.replaceAll("," + jsonStr + ",",",");
                strJson = strJson.replaceAll("," + jsonStr,"");
                strJson = strJson.replaceAll(jsonStr + ",","");
                strJson = strJson.replaceAll(jsonStr,"");
            }

        } catch (Exception e) {
            // Only the exception message is logged here, not the stack trace.
            HmAgent.getLogger().e(e.getMessage());
        }
        return strJson;
    }

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }
}
