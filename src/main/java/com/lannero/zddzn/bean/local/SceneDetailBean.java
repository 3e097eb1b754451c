package com.lannero.zddzn.bean.local;

import java.util.List;

/**
 * A scene as scene_details.php gives it: name, icon, its host actions and its ZigBee actions.
 */
public class SceneDetailBean {
    private String sceneName;
    private String icon;
    /**
     * Null rather than empty when the JSON omits it, so callers must check before iterating.
     */
    private List<ActionListBean> actionList;
    private List<ZigBeeListItemBean> zigbeeList;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ActionListBean> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionListBean> actionList) {
        this.actionList = actionList;
    }

    public List<ZigBeeListItemBean> getZigbeeList() {
        return zigbeeList;
    }

    public void setZigbeeList(List<ZigBeeListItemBean> zigbeeList) {
        this.zigbeeList = zigbeeList;
    }

    /** A host action of the scene with its commands. */
    public static class ActionListBean {
        private int actionId;
        private String desc;
        /**
         * Uses the same terminal type a host button uses, so one terminal's JSON fits both.
         */
        private HostTerminalInfoBean terminalInfo;
        /**
         * The commands of this action as SceneCommandBean items; null when the key is absent.
         */
        private List<SceneCommandBean> command;

        public int getActionId() {
            return actionId;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public HostTerminalInfoBean getTerminalInfo() {
            return terminalInfo;
        }

        public void setTerminalInfo(HostTerminalInfoBean terminalInfo) {
            this.terminalInfo = terminalInfo;
        }

        public List<SceneCommandBean> getCommand() {
            return command;
        }

        public void setCommand(List<SceneCommandBean> command) {
            this.command = command;
        }
    }
}
