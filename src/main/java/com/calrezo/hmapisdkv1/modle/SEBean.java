/*
 * Holds a flat set of settings values that Gson maps to and from JSON, using the short keys given
 * by @SerializedName or, where none is given, the field name. Every int field starts at
 * Integer.MAX_VALUE, and the strings HU, HL, TU, TL and TP start empty, so a value that is absent
 * from parsed JSON or never set keeps that starting value. LG, RD and every Integer list start
 * null. Access is plain get and set with no checks. Four accessor pairs (AT and Armtype, LL and
 * Gwlightlevel, LO and Gwlightonoff, LT and Lgtimer) share one field each, and AV, HST and RD have
 * only private accessors.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SEBean {
    @Expose
    private List<Integer> CWL;
    @Expose
    private List<Integer> LEL;
    @Expose
    private List<Integer> OFL;
    /**
     * The TE and TS lists come in sets with the suffixes none, 1, 2, 3, r and u. These are the
     * same suffixes the WF int keys use further down.
     */
    @Expose
    private List<Integer> TE;
    @Expose
    private List<Integer> TE1;
    @Expose
    private List<Integer> TE2;
    @Expose
    private List<Integer> TE3;
    @Expose
    private List<Integer> TEr;
    @Expose
    private List<Integer> TEu;
    @Expose
    private List<Integer> TS;
    @Expose
    private List<Integer> TS1;
    @Expose
    private List<Integer> TS2;
    @Expose
    private List<Integer> TS3;
    @Expose
    private List<Integer> TSr;
    @Expose
    private List<Integer> TSu;
    @Expose
    @SerializedName("LG")
    private String gwlanguage;
    @Expose
    @SerializedName("RD")
    private String roomID;
    /**
     * Integer.MAX_VALUE (2147483647) is the starting value of this and every other int field.
     * Because a primitive int cannot be null, serializing a fresh object writes 2147483647 under
     * OF1 and each other int key unless the Gson instance excludes the field some other way.
     */
    @Expose
    @SerializedName("OF1")
    private int onoff1 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("OF2")
    private int onoff2 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("OF3")
    private int onoff3 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TM1")
    private int enableTime1 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WF1")
    private int wf1 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TM2")
    private int enableTime2 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WF2")
    private int wf2 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TM3")
    private int enableTime3 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WF3")
    private int wf3 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("RO")
    private int relayonoff = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WFr")
    private int wf_r = Integer.MAX_VALUE;
    @Expose
    @SerializedName("UO")
    private int usbonoff = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WFu")
    private int wf_u = Integer.MAX_VALUE;
    @Expose
    @SerializedName("DT")
    private int duration = Integer.MAX_VALUE;
    @Expose
    @SerializedName("LE")
    private int level = Integer.MAX_VALUE;
    @Expose
    @SerializedName("CR")
    private int colorRed = Integer.MAX_VALUE;
    @Expose
    @SerializedName("CG")
    private int colorGreen = Integer.MAX_VALUE;
    @Expose
    @SerializedName("CB")
    private int colorBlue = Integer.MAX_VALUE;
    @Expose
    @SerializedName("ET")
    private int et = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WF")
    private int wf = Integer.MAX_VALUE;
    @Expose
    @SerializedName("OF")
    private int onoff = Integer.MAX_VALUE;
    /**
     * HU, HL, TU and TL are strings that start empty rather than null, so Gson's default output
     * still includes them as empty strings. Their companion keys HA and TA are ints.
     */
    @Expose
    @SerializedName("HU")
    private String h_ckup = "";
    @Expose
    @SerializedName("HL")
    private String h_cklow = "";
    @Expose
    @SerializedName("HA")
    private int h_ckvalid = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TU")
    private String t_ckup = "";
    @Expose
    @SerializedName("TL")
    private String t_cklow = "";
    @Expose
    @SerializedName("TA")
    private int t_ckvalid = Integer.MAX_VALUE;
    @Expose
    @SerializedName("ST")
    private int ST = Integer.MAX_VALUE;
    @Expose
    @SerializedName("AT")
    private int armtype = Integer.MAX_VALUE;
    @Expose
    @SerializedName("AL")
    private int alarmlevel = Integer.MAX_VALUE;
    @Expose
    @SerializedName("SL")
    private int soundlevel = Integer.MAX_VALUE;
    @Expose
    @SerializedName("BT")
    private int betimer = Integer.MAX_VALUE;
    @Expose
    @SerializedName("LL")
    private int gwlightlevel = Integer.MAX_VALUE;
    @Expose
    @SerializedName("LO")
    private int gwlightonoff = Integer.MAX_VALUE;
    @Expose
    @SerializedName("LT")
    private int lgtimer = Integer.MAX_VALUE;
    @Expose
    @SerializedName("AV")
    private int AV = Integer.MAX_VALUE;
    @Expose
    @SerializedName("WY")
    private int WY = Integer.MAX_VALUE;
    @Expose
    private String TP = "";
    @Expose
    private int HST = Integer.MAX_VALUE;
    @Expose
    private int RE = Integer.MAX_VALUE;
    @Expose
    private int MA = Integer.MAX_VALUE;

    /**
     * This accessor and the others for AV, HST and RD are private, so code outside this class
     * cannot read or write those values through them. Gson reads and fills the fields directly by
     * reflection either way.
     */
    private int getAV() {
        return this.AV;
    }

    private int getHST() {
        return this.HST;
    }

    private String getRoomID() {
        return this.roomID;
    }

    private void setAV(int AV) {
        this.AV = AV;
    }

    private void setHST(int HST) {
        this.HST = HST;
    }

    private void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    /**
     * This reads the same armtype field as getArmtype, the field behind the JSON key AT.
     */
    public int getAT() {
        return this.armtype;
    }

    public int getAlarmlevel() {
        return this.alarmlevel;
    }

    public int getArmtype() {
        return this.armtype;
    }

    public int getBetimer() {
        return this.betimer;
    }

    /**
     * This returns the stored reference itself, or null when it was never set, so a caller that
     * changes the list also changes this bean and any later serialization of it. The same applies
     * to every list getter here.
     */
    public List<Integer> getCWL() {
        return this.CWL;
    }

    public int getColorBlue() {
        return this.colorBlue;
    }

    public int getColorGreen() {
        return this.colorGreen;
    }

    public int getColorRed() {
        return this.colorRed;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getET() {
        return this.et;
    }

    public int getEnableTime1() {
        return this.enableTime1;
    }

    public int getEnableTime2() {
        return this.enableTime2;
    }

    public int getEnableTime3() {
        return this.enableTime3;
    }

    public String getGwlanguage() {
        return this.gwlanguage;
    }

    public int getGwlightlevel() {
        return this.gwlightlevel;
    }

    public int getGwlightonoff() {
        return this.gwlightonoff;
    }

    public String getH_cklow() {
        return this.h_cklow;
    }

    public String getH_ckup() {
        return this.h_ckup;
    }

    public int getH_ckvalid() {
        return this.h_ckvalid;
    }

    public List<Integer> getLEL() {
        return this.LEL;
    }

    /**
     * This is an alias of getGwlightlevel; both read the field behind the key LL.
     */
    public int getLL() {
        return this.gwlightlevel;
    }

    /**
     * This is an alias of getGwlightonoff; both read the field behind the key LO.
     */
    public int getLO() {
        return this.gwlightonoff;
    }

    /**
     * This is an alias of getLgtimer; both read the field behind the key LT.
     */
    public int getLT() {
        return this.lgtimer;
    }

    public int getLevel() {
        return this.level;
    }

    public int getLgtimer() {
        return this.lgtimer;
    }

    public int getMA() {
        return this.MA;
    }

    public List<Integer> getOFL() {
        return this.OFL;
    }

    public int getOnoff() {
        return this.onoff;
    }

    public int getOnoff1() {
        return this.onoff1;
    }

    public int getOnoff2() {
        return this.onoff2;
    }

    public int getOnoff3() {
        return this.onoff3;
    }

    public int getRE() {
        return this.RE;
    }

    public int getRelayonoff() {
        return this.relayonoff;
    }

    public int getST() {
        return this.ST;
    }

    public int getSoundlevel() {
        return this.soundlevel;
    }

    public List<Integer> getTE() {
        return this.TE;
    }

    public List<Integer> getTE1() {
        return this.TE1;
    }

    public List<Integer> getTE2() {
        return this.TE2;
    }

    public List<Integer> getTE3() {
        return this.TE3;
    }

    public List<Integer> getTEr() {
        return this.TEr;
    }

    public List<Integer> getTEu() {
        return this.TEu;
    }

    public String getTP() {
        return this.TP;
    }

    public List<Integer> getTS() {
        return this.TS;
    }

    public List<Integer> getTS1() {
        return this.TS1;
    }

    public List<Integer> getTS2() {
        return this.TS2;
    }

    public List<Integer> getTS3() {
        return this.TS3;
    }

    public List<Integer> getTSr() {
        return this.TSr;
    }

    public List<Integer> getTSu() {
        return this.TSu;
    }

    public String getT_cklow() {
        return this.t_cklow;
    }

    public String getT_ckup() {
        return this.t_ckup;
    }

    public int getT_ckvalid() {
        return this.t_ckvalid;
    }

    public int getUsbonoff() {
        return this.usbonoff;
    }

    public int getWY() {
        return this.WY;
    }

    public int getWf() {
        return this.wf;
    }

    public int getWf1() {
        return this.wf1;
    }

    public int getWf2() {
        return this.wf2;
    }

    public int getWf3() {
        return this.wf3;
    }

    public int getWf_r() {
        return this.wf_r;
    }

    public int getWf_u() {
        return this.wf_u;
    }

    /**
     * This writes armtype, the same field that setArmtype writes, so whichever of the two is
     * called last decides the value.
     */
    public void setAT(int ARMType) {
        this.armtype = ARMType;
    }

    public void setAlarmlevel(int ALARMLEVEL) {
        this.alarmlevel = ALARMLEVEL;
    }

    public void setArmtype(int ARMType) {
        this.armtype = ARMType;
    }

    public void setBetimer(int BETIMER) {
        this.betimer = BETIMER;
    }

    /**
     * This stores the caller's list without copying it, so the caller's later changes carry
     * through to this bean. Passing null is accepted and makes Gson leave CWL out of its default
     * output.
     */
    public void setCWL(List<Integer> CWL) {
        this.CWL = CWL;
    }

    public void setColorBlue(int colorBlue) {
        this.colorBlue = colorBlue;
    }

    public void setColorGreen(int colorGreen) {
        this.colorGreen = colorGreen;
    }

    public void setColorRed(int colorRed) {
        this.colorRed = colorRed;
    }

    /**
     * No range is checked here or in any int setter, so any int is stored as given. Passing
     * Integer.MAX_VALUE puts a field back to its starting value.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setET(int et) {
        this.et = et;
    }

    public void setEnableTime1(int enableTime1) {
        this.enableTime1 = enableTime1;
    }

    public void setEnableTime2(int enableTime2) {
        this.enableTime2 = enableTime2;
    }

    public void setEnableTime3(int enableTime3) {
        this.enableTime3 = enableTime3;
    }

    /**
     * A null language is stored as given, and the LG key then disappears from Gson's default
     * output.
     */
    public void setGwlanguage(String gwlanguage) {
        this.gwlanguage = gwlanguage;
    }

    public void setGwlightlevel(int gwlightlevel) {
        this.gwlightlevel = gwlightlevel;
    }

    public void setGwlightonoff(int gwlightonoff) {
        this.gwlightonoff = gwlightonoff;
    }

    public void setH_cklow(String h_cklow) {
        this.h_cklow = h_cklow;
    }

    public void setH_ckup(String h_ckup) {
        this.h_ckup = h_ckup;
    }

    public void setH_ckvalid(int h_ckvalid) {
        this.h_ckvalid = h_ckvalid;
    }

    public void setLEL(List<Integer> LEL) {
        this.LEL = LEL;
    }

    /**
     * This writes gwlightlevel, the same field as setGwlightlevel, so either setter overwrites the
     * other.
     */
    public void setLL(int LL) {
        this.gwlightlevel = LL;
    }

    /**
     * This writes gwlightonoff, the same field as setGwlightonoff, so either setter overwrites the
     * other.
     */
    public void setLO(int LO) {
        this.gwlightonoff = LO;
    }

    /**
     * This writes lgtimer, the same field as setLgtimer, so either setter overwrites the other.
     */
    public void setLT(int LT) {
        this.lgtimer = LT;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLgtimer(int lgtimer) {
        this.lgtimer = lgtimer;
    }

    public void setMA(int MA) {
        this.MA = MA;
    }

    /**
     * Like setCWL, this keeps the given reference, or null.
     */
    public void setOFL(List<Integer> OFL) {
        this.OFL = OFL;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public void setOnoff2(int onoff2) {
        this.onoff2 = onoff2;
    }

    public void setOnoff3(int onoff3) {
        this.onoff3 = onoff3;
    }

    public void setRE(int RE) {
        this.RE = RE;
    }

    public void setRelayonoff(int relayonoff) {
        this.relayonoff = relayonoff;
    }

    public void setST(int ST) {
        this.ST = ST;
    }

    public void setSoundlevel(int soundlevel) {
        this.soundlevel = soundlevel;
    }

    /**
     * This list setter and every one after it through setTSu keep the caller's reference in the
     * same way as setCWL.
     */
    public void setTE(List<Integer> TE) {
        this.TE = TE;
    }

    public void setTE1(List<Integer> TE1) {
        this.TE1 = TE1;
    }

    public void setTE2(List<Integer> TE2) {
        this.TE2 = TE2;
    }

    public void setTE3(List<Integer> TE3) {
        this.TE3 = TE3;
    }

    public void setTEr(List<Integer> TEr) {
        this.TEr = TEr;
    }

    public void setTEu(List<Integer> TEu) {
        this.TEu = TEu;
    }

    /**
     * A null here replaces the empty starting value, so Gson then leaves TP out instead of writing
     * an empty string. The same holds for the HU, HL, TU and TL setters.
     */
    public void setTP(String TP) {
        this.TP = TP;
    }

    public void setTS(List<Integer> TS) {
        this.TS = TS;
    }

    public void setTS1(List<Integer> TS1) {
        this.TS1 = TS1;
    }

    public void setTS2(List<Integer> TS2) {
        this.TS2 = TS2;
    }

    public void setTS3(List<Integer> TS3) {
        this.TS3 = TS3;
    }

    public void setTSr(List<Integer> TSr) {
        this.TSr = TSr;
    }

    public void setTSu(List<Integer> TSu) {
        this.TSu = TSu;
    }

    public void setT_cklow(String t_cklow) {
        this.t_cklow = t_cklow;
    }

    public void setT_ckup(String t_ckup) {
        this.t_ckup = t_ckup;
    }

    /**
     * TA is stored independently of TU and TL, and nothing here checks that the three values
     * agree.
     */
    public void setT_ckvalid(int t_ckvalid) {
        this.t_ckvalid = t_ckvalid;
    }

    public void setUsbonoff(int usbonoff) {
        this.usbonoff = usbonoff;
    }

    public void setWY(int WY) {
        this.WY = WY;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }

    public void setWf1(int wf1) {
        this.wf1 = wf1;
    }

    public void setWf2(int wf2) {
        this.wf2 = wf2;
    }

    public void setWf3(int wf3) {
        this.wf3 = wf3;
    }

    public void setWf_r(int wf_r) {
        this.wf_r = wf_r;
    }

    public void setWf_u(int wf_u) {
        this.wf_u = wf_u;
    }
}
