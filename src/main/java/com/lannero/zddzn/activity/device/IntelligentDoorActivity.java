/*
 * Entry screen for a ZigBee door-lock sub-device, looked up by the "mac" intent extra; it closes
 * at once if no such device is stored. Tapping the title text, the key image or the door image
 * opens the keypad control screen for the same MAC. The three-dot action opens the device info
 * screen and closes this one.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.view.View;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;

/**
 * @description 智能门锁
 */
public class IntelligentDoorActivity extends BaseActivity implements View.OnClickListener {

    private HmSubDeviceBean mSubDevice;

    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_intelligent_door;
    }

    @Override
    protected boolean needBindView() {
        return false;
    }

    @Override
    protected void initData() {
        String deviceMac = getIntent().getStringExtra("mac");
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(deviceMac);
        if (mSubDevice == null) {
            finish();
            return;
        }
        setTittleText(DeviceLogicUtils.getZigBeeDeviceInfoTitle(mSubDevice.getDeviceName(), mSubDevice.getRoomName(), mSubDevice.getDeviceType(), mSubDevice.getIndex()));
        setRightImg(R.drawable.three_dot);
    }

    @Override
    public void onRightClickListener(View v) {
        // device_type 70 is passed as it stands. This screen then finishes, so going back from the
        // info screen does not return here.
        startActivity(new Intent(this, ZigBeeDeviceInfoActivity.class)
                .putExtra("mac", mSubDevice.getDeviceMac())
                .putExtra("device_type", 70));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_door_title:
            case R.id.img_door_key:
            case R.id.img_door:
                startActivity(new Intent(this, IntelligentDoorControlActivity.class).putExtra("mac", mSubDevice.getDeviceMac()));
                break;
        }
    }
}
