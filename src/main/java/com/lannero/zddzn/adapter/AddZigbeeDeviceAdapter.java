/*
 * Lists DeviceTypeEnum values as tappable items, each showing the type's icon and its display name
 * with the "(ZigBee)" text removed. Each item's layout gets its adapter position as a tag and
 * shares one click listener, so the listener can look up the chosen type in the list.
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
import com.lannero.zddzn.enums.DeviceTypeEnum;
import com.lannero.zddzn.holder.AddZigbeeDeviceHolder;

import java.util.List;

public class AddZigbeeDeviceAdapter extends RecyclerView.Adapter<AddZigbeeDeviceHolder> {

    private List<DeviceTypeEnum> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mClickListener;

    public AddZigbeeDeviceAdapter(Context context, List<DeviceTypeEnum> beanList, View.OnClickListener listener) {
        mList = beanList;
        mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public AddZigbeeDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddZigbeeDeviceHolder(mInflater.inflate(R.layout.item_add_zigbee_device_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AddZigbeeDeviceHolder holder, int position) {
        DeviceTypeEnum deviceType = mList.get(position);
        holder.mImgIcon.setImageResource(deviceType.getDeviceIcon());
        String deviceName = deviceType.getDeviceName();
        if(!TextUtils.isEmpty(deviceName)){
            // replace removes every occurrence, e.g. "Plug(ZigBee)" becomes "Plug"; names without
            // the marker pass through unchanged.
            if(deviceName.contains("(ZigBee)")){
                deviceName = deviceName.replace("(ZigBee)", "");
            }
            holder.mTvDeviceName.setText(deviceName);
        }

        if(mClickListener != null){
            holder.mLayItem.setTag(position);
            holder.mLayItem.setOnClickListener(mClickListener);
        }
        // Sets 2 pixels of right and bottom padding on every bind, giving each item the same gap
        // whatever its layout declares.
        holder.mLayItem.setPadding(0, 0, 2, 2);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
