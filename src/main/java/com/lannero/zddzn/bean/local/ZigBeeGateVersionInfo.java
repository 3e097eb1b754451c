/*
 * A Gson holder for two version strings, read from the JSON keys latestVersion and version; both
 * are kept as text and nothing here compares them.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class ZigBeeGateVersionInfo {

    @SerializedName("latestVersion")
    private String mLatestVersion;
    @SerializedName("version")
    private String mVersion;

    public String getLatestVersion() {
        return mLatestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        mLatestVersion = latestVersion;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
