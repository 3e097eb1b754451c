/*
 * Lists timing entries, each row showing a zero-padded time, the weekdays it repeats on, and an
 * enable switch. Rows and switches carry their position as a tag, so the caller's shared click and
 * checked-change listeners can find the entry. The switch listener is detached while the switch
 * state is restored from the bean, so binding does not report a change. Day strings are
 * comma-separated flags that are turned into weekday names.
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
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.holder.SceneTimingViewHolder;

import java.util.List;

public class SceneTimingAdapter extends RecyclerView.Adapter<SceneTimingViewHolder> {
    private List<TimingBean> mList;
    private LayoutInflater mInflater;
    private CompoundButton.OnCheckedChangeListener mChangeListener;
    private View.OnClickListener mClickListener;

    public SceneTimingAdapter(Context context, List<TimingBean> list,
                              CompoundButton.OnCheckedChangeListener changeListener,
                              View.OnClickListener clickListener) {
        mList = list;
        mChangeListener = changeListener;
        mClickListener = clickListener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SceneTimingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_scene_timing_layout, null);
        return new SceneTimingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SceneTimingViewHolder holder, int position) {
        TimingBean bean = mList.get(position);
        // A null entry leaves the row exactly as it was last bound.
        if (bean == null) {
            return;
        }
        /**填充时间与日期*/
        holder.mTvTime.setText(formatTime(bean.getHour(), bean.getMin()));
        holder.mTvDay.setText(formatDay(bean.getDayList()));
        /**重置开关*/
        holder.mSwitchStatus.setOnCheckedChangeListener(null);
        // Only an enable value of exactly 1 counts as on.
        holder.mSwitchStatus.setChecked(bean.getEnable() == 1);
        holder.mSwitchStatus.setTag(position);
        holder.itemView.setTag(position);

        if (mChangeListener != null) {
            holder.mSwitchStatus.setOnCheckedChangeListener(mChangeListener);
        }
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Pads single digits with a leading zero: hour 7 and minute 5 give "07:05", while hour 12 and
     * minute 30 give "12:30".
     */
    private String formatTime(int hour, int minute) {
        StringBuilder sb = new StringBuilder();
        String hourStr = hour > 9 ? String.valueOf(hour) : String.format("0%d", hour);
        String minStr = minute > 9 ? String.valueOf(minute) : String.format("0%d", minute);
        sb.append(hourStr).append(":").append(minStr);
        return sb.toString();
    }

    /**
     * Reads seven comma-separated flags, Sunday first, and returns the names of the days whose
     * flag is "1", joined by commas. For "1,0,1,0,0,0,0" the result is "周日,周二". A null or empty
     * string returns null.
     */
    private String formatDay(String dayString) {
        if (TextUtils.isEmpty(dayString)) {
            return null;
        }
        String retValue = "";
        try {
            // With fewer than seven fields the array index throws, and the days gathered up to
            // that point are still returned.
            String[] result = dayString.split(",");
            if ("1".contentEquals(result[0])) {
                retValue += "周日,";
            }
            if ("1".contentEquals(result[1])) {
                retValue += "周一,";
            }
            if ("1".contentEquals(result[2])) {
                retValue += "周二,";
            }
            if ("1".contentEquals(result[3])) {
                retValue += "周三,";
            }
            if ("1".contentEquals(result[4])) {
                retValue += "周四,";
            }
            if ("1".contentEquals(result[5])) {
                retValue += "周五,";
            }
            if ("1".contentEquals(result[6])) {
                retValue += "周六,";
            }
        } catch (Exception e) {
            return retValue.endsWith(",") ? retValue.substring(0, retValue.lastIndexOf(",")) : retValue;
        } finally {
            // The trailing comma after the last day is removed. If no flag is "1" the result is an
            // empty string.
            return retValue.endsWith(",") ? retValue.substring(0, retValue.lastIndexOf(",")) : retValue;
        }
    }

}
