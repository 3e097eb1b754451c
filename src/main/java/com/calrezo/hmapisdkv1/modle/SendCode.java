/*
 * Carries a verification-code exchange in four Gson-exposed fields, code, OD, OF and zip, with
 * plain accessors and no defaults beyond Java's null and 0.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;

/**
 * 验证码
 */
public class SendCode {

    @Expose
    private String code;
    @Expose
    private String OD;
    @Expose
    private int OF;
    @Expose
    private int zip;

    public String getCode() {
        return code;
    }

    public String getOD() {
        return OD;
    }

    public int getOF() {
        return OF;
    }

    public int getZip() {
        return zip;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOD(String OD) {
        this.OD = OD;
    }

    public void setOF(int OF) {
        this.OF = OF;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }
}
