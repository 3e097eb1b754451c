/*
 * Relay sound settings sent as OF and DT. Both start at Integer.MAX_VALUE, which
 * Link.getJsonString strips for these two names, so an unset field drops out of that text.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelaySoundSet {

    @Expose
    @SerializedName("OF")
    private int onoff=Integer.MAX_VALUE;

    @Expose
    @SerializedName("DT")
    private int duration=Integer.MAX_VALUE;

    public int getDuration() {
        return duration;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }
}
