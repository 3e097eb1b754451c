/*
 * Feeds a sticky-header list with one flat list of scene entries, where each entry's event type
 * picks both its section header and how its row is drawn. Types 0 and 4 fall under the first
 * header, 1 and 5 under the second, and 2, 3 and 6 under the action header. Types 4, 5 and 6 are
 * "add" rows that carry no payload and forward clicks to the shared listener. getView first hides
 * every part of a recycled row and then shows only what the entry's type and payload need. The
 * last row also exposes a delete control.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.AddActionItemBean;
import com.lannero.zddzn.bean.local.AutoSceneConditionBean;
import com.lannero.zddzn.enums.AutoSceneEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.lannero.zddzn.utils.AutoSceneUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.List;

public class AutoSceneInfoAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater mInflater;
    /**
     * The list is held by reference, so the caller's later edits show up on the next redraw.
     */
    private List<AddActionItemBean> mList;
    /**
     * One listener serves the add rows and the last row's delete text; the add rows tell
     * themselves apart by their view tag.
     */
    private View.OnClickListener mClickListener;

    public AutoSceneInfoAdapter(Context context, List<AddActionItemBean> list, View.OnClickListener listener) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = list;
        mClickListener = listener;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // The position is read without a bounds check, so the list must be non-null and hold this
        // position.
        AddActionItemBean bean = mList.get(position);
        // A recycled header already carries its holder in the tag; a new one is inflated and
        // tagged so later calls can reuse it.
        if (convertView != null) {
            holder = (HeaderViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_add_action_scene_header_layout, null);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Event types outside 0 to 6 set no text, so the header keeps whatever text the view
        // already held.
        switch (bean.getEventType()) {
            case 0:
            case 4:
                holder.mTvTitle.setText("首先");
                holder.mTvDesc.setText("满足以下任一条件(必选)");
                break;
            case 1:
            case 5:
                holder.mTvTitle.setText("然后");
                holder.mTvDesc.setText("满足以下所有条件(可选)");
                break;
            case 2:
            case 3:
            case 6:
                holder.mTvTitle.setText("执行动作");
                holder.mTvDesc.setText("执行以下动作");
                break;
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // With a null list or an out-of-range position the type stays 0, which lands the row in
        // the first section.
        int type = 0;
        if (mList != null && mList.size() > position) {
            type = mList.get(position).getEventType();
        }
        // Types outside the switch keep their own value as id; for example type 9 gives id 9,
        // which forms a separate header group.
        long id = type;
        // Group items and their "add" rows under the header of their section
        switch (type) {
            case 0:
            case 4:
                id = 0;
                break;
            case 1:
            case 5:
                id = 1;
                break;
            case 2:
            case 3:
            case 6:
                id = 2;
                break;
        }
        return id;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return (mList == null || mList.size() <= position) ? null : mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // As in the header path, this assumes a non-null list that covers the position.
        AddActionItemBean bean = mList.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_action_info_scene_layout, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // A recycled row keeps its old visibility settings, so everything is hidden first and the
        // show methods below only turn parts back on.
        holder.hideAllUi();
        if (bean == null) {
            return convertView;
        }
        // Entries with no payload render as a blank row, except the add rows 4, 5 and 6, which
        // need no payload.
        if (bean.getAction() == null && bean.getScene() == null && bean.getTriggerEnv() == null && bean.getTime() == null && bean.getTimeArea() == null) {
            if (bean.getEventType() != 4 &&
                    bean.getEventType() != 6 &&
                    bean.getEventType() != 5) {
                return convertView;
            }
        }
        switch (bean.getEventType()) {
            case 0:
            case 1:
                holder.showTriggerEventUi();

                // Only one trigger source is shown: a device condition wins over a fixed time, and
                // a fixed time wins over a time range.
                if (bean.getTriggerEnv() != null) {
                    ZigBeeDeviceTypeEnum deviceTypeEnum = DeviceLogicUtils.getZigBeeDeviceType(bean.getTriggerEnv().getDeviceType());
                    // For an unknown device type the text and icon are left as they were, though
                    // the trigger layout is already visible.
                    if (deviceTypeEnum != null) {
                        holder.mTvText.setTextSize(convertView.getResources().getDimensionPixelSize(R.dimen.px_text_14));
                        holder.mTvText.setTextColor(Color.BLACK);
                        holder.mImgDevice.setImageResource(deviceTypeEnum.getIcon());
                        String roomName = bean.getTriggerEnv().getRoomName();
                        String action = getActionName(bean.getTriggerEnv().getConditionList());
                        // When no condition produces a label, the text is not set at all.
                        if (!TextUtils.isEmpty(action)) {
                            if (TextUtils.isEmpty(roomName)) {
                                holder.mTvText.setText(String.format("[%s]%s", bean.getTriggerEnv().getDeviceName(), action));
                            } else {
                                holder.mTvText.setText(String.format("[%s][%s]%s", roomName,
                                        bean.getTriggerEnv().getDeviceName(), action));
                            }
                        }
                    }
                } else if (bean.getTime() != null) {
                    holder.mTvText.setTextSize(convertView.getResources().getDimensionPixelSize(R.dimen.px_text_14));
                    holder.mTvText.setTextColor(Color.BLACK);
                    holder.mImgDevice.setImageResource(R.drawable.defalut_alarm);
                    // For example, hour 7, minute 5 and a day list marking only indices 1 and 2
                    // give "07:05(周一,周二)".
                    String hour = formatTimeUint(bean.getTime().getHour());
                    String min = formatTimeUint(bean.getTime().getMin());
                    String day = getDayStr(bean.getTime().getDayList());
                    holder.mTvText.setText(String.format("%s:%s(%s)", hour, min, day));
                } else if (bean.getTimeArea() != null) {
                    // Ranges use the smaller text size, as the line carries start, end and days.
                    holder.mTvText.setTextSize(convertView.getResources().getDimensionPixelSize(R.dimen.px_text_10));
                    holder.mTvText.setTextColor(Color.BLACK);
                    holder.mImgDevice.setImageResource(R.drawable.defalut_alarm);
                    String startHour = formatTimeUint(bean.getTimeArea().getStartHour());
                    String startMin = formatTimeUint(bean.getTimeArea().getStartMin());
                    String endHour = formatTimeUint(bean.getTimeArea().getEndHour());
                    String endMin = formatTimeUint(bean.getTimeArea().getEndMin());
                    String day = getDayStr(bean.getTimeArea().getDayList());
                    holder.mTvText.setText(String.format("%s:%s-%s:%s(%s)", startHour, startMin, endHour, endMin, day));
                }
                break;
            case 2:
                // Action and scene rows stay fully hidden when their payload is missing.
                if (bean.getAction() != null) {
                    holder.showActionUi();
                    holder.mTvText.setTextSize(convertView.getResources().getDimensionPixelSize(R.dimen.px_text_10));

                    String deviceName = bean.getAction().getHostName();
                    String roomName = bean.getAction().getRoomName();
                    if (TextUtils.isEmpty(roomName)) {
                        holder.mTvText.setText(String.format("[%s]%s", deviceName, bean.getAction().getDesc()));
                    } else {
                        holder.mTvText.setText(String.format("[%s][%s]%s", roomName, deviceName, bean.getAction().getDesc()));
                    }
                }
                break;
            case 3:
                if (bean.getScene() != null) {
                    holder.showSceneUi();
                    holder.mTvText.setText(String.format("关联场景[%s]", bean.getScene().getSceneName()));
                    holder.mTvText.setTextSize(convertView.getResources().getDimensionPixelSize(R.dimen.px_text_10));
                    holder.mTvText.setTextColor(Color.BLACK);
                }
                break;
            case 4:
                holder.showAddAction();
                holder.mTvAdd.setText("添加首选条件");
                if (mClickListener != null) {
                    // The tag carries the event type, so the shared listener can tell which add
                    // row was pressed.
                    holder.mTvAdd.setTag(4);
                    holder.mTvAdd.setOnClickListener(mClickListener);
                }
                break;
            case 5:
                holder.showAddAction();
                holder.mTvAdd.setText("添加可选条件");
                if (mClickListener != null) {
                    holder.mTvAdd.setTag(5);
                    holder.mTvAdd.setOnClickListener(mClickListener);
                }
                break;
            case 6:
                holder.showAddAction();
                holder.mTvAdd.setText("添加、编辑执行动作");
                if (mClickListener != null) {
                    holder.mTvAdd.setTag(6);
                    holder.mTvAdd.setOnClickListener(mClickListener);
                }
                break;
        }
        // Only the last row shows the delete text and line; hideAllUi hides them on every other
        // row, even if a recycled view still holds a delete listener.
        if (position == getCount() - 1) {
            holder.mImgLine.setVisibility(View.VISIBLE);
            holder.mTvDelete.setVisibility(View.VISIBLE);
            if (mClickListener != null) {
                holder.mTvDelete.setOnClickListener(mClickListener);
            }
        }
        return convertView;
    }

    private String getActionName(List<AutoSceneConditionBean> list) {
        // A null or empty list gives null; a list where no entry yields a label gives an empty
        // string, and the caller treats both the same.
        if (list != null && list.size() != 0) {
            String action = "";
            // Null entries are skipped, and the labels of the rest are joined with "|" in list
            // order.
            for (AutoSceneConditionBean bean : list) {
                if (bean == null) {
                    continue;
                }
                switch (bean.getType()) {
                    // Types 10011 to 10014 print a temperature or humidity threshold using the
                    // entry's action value; for example a 10011 entry with 30 then a 10014 entry
                    // with 40 give "温度高于(30)|湿度低于(40)".
                    case 10011:
                        if (TextUtils.isEmpty(action)) {
                            action = String.format("温度高于(%d)", bean.getAction());
                        } else {
                            action = String.format("%s|温度高于(%d)", action, bean.getAction());
                        }
                        break;
                    case 10012:
                        if (TextUtils.isEmpty(action)) {
                            action = String.format("温度低于(%d)", bean.getAction());
                        } else {
                            action = String.format("%s|温度低于(%d)", action, bean.getAction());
                        }
                        break;
                    case 10013:
                        if (TextUtils.isEmpty(action)) {
                            action = String.format("湿度高于(%d)", bean.getAction());
                        } else {
                            action = String.format("%s|湿度高于(%d)", action, bean.getAction());
                        }
                        break;
                    case 10014:
                        if (TextUtils.isEmpty(action)) {
                            action = String.format("湿度低于(%d)", bean.getAction());
                        } else {
                            action = String.format("%s|湿度低于(%d)", action, bean.getAction());
                        }
                        break;
                    default:
                        // Every other type looks up its title by the action value, and entries
                        // with no match add nothing.
                        AutoSceneEnum sceneEnum = AutoSceneUtil.getAutoSceneEnum(bean.getAction());
                        if (sceneEnum != null) {
                            if (TextUtils.isEmpty(action)) {
                                action = sceneEnum.getTitle();
                            } else {
                                action = String.format("%s|%s", action, sceneEnum.getTitle());
                            }
                        }
                        break;
                }
            }
            return action;
        } else {
            return null;
        }
    }

    private String formatTimeUint(int time) {
        // Values below 10 get a leading zero, so 5 gives "05" while 12 stays "12".
        if (time < 10) {
            return String.format("0%d", time);
        }
        return String.valueOf(time);
    }

    private String getDayStr(List<Integer> dayList) {
        String day = "";
        // Only a list of exactly seven flags is read, index 0 being Sunday through index 6 being
        // Saturday; any other size gives an empty string.
        if (dayList != null && dayList.size() == 7) {
            // A flag counts as set only when equal to 1, and a null entry would throw when
            // unboxed.
            if (dayList.get(0) == 1) {
                day += "周日,";
            }
            if (dayList.get(1) == 1) {
                day += "周一,";
            }
            if (dayList.get(2) == 1) {
                day += "周二,";
            }
            if (dayList.get(3) == 1) {
                day += "周三,";
            }
            if (dayList.get(4) == 1) {
                day += "周四,";
            }
            if (dayList.get(5) == 1) {
                day += "周五,";
            }
            if (dayList.get(6) == 1) {
                day += "周六,";
            }
            // Each label ends with a comma, so the final one is cut off; with no day set the
            // string stays empty.
            if (!TextUtils.isEmpty(day)) {
                int index = day.lastIndexOf(",");
                day = day.substring(0, index);
            }
        }
        return day;
    }

    /**
     * Holds the views of one row; the layout has edit, detail, device-icon, delete and add parts
     * that the adapter shows in different mixes.
     */
    public class ItemViewHolder {
        @BindView(R.id.lay_edit)
        public LinearLayout mLayEdit;
        @BindView(R.id.lay_detail)
        public LinearLayout mLayDetail;
        @BindView(R.id.lay_device_icon)
        public LinearLayout mLayDeviceIcon;
        @BindView(R.id.img_device)
        public ImageView mImgDevice;
        @BindView(R.id.tv_text)
        public TextView mTvText;
        @BindView(R.id.img_delete)
        public ImageView mImgDelete;
        @BindView(R.id.img_line)
        public ImageView mImgLine;
        @BindView(R.id.tv_delete)
        public TextView mTvDelete;
        @BindView(R.id.img_line_delete)
        public ImageView mImgLineDelete;
        @BindView(R.id.img_line_add)
        public ImageView mImgLineAdd;
        @BindView(R.id.tv_add)
        public TextView mTvAdd;


        public ItemViewHolder(View view) {
            // Fills the annotated fields from the row view; the holder is created once per
            // inflated row and kept in its tag.
            ButterKnife.bind(this, view);
        }

        /**
         * Resets all eleven views to GONE; getView calls this before any show method, since none
         * of those hide what a previous row left visible.
         */
        public void hideAllUi() {
            mLayEdit.setVisibility(View.GONE);
            mLayDetail.setVisibility(View.GONE);
            mLayDeviceIcon.setVisibility(View.GONE);
            mImgDevice.setVisibility(View.GONE);
            mTvText.setVisibility(View.GONE);
            mImgDelete.setVisibility(View.GONE);
            mImgLine.setVisibility(View.GONE);
            mImgLineDelete.setVisibility(View.GONE);
            mImgLineAdd.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.GONE);
            mTvAdd.setVisibility(View.GONE);
        }

        /**
         * Scene rows show only the detail text; the add text view stays hidden.
         */
        public void showSceneUi() {
            mLayDetail.setVisibility(View.VISIBLE);
            mTvText.setVisibility(View.VISIBLE);
            mTvAdd.setVisibility(View.GONE);
        }

        /**
         * Add rows show only the add text and its line, leaving the detail part hidden.
         */
        public void showAddAction() {
            mTvAdd.setVisibility(View.VISIBLE);
            mImgLineAdd.setVisibility(View.VISIBLE);
        }

        /**
         * Action rows show the detail text without the device icon.
         */
        public void showActionUi() {
            mLayDetail.setVisibility(View.VISIBLE);
            mTvText.setVisibility(View.VISIBLE);
        }

        /**
         * Trigger rows also show the device icon and the line above the add area.
         */
        public void showTriggerEventUi() {
            mLayDetail.setVisibility(View.VISIBLE);
            mLayDeviceIcon.setVisibility(View.VISIBLE);
            mImgDevice.setVisibility(View.VISIBLE);
            mTvText.setVisibility(View.VISIBLE);
            mImgLineAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the title, description and line of a section header, bound once when the header view
     * is inflated.
     */
    public class HeaderViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.img_line)
        public ImageView mImgLine;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
