/*
 * Binds a list of HomeListBean entries to rows that show each entry's text and an icon fetched
 * over the network, and highlights the chosen entry's background. Clicks go to the Context itself,
 * but only when it implements View.OnClickListener. The clicked bean is passed as the row's tag,
 * so the listener gets the entry straight from getTag without looking up a position.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.holder.HomeDialogViewHolder;

import java.util.List;

public class HomeDialogAdapter extends RecyclerView.Adapter<HomeDialogViewHolder> {

    private List<HomeListBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public HomeDialogAdapter(Context context, List<HomeListBean> list) {
        this.mList = list;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
    }

    @Override
    public HomeDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeDialogViewHolder(mInflater.inflate(R.layout.item_home_dialog,
                null));
    }

    @Override
    public void onBindViewHolder(HomeDialogViewHolder holder, int position) {
        HomeListBean bean = mList.get(position);
        // The label comes from the bean's toString(), not from a name getter.
        holder.mTvHomeName.setText(bean.toString());
        if (bean.isChoose()) {
            // Both branches set a background, so a recycled row never keeps a highlight from an
            // entry it showed earlier.
            holder.mLayItem.setBackgroundResource(R.drawable.yellow_shape_5);
        } else {
            holder.mLayItem.setBackgroundResource(R.color.trans);
        }
        if (!TextUtils.isEmpty(bean.getHomeIcon())) {
            // The icon path is relative and is joined to UrlConstants.BASE. The placeholder shows
            // while Glide loads.
            String url = UrlConstants.BASE + bean.getHomeIcon();
            Glide.with(mContext).load(url).asBitmap().placeholder(R.drawable.home_icon_default).into(holder.mImgHome);
        } else {
            // An empty path sets the default icon directly, so a recycled row does not keep the
            // previous entry's image.
            holder.mImgHome.setImageResource(R.drawable.home_icon_default);
        }
        holder.mLayItem.setTag(bean);
        // If the Context is not a listener, the row gets no click handler at all.
        if (this.mContext instanceof View.OnClickListener) {
            View.OnClickListener listener = (View.OnClickListener) this.mContext;
            holder.mLayItem.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
