/*
 * Lists RoomBean rooms for selection and shows a check image wherever the bean's own isChoose flag
 * is set. The marks follow the per-bean flags, not a single index. The label is the room name,
 * with the floor in parentheses when one is present.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.holder.RoomChooseViewHolder;

import java.util.List;

public class RoomChooseAdapter extends RecyclerView.Adapter<RoomChooseViewHolder> {

    private List<RoomBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mClickListener;

    public RoomChooseAdapter(Context context, List<RoomBean> list, View.OnClickListener clickListener) {
        this.mList = list;
        this.mClickListener = clickListener;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RoomChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomChooseViewHolder(mInflater.inflate(R.layout.item_choose_room, null));
    }

    @Override
    public void onBindViewHolder(RoomChooseViewHolder holder, int position) {
        RoomBean bean = mList.get(position);
        // Visibility is set in both branches so a recycled row drops a stale check mark.
        if (bean.isChoose()) {
            holder.mImgChoose.setVisibility(View.VISIBLE);
        } else {
            holder.mImgChoose.setVisibility(View.GONE);
        }
        // An empty room name leaves the label untouched, even when a floor name exists.
        if (!TextUtils.isEmpty(bean.getRoomName())) {
            String floorName = bean.getFloorName();
            if (!TextUtils.isEmpty(floorName)) {
                // Room "Kitchen" on floor "1F" shows as "Kitchen(1F)".
                holder.mTvRoomName.setText(String.format("%s(%s)", bean.getRoomName(), floorName));
            } else {
                holder.mTvRoomName.setText(bean.getRoomName());
            }
        }
        // The listener reads this Integer tag to find the RoomBean. A mark only changes once that
        // bean's flag changes and the row is rebound.
        holder.mLayItem.setTag(position);
        holder.mLayItem.setOnClickListener(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
