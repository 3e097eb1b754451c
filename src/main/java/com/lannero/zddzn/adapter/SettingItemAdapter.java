/*
 * Binds setting rows showing a title, an optional value and a "more" arrow. Only rows marked as
 * actions are clickable. Each clickable row is tagged with the bean's type rather than its
 * position, so one shared click listener can dispatch by kind of setting.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.SettingItemBean;
import com.lannero.zddzn.holder.SettingItemHolder;

import java.util.List;

public class SettingItemAdapter extends RecyclerView.Adapter<SettingItemHolder> {

    private List<SettingItemBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;

    public SettingItemAdapter(Context context, List<SettingItemBean> list, View.OnClickListener listener) {
        mList = list;
        mOnClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SettingItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_zigbee_info_layout, null);
        return new SettingItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SettingItemHolder holder, int position) {
        SettingItemBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        // When isShowValue is false, the value text is left as it is.
        if (bean.isShowValue()) {
            holder.mTvValue.setText(bean.getValue());
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so rows stay aligned.
        holder.mImgMore.setVisibility(bean.isAction() ? View.VISIBLE : View.INVISIBLE);
        if (mOnClickListener != null && bean.isAction()) {
            // Because the tag is getType(), the listener's result does not depend on row order.
            holder.itemView.setTag(Integer.valueOf(bean.getType()));
            holder.itemView.setOnClickListener(mOnClickListener);
        } else {
            // Rows that are not actions clear the listener so that a recycled holder does not stay
            // clickable.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
