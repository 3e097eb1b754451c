/*
 * Envelope base extended by every request and reply model here. Its exposed fields are serialized
 * at the top level, beside each subclass's PL member. The ints default to 0 and the strings to
 * null, so a CID or SN that is never set is serialized as 0.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every gateway message: command, sequence, user, terminal and encryption type.
 */
public class PLBase {
    @Expose
    @SerializedName("CID")
    private int CID;
    @Expose
    @SerializedName("SN")
    private int SN;
    @Expose
    @SerializedName("SID")
    private String SID;
    @Expose
    @SerializedName("TEID")
    private String TEID;
    @Expose
    @SerializedName("ENCRYPT")
    private int ENCRYPT;
    @Expose
    @SerializedName("RC")
    private int RC;
    private long baseObjId;

    public int getCID() {
        return CID;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public int getSN() {
        return SN;
    }

    public void setSN(int SN) {
        this.SN = SN;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getTEID() {
        return TEID;
    }

    public void setTEID(String TEID) {
        this.TEID = TEID;
    }

    public int getENCRYPT() {
        return ENCRYPT;
    }

    public void setENCRYPT(int ENCRYPT) {
        this.ENCRYPT = ENCRYPT;
    }

    public int getRC() {
        return RC;
    }

    public void setRC(int RC) {
        this.RC = RC;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    public void setBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }
}
