/*
 * Lists home members in the shared item_home row layout, with each row tagged by its Integer
 * position for the shared click listener. The label is the user name when DeviceLogicUtils.isPhone
 * accepts it, otherwise the nickname.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.HomeMemberListBean;
import com.lannero.zddzn.holder.MemberMangeViewHolder;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.List;

public class MemberMangeAdapter extends RecyclerView.Adapter<MemberMangeViewHolder> {

    private LayoutInflater mInflater;
    private List<HomeMemberListBean> mList;
    private View.OnClickListener mClickListener;

    public MemberMangeAdapter(Context context, List<HomeMemberListBean> list, View.OnClickListener clickListener) {
        this.mList = list;
        this.mClickListener = clickListener;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MemberMangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberMangeViewHolder(mInflater.inflate(R.layout.item_home, null));
    }

    @Override
    public void onBindViewHolder(MemberMangeViewHolder holder, int position) {
        HomeMemberListBean bean = mList.get(position);
        // Clearing first means a null bean, or a non-phone user name with an empty nickname, shows
        // blank instead of a recycled label.
        holder.mTvHomeName.setText("");
        if (bean != null) {
            // The user name wins whenever it passes the phone check. The nickname is only the
            // fallback.
            if (DeviceLogicUtils.isPhone(bean.getUserName())) {
                holder.mTvHomeName.setText(bean.getUserName());
            } else if (!TextUtils.isEmpty(bean.getNickName())) {
                holder.mTvHomeName.setText(bean.getNickName());
            }
        }
        // The listener reads this Integer tag to find the member in its own reference to the list.
        holder.mLayItem.setTag(position);
        holder.mLayItem.setOnClickListener(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
