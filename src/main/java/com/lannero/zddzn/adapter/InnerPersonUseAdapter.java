/*
 * Shows a list of InnerPersonUseBean titles. Each row is tagged with the bean's action type rather
 * than its position, so the shared click listener can branch on the action directly instead of
 * indexing the list.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.InnerPersonUseBean;
import com.lannero.zddzn.holder.InnerPersonUseViewHolder;

import java.util.List;

public class InnerPersonUseAdapter extends RecyclerView.Adapter<InnerPersonUseViewHolder> {

    private List<InnerPersonUseBean> mList;
    private View.OnClickListener mClickListener;
    private LayoutInflater mInflater;

    public InnerPersonUseAdapter(Context context, List<InnerPersonUseBean> list, View.OnClickListener clickListener) {
        this.mList = list;
        this.mClickListener = clickListener;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public InnerPersonUseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InnerPersonUseViewHolder(mInflater.inflate(R.layout.item_inner_person_use_layout, null));
    }

    @Override
    public void onBindViewHolder(InnerPersonUseViewHolder holder, int position) {
        InnerPersonUseBean bean = mList.get(position);
        // An empty title leaves the text as the layout or a recycled row had it.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.mTvTitle.setText(bean.getTitle());
        }
        // With a null listener, rows are neither tagged nor clickable, so the adapter also works
        // as a read-only list.
        if (mClickListener != null) {
            holder.mLayItem.setTag(bean.getActionType());
            holder.mLayItem.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
