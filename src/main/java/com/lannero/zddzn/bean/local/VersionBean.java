/*
 * Gson-mapped version record read from the keys channel, packageName, packageUrl, system,
 * versionName and versionCode. Only versionCode is numeric; the rest are strings. Any key missing
 * from the JSON leaves its field at null or 0.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class VersionBean {

    @SerializedName("channel")
    private String mChannel;

    @SerializedName("packageName")
    private String mPackageName;

    @SerializedName("packageUrl")
    private String mPackageUrl;

    @SerializedName("system")
    private String mSystem;

    @SerializedName("versionName")
    private String mVersionName;

    /**
     * Held as an int, so a JSON value that Gson cannot read as an int makes the whole parse fail
     * with JsonSyntaxException. An absent key gives 0.
     */
    @SerializedName("versionCode")
    private int mVersionCode;

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getPackageUrl() {
        return mPackageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        mPackageUrl = packageUrl;
    }

    public String getSystem() {
        return mSystem;
    }

    public void setSystem(String system) {
        mSystem = system;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public void setVersionCode(int versionCode) {
        mVersionCode = versionCode;
    }
}
