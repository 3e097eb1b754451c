/*
 * Maps two sheet item colours to hex colour strings; getName returns that hex string, not a label.
 */
package com.lannero.zddzn.enums;

public enum SheetItemColorEnum {
    Blue("#037BFF"), Red("#FD4A2E");

    private String mName;
    SheetItemColorEnum(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
