/*
 * Binds a list of ExtendSubDeviceBean entries into rows that show a type icon, a device name and a
 * room name. The icon comes from DeviceLogicUtils.getZigBeeDeviceType applied to each bean's
 * device type. Each row's layout carries its adapter position as a tag and shares one click
 * listener, so the listener reads the tag to find which bean in the list was tapped.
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
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.holder.AddLightSoundLinkViewHolder;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.List;

public class AddLightSoundLinkAdapter extends RecyclerView.Adapter<AddLightSoundLinkViewHolder> {
    /**
     * Held by reference rather than copied, so the caller's later changes show only after the
     * caller notifies the adapter.
     */
    private List<ExtendSubDeviceBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mClickListener;

    public AddLightSoundLinkAdapter(Context context, List<ExtendSubDeviceBean> beanList, View.OnClickListener listener) {
        mList = beanList;
        mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @NonNull
    @Override
    public AddLightSoundLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddLightSoundLinkViewHolder(mInflater.inflate(R.layout.item_add_sound_light_device_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AddLightSoundLinkViewHolder holder, int position) {
        ExtendSubDeviceBean deviceBean = mList.get(position);
        // A null result means the type has no enum entry, and the icon view then keeps whatever
        // image it showed before.
        ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(deviceBean.getDeviceType());
        if(typeEnum != null){
            holder.mImgIcon.setImageResource(typeEnum.getIcon());
        }

        // Empty names are cleared, so a recycled row never keeps a previous
        // device's name or room.
        if(!TextUtils.isEmpty(deviceBean.getDeviceName())){
            holder.mTvDeviceName.setText(deviceBean.getDeviceName());
        } else {
            holder.mTvDeviceName.setText("");
        }

        if(!TextUtils.isEmpty(deviceBean.getRoomName())){
            holder.mTvRoomName.setText(deviceBean.getRoomName());
        } else {
            holder.mTvRoomName.setText("");
        }

        // The position is stored as an Integer tag so the shared listener can map a tap back to
        // mList.get(position).
        if(mClickListener != null) {
            holder.mLayout.setTag(position);
            holder.mLayout.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }
}
