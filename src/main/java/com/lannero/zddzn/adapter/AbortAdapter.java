/*
 * Feeds a RecyclerView with rows built from a list of beans, each row showing a title, a value and
 * an action icon that appears only when the bean allows an action. One click listener is shared by
 * every row, and the row's position is stored as the row view's tag so that listener can tell
 * which entry was tapped.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.AbortItemBean;
import com.lannero.zddzn.holder.AbortHolder;

import java.util.List;

public class AbortAdapter extends RecyclerView.Adapter<AbortHolder> {

    private View.OnClickListener mClickListener;

    private Context mContext;
    private LayoutInflater mInflater;

    private List<AbortItemBean> mList;

    public AbortAdapter(Context context, View.OnClickListener l, List<AbortItemBean> list) {
        this.mContext = context;
        this.mClickListener = l;
        this.mList = list;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public AbortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout width and height attributes of the item's
        // root are not applied.
        View item = mInflater.inflate(R.layout.item_abort_layout, null);
        AbortHolder holder = new AbortHolder(item);
        return holder;
    }

    @Override
    public void onBindViewHolder(AbortHolder holder, int position) {
        AbortItemBean bean = mList.get(position);
        // An empty title or value clears the previous text, so a recycled row does not show
        // another item's text.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.mTvTitle.setText(bean.getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(bean.getValue())) {
            holder.mTvValue.setText(bean.getValue());
        } else {
            holder.mTvValue.setText("");
        }
        if (bean.isCanAction()) {
            holder.mImgAction.setVisibility(View.VISIBLE);
        } else {
            holder.mImgAction.setVisibility(View.GONE);
        }
        // The tag is the adapter position at bind time; with no listener, rows are neither tagged
        // nor given a click handler.
        if (mClickListener != null) {
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return null == mList ? 0 : mList.size();
    }
}
