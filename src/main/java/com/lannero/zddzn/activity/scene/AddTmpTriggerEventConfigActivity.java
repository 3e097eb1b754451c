/*
 * Lets the user set temperature and humidity trigger conditions for one sensor, identified by the
 * "index" and "mac" extras; if either is missing, the page finishes at once. Four seek bars map
 * their progress onto -10..70 °C and 0..100 % humidity, and the matching check boxes show the
 * value. Only checked boxes contribute a condition. The right-hand button validates the pairs,
 * builds AutoSceneConditionBean entries with codes 10011 to 10014, and returns them with the index
 * and MAC through setResult.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.AutoSceneConditionBean;
import com.lannero.zddzn.utils.LogUtil;

import java.util.ArrayList;

/**
 * Description :温湿度传感器触发条件配置页
 */
public class AddTmpTriggerEventConfigActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.seekbar_tmp_low)
    AppCompatSeekBar mSeekbarTmpLow;
    @BindView(R.id.seekbar_tmp_high)
    AppCompatSeekBar mSeekbarTmpHigh;
    @BindView(R.id.seekbar_hudi_low)
    AppCompatSeekBar mSeekbarHudiLow;
    @BindView(R.id.seekbar_hudi_high)
    AppCompatSeekBar mSeekbarHudiHigh;
    @BindView(R.id.box_tmp_low)
    CheckBox mBoxTmpLow;
    @BindView(R.id.box_tmp_high)
    CheckBox mBoxTmpHigh;
    @BindView(R.id.box_hudi_low)
    CheckBox mBoxHudiLow;
    @BindView(R.id.box_hudi_high)
    CheckBox mBoxHudiHigh;

    //温湿度传感器下标
    private int mDeviceIndex;
    //所属网关的mac
    private String mGateMac;
    /**
     * With these bounds the temperature bars get max 80, so progress 0..80 maps to -10..70
     * degrees.
     */
    private static final int TMP_MIN = -10;
    private static final int TMP_MAX = 70;
    private static final int HUDIMY_MIN = 0;
    private static final int HUDIMY_MAX = 100;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_tmp_trigger_event_config;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText("触发条件");
        setRightText("确定");
        setRightTextPaint(Paint.UNDERLINE_TEXT_FLAG);
        setBodyBackgroundColor(getResources().getColor(R.color.white));
        // -1 is the default meaning the caller passed no sensor index.
        mDeviceIndex = getIntent().getIntExtra("index", -1);
        mGateMac = getIntent().getStringExtra("mac");
        if (mDeviceIndex == -1 || TextUtils.isEmpty(mGateMac)) {
            LogUtil.d("未知的温湿度传感器");
            finish();
            return;
        }
        mSeekbarTmpLow.setProgress(0);
        mSeekbarTmpHigh.setProgress(0);
        mSeekbarHudiLow.setProgress(0);
        mSeekbarHudiHigh.setProgress(0);
        // Because max equals the value range, each progress step is one unit; for example,
        // progress 25 maps to 25*80/80-10 = 15 degrees.
        mSeekbarTmpLow.setMax(TMP_MAX - TMP_MIN);
        mSeekbarTmpHigh.setMax(TMP_MAX - TMP_MIN);
        mSeekbarHudiLow.setMax(HUDIMY_MAX - HUDIMY_MIN);
        mSeekbarHudiHigh.setMax(HUDIMY_MAX - HUDIMY_MIN);
        mBoxTmpLow.setText("0");
        mBoxTmpHigh.setText("0");
        mBoxHudiLow.setText("0");
        mBoxHudiHigh.setText("0");
        mSeekbarTmpLow.setOnSeekBarChangeListener(this);
        mSeekbarTmpHigh.setOnSeekBarChangeListener(this);
        mSeekbarHudiLow.setOnSeekBarChangeListener(this);
        mSeekbarHudiHigh.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        // At least one box must be checked, so the list built below is never empty here.
        if (!mBoxTmpLow.isChecked() && !mBoxTmpHigh.isChecked() && !mBoxHudiLow.isChecked() && !mBoxHudiHigh.isChecked()) {
            showTip("请设置温室度传感器的触发条件!");
            return;
        }
        ArrayList<AutoSceneConditionBean> list = new ArrayList<>();
        // -1 marks an unused humidity value, since humidity never goes below 0. Temperature can
        // truly be -1 (progress 9 maps to 9-10 = -1).
        int tmpH = -1, tmpL = -1, hudiH = -1, hudiL = -1;
        if (mBoxTmpHigh.isChecked()) {
            // Integer arithmetic is exact here, because progress*range/max reduces to progress +
            // TMP_MIN.
            tmpH = mSeekbarTmpHigh.getProgress() * (TMP_MAX - TMP_MIN) / mSeekbarTmpHigh.getMax() + TMP_MIN;
        }
        if (mBoxTmpLow.isChecked()) {
            tmpL = mSeekbarTmpLow.getProgress() * (TMP_MAX - TMP_MIN) / mSeekbarTmpLow.getMax() + TMP_MIN;
        }
        if (mBoxHudiHigh.isChecked()) {
            hudiH = mSeekbarHudiHigh.getProgress() * (HUDIMY_MAX - HUDIMY_MIN) / mSeekbarHudiHigh.getMax() + HUDIMY_MIN;
        }
        if (mBoxHudiLow.isChecked()) {
            hudiL = mSeekbarHudiLow.getProgress() * (HUDIMY_MAX - HUDIMY_MIN) / mSeekbarHudiLow.getMax() + HUDIMY_MIN;
        }
        // temperatures can be negative, so the check boxes decide whether a value is set
        if (mBoxTmpHigh.isChecked() && mBoxTmpLow.isChecked() && tmpL < tmpH) {
            showTip("'温度高于'的数值不能大于'温度低于的数值'!");
            return;
        }
        // Humidity can use the -1 markers, because 0..100 never yields -1; the same ordering rule
        // as for temperature applies.
        if (hudiH > -1 && hudiL > -1 && hudiL < hudiH) {
            showTip("'湿度高于'的数值不能大于'湿度低于的数值'!");
            return;
        }
        if (mBoxTmpHigh.isChecked()) {
            // Each checked bound adds one condition carrying its code, the value, the sensor index
            // and a display label.
            list.add(new AutoSceneConditionBean(10011, tmpH, mDeviceIndex, "温度高于"));
        }
        if (mBoxTmpLow.isChecked()) {
            list.add(new AutoSceneConditionBean(10012, tmpL, mDeviceIndex, "温度低于"));
        }
        if (hudiH > -1) {
            list.add(new AutoSceneConditionBean(10013, hudiH, mDeviceIndex, "湿度高于"));
        }
        if (hudiL > -1) {
            list.add(new AutoSceneConditionBean(10014, hudiL, mDeviceIndex, "湿度低于"));
        }
        if (list.size() > 0) {
            // Index and MAC are sent back unchanged so the caller can tell which sensor the
            // conditions belong to.
            setResult(RESULT_OK, new Intent()
                    .putExtra("index", mDeviceIndex)
                    .putExtra("mac", mGateMac)
                    .putParcelableArrayListExtra("list", list)
            );
            finish();
        } else {
            showTip("至少选择一项配置!");
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic progress changes update the labels too; for
        // example, humidity progress 55 shows "55".
        switch (seekBar.getId()) {
            case R.id.seekbar_tmp_low:
                mBoxTmpLow.setText(String.valueOf(progress * (TMP_MAX - TMP_MIN) / mSeekbarTmpLow.getMax() + TMP_MIN));
                break;
            case R.id.seekbar_tmp_high:
                mBoxTmpHigh.setText(String.valueOf(progress * (TMP_MAX - TMP_MIN) / mSeekbarTmpHigh.getMax() + TMP_MIN));
                break;
            case R.id.seekbar_hudi_low:
                mBoxHudiLow.setText(String.valueOf(progress * (HUDIMY_MAX - HUDIMY_MIN) / mSeekbarHudiLow.getMax() + HUDIMY_MIN));
                break;
            case R.id.seekbar_hudi_high:
                mBoxHudiHigh.setText(String.valueOf(progress * (HUDIMY_MAX - HUDIMY_MIN) / mSeekbarHudiHigh.getMax() + HUDIMY_MIN));
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
