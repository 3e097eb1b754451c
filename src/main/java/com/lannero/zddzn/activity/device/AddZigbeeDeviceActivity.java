/*
 * Shows the selectable Zigbee device types in a two-column grid and starts the add-device guide
 * for the type tapped. The gateway MAC arrives in the "mac" extra and is forwarded unchanged to
 * AddDeviceGuideActivity together with the chosen DeviceTypeEnum. A tap only goes through for a
 * home admin while the "device_lock" preference is false.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AddZigbeeDeviceAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.enums.DeviceTypeEnum;
import com.lannero.zddzn.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class AddZigbeeDeviceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private String mGateMac;
    private AddZigbeeDeviceAdapter mAdapter;

    /**
     * The grid order follows this list, and onClick uses a view's Integer tag as an index into it.
     * Reordering entries here therefore changes which type each cell launches.
     */
    private List<DeviceTypeEnum> mList = new ArrayList<DeviceTypeEnum>() {
        {
            add(DeviceTypeEnum.ZIGBEE_PANNEL_ONE);
            add(DeviceTypeEnum.ZIGBEE_PANNEL_TWO);
            add(DeviceTypeEnum.ZIGBEE_PANNEL_THREE);
            add(DeviceTypeEnum.ZIGBEE_METERING_SOCKET);
            add(DeviceTypeEnum.ZIGBEE_WALL_SOCKET);
            add(DeviceTypeEnum.ZIGBEE_DETECTOR_GATE);
            add(DeviceTypeEnum.ZIGBEE_DETECTOR_WATER);
            add(DeviceTypeEnum.ZIGBEE_DETECTOR_PERSON_RED);
            add(DeviceTypeEnum.ZIGBEE_ALARM_SMOKE);
            add(DeviceTypeEnum.ZIGBEE_ALARM_EYE);
            add(DeviceTypeEnum.ZIGBEE_ALARM_CO);
            add(DeviceTypeEnum.ZIGBEE_ALARM_VIRBRATOR);
            add(DeviceTypeEnum.ZIGBEE_ALARM_BUTTON);
            add(DeviceTypeEnum.ZIGBEE_ALARM_SAFE);
            add(DeviceTypeEnum.ZIGBEE_DOOR_LOCK);
            add(DeviceTypeEnum.ZIGBEE_INFRARED);
            add(DeviceTypeEnum.ZIGBEE_ALARM_EYE);
            add(DeviceTypeEnum.ZIGBEE_ALARM_ROOM);
            add(DeviceTypeEnum.ZIGBEE_SENSOR_HUMIDITY);
            add(DeviceTypeEnum.COLOR_LIGHT);
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_zigbee_device;
    }

    @Override
    protected void initData() {
        super.initData();
        setBodyBackgroundColor(Color.WHITE);
        mGateMac = getIntent().getStringExtra("mac");
        setTittleText(getString(R.string.select_zigbee_device));

        // LinearLayoutManager.VERTICAL serves only as the orientation constant for the grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        // The adapter is given this activity as its click listener, so cell clicks arrive in
        // onClick below.
        mAdapter = new AddZigbeeDeviceAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_item_zigbee:
                // Taps on views without an Integer tag are ignored. For tagged cells the admin
                // check runs before the device-lock check, so a non-admin gets the no-permission
                // tip even while devices are locked.
                if (v.getTag() instanceof Integer) {
                    //判断是不是管理员
                    if (isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            showTip(R.string.please_unlock_device);
                        } else {
                            int pos = (int) v.getTag();
                            startActivity(new Intent(this, AddDeviceGuideActivity.class)
                                    .putExtra("mac", mGateMac)
                                    .putExtra("device_info", mList.get(pos)));
                        }
                    } else {
                        showTip(R.string.nopermission_action);
                    }
                }
                break;
        }
    }

}
