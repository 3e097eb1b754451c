/*
 * Records a pending on/off change for one sub-device in one of three categories, ZigBee, CAN or
 * 485 child, each built by its own static factory that fills a different set of fields. Fields a
 * category does not use keep Java defaults; for CAN and 485 beans that includes a null
 * mLightChangedList. Every factory stamps mStartTime at creation, and isTimeOut reports when more
 * than ten seconds have passed since then.
 */
package com.lannero.zddzn.bean.local;

import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.ArrayList;
import java.util.List;

public class HmSubStateBean {

    /**
     * Values stored in mDeviceCategory to tell which factory built the bean; -1 remains only if
     * none of the constructors set it.
     */
    public final static int TYPE_CAN = 1;
    public final static int TYPE_ZIGBEE = 2;
    public final static int TYPE_485_CHILD = 3;

    /**
     * The ZigBee constructor stores this MAC with colons removed, but setGateMac stores whatever
     * it is given.
     */
    private String mGateMac;
    //子设备索引号
    private int mDeviceIndex;
    private int mDeviceType;

    //面板所有路开关
    private List<Boolean> mLightChangedList;

    /**
     * Used by the CAN and 485 categories; it stays 0 for ZigBee beans.
     */
    private int mHostId;

    //开关状态，true=打开，false=关闭
    private boolean mOpen;

    /**
     * Start of the ten-second window that isTimeOut checks; setStartTime moves the window.
     */
    private long mStartTime;
    private String mType;

    //485设备特有的外部地址
    private int mOuterAddress;
    //485设备特有的内部地址
    private int mInnerAddress;
    //485设备品牌
    private int mDeviceBrand;
    //面板类型
    private int mDeviceCategory = -1;

    /**
     * Builds the ZigBee form: one true entry in mLightChangedList for each switch channel of the
     * panel type. For example, device type 4 gives [true, true, true], and an unlisted type gives
     * an empty list.
     */
    private HmSubStateBean(String type, String gateMac, int index, int deviceType, boolean open) {
        this.mGateMac = DeviceLogicUtils.removeColon(gateMac);
        this.mDeviceIndex = index;
        this.mDeviceType = deviceType;
        this.mOpen = open;
        this.mType = type;
        // getButtonCount reads mDeviceType, so this line must stay after the assignment above or
        // every panel gets 0 channels.
        int count = getButtonCount();
        this.mLightChangedList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mLightChangedList.add(true);
        }
        this.mStartTime = System.currentTimeMillis();
        this.mDeviceCategory = TYPE_ZIGBEE;
    }

    /**
     * Builds the CAN form, which leaves mGateMac and mLightChangedList null and mDeviceIndex 0.
     */
    private HmSubStateBean(String type, int hostId, int deviceType, boolean open) {
        this.mHostId = hostId;
        this.mDeviceCategory = TYPE_CAN;
        this.mOpen = open;
        this.mType = type;
        this.mDeviceType = deviceType;
        this.mStartTime = System.currentTimeMillis();
    }

    /**
     * This constructor sets mStartTime to the creation time, like the other categories.
     * mLightChangedList stays null.
     */
    private HmSubStateBean(String type, int deviceType, int deviceBrand, boolean open, int hostId, int outerAddress, int innerAddress) {
        this.mType = type;
        this.mDeviceType = deviceType;
        this.mDeviceBrand = deviceBrand;
        this.mOpen = open;
        this.mHostId = hostId;
        // Marks the bean as a 485 child, so readers use the host id and the outer and inner
        // addresses instead of a gateway MAC.
        this.mDeviceCategory = TYPE_485_CHILD;
        this.mOuterAddress = outerAddress;
        this.mInnerAddress = innerAddress;
        this.mStartTime = System.currentTimeMillis();
    }

    public static HmSubStateBean getZigBeeState(String type, String gateMac, int index, int deviceType, boolean open) {
        return new HmSubStateBean(type, gateMac, index, deviceType, open);
    }

    public static HmSubStateBean getCanState(String type, int hostId, int deviceType, boolean open) {
        return new HmSubStateBean(type, hostId, deviceType, open);
    }

    /**
     * Takes open as the last argument while the constructor takes it fourth, so the arguments are
     * reordered here; keep that in mind when adding parameters.
     */
    public static HmSubStateBean getCan485ChildState(String type, int deviceType, int deviceBrand, int hostId, int outerAddress, int innerAddress, boolean open) {
        return new HmSubStateBean(type, deviceType, deviceBrand, open, hostId, outerAddress, innerAddress);
    }

    public String getGateMac() {
        return mGateMac;
    }

    public void setGateMac(String gateMac) {
        this.mGateMac = gateMac;
    }

    public int getDeviceIndex() {
        return mDeviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        this.mDeviceIndex = deviceIndex;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * Is null for CAN and 485 beans, so callers must check the category or check for null.
     */
    public List<Boolean> getLightChangedList() {
        return mLightChangedList;
    }

    public void setLightChangedList(List<Boolean> lightChangedList) {
        this.mLightChangedList = lightChangedList;
    }

    public int getHostId() {
        return mHostId;
    }

    public void setHostId(int hostId) {
        this.mHostId = hostId;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setOpen(boolean open) {
        this.mOpen = open;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    /**
     * Strictly more than 10000 ms: a bean created at time t is not timed out at t+10000 and is
     * timed out at t+10001.
     */
    public boolean isTimeOut() {
        return (System.currentTimeMillis() - mStartTime) > 10 * 1000;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public int getOuterAddress() {
        return mOuterAddress;
    }

    public void setOuterAddress(int outerAddress) {
        this.mOuterAddress = outerAddress;
    }

    public int getInnerAddress() {
        return mInnerAddress;
    }

    public void setInnerAddress(int innerAddress) {
        this.mInnerAddress = innerAddress;
    }

    public int getDeviceBrand() {
        return mDeviceBrand;
    }

    public void setDeviceBrand(int deviceBrand) {
        this.mDeviceBrand = deviceBrand;
    }

    public int getDeviceCategory() {
        return mDeviceCategory;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.mDeviceCategory = deviceCategory;
    }

    // 按设备类型返回面板的开关路数
    private int getButtonCount() {
        // Maps a panel device type to its channel count: 3 gives 2, 4 gives 3, and 2, 12, 68 and
        // 71 give 1. Any other type gives 0, which leaves the ZigBee light list empty.
        switch (mDeviceType) {
            case 3:
                return 2;
            case 4:
                return 3;
            case 2:
            case 12:
            case 68:
            case 71:
                return 1;
            default:
                return 0;
        }
    }

}
