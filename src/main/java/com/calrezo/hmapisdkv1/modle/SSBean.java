/*
 * Holds the state and settings of a switch-type device as int and String fields, where
 * Integer.MAX_VALUE or "" marks a value that was never set. Callers fill the bean through the
 * setters and then call getJsonString, which serializes it with Gson and removes each listed key
 * that still holds its default, so the output carries only the values that were set. The three
 * list fields stay null until set, and Gson drops null fields by default, so they need no
 * stripping. toString is a debug dump that covers only part of the fields.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.utils.Convert;

import java.util.HashMap;
import java.util.List;

/**
 * 智能开关Bean
 */
public class SSBean {
    /**
     * Every scalar field starts at Integer.MAX_VALUE for ints or "" for Strings. getJsonString
     * treats exactly those values as unset and removes them, so a real value of Integer.MAX_VALUE
     * or an empty string can never reach the JSON output.
     */
    @Expose
    private int PW = Integer.MAX_VALUE;//智能开关实际状态:0--关1--开;(端点1的状态)
    @Expose
    private int ET = Integer.MAX_VALUE;//智能开关在开时,倒计时时间;(端点1的状态)
    @Expose
    private int OF = Integer.MAX_VALUE;//智能开关在倒计时完成时应该置的状态;(端点1的状态)
    @Expose
    private int LE = Integer.MAX_VALUE;//智能开关的指示灯使能标记,1--灯使能;0--灯禁能;
    @Expose
    private int CR = Integer.MAX_VALUE;//智能开关的指示灯颜色R;
    @Expose
    private int CG = Integer.MAX_VALUE;//智能开关的指示灯颜色G;
    @Expose
    private int CB = Integer.MAX_VALUE;//智能开关的指示灯颜色B;
    @Expose
    private int OL = Integer.MAX_VALUE;//智能开关的通电默认状态;
    @Expose
    private int RO = Integer.MAX_VALUE;//窗帘参数 当前测量旋转值
    @Expose
    private int UO = Integer.MAX_VALUE;//窗帘参数 上限偏移
    @Expose
    private String TMr = "";
    @Expose
    private String TMu = "";
    @Expose
    private int OF1 = Integer.MAX_VALUE;//智能开关在倒计时完成时应该置的状态;(端点2的状态)
    @Expose
    private int OF2 = Integer.MAX_VALUE;//(端点3的状态)
    @Expose
    private int OF3 = Integer.MAX_VALUE;//(端点4的状态)
    @Expose
    private String TM1 = "";//智能开关在倒计时完成时应该置的时间;(端点2的状态)
    @Expose
    private String TM2 = "";//(端点3的状态)
    @Expose
    private String TM3 = "";//(端点4的状态)
    @Expose
    private int BP = Integer.MAX_VALUE;//百分比--多级调光状态
    @Expose
    private int DT = Integer.MAX_VALUE;// 延时时间,在开关灯的时间,每10ms转动一个步进
    @Expose
    private int BA = Integer.MAX_VALUE;//呼吸灯的呼吸间隔
    @Expose
    private String TP = "";//设置温度
    @Expose
    private String HY = "";//设置湿度
    @Expose
    private int TV = Integer.MAX_VALUE;//目标值(2)
    @Expose
    private int P2 = Integer.MAX_VALUE;//参数2 延迟
    @Expose
    private int CC = Integer.MAX_VALUE;//颜色码
    @Expose
    private int AQ = Integer.MAX_VALUE;//添加空气质量状态
    @Expose
    private int P1 = Integer.MAX_VALUE;//参数1
    @Expose
    private String TM = "";//倒计时间
    @Expose
    private int AT = Integer.MAX_VALUE;
    @Expose
    private int LO = Integer.MAX_VALUE;
    @Expose
    private int LL = Integer.MAX_VALUE;
    @Expose
    private int HA = Integer.MAX_VALUE;
    @Expose
    private int TA = Integer.MAX_VALUE;
    @Expose
    private int MA = Integer.MAX_VALUE;//定时工作模式(同一定时模式)
    @Expose
    private int OT = Integer.MAX_VALUE;
    @Expose
    private int ID = Integer.MAX_VALUE;//定时器ID
    @Expose
    private int RE = Integer.MAX_VALUE;//重复次数
    @Expose
    private int AV = Integer.MAX_VALUE;//定时器可用标志
    @Expose
    private String IN = "";//定时器间隔

    @Expose
    private String WET = "";

    @Expose
    private int WY = Integer.MAX_VALUE;//周设置
    @Expose
    private int SWY = Integer.MAX_VALUE;//起始周几（0-6）
    @Expose
    private int BWY = Integer.MAX_VALUE;  //起始值对应二进制：周一到周日，是1就是行，是0就是不行。比如1010001，周日可用，周六周五不可用

    /**
     * Null until set. This field, LEL and CWL are not in getJsonString's key list, so an unset
     * list is left out only because Gson skips null fields by default.
     */
    @Expose
    private List<Integer> OFL;//星期循环关闭时间
    @Expose
    private List<Integer> LEL;//星期循环使能
    @Expose
    private List<Integer> CWL;//上面几个的星期

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in later
     * serialization.
     */
    public List<Integer> getCWL() {
        return CWL;
    }

    private String getWET() {
        return WET;
    }

    private void setWET(String WET) {
        this.WET = WET;
    }

    public int getAQ() {
        return AQ;
    }

    public int getAT() {
        return AT;
    }

    public int getAV() {
        return AV;
    }

    public int getBA() {
        return BA;
    }

    public int getBP() {
        return BP;
    }

    public int getBWY() {
        return BWY;
    }

    public int getCB() {
        return CB;
    }

    public int getCC() {
        return CC;
    }

    public int getCG() {
        return CG;
    }

    public int getCR() {
        return CR;
    }

    public int getDT() {
        return DT;
    }

    public int getET() {
        return ET;
    }

    public int getHA() {
        return HA;
    }

    public String getHY() {
        return HY;
    }

    public int getID() {
        return ID;
    }

    public String getIN() {
        return IN;
    }

    public String getJsonString() {
        String strJson = "";
        try {
            // The builder never calls excludeFieldsWithoutExposeAnnotation, so @Expose has no
            // effect here and only this strategy filters fields.
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    boolean flag = false;

                    // Matching is by field name alone, and Gson applies it to every class it
                    // walks, so a nested field with one of these names is dropped too.
                    switch (f.getName()) {
                        case "baseObjId":
                        case "checkListBeanId":
                        case "conListBeanId":
                            flag = true;
                            break;
                    }
                    return flag;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();

            // This first pass writes every non-excluded field, including those still at their
            // sentinel; the loop below strips those.
            strJson = gson.toJson(this);
            // This list must name every field whose default should be stripped, or that field
            // appears in the output with Integer.MAX_VALUE or "".
            String[] keys = new String[]{"PW","ET","OF","LE","CR","CG","CB","OL","RO","UO","TMr","TMu","OF1","OF2","OF3","TM1","TM2","TM3","BP","DT",
                    "BA","TP","HY","TV","P2","CC","AQ","P1","TM","AT","HA","LL","LO","TA",
                    "GAS", "ID","IN","MA","OT","RE", "WET", "AV", "WY", "SWY", "BWY"};
            for (String key : keys) {
                // A fresh one-entry map for each key, so each fragment holds only that key and its
                // sentinel.
                HashMap hashMap = new HashMap();
                // String-typed fields use "" as their sentinel and all others use
                // Integer.MAX_VALUE. A new String field must be added to this condition, or its
                // default will not match and stays in the output.
                if (key.equals("TP") || key.equals("IN") || key.equals("HY") || key.equals("TM1") || key.equals("TM2") || key.equals("TM3") || key.equals("TMr") || key.equals("TMu") || key.equals("TM") || key.equals("WET")){
                    hashMap.put(key, "");
                }else {
                    hashMap.put(key, Integer.MAX_VALUE);
                }
                // Convert.getJSONStr renders the one-entry map, and stripping the braces leaves a
                // bare "key":value fragment, e.g. "ET":2147483647, which is then matched against
                // Gson's text.
                String jsonStr = Convert.getJSONStr(hashMap).replaceAll("\\{","").replaceAll("\\}","");
                // The four passes go from most to least specific so commas stay balanced: an entry
                // in the middle keeps one comma, a last entry loses its leading comma, a first
                // entry loses its trailing comma, and a sole entry loses only itself. For example,
                // {"PW":1,"ET":2147483647,"OF":0} becomes {"PW":1,"OF":0} in this first pass.
                strJson = strJson.replaceAll("," + jsonStr + ",",",");
                strJson = strJson.replaceAll("," + jsonStr,"");
                strJson = strJson.replaceAll(jsonStr + ",","");
                strJson = strJson.replaceAll(jsonStr,"");
            }
        } catch (Exception e) {
            // On any exception the error is logged and strJson is returned as it stands: "" if
            // Gson failed, or partly stripped JSON if a later step failed.
            HmAgent.getLogger().e(e);
        }
        return strJson;
    }

    public int getLE() {
        return LE;
    }

    public List<Integer> getLEL() {
        return LEL;
    }

    public int getLL() {
        return LL;
    }

    public int getLO() {
        return LO;
    }

    public int getMA() {
        return MA;
    }

    public int getOF() {
        return OF;
    }

    public int getOF1() {
        return OF1;
    }

    public int getOF2() {
        return OF2;
    }

    public int getOF3() {
        return OF3;
    }

    public List<Integer> getOFL() {
        return OFL;
    }

    public int getOL() {
        return OL;
    }

    public int getOT() {
        return OT;
    }

    public int getP1() {
        return P1;
    }

    public int getP2() {
        return P2;
    }

    public int getPW() {
        return PW;
    }

    public int getRE() {
        return RE;
    }

    public int getRO() {
        return RO;
    }

    public int getSWY() {
        return SWY;
    }

    public int getTA() {
        return TA;
    }

    public String getTM() {
        return TM;
    }

    public String getTM1() {
        return TM1;
    }

    public String getTM2() {
        return TM2;
    }

    public String getTM3() {
        return TM3;
    }

    public String getTMr() {
        return TMr;
    }

    public String getTMu() {
        return TMu;
    }

    public String getTP() {
        return TP;
    }

    public int getTV() {
        return TV;
    }

    public int getUO() {
        return UO;
    }

    public int getWY() {
        return WY;
    }

    public void setAQ(int AQ) {
        this.AQ = AQ;
    }

    public void setAT(int AT) {
        this.AT = AT;
    }

    public void setAV(int AV) {
        this.AV = AV;
    }

    public void setBA(int BA) {
        this.BA = BA;
    }

    public void setBP(int BP) {
        this.BP = BP;
    }

    public void setBWY(int BWY) {
        this.BWY = BWY;
    }

    public void setCB(int CB) {
        this.CB = CB;
    }

    public void setCC(int CC) {
        this.CC = CC;
    }

    public void setCG(int CG) {
        this.CG = CG;
    }

    public void setCR(int CR) {
        this.CR = CR;
    }

    /**
     * Stores the caller's list reference, so later changes to that list change what getJsonString
     * writes.
     */
    public void setCWL(List<Integer> CWL) {
        this.CWL = CWL;
    }

    public void setDT(int DT) {
        this.DT = DT;
    }

    public void setET(int ET) {
        this.ET = ET;
    }

    public void setHA(int HA) {
        this.HA = HA;
    }

    public void setHY(String HY) {
        this.HY = HY;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIN(String IN) {
        this.IN = IN;
    }

    public void setLE(int LE) {
        this.LE = LE;
    }

    public void setLEL(List<Integer> LEL) {
        this.LEL = LEL;
    }

    public void setLL(int LL) {
        this.LL = LL;
    }

    public void setLO(int LO) {
        this.LO = LO;
    }

    public void setMA(int MA) {
        this.MA = MA;
    }

    public void setOF(int OF) {
        this.OF = OF;
    }

    public void setOF1(int OF1) {
        this.OF1 = OF1;
    }

    public void setOF2(int OF2) {
        this.OF2 = OF2;
    }

    public void setOF3(int OF3) {
        this.OF3 = OF3;
    }

    public void setOFL(List<Integer> OFL) {
        this.OFL = OFL;
    }

    public void setOL(int OL) {
        this.OL = OL;
    }

    public void setOT(int OT) {
        this.OT = OT;
    }

    public void setP1(int P1) {
        this.P1 = P1;
    }

    public void setP2(int P2) {
        this.P2 = P2;
    }

    public void setPW(int PW) {
        this.PW = PW;
    }

    public void setRE(int RE) {
        this.RE = RE;
    }

    public void setRO(int RO) {
        this.RO = RO;
    }

    public void setSWY(int SWY) {
        this.SWY = SWY;
    }

    public void setTA(int TA) {
        this.TA = TA;
    }

    public void setTM(String TM) {
        this.TM = TM;
    }

    public void setTM1(String TM1) {
        this.TM1 = TM1;
    }

    public void setTM2(String TM2) {
        this.TM2 = TM2;
    }

    public void setTM3(String TM3) {
        this.TM3 = TM3;
    }

    public void setTMr(String TMr) {
        this.TMr = TMr;
    }

    public void setTMu(String TMu) {
        this.TMu = TMu;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }

    public void setTV(int TV) {
        this.TV = TV;
    }

    public void setUO(int UO) {
        this.UO = UO;
    }

    public void setWY(int WY) {
        this.WY = WY;
    }

    @Override
    public String toString() {
        // Leaves out AT, HA, LL, LO, TA, WET and the three lists, and prints sentinels as they
        // are, e.g. PW=2147483647 for an unset switch state.
        return "SSBean{" +
                "PW=" + PW +
                ", ET=" + ET +
                ", OF=" + OF +
                ", LE=" + LE +
                ", CR=" + CR +
                ", CG=" + CG +
                ", CB=" + CB +
                ", OL=" + OL +
                ", RO=" + RO +
                ", UO=" + UO +
                ", TMr=" + TMr +
                ", TMu=" + TMu +
                ", OF1=" + OF1 +
                ", OF2=" + OF2 +
                ", OF3=" + OF3 +
                ", TM1=" + TM1 +
                ", TM2=" + TM2 +
                ", TM3=" + TM3 +
                ", BP=" + BP +
                ", DT=" + DT +
                ", BA=" + BA +
                ", TP='" + TP + '\'' +
                ", HY='" + HY + '\'' +
                ", TV=" + TV +
                ", P2=" + P2 +
                ", CC=" + CC +
                ", AQ=" + AQ +
                ", P1=" + P1 +
                ", ID=" + ID +
                ", IN=" + IN +
                ", MA=" + MA +
                ", OT=" + OT +
                ", RE=" + RE +
                ", AV=" + AV +
                ", WY=" + WY +
                ", SWY=" + SWY +
                ", BWY=" + BWY +
                ", TM='" + TM + '\'' +
                '}';
    }
}
