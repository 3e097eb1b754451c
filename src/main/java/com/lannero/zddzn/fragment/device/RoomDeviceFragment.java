/*
 * Shows one room's devices in a two-column grid and routes taps on them to the right action.
 * refreshPage pulls five device lists for the room from the host activity through MainCallback and
 * wraps gateways, cameras and sub-devices into HostBean entries. It then sorts them and installs a
 * fresh adapter. Taps are dispatched by view id: they open detail, room-transfer or camera pages,
 * or send arm and disarm commands over MQTT. Camera live view and playback go through
 * SelectCameraDialog, whose callback reads mClickType set by the tap. Power switches go through
 * the callback and start a 10-second handler poll keyed by getRoomType on
 * DeviceControlQueueManager, which repeats while pending control states remain for this room.
 */
package com.lannero.zddzn.fragment.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.activity.yingshi.EZDeviceSettingActivity;
import com.lannero.zddzn.activity.yingshi.EZMessageActivity;
import com.lannero.zddzn.activity.yingshi.EZRealPlayActivity;
import com.lannero.zddzn.activity.yingshi.PlayBackListActivity;
import com.lannero.zddzn.adapter.RoomDeviceAdapter;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZDeviceStateInfo;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.SaveExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.comparator.RoomDeviceComparator;
import com.lannero.zddzn.dialog.SelectCameraDialog;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.RoomDeviceListenner;
import com.lannero.zddzn.utils.ActivityUtils;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.EZUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.util.DateTimeUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: 房间设备页面
 */
public class RoomDeviceFragment extends BaseFragment implements RoomDeviceListenner {

    /**
     * Device grid; refreshPage hides it when the room produces no entries and shows it otherwise.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Empty-state label, shown only when this room has no entries while the callback's hasDevice
     * reports true; hidden in every other case.
     */
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    //设备状态刷新Handler, 每10秒检查控制超时并刷新列表
    private Handler mHandler;

    //数据集合
    private List<HostBean> mList = new ArrayList<>();

    /**
     * refreshPage builds a new adapter on every call instead of notifying the old one, so the
     * handler poll and onActivityResult always notify whichever instance is current at that
     * moment.
     */
    private RoomDeviceAdapter mAdapter;

    public static int REQUEST_CODE = 1;

    //当前fragment所属房间id
    private int mRoomId = -1;

    /**
     * Host activity as MainCallback, captured in onAttach. It supplies the per-room device lists
     * and performs power switching and deletion; methods that find it null retry through
     * getCallback before using it.
     */
    private MainCallback mCallback;

    //点击的item索引
    private int mClickPosition;

    //当前点击事件类型 1-直播,2-回放
    private int mClickType;

    /**
     * The bundle should carry "roomId", which initData reads only while mRoomId is still the -1
     * sentinel; a null bundle leaves the fragment without arguments.
     */
    public static RoomDeviceFragment getInstance(Bundle bundle) {
        RoomDeviceFragment roomDeviceFragment = new RoomDeviceFragment();
        if (bundle != null) {
            roomDeviceFragment.setArguments(bundle);
        }
        return roomDeviceFragment;
    }

    /**
     * Message 9 is the status poll: each run shows a timeout tip if the queue reports a timed-out
     * state under this room's key, then redraws the grid so in-flight switch states are
     * re-rendered.
     */
    public RoomDeviceFragment() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 9) {
                    if (DeviceControlQueueManager.getInstance().queryTimeOutState(getRoomType()) != null) {
                        if (mAct != null) {
                            mAct.showTip("操作超时!");
                        }
                    }

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    // Clearing any queued 9 before possibly reposting keeps at most one poll
                    // pending, even when onCheckedChanged or refreshPage also posted one.
                    removeMessages(9);

                    // Reschedules 10000 ms later only while the room has entries and the queue
                    // still counts pending states for this key, so the poll stops by itself once
                    // every control has resolved.
                    if (mList != null && mList.size() > 0 && DeviceControlQueueManager.getInstance().queryStateCountByType(getRoomType()) > 0) {
                        sendEmptyMessageDelayed(9, 10000);
                    }
                }
            }
        };
    }

    /**
     * If the host does not implement MainCallback the field stays null, and later calls fall back
     * to getCallback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainCallback) {
            mCallback = (MainCallback) context;
        }
    }

    /**
     * Re-reads the context at call time; returns null when the fragment is detached or the context
     * does not implement MainCallback.
     */
    private MainCallback getCallback() {
        MainCallback mainCallback = null;
        if (getContext() instanceof MainCallback) {
            mainCallback = (MainCallback) getContext();
        }
        return mainCallback;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    /**
     * Sets up the two-column grid over the shared mList, then fills it through refreshPage.
     */
    @Override
    protected void initData() {
        // The -1 check lets an id stored earlier by updateRoom win over the argument, which is
        // then ignored.
        if (mRoomId == -1) {
            mRoomId = getArguments().getInt("roomId");
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mAct, 2));
        mAdapter = new RoomDeviceAdapter(getContext(), mList, this);
        mRecyclerView.setAdapter(mAdapter);
        refreshPage();
    }

    /**
     * 刷新界面
     */
    private void refreshPage() {
        // Without an activity nothing is rebuilt and the previous entries stay in the list.
        if (mAct == null) {
            LogUtil.d("Activity is null");
            return;
        }
        // The list is cleared in place before refilling, so no entries from a previous room or
        // earlier pass remain.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        if (mCallback == null) {
            mCallback = getCallback();
        }
        if (mCallback != null) {
            List<HostBean> canDeviceList = mCallback.getCanDeviceList(mRoomId);
            List<HostBean> airConditionChildDeviceList = mCallback.getAirConditionChildDeviceList(mRoomId);
            List<ZigBeeGateInfo> zigBeeGateList = mCallback.getZigBeeGateList(mRoomId);
            List<EZCameraBean> cameraList = mCallback.getCameraList(mRoomId);
            List<HmSubDeviceBean> zigSubDeviceList = mCallback.getZigSubDeviceList(mRoomId);

            // When the room has no CAN devices, any pending CAN control states under this room's
            // key are dropped, so the poll does not keep waiting on devices that are no longer
            // shown. The 485 and ZigBee branches below do the same for their kinds.
            if (canDeviceList != null && canDeviceList.size() > 0) {
                mList.addAll(canDeviceList);
            } else {
                DeviceControlQueueManager.getInstance().removeCanState(getRoomType());
            }
            if (airConditionChildDeviceList != null && airConditionChildDeviceList.size() > 0) {
                mList.addAll(airConditionChildDeviceList);
            } else {
                DeviceControlQueueManager.getInstance().removeCan485State(getRoomType());
            }
            if (zigBeeGateList != null && zigBeeGateList.size() > 0) {
                for (ZigBeeGateInfo gateInfo : zigBeeGateList) {
                    if (gateInfo == null) {
                        continue;
                    }
                    // Gateways become host type 129, and the gateway object is kept on the entry
                    // so the arm and disarm taps can read its MAC and online flag.
                    HostBean hostBean = new HostBean();
                    hostBean.setHostType(129);
                    hostBean.setZigbeeGateInfo(gateInfo);
                    hostBean.setRoomName(gateInfo.getRoomName());
                    hostBean.setHostName(gateInfo.getDeviceName());
                    mList.add(hostBean);
                }
            } else {
                DeviceControlQueueManager.getInstance().removeZigBeeState(getRoomType());
            }
            if (cameraList != null && cameraList.size() > 0) {
                for (EZCameraBean bean : cameraList) {
                    if (bean == null) {
                        continue;
                    }
                    HostBean hostBean = new HostBean();
                    // Cameras become host type 128 and are always marked online here; the real
                    // online check is getStatus() == 1 on the camera entry when it is tapped.
                    hostBean.setHostType(128);
                    hostBean.setHostName(bean.getDeviceName());
                    hostBean.setRoomName(bean.getRoomName());
                    hostBean.setOnline(true);
                    hostBean.setEzDeviceInfo(bean);
                    mList.add(hostBean);
                }
            }
            if (zigSubDeviceList != null && zigSubDeviceList.size() > 0) {
                for (HmSubDeviceBean subDeviceBean : zigSubDeviceList) {
                    if (subDeviceBean == null) {
                        continue;
                    }
                    // The sub-device's raw type is mapped through DeviceLogicUtils; a null result
                    // means the sub-device is skipped and never shown.
                    ZigBeeDeviceTypeEnum type = DeviceLogicUtils.getZigBeeDeviceType(subDeviceBean.getDeviceType());
                    if (type != null) {
                        HostBean hostBean = new HostBean();
                        hostBean.setHostType(type.getHostType());
                        hostBean.setHmSubDeviceBean(subDeviceBean);
                        hostBean.setRoomName(subDeviceBean.getRoomName());
                        hostBean.setHostName(subDeviceBean.getDeviceName());
                        mList.add(hostBean);
                    }
                }
            }
            // Sorting happens before the adapter is built, so tag positions handed to the click
            // handlers index into the sorted list.
            Collections.sort(mList, new RoomDeviceComparator());
            mAdapter = new RoomDeviceAdapter(getContext(), mList, this);
            mRecyclerView.setAdapter(mAdapter);
            // An empty room stops the poll and hides the grid.
            if (mList.size() == 0) {
                mHandler.removeMessages(9);
                mRecyclerView.setVisibility(View.GONE);
                if (mCallback.hasDevice()) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                } else {
                    mTvEmpty.setVisibility(View.GONE);
                }
            } else {
                mTvEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Starts the poll only when none is already queued and the queue holds states for
                // this room, so repeated refreshes do not stack several polls.
                if (!mHandler.hasMessages(9) && DeviceControlQueueManager.getInstance().queryStateCountByType(getRoomType()) > 0) {
                    mHandler.sendEmptyMessageDelayed(9, 10000);
                }
            }
        }
    }

    @Override
    protected void lazyLoadFirstVisible() {
        super.lazyLoadFirstVisible();

        refreshPage();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.layout_room_recyclerview;
    }

    public int getRoomId() {
        return mRoomId;
    }

    /**
     * Changing the id also changes the getRoomType key used with the control queue. When the
     * fragment is not visible only the id is stored, and the grid keeps the previous room's
     * entries until refreshPage runs again.
     */
    public void updateRoom(int roomId) {
        mRoomId = roomId;
        if (!mIsVisible) {
            return;
        }

        refreshPage();
    }

    @Override
    public void refresh() {
        refreshPage();
    }

    /**
     * 刷新数据
     *
     * @param deviceInfo 跟新的设备信息
     */
    @Override
    public void refreshData(RefreshBean deviceInfo) {
        // Hidden fragments and null payloads are ignored. Otherwise the whole list is rebuilt; the
        // fields of the RefreshBean are not read.
        if (!mIsVisible || deviceInfo == null) {
            return;
        }

        if (mAdapter != null && mList != null && mList.size() != 0) {
            refreshPage();
        } else {
            refreshPage();
        }
    }

    @Override
    public void onClick(View v) {
        // Each clickable view in an item carries its adapter position as an Integer tag. Views
        // without one are ignored, and a position past the end of the list returns without action.
        if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (mList == null || mList.size() <= position) {
                return;
            }
            HostBean hostBean = mList.get(position);

            int hostType = hostBean.getHostType();
            if (hostBean == null) {
                return;
            }
            mClickPosition = position;

            Intent intent = null;

            switch (v.getId()) {
                case R.id.lay_item: //item点击
                    // Camera entries need status 1 before live view. With exactly one channel the
                    // live page opens directly under REQUEST_CODE_YS_PLAY, so a changed video
                    // level comes back in onActivityResult. With more channels the selection
                    // dialog calls onCameraItemClick, where mClickType 1 means live view.
                    if (hostType == 128) {
                        if (hostBean.getEzDeviceInfo().getStatus() == 1) {
                            mClickType = 1;
                            EZCameraBean ezDeviceInfo = hostBean.getEzDeviceInfo();
                            // Returns silently when the camera count is zero or the channel list
                            // is null or empty.
                            if (!(ezDeviceInfo.getCameraNum() > 0) ||
                                    !(ezDeviceInfo.getCameraInfoList() != null) ||
                                    !(ezDeviceInfo.getCameraInfoList().size() > 0)) {
                                return;
                            }

                            if (ezDeviceInfo.getCameraNum() == 1 &&
                                    ezDeviceInfo.getCameraInfoList() != null &&
                                    ezDeviceInfo.getCameraInfoList().size() == 1) {
                                EZCameraInfo camera = EZUtils.getCameraInfoFromDevice(ezDeviceInfo, 0);
                                if (camera == null) {
                                    return;
                                }
                                intent = new Intent(mAct, EZRealPlayActivity.class);
                                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", camera);
                                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", ezDeviceInfo);
                                startActivityForResult(intent, HomeDeviceFragment.REQUEST_CODE_YS_PLAY);
                            } else {
                                SelectCameraDialog selectCameraDialog = new SelectCameraDialog();
                                selectCameraDialog.setEZDeviceInfo(ezDeviceInfo);
                                selectCameraDialog.setCameraItemClick(this);
                                selectCameraDialog.show(getActivity().getFragmentManager(), "onPlayClick");
                            }
                        } else {
                            mAct.showTip(getString(R.string.device_offline));
                        }
                    } else {
                        // Every other host type gets its intent from ActivityUtils; a null intent
                        // means there is nothing to open.
                        intent = ActivityUtils.processItemClick(mAct, hostBean);
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.lay_dismiss_protect://撤防
                    if (hostBean == null || hostBean.getZigbeeGateInfo() == null) {
                        return;
                    }
                    // The three protect branches run the same sequence with modes 0, 1 and 2. Each
                    // looks up the gateway's AES key by MAC, builds the command with HmAgent using
                    // the serial from UsefullUtill.mgetSN, and publishes it to that MAC over MQTT.
                    // An offline gateway gets a tip and no command is sent.
                    boolean online2 = hostBean.getZigbeeGateInfo().getOnline();
                    if (online2) {
                        String aesKey = MqttHelper.getInstance().getGateAesKey(hostBean.getZigbeeGateInfo().getMac());
                        String greenCode = HmAgent.getInstance().setGWAlarmType(aesKey, UsefullUtill.mgetSN(), 0);
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, hostBean.getZigbeeGateInfo().getMac(), greenCode);

                    } else {
                        mAct.showTip(getString(R.string.device_offline));
                    }
                    break;
                case R.id.lay_out_protect://离家布防
                    if (hostBean == null || hostBean.getZigbeeGateInfo() == null) {
                        return;
                    }
                    boolean online3 = hostBean.getZigbeeGateInfo().getOnline();
                    if (online3) {
                        String aesKey = MqttHelper.getInstance().getGateAesKey(hostBean.getZigbeeGateInfo().getMac());
                        String greenCode = HmAgent.getInstance().setGWAlarmType(aesKey, UsefullUtill.mgetSN(), 1);
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, hostBean.getZigbeeGateInfo().getMac(), greenCode);
                    } else {
                        mAct.showTip(getString(R.string.device_offline));
                    }
                    break;
                case R.id.lay_home_protect://在家布防
                    if (hostBean == null || hostBean.getZigbeeGateInfo() == null) {
                        return;
                    }
                    boolean online4 = hostBean.getZigbeeGateInfo().getOnline();
                    if (online4) {
                        String aesKey = MqttHelper.getInstance().getGateAesKey(hostBean.getZigbeeGateInfo().getMac());
                        String greenCode = HmAgent.getInstance().setGWAlarmType(aesKey, UsefullUtill.mgetSN(), 2);
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, hostBean.getZigbeeGateInfo().getMac(), greenCode);
                    } else {
                        mAct.showTip(getString(R.string.device_offline));
                    }
                    break;
                case R.id.tv_device_room://设备转移房间
                    // The RoomManageActivity TYPE is chosen by checking the entry kind in order:
                    // sub-device 3, camera 4, gateway 5, otherwise a plain host 2 identified by
                    // its host id. A sub-device is sent as a one-element list, with both MACs
                    // passed through addColon.
                    if (hostBean.getHmSubDeviceBean() != null) { //zigbee网关子设备
                        ArrayList<SaveExtendSubDeviceBean> eList = new ArrayList<>();
                        HmSubDeviceBean subDeviceBean = hostBean.getHmSubDeviceBean();
                        eList.add(new SaveExtendSubDeviceBean(
                                DeviceLogicUtils.addColon(subDeviceBean.getDeviceMac()),
                                DeviceLogicUtils.addColon(subDeviceBean.getGateMac()),
                                subDeviceBean.getHomeId(), subDeviceBean.getRoomId(),
                                subDeviceBean.getIndex(), subDeviceBean.getDeviceType(),
                                subDeviceBean.getDeviceName(), subDeviceBean.getRoomName()));

                        intent = new Intent(mAct, RoomManageActivity.class);
                        intent.putExtra("TYPE", 3);
                        intent.putParcelableArrayListExtra("list", eList);
                        startActivity(intent);
                    } else if (hostBean.getEzDeviceInfo() != null) { //萤石摄像头
                        // The locally stored record for this serial supplies old_password; when
                        // none exists, the serial itself is sent in its place.
                        ValidateCodeBean2 validateCodeBean2 = GreenDaoUtil.getCameraInfo(hostBean.getEzDeviceInfo().getDeviceSerial());
                        intent = new Intent(mAct, RoomManageActivity.class);
                        intent.putExtra("TYPE", 4);
                        intent.putExtra("deviceSerial", hostBean.getEzDeviceInfo().getDeviceSerial());
                        intent.putExtra("old_password", validateCodeBean2 != null ? validateCodeBean2.getPwd() : hostBean.getEzDeviceInfo().getDeviceSerial());
                        startActivity(intent);
                    } else if (hostBean.getZigbeeGateInfo() != null) { //ZIG网关
                        intent = new Intent(mAct, RoomManageActivity.class);
                        intent.putExtra("TYPE", 5);
                        intent.putExtra("bean", hostBean.getZigbeeGateInfo());
                        startActivity(intent);
                    } else {
                        intent = new Intent(mAct, RoomManageActivity.class);
                        intent.putExtra("TYPE", 2);
                        intent.putExtra("hostId", hostBean.getHostId());
                        startActivity(intent);
                    }
                    break;
                case R.id.ib_ys_playback://回放
                    if (hostBean.getEzDeviceInfo() != null) {
                        EZCameraBean ezDeviceInfo = hostBean.getEzDeviceInfo();
                        // mClickType is set to 2 before the channel checks, so a channel picked in
                        // the dialog opens playback in onCameraItemClick.
                        mClickType = 2;
                        if (!(ezDeviceInfo.getCameraNum() > 0) ||
                                !(ezDeviceInfo.getCameraInfoList() != null) ||
                                !(ezDeviceInfo.getCameraInfoList().size() > 0)) {
                            return;
                        }
                        if (ezDeviceInfo.getCameraNum() == 1 && ezDeviceInfo.getCameraInfoList() != null &&
                                ezDeviceInfo.getCameraInfoList().size() == 1) {
                            EZCameraInfo camera = EZUtils.getCameraInfoFromDevice(ezDeviceInfo, 0);
                            if (camera == null) {
                                return;
                            }
                            // A single-channel camera is checked for storage first.
                            // queryDeviceStateInfo is given the channel and no device, so a
                            // success opens that channel's playback.
                            queryDeviceStateInfo(null, camera);
                        } else {
                            SelectCameraDialog selectCameraDialog = new SelectCameraDialog();
                            selectCameraDialog.setEZDeviceInfo(ezDeviceInfo);
                            selectCameraDialog.setCameraItemClick(this);
                            selectCameraDialog.show(getActivity().getFragmentManager(), "RemotePlayBackClick");
                        }
                    }
                    break;
                case R.id.id_ys_setting://设置
                    // Settings open only for a camera whose status is 1; any other status shows
                    // the offline tip.
                    if (hostBean.getEzDeviceInfo().getStatus() == 1) {
                        if (hostBean.getEzDeviceInfo() != null) {
                            intent = new Intent(mAct, EZDeviceSettingActivity.class);
                            intent.putExtra("deviceSerial", hostBean.getEzDeviceInfo().getDeviceSerial());
                            startActivity(intent);
                        }
                    } else {
                        mAct.showTip(getString(R.string.device_offline));
                    }
                    break;
                case R.id.id_ys_message:  //消息
                    if (hostBean.getEzDeviceInfo() != null) {
                        // Passing the device and no channel makes a successful status query open
                        // the camera's message page.
                        queryDeviceStateInfo(hostBean.getEzDeviceInfo(), null);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from live view with both the live-view result and request codes is
        // handled. It carries the device serial, camera number and chosen video level, and a
        // missing number or level (default -1) makes it a no-op. For example, serial "A", camera
        // number 1 and level 2 set level 2 on channel 1 of every camera entry whose serial is "A",
        // and the grid is redrawn.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("onActivityResult");

        if (resultCode == HomeDeviceFragment.RESULT_CODE_YS_PLAY) {
            if (requestCode == HomeDeviceFragment.REQUEST_CODE_YS_PLAY) {
                String deviceId = data.getStringExtra("com.videogo.EXTRA_DEVICE_ID");
                int cameraNo = data.getIntExtra("com.videogo.EXTRA_CAMERA_NO", -1);
                int videoLevel = data.getIntExtra("video_level", -1);
                if (TextUtils.isEmpty(deviceId)) {
                    return;
                }
                if (videoLevel != -1 && cameraNo != -1) {
                    EZCameraBean ezCameraBean;
                    for (HostBean hostBean : mList) {
                        if (hostBean == null) {
                            continue;
                        }

                        ezCameraBean = hostBean.getEzDeviceInfo();
                        if (ezCameraBean == null) {
                            continue;
                        }
                        String ezCameraBeanDeviceSerial = ezCameraBean.getDeviceSerial();
                        if (!TextUtils.isEmpty(ezCameraBeanDeviceSerial) && ezCameraBeanDeviceSerial.equals(deviceId)) {
                            if (ezCameraBean.getCameraInfoList() == null) {
                                continue;
                            }
                            for (EZCameraInfo info : ezCameraBean.getCameraInfoList()) {
                                if (info.getCameraNo() == cameraNo) {
                                    info.setVideoLevel(videoLevel);
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCameraItemClick(EZCameraBean item, final int index) {
        //点击直播 
        if (mClickType == 1) {
            final EZCameraInfo camera = EZUtils.getCameraInfoFromDevice(item, index);
            if (camera == null) {
                return;
            }
            Intent intent = new Intent(mAct, EZRealPlayActivity.class);
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", camera);
            intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", item);
            startActivityForResult(intent, HomeDeviceFragment.REQUEST_CODE_YS_PLAY);
        } else if (mClickType == 2) {  // 回放
            EZCameraInfo camera = EZUtils.getCameraInfoFromDevice(item, index);
            if (camera == null) {
                return;
            }
            Intent intent = new Intent(mAct, PlayBackListActivity.class);
            // The playback list starts at the current date and time.
            intent.putExtra("queryDate", DateTimeUtil.getNow());
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", camera);
            startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the power switch is handled. The switch is disabled while the command is
        // outstanding. If the callback accepts it, the poll is restarted 10 seconds out so a
        // timeout tip appears if the state never resolves. If the callback rejects it, the switch
        // is re-enabled at once.
        if (buttonView.getId() == R.id.switch_device_control) {
            if (buttonView.getTag() instanceof Integer) {
                int position = (int) buttonView.getTag();
                HostBean hostBean = null;
                if (mList != null && mList.size() > position) {
                    hostBean = mList.get(position);
                }
                if (hostBean != null) {
                    if (mCallback == null) {
                        mCallback = getCallback();
                    }
                    if (mCallback != null) {
                        buttonView.setEnabled(false);
                        if (mCallback.switchDevicePower(getRoomType(), hostBean, isChecked)) {
                            mHandler.removeMessages(9);
                            mHandler.sendEmptyMessageDelayed(9, 10000);
                        } else {
                            buttonView.setEnabled(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.lay_item) {
            if (v.getTag() instanceof Integer) {
                int position = (int) v.getTag();
                if (mList != null && mList.size() > position) {
                    HostBean hostBean = mList.get(position);
                    if (mCallback == null) {
                        mCallback = getCallback();
                    }
                    if (hostBean != null) {
                        if (mCallback != null) {
                            mCallback.deleteDevice(hostBean);
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String getRoomType() {
        return String.format("%s_%d", getClass().getSimpleName(), mRoomId);
    }

    /**
     * 查询设备状态信息
     *
     * @param deviceInfo 设备
     */
    private void queryDeviceStateInfo(final EZCameraBean deviceInfo, final EZCameraInfo info) {
        // Takes a camera device, a single channel, or both; when both are given the device decides
        // the serial and the result opens the message page. With neither, or a blank serial,
        // nothing is sent.
        if (deviceInfo == null && info == null)
            return;
        String deviceSerial = null;
        if (deviceInfo != null) {
            deviceSerial = deviceInfo.getDeviceSerial();
        } else if (info != null) {
            deviceSerial = info.getDeviceSerial();
        }
        if (TextUtils.isEmpty(deviceSerial))
            return;

        Map<String, Object> maps = new HashMap<>();
        // The request carries the stored sub-account access token, the serial, and a channel that
        // is always "1".
        maps.put("accessToken", SPHelper.getString("ez_access_sub_token", null));
        maps.put("deviceSerial", deviceSerial);
        maps.put("channel", "1");
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/status/get", maps, new EzHttpRequestListener<EZDeviceStateInfo>(mAct) {
            @Override
            public Type getBodyType() {
                // The TypeToken gives the listener the generic body type so the response is parsed
                // into EZDeviceStateInfo.
                return new TypeToken<EZDeviceStateInfo>() {
                }.getType();
            }

            @Override
            public void response(EZDeviceStateInfo object) {
                if (object != null) {
                    // The && binds tighter than the ||, so this passes when the disk state is
                    // non-empty and contains "0", or when the cloud status is 1. For example, disk
                    // "0" with cloud 0 passes; disk "" with cloud 1 passes; disk "1" with cloud 0
                    // shows the no-storage tip.
                    if (!TextUtils.isEmpty(object.getDiskState()) && object.getDiskState().contains("0") || object.getCloudStatus() == 1) {
                        if (deviceInfo != null)
                            startActivity(new Intent(mAct, EZMessageActivity.class).putExtra("bean", deviceInfo));
                        else if (info != null) {
                            startActivity(new Intent(mAct, PlayBackListActivity.class)
                                    .putExtra("queryDate", DateTimeUtil.getNow())
                                    .putExtra("com.videogo.EXTRA_CAMERA_INFO", info));
                        }
                    } else {
                        mAct.showTip("您的设备未开通云存储或过期,而且未安装sd卡,无法查看设备监测消息.");
                    }
                } else {
                    // A null parsed body is reported as a failed status query.
                    mAct.showTip("摄像头状态查询失败,请稍后重试!");
                }
            }
        });
    }
}
