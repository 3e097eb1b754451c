/*
 * Plain screen that only inflates the new risk control layout on creation, with no fields,
 * listeners or data of its own.
 */
package com.lannero.zddzn.activity.device;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lannero.zddzn.R;

public class NewRiskControlAllActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_risk_control_layout);
    }
}
