/*
 * Lists HmSubDeviceBean devices as trigger sources, each row showing a type icon and a label built
 * from room and device names. The device type is resolved once through DeviceLogicUtils and used
 * both for the icon and for a fallback name. Taps on a row's event layout reach one shared
 * listener, with the row position stored as the view tag.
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
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.holder.AddTriggerEventViewHolder;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.List;

public class AddTriggerEventAdapter extends RecyclerView.Adapter<AddTriggerEventViewHolder> {

    private LayoutInflater mInflater;
    private List<HmSubDeviceBean> mList;
    private View.OnClickListener mClickListener;

    public AddTriggerEventAdapter(Context context, List<HmSubDeviceBean> mList, View.OnClickListener listener){
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mList = mList;
        this.mClickListener = listener;
    }

    @NonNull
    @Override
    public AddTriggerEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddTriggerEventViewHolder(mInflater.inflate(R.layout.item_add_trigger_event_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AddTriggerEventViewHolder holder, int position) {
        HmSubDeviceBean hmSubDeviceBean = mList.get(position);
        // A null type leaves the icon unchanged and also rules out the fallback name below.
        ZigBeeDeviceTypeEnum type = DeviceLogicUtils.getZigBeeDeviceType(hmSubDeviceBean.getDeviceType());
        if(type != null){
            holder.mImgDevice.setImageResource(type.getIcon());
        }

        // Empty strings become null so the checks below treat "" and null the same way.
        String deviceName = TextUtils.isEmpty(hmSubDeviceBean.getDeviceName()) ? null : hmSubDeviceBean.getDeviceName();
        String roomName = TextUtils.isEmpty(hmSubDeviceBean.getRoomName()) ? null : hmSubDeviceBean.getRoomName();
        // A missing name falls back to the type's name followed by DeviceLogicUtils.formatString
        // applied to the bean's index; with an unknown type no name can be built.
        if(TextUtils.isEmpty(deviceName)){
            if(type != null) {
                deviceName = type.getName() + DeviceLogicUtils.formatString(hmSubDeviceBean.getIndex());
            }
        }
        // With both names the label reads "[room]device", e.g. room "Hall" and device "Sensor"
        // give "[Hall]Sensor". With only a device name it shows alone, and with neither name the
        // text is not set.
        if(!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(roomName)){
            holder.mTvDeviceName.setText(String.format("[%s]%s", roomName, deviceName));
        }else if(!TextUtils.isEmpty(deviceName)){
            holder.mTvDeviceName.setText(deviceName);
        }

        if(mClickListener != null) {
            holder.mLayEvent.setTag(position);
            holder.mLayEvent.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
