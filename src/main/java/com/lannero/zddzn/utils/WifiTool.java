/*
 * Wraps one WifiManager behind a singleton. A network is first added with setOpenNetwork,
 * setWEPNetwork or setWPA2Network, which return its new id. That id is then passed to a connect
 * method, and later to deleteConfig or forgetWifi. getSecurityMode tells which of the setters fits
 * a scanned network.
 */
package com.lannero.zddzn.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lannero.zddzn.enums.SecurityModeEnum;

import java.util.List;

/**
 * The phone's Wi-Fi: its connection, the networks around, and joining one (the wired gateway's
 * own network while it is being configured). Network ids are the WifiManager's; -1 is a failure.
 */
public class WifiTool {
    private static WifiTool instance;
    /**
     * Taken from the application context, so the singleton holds no activity.
     */
    private final WifiManager mWifiManager;

    private WifiTool(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static synchronized WifiTool getInstance(Context context) {
        if (instance == null) {
            instance = new WifiTool(context);
        }
        return instance;
    }

    public WifiInfo getConnectionInfo() {
        return mWifiManager.getConnectionInfo();
    }

    public List<ScanResult> getScanResults() {
        return mWifiManager.getScanResults();
    }

    /** The security of a network as its capabilities tell it. */
    public SecurityModeEnum getSecurityMode(ScanResult result) {
        String caps = result.capabilities == null ? "" : result.capabilities;
        // WPA2 is tested before WPA, since "WPA2" also contains "WPA":
        // "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" gives WPA2. A network with none of the three is
        // OPEN.
        if (caps.contains("WPA2")) {
            return SecurityModeEnum.WPA2;
        }
        if (caps.contains("WPA")) {
            return SecurityModeEnum.WPA;
        }
        if (caps.contains("WEP")) {
            return SecurityModeEnum.WEP;
        }
        return SecurityModeEnum.OPEN;
    }

    public int setOpenNetwork(String ssid) {
        WifiConfiguration config = newConfig(ssid);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        // addNetwork returns the new id, or -1 when the system refuses the configuration.
        return mWifiManager.addNetwork(config);
    }

    public int setWEPNetwork(String ssid, String password) {
        WifiConfiguration config = newConfig(ssid);
        // The key, like the SSID, is wrapped in double quotes, since WifiConfiguration reads an
        // unquoted value as hex; "home" becomes "\"home\"".
        config.wepKeys[0] = "\"" + password + "\"";
        config.wepTxKeyIndex = 0;
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        // Shared-key authentication, using key slot 0 and no key management.
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        return mWifiManager.addNetwork(config);
    }

    public int setWPA2Network(String ssid, String password) {
        WifiConfiguration config = newConfig(ssid);
        config.preSharedKey = "\"" + password + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        return mWifiManager.addNetwork(config);
    }

    private static WifiConfiguration newConfig(String ssid) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        return config;
    }

    public boolean connectOpenNetwork(int networkId) {
        return connect(networkId);
    }

    public boolean connectWEPNetwork(int networkId) {
        return connect(networkId);
    }

    public boolean connectWPA2Network(int networkId) {
        return connect(networkId);
    }

    private boolean connect(int networkId) {
        // An id of -1 from a failed add is refused here without calling the system. Passing true
        // asks the system to turn off the other networks, so the phone leaves its current one.
        return networkId != -1 && mWifiManager.enableNetwork(networkId, true);
    }

    public void deleteConfig(int networkId) {
        // Unlike forgetWifi, the list is not saved afterwards.
        mWifiManager.removeNetwork(networkId);
    }

    /** Drops the network and saves the list, so the phone does not join it again by itself. */
    public void forgetWifi(int networkId) {
        mWifiManager.removeNetwork(networkId);
        mWifiManager.saveConfiguration();
    }

    /** Joins a saved network again (the one the phone was on before). */
    public boolean enableNetwork(int networkId) {
        // Unlike connect, an id of -1 is passed straight to the system.
        return mWifiManager.enableNetwork(networkId, true);
    }
}
