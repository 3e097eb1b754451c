/*
 * Six exposed string settings in three numbered PS and SD pairs, with plain getters and setters.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;

public class NetworkSetting {

    @Expose
    private String PS1;

    @Expose
    private String PS2;

    @Expose
    private String PS3;

    @Expose
    private String SD1;

    @Expose
    private String SD2;

    @Expose
    private String SD3;

    public String getPS1() {
        return PS1;
    }

    public String getPS2() {
        return PS2;
    }

    public String getPS3() {
        return PS3;
    }

    public String getSD1() {
        return SD1;
    }

    public String getSD2() {
        return SD2;
    }

    public String getSD3() {
        return SD3;
    }

    public void setPS1(String PS1) {
        this.PS1 = PS1;
    }

    public void setPS2(String PS2) {
        this.PS2 = PS2;
    }

    public void setPS3(String PS3) {
        this.PS3 = PS3;
    }

    public void setSD1(String SD1) {
        this.SD1 = SD1;
    }

    public void setSD2(String SD2) {
        this.SD2 = SD2;
    }

    public void setSD3(String SD3) {
        this.SD3 = SD3;
    }
}
