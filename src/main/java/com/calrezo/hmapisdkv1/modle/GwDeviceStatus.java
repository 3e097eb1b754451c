/*
 * Plain holder of gateway settings with no Gson annotations. It has one field for each field of
 * CalrezoSet.PLBean.GwBasicOID except roomID, in the same order, with the same types and the same
 * defaults: Integer.MAX_VALUE for the ints and the empty string for language. Nothing here copies
 * values between the two classes, so any mapping is up to the caller. If the object is passed to
 * Gson, the Java field names become the JSON keys, and a Gson built with
 * excludeFieldsWithoutExposeAnnotation writes none of them.
 */
package com.calrezo.hmapisdkv1.modle;



/**
 * The gateway's basic settings as the app keeps them.
 */
public class GwDeviceStatus {
    private int alarmType = Integer.MAX_VALUE;
    private int alarmLevel = Integer.MAX_VALUE;
    private int soundLevel = Integer.MAX_VALUE;
    private int beTimer = Integer.MAX_VALUE;
    /**
     * language starts as the empty string rather than null, matching the unset marker of
     * gwlanguage.
     */
    private String language = "";
    private int lightLevel = Integer.MAX_VALUE;
    private int lightOnOff = Integer.MAX_VALUE;
    private int lightTimer = Integer.MAX_VALUE;
    private int alarmVoice = Integer.MAX_VALUE;

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public int getSoundLevel() {
        return soundLevel;
    }

    public void setSoundLevel(int soundLevel) {
        this.soundLevel = soundLevel;
    }

    public int getBeTimer() {
        return beTimer;
    }

    public void setBeTimer(int beTimer) {
        this.beTimer = beTimer;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLightLevel() {
        return lightLevel;
    }

    public void setLightLevel(int lightLevel) {
        this.lightLevel = lightLevel;
    }

    public int getLightOnOff() {
        return lightOnOff;
    }

    public void setLightOnOff(int lightOnOff) {
        this.lightOnOff = lightOnOff;
    }

    public int getLightTimer() {
        return lightTimer;
    }

    public void setLightTimer(int lightTimer) {
        this.lightTimer = lightTimer;
    }

    public int getAlarmVoice() {
        return alarmVoice;
    }

    public void setAlarmVoice(int alarmVoice) {
        this.alarmVoice = alarmVoice;
    }
}
