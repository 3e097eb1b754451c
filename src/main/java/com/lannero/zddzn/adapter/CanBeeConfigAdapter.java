/*
 * Lists labelled integer options for one config setting and marks the option whose value equals
 * the current selection. Each row tags its item view with the option value and, under a separate
 * key, with the setting type, so one click listener can serve several of these lists.
 * setSelectValue stores a new value and redraws every row to move the mark. The caller picks the
 * value from the tag and passes it back.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.holder.CanBeeConfigHolder;

import java.util.List;

public class CanBeeConfigAdapter extends RecyclerView.Adapter<CanBeeConfigHolder> {
    private LayoutInflater mInflater;
    /**
     * Setting type handed to the listener through the keyed tag.
     */
    private int mType;
    private List<Pair<String, Integer>> mList;
    private View.OnClickListener mClickListener;
    /**
     * Compared with each option's value, so a value matching no option leaves every row unmarked.
     */
    private int mSelectValue;

    public CanBeeConfigAdapter(Context context, int type, List<Pair<String, Integer>> list, View.OnClickListener clickListener, int selectValue) {
        mType = type;
        mList = list;
        mClickListener = clickListener;
        mSelectValue = selectValue;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public CanBeeConfigHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CanBeeConfigHolder(mInflater.inflate(R.layout.item_canbee_config_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull CanBeeConfigHolder holder, int position) {
        Pair<String, Integer> pair = mList.get(position);
        String title = pair.first;
        // A null or empty label becomes an empty string, so a recycled row never shows the
        // previous label.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        holder.mTvTitle.setText(title);
        if (mClickListener != null) {
            // The plain tag holds the option value and the keyed tag holds the type; both are read
            // from the same view.
            holder.mLayItem.setTag(pair.second);
            holder.mLayItem.setOnClickListener(mClickListener);
            holder.mLayItem.setTag(R.id.item_type, mType);
        }

        // The option value is unboxed for the compare, so a null value in a pair would throw here.
        if (mSelectValue == pair.second) {
            holder.mImgChoose.setVisibility(View.VISIBLE);
        } else {
            holder.mImgChoose.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setSelectValue(int value) {
        mSelectValue = value;
        notifyDataSetChanged();
    }
}
