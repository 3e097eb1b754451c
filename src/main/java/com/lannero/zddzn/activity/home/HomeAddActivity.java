/*
 * Collects a home's name and address and requires a non-empty name. It posts both to the server
 * and, when the reply carries a home, saves it in the local database before closing. The save
 * button in the title bar is the only trigger, and initData sends nothing.
 */
package com.lannero.zddzn.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/** Adds a home with its name and address (add_home.php); the home the reply returns is added to the saved homes. */
public class HomeAddActivity extends BaseActivity {
    private EditText mEtName;
    private EditText mEtAddress;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_home_add;
    }

    @Override
    protected void initData() {
        setTittleText(R.string.home_add);
        setRightText(getString(R.string.save));
        mEtName = findViewById(R.id.et_home_name);
        mEtAddress = findViewById(R.id.et_address);
    }

    @Override
    public void onRightClickListener(View v) {
        // The name is trimmed first, so a name of only spaces counts as empty and nothing is sent.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showTip(getString(R.string.home_name_empty));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("homeName", name);
        // The address is optional and may be sent as an empty string.
        params.put("address", mEtAddress.getText().toString().trim());
        NetUtil.postRequest(UrlConstants.BASE + UrlConstants.ADD_HOME, params, new SimpleHttpRequestListener<HomeBean>(this) {
            @Override
            public void response(HomeBean data) {
                // A null reply body skips the database write but still shows success and closes
                // the screen.
                if (data != null) {
                    // insertOrReplace overwrites a saved home with the same key instead of failing
                    // on a duplicate.
                    BaseApp.getApp().getDaoSession().getHomeBeanDao().insertOrReplace(data);
                }
                showTip(getString(R.string.home_add_success));
                finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<HomeBean>() {
                }.getType();
            }
        });
    }
}
