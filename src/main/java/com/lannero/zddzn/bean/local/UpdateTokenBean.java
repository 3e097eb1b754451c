package com.lannero.zddzn.bean.local;



/**
 * A fresh login token from update_token.php.
 */
public class UpdateTokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
