/*
 * Called once per confirmed reply, on the thread running executeForResult.
 */
package com.calrezo.hmapisdkv1.smartlink.esptochsdk;

/** Told of each device that confirms it got the Wi-Fi settings. */
public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
