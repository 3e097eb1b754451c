/*
 * Shows HostButtonListBean entries as lamp rows. Each row is labelled with the terminal's room
 * name, or "灯" when that is empty. The lamp image's selected state follows isOpen, and the arrow
 * shows only for entries marked as editable. Clicks on a row reach the one listener passed in,
 * with the position stored as the row's tag.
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
import com.lannero.zddzn.bean.local.HostButtonListBean;
import com.lannero.zddzn.holder.RouterControlOneViewHolder;

import java.util.List;

public class RouterControlAdapterOne extends RecyclerView.Adapter<RouterControlOneViewHolder> {
    private LayoutInflater mInflater;
    /**
     * The caller's list is kept by reference, so binding reads the entries as they are at that
     * moment.
     */
    private List<HostButtonListBean> mList;
    private View.OnClickListener mClickListener;

    public RouterControlAdapterOne(Context context, List<HostButtonListBean> list, View.OnClickListener listener) {
        this.mList = list;
        this.mClickListener = listener;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public RouterControlOneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RouterControlOneViewHolder(mInflater.inflate(R.layout.item_router_control, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RouterControlOneViewHolder holder, int position) {
        HostButtonListBean bean = mList.get(position);
        // GONE removes the arrow's space for entries that are not editable.
        holder.mImgArrow.setVisibility(bean.isEdit() ? View.VISIBLE : View.GONE);
        // getTerminalInfo is called without a null check, so each entry is expected to carry
        // terminal info.
        holder.mTvLightName.setText(TextUtils.isEmpty(bean.getTerminalInfo().getRoomName()) ? "灯" : bean.getTerminalInfo().getRoomName());
        holder.mLayItem.setTag(position);
        holder.mLayItem.setOnClickListener(mClickListener);
        // The same drawable is set on every row; only the selected flag on the next line differs
        // between open and closed lamps.
        holder.mImgLight.setImageResource(R.drawable.router_lamp_drawable);
        // A drawable that defines a selected state shows that look for open lamps.
        holder.mImgLight.setSelected(bean.isOpen() ? true : false);//设置选中drawable
    }

    @Override
    public int getItemCount() {
        // A null list is counted as zero rows.
        return mList == null ? 0 : mList.size();
    }
}
