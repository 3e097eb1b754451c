/*
 * Wraps one gateway, either a ZigBee GateStatusBean or a CAN WiredGatewayBean, plus a checked
 * flag; whichever constructor is used sets mIsCanGate to match and leaves the other gateway
 * reference null.
 */
package com.lannero.zddzn.bean.local;

public class CanZigBeeBean {
    private boolean mIsCanGate;
    private GateStatusBean mZigBeeGate;
    private WiredGatewayBean mCanGate;
    private boolean mChecked;

    public CanZigBeeBean(GateStatusBean zigBeeGate) {
        mZigBeeGate = zigBeeGate;
        mIsCanGate = false;
    }

    public CanZigBeeBean(WiredGatewayBean canGate) {
        mCanGate = canGate;
        mIsCanGate = true;
    }

    public boolean isCanGate() {
        return mIsCanGate;
    }

    /**
     * Only the flag changes here; neither gateway reference is set or cleared, so the caller must
     * keep the flag in line with the gateway that is actually set.
     */
    public void setCanGate(boolean canGate) {
        mIsCanGate = canGate;
    }

    public GateStatusBean getZigBeeGate() {
        return mZigBeeGate;
    }

    public void setZigBeeGate(GateStatusBean zigBeeGate) {
        mZigBeeGate = zigBeeGate;
    }

    public WiredGatewayBean getCanGate() {
        return mCanGate;
    }

    public void setCanGate(WiredGatewayBean canGate) {
        mCanGate = canGate;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
