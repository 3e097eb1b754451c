/*
 * Gson-mapped description of one video quality option: resolution, level, bit rates and stream
 * type, all kept as Strings. EzCapacityBean holds a list of these but does not persist it, so
 * instances exist only in memory after parsing.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class EzQualityCapacityBean {

    @SerializedName("resolution")
    private String mResolution;
    @SerializedName("videoLevel")
    private String mVideoLevel;
    /**
     * Both bit rates stay as text, so a caller comparing them as numbers has to parse them first;
     * a missing key leaves null.
     */
    @SerializedName("videoBitRate")
    private String mVideoBitRate;
    @SerializedName("maxBitRate")
    private String mMaxBitRate;
    @SerializedName("streamType")
    private String mStreamType;

    public String getStreamType() {
        return mStreamType;
    }

    public void setStreamType(String streamType) {
        this.mStreamType = streamType;
    }

    public String getVideoLevel() {
        return mVideoLevel;
    }

    public void setVideoLevel(String videoLevel) {
        this.mVideoLevel = videoLevel;
    }

    public String getResolution() {
        return mResolution;
    }

    public void setResolution(String resolution) {
        this.mResolution = resolution;
    }

    public String getVideoBitRate() {
        return mVideoBitRate;
    }

    public void setVideoBitRate(String videoBitRate) {
        this.mVideoBitRate = videoBitRate;
    }

    public String getMaxBitRate() {
        return mMaxBitRate;
    }

    public void setMaxBitRate(String maxBitRate) {
        this.mMaxBitRate = maxBitRate;
    }
}
