/*
 * Holds four int temperature-check bounds, cklow and ckup plus t_ckvalid_low and t_ckvalid_up, all
 * defaulting to 0, with plain getters and setters.
 */
package com.calrezo.hmapisdkv1.modle;

public class TempAlarm {
    private int cklow;
    private int ckup;
    private int t_ckvalid_low;
    private int t_ckvalid_up;

    public int getCklow() {
        return cklow;
    }

    public int getCkup() {
        return ckup;
    }

    public int getT_ckvalid_low() {
        return t_ckvalid_low;
    }

    public int getT_ckvalid_up() {
        return t_ckvalid_up;
    }

    public void setCklow(int cklow) {
        this.cklow = cklow;
    }

    public void setCkup(int ckup) {
        this.ckup = ckup;
    }

    public void setT_ckvalid_low(int t_ckvalid_low) {
        this.t_ckvalid_low = t_ckvalid_low;
    }

    public void setT_ckvalid_up(int t_ckvalid_up) {
        this.t_ckvalid_up = t_ckvalid_up;
    }
}
