/*
 * Shows a branded splash image for one second, then either logs in with stored credentials or
 * opens the login screen. onCreate sets the image and background and posts a delayed message to
 * mHandler. The handler checks auto_login, which defaults to true. With both uid and password
 * stored, it posts the hashed password to update_token.php. On success it stores the token and
 * opens MainActivity; on error it opens LoginActivity with a failure title. The listener's
 * complete callback finishes this activity in both cases.
 */
package com.lannero.zddzn.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.base.WxHttpRequestListener;
import com.lannero.zddzn.bean.local.UpdateTokenBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/*
 * 描    述：启动界面
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.img_splash)
    ImageView mImgSplash;
    @BindView(R.id.lay_body)
    LinearLayout mLayBody;

    /**
     * FINISH is the message's what value, and LAUNCHER_DELAY is the splash time in milliseconds.
     */
    private static final int FINISH = 1;
    private static final int LAUNCHER_DELAY = 1000;

    /**
     * The suppression covers the lint warning for an anonymous Handler subclass, which holds a
     * reference to the activity while its message is pending.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The default of true means a device with nothing stored takes this branch, and the
            // empty-credential check below then sends it to login.
            final boolean autoLogin = SPHelper.getBoolean("auto_login", true);
            if (autoLogin) {
                final String uid = SPHelper.getString("uid", null);
                final String pwd = SPHelper.getString("password", null);
                if(TextUtils.isEmpty(uid) || TextUtils.isEmpty(pwd)){
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                // Must match the double-md5 formula used in RegisterActivity.register, or the
                // server will not accept the stored password.
                String password = Utils.md5(Utils.md5(pwd) + "_qish");
                Map<String, String> params = new HashMap<>();
                params.put("uid", uid);
                params.put("password", password);
                NetUtil.postRequest(UrlConstants.BASE + "update_token.php", params, new SimpleHttpRequestListener<UpdateTokenBean>() {
                    @Override
                    public void error(int errno, String msg) {
                        super.error(errno, msg);
                        // The error path does not call finish itself; complete does that
                        // afterwards.
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class).putExtra("title", "自动登录失败,请手动登录."));
                    }

                    @Override
                    public void response(UpdateTokenBean body) {
                        // On success the MQTT connection is started, and the token is saved only
                        // when a body was parsed.
                        MqttHelper.getInstance().connectMqtt();
                        if(body != null){
                            SPHelper.putString("token", body.getToken());
                        }
                        SPHelper.putInt("login_play", 100);
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<UpdateTokenBean>() {}.getType();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        finish();
                    }
                });
            } else {
                //跳转到登陆界面
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }
    };

    /**
     * Builds a GET to the WeChat OAuth refresh endpoint with grant_type refresh_token, choosing
     * the appid by Utils.isQfishApp(); the response callback does nothing with the data.
     */
    private void refreshWxToken(String tokenRefresh){
        Map<String, String> params = new HashMap<>();
        params.put("appid", Utils.isQfishApp() ? "YOUR_QFISH_WX_APP_ID" : "YOUR_WX_APP_ID");
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", tokenRefresh);
        NetUtil.getRequest("https://api.weixin.qq.com/sns/oauth2/refresh_token", params, new WxHttpRequestListener() {
            @Override
            public void response(String data) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is fixed to portrait before super.onCreate and the layout inflation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);

        //当前品牌类型
        switch (5){
            case 1:
                getBitmap(R.drawable.splash_zhiduoduo);
                mLayBody.setBackgroundColor(Color.parseColor("#111F26"));
                mImgSplash.setImageResource(R.drawable.splash_zhiduoduo);
                break;
            case 2:
                getBitmap(R.drawable.splash_qfish);
                mLayBody.setBackgroundColor(Color.parseColor("#26225F"));
                mImgSplash.setImageResource(R.drawable.splash_qfish);
                break;
            case 3:
                mLayBody.setBackgroundColor(Color.WHITE);
                getBitmap(R.drawable.splash_leimeng);
                mImgSplash.setImageResource(R.drawable.splash_leimeng);
                break;
            case 4:
                mLayBody.setBackgroundColor(Color.WHITE);
                getBitmap(R.drawable.splash_qujia);
                mImgSplash.setImageResource(R.drawable.splash_qujia);
                break;
            // Only case 5 runs because the switch value is constant: white background and its
            // splash drawable.
            case 5:
                mLayBody.setBackgroundColor(Color.WHITE);
                getBitmap(R.drawable.splash_xiexin);
                mImgSplash.setImageResource(R.drawable.splash_xiexin);
                break;
            case 6:
                mLayBody.setBackgroundColor(Color.WHITE);
                getBitmap(R.drawable.splash_lejie);
                mImgSplash.setImageResource(R.drawable.splash_lejie);
                break;
        }
        // CENTER_CROP fills the whole view and crops the image's edges where the aspect ratios
        // differ.
        mImgSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mHandler.sendEmptyMessageDelayed(FINISH, LAUNCHER_DELAY);
    }

    /**
     * The first decode with inJustDecodeBounds reads only the image size. When both sides exceed
     * the screen, the scale keeps doubling while both halves still exceed it, and inSampleSize
     * becomes the last scale that kept both sides larger than the screen. For example, a 4320x7680
     * image on a 1080x1920 screen goes to scale 4, then stops because 7680/4 is not above 1920,
     * giving inSampleSize 2 and a 2160x3840 bitmap. A 2160x3840 image gets inSampleSize 1.
     */
    private Bitmap getBitmap(int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, opt);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        if (opt.outWidth > screenWidth && opt.outHeight > screenHeight) {
            int widthScale = 2;
            int heightScale = 2;

            while (opt.outHeight / heightScale > screenHeight &&
                    opt.outWidth / widthScale > screenWidth) {
                heightScale = heightScale * 2;
                widthScale = widthScale * 2;
            }
            opt.inSampleSize = heightScale / 2;
        }

        // Turning inJustDecodeBounds off makes the second decode produce the pixels at the chosen
        // sample size.
        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, opt);
        return bitmap;
    }
}
