/*
 * Describes a refresh event: a change kind and a device category, plus whichever camera, gateway,
 * sub-device or host reference and identifiers the sender fills in. A reader checks the two ints
 * to learn what changed and then reads the matching field.
 */
package com.lannero.zddzn.bean.local;

public class RefreshBean {

    /**
     * The two constant groups reuse the values 1 to 4: CAN and ADD are both 1, ZIGBEE_SUBDEVICE
     * and DELETE are 2, ZIGBEE_GATE and CHANGED are 3, and CAMERA and ALL are 4. A number
     * therefore means something only once you know whether it sits in mType or mDeviceType.
     */
    public static final int CAN = 1;
    public static final int ZIGBEE_GATE = 3;
    public static final int CAMERA = 4;
    public static final int ADD = 1;
    public static final int ZIGBEE_SUBDEVICE = 2;
    public static final int DELETE = 2;
    public static final int CHANGED = 3;
    public static final int ALL = 4;
    private int mType;
    private int mDeviceType;
    private EZCameraBean mCamera;
    private ZigBeeGateInfo mGate;
    private HmSubDeviceBean mSubDevice;
    private HostBean mHostBean;
    private int mHostId;
    private String mGateMac;
    private String mDeviceMac;
    /**
     * Starts at -1 instead of 0, so a reader can tell an unset index from the first position.
     */
    private int mDeviceIndex = -1;

    /**
     * Leaves mDeviceType at 0, which matches none of the device constants.
     */
    public RefreshBean(int type) {
        mType = type;
    }

    public RefreshBean(int type, int deviceType) {
        mType = type;
        mDeviceType = deviceType;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public EZCameraBean getCamera() {
        return mCamera;
    }

    public void setCamera(EZCameraBean camera) {
        mCamera = camera;
    }

    public ZigBeeGateInfo getGate() {
        return mGate;
    }

    public void setGate(ZigBeeGateInfo gate) {
        mGate = gate;
    }

    public HmSubDeviceBean getSubDevice() {
        return mSubDevice;
    }

    public void setSubDevice(HmSubDeviceBean subDevice) {
        mSubDevice = subDevice;
    }

    public HostBean getHostBean() {
        return mHostBean;
    }

    public void setHostBean(HostBean hostBean) {
        mHostBean = hostBean;
    }

    public int getHostId() {
        return mHostId;
    }

    public void setHostId(int hostId) {
        mHostId = hostId;
    }

    public String getGateMac() {
        return mGateMac;
    }

    public void setGateMac(String gateMac) {
        mGateMac = gateMac;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        mDeviceMac = deviceMac;
    }

    public int getDeviceIndex() {
        return mDeviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        mDeviceIndex = deviceIndex;
    }
}
