/*
 * Runs the personal-centre screen: it shows the avatar, phone number and WeChat nickname kept in
 * SPHelper prefs, and lets the user change the avatar, bind or unbind a phone number or WeChat,
 * change the password, or log out. The "phone_register" pref decides which identity is primary.
 * Phone-registered accounts may only bind or unbind WeChat, and other accounts may only bind or
 * unbind a phone. WeChat binding is a chain: startWxAuth, then onNewIntent with the auth code,
 * then getWxAccessToken, then getWxUserInfo, then changeUserInfo. Phone binding runs through a
 * dialog with a countdown driven by mHandler. Unbind and logout share one confirmation dialog,
 * whose action mDialogType selects.
 */
package com.lannero.zddzn.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.base.WxHttpRequestListener;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.imagepicker.ImagePicker;
import com.lannero.zddzn.imagepicker.bean.ImageItem;
import com.lannero.zddzn.imagepicker.ui.ImageGridActivity;
import com.lannero.zddzn.imagepicker.view.CropImageView;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.PicassoImageLoader;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.Utils;
import com.lannero.zddzn.view.CircleImageView;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * A single onClick serves both the activity's own rows and the buttons inside the phone-bind
 * dialog, because getPhoneBindDialog registers this activity as their listener.
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_wx_name)
    TextView mTvWxNickName;
    /**
     * Created lazily on the first WeChat-bind tap and unregistered in onDestroy only if it was
     * ever created; startWxAuth relies on it being non-null.
     */
    private IWXAPI mApi;
    /**
     * These three values are the only ones mDialogType takes; the tip dialog's positive button
     * switches on them when it is pressed.
     */
    private static final int LOGIG_OUT = 1;
    private static final int UNBIND_WX = 2;
    private static final int UNBIND_PHONE = 3;
    /**
     * Must be set immediately before showTipDialog, because the confirm action reads it at press
     * time rather than when the dialog was built.
     */
    private int mDialogType;
    /**
     * Built once on first use and reused afterwards, with only its message replaced.
     */
    private AlertDialogNotice mTipDialog;
    @BindView(R.id.cv_home_icon)
    CircleImageView cvHomeIcon;
    /**
     * Stays null until the user taps the phone row while no phone is stored; the handler and the
     * request callbacks null-check it or look it up only while it is showing.
     */
    private AlertDialog mPhoneBindDialog;
    @BindView(R.id.lay_change_password)
    LinearLayout mLayChangePassWord;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initData() {
        // The ImagePicker singleton is configured here for one image at a time with a circular
        // crop, so onActivityResult reads only the first result.
        setTittleText("个人中心");
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        // The crop frame and the saved image are squares at four fifths of the screen width; for
        // example, a 1080 px wide screen gives 1080 * 4 / 5 = 864 px.
        int size = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        imagePicker.setFocusWidth(size);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(size);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(size);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(size);//保存文件的高度。单位像素
        // The stored value is a server-relative path appended to UrlConstants.BASE; an empty value
        // falls back to the default drawable.
        String picFileName = SPHelper.getString("user_picture", "");
        if (TextUtils.isEmpty(picFileName)) {
            cvHomeIcon.setBackgroundResource(R.drawable.home_icon_default);
        } else {
            Glide.with(this).load(UrlConstants.BASE + picFileName).into(cvHomeIcon);
        }
        // A missing pref defaults to true, so an account with no stored flag is treated as
        // phone-registered, shows the password-change row, and shows user_name as its phone.
        if (SPHelper.getBoolean("phone_register", true)) {
            mLayChangePassWord.setVisibility(View.VISIBLE);
            mLayChangePassWord.setOnClickListener(this::onClick);
            mTvUserPhone.setText(SPHelper.getString("user_name", ""));
            String wxName = SPHelper.getString("wx_nickname", "");
            // With no nickname stored, the WeChat label becomes a green, underlined prompt;
            // changeUserInfo later restyles it to plain black once binding succeeds.
            if (TextUtils.isEmpty(wxName)) {
                mTvWxNickName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvWxNickName.setTextColor(getResources().getColor(R.color.green_text));
                mTvWxNickName.setText("绑定微信?");
            } else {
                mTvWxNickName.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                mTvWxNickName.setText(wxName);
            }
        } else {
            // For accounts that are not phone-registered, the password-change row is enabled only
            // once a phone is stored; otherwise the phone label becomes a bind prompt.
            String wxName = SPHelper.getString("wx_nickname", "");
            String phone = SPHelper.getString("phone", "");
            mTvWxNickName.setText(wxName);
            if (TextUtils.isEmpty(phone)) {
                mTvUserPhone.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvUserPhone.setTextColor(getResources().getColor(R.color.green_text));
                mTvUserPhone.setText("绑定手机号?");
            } else {
                mLayChangePassWord.setVisibility(View.VISIBLE);
                mLayChangePassWord.setOnClickListener(this::onClick);
                mTvUserPhone.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                mTvUserPhone.setText(phone);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 100 is the one onActivityResult checks before uploading the picked
            // image.
            case R.id.lay_user:
                startActivityForResult(new Intent(this, ImageGridActivity.class), 100);
                break;
            case R.id.lay_wx:
                // If a nickname is already stored, tapping opens the unbind confirmation instead
                // of starting a new bind.
                if (SPHelper.getBoolean("phone_register", true)) {
                    if (TextUtils.isEmpty(SPHelper.getString("wx_nickname", null))) {
                        if (mApi == null) {
                            // This app-id choice must match the one sent in getWxAccessToken,
                            // since the auth code returned by the client is exchanged under that
                            // id.
                            mApi = WXAPIFactory.createWXAPI(this, Utils.isQfishApp() ? "YOUR_QFISH_WX_APP_ID" : "YOUR_WX_APP_ID", true);
                        }
                        if (mApi.isWXAppInstalled()) {
                            if (mApi.getWXAppSupportAPI() >= 620756998) {
                                // Without the storage permission, auth is deferred: request code
                                // 200 is answered in onRequestPermissionsResult, which calls
                                // startWxAuth on a grant.
                                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    startWxAuth();
                                } else {
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                                }
                            } else {
                                showTip("当前微信版本太低,请安装最新版本微信.");
                            }

                        } else {
                            showTip(R.string.please_install_wxclient);
                        }
                    } else {
                        mDialogType = UNBIND_WX;
                        showTipDialog(getString(R.string.confirm_unbind_wx));
                    }
                } else {
                    showTip(R.string.cannot_bind_wx);
                }
                break;
            case R.id.lay_phone:
                // This mirrors the WeChat row: a phone-registered account cannot bind a phone, and
                // a stored phone leads to the unbind confirmation.
                if (SPHelper.getBoolean("phone_register", true)) {
                    showTip(R.string.cannot_bind_phone);
                } else {
                    if (TextUtils.isEmpty(SPHelper.getString("phone", null))) {
                        showPhoneBindDialog();

                    } else {
                        mDialogType = UNBIND_PHONE;
                        showTipDialog(getString(R.string.confirm_unbind_phone));
                    }
                }
                break;
            case R.id.bt_exit:
                mDialogType = LOGIG_OUT;
                showTipDialog(getString(R.string.confirm_login_out));
                break;
            case R.id.btn_phone_bind_confirm:
                // The fields are checked in order (phone, code, password); the first empty one
                // shows a tip and returns, leaving the dialog open with its input intact.
                if (mPhoneBindDialog != null && mPhoneBindDialog.isShowing()) {
                    EditText etPhone = mPhoneBindDialog.findViewById(R.id.et_phone);
                    EditText etCode = mPhoneBindDialog.findViewById(R.id.et_verification);
                    final EditText etPassword = mPhoneBindDialog.findViewById(R.id.et_password);
                    String phone = etPhone.getText().toString();
                    String code = etCode.getText().toString();
                    String passWord = etPassword.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        showTip(R.string.phone_num_empty);
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        showTip(R.string.phone_code_empty);
                        return;
                    }
                    if (TextUtils.isEmpty(passWord)) {
                        showTip(R.string.password_empty);
                        return;
                    }
                    // Dismissing first also fires the dialog's dismiss listener, which removes any
                    // pending countdown message 21.
                    hidePhoneBindDialog();
                    Map<String, Object> params = new HashMap<>();
                    params.put("phone", phone);
                    params.put("verfcode", code);
                    // The password is sent as md5(md5(password) + "_qish"); on success
                    // changeUserInfo stores this same hashed form under "password".
                    params.put("password", Utils.md5(Utils.md5(passWord) + "_qish"));
                    changeUserInfo(params);
                }
                break;
            case R.id.btn_phone_bind_cancel:
                hidePhoneBindDialog();
                break;
            case R.id.tv_phone_bind_code:
                // The listener is removed at once so repeat taps cannot send several requests; it
                // is restored on an empty number, on a request error, or when the countdown
                // reaches zero.
                v.setOnClickListener(null);
                // This view exists only inside mPhoneBindDialog, so the dialog is already built
                // whenever this case runs.
                EditText etPhone = mPhoneBindDialog.findViewById(R.id.et_phone);
                String phoneNum = etPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    showTip(R.string.phone_num_empty);
                    v.setOnClickListener(this);
                    return;
                }
                getPhoneCode(phoneNum);
                break;
            case R.id.lay_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
        }
    }

    private void getPhoneCode(final String phoneNum) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("phoneNum", phoneNum);
        // The company code sent to postsms.php follows the same Utils.isQfishApp() flag that picks
        // the WeChat app id.
        params.put("company", Utils.isQfishApp() ? "JM" : "ZDD");
        NetUtil.postRequest(UrlConstants.BASE + "postsms.php", params, new SimpleHttpRequestListener<String>(this) {

            @Override
            public void response(String data) {
                TextView tvSendCode = mPhoneBindDialog.findViewById(R.id.tv_phone_bind_code);
                PersonalActivity.this.showTip(R.string.phone_code_send_success);
                if (tvSendCode != null) {
                    tvSendCode.setText("剩余60s");
                    tvSendCode.setOnClickListener(null);
                    // The label shows 60 s immediately, and the first message carries arg1 = 59
                    // one second later; mHandler then counts down from there.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(21, 59, 0), 1000);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // The button is re-enabled only if the dialog is still open; otherwise
                // showPhoneBindDialog resets it on the next showing.
                if (mPhoneBindDialog != null && mPhoneBindDialog.isShowing()) {
                    TextView tvSendCode = mPhoneBindDialog.findViewById(R.id.tv_phone_bind_code);
                    tvSendCode.setOnClickListener(PersonalActivity.this);
                    tvSendCode.setText("重新获取");
                }

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Auth resumes only for exactly one granted result; a denial or an empty result shows the
        // cancel tip and leaves the row idle.
        if (requestCode == 200) {
            if (grantResults != null && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startWxAuth();
            } else {
                showTip(R.string.wx_login_cancel);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with TYPE 1 carry a WeChat auth code; an intent without the extra reads -1
        // and is ignored.
        int type = intent.getIntExtra("TYPE", -1);
        if (type == 1) {
            String authCode = intent.getStringExtra("code");
            if (TextUtils.isEmpty(authCode)) {
                showTip(R.string.wx_auth_failde);
            } else {
                getWxAccessToken(authCode);
            }
        }
    }

    /**
     * Exchanges the auth code for an access token, openid and unionid. An empty body, an "errcode"
     * field, a blank value or any JSON exception ends with the failure tip and hideLoading; only
     * full success moves on to getWxUserInfo.
     */
    private void getWxAccessToken(String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", Utils.isQfishApp() ? "YOUR_QFISH_WX_APP_ID" : "YOUR_WX_APP_ID");
        params.put("secret", Utils.isQfishApp() ? "YOUR_QFISH_WX_APP_SECRET" : "YOUR_WX_APP_SECRET");
        params.put("code", authCode);
        params.put("grant_type", "authorization_code");

        NetUtil.getRequest("https://api.weixin.qq.com/sns/oauth2/access_token", params, new WxHttpRequestListener(this, true, false, false) {
            @Override
            public void response(String data) {
                if (TextUtils.isEmpty(data)) {
                    PersonalActivity.this.showTip(R.string.wx_bind_failed);
                    PersonalActivity.this.hideLoading();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("errcode")) {
                            PersonalActivity.this.showTip(R.string.wx_bind_failed);
                            PersonalActivity.this.hideLoading();
                        } else {
                            // getString throws if a key is absent, so a reply missing any of the
                            // three fields also lands in the catch below.
                            String access_token = jsonObject.getString("access_token");
                            String openid = jsonObject.getString("openid");
                            String unionid = jsonObject.getString("unionid");
                            if (TextUtils.isEmpty(access_token) || TextUtils.isEmpty(unionid) || TextUtils.isEmpty(openid)) {
                                PersonalActivity.this.showTip(R.string.wx_bind_failed);
                                PersonalActivity.this.hideLoading();
                            } else {
                                getWxUserInfo(access_token, openid, unionid);
                            }
                        }
                    } catch (Exception e) {
                        PersonalActivity.this.hideLoading();
                        PersonalActivity.this.showTip(R.string.wx_bind_failed);
                    }
                }
            }

            @Override
            public void error(int errCode, String msg) {
                super.error(errCode, msg);
                PersonalActivity.this.showTip(R.string.wx_bind_failed);
                PersonalActivity.this.hideLoading();
            }

            @Override
            public String getLoadingMsg() {
                return PersonalActivity.this.getString(R.string.wx_bind_wait);
            }
        });
    }

    /**
     * openId is used only for the lookup; unionId is passed through and becomes the "weixin" value
     * that changeUserInfo sends and stores.
     */
    private void getWxUserInfo(String access_token, String openId, final String unionId) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("openid", openId);

        NetUtil.getRequest("https://api.weixin.qq.com/sns/userinfo", params, new WxHttpRequestListener(this, true, false, false) {
            @Override
            public void response(String data) {
                if (TextUtils.isEmpty(data)) {
                    PersonalActivity.this.showTip(R.string.wx_bind_failed);
                    PersonalActivity.this.hideLoading();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The nickname is re-encoded with whatever charset getCode reports. Any
                        // exception from parsing, the charset lookup or the conversion falls into
                        // the catch, which reports the bind as failed.
                        String code = getCode(jsonObject.getString("nickname"));
                        String nickname = new String(jsonObject.getString("nickname").getBytes(code), code);
                        Map<String, Object> params = new HashMap<>();
                        params.put("wxname", nickname);
                        params.put("weixin", unionId);
                        changeUserInfo(params);
                    } catch (Exception e) {
                        PersonalActivity.this.showTip(R.string.wx_bind_failed);
                        PersonalActivity.this.hideLoading();
                    }
                }
            }

            @Override
            public void error(int errCode, String msg) {
                super.error(errCode, msg);
                PersonalActivity.this.showTip(R.string.wx_bind_failed);
                PersonalActivity.this.hideLoading();
            }

            @Override
            public String getLoadingMsg() {
                return PersonalActivity.this.getString(R.string.wx_bind_wait);
            }
        });
    }

    // Returns the first charset that round-trips the string unchanged, or "" if none does
    private static String getCode(String str) {
        // The first charset in this order that round-trips wins. For example, an ASCII-only
        // nickname already matches "GB2312", while text that neither GB2312 nor ISO-8859-1 can
        // hold usually stops at "UTF-8".
        String[] encodes = {"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        for (String encode : encodes) {
            try {
                if (str.equals(new String(str.getBytes(encode), encode))) {
                    return encode;
                }
            } catch (Exception exception) {
            }
        }
        return "";
    }


    private void startWxAuth() {

        // The result of sendReq is not checked here; the outcome arrives later through
        // onNewIntent, carrying TYPE 1 and the auth code.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";

        mApi.sendReq(req);

    }


    /**
     * One endpoint serves both bindings: the presence of the "weixin" key selects the loading
     * text, the success tip and which prefs and label are updated. A null map only hides the
     * loading indicator.
     */
    private void changeUserInfo(final Map<String, Object> params) {
        if (params == null) {
            hideLoading();
            return;
        }

        NetUtil.postRequest(UrlConstants.BASE + "change_user_info.php", params, new SimpleHttpRequestListener<String>(this) {

            @Override
            public String getLoadingMsg() {
                return params.containsKey("weixin") ? PersonalActivity.this.getString(R.string.wx_bind_wait) : PersonalActivity.this.getString(R.string.phone_bind_wait);
            }

            @Override
            public void response(String data) {
                // A WeChat bind stores the nickname and unionid and clears the prompt styling, so
                // a later tap on the WeChat row offers unbinding.
                if (params.containsKey("weixin")) {
                    PersonalActivity.this.showTip(R.string.wx_bind_success);
                    String wxNickName = (String) params.get("wxname");
                    String unionid = (String) params.get("weixin");
                    SPHelper.putString("wx_nickname", wxNickName);
                    SPHelper.putString("unionid", unionid);
                    mTvWxNickName.setText(wxNickName);
                    mTvWxNickName.setTextColor(PersonalActivity.this.getResources().getColor(R.color.black33));
                    mTvWxNickName.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                } else {
                    PersonalActivity.this.showTip(R.string.phone_bind_success);
                    // A phone bind stores the number and the already-hashed password, so initData
                    // shows the number on the next launch.
                    String phone = (String) params.get("phone");
                    SPHelper.putString("phone", phone);
                    SPHelper.putString("password", (String) params.get("password"));
                    mTvUserPhone.setText(phone);
                    mTvUserPhone.setTextColor(PersonalActivity.this.getResources().getColor(R.color.black33));
                    mTvUserPhone.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                }

            }

            @Override
            public void error(int code, String msg) {
                // On failure the server's message is shown and no pref or label is changed, so the
                // row stays in its unbound state.
                super.error(code, msg);
                PersonalActivity.this.showTip(msg);
            }

        });
    }

    private void unBindUserInfo() {
        // No parameters are sent. Which identity counts as unbound locally depends on
        // "phone_register", not on mDialogType, which matches the row the user could tap.
        NetUtil.postRequest(UrlConstants.BASE + "unbind_user_info.php", null, new SimpleHttpRequestListener<String>(this) {

            @Override
            public void response(String data) {
                if (SPHelper.getBoolean("phone_register", true)) {
                    PersonalActivity.this.showTip(R.string.unbind_wx_success);
                    SPHelper.remove("wx_access_token");
                    SPHelper.remove("wx_refresh_token");
                    SPHelper.remove("wx_refresh_token");
                    SPHelper.remove("wx_openid");
                    SPHelper.remove("wx_expires");
                    SPHelper.remove("unionid");
                    SPHelper.remove("wx_nickname");
                    // When login_play is 101 (the default is 100), the app restarts at
                    // LoginActivity in a cleared task and exits the process; otherwise only the
                    // label returns to the bind prompt.
                    int play = SPHelper.getInt("login_play", 100);
                    if (play == 101) {
                        PersonalActivity.this.startActivity(new Intent(PersonalActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        System.exit(-1);
                    } else {
                        mTvWxNickName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        mTvWxNickName.setTextColor(PersonalActivity.this.getResources().getColor(R.color.green_text));
                        mTvWxNickName.setText("绑定微信?");
                    }
                } else {
                    PersonalActivity.this.showTip(R.string.unbind_phone_success);
                    SPHelper.remove("phone");
                    // Here the exit condition is the other value: login_play 100, which is also
                    // the default when the pref is missing, forces a restart at login.
                    int play = SPHelper.getInt("login_play", 100);
                    if (play == 100) {
                        PersonalActivity.this.startActivity(new Intent(PersonalActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        System.exit(-1);
                    } else {
                        mTvUserPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        mTvUserPhone.setTextColor(PersonalActivity.this.getResources().getColor(R.color.green_text));
                        mTvUserPhone.setText("绑定手机号?");
                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 100 with data reaches the upload. A RESULT_OK without data, or
            // with another request code, shows the "no data" tip; cancelled picks are ignored
            // silently.
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String path = images.get(0).path;
                final File file = new File(path);
                uploadImage(file);
            } else {
                showTip("没有数据!");
            }
        }
    }

    private void uploadImage(File file) {
        // Luban leaves files of 100 KB or less uncompressed, and the filter excludes GIF and empty
        // paths from compression. Compression errors are ignored, so nothing is uploaded and no
        // tip is shown.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif")).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final File file) {
                Map<String, Object> params = new HashMap<>();
                // The upload is authorised with uid and token from prefs; the response body is the
                // new server-relative picture path that initData later reads.
                params.put("uid", SPHelper.getString("uid", ""));
                params.put("token", SPHelper.getString("token", ""));
                params.put("type", "user");
                params.put("sid", "0");
                params.put("file", file);
                NetUtil.postRequest(UrlConstants.BASE + "upload.php", params, new SimpleHttpRequestListener<String>() {
                    @Override
                    public void response(String data) {
                        // An empty response leaves both the stored path and the displayed avatar
                        // unchanged.
                        if (!TextUtils.isEmpty(data)) {
                            SPHelper.putString("user_picture", data);
                            Glide.with(PersonalActivity.this).load(UrlConstants.BASE + data).into(cvHomeIcon);
                        }
                    }

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<String>() {
                        }.getType();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        PersonalActivity.this.showTip("图片上传失败!");
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();
    }

    private void logOut() {
        // The socket is closed and the cache cleared before LoginActivity starts in a fresh task.
        hideTipDialog();
        BaseApp.getApp().setRepeatLogin(true);
        if (MySocket.getInstance() != null) {
            MySocket.getInstance().closeConnect();
        }
        // "debug" is read before clearCache and written back afterwards, so its value after logout
        // equals its value before, whatever clearCache removes; NetUtil is then switched to match
        // it.
        boolean debug = SPHelper.getBoolean("debug", false);
        BaseApp.getApp().clearCache();
        SPHelper.putBoolean("debug", debug);
        if (debug) {
            NetUtil.switchDebug();
        } else {
            NetUtil.switchLive();
        }
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }


    /***
     * 绑定手机号码对话框
     */

    private AlertDialog getPhoneBindDialog() {
        // The dialog is at least 85 % of the screen width; for example, 1080 px gives 918 px.
        View mView = getLayoutInflater().inflate(R.layout.dialog_bindphone_layout, null);
        mView.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.85));
        AlertDialog itemsDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setCancelable(true).setView(mView).create();
        itemsDialog.setCanceledOnTouchOutside(true);
        // Closing the dialog in any way removes pending message 21, so the countdown never updates
        // a hidden dialog.
        itemsDialog.setOnDismissListener(dialog -> {
            if (mHandler != null) {
                mHandler.removeMessages(21);
            }
        });
        mView.findViewById(R.id.tv_phone_bind_code).setOnClickListener(this);
        mView.findViewById(R.id.btn_phone_bind_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_phone_bind_confirm).setOnClickListener(this);
        return itemsDialog;
    }


    private void showPhoneBindDialog() {
        // The same dialog instance is reused, and each new showing clears all three fields and
        // re-enables the code button, undoing a countdown left running from an earlier session.
        if (mPhoneBindDialog == null) {
            mPhoneBindDialog = getPhoneBindDialog();
        }
        if (!mPhoneBindDialog.isShowing()) {
            mPhoneBindDialog.show();
            EditText etPhone = mPhoneBindDialog.findViewById(R.id.et_phone);
            if (etPhone != null) {
                etPhone.setText("");
            }
            EditText etCode = mPhoneBindDialog.findViewById(R.id.et_verification);
            if (etCode != null) {
                etCode.setText("");
            }
            EditText etPassword = mPhoneBindDialog.findViewById(R.id.et_password);
            if (etPassword != null) {
                etPassword.setText("");
            }
            TextView tvSendCode = mPhoneBindDialog.findViewById(R.id.tv_phone_bind_code);
            if (tvSendCode != null) {
                tvSendCode.setText("获取验证码");
                tvSendCode.setOnClickListener(this);
            }
        }
    }

    private void hidePhoneBindDialog() {
        if (mPhoneBindDialog != null && mPhoneBindDialog.isShowing()) {
            mPhoneBindDialog.dismiss();
        }
    }

    /**
     * One dialog serves logout and both unbinds, because the positive button reads mDialogType
     * when pressed rather than when the dialog is created.
     */
    public AlertDialogNotice getTipDialog(String msg) {
        AlertDialogNotice mDialog = new AlertDialogNotice(this);
        mDialog.builder(-1);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.setMsg(msg);
        mDialog.setNegativeButton("取消", view -> hideTipDialog());
        mDialog.setPositiveButton("确定", view -> {
            switch (mDialogType) {
                case LOGIG_OUT:
                    logOut();
                    break;
                case UNBIND_WX:
                case UNBIND_PHONE:
                    unBindUserInfo();
                    break;
            }
        });
        return mDialog;
    }

    private void hideTipDialog() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    /**
     * An already showing dialog is dismissed and shown again so the new message appears;
     * exceptions from show are printed and swallowed.
     */
    private void showTipDialog(String msg) {
        if (mTipDialog == null) {
            mTipDialog = getTipDialog(msg);
        } else {
            mTipDialog.setMsg(msg);
        }
        try {
            if (mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
            mTipDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Message 21 drives the code-button countdown, with arg1 holding the seconds left. Each tick
     * shows that value and queues arg1 - 1 a second later; at 0 it shows the retry text and
     * restores the click listener. For example, 59, 58 … 1, 0, about 60 s after the code is sent.
     * A closed dialog stops the chain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 21) {
                if (mPhoneBindDialog != null && mPhoneBindDialog.isShowing()) {
                    TextView tvSendCode = mPhoneBindDialog.findViewById(R.id.tv_phone_bind_code);
                    if (tvSendCode != null) {
                        if (msg.arg1 > 0) {
                            tvSendCode.setText(String.format("剩余%ds", msg.arg1));
                            sendMessageDelayed(obtainMessage(21, msg.arg1 - 1, 0), 1000);
                        } else {
                            tvSendCode.setText("重新获取");
                            tvSendCode.setOnClickListener(PersonalActivity.this);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // unregisterApp is called only when a WeChat bind was attempted, since mApi is otherwise
        // never created.
        super.onDestroy();
        if (mApi != null) {
            mApi.unregisterApp();
        }
    }
}
