/*
 * Lets the user set a new password once the form fields pass their checks, then posts the old and
 * new values to the server. If the launching intent carries old_password, that value is sent
 * unchanged as the old password. Otherwise the old-password row is shown, and the typed old
 * password is required and hashed. The new password is always hashed inside changePassword. A
 * successful reply shows a tip and closes the screen.
 */
package com.lannero.zddzn.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.ll_old_password)
    LinearLayout llOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_confirm)
    EditText etNewPasswordConfirm;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;

    private String oldPassword;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {
        setTittleText("设置新密码");
        oldPassword = getIntent().getStringExtra("old_password");
        // Only an empty or missing old_password extra reveals the old-password row. onViewClicked
        // uses the same test to choose which checks to run.
        if (TextUtils.isEmpty(oldPassword)) {
            llOldPassword.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            // All three fields are trimmed first, so a new password of "abc " and a confirmation
            // of "abc" count as equal, and "abc" is what gets sent.
            String opwd = etOldPassword.getText().toString().trim();
            String npwd = etNewPassword.getText().toString().trim();
            String mpwd = etNewPasswordConfirm.getText().toString().trim();
            if (TextUtils.isEmpty(oldPassword)) {
                if (TextUtils.isEmpty(opwd)) {
                    showTip("请填写旧密码!");
                    return;
                }
                if (TextUtils.isEmpty(npwd)) {
                    showTip("请填写新密码!");
                    return;
                }
                if (TextUtils.isEmpty(mpwd)) {
                    showTip("请填写确认密码!");
                    return;
                }
                if (!npwd.equals(mpwd)) {
                    showTip("2次输入的新密码不一致!");
                    return;
                }

                //到服务器中验证密码
                changePassword(Utils.md5(Utils.md5(opwd) + "_qish"), npwd);
            } else {
                if (TextUtils.isEmpty(npwd)) {
                    showTip("请填写新密码!");
                    return;
                }
                if (TextUtils.isEmpty(mpwd)) {
                    showTip("请填写确认密码!");
                    return;
                }
                if (!npwd.equals(mpwd)) {
                    showTip("2次输入的新密码不一致!");
                    return;
                }
                // The value from the intent is passed on as it is, with none of the hashing
                // applied to a typed old password.
                changePassword(oldPassword, npwd);
            }
        }
    }

    private void changePassword(String opwd, String npwd) {
        // The new password is hashed the same way as a typed old one: Utils.md5 of the text, then
        // the suffix appended, then Utils.md5 again.
        npwd = Utils.md5(Utils.md5(npwd) + "_qish");
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", opwd);
        params.put("newPassword", npwd);
        NetUtil.postRequest(UrlConstants.BASE + "change_password.php", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String result) {
                ChangePasswordActivity.this.showTip("操作成功!");
                ChangePasswordActivity.this.finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return ChangePasswordActivity.this.getString(R.string.update_password_please_wait);
            }
        });
    }
}
