/*
 * Runs two login paths that end in the same reply handler. The login button checks that both
 * fields are filled and posts them. The WeChat row asks the WeChat app for authorization; its
 * result comes back through onNewIntent, is exchanged over HTTP for a unionid, and is posted as a
 * WeChat login. Both requests use loginListener, which writes the reply into SPHelper before
 * connecting MQTT and opening MainActivity. The saved phone, and the password if it is remembered,
 * prefill the form.
 */
package com.lannero.zddzn.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.base.WxHttpRequestListener;
import com.lannero.zddzn.bean.local.LoginBean;
import com.lannero.zddzn.bean.local.ServerBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The login screen. Phone and password go to login.php (the password as the cloud keeps it, an
 * MD5 of its MD5 salted with "_qish"); what the reply gives is saved where the app reads it (uid,
 * token, phone, password, the TCP server) and the app opens its main screen. An extra "title" is
 * shown as a tip (a failed automatic login, say). WeChat login hands on to the WeChat app, whose
 * answer (a code, from WXEntryActivity) is traded for the account's WeChat id, posted to
 * wx_login.php and handled as a phone login.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtPhone;
    private EditText mEtPassword;
    /**
     * Created on the first WeChat tap and kept for later taps.
     */
    private IWXAPI mApi;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initData() {
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        Button login = findViewById(R.id.btn_login);
        TextView register = findViewById(R.id.tv_register);
        TextView forget = findViewById(R.id.tv_forget);
        login.setOnClickListener(this);
        register.setOnClickListener(this);
        forget.setOnClickListener(this);
        findViewById(R.id.lay_wx_login).setOnClickListener(this);
        // The phone field is prefilled from the last saved user name, which after a WeChat login
        // is the account name the server returned.
        mEtPhone.setText(SPHelper.getString(SPHelper.USER_NAME, ""));
        // The password is restored only when REMEMBER_PASSWORD is set, and every successful phone
        // login turns it on.
        if (SPHelper.getBoolean(SPHelper.REMEMBER_PASSWORD, false)) {
            mEtPassword.setText(SPHelper.getString(SPHelper.USER_PASSWORD, ""));
        }
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            showTip(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Both fields are trimmed, so spaces-only input counts as empty; phone is checked
                // before password, so only one tip shows at a time.
                String phone = mEtPhone.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showTip(getString(R.string.please_input_phone));
                } else if (TextUtils.isEmpty(password)) {
                    showTip(getString(R.string.please_input_password));
                } else {
                    login(phone, password);
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.lay_wx_login:
                loginWithWx();
                break;
            default:
                break;
        }
    }

    private void loginWithWx() {
        if (mApi == null) {
            // Utils.isQfishApp() picks the app id here, and the same test picks the id sent in
            // getWxAccessToken, so both places must change together.
            mApi = WXAPIFactory.createWXAPI(this, Utils.isQfishApp() ? "YOUR_QFISH_WX_APP_ID" : "YOUR_WX_APP_ID", true);
        }
        // Without the WeChat app installed, no request is sent and only a tip shows.
        if (!mApi.isWXAppInstalled()) {
            showTip(R.string.please_install_wxclient);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks WeChat to authorize access to user info, and the state value is sent with
        // the request and returned with its answer.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        mApi.sendReq(req);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with TYPE 1 is handled as a WeChat result; any other value, or a missing
        // TYPE read as -1, is ignored. This runs only when the intent reaches this existing
        // instance instead of creating a new one.
        if (intent.getIntExtra("TYPE", -1) == 1) {
            String authCode = intent.getStringExtra("code");
            if (TextUtils.isEmpty(authCode)) {
                showTip(R.string.wx_auth_failde);
            } else {
                getWxAccessToken(authCode);
            }
        }
    }

    /** Trades WeChat's code for the account's WeChat id, as PersonalActivity does for binding. */
    private void getWxAccessToken(String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", Utils.isQfishApp() ? "YOUR_QFISH_WX_APP_ID" : "YOUR_WX_APP_ID");
        params.put("secret", Utils.isQfishApp() ? "YOUR_QFISH_WX_APP_SECRET" : "YOUR_WX_APP_SECRET");
        params.put("code", authCode);
        params.put("grant_type", "authorization_code");
        NetUtil.getRequest("https://api.weixin.qq.com/sns/oauth2/access_token", params, new WxHttpRequestListener(this) {
            @Override
            public void response(String data) {
                try {
                    // optString yields an empty string when the reply has no unionid, so that case
                    // gets the failure tip below, and unparsable JSON lands in the catch.
                    String unionId = new JSONObject(data).optString("unionid");
                    if (TextUtils.isEmpty(unionId)) {
                        showTip(R.string.wx_auth_failde);
                        return;
                    }
                    Map<String, String> wx = new HashMap<>();
                    wx.put("weixin", unionId);
                    wx.put("clientType", "Android");
                    // A null phone and password tell loginListener this is a WeChat login, so it
                    // keeps the saved password and takes the user name from the reply.
                    NetUtil.postRequest(UrlConstants.BASE + UrlConstants.LOGIN_WX, wx, loginListener(null, null));
                } catch (Exception e) {
                    showTip(R.string.wx_auth_failde);
                }
            }
        });
    }

    private void login(final String phone, final String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        // For password p, md5(p) is computed, "_qish" is appended and the result is hashed again;
        // only that hash is sent, while the typed password itself is what gets saved if login
        // succeeds.
        params.put("password", Utils.md5(Utils.md5(password) + "_qish"));
        params.put("clientType", "Android");
        NetUtil.postRequest(UrlConstants.BASE + UrlConstants.LOGIN, params, loginListener(phone, password));
    }

    /** Saves what a login's reply gives and opens the main screen; a WeChat login has no phone or password. */
    private SimpleHttpRequestListener<LoginBean> loginListener(final String phone, final String password) {
        return new SimpleHttpRequestListener<LoginBean>(this) {
            @Override
            public void response(LoginBean data) {
                // A null body shows a login failure and leaves every saved value untouched.
                if (data == null) {
                    showTip(getString(R.string.login_failed));
                    return;
                }
                SPHelper.putString(SPHelper.UID, data.getUserId());
                SPHelper.putString(SPHelper.TOKEN, data.getToken());
                // For a WeChat login phone is null, so both the user name and phone keys get the
                // name from the reply.
                SPHelper.putString(SPHelper.USER_NAME, phone == null ? data.getUserName() : phone);
                SPHelper.putString(SPHelper.PHONE, phone == null ? data.getUserName() : phone);
                // The password and remember flag are written only for a phone login, so a WeChat
                // login keeps whatever password was saved before.
                if (password != null) {
                    SPHelper.putString(SPHelper.USER_PASSWORD, password);
                    SPHelper.putBoolean(SPHelper.REMEMBER_PASSWORD, true);
                }
                SPHelper.putBoolean(SPHelper.AUTO_LOGIN, true);
                SPHelper.putString(SPHelper.USER_PICTURE, data.getUserIcon());
                ServerBean server = data.getServer();
                // Without server data in the reply, the previously saved socket addresses stay in
                // place.
                if (server != null) {
                    SPHelper.putString(SPHelper.SOCKET_IP, server.getIp());
                    SPHelper.putInt(SPHelper.SOCKET_PORT, server.getPort());
                    SPHelper.putString(SPHelper.SOCKET_IP2, server.getIp2());
                    SPHelper.putInt(SPHelper.SOCKET_PORT2, server.getPort2());
                }
                // MQTT connects only after the uid, token and server values are saved.
                MqttHelper.getInstance().connectMqtt();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish removes the login screen, so Back from the main screen does not return to
                // it.
                finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<LoginBean>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.login_please_wait);
            }
        };
    }
}
