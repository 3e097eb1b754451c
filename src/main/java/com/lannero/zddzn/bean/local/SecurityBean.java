/*
 * Wraps one item for a sortable list: a title header, a gateway info, a sub-device or a camera,
 * with each constructor setting one of these along with a type tag. The title constructor tags the
 * item HEADER and the other three tag it NORMAL, and setType can change the tag afterwards.
 * compareTo orders gateways, cameras and sub-devices when the list is sorted.
 */
package com.lannero.zddzn.bean.local;

public class SecurityBean implements Comparable<SecurityBean> {

    public static final int HEADER = 1;
    public static final int ZIGBEE = 2;
    public static final int NORMAL = 3;

    private String mTitle;

    private int mType;
    private ZigBeeGateInfo mZigBeeGateInfo;
    private HmSubDeviceBean mHmSubDevice;
    private EZCameraBean mCamera;

    public SecurityBean(HmSubDeviceBean hmSubDevice) {
        mHmSubDevice = hmSubDevice;
        mType = NORMAL;
    }

    public SecurityBean(ZigBeeGateInfo zigBeeGateInfo) {
        mZigBeeGateInfo = zigBeeGateInfo;
        mType = NORMAL;
    }

    public SecurityBean(String title) {
        mTitle = title;
        mType = HEADER;
    }

    public SecurityBean(EZCameraBean ezCameraBean) {
        mCamera = ezCameraBean;
        mType = NORMAL;
    }

    public HmSubDeviceBean getHmSubDevice() {
        return mHmSubDevice;
    }


    public void setHmSubDevice(HmSubDeviceBean hmSubDevice) {
        this.mHmSubDevice = hmSubDevice;
    }

    public EZCameraBean getCamera() {
        return mCamera;
    }

    public ZigBeeGateInfo getZigBeeGateInfo() {
        return mZigBeeGateInfo;
    }

    public void setZigBeeGateInfo(ZigBeeGateInfo zigBeeGateInfo) {
        this.mZigBeeGateInfo = zigBeeGateInfo;
    }

    public void setCamera(EZCameraBean ezCameraBean) {
        this.mCamera = ezCameraBean;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Gateways sort first by ascending host id, then cameras, then sub-devices by ascending index.
     * Equal host ids or indexes give 0, and two cameras compare as equal.
     */
    @Override
    public int compareTo(SecurityBean o) {
        // A null argument makes this item sort before it.
        if (o == null) {
            return -1;
        }
        if (getZigBeeGateInfo() != null && (o.getZigBeeGateInfo() == null)) {
            return -1;
        }
        if (getZigBeeGateInfo() == null && (o.getZigBeeGateInfo() != null)) {
            return 1;
        }
        // Both items are gateways. For example, host ids 3 and 5 give -1, so host 3 comes first,
        // while 5 and 5 give 0.
        if (getZigBeeGateInfo() != null && (o.getZigBeeGateInfo() != null)) {
            if (getZigBeeGateInfo().getHostId() > o.getZigBeeGateInfo().getHostId()) {
                return 1;
            } else if (getZigBeeGateInfo().getHostId() < o.getZigBeeGateInfo().getHostId()) {
                return -1;
            }
            return 0;
        }
        // Reached only when neither item holds a gateway. A camera then sorts before a non-camera,
        // and two cameras return 0, so a stable sort such as Collections.sort leaves cameras in
        // their incoming order.
        if (getCamera() != null && (o.getCamera() == null)) {
            return -1;
        }
        if (getCamera() == null && (o.getCamera() != null)) {
            return 1;
        }
        if (getCamera() != null && (o.getCamera() != null)) {
            return 0;
        }
        // Reached only when neither item holds a gateway or a camera, so both are expected to hold
        // a sub-device here; for example, index 2 against index 7 gives -1.
        if (getHmSubDevice().getIndex() > o.getHmSubDevice().getIndex()) {
            return 1;
        }
        if (getHmSubDevice().getIndex() < o.getHmSubDevice().getIndex()) {
            return -1;
        }
        return 0;
    }
}
