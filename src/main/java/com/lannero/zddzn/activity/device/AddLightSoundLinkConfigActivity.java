/*
 * Shows the link options for one device, built by DeviceLogicUtils.getLightSoundLinkConfigList
 * from the "device_type" and "index" extras. Rows whose alarm type bits overlap the "TYPE" extra
 * start ticked, and each tap toggles one row. The right-hand "确定" returns the whole list as "list"
 * with RESULT_OK.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AddLightSoundLinkConfigAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.AddLightSoundLinkConfigBean;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AddLightSoundLinkConfigActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private ArrayList<AddLightSoundLinkConfigBean> mList;
    private AddLightSoundLinkConfigAdapter mAdapter;
    private String mDeviceName;

    @Override
    protected void initData() {
        mDeviceName = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("device_type", -1);
        int index = getIntent().getIntExtra("index", -1);
        int mAlertType = getIntent().getIntExtra("TYPE", -1);
        // -1 is the default for a missing extra, and both values are needed to build the options.
        if (type == -1 || index == -1) {
            LogUtil.d("设备类型不确定");
            finish();
            return;
        }
        List<AddLightSoundLinkConfigBean> list = DeviceLogicUtils.getLightSoundLinkConfigList(type, index);
        if (list == null || list.size() <= 0) {
            LogUtil.d("该设备不支持联动配置");
            finish();
            return;
        }
        // The beans are copied into an ArrayList because putParcelableArrayListExtra needs one;
        // the bean objects themselves are the same ones the utility returned.
        mList = new ArrayList<>();
        mList.addAll(list);
        // Bitmask match, for example TYPE 5 (binary 101): a bean with alarm type 4 is ticked (4 &
        // 5 = 4), and one with alarm type 2 is not (2 & 5 = 0). If TYPE is 0 or -1, the choose
        // flags are not changed.
        if (mAlertType > 0) {
            for (AddLightSoundLinkConfigBean bean : mList) {
                if (bean == null) continue;
                bean.setChoose((bean.getAlarmType() & mAlertType) > 0);
            }
        }
        if (!TextUtils.isEmpty(mDeviceName)) {
            setTittleText(mDeviceName);
        }
        setRightText("确定");
        mAdapter = new AddLightSoundLinkConfigAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_light_sound_link_config_layout;
    }

    @Override
    public void onRightClickListener(View tvRight) {
        // Every row is returned, ticked or not, so the receiver has to read isChoose on each bean.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("list", mList));
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_item) {
            if (v.getTag() instanceof Integer) {
                int pos = (int) v.getTag();
                AddLightSoundLinkConfigBean bean = mList.get(pos);
                // Flips the flag and redraws only that row.
                bean.setChoose(!bean.isChoose());
                mAdapter.notifyItemChanged(pos);
            }
        }
    }
}
