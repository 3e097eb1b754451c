/*
 * Binds a grid of curtain control buttons from a list of HostLightListBean. Each button's icon is
 * chosen by its row, and its tint by the bean's status. Every button shares one click listener and
 * carries its adapter position as a tag, so that listener can tell which item was pressed.
 * setDefaultColor changes the tint used for inactive items on later binds.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.holder.CurtainControlViewHolder;

import java.util.List;

public class CurtainControlAdapter extends RecyclerView.Adapter<CurtainControlViewHolder> {
    private List<HostLightListBean> mList;
    private LayoutInflater mInflater;
    private int mDefaultColor;
    /**
     * Number of items per row; successive rows of this width get the open, stop and close icons in
     * turn.
     */
    private int mSpanCount;
    private View.OnClickListener mClickListener;

    public CurtainControlAdapter(Context context, List<HostLightListBean> list, int defaultColor, int spanCount, View.OnClickListener listener){
        this.mList = list;
        this.mDefaultColor = defaultColor;
        this.mSpanCount = spanCount;
        this.mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public CurtainControlViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CurtainControlViewHolder(mInflater.inflate(R.layout.item_curtain_control, null));
    }

    @Override
    public void onBindViewHolder(@NonNull CurtainControlViewHolder holder, int position) {
        HostLightListBean bean = mList.get(position);
        holder.mImgControl.setOnClickListener(this.mClickListener);
        holder.mImgControl.setTag(Integer.valueOf(position));

        // The icon follows the row. With mSpanCount 4, positions 0–3 get open, 4–7 get stop and
        // 8–11 get close; positions from 12 on get no icon set here.
        if (position < mSpanCount){
            holder.mImgControl.setImageResource(R.drawable.curtain_open);
        }else if (position < mSpanCount * 2){
            holder.mImgControl.setImageResource(R.drawable.curtain_stop);
        }else if (position >= mSpanCount * 2 && position < mSpanCount * 3){
            holder.mImgControl.setImageResource(R.drawable.curtain_close);
        }

        // Active items get a fixed tint parsed from a hex literal; all others fall back to
        // mDefaultColor.
        if (bean.getStatus()){
            holder.mImgControl.setImageTintList(ColorStateList.valueOf(Color.parseColor("#5BB430")));
        }else{
            holder.mImgControl.setImageTintList(ColorStateList.valueOf(mDefaultColor));
        }

    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    public void setDefaultColor(int color){
        this.mDefaultColor = color;
    }


}
