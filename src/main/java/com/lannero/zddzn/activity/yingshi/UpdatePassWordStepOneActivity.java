/*
 * First step of changing a device password, where the user enters the old password. initData reads
 * the serial, TYPE and go_home extras and closes the screen when the serial is empty. It also
 * prefills any old_password passed in. The right button accepts a non-empty entry, forwards
 * everything to step two and finishes this step. Leaving by back or the left button hands a type-4
 * flow back to RoomManageActivity, carrying the same extras.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;

public class UpdatePassWordStepOneActivity extends BaseActivity {

    @BindView(R.id.ed_password)
    EditText mEdPassWord;
    private String mDeviceSerial;
    /**
     * Taken from the TYPE extra, and -1 when that extra is absent. Only the value 4 makes leaving
     * this screen reopen RoomManageActivity.
     */
    private int mType;
    /**
     * Stays null until the right button accepts a non-empty entry, so leaving before that passes a
     * null old_password.
     */
    private String mPassWord;
    //是否返回主页
    private boolean mGoHome = false;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_update_pass_word_step_one;
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        mType = getIntent().getIntExtra("TYPE", -1);
        mGoHome = getIntent().getBooleanExtra("go_home", false);
        // The serial is forwarded to every later screen, so without it the activity finishes. The
        // return keeps the title and button setup from running on a finishing activity.
        if (TextUtils.isEmpty(mDeviceSerial)) {
            LogUtil.d("设备序列号为空");
            finish();
            return;
        }

        String oldPassWord = getIntent().getStringExtra("old_password");
        if (!TextUtils.isEmpty(oldPassWord)) {
            mEdPassWord.setText(oldPassWord);
        }

        setBodyBackgroundColor(Color.WHITE);
        setTittleText("验证旧密码");
        setRightTextPaint(View.GONE);
        setRightText("下一步");
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, and only then is RoomManageActivity started for type
        // 4.
        super.onBackPressed();
        if (mType == 4) {
            BaseApp.getApp().setIsFromBack(true);
            //删除以前保存的键
            SPHelper.remove("screen_off_time");
            // The extras mirror those this screen reads, so RoomManageActivity receives the
            // serial, the last accepted password and the go_home flag.
            startActivity(new Intent(this, RoomManageActivity.class)
                    .putExtra("TYPE", 4)
                    .putExtra("deviceSerial", mDeviceSerial)
                    .putExtra("old_password", mPassWord)
                    .putExtra("go_home", mGoHome));
        }
    }

    @Override
    public void onLeftClickListener(View view) {
        super.onLeftClickListener(view);
        // Same hand-off as onBackPressed, so both ways of leaving return a type-4 flow to
        // RoomManageActivity.
        if (mType == 4) {
            BaseApp.getApp().setIsFromBack(true);
            //删除以前保存的键
            SPHelper.remove("screen_off_time");
            startActivity(new Intent(this, RoomManageActivity.class)
                    .putExtra("TYPE", 4)
                    .putExtra("deviceSerial", mDeviceSerial)
                    .putExtra("old_password", mPassWord)
                    .putExtra("go_home", mGoHome));
        }
    }

    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        String passWord = mEdPassWord.getText().toString();
        // Only emptiness is checked here. Length and character rules are applied in step two.
        if (TextUtils.isEmpty(passWord)) {
            showTip("请输入旧密码!");
        } else {
            mPassWord = passWord;
            startActivity(new Intent(this, UpdatePassWordStepTwoActivity.class)
                    .putExtra("deviceSerial", mDeviceSerial)
                    .putExtra("old_password", mPassWord)
                    .putExtra("TYPE", mType)
                    .putExtra("go_home", mGoHome));
            // Finishing takes this step off the back stack, so backing out of step two does not
            // return here.
            finish();
        }
    }
}
