/*
 * Shows AddLightSoundLinkConfigBean options as selectable rows, each with a name and a check mark
 * that is visible only when the bean's isChoose flag is true. Selection state lives in the beans
 * themselves, so a caller changes the choice by updating the flags and notifying the adapter. Taps
 * reach one shared listener, which reads the row position from the layout's tag.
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
import com.lannero.zddzn.bean.local.AddLightSoundLinkConfigBean;
import com.lannero.zddzn.holder.AddLightSoundLinkConfigViewHolder;

import java.util.List;

public class AddLightSoundLinkConfigAdapter extends RecyclerView.Adapter<AddLightSoundLinkConfigViewHolder> {
    private List<AddLightSoundLinkConfigBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mClickListener;

    public AddLightSoundLinkConfigAdapter(Context context, List<AddLightSoundLinkConfigBean> beanList, View.OnClickListener listener) {
        mList = beanList;
        mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @NonNull
    @Override
    public AddLightSoundLinkConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddLightSoundLinkConfigViewHolder(mInflater.inflate(R.layout.item_add_sound_light_device_config_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AddLightSoundLinkConfigViewHolder holder, int position) {
        AddLightSoundLinkConfigBean deviceBean = mList.get(position);
        // INVISIBLE keeps the mark's space reserved, so the row text does not shift when the
        // selection moves.
        if(deviceBean.isChoose()){
            holder.mImgChoose.setVisibility(View.VISIBLE);
        }else {
            holder.mImgChoose.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(deviceBean.getName())){
            holder.mTvAlarmPlay.setText(deviceBean.getName());
        }

        // The position tag lets the single listener tell which option was tapped.
        if(mClickListener != null) {
            holder.mLayout.setTag(position);
            holder.mLayout.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
