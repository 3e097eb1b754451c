/*
 * Collects a phone number, password and SMS code, asks the server to send the code, then posts a
 * registration and, on success, saves the credentials and moves to the login screen. onClick
 * dispatches by view id. The eye icon toggles password visibility. The code link validates the
 * phone and calls getSms. The register button validates every field and calls register. A
 * successful getSms starts a one-minute MyCountDownTimer that keeps the code link disabled; it is
 * kept in mDownTimer so a resend can replace it and onDestroy can cancel it.
 */
package com.lannero.zddzn.activity.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.LoginBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/*
 * 描    述：注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;

    /**
     * True while the password is shown as plain text; it starts false to match the masked field
     * and is flipped after every eye-icon tap.
     */
    private boolean showPassword;
    /**
     * The running resend countdown, or null before the first successful SMS request.
     */
    private MyCountDownTimer mDownTimer;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.register;
    }

    @Override
    protected void initData() {
        setTittleText("注册");

        //当前品牌类型
        switch (5){
            // The switch value is the constant 5, so only the case 5 branch ever runs; register
            // uses the same constant and case numbers to pick its company value.
            case 1:
                mImgLogo.setImageResource(R.drawable.zhiduoduo_img);
                break;
            case 2:
                mImgLogo.setImageResource(R.drawable.qfish_img);
                break;
            case 3:
                mImgLogo.setImageResource(R.drawable.leimeng_img);
                break;
            case 4:
                mImgLogo.setImageResource(R.drawable.qujia_img);
                break;
            case 5:
                mImgLogo.setImageResource(R.drawable.xiexin_img);
                break;
            case 6:
                mImgLogo.setImageResource(R.drawable.lejie_img);
                break;
        }
    }

    /**
     * Posts the phone number as phoneNum to postsms.php; the String body is not used, and only the
     * success callback shows the tip and restarts the countdown.
     */
    private void getSms(String userName){
        Map<String, String> params = new HashMap<>();
        params.put("phoneNum", userName);
        NetUtil.postRequest(UrlConstants.BASE + "postsms.php", params, new SimpleHttpRequestListener<String>(this) {

            @Override
            public void response(String data) {
                showTip(R.string.phone_code_send_success);
                // Cancelling the earlier timer first stops two timers from writing to the same
                // link after a quick resend.
                if (mDownTimer != null) {
                    mDownTimer.cancel();
                }
                mDownTimer = null;
                // 60000 ms in total with a tick every 1000 ms, so the link counts down its seconds
                // for one minute.
                mDownTimer = new MyCountDownTimer(60000, 1000);
                mDownTimer.start();
            }

            @Override
            public Type getBodyType() {
                // Tells the listener to parse the response body as a plain String.
                return new TypeToken<String>() {}.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.get_phone_code_please_wait);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eye:
                if (!showPassword) {
                    // HideReturnsTransformationMethod shows the characters as typed, while
                    // PasswordTransformationMethod in the other branch masks them.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    ivEye.setImageResource(R.drawable.eye_open);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    ivEye.setImageResource(R.drawable.eye_close);
                }
                // The cursor is put back at the end of the existing text after the transformation
                // method changes.
                etPassword.setSelection(etPassword.getText().length());
                showPassword = !showPassword;
                break;
            case R.id.tv_verification_code:
                //请求短信
                String phoneRaw = etPhone.getText().toString();
                // The emptiness check runs on the untrimmed text, so input of only spaces passes
                // here and is then rejected by the 11-character check after trim.
                if(TextUtils.isEmpty(phoneRaw)){
                    showTip("请填写手机号码!");
                    return;
                }
                String phone = phoneRaw.trim();
                if (phone.length() != 11) {
                    showTip("手机号码必须为11位!");
                    return;
                }
                // Besides the length, only the leading '1' is checked; e.g. "13800000000" passes,
                // while "23800000000" stops here.
                if (!phone.startsWith("1")) {
                    showTip("请填写正确的手机号码!");
                    return;
                }
                getSms(phone);
                break;
            case R.id.bt_register:
                //点击注册
                String password = etPassword.getText().toString();
                String verifCode = etVerification.getText().toString();

                String phoneStr = etPhone.getText().toString();
                if(TextUtils.isEmpty(phoneStr)){
                    showTip("手机号不能为空!");
                    return;
                }
                String username = phoneStr.trim();
                if (username.length() != 11) {
                    showTip("手机号码必须为11位!");
                    return;
                }
                if (!username.startsWith("1")) {
                    showTip("请填写正确的手机号码!");
                    return;
                }

                if(TextUtils.isEmpty(password)){
                    showTip("密码不能为空!");
                    return;
                }
                if(TextUtils.isEmpty(verifCode)){
                    showTip("验证码不能为空!");
                    return;
                }
                // Length is counted in characters, so "123" is rejected and "123456" accepted; the
                // characters are not checked to be digits.
                if(verifCode.length() < 4 || verifCode.length() > 6){
                    showTip("请填写4~6位验证码!");
                    return;
                }
                // Receives the trimmed phone number and the raw, unhashed password.
                register(username, password, verifCode);
                break;
        }
    }

    /**
     * Sends md5(md5(pwd) + "_qish") instead of the typed password, the same formula SplashActivity
     * uses for auto-login, so the two must change together. The request also carries the code as
     * verfcode, a fixed clientType of "Android" and the company value.
     */
    private void register(String userName, String pwd, String verifCode){
        String password = Utils.md5(Utils.md5(pwd) + "_qish");
        // Starts empty; because the switch value is constant, only the case 5 assignment takes
        // effect.
        String company = "";
        switch (5){
            case 1:
                company = "ZDD";
                break;
            case 2:
                company = "QFISH";
                break;
            case 3:
                company = "LEIMENG";
                break;
            case 4:
                company = "QUJIA";
                break;
            case 5:
                company = "XIUXIN";
                break;
            case 6:
                company = "LEJIE";
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        params.put("verfcode", verifCode);
        params.put("clientType", "Android");
        params.put("company", company);
        // Final copies so the anonymous listener can read the phone and raw password after this
        // method returns.
        final String phone = userName;
        final String pwdRaw = pwd;
        NetUtil.postRequest(UrlConstants.BASE + "reg.php", params, new SimpleHttpRequestListener<LoginBean>(this) {

            @Override
            public void response(LoginBean data) {
                showTip(R.string.account_register_success_plaease_wait);
                // SplashActivity reads the "auto_login" and "password" keys written here when it
                // decides whether to log in on its own.
                SPHelper.putBoolean("auto_login", true);
                SPHelper.putBoolean("remember_password", true);
                SPHelper.putString("user_name", phone);
                SPHelper.putString("password", pwdRaw);
                // FLAG_ACTIVITY_CLEAR_TASK is added and this screen is finished, so Back does not
                // return to the filled-in form.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<LoginBean>() {}.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.register_account_please_wait);
            }
        });
    }

    /**
     * Inner class so its callbacks can reach tvVerificationCode; it keeps the link disabled and
     * shows the remaining seconds, then re-enables it with retry text.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips the update once the view field has been cleared.
            if (tvVerificationCode != null) {
                tvVerificationCode.setEnabled(false);
                // Integer division truncates, so 45800 ms left shows 45.
                tvVerificationCode.setText("已发送("+millisUntilFinished/1000+")");
            }
        }

        @Override
        public void onFinish() {
            if (tvVerificationCode != null) {
                tvVerificationCode.setEnabled(true);
                tvVerificationCode.setText("重新获取");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the screen is gone.
        if(mDownTimer != null){
            mDownTimer.cancel();
        }
    }
}
