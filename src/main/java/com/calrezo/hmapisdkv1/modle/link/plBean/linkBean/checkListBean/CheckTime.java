/*
 * Gson model of a time window: "j" and "k" hold two four-integer lists (month, day, hour, minute),
 * "WF" holds a flag word, and eight unexposed int fields cache the split-out values. setT1Time and
 * setT2Time rebuild one list and its cache together. Each getter re-reads its slot from the lists
 * when both lists exist with exactly four entries, writes it into the cache and returns the cache.
 * The month and day getters also require WF to be 0 or 128; for other flag values they return the
 * cached value, 255 unless a setter ran.
 */
package com.calrezo.hmapisdkv1.modle.link.plBean.linkBean.checkListBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckTime {

    @Expose
    @SerializedName("j")
    private List<Integer> t1 = null;
    @Expose
    @SerializedName("k")
    private List<Integer> t2;
    @Expose
    @SerializedName("WF")
    private int weekFlags = Integer.MAX_VALUE;

    private int t1Month = 255;
    private int t1Day = 255;
    private int t1Hour = 255;
    private int t1Min = 255;

    private int t2Month = 255;
    private int t2Day = 255;
    private int t2Hour = 255;
    private int t2Min = 255;

    public int getT1Month() {
        // Example: with WF 0, j [6,1,8,0] and k [6,30,18,0], getT1Month returns 6 and caches it;
        // with WF 3 and the same lists it returns 255, while getT1Hour still returns 8.
        if (getWeekFlags() != Integer.MAX_VALUE) {
            if (getWeekFlags() == 0 || getWeekFlags() == 128) {
                //触发起点时间 月
                if (getStartValues() != null && getStartValues().size() == 4 && getEndValues() != null && getEndValues().size() == 4) {
                    t1Month = getStartValues().get(0);
                }
            }
        }
        return this.t1Month;
    }

    public void setWeekFlags(int weekFlags) {
        this.weekFlags = weekFlags;
    }

    public void setT1Time(int month, int day, int hour, int minute) {
        if (t1 == null) {
            t1 = new ArrayList<>();
        }
        // Clearing first makes repeated calls replace the four values instead of appending; the
        // order month, day, hour, minute matches the indexes 0 to 3 the getters read.
        t1.clear();
        this.t1Month = month;
        this.t1Day = day;
        this.t1Hour = hour;
        this.t1Min = minute;

        t1.add(t1Month);
        t1.add(t1Day);
        t1.add(t1Hour);
        t1.add(t1Min);
    }

    public int getT1Day() {
        if (getWeekFlags() != Integer.MAX_VALUE) {
            if (getWeekFlags() == 0 || getWeekFlags() == 128) {
                if (getStartValues() != null && getStartValues().size() == 4 && getEndValues() != null && getEndValues().size() == 4) {
                    t1Day = getStartValues().get(1);
                }
            }
        }
        return this.t1Day;
    }

    public void setT2Time(int month, int day, int hour, int minute) {
        if (t2 == null) {
            t2 = new ArrayList<>();
        }
        t2.clear();
        this.t2Month = month;
        this.t2Day = day;
        this.t2Hour = hour;
        this.t2Min = minute;

        t2.add(t2Month);
        t2.add(t2Day);
        t2.add(t2Hour);
        t2.add(t2Min);
    }

    public int getT1Hour() {
        // There is no WF check here: hour and minute come from the lists whenever both hold four
        // entries, whatever the flag value.
        if (getStartValues() != null && getStartValues().size() == 4 && getEndValues() != null && getEndValues().size() == 4) {
            t1Hour = getStartValues().get(2);
        }
        return this.t1Hour;
    }

    public int getT1Min() {
        if (getStartValues() != null && getStartValues().size() == 4 && getEndValues() != null && getEndValues().size() == 4) {
            t1Min = getStartValues().get(3);
        }
        return this.t1Min;
    }

    public int getT2Month() {
        if (getWeekFlags() != Integer.MAX_VALUE) {
            if (getWeekFlags() == 0 || getWeekFlags() == 128) {
                //触发终点时间 月
                if (getStartValues() != null && getStartValues().size() == 4 && getEndValues() != null && getEndValues().size() == 4) {
                    t2Month = getEndValues().get(0);
                }
            }
        }
        return this.t2Month;
    }

    public int getT2Day() {
        if (getWeekFlags() != Integer.MAX_VALUE) {
            if (getWeekFlags() == 0 || getWeekFlags() == 128) {
                if (getStartValues() != null && getStartValues().size() == 4 && getEndValues() != null && getEndValues().size() == 4) {
                    t2Day = getEndValues().get(1);
                }
            }
        }
        return this.t2Day;
    }

    public int getT2Hour() {
        if (getStartValues() != null && getStartValues().size() == 4 && getEndValues() != null && getEndValues().size() == 4) {
            t2Hour = getEndValues().get(2);
        }
        return this.t2Hour;
    }

    public int getT2Min() {
        if (getStartValues() != null && getStartValues().size() == 4 && getEndValues() != null && getEndValues().size() == 4) {
            t2Min = getEndValues().get(3);
        }
        return this.t2Min;
    }

    /**
     * Returns the live list, so edits made through it change what later getters read and what Gson
     * writes.
     */
    public List<Integer> getStartValues() {
        return t1;
    }

    public List<Integer> getEndValues() {
        return t2;
    }

    public int getWeekFlags() {
        return weekFlags;
    }

}
