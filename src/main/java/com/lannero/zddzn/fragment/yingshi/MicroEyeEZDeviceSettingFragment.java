/*
 * Shows and edits the settings of one camera: the header (cover, name, room), the motion-detection
 * and video-encryption switches, battery and cloud-storage state, and rows that open other setting
 * screens. Each onStart fills the header from the base-class camera bean and starts two request
 * paths: the room list, then the app server's camera record, then the camera cloud's device info,
 * which resyncs both switches; separately, a status query fills the battery and storage text. A
 * tapped switch is put back at once and only a successful request sets the new state. Room changes
 * go through an action sheet and are saved to the server and then to the local GreenDao records.
 */
package com.lannero.zddzn.fragment.yingshi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.yingshi.CameraRecordSettingActivity;
import com.lannero.zddzn.activity.yingshi.CameraStorageSettingActivity;
import com.lannero.zddzn.activity.yingshi.MicroEyeDeviceInfoActivity;
import com.lannero.zddzn.activity.yingshi.MicroEyeDoorBellActivity;
import com.lannero.zddzn.base.EZDeviceBaseFragment;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZDeviceInfoBean;
import com.lannero.zddzn.bean.ez.EZDeviceStateInfo;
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
import com.videogo.openapi.EZConstants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click and checked-change listener; both handlers pick their action by
 * view id, so a view with no matching case does nothing when tapped.
 */
public class MicroEyeEZDeviceSettingFragment extends EZDeviceBaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.img_device)
    ImageView mImgDevice;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.tv_device_room)
    TextView mTvRoomName;
    @BindView(R.id.tv_network)
    TextView mTvNetwork;
    /**
     * Motion-detection (defence) switch; code that sets it from server data detaches its listener
     * first, so only a real tap sends a defence request.
     */
    @BindView(R.id.switch_chcek)
    SwitchCompat mSwitchCheck;
    /**
     * Video-encryption switch; it follows the same detach-then-set pattern as the motion-detection
     * switch.
     */
    @BindView(R.id.switch_video)
    SwitchCompat mSwitchVideo;
    /**
     * This switch is given the shared checked-change handler, but that handler has no case for its
     * id, so its toggles reach the default branch.
     */
    @BindView(R.id.switch_body)
    SwitchCompat mBodySwitch;
    @BindView(R.id.lay_door_setting)
    LinearLayout mLayDoorSetting;
    /**
     * Filled from the cloud status code in queryDeviceStateInfo; codes outside -2..2 leave its
     * previous text.
     */
    @BindView(R.id.tv_device_storage_state)
    TextView mTvDeviceStorageState;
    @BindView(R.id.tv_battery)
    TextView mTvBattery;
    @BindView(R.id.lay_device_record_setting)
    LinearLayout mLayDeviceRecordSetting;
    @BindView(R.id.lay_device_storage)
    LinearLayout mLayStorage;
    @BindView(R.id.lay_screen_setting)
    LinearLayout mLaySceenSetting;
    @BindView(R.id.lay_person_face)
    LinearLayout mLayPersonFace;
    @BindView(R.id.lay_battery_manage)
    LinearLayout mLayBatteryManage;
    @BindView(R.id.lay_phone_note)
    LinearLayout mLayPhoneNote;
    @BindView(R.id.lay_advance_setting)
    LinearLayout mLayAdvanceSetting;
    @BindView(R.id.lay_device_property)
    LinearLayout mLayDeviceProperty;
    @BindView(R.id.tv_phone_note_state)
    TextView mTvPhoneNoteState;
    @BindView(R.id.tv_device_delete)
    TextView mTvDeviceDelete;

    /**
     * Built on the first showRoomDialog call and reused afterwards, so its items come from the
     * room list as it was at that first build.
     */
    private ActionSheetDialog mRoomDialog;
    /**
     * Created on the first close request and kept; the confirm handler reads the typed code back
     * through this field.
     */
    private AlertDialogNotice mCloseVideoEncryDialog;
    /**
     * Created on the first open request and kept for later toggles.
     */
    private AlertDialogNotice mOpenVideoEncryDialog;

    /**
     * The serial is stored under the key "deviceSerial" in the fragment arguments.
     */
    public static MicroEyeEZDeviceSettingFragment getInstance(String deviceSerial) {
        MicroEyeEZDeviceSettingFragment fragment = new MicroEyeEZDeviceSettingFragment();

        Bundle args = new Bundle();
        args.putString("deviceSerial", deviceSerial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_microeye_ez_device_setting_layout;
    }

    @Override
    protected void initData() {
        // Listeners are attached here, so the setChecked calls in initUi and in the request
        // callbacks run with listeners already in place.
        super.initData();
        mSwitchVideo.setOnCheckedChangeListener(this);
        mSwitchCheck.setOnCheckedChangeListener(this);
        mBodySwitch.setOnCheckedChangeListener(this::onCheckedChanged);
        mTvDeviceDelete.setOnClickListener(this::onClick);
        mLayDeviceRecordSetting.setOnClickListener(this::onClick);
        mLayStorage.setOnClickListener(this::onClick);
        mLayDoorSetting.setOnClickListener(this::onClick);
        mLaySceenSetting.setOnClickListener(this::onClick);
        mLayPersonFace.setOnClickListener(this::onClick);
        mLayBatteryManage.setOnClickListener(this::onClick);
        mLayPhoneNote.setOnClickListener(this::onClick);
        mLayAdvanceSetting.setOnClickListener(this::onClick);
        mLayDeviceProperty.setOnClickListener(this::onClick);
        // Placeholder battery text, shown until queryDeviceStateInfo replaces it with the reported
        // level or an unsupported notice.
        mTvBattery.setText(getString(R.string.str_format_battery, "100%"));
    }

    private void initUi() {
        // An encrypt flag of exactly 1 shows as on; any other value shows as off.
        mSwitchVideo.setChecked(mEZCameraBean.getIsEncrypt() == 1);
        // Checked only when the device supports defence and its stored defence status differs from
        // the IPC close status; a device without defence support always shows off.
        mSwitchCheck.setChecked(mEZCameraBean.getSupportDefence()
                && mEZCameraBean.getDefence() != EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE.getStatus());

        if (!TextUtils.isEmpty(mEZCameraBean.getDeviceCover())) {
            // The old drawable is cleared before the Glide load, so the placeholder shows instead
            // of a previous cover while the image loads.
            mImgDevice.setImageDrawable(null);
            Glide.with(mAct).load(mEZCameraBean.getDeviceCover()).asBitmap()
                    .placeholder(R.drawable.camera_c1hc).into(mImgDevice);
        } else {
            mImgDevice.setImageResource(R.drawable.camera_c1hc);
        }

        if (!TextUtils.isEmpty(mEZCameraBean.getDeviceName())) {
            mTvDeviceName.setText(mEZCameraBean.getDeviceName());
        } else {
            mTvDeviceName.setText("");
        }

        if (!TextUtils.isEmpty(mEZCameraBean.getRoomName())) {
            mTvRoomName.setText(mEZCameraBean.getRoomName());
        } else {
            // A fixed fallback text is shown when the bean has no room name.
            mTvRoomName.setText("房间未设置");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // initUi runs first from cached bean data; the two requests after it then refresh the
        // bean, the switches and the state text asynchronously.
        initUi();
        // Passing false makes the room-list request continue to getCameraInfo instead of opening
        // the room picker.
        getRoomList(false);
        queryDeviceStateInfo(mEZCameraBean.getDeviceSerial());
    }

    private void getRoomList(boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        // The home id is read from shared preferences and sent as a string; with no stored value
        // it is sent as "-1".
        map.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", map,
                new SimpleHttpRequestListener<List<RoomBean>>(mAct, true, false, true) {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<List<RoomBean>>() {
                        }.getType();
                    }

                    @Override
                    public String getLoadingMsg() {
                        // The loading message differs only by which path asked for the list: the
                        // room picker or the background refresh.
                        if (showDialog) {
                            return getString(R.string.get_roomlist_please_wait);
                        }
                        return getString(R.string.load_data_please_wait);
                    }

                    @Override
                    public void response(List<RoomBean> response) {
                        // The existing list object is reused and emptied, so any holder of the
                        // same reference sees the refreshed rooms.
                        if (mRoomList == null) {
                            mRoomList = new ArrayList<>();
                        } else {
                            mRoomList.clear();
                        }
                        if (response != null && response.size() > 0) {
                            mRoomList.addAll(response);
                        }

                        // The local room table is cleared and refilled from this response, so it
                        // mirrors the server list after each successful fetch.
                        GreenDaoUtil.deleteRoomList();
                        //插入本地数据库
                        GreenDaoUtil.insertRoomList(response);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // With showDialog true the picker opens from the freshly loaded list and
                        // the loading view is hidden here; otherwise the chain moves on to the
                        // camera record.
                        if (showDialog) {
                            showRoomDialog();
                            hideLoading();
                        } else {
                            getCameraInfo();
                        }
                    }
                });
    }

    /**
     * 获取设备信息
     */
    private void getCameraInfo() {
        // Looks up the app server's record for this serial to learn which room the camera is
        // assigned to.
        Map<String, Object> map = new HashMap<>();
        map.put("SN", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest(UrlConstants.BASE + "get_camera_data.php", map,
                new SimpleHttpRequestListener<ValidateCodeBean>() {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<ValidateCodeBean>() {
                        }.getType();
                    }

                    @Override
                    public void response(ValidateCodeBean response) {
                        // Without a response or a loaded room list there is nothing to match
                        // against, so the room name stays as it was.
                        if (response != null && mRoomList != null && mRoomList.size() > 0) {
                            for (RoomBean roomBean : mRoomList) {
                                if (roomBean == null) {
                                    continue;
                                }
                                // The room id is compared as text: a room with id 12 becomes "12"
                                // and matches a response roomId of "12". On a match the bean and
                                // the local camera record both take that room's id and name.
                                if (String.valueOf(roomBean.getRoomId()).contentEquals(response.getRoomId())) {
                                    mEZCameraBean.setRoomName(roomBean.getRoomName());
                                    mEZCameraBean.setRoomId(roomBean.getRoomId());
                                    // The local record is updated only if one exists for this
                                    // serial; the in-memory bean is updated either way.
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

                    @Override
                    public void complete() {
                        super.complete();
                        // Called from complete, so the device-info request follows this one
                        // whatever this response contained.
                        getDeviceInfo();
                    }
                });
    }

    /**
     * 获取设备状态信息
     */
    private void getDeviceInfo() {
        // Uses the base-class token field, unlike queryDeviceStateInfo, which reads its token from
        // shared preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", mEzToken);
        map.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/info", map
                , new EzHttpRequestListener<EZDeviceInfoBean>(mAct) {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<EZDeviceInfoBean>() {
                        }.getType();
                    }

                    @Override
                    public void response(EZDeviceInfoBean response) {
                        if (response != null) {
                            // An empty name from the cloud keeps the current bean name.
                            if (!TextUtils.isEmpty(response.getDeviceName())) {
                                mEZCameraBean.setDeviceName(response.getDeviceName());
                            }
                            // A status of 0 shows an offline notice, but the switch states below
                            // are still applied.
                            if (response.getStatus() == 0) {
                                showTip("设备不在线!");
                            }
                            // 移动侦测开关
                            mSwitchCheck.setOnCheckedChangeListener(null);
                            // The listener is detached around setChecked (also just above),
                            // because setChecked fires onCheckedChanged, which would revert the
                            // switch and send a new defence request.
                            mSwitchCheck
                                    .setChecked(response.getDefence() != EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE
                                            .getStatus());
                            mSwitchCheck.setOnCheckedChangeListener(MicroEyeEZDeviceSettingFragment.this);
                            mSwitchVideo.setOnCheckedChangeListener(null);
                            // As in initUi, only an encrypt value of 1 shows as on.
                            mSwitchVideo.setChecked(response.getIsEncrypt() == 1);
                            mSwitchVideo.setOnCheckedChangeListener(MicroEyeEZDeviceSettingFragment.this);
                        }
                    }
                });
    }

    /**
     * 查询设备状态信息
     *
     * @param deviceSerial 设备序列号
     */
    private void queryDeviceStateInfo(String deviceSerial) {
        Map<String, Object> map = new HashMap<>();
        // Reads the stored sub-account token, defaulting to null, and queries channel "1" of the
        // device.
        map.put("accessToken", SPHelper.getString("ez_access_sub_token", null));
        map.put("deviceSerial", deviceSerial);
        map.put("channel", "1");
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/status/get", map
                , new EzHttpRequestListener<EZDeviceStateInfo>(mAct) {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<EZDeviceStateInfo>() {
                        }.getType();
                    }

                    @Override
                    public void response(EZDeviceStateInfo response) {
                        if (response != null) {
                            // A negative battery value means the device cannot report it;
                            // otherwise the value is formatted with a percent sign, e.g. 85
                            // becomes "85%" in the battery string resource.
                            if (response.getBattryStatus() < 0) {
                                mTvBattery.setText("设备不支持电量查询");
                            } else {
                                mTvBattery.setText(getString(R.string.str_format_battery, response.getBattryStatus() + "%"));
                            }
                            // Cloud status codes map to text: -2 unsupported, -1 not opened, 0 not
                            // activated, 1 activated, 2 expired.
                            if (response.getCloudStatus() == -2) {
                                mTvDeviceStorageState.setText("设备不支持");
                            } else if (response.getCloudStatus() == -1) {
                                mTvDeviceStorageState.setText("未开通");
                            } else if (response.getCloudStatus() == 0) {
                                mTvDeviceStorageState.setText("未激活");
                            } else if (response.getCloudStatus() == 1) {
                                mTvDeviceStorageState.setText("已激活");
                            } else if (response.getCloudStatus() == 2) {
                                mTvDeviceStorageState.setText("已过期");
                            }
                        }
                    }
                });
    }

    /**
     * 设置设备警戒状态
     *
     * @param isDefence 布防状态
     */
    private void setDeviceDefence(int isDefence) {
        // Sends the requested defence status; the switch only moves to that state in the success
        // response, so a failed request leaves it where the tap handler put it back.
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", mEzToken);
        map.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        map.put("isDefence", String.valueOf(isDefence));
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/defence/set", map
                , new EzHttpRequestListener<String>(mAct) {
                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.device_control_please_wait);
                    }

                    @Override
                    public void response(String response) {
                        // The tip and the new switch state are both derived from the isDefence
                        // value that was sent, not from the response body.
                        showTip(isDefence == EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE.getStatus() ? "活动监测已关闭!" : "活动监测开启成功!");
                        mSwitchCheck.setOnCheckedChangeListener(null);
                        mSwitchCheck.setChecked(isDefence != EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE.getStatus());
                        mSwitchCheck.setOnCheckedChangeListener(MicroEyeEZDeviceSettingFragment.this);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the record, storage, doorbell, delete and property rows have cases; the other rows
        // wired in initData fall through with no action.
        switch (v.getId()) {
            case R.id.lay_device_record_setting:
                // The record screen receives the whole camera bean; the other screens receive only
                // the serial.
                startActivity(new Intent(mAct, CameraRecordSettingActivity.class).putExtra("bean", mEZCameraBean));
                break;
            case R.id.lay_device_storage:
                startActivity(new Intent(mAct, CameraStorageSettingActivity.class).putExtra("deviceSerial", mEZCameraBean.getDeviceSerial()));
                break;
            case R.id.lay_door_setting:
                startActivity(new Intent(mAct, MicroEyeDoorBellActivity.class).putExtra("deviceSerial", mEZCameraBean.getDeviceSerial()));
                break;
            case R.id.tv_device_delete:
                showDeleteDeviceDialog();
                break;
            case R.id.lay_device_property:
                startActivity(new Intent(mAct, MicroEyeDeviceInfoActivity.class).putExtra("deviceSerial", mEZCameraBean.getDeviceSerial()));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        switch (compoundButton.getId()) {
            case R.id.switch_chcek:// 移动侦测
                // The tap is undone immediately with the listener detached, so the switch keeps
                // showing the confirmed state until the request succeeds.
                mSwitchCheck.setOnCheckedChangeListener(null);
                mSwitchCheck.setChecked(!checked);
                mSwitchCheck.setOnCheckedChangeListener(this);
                // checked chooses the open status and unchecked the close status; setDeviceDefence
                // sets the switch again on success.
                setDeviceDefence(checked ? EZConstants.EZDefenceStatus.EZDefence_IPC_OPEN.getStatus()
                        : EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE.getStatus());
                break;
            case R.id.switch_video:// 加密
                mSwitchVideo.setOnCheckedChangeListener(null);
                mSwitchVideo.setChecked(!checked);
                mSwitchVideo.setOnCheckedChangeListener(this);
                // Encryption is not changed here: turning on asks for confirmation, and turning
                // off asks for the device code.
                if (checked) {
                    showOpenVencryDialog();
                } else {
                    showCloseVideoEncryDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭视频加密
     *
     * @param validateCode 校验码
     */
    protected void closeVideoEncry(String validateCode) {
        // The code typed in the close dialog is sent with the token and serial; on success the
        // switch is set to off without triggering the handler.
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", mEzToken);
        map.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        map.put("validateCode", validateCode);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/encrypt/off", map
                , new EzHttpRequestListener<String>(mAct) {
                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.save_info_please_wait);
                    }

                    @Override
                    public void response(String response) {
                        showTip("视频加密已关闭!");
                        mSwitchVideo.setOnCheckedChangeListener(null);
                        mSwitchVideo.setChecked(false);
                        mSwitchVideo.setOnCheckedChangeListener(MicroEyeEZDeviceSettingFragment.this);
                    }
                });
    }

    /**
     * 开启视频加密
     */
    protected void openVideoEncry() {
        // Turning encryption on needs no code, only the token and serial; on success the switch is
        // set to on.
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", mEzToken);
        map.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/encrypt/on", map
                , new EzHttpRequestListener<String>(mAct) {
                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.save_info_please_wait);
                    }

                    @Override
                    public void response(String response) {
                        showTip("视频加密开启成功!");
                        mSwitchVideo.setOnCheckedChangeListener(null);
                        mSwitchVideo.setChecked(true);
                        mSwitchVideo.setOnCheckedChangeListener(MicroEyeEZDeviceSettingFragment.this);
                    }
                });
    }

    private AlertDialogNotice getCloseVideoEncryDialog() {
        AlertDialogNotice notice = new AlertDialogNotice(mAct);
        int screenW = getResources().getDisplayMetrics().widthPixels;
        // The dialog is sized to four fifths of the screen width, e.g. 1080 px gives 864 px.
        notice.builder(screenW * 4 / 5);
        notice.setShowEditText(true);
        notice.setMsg("请输入该设备的设备验证码\n" +
                "(设备标签上的6位字母)");
        notice.setTitle("设备操作安全验证");
        notice.setNegativeButton(getString(R.string.cancel), view ->
                disCloseVideoEncryDialog());
        notice.setPositiveButton(getString(R.string.confirm), view -> {
            // The text is read through the field, which showCloseVideoEncryDialog assigns before
            // showing, so the field is set whenever this button can be pressed.
            String inputValidateCode = mCloseVideoEncryDialog.getEditContent();
            // An empty code keeps the dialog open and shows a tip; no request is sent.
            if (TextUtils.isEmpty(inputValidateCode)) {
                showTip("设备验证码不能为空!");
                return;
            }
            // The dialog closes as soon as the request is sent; the switch only changes if the
            // response succeeds.
            closeVideoEncry(inputValidateCode);
            disCloseVideoEncryDialog();
        });
        return notice;
    }


    /**
     * 显示关闭视频加密对话框
     */
    protected void showCloseVideoEncryDialog() {
        if (mCloseVideoEncryDialog == null) {
            mCloseVideoEncryDialog = getCloseVideoEncryDialog();
        }
        // A second toggle while the dialog is open does not reset it or open another.
        if (mCloseVideoEncryDialog.isShowing()) {
            return;
        }
        // Clears the code typed last time before each showing.
        mCloseVideoEncryDialog.setEditText("");
        mCloseVideoEncryDialog.show();
    }

    /**
     * 取消关闭视频加密对话框
     */
    protected void disCloseVideoEncryDialog() {
        // Safe to call before the dialog has ever been built; it then does nothing.
        if (mCloseVideoEncryDialog == null) {
            return;
        }
        if (mCloseVideoEncryDialog.isShowing()) {
            mCloseVideoEncryDialog.dismiss();
        }
    }


    private AlertDialogNotice getOpenVideoEncryDialog() {
        AlertDialogNotice notice = new AlertDialogNotice(mAct);
        int screenW = getResources().getDisplayMetrics().widthPixels;
        // Same four-fifths width rule as the close dialog.
        notice.builder(screenW * 4 / 5);
        notice.setTitleColor(Color.BLACK);
        notice.setTitle("确认开始视频加密?");
        notice.setNegativeButton(getString(R.string.cancel), view ->
                disOpenVencryDialog());
        notice.setPositiveButton(getString(R.string.confirm), view -> {
            // The dialog is dismissed before the request is sent, so the loading message is not
            // shown on top of it.
            disOpenVencryDialog();
            openVideoEncry();
        });
        return notice;
    }

    /**
     * 取消开启视频加密对话框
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
     * 显示开启视频加密对话框
     */
    protected void showOpenVencryDialog() {
        if (mOpenVideoEncryDialog == null) {
            mOpenVideoEncryDialog = getOpenVideoEncryDialog();
        }
        if (mOpenVideoEncryDialog.isShowing()) {
            return;
        }
        mOpenVideoEncryDialog.show();
    }

    /**
     * Opened from the room-list request when it was asked to show the picker; a dialog already
     * showing is left as it is.
     */
    protected void showRoomDialog() {
        if (mRoomDialog == null) {
            mRoomDialog = getRoomDialog();
        }
        // A null dialog means the room list was empty, so a tip is shown instead of an empty
        // sheet.
        if (mRoomDialog == null) {
            showTip("房间列表为空!");
            return;
        }
        if (mRoomDialog.isShowing()) {
            return;
        }
        mRoomDialog.show();
    }

    private ActionSheetDialog getRoomDialog() {
        // Returns null for a null or empty list, which showRoomDialog turns into the empty-list
        // tip.
        if (mRoomList == null || mRoomList.size() == 0) {
            return null;
        }

        List<SheetItem> itemList = new ArrayList<>();
        for (RoomBean item : mRoomList) {
            if (item == null) {
                continue;
            }
            // Each non-null room becomes a blue item whose action captures that room's id and
            // saves it for this camera; null entries are skipped.
            itemList.add(new SheetItem(item.getRoomName(), SheetItemColorEnum.Blue, position -> saveCameraInfo(item.getRoomId())));
        }
        return new ActionSheetDialog.Builder(mAct).setTitle("请选择房间")
                .setSheetItemList(itemList).build();
    }

    protected void saveCameraInfo(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("SN", mEZCameraBean.getDeviceSerial());
        // The request always carries this fixed PWD value together with the serial, current home
        // and chosen room.
        map.put("PWD", "888888");
        map.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        // The room id goes in as an int, while the other values are strings.
        map.put("roomId", roomId);
        NetUtil.postRequest(UrlConstants.BASE + "save_camera_data.php", map
                , new SimpleHttpRequestListener<String>(mAct) {
                    @Override
                    public void response(String response) {
                        showTip("房间变更成功!");
                        // After the server accepts the change, the chosen room is looked up in the
                        // cached list so its name can be written locally.
                        if (mRoomList != null && mRoomList.size() > 0) {
                            for (RoomBean roomBean : mRoomList) {
                                if (roomBean == null) {
                                    continue;
                                }
                                if (roomId == roomBean.getRoomId()) {
                                    EZCameraBean cameraBean = GreenDaoUtil.getCamera(mEZCameraBean.getDeviceSerial());
                                    if (cameraBean != null) {
                                        cameraBean.setRoomId(roomBean.getRoomId());
                                        cameraBean.setRoomName(roomBean.getRoomName());
                                        cameraBean.updateTime();
                                        cameraBean.update();
                                    }
                                    // The camera info record keeps the room id as a string, so the
                                    // int id is converted before it is stored.
                                    ValidateCodeBean2 cameraInfo = GreenDaoUtil.getCameraInfo(mEZCameraBean.getDeviceSerial());
                                    if (cameraInfo != null) {
                                        cameraInfo.setRoomId(String.valueOf(roomBean.getRoomId()));
                                        cameraInfo.updateTime();
                                        cameraInfo.update();
                                    }
                                    // Stops at the first room with the chosen id, so duplicate ids
                                    // in the list update the local records only once.
                                    return;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 设备云台镜像翻转
     */
    protected void rolateCamera() {
        // Uses the stored sub-account token (defaulting to an empty string), channel "1" and
        // command "2"; success only shows a tip, and no state on this screen changes.
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", SPHelper.getString("ez_access_sub_token", ""));
        map.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        map.put("channelNo", "1");
        map.put("command", "2");
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/ptz/mirror", map
                , new EzHttpRequestListener<String>(mAct) {
                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.device_control_please_wait);
                    }

                    @Override
                    public void response(String response) {
                        showTip("操作成功!");
                    }
                });
    }

}
