/*
 * Holds one row of a list as a title, a value text, a flag for whether the row reacts to taps, an
 * action code and an optional Intent; every field is set once in the constructor and only read
 * back through getters.
 */
package com.lannero.zddzn.bean.local;

import android.content.Intent;

/**
 * 关于列表中item bean类型
 */

public class AbortItemBean {

    private String mTitle;
    private String mValue;
    private boolean mCanAction;
    private int mActionType;
    private Intent mActionIntent;

    /**
     * The constructor does not check actionType against these three codes, so any int passed in is
     * stored and returned unchanged.
     */
    public final static int ACTION_START_ACTIVITY = 1;
    public final static int ACTION_SWITCH_SERVER = 2;
    public final static int ACTION_OPEN_DEBUG_MODE = 3;

    public AbortItemBean(String title, String value, boolean canAction, int actionType, Intent actionIntent) {
        this.mTitle = title;
        this.mValue = value;
        this.mCanAction = canAction;
        this.mActionType = actionType;
        this.mActionIntent = actionIntent;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isCanAction() {
        return mCanAction;
    }

    public int getActionType() {
        return mActionType;
    }

    public Intent getActionIntent() {
        return mActionIntent;
    }
}
