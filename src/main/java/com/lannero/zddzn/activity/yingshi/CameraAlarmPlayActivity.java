/*
 * Lets the user choose a device's alarm sound mode from three rows and saves the choice remotely.
 * initData needs a "deviceSerial" extra, reads the stored sub-account token, then fetches device
 * info to preselect the current mode. Row taps set mAlarmPlay to 0, 1 or 2 and move the checkmark.
 * The title-bar save action posts that value and, on success, shows a tip and closes the screen.
 */
package com.lannero.zddzn.activity.yingshi;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZDeviceInfoBean;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CameraAlarmPlayActivity extends BaseActivity implements View.OnClickListener {

    private String mDeviceSerial;
    private String mEzToken;
    @BindView(R.id.img_tip_choose)
    ImageView mImgTip;
    @BindView(R.id.img_alarm_choose)
    ImageView mImgAlarm;
    @BindView(R.id.img_silent_choose)
    ImageView mImgSilent;
    /**
     * Current selection: 0 is the tip row, 1 the alarm row, 2 the silent row. It starts at 0, the
     * int default, until device info arrives; a fetched value outside 0..2 clears all three marks.
     */
    private int mAlarmPlay;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_camera_alarm_play_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        if (TextUtils.isEmpty(mDeviceSerial)) {
            LogUtil.d("设备序列号为空!");
            finish();
            return;
        }
        // Read once here for the info request; setDeviceAlarmPlay reads the same key again at save
        // time.
        mEzToken = SPHelper.getString("ez_access_sub_token", null);
        setTittleText("设置提醒方式");
        setRightText("保存");
        getDeviceInfo();
    }

    /**
     * Sets exactly one checkmark for 0, 1 or 2 and clears the other two; any other value clears
     * all three.
     */
    private void updateAlarmPlayUI(int alarmPlay) {
        switch (alarmPlay) {
            case 0: {
                mImgTip.setImageResource(R.drawable.choose);
                mImgAlarm.setImageDrawable(null);
                mImgSilent.setImageDrawable(null);
                break;
            }
            case 1: {
                mImgAlarm.setImageResource(R.drawable.choose);
                mImgTip.setImageDrawable(null);
                mImgSilent.setImageDrawable(null);
                break;
            }
            case 2: {
                mImgSilent.setImageResource(R.drawable.choose);
                mImgTip.setImageDrawable(null);
                mImgAlarm.setImageDrawable(null);
                break;
            }
            default: {
                mImgAlarm.setImageDrawable(null);
                mImgTip.setImageDrawable(null);
                mImgSilent.setImageDrawable(null);
            }
        }
    }

    /**
     * Posts the token and serial to the device-info endpoint, and getBodyType tells the listener
     * to parse the body as EZDeviceInfoBean. A null response leaves the selection unchanged. A row
     * tapped before the reply arrives is overwritten by the fetched mode.
     */
    private void getDeviceInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mDeviceSerial);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/info", params,
                new EzHttpRequestListener<EZDeviceInfoBean>(this) {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<EZDeviceInfoBean>() {
                        }.getType();
                    }

                    @Override
                    public void response(EZDeviceInfoBean response) {
                        if (response != null) {
                            mAlarmPlay = response.getAlarmSoundMode();
                            updateAlarmPlayUI(mAlarmPlay);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_tip: {
                mAlarmPlay = 0;
                updateAlarmPlayUI(mAlarmPlay);
                break;
            }
            case R.id.lay_alarm: {
                mAlarmPlay = 1;
                updateAlarmPlayUI(mAlarmPlay);
                break;
            }
            case R.id.lay_silent: {
                mAlarmPlay = 2;
                updateAlarmPlayUI(mAlarmPlay);
                break;
            }
        }
    }

    /**
     * Saves only for 0, 1 or 2, so a fetched out-of-range mode is never sent back; since
     * mAlarmPlay starts at 0, saving before device info loads sends 0.
     */
    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        if (mAlarmPlay == 0 || mAlarmPlay == 1 || mAlarmPlay == 2) {
            setDeviceAlarmPlay(mAlarmPlay);
        }
    }

    private void setDeviceAlarmPlay(int play) {
        String accessToken = SPHelper.getString("ez_access_sub_token", null);
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", mDeviceSerial);
        // The mode is sent as its decimal string, for example 2 becomes "2".
        params.put("type", String.valueOf(play));
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/alarm/sound/set", params,
                new EzHttpRequestListener<String>(this) {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<String>() {
                        }.getType();
                    }

                    // The body is ignored; reaching this callback is what counts as success, and
                    // only then does the screen close.
                    @Override
                    public void response(String response) {
                        CameraAlarmPlayActivity.this.showTip("保存成功!");
                        CameraAlarmPlayActivity.this.finish();
                    }

                    // Supplies the listener's loading text while the save request runs.
                    @Override
                    public String getLoadingMsg() {
                        return CameraAlarmPlayActivity.this.getString(R.string.save_info_please_wait);
                    }
                });
    }
}
