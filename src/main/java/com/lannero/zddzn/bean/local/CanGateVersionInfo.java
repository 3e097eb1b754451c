/*
 * Holds the current and latest version strings for two firmware parts, the MCU and the network
 * module. No comparison or update logic lives here; callers read the pairs and decide what to do.
 */
package com.lannero.zddzn.bean.local;

/**
 * can网关版本信息
 */

public class CanGateVersionInfo {
    private String mcuVersion;
    /**
     * Sits beside mcuVersion so the current and latest MCU versions can be compared; the two
     * strings are stored as given.
     */
    private String mcuVersionLatest;
    private String netVersion;
    private String netVersionLatest;

    public String getMcuVersion() {
        return mcuVersion;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public String getMcuVersionLatest() {
        return mcuVersionLatest;
    }

    public void setMcuVersionLatest(String mcuVersionLatest) {
        this.mcuVersionLatest = mcuVersionLatest;
    }

    public String getNetVersion() {
        return netVersion;
    }

    public void setNetVersion(String netVersion) {
        this.netVersion = netVersion;
    }

    public String getNetVersionLatest() {
        return netVersionLatest;
    }

    public void setNetVersionLatest(String netVersionLatest) {
        this.netVersionLatest = netVersionLatest;
    }

}
