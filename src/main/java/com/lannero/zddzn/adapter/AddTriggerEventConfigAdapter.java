/*
 * Shows AutoSceneConditionBean entries as a single-choice list: each row has a name and a mark
 * that is visible only on the row whose position equals mChoosePosition. The adapter holds the
 * chosen position, not the beans. setChoosePosition changes it and redraws every row, and
 * getChoosePosition lets the caller read the result. Taps go to one shared listener through the
 * position tag on each row's layout.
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
import com.lannero.zddzn.bean.local.AutoSceneConditionBean;
import com.lannero.zddzn.holder.AddTriggerEventConfigViewHolder;

import java.util.List;

public class AddTriggerEventConfigAdapter extends RecyclerView.Adapter<AddTriggerEventConfigViewHolder> {

    private LayoutInflater mInflater;
    private List<AutoSceneConditionBean> mList;
    private View.OnClickListener mClickListener;
    /**
     * Index of the selected row; -1, or any index outside the list, leaves no row marked. The
     * constructor replaces this default with the caller's value.
     */
    private int mChoosePosition = -1;

    public AddTriggerEventConfigAdapter(Context context, List<AutoSceneConditionBean> mList, View.OnClickListener listener, int choosePosition){
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mList = mList;
        this.mClickListener = listener;
        this.mChoosePosition = choosePosition;
    }

    @NonNull
    @Override
    public AddTriggerEventConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddTriggerEventConfigViewHolder(mInflater.inflate(R.layout.item_add_trigger_event_config_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AddTriggerEventConfigViewHolder holder, int position) {
        AutoSceneConditionBean bean = mList.get(position);

        if(!TextUtils.isEmpty(bean.getName())){
            holder.mTvName.setText(bean.getName());
        }

        // GONE removes the mark's space entirely, unlike INVISIBLE.
        if(mChoosePosition == position){
            holder.mImgChoose.setVisibility(View.VISIBLE);
        }else {
            holder.mImgChoose.setVisibility(View.GONE);
        }

        if(mClickListener != null) {
            holder.mLayItem.setTag(position);
            holder.mLayItem.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public int getChoosePosition() {
        return mChoosePosition;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the previously chosen row and the new one
     * update; without it the old mark would remain until that row happened to rebind.
     */
    public void setChoosePosition(int choosePosition) {
        mChoosePosition = choosePosition;
        this.notifyDataSetChanged();
    }
}
