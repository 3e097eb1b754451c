/*
 * Lists air-conditioner indoor units for group control. Each row shows an icon, a name with the
 * outer and inner addresses, the room, a status summary and a check box. The check box mirrors the
 * bean's checked flag. Row taps go to one shared listener via the position tag, so the caller
 * toggles the bean and rebinds. getDeviceStatusDesc builds the status text from power, mode, fan
 * speed and temperature using lookups in AirConditionControlConstants.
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
import com.lannero.zddzn.bean.local.AirConditionTotalControlBean;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.holder.AirConditionTotalControlViewHolder;

import java.util.List;

public class AirConditionTotalControlAdapter extends RecyclerView.Adapter<AirConditionTotalControlViewHolder> {

    private List<AirConditionTotalControlBean> mList;
    private View.OnClickListener mClickListener;
    private LayoutInflater mInflater;

    public AirConditionTotalControlAdapter(Context context, List<AirConditionTotalControlBean> list, View.OnClickListener listener){
        mList = list;
        mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public AirConditionTotalControlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AirConditionTotalControlViewHolder(mInflater.inflate(R.layout.item_air_condition_total_control_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AirConditionTotalControlViewHolder holder, int position) {
        AirConditionTotalControlBean bean = mList.get(position);
        holder.mImgDevice.setImageResource(bean.getDeviceIcon());
        String deviceName = bean.getDeviceName();
        String roomName = bean.getRoomName();
        // An empty name falls back to a fixed default label before the addresses are appended.
        if(TextUtils.isEmpty(deviceName)){
            deviceName = "空调室内机";
        }
        // The addresses follow the name as "(outer-inner)", e.g. name "AC" with outer 1 and inner
        // 3 gives "AC(1-3)".
        holder.mTvDeviceName.setText(String.format("%s(%d-%d)", deviceName, bean.getOuterAddress(), bean.getInnerAddress()));
        // An empty room shows a fixed "not set" text instead of a blank.
        if(TextUtils.isEmpty(roomName)){
            holder.mTvDeviceRoom.setText("未设置");
        }else {
            holder.mTvDeviceRoom.setText(roomName);
        }
        holder.mTvDeviceStatus.setText(getDeviceStatusDesc(bean));
        // The listener is cleared before setChecked so that restoring a recycled row's state fires
        // no change callback.
        holder.mBoxChoose.setOnCheckedChangeListener(null);
        holder.mBoxChoose.setChecked(bean.isChecked());
        if(mClickListener != null) {
            holder.mLayItem.setTag(position);
            holder.mLayItem.setOnClickListener(mClickListener);
        }
    }

    /**
     * A unit that is off gets only the off text. A running unit gets the running text, then
     * ",mode" and ",speed" only when their lookups return non-empty text, then ",temp℃". For
     * example, with both lookups empty and a temperature of 26, the result is the running text
     * followed by ",26℃".
     */
    private String getDeviceStatusDesc(AirConditionTotalControlBean bean){
        String status = "已关机";
        if(bean.isPowerOn()){
            status = "运行中";
            String runMode = AirConditionControlConstants.getRunModeDesc(bean.getMode());
            String wind = AirConditionControlConstants.getCloundSpeedDesc(bean.getSpeed());
            if(!TextUtils.isEmpty(runMode)){
                status = status + "," + runMode;
            }
            if(!TextUtils.isEmpty(wind)){
                status = status + "," + wind;
            }
            status = status + "," + bean.getTemp() + "℃";
        }
        return status;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
