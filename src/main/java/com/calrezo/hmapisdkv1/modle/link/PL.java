/*
 * Gson model holding a single LinkBean under the JSON key "2.1.1.3.0"; its two accessors read or
 * replace that one reference.
 */
package com.calrezo.hmapisdkv1.modle.link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.hmapisdkv1.modle.link.plBean.LinkBean;

public class PL {
    @Expose
    @SerializedName("2.1.1.3.0")
    private LinkBean OID;

    public LinkBean getOID() {
        return OID;
    }

    public void setOID(LinkBean linkBean) {
        this.OID = linkBean;
    }
}
