/*
 * Second step of changing a device password. It takes the old password and serial from step one,
 * checks the new entry, asks for confirmation, then posts the change to the remote password-update
 * API. On success the new password is stored in SPHelper under the serial, and saveCameraData
 * posts the device record with the room found in the local GreenDao list. That request's
 * completion shows a tip, reopens RoomManageActivity for type 4 and finishes. Failures of the
 * update call turn known error codes into tips. mDialog is shared between showConfirmDialog and
 * hideConfirmDialog, and its confirm button is the only path to updateDevicePassWord.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class UpdatePassWordStepTwoActivity extends BaseActivity {
    @BindView(R.id.ed_password)
    EditText mEdPassWord;
    private String mDeviceSerial;
    private String mOldPassWord;
    /**
     * Set to -1 when the TYPE extra is missing. Only the value 4 routes leaving or finishing to
     * RoomManageActivity.
     */
    private int mDeviceType = -1;
    //是否返回主界面
    private boolean mGoHome;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_update_pass_word_step_two;
    }

    @Override
    protected void initData() {
        super.initData();
        mOldPassWord = getIntent().getStringExtra("old_password");
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        mDeviceType = getIntent().getIntExtra("TYPE", -1);
        mGoHome = getIntent().getBooleanExtra("go_home", false);
        // Both values are sent to the update API, so the screen closes if either one is missing.
        if (TextUtils.isEmpty(mOldPassWord) || TextUtils.isEmpty(mDeviceSerial)) {
            LogUtil.d("旧密码或者设备序列号为空");
            finish();
            return;
        }
        setBodyBackgroundColor(Color.WHITE);
        setTittleText("修改密码");
        setRightText("完成");
    }

    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        String password = mEdPassWord.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showTip("密码不能为空");
            return;
        }

        // Counts characters: "Abc12345" (8 characters) passes this test, and "Abc1234" (7
        // characters) is rejected.
        if (password.length() < 8 || password.length() > 16) {
            showTip("密码长度不合法");
            return;
        }

        // validPassWord also allows only ASCII letters and digits. For example, "Abcdefg1" passes
        // and "Abcdef1!" is rejected because of the '!'.
        if (!validPassWord(password)) {
            showTip("密码必须同时包含数字、大写字母和小写字母");
        } else {
            showConfirmDialog(password);
        }
    }

    /**
     * Shared by showConfirmDialog and hideConfirmDialog, and null until the first confirm request.
     */
    private AlertDialogNotice mDialog;

    /**
     * Sizes the dialog to 4/5 of the screen width: a 1080 px display gives 1080*4/5 = 864 px. The
     * confirm button closes the dialog first and then starts the update with the password captured
     * when the dialog was built.
     */
    private AlertDialogNotice getConfirmUpdateDialog(final String password) {
        AlertDialogNotice dialogNotice = new AlertDialogNotice(this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        dialogNotice.builder(screenWidth * 4 / 5);
        dialogNotice.setMsg("修改后，请牢记你的新密码，若密码丢失，将不能被找回，需要充值设备恢复初始值，确认要修改?");
        dialogNotice.setMsgGravity(Gravity.CENTER);
        dialogNotice.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideConfirmDialog();
                updateDevicePassWord(password);
            }
        });

        dialogNotice.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideConfirmDialog();
            }
        });
        return dialogNotice;
    }

    private void showConfirmDialog(String password) {
        // rebuild the dialog so it confirms the currently entered password
        if (mDialog == null || !mDialog.isShowing()) {
            mDialog = getConfirmUpdateDialog(password);
        }
        // A dialog already on screen is kept as it is, so a repeated tap neither rebuilds it nor
        // stacks a second one.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void hideConfirmDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The lookaheads require at least one uppercase letter, one lowercase letter and one digit
     * anywhere in the string. matches() then makes the character class cover the whole string,
     * with 8 to 15 characters.
     */
    private boolean validPassWord(String passWord) {
        if (TextUtils.isEmpty(passWord)) {
            return false;
        }
        String regEx = "(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])[a-zA-Z0-9]{8,15}";
        Pattern pat = null;
        pat = Pattern.compile(regEx);
        return pat.matcher(passWord).matches();
    }

    @Override
    public void onLeftClickListener(View view) {
        // Unlike step one, this does not call the base left-click handling. It finishes the
        // activity itself after the optional hand-off.
        if (mDeviceType == 4) {
            startActivity(new Intent(this, RoomManageActivity.class)
                    .putExtra("TYPE", 4)
                    .putExtra("deviceSerial", mDeviceSerial)
                    .putExtra("old_password", mOldPassWord)
                    .putExtra("go_home", mGoHome));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mDeviceType == 4) {
            startActivity(new Intent(this, RoomManageActivity.class)
                    .putExtra("TYPE", 4)
                    .putExtra("deviceSerial", mDeviceSerial)
                    .putExtra("old_password", mOldPassWord)
                    .putExtra("go_home", mGoHome));
        }
        super.onBackPressed();
    }

    /**
     * Finds the device's room in the locally stored list by serial, ignoring case, and returns the
     * first match's room id. For example, the serial "ab12" matches a bean whose sn is "AB12".
     * Returns "0" when the serial is empty, the list is null or empty, or nothing matches.
     */
    private String getCameraRoomId() {
        if (TextUtils.isEmpty(mDeviceSerial)) {
            return "0";
        }
        List<ValidateCodeBean2> list = GreenDaoUtil.getValidateCodeBeanList();
        //如果查不到就默认是0
        if (list == null || list.size() == 0) {
            return "0";
        }
        for (ValidateCodeBean2 bean : list) {
            if (bean != null && mDeviceSerial.equalsIgnoreCase(bean.getSn())) {
                return bean.getRoomId();
            }
        }
        return "0";
    }

    private void saveCameraData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("SN", mDeviceSerial);
        maps.put("PWD", "888888");
        // With no saved home, getInt's default -1 is sent as the string "-1".
        maps.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        maps.put("roomId", getCameraRoomId());
        NetUtil.postRequest(UrlConstants.BASE + "save_camera_data.php", maps, new SimpleHttpRequestListener<String>(this, true, true, false) {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            // The response body is ignored, and all follow-up happens in complete().
            @Override
            public void response(String data) {
            }

            @Override
            public void complete() {
                super.complete();
                LogUtil.d("设备密码修改成功!");
                UpdatePassWordStepTwoActivity.this.showTip("密码修改成功!");
                // Only type 4 reopens RoomManageActivity, passing as old_password the same fixed
                // value that was posted as PWD. The activity finishes for every type.
                if (mDeviceType == 4) {
                    UpdatePassWordStepTwoActivity.this.startActivity(new Intent(UpdatePassWordStepTwoActivity.this, RoomManageActivity.class)
                            .putExtra("TYPE", 4)
                            .putExtra("deviceSerial", mDeviceSerial)
                            .putExtra("old_password", "888888")
                            .putExtra("go_home", mGoHome));
                }
                UpdatePassWordStepTwoActivity.this.finish();
            }

            @Override
            public String getLoadingMsg() {
                return UpdatePassWordStepTwoActivity.this.getString(R.string.save_data_please_wait);
            }
        });

    }

    /**
     * Sends the stored access token, the serial, the old password and the new password to the
     * remote update endpoint.
     */
    private void updateDevicePassWord(final String password) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("accessToken", SPHelper.getString("ez_access_token", null));
        maps.put("deviceSerial", mDeviceSerial);
        maps.put("oldPassword", mOldPassWord);
        maps.put("newPassword", password);

        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/password/update", maps, new EzHttpRequestListener<String>(this, true, false, false) {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void response(String data) {
                //更新密码成功，存储新密码，以备以后使用
                SPHelper.putString(mDeviceSerial, password);
                saveCameraData();
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                super.error(errorCode, errorMessage);
                // The loading indicator is hidden before the tip is shown. Codes not listed in the
                // switch get no tip from this method.
                UpdatePassWordStepTwoActivity.this.hideLoading();
                switch (errorCode) {
                    //appKey被冻结
                    case 10005:
                        UpdatePassWordStepTwoActivity.this.showTip("appKey被冻结!");
                        break;
                    //参数为空或格式不正确
                    case 10001:
                        UpdatePassWordStepTwoActivity.this.showTip("参数为空或格式不正确!");
                        break;
                    //旧密码错误
                    case 20010:
                        UpdatePassWordStepTwoActivity.this.showTip("确认输入的旧密码是否正确!");
                        break;
                    //设备不存在
                    case 20002:
                        UpdatePassWordStepTwoActivity.this.showTip("设备不存在!");
                        break;
                    //重新获取accessToken
                    case 10002:
                        UpdatePassWordStepTwoActivity.this.showTip("重新获取accessToken,请回主页刷新设备列表!");
                        break;
                    //非法设备
                    case 20014:
                        UpdatePassWordStepTwoActivity.this.showTip("非法设备!");
                        break;
                    //检查设备是否属于当前账户
                    case 20018:
                        UpdatePassWordStepTwoActivity.this.showTip("检查设备是否属于当前账户!");
                        break;
                    //检查设备网络状况，稍后再试
                    case 20006:
                        UpdatePassWordStepTwoActivity.this.showTip("检查设备网络状况，稍后再试!");
                        break;
                    //未知错误
                    case 60012:
                        UpdatePassWordStepTwoActivity.this.showTip("未知错误!");
                        break;
                    //接口调用异常
                    case 49999:
                        UpdatePassWordStepTwoActivity.this.showTip("接口调用异常!");
                        break;
                    //检查设备是否在线
                    case 20007:
                        UpdatePassWordStepTwoActivity.this.showTip("检查设备是否在线!");
                        break;
                    //操作过于频繁，稍后再试
                    case 20008:
                        UpdatePassWordStepTwoActivity.this.showTip("操作过于频繁，稍后再试!");
                        break;
                    //确认设备是否支持修改视频预览密码
                    case 60020:
                        UpdatePassWordStepTwoActivity.this.showTip("确认设备是否支持修改视频预览密码!");
                        break;
                }
            }

            @Override
            public String getLoadingMsg() {
                return UpdatePassWordStepTwoActivity.this.getString(R.string.save_info_please_wait);
            }
        });
    }
}
