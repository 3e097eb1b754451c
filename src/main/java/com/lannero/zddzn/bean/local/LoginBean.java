/*
 * Gson maps the login response's snake_case keys onto these fields: user id, token, account name,
 * nickname, signature, icon, two ServerBean objects and the bound phone number. Keys missing from
 * the response leave their fields null. toString joins most of these values into one line.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class LoginBean {
    /**
     * user_id	string	是	用户id
     */
    @SerializedName("user_id")
    private String mUserId;
    /**
     * token	string	是	身份token
     */
    @SerializedName("token")
    private String mToken;
    /**
     * user_name	string	否	用户账号
     */
    @SerializedName("user_name")
    private String mUserName;
    /**
     * nick_name	string	否	用户昵称
     */
    @SerializedName("nick_name")
    private String mNickName;
    /**
     * user_sign	string	否
     */
    @SerializedName("user_sign")
    private String mUserSign;
    /**
     * user_icon	string	否	用户头像
     */
    @SerializedName("user_icon")
    private String mUserIcon;
    /**
     * server	Object	是	用户TCP长连接的服务器地址
     */
    @SerializedName("server")
    private ServerBean mServer;
    /**
     * cdn	Object	是	TCP服务器别名
     */
    @SerializedName("cdn")
    private ServerBean mCdn;

    /**
     * bind_name	绑定的手机号
     */
    @SerializedName("bind_name")
    private String mPhone;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getUserSign() {
        return mUserSign;
    }

    public void setUserSign(String userSign) {
        mUserSign = userSign;
    }

    public String getUserIcon() {
        return mUserIcon;
    }

    public void setUserIcon(String userIcon) {
        mUserIcon = userIcon;
    }

    /**
     * Returns the ServerBean exactly as parsed; it is null if the response had no server key.
     */
    public ServerBean getServer() {
        return mServer;
    }

    public void setServer(ServerBean server) {
        mServer = server;
    }

    /**
     * Same ServerBean type as the server field, parsed from the cdn key.
     */
    public ServerBean getCdn() {
        return mCdn;
    }

    public void setCdn(ServerBean cdn) {
        mCdn = cdn;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    @Override
    public String toString() {
        // Only the first three values are wrapped in quotes, and mPhone is left out. The output
        // includes the token value. A null mServer prints as the word null, but a null mCdn prints
        // as nothing, so the two cases look different.
        return "LoginBean{" +
                "mUserId='" + mUserId + '\'' +
                ", mToken='" + mToken + '\'' +
                ", mUserName='" + mUserName + '\'' +
                ", mNickName=" + mNickName +
                ", mUserSign=" + mUserSign +
                ", mUserIcon=" + mUserIcon +
                ", mServer=" + (mServer == null ? "null" : mServer.toString()) +
                ", mCdn=" + (mCdn == null ? "" : mCdn.toString()) +
                '}';
    }
}
