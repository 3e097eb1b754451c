/*
 * Lists the sub-devices passed in the "list" extra. When a row is tapped, it opens
 * AddLightSoundLinkConfigActivity for that device, with the alarm type already linked to its
 * index, looked up in "resourceList". A confirmed result from that screen is passed back unchanged
 * to this activity's caller, and then this screen closes.
 */
package com.lannero.zddzn.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AddLightSoundLinkAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.LightSoundLinkBean;
import com.lannero.zddzn.utils.LogUtil;

import java.util.List;

public class AddLightSoundLinkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private List<ExtendSubDeviceBean> mList;
    private AddLightSoundLinkAdapter mAdapter;
    private String mDeviceName;
    private List<LightSoundLinkBean> mLightList;
    /**
     * Ties the config screen's result to the check in onActivityResult.
     */
    private static final int ACTIVITY_REQUEST_CODE = 1011;

    @Override
    protected void initData() {
        mList = getIntent().getParcelableArrayListExtra("list");
        mDeviceName = getIntent().getStringExtra("title");
        mLightList = getIntent().getParcelableArrayListExtra("resourceList");
        // A null or empty list closes the screen at once, so onClick can always index into mList.
        if (mList == null || mList.size() == 0) {
            LogUtil.d("没有可添加的广联设备");
            finish();
            return;
        }
        setBodyBackgroundColor(-1);
        if (!TextUtils.isEmpty(mDeviceName)) {
            setTittleText(mDeviceName);
        }
        // This activity is the row click listener, and onClick expects each row's tag to be its
        // Integer position.
        mAdapter = new AddLightSoundLinkAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_light_sound_link_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for this request code is forwarded, with its Intent as is; a cancel
        // leaves this list open.
        if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_item) {
            if (v.getTag() instanceof Integer) {
                int pos = (int) v.getTag();
                ExtendSubDeviceBean extendSubDeviceBean = mList.get(pos);
                // The first entry in resourceList with the same device index supplies the alarm
                // type. For example, tapping index 3 when entries exist only for 1 and 2 sends
                // TYPE -1.
                int type = -1;
                if (mLightList != null && mLightList.size() > 0) {
                    for (LightSoundLinkBean bean : mLightList) {
                        if (bean == null) continue;
                        if (bean.getDeviceIndex() == extendSubDeviceBean.getDeviceIndex()) {
                            type = bean.getAlarmType();
                            break;
                        }
                    }

                }
                startActivityForResult(new Intent(this, AddLightSoundLinkConfigActivity.class)
                        .putExtra("title", mDeviceName)
                        .putExtra("device_type", extendSubDeviceBean.getDeviceType())
                        .putExtra("index", extendSubDeviceBean.getDeviceIndex())
                        .putExtra("TYPE", type), ACTIVITY_REQUEST_CODE);
            }

        }
    }
}
