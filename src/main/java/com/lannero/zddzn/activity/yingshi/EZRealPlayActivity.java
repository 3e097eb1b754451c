/*
 * Shows which camera channel was passed in and, when the screen closes, returns that channel to
 * its caller as a result. The result is set in finish rather than on a button, so Back or any
 * other call to finish returns it.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.widget.TextView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
import com.videogo.openapi.bean.EZCameraInfo;

/**
 * Live view of a camera channel ("com.videogo.EXTRA_CAMERA_INFO"). Rendering the camera's stream
 * needs the camera cloud's player, which can't be had here: the screen names the channel it
 * would show. Leaving it returns the channel and its video level to the list that opened it.
 */
public class EZRealPlayActivity extends BaseActivity {
    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_camera_play;
    }

    @Override
    protected void initData() {
        // A missing extra leaves the label empty and makes finish send no result.
        EZCameraInfo camera = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        setTittleText(R.string.camera_live_view);
        ((TextView) findViewById(R.id.tv_camera)).setText(camera == null ? ""
                : camera.getDeviceSerial() + " #" + camera.getCameraNo());
    }

    @Override
    public void finish() {
        // The extra is read again because no field keeps it; serial, channel number and video
        // level go back with HomeDeviceFragment.RESULT_CODE_YS_PLAY.
        EZCameraInfo camera = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        if (camera != null) {
            setResult(HomeDeviceFragment.RESULT_CODE_YS_PLAY, new Intent()
                    .putExtra("com.videogo.EXTRA_DEVICE_ID", camera.getDeviceSerial())
                    .putExtra("com.videogo.EXTRA_CAMERA_NO", camera.getCameraNo())
                    .putExtra("video_level", camera.getVideoLevel()));
        }
        // setResult has to come before super.finish, or the caller gets no data.
        super.finish();
    }
}
