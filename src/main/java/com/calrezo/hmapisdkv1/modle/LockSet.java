/*
 * Lock settings sent as OF, PWS and RE; the two ints start at Integer.MAX_VALUE as an unset
 * marker, which Link.getJsonString strips for OF and RE, and Gson omits a null password by
 * default.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockSet {

    @Expose
    @SerializedName("OF")
    private int onoff=Integer.MAX_VALUE;

    @Expose
    @SerializedName("PWS")
    private String password;

    @Expose
    private int RE=Integer.MAX_VALUE;

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRE(int RE) {
        this.RE = RE;
    }

    public int getOnoff() {
        return onoff;
    }

    public String getPassword() {
        return password;
    }

    public int getRE() {
        return RE;
    }
}
