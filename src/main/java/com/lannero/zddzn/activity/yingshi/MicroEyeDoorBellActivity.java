/*
 * Doorbell settings screen for one camera, chosen by the "deviceSerial" extra and read from the
 * local GreenDao store. It closes at once when there is no stored record. The door-light switch is
 * read and set through HTTP calls to the open platform API, using the sub-account token from
 * preferences and the camera serial. Whenever the code itself changes the switch, it removes the
 * switch's change listener first and restores it afterwards. This keeps a programmatic update from
 * being handled as a user toggle.
 */
package com.lannero.zddzn.activity.yingshi;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.DoorLight;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MicroEyeDoorBellActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Null until initData finds a stored record. The request methods use its serial without
     * checking, so they rely on initData having finished the activity otherwise.
     */
    private EZCameraBean mEZCameraBean;
    @BindView(R.id.lay_door_bell)
    LinearLayout mLayDoorBell;
    @BindView(R.id.tv_door_bell)
    TextView mTvDoorBell;
    @BindView(R.id.switch_door_bell)
    SwitchCompat mSwitchDoorBell;
    @BindView(R.id.switch_door_light)
    SwitchCompat mSwitchDoorLight;

    @Override
    protected void initData() {
        super.initData();
        String deviceSerial = getIntent().getStringExtra("deviceSerial");
        // An empty serial skips the lookup and leaves the record null. Both an empty serial and an
        // unknown serial lead to finish() below.
        if (!TextUtils.isEmpty(deviceSerial)) {
            mEZCameraBean = GreenDaoUtil.getCamera(deviceSerial);
        }
        if (mEZCameraBean == null) {
            finish();
            return;
        }
        setTittleText("门铃设置");
        // Both switches report to this activity's onCheckedChanged. The door-light requests remove
        // and restore this same listener around their own setChecked calls.
        mSwitchDoorBell.setOnCheckedChangeListener(this);
        mSwitchDoorLight.setOnCheckedChangeListener(this);
    }

    /**
     * Reads the light state for this serial. An enable value of 1 checks the switch, and any other
     * value unchecks it. A null body leaves the switch as it is.
     */
    private void getDoorLightStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", SPHelper.getString("ez_access_sub_token", ""));
        map.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/light/switch/status", map, new EzHttpRequestListener<DoorLight>() {
            @Override
            public void response(DoorLight body) {
                if (body != null) {
                    // Without removing the listener, setChecked would call onCheckedChanged as if
                    // the user had flipped the switch.
                    mSwitchDoorLight.setOnCheckedChangeListener(null);
                    mSwitchDoorLight.setChecked(body.getEnable() == 1);
                    mSwitchDoorLight.setOnCheckedChangeListener(MicroEyeDoorBellActivity.this);
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<DoorLight>() {
                }.getType();
            }
        });
    }

    /**
     * Sends enable as 1 to turn the light on and 0 to turn it off. The switch is moved to the
     * requested state only in the success response. Passing this to the listener, unlike the
     * status request, ties the request to this activity.
     */
    private void setDoorLight(boolean isOpen) {
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", SPHelper.getString("ez_access_sub_token", ""));
        map.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        map.put("enable", isOpen ? 1 : 0);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/light/switch/set", map, new EzHttpRequestListener<String>(this) {
            @Override
            public void response(String body) {
                showTip(R.string.open_success);
                // The switch is set to the value that was sent. The listener is removed during the
                // change so it doesn't trigger another request.
                mSwitchDoorLight.setOnCheckedChangeListener(null);
                mSwitchDoorLight.setChecked(isOpen);
                mSwitchDoorLight.setOnCheckedChangeListener(MicroEyeDoorBellActivity.this);
            }
        });
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_micro_eye_door_bell_layout;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
