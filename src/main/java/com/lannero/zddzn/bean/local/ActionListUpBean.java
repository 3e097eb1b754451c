/*
 * Carries one scene action to the cloud: the host that runs it, its description and its list of
 * commands.
 */
package com.lannero.zddzn.bean.local;

import java.util.List;

/**
 * One action of a scene as it is saved to the cloud: the host, its description and its commands.
 */
public class ActionListUpBean {
    private int hostId;
    private String desc;
    /**
     * Each CommandBean names one device and what to set on it; null until set.
     */
    private List<CommandBean> command;

    public int getHostId() {
        return hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<CommandBean> getCommand() {
        return command;
    }

    public void setCommand(List<CommandBean> command) {
        this.command = command;
    }
}
