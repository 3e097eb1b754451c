/*
 * Lays out projector control buttons in a grid of mSpanCount columns, where a button's row decides
 * its icon: first row close, second pause, third open. Each button's selected state mirrors the
 * bean's status, and taps reach the shared click listener with the Integer position as the tag.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.holder.ProjectorHolder;

import java.util.List;

public class ProjectorAdapter extends RecyclerView.Adapter<ProjectorHolder> {

    private List<HostLightListBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mClickListener;

    /**
     * Columns per row. With 3, positions 0 to 2 get close, 3 to 5 pause and 6 to 8 open.
     */
    private int mSpanCount;

    public ProjectorAdapter(Context context, List<HostLightListBean> list, int spanCount, View.OnClickListener clickListener) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mList = list;
        this.mSpanCount = spanCount;
        this.mClickListener = clickListener;
    }

    @Override
    public ProjectorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectorHolder(mInflater.inflate(R.layout.item_curtain_control, null));
    }

    @Override
    public void onBindViewHolder(ProjectorHolder holder, int position) {
        HostLightListBean bean = mList.get(position);
        holder.mImgControl.setOnClickListener(mClickListener);
        holder.mImgControl.setTag(position);
        if (position < mSpanCount) {
            holder.mImgControl.setImageResource(R.drawable.projector_close_drawable);
        } else if (position < mSpanCount * 2) {
            holder.mImgControl.setImageResource(R.drawable.projector_pause_drawable);
        } else if (position >= mSpanCount * 2 && position < mSpanCount * 3) {
            holder.mImgControl.setImageResource(R.drawable.projector_open_drawable);
        }
        // Selected state is set on every bind, so a recycled button never keeps another item's
        // status.
        holder.mImgControl.setSelected(bean.getStatus());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
