/*
 * Feeds a sticky-header list of camera alarm messages, grouping rows by the calendar day of each
 * alarm's start time. getHeaderId turns the start time into a per-day number, so consecutive rows
 * of one day share a header. getHeaderView shows that day as month-day plus weekday. getView fills
 * each row with event name, source device and time, and in edit mode swaps the thumbnail for a
 * checkbox bound to the bean's checked flag. The edit flag is shared state read on every bind.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.ez.EZAlarmInfoSelectableBean;
import com.lannero.zddzn.constant.AlarmType;
import com.lannero.zddzn.core.VerifyCodeInput;
import com.lannero.zddzn.holder.EZMessageListHeaderViewHolder;
import com.lannero.zddzn.holder.EZMessageListViewHolder;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.lannero.zddzn.utils.EZUtils;
import com.videogo.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 消息列表适配器
 */
public class EZMessageListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context mContext;
    private List<EZAlarmInfoSelectableBean> mList;
    private LayoutInflater mInflater;
    private boolean mEditMode;
    /**
     * Passed to image loading only for the row at position 0.
     */
    private VerifyCodeInput.VerifyCodeErrorListener mListener;

    public EZMessageListAdapter(Context context, List<EZAlarmInfoSelectableBean> list, VerifyCodeInput.VerifyCodeErrorListener listener){
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        EZMessageListHeaderViewHolder viewHolder;
        if (convertView != null){
            viewHolder = (EZMessageListHeaderViewHolder) convertView.getTag();
        }else{
            convertView = mInflater.inflate(R.layout.item_ezmessage_header_layout, null);
            viewHolder = new EZMessageListHeaderViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        EZAlarmInfoSelectableBean bean = (EZAlarmInfoSelectableBean) mList.get(position);
        String title = this.getHeaderTitle(bean.getEZAlarmInfo().getAlarmStartTime());
        if (title == null){
            title = "";
        }
        viewHolder.mTvTitle.setText(title);
        return convertView;
    }

    /**
     * Parses the start time as yyyy-MM-dd HH:mm:ss and reformats it as MM-dd followed by the
     * weekday name. Empty input or a parse failure yields an empty title.
     */
    private String getHeaderTitle(String date){
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String result = "";
        try {
            Date pDate = DateTimeUtil.parseStringToDate(date, "yyyy-MM-dd HH:mm:ss");
            result = DateTimeUtil.formatDateToString(pDate, "MM-dd E");
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public long getHeaderId(int position) {
        // With no list there is no row to group, so the sentinel -1 is returned.
        if (mList == null){
            return -1;
        }
        EZAlarmInfoSelectableBean bean = (EZAlarmInfoSelectableBean) mList.get(position);
        return calculateHeaderId(bean.getEZAlarmInfo().getAlarmStartTime());
    }


    /**
     * 根据时间计算分组
     * @param date 事件时间字符串
     * @return 分组ID
     */
    private int calculateHeaderId(String date){
        if (TextUtils.isEmpty(date)) {
            return -1;
        }
        // Empty strings and unparseable times both map to -1, so all such rows share one header
        // group.
        int result = -1;
        try {
            Date pDate = DateTimeUtil.parseStringToDate(date, "yyyy-MM-dd HH:mm:ss");
            // Date.getYear counts years since 1900 and getMonth is 0-based, so this is not a
            // readable date. Still, each calendar day maps to its own number: the month index (at
            // most 11) times 100 plus the day (at most 31) stays below 10000, so it never overlaps
            // the year part.
            result = (pDate.getYear() * 10000) + (pDate.getMonth() * 100) + pDate.getDate();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public Object getItem(int i) {
        if (mList != null && mList.size() > i){
            return mList.get(i);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EZMessageListViewHolder viewHolder;
        // Rows are recycled through the holder stored as the view tag.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_ezmessage_layout, null);
            viewHolder = new EZMessageListViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (EZMessageListViewHolder) convertView.getTag();
        }

        // Final copies so the posted Runnable can use the holder and the bean.
        final EZMessageListViewHolder imageHolder = viewHolder;
        final EZAlarmInfoSelectableBean bean = (EZAlarmInfoSelectableBean) mList.get(position);

        if (isEditMode()){
            viewHolder.mCheckBox.setVisibility(View.VISIBLE);
            viewHolder.mImgDesc.setVisibility(View.GONE);
            viewHolder.mCheckBox.setChecked(bean.isChecked());
        }else{
            viewHolder.mCheckBox.setVisibility(View.GONE);
            viewHolder.mImgDesc.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getEZAlarmInfo().getAlarmPicUrl())){
                // Loading is posted to the image view's queue, so it runs later on the UI thread
                // instead of inside getView.
                viewHolder.mImgDesc.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the row at position 0 hands the verify-code error listener to the
                        // image load; every other row passes null.
                        EZUtils.loadImage(mContext, imageHolder.mImgDesc, bean.getEZAlarmInfo().getAlarmPicUrl(),
                                bean.getEZAlarmInfo().getDeviceSerial(), position==0?mListener:null);
                    }
                });

            }else{
                viewHolder.mImgDesc.setImageDrawable(null);
            }
        }

        AlarmType alarmType = AlarmType.getAlarmTypeById(bean.getEZAlarmInfo().getAlarmType());

        if (alarmType != null){
            String eventName =  convertView.getResources().getString(alarmType.getTextResId());
            // Event names beginning with 发生 have those two characters removed before display.
            if (eventName.startsWith("发生")){
                eventName = eventName.substring(2);
            }
            viewHolder.mTvEventName.setText(eventName);
        }

        String fromStr = bean.getEZAlarmInfo().getDeviceName();
        // A device without a name is shown with a fixed default camera label.
        if (TextUtils.isEmpty(fromStr)){
            fromStr = "萤石摄像头";
        }

        viewHolder.mTvFrom.setText(String.format("来自 : %s", fromStr));

        String timeStr = null;

        try {
            Date pDate = DateTimeUtil.parseStringToDate(bean.getEZAlarmInfo().getAlarmStartTime(), "yyyy-MM-dd HH:mm:ss");
            timeStr = DateTimeUtil.formatDateToString(pDate, "HH:mm:ss");
        }catch (Exception e){
            e.printStackTrace();
        }

        // When parsing fails the time text is left unchanged.
        if (!TextUtils.isEmpty(timeStr)){
            viewHolder.mTvTime.setText(timeStr);
        }
        return convertView;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    /**
     * Only views bound after the change show the new mode; this setter does not itself request a
     * rebind.
     */
    public void setEditMode(boolean editMode) {
        this.mEditMode = editMode;
    }



}
