/*
 * Password-reset screen. The user enters a phone number and requests an SMS code, then submits the
 * code; the server's reply carries a new password, which is used at once to log in before handing
 * off to ChangePasswordActivity. onClick validates the input and keeps the trimmed number in
 * mPhone. getSms starts a 60-second resend countdown on success, forget parses the password out of
 * the reply, and login stores uid, token and phone before moving on. The countdown is held in
 * mDownTimer so that a new request or onDestroy can cancel it.
 */
package com.lannero.zddzn.activity.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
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

public class ForgetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;

    /**
     * Trimmed phone number set by onClick; login after a reset uses this field, not the phone
     * argument of forget.
     */
    private String mPhone;
    /**
     * Current resend countdown; it is null until the first code has been sent.
     */
    private MyCountDownTimer mDownTimer;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.forget;
    }

    @Override
    protected void initData() {
        setTittleText("重置密码");
        //品牌编号固定为5
        switch (5) {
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
     * Asks postsms.php to text a code to the phone. A countdown starts only on success, and any
     * earlier one is cancelled first so two timers never update the button at once.
     */
    private void getSms(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNum", phone);
        NetUtil.postRequest(UrlConstants.BASE + "postsms.php", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String body) {
                ForgetActivity.this.showTip(R.string.phone_code_send_success);
                if (mDownTimer != null) {
                    mDownTimer.cancel();
                }
                mDownTimer = null;
                // 60 000 ms in total, with a tick every 1 000 ms.
                mDownTimer = new MyCountDownTimer(60 * 1000, 1000);
                mDownTimer.start();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return ForgetActivity.this.getString(R.string.get_phone_code_please_wait);
            }
        });
    }

    private void forget(final String phone, final String verfcode) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNum", phone);
        params.put("verfcode", verfcode);
        // The overrides below point the listener at the reply's msg field for both body and
        // message, and at status for the status.
        NetUtil.postRequest(UrlConstants.BASE + "forgot_password.php", params, new SimpleHttpRequestListener<String>(this, true, false, true) {
            @Override
            public void response(String body) {
                String password = null;
                // The password is the text between the first ':' and the first ','. The gap
                // between them must be more than six, and ':' must not be first. For example,
                // "pwd:abc12345,ok" gives indexOf 3 and indexOf1 12, a gap of 9, and the password
                // "abc12345". A body with no ',', or with ',' before ':', yields no password.
                if (!TextUtils.isEmpty(body) && body.length() > 0) {
                    int indexOf = body.indexOf(":");
                    int indexOf1 = body.indexOf(",");
                    if (indexOf > 0 && indexOf1 > 0 && indexOf1 - indexOf > 6) {
                        password = body.substring(indexOf + 1, indexOf1);
                    }
                }
                if (!TextUtils.isEmpty(password)) {
                    // Surrounding spaces are trimmed before the password is used to log in.
                    final String pwd = password.trim();
                    ForgetActivity.this.login(mPhone, pwd);
                } else {
                    // If no password was found, loading is hidden and the empty-password tip is
                    // shown, which ends the flow here.
                    ForgetActivity.this.hideLoading();
                    ForgetActivity.this.showTip(R.string.password_empty);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                // Loading is hidden after the base error handling, as in the empty-password
                // branch.
                ForgetActivity.this.hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return ForgetActivity.this.getString(R.string.reset_password_please_wait);
            }

            @Override
            public String getBodyKey() {
                return "msg";
            }

            @Override
            public String getMessageKey() {
                return "msg";
            }

            @Override
            public String getStatusKey() {
                return "status";
            }
        });
    }

    private void login(final String phone, String password) {
        // The password is sent hashed: Utils.md5 is applied, "_qish" is appended, and Utils.md5 is
        // applied again. The same result is passed on as old_password.
        final String pwd = Utils.md5(Utils.md5(password) + "_qish");
        String company = "";
        // The selector is the constant 5, so company is always the case 5 value.
        switch (5) {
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
        params.put("username", phone);
        params.put("password", pwd);
        params.put("clientType", "Android");
        params.put("company", company);
        NetUtil.postRequest(UrlConstants.BASE + "login.php", params, new SimpleHttpRequestListener<LoginBean>(this) {
            @Override
            public void response(LoginBean body) {
                // On a non-null reply the session values are stored and ChangePasswordActivity is
                // opened. This screen then finishes, so Back does not return to it.
                if (body != null) {
                    SPHelper.putString("uid", body.getUserId());
                    SPHelper.putString("token", body.getToken());
                    SPHelper.putString("phone", body.getUserName());
                    Intent intent = new Intent(ForgetActivity.this, ChangePasswordActivity.class);
                    intent.putExtra("old_password", pwd);
                    ForgetActivity.this.startActivity(intent);
                    ForgetActivity.this.finish();
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<LoginBean>() {
                }.getType();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verification_code:
                // Both buttons check the number the same way: non-empty, exactly 11 characters
                // after trimming, and starting with "1". The trimmed result is kept in mPhone.
                mPhone = etPhone.getText().toString();
                if (TextUtils.isEmpty(mPhone)) {
                    ForgetActivity.this.showTip("请填写手机号码!");
                    return;
                }
                mPhone = mPhone.trim();
                if (mPhone.length() != 11) {
                    ForgetActivity.this.showTip("手机号码必须为11位!");
                    return;
                }
                if (!mPhone.startsWith("1")) {
                    ForgetActivity.this.showTip("请填写正确的手机号码!");
                    return;
                }
                getSms(mPhone);
                break;
            case R.id.bt_next:
                String verification = etVerification.getText().toString();
                mPhone = etPhone.getText().toString();
                if (TextUtils.isEmpty(mPhone)) {
                    ForgetActivity.this.showTip("请填写手机号码!");
                    return;
                }
                mPhone = mPhone.trim();
                if (mPhone.length() != 11) {
                    ForgetActivity.this.showTip("手机号码必须为11位!");
                    return;
                }
                if (!mPhone.startsWith("1")) {
                    ForgetActivity.this.showTip("请填写正确的手机号码!");
                    return;
                }
                if (TextUtils.isEmpty(verification)) {
                    ForgetActivity.this.showTip("请填写验证码!");
                    return;
                }
                // The code is checked untrimmed and must be 4 to 6 characters; for example,
                // "12345" passes and "123" is rejected.
                if (verification.length() < 4 || verification.length() > 6) {
                    ForgetActivity.this.showTip("请填写4~6位验证码!");
                    return;
                }
                forget(mPhone, verification);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls once the screen is gone.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check covers a button field already cleared by unbind.
            if (ForgetActivity.this.tvVerificationCode != null) {
                ForgetActivity.this.tvVerificationCode.setEnabled(false);
                // The button stays disabled and shows the whole seconds left; for example, 42 500
                // ms left shows 已发送(42).
                ForgetActivity.this.tvVerificationCode.setText("已发送(" + (millisUntilFinished / 1000) + ")");
            }
        }

        @Override
        public void onFinish() {
            if (ForgetActivity.this.tvVerificationCode != null) {
                // Re-enables the button so that a new code can be requested.
                ForgetActivity.this.tvVerificationCode.setEnabled(true);
                ForgetActivity.this.tvVerificationCode.setText("重新获取");
            }
        }
    }
}
