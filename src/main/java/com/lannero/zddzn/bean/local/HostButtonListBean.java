/*
 * Plain mutable holder for one host button and its terminal, read from and written to JSON by
 * HostButtonListBeanConverter.
 */
package com.lannero.zddzn.bean.local;



/**
 * A button of a host and the terminal it drives; edit and open are the screen's state of it.
 */
public class HostButtonListBean {
    private int buttonId;
    private int type;
    private HostTerminalInfoBean terminalInfo;
    /**
     * Not transient, so edit and open go into the stored JSON along with the cloud fields; a
     * button read back keeps whatever they held when it was saved.
     */
    private boolean edit;
    private boolean open;

    public int getButtonId() {
        return buttonId;
    }

    public void setButtonId(int buttonId) {
        this.buttonId = buttonId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HostTerminalInfoBean getTerminalInfo() {
        return terminalInfo;
    }

    public void setTerminalInfo(HostTerminalInfoBean terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
