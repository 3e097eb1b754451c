package com.lannero.zddzn.activity.yingshi;

import android.widget.TextView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.util.DateTimeUtil;

import java.util.Date;

/**
 * Recordings of a camera channel on a day ("queryDate"). Playing them needs the camera cloud's
 * player, which can't be had here: the screen names the channel and the day.
 */
public class PlayBackListActivity extends BaseActivity {
    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_camera_play;
    }

    @Override
    protected void initData() {
        EZCameraInfo camera = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        Date day = (Date) getIntent().getSerializableExtra("queryDate");
        setTittleText(R.string.camera_playback);
        ((TextView) findViewById(R.id.tv_camera)).setText((camera == null ? "" : camera.getDeviceSerial() + " #" + camera.getCameraNo())
                + (day == null ? "" : " " + DateTimeUtil.formatDateToString(day, "yyyy-MM-dd")));
    }
}
