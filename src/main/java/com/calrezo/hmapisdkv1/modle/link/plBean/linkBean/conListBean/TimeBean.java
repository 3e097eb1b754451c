/*
 * Gson model of one "TS" time value with a "WF" flag word. It uses the same cache-and-refresh
 * scheme as CheckTime, but with a single four-entry list. setTS rebuilds the list and the cache
 * together. Getters refresh their slot when TS has exactly four entries, and the month and day
 * getters also need WF to be 0 or 128.
 */
package com.calrezo.hmapisdkv1.modle.link.plBean.linkBean.conListBean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class TimeBean {
    @Expose
    private List<Integer> TS;

    /**
     * Defaults to 255 rather than Integer.MAX_VALUE, so the MAX_VALUE test in getDay and getMonth
     * passes unless that value is set explicitly, and the 0-or-128 test decides.
     */
    @Expose
    private int WF = 255;

    private int month = 255;
    private int day = 255;
    private int hour = 255;
    private int min = 255;

    public int getDay() {
        if (getWF() != Integer.MAX_VALUE) {
            if (getWF() == 0 || getWF() == 128) {
                if (getTS() != null && getTS().size() == 4) {
                    day = getTS().get(1);
                }
            }
        }
        return this.day;
    }

    public int getHour() {
        // Example: TS [3,15,8,30] with WF 5 gives hour 8 and minute 30, while getMonth and getDay
        // return their cached values (255 before setTS).
        if (getTS() != null && getTS().size() == 4) {
            hour = getTS().get(2);
        }
        return this.hour;
    }

    public int getMin() {
        if (getTS() != null && getTS().size() == 4) {
            min = getTS().get(3);
        }
        return this.min;
    }

    public int getMonth() {
        if (getWF() != Integer.MAX_VALUE) {
            if (getWF() == 0 || getWF() == 128) {
                if (getTS() != null && getTS().size() == 4) {
                    month = getTS().get(0);
                }
            }
        }
        return this.month;
    }


    public List<Integer> getTS() {
        return TS;
    }

    public int getWF() {
        return WF;
    }

    public void setTS(int month, int day, int hour, int min) {
        if (TS == null) {
            TS = new ArrayList<>();
        }
        TS.clear();
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;

        TS.add(month);
        TS.add(day);
        TS.add(hour);
        TS.add(min);
    }

    public void setWF(int weekFlags) {
        this.WF = weekFlags;
    }
}
