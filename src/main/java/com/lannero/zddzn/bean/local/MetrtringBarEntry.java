/*
 * A chart bar entry that carries two extra text labels, a description and a value description,
 * alongside the x and y values held by BarEntry.
 */
package com.lannero.zddzn.bean.local;

import com.lannero.zddzn.charting.data.BarEntry;

public class MetrtringBarEntry extends BarEntry {
    private String mDesc;
    private String mValueDesc;

    /**
     * x and y go to BarEntry; both strings are stored unchanged and may be null.
     */
    public MetrtringBarEntry(float x, float y, String desc, String valueDesc) {
        super(x, y);
        mDesc = desc;
        mValueDesc = valueDesc;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public String getValueDesc() {
        return mValueDesc;
    }

    public void setValueDesc(String valueDesc) {
        mValueDesc = valueDesc;
    }
}
