/*
 * Shows the state of a camera's storage card and lets the user initialize it and choose between
 * all-day and alarm-only recording. On start it queries the storage status off the main thread and
 * picks one of three layouts from the first returned entry: a card-problem row, a progress row
 * while initializing, or the healthy view with the recording choice. While the status is 3, or
 * after an initialize request succeeds, message 20 on mHandler re-runs the query every 3 seconds
 * until another status arrives. The recording switch is read and written through HTTP posts
 * carrying the stored sub access token and the device serial. mEZStorageStatus, kept from the last
 * successful query, supplies the card index used for initializing.
 */
package com.lannero.zddzn.activity.yingshi;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.local.AllDayRecordBean;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZStorageStatus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraRecordSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lay_use_state)
    LinearLayout mLayUseState;
    @BindView(R.id.tv_user_state)
    TextView mTvUserState;
    @BindView(R.id.lay_status)
    LinearLayout mLayStatus;
    @BindView(R.id.lay_sim_status)
    LinearLayout mLaySimStatus;
    @BindView(R.id.lay_format)
    LinearLayout mLayFormat;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.lay_all_day)
    LinearLayout mLayAllDay;
    @BindView(R.id.img_all_day)
    ImageView mImgAllDay;
    @BindView(R.id.lay_alarm)
    LinearLayout mLayAlarm;
    @BindView(R.id.img_alarm)
    ImageView mImgAlarm;
    @BindView(R.id.tv_sim_status)
    TextView mTvSimStatus;
    @BindView(R.id.tv_init)
    TextView mTvInit;
    @BindView(R.id.tv_format_progress)
    TextView mTvFormatProgress;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    /**
     * Camera passed in the intent under "bean"; every query and request uses its serial, so it is
     * non-null whenever the screen stays open past initData.
     */
    private EZCameraBean mEZCameraBean;
    /**
     * First entry of the latest non-empty status list; stays null until a query succeeds and keeps
     * its last value when a later query fails, which lets polling continue through errors during
     * initialization.
     */
    private EZStorageStatus mEZStorageStatus;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_camera_record_setting_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        mEZCameraBean = getIntent().getParcelableExtra("bean");
        // Without a camera there is nothing to query, so the screen closes at once.
        if (mEZCameraBean == null) {
            LogUtil.d("摄像头信息不存在");
            finish();
        } else {
            setTittleText("视频录像设置");
            // Starts from the card-status row only, until the query decides which layout applies.
            showUnformatLayout();
            // The first query shows the loading indicator; later polls pass false.
            new getStorageStatusTask(true).execute(mEZCameraBean.getDeviceSerial());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_all_day:
                // Acts only when this option is not already checked, so tapping the current choice
                // sends no request. The check marks flip before the request; setAllDayRecord's
                // response sets them again and updates the label.
                if (mImgAllDay.getVisibility() != View.VISIBLE) {
                    mImgAllDay.setVisibility(View.VISIBLE);
                    mImgAlarm.setVisibility(View.INVISIBLE);
                    setAllDayRecord(true);
                }
                break;
            case R.id.lay_alarm:
                if (mImgAlarm.getVisibility() != View.VISIBLE) {
                    mImgAlarm.setVisibility(View.VISIBLE);
                    mImgAllDay.setVisibility(View.INVISIBLE);
                    setAllDayRecord(false);
                }
                break;
            case R.id.lay_sim:
                // Only status 2 opens the initialize dialog; status 0 does nothing, and a missing
                // status or an unknown code shows the no-card tip.
                if (mEZStorageStatus != null) {
                    switch (mEZStorageStatus.getStatus()) {
                        case 0:
                            break;
                        case 1:
                            showTip("存储介质错!");
                            break;
                        case 2:
                            showFormatDialog();
                            break;
                        case 3:
                            showTip("正在初始化!");
                            break;
                        default:
                            showTip("未检测到SD卡!");
                            break;
                    }
                } else showTip("未检测到SD卡!");
                break;
        }
    }

    /**
     * Created on first use by showFormatDialog and reused afterwards.
     */
    private AlertDialogNotice mFormatDialog;

    private AlertDialogNotice getFormatDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Dialog width is four fifths of the screen width, e.g. 1080 px gives 864 px.
        dialog.builder(dm.widthPixels * 4 / 5);
        dialog.setMsg("初始化后，文件将全部删除，确定初始化存储？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFormatDialog();
            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFormatDialog();
                // Reachable only from status 2 in onClick, so mEZStorageStatus is set; its index
                // picks which card to initialize.
                new formatStorageTask().execute(
                        mEZCameraBean.getDeviceSerial(),
                        mEZStorageStatus.getIndex()
                );
            }
        });
        return dialog;
    }

    /**
     * Progress view for an ongoing initialization, reset to 0% until the next poll reports the
     * real rate.
     */
    private void showFormatingLayout() {
        mLaySimStatus.setVisibility(View.GONE);
        mTvInit.setVisibility(View.GONE);
        mLayAllDay.setVisibility(View.GONE);
        mLayAlarm.setVisibility(View.GONE);
        mTvFormatProgress.setText("正在初始化...0%");
        mProgressBar.setProgress(0);
        mLayFormat.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the card-status row, hiding the health, recording choice and progress rows.
     */
    private void showUnformatLayout() {
        mLayUseState.setVisibility(View.GONE);
        mLayStatus.setVisibility(View.GONE);
        mLayFormat.setVisibility(View.GONE);
        mLayAllDay.setVisibility(View.GONE);
        mLayAlarm.setVisibility(View.GONE);
        mTvInit.setVisibility(View.GONE);
        mLaySimStatus.setVisibility(View.VISIBLE);
        mTvSimStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Healthy card: shows usage, status and both recording options, and hides progress and the
     * card-problem text.
     */
    private void showFormatLayout() {
        mTvSimStatus.setVisibility(View.GONE);
        mTvInit.setVisibility(View.GONE);

        mLayFormat.setVisibility(View.GONE);
        mLayAlarm.setVisibility(View.VISIBLE);
        mLayAllDay.setVisibility(View.VISIBLE);
        mLaySimStatus.setVisibility(View.VISIBLE);
        mLayUseState.setVisibility(View.VISIBLE);
        mLayStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the device's storage list off the main thread and switches the screen on the first
     * entry's status code.
     */
    private class getStorageStatusTask extends AsyncTask<String, Void, List<EZStorageStatus>> {

        /**
         * True only for the first query from initData; the 3-second polls pass false so no loading
         * indicator appears on each.
         */
        private boolean shouldShowLoading;
        /**
         * Set only when the SDK throws; separates a failed call from an empty result in
         * onPostExecute.
         */
        private String errorMsg;

        public getStorageStatusTask(boolean shouldShowLoading) {
            this.shouldShowLoading = shouldShowLoading;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (shouldShowLoading) {
                showLoading(R.string.get_device_info_please_wait);
            }
        }

        @Override
        protected List<EZStorageStatus> doInBackground(String... strings) {
            String deviceSerial = strings[0];
            // An empty serial returns null without errorMsg, which onPostExecute handles as no
            // card.
            if (TextUtils.isEmpty(deviceSerial)) return null;
            try {
                return EZOpenSDK.getInstance().getStorageStatus(deviceSerial);
            } catch (BaseException e) {
                e.printStackTrace();
                errorMsg = e.getErrorInfo().description;
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<EZStorageStatus> ezStorageStatuses) {
            super.onPostExecute(ezStorageStatuses);
            // Views are null after unbinding, so a result arriving after the screen is gone only
            // clears the loading indicator.
            if (mImgAlarm == null) {
                hideLoading();
                return;
            }
            if (ezStorageStatuses != null && ezStorageStatuses.size() > 0) {
                // Only the first storage entry is used; its index is later passed to the
                // initialize request.
                mEZStorageStatus = ezStorageStatuses.get(0);
                int statusCode = mEZStorageStatus.getStatus();
                mTvStatus.setTextColor(Color.BLACK);
                mTvInit.setVisibility(View.GONE);
                // For status 0 the indicator stays up while getAllDayState fetches the recording
                // switch.
                if (statusCode != 0) hideLoading();
                switch (statusCode) {

                    case 0:
                        showFormatLayout();
                        mTvStatus.setText("良好");
                        mTvStatus.setTextColor(Color.GREEN);
                        getAllDayState();
                        break;
                    case 1:
                        showUnformatLayout();
                        mTvSimStatus.setText("存储介质错");
                        break;
                    case 2:
                        showUnformatLayout();
                        mTvSimStatus.setText("没有初始化");
                        mTvSimStatus.setTextColor(Color.RED);
                        mTvInit.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        showFormatingLayout();
                        mTvFormatProgress.setText("正在初始化..." + mEZStorageStatus.getFormatRate() + "%");
                        mProgressBar.setProgress(mEZStorageStatus.getFormatRate());
                        // Status 3 shows the reported rate, e.g. 45 gives 45% on both the label
                        // and the bar, and polls again in 3 seconds.
                        mHandler.sendEmptyMessageDelayed(20, 3000);
                        break;
                    // Any other code only changes the card text and keeps the current layout.
                    default:
                        mTvSimStatus.setText("未插卡");
                        break;
                }
            } else {
                if (!TextUtils.isEmpty(errorMsg)) {
                    // If the last known status was 3, a failing query keeps polling instead of
                    // reporting the error, so a single failure while initializing does not end the
                    // progress view.
                    if (mEZStorageStatus != null && mEZStorageStatus.getStatus() == 3) {
                        mHandler.sendEmptyMessageDelayed(20, 3000);
                    } else {
                        showTip(errorMsg);
                        hideLoading();
                        showUnformatLayout();
                        mTvSimStatus.setText("未插卡");
                    }
                } else {
                    // Null or empty result without an SDK error, such as from an empty serial.
                    hideLoading();
                    if (mEZStorageStatus != null && mEZStorageStatus.getStatus() == 3) {
                        mHandler.sendEmptyMessageDelayed(20, 3000);
                    } else {
                        showUnformatLayout();
                        mTvSimStatus.setText("未插卡");
                    }
                }
            }
        }
    }

    /**
     * Sends the initialize request for a serial and card index; on success it switches to the
     * progress view and starts polling.
     */
    private class formatStorageTask extends AsyncTask<Object, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading("");
        }

        @Override
        protected Boolean doInBackground(Object... objects) {
            try {
                String deviceSerial = (String) objects[0];
                // The index arrives boxed in the Object array; any cast or SDK exception is
                // reported as false.
                int index = (int) objects[1];
                return EZOpenSDK.getInstance().formatStorage(deviceSerial, index);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            hideLoading();
            // Success shows the progress view at 0% and schedules the first status poll in 3
            // seconds.
            if (aBoolean) {
                showFormatingLayout();
                mHandler.sendEmptyMessageDelayed(20, 3000);
            } else {
                showTip("初始化失败!");
            }
        }
    }

    // Message 20 re-queries the storage status, used to poll while formatting
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message runs a single query; getStorageStatusTask schedules the next one only
            // while the status is, or last was, 3.
            if (msg.what == 20) {
                new getStorageStatusTask(false).execute(mEZCameraBean.getDeviceSerial());
            }
        }
    };

    private void hideFormatDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mFormatDialog != null && mFormatDialog.isShowing())
            mFormatDialog.dismiss();
    }

    private void showFormatDialog() {
        // Builds the dialog once and shows it only if it is not already visible, so repeated taps
        // do not stack dialogs.
        if (mFormatDialog == null) {
            mFormatDialog = getFormatDialog();
        }
        if (!mFormatDialog.isShowing())
            mFormatDialog.show();
    }

    /**
     * Reads the all-day recording switch and checks the matching option: enable 0 selects
     * alarm-only, any other value all-day. A null body leaves the current checks unchanged.
     */
    private void getAllDayState() {
        Map<String, Object> params = new HashMap<>();
        // Both recording requests use the sub token saved under ez_access_sub_token, falling back
        // to an empty string.
        params.put("accessToken", SPHelper.getString("ez_access_sub_token", ""));
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/fullday/record/switch/status",
                params,
                new EzHttpRequestListener<AllDayRecordBean>(this) {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<AllDayRecordBean>() {
                        }.getType();
                    }

                    @Override
                    public void response(AllDayRecordBean body) {
                        if (body == null) return;
                        if (body.getEnable() == 0) {
                            mTvUserState.setText("只保存告警录像");
                            mImgAlarm.setVisibility(View.VISIBLE);
                            mImgAllDay.setVisibility(View.INVISIBLE);
                        } else {
                            mTvUserState.setText("保存全天录像");
                            mImgAllDay.setVisibility(View.VISIBLE);
                            mImgAlarm.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Writes the all-day switch, sending enable as "1" or "0"; on response it sets the checks and
     * the usage label to match the requested value and ignores the body.
     */
    private void setAllDayRecord(final boolean enable) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", SPHelper.getString("ez_access_sub_token", ""));
        params.put("deviceSerial", mEZCameraBean.getDeviceSerial());
        params.put("enable", enable ? "1" : "0");
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/fullday/record/switch/set",
                params,
                new EzHttpRequestListener<String>(this) {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<String>() {
                        }.getType();
                    }

                    @Override
                    public void response(String body) {
                        if (enable) {
                            mImgAllDay.setVisibility(View.VISIBLE);
                            mImgAlarm.setVisibility(View.INVISIBLE);
                            mTvUserState.setText("保存全天录像");
                        } else {
                            mImgAllDay.setVisibility(View.INVISIBLE);
                            mImgAlarm.setVisibility(View.VISIBLE);
                            mTvUserState.setText("只保存告警录像");
                        }
                    }

                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.save_info_please_wait);
                    }
                });
    }
}
