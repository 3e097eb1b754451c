/*
 * Lists devices linked to a light/sound alarm. Each row shows the device's icon, its name and the
 * alarm-play text. When a room name is present, it is appended to the device name in brackets and
 * drawn in a highlight color.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.LightSoundLinkBean;
import com.lannero.zddzn.holder.LightSoundLinkViewHolder;

import java.util.List;

public class LightSoundLinkAdapter extends RecyclerView.Adapter<LightSoundLinkViewHolder> {

    private LayoutInflater mInflater;
    private List<LightSoundLinkBean> mList;

    public LightSoundLinkAdapter(Context context, List<LightSoundLinkBean> list) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mList = list;
    }

    @Override
    public LightSoundLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LightSoundLinkViewHolder(mInflater.inflate(R.layout.item_light_sound_link_layout, null));
    }

    @Override
    public void onBindViewHolder(LightSoundLinkViewHolder holder, int position) {
        LightSoundLinkBean bean = mList.get(position);
        // getDeviceIcon() is used as a drawable resource id, not as a URL.
        holder.mImgIcon.setImageResource(bean.getDeviceIcon());
        // An empty device name leaves the label untouched, including any text from a recycled row.
        if (!TextUtils.isEmpty(bean.getDeviceName())) {
            if (TextUtils.isEmpty(bean.getRoomName())) {
                holder.mTvDeviceName.setText(bean.getDeviceName());
            } else {
                // For device "Lamp" and room "Hall" this yields "Lamp[Hall]".
                String str = String.format("%s[%s]", bean.getDeviceName(), bean.getRoomName());
                SpannableString spannableString = new SpannableString(str);
                // The span runs from just after the first '[' to length-1, so it colors the room
                // name but not the closing ']'. For "Lamp[Hall]" that is indices 5 to 9, covering
                // "Hall". If the device name itself contains '[', the span starts after that
                // earlier bracket.
                spannableString.setSpan(new ForegroundColorSpan(holder.mImgIcon.getResources().getColor(R.color.yellow_text)),
                        str.indexOf("[") + 1, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.mTvDeviceName.setText(spannableString);
            }
        }
        // As with the name, an empty alarm-play value leaves the previous text in place.
        if (!TextUtils.isEmpty(bean.getAlarmPlay())) {
            holder.mTvAlarmPlay.setText(bean.getAlarmPlay());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
