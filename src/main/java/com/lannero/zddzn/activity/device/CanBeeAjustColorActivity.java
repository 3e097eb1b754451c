/*
 * Activity that only shows activity_can_bee_ajust_color_layout: it returns that layout from
 * getContentLayoutResId and also passes it to setContentView after BaseActivity's onCreate.
 */
package com.lannero.zddzn.activity.device;

import android.os.Bundle;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;

/**
 * @Descript: 灯泡颜色参数调整
 */

public class CanBeeAjustColorActivity extends BaseActivity {

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_can_bee_ajust_color_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_bee_ajust_color_layout);
    }

}
