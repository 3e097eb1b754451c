package com.lannero.zddzn.activity.yingshi;

import android.widget.TextView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.videogo.openapi.bean.EZAlarmInfo;

/**
 * The recording around an alarm ("com.videogo.EXTRA_ALARM_INFO"). Playing it needs the camera
 * cloud's player, which can't be had here: the screen names the alarm.
 */
public class EZRemotePlayBackActivity extends BaseActivity {
    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_camera_play;
    }

    @Override
    protected void initData() {
        EZAlarmInfo alarm = getIntent().getParcelableExtra("com.videogo.EXTRA_ALARM_INFO");
        setTittleText(R.string.camera_playback);
        ((TextView) findViewById(R.id.tv_camera)).setText(alarm == null ? ""
                : alarm.getDeviceName() + " " + alarm.getAlarmStartTime());
    }
}
