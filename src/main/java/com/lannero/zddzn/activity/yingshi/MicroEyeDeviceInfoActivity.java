/*
 * Shows the details of one camera, chosen by the "deviceSerial" intent extra and read from the
 * local GreenDao store, and lets the user rename it or move it to another room. A rename calls the
 * open SDK on a worker thread and reports back through mHandler, because the views must be changed
 * on the main thread. A room change is posted to the app server. Reloading runs three requests in
 * a fixed order: getRoomList(false), then getCameraInfo, then getDeviceVersionInfo, each started
 * from the previous one's complete(). The room list is therefore filled before the server's room
 * id is matched against it. Each room change is written to the in-memory mEZCameraBean, the stored
 * EZCameraBean and the stored ValidateCodeBean2.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZDeviceVersionInfoBean;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.bean.local.ValidateCodeBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.utils.ActivityUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MicroEyeDeviceInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * In-memory copy of the camera record, loaded in initData. initData finishes the activity when
     * it can't be loaded, and every later method assumes it is non-null. Renames and room changes
     * update it along with the stored copies.
     */
    protected EZCameraBean mEZCameraBean;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.tv_room_name)
    TextView mTvRoomName;
    @BindView(R.id.tv_device_type)
    TextView mTvDeviceType;
    @BindView(R.id.tv_device_serial)
    TextView mTvDeviceSerial;
    @BindView(R.id.tv_device_version)
    TextView mTvDeviceVersion;
    @BindView(R.id.tv_upgrade)
    TextView mTvUpgrade;
    /**
     * The no-argument Handler attaches to the Looper of the thread that creates the activity,
     * which is the main thread. This lets the rename thread in saveDeviceName post results that
     * then touch views safely.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // device name saved
                case 26: {
                    hideLoading();
                    showTip(R.string.save_success);
                    mTvDeviceName.setText(mEZCameraBean.getDeviceName());
                    break;
                }
                // device name save failed, arg1 holds the error code
                case 27: {
                    hideLoading();
                    // Only the failure case reads arg1. 110002 and 120004 go to the shared session
                    // handler, 400901 shows the offline tip, and any other code shows the generic
                    // failure tip.
                    switch (msg.arg1) {
                        case 110002:
                        case 120004:
                            ActivityUtils.handleSessionException();
                            break;
                        case 400901:
                            showTip(R.string.camera_not_online);
                            break;
                        default:
                            showTip(R.string.detail_modify_fail);
                            break;
                    }
                    break;
                }
            }
        }
    };
    /**
     * Created lazily by showRoomDialog from the rooms in mRoomList at that moment, then reused. It
     * stays null while the list is empty, so a later click tries to build it again.
     */
    private ActionSheetDialog mRoomDialog;
    /**
     * Filled by getRoomList. Each response clears and refills the same list instance. It provides
     * the room choices for the dialog and the id-to-name lookup in saveCameraInfo and
     * getCameraInfo.
     */
    private List<RoomBean> mRoomList;
    /**
     * The rename dialog, built once and reused. showAlertNameDialog clears its text before each
     * show.
     */
    private AlertDialogNotice mAlertNameDialog;

    @Override
    protected void initData() {
        super.initData();
        // A missing or empty serial ends the screen at once. The early return keeps the view setup
        // below from running on a null record.
        String deviceSerial = getIntent().getStringExtra("deviceSerial");
        if (TextUtils.isEmpty(deviceSerial)) {
            finish();
            return;
        }
        // A null result means there is no local record for this serial, so the screen shows a tip
        // and closes.
        mEZCameraBean = GreenDaoUtil.getCamera(deviceSerial);
        if (mEZCameraBean == null) {
            showTip(R.string.device_delete_or_notexsit);
            finish();
            return;
        }
        setTittleText("设备详情");
        mTvDeviceName.setText(mEZCameraBean.getDeviceName());
        mTvRoomName.setText(mEZCameraBean.getRoomName());
        mTvDeviceType.setText(mEZCameraBean.getCategory());
        mTvDeviceSerial.setText(mEZCameraBean.getDeviceSerial());
        // These are the locally stored values. The room name and version may be replaced later by
        // the reload chain.
        mTvDeviceVersion.setText(mEZCameraBean.getDeviceVersion());
    }

    @Override
    protected void reload() {
        super.reload();
        // Loads rooms without opening the picker. With showDialog false, the listener's complete()
        // goes on to getCameraInfo and then getDeviceVersionInfo.
        getRoomList(false);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_micro_eye_device_info_layout;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_device_name:
                showAlertNameDialog();
                break;
            case R.id.lay_room_name:
                // Each tap on the room row fetches the room list again. Its complete() opens the
                // picker with showDialog true.
                getRoomList(true);
                break;
            case R.id.lay_device_version:
                // The upgrade screen opens only when the record is flagged as upgradable, and it
                // receives the same serial. Otherwise a tip is shown.
                if (mEZCameraBean != null && mEZCameraBean.getSupportUpgrade()) {
                    Intent intent = new Intent(this, EZUpgradeDeviceActivity.class);
                    intent.putExtra("deviceSerial", mEZCameraBean.getDeviceSerial());
                    startActivity(intent);
                } else {
                    showTip("设备不支持升级!");
                }
                break;
        }
    }

    /**
     * In the confirm handler, an empty name shows a tip and nothing is saved. The dialog is
     * dismissed in both branches, so a rejected name has to be typed again.
     */
    private AlertDialogNotice getAlertNameDialog() {
        AlertDialogNotice alertDialogNotice = new AlertDialogNotice(this).builder(-1);
        alertDialogNotice.setTitle("修改设备名称");
        alertDialogNotice.setEditTextHint("请输入新的名称");
        alertDialogNotice.setShowEditText(true);
        alertDialogNotice.setPositiveButton(getString(R.string.confirm), v -> {
            String name = alertDialogNotice.getEditContent();
            if (TextUtils.isEmpty(name)) {
                showTip("设备名称不能为空!");
            } else {
                saveDeviceName(name);
            }
            hideAlertNameDialog();
        });
        alertDialogNotice.setNegativeButton(getString(R.string.cancel), v -> hideAlertNameDialog());
        return alertDialogNotice;
    }

    private void showAlertNameDialog() {
        if (mAlertNameDialog == null) {
            mAlertNameDialog = getAlertNameDialog();
        }
        // The text is cleared only when the dialog is not already showing, so a new opening never
        // shows the last entry.
        if (!mAlertNameDialog.isShowing()) {
            mAlertNameDialog.setEditText("");
            mAlertNameDialog.show();
        }
    }

    private void hideAlertNameDialog() {
        if (mAlertNameDialog != null && mAlertNameDialog.isShowing()) {
            mAlertNameDialog.dismiss();
        }
    }

    protected void showRoomDialog() {
        if (mRoomDialog == null) {
            mRoomDialog = getRoomDialog();
        }
        // getRoomDialog returns null only when mRoomList is null or empty. That case shows a tip
        // and leaves mRoomDialog null for the next try.
        if (mRoomDialog == null) {
            showTip("房间列表为空!");
        } else {
            if (!mRoomDialog.isShowing()) {
                mRoomDialog.show();
            }
        }
    }

    private void hideRoomDialog() {
        if (mRoomDialog != null && mRoomDialog.isShowing()) {
            mRoomDialog.dismiss();
        }
    }

    /**
     * Null entries are skipped. Each item's lambda captures its own room's id and passes it to
     * saveCameraInfo when picked. For rooms [id 3, null, id 5] the sheet has two items, and
     * picking the second posts roomId 5. If every entry is null, a sheet with no items is still
     * returned.
     */
    private ActionSheetDialog getRoomDialog() {
        if (mRoomList != null && mRoomList.size() != 0) {
            List<SheetItem> list = new ArrayList<>();
            for (RoomBean roomBean : mRoomList) {
                if (roomBean == null) {
                    continue;
                }
                SheetItem sheetItem = new SheetItem(roomBean.getRoomName(), SheetItemColorEnum.Blue, which -> saveCameraInfo(roomBean.getRoomId()));
                list.add(sheetItem);
            }
            return new ActionSheetDialog.Builder(this).setTitle("请选择房间").setSheetItemList(list).build();
        } else {
            return null;
        }
    }

    /**
     * Posts the camera serial, a fixed PWD, the current home and the chosen room. homeId is sent
     * as a string, and as "-1" when no home id is stored. roomId is sent as an int.
     */
    protected void saveCameraInfo(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("SN", mEZCameraBean.getDeviceSerial());
        map.put("PWD", "888888");
        map.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        map.put("roomId", roomId);
        NetUtil.postRequest(UrlConstants.BASE + "save_camera_data.php", map, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String s) {
                showTip("房间变更成功!");
                // The picked id is looked up again in mRoomList. If it isn't found there, only the
                // success tip appears and nothing local changes.
                if (mRoomList != null && mRoomList.size() > 0) {
                    RoomBean currentRoomBean = null;
                    for (RoomBean roomBean : mRoomList) {
                        if (roomBean == null) {
                            continue;
                        }
                        if (roomId == roomBean.getRoomId()) {
                            currentRoomBean = roomBean;
                            break;
                        }
                    }
                    if (currentRoomBean != null) {
                        mTvRoomName.setText(currentRoomBean.getRoomName());
                        // The stored record is read again by serial and updated field by field,
                        // rather than saving mEZCameraBean directly.
                        EZCameraBean ezCameraBean = GreenDaoUtil.getCamera(mEZCameraBean.getDeviceSerial());
                        if (ezCameraBean != null) {
                            ezCameraBean.setRoomId(currentRoomBean.getRoomId());
                            ezCameraBean.setRoomName(currentRoomBean.getRoomName());
                            ezCameraBean.updateTime();
                            ezCameraBean.update();
                        }
                        ValidateCodeBean2 validateCodeBean2 = GreenDaoUtil.getCameraInfo(mEZCameraBean.getDeviceSerial());
                        if (validateCodeBean2 != null) {
                            // ValidateCodeBean2 keeps the room id as a string, so the int id is
                            // converted before saving.
                            validateCodeBean2.setRoomId(String.valueOf(currentRoomBean.getRoomId()));
                            validateCodeBean2.updateTime();
                            validateCodeBean2.update();
                        }
                        mEZCameraBean.setRoomName(currentRoomBean.getRoomName());
                        mEZCameraBean.setRoomId(currentRoomBean.getRoomId());
                        mTvRoomName.setText(currentRoomBean.getRoomName());
                    }
                }
            }
        });
    }

    /**
     * Shows a loading indicator, then runs the SDK rename on a new thread. Both handler branches
     * call hideLoading, so the indicator is cleared on success and on failure.
     */
    private void saveDeviceName(String deviceName) {
        showLoading(R.string.save_info_please_wait);
        new Thread() {
            @Override
            public void run() {
                // A failed SDK call is logged and posted as a failure (27) with its error code;
                // the local name is changed and success (26) posted only after the call succeeds.
                try {
                    BaseApp.getOpenSDK().setDeviceName(mEZCameraBean.getDeviceSerial(), deviceName);
                } catch (BaseException e) {
                    e.printStackTrace();
                    LogUtil.d(e.getErrorInfo().toString());
                    mHandler.obtainMessage(27, e.getErrorCode(), 0).sendToTarget();
                    return;
                }
                // This runs only after the SDK call returns without throwing. The stored record is
                // updated here if it still exists.
                EZCameraBean ezCameraBean = GreenDaoUtil.getCamera(mEZCameraBean.getDeviceSerial());
                if (ezCameraBean != null) {
                    ezCameraBean.setDeviceName(deviceName);
                    ezCameraBean.updateTime();
                    ezCameraBean.update();
                }
                // The in-memory name must change before message 26 is sent, because that handler
                // writes mEZCameraBean's name into the view.
                mEZCameraBean.setDeviceName(deviceName);
                mHandler.obtainMessage(26).sendToTarget();
            }
        }.start();
    }

    /**
     * showDialog decides what complete() does next. true opens the room picker for a user tap, and
     * false continues the load chain into getCameraInfo.
     */
    private void getRoomList(boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", map, new SimpleHttpRequestListener<List<RoomBean>>(this, true, showDialog, true) {
            @Override
            public void response(List<RoomBean> body) {
                // Clearing the list instead of replacing it keeps the same instance. A null or
                // empty body leaves the list empty, and showRoomDialog then shows its empty-list
                // tip.
                if (mRoomList == null) {
                    mRoomList = new ArrayList<>();
                } else {
                    mRoomList.clear();
                }
                if (body != null && body.size() > 0) {
                    mRoomList.addAll(body);
                }
            }

            @Override
            public void complete() {
                super.complete();
                if (showDialog) {
                    showRoomDialog();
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
                // The loading text depends on why the list is being loaded: to open the picker, or
                // as part of the screen reload.
                return showDialog ? getString(R.string.get_roomlist_please_wait) : getString(R.string.load_data_please_wait);
            }
        });
    }

    /**
     * The server stores the camera's room id as a string, so each local int id is turned into a
     * string and compared. Room 12 becomes "12" and matches a body id of "12", but "012" would not
     * match. The loop doesn't stop at a match, so if several rooms match, the last one's values
     * stay.
     */
    private void getCameraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("SN", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest(UrlConstants.BASE + "get_camera_data.php", map, new SimpleHttpRequestListener<ValidateCodeBean>() {
            @Override
            public void response(ValidateCodeBean body) {
                if (body != null) {
                    // Matching needs the rooms that getRoomList loaded just before this call. With
                    // an empty list, the server's room id changes nothing.
                    if (mRoomList != null && mRoomList.size() > 0) {
                        for (RoomBean roomBean : mRoomList) {
                            if (roomBean == null) {
                                continue;
                            }
                            if (String.valueOf(roomBean.getRoomId()).contentEquals(body.getRoomId())) {
                                mTvRoomName.setText(roomBean.getRoomName());
                                mEZCameraBean.setRoomName(roomBean.getRoomName());
                                mEZCameraBean.setRoomId(roomBean.getRoomId());
                                EZCameraBean ezCameraBean = GreenDaoUtil.getCamera(mEZCameraBean.getDeviceSerial());
                                if (ezCameraBean != null) {
                                    ezCameraBean.setRoomId(roomBean.getRoomId());
                                    ezCameraBean.setRoomName(roomBean.getRoomName());
                                    ezCameraBean.updateTime();
                                    ezCameraBean.update();
                                }
                                ValidateCodeBean2 validateCodeBean2 = GreenDaoUtil.getCameraInfo(mEZCameraBean.getDeviceSerial());
                                if (validateCodeBean2 != null) {
                                    validateCodeBean2.setRoomId(String.valueOf(roomBean.getRoomId()));
                                    validateCodeBean2.updateTime();
                                    validateCodeBean2.update();
                                }
                            }
                        }
                    }
                }
            }


            @Override
            public Type getBodyType() {
                return new TypeToken<ValidateCodeBean>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.load_data_please_wait);
            }

            @Override
            public void complete() {
                super.complete();
                // Starts the last request of the reload chain after this one completes.
                getDeviceVersionInfo();
            }
        });
    }

    private void getDeviceVersionInfo() {
        Map<String, Object> map = new HashMap<>();
        // The sub-account token is read from preferences, with an empty string when none is
        // stored.
        map.put("accessToken", SPHelper.getString("ez_access_sub_token", ""));
        map.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/version/info", map, new EzHttpRequestListener<EZDeviceVersionInfoBean>(this) {

            @Override
            public Type getBodyType() {
                return new TypeToken<EZDeviceVersionInfoBean>() {
                }.getType();
            }

            @Override
            public void response(EZDeviceVersionInfoBean bean) {
                if (bean != null) {
                    // The version from the API replaces the stored one only when it is non-empty.
                    // Otherwise the value from initData stays.
                    if (!TextUtils.isEmpty(bean.getCurrentVersion())) {
                        mTvDeviceVersion.setText(bean.getCurrentVersion());
                    }
                    // An upgrade in progress takes priority over an available upgrade. With
                    // neither flag equal to 1, the label is hidden.
                    if (bean.upgrading() == 1) {
                        mTvUpgrade.setText("正在升级");
                        mTvUpgrade.setVisibility(View.VISIBLE);
                    } else {
                        if (bean.needUpgrade() == 1) {
                            mTvUpgrade.setText("升级");
                            mTvUpgrade.setVisibility(View.VISIBLE);
                            mTvUpgrade.setOnClickListener(MicroEyeDeviceInfoActivity.this);
                        } else {
                            mTvUpgrade.setVisibility(View.GONE);
                        }
                    }
                    mTvUpgrade.setOnClickListener(null);
                }
            }


            @Override
            public String getLoadingMsg() {
                return getString(R.string.load_data_please_wait);
            }
        });
    }
}
