/*
 * Gson-filled holder for version data: two version Strings plus two int flags, read through
 * needUpgrade() and upgrading() rather than boolean getters.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class EZDeviceVersionInfoBean {

    @SerializedName("currentVersion")
    private String mCurrentVersion;
    @SerializedName("latestVersion")
    private String mLatestVersion;
    @SerializedName("isNeedUpgrade")
    private int mNeedUpgrade;
    @SerializedName("isUpgrading")
    private int mUpgrading;

    public String getLatestVersion() {
        return mLatestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.mLatestVersion = latestVersion;
    }

    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.mCurrentVersion = currentVersion;
    }

    /**
     * Returns the raw int, not a boolean. Gson fills mNeedUpgrade through the field annotation, so
     * the name of this getter has no effect on parsing.
     */
    public int needUpgrade() {
        return mNeedUpgrade;
    }

    public void setNeedUpgrade(int needUpgrade) {
        this.mNeedUpgrade = needUpgrade;
    }

    /**
     * Also returns the raw int, which is 0 when the key is absent.
     */
    public int upgrading() {
        return mUpgrading;
    }

    public void setUpgrading(int upgrading) {
        this.mUpgrading = upgrading;
    }
}
