/*
 * Lists the timing entries of a scene, showing each as a weekday set plus a time, followed by an
 * on/off word. getAlarmDesc turns an entry's hour, minute and comma-separated day flags into that
 * text. Each row's delete icon shares the click listener passed in and carries its position plus a
 * keyed type tag.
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
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.holder.EditSceneHolder;

import java.util.List;

/**
 * 编辑场景定时适配器
 */
public class EditSceneTimingAdapter extends RecyclerView.Adapter<EditSceneHolder> {
    private LayoutInflater mInflater;
    private List<TimingBean> mList;
    /**
     * Shared listener; when null, rows get no delete handling.
     */
    private View.OnClickListener mClickListener;

    public EditSceneTimingAdapter(Context context, List<TimingBean> list, View.OnClickListener listener){
        this.mList = list;
        this.mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public EditSceneHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EditSceneHolder(mInflater.inflate(R.layout.item_edit_scene, null));
    }

    @Override
    public void onBindViewHolder(@NonNull EditSceneHolder editSceneHolder, int position) {
        TimingBean bean = mList.get(position);
        if (mClickListener != null) {
            editSceneHolder.mImgDelete.setTag(position);
            // The keyed tag under R.id.item_type, set to 4, lets the shared listener tell this
            // delete click from the other clicks it handles, while the plain tag gives the row.
            editSceneHolder.mImgDelete.setTag(R.id.item_type, 4);
            editSceneHolder.mImgDelete.setOnClickListener(mClickListener);
        }

        String timeStr = getAlarmDesc(bean.getHour(), bean.getMin(), bean.getDayList());

        // An empty dayList gives "", and a list without exactly 7 entries gives null. Either way
        // only the on/off state is shown.
        if (!TextUtils.isEmpty(timeStr)) {
            editSceneHolder.mTvDes.setText(String.format("%s%s", timeStr, bean.getEnable() == 1 ? "开启" : "关闭"));
        } else {
            editSceneHolder.mTvDes.setText(bean.getEnable() == 1 ? "开启" : "关闭");
        }
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    /**
     * Expects dayList as comma-separated flags, index 0 for Sunday through 6 for Saturday. Only an
     * exact "1" marks a day, so tokens with inner spaces or other values count as unselected.
     */
    private String getAlarmDesc(int hour, int min, String dayList){
        String result = "";
        if (TextUtils.isEmpty(dayList)){
            return result;
        }
        // trim only strips the ends, and split drops trailing empty tokens, so "1,0,0,0,0,0,"
        // yields six entries and is rejected.
        String[] dayArray = dayList.trim().split(",");

        if (dayArray.length != 7){
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");

        try {
            if ("1".contentEquals(dayArray[0])) {
                sb.append("周日,");
            }
        }catch (Exception e){

        }

        try {
            if ("1".contentEquals(dayArray[1])){
                sb.append("周一,");
            }
        }catch (Exception e){

        }

        try {
            if ("1".contentEquals(dayArray[2])) {
                sb.append("周二,");
            }
        }catch (Exception e){

        }

        try {
            if ("1".contentEquals(dayArray[3])){
                sb.append("周三,");
            }
        }catch (Exception e){

        }

        try {
            if ("1".contentEquals(dayArray[4])){
                sb.append("周四,");
            }
        }catch (Exception e){

        }

        try {
            if ("1".contentEquals(dayArray[5])) {
                sb.append("周五,");
            }
        }catch (Exception e){

        }

        try {
            if ("1".contentEquals(dayArray[6])){
                sb.append("周六,");
            }
        }catch (Exception e){

        }

        String numberDate = sb.toString();
        if (numberDate.endsWith(",")){
            numberDate = numberDate.substring(0, numberDate.length()-1);
        }

        // Example: hour 8, minute 5 and flags 1,1,0,0,0,0,0 build "[周日,周一,". Dropping the last
        // comma and closing gives "[周日,周一] ", and the time then makes "[周日,周一] [08:05]".
        result = numberDate + "] ";
        // If no day is selected, the brackets end up empty and only the time is shown.
        // With a single day, the day part is still shown.
        if (numberDate.length() > 1){
            result = result + "[";
        }else{
            result = "[";
        }

        // Values under 10 get a leading zero; larger values are appended as they are.
        result = result + (hour<10?"0"+hour:hour) + ":";
        result = result + (min<10?"0"+min:min) + "]";
        return result;
    }
}
