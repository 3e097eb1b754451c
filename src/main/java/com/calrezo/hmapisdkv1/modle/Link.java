/*
 * Serializes a Link, with its inherited fields and nested PL, to JSON with Gson, then cuts out of
 * the text each pair still holding an unset marker. Int fields in these beans start at
 * Integer.MAX_VALUE and some strings stay empty. getJsonString removes pairs with those values for
 * a fixed list of names and for every field declared in SSBean.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.link.PL;
import com.calrezo.hmapisdkv1.utils.Convert;

import java.lang.reflect.Field;
import java.util.HashMap;

public class Link extends PLBase {

    /**
     * Nested bean written under the key PL; its fields pass through the same exclusion strategy.
     */
    private PL PL;

    public String getJsonString() {
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        switch (f.getName()) {
                            case "gatewayMac":
                            case "linkBeanId":
                            case "conListBeanId":
                            case "checkListBeanId":
                            case "execBeanId":
                            case "link_id":
                            case "pl_id":
                            case "execListBeanId":
                            case "month":
                            case "day":
                            case "hour":
                            case "min":
                            case "s_month":
                            case "s_day":
                            case "s_hour":
                            case "s_min":
                            case "e_month":
                            case "e_day":
                            case "e_hour":
                            case "e_min":
                            case "plJson":
                                return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();

        // Stays empty if toJson throws; a failure later returns the partly stripped text.
        String json = "";
        try {
            json = gson.toJson(this);

            String[] onoff = {"OF1", "OF2", "OF3", "TM1", "HS1", "MS1", "HE1", "ME1", "WF1", "TM2", "HS2", "MS2", "HE2", "ME2", "WF2", "TM3", "HS3", "MS3", "HE3", "ME3", "WF3", "RO", "ETR", "HSr", "MSr", "HEr", "MEr", "WFr", "UO", "ETU", "HSu", "MSu", "HEu", "MEu", "WFu", "DT", "LE", "CR", "CG", "CB", "ET", "HS", "MS", "HE", "ME", "WF", "OF", "HU", "HL", "HA", "TU", "TL", "TA", "AT", "LO", "LL", "TP", "MM", "DD", "HH", "HI", "HS", "MS", "LD", "CT", "AL", "BT", "LT", "SL", "LG", "SD", "RC", "CD", "EL", "ZX", "ST", "HST", "MA", "RE", "WET", "IN", "DMAC", "TD"};

            for (String name : onoff) {
                HashMap<String, Object> ms = new HashMap<>();
                // These names count as unset when empty rather than at Integer.MAX_VALUE.
                if (name.equals("TP") || name.equals("HU") || name.equals("HL") || name.equals("TU") || name.equals("TL")||name.equals("LG")||name.equals("WET")||name.equals("IN")||name.equals("DMAC")||name.equals("TD")) {
                    ms.put(name, "");
                } else {
                    ms.put(name, Integer.MAX_VALUE);
                }
                // The one-entry map's JSON text with its braces cut off, leaving the bare key and
                // value to search for.
                String s1 = Convert.getJSONStr(ms).replaceAll("\\{", "").replaceAll("\\}", "");
                // Order runs from the middle case to the lone case, and each pair text is used as
                // a regular expression: for a,P,b the first step gives a,b. Then a trailing P
                // loses its leading comma, a leading P its trailing one, and a sole P goes alone,
                // so no comma is doubled or left dangling.
                json = json.replaceAll("," + s1 + ",", ",");
                json = json.replaceAll("," + s1, "");
                json = json.replaceAll(s1 + ",", "");
                json = json.replaceAll(s1, "");
            }
            // Same stripping for each field declared in SSBean, with its own set of names whose
            // unset value is empty.
            for (Field f : SSBean.class.getDeclaredFields()) {
                HashMap<String, Object> ms = new HashMap<>();
                if (f.getName().equals("TP") || f.getName().equals("HY") || f.getName().equals("TM1") || f.getName().equals("TM2") || f.getName().equals("TM3") || f.getName().equals("TMr") || f.getName().equals("TMu") || f.getName().equals("TM")) {
                    ms.put(f.getName(), "");
                } else {
                    ms.put(f.getName(), Integer.MAX_VALUE);
                }

                String s1 = Convert.getJSONStr(ms).replaceAll("\\{", "").replaceAll("\\}", "");
                json = json.replaceAll("," + s1 + ",", ",");
                json = json.replaceAll("," + s1, "");
                json = json.replaceAll(s1 + ",", "");
                json = json.replaceAll(s1, "");
            }

        } catch (Exception e) {
            // Errors are only logged; a string is still returned.
            HmAgent.getLogger().e(e.getMessage());
        }
        return json;
    }

    public PL getPL() {
        return PL;
    }

    public void setPL(PL PL) {
        this.PL = PL;
    }
}
