/*
 * Shows and changes the settings of one camera, identified by its serial number, and keeps the
 * cached camera record and the local database copy in step with the server. Each time the fragment
 * starts, it runs a chain of requests: the room list, then the camera's room, then firmware
 * versions, then device info, then the motion-tracking state, then the lens-cover state. Each
 * request is started from the previous request's complete() callback, so they run one after
 * another. Every switch works the same way: a user toggle is undone at once, a request is sent,
 * and only a successful response moves the switch to the new state. Dialogs are built lazily and
 * reused, and the room list, the camera bean and the access token are fields inherited from the
 * base fragment that all of these steps share.
 */
package com.lannero.zddzn.fragment.yingshi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.yingshi.CameraAlarmPlayActivity;
import com.lannero.zddzn.activity.yingshi.CameraRecordSettingActivity;
import com.lannero.zddzn.activity.yingshi.CameraSenseSettingActivity;
import com.lannero.zddzn.activity.yingshi.CameraStorageSettingActivity;
import com.lannero.zddzn.activity.yingshi.EZUpgradeDeviceActivity;
import com.lannero.zddzn.activity.yingshi.ModifyDeviceNameActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.EZDeviceBaseFragment;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZDeviceInfoBean;
import com.lannero.zddzn.bean.ez.EZDeviceVersionInfoBean;
import com.lannero.zddzn.bean.ez.EZMoveStateBean;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.bean.local.ValidateCodeBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles both row clicks and switch toggles itself. The view fields below are bound by
 * ButterKnife from the layout returned by setContentViewId, so they are only usable after binding.
 */
public class NormalEZDeviceSettingFragment extends EZDeviceBaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_video)
    Switch mSwitchVideo;
    @BindView(R.id.tv_device_sn)
    TextView mTvDeviceSn;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.switch_chcek)
    Switch mSwitchCheck;
    @BindView(R.id.tv_device_current_version)
    TextView mTvCurrentVersion;
    @BindView(R.id.tv_new)
    TextView mTvNew;
    @BindView(R.id.tv_device_new_version)
    TextView mTvNewVersion;
    @BindView(R.id.lay_device_new_version)
    LinearLayout mLayNewVersion;
    @BindView(R.id.tv_device_delete)
    TextView mTvDeviceDelete;
    @BindView(R.id.lay_room_name)
    LinearLayout mLayRoomName;
    @BindView(R.id.lay_device_sn)
    LinearLayout mLayDeviceSn;
    @BindView(R.id.lay_device_name)
    LinearLayout mLayDeviceName;
    @BindView(R.id.tv_room_name)
    TextView mTvRoomName;
    @BindView(R.id.lay_device_rolate)
    LinearLayout mLayRolate;
    @BindView(R.id.switch_move)
    Switch mSwitchMove;
    @BindView(R.id.lay_device_record_setting)
    LinearLayout mLayDeviceRecordSetting;
    @BindView(R.id.switch_shelter)
    Switch mSwitchShelter;
    @BindView(R.id.lay_device_alarm_play)
    LinearLayout mLayAlarmPlay;
    @BindView(R.id.lay_device_sensitivity)
    LinearLayout mLaySensity;
    @BindView(R.id.lay_device_password)
    LinearLayout mLayDevicePassword;
    @BindView(R.id.lay_device_storage)
    LinearLayout mLayStorage;

    /**
     * Confirmation dialog for turning video encryption on. It is created on first use by
     * showOpenVencryDialog and reused after that.
     */
    private AlertDialogNotice mOpenVideoEncryDialog;
    /**
     * Room picker built from mRoomList the first time it is needed. A null value means it has not
     * been built yet or the list was empty.
     */
    private ActionSheetDialog mRoomDialog;
    /**
     * Alarm sound mode read from the device-info response. It stays -1 until that response
     * arrives, and it is passed as-is to the alarm sound screen.
     */
    private int mAlarmSoundMode = -1;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_normal_ez_device_setting_layout;
    }

    /**
     * Creates the fragment with the camera serial stored under the "deviceSerial" argument key.
     */
    public static NormalEZDeviceSettingFragment getInstance(String sn) {
        NormalEZDeviceSettingFragment fragment = new NormalEZDeviceSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", sn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Runs the base setup first, because mEZCameraBean is read right after it.
        super.initData();
        // Fills the rows from the cached camera record so something shows before the network chain
        // answers. An empty serial, name or room name leaves the layout's default text in place.
        if (!TextUtils.isEmpty(mEZCameraBean.getDeviceSerial())) {
            mTvDeviceSn.setText(mEZCameraBean.getDeviceSerial());
        }
        if (!TextUtils.isEmpty(mEZCameraBean.getDeviceName())) {
            mTvDeviceName.setText(mEZCameraBean.getDeviceName());
        }
        if (!TextUtils.isEmpty(mEZCameraBean.getRoomName())) {
            mTvRoomName.setText(mEZCameraBean.getRoomName());
        }
        // The initial switch states are set before any listener is attached, so these setChecked
        // calls send no requests. For example, isEncrypt == 1 turns the video switch on, and the
        // defence switch is on only when the camera supports defence and its status is not the IPC
        // close value.
        mSwitchVideo.setChecked(mEZCameraBean.getIsEncrypt() == 1);
        mSwitchCheck.setChecked(mEZCameraBean.getSupportDefence() && mEZCameraBean.getDefence() != EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE.getStatus());
        mSwitchVideo.setOnCheckedChangeListener(this);
        mSwitchCheck.setOnCheckedChangeListener(this);
        mSwitchMove.setOnCheckedChangeListener(this);
        mSwitchShelter.setOnCheckedChangeListener(this);

        // Method references to onClick; all rows share the single dispatcher below.
        mTvDeviceDelete.setOnClickListener(this::onClick);
        mLayDeviceName.setOnClickListener(this::onClick);
        mLayRoomName.setOnClickListener(this::onClick);
        mLayDeviceSn.setOnClickListener(this::onClick);
        mLayNewVersion.setOnClickListener(this::onClick);
        mLayRolate.setOnClickListener(this::onClick);
        mLayDeviceRecordSetting.setOnClickListener(this::onClick);
        mLayAlarmPlay.setOnClickListener(this::onClick);
        mLaySensity.setOnClickListener(this::onClick);
        mLayDevicePassword.setOnClickListener(this::onClick);
        mLayStorage.setOnClickListener(this::onClick);
    }

    @Override
    public void onStart() {
        // Refreshes everything each time the fragment becomes visible, including after returning
        // from the rename, record, storage or upgrade screens. With false, the room fetch goes on
        // into the rest of the chain instead of opening the room picker.
        super.onStart();
        getRoomList(false);
    }

    //获取设备所在家庭的房间列表
    private void getRoomList(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        // The home id comes from preferences; -1 is sent when no home has been stored.
        params.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(mAct, true, false, true) {
            @Override
            public void response(List<RoomBean> roomBeans) {
                // Reuses the shared list instead of replacing it. An empty or null response leaves
                // it empty, so showRoomDialog then reports that no rooms exist.
                if (mRoomList == null) {
                    mRoomList = new ArrayList<>();
                } else {
                    mRoomList.clear();
                }
                if (roomBeans != null && roomBeans.size() > 0) {
                    mRoomList.addAll(roomBeans);
                }
            }

            @Override
            public void complete() {
                super.complete();
                // In picker mode the loading indicator is hidden here, after the picker is shown.
                // In refresh mode, control passes to getCameraInfo, which needs mRoomList to turn
                // the server's room id into a name.
                if (showDialog) {
                    showRoomDialog();
                    hideLoading();
                } else {
                    getCameraInfo();
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                // Uses a room-specific loading message only when the user asked for the picker.
                return showDialog ? getString(R.string.get_roomlist_please_wait) : getString(R.string.load_data_please_wait);
            }
        });
    }

    //获取摄像头信息
    private void getCameraInfo() {
        Map<String, Object> params = new HashMap<>();
        // Asks the backend which room this serial belongs to.
        params.put("SN", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest(UrlConstants.BASE + "get_camera_data.php", params, new SimpleHttpRequestListener<ValidateCodeBean>() {
            @Override
            public void response(ValidateCodeBean resultObj) {
                if (resultObj != null) {
                    if (mRoomList != null && mRoomList.size() > 0) {
                        for (RoomBean roomBean : mRoomList) {
                            if (roomBean != null) {
                                // The server returns the room id as text while RoomBean holds a
                                // number, so the number is converted before comparing. For
                                // example, room 12 matches "12". The loop does not stop at the
                                // first match, so with duplicate ids the last one wins.
                                if (String.valueOf(roomBean.getRoomId()).contentEquals(resultObj.getRoomId())) {
                                    mTvRoomName.setText(roomBean.getRoomName());
                                    // Updates the in-memory bean, then the stored camera row if
                                    // one exists for this serial, so other screens see the new
                                    // room.
                                    mEZCameraBean.setRoomName(roomBean.getRoomName());
                                    mEZCameraBean.setRoomId(roomBean.getRoomId());
                                    EZCameraBean cameraBean = GreenDaoUtil.getCamera(mEZCameraBean.getDeviceSerial());
                                    if (cameraBean != null) {
                                        cameraBean.setRoomId(roomBean.getRoomId());
                                        cameraBean.setRoomName(roomBean.getRoomName());
                                        cameraBean.updateTime();
                                        cameraBean.update();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Goes on to the version query from complete(), so the chain also moves forward
                // when this response has no match.
                getDeviceVersionInfo();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<ValidateCodeBean>() {
                }.getType();
            }
        });
    }


    //获取设备的版本信息
    private void getDeviceVersionInfo() {
        Map<String, Object> params = new HashMap<>();
        // Calls the camera cloud open API with the shared access token from the base fragment.
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/version/info", params, new EzHttpRequestListener<EZDeviceVersionInfoBean>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZDeviceVersionInfoBean>() {
                }.getType();
            }

            @Override
            public void response(EZDeviceVersionInfoBean resultObj) {
                if (resultObj != null) {
                    if (!TextUtils.isEmpty(resultObj.getCurrentVersion())) {
                        mTvCurrentVersion.setText(resultObj.getCurrentVersion());
                    }
                    if (!TextUtils.isEmpty(resultObj.getLatestVersion())) {
                        mTvNewVersion.setText(resultObj.getLatestVersion());
                    }
                    // The "upgrading" state takes priority over "needs upgrade". upgrading == 1
                    // shows the upgrading label, otherwise needUpgrade == 1 shows the upgrade
                    // label, and otherwise the label is hidden.
                    if (resultObj.upgrading() == 1) {
                        mTvNew.setText("正在升级");
                        mTvNew.setVisibility(View.VISIBLE);
                    } else {
                        if (resultObj.needUpgrade() == 1) {
                            mTvNew.setText("升级");
                            mTvNew.setVisibility(View.VISIBLE);
                        } else {
                            mTvNew.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Device info is queried only after the version response has been handled.
                getDeviceInfo();
            }
        });
    }

    //获取设备的信息
    private void getDeviceInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/info", params, new EzHttpRequestListener<EZDeviceInfoBean>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZDeviceInfoBean>() {
                }.getType();
            }

            @Override
            public void response(EZDeviceInfoBean resultObj) {
                if (resultObj != null) {
                    if (!TextUtils.isEmpty(resultObj.getDeviceName())) {
                        // Keeps the bean's name in step so the rename screen opens with the
                        // server's current name.
                        mTvDeviceName.setText(resultObj.getDeviceName());
                        mEZCameraBean.setDeviceName(resultObj.getDeviceName());
                    }
                    // Status 0 only shows an offline tip; the switches below are still updated
                    // from the response.
                    if (resultObj.getStatus() == 0) {
                        showTip("设备不在线!");
                    }
                    // Detaches the listener while setting the state from the server, so the change
                    // is not taken as a user toggle and no control request is sent. Unlike
                    // initData, this check does not look at supportDefence.
                    mSwitchCheck.setOnCheckedChangeListener(null);
                    mSwitchCheck.setChecked(resultObj.getDefence() != EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE.getStatus());
                    mSwitchCheck.setOnCheckedChangeListener(NormalEZDeviceSettingFragment.this);
                    mSwitchVideo.setOnCheckedChangeListener(null);
                    mSwitchVideo.setChecked(resultObj.getIsEncrypt() == 1);
                    mSwitchVideo.setOnCheckedChangeListener(NormalEZDeviceSettingFragment.this);
                    // Kept for the alarm-sound row, which passes it to the next screen.
                    mAlarmSoundMode = resultObj.getAlarmSoundMode();
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Continues the chain with the motion-tracking status.
                getMoveState();
            }
        });
    }


    //获取移动跟踪状态
    private void getMoveState() {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/mobile/status/get", params, new EzHttpRequestListener<EZMoveStateBean>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZMoveStateBean>() {
                }.getType();
            }

            @Override
            public void response(EZMoveStateBean resultObj) {
                if (resultObj != null) {
                    mSwitchMove.setOnCheckedChangeListener(null);
                    // Only enable == 1 counts as on; any other value leaves the switch off.
                    mSwitchMove.setChecked(resultObj.getEnable() == 1);
                    mSwitchMove.setOnCheckedChangeListener(NormalEZDeviceSettingFragment.this);
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Last link after this one: the lens-cover query, which has no complete() override
                // and so ends the chain.
                getDeviceSheet();
            }
        });
    }


    //设置移动跟踪状态
    private void setMoveState(int isFollowing) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        params.put("enable", String.valueOf(isFollowing));
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/mobile/status/set", params, new EzHttpRequestListener<String>(mAct) {
            @Override
            public void response(String resultObj) {
                showTip(isFollowing == 1 ? "移动跟踪开启成功!" : "移动跟踪已关闭!");
                mSwitchMove.setOnCheckedChangeListener(null);
                // Sets the switch from the requested value rather than from the response body,
                // with the listener detached as elsewhere.
                mSwitchMove.setChecked(isFollowing == 1);
                mSwitchMove.setOnCheckedChangeListener(NormalEZDeviceSettingFragment.this);
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_control_please_wait);
            }
        });
    }


    //获取镜头遮蔽状态
    private void getDeviceSheet() {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        // Reads the lens-cover switch state. The response is parsed into the same bean type as
        // motion tracking, because only its enable field is used.
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/scene/switch/status", params, new EzHttpRequestListener<EZMoveStateBean>(mAct) {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZMoveStateBean>() {
                }.getType();
            }

            @Override
            public void response(EZMoveStateBean resultObj) {
                if (resultObj != null) {
                    mSwitchShelter.setOnCheckedChangeListener(null);
                    mSwitchShelter.setChecked(resultObj.getEnable() == 1);
                    mSwitchShelter.setOnCheckedChangeListener(NormalEZDeviceSettingFragment.this);
                }
            }
        });
    }

    //控制镜头遮蔽
    private void setDeviceSheet(int isShelter) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        params.put("enable", String.valueOf(isShelter));
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/scene/switch/set", params, new EzHttpRequestListener<String>(mAct) {
            @Override
            public void response(String resultObj) {
                showTip(isShelter == 1 ? "镜头遮蔽开启成功!" : "镜头遮蔽已关闭!");
                mSwitchShelter.setOnCheckedChangeListener(null);
                mSwitchShelter.setChecked(isShelter == 1);
                mSwitchShelter.setOnCheckedChangeListener(NormalEZDeviceSettingFragment.this);
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_control_please_wait);
            }
        });
    }


    /**
     * status is an EZDefenceStatus value. Only the IPC close value counts as off, and any other
     * value is shown as on in both the tip and the switch.
     */
    private void setDeviceDefence(int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        params.put("isDefence", String.valueOf(status));
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/defence/set", params, new EzHttpRequestListener<String>(mAct) {
            @Override
            public void response(String resultObj) {
                showTip(status == EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE.getStatus() ? "活动监测已关闭!" : "活动监测开启成功!");
                mSwitchCheck.setOnCheckedChangeListener(null);
                mSwitchCheck.setChecked(status != EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE.getStatus());
                mSwitchCheck.setOnCheckedChangeListener(NormalEZDeviceSettingFragment.this);
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_control_please_wait);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Dispatches every row tap by view id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.lay_device_alarm_play:
                // Passes mAlarmSoundMode as "TYPE". If device info has not arrived yet, the value
                // sent is -1.
                startActivity(new Intent(mAct, CameraAlarmPlayActivity.class).putExtra("deviceSerial", mEZCameraBean.getDeviceSerial()).putExtra("TYPE", mAlarmSoundMode));
                break;
            case R.id.lay_device_name:
                // The name and serial are passed under the SDK's extra keys, which
                // ModifyDeviceNameActivity reads.
                startActivity(new Intent(mAct, ModifyDeviceNameActivity.class).putExtra("com.videogo.EXTRA_NAME", mEZCameraBean.getDeviceName()).putExtra("com.videogo.EXTRA_DEVICE_ID", mEZCameraBean.getDeviceSerial()));
                break;
            case R.id.lay_device_new_version:
                // Upgrade opens only when the cached bean says the device supports it; otherwise a
                // tip is shown.
                if (mEZCameraBean != null && mEZCameraBean.getSupportUpgrade()) {
                    startActivity(new Intent(mAct, EZUpgradeDeviceActivity.class).putExtra("deviceSerial", mEZCameraBean.getDeviceSerial()));
                } else {
                    showTip("设备不支持升级!");
                }
                break;
            case R.id.lay_device_password:
                showConfirmDialog();
                break;
            case R.id.lay_device_record_setting:
                // Passes the whole camera bean, not just the serial, to the record settings
                // screen.
                startActivity(new Intent(mAct, CameraRecordSettingActivity.class).putExtra("bean", mEZCameraBean));
                break;
            case R.id.lay_device_rolate:
                rolateCamera();
                break;
            case R.id.lay_device_sensitivity:
                startActivity(new Intent(mAct, CameraSenseSettingActivity.class).putExtra("deviceSerial", mEZCameraBean.getDeviceSerial()));
                break;
            case R.id.lay_device_sn:
                try {
                    // The cloud page is opened only when the app's SDK instance is an EZOpenSDK.
                    // An SDK exception is printed and the tap does nothing else.
                    if (BaseApp.getOpenSDK() instanceof EZOpenSDK) {
                        EZOpenSDK.getInstance().openCloudPage(mEZCameraBean.getDeviceSerial());
                    }
                } catch (BaseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lay_device_storage:
                startActivity(new Intent(mAct, CameraStorageSettingActivity.class).putExtra("deviceSerial", mEZCameraBean.getDeviceSerial()));
                break;
            case R.id.lay_room_name:
                // Re-fetches the room list in picker mode, so the picker opens after a fresh load.
                getRoomList(true);
                break;
            case R.id.tv_device_delete:
                showDeleteDeviceDialog();
                break;
        }
    }


    /**
     * Android has already flipped the switch when this runs. Each case flips it back with the
     * listener detached, so the switch keeps showing the device's real state until a request
     * succeeds. For example, if defence is off and the user taps, isChecked is true, the switch
     * goes back to off, and setDeviceDefence(OPEN) is sent; only a success response turns it on,
     * and a failure leaves it off.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_chcek:
                mSwitchCheck.setOnCheckedChangeListener(null);
                mSwitchCheck.setChecked(!isChecked);
                mSwitchCheck.setOnCheckedChangeListener(this);
                setDeviceDefence(isChecked ? EZConstants.EZDefenceStatus.EZDefence_IPC_OPEN.getStatus() : EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE.getStatus());
                break;
            case R.id.switch_move:
                mSwitchMove.setOnCheckedChangeListener(null);
                mSwitchMove.setChecked(!isChecked);
                mSwitchMove.setOnCheckedChangeListener(this);
                setMoveState(isChecked ? 1 : 0);
                break;
            case R.id.switch_shelter:
                mSwitchShelter.setOnCheckedChangeListener(null);
                mSwitchShelter.setChecked(!isChecked);
                mSwitchShelter.setOnCheckedChangeListener(this);
                setDeviceSheet(isChecked ? 1 : 0);
                break;
            case R.id.switch_video:
                mSwitchVideo.setOnCheckedChangeListener(null);
                mSwitchVideo.setChecked(!isChecked);
                mSwitchVideo.setOnCheckedChangeListener(this);
                // Turning encryption on asks for a plain confirmation. Turning it off asks for the
                // device verification code, which the off request requires.
                if (isChecked) {
                    showOpenVencryDialog();
                } else {
                    showCloseVideoEncryDialog();
                }
                break;
        }
    }

    /**
     * vratify is the verification code the user typed. On success it is saved in preferences with
     * the device serial as the key.
     */
    protected void closeVideoEncry(final String vratify) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        params.put("validateCode", vratify);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/encrypt/off", params, new EzHttpRequestListener<String>(mAct) {
            @Override
            public void response(String resultObj) {
                showTip("视频加密已关闭!");
                SPHelper.putString(mEZCameraBean.getDeviceSerial(), vratify);
                mSwitchVideo.setOnCheckedChangeListener(null);
                mSwitchVideo.setChecked(false);
                mSwitchVideo.setOnCheckedChangeListener(NormalEZDeviceSettingFragment.this);
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_info_please_wait);
            }
        });
    }


    /**
     * Unlike turning it off, enabling encryption sends no verification code.
     */
    protected void openVideoEncry() {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", mEzToken);
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/encrypt/on", params, new EzHttpRequestListener<String>(mAct) {
            @Override
            public void response(String resultObj) {
                showTip("视频加密开启成功!");
                mSwitchVideo.setOnCheckedChangeListener(null);
                mSwitchVideo.setChecked(true);
                mSwitchVideo.setOnCheckedChangeListener(NormalEZDeviceSettingFragment.this);
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_info_please_wait);
            }
        });
    }


    private AlertDialogNotice mCloseVideoEncryDialog;

    /**
     * The dialog is 4/5 of the screen width; for example, a 1080-pixel-wide screen gives 864. It
     * shows a text field for the code.
     */
    private AlertDialogNotice getCloseVideoEncryDialog() {
        AlertDialogNotice alertDialogNotice = new AlertDialogNotice(mAct);
        alertDialogNotice.builder((4 * getResources().getDisplayMetrics().widthPixels) / 5);
        alertDialogNotice.setEditTextHint("");
        alertDialogNotice.setShowEditText(true);
        alertDialogNotice.setMsg("请输入该设备的设备验证码\n(设备标签上的6位字母)");
        alertDialogNotice.setTitle("设备操作安全验证");
        alertDialogNotice.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disCloseVideoEncryDialog();
            }
        });
        alertDialogNotice.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, not the local variable, which works because
                // showCloseVideoEncryDialog assigns the field before the dialog can be shown. An
                // empty entry shows a tip and keeps the dialog open.
                String vratify = mCloseVideoEncryDialog.getEditContent();
                if (TextUtils.isEmpty(vratify)) {
                    showTip("设备验证码不能为空!");
                } else {
                    // Sends the request first and then closes the dialog; the request shows its
                    // own loading indicator.
                    closeVideoEncry(vratify);
                    disCloseVideoEncryDialog();
                }
            }
        });
        return alertDialogNotice;
    }

    /**
     * Builds the dialog only once, and does nothing if it is already on screen.
     */
    protected void showCloseVideoEncryDialog() {
        if (mCloseVideoEncryDialog == null) {
            mCloseVideoEncryDialog = getCloseVideoEncryDialog();
        }
        if (mCloseVideoEncryDialog.isShowing()) {
            return;
        }
        // Clears any code left from an earlier attempt before showing the dialog again.
        mCloseVideoEncryDialog.setEditText("");
        mCloseVideoEncryDialog.show();
    }


    /**
     * Safe to call before the dialog was ever built and when it is already hidden.
     */
    protected void disCloseVideoEncryDialog() {
        if (mCloseVideoEncryDialog == null) {
            return;
        }
        if (mCloseVideoEncryDialog.isShowing()) {
            mCloseVideoEncryDialog.dismiss();
        }
    }

    /**
     * Same width rule as the close dialog, but with no input field: confirm closes the dialog and
     * then sends the enable request.
     */
    private AlertDialogNotice getOpenVideoEncryDialog() {
        AlertDialogNotice alertDialogNotice = new AlertDialogNotice(mAct);
        alertDialogNotice.builder((4 * getResources().getDisplayMetrics().widthPixels) / 5);
        alertDialogNotice.setTitleColor(Color.BLACK);
        alertDialogNotice.setTitle("确认开始视频加密?");
        alertDialogNotice.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disOpenVencryDialog();
            }
        });
        alertDialogNotice.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disOpenVencryDialog();
                openVideoEncry();
            }
        });
        return alertDialogNotice;
    }

    /**
     * Does nothing when the dialog was never built or is not showing.
     */
    protected void disOpenVencryDialog() {
        if (mOpenVideoEncryDialog == null) {
            return;
        }
        if (mOpenVideoEncryDialog.isShowing()) {
            mOpenVideoEncryDialog.dismiss();
        }
    }

    /**
     * Shows the enable confirmation, creating it on first use and never stacking a second copy.
     */
    protected void showOpenVencryDialog() {
        if (mOpenVideoEncryDialog == null) {
            mOpenVideoEncryDialog = getOpenVideoEncryDialog();
        }
        if (!mOpenVideoEncryDialog.isShowing()) {
            mOpenVideoEncryDialog.show();
        }
    }

    /**
     * A null result from getRoomDialog is not stored in a way that stops retries, so the next tap
     * tries to build the picker again. Once built, the picker is reused.
     */
    protected void showRoomDialog() {
        if (mRoomDialog == null) {
            mRoomDialog = getRoomDialog();
        }
        if (mRoomDialog == null) {
            showTip("房间列表为空!");
        } else {
            if (!mRoomDialog.isShowing()) {
                mRoomDialog.show();
            }
        }
    }

    /**
     * 选择房间菜单
     */
    private ActionSheetDialog getRoomDialog() {
        // Returns null for a missing or empty list, which showRoomDialog turns into a tip.
        if (mRoomList == null || mRoomList.size() == 0) {
            return null;
        }
        List<SheetItem> list = new ArrayList<>();
        // Adds one sheet item per non-null room. Choosing an item saves that room's id through
        // saveCameraInfo.
        for (final RoomBean bean : mRoomList) {
            if (bean != null) {
                list.add(new SheetItem(bean.getRoomName(), SheetItemColorEnum.Blue, item -> saveCameraInfo(bean.getRoomId())));
            }
        }
        return new ActionSheetDialog.Builder(mAct).setTitle("请选择房间").setSheetItemList(list).build();
    }

    //保存摄像机所在的房间
    protected void saveCameraInfo(final int roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("SN", mEZCameraBean.getDeviceSerial());
        params.put("PWD", "888888");
        params.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        params.put("roomId", roomId);
        NetUtil.postRequest(UrlConstants.BASE + "save_camera_data.php", params, new SimpleHttpRequestListener<String>(mAct) {
            @Override
            public void response(String resultObj) {
                showTip("房间变更成功!");
                // After a success, finds the chosen room in mRoomList to show its name and to
                // update both stored records for this serial. The camera-info record keeps the
                // room id as text. The loop stops at the first match.
                if (mRoomList != null && mRoomList.size() > 0) {
                    for (RoomBean bean : mRoomList) {
                        if (bean != null && roomId == bean.getRoomId()) {
                            mTvRoomName.setText(bean.getRoomName());
                            EZCameraBean cameraBean = GreenDaoUtil.getCamera(mEZCameraBean.getDeviceSerial());
                            if (cameraBean != null) {
                                cameraBean.setRoomId(bean.getRoomId());
                                cameraBean.setRoomName(bean.getRoomName());
                                cameraBean.updateTime();
                                cameraBean.update();
                            }
                            ValidateCodeBean2 validateCodeBean2 = GreenDaoUtil.getCameraInfo(mEZCameraBean.getDeviceSerial());
                            if (validateCodeBean2 != null) {
                                validateCodeBean2.setRoomId(String.valueOf(bean.getRoomId()));
                                validateCodeBean2.updateTime();
                                validateCodeBean2.update();
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the mirror command for channel "1". The access token comes from preferences under
     * "ez_access_sub_token", not from mEzToken, and an empty string is sent if it is missing.
     */
    protected void rolateCamera() {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", SPHelper.getString("ez_access_sub_token", ""));
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        params.put("channelNo", "1");
        params.put("command", "2");
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/ptz/mirror", params, new EzHttpRequestListener<String>(mAct) {
            @Override
            public void response(String resultObj) {
                // The response body is not read; any success shows the same generic tip.
                showTip("操作成功!");
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_control_please_wait);
            }
        });
    }
}
