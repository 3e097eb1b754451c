/*
 * RecyclerView adapter for a list of extended sub-device beans in which each row shows only an
 * icon. The icon is chosen by switching on the bean's integer device type and taking the icon of
 * the matching ZigBeeDeviceTypeEnum entry. The list is held by reference and the count follows it,
 * and nothing else about the bean is bound.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.SaveExtendSubDeviceBean;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.holder.ZigBeeDeviceHolder;

import java.util.List;

public class ZigBeeDeviceAdapter extends RecyclerView.Adapter<ZigBeeDeviceHolder> {

    private LayoutInflater mInflater;
    private List<SaveExtendSubDeviceBean> mList;

    /**
     * The list is stored as given, so later changes to it show only after the caller notifies the
     * adapter.
     */
    public ZigBeeDeviceAdapter(Context context, List<SaveExtendSubDeviceBean> list) {
        this.mList = list;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ZigBeeDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is built from item_device_search with a null root, so the item's root layout_
        // attributes are not resolved against the parent.
        return new ZigBeeDeviceHolder(mInflater.inflate(R.layout.item_device_search, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ZigBeeDeviceHolder holder, int position) {
        // Device type codes mapped to their icons
        switch (mList.get(position).getDeviceType()) {
            // The codes are matched one at a time and not as a range, so their order in the switch
            // does not matter; for example, type 2 binds the DEVICE_ZIGBEE_ONE_ONOFF icon.
            case 2:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_ONE_ONOFF.getIcon());
                break;
            case 3:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_TWO_ONOFF.getIcon());
                break;
            case 4:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_THREE_ONOFF.getIcon());
                break;
            // Type 12 shows the DEVICE_ZIGBEE_RGB icon.
            case 12:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_RGB.getIcon());

                break;
            case 50:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SW.getIcon());
                break;
            case 24:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_CO.getIcon());
                break;
            // Types 68 and 71 each map to their own plugin enum entry, so the two can carry
            // different icons.
            case 68:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_METRTING_PLUGIN.getIcon());
                break;
            case 28:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SHOCK.getIcon());
                break;
            case 17:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_DOORS.getIcon());
                break;
            case 18:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_WATER.getIcon());
                break;
            case 19:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_PIR.getIcon());
                break;
            case 20:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SMOKE.getIcon());
                break;
            case 21:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_TEM_SHIDU.getIcon());
                break;
            case 22:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_GAS.getIcon());
                break;
            case 70:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK.getIcon());
                break;
            case 71:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_METOPE_PLUGIN.getIcon());
                break;
            // Type 72 has its own enum entry apart from type 18, so the two water-related codes
            // resolve their icons independently.
            case 72:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_WATER2.getIcon());
                break;
            case 73:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_REMOTE.getIcon());
                break;
            case 49:
                holder.mImg.setImageResource(ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SOS.getIcon());
                break;
            // A type not listed here leaves the image untouched, so the view keeps what it last
            // showed: the layout's own image for a fresh holder, or an earlier row's icon for a
            // recycled one.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }
}
