/*
 * Reports the result of provisioning: onErr on failure, or the module's IP and MAC on success.
 */
package com.calrezo.hmapisdkv1.smartlinkutils;

public interface ConfigCallback {
    /**
     * 配网失败
     */
    void onErr();

    /**
     * 配网成功
     *
     * @param moduleip 配网成功得到的模块ip
     * @param mac      配网成功得到的模块mac
     */
    void onConfigSucceed(String moduleip, String mac);
}
