/*
 * Common contract for the provisioning strategies: register a ConfigCallback, call startConfig
 * with network details and a timeout, stopConfig to end the attempt, and release to drop the
 * callback and context.
 */
package com.calrezo.hmapisdkv1.smartlinkutils;

public interface Smartlink {

    /**
     * 释放智能连接对象
     */
    void release();

    /**
     * 设置配网回调
     *
     * @param configCallback 配网回调
     */
    void setConfigCallback(ConfigCallback configCallback);

    /**
     * 开启配网
     *
     * @param ssid    当前连接的ssid
     * @param bssid   当前连接的bssid
     * @param pwd     路由器密码
     * @param timeOut 超时时间
     */
    void startConfig(String ssid, String bssid, String pwd, int timeOut);


    /**
     * 结束配网，释放资源
     */
    void stopConfig();

}
