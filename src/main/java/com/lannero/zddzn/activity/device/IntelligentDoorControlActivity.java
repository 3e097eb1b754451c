/*
 * Shows a 3-column keypad that fills a read-only password field and, on the submit action, sends a
 * door-lock unlock command for one ZigBee sub-device through its gateway over MQTT. The sub-device
 * comes from the "mac" intent extra and its gateway from the stored gateway info. The command is
 * built with the gateway's AES key; when no key is stored, only a key request is sent. The
 * activity registers as an MQTT callback listener in initData, unregisters in onDestroy, and
 * closes when told that a sub-device matching this lock's index was deleted.
 */
package com.lannero.zddzn.activity.device;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.NumberAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.util.ArrayList;
import java.util.List;

public class IntelligentDoorControlActivity extends BaseActivity implements BaseHmCallBack, NumberAdapter.ItemClickListenerInterface {

    private HmSubDeviceBean mSubDevice;
    @BindView(R.id.rv_number)
    RecyclerView mRecyclerView;
    private NumberAdapter mAdapter;
    private List<String> mList;
    @BindView(R.id.et_password)
    EditText mEdPassword;

    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_intelligent_door_control;
    }

    @Override
    public void onRightClickListener(View v) {
        // Every value the command needs is read at submit time; an empty sub-device MAC ends the
        // screen without sending anything.
        String password = mEdPassword.getText().toString();
        int deviceType = mSubDevice.getDeviceType();
        int index = mSubDevice.getIndex();
        String deviceMac = mSubDevice.getDeviceMac();
        if (TextUtils.isEmpty(deviceMac)) {
            finish();
            return;
        }
        ZigBeeGateInfo mGateInfo = GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());
        if (mGateInfo == null) {
            showTip("ZigBee网关不存在!");
            finish();
            return;
        }
        // Without an AES key only a key request goes out. onGetAesKeyResult is empty, so this tap
        // sends no unlock command.
        if (TextUtils.isEmpty(mGateInfo.getAesKey())) {
            MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
        } else {
            // The command string combines the AES key, the value of UsefullUtill.mgetSN(), the
            // device type, index, MAC and typed password, and is published to the gateway's MAC.
            String cmd = HmAgent.getInstance().setDoorLockUnlock(mGateInfo.getAesKey(), UsefullUtill.mgetSN(), deviceType, index, deviceMac, password);
            MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mSubDevice.getGateMac(), cmd);
        }
    }

    @Override
    protected void initData() {
        String deviceMac = getIntent().getStringExtra("mac");
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(deviceMac);
        if (mSubDevice == null) {
            finish();
            return;
        }
        // The listener is registered only after the sub-device is found; onDestroy removes it.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        ZigBeeGateInfo mGateInfo = GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());
        if (mGateInfo == null) {
            finish();
            return;
        }
        // Requests the key when the screen opens rather than waiting for submit.
        if (TextUtils.isEmpty(mGateInfo.getAesKey())) {
            MqttHelper.getInstance().getAESKey(mGateInfo.getMac());
        }
        setTittleText("智能门锁控制");
        // The field is not focusable, so the system keyboard cannot edit it and input comes only
        // from the keypad.
        mEdPassword.setFocusable(false);
        mEdPassword.setFocusableInTouchMode(false);
        setRightText("提交");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mList = getList();
        mAdapter = new NumberAdapter(mList, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * This order fills the 3-column grid row by row: 1 2 3, 4 5 6, 7 8 9, then C 0 R. onItemClick
     * reads the label at the tapped position, so this order defines the keypad.
     */
    private List<String> getList() {
        return new ArrayList<String>() {
            {
                add(String.valueOf(1));
                add(String.valueOf(2));
                add(String.valueOf(3));
                add(String.valueOf(4));
                add(String.valueOf(5));
                add(String.valueOf(6));
                add(String.valueOf(7));
                add(String.valueOf(8));
                add(String.valueOf(9));
                add("C");
                add(String.valueOf(0));
                add("R");
            }
        };
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo gate) {

    }

    @Override
    public void onNewSubDeviceAdd(String mac, AddSubBean bean) {

    }

    @Override
    public void onSubControlBack(String mac, String subDeviceMac, int type) {

    }

    @Override
    public void onDeleteSubDevice(String gateMac, String subDeviceMac, int type) {
        if (mSubDevice == null) {
            return;
        }
        // The type argument is compared with this lock's index, not with its MAC.
        if (type == mSubDevice.getIndex()) {
            showTip("设备已被删除!");
            finish();
        }
    }

    @Override
    public void onGwSubDevicesGet(String gateMac, List<HmSubDeviceBean> devices) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
    }

    @Override
    public void onItemClick(int position) {
        // C clears the field, R removes the last character (nothing happens on empty text), and
        // any other label is a digit appended at the end. Example: text "12", tap R → "1", then
        // tap 5 → "15".
        String item = mList.get(position);
        switch (item) {
            case "C":
                mEdPassword.setText("");
                break;
            case "R":
                String password = mEdPassword.getText().toString();
                if (!TextUtils.isEmpty(password)) {
                    mEdPassword.getText().delete(password.length() - 1, password.length());
                }
                break;
            default:
                String number = mEdPassword.getText().toString();
                mEdPassword.setText(number + item);
        }
    }
}
