/*
 * Binds AutoSceneBean items as rows with a title, an optional icon, a description line, an enable
 * switch and an edit area. Two listeners are supplied: a click listener for the edit layout and a
 * checked-change listener for the switch, and both find their row through a position tag. The
 * switch shows getEnable() == 1, and toggling it reports to the change listener rather than
 * changing the bean here.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.AutoSceneBean;
import com.lannero.zddzn.holder.AutoSceneViewHolder;

import java.util.List;

public class AutoSceneAdapter extends RecyclerView.Adapter<AutoSceneViewHolder> {

    private List<AutoSceneBean> mList;
    private View.OnClickListener mClickListener;
    private CompoundButton.OnCheckedChangeListener mChangeListener;
    private LayoutInflater mInflater;

    public AutoSceneAdapter(Context context, List<AutoSceneBean> beanList, View.OnClickListener listener, CompoundButton.OnCheckedChangeListener changeListener){
        mList = beanList;
        this.mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mChangeListener = changeListener;
    }

    @NonNull
    @Override
    public AutoSceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AutoSceneViewHolder(mInflater.inflate(R.layout.item_auto_scene_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AutoSceneViewHolder holder, int position) {
        AutoSceneBean autoSceneBean = mList.get(position);
        if(!TextUtils.isEmpty(autoSceneBean.getSceneName())){
            holder.mTvTitle.setText(autoSceneBean.getSceneName());
        }

        // Only a positive resource id is applied; 0 or below leaves the previous image in place.
        if(autoSceneBean.getIconRes() > 0){
            holder.mImgIcon.setImageResource(autoSceneBean.getIconRes());
        }

        // The description is trimmed and followed by the fixed trigger suffix, e.g. " 08:00 "
        // becomes "08:00 触发场景"; with no description only the suffix shows.
        if(!TextUtils.isEmpty(autoSceneBean.getDesc())){
            holder.mTvDesc.setText(String.format("%s 触发场景", autoSceneBean.getDesc().trim()));
        }else {
            holder.mTvDesc.setText("触发场景");
        }

        // The listener is detached before setChecked so that restoring a recycled row's state
        // reports no toggle. It is reattached after the tag is updated, so callbacks carry the
        // current position.
        holder.mSwitchState.setOnCheckedChangeListener(null);
        holder.mSwitchState.setChecked(autoSceneBean.getEnable() == 1);
        holder.mSwitchState.setTag(position);
        holder.mSwitchState.setOnCheckedChangeListener(mChangeListener);

        // Unlike the switch listener, the edit listener is attached only when one was given, and
        // so is the tag it reads.
        if(mClickListener != null) {
            holder.mLayEdit.setTag(position);
            holder.mLayEdit.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
