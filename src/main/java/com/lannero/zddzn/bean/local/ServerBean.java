/*
 * Gson-mapped holder for two address and port pairs read from the JSON keys ip, port, ip2 and
 * port2. A key missing from the JSON leaves its field at null or 0.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器地址和端口号
 */
public class ServerBean {

    @SerializedName("ip")
    private String mIp;

    @SerializedName("port")
    private int mPort;

    @SerializedName("ip2")
    private String mIp2;

    @SerializedName("port2")
    private int mPort2;

    /**
     * The no-arg constructor lets Gson create the object before it fills the fields by reflection.
     */
    public ServerBean() {
    }

    public String getIp() {
        return mIp;
    }

    public void setIp(String ip) {
        mIp = ip;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(int port) {
        mPort = port;
    }

    public String getIp2() {
        return mIp2;
    }

    public void setIp2(String ip2) {
        mIp2 = ip2;
    }

    public int getPort2() {
        return mPort2;
    }

    public void setPort2(int port2) {
        mPort2 = port2;
    }

    /**
     * Lists all four fields for logging; a null string shows up as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ServerBean{" +
                "mIp='" + mIp + '\'' +
                ", mPort=" + mPort +
                ", mIp2='" + mIp2 + '\'' +
                ", mPort2=" + mPort2 +
                '}';
    }
}
