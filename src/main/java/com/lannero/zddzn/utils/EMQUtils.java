/*
 * Builds the connection details an MQTT client needs: a tcp URI from host and port, a client id
 * formed by appending a user name to that URI, slash-separated topics, and connect options. The
 * no-argument overloads use UrlConstants.HOST, port 8081 and the current app user id.
 */
package com.lannero.zddzn.utils;

import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.constant.UrlConstants;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public class EMQUtils {

    public static String getServerURI(String ip, int port) {
        return "tcp://" + ip + ":" + port;
    }

    public static String getServerURI() {
        return getServerURI(UrlConstants.HOST, 8081);
    }

    public static String generateId(String ip, int port, String userName) {
        return getServerURI(ip, port) + userName;
    }

    public static String generateId(String userName) {
        return getServerURI() + userName;
    }

    public static String generateId() {
        return generateId(BaseApp.getApp().getUserId_2());
    }

    /**
     * For example getTopic(1000, 5, "u", "d") gives "1000/5/u/d". The three-argument overload
     * builds the same shape with the product model fixed at 1000.
     */
    public static String getTopic(int productModel, int deviceType, String userName, String deviceId) {
        return productModel + "/" + deviceType + "/" + userName + "/" + deviceId;
    }

    public static String getTopic(int deviceType, String userName, String deviceId) {
        int PRODUCT_MODEL = 1000;
        return PRODUCT_MODEL + "/" + deviceType + "/" + userName + "/" + deviceId;
    }

    public static MqttConnectOptions getMqttConnectOptions() {
        // MQTT的连接设置
        MqttConnectOptions options = new MqttConnectOptions();
        // 设置心跳间隔 单位为秒
        options.setKeepAliveInterval(50);
        // Keep-alive is in seconds. Automatic reconnect lets the Paho client re-establish a
        // dropped connection without calling connect again, and the connection timeout is 30
        // seconds.
        options.setAutomaticReconnect(true);
        options.setConnectionTimeout(30);
        // 设置是否清空session, 这里如果设置为false表示服务器会保留客户端的连接记录，这里设置为true表示每次连接到服务器都以新的身份连接
        options.setCleanSession(false);
        options.setUserName(BaseApp.getApp().getUserId_2());
        return options;
    }
}
