/*
 * Connects the six TextView fields of MicroEyeDeviceInfoActivity to views found by id in a given
 * hierarchy, in the ButterKnife binding style, and clears them again in unbind. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches any supplied
 * view.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class MicroEyeDeviceInfoActivity_ViewBinding implements Unbinder {
    private MicroEyeDeviceInfoActivity target;

    public MicroEyeDeviceInfoActivity_ViewBinding(MicroEyeDeviceInfoActivity target) {
        // The decor view holds the content only after the layout has been set, so binding must
        // come after that.
        this(target, target.getWindow().getDecorView());
    }

    public MicroEyeDeviceInfoActivity_ViewBinding(MicroEyeDeviceInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not a TextView. The
        // quoted field name appears in that error message.
        target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
        target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
        target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
        target.mTvDeviceSerial = Utils.findRequiredViewAsType(source, R.id.tv_device_serial, "field 'mTvDeviceSerial'", TextView.class);
        target.mTvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mTvDeviceVersion'", TextView.class);
        target.mTvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'mTvUpgrade'", TextView.class);
    }

    @Override
    public void unbind() {
        MicroEyeDeviceInfoActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDeviceName = null;
        target.mTvRoomName = null;
        target.mTvDeviceType = null;
        target.mTvDeviceSerial = null;
        target.mTvDeviceVersion = null;
        target.mTvUpgrade = null;
    }
}
