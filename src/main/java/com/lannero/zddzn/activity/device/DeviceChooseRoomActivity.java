/*
 * Changes its own launch intent before the inherited RoomManageActivity.onCreate reads it. A
 * gateway MAC selects the ZigBee gateway mode and passes the gateway bean; no MAC selects
 * CAN_DEVICE.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.SPHelper;

/**
 * Where a device just added is put in a room: the room list of RoomManageActivity in its picking
 * mode. A wired device comes with its "hostId"; a ZigBee gateway with its "device_mac" (and the
 * home gateway's host id 10001). Once bound, the app returns home.
 */
public class DeviceChooseRoomActivity extends RoomManageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Copying the incoming intent keeps all its extras, and go_home is added on top.
        Intent intent = new Intent(getIntent()).putExtra("go_home", true);
        String mac = intent.getStringExtra("device_mac");
        // A missing or empty device_mac falls through to the CAN_DEVICE branch.
        if (!TextUtils.isEmpty(mac)) {
            ZigBeeGateInfo gate = GreenDaoUtil.getZigBeeGateInfo(mac);
            // For an unknown MAC a new, unsaved gateway bean is built, with the current home id
            // from SPHelper (default 0).
            if (gate == null) {
                gate = new ZigBeeGateInfo();
                gate.setMac(mac);
                gate.setHomeId(SPHelper.getInt("currentHomeId", 0));
                gate.setDeviceName("ZigBee网关");
            }
            intent.putExtra("TYPE", ZIGBEE_GATE_DEVICE).putExtra("bean", gate);
        } else {
            intent.putExtra("TYPE", CAN_DEVICE);
        }
        // Must come before super.onCreate; otherwise the parent reads the unmodified intent
        // without TYPE or bean.
        setIntent(intent);
        super.onCreate(savedInstanceState);
    }
}
