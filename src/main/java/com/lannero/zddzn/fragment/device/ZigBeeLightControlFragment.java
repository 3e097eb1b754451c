/*
 * Shows a light's on or off state as an icon plus a background colour. initData takes the state
 * and an index from the arguments and paints once, and the first-visible hook paints again.
 * refreshLishtStatus lets the host push a new state. That state is painted right away only while
 * the fragment is visible; otherwise it waits for the next first-visible repaint.
 */
package com.lannero.zddzn.fragment.device;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.interfaces.RefreshLightStatus;

public class ZigBeeLightControlFragment extends BaseFragment implements RefreshLightStatus {
    @BindView(R.id.lay_body)
    ConstraintLayout mLayBody;

    @BindView(R.id.img_light)
    ImageView mImgLight;

    private boolean mLightOn;

    /**
     * Stays -1 when the arguments omit the index.
     */
    private int mIndex = -1;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_zigbee_light_control_layout;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Without arguments the light shows off and no tag is set on the image.
            mLightOn = false;
        } else {
            mLightOn = bundle.getBoolean("light_status");
            mIndex = bundle.getInt("index", -1);
            // Stores the index as the image view's tag, so the view itself carries which light it
            // shows.
            mImgLight.setTag(mIndex);
        }
        switchLightStatus();
    }

    /**
     * On uses the lit icon with the record_osd colour; off uses the unlit icon with gray_bg.
     */
    private void switchLightStatus() {
        if (mLightOn) {
            mImgLight.setImageResource(R.drawable.switch_light_on);
            mLayBody.setBackgroundColor(getResources().getColor(R.color.record_osd));
        } else {
            mImgLight.setImageResource(R.drawable.switch_light_off);
            mLayBody.setBackgroundColor(getResources().getColor(R.color.gray_bg));
        }
    }

    @Override
    protected void lazyLoadFirstVisible() {
        super.lazyLoadFirstVisible();
        switchLightStatus();
    }

    @Override
    public void refreshLishtStatus(boolean lightOn) {
        mLightOn = lightOn;
        // While the fragment is hidden only the stored state changes; lazyLoadFirstVisible paints
        // it later.
        if (isVisible())
            switchLightStatus();
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    public static ZigBeeLightControlFragment getInstance(Bundle bundle) {
        ZigBeeLightControlFragment fragment = new ZigBeeLightControlFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
