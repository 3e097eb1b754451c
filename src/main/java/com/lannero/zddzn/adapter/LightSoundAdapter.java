/*
 * Shows a single-choice list of integer durations and marks the chosen index with a check image.
 * The caller owns the selection: its click listener reads the Integer position tag and calls
 * setChoosePosition, which stores the index and redraws the rows so the old mark disappears.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.holder.LightSoundHolder;

import java.util.List;

public class LightSoundAdapter extends RecyclerView.Adapter<LightSoundHolder> {

    private List<Integer> mList;
    private View.OnClickListener mClickListener;
    private LayoutInflater mInflater;
    /**
     * Index of the marked row. A value outside 0 to size-1, such as -1, marks no row.
     */
    private int mChoosePosition;

    public LightSoundAdapter(Context context, List<Integer> list, View.OnClickListener clickListener, int choosePosition) {
        this.mList = list;
        this.mClickListener = clickListener;
        this.mChoosePosition = choosePosition;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public LightSoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LightSoundHolder(mInflater.inflate(R.layout.item_zigbee_light_sound_layout, null));
    }

    @Override
    public void onBindViewHolder(LightSoundHolder holder, int position) {
        int num = mList.get(position);
        // Each value is formatted with %d plus a fixed suffix, so 5 shows as "5" followed by that
        // suffix.
        holder.mTvTime.setText(String.format("%d秒", num));
        if (mChoosePosition == position) {
            holder.mImgChoose.setVisibility(View.VISIBLE);
        } else {
            holder.mImgChoose.setVisibility(View.GONE);
        }
        if (mClickListener != null) {
            // The tag and listener go on the whole itemView, so a tap anywhere on the row counts.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setChoosePosition(int position) {
        this.mChoosePosition = position;
        // A full refresh is needed because both the previously marked row and the new one must
        // rebind.
        this.notifyDataSetChanged();
    }
}
