/*
 * Shows a selectable list of gateway modules for firmware upgrade. Each row gives the module kind,
 * its current and new version, and a choose marker whose selected state mirrors isChoose on each
 * bind. The row layout carries its position as a tag for the shared click listener.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.GateOtaUpgrateBean;
import com.lannero.zddzn.holder.GateOtaUpgrateViewHolder;

import java.util.List;

/**
 * 网关OTA升级列表适配器
 */
public class GateOtaUpgrateAdapter extends RecyclerView.Adapter<GateOtaUpgrateViewHolder> {
    private List<GateOtaUpgrateBean> mList;
    private LayoutInflater mInflater;
    /**
     * Shared by every row. It is still attached to up-to-date rows, since only their marker is
     * hidden.
     */
    private View.OnClickListener mClickListener;

    public GateOtaUpgrateAdapter(Context context, List<GateOtaUpgrateBean> list, View.OnClickListener listener){
        this.mList = list;
        this.mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public GateOtaUpgrateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GateOtaUpgrateViewHolder(mInflater.inflate(R.layout.item_gate_ota_upgrate_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull GateOtaUpgrateViewHolder viewHolder, int position) {
        GateOtaUpgrateBean bean = mList.get(position);
        // 0: CAN MCU module, 1: CAN network module, other: ZigBee gateway
        if (bean.getType() == 0){
            viewHolder.mTvVersionType.setText("CAN网关\nMCU模块");
        }else if (bean.getType() == 1){
            viewHolder.mTvVersionType.setText("CAN网关\n网络模块");
        }else{
            // For ZigBee gateways the device id is shown under the label.
            viewHolder.mTvVersionType.setText(String.format("ZigBee网关\n%s", bean.getDeviceId()));
        }

        // Missing versions are shown as "0".
        if (TextUtils.isEmpty(bean.getCurrentVersion())){
            viewHolder.mTvCurrentVersion.setText("0");
        }else{
            viewHolder.mTvCurrentVersion.setText(bean.getCurrentVersion());
        }

        if (TextUtils.isEmpty(bean.getNewVersion())){
            viewHolder.mTvNewVersion.setText("0");
        }else{
            viewHolder.mTvNewVersion.setText(bean.getNewVersion());
        }

        viewHolder.mImgChoose.setSelected(bean.isChoose());
        viewHolder.mLayItem.setTag(position);
        viewHolder.mLayItem.setOnClickListener(this.mClickListener);

        // When the current version is known and equals the new one, the marker is hidden, leaving
        // nothing visible to choose. A missing current version always keeps the marker visible.
        if (!TextUtils.isEmpty(bean.getCurrentVersion()) &&
                TextUtils.equals(bean.getCurrentVersion(), bean.getNewVersion())){
            viewHolder.mImgChoose.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.mImgChoose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }
}
