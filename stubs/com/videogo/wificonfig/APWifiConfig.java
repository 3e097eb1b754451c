// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.wificonfig;

public class APWifiConfig {
    /** Hears how joining a camera to Wi-Fi through its own access point went. */
    public interface APConfigCallback {
        void onSuccess();

        void OnError(int errorCode);
    }
}
