/*
 * Lets the user view and change a dimmer node's minimum and maximum PW values over the socket
 * connection. initData loads the device from the "hostId" extra and finishes if none is found;
 * otherwise it registers for socket data and fills both seek bars and labels from intent extras.
 * reload then asks the device for its current values. Saving converts the seek bar positions to
 * 0–2000 values, checks that min is below max and sends them. receivedSocketData matches replies
 * to this node and gateway and redraws the controls, and every request arms a 10-second timeout
 * that a matching reply cancels.
 */
package com.lannero.zddzn.activity.device;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;

/**
 * 调光器PW值设置页
 */
public class CanBeeAjustLightPwSettingActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, SocketInterface {

    /**
     * Stays null only when initData finishes the activity; socket registration happens only after
     * it is found, and the packet builders and reply checks dereference it.
     */
    private HostBean mHostBean;
    @BindView(R.id.seekbar_pw_min)
    AppCompatSeekBar mSeekMinPw;
    @BindView(R.id.seekbar_pw_max)
    AppCompatSeekBar mSeekMaxPw;
    @BindView(R.id.tv_pw_max)
    TextView mTvMaxPw;
    @BindView(R.id.tv_pw_min)
    TextView mTvMinPw;
    /**
     * Last known PW bounds in device units, taken from the intent at start and replaced by each
     * matching reply.
     */
    private int mPwMax;
    private int mPwMin;
    // PWM value range 0-2000
    public static final int PWM_MIN_VALUE = 0;
    public static final int PWM_MAX_VALUE = 2000;

    /**
     * Message 9 is the request timeout: when it fires, the loading dialog is hidden, any other
     * queued copies are dropped and a timeout tip is shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9) {
                hideLoading();
                removeMessages(9);
                showTip(R.string.device_send_timeout);
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_can_bee_ajust_light_pw_setting_layout;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives -1, and a null result closes the screen at once.
        mHostBean = GreenDaoUtil.getCanDevice(getIntent().getIntExtra("hostId", -1));
        if (mHostBean == null) {
            finish();
        } else {
            setTittleText("设置PWM值");
            BaseApp.getApp().addSocketInterface(this);
            mSeekMaxPw.setOnSeekBarChangeListener(this);
            mSeekMinPw.setOnSeekBarChangeListener(this);
            // When the caller passes no values, the defaults cover the full 0–2000 range.
            mPwMin = getIntent().getIntExtra("min_value", 0);
            mPwMax = getIntent().getIntExtra("max_value", 2000);
            // Maps a PW value onto the seek bar's scale with integer division; if getMax() were
            // 100, PW 1500 gives 100*1500/2000 = 75.
            mSeekMinPw.setProgress(mSeekMinPw.getMax() * (mPwMin - PWM_MIN_VALUE) / (PWM_MAX_VALUE - PWM_MIN_VALUE));
            mSeekMaxPw.setProgress(mSeekMaxPw.getMax() * (mPwMax - PWM_MIN_VALUE) / (PWM_MAX_VALUE - PWM_MIN_VALUE));
            mTvMinPw.setText(String.valueOf(mPwMin));
            mTvMaxPw.setText(String.valueOf(mPwMax));
        }
    }

    @Override
    protected void reload() {
        super.reload();
        if (mHostBean != null) {
            sendCmdQueryPw();
        }
    }

    private void sendCmdQueryPw() {
        if (MySocket.getInstance() != null) {
            // The old timeout is removed before the new one is armed, so only one is pending and
            // an earlier request cannot fire it early; no loading dialog is shown for a query.
            mHandler.removeMessages(9);
            mHandler.sendEmptyMessageDelayed(9, 10000);
            byte[] bytes0 = SendDataUtils.intToBytes(mHostBean.getHostId());
            byte[] bytes1 = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
            // The payload is the host id bytes, the current gateway id, the node id cut to one
            // byte and two fixed bytes that the save request also uses.
            byte[] bytes2 = {(byte) mHostBean.getNodeId(), 18, 2};
            byte[] tempData = SendDataUtils.addBytes(SendDataUtils.addBytes(bytes0, bytes1), bytes2);
            // The payload is prefixed with its own length as a single byte before allData wraps it
            // under the query command.
            byte[] tempSendData = SendDataUtils.addBytes(new byte[]{(byte) tempData.length}, tempData);
            byte[] sendData = SendDataUtils.allData(SocketPackConstant.QUERY_AJUST_LIGHT_CONFIG, tempSendData);
            MySocket.getInstance().sendData(sendData);
        }
    }

    private void sendSavePwConfig(int minPw, int maxPw) {
        // Unlike the query, saving requires a live connection and otherwise tells the user the
        // device is disconnected.
        if (MySocket.getInstance().isConnect()) {
            showLoading(R.string.save_device_config_please_wait);
            mHandler.removeMessages(9);
            mHandler.sendEmptyMessageDelayed(9, 10000);
            byte[] bytes0 = SendDataUtils.intToBytes(mHostBean.getHostId());
            byte[] bytes1 = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
            // Each PW goes out as two bytes, high byte first; shifting left then right by 24 keeps
            // the low 8 bits, so 1500 = 0x05DC is sent as 0x05, 0xDC.
            byte[] bytes2 = {(byte) mHostBean.getNodeId(), 18, 2, (byte) (minPw >> 8), (byte) (minPw << 24 >> 24), (byte) (maxPw >> 8), (byte) (maxPw << 24 >> 24)};
            byte[] tempData = SendDataUtils.addBytes(SendDataUtils.addBytes(bytes0, bytes1), bytes2);
            byte[] tempSendData = SendDataUtils.addBytes(new byte[]{(byte) tempData.length}, tempData);
            byte[] sendData = SendDataUtils.allData(SocketPackConstant.CONTROL_AJUST_COLOR_PANNEL, tempSendData);
            MySocket.getInstance().sendData(sendData);
        } else {
            showTip(R.string.disconnect_from_device);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // This is the inverse of the progress mapping and truncates; if getMax() were 100,
                // progress 33 gives 2000*33/100 = 660.
                int minPw = PWM_MIN_VALUE + (PWM_MAX_VALUE - PWM_MIN_VALUE) * mSeekMinPw.getProgress() / mSeekMinPw.getMax();
                int maxPw = PWM_MIN_VALUE + (PWM_MAX_VALUE - PWM_MIN_VALUE) * mSeekMaxPw.getProgress() / mSeekMaxPw.getMax();
                // Equal values are also rejected, so the saved min is always strictly below max.
                if (minPw >= maxPw) {
                    showTip("最低PW值必须小于最大PW值!");
                } else {
                    sendSavePwConfig(minPw, maxPw);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user update the labels here; initData and replies set the labels
        // themselves to the exact device values, not the rounded bar position.
        if (fromUser) {
            switch (seekBar.getId()) {
                case R.id.seekbar_pw_min:
                    mTvMinPw.setText(String.valueOf(PWM_MIN_VALUE + (PWM_MAX_VALUE - PWM_MIN_VALUE) * progress / seekBar.getMax()));
                    break;
                case R.id.seekbar_pw_max:
                    mTvMaxPw.setText(String.valueOf(PWM_MIN_VALUE + (PWM_MAX_VALUE - PWM_MIN_VALUE) * progress / seekBar.getMax()));
                    break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    @Override
    public void receivedSocketData(byte[] revData) {
        // Bytes 8 and 9 select the reply kind, and the reply fields are read at offsets counted
        // from 16.
        byte b11 = revData[8];
        byte b12 = revData[9];
        if (b11 == 17 && b12 == 120) {
            // 查询调光器PW值回复
            byte slaveId = revData[16 + 4];
            int gatewayId = SendDataUtils.gethostId(revData, 16);
            // A query reply counts only if the node id at offset 20 and the gateway id read at 16
            // match, and byte 22 equals 2, the same value the request carried.
            if (slaveId == mHostBean.getNodeId() && gatewayId == SPHelper.getInt("currentGatewayId", -1)
                    && revData[16 + 6] == 2) {
                mHandler.removeMessages(9);
                hideLoading();
                // Decoded big-endian, with each byte masked by 0xFF to stop sign extension: 0x05
                // and (byte)0xDC = -36 give 5<<8 | 220 = 1500.
                mPwMin = ((revData[16 + 7] & 0xFF) << 8) | (revData[16 + 8] & 0xFF);
                mPwMax = ((revData[16 + 9] & 0xFF) << 8) | (revData[16 + 10] & 0xFF);
                mSeekMinPw.setProgress(mSeekMinPw.getMax() * (mPwMin - PWM_MIN_VALUE) / (PWM_MAX_VALUE - PWM_MIN_VALUE));
                mSeekMaxPw.setProgress(mSeekMaxPw.getMax() * (mPwMax - PWM_MIN_VALUE) / (PWM_MAX_VALUE - PWM_MIN_VALUE));
                mTvMinPw.setText(String.valueOf(mPwMin));
                mTvMaxPw.setText(String.valueOf(mPwMax));
            }
        } else if (b11 == 17 && b12 == 24) {
            // 保存调光器PW值设置回复
            byte slaveId = revData[16 + 4];
            int gatewayId = SendDataUtils.gethostId(revData, 16);
            // A save reply is matched on node and gateway only; the values it carries redraw the
            // controls.
            if (slaveId == mHostBean.getNodeId() && gatewayId == SPHelper.getInt("currentGatewayId", -1)) {
                hideLoading();
                mHandler.removeMessages(9);
                showTip(R.string.save_config_success);
                mPwMin = ((revData[16 + 7] & 0xFF) << 8) | (revData[16 + 8] & 0xFF);
                mPwMax = ((revData[16 + 9] & 0xFF) << 8) | (revData[16 + 10] & 0xFF);
                mSeekMinPw.setProgress(mSeekMinPw.getMax() * (mPwMin - PWM_MIN_VALUE) / (PWM_MAX_VALUE - PWM_MIN_VALUE));
                mSeekMaxPw.setProgress(mSeekMaxPw.getMax() * (mPwMax - PWM_MIN_VALUE) / (PWM_MAX_VALUE - PWM_MIN_VALUE));
                mTvMinPw.setText(String.valueOf(mPwMin));
                mTvMaxPw.setText(String.valueOf(mPwMax));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops socket data from reaching a destroyed screen, and removing message 9
        // keeps a late timeout from showing a tip after it closes.
        BaseApp.getApp().removeSocketInterface(this);
        if (mHandler != null) {
            mHandler.removeMessages(9);
            hideLoading();
        }
    }
}
