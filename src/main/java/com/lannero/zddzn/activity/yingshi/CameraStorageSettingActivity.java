/*
 * Manages a camera's cloud storage: it shows the status and remaining days, starts a trial, opens
 * the service with a card code, and turns storage on or off. Each reload rereads the token and
 * fetches device info, and that response sets mStorageStatus, which gates the row clicks and the
 * switch. An activated device triggers a second query that syncs the switch with the user's enable
 * flag. The switch listener is detached around every programmatic setChecked, so only user toggles
 * send an enable request.
 */
package com.lannero.zddzn.activity.yingshi;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.CloudStorageServiceBean;
import com.lannero.zddzn.bean.ez.CloundStorageInfoBean;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云存储配置
 */
public class CameraStorageSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_storage_userdate)
    TextView mTvStorageUseDate;
    @BindView(R.id.switch_use)
    Switch mSwitch;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    private String mDeviceSerial;
    private String mEzToken;
    private AlertDialogNotice mDialog;
    /**
     * Last status from the device-info call: -2 unsupported, -1 not opened, 0 not activated, 1
     * activated, 2 expired, as labelled in getDeviceCloundStorageInfo. -10 means not loaded yet;
     * since it matches neither -2 nor 1, the open and trial rows still proceed.
     */
    private int mStorageStatus = -10;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_camera_storage_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        if (TextUtils.isEmpty(mDeviceSerial)) {
            finish();
        }
        setTittleText("云存储");
        // Registered here. Later code removes and re-adds it so the switch can be set without
        // firing a request.
        mSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected boolean needReload() {
        // Returning true opts into reload, which does the token lookup and the info fetch.
        return true;
    }

    @Override
    protected void reload() {
        super.reload();
        // The token is reread on every reload, so a value stored since the last visit is picked
        // up. An empty token closes the screen.
        mEzToken = SPHelper.getString("ez_access_sub_token", null);
        if (TextUtils.isEmpty(mEzToken)) {
            finish();
        } else {
            getDeviceCloundStorageInfo(mEzToken, mDeviceSerial);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_open_storage:
                // Only a device reported as unsupported is blocked. Opening by card is offered in
                // every other state, including when storage is already activated.
                if (mStorageStatus == -2) {
                    showTip("设备不支持!");
                } else {
                    showCardDialog();
                }
                break;
            case R.id.lay_try:
                // A trial is refused for unsupported or already activated devices. Every other
                // state sends the request, including the not-yet-loaded -10.
                if (mStorageStatus == -2) {
                    showTip("设备不支持!");
                } else if (mStorageStatus == 1) {
                    showTip("云存储已激活!");
                } else {
                    // The hardware serial from Build.SERIAL is sent as the request id.
                    tryStorage(mEzToken, mDeviceSerial, Build.SERIAL);
                }
                break;
        }
    }

    /**
     * 开启云存储试用功能
     */
    private void tryStorage(String token, String serial, String requestId) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", token);
        params.put("deviceSerial", serial);
        params.put("requestId", requestId);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/cloud/storage/trial", params, new EzHttpRequestListener<String>(this) {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void response(String response) {
                showTip("开启试用成功!");
                // Refetches the info so the status label, days and switch reflect the trial.
                getDeviceCloundStorageInfo(mEzToken, mDeviceSerial);
            }

            @Override
            public String getLoadingMsg() {
                return "";
            }
        });
    }

    /**
     * 通过卡密开通云存储
     */
    private void openCloundStorageByCard(String token, String serial, String cdKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", token);
        params.put("deviceSerial", serial);
        params.put("cardPassword", cdKey);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/cloud/storage/open", params, new EzHttpRequestListener<String>(this, true, true, false) {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void response(String response) {
                showTip("云服务开启成功!");
                // Refreshes so the new status and validity days appear.
                getDeviceCloundStorageInfo(mEzToken, mDeviceSerial);
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                // The base handler runs first, then each known error code gets its own tip. For
                // example, 60031 asks the user to check the card code; any unlisted code gets the
                // generic retry tip.
                switch (errorCode) {
                    case 10001:
                        showTip("参数为空或格式不正确!");
                        break;
                    case 10002:
                        showTip("请刷新摄像头!");
                        break;
                    case 20002:
                        showTip("设备不存在!");
                        break;
                    case 10004:
                        showTip("用户不存在!");
                        break;
                    case 10005:
                        showTip("appKey被冻结!");
                        break;
                    case 20032:
                        showTip("该用户下通道不存在!");
                        break;
                    case 60031:
                        showTip("确认输入的卡密是否正确!");
                        break;
                    case 60020:
                        showTip("设备不支持云存储或设备当前版本不支持云存储，升级后可支持!");
                        break;
                    case 60035:
                        showTip("请及时发送手机号、设备序列号、卡密密码等信息到open-team@hikvision.com!");
                        break;
                    case 60032:
                        showTip("卡密未激活或已使用或已过期!");
                        break;
                    case 60033:
                        showTip("非卖品类型卡密!");
                        break;
                    case 60012:
                        showTip("未知错误!");
                        break;
                    case 60030:
                        showTip("卡密输入错误次数超过限制次数!");
                        break;
                    case 49999:
                        showTip("接口调用异常!");
                        break;
                    case 20014:
                        showTip("非法设备!");
                        break;
                    case 20018:
                        showTip("该设备不属于当前账号!");
                        break;
                    default:
                        showTip("开启失败,请稍后重试!");
                        break;
                }
            }

            @Override
            public String getLoadingMsg() {
                return "";
            }
        });
    }

    /**
     * 获取该设备的云存储信息
     */
    private void getDeviceCloundStorageInfo(String token, final String serial) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", token);
        params.put("deviceSerial", serial);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/cloud/storage/device/info", params, new EzHttpRequestListener<CloundStorageInfoBean>(this,
                true, false, true) {
            @Override
            public Type getBodyType() {
                return new TypeToken<CloundStorageInfoBean>() {
                }.getType();
            }

            @Override
            public void response(CloundStorageInfoBean response) {
                if (response != null) {
                    mStorageStatus = response.getStatus();
                    // The validity days go into the label, so 30 gives 云存储服务(可用30天).
                    mTvStorageUseDate.setText(String.format("云存储服务(可用%d天)", response.getValidDays()));
                    // Statuses other than 1 hide the loading indicator here. Status 1 leaves it
                    // showing and chains to queryCloundStorageState, whose response hides it, so
                    // one indicator spans both requests.
                    switch (mStorageStatus) {
                        case -2:
                            mTvStatus.setText("设备不支持");
                            hideLoading();
                            break;
                        case -1:
                            mTvStatus.setText("未开通云存储");
                            hideLoading();
                            break;
                        case 0:
                            mTvStatus.setText("未激活");
                            hideLoading();
                            break;
                        case 1:
                            mTvStatus.setText("已激活");
                            queryCloundStorageState(token, serial);
                            break;
                        case 2:
                            mTvStatus.setText("过期");
                            hideLoading();
                            break;
                    }
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                // Hides the indicator on failure, since no chained query will run.
                hideLoading();
            }
        });
    }

    /**
     * 查询云存储状态
     */
    private void queryCloundStorageState(String token, String serial) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", token);
        params.put("deviceSerial", serial);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/cloud/v2/storage/device/info", params, new EzHttpRequestListener<List<CloudStorageServiceBean>>(this,
                false, true, true) {
            @Override
            public Type getBodyType() {
                return new TypeToken<List<CloudStorageServiceBean>>() {
                }.getType();
            }

            @Override
            public void response(List<CloudStorageServiceBean> response) {
                hideLoading();
                // Only the first service entry is used. userEnable 1 checks the switch and any
                // other value unchecks it.
                if (response != null && response.size() > 0) {
                    CloudStorageServiceBean bean = response.get(0);
                    if (bean != null) {
                        // The listener is detached so this programmatic change does not reach
                        // onCheckedChanged and send an enable request.
                        mSwitch.setOnCheckedChangeListener(null);
                        mSwitch.setChecked(bean.getUserEnable() == 1);
                        mSwitch.setOnCheckedChangeListener(CameraStorageSettingActivity.this);
                    }
                }
            }
        });
    }

    /**
     * 开启或关闭云存储
     */
    private void closeOropenStorage(String token, String serial, final int enableType) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", token);
        params.put("deviceSerial", serial);
        // 1 enables and 0 disables, sent as a string.
        params.put("enable", String.valueOf(enableType));
        NetUtil.postRequest("https://open.ys7.com/api/lapp/cloud/storage/enable", params, new EzHttpRequestListener<String>(this) {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void response(String response) {
                if (enableType == 1) {
                    showTip("开启成功!");
                } else {
                    showTip("关闭成功!");
                }
                // On success the switch is set to the requested state with the listener detached,
                // so no second request goes out.
                mSwitch.setOnCheckedChangeListener(null);
                mSwitch.setChecked(enableType == 1);
                mSwitch.setOnCheckedChangeListener(CameraStorageSettingActivity.this);
            }

            @Override
            public String getLoadingMsg() {
                return enableType == 1 ? getString(R.string.open_please_wait) : getString(R.string.close_please_wait);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only an activated device (status 1) sends the toggle. In any other state the switch is
        // forced back off with the listener detached, which also keeps this method from
        // re-entering.
        if (mStorageStatus == 1) {
            //开关状态修改
            closeOropenStorage(mEzToken, mDeviceSerial, isChecked ? 1 : 0);
        } else {
            showTip("尚未开通云存储!");
            mSwitch.setOnCheckedChangeListener(null);
            mSwitch.setChecked(false);
            mSwitch.setOnCheckedChangeListener(this);
        }
    }

    /**
     * 云存储卡密输入弹窗
     */
    private AlertDialogNotice getCardDialog() {
        final AlertDialogNotice dialog = new AlertDialogNotice(this).builder(-1);
        dialog.setMsg("请输入云存储卡密");
        dialog.setShowEditText(true);
        dialog.setEditTextHint("云存储卡密");
        // Both buttons close the dialog themselves through hideCardDialog; the confirm button does
        // so only when a code was entered.
        dialog.setClickDismiss(false);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads from mDialog, not from the local dialog. showCardDialog stores this dialog
                // in mDialog before showing it, so both refer to the same instance.
                String data = mDialog.getEditContent();
                if (TextUtils.isEmpty(data)) {
                    showTip("请输入云存储卡密!");
                } else {
                    // The dialog is hidden before the request, and the entered text is sent as the
                    // cardPassword parameter.
                    hideCardDialog();
                    openCloundStorageByCard(mEzToken, mDeviceSerial, data);
                }
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCardDialog();
            }
        });
        return dialog;
    }

    private void showCardDialog() {
        // Built once and reused. The text field is cleared on every show so that a previous code
        // does not remain.
        if (mDialog == null) {
            mDialog = getCardDialog();
        }
        mDialog.setEditText("");
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 隐藏卡密弹窗
     */
    private void hideCardDialog() {
        // Does nothing when no dialog has been built yet or it is already hidden.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
