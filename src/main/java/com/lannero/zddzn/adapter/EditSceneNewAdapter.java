/*
 * Lays out the scene editor as one RecyclerView of mixed rows. A header holds the scene name and
 * icon, sections for timing and device actions each host their own nested list, and a footer holds
 * a delete button. Each bean's item type drives both the layout chosen in onCreateViewHolder and
 * the branch taken in onBindViewHolder. One EditSceneListener serves as the click listener for the
 * header icon, the section add buttons, the footer button and the nested adapters.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.EditSceneBean;
import com.lannero.zddzn.holder.EditSceneNewViewHolder;
import com.lannero.zddzn.interfaces.EditSceneListener;

import java.util.List;

/**
 * 编辑场景适配器
 */
public class EditSceneNewAdapter extends RecyclerView.Adapter<EditSceneNewViewHolder> {
    private List<EditSceneBean> mList;
    private LayoutInflater mInflater;
    /**
     * Also handed to setOnClickListener, so it is the single click handler for every row and
     * nested list; when null, no clicks are wired.
     */
    private EditSceneListener mListener;
    private Context mContext;

    public EditSceneNewAdapter(Context context, List<EditSceneBean> list, EditSceneListener listener){
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        EditSceneBean bean = mList.get(position);
        // The bean's item type becomes the view type, so recycling only reuses holders of the same
        // row kind.
        return bean.getItemType();
    }

    @NonNull
    @Override
    public EditSceneNewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 1: header, 3: footer, other: item
        if (i == 1){
            return new EditSceneNewViewHolder(mInflater.inflate(R.layout.header_edit_scene, null), 1);
        }else if (i == 3){
            return new EditSceneNewViewHolder(mInflater.inflate(R.layout.footer_edit_scene, null), 3);
        }
        // Any type other than 1 or 3 gets the item layout. onBindViewHolder binds only types 1, 2
        // and 3, so any other value leaves its row as inflated.
        return new EditSceneNewViewHolder(mInflater.inflate(R.layout.item_edit_scene_new_pin, null), 2);
    }

    @Override
    public void onBindViewHolder(@NonNull EditSceneNewViewHolder holder, int position) {
        EditSceneBean bean = mList.get(position);
        switch (bean.getItemType()){
            case 1:
                try {
                    holder.mEdSceneName.setText(bean.getSceneName());
                    if (!TextUtils.isEmpty(bean.getIcon())){
                        Glide.with(mContext).load(bean.getIcon()).asBitmap().into(holder.mImgSceneIcon);
                    }

                    if (mListener != null){
                        holder.mLaySceneIcon.setOnClickListener(mListener);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    holder.mTvTitle.setText(bean.getTitle());
                    holder.mTvActionName.setText(bean.getActionName());
                    if (mListener != null){
                        // The tag carries the section type, so the shared listener can tell a
                        // timing add click from an action add click.
                        holder.mLayAddAction.setTag(Integer.valueOf(bean.getType()));
                        holder.mLayAddAction.setOnClickListener(mListener);
                    }
                    // 1: timing, 2: device action
                    switch (bean.getType()){
                        case 1:
                            holder.mTvActionName.setText("点击这里添加、修改定时");
                            // A new nested adapter is built on every bind over the bean's timing
                            // list as it is at that moment.
                            EditSceneTimingAdapter timingAdapter = new EditSceneTimingAdapter(mContext, bean.getTimingList(), mListener);
                            holder.mRecyclerView.setAdapter(timingAdapter);

                            break;
                        case 2:
                            holder.mTvActionName.setText("点击这里添加、修改场景执行动作");

                            EditSceneActionNewAdapter actionAdapter = new EditSceneActionNewAdapter(mContext, bean.getActionList(), mListener);

                            holder.mRecyclerView.setAdapter(actionAdapter);
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    if (mListener != null){
                        holder.mBtnDelete.setOnClickListener(mListener);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }
}
