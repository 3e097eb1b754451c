/*
 * Gson model of a get request: PLBase supplies the envelope, and PL carries a list of OID strings
 * under the key OID, each naming one value to fetch. The setter stores the list reference as
 * given, without copying it.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A get request (CID 30021): the OIDs whose values are asked for.
 */
public class CalrezoGet extends PLBase {
    @Expose
    @SerializedName("PL")
    private PLBean PL;

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    /** The OIDs asked for. */
    public static class PLBean {
        @Expose
        @SerializedName("OID")
        private List<String> OID;

        public List<String> getOID() {
            return OID;
        }

        public void setOID(List<String> OID) {
            this.OID = OID;
        }
    }
}
