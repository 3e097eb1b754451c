/*
 * Shows one alarm message passed in the intent as a parcelable EZAlarmInfo: its label, sender,
 * start time and picture, plus a button that opens EZRemotePlayBackActivity for the same alarm.
 * initData reads the extra, closes the screen if it is absent, fills the text views and starts the
 * image load with this activity as the VerifyCodeErrorListener. A verifyCodeError callback opens a
 * dialog asking for the device's code. MyVerifyCodeInputListener saves the entered code in
 * SPHelper under the device serial and loads the image again. onConfigurationChanged rearranges
 * the header so the texts stack vertically.
 */
package com.lannero.zddzn.activity.yingshi;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.constant.AlarmType;
import com.lannero.zddzn.core.VerifyCodeInput;
import com.lannero.zddzn.utils.EZUtils;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.videogo.openapi.bean.EZAlarmInfo;
import com.videogo.util.Utils;

public class EZMessageImageActivity extends BaseActivity implements VerifyCodeInput.VerifyCodeErrorListener, View.OnClickListener {

    private EZAlarmInfo mEZAlarmInfo;
    private AlertDialog mAlertDialog;
    /**
     * Set on the first verifyCodeError and never reset, so the code dialog is offered at most once
     * per activity instance.
     */
    private boolean mHasShowInputDialog = false;
    private MyVerifyCodeInputListener mMyVerifyCodeInputListener;

    @BindView(R.id.bottom_bar)
    ViewGroup mBottomBar;

    @BindView(R.id.message_type)
    TextView mMessageTypeView;

    @BindView(R.id.message_time)
    TextView mMessageTimeView;

    @BindView(R.id.message_from)
    TextView mMessageFromView;

    @BindView(R.id.video_button)
    Button mVideoButton;

    @BindView(R.id.alarm_image)
    ImageView mAlarmImageView;


    protected int getContentLayoutResId() {
        return R.layout.ez_message_image_page;
    }

    protected void initData() {
        mMyVerifyCodeInputListener = new MyVerifyCodeInputListener();
        // The same extra key is reused when starting playback, so both screens read the alarm the
        // same way.
        mEZAlarmInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_ALARM_INFO");
        // Returning here matters: every later step dereferences mEZAlarmInfo.
        if (mEZAlarmInfo == null) {
            LogUtil.d("mEZAlarmInfo is null");
            this.finish();
            return;
        }
        setTittleText(R.string.ez_event_message_detail);
        setupAlarmInfo(mEZAlarmInfo);
        setAlarmImage();
        // Consume touches so they don't reach the views underneath the bottom bar
        mBottomBar.setOnTouchListener((view, event) -> true);
    }

    private void setAlarmImage() {
        // Called again after a code is entered, so a second error callback can follow a wrong
        // code.
        EZUtils.loadImage(this, mAlarmImageView, mEZAlarmInfo.getAlarmPicUrl(), mEZAlarmInfo.getDeviceSerial(), this);
    }

    @Override
    public void verifyCodeError() {

        // Dialog work is posted to the UI thread, since dialogs must be created and shown there.
        runOnUiThread(() -> {
            LogUtil.d("密码错误!");
            if (!mHasShowInputDialog) {
                mHasShowInputDialog = true;
                // The dialog is built lazily and kept, so later calls reuse one instance.
                if (mAlertDialog == null) {
                    mAlertDialog = VerifyCodeInput.VerifyCodeInputDialog(EZMessageImageActivity.this, mMyVerifyCodeInputListener);
                }
                if (!mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.video_button :
                Intent intent = new Intent(this, EZRemotePlayBackActivity.class);
                intent.putExtra("com.videogo.EXTRA_ALARM_INFO", mEZAlarmInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void setupAlarmInfo(EZAlarmInfo alarmInfo) {
        // The label always comes from BODY_ALARM, whatever the alarm's own data holds.
        AlarmType alarmType = AlarmType.BODY_ALARM;

        mMessageTypeView.setText(getString(alarmType.getTextResId()));
        // Concatenation turns the CharSequence from getText into a plain String, dropping any
        // styling in the resource.
        mMessageFromView.setText(getText(R.string.from) + alarmInfo.getAlarmName());
        mMessageTimeView.setText(alarmInfo.getAlarmStartTime());
        // Enabled unconditionally, so playback is offered for every alarm shown.
        mVideoButton.setEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forces the window out of fullscreen after each configuration change.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Moves the time below the type at full width; a RIGHT_OF anchor of 0 removes any
        // side-by-side rule.
        RelativeLayout.LayoutParams timeLP = (RelativeLayout.LayoutParams) mMessageTimeView.getLayoutParams();
        timeLP.topMargin = Utils.dip2px(this, 3);
        timeLP.leftMargin = 0;
        timeLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
        timeLP.addRule(RelativeLayout.BELOW, R.id.message_type);
        timeLP.addRule(RelativeLayout.RIGHT_OF, 0);
        // Places the sender below the time, wrapping over several lines instead of being cut with
        // an ellipsis.
        RelativeLayout.LayoutParams fromLP = (RelativeLayout.LayoutParams) mMessageFromView.getLayoutParams();
        fromLP.topMargin = Utils.dip2px(this, 3);
        fromLP.leftMargin = 0;
        fromLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
        fromLP.addRule(RelativeLayout.BELOW, R.id.message_time);
        fromLP.addRule(RelativeLayout.RIGHT_OF, 0);
        mMessageFromView.setSingleLine(false);
        mMessageFromView.setEllipsize(null);
        mVideoButton.setBackgroundResource(R.drawable.login_btn_selector);
        // Button spans the width at 39dp tall, converted to pixels for the screen density.
        RelativeLayout.LayoutParams videoBtnLP = (RelativeLayout.LayoutParams) mVideoButton.getLayoutParams();
        videoBtnLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoBtnLP.height = Utils.dip2px(this, 39);
        mBottomBar.setPadding(mBottomBar.getPaddingLeft(), mBottomBar.getPaddingTop(), mBottomBar.getPaddingRight(), Utils.dip2px(this, 30));
    }

    /**
     * Non-static, so it reads the enclosing activity's current mEZAlarmInfo and reloads into its
     * image view.
     */
    class MyVerifyCodeInputListener implements VerifyCodeInput.VerifyCodeInputListener {

        @Override
        public void onInputVerifyCode(String verifyCode) {
            // Overwrites any code already stored for this serial.
            SPHelper.putString(mEZAlarmInfo.getDeviceSerial(), verifyCode);
            setAlarmImage();
        }

    }
}
