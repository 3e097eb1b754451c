/*
 * Enum pairing each device category with the string resource shown as its label.
 */
package com.lannero.zddzn.bean.local;

import com.lannero.zddzn.R;

public enum DeviceCategory {
    IP_CAMERA(R.string.add_device);

    private int textResId;

    DeviceCategory(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
