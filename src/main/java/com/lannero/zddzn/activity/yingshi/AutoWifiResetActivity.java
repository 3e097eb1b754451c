/*
 * Shows the device-restart screen, whose Next button opens the network-config screen with all of
 * this screen's extras copied over; unlike the step-one screen it does not finish, so back returns
 * here.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.view.View;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;

public class AutoWifiResetActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentLayoutResId() {
        return R.layout.auto_wifi_reset;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText("重启设备");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext: {
                startActivity(new Intent(this,
                        AutoWifiNetConfigActivity.class).putExtras(getIntent()));
                break;
            }
        }
    }
}
