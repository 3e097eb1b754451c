/*
 * In EsptouchTask's result a failure reports false, with null BSSID and address.
 */
package com.calrezo.hmapisdkv1.smartlink.esptochsdk;

import java.net.InetAddress;

/** The outcome of provisioning: the device's BSSID and address when it succeeded. */
public interface IEsptouchResult {
    boolean isSuc();

    String getBssid();

    InetAddress getInetAddress();
}
