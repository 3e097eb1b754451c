/*
 * Gson-mapped gateway record read from the keys hostId, hostName, hostMac, userId and userName,
 * with hostId and userId as ints and the rest as strings. Gson calls the explicit no-arg
 * constructor before setting fields, so any key absent from the JSON leaves its field null or 0.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

//有线网关
public class WiredGatewayBean {
    @SerializedName("hostId")
    private int mHostId;
    @SerializedName("hostName")
    private String mHostName;
    @SerializedName("hostMac")
    private String mHostMac;
    @SerializedName("userId")
    private int mUserId;
    @SerializedName("userName")
    private String mUserName;

    public WiredGatewayBean() {
    }

    public int getHostId() {
        return mHostId;
    }

    public void setHostId(int hostId) {
        mHostId = hostId;
    }

    public String getHostName() {
        return mHostName;
    }

    public void setHostName(String hostName) {
        mHostName = hostName;
    }

    public String getHostMac() {
        return mHostMac;
    }

    public void setHostMac(String hostMac) {
        mHostMac = hostMac;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
