/*
 * Shows the current home's rooms either as an editable room list or as a picker that binds one
 * device to the chosen room. initData reads the intent's TYPE and the extras for that type,
 * chooses the mode and builds RoomMangeAdapter over mList. reload fetches the rooms from the
 * server into mList. A row click either opens RoomDeleteActivity or moves the adapter's chosen
 * position. The title-bar right button either opens RoomAddActivity or calls the bind method for
 * mDeviceType with the chosen room, and each bind posts to the server, copies the room into the
 * local GreenDao record, may restart MainActivity, then finishes.
 */
package com.lannero.zddzn.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.adapter.RoomMangeAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SaveExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onClick expects each clicked lay_room view to carry its list position as an Integer tag.
 */
public class RoomManageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built over this list, so getRoomList clears and refills it in place rather
     * than reassigning it.
     */
    private List<RoomBean> mList = new ArrayList<>();
    private RoomMangeAdapter mAdapter;
    //操作类型，1：房间列表，2，can控制器配置房间，3，hm子设备配置房间
    public static final int NONE_DEVICE = 1;
    public static final int CAN_DEVICE = 2;
    public static final int HM_DEVICE = 3;
    /**
     * Values 4 to 6 select camera, ZigBee gateway and CAN gateway binding; each value picks one
     * branch in initData and one in onRightClickListener.
     */
    public static final int CAMERA_DEVICE = 4;
    public static final int ZIGBEE_GATE_DEVICE = 5;
    public static final int CAN_GATE_DEVICE = 6;
    /**
     * initData forces this back to NONE_DEVICE when the extras for the requested type are missing,
     * so the right button then adds a room.
     */
    private int mDeviceType = NONE_DEVICE;
    /**
     * Read from the hostId extra for CAN_DEVICE and CAN_GATE_DEVICE, with -1 when that extra is
     * absent.
     */
    private int mHostId;
    /**
     * Set only for CAN_DEVICE when both the out_address and inner_address extras are present; when
     * it is non-null, saving goes through saveExtendSubDeviceInfo instead of bindCanDevice.
     */
    private CanBee485DeviceProperty mProperty;
    private List<SaveExtendSubDeviceBean> mSubDeviceBeanList;
    private String mCameraSerial;
    private String mCameraPassword;
    /**
     * When true, the back key, the left button and every bind except saveExtendSubDeviceInfo start
     * MainActivity with FLAG_ACTIVITY_CLEAR_TASK.
     */
    private boolean mGoHome;
    private ZigBeeGateInfo mGateInfo;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_room_manage;
    }

    @Override
    protected void initData() {
        // A missing TYPE extra gives the plain room list.
        mDeviceType = getIntent().getIntExtra("TYPE", NONE_DEVICE);
        mGoHome = getIntent().getBooleanExtra("go_home", false);
        // Only the extras of the requested type are read; the other fields keep their defaults.
        switch (mDeviceType) {
            case CAN_DEVICE:
                mHostId = getIntent().getIntExtra("hostId", -1);
                break;
            case HM_DEVICE:
                mSubDeviceBeanList = getIntent().getParcelableArrayListExtra("list");
                break;
            case CAMERA_DEVICE:
                mCameraSerial = getIntent().getStringExtra("deviceSerial");
                mCameraPassword = getIntent().getStringExtra("old_password");
                break;
            case ZIGBEE_GATE_DEVICE:
                mGateInfo = getIntent().getParcelableExtra("bean");
                break;
            case CAN_GATE_DEVICE:
                mHostId = getIntent().getIntExtra("hostId", -1);
                break;
        }

        // Picker mode needs a type other than NONE_DEVICE plus at least one of the device extras.
        // For example, CAN_DEVICE with no hostId extra gives mHostId -1, a null list, no camera
        // and no gate, so the else branch runs and the screen becomes the room list.
        if (mDeviceType != NONE_DEVICE
                && (mHostId > -1 || (mSubDeviceBeanList != null && mSubDeviceBeanList.size() > 0)
                || (!TextUtils.isEmpty(mCameraSerial) && !TextUtils.isEmpty(mCameraPassword))
                || (mGateInfo != null))) {
            setRightText("保存");
            setTittleText("选择安装房间");
            // The adapter gets false here and true in list mode; onClick branches on
            // mAdapter.isEdit().
            mAdapter = new RoomMangeAdapter(this, mList, false, this);
            if (mDeviceType == CAN_DEVICE && mHostId > -1) {
                int outAddress = getIntent().getIntExtra("out_address", -1);
                int innerAddress = getIntent().getIntExtra("inner_address", -1);
                if (outAddress > -1 && innerAddress > -1) {
                    // Looks up the local 485 child device by host id and both addresses; when one
                    // is found, saving later posts through saveExtendSubDeviceInfo.
                    mProperty = GreenDaoUtil.getCan485ChildDeviceByHostId(mHostId, outAddress, innerAddress);
                    if (mProperty == null) {
                        LogUtil.d("没有找到设备相关信息!");
                        // With no matching device the screen finishes, although the adapter is
                        // still attached below.
                        finish();
                    }
                }
            }
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // The reset makes onRightClickListener open RoomAddActivity instead of running a bind.
            mDeviceType = NONE_DEVICE;
            setTittleText("房间管理");
            setRightImg(R.drawable.add_black);
            mAdapter = new RoomMangeAdapter(this, mList, true, this);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected boolean needReload() {
        // Opts into the base class's reload handling; the reload override below fetches the room
        // list.
        return true;
    }

    @Override
    protected void reload() {
        super.reload();
        getRoomList();
    }

    @Override
    public void onBackPressed() {
        // The normal back handling runs first; with mGoHome set, MainActivity is then started as a
        // cleared task and this screen finishes.
        super.onBackPressed();
        if (mGoHome) {
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    @Override
    public void onLeftClickListener(View v) {
        // Does the same as onBackPressed for the title-bar left button.
        super.onLeftClickListener(v);
        if (mGoHome) {
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    /**
     * Sends every HM sub-device, with the room that onRightClickListener has already written into
     * it, as one JSON array under deviceList. A null or empty list sends no request.
     */
    private void bindHmDevice() {
        if (mSubDeviceBeanList == null || mSubDeviceBeanList.size() == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("deviceList", new Gson().toJson(mSubDeviceBeanList));
        NetUtil.postRequest(UrlConstants.BASE + "save_all_extend_sub_device.php", params,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String s) {
                        // Becomes true when any non-null item has no local HM record for its MAC,
                        // and that forces a return to MainActivity.
                        boolean needJumpMain = false;
                        // The list is read again at response time and may be null, giving a size
                        // of 0.
                        int size = mSubDeviceBeanList == null ? 0 : mSubDeviceBeanList.size();
                        for (int i = 0; i < size; i++) {
                            SaveExtendSubDeviceBean item = mSubDeviceBeanList.get(i);
                            if (item != null) {
                                HmSubDeviceBean hmSubDeviceBean =
                                        GreenDaoUtil.getHmSubDeviceListByDeviceMac(item.getMac());
                                if (hmSubDeviceBean != null) {
                                    hmSubDeviceBean.setRoomId(item.getRoomId());
                                    hmSubDeviceBean.setRoomName(item.getRoomName());
                                    hmSubDeviceBean.updateTime();
                                    hmSubDeviceBean.update();
                                } else {
                                    needJumpMain = true;
                                }
                            }
                        }
                        if (needJumpMain || mGoHome) {
                            // Before MainActivity is restarted, the app is marked as coming from
                            // the background and the stored screen_off_time value is removed; the
                            // other bind methods repeat these two steps.
                            BaseApp.getApp().setIsFromBack(true);
                            SPHelper.remove("screen_off_time");
                            Intent intent = new Intent(RoomManageActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        // Runs on every successful response, whether or not MainActivity was
                        // started.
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
     * Binds host mHostId to the chosen room through save_terminal_configuration.php, with both ids
     * sent as strings; used for CAN_DEVICE when no 485 child device was resolved.
     */
    private void bindCanDevice(final RoomBean roomBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("hostId", String.valueOf(mHostId));
        params.put("roomId", String.valueOf(roomBean.getRoomId()));
        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", params,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String data) {
                        // Copies the room onto the local host record; when no such host is stored
                        // locally, MainActivity is restarted instead.
                        HostBean bean = GreenDaoUtil.getCanDevice(mHostId);
                        if (bean != null) {
                            bean.setRoomId(roomBean.getRoomId());
                            bean.setRoomName(roomBean.getRoomName());
                            bean.updateTime();
                            bean.update();
                        }
                        if (bean == null || mGoHome) {
                            BaseApp.getApp().setIsFromBack(true);
                            SPHelper.remove("screen_off_time");
                            Intent intent = new Intent(RoomManageActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        showTip("绑定成功!");
                        finish();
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
     * Registers the resolved 485 child device as an extend sub-device of the current home's CAN
     * gateway. mProperty must be non-null, and onRightClickListener calls this only in that case.
     * With no gateway record for the home, nothing is sent and the screen stays open.
     */
    private void saveExtendSubDeviceInfo(final RoomBean bean) {
        int homeId = SPHelper.getInt("currentHomeId", -1);
        final HostBean canGateWayInfo = GreenDaoUtil.getCanGateWayInfo(homeId);
        if (canGateWayInfo != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("homeId", homeId);
            params.put("roomId", bean.getRoomId());
            // The key MAC is built from the device's node id, both addresses, type and brand with
            // the last flag true; the local lookup in the response builds it with false.
            params.put("mac", DeviceLogicUtils.getAirConditionKeyMac(mProperty.getNodeId(),
                    mProperty.getOuterAddress(), mProperty.getInnerAddress(),
                    mProperty.getDeviceType(), mProperty.getDeviceBrand(), true));
            // deviceId and deviceType are sent as the fixed values 0 and 65.
            params.put("deviceId", 0);
            params.put("deviceType", 65);
            params.put("gatewayMac", canGateWayInfo.getMac());
            NetUtil.postRequest(UrlConstants.BASE + "save_extend_sub_device.php", params,
                    new SimpleHttpRequestListener<String>() {
                        @Override
                        public void response(String s) {
                            RoomManageActivity.this.showTip(R.string.room_bind_success);
                            // The gateway is read again at response time instead of reusing the
                            // one captured before the request.
                            HostBean canGateWayInfo = GreenDaoUtil
                                    .getCanGateWayInfo(SPHelper.getInt("currentHomeId", -1));
                            if (canGateWayInfo != null) {
                                ExtendSubDeviceBean extendSubDeviceBean = GreenDaoUtil.getExtendSubDeviceInfo(
                                        canGateWayInfo.getMac(),
                                        DeviceLogicUtils.getAirConditionKeyMac(mProperty.getNodeId(),
                                                mProperty.getOuterAddress(), mProperty.getInnerAddress(),
                                                mProperty.getDeviceType(), mProperty.getDeviceBrand(), false));
                                if (extendSubDeviceBean != null) {
                                    extendSubDeviceBean.setRoomName(bean.getRoomName());
                                    extendSubDeviceBean.setRoomId(bean.getRoomId());
                                    extendSubDeviceBean.updateTime();
                                    extendSubDeviceBean.update();
                                } else {
                                    // When the sub-device is not stored locally, only these two
                                    // steps run; unlike the other binds, MainActivity is not
                                    // started and mGoHome is not checked.
                                    BaseApp.getApp().setIsFromBack(true);
                                    SPHelper.remove("screen_off_time");
                                }
                            }
                            finish();
                        }
                    });
        }
    }

    /**
     * Works like bindCanDevice, but posts to bind_host_to_room under BASE2 and shows the
     * room_bind_success string.
     */
    private void bindCanGateDevice(final RoomBean roomBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("hostId", String.valueOf(mHostId));
        params.put("roomId", String.valueOf(roomBean.getRoomId()));
        NetUtil.postRequest(UrlConstants.BASE2 + "bind_host_to_room", params,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String data) {
                        HostBean bean = GreenDaoUtil.getCanDevice(mHostId);
                        if (bean != null) {
                            bean.setRoomId(roomBean.getRoomId());
                            bean.setRoomName(roomBean.getRoomName());
                            bean.updateTime();
                            bean.update();
                        }
                        if (bean == null || mGoHome) {
                            BaseApp.getApp().setIsFromBack(true);
                            SPHelper.remove("screen_off_time");
                            Intent intent = new Intent(RoomManageActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        showTip(R.string.room_bind_success);
                        finish();
                    }
                });
    }

    /**
     * Saves the camera serial with the home from currentHomeId (-1 when unset) and the chosen
     * room. mCameraPassword takes part only in the picker-mode check in initData, and PWD is sent
     * as a fixed literal.
     */
    private void bindCameraDevice(final RoomBean roomBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("SN", mCameraSerial);
        params.put("PWD", "888888");
        params.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        params.put("roomId", String.valueOf(roomBean.getRoomId()));
        NetUtil.postRequest(UrlConstants.BASE + "save_camera_data.php", params,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String data) {
                        showTip(R.string.room_bind_success);
                        // Looks up the local camera by serial; when none is stored, MainActivity
                        // is restarted.
                        EZCameraBean bean = GreenDaoUtil.getCamera(mCameraSerial);
                        if (bean != null) {
                            bean.setRoomId(roomBean.getRoomId());
                            bean.setRoomName(roomBean.getRoomName());
                            bean.updateTime();
                            bean.update();
                        }
                        if (bean == null || mGoHome) {
                            BaseApp.getApp().setIsFromBack(true);
                            SPHelper.remove("screen_off_time");
                            Intent intent = new Intent(RoomManageActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        finish();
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
     * Saves the ZigBee gateway into the chosen room under the home id carried by the gateway info
     * itself.
     */
    private void bindZigBeeGateDevice(final RoomBean roomBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("homeId", String.valueOf(mGateInfo.getHomeId()));
        params.put("roomId", String.valueOf(roomBean.getRoomId()));
        // The server gets the MAC with colons added by addColon, while the local lookup in the
        // response uses the MAC exactly as it came in the intent.
        params.put("mac", DeviceLogicUtils.addColon(mGateInfo.getMac()));
        params.put("deviceName", mGateInfo.getDeviceName());
        NetUtil.postRequest(UrlConstants.BASE + "save_extend_device.php", params,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String data) {
                        showTip("绑定成功!");
                        ZigBeeGateInfo bean = GreenDaoUtil.getZigBeeGateInfo(mGateInfo.getMac());
                        if (bean != null) {
                            bean.setRoomName(roomBean.getRoomName());
                            bean.setRoomId(roomBean.getRoomId());
                            bean.updateTime();
                            bean.update();
                        }
                        if (bean == null || mGoHome) {
                            BaseApp.getApp().setIsFromBack(true);
                            SPHelper.remove("screen_off_time");
                            Intent intent = new Intent(RoomManageActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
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
     * 获取房间列表
     */
    private void getRoomList() {
        // The home id defaults to 0 here, where the bind methods default to -1.
        int homeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params,
                new SimpleHttpRequestListener<List<RoomBean>>(this) {
                    @Override
                    public void response(List<RoomBean> list) {
                        // A null or empty reply leaves the rooms already shown unchanged.
                        if (list != null && list.size() > 0) {
                            // 额外处理一下HM设备的默认房间
                            if (mSubDeviceBeanList != null && mSubDeviceBeanList.size() > 0) {
                                // Gives every non-null HM sub-device the first room, so each one
                                // has a room before any is chosen; onRightClickListener overwrites
                                // it with the chosen room.
                                RoomBean model = list.get(0);
                                for (SaveExtendSubDeviceBean subDeviceBean : mSubDeviceBeanList) {
                                    if (subDeviceBean == null) {
                                        continue;
                                    }
                                    subDeviceBean.setRoomId(model.getRoomId());
                                    subDeviceBean.setRoomName(model.getRoomName());
                                }
                            }
                            // Refilled in place because the adapter was built over this same list
                            // object.
                            mList.clear();
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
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

    @Override
    public void onRightClickListener(View v) {
        // Each bind case needs the adapter's chosen position to fall inside mList; for example,
        // chosen position 0 with zero rooms fails the size check and nothing is sent.
        switch (mDeviceType) {
            case NONE_DEVICE:
                // Adding a room needs home-admin rights and the device_lock preference off, which
                // counts as false when unset.
                if (isHomeAdmin()) {
                    if (!SPHelper.getBoolean("device_lock", false)) {
                        startActivity(new Intent(this, RoomAddActivity.class));
                    } else {
                        showTip(R.string.please_unlock_device);
                    }
                } else {
                    showTip(R.string.nopermission_action);
                }
                break;
            case CAN_DEVICE:
                if (mAdapter != null && mList != null && mList.size() > mAdapter.getChoosePosition()) {
                    // mProperty decides the path: the host itself through bindCanDevice, or the
                    // 485 child device through saveExtendSubDeviceInfo.
                    if (mProperty == null) {
                        bindCanDevice(mList.get(mAdapter.getChoosePosition()));
                    } else {
                        saveExtendSubDeviceInfo(mList.get(mAdapter.getChoosePosition()));
                    }
                }
                break;
            case HM_DEVICE:
                if (mAdapter != null && mList != null && mList.size() > mAdapter.getChoosePosition()) {
                    RoomBean model = mList.get(mAdapter.getChoosePosition());
                    // Writes the chosen room into every non-null sub-device before bindHmDevice
                    // serializes the whole list.
                    for (SaveExtendSubDeviceBean subDeviceBean : mSubDeviceBeanList) {
                        if (subDeviceBean == null) {
                            continue;
                        }
                        subDeviceBean.setRoomId(model.getRoomId());
                        subDeviceBean.setRoomName(model.getRoomName());
                    }
                    bindHmDevice();
                }
                break;
            case CAMERA_DEVICE:
                if (mAdapter != null && mList != null && mList.size() > mAdapter.getChoosePosition()) {
                    bindCameraDevice(mList.get(mAdapter.getChoosePosition()));
                }
                break;
            case ZIGBEE_GATE_DEVICE:
                if (mAdapter != null && mList != null && mList.size() > mAdapter.getChoosePosition()) {
                    bindZigBeeGateDevice(mList.get(mAdapter.getChoosePosition()));
                }
                break;
            case CAN_GATE_DEVICE:
                if (mAdapter != null && mList != null && mList.size() > mAdapter.getChoosePosition()) {
                    bindCanGateDevice(mList.get(mAdapter.getChoosePosition()));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only lay_room views with an Integer tag are handled; the tag is the row position and is
        // checked against mList's size.
        if (v.getId() == R.id.lay_room && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (mList != null && mList.size() > position) {
                // List mode opens RoomDeleteActivity with the room id; picker mode records the row
                // as chosen and refreshes the whole list.
                if (mAdapter.isEdit()) {
                    RoomBean model = mList.get(position);
                    if (model != null) {
                        Intent intent = new Intent(RoomManageActivity.this,
                                RoomDeleteActivity.class);
                        intent.putExtra("roomId", model.getRoomId());
                        startActivity(intent);
                    }
                } else {
                    mAdapter.setChoosePosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
