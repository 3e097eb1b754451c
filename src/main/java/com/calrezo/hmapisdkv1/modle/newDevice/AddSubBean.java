/*
 * Gson model holding a newDevice SSBean under "SS", plus four string fields and two int fields,
 * all exposed; the accessors only store and return values.
 */
package com.calrezo.hmapisdkv1.modle.newDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSubBean {

    @Expose
    @SerializedName("SS")
    private SSBean ssBean;

    @Expose
    private String ZM;
    @Expose
    private String ZN;
    @Expose
    private int ZT;

    @Expose
    private int ZX;

    @Expose
    private String RD;

    /**
     * The RD accessors are private, so code outside the class cannot read or set RD through them,
     * though Gson still reads and writes the field by reflection.
     */
    private String getRD() {
        return RD;
    }

    private void setRD(String RD) {
        this.RD = RD;
    }

    public SSBean getSsBean() {
        return ssBean;
    }

    public String getZM() {
        return ZM;
    }

    public String getZN() {
        return ZN;
    }

    public int getZT() {
        return ZT;
    }

    public int getZX() {
        return ZX;
    }

    public void setSsBean(SSBean ssBean) {
        this.ssBean = ssBean;
    }

    public void setZM(String ZM) {
        this.ZM = ZM;
    }

    public void setZN(String ZN) {
        this.ZN = ZN;
    }

    public void setZT(int ZT) {
        this.ZT = ZT;
    }

    public void setZX(int ZX) {
        this.ZX = ZX;
    }
}
