/*
 * Lists CAN devices on the home screen. Each host's type is resolved to a CanDeviceTypeEnum that
 * supplies the icon, a fallback name and whether a light switch applies. Online devices with a
 * light get a switch bound to the host's light state; offline devices show a status label instead.
 * Item clicks and switch changes go to the listeners passed in, with item rows and switches
 * carrying the adapter position as a tag.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.enums.CanDeviceTypeEnum;
import com.lannero.zddzn.holder.HomeCanDeviceViewHolder;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.List;

/**
 * 首页CAN设备列表适配器
 */
public class HomeCanDeviceAdapter extends RecyclerView.Adapter<HomeCanDeviceViewHolder> {

    private LayoutInflater mInflater;
    private List<HostBean> mList;
    private View.OnClickListener mClickListener;
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

    public HomeCanDeviceAdapter(Context context, List<HostBean> list, View.OnClickListener listener,
                                CompoundButton.OnCheckedChangeListener checkedChangeListener){
        this.mList = list;
        this.mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mCheckedChangeListener = checkedChangeListener;
    }

    @Override
    public HomeCanDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeCanDeviceViewHolder(mInflater.inflate(R.layout.item_mine_can_device_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCanDeviceViewHolder viewHolder, int position) {
        HostBean bean = mList.get(position);
        CanDeviceTypeEnum typeEnum = DeviceLogicUtils.getCanDeviceTypeEnum(bean.getHostType());

        // The host's own name wins; the type name is used only when that is empty.
        if (!TextUtils.isEmpty(bean.getHostName())){
            viewHolder.mTvDeviceName.setText(bean.getHostName());
        }else if(typeEnum != null){
            viewHolder.mTvDeviceName.setText(typeEnum.getName());
        }

        if (!TextUtils.isEmpty(bean.getRoomName())){
            viewHolder.mTvDeviceRoom.setText(bean.getRoomName());
        }

        // Both views are hidden first, so a recycled row never keeps the switch or status of the
        // host it showed before.
        viewHolder.mTvStatus.setVisibility(View.GONE);
        viewHolder.mSwitch.setVisibility(View.GONE);

        if (typeEnum != null){
            viewHolder.mImgDeviceIcon.setImageResource(typeEnum.getIcon());
            if (bean.isOnline()) {
                if (typeEnum.isHasLight()){
                    // The listener is detached before setChecked, so setting the bound state is
                    // not reported back as a user toggle.
                    viewHolder.mSwitch.setOnCheckedChangeListener(null);
                    viewHolder.mSwitch.setVisibility(View.VISIBLE);
                    viewHolder.mSwitch.setChecked(bean.isLight());
                    viewHolder.mSwitch.setOnCheckedChangeListener(mCheckedChangeListener);
                    viewHolder.mSwitch.setTag(position);
                }
            } else {
                viewHolder.mTvStatus.setVisibility(View.VISIBLE);
            }

            if (mClickListener != null){
                viewHolder.mLayItem.setTag(Integer.valueOf(position));
                viewHolder.mLayItem.setOnClickListener(mClickListener);
            }

        } else {
            // Hosts of unknown type are not clickable, and the tag is cleared so a recycled row
            // carries no stale position.
            viewHolder.mLayItem.setTag(null);
            viewHolder.mLayItem.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


}
