/*
 * Takes a new camera name from the text box and, when the save button is pressed, sends it to the
 * camera cloud off the main thread. Only when that call succeeds is the stored camera row renamed
 * and the screen closed. The serial read from the intent in initData keys both the cloud call and
 * the local lookup.
 */
package com.lannero.zddzn.activity.yingshi;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.EditText;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.videogo.exception.BaseException;

/**
 * Renames a camera ("com.videogo.EXTRA_DEVICE_ID", shown with its "com.videogo.EXTRA_NAME") at the
 * camera cloud and in the app's store.
 */
public class ModifyDeviceNameActivity extends BaseActivity {
    private EditText mEtName;
    /**
     * Serial of the camera being renamed, read from the intent; null if the extra was not passed.
     */
    private String mSerial;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_modify_device_name;
    }

    @Override
    protected void initData() {
        setTittleText(R.string.camera_rename);
        setRightText(getString(R.string.save));
        mEtName = findViewById(R.id.et_name);
        mSerial = getIntent().getStringExtra("com.videogo.EXTRA_DEVICE_ID");
        mEtName.setText(getIntent().getStringExtra("com.videogo.EXTRA_NAME"));
    }

    @Override
    public void onRightClickListener(android.view.View v) {
        // Spaces around the name are dropped, so a name of only spaces counts as empty and nothing
        // is sent.
        final String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showTip(getString(R.string.camera_name_empty));
            return;
        }
        showLoading();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    // A blocking network call, which is why it runs in doInBackground.
                    BaseApp.getOpenSDK().setDeviceName(mSerial, name);
                    return null;
                } catch (BaseException e) {
                    // A failure comes back as text rather than an exception, so onPostExecute
                    // treats a null result as success.
                    return e.getErrorInfo().description;
                }
            }

            @Override
            protected void onPostExecute(String error) {
                hideLoading();
                // On failure the screen stays open with the typed name, so the user can try again.
                if (error != null) {
                    showTip(error);
                    return;
                }
                // A camera missing from the local store is still renamed at the cloud; the screen
                // just closes.
                EZCameraBean camera = GreenDaoUtil.getCamera(mSerial);
                if (camera != null) {
                    camera.setDeviceName(name);
                    camera.update();
                }
                finish();
            }
        }.execute();
    }
}
