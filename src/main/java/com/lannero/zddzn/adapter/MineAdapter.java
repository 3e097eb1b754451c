/*
 * Builds a settings-style list of MineBean rows, each showing a title and either an arrow image or
 * a switch. The switch state comes from SPHelper under the key "device_lock", not from the bean.
 * Toggles go to the checked-change listener, while taps on any row go to the click listener with
 * the row's position as the tag.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.MineBean;
import com.lannero.zddzn.holder.MineViewHolder;
import com.lannero.zddzn.utils.SPHelper;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<MineViewHolder> {

    private List<MineBean> mList;
    private LayoutInflater mInflater;
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
    private View.OnClickListener mClickListener;

    public MineAdapter(Context context, List<MineBean> list,
                       CompoundButton.OnCheckedChangeListener checkedChangeListener, View.OnClickListener clickListener) {
        this.mList = list;
        this.mCheckedChangeListener = checkedChangeListener;
        this.mClickListener = clickListener;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineViewHolder(mInflater.inflate(R.layout.item_mine, null));
    }

    @Override
    public void onBindViewHolder(MineViewHolder holder, int position) {
        MineBean bean = mList.get(position);
        // An empty title leaves the text as it was.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.mTvName.setText(bean.getTitle());
        }
        // Both visibilities are set in each branch because holders are recycled between switch
        // rows and arrow rows.
        if (bean.isShowSwitch()) {
            holder.mImgRight.setVisibility(View.GONE);
            holder.mSwitch.setVisibility(View.VISIBLE);
            // The listener is detached before setChecked so that restoring the stored value on
            // bind does not fire the callback as if the user had toggled it. It is reattached
            // right after.
            holder.mSwitch.setOnCheckedChangeListener(null);
            holder.mSwitch.setChecked(SPHelper.getBoolean("device_lock", false));
            holder.mSwitch.setOnCheckedChangeListener(mCheckedChangeListener);
        } else {
            holder.mSwitch.setVisibility(View.GONE);
            holder.mImgRight.setVisibility(View.VISIBLE);
        }
        // Switch rows are also tagged and clickable, so a tap on the row itself still reaches
        // mClickListener.
        holder.mLayItem.setTag(position);
        holder.mLayItem.setOnClickListener(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

}
