/*
 * Gson-mapped holder for the pwd, home_id and room_id values written by a code scan. All three are
 * Strings, and a key missing from the JSON leaves its field null.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

    /*
    扫码验证写入的信息
     */

public class ValidateCodeBean {

    @SerializedName("pwd")
    private String mPwd;
    @SerializedName("home_id")
    private String mHomeId;
    @SerializedName("room_id")
    private String mRoomId;

    public String getPwd() {
        return mPwd;
    }

    public void setPwd(String pwd) {
        mPwd = pwd;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }
}
