/*
 * Receives MQTT events: connection state changes, arriving messages with a host id and host code
 * list, publish results per device and topic, and subscribe results.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.bean.local.SubcribeBean;

public interface MqttStateCallback
{
    public void onConnectionStateChanged(int state);
    public void onMqttMessageArrived(int hostId, String[] hostCodeList, String mqttMessage);
    public void onMessagePublishResult(int state, String deviceId, String topic);
    public void onSubcribeResult(int state, SubcribeBean subcribeBean);
}
