/*
 * Shows rooms as a list with two modes fixed at construction. Each row is labelled with the room
 * name, or "name(floor)" when a floor name exists. In edit mode every row shows a right arrow.
 * Otherwise, only the row at mChoosePosition shows the choose image, and all other rows hide it
 * while keeping its space. setChoosePosition only stores the index, so rows reflect it when they
 * are next bound.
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
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.holder.RoomMangeViewHolder;

import java.util.List;

/**
 * 房间管理的适配器
 */
public class RoomMangeAdapter extends RecyclerView.Adapter<RoomMangeViewHolder> {
    /**
     * The default is always overwritten by the constructor's edit argument.
     */
    private boolean mEdit = true;
    /**
     * Starts at 0, so in choose mode the first room shows as chosen until another index is set.
     */
    private int mChoosePosition = 0;
    private LayoutInflater mInflater;
    private List<RoomBean> mList;
    private View.OnClickListener mClickListener;

    public RoomMangeAdapter(Context context, List<RoomBean> list, boolean edit, View.OnClickListener listener) {
        this.mList = list;
        this.mEdit = edit;
        this.mClickListener = listener;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public RoomMangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout parameters in item_room
        // apply inside the list.
        return new RoomMangeViewHolder(mInflater.inflate(R.layout.item_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RoomMangeViewHolder holder, int position) {
        RoomBean bean = mList.get(position);
        String floorName = bean.getFloorName();
        if (TextUtils.isEmpty(floorName)) {
            holder.mTvRoomName.setText(bean.getRoomName());
        } else {
            // For example, room "Kitchen" on floor "1" is shown as "Kitchen(1)".
            holder.mTvRoomName.setText(String.format("%s(%s)", bean.getRoomName(), floorName));
        }
        if (mClickListener != null) {
            // The row's position is stored as its tag so the shared click listener can find the
            // room.
            holder.mLayout.setTag(position);
            holder.mLayout.setOnClickListener(mClickListener);
        }
        if (mEdit) {
            holder.mImgRight.setVisibility(View.VISIBLE);
            holder.mImgRight.setImageResource(R.drawable.right_arrow);
        } else {
            if (mChoosePosition == position) {
                holder.mImgRight.setImageResource(R.drawable.choose);
                holder.mImgRight.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the image's space, so row text stays aligned
                // across chosen and unchosen rows.
                holder.mImgRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Stores the index only; no row is redrawn by this call.
     */
    public void setChoosePosition(int choosePosition) {
        this.mChoosePosition = choosePosition;
    }

    public int getChoosePosition() {
        return this.mChoosePosition;
    }

    public boolean isEdit() {
        return mEdit;
    }
}
