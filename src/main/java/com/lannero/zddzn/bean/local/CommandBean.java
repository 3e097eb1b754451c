/*
 * Carries one command inside an ActionListUpBean: the target device by mac, id and type, the
 * button and light on it, and the action, status and two data values; unset ints read as 0.
 */
package com.lannero.zddzn.bean.local;



/**
 * A command of a scene action: the device (mac, id, type), the button or light and what it is set to.
 */
public class CommandBean {
    /**
     * The device address as text; null until set.
     */
    private String mac;
    private int id;
    private int type;
    private int button;
    private int lightId;
    /**
     * action, status, data and data1 are stored exactly as given; nothing here checks their
     * ranges.
     */
    private int action;
    private int status;
    private int data;
    private int data1;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getButton() {
        return button;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public int getLightId() {
        return lightId;
    }

    public void setLightId(int lightId) {
        this.lightId = lightId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }
}
