/*
 * Parses the alarm's start time and searches the camera's recordings in a ten-minute window around
 * it through PlayBackListActivity's helpers. It plays the first file found in a player that is
 * released when the screen is destroyed.
 */
package com.lannero.zddzn.activity.yingshi;

import android.widget.TextView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZAlarmInfo;
import com.videogo.util.DateTimeUtil;

import java.util.Calendar;

/**
 * The recording around an alarm ("com.videogo.EXTRA_ALARM_INFO"): the camera's recordings within
 * five minutes of the alarm are searched and the first of them plays.
 */
public class EZRemotePlayBackActivity extends BaseActivity {
    private EZPlayer mPlayer;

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
        // Without an alarm nothing is searched and mPlayer stays null, which onDestroy checks for.
        if (alarm == null) {
            return;
        }
        mPlayer = PlayBackListActivity.player(this, alarm.getDeviceSerial(), 1);
        Calendar start = Calendar.getInstance();
        start.setTime(DateTimeUtil.parseStringToDate(alarm.getAlarmStartTime(), "yyyy-MM-dd HH:mm:ss"));
        // An alarm at 08:30:00 gives a window from 08:25:00 to 08:35:00, since end is start plus
        // ten minutes.
        start.add(Calendar.MINUTE, -5);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, 10);
        PlayBackListActivity.search(this, alarm.getDeviceSerial(), 1, start, end, files -> {
            // With no recording in the window, the player is left idle.
            if (!files.isEmpty()) {
                mPlayer.startPlayback(files.get(0));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
        }
    }
}
