package com.lannero.zddzn.activity.yingshi;

import android.widget.TextView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.videogo.openapi.bean.EZCameraInfo;

/**
 * Live view of a camera channel ("com.videogo.EXTRA_CAMERA_INFO"). Rendering the camera's stream
 * needs the camera cloud's player, which can't be had here: the screen names the channel it
 * would show.
 */
public class EZRealPlayActivity extends BaseActivity {
    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_camera_play;
    }

    @Override
    protected void initData() {
        EZCameraInfo camera = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        setTittleText(R.string.camera_live_view);
        ((TextView) findViewById(R.id.tv_camera)).setText(camera == null ? ""
                : camera.getDeviceSerial() + " #" + camera.getCameraNo());
    }
}
