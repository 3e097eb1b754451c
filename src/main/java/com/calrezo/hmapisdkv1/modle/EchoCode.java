/*
 * Gson model of a message carrying IR codes: PLBase supplies the envelope, and PL holds a list of
 * SendCode entries under the key OID. The list is stored by reference, so later edits to it change
 * what gets serialized.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The IR codes sent to a remote-control device.
 */
public class EchoCode extends PLBase {
    @Expose
    @SerializedName("PL")
    private PLBean PL;

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    /** The codes. */
    public static class PLBean {
        @Expose
        @SerializedName("OID")
        private List<SendCode> OID;

        public List<SendCode> getOID() {
            return OID;
        }

        public void setOID(List<SendCode> OID) {
            this.OID = OID;
        }
    }
}
