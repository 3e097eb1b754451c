/*
 * Describes one light channel. @SerializedName maps mLightId and mLightName to the JSON keys
 * lightId and lightName, while the rest carry @Expose with both directions turned off. They hold
 * the rename flag, description, on/off status and slider progress, and mMaxProgress starts at 100.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostLightListBean {
    /**
     * 通道ID
     */
    @SerializedName("lightId")
    private int mLightId;
    /**
     * 通道名称
     */
    @SerializedName("lightName")
    private String mLightName;
    @Expose(serialize = false, deserialize = false)
    private boolean mShowChangeName;
    /**
     * 通道描述
     */
    @Expose(serialize = false, deserialize = false)
    private String mDes;
    /**
     * 通道状态
     */
    @Expose(serialize = false, deserialize = false)
    private boolean mStatus;
    /**
     * 滑动到进度
     */
    @Expose(serialize = false, deserialize = false)
    private int mProgress;
    /**
     * 最大滑动进度条
     */
    @Expose(serialize = false, deserialize = false)
    private int mMaxProgress = 100;

    /**
     * Gson calls this constructor when it creates instances, so deserialized channels also start
     * with mMaxProgress at 100 rather than 0.
     */
    public HostLightListBean() {
    }


    /**
     * Progress stays 0 here; the four-argument form sets an initial progress.
     */
    public HostLightListBean(int lightId, String lightName, boolean status) {
        this.mLightId = lightId;
        mLightName = lightName;
        mStatus = status;
    }

    public HostLightListBean(int lightId, String lightName, boolean status, int progress) {
        this.mLightId = lightId;
        mLightName = lightName;
        mStatus = status;
        mProgress = progress;
    }


    public int getLightId() {
        return mLightId;
    }

    public void setLightId(int lightId) {
        mLightId = lightId;
    }

    public String getLightName() {
        return mLightName;
    }

    public void setLightName(String lightName) {
        this.mLightName = lightName;
    }

    /**
     * getStatus and isStatus both return mStatus, so either accessor name reads the same flag.
     */
    public boolean getStatus() {
        return mStatus;
    }

    public boolean isStatus() {
        return mStatus;
    }

    public void setStatus(boolean status) {
        mStatus = status;
    }

    public boolean isShowChangeName() {
        return mShowChangeName;
    }

    public void setShowChangeName(boolean showChangeName) {
        mShowChangeName = showChangeName;
    }

    public String getDes() {
        return mDes;
    }

    public void setDes(String des) {
        this.mDes = des;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }
}
