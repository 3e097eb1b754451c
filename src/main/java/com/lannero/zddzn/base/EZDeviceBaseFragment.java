/*
 * Base fragment for screens that show one camera device. initData reads the "deviceSerial"
 * argument and a stored sub token, and loads the local camera record. The unbind flow runs from
 * showDeleteDeviceDialog through confirm to deleteDevice. On success it deletes the local record,
 * sets the app's from-back flag, clears the saved "screen_off_time" preference and finishes the
 * host activity. A second lazily built dialog confirms a password change and then opens
 * UpdatePassWordStepOneActivity with the same serial. Both flows read mEZCameraBean, so initData
 * must have run first.
 */
package com.lannero.zddzn.base;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.yingshi.UpdatePassWordStepOneActivity;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EZDeviceBaseFragment extends BaseFragment {

    /**
     * Holds the sub-account token read in initData; deleteDevice reads a different stored token
     * instead.
     */
    protected String mEzToken;
    protected List<RoomBean> mRoomList;
    protected EZCameraBean mEZCameraBean;

    @Override
    protected void initData() {

        // The fragment's arguments must carry "deviceSerial". The camera loaded from that serial
        // is dereferenced by deleteDevice and by the password dialog's confirm action, so a stored
        // camera for the serial is required.
        String ezSerial = getArguments().getString("deviceSerial");

        mEzToken = SPHelper.getString("ez_access_sub_token", null);
        mEZCameraBean = GreenDaoUtil.getCamera(ezSerial);
    }

    protected void deleteDevice() {
        final Map<String, Object> params = new HashMap<>();
        // The delete request sends the stored main access token together with the camera's serial.
        params.put("accessToken", SPHelper.getString("ez_access_token", null));
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());

        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/delete", params, new EzHttpRequestListener<String>(mAct) {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void response(String data) {
                // The local record is deleted and the preference cleared before the activity
                // finishes; finish is skipped if the host activity reference is null.
                EZDeviceBaseFragment.this.showTip("设备解绑成功!");
                GreenDaoUtil.deleteCameraBySerial(EZDeviceBaseFragment.this.mEZCameraBean.getDeviceSerial());
                BaseApp.getApp().setIsFromBack(true);
                SPHelper.remove("screen_off_time");
                if (EZDeviceBaseFragment.this.mAct != null) {
                    EZDeviceBaseFragment.this.mAct.finish();
                }
            }

            @Override
            public String getLoadingMsg() {
                return EZDeviceBaseFragment.this.getString(R.string.delete_device_please_wait);
            }
        });
    }


    private AlertDialogNotice mUpdatePasswordDialog;

    private AlertDialogNotice getDeleteDeviceDialog() {
        final AlertDialogNotice dialog = new AlertDialogNotice(mAct);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        // The dialog is four fifths of the screen width; for example, 1080 px gives 864 px.
        dialog.builder(width * 4 / 5);
        dialog.setTitle("确认解绑设备吗?");
        dialog.setNegativeButton(getString(R.string.cancel), view -> disDeleteDeviceDialog());
        // Dismisses the confirmation first and then starts the delete request, which shows its own
        // loading message from getLoadingMsg.
        dialog.setPositiveButton(getString(R.string.confirm), view -> {
            disDeleteDeviceDialog();
            deleteDevice();
        });
        return dialog;
    }

    private AlertDialogNotice mDeleteDeviceDialog;

    protected void disDeleteDeviceDialog() {
        if (mDeleteDeviceDialog == null) {
            return;
        }
        if (mDeleteDeviceDialog.isShowing()) {
            mDeleteDeviceDialog.dismiss();
        }
    }

    /**
     * Builds the dialog once and reuses it; the text field is cleared on each showing so earlier
     * input does not carry over.
     */
    protected void showDeleteDeviceDialog() {
        if (mDeleteDeviceDialog == null) {
            mDeleteDeviceDialog = getDeleteDeviceDialog();
        }

        if (!mDeleteDeviceDialog.isShowing()) {
            mDeleteDeviceDialog.setEditText("");
            mDeleteDeviceDialog.show();
        }
    }

    private AlertDialogNotice getConfirmDialog() {
        final AlertDialogNotice dialog = new AlertDialogNotice(mAct);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        dialog.builder(width * 4 / 5);
        dialog.setTitle("修改密码");
        dialog.setMsgGravity(Gravity.CENTER);
        dialog.setMsg("为了保障你的信息安全，修改后视频与图片将使用新密码进行加密，修改前的录像与图片扔需使用旧密码进行查看。");
        dialog.setNegativeButton("取消", view -> hideConfirmDialog());
        dialog.setPositiveButton("确认", view -> {
            hideConfirmDialog();
            // Passes the camera serial on under the same "deviceSerial" key that initData reads.
            startActivity(new Intent(mAct, UpdatePassWordStepOneActivity.class).putExtra("deviceSerial", mEZCameraBean.getDeviceSerial()));
        });
        return dialog;
    }

    /**
     * Built on first use and reused; show is skipped while the dialog is already visible.
     */
    protected void showConfirmDialog() {
        if (mUpdatePasswordDialog == null) {
            mUpdatePasswordDialog = getConfirmDialog();
        }

        if (!mUpdatePasswordDialog.isShowing()) {
            mUpdatePasswordDialog.show();
        }
    }

    protected void hideConfirmDialog() {
        if (mUpdatePasswordDialog != null && mUpdatePasswordDialog.isShowing()) {
            mUpdatePasswordDialog.dismiss();
        }
    }
}
