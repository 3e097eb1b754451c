/*
 * Gson model of the gateway's reply carrying its encrypted AES key. PLBase supplies the envelope
 * fields, and the key string sits two levels down, under PL and then the OID member. A reader
 * walks getPL().getAESkey().getKey(), and each step returns null when its JSON member was absent
 * from the reply.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The gateway's reply to 2.1.1.1.1: its AES key, itself encrypted.
 */
public class AESKey extends PLBase {
    @Expose
    @SerializedName("PL")
    private PLBean PL;

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    /** The key's OID. */
    public static class PLBean {
        @Expose
        @SerializedName("2.1.1.1.1")
        private AESkeyBean AESkey;

        public AESkeyBean getAESkey() {
            return AESkey;
        }

        public void setAESkey(AESkeyBean AESkey) {
            this.AESkey = AESkey;
        }

        /** The encrypted key. */
        public static class AESkeyBean {
            @Expose
            @SerializedName("key")
            private String key;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
