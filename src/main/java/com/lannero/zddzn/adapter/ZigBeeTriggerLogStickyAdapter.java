/*
 * Builds the rows and sticky headers of a trigger-log list for one device, working from each
 * entry's triggerTime string parsed with the pattern yyyy-MM-dd HH:mm:ss. getHeaderId cuts that
 * time down to its day, so the sticky-header list groups rows by calendar day. getHeaderView draws
 * the weekday and date for that group. getView draws the time of day plus a status text and icon,
 * picked from the device type fixed at construction and the entry's trigger action. Both view
 * methods reuse recycled views through holders stored in the view tag.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.ZigBeeTriggerLogBean;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.lannero.zddzn.utils.CalendarUtil;
import com.videogo.util.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZigBeeTriggerLogStickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Held by reference, not copied; a null list is treated as empty by getCount and getItem.
     */
    private List<ZigBeeTriggerLogBean.ListDataBean> mList;
    private LayoutInflater                          mInflater;
    /**
     * Reused for every call: mDateFormat produces the day key and the header date, and mTimeFormat
     * the clock time shown on each row.
     */
    private SimpleDateFormat                        mDateFormat;
    private SimpleDateFormat                        mTimeFormat;
    /**
     * Set once in the constructor; getView branches on it, so one adapter instance shows log
     * entries of a single device kind.
     */
    private int                                     mDeviceType;

    public ZigBeeTriggerLogStickyAdapter(Context context, List<ZigBeeTriggerLogBean.ListDataBean> mList, int deviceType) {
        this.mList = mList;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDeviceType = deviceType;
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mTimeFormat = new SimpleDateFormat("HH:mm:ss");
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ZigBeeSosStickyHeaderHolder holder = null;
        // A recycled view is kept only if its tag is a header holder; anything else is inflated
        // afresh, so the cast in the else branch cannot meet a row holder.
        if(convertView == null || !(convertView.getTag() instanceof ZigBeeSosStickyHeaderHolder)){
            convertView = mInflater.inflate(R.layout.item_log_header, null);
            holder = new ZigBeeSosStickyHeaderHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ZigBeeSosStickyHeaderHolder) convertView.getTag();
        }

        // The header is drawn from the entry at position; every entry under one header has the
        // same yyyy-MM-dd part, so any of them gives the same date.
        Date date = DateTimeUtil.parseStringToDate(mList.get(position).getTriggerTime(), "yyyy-MM-dd HH:mm:ss");

        // Date.getDay returns the weekday as 0 for Sunday through 6 for Saturday, and that index
        // is what CalendarUtil receives.
        holder.mTvDay.setText(CalendarUtil.getWeekByDay(date.getDay()));
        holder.mTvDate.setText(mDateFormat.format(date));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Matches getCount, which reports zero rows for a null list.
        if(mList == null){
            return -1;
        }
        // Two entries whose triggerTime strings share the yyyy-MM-dd part format to the same
        // string and so get the same hash, whatever their times of day. The sticky-header list
        // starts a new header whenever the id changes between neighbouring rows, so same-day
        // entries share a header only when they sit next to each other.
        Date date = DateTimeUtil.parseStringToDate(mList.get(position).getTriggerTime(), "yyyy-MM-dd HH:mm:ss");
        String currDate = mDateFormat.format(date);
        return currDate.hashCode();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZigBeeSosStickyItemHolder holder = null;
        // Mirror of the header check: only a view whose tag is a row holder is reused.
        if(convertView != null && (convertView.getTag() instanceof ZigBeeSosStickyItemHolder)){
            holder = (ZigBeeSosStickyItemHolder) convertView.getTag();
        }else{
            convertView = mInflater.inflate(R.layout.item_vibration_log_item, null);
            holder = new ZigBeeSosStickyItemHolder(convertView);
            convertView.setTag(holder);
        }

        // The action code of this entry, together with mDeviceType, selects the text and icon set
        // below.
        ZigBeeTriggerLogBean.ListDataBean room = mList.get(position);
        Date date = DateTimeUtil.parseStringToDate(mList.get(position).getTriggerTime(), "yyyy-MM-dd HH:mm:ss");

        // Only the HH:mm:ss part is shown on the row; the day is carried by the header.
        holder.mTvTime.setText(mTimeFormat.format(date));
        int action = room.getTriggerAction();

        // Each device-type case maps the action code to a status string and an icon; in most cases
        // an action code not listed sets neither view.
        switch (mDeviceType) {
            case 49:
                //紧急按钮
                holder.mImgIcon.setImageResource(R.drawable.zigbee_log_sos);
                // Only action 1 counts as an alarm; every other code, not just 0, is shown as
                // cleared.
                if (action == 1) {//报警
                    holder.mTvState.setText("紧急按钮报警");
                } else { //解除报警
                    holder.mTvState.setText("紧急按钮报警解除");
                }
                break;
            case 72:
                //水泄漏
                switch (action) {
                    // Codes 2 and 3 are the removed-device forms of 0 and 1. The icon follows the
                    // leak state alone: the leak icon for 1 and 3, the plain icon for 0 and 2. The
                    // text adds the removed note.
                    case 0://解除报警

                        holder.mTvState.setText("警告解除");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_wl);

                        break;
                    case 1://检测到泄漏

                        holder.mTvState.setText("水泄漏报警");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_wl_leak);

                        break;
                    case 2://拆除，无泄漏
                        holder.mTvState.setText("无水泄漏报警\n(已拆下)");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_wl);
                        break;
                    case 3://拆除，检测到泄漏
                        holder.mTvState.setText("水泄漏报警\n(已拆下)");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_wl_leak);
                        break;
                    default:
                }
                break;
            case 22:
                //燃气
                switch (action) {

                    case 1://检测到泄漏
                        holder.mTvState.setText("燃气泄露报警");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1cg_smoke);

                        break;
                    case 0://解除报警

                        holder.mTvState.setText("警告解除");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1cg);

                        break;
                    default:
                }
                break;
            case 24:
                //一氧化碳
                switch (action) {

                    case 1://检测到泄漏
                        holder.mTvState.setText("一氧化碳报警");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1ca_co);

                        break;
                    case 0://解除报警

                        holder.mTvState.setText("警告解除");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1ca);

                        break;
                    default:
                }
                break;
            case 19:
                //人体红外

                switch (action) {
                    // Even codes 0 and 2 both show nobody present, and odd codes 1 and 3 both show
                    // a person; each pair shares one text and one icon.
                    case 0:
                    case 2://未检测到人

                        holder.mTvState.setText("没人");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1ms);

                        break;
                    case 1:
                    case 3://检测到人

                        holder.mTvState.setText("有人");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1ms_man);

                        break;
                    default:
                }
                break;
            case 28:
                //振动

                switch (action) {
                    case 1://振动时，报警
                        holder.mTvState.setText("振动报警");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1vs_shake);

                        break;
                    case 0://恢复时，不报警

                        holder.mTvState.setText("警告解除");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1vs);

                        break;
                    // Same pattern as the water-leak case: 2 and 3 add the removed note to the
                    // cleared and alarm states. The icon shows shaking for 1 and 3 and the calm
                    // icon for 0 and 2.
                    case 2://拆除，不报警

                        holder.mTvState.setText("警告解除\n(已拆下)");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1vs);
                        break;
                    case 3://拆除，报警
                        holder.mTvState.setText("振动报警\n(已拆下)");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1vs_shake);
                        break;
                    default:
                }
                break;

            case 20:
                //烟雾

                switch (action) {
                    case 1://检测到烟雾，报警
                        holder.mTvState.setText("烟雾报警");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1sa_smoke);

                        break;
                    case 0://恢复时，不报警

                        holder.mTvState.setText("警告解除");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_hs1sa);

                        break;
                    default:
                }
                break;
            case 17:
                //门磁
                switch (action) {
                    // The open-door icon is used for 1 and 3 and the closed-door icon for 0 and 2;
                    // 2 and 3 add the removed note to the text.
                    case 1://开门

                        holder.mTvState.setText("开门");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_open_door);

                        break;
                    case 0://关门

                        holder.mTvState.setText("关门");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_close_door);

                        break;
                    case 2://拆除，警告解除

                        holder.mTvState.setText("警告解除\n(已拆下)");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_close_door);

                        break;
                    case 3://拆除，报警

                        holder.mTvState.setText("告警\n(已拆下)");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_open_door);

                        break;
                    default:
                }
                break;
            case 50:
                //墙壁开关
                switch (action) {
                    case 1://外出布防
                        holder.mTvState.setText("外出布防");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_waichubufang);

                        break;
                    case 2://在家布防
                        holder.mTvState.setText("在家布防");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_zaijiabufang);

                        break;
                    case 0://撤防
                        holder.mTvState.setText("撤防");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_chefang);

                        break;
                    // Any code other than 0, 1 or 2 is shown with the emergency-button alarm text
                    // and icon. This differs from the other device cases, whose default sets
                    // nothing.
                    default:
                        holder.mTvState.setText("紧急按钮报警");
                        holder.mImgIcon.setImageResource(R.drawable.zigbee_log_sos);
                }
                break;
            // This type gets no text or icon; only the time set above is applied.
            case 18:

                break;
            default:
        }
        return convertView;
    }

    /**
     * Holds the three row views, looked up once per inflated layout, so that on reuse getView only
     * sets their content.
     */
    private class ZigBeeSosStickyItemHolder {
        public TextView  mTvTime;
        public ImageView mImgIcon;
        public TextView  mTvState;

        public ZigBeeSosStickyItemHolder(View convertView) {
            mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
            mImgIcon = (ImageView) convertView.findViewById(R.id.img);
            mTvState = (TextView) convertView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Header counterpart of the row holder: the date and weekday views of item_log_header, looked
     * up once per inflated header.
     */
    private class ZigBeeSosStickyHeaderHolder {
        public TextView mTvDate;
        public TextView mTvDay;

        public ZigBeeSosStickyHeaderHolder(View convertView) {
            mTvDate = (TextView) convertView.findViewById(R.id.tv_date);
            mTvDay = (TextView) convertView.findViewById(R.id.tv_day);
        }
    }
}
