/*
 * Shows a temperature value on a TemperatureView and reads it from the host activity when that
 * activity implements ThpCallback. The first-visible hook reads the value and draws it once.
 * update() repeats the read each time the host asks for a refresh, so the host has to call
 * update() after new readings arrive.
 */
package com.lannero.zddzn.fragment.device;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.interfaces.ThpCallback;
import com.lannero.zddzn.interfaces.Update;
import com.lannero.zddzn.view.TemperatureView;

public class TemperatureFragment extends BaseFragment implements Update {
    @BindView(R.id.temperature)
    TemperatureView mTemperatureView;

    @BindView(R.id.tv_temp)
    TextView mTvTemp;

    private int mTemp = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_temperature_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void lazyLoadFirstVisible() {
        super.lazyLoadFirstVisible();
        if (getActivity() instanceof ThpCallback) {
            mTemp = ((ThpCallback) getActivity()).getTemp();
        }
        // Draws even without a ThpCallback host, in which case the stored value is shown (0 until
        // a read succeeds).
        mTemperatureView.setCurrentValue(mTemp);
    }

    /**
     * 统一刷新温度
     */
    @Override
    public void update() {
        // Skips while hidden or after unbind has cleared the views, so a refresh that arrives then
        // never touches null views.
        if (!mIsVisible || mTvTemp == null || mTemperatureView == null)
            return;

        if (getActivity() instanceof ThpCallback) {
            mTemp = ((ThpCallback) getActivity()).getTemp();
            mTemperatureView.setCurrentValue(mTemp);
        }
    }

    public static TemperatureFragment getInstance(Bundle bundle) {
        TemperatureFragment fragment = new TemperatureFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
