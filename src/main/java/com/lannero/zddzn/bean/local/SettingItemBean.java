/*
 * Holds one row of the settings screen: an int type, a title, a value string, and two flags. The
 * flags tell whether the row reacts to taps and whether its value is shown. There is no JSON
 * mapping; rows are built through the five-argument constructor and changed through setters.
 */
package com.lannero.zddzn.bean.local;

/**
 * 首页设置界面条目信息
 */
public class SettingItemBean {

    private int mType;//类型
    private String mTitle; //标题
    private String mValue; //值
    private boolean mAction;//是否可操作
    private boolean mShowValue;//是否显示值

    /**
     * The constructor takes every field, so no row is half-built. Nothing here ties value to
     * showValue, so a row can carry a value that is never displayed.
     */
    public SettingItemBean(int type, String title, String value, boolean action, boolean showValue) {
        mType = type;
        mTitle = title;
        mValue = value;
        mAction = action;
        mShowValue = showValue;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public boolean isAction() {
        return mAction;
    }

    public void setAction(boolean action) {
        mAction = action;
    }

    public boolean isShowValue() {
        return mShowValue;
    }

    public void setShowValue(boolean showValue) {
        mShowValue = showValue;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
