package com.lannero.zddzn.activity.yingshi;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.utils.GreenDaoUtil;

/** A camera's firmware ("deviceSerial"): its version; the cloud offers no newer one here. */
public class EZUpgradeDeviceActivity extends BaseActivity {
    @BindView(R.id.btn_upgrade)
    Button mBtnUpgrade;
    @BindView(R.id.tv_version_desc)
    TextView mTvVersionDesc;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_ez_upgrade_device;
    }

    @Override
    protected void initData() {
        setTittleText(R.string.camera_upgrade);
        EZCameraBean camera = GreenDaoUtil.getCamera(getIntent().getStringExtra("deviceSerial"));
        mTvVersionDesc.setText(camera == null ? "" : camera.getDeviceVersion());
        mBtnUpgrade.setOnClickListener(v -> showTip(getString(R.string.camera_latest_version)));
    }
}
