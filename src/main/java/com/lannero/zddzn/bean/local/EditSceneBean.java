/*
 * Mutable holder for a scene under edit: type, title, action name, scene name, id and icon, an
 * item type, and lists of TimingBean and EditActionBean entries. Neither constructor creates the
 * lists, so their getters return null until a setter supplies one.
 */
package com.lannero.zddzn.bean.local;

import java.util.ArrayList;

public class EditSceneBean {
    public EditSceneBean() {

    }

    private int mType;
    private String mTitle;
    private String mActionName;

    private ArrayList<TimingBean> mTimingList;
    private ArrayList<EditActionBean> mActionList;

    private String mSceneName;
    private int mSceneId;
    private String mIcon;

    private int mItemType;

    /**
     * Sets only the type; every other field keeps its default of 0 or null.
     */
    public EditSceneBean(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getActionName() {
        return mActionName;
    }

    public void setActionName(String actionName) {
        mActionName = actionName;
    }

    public ArrayList<TimingBean> getTimingList() {
        return mTimingList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes through either reference
     * are seen by both. The same holds for setActionList.
     */
    public void setTimingList(ArrayList<TimingBean> timingList) {
        mTimingList = timingList;
    }

    public ArrayList<EditActionBean> getActionList() {
        return mActionList;
    }

    public void setActionList(ArrayList<EditActionBean> actionList) {
        mActionList = actionList;
    }

    public String getSceneName() {
        return mSceneName;
    }

    public void setSceneName(String sceneName) {
        mSceneName = sceneName;
    }

    public int getSceneId() {
        return mSceneId;
    }

    public void setSceneId(int sceneId) {
        mSceneId = sceneId;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }
}
