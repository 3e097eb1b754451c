/*
 * Backs a list with sticky section headers that shows the parts of an automatic scene being
 * edited. Each bean's event type decides both its section and its row: getHeaderId folds types
 * into three sections (first conditions, optional conditions, actions), and getHeaderView writes
 * the section title. getView resets the reused row with hideAllUi, then shows the parts for a
 * device, time or time-range condition, an action, a linked scene or an "add" entry. Delete icons
 * carry the row position as their tag and add entries carry their event type, and all of them
 * share the one click listener given at construction.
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

public class AddAutoSceneAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private LayoutInflater mInflater;
    private List<AddActionItemBean> mList;
    /**
     * Both kinds of tag are Integers, so a position and an add type can have the same value; only
     * the clicked view tells a delete from an add.
     */
    private View.OnClickListener mClickListener;

    public AddAutoSceneAdapter(Context context, List<AddActionItemBean> list, View.OnClickListener l) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = list;
        mClickListener = l;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        AddActionItemBean bean = mList.get(position);
        if (convertView != null) {
            holder = (HeaderViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_add_action_scene_header_layout, null);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Switches on the section id, so add entries (4, 5, 6) and scenes (3) get the header of
        // their section; types outside 0 to 6 keep whatever a recycled view last showed.
        switch ((int) getHeaderId(position)) {
            case 0:
                holder.mTvTitle.setText("首先");
                holder.mTvDesc.setText("满足以下任一条件(必选)");
                break;
            case 1:
                holder.mTvTitle.setText("然后");
                holder.mTvDesc.setText("满足以下所有条件(可选)");
                break;
            case 2:
                holder.mTvTitle.setText("执行动作");
                holder.mTvDesc.setText("执行以下动作");
                break;
        }
        return convertView;
    }

    // Groups the "add" entries (4, 5, 6) and scenes (3) under the header of their section
    @Override
    public long getHeaderId(int position) {
        // A position past the end of the list, or a null list, is treated as event type 0 and so
        // falls in the first section.
        int eventType = 0;
        if (null != mList && mList.size() > position) {
            eventType = mList.get(position).getEventType();
        }
        // Example: an add-action entry (6) and a scene (3) both return 2, the action section.
        // Values outside 0 to 6 pass through unchanged and form sections of their own.
        switch (eventType) {
            case 0:
            case 4:
                eventType = 0;
                break;
            case 1:
            case 5:
                eventType = 1;
                break;
            case 2:
            case 3:
            case 6:
                eventType = 2;
                break;
        }
        return (long) eventType;
    }

    @Override
    public int getCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end or for a null list instead of throwing.
        return null == mList || mList.size() <= position ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        AddActionItemBean bean = mList.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_add_action_scene_layout, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Every part is hidden first because a reused row still shows the parts of the row it last
        // displayed; each case below then turns on only what it needs.
        holder.hideAllUi();
        if (null == bean) {
            return convertView;
        }
        // A bean with no payload that is not an add entry (4, 5, 6) leaves the row with everything
        // hidden.
        if (bean.getAction() == null && bean.getScene() == null && bean.getTriggerEnv() == null && bean.getTime() == null && bean.getTimeArea() == null && bean.getEventType() != 4 && bean.getEventType() != 6 && bean.getEventType() != 5) {
            return convertView;
        }
        switch (bean.getEventType()) {
            case 0:
            case 1:
                holder.showTriggerEventUi();
                // A condition shows only one payload, tested in this order: device, then time,
                // then time range.
                if (null != bean.getTriggerEnv()) {
                    // Text and delete click are cleared up front, so a device type that
                    // DeviceLogicUtils does not recognise leaves a row with empty text and no
                    // delete action.
                    holder.mTvText.setText("");
                    holder.mImgDelete.setOnClickListener(null);
                    ZigBeeDeviceTypeEnum zigBeeDeviceType = DeviceLogicUtils.getZigBeeDeviceType(bean.getTriggerEnv().getDeviceType());
                    if (null != zigBeeDeviceType) {
                        holder.mTvText.setTextColor(Color.BLACK);
                        holder.mImgDelete.setImageResource(R.drawable.delete);
                        holder.mImgDevice.setImageResource(zigBeeDeviceType.getIcon());
                        if (mClickListener != null) {
                            holder.mImgDelete.setTag(position);
                            holder.mImgDelete.setOnClickListener(mClickListener);
                        }
                        String roomName = bean.getTriggerEnv().getRoomName();
                        String actionName = getActionName(bean.getTriggerEnv().getConditionList());
                        // Text is only set when at least one condition has a name. Example: room
                        // "Hall", device "Sensor" and condition name "X" give "[Hall][Sensor]X",
                        // and an empty room name drops the first bracket.
                        if (!TextUtils.isEmpty(actionName)) {
                            if (TextUtils.isEmpty(roomName)) {
                                holder.mTvText.setText(String.format("[%s]%s", bean.getTriggerEnv().getDeviceName(), actionName));
                            } else {
                                holder.mTvText.setText(String.format("[%s][%s]%s", roomName, bean.getTriggerEnv().getDeviceName(), actionName));
                            }
                        }
                    }
                } else if (bean.getTime() != null) {
                    holder.mTvText.setTextColor(Color.BLACK);
                    holder.mImgDelete.setImageResource(R.drawable.delete);
                    holder.mImgDevice.setImageResource(R.drawable.defalut_alarm);
                    // Example: hour 7, minute 5, with Monday and Wednesday selected, gives
                    // "07:05(周一,周三)".
                    holder.mTvText.setText(String.format("%s:%s(%s)", formatTimeUint(bean.getTime().getHour()), formatTimeUint(bean.getTime().getMin()), getDayStr(bean.getTime().getDayList())));
                    if (mClickListener != null) {
                        holder.mImgDelete.setTag(position);
                        holder.mImgDelete.setOnClickListener(mClickListener);
                    }
                } else if (bean.getTimeArea() != null) {
                    holder.mTvText.setTextColor(Color.BLACK);
                    holder.mImgDelete.setImageResource(R.drawable.delete);
                    holder.mImgDevice.setImageResource(R.drawable.defalut_alarm);
                    // Example: 22:00 to 6:30 on Sundays only gives "22:00-06:30(周日)".
                    holder.mTvText.setText(String.format("%s:%s-%s:%s(%s)", formatTimeUint(bean.getTimeArea().getStartHour()), formatTimeUint(bean.getTimeArea().getStartMin()), formatTimeUint(bean.getTimeArea().getEndHour()), formatTimeUint(bean.getTimeArea().getEndMin()), getDayStr(bean.getTimeArea().getDayList())));
                    if (mClickListener != null) {
                        holder.mImgDelete.setTag(position);
                        holder.mImgDelete.setOnClickListener(mClickListener);
                    }
                }
                break;
            case 2:
                if (bean.getAction() != null) {
                    // Action rows show no device icon; the text is room, host name and
                    // description, with the room bracket left out when the room name is empty.
                    holder.showActionUi();
                    holder.mImgDelete.setImageResource(R.drawable.delete);
                    String hostName = bean.getAction().getHostName();
                    String roomName = bean.getAction().getRoomName();
                    if (!TextUtils.isEmpty(roomName)) {
                        holder.mTvText.setText(String.format("[%s][%s]%s", roomName, hostName, bean.getAction().getDesc()));
                    } else {
                        holder.mTvText.setText(String.format("[%s]%s", hostName, bean.getAction().getDesc()));
                    }
                    if (mClickListener != null) {
                        holder.mImgDelete.setTag(position);
                        holder.mImgDelete.setOnClickListener(mClickListener);
                    }
                }
                break;
            case 3:
                if (null != bean.getScene()) {
                    // The scene row uses the same detail parts as an action, and its device icon
                    // stays hidden from hideAllUi.
                    holder.showSceneUi();
                    holder.mTvText.setText(String.format("关联场景[%s]", bean.getScene().getSceneName()));
                    holder.mTvText.setTextColor(Color.BLACK);
                    holder.mImgDelete.setImageResource(R.drawable.delete);
                    if (mClickListener != null) {
                        holder.mImgDelete.setTag(position);
                        holder.mImgDelete.setOnClickListener(mClickListener);
                    }
                }
                break;
            case 4:
                holder.showAddAction();
                holder.mTvAdd.setText("添加首选条件");
                if (mClickListener != null) {
                    // The tag is the event type, not the position, so the listener learns which
                    // add entry was tapped.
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
                holder.mImgLineBottom.setVisibility(View.VISIBLE);
                if (mClickListener != null) {
                    holder.mTvAdd.setTag(6);
                    holder.mTvAdd.setOnClickListener(mClickListener);
                }
                break;
        }
        return convertView;
    }

    /**
     * Joins the names of the listed conditions with "|". Types 10011 to 10014 are temperature and
     * humidity thresholds whose number comes from getAction. Any other type is looked up by its
     * action value through AutoSceneUtil and skipped when no enum matches. Returns null for a null
     * or empty list and an empty string when nothing matched. Example: a 10011 condition with
     * action 30 then a 10014 with action 40 give "温度高于(30)|湿度低于(40)".
     */
    private String getActionName(List<AutoSceneConditionBean> actions) {
        if (null == actions || actions.size() == 0) {
            return null;
        }
        String result = "";
        for (AutoSceneConditionBean bean : actions) {
            // Null entries are skipped without adding a separator.
            if (null == bean) {
                continue;
            }
            switch (bean.getType()) {
                case 10011:
                    // The separator is added only once result is non-empty, so skipped entries
                    // never leave a leading "|".
                    if (TextUtils.isEmpty(result)) {
                        result = String.format("温度高于(%d)", bean.getAction());
                    } else {
                        result = String.format("%s|温度高于(%d)", result, bean.getAction());
                    }
                    break;
                case 10012:
                    if (TextUtils.isEmpty(result)) {
                        result = String.format("温度低于(%d)", bean.getAction());
                    } else {
                        result = String.format("%s|温度低于(%d)", result, bean.getAction());
                    }
                    break;
                case 10013:
                    if (TextUtils.isEmpty(result)) {
                        result = String.format("湿度高于(%d)", bean.getAction());
                    } else {
                        result = String.format("%s|湿度高于(%d)", result, bean.getAction());
                    }
                    break;
                case 10014:
                    if (TextUtils.isEmpty(result)) {
                        result = String.format("湿度低于(%d)", bean.getAction());
                    } else {
                        result = String.format("%s|湿度低于(%d)", result, bean.getAction());
                    }
                    break;
                default:
                    // Here the lookup key is the action value, not the condition type.
                    AutoSceneEnum autoSceneEnum = AutoSceneUtil.getAutoSceneEnum(bean.getAction());
                    if (null != autoSceneEnum) {
                        if (TextUtils.isEmpty(result)) {
                            result = autoSceneEnum.getTitle();
                        } else {
                            result = String.format("%s|%s", result, autoSceneEnum.getTitle());
                        }
                    }
                    break;
            }
        }
        return result;
    }

    /**
     * Pads to two digits: 5 gives "05", 12 gives "12".
     */
    private String formatTimeUint(int t) {
        return t < 10 ? String.format("0%d", t) : String.valueOf(t);
    }

    // dayList holds seven flags starting with Sunday; 1 means the day is selected
    private String getDayStr(List<Integer> dayList) {
        String result = "";
        // Any list that is not exactly seven flags gives an empty string, which shows as "()" in
        // the row text.
        if (null == dayList || dayList.size() != 7) {
            return result;
        }
        // Only the value 1 selects a day; any other value leaves it out.
        if (dayList.get(0) == 1) {
            result += "周日,";
        }
        if (dayList.get(1) == 1) {
            result += "周一,";
        }
        if (dayList.get(2) == 1) {
            result += "周二,";
        }
        if (dayList.get(3) == 1) {
            result += "周三,";
        }
        if (dayList.get(4) == 1) {
            result += "周四,";
        }
        if (dayList.get(5) == 1) {
            result += "周五,";
        }
        if (dayList.get(6) == 1) {
            result += "周六,";
        }
        // Drops the comma after the last selected day, so "周一,周三," becomes "周一,周三".
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.lastIndexOf(","));
        }
        return result;
    }

    /**
     * Section header views, filled by the generated ButterKnife binding when the holder is
     * created.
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

    /**
     * One holder serves every kind of row; the show methods below each turn on a different set of
     * the bound views after hideAllUi.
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
        @BindView(R.id.tv_add)
        public TextView mTvAdd;
        @BindView(R.id.img_line_bottom)
        public ImageView mImgLineBottom;

        @BindView(R.id.tv_delete_scene)
        public TextView mTvDeleteScene;
        @BindView(R.id.img_line_delete)
        public ImageView mImgLineDelete;

        public ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Hides ten of the eleven bound views before a row is bound; the show methods mostly only
         * turn views on, so they rely on this reset.
         */
        public void hideAllUi() {
            mLayEdit.setVisibility(View.GONE);
            mLayDetail.setVisibility(View.GONE);
            mLayDeviceIcon.setVisibility(View.GONE);
            mImgDevice.setVisibility(View.GONE);
            mTvText.setVisibility(View.GONE);
            mImgDelete.setVisibility(View.GONE);
            mImgLine.setVisibility(View.GONE);
            mTvAdd.setVisibility(View.GONE);

            mTvDeleteScene.setVisibility(View.GONE);
            mImgLineDelete.setVisibility(View.GONE);
        }

        public void showSceneUi() {
            mLayDetail.setVisibility(View.VISIBLE);
            mTvText.setVisibility(View.VISIBLE);
            mImgDelete.setVisibility(View.VISIBLE);
            mImgLine.setVisibility(View.VISIBLE);
        }

        /**
         * An add entry shows just its text and bottom line, with no detail row.
         */
        public void showAddAction() {
            mTvAdd.setVisibility(View.VISIBLE);
            mImgLineBottom.setVisibility(View.VISIBLE);
        }

        /**
         * Same as the trigger layout but without the device icon.
         */
        public void showActionUi() {
            mLayDetail.setVisibility(View.VISIBLE);
            mLayDeviceIcon.setVisibility(View.GONE);
            mImgDevice.setVisibility(View.GONE);
            mTvText.setVisibility(View.VISIBLE);
            mImgDelete.setVisibility(View.VISIBLE);
            mImgLine.setVisibility(View.VISIBLE);
        }

        /**
         * Adds the device icon area to the detail parts; used for device, time and time-range
         * conditions, which each set the icon image.
         */
        public void showTriggerEventUi() {
            mLayDetail.setVisibility(View.VISIBLE);
            mLayDeviceIcon.setVisibility(View.VISIBLE);
            mImgDevice.setVisibility(View.VISIBLE);
            mTvText.setVisibility(View.VISIBLE);
            mImgDelete.setVisibility(View.VISIBLE);
            mImgLine.setVisibility(View.VISIBLE);
        }


    }


}
