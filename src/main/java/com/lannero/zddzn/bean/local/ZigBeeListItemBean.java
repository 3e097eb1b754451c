package com.lannero.zddzn.bean.local;



/**
 * A ZigBee action of a scene: the device, the button and the action with its data.
 */
public class ZigBeeListItemBean {
    /**
     * Every int defaults to 0 when its key is missing, so a 0 may mean unset as well as a real
     * value.
     */
    private int sceneActionId;
    /**
     * The device's MAC as a string, stored as given with no format check here.
     */
    private String mac;
    private int deviceId;
    private int deviceType;
    private int buttonId;
    private int actionId;
    /**
     * An int carried alongside actionId; this bean gives it no meaning of its own.
     */
    private int actionData;

    public int getSceneActionId() {
        return sceneActionId;
    }

    public void setSceneActionId(int sceneActionId) {
        this.sceneActionId = sceneActionId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getButtonId() {
        return buttonId;
    }

    public void setButtonId(int buttonId) {
        this.buttonId = buttonId;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getActionData() {
        return actionData;
    }

    public void setActionData(int actionData) {
        this.actionData = actionData;
    }
}
