/*
 * Lists SceneBean entries, and a flag given once at construction picks which of two row layouts
 * every row uses. Each row shows the scene name and shows the detail text only when the scene's
 * configed value is not 1. Clicks and long clicks on the row go to the two listeners passed in,
 * with the position stored as the row's tag so they can find the scene.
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
import com.lannero.zddzn.holder.RouteSceneViewHolder;

import java.util.List;

public class RouteSceneAdapter extends RecyclerView.Adapter<RouteSceneViewHolder> {

    private LayoutInflater mInflater;
    private List<SceneBean> mList;
    private View.OnClickListener mClickListener;
    private View.OnLongClickListener mLongClickListener;
    /**
     * Read only in onCreateViewHolder, so it cannot change the layout of holders that already
     * exist.
     */
    private boolean mK3;


    public RouteSceneAdapter(Context context, List<SceneBean> list, boolean k3, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.mList = list;
        this.mK3 = k3;
        this.mClickListener = clickListener;
        this.mLongClickListener = longClickListener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public RouteSceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is used for every view type; mK3 alone chooses between item_route_scene2
        // and item_route_scene.
        return new RouteSceneViewHolder(mInflater.inflate(mK3 ?R.layout.item_route_scene2:R.layout.item_route_scene, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RouteSceneViewHolder holder, int position) {
        SceneBean bean = mList.get(position);
        // An empty or null name leaves the name text view as it was.
        if (!TextUtils.isEmpty(bean.getSceneName())) {
            holder.mTvSceneName.setText(bean.getSceneName());
        }
        int configed = bean.getConfiged();//whether configed
        // A value of 1 hides the detail text with INVISIBLE, keeping its space, and any other
        // value shows it.
        if (configed == 1) {
            holder.mTvSceneDetail.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvSceneDetail.setVisibility(View.VISIBLE);
        }

        // Both listeners read this tag to map the row back to its SceneBean.
        holder.mLayItem.setTag(position);
        holder.mLayItem.setOnLongClickListener(mLongClickListener);
        holder.mLayItem.setOnClickListener(mClickListener);

    }

    @Override
    public int getItemCount() {
        // A null list is counted as zero rows.
        return mList == null ? 0 : mList.size();
    }
}
