/*
 * Shows a settings list for one ZigBee sub-device and routes taps and results between that list
 * and a helper chosen by device type. initData loads the device record by the "mac" intent extra
 * and picks a BaseZigBeeDeviceInfo subclass from its device type. It then hands the helper's item
 * list to a SettingItemAdapter, and the screen closes when either the record or a matching helper
 * is missing. Taps on list rows come back through onClick and go to the helper or to WebActivity
 * according to the row's integer tag. The helper reports room name, device name, battery and
 * delete results through the ZigBeeDeviceInfoCallback methods, which edit items of mList in place
 * and refresh the adapter.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.helper.WebActivity;
import com.lannero.zddzn.adapter.SettingItemAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseZigBeeDeviceInfo;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.SettingItemBean;
import com.lannero.zddzn.deviceinfo.CoDeviceInfo;
import com.lannero.zddzn.deviceinfo.DoorDeviceInfo;
import com.lannero.zddzn.deviceinfo.GasDeviceInfo;
import com.lannero.zddzn.deviceinfo.InfraredDetectorDeviceInfo;
import com.lannero.zddzn.deviceinfo.IntelligentDoorDeviceInfo;
import com.lannero.zddzn.deviceinfo.LightSoundDeviceInfo;
import com.lannero.zddzn.deviceinfo.MetrtingPluginDeviceInfo;
import com.lannero.zddzn.deviceinfo.OneSwitchControlDeviceInfo;
import com.lannero.zddzn.deviceinfo.RemoteDeviceInfo;
import com.lannero.zddzn.deviceinfo.RgbDeviceInfo;
import com.lannero.zddzn.deviceinfo.SmokeDeviceInfo;
import com.lannero.zddzn.deviceinfo.SosDeviceInfo;
import com.lannero.zddzn.deviceinfo.SwDeviceInfo;
import com.lannero.zddzn.deviceinfo.TempHudmyDeviceInfo;
import com.lannero.zddzn.deviceinfo.ThreeSwitchControlDeviceInfo;
import com.lannero.zddzn.deviceinfo.TwoSwitchControlDeviceInfo;
import com.lannero.zddzn.deviceinfo.VibrationDeviceInfo;
import com.lannero.zddzn.deviceinfo.WaterDeviceInfo;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;
import com.lannero.zddzn.utils.GreenDaoUtil;

import java.util.List;

public class ZigBeeDeviceInfoActivity extends BaseActivity implements View.OnClickListener, ZigBeeDeviceInfoCallback {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Helper chosen in initData; it is null until then and stays null when initData closes the
     * screen, which is why the click and destroy paths check it.
     */
    private BaseZigBeeDeviceInfo mBeeDeviceInfo;
    /**
     * The same list object the adapter displays, so the callbacks below change its items and then
     * only need notifyDataSetChanged.
     */
    private List<SettingItemBean> mList;
    private SettingItemAdapter mAdapter;
    /**
     * Device record from the database; it must be set before getBeeDeviceInfo runs, because every
     * helper is built from it.
     */
    private HmSubDeviceBean mSubDevice;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_intelligent_door_info_layout;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void reload() {
        // Re-queries the room and device names and the ZigBee status through the helper made in
        // initData.
        super.reload();
        mBeeDeviceInfo.getRoomNameWithDeviceName();
        mBeeDeviceInfo.getZigbeeStatus();
    }

    @Override
    protected void initData() {
        // Looks up the record by the MAC passed in the launching intent; with no record there is
        // nothing to show, so the screen closes and returns early.
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(getIntent().getStringExtra("mac"));
        if (mSubDevice == null) {
            finish();
            return;
        }
        mBeeDeviceInfo = getBeeDeviceInfo(mSubDevice.getDeviceType());
        if (mBeeDeviceInfo != null) {
            String deviceName = mSubDevice.getDeviceName();
            // Keeps the default title when the stored name is null or empty.
            if (!TextUtils.isEmpty(deviceName))
                setTittleText(deviceName);
            mList = mBeeDeviceInfo.getItemList();
            mAdapter = new SettingItemAdapter(this, mList, this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            finish();
        }
    }

    /**
     * Maps a device type code to its helper, passing the record and this activity as the callback.
     * Codes 68 and 71 share one helper, as do 18 and 72; any unlisted code, for example 5, yields
     * null, and initData then finishes.
     */
    private BaseZigBeeDeviceInfo getBeeDeviceInfo(int deviceType) {
        switch (deviceType) {
            case 2:
                return new OneSwitchControlDeviceInfo(mSubDevice, this);
            case 3:
                return new TwoSwitchControlDeviceInfo(mSubDevice, this);
            case 4:
                return new ThreeSwitchControlDeviceInfo(mSubDevice, this);
            case 12:
                return new RgbDeviceInfo(mSubDevice, this);
            case 49:
                return new SosDeviceInfo(mSubDevice, this);
            case 50:
                return new SwDeviceInfo(mSubDevice, this);
            case 73:
                return new RemoteDeviceInfo(mSubDevice, this);
            case 17:
                return new DoorDeviceInfo(mSubDevice, this);
            case 21:
                return new TempHudmyDeviceInfo(mSubDevice, this);
            case 19:
                return new InfraredDetectorDeviceInfo(mSubDevice, this);
            case 20:
                return new SmokeDeviceInfo(mSubDevice, this);
            case 23:
                return new LightSoundDeviceInfo(mSubDevice, this);
            case 22:
                return new GasDeviceInfo(mSubDevice, this);
            case 24:
                return new CoDeviceInfo(mSubDevice, this);
            case 68:
            case 71:
                return new MetrtingPluginDeviceInfo(mSubDevice, this);
            case 18:
            case 72:
                return new WaterDeviceInfo(mSubDevice, this);
            case 28:
                return new VibrationDeviceInfo(mSubDevice, this);

            case 70:
                return new IntelligentDoorDeviceInfo(mSubDevice, this);
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only rows with this id are handled; their Integer tag picks the action, and a missing or
        // non-Integer tag is ignored.
        if (v.getId() == R.id.lay_vibration_info_item) {
            if (mBeeDeviceInfo == null) return;
            Object object = v.getTag();
            if (object instanceof Integer) {
                int type = (int) object;
                switch (type) {
                    case 1:
                        mBeeDeviceInfo.changeRoom();
                        break;
                    case 2:
                        mBeeDeviceInfo.editDeviceName();
                        break;
                    case 6://手册
                        // Opens the helper's manual page in WebActivity, titled with the device
                        // type name.
                        Intent manualIntent = new Intent(this, WebActivity.class);
                        manualIntent.putExtra("url", mBeeDeviceInfo.getManualAddress());
                        manualIntent.putExtra("title", mBeeDeviceInfo.getDeviceTypeName());
                        startActivity(manualIntent);
                        break;
                    case 7://常见问题
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", mBeeDeviceInfo.getNormalQuestionAddress());
                        intent.putExtra("title", "常见问题");
                        startActivity(intent);
                        break;
                    case 8://删除
                        mBeeDeviceInfo.deleteDevice();
                        break;
                    default:
                        // Any other tag, for example 3, goes to processAction, so each helper
                        // handles its own device-specific rows.
                        mBeeDeviceInfo.processAction(type);
                        break;
                }
            }
        }
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void onRoomNameSuccess(String roomName) {
        // mAdapter is null when initData closed the screen early, so late results are dropped;
        // only the first item of type 1 receives the room name.
        if (mAdapter != null) {
            for (SettingItemBean itemBean : mList) {
                if (itemBean != null && itemBean.getType() == 1) {
                    itemBean.setValue(roomName);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onDeviceNameSuccess(String deviceName) {
        if (mAdapter != null) {
            for (SettingItemBean itemBean : mList) {
                if (itemBean != null && itemBean.getType() == 2) {
                    // The title changes only when a type-2 row exists in the list.
                    setTittleText(deviceName);
                    itemBean.setValue(deviceName);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onBatterySuccess(int percent) {
        if (mAdapter != null) {
            for (SettingItemBean itemBean : mList) {
                if (itemBean != null && itemBean.getType() == 4) {
                    // Shows the value as a percentage, for example 85 becomes "85%".
                    itemBean.setValue(percent + "%");
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void deleteSuccess() {
        // Both delete outcomes hide the loading indicator and close the screen.
        hideLoading();
        finish();
    }

    @Override
    public void deleteFailed(String msg) {
        hideLoading();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper only if initData created one, then drops the reference.
        if (mBeeDeviceInfo != null)
            mBeeDeviceInfo.release();
        mBeeDeviceInfo = null;
    }
}
