/*
 * Binds a caller-owned list of HostButtonListBean entries to cells that each show a label and an
 * icon chosen by the entry's type. One click listener is shared by every cell. Each cell's root
 * layout carries its adapter position as a tag, so that listener can tell which entry was tapped.
 * Labels come from the attached terminal info. The icon's selected state mirrors the entry's open
 * flag.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.HostButtonListBean;
import com.lannero.zddzn.bean.local.HostTerminalInfoBean;
import com.lannero.zddzn.holder.RouterControlTwoViewHolder;

import java.util.List;

public class RouterControlAdapterTwo extends RecyclerView.Adapter<RouterControlTwoViewHolder> {
    private List<HostButtonListBean> mList;
    private View.OnClickListener mClickListener;
    private LayoutInflater mInflater;

    public RouterControlAdapterTwo(Context context, List<HostButtonListBean> list,
                                   View.OnClickListener clickListener) {
        mList = list;
        mClickListener = clickListener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RouterControlTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_router_control_two, null);
        return new RouterControlTwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouterControlTwoViewHolder holder, int position) {
        HostButtonListBean listBean = mList.get(position);
        int type = listBean.getType();
        HostTerminalInfoBean terminalInfo = listBean.getTerminalInfo();
        // The arrow image is shown only while the entry is in edit mode.
        holder.mImgArror.setVisibility(listBean.isEdit() ? View.VISIBLE : View.GONE);
        // With no terminal info the label is "配置". A room named "全关" shows only that name.
        // Otherwise the room is put in brackets before the host name, so room "Kitchen" with host
        // "Lamp" gives "[Kitchen]Lamp".
        if (terminalInfo != null) {
            String roomName = terminalInfo.getRoomName();
            if ("全关".equals(roomName)) {
                holder.mTvLightName.setText("全关");
            } else {
                String lightName = "[" + roomName + "]" + terminalInfo.getHostName();
                holder.mTvLightName.setText(lightName);
            }
        } else {
            holder.mTvLightName.setText("配置");
        }

        holder.mLayItem.setOnClickListener(mClickListener);
        // Holders are reused for other positions, so the position tag is rewritten on every bind
        // for the shared listener to read back.
        holder.mLayItem.setTag(position);
        // A type other than 0, 1 or 2 leaves the icon as it was from the holder's previous
        // binding.
        switch (type) {
            case 0:
                holder.mImgLight.setImageResource(R.drawable.router_lamp_drawable);
                holder.mImgLight.setSelected(listBean.isOpen());
                break;
            case 1: //灯
                // Without terminal info the light counts as inactive and gets the inactive icon.
                boolean isActive = false;
                if (listBean.getTerminalInfo() != null) {
                    isActive = listBean.getTerminalInfo().isActive();
                }
                if (isActive) {
                    holder.mImgLight.setImageResource(R.drawable.router_light_active_drawable);
                } else {
                    holder.mImgLight.setImageResource(R.drawable.router_light_active_no_drawable);
                }
                holder.mImgLight.setSelected(listBean.isOpen());
                break;
            case 2: //全关
                holder.mImgLight.setImageResource(R.drawable.router_close_all);
                holder.mImgLight.setSelected(listBean.isOpen());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }
}
