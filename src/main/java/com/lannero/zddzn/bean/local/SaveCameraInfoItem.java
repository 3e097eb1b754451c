/*
 * Pairs a camera's serial number and password with the home and room ids it belongs to, all as
 * Strings; the constructor sets all four, and each can be replaced through its setter.
 */
package com.lannero.zddzn.bean.local;

public class SaveCameraInfoItem {
    private String SN;
    private String PWD;
    private String homeId;
    private String roomId ;

    /**
     * No null or format checks are made, so each argument is stored exactly as given.
     */
    public SaveCameraInfoItem(String SN, String PWD, String homeId, String roomId) {
        this.SN = SN;
        this.PWD = PWD;
        this.homeId = homeId;
        this.roomId = roomId;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getPWD() {
        return PWD;
    }

    public void setPWD(String PWD) {
        this.PWD = PWD;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
