/*
 * Shows a humidity value on a TemperatureView and reads it from the host activity when that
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

public class HudimyFragment extends BaseFragment implements Update {
    @BindView(R.id.temperature)
    TemperatureView mTemperatureView;

    @BindView(R.id.tv_hudimy)
    TextView mTvHudimy;

    private int mHuValue = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_hudimy_layout;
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
            mHuValue = ((ThpCallback) getActivity()).getHudimy();
        }
        // Draws even without a ThpCallback host, in which case the stored value is shown (0 until
        // a read succeeds).
        mTemperatureView.setCurrentValue(mHuValue);
    }

    /**
     * 统一刷新湿度
     */
    @Override
    public void update() {
        // Skips while hidden or after unbind has cleared the views, so a refresh that arrives then
        // never touches null views.
        if (!mIsVisible || mTemperatureView == null || mTvHudimy == null)
            return;
        if (getActivity() instanceof ThpCallback) {
            mHuValue = ((ThpCallback) getActivity()).getHudimy();
            mTemperatureView.setCurrentValue(mHuValue);
        }
    }

    public static HudimyFragment getInstance(Bundle bundle) {
        HudimyFragment fragment = new HudimyFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
