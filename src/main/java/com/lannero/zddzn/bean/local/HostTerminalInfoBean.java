/*
 * Plain mutable holder for the terminal behind a host button or a scene action, nested inside the
 * JSON those beans are stored or received as.
 */
package com.lannero.zddzn.bean.local;

import java.util.List;

/**
 * The terminal a host button drives: its host, gateway, node, room and lights.
 */
public class HostTerminalInfoBean {
    /**
     * Absent keys leave the ints at 0, the strings and lightList null and active false, so an id
     * of 0 cannot be told apart from a missing one.
     */
    private int hostId;
    private String hostName;
    private int hostType;
    private int gatewayId;
    private int nodeId;
    private int roomId;
    private String roomName;
    private int lightId;
    /**
     * Serialized with the terminal wherever it is nested, so each button's JSON string carries the
     * whole light list.
     */
    private List<HostLightListBean> lightList;
    /**
     * Defaults to false until a setter or the JSON sets it.
     */
    private boolean active;

    public int getHostId() {
        return hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getHostType() {
        return hostType;
    }

    public void setHostType(int hostType) {
        this.hostType = hostType;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getLightId() {
        return lightId;
    }

    public void setLightId(int lightId) {
        this.lightId = lightId;
    }

    public List<HostLightListBean> getLightList() {
        return lightList;
    }

    public void setLightList(List<HostLightListBean> lightList) {
        this.lightList = lightList;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
