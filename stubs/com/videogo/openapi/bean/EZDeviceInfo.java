// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.EZConstants;

import java.util.List;

/** A device on the camera cloud: its state, what it supports and its camera channels. */
public class EZDeviceInfo implements Parcelable {
    public EZDeviceInfo() {
    }

    protected EZDeviceInfo(Parcel in) {
        deviceSerial = in.readString();
        deviceName = in.readString();
        deviceType = in.readString();
        category = in.readString();
        addTime = in.readLong();
        status = in.readInt();
        isEncrypt = in.readInt();
        defence = in.readInt();
        deviceVersion = in.readString();
        deviceCover = in.readString();
        cameraNum = in.readInt();
        detectorNum = in.readInt();
        supportChannelNums = in.readInt();
        supportDefence = in.readByte() != 0;
        supportUpgrade = in.readByte() != 0;
        supportPTZ = in.readByte() != 0;
        supportZoom = in.readByte() != 0;
        int talk = in.readInt();
        supportTalk = talk < 0 ? null : EZConstants.EZTalkbackCapability.values()[talk];
        cameraInfoList = in.createTypedArrayList(EZCameraInfo.CREATOR);
    }

    public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
        @Override
        public EZDeviceInfo createFromParcel(Parcel in) {
            return new EZDeviceInfo(in);
        }

        @Override
        public EZDeviceInfo[] newArray(int size) {
            return new EZDeviceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeString(deviceType);
        dest.writeString(category);
        dest.writeLong(addTime);
        dest.writeInt(status);
        dest.writeInt(isEncrypt);
        dest.writeInt(defence);
        dest.writeString(deviceVersion);
        dest.writeString(deviceCover);
        dest.writeInt(cameraNum);
        dest.writeInt(detectorNum);
        dest.writeInt(supportChannelNums);
        dest.writeByte((byte) (supportDefence ? 1 : 0));
        dest.writeByte((byte) (supportUpgrade ? 1 : 0));
        dest.writeByte((byte) (supportPTZ ? 1 : 0));
        dest.writeByte((byte) (supportZoom ? 1 : 0));
        dest.writeInt(supportTalk == null ? -1 : supportTalk.ordinal());
        dest.writeTypedList(cameraInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
