/*
 * Shows a list of scenes in a RecyclerView with at most one row marked as chosen. Each row sets
 * its scene name and, if a listener was given, tags its item view with its position before
 * attaching the shared click listener. The chosen index lives in the adapter, and
 * setChoosePosition redraws every row to move the mark. The caller reads the tag in its listener
 * and then calls setChoosePosition.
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
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.holder.AutoSceneLinkViewHolder;

import java.util.List;

public class AutoSceneLinkAdapter extends RecyclerView.Adapter<AutoSceneLinkViewHolder> {
    private LayoutInflater mInflater;
    private List<SceneBean> mList;
    private View.OnClickListener mClickListener;

    /**
     * -1 matches no row, so nothing is marked until a position is set.
     */
    private int mChoosePosition = -1;

    public AutoSceneLinkAdapter(Context context, List<SceneBean> list, View.OnClickListener listener) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = list;
        mClickListener = listener;
    }

    @NonNull
    @Override
    public AutoSceneLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new AutoSceneLinkViewHolder(mInflater.inflate(R.layout.item_auto_scene_link_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AutoSceneLinkViewHolder holder, int position) {
        SceneBean bean = mList.get(position);
        // An empty name leaves the text as it was, which on a recycled row is the previous scene's
        // name.
        if (!TextUtils.isEmpty(bean.getSceneName())) {
            holder.mTvName.setText(bean.getSceneName());
        }
        if (mClickListener != null) {
            // The tag is the adapter position at bind time, which the listener uses to find the
            // scene in the list.
            holder.mLayItem.setTag(position);
            holder.mLayItem.setOnClickListener(mClickListener);
        }
        if (mChoosePosition == position) {
            holder.mImgChoose.setVisibility(View.VISIBLE);
        } else {
            holder.mImgChoose.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public int getChoosePosition() {
        return mChoosePosition;
    }

    public void setChoosePosition(int position) {
        mChoosePosition = position;
        // A full refresh is used because both the old and the new chosen rows must redraw.
        notifyDataSetChanged();
    }
}
