/*
 * Provides a group-control screen for the indoor units behind one CAN/485 node. It loads the units
 * from the local database, lets the user tick units and pick power, mode, fan speed and
 * temperature, and sends the choices over the shared socket as a queue of packets, one at a time.
 * Replies arrive in receivedSocketData, which matches them to the head of the queue, moves the
 * queue on, and writes reported states back to the list rows and the stored device properties. A
 * Handler holds per-operation timeouts, keyed by message number, that clear the loading indicator
 * and report failure. A menu adds renaming, room assignment, configuration and unbinding, which
 * run through HTTP requests or a socket delete packet.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AirConditionTotalControlAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.AirConditionTotalControlBean;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.CalendarUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own listener for every checkbox, the seek bar, the row adapter and the
 * app-wide socket list, so each callback switches on the view id to tell its sources apart.
 */
public class AirConditionTotalControlActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, SocketInterface, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The checkboxes form three groups: power (open/close), mode and fan speed. onClick and
     * onCheckedChanged keep each group to at most one checked box, and a group with nothing
     * checked sends nothing for that setting on save.
     */
    @BindView(R.id.rb_open)
    CheckBox mBoxOpen;
    @BindView(R.id.rb_close)
    CheckBox mBoxClose;
    @BindView(R.id.rb_mode_cold)
    CheckBox mBoxModeCold;
    @BindView(R.id.rb_mode_hot)
    CheckBox mBoxModeHot;
    @BindView(R.id.rb_mode_hudimy)
    CheckBox mBoxModeHudimy;
    @BindView(R.id.rb_mode_clound)
    CheckBox mBoxModeClound;
    @BindView(R.id.rb_speed_high)
    CheckBox mBoxSpeedHigh;
    @BindView(R.id.rb_speed_medium_high)
    CheckBox mBoxSpeedMediumHigh;
    @BindView(R.id.rb_speed_medium)
    CheckBox mBoxSpeedMedium;
    @BindView(R.id.rb_speed_medium_low)
    CheckBox mBoxSpeedMediumLow;
    @BindView(R.id.rb_speed_low)
    CheckBox mBoxSpeedLow;
    /**
     * Gates the temperature setting: a temperature command is queued on save only while this box
     * is checked, and dragging the seek bar checks it automatically.
     */
    @BindView(R.id.box_temp)
    CheckBox mBoxTemp;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.seekbar_temp)
    AppCompatSeekBar mSeekBarTemp;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;

    /**
     * mNodeId comes from the intent cast through byte, so it holds a sign-extended value in
     * -128..127 that compares equal to the byte read from reply frames. mDeviceType and
     * mDeviceBrand are taken the same way from the first stored unit and go into every outgoing
     * packet header.
     */
    private int mHostId, mNodeId, mDeviceType, mDeviceBrand;
    private String mRoomName, mDeviceName; // 房间名,设备名

    /**
     * Holds one row per stored indoor unit, in database order. Rows are matched to replies and
     * database records by the (outer address, inner address) pair, never by position.
     */
    private List<AirConditionTotalControlBean> mList;
    private AirConditionTotalControlAdapter mAdapter;

    /**
     * Queue of fully framed packets for one save. Only the head is on the wire, and it is removed
     * only when a matching reply arrives, so the next packet goes out only after the previous one
     * is acknowledged or the queue is dropped on timeout.
     */
    private LinkedList<byte[]> mCmdList;

    /**
     * Holds a multi-frame status reply while it is being assembled. Byte 10 of this buffer is
     * rewritten to the index of the last frame appended, so the next frame must carry that index
     * plus one.
     */
    private byte[] mCmdBuffer;
    /**
     * Set during a save when a follow-up status query is wanted; it is read when the queue
     * empties, and if set it schedules message 34.
     */
    private boolean mNeedQueryState = false;

    private ActionSheetDialog mMenuDialog;
    private AlertDialogNotice mNameDialog, mVerifyDialog;

    /**
     * Timeouts and delayed actions share this handler: 30 guards status queries, 33 guards each
     * packet of a save, 22 guards unbinding, 28 reports a failed online query, and 34 starts a
     * status query of all units. The timeout cases act only while the loading indicator is still
     * up, so a timeout that fires after success does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 28:
                    if (loading()) {
                        hideLoading();
                        // The message being handled is already dequeued; this drops any other
                        // pending copy so the failure tip is not shown twice.
                        removeMessages(28);
                        showTip(R.string.query_online_failed);
                    }
                    break;
                case 30:
                    if (loading()) {
                        hideLoading();
                        removeMessages(30);
                        showTip(R.string.query_device_status_failed);
                    }
                    break;
                case 34:
                    // Passing -1 skips showLoading, so the follow-up query after a save runs
                    // without a loading indicator and without a timeout of its own.
                    sendControlAllCmd(AirConditionControlConstants.QUERY_STATUS_CUSTOM, -1);
                    break;
                case 22: // 删除该设备超时
                    if (loading()) {
                        hideLoading();
                        showTip(R.string.deviceunbind_failed);
                    }
                    break;
                case 33:
                    if (loading()) {
                        hideLoading();
                        showTip(R.string.device_send_timeout);
                        // Dropping the queue ends the save. A late acknowledgement is then
                        // ignored, because receivedSocketData handles control replies only while
                        // message 33 is pending.
                        if (null != mCmdList) mCmdList.clear();
                    }
                    break;
            }
        }
    };

    /**
     * Cancels the pending timeouts before a save starts and on destroy; message 34 is not among
     * the ones removed.
     */
    private void removeAllMessage() {
        if (null != mHandler) {
            mHandler.removeMessages(28);
            mHandler.removeMessages(30);
            mHandler.removeMessages(33);
            mHandler.removeMessages(22);
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_air_condition_total_control_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // Example: an extra of 200 becomes (byte) -56 and is stored as -56, which matches data[20]
        // of a reply for that node, also read as a signed byte.
        mNodeId = (byte) getIntent().getIntExtra("nodeId", -1);
        List<CanBee485DeviceProperty> list = GreenDaoUtil.getCan485ChildDeviceList(mNodeId);
        HostBean hostBean = GreenDaoUtil.getCanDeviceInfo(mNodeId);
        if (hostBean != null) {
            mDeviceName = hostBean.getHostName();
            mRoomName = hostBean.getRoomName();
            mHostId = hostBean.getHostId();
            List<ExtendSubDeviceBean> subDeviceList = null;
            List<RoomBean> rooms = null;
            // Names and rooms for each unit come from the extended sub-device records of the
            // current home's gateway. When there is no gateway record, rows get no name or room.
            HostBean gateWayInfo = GreenDaoUtil.getCanGateWayInfo(SPHelper.getInt("currentHomeId", -1));
            if (gateWayInfo != null) {
                subDeviceList = GreenDaoUtil.getAirConditionDeviceInfoList(gateWayInfo.getMac());
            }
            rooms = GreenDaoUtil.getCurrentRoomList();
            updateTitle();
            // When no child units are stored, mList stays null, mDeviceType and mDeviceBrand stay
            // 0, and the adapter is built with a null list; saving then stops with the empty-list
            // tip.
            if (null != list && list.size() > 0) {
                CanBee485DeviceProperty data = list.get(0);
                mDeviceType = (byte) data.getDeviceType();
                mDeviceBrand = (byte) data.getDeviceBrand();
                mList = new ArrayList<>();
                for (CanBee485DeviceProperty item : list) {
                    AirConditionTotalControlBean bean = new AirConditionTotalControlBean();
                    bean.setDeviceIcon(R.drawable.can_485_child);
                    bean.setInnerAddress(item.getInnerAddress());
                    bean.setMode(item.getMode());
                    bean.setOuterAddress(item.getOuterAddress());
                    bean.setPowerOn(item.isPowerOn());
                    bean.setSpeed(item.getSpeed());
                    bean.setTemp(item.getDeviceTemp());
                    if (subDeviceList != null && subDeviceList.size() > 0) {
                        for (ExtendSubDeviceBean extendSubDeviceBean : subDeviceList) {
                            // A record belongs to this unit only if its type is 0x41 and its mac
                            // equals the key DeviceLogicUtils builds from the unit's node id,
                            // addresses, type and brand. The first match wins and ends the loop.
                            if (extendSubDeviceBean.getDeviceType() == 0x41 && !TextUtils.isEmpty(extendSubDeviceBean.getMac()) && extendSubDeviceBean.getMac().contentEquals(DeviceLogicUtils.getAirConditionKeyMac(item.getNodeId(), item.getOuterAddress(), item.getInnerAddress(), item.getDeviceType(), item.getDeviceBrand(), false))) {
                                bean.setRoomId(extendSubDeviceBean.getRoomId());
                                bean.setDeviceName(extendSubDeviceBean.getDeviceName());
                                if (null != rooms && rooms.size() > 0) {
                                    for (RoomBean room : rooms) {
                                        // The room name is resolved by id from the locally stored
                                        // room list. If no room has that id, the row gets a room
                                        // id but no room name.
                                        if (room.getRoomId() == extendSubDeviceBean.getRoomId()) {
                                            bean.setRoomName(room.getRoomName());
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                    mList.add(bean);
                }
            }
            setRightImg(R.drawable.more_dot);
            // Progress 0..14 maps to 16..30 ℃ through the rule 16 + progress, used both for
            // display and on save; for example, progress 10 means 26 ℃.
            mSeekBarTemp.setMax(14);
            mSeekBarTemp.setProgress(0);
            // The label is rewritten only when the user drags the bar; until then it shows this
            // initial text.
            mTvTemp.setText("0℃");
            // All group boxes share onCheckedChanged, which unticks the other boxes of the same
            // group whenever one becomes checked.
            mBoxOpen.setOnCheckedChangeListener(this);
            mBoxClose.setOnCheckedChangeListener(this);
            mBoxModeCold.setOnCheckedChangeListener(this);
            mBoxModeHot.setOnCheckedChangeListener(this);
            mBoxModeClound.setOnCheckedChangeListener(this);
            mBoxModeHudimy.setOnCheckedChangeListener(this);
            mBoxSpeedLow.setOnCheckedChangeListener(this);
            mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
            mBoxSpeedMedium.setOnCheckedChangeListener(this);
            mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
            mBoxSpeedHigh.setOnCheckedChangeListener(this);

            mSeekBarTemp.setOnSeekBarChangeListener(this);

            // Registration makes receivedSocketData receive every frame from the shared socket;
            // onDestroy undoes it.
            BaseApp.getApp().addSocketInterface(this);
            // The activity is passed as click listener, so row taps arrive in onClick under
            // R.id.lay_item, with the row position as the view tag.
            mAdapter = new AirConditionTotalControlAdapter(this, mList, this);
            mRecyclerView.setAdapter(mAdapter);
            LogUtil.d("开始发送查询所有设备在线状态指令");
            // The status timeout is posted before the query is sent. If the socket is down and
            // only the offline tip appears, message 30 still clears the loading indicator ten
            // seconds later.
            mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
            sendControlAllCmd(AirConditionControlConstants.QUERY_STATUS_CUSTOM, R.string.query_device_status);
        } else {
            LogUtil.d("未找到该设备的室内机信息!");
            finish();
        }
    }

    /**
     * Reloads unit states from the database into the existing rows, matched by address pair. Rows
     * without a stored match keep their old values, and no rows are added or removed.
     */
    public void stateChanged() {
        LogUtil.d("设备配置发生改变.");
        int size = null == mList ? 0 : mList.size();
        if (size > 0) {
            List<CanBee485DeviceProperty> list = GreenDaoUtil.getCan485ChildDeviceList(mNodeId);
            int childSize = null == list ? 0 : list.size();
            if (childSize > 0) {
                for (int i = 0; i < size; i++) {
                    AirConditionTotalControlBean bin = mList.get(i);
                    for (int j = 0; j < childSize; j++) {
                        CanBee485DeviceProperty can = list.get(j);
                        if (bin.getInnerAddress() == can.getInnerAddress() && bin.getOuterAddress() == can.getOuterAddress()) {
                            bin.setTemp(can.getDeviceTemp());
                            bin.setSpeed(can.getSpeed());
                            bin.setMode(can.getMode());
                            bin.setPowerOn(can.isPowerOn());
                            break;
                        }
                    }
                }
            }
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * Falls back to a default device name when empty and writes it back into mDeviceName, so later
     * title updates keep using the fallback.
     */
    private void updateTitle() {
        if (TextUtils.isEmpty(mDeviceName)) mDeviceName = "中央空调";
        if (TextUtils.isEmpty(mRoomName)) {
            setTittleText(String.format("%s(总控)", mDeviceName));
        } else {
            setTittleText(String.format("[%s]%s(总控)", mRoomName, mDeviceName));
        }
    }

    /**
     * The lay_ rows are larger tap targets around each checkbox. Each forces its box checked and
     * the other boxes of its group unchecked, with listeners detached so onCheckedChanged does not
     * run during the change. Unlike tapping a box directly, tapping its row never unchecks it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_close:
                // Detach, change, then reattach: setChecked fires the listener, and without the
                // detach each change would run through onCheckedChanged again.
                mBoxOpen.setOnCheckedChangeListener(null);
                mBoxClose.setOnCheckedChangeListener(null);
                mBoxOpen.setChecked(false);
                mBoxClose.setChecked(true);
                mBoxOpen.setOnCheckedChangeListener(this);
                mBoxClose.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_open:
                mBoxOpen.setOnCheckedChangeListener(null);
                mBoxClose.setOnCheckedChangeListener(null);
                mBoxOpen.setChecked(true);
                mBoxClose.setChecked(false);
                mBoxOpen.setOnCheckedChangeListener(this);
                mBoxClose.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_mode_cold:
                mBoxModeCold.setOnCheckedChangeListener(null);
                mBoxModeHot.setOnCheckedChangeListener(null);
                mBoxModeClound.setOnCheckedChangeListener(null);
                mBoxModeHudimy.setOnCheckedChangeListener(null);
                mBoxModeCold.setChecked(true);
                mBoxModeHot.setChecked(false);
                mBoxModeClound.setChecked(false);
                mBoxModeHudimy.setChecked(false);
                mBoxModeCold.setOnCheckedChangeListener(this);
                mBoxModeHot.setOnCheckedChangeListener(this);
                mBoxModeClound.setOnCheckedChangeListener(this);
                mBoxModeHudimy.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_mode_hot:
                mBoxModeCold.setOnCheckedChangeListener(null);
                mBoxModeHot.setOnCheckedChangeListener(null);
                mBoxModeClound.setOnCheckedChangeListener(null);
                mBoxModeHudimy.setOnCheckedChangeListener(null);
                mBoxModeHot.setChecked(true);
                mBoxModeCold.setChecked(false);
                mBoxModeClound.setChecked(false);
                mBoxModeHudimy.setChecked(false);
                mBoxModeCold.setOnCheckedChangeListener(this);
                mBoxModeHot.setOnCheckedChangeListener(this);
                mBoxModeClound.setOnCheckedChangeListener(this);
                mBoxModeHudimy.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_mode_clound:
                mBoxModeCold.setOnCheckedChangeListener(null);
                mBoxModeHot.setOnCheckedChangeListener(null);
                mBoxModeClound.setOnCheckedChangeListener(null);
                mBoxModeHudimy.setOnCheckedChangeListener(null);
                mBoxModeClound.setChecked(true);
                mBoxModeHot.setChecked(false);
                mBoxModeCold.setChecked(false);
                mBoxModeHudimy.setChecked(false);
                mBoxModeCold.setOnCheckedChangeListener(this);
                mBoxModeHot.setOnCheckedChangeListener(this);
                mBoxModeClound.setOnCheckedChangeListener(this);
                mBoxModeHudimy.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_mode_hudimy:
                mBoxModeCold.setOnCheckedChangeListener(null);
                mBoxModeHot.setOnCheckedChangeListener(null);
                mBoxModeClound.setOnCheckedChangeListener(null);
                mBoxModeHudimy.setOnCheckedChangeListener(null);
                mBoxModeHudimy.setChecked(true);
                mBoxModeClound.setChecked(false);
                mBoxModeHot.setChecked(false);
                mBoxModeCold.setChecked(false);
                mBoxModeCold.setOnCheckedChangeListener(this);
                mBoxModeHot.setOnCheckedChangeListener(this);
                mBoxModeClound.setOnCheckedChangeListener(this);
                mBoxModeHudimy.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_speed_high:
                mBoxSpeedLow.setOnCheckedChangeListener(null);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(null);
                mBoxSpeedMedium.setOnCheckedChangeListener(null);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(null);
                mBoxSpeedHigh.setOnCheckedChangeListener(null);

                mBoxSpeedHigh.setChecked(true);
                mBoxSpeedMediumHigh.setChecked(false);
                mBoxSpeedMedium.setChecked(false);
                mBoxSpeedMediumLow.setChecked(false);
                mBoxSpeedLow.setChecked(false);

                mBoxSpeedLow.setOnCheckedChangeListener(this);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
                mBoxSpeedMedium.setOnCheckedChangeListener(this);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
                mBoxSpeedHigh.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_speed_medium_high:
                mBoxSpeedLow.setOnCheckedChangeListener(null);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(null);
                mBoxSpeedMedium.setOnCheckedChangeListener(null);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(null);
                mBoxSpeedHigh.setOnCheckedChangeListener(null);

                mBoxSpeedMediumHigh.setChecked(true);
                mBoxSpeedMedium.setChecked(false);
                mBoxSpeedMediumLow.setChecked(false);
                mBoxSpeedLow.setChecked(false);
                mBoxSpeedHigh.setChecked(false);

                mBoxSpeedLow.setOnCheckedChangeListener(this);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
                mBoxSpeedMedium.setOnCheckedChangeListener(this);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
                mBoxSpeedHigh.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_speed_medium:
                mBoxSpeedLow.setOnCheckedChangeListener(null);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(null);
                mBoxSpeedMedium.setOnCheckedChangeListener(null);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(null);
                mBoxSpeedHigh.setOnCheckedChangeListener(null);

                mBoxSpeedMedium.setChecked(true);
                mBoxSpeedMediumLow.setChecked(false);
                mBoxSpeedLow.setChecked(false);
                mBoxSpeedMediumHigh.setChecked(false);
                mBoxSpeedHigh.setChecked(false);

                mBoxSpeedLow.setOnCheckedChangeListener(this);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
                mBoxSpeedMedium.setOnCheckedChangeListener(this);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
                mBoxSpeedHigh.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_speed_medium_low:
                mBoxSpeedLow.setOnCheckedChangeListener(null);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(null);
                mBoxSpeedMedium.setOnCheckedChangeListener(null);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(null);
                mBoxSpeedHigh.setOnCheckedChangeListener(null);

                mBoxSpeedMediumLow.setChecked(true);
                mBoxSpeedLow.setChecked(false);
                mBoxSpeedMedium.setChecked(false);
                mBoxSpeedMediumHigh.setChecked(false);
                mBoxSpeedHigh.setChecked(false);

                mBoxSpeedLow.setOnCheckedChangeListener(this);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
                mBoxSpeedMedium.setOnCheckedChangeListener(this);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
                mBoxSpeedHigh.setOnCheckedChangeListener(this);
                break;
            case R.id.lay_speed_low:
                mBoxSpeedLow.setOnCheckedChangeListener(null);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(null);
                mBoxSpeedMedium.setOnCheckedChangeListener(null);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(null);
                mBoxSpeedHigh.setOnCheckedChangeListener(null);

                mBoxSpeedLow.setChecked(true);
                mBoxSpeedMediumLow.setChecked(false);
                mBoxSpeedMedium.setChecked(false);
                mBoxSpeedMediumHigh.setChecked(false);
                mBoxSpeedHigh.setChecked(false);

                mBoxSpeedLow.setOnCheckedChangeListener(this);
                mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
                mBoxSpeedMedium.setOnCheckedChangeListener(this);
                mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
                mBoxSpeedHigh.setOnCheckedChangeListener(this);
                break;
            // Toggles the ticked state of one unit row. The position comes from the row view's tag
            // and is bounds-checked against mList, so a tag out of range is ignored.
            case R.id.lay_item:
                if (v.getTag() instanceof Integer) {
                    int position = (Integer) v.getTag();
                    if (mList != null && mList.size() > position) {
                        AirConditionTotalControlBean bean = mList.get(position);
                        bean.setChecked(!bean.isChecked());
                        mAdapter.notifyItemChanged(position);
                    }
                }
                break;
            // Builds the command queue for one save from the current selections and sends its
            // first packet; receivedSocketData sends the rest one by one.
            case R.id.action_save:
                if (mList == null || mList.size() == 0) {
                    showTip("空调室内机为空!");
                    return;
                }
                // Reset before rebuilding, so nothing from a previous save carries over. The queue
                // is created on first use and reused after that.
                mNeedQueryState = false;
                if (mCmdList == null) mCmdList = new LinkedList<>();
                mCmdList.clear();
                // isAllChecked stays true only when every row is ticked. controlList collects the
                // (outer, inner) address pairs of the ticked rows as bytes.
                boolean isAllChecked = true;
                List<Pair<Byte, Byte>> controlList = new ArrayList<>();
                for (AirConditionTotalControlBean data : mList) {
                    if (data.isChecked()) controlList.add(new Pair<>((byte) data.getOuterAddress(), (byte) data.getInnerAddress()));
                    else isAllChecked = false;
                }
                // A follow-up status query is wanted when more than one unit is addressed; for
                // example, 3 ticked rows give true and 1 gives false. For a single unit,
                // processInfoFromControl applies the control reply itself when its address bytes
                // are not 0xff.
                mNeedQueryState = controlList.size() > 1;
                // With every row ticked, broadcast commands from getControlAllCmd carry only a
                // command type and a value: 49 power, 50 temperature, 51 mode, 52 speed. These are
                // the same type codes processInfoFromControl maps back to fields.
                if (isAllChecked) {
                    if (mBoxOpen.isChecked()) {
                        // Powering on all units always asks for a status query afterwards, even
                        // when the list holds a single unit.
                        mNeedQueryState = true;
                        mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 49, (byte) 1)));
                    }
                    // Power-off is sent alone: when the close box is ticked, no mode, speed or
                    // temperature command is queued. Power-on is queued first and may be followed
                    // by the others.
                    if (mBoxClose.isChecked()) {
                        mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 49, (byte) 0)));
                    } else {
                        // Mode values sent in the broadcast are cold 1, hot 8, clound 4 and hudimy
                        // 2. Nothing is queued for mode when no mode box is ticked.
                        if (mBoxModeCold.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 51, (byte) 1)));
                        } else if (mBoxModeHot.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 51, (byte) 8)));
                        } else if (mBoxModeClound.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 51, (byte) 4)));
                        } else if (mBoxModeHudimy.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 51, (byte) 2)));
                        }

                        // Speed values sent in the broadcast are low 4, medium-low 5, medium 2,
                        // medium-high 3 and high 1.
                        if (mBoxSpeedLow.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 52, (byte) 4)));
                        } else if (mBoxSpeedMediumLow.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 52, (byte) 5)));
                        } else if (mBoxSpeedMedium.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 52, (byte) 2)));
                        } else if (mBoxSpeedMediumHigh.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 52, (byte) 3)));
                        } else if (mBoxSpeedHigh.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 52, (byte) 1)));
                        }

                        if (mBoxTemp.isChecked()) {
                            // Example: progress 9 gives 16 + 9 = 25, sent as the value of command
                            // type 50.
                            byte temp = (byte) (16 + mSeekBarTemp.getProgress());
                            mCmdList.add(productCmd(AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 50, (byte) temp)));
                        }
                    }
                } else {
                    // Subset path: each setting becomes one command listing the address pair of
                    // every ticked unit, built by the per-setting AirConditionControlConstants
                    // helpers. It keeps the same order and the same power-off rule as the
                    // broadcast path.
                    if (controlList.size() > 0) {
                        if (mBoxOpen.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                        }
                        if (mBoxClose.isChecked()) {
                            mCmdList.add(productCmd(AirConditionControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                        } else {
                            if (mBoxModeCold.isChecked()) {
                                mCmdList.add(productCmd(AirConditionControlConstants.getColdControlCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                            } else if (mBoxModeHot.isChecked()) {
                                mCmdList.add(productCmd(AirConditionControlConstants.getHotControlCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                            } else if (mBoxModeClound.isChecked()) {
                                mCmdList.add(productCmd(AirConditionControlConstants.getCloundControlCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                            } else if (mBoxModeHudimy.isChecked()) {
                                mCmdList.add(productCmd(AirConditionControlConstants.getHudimifyControlCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                            }

                            if (mBoxSpeedLow.isChecked()) {
                                mCmdList.add(productCmd(AirConditionControlConstants.getCloundSpeedLowCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                            } else if (mBoxSpeedMediumLow.isChecked()) {
                                mCmdList.add(productCmd(AirConditionControlConstants.getCloundSpeedMediumLowCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                            } else if (mBoxSpeedMedium.isChecked()) {
                                mCmdList.add(productCmd(AirConditionControlConstants.getCloundSpeedMediumCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                            } else if (mBoxSpeedMediumHigh.isChecked()) {
                                mCmdList.add(productCmd(AirConditionControlConstants.getCloundSpeedMediumHighCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                            } else if (mBoxSpeedHigh.isChecked()) {
                                mCmdList.add(productCmd(AirConditionControlConstants.getCloundSpeedHighCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList)));
                            }

                            if (mBoxTemp.isChecked()) {
                                // Uses the same 16 + progress rule as the broadcast path, passed
                                // as a third argument after the address list.
                                mCmdList.add(productCmd(AirConditionControlConstants.getTempControlCmd(CanDeviceConstants.CANBEE_GATE_ID, controlList, (byte) (mSeekBarTemp.getProgress() + 16))));
                            }
                        }
                    } else {
                        showTip("请选择需要修改的配置.");
                    }
                }
                // Only the head packet is sent here, and message 33 gives it ten seconds to be
                // acknowledged. removeAllMessage first clears older timeouts so that a leftover
                // one cannot end this save.
                if (mCmdList.size() > 0) {
                    if (MySocket.getInstance().isConnect()) {
                        removeAllMessage();
                        mHandler.sendEmptyMessageDelayed(33, 10 * 1000);
                        showLoading(R.string.save_device_config_please_wait);
                        MySocket.getInstance().sendData(mCmdList.getFirst());
                    } else {
                        // With no connection nothing is sent and the queue is dropped, so the next
                        // save starts from an empty queue.
                        mCmdList.clear();
                        showTip(R.string.device_offline);
                    }
                } else {
                    showTip("请选择需要修改的配置.");
                }
                break;
        }
    }

    /**
     * Frames a raw command with productCmd and sends it once, with no queue and no timeout of its
     * own. A positive string resource shows a loading message and a zero or negative one shows
     * nothing; callers post their own timeout where needed, as initData does with message 30.
     */
    protected void sendControlAllCmd(byte[] cmd, int stringRes) {
        if (null == cmd || cmd.length == 0) return;
        if (stringRes > 0) {
            showLoading(stringRes);
        }
        if (MySocket.getInstance().isConnect()) {
            MySocket.getInstance().sendData(productCmd(cmd));
        } else {
            showTip(R.string.device_offline);
        }
    }

    @Override
    public void receivedSocketData(byte[] data) {
        // Bytes 8 and 9 select the frame kind, so anything shorter than 10 bytes cannot carry them
        // and is dropped.
        if (data == null || data.length < 10) return;
        byte main_cmd = data[8];
        byte sub_cmd = data[9];
        // main_cmd:0x11,sub_cmd:0x76
        if (main_cmd == 0x11 && sub_cmd == 0x76) {
            // The checks below read up to byte 26, so shorter frames of this kind are ignored.
            if (data.length < 27) return;
            // Byte 20 is the node id, and the host id is read from offset 16 with
            // SendDataUtils.gethostId. Frames for another node, or for a gateway other than the
            // stored currentGatewayId, are ignored. Byte 10 is the frame index and byte 6 the
            // frame total of a multi-frame reply.
            int hostId = SendDataUtils.gethostId(data, 16);
            byte nodeId = data[20];
            byte index = data[10];
            byte total = data[6];
            if (nodeId == mNodeId && hostId == SPHelper.getInt("currentGatewayId", -1)) {
                // A frame whose bytes 24..26 are the gateway id, 0x50 and 0xff starts a status
                // reply. Any pending status timeout is cancelled and the indicator hidden here,
                // even if more frames follow.
                if (data[24] == CanDeviceConstants.CANBEE_GATE_ID && data[25] == 0x50 && data[26] == (byte) 0xff) {
                    if (mHandler.hasMessages(30)) {
                        mHandler.removeMessages(30);
                        hideLoading();
                    }
                    // Index equal to total means the whole reply fits in this frame, for example
                    // index 1 of 1. Otherwise the frame is kept in mCmdBuffer and a new ten-second
                    // timeout waits for the next one.
                    if (data[10] == data[6]) {
                        processInfoFromStatus(data);
                    } else {
                        mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
                        mCmdBuffer = data;
                    }
                } else if ((data[21] == 0x00 && data[22] == 0x00 && data[23] == 0x00)) {
                    if (index == 1 && total == 1) {
                        LogUtil.d("设备控制或者单个设备查询返回2.");
                        // Acknowledgements count only during a save, that is, while message 33 is
                        // pending; otherwise they are dropped.
                        if (mHandler.hasMessages(33)) {
                            if (null != mCmdList && mCmdList.size() > 0) {
                                byte[] cmd = mCmdList.getFirst();
                                // Bytes 24..26 of the reply must equal the same positions of the
                                // head packet, so a reply to any other command leaves the queue
                                // and its timeout untouched.
                                if (data[24] != CanDeviceConstants.CANBEE_GATE_ID || data[25] != cmd[25] || data[26] != cmd[26]) {
                                    return;
                                }
                                mHandler.removeMessages(33);
                                mCmdList.removeFirst();
                                // Bytes 28 and 29 carry the outer and inner address of a single
                                // unit. If both are 0xff, or the reply has 29 bytes or fewer, it
                                // covers several units and no row is updated from it.
                                if (data.length > 29 && (data[28] != (byte) 0xff || data[29] != (byte) 0xff)) {
                                    processInfoFromControl(data);
                                } else {
                                    LogUtil.d("多个设备控制返回.");
                                }
                                // The next packet gets a fresh ten-second timeout. When the queue
                                // is empty the save ends, and if mNeedQueryState was set, message
                                // 34 starts a status query two seconds later.
                                if (mCmdList.size() > 0) {
                                    mHandler.sendEmptyMessageDelayed(33, 10 * 1000);
                                    MySocket.getInstance().sendData(mCmdList.getFirst());
                                } else {
                                    hideLoading();
                                    showTip("配置成功!");
                                    if (mNeedQueryState)
                                        mHandler.sendEmptyMessageDelayed(34, 2 * 1000);
                                }
                            }
                        }
                    } else {
                        // A continuation is accepted only while a status reply is being collected
                        // (message 30 pending, buffer present) and only if its index is exactly
                        // one past the last stored index. For example, after frames 1 and 2 only
                        // index 3 is taken; frames out of order or repeated are dropped.
                        if (mHandler.hasMessages(30) && mCmdBuffer != null && (byte) (mCmdBuffer[10] + 1) == data[10] && data[10] > 1) {
                            mHandler.removeMessages(30);
                            int len = data.length;
                            // Bytes 24 to the end are this frame's payload. Bytes 0..23 are the
                            // frame header and are not appended.
                            byte[] bytes = new byte[len - 24];
                            for (int i = 24; i < len; i++)
                                bytes[i - 24] = data[i];
                            mCmdBuffer = SendDataUtils.addBytes(mCmdBuffer, bytes);
                            // The buffer's index byte tracks the last appended frame, and the
                            // check above compares the next frame against it.
                            mCmdBuffer[10] = data[10];
                            // When the last index equals the total, the assembled buffer is parsed
                            // as if it were one frame; otherwise the wait is rearmed for ten
                            // seconds.
                            if (data[10] == data[6]) {
                                processInfoFromStatus(mCmdBuffer);
                                hideLoading();
                            } else {
                                mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies one acknowledged single-unit command to both the stored property and the visible
     * row. Byte 25 is the command type, 26 its value, and 28 and 29 the unit's outer and inner
     * address. Type 49 sets power (value 1 means on), 50 temperature, 51 mode and 52 speed; other
     * types change nothing.
     */
    private void processInfoFromControl(byte[] data) {
        LogUtil.d("指定某些设备控制返回.");
        int hostId = SendDataUtils.gethostId(data, 16);
        byte nodeId = data[20];
        // The node id used for the database lookup comes from the reply's byte 20, not from
        // mNodeId. Replies from another gateway are only logged.
        if (SPHelper.getInt("currentGatewayId", -1) == hostId && data[24] == CanDeviceConstants.CANBEE_GATE_ID) {
            List<CanBee485DeviceProperty> list = GreenDaoUtil.getCan485ChildDeviceList(nodeId);
            byte cmdType = data[25];
            byte value = data[26];
            byte outerAddress = data[28];
            byte innerAddress = data[29];
            if (list != null && list.size() > 0) {
                for (CanBee485DeviceProperty property : list) {
                    if (property.getOuterAddress() == outerAddress && property.getInnerAddress() == innerAddress) {
                        switch (cmdType) {
                            case 49:
                                property.setPowerOn(value == 0x01);
                                // Each stored change stamps the record time before the record is
                                // written back with update().
                                property.updateTime();
                                property.update();
                                break;
                            case 50:
                                property.setDeviceTemp(value);
                                property.updateTime();
                                property.update();
                                break;
                            case 51:
                                property.setMode(value);
                                property.updateTime();
                                property.update();
                                break;
                            case 52:
                                property.setSpeed(value);
                                property.updateTime();
                                property.update();
                                break;
                        }
                        break;
                    }
                }
            }
            // Only the first row with the same address pair is updated, and only that row is
            // redrawn.
            int size = mList != null ? mList.size() : 0;
            AirConditionTotalControlBean controlBean;
            for (int i = 0; i < size; i++) {
                controlBean = mList.get(i);
                if (controlBean.getOuterAddress() == outerAddress && controlBean.getInnerAddress() == innerAddress) {
                    switch (cmdType) {
                        case 49:
                            controlBean.setPowerOn(value == 0x01);
                            break;
                        case 50:
                            controlBean.setTemp(value);
                            break;
                        case 51:
                            controlBean.setMode(value);
                            break;
                        case 52:
                            controlBean.setSpeed(value);
                            break;
                    }
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            LogUtil.d("收到来自其它家庭网关下的中央空调消息.");
        }
    }

    /**
     * Parses an assembled status reply. Byte 27 is the unit count, and each unit takes a 10-byte
     * record from byte 28: outer address, inner address, power, set temperature, mode, speed, room
     * temperature, error code. Rows receive power, mode, speed and temperature; stored records
     * also get room temperature and error code.
     */
    private void processInfoFromStatus(byte[] data) {
        if (data == null || data.length <= 27) return;
        if (mList == null || mList.size() <= 0) return;
        // The count is a signed byte, so a count above 127 reads as negative and the loop below
        // runs zero times.
        byte count = data[27];
        List<CanBee485DeviceProperty> list = GreenDaoUtil.getCan485ChildDeviceList(mNodeId);
        int size = list == null ? 0 : list.size();
        // The last record's error byte sits at 35 + (count - 1) * 10, so the whole reply is
        // skipped unless it fits. For example, count 3 puts the last error byte at index 55 and
        // needs at least 56 bytes.
        if ((count - 1) * 10 + 35 < data.length) {
            for (int i = 0; i < count; i++) {
                byte outerAddress = data[28 + i * 10];
                byte innerAddress = data[29 + i * 10];
                boolean open = data[30 + i * 10] == 0x01;
                byte temp = data[31 + i * 10];
                byte mode = data[32 + i * 10];
                byte speed = data[33 + i * 10];
                byte roomTemp = data[34 + i * 10];
                byte error = data[35 + i * 10];
                // A record that matches no row or no stored record is skipped there, and each
                // record updates at most one of each.
                for (AirConditionTotalControlBean controlBean : mList) {
                    if (controlBean.getInnerAddress() == innerAddress && controlBean.getOuterAddress() == outerAddress) {
                        controlBean.setPowerOn(open);
                        controlBean.setMode(mode);
                        controlBean.setSpeed(speed);
                        controlBean.setTemp(temp);
                        break;
                    }
                }
                if (size > 0) {
                    for (CanBee485DeviceProperty property : list) {
                        if (property.getInnerAddress() == innerAddress && property.getOuterAddress() == outerAddress) {
                            property.setPowerOn(open);
                            property.setDeviceTemp(temp);
                            property.setMode(mode);
                            property.setSpeed(speed);
                            property.setRoomTemp(roomTemp);
                            property.setErrorCode(error);
                            property.updateTime();
                            property.update();
                            break;
                        }
                    }
                }
            }
            // The redraw happens once, after all records, and only when the length check passed.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightClickListener(View v) {
        showMenuDialog();
    }

    /**
     * Packet layout for a CAN/485 command: one length byte, host id bytes, current gateway id
     * bytes, node id, a zero byte, device type, device brand, then the command.
     * SendDataUtils.allData wraps it all as a CAN_485_CUSTOM packet.
     */
    protected byte[] productCmd(byte[] cmd) {
        byte[] hostIdBytes = SendDataUtils.intToBytes(mHostId);
        byte[] gatewayIdBytes = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
        byte[] other = {(byte) mNodeId, 00, (byte) mDeviceType, (byte) mDeviceBrand};
        // The length counts only the fields after it and is cast to byte, so a total above 255
        // wraps; for example, 260 becomes 4.
        byte length = (byte) (hostIdBytes.length + gatewayIdBytes.length + other.length + cmd.length);
        byte[] bytes = new byte[]{length};
        bytes = SendDataUtils.addBytes(bytes, hostIdBytes);
        bytes = SendDataUtils.addBytes(bytes, gatewayIdBytes);
        bytes = SendDataUtils.addBytes(bytes, other);
        bytes = SendDataUtils.addBytes(bytes, cmd);
        return SendDataUtils.allData(SocketPackConstant.CAN_485_CUSTOM, bytes);
    }

    /**
     * The menu dialog is built once and reused; any exception from show is caught and printed.
     */
    private void showMenuDialog() {
        if (mMenuDialog == null) mMenuDialog = getMenuDialog();
        try {
            if (!mMenuDialog.isShowing())
                mMenuDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideMenuDialog() {
        if (null != mMenuDialog && mMenuDialog.isShowing())
            mMenuDialog.dismiss();
    }

    /**
     * Offers four actions: rename, set room, open CanBeeConfigActivity with host id, device type
     * and brand, and unbind. Each one closes the menu first.
     */
    private ActionSheetDialog getMenuDialog() {
        List list = new ArrayList<SheetItem>();
        list.add(new SheetItem("修改名称", SheetItemColorEnum.Blue, i -> {
            hideMenuDialog();
            showNameDialog();
        }));
        list.add(new SheetItem("设置房间", SheetItemColorEnum.Blue, i -> {
            hideMenuDialog();
            getRoomList();
        }));
        list.add(new SheetItem("修改配置", SheetItemColorEnum.Blue, i -> {
            hideMenuDialog();
            startActivity(new Intent(this, CanBeeConfigActivity.class)
                    .putExtra("hostId", mHostId).putExtra("device_type", mDeviceType)
                    .putExtra("brand", mDeviceBrand));
        }));
        list.add(new SheetItem("解绑", SheetItemColorEnum.Blue, i -> {
            hideMenuDialog();
            showDeleteDialog();
        }));
        return new ActionSheetDialog.Builder(this)
                .setTitle("请选择操作").setSheetItemList(list).build();
    }

    /**
     * Fetches the current home's rooms from the server. Only a non-empty list opens the room
     * picker; otherwise a tip is shown.
     */
    private void getRoomList() {
        Map<String, String> map = new HashMap<>();
        map.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", map, new SimpleHttpRequestListener<List<RoomBean>>(this) {
            @Override
            public void response(List<RoomBean> list) {
                if (null != list && list.size() > 0) showRoomDialog(list);
                else showTip("房间列表为空.");
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.get_roomlist_please_wait);
            }
        });
    }

    /**
     * Cancels pending timeouts and stops socket callbacks, so no reply reaches this screen after
     * it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeAllMessage();
        BaseApp.getApp().removeSocketInterface(this);
    }

    /**
     * Unbinding is allowed only for a home admin. A set device_lock flag blocks it, and
     * needVerifyPassword decides whether the login password is asked for before the delete packet
     * is sent.
     */
    private void showDeleteDialog() {
        new AlertDialogNotice(this).builder(0)
                .setCancelable(false).setTitle("提示").setMsg("确认解绑该设备吗？").setPositiveButton("确认", view -> {
            if (isHomeAdmin()) {
                if (SPHelper.getBoolean("device_lock", false)) {
                    showTip(getString(R.string.please_unlock_device));
                } else if (needVerifyPassword()) {
                    showVeryDialog();
                } else {
                    deleteDevice();
                }
            } else {
                showTip(getString(R.string.nopermission_action));
            }
        }).setNegativeButton("取消", view -> {
        }).show();
    }

    /**
     * setClickDismiss(false) keeps the dialog open when the entered name is empty; it closes only
     * on success or cancel.
     */
    private AlertDialogNotice getNameDialog() {
        return new AlertDialogNotice(this).builder(0).setCancelable(false).setTitle("请输入新的名称").setShowEditText(true).setClickDismiss(false).setPositiveButton("确认", view1 -> {
            String name = mNameDialog.getEditContent();
            if (TextUtils.isEmpty(name)) {
                showTip("名字不能为空!");
            } else {
                hideNameDialog();
                saveDeviceName(name);
            }
        }).setNegativeButton("取消", view1 -> hideNameDialog());
    }

    /**
     * Binds the host to the chosen room on the server. Only after success are the title and the
     * locally stored HostBean updated, and a failing local update is caught, so the title change
     * stays.
     */
    private void saveRoom(final RoomBean roomBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("hostId", mHostId);
        map.put("roomId", roomBean.getRoomId());
        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", map, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String s) {
                showTip(R.string.save_success);
                mRoomName = roomBean.getRoomName();
                updateTitle();
                HostBean hostBean = GreenDaoUtil.getCanDevice(mHostId);
                try {
                    if (hostBean != null) {
                        hostBean.setRoomId(roomBean.getRoomId());
                        hostBean.setRoomName(roomBean.getRoomName());
                        hostBean.updateTime();
                        hostBean.update();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_room_bind_please_wait);
            }
        });
    }

    /**
     * Renames the host on the server; on success the title and the stored HostBean's name and
     * update time follow.
     */
    private void saveDeviceName(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("hostId", mHostId);
        map.put("hostName", name);
        NetUtil.postRequest(UrlConstants.BASE + "change_host_name.php", map, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String s) {
                showTip(R.string.save_success);
                mDeviceName = name;
                updateTitle();
                HostBean mBean = GreenDaoUtil.getCanDevice(mHostId);
                if (mBean != null) {
                    mBean.setHostName(name);
                    mBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                    mBean.update();
                }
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
     * The dialog is created on first use; on later openings its text is cleared so the previous
     * entry does not reappear.
     */
    private void showNameDialog() {
        if (mNameDialog == null) mNameDialog = getNameDialog();
        else mNameDialog.setEditText("");
        if (!mNameDialog.isShowing()) {
            try {
                mNameDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void hideNameDialog() {
        if (null != mNameDialog && mNameDialog.isShowing()) mNameDialog.dismiss();
    }

    /**
     * Builds a fresh picker on every call. Null rooms are skipped, and each item's lambda captures
     * its own room, so a tap saves that room.
     */
    private void showRoomDialog(List<RoomBean> list) {
        if (null == list || list.size() <= 0) return;
        List sheetItems = new ArrayList<SheetItem>();
        for (RoomBean mRoom : list) {
            if (mRoom == null) continue;
            sheetItems.add(new SheetItem(mRoom.getRoomName(), SheetItemColorEnum.Blue, i -> saveRoom(mRoom)));
        }
        new ActionSheetDialog.Builder(this)
                .setTitle("请选择房间").setSheetItemList(sheetItems).build().show();
    }

    /**
     * Delete packet: a length prefix from length2byteArray, then host id, gateway id and node id
     * bytes, wrapped as DELETE_TERMINAL.
     */
    protected byte[] getDeleteData() {
        return SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL, getDataLengthAndData());
    }

    private byte[] getDataLengthAndData() {
        byte[] hostId = SendDataUtils.intToBytes(mHostId);
        byte[] gateId = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
        byte[] id = SendDataUtils.length2byteArray(mNodeId);
        byte[] addBytes = SendDataUtils.addBytes(hostId, gateId);
        addBytes = SendDataUtils.addBytes(addBytes, id);
        // The prefix counts the byte lengths of host id, gateway id and node id as SendDataUtils
        // produces them, not the prefix itself.
        byte[] lengthToBytes = SendDataUtils.length2byteArray(hostId.length + gateId.length + id.length);
        return SendDataUtils.addBytes(lengthToBytes, addBytes);
    }

    /**
     * The entered text must be non-empty and equal to the stored password string before
     * deleteDevice runs; a mismatch leaves the dialog open with a tip.
     */
    private AlertDialogNotice getVerifyDialog() {
        AlertDialogNotice notice = new AlertDialogNotice(this).builder(-1);
        notice.setCancelable(true);
        notice.setCanceledOnTouchOutside(true);
        notice.setTitle("提示");
        notice.setShowEditText(true);
        notice.setEditTextHint("请输入登录密码");
        notice.setClickDismiss(false);
        notice.setNegativeButton("取消", view1 -> hideVerifyDialog());
        notice.setPositiveButton("确定", view1 -> {
            String pwd = mVerifyDialog.getEditContent();
            String password = SPHelper.getString("password", "");
            if (TextUtils.isEmpty(pwd) || !pwd.contentEquals(password)) {
                showTip("密码验证失败,请重试!");
            } else {
                hideVerifyDialog();
                deleteDevice();
            }
        });
        return notice;
    }

    /**
     * Sends the delete packet with a thirty-second timeout (message 22), cancelling any earlier
     * one first. If the timeout fires while still loading, an unbind failure is shown.
     */
    private void deleteDevice() {
        showLoading(R.string.delete_device_please_wait);
        mHandler.removeMessages(22);
        mHandler.sendEmptyMessageDelayed(22, 30 * 1000);
        if (MySocket.getInstance() != null)
            MySocket.getInstance().sendData(getDeleteData());
    }

    private void hideVerifyDialog() {
        if (null != mVerifyDialog && mVerifyDialog.isShowing())
            mVerifyDialog.dismiss();
    }

    /**
     * The dialog is created on first use, and its field is cleared before every showing.
     */
    private void showVeryDialog() {
        if (null == mVerifyDialog) mVerifyDialog = getVerifyDialog();
        try {
            if (!mVerifyDialog.isShowing()) {
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps each group single-choice when a box itself is tapped: a box that becomes checked
     * clears the other boxes of its group, with their listeners detached so those changes do not
     * call back here. Unchecking a box touches nothing, so a group can end up with no box checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_open:
                if (isChecked) {
                    mBoxClose.setOnCheckedChangeListener(null);
                    mBoxClose.setChecked(false);
                    mBoxClose.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_close:
                if (isChecked) {
                    mBoxOpen.setOnCheckedChangeListener(null);
                    mBoxOpen.setChecked(false);
                    mBoxOpen.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_mode_cold:
                if (isChecked) {
                    mBoxModeHot.setOnCheckedChangeListener(null);
                    mBoxModeClound.setOnCheckedChangeListener(null);
                    mBoxModeHudimy.setOnCheckedChangeListener(null);
                    mBoxModeHot.setChecked(false);
                    mBoxModeClound.setChecked(false);
                    mBoxModeHudimy.setChecked(false);
                    mBoxModeHot.setOnCheckedChangeListener(this);
                    mBoxModeClound.setOnCheckedChangeListener(this);
                    mBoxModeHudimy.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_mode_hot:
                if (isChecked) {
                    mBoxModeCold.setOnCheckedChangeListener(null);
                    mBoxModeClound.setOnCheckedChangeListener(null);
                    mBoxModeHudimy.setOnCheckedChangeListener(null);
                    mBoxModeCold.setChecked(false);
                    mBoxModeClound.setChecked(false);
                    mBoxModeHudimy.setChecked(false);
                    mBoxModeCold.setOnCheckedChangeListener(this);
                    mBoxModeClound.setOnCheckedChangeListener(this);
                    mBoxModeHudimy.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_mode_clound:
                if (isChecked) {
                    mBoxModeCold.setOnCheckedChangeListener(null);
                    mBoxModeHot.setOnCheckedChangeListener(null);
                    mBoxModeHudimy.setOnCheckedChangeListener(null);
                    mBoxModeCold.setChecked(false);
                    mBoxModeHot.setChecked(false);
                    mBoxModeHudimy.setChecked(false);
                    mBoxModeCold.setOnCheckedChangeListener(this);
                    mBoxModeHot.setOnCheckedChangeListener(this);
                    mBoxModeHudimy.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_mode_hudimy:
                if (isChecked) {
                    mBoxModeCold.setOnCheckedChangeListener(null);
                    mBoxModeHot.setOnCheckedChangeListener(null);
                    mBoxModeClound.setOnCheckedChangeListener(null);
                    mBoxModeCold.setChecked(false);
                    mBoxModeHot.setChecked(false);
                    mBoxModeClound.setChecked(false);
                    mBoxModeCold.setOnCheckedChangeListener(this);
                    mBoxModeHot.setOnCheckedChangeListener(this);
                    mBoxModeClound.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_speed_low:
                if (isChecked) {
                    mBoxSpeedMediumLow.setOnCheckedChangeListener(null);
                    mBoxSpeedMedium.setOnCheckedChangeListener(null);
                    mBoxSpeedMediumHigh.setOnCheckedChangeListener(null);
                    mBoxSpeedHigh.setOnCheckedChangeListener(null);
                    mBoxSpeedMediumLow.setChecked(false);
                    mBoxSpeedMedium.setChecked(false);
                    mBoxSpeedMediumHigh.setChecked(false);
                    mBoxSpeedHigh.setChecked(false);
                    mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
                    mBoxSpeedMedium.setOnCheckedChangeListener(this);
                    mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
                    mBoxSpeedHigh.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_speed_medium_low:
                if (isChecked) {
                    mBoxSpeedLow.setOnCheckedChangeListener(null);
                    mBoxSpeedMedium.setOnCheckedChangeListener(null);
                    mBoxSpeedMediumHigh.setOnCheckedChangeListener(null);
                    mBoxSpeedHigh.setOnCheckedChangeListener(null);
                    mBoxSpeedLow.setChecked(false);
                    mBoxSpeedMedium.setChecked(false);
                    mBoxSpeedMediumHigh.setChecked(false);
                    mBoxSpeedHigh.setChecked(false);
                    mBoxSpeedLow.setOnCheckedChangeListener(this);
                    mBoxSpeedMedium.setOnCheckedChangeListener(this);
                    mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
                    mBoxSpeedHigh.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_speed_medium:
                if (isChecked) {
                    mBoxSpeedLow.setOnCheckedChangeListener(null);
                    mBoxSpeedMediumLow.setOnCheckedChangeListener(null);
                    mBoxSpeedMediumHigh.setOnCheckedChangeListener(null);
                    mBoxSpeedHigh.setOnCheckedChangeListener(null);
                    mBoxSpeedLow.setChecked(false);
                    mBoxSpeedMediumLow.setChecked(false);
                    mBoxSpeedMediumHigh.setChecked(false);
                    mBoxSpeedHigh.setChecked(false);
                    mBoxSpeedLow.setOnCheckedChangeListener(this);
                    mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
                    mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
                    mBoxSpeedHigh.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_speed_medium_high:
                if (isChecked) {
                    mBoxSpeedLow.setOnCheckedChangeListener(null);
                    mBoxSpeedMediumLow.setOnCheckedChangeListener(null);
                    mBoxSpeedMedium.setOnCheckedChangeListener(null);
                    mBoxSpeedHigh.setOnCheckedChangeListener(null);
                    mBoxSpeedLow.setChecked(false);
                    mBoxSpeedMediumLow.setChecked(false);
                    mBoxSpeedMedium.setChecked(false);
                    mBoxSpeedHigh.setChecked(false);
                    mBoxSpeedLow.setOnCheckedChangeListener(this);
                    mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
                    mBoxSpeedMedium.setOnCheckedChangeListener(this);
                    mBoxSpeedHigh.setOnCheckedChangeListener(this);
                }
                break;
            case R.id.rb_speed_high:
                if (isChecked) {
                    mBoxSpeedLow.setOnCheckedChangeListener(null);
                    mBoxSpeedMediumLow.setOnCheckedChangeListener(null);
                    mBoxSpeedMedium.setOnCheckedChangeListener(null);
                    mBoxSpeedMediumHigh.setOnCheckedChangeListener(null);
                    mBoxSpeedLow.setChecked(false);
                    mBoxSpeedMediumLow.setChecked(false);
                    mBoxSpeedMedium.setChecked(false);
                    mBoxSpeedMediumHigh.setChecked(false);
                    mBoxSpeedLow.setOnCheckedChangeListener(this);
                    mBoxSpeedMediumLow.setOnCheckedChangeListener(this);
                    mBoxSpeedMedium.setOnCheckedChangeListener(this);
                    mBoxSpeedMediumHigh.setOnCheckedChangeListener(this);
                }
                break;
        }
    }

    /**
     * Only user drags update the label and tick the temperature box; programmatic progress changes
     * leave both alone. For example, dragging to progress 6 shows 22℃.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && seekBar.getId() == R.id.seekbar_temp) {
            mTvTemp.setText((16 + progress) + "℃");
            if (!mBoxTemp.isChecked())
                mBoxTemp.setChecked(true);
        }
    }

    /**
     * Nothing is done at drag start or end, because the temperature is read from the bar only on
     * save.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
