/*
 * Three no-argument callbacks for lost, successful and failed MQTT connections.
 */
package com.lannero.zddzn.interfaces;

/**
 * @description: MQTT连接状态改变回调
 */
public interface MqttStatusCallback
{
    void onMqttConnectLost();
    void onMqttConnectSuccess();
    void onMqttConnectFailed();
}
