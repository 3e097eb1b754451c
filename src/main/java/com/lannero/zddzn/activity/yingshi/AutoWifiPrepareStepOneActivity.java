/*
 * First preparation step before network configuration. It sets the title and shows a tip text with
 * two characters highlighted red and bold. Its two buttons pass the incoming extras on either to
 * the reset screen or to the network-config screen, closing this one in both cases.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.core.BoldSpan;

public class AutoWifiPrepareStepOneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topTip)
    TextView mTip;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.auto_wifi_prepare_step_on;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText(getString(R.string.auto_wifi_step_one_title));
        SpannableString tipSpanText = new SpannableString(getString(R.string.tip_heard_voice));
        // Both spans cover character indices 12 and 13, since end 14 is exclusive; the string
        // resource must be at least 14 characters long or setSpan throws.
        tipSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.auto_wifi_tip_red))
                , 12, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpanText.setSpan(new BoldSpan(0), 12, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTip.setText(tipSpanText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnIntroduce: {
                startActivity(new Intent(this,
                        AutoWifiResetActivity.class).putExtras(getIntent()));
                finish();
                break;
            }
            case R.id.btnNext: {
                startActivity(new Intent(this,
                        AutoWifiNetConfigActivity.class).putExtras(getIntent()));
                finish();
                break;
            }
        }
    }
}
