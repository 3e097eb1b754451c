/*
 * Sends camera cloud requests through one helper that adds the saved sub-account token and the
 * camera serial, and reads each reply as the type its caller gives. On opening, the screen shows
 * the locally stored version, then replaces it with the cloud's version info. The button starts an
 * upgrade only when that info says one is needed and none is running, then polls the upgrade
 * status. mVersion is shared between the version request and the button check.
 */
package com.lannero.zddzn.activity.yingshi;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZDeviceVersionInfoBean;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A camera's firmware ("deviceSerial"): the version it runs and the newest one, got as the camera's
 * settings get them; when an upgrade is needed the button starts it and follows it to its end.
 */
public class EZUpgradeDeviceActivity extends BaseActivity {
    @BindView(R.id.btn_upgrade)
    Button mBtnUpgrade;
    @BindView(R.id.tv_version_desc)
    TextView mTvVersionDesc;
    private EZDeviceVersionInfoBean mVersion;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_ez_upgrade_device;
    }

    @Override
    protected void initData() {
        setTittleText(R.string.camera_upgrade);
        EZCameraBean camera = GreenDaoUtil.getCamera(getIntent().getStringExtra("deviceSerial"));
        // The stored version shows until the cloud reply arrives; an unknown serial leaves the
        // text blank.
        mTvVersionDesc.setText(camera == null ? "" : camera.getDeviceVersion());
        mBtnUpgrade.setOnClickListener(v -> {
            // Until the version reply arrives mVersion is null, so a tap only shows the
            // latest-version tip.
            if (mVersion != null && mVersion.needUpgrade() == 1 && mVersion.upgrading() != 1) {
                request("device/upgrade", new TypeToken<String>() {
                }.getType(), result -> followUpgrade());
            } else {
                showTip(getString(R.string.camera_latest_version));
            }
        });
        getVersionInfo();
    }

    /** The version the camera runs and the newest one, as NormalEZDeviceSettingFragment gets them. */
    private void getVersionInfo() {
        request("device/version/info", new TypeToken<EZDeviceVersionInfoBean>() {
        }.getType(), result -> {
            mVersion = (EZDeviceVersionInfoBean) result;
            if (mVersion != null) {
                // With current V1.0, latest V1.1 and needUpgrade 1, the text reads "V1.0 -> V1.1";
                // otherwise it shows only the current version.
                mTvVersionDesc.setText(mVersion.needUpgrade() == 1
                        ? mVersion.getCurrentVersion() + " -> " + mVersion.getLatestVersion() : mVersion.getCurrentVersion());
            }
        });
    }

    /** Asks how the upgrade goes each second until it ends (status 2 done, 3 failed). */
    private void followUpgrade() {
        request("device/upgrade/status", new TypeToken<JsonObject>() {
        }.getType(), result -> {
            // A null result counts as failed (3) and ends the polling.
            int status = result == null ? 3 : ((JsonObject) result).get("status").getAsInt();
            if (status == 2) {
                showTip("升级成功!");
                getVersionInfo();
            } else if (status == 3) {
                showTip("升级失败!");
            } else {
                // Any other status asks again one second later through the button's handler, with
                // no limit on attempts.
                mBtnUpgrade.postDelayed(this::followUpgrade, 1000);
            }
        });
    }

    private void request(String path, Type type, java.util.function.Consumer<Object> then) {
        Map<String, Object> params = new HashMap<>();
        // An empty token is sent when none was saved under this key.
        params.put("accessToken", SPHelper.getString("ez_access_sub_token", ""));
        params.put("deviceSerial", getIntent().getStringExtra("deviceSerial"));
        NetUtil.postRequest("https://open.ys7.com/api/lapp/" + path, params, new EzHttpRequestListener<Object>(this) {
            @Override
            public Type getBodyType() {
                return type;
            }

            @Override
            public void response(Object result) {
                // then gets the body already parsed to the given type, so callers cast it back to
                // the type they passed.
                then.accept(result);
            }
        });
    }
}
