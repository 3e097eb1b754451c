/*
 * Lets the user view and change a camera's detection sensitivity through a remote HTTP API.
 * initData reads the device serial from the intent and a sub-account token from shared
 * preferences, and closes the screen if either is empty; otherwise it fetches the current value.
 * Clicks on the three rows set mSensiveType and redraw the check marks. The title bar's right
 * action posts that value back and closes the screen once the server accepts it.
 */
package com.lannero.zddzn.activity.yingshi;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZDeviceSenseBean;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 灵敏度设置
 */
public class CameraSenseSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by the generated view binding; updateUI shows the check mark on exactly one of
     * these three images.
     */
    @BindView(R.id.img_high_choose)
    ImageView mImgHigh;
    @BindView(R.id.img_middle_choose)
    ImageView mImgMidele;
    @BindView(R.id.img_low_choose)
    ImageView mImgLow;

    private String mDeviceSerial;
    private String mToken;
    /**
     * Selected sensitivity. -1 means nothing has been chosen or loaded yet, and the save action
     * rejects it. Row clicks store 0, 3 or 6, but a value loaded from the server is kept exactly
     * as returned.
     */
    private int mSensiveType = -1;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_camera_sense_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        mToken = SPHelper.getString("ez_access_sub_token", null);
        if (TextUtils.isEmpty(mDeviceSerial)) {
            LogUtil.d("设备序列号为空");
            finish();
        } else if (TextUtils.isEmpty(mToken)) {
            LogUtil.d("设备子账号Token为空");
            finish();
        } else {
            setTittleText("设置检测灵敏度");
            setRightText("保存");
            setRightTextPaint(Paint.UNDERLINE_TEXT_FLAG);
            getDeviceSensitivityInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_high:
                mSensiveType = 6;
                updateUI(mSensiveType);
                break;
            case R.id.lay_low:
                mSensiveType = 0;
                updateUI(mSensiveType);
                break;
            case R.id.lay_middle:
                mSensiveType = 3;
                updateUI(mSensiveType);
                break;
        }
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        // Accepts any value from 0 to 6, so a loaded value such as 4, which no row produces, is
        // saved back unchanged.
        if (mSensiveType >= 0 && mSensiveType <= 6) {
            setDeviceSensitivity(mSensiveType);
        } else {
            showTip("请选择灵敏度!");
        }
    }

    /**
     * 获取检测灵敏度
     */
    private void getDeviceSensitivityInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mToken);
        params.put("deviceSerial", mDeviceSerial);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/algorithm/config/get", params, new EzHttpRequestListener<List<EZDeviceSenseBean>>(this) {
            @Override
            public Type getBodyType() {
                // The anonymous TypeToken subclass keeps the generic List type for Gson, which a
                // plain class literal would erase.
                return new TypeToken<List<EZDeviceSenseBean>>() {
                }.getType();
            }

            @Override
            public void response(List<EZDeviceSenseBean> response) {
                // Only the first config entry is read, and its value string is parsed as the
                // sensitivity. An empty or null list leaves the selection at -1.
                if (response != null && response.size() > 0) {
                    mSensiveType = Integer.parseInt(response.get(0).getValue());
                    updateUI(mSensiveType);
                }
            }
        });
    }

    /**
     * 设置检测灵敏度
     */
    private void setDeviceSensitivity(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mToken);
        params.put("deviceSerial", mDeviceSerial);
        // Sent as a string, so 3 becomes "3".
        params.put("value", String.valueOf(type));
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/algorithm/config/set", params, new EzHttpRequestListener<String>(this) {
            @Override
            public void response(String response) {
                // The screen closes only after a successful save response.
                showTip("保存成功!");
                finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_info_please_wait);
            }
        });
    }

    /**
     * Marks one row and clears the other two. 0 picks low and 6 picks high; any other value falls
     * to the default branch, so a loaded 4 marks the middle row.
     */
    private void updateUI(int sense) {
        switch (sense) {
            case 0:
                mImgLow.setImageResource(R.drawable.choose);
                mImgMidele.setImageDrawable(null);
                mImgHigh.setImageDrawable(null);
                break;
            default:
                mImgMidele.setImageResource(R.drawable.choose);
                mImgLow.setImageDrawable(null);
                mImgHigh.setImageDrawable(null);
                break;
            case 6:
                mImgHigh.setImageResource(R.drawable.choose);
                mImgMidele.setImageDrawable(null);
                mImgLow.setImageDrawable(null);
                break;
        }
    }
}
