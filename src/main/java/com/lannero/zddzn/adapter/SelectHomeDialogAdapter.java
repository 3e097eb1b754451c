/*
 * Single-choice list of homes in which the row at mSelectPosition is highlighted blue and the
 * others are white. The selection starts at 0, so the first home is chosen by default. Tapping a
 * row moves the selection and redraws the whole list. The owner reads the result through
 * getSelectPosition.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.holder.SelectHomeDialogViewHolder;

import java.util.List;

public class SelectHomeDialogAdapter extends RecyclerView.Adapter<SelectHomeDialogViewHolder> {

    private List<HomeListBean> mList;
    private LayoutInflater mInflater;
    /**
     * This stays 0 even when the list is empty, so callers must check the list size before using
     * it as an index.
     */
    private int mSelectPosition = 0;

    public SelectHomeDialogAdapter(Context context, List<HomeListBean> list) {
        mList = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SelectHomeDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_select_home_dialog_layout, null);
        return new SelectHomeDialogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectHomeDialogViewHolder holder, int position) {
        HomeListBean data = mList.get(position);
        holder.mTvHomeName.setText(data.getHomeName());
        if (mSelectPosition == position) {
            holder.mTvHomeName.setBackgroundColor(holder.itemView.getResources().getColor(R.color.blue_text));
        } else {
            holder.mTvHomeName.setBackgroundColor(Color.WHITE);
        }
        holder.mTvHomeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. notifyDataSetChanged rebinds every row,
                // which clears the old highlight and draws the new one.
                mSelectPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }
}
