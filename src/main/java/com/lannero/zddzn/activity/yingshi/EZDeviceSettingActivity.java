/*
 * Opens the settings page for one stored camera, identified by the "deviceSerial" extra. When the
 * serial is missing or no stored camera matches it, the activity shows a tip and closes; otherwise
 * it hosts NormalEZDeviceSettingFragment for that camera.
 */
package com.lannero.zddzn.activity.yingshi;

import android.text.TextUtils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.fragment.yingshi.NormalEZDeviceSettingFragment;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;

public class EZDeviceSettingActivity extends BaseActivity {

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_device_setting_page_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        String serial=getIntent().getStringExtra("deviceSerial");
        // Covers both a missing extra and an empty string.
        if(TextUtils.isEmpty(serial)) {
            LogUtil.d("摄像头信息为空!");
            showTip(getString(R.string.device_have_not_added));
            finish();
            return;
        }
        // A null return means the serial is not in the local store, which is treated like a
        // missing device.
        EZCameraBean cameraBean = GreenDaoUtil.getCamera(serial);
       if(cameraBean==null){
           LogUtil.d("摄像头不存在!");
           showTip(getString(R.string.device_have_not_added));
           finish();
           return;
       }

        setTittleText("设备设置");

        // replace leaves only this fragment in fragment_content, and it receives the stored bean's
        // serial rather than the raw extra.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, NormalEZDeviceSettingFragment.getInstance(cameraBean.getDeviceSerial())).commit();

    }

}
