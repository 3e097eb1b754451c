/*
 * RecyclerView adapter that lists lights, tinting each light icon fixed green when its status is
 * on and with a configurable colour otherwise, and showing its name or the fallback "灯". The icon
 * and the name of every row share one caller-supplied click listener and carry the row position as
 * their tag, so the listener must read the tag, and check which view fired, to act on the right
 * item. Rows whose bean allows renaming make the name clickable and play a shake animation. The
 * list is held by reference, so the caller changes it and then notifies the adapter.
 */
package com.lannero.zddzn.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.holder.TerminalControlViewHolder;

import java.util.List;

public class TerminalControlAdapter extends RecyclerView.Adapter<TerminalControlViewHolder> {

    private LayoutInflater mInflater;
    private List<HostLightListBean> mList;
    private View.OnClickListener mClickListener;
    /**
     * Applied only to lights whose status is false; the on tint is hard-coded in onBindViewHolder.
     */
    private int mDefaultColor;//按键默认开关灯效果

    public TerminalControlAdapter(Context context, List<HostLightListBean> list,
                                  View.OnClickListener listener, int defaultColor) {
        this.mList = list;
        this.mClickListener = listener;
        this.mDefaultColor = defaultColor;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Takes effect only for rows bound after the call, so already visible rows keep the old tint
     * until they are rebound.
     */
    public void setDefaultColor(int defaultColor) {
        this.mDefaultColor = defaultColor;
    }

    @NonNull
    @Override
    public TerminalControlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the item layout's own root layout_ attributes are not
        // resolved against the RecyclerView.
        return new TerminalControlViewHolder(mInflater.inflate(R.layout.item_terminal_control, null));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull TerminalControlViewHolder holder, int position) {
        HostLightListBean bean = mList.get(position);
        // For example, status true gives the fixed "#5BB430" tint, and status false gives whatever
        // mDefaultColor holds at bind time.
        if (bean.getStatus()) {
            holder.mImgLight.setImageTintList(ColorStateList.valueOf(Color.parseColor("#5BB430")));
        } else {
            holder.mImgLight.setImageTintList(ColorStateList.valueOf(mDefaultColor));
        }
        // The tag is set again on every bind, so a recycled view always reports the position it is
        // currently showing.
        holder.mImgLight.setTag(position);
        holder.mImgLight.setOnClickListener(mClickListener);
        boolean isShowChangeName = bean.isShowChangeName();
        holder.mTvLightName.setTag(position);
        // setOnClickListener also makes the view clickable, which the branch below either keeps or
        // switches off.
        holder.mTvLightName.setOnClickListener(mClickListener);
        if (isShowChangeName) {
            //如果可以编辑名称
            holder.mTvLightName.setClickable(true);
            holder.mTvLightName.setFocusable(true);
            holder.mTvLightName.setFocusableInTouchMode(false);
            // The animation is loaded again on every bind of an editable row, and it restarts each
            // time the row is rebound.
            Animation mShakeAnimation = AnimationUtils.loadAnimation(BaseApp.getApp(), R.anim.shake);
            holder.mTvLightName.startAnimation(mShakeAnimation);
        } else {
            //如果不可以编辑名称
            holder.mTvLightName.setFocusable(false);
            holder.mTvLightName.setFocusableInTouchMode(false);
            // This must come after setOnClickListener, which would otherwise leave the name
            // clickable while renaming is off.
            holder.mTvLightName.setClickable(false);
        }
        // Both a null and an empty name fall back to "灯".
        if (TextUtils.isEmpty(bean.getLightName())) {
            holder.mTvLightName.setText("灯");
        } else {
            holder.mTvLightName.setText(bean.getLightName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the bind method is never called against it.
        return mList == null ? 0 : mList.size();
    }
}
