/*
 * Pairs a title with an integer action code. The TYPE_ constants give nine distinct codes,
 * numbered 1 to 9, and the constructor accepts any int without checking it against them.
 */
package com.lannero.zddzn.bean.local;

public class InnerPersonUseBean {

    /**
     * 可删除一级联动
     */
    public static final int TYPE_CAN_GATE_DELETE = 1;
    /**
     * 可删除子设备
     */
    public static final int TYPE_CAN_SUBDEVICE_DELETE = 2;
    /**
     * 可删除zigbee一级联动
     */
    public static final int TYPE_ZIGBEE_DELETE = 3;
    /**
     * 可删除zigbee子设备
     */
    public static final int TYPE_ZIGBEE_SUBDEVICE_DELETE = 4;
    /**
     * 可更换一级联动
     */
    public static final int TYPE_REPLACE_CAN_GATE = 5;
    /**
     * 可设置wifi
     */
    public static final int TYPE_CAN_WIFI_CONFIG = 6;
    /**
     * 可设置场景同步
     */
    public static final int TYPE_CAN_SCENE_SYNC_CONFIG = 7;
    /**
     * 可同步二级联动
     */
    public static final int TYPE_CAN_SYNC_CHILD_DEVICE = 8;

    /**
     * 可切换账户
     */
    public static final int TYPE_CHANGE_ACCOUNT = 9;



    private String mTitle;
    /**
     * Compared against the TYPE_ constants to decide which action the entry stands for; the title
     * is kept only for display.
     */
    private int mActionType;

    public InnerPersonUseBean(String title, int actionType) {
        mTitle = title;
        mActionType = actionType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getActionType() {
        return mActionType;
    }

    public void setActionType(int actionType) {
        mActionType = actionType;
    }
}
