// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.List;

/** A device on the camera cloud: its state, what it supports and its camera channels. */
public class EZDeviceInfo {
    private String deviceSerial;
    private String deviceName;
    private String deviceType;
    private String category;
    private long addTime;
    private int status;
    private int isEncrypt;
    private int defence;
    private String deviceVersion;
    private String deviceCover;
    private int cameraNum;
    private int detectorNum;
    private int supportChannelNums;
    private boolean supportDefence;
    private boolean supportUpgrade;
    private boolean supportPTZ;
    private boolean supportZoom;
    private EZConstants.EZTalkbackCapability supportTalk;
    private List<EZCameraInfo> cameraInfoList;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public int getDefence() {
        return defence;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceCover() {
        return deviceCover;
    }

    public void setDeviceCover(String deviceCover) {
        this.deviceCover = deviceCover;
    }

    public int getCameraNum() {
        return cameraNum;
    }

    public void setCameraNum(int cameraNum) {
        this.cameraNum = cameraNum;
    }

    public int getDetectorNum() {
        return detectorNum;
    }

    public void setDetectorNum(int detectorNum) {
        this.detectorNum = detectorNum;
    }

    public int getSupportChannelNums() {
        return supportChannelNums;
    }

    public void setSupportChannelNums(int supportChannelNums) {
        this.supportChannelNums = supportChannelNums;
    }

    public boolean isSupportDefence() {
        return supportDefence;
    }

    public void setSupportDefence(boolean supportDefence) {
        this.supportDefence = supportDefence;
    }

    public boolean isSupportUpgrade() {
        return supportUpgrade;
    }

    public void setSupportUpgrade(boolean supportUpgrade) {
        this.supportUpgrade = supportUpgrade;
    }

    public boolean isSupportPTZ() {
        return supportPTZ;
    }

    public void setSupportPTZ(boolean supportPTZ) {
        this.supportPTZ = supportPTZ;
    }

    public boolean isSupportZoom() {
        return supportZoom;
    }

    public void setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
    }

    public EZConstants.EZTalkbackCapability isSupportTalk() {
        return supportTalk;
    }

    public void setSupportTalk(EZConstants.EZTalkbackCapability supportTalk) {
        this.supportTalk = supportTalk;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    public void setCameraInfoList(List<EZCameraInfo> cameraInfoList) {
        this.cameraInfoList = cameraInfoList;
    }
}
