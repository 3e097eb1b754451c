/*
 * Lets the user set five brightness levels for one CAN device and send them to it over the shared
 * socket. initData loads the device from the "hostId" extra, registers for socket replies, arms a
 * 2-second timeout and sends a query. The query reply fills mLevelMap and the five seek bars, and
 * user drags also write into mLevelMap. The save button checks that the levels never decrease from
 * one to five, then packs them into a config command. A matching config reply closes the screen;
 * if no reply arrives first, CANCEL_MSG shows a timeout tip.
 */
package com.lannero.zddzn.activity.device;

import android.graphics.Color;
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
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;

import java.util.HashMap;
import java.util.Map;

public class CanBeeAjustLightSettingActivity extends BaseActivity implements SocketInterface, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seekbar_one)
    AppCompatSeekBar mSeekbarOne;
    @BindView(R.id.tv_progress_one)
    TextView mTvProgressOne;
    @BindView(R.id.seekbar_two)
    AppCompatSeekBar mSeekbarTwo;
    @BindView(R.id.tv_progress_two)
    TextView mTvProgressTwo;
    @BindView(R.id.seekbar_three)
    AppCompatSeekBar mSeekbarThree;
    @BindView(R.id.tv_progress_three)
    TextView mTvProgressThree;
    @BindView(R.id.seekbar_four)
    AppCompatSeekBar mSeekbarFour;
    @BindView(R.id.tv_progress_four)
    TextView mTvProgressFour;
    @BindView(R.id.seekbar_five)
    AppCompatSeekBar mSeekbarFive;
    @BindView(R.id.tv_progress_five)
    TextView mTvProgressFive;
    private HostBean mHostBean;
    /**
     * Maps each level number 1 to 5 to its brightness. initData sets all five keys to 0, so the
     * unboxing in onRightClickListener never meets null.
     */
    private Map<Integer, Integer> mLevelMap;
    /**
     * Timeout message code. It is posted 2 seconds ahead of a reply and removed when a matching
     * reply arrives or the screen is destroyed.
     */
    private final int CANCEL_MSG = 23;
    private final int START_QUERY = 21;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CANCEL_MSG:
                    removeMessages(CANCEL_MSG);
                    hideLoading();
                    showTip("设备响应超时,请检查设备在线状态!");
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_can_bee_ajust_light_setting_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        int currentHosId = getIntent().getIntExtra("hostId", -1);
        mHostBean = GreenDaoUtil.getCanDevice(currentHosId);
        // A missing extra gives -1. With no device record, the screen closes before any listener,
        // timeout or request is set up, because every packet built later reads ids from mHostBean.
        if (null == mHostBean) {
            LogUtil.d("设备信息为空!");
            finish();
            return;
        }
        setTittleText("档位设置");
        setBodyBackgroundColor(Color.WHITE);
        BaseApp.getApp().addSocketInterface(this);
        mLevelMap=new HashMap<>();
        mLevelMap.put(1,0);
        mLevelMap.put(2,0);
        mLevelMap.put(3,0);
        mLevelMap.put(4,0);
        mLevelMap.put(5,0);
        mHandler.sendEmptyMessageDelayed(START_QUERY, 1000);
        // Clears any earlier timeout so only one is pending. If the device never answers, the tip
        // replaces the loading dialog after 2 seconds.
        mHandler.removeMessages(CANCEL_MSG);
        mHandler.sendEmptyMessageDelayed(CANCEL_MSG, 2000);//2秒内无响应,则提示超时
        sendCmdQuery(true, getString(R.string.get_device_info_please_wait));
        setRightText("保存");
        mSeekbarOne.setOnSeekBarChangeListener(this);
        mSeekbarTwo.setOnSeekBarChangeListener(this);
        mSeekbarThree.setOnSeekBarChangeListener(this);
        mSeekbarFour.setOnSeekBarChangeListener(this);
        mSeekbarFive.setOnSeekBarChangeListener(this);
        // The 0 to 100 range lets each level fit the single signed byte it gets in the save
        // packet.
        mSeekbarOne.setMax(100);
        mSeekbarTwo.setMax(100);
        mSeekbarThree.setMax(100);
        mSeekbarFour.setMax(100);
        mSeekbarFive.setMax(100);

    }

    /**
     * Rejects the levels unless each one is at most the next; equal values pass, and only the
     * first broken pair is reported. For example, 10, 30, 30, 50, 40 stops at level four against
     * five.
     */
    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        if(mLevelMap.get(1)>mLevelMap.get(2)){
            showTip("第一档亮度不能大于第二挡亮度!");
            return;
        }if(mLevelMap.get(2)>mLevelMap.get(3)){
            showTip("第二档亮度不能大于第三档亮度!");
            return;
        }if(mLevelMap.get(3)>mLevelMap.get(4)){
            showTip("第三档亮度不能大于第四档亮度!");
            return;
        }if(mLevelMap.get(4)>mLevelMap.get(5)){
            showTip("第四档亮度不能大于第五档亮度!");
            return;
        }
        int levelOne=mLevelMap.get(1);
        int levelTwo=mLevelMap.get(2);
        int levelThree=mLevelMap.get(3);
        int levelFour=mLevelMap.get(4);
        int levelFive=mLevelMap.get(5);
        mHandler.sendEmptyMessageDelayed(CANCEL_MSG, 2000);
        sendCmdConfig(new byte[]{(byte) levelOne, (byte) levelTwo, (byte) levelThree, (byte) levelFour, (byte) levelFive}, true, getString(R.string.save_device_config_please_wait));
    }

    /**
     * Packet body is host id, gateway id from the "currentGatewayId" preference (-1 if unset),
     * node id, 0x12, 0x01, then the data bytes, wrapped by allData with
     * CONTROL_AJUST_COLOR_PANNEL. Nothing is sent or shown if data is empty or there is no
     * MySocket instance.
     */
    private void sendCmdConfig(byte[] data, boolean isNeadProgress, String msg) {
        if (data == null || data.length == 0) return;
        if (MySocket.getInstance() != null) {
            if (isNeadProgress) {
                showLoading(msg);
            }
            byte[] lastData = SendDataUtils.addBytes(SendDataUtils.intToBytes(mHostBean.getHostId()),
                    SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1)));
            lastData = SendDataUtils.addBytes(lastData,
                    new byte[]{
                            (byte) mHostBean.getNodeId(),
                            0x12, 0x01
                    }
            );
            lastData = SendDataUtils.addBytes(lastData,
                    data);


            // The length is taken before the prefix is added, so it counts only the bytes after
            // it. If intToBytes gives four bytes each, the body is 4 + 4 + 3 + 5 = 16 and the
            // prefix is 16.
            lastData = SendDataUtils.addBytes(new byte[]{(byte) lastData.length}, lastData);
            lastData = SendDataUtils.allData(SocketPackConstant.CONTROL_AJUST_COLOR_PANNEL, lastData);
            MySocket.getInstance().sendData(lastData);
        }
    }

    /**
     * Uses the same header as sendCmdConfig with no data bytes, wrapped with
     * QUERY_AJUST_LIGHT_CONFIG.
     */
    private void sendCmdQuery(boolean isNeadProgress, String msg) {
        if (MySocket.getInstance() != null) {
            if (isNeadProgress) {
                showLoading(msg);
            }
            byte[] lastData = SendDataUtils.addBytes(SendDataUtils.intToBytes(mHostBean.getHostId()),
                    SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1)));
            lastData = SendDataUtils.addBytes(lastData,
                    new byte[]{
                            (byte) mHostBean.getNodeId(),
                            0x12, 0x01
                    }
            );
            lastData = SendDataUtils.addBytes(new byte[]{(byte) lastData.length}, lastData);
            lastData = SendDataUtils.allData(SocketPackConstant.QUERY_AJUST_LIGHT_CONFIG, lastData);
            MySocket.getInstance().sendData(lastData);
        }
    }

    /**
     * Bytes 8 and 9 hold the reply code: 0x11 0x18 ends the screen with a success tip, and 0x11
     * 0x78 carries the stored levels. Either is used only when the node id at byte 20 and the
     * gateway id read at byte 16 match, so other devices' replies leave the timeout running.
     */
    @Override
    public void receivedSocketData(byte[] bytes) {
        // 26 bytes cover every index the save branch reads. The level branch reads up to byte 27
        // and checks for 28 bytes itself.
        if (bytes == null || bytes.length < 26) return;
        byte one = bytes[8];
        byte two = bytes[9];
        if (one == 0x11 && two == 0x18) {
            byte tempNodeId = bytes[20];
            int tempGatewayId = SendDataUtils.gethostId(bytes, 16);
            if (tempNodeId != mHostBean.getNodeId() || tempGatewayId != SPHelper.getInt("currentGatewayId", -1))
                return;
            //响应成功,移除超时提示
            mHandler.removeMessages(CANCEL_MSG);
            hideLoading();
            showTip("档位设置成功!");
            finish();
        } else if (one == 0x11 && two == 0x78 && bytes.length >= 28 && bytes[22] == 0x01) {
            byte tempNodeId = bytes[20];
            int tempGatewayId = SendDataUtils.gethostId(bytes, 16);
            if (tempNodeId != mHostBean.getNodeId() || tempGatewayId != SPHelper.getInt("currentGatewayId", -1))
                return;
            //响应成功,移除超时提示
            mHandler.removeMessages(CANCEL_MSG);
            hideLoading();
            byte tempDataOne = bytes[23];
            byte tempDataTwo = bytes[24];
            byte tempDataThree = bytes[25];
            byte tempDataFour = bytes[26];
            byte tempDataFive = bytes[27];
            // The map is written here because the setProgress calls below are not user changes, so
            // onProgressChanged skips them.
            mLevelMap.put(1,(int)tempDataOne);
            mLevelMap.put(2,(int)tempDataTwo);
            mLevelMap.put(3,(int)tempDataThree);
            mLevelMap.put(4,(int)tempDataFour);
            mLevelMap.put(5,(int)tempDataFive);
            mSeekbarOne.setProgress(tempDataOne);
            // The label reads the bar back, so it shows the value after SeekBar clamps it to
            // 0..100.
            mTvProgressOne.setText(String.valueOf(mSeekbarOne.getProgress()));
            mSeekbarTwo.setProgress(tempDataTwo);
            mTvProgressTwo.setText(String.valueOf(mSeekbarTwo.getProgress()));
            mSeekbarThree.setProgress(tempDataThree);
            mTvProgressThree.setText(String.valueOf(mSeekbarThree.getProgress()));
            mSeekbarFour.setProgress(tempDataFour);
            mTvProgressFour.setText(String.valueOf(mSeekbarFour.getProgress()));
            mSeekbarFive.setProgress(tempDataFive);
            mTvProgressFive.setText(String.valueOf(mSeekbarFive.getProgress()));

        }
    }

    /**
     * Removing the pending timeout stops a late tip from showing after the screen has gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
        hideLoading();
        if (mHandler != null)
            mHandler.removeMessages(CANCEL_MSG);
    }

    /**
     * Only user drags update mLevelMap and the matching label; progress set from a device reply
     * has fromUser false.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser){
            switch (seekBar.getId()){
                case R.id.seekbar_one:
                    mLevelMap.put(1,progress);
                    mTvProgressOne.setText(String.valueOf(progress));
                    break;
                case R.id.seekbar_two:
                    mLevelMap.put(2,progress);
                    mTvProgressTwo.setText(String.valueOf(progress));
                    break;
                case R.id.seekbar_three:
                    mLevelMap.put(3,progress);
                    mTvProgressThree.setText(String.valueOf(progress));
                    break;
                case R.id.seekbar_four:
                    mLevelMap.put(4,progress);
                    mTvProgressFour.setText(String.valueOf(progress));
                    break;
                case R.id.seekbar_five:
                    mLevelMap.put(5,progress);
                    mTvProgressFive.setText(String.valueOf(progress));
                    break;
                default:break;
            }
        }
    }

    /**
     * Touch start and stop need no handling because onProgressChanged records each value.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
