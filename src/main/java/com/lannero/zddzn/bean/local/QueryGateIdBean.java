package com.lannero.zddzn.bean.local;



/**
 * Who a gateway is bound to: the user name, empty while it is free.
 */
public class QueryGateIdBean {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
