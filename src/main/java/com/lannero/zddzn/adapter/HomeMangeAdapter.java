/*
 * Lists HomeListBean entries by name and wires every row to one click listener supplied by the
 * caller. Each row's tag is its adapter position as an Integer, so the listener finds the entry by
 * indexing its own reference to the list.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.holder.HomeMangeViewHolder;

import java.util.List;

public class HomeMangeAdapter extends RecyclerView.Adapter<HomeMangeViewHolder> {

    private List<HomeListBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mClickListener;

    public HomeMangeAdapter(Context context, List<HomeListBean> list, View.OnClickListener clickListener) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mList = list;
        this.mClickListener = clickListener;
    }

    @Override
    public HomeMangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeMangeViewHolder(mInflater.inflate(R.layout.item_home, null));
    }

    @Override
    public void onBindViewHolder(HomeMangeViewHolder holder, int position) {
        HomeListBean bean = mList.get(position);
        // A null bean or an empty name clears the text, so a recycled row never shows a stale
        // name.
        if (bean != null && !TextUtils.isEmpty(bean.getHomeName())) {
            holder.mTvHomeName.setText(bean.getHomeName());
        } else {
            holder.mTvHomeName.setText("");
        }
        // The tag is the position at bind time. It changes only when the row is rebound.
        holder.mLayItem.setTag(position);
        holder.mLayItem.setOnClickListener(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
