/*
 * Feeds a two-level expandable list in which each group is a titled section of hosts and each
 * child row shows two hosts side by side, so n hosts make ceil(n/2) rows. getChildView maps row r
 * to host indices 2r and 2r+1 and hands each host to the left or right fill method. That method
 * picks a layout by host type (camera, ZigBee gateway, or otherwise a CAN host or a ZigBee
 * sub-device), then sets icon, name, room, status and an optional switch. Row views are recycled
 * through a holder kept in the view tag, so each fill first resets visibility through a show
 * helper. Every interactive view carries its HostBean under R.id.hostbean and reports to the one
 * shared listener for clicks, long clicks and switch changes.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubStateBean;
import com.lannero.zddzn.bean.local.HomeDeviceItemBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.enums.CanDeviceTypeEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
import com.lannero.zddzn.interfaces.HomeDeviceListener;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;

import java.util.List;

/**
 * Keeps the caller's list reference as given, not a copy, and only reads it. Changes made to that
 * list show up at the next redraw.
 */
public class HomeDeviceAdapter extends BaseExpandableListAdapter {

    /**
     * Fetched once from the context's system service and used to inflate both headers and rows.
     */
    private LayoutInflater mInflater;
    /**
     * May be null. The count and group getters treat null as empty, but the view getters index it
     * directly.
     */
    private List<HomeDeviceItemBean> mList;
    /**
     * Passed as click, long-click and checked-change listener. Each view it is attached to also
     * carries its HostBean under the R.id.hostbean tag.
     */
    private HomeDeviceListener mListener;

    public HomeDeviceAdapter(Context context, List<HomeDeviceItemBean> list, HomeDeviceListener listener) {
        this.mList = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mListener = listener;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range group position, or a null or empty host list, gives zero rows.
        if (mList != null && mList.size() > groupPosition) {
            List<HostBean> tempList = mList.get(groupPosition).getHostList();
            if (tempList != null && tempList.size() > 0) {
                // Two hosts per row, rounding up: 5 hosts give 5/2 + 5%2 = 2 + 1 = 3 rows, and 4
                // hosts give 2 + 0 = 2.
                return tempList.size() / 2 + tempList.size() % 2;
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null instead of throwing when the list is null or the position is past the end.
        if (mList != null && mList.size() > groupPosition) {
            return mList.get(groupPosition);
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No null or range checks here. A null list or host list, or a position past the end,
        // throws.
        return mList.get(groupPosition).getHostList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is just its position.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the index of the row's left host, so row 3 gives 6.
        return childPosition * 2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled header already carries its holder in the tag, so its views are not looked up
        // again.
        if (null != convertView) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            // A fresh header is inflated without a parent, and its holder is stored in the tag for
            // later reuse.
            convertView = mInflater.inflate(R.layout.item_device_title, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        }

        HomeDeviceItemBean bean = mList.get(groupPosition);
        // Title and icon both come from the group's title enum, so getTitleEnum must return a
        // value for every group.
        holder.mTvDeviceTitle.setText(bean.getTitleEnum().getTitle());
        holder.mImgIcon.setImageResource(bean.getTitleEnum().getIcon());
        // Set on every call because headers are reused: down arrow when expanded, right arrow when
        // collapsed.
        holder.mImgRightIcon.setImageResource(isExpanded ? R.drawable.down_arrow : R.drawable.right_arrow);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Same recycle pattern as the header, using the two-host row layout and its holder.
        if (null != convertView) {
            holder = (ChildViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_home_device_layout, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }

        List<HostBean> list = mList.get(groupPosition).getHostList();
        // Row r shows host 2r on the left and 2r+1 on the right. With 5 hosts, row 2 gets host 4
        // on the left, and index 5 is past the end.
        int index = childPosition * 2;
        // For any row counted by getChildrenCount this holds, since 2r < n whenever r < ceil(n/2).
        if (list.size() > index) {
            HostBean bean = list.get(index);
            getLeftChildView(holder, bean);
        }
        index += 1;
        // Only the last row of an odd-sized host list lacks a right host.
        if (list.size() > index) {
            HostBean bean = list.get(index);
            getRightChildView(holder, bean);
        } else {
            // INVISIBLE keeps the right half's space in the layout. A later reuse of this row
            // makes it visible again through the show helper that getRightChildView calls first.
            holder.mRightLayout.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Fills the left card from one host. The shared name, click and room code runs after the type
     * switch, so every case, including the early break for an offline gateway, ends with the name
     * set, the card tagged and listened to, and the room line drawn.
     */
    private void getLeftChildView(final ChildViewHolder holder, final HostBean bean) {
        // Read once and used again after the switch, where -1 hides the room line.
        final int hostTypeId = bean.getHostType();
        String name = bean.getHostName();
        String room;
        // Reset on every fill because an online ZigBee sub-device may disable the card, and a
        // recycled row would otherwise stay disabled for the next host.
        holder.mLeftLayout.setEnabled(true);
        // Null or empty names become "", and others are trimmed. The branches below test for
        // emptiness to decide whether a fallback name is needed.
        name = TextUtils.isEmpty(name) ? "" : name.trim();
        // Default room. The camera and ZigBee sub-device branches replace it from their own
        // sources.
        room = bean.getRoomName();
        switch (hostTypeId) {
            case 128: // camera
                // Resets this half's visibility to the camera set before anything is filled in.
                holder.showLeftCameraLayout();
                holder.mLeftImgDeviceIcon.setImageResource(R.drawable.camera);
                // A camera's room comes from its device info when that exists. Otherwise the
                // host's room stays.
                if (null != bean.getEzDeviceInfo()) {
                    room = bean.getEzDeviceInfo().getRoomName();
                }
                // Each camera button gets the listener and the host tag, so a click reports both
                // the button and, through the tag, the host.
                holder.mLeftBtnMessage.setOnClickListener(mListener);
                holder.mLeftBtnMessage.setTag(R.id.hostbean, bean);
                holder.mLeftBtnPlayBack.setOnClickListener(mListener);
                holder.mLeftBtnPlayBack.setTag(R.id.hostbean, bean);
                holder.mLeftBtnSetting.setOnClickListener(mListener);
                holder.mLeftBtnSetting.setTag(R.id.hostbean, bean);
                // Status 2 shows the offline label on the camera status line. Any other status
                // leaves that line hidden by the show helper.
                if (null != bean.getEzDeviceInfo() && bean.getEzDeviceInfo().getStatus() == 2) {
                    holder.mLeftTvCameraStatus.setVisibility(View.VISIBLE);
                    holder.mLeftTvCameraStatus.setText("离线");
                }
                break;
            case 129: // ZigBee gateway
                // Gateway layout first; the protect block and icons are visible until the checks
                // below hide them.
                holder.showLeftZigBeeGateLayout();
                holder.mLeftImgDeviceIcon.setImageResource(R.drawable.znwg);
                // With no gateway info on the bean, the else branch below hides the protect block
                // and shows no offline label.
                if (null != bean.getZigbeeGateInfo()) {
                    // Reads the stored gateway record by MAC instead of the bean's own copy, so
                    // online and protect state come from that record. A null result counts as
                    // offline.
                    ZigBeeGateInfo mGateInfo = GreenDaoUtil.getZigBeeGateInfo(bean.getZigbeeGateInfo().getMac());
                    // Mode is -1 for a missing or offline record. That case exits just below, so
                    // the mode chain only sees an online gateway.
                    int mode = mGateInfo != null && mGateInfo.getOnline() ? mGateInfo.getProtectState() : -1;
                    if (mGateInfo == null || !mGateInfo.getOnline()) {
                        holder.mLeftLayZigBee.setVisibility(View.GONE);
                        holder.mLeftTvDesc.setVisibility(View.VISIBLE);
                        holder.mLeftTvDesc.setText("离线");
                        // This break leaves the whole switch and skips the mode chain, but the
                        // name, click and room code after the switch still runs.
                        break;
                    }
                    // Each known mode highlights one of the three protect icons: 0 the dismiss
                    // icon, 1 the out icon, 2 the home icon. In every mode all three entries get
                    // the listener and the host tag.
                    if (mode == 0) {
                        holder.mLeftImgProtectHome.setImageResource(R.drawable.scene_alarm_normal);
                        holder.mLeftImgProtectOut.setImageResource(R.drawable.scene_outarm_normal);
                        holder.mLeftImgProtectDismiss.setImageResource(R.drawable.scene_disarmed_select);

                        // The tags let the listener find the gateway host behind whichever protect
                        // entry was tapped.
                        holder.mLeftLayProtectHome.setTag(R.id.hostbean, bean);
                        holder.mLeftLayProtectHome.setOnClickListener(mListener);
                        holder.mLeftLayProtectOut.setTag(R.id.hostbean, bean);
                        holder.mLeftLayProtectOut.setOnClickListener(mListener);
                        holder.mLeftLayProtectDismiss.setTag(R.id.hostbean, bean);
                        holder.mLeftLayProtectDismiss.setOnClickListener(mListener);

                    } else if (mode == 1) {
                        holder.mLeftImgProtectHome.setImageResource(R.drawable.scene_alarm_normal);
                        holder.mLeftImgProtectOut.setImageResource(R.drawable.scene_outarm_select);
                        holder.mLeftImgProtectDismiss.setImageResource(R.drawable.scene_disarmed_normal);

                        holder.mLeftLayProtectHome.setTag(R.id.hostbean, bean);
                        holder.mLeftLayProtectHome.setOnClickListener(mListener);
                        holder.mLeftLayProtectOut.setTag(R.id.hostbean, bean);
                        holder.mLeftLayProtectOut.setOnClickListener(mListener);
                        holder.mLeftLayProtectDismiss.setTag(R.id.hostbean, bean);
                        holder.mLeftLayProtectDismiss.setOnClickListener(mListener);

                    } else if (mode == 2) {
                        holder.mLeftImgProtectHome.setImageResource(R.drawable.scene_alarm_select);
                        holder.mLeftImgProtectOut.setImageResource(R.drawable.scene_outarm_normal);
                        holder.mLeftImgProtectDismiss.setImageResource(R.drawable.scene_disarmed_normal);

                        holder.mLeftLayProtectHome.setTag(R.id.hostbean, bean);
                        holder.mLeftLayProtectHome.setOnClickListener(mListener);
                        holder.mLeftLayProtectOut.setTag(R.id.hostbean, bean);
                        holder.mLeftLayProtectOut.setOnClickListener(mListener);
                        holder.mLeftLayProtectDismiss.setTag(R.id.hostbean, bean);
                        holder.mLeftLayProtectDismiss.setOnClickListener(mListener);

                    } else {
                        // Any other protect state is drawn like an offline gateway: protect block
                        // hidden, offline label shown.
                        holder.mLeftLayZigBee.setVisibility(View.GONE);
                        holder.mLeftTvDesc.setVisibility(View.VISIBLE);
                        holder.mLeftTvDesc.setText("离线");
                    }
                } else {
                    // Gateway without info: only the protect block is hidden, and the description
                    // stays as the show helper left it.
                    holder.mLeftLayZigBee.setVisibility(View.GONE);
                }
                break;
            default:
                // A host with no sub-device bean is drawn as a CAN device; a host with one is
                // drawn as a ZigBee sub-device.
                HmSubDeviceBean subDeviceBean = bean.getHmSubDeviceBean();
                if (null == subDeviceBean) {
                    holder.showLeftCanLayout();
                    // If the type id has no matching CAN enum, only the shared name and room code
                    // runs, so the name may stay as the host gave it, possibly empty.
                    CanDeviceTypeEnum typeEnum1 = DeviceLogicUtils.getCanDeviceTypeEnum(hostTypeId);
                    if (null != typeEnum1) {
                        // 65: CAN 485 host
                        if (hostTypeId == 65) {
                            // For an unnamed CAN 485 host, the stored CAN record for this node
                            // supplies the name first. If that is empty too, the name becomes the
                            // type name plus the formatted host id.
                            if (TextUtils.isEmpty(name)) {
                                HostBean hostBean = GreenDaoUtil.getCanDeviceInfo(bean.getNodeId());
                                name = hostBean != null ? hostBean.getHostName() : "";
                                if (TextUtils.isEmpty(name)) {
                                    name = typeEnum1.getName() + DeviceLogicUtils.formatString(bean.getHostId());
                                }
                            }
                            // Both addresses above zero mark a 485 child. For example, out 3 and
                            // inner 7 append "(3-7)" to the name and switch to the child icon.
                            // Otherwise the type's own icon is used.
                            if (bean.getOutAddress() > 0 && bean.getInnerAddress() > 0) {
                                name += String.format("(%d-%d)", bean.getOutAddress(), bean.getInnerAddress());
                                holder.mLeftImgDeviceIcon.setImageResource(R.drawable.can_485_child);
                            } else {
                                holder.mLeftImgDeviceIcon.setImageResource(typeEnum1.getIcon());
                            }
                        } else {
                            holder.mLeftImgDeviceIcon.setImageResource(typeEnum1.getIcon());
                            if (TextUtils.isEmpty(name)) {
                                name = typeEnum1.getName() + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                        }
                        // Only CAN types 2 and 3 show the host's light flag through the icon's
                        // selected state.
                        if (typeEnum1.getType() == 2 || typeEnum1.getType() == 3) {
                            holder.mLeftImgDeviceIcon.setSelected(bean.isLight());
                        }
                        // Online hides the description and may show the switch. Offline shows the
                        // offline label and never shows the switch.
                        if (bean.isOnline()) {
                            holder.mLeftTvDesc.setVisibility(View.GONE);
                            // First check: whether this host type gets a switch at all.
                            boolean shouldShow = DeviceLogicUtils.shouldShowDeviceControl(true, hostTypeId);
                            if (shouldShow) {
                                HmSubStateBean stateBean;
                                // A 485 host also needs both addresses above zero for a switch.
                                // Its state is looked up by host id, device type, brand and both
                                // addresses, while other CAN hosts are looked up by host id alone.
                                if (bean.getHostType() == 65) {
                                    shouldShow = bean.getOutAddress() > 0 && bean.getInnerAddress() > 0;
                                    stateBean = DeviceControlQueueManager.getInstance().queryCan485State(HomeDeviceFragment.class.getSimpleName(),
                                            bean.getHostId(), bean.getDeviceType(), bean.getDeviceBrand(), bean.getOutAddress(), bean.getInnerAddress());
                                } else {
                                    stateBean = DeviceControlQueueManager.getInstance().queryCanState(HomeDeviceFragment.class.getSimpleName(), bean.getHostId());
                                }
                                if (shouldShow) {
                                    holder.mLeftSwitch.setVisibility(View.VISIBLE);
                                    holder.mLeftSwitch.setTag(R.id.hostbean, bean);
                                    // Detaching the listener before setChecked stops the state set
                                    // by code on a reused switch from reaching the listener as if
                                    // the user toggled it. The listener is attached again after
                                    // the state is set.
                                    holder.mLeftSwitch.setOnCheckedChangeListener(null);
                                    // With no state from the manager, the switch is live and shows
                                    // the host's light flag. With one, it shows that state's open
                                    // flag and stays disabled until a later redraw finds none.
                                    if (null == stateBean) {
                                        holder.mLeftSwitch.setEnabled(true);
                                        holder.mLeftSwitch.setChecked(bean.isLight());
                                    } else {
                                        holder.mLeftSwitch.setEnabled(false);
                                        holder.mLeftSwitch.setChecked(stateBean.isOpen());
                                    }
                                    holder.mLeftSwitch.setOnCheckedChangeListener(mListener);
                                }
                            }
                        } else {
                            holder.mLeftTvDesc.setVisibility(View.VISIBLE);
                            holder.mLeftTvDesc.setText("离线");
                        }
                    }
                } else {
                    // ZigBee sub-device: the name and room now come from the sub-device bean,
                    // replacing the host's values. That name is not trimmed.
                    holder.showLeftZigBeeDeviceLayout();
                    ZigBeeDeviceTypeEnum typeEnum;
                    name = subDeviceBean.getDeviceName();
                    room = subDeviceBean.getRoomName();
                    if (subDeviceBean.getOnline()) {
                        // An online sub-device's card is enabled only when isInWhite is true. The
                        // offline branch always enables it.
                        holder.mLeftLayout.setEnabled(subDeviceBean.isInWhite());
                        // Status lines appear only for types that have them, and only when the
                        // description pair holds some text.
                        if (DeviceLogicUtils.shouldShowDeviceStatus(subDeviceBean.getDeviceType())) {
                            Pair<String, String> pair = DeviceLogicUtils.getZigBeeDeviceStateDesc(
                                    subDeviceBean.getGateMac(), subDeviceBean.getIndex(), subDeviceBean.getDeviceType());
                            if (null != pair) {
                                String first = pair.first;
                                String second = pair.second;
                                // The block shows if either string has text. Each line shows only
                                // its own non-empty string, so a single value leaves the other
                                // line hidden.
                                if (!(TextUtils.isEmpty(first) && TextUtils.isEmpty(second))) {
                                    holder.mLeftLayStatus.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(first)) {
                                        holder.mLeftTvStatusOne.setVisibility(View.VISIBLE);
                                        holder.mLeftTvStatusOne.setText(first);
                                    }
                                    if (!TextUtils.isEmpty(second)) {
                                        holder.mLeftTvStatusTwo.setVisibility(View.VISIBLE);
                                        holder.mLeftTvStatusTwo.setText(second);
                                    }
                                }
                            }
                        }
                        // A switch is shown only for controllable types. Its state is looked up by
                        // gateway MAC and device index, with the listener detached around
                        // setChecked as for CAN hosts.
                        if (DeviceLogicUtils.shouldShowDeviceControl(false, subDeviceBean.getDeviceType())) {
                            holder.mLeftSwitch.setOnCheckedChangeListener(null);
                            HmSubStateBean stateBean = DeviceControlQueueManager.getInstance().queryZigBeeState(
                                    HomeDeviceFragment.class.getSimpleName(),
                                    subDeviceBean.getGateMac(), subDeviceBean.getIndex());
                            // Without a state from the manager, the switch shows the light flag
                            // worked out from MAC, index and type, and is enabled. With one, it
                            // shows the state's open flag and is disabled.
                            if (null == stateBean) {
                                holder.mLeftSwitch.setEnabled(true);
                                holder.mLeftSwitch.setChecked(DeviceLogicUtils.light(subDeviceBean.getGateMac(),
                                        subDeviceBean.getIndex(), subDeviceBean.getDeviceType()));
                            } else {
                                holder.mLeftSwitch.setEnabled(false);
                                holder.mLeftSwitch.setChecked(stateBean.isOpen());
                            }
                            holder.mLeftSwitch.setOnCheckedChangeListener(mListener);
                            holder.mLeftSwitch.setTag(R.id.hostbean, bean);
                            holder.mLeftSwitch.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Offline: card enabled, offline label shown, switch hidden.
                        holder.mLeftLayout.setEnabled(true);
                        holder.mLeftTvDesc.setVisibility(View.VISIBLE);
                        holder.mLeftTvDesc.setText("离线");
                        holder.mLeftSwitch.setVisibility(View.GONE);
                    }
                    // The ZigBee type enum supplies the icon and, for an unnamed device, the
                    // fallback name: the type name plus the formatted index.
                    typeEnum = DeviceLogicUtils.getZigBeeDeviceType(subDeviceBean.getDeviceType());
                    if (null != typeEnum) {
                        holder.mLeftImgDeviceIcon.setImageResource(typeEnum.getIcon());
                        if (TextUtils.isEmpty(name)) {
                            name = typeEnum.getName() + DeviceLogicUtils.formatString(subDeviceBean.getIndex());
                        }
                    }
                }
                break;
        }
        // Guards against a null name from the sub-device bean or from the stored CAN record.
        name = TextUtils.isEmpty(name) ? "" : name;
        holder.mLeftTvDeviceName.setText(name);
        // The card carries the host and takes both click and long click, whatever the branch
        // above.
        holder.mLeftLayout.setTag(R.id.hostbean, bean);
        holder.mLeftLayout.setOnClickListener(mListener);
        holder.mLeftLayout.setOnLongClickListener(mListener);
        // Host type -1 hides the room line entirely.
        if (hostTypeId == -1) {
            holder.mLeftTvDeviceRoom.setVisibility(View.GONE);
        } else {
            holder.mLeftTvDeviceRoom.setVisibility(View.VISIBLE);
            // With no room, the line becomes a red, underlined prompt that is clickable and tagged
            // with the host.
            if (TextUtils.isEmpty(room)) {
                holder.mLeftTvDeviceRoom.setText("点击设置房间");
                // setFlags replaces all paint flags, so the underline set here and the
                // anti-alias-only flags set in the other branch each clear what a recycled row
                // carried.
                holder.mLeftTvDeviceRoom.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.mLeftTvDeviceRoom.setTextColor(holder.mLeftTvDeviceRoom.getResources().getColor(R.color.red));
                holder.mLeftTvDeviceRoom.setOnClickListener(mListener);
                holder.mLeftTvDeviceRoom.setTag(R.id.hostbean, bean);
            } else {
                // A named room is not clickable. The listener is removed in case this recycled row
                // last showed the prompt.
                holder.mLeftTvDeviceRoom.setOnClickListener(null);
                holder.mLeftTvDeviceRoom.setText(room);
                holder.mLeftTvDeviceRoom.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.mLeftTvDeviceRoom.setTextColor(holder.mLeftTvDeviceRoom.getResources().getColor(R.color.gray_text));
            }
        }
    }

    /**
     * Fills the right card the same way getLeftChildView fills the left, using the right-hand
     * views. The CAN branch differs in icon choice and in when the 485 state is looked up, as
     * noted where those steps occur.
     */
    private void getRightChildView(ChildViewHolder holder, final HostBean bean) {
        final int hostTypeId = bean.getHostType();
        String name = bean.getHostName();
        String room;
        // Reset for the same reason as on the left: an online sub-device may have disabled this
        // card on an earlier fill.
        holder.mRightLayout.setEnabled(true);
        name = TextUtils.isEmpty(name) ? "" : name.trim();
        room = bean.getRoomName();
        switch (hostTypeId) {
            case 128: // camera
                // Resets the right half's visibility to the camera set. This also makes the half
                // visible again after a short row hid it.
                holder.showRightCameraLayout();
                holder.mRightImgDeviceIcon.setImageResource(R.drawable.camera);
                if (null != bean.getEzDeviceInfo()) {
                    room = bean.getEzDeviceInfo().getRoomName();
                }
                holder.mRightBtnMessage.setOnClickListener(mListener);
                holder.mRightBtnMessage.setTag(R.id.hostbean, bean);
                holder.mRightBtnPlayBack.setOnClickListener(mListener);
                holder.mRightBtnPlayBack.setTag(R.id.hostbean, bean);
                holder.mRightBtnSetting.setOnClickListener(mListener);
                holder.mRightBtnSetting.setTag(R.id.hostbean, bean);
                // Status 2 shows the offline label on the right camera status line.
                if (null != bean.getEzDeviceInfo() && bean.getEzDeviceInfo().getStatus() == 2) {
                    holder.mRightTvCameraStatus.setVisibility(View.VISIBLE);
                    holder.mRightTvCameraStatus.setText("离线");
                }
                break;
            case 129: // ZigBee gateway
                holder.showRightZigBeeGateLayout();
                holder.mRightImgDeviceIcon.setImageResource(R.drawable.znwg);
                if (null != bean.getZigbeeGateInfo()) {
                    // Reads the stored gateway record by MAC. Mode is -1 when that record is
                    // missing or offline.
                    ZigBeeGateInfo mGateInfo = GreenDaoUtil.getZigBeeGateInfo(bean.getZigbeeGateInfo().getMac());
                    int mode = mGateInfo != null && mGateInfo.getOnline() ? mGateInfo.getProtectState() : -1;
                    if (mGateInfo == null || !mGateInfo.getOnline()) {
                        holder.mRightLayZigBee.setVisibility(View.GONE);
                        holder.mRightTvDesc.setVisibility(View.VISIBLE);
                        holder.mRightTvDesc.setText("离线");
                        // Leaves the whole switch, skipping the mode chain; the shared name and
                        // room code still runs.
                        break;
                    }
                    // Same mode-to-icon mapping as on the left: 0 highlights dismiss, 1 out, 2
                    // home. All three entries get the listener and the tag.
                    if (mode == 0) {
                        holder.mRightImgProtectHome.setImageResource(R.drawable.scene_alarm_normal);
                        holder.mRightImgProtectOut.setImageResource(R.drawable.scene_outarm_normal);
                        holder.mRightImgProtectDismiss.setImageResource(R.drawable.scene_disarmed_select);

                        holder.mRightLayProtectHome.setTag(R.id.hostbean, bean);
                        holder.mRightLayProtectHome.setOnClickListener(mListener);
                        holder.mRightLayProtectOut.setTag(R.id.hostbean, bean);
                        holder.mRightLayProtectOut.setOnClickListener(mListener);
                        holder.mRightLayProtectDismiss.setTag(R.id.hostbean, bean);
                        holder.mRightLayProtectDismiss.setOnClickListener(mListener);

                    } else if (mode == 1) {
                        holder.mRightImgProtectHome.setImageResource(R.drawable.scene_alarm_normal);
                        holder.mRightImgProtectOut.setImageResource(R.drawable.scene_outarm_select);
                        holder.mRightImgProtectDismiss.setImageResource(R.drawable.scene_disarmed_normal);

                        holder.mRightLayProtectHome.setTag(R.id.hostbean, bean);
                        holder.mRightLayProtectHome.setOnClickListener(mListener);
                        holder.mRightLayProtectOut.setTag(R.id.hostbean, bean);
                        holder.mRightLayProtectOut.setOnClickListener(mListener);
                        holder.mRightLayProtectDismiss.setTag(R.id.hostbean, bean);
                        holder.mRightLayProtectDismiss.setOnClickListener(mListener);

                    } else if (mode == 2) {
                        holder.mRightImgProtectHome.setImageResource(R.drawable.scene_alarm_select);
                        holder.mRightImgProtectOut.setImageResource(R.drawable.scene_outarm_normal);
                        holder.mRightImgProtectDismiss.setImageResource(R.drawable.scene_disarmed_normal);

                        holder.mRightLayProtectHome.setTag(R.id.hostbean, bean);
                        holder.mRightLayProtectHome.setOnClickListener(mListener);
                        holder.mRightLayProtectOut.setTag(R.id.hostbean, bean);
                        holder.mRightLayProtectOut.setOnClickListener(mListener);
                        holder.mRightLayProtectDismiss.setTag(R.id.hostbean, bean);
                        holder.mRightLayProtectDismiss.setOnClickListener(mListener);

                    } else {
                        // Any other protect state hides the protect block and shows the offline
                        // label.
                        holder.mRightLayZigBee.setVisibility(View.GONE);
                        holder.mRightTvDesc.setVisibility(View.VISIBLE);
                        holder.mRightTvDesc.setText("离线");
                    }
                }
                break;
            default:
                HmSubDeviceBean subDeviceBean = bean.getHmSubDeviceBean();
                // No sub-device bean means a CAN host, drawn with the CAN layout.
                if (null == subDeviceBean) {
                    holder.showRightCanLayout();
                    CanDeviceTypeEnum typeEnum1 = DeviceLogicUtils.getCanDeviceTypeEnum(hostTypeId);
                    if (null != typeEnum1) {
                        // 65: CAN 485 host
                        if (hostTypeId == 65) {
                            // An unnamed 485 host tries the stored CAN record for its node, then
                            // falls back to the type name plus the formatted host id.
                            if (TextUtils.isEmpty(name)) {
                                HostBean hostBean = GreenDaoUtil.getCanDeviceInfo(bean.getNodeId());
                                name = hostBean != null ? hostBean.getHostName() : "";
                                if (TextUtils.isEmpty(name)) {
                                    name = typeEnum1.getName() + DeviceLogicUtils.formatString(bean.getHostId());
                                }
                            }
                            // Addresses above zero only add the suffix, e.g. out 2 and inner 5
                            // give "(2-5)". The child icon below is set for every 485 host.
                            if (bean.getOutAddress() > 0 && bean.getInnerAddress() > 0) {
                                name += String.format("(%d-%d)", bean.getOutAddress(), bean.getInnerAddress());
                            }
                            holder.mRightImgDeviceIcon.setImageResource(R.drawable.can_485_child);
                        } else {
                            if (TextUtils.isEmpty(name)) {
                                name = typeEnum1.getName() + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                            // Other CAN types use their own icon, after the fallback name is
                            // settled.
                            holder.mRightImgDeviceIcon.setImageResource(typeEnum1.getIcon());
                        }
                        // Only CAN types 2 and 3 show the light flag through the icon's selected
                        // state.
                        if (typeEnum1.getType() == 2 || typeEnum1.getType() == 3) {
                            holder.mRightImgDeviceIcon.setSelected(bean.isLight());
                        }
                        // Online hides the description and may show the switch. Offline shows the
                        // offline label and leaves the switch hidden.
                        if (bean.isOnline()) {
                            holder.mRightTvDesc.setVisibility(View.GONE);
                            boolean shouldShow = DeviceLogicUtils.shouldShowDeviceControl(true, hostTypeId);
                            // Starts null, so a 485 host whose addresses fail the check skips the
                            // state lookup entirely.
                            HmSubStateBean stateBean = null;
                            if (shouldShow) {
                                // For a 485 host, the switch also needs both addresses above zero,
                                // and only then is the state looked up by host, type, brand and
                                // addresses.
                                if (bean.getHostType() == 65) {
                                    shouldShow = bean.getOutAddress() > 0 && bean.getInnerAddress() > 0;
                                    if (shouldShow) {
                                        stateBean = DeviceControlQueueManager.getInstance().queryCan485State(HomeDeviceFragment.class.getSimpleName(),
                                                bean.getHostId(), bean.getDeviceType(), bean.getDeviceBrand(), bean.getOutAddress(), bean.getInnerAddress());
                                    }
                                } else {
                                    stateBean = DeviceControlQueueManager.getInstance().queryCanState(HomeDeviceFragment.class.getSimpleName(), bean.getHostId());
                                }
                            }
                            // Both branches show the switch and detach the listener before
                            // setChecked, then attach it again. They differ only in the enabled
                            // flag and in whether the checked value comes from the host's light
                            // flag or from the state's open flag.
                            if (shouldShow) {
                                if (null == stateBean) {
                                    holder.mRightSwitch.setVisibility(View.VISIBLE);
                                    holder.mRightSwitch.setOnCheckedChangeListener(null);
                                    holder.mRightSwitch.setEnabled(true);
                                    holder.mRightSwitch.setChecked(bean.isLight());
                                    holder.mRightSwitch.setOnCheckedChangeListener(mListener);
                                    holder.mRightSwitch.setTag(R.id.hostbean, bean);
                                } else {
                                    holder.mRightSwitch.setVisibility(View.VISIBLE);
                                    holder.mRightSwitch.setOnCheckedChangeListener(null);
                                    holder.mRightSwitch.setEnabled(false);
                                    holder.mRightSwitch.setChecked(stateBean.isOpen());
                                    holder.mRightSwitch.setOnCheckedChangeListener(mListener);
                                    holder.mRightSwitch.setTag(R.id.hostbean, bean);
                                }
                            }
                        } else {
                            holder.mRightTvDesc.setVisibility(View.VISIBLE);
                            holder.mRightTvDesc.setText("离线");
                        }
                    }
                } else {
                    // ZigBee sub-device: name and room come from the sub-device bean.
                    holder.showRightZigBeeDeviceLayout();
                    ZigBeeDeviceTypeEnum typeEnum;
                    name = subDeviceBean.getDeviceName();
                    room = subDeviceBean.getRoomName();
                    if (subDeviceBean.getOnline()) {
                        // Enabled only when isInWhite is true for an online device.
                        holder.mRightLayout.setEnabled(subDeviceBean.isInWhite());
                        if (DeviceLogicUtils.shouldShowDeviceStatus(subDeviceBean.getDeviceType())) {
                            Pair<String, String> pair = DeviceLogicUtils.getZigBeeDeviceStateDesc(
                                    subDeviceBean.getGateMac(), subDeviceBean.getIndex(), subDeviceBean.getDeviceType());
                            if (null != pair) {
                                String first = pair.first;
                                String second = pair.second;
                                // The block shows if either string has text, and each line shows
                                // only its own non-empty value.
                                if (!(TextUtils.isEmpty(first) && TextUtils.isEmpty(second))) {
                                    holder.mRightLayStatus.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(first)) {
                                        holder.mRightTvStatusOne.setVisibility(View.VISIBLE);
                                        holder.mRightTvStatusOne.setText(first);
                                    }
                                    if (!TextUtils.isEmpty(second)) {
                                        holder.mRightTvStatusTwo.setVisibility(View.VISIBLE);
                                        holder.mRightTvStatusTwo.setText(second);
                                    }
                                }
                            }
                        }
                        // A switch appears only for controllable types. The listener is detached
                        // while the state is set.
                        if (DeviceLogicUtils.shouldShowDeviceControl(false, subDeviceBean.getDeviceType())) {
                            holder.mRightSwitch.setOnCheckedChangeListener(null);
                            HmSubStateBean stateBean = DeviceControlQueueManager.getInstance().queryZigBeeState(
                                    HomeDeviceFragment.class.getSimpleName(),
                                    subDeviceBean.getGateMac(), subDeviceBean.getIndex());
                            // Without a state from the manager, the switch shows the computed
                            // light flag and is enabled. With one, it shows the open flag and is
                            // disabled.
                            if (null == stateBean) {
                                holder.mRightSwitch.setEnabled(true);
                                holder.mRightSwitch.setChecked(DeviceLogicUtils.light(subDeviceBean.getGateMac(),
                                        subDeviceBean.getIndex(), subDeviceBean.getDeviceType()));
                            } else {
                                holder.mRightSwitch.setEnabled(false);
                                holder.mRightSwitch.setChecked(stateBean.isOpen());
                            }
                            holder.mRightSwitch.setOnCheckedChangeListener(mListener);
                            holder.mRightSwitch.setTag(R.id.hostbean, bean);
                            holder.mRightSwitch.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Offline: card enabled, offline label shown, switch hidden.
                        holder.mRightLayout.setEnabled(true);
                        holder.mRightTvDesc.setVisibility(View.VISIBLE);
                        holder.mRightTvDesc.setText("离线");
                        holder.mRightSwitch.setVisibility(View.GONE);
                    }
                    // The ZigBee type enum gives the icon and, for an unnamed device, the type
                    // name plus the formatted index.
                    typeEnum = DeviceLogicUtils.getZigBeeDeviceType(subDeviceBean.getDeviceType());
                    if (null != typeEnum) {
                        holder.mRightImgDeviceIcon.setImageResource(typeEnum.getIcon());
                        if (TextUtils.isEmpty(name)) {
                            name = typeEnum.getName() + DeviceLogicUtils.formatString(subDeviceBean.getIndex());
                        }
                    }
                }
                break;
        }
        // Turns a null name into "" before it is shown.
        name = TextUtils.isEmpty(name) ? "" : name;
        holder.mRightTvDeviceName.setText(name);
        // The right card carries its own host and takes both click and long click.
        holder.mRightLayout.setTag(R.id.hostbean, bean);
        holder.mRightLayout.setOnClickListener(mListener);
        holder.mRightLayout.setOnLongClickListener(mListener);
        // Host type -1 hides the room line.
        if (hostTypeId == -1) {
            holder.mRightTvDeviceRoom.setVisibility(View.GONE);
        } else {
            holder.mRightTvDeviceRoom.setVisibility(View.VISIBLE);
            // An empty room becomes a red, underlined, clickable prompt tagged with the host.
            if (TextUtils.isEmpty(room)) {
                holder.mRightTvDeviceRoom.setText("点击设置房间");
                // setFlags replaces all paint flags, so each branch clears the other's flags left
                // on a recycled row.
                holder.mRightTvDeviceRoom.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.mRightTvDeviceRoom.setTextColor(holder.mRightTvDeviceRoom.getResources().getColor(R.color.red));
                holder.mRightTvDeviceRoom.setOnClickListener(mListener);
                holder.mRightTvDeviceRoom.setTag(R.id.hostbean, bean);
            } else {
                // A named room is plain text. Its click listener is removed in case the recycled
                // row last showed the prompt.
                holder.mRightTvDeviceRoom.setOnClickListener(null);
                holder.mRightTvDeviceRoom.setText(room);
                holder.mRightTvDeviceRoom.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.mRightTvDeviceRoom.setTextColor(holder.mRightTvDeviceRoom.getResources().getColor(R.color.gray_text));
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Whole rows are never selectable; taps reach the listener only through the card and inner
        // views it was set on.
        return false;
    }

    /**
     * Header row holder; its fields are filled by the binding call in the constructor.
     */
    public class GroupViewHolder {
        @BindView(R.id.lay_expandable_item)
        public ConstraintLayout mLayout;

        @BindView(R.id.iv_use_icon)
        public ImageView mImgIcon;

        @BindView(R.id.iv_right_arrow)
        public ImageView mImgRightIcon;

        @BindView(R.id.tv_device_title)
        public TextView mTvDeviceTitle;

        @BindView(R.id.line)
        public View mLine;

        public GroupViewHolder(View view) {
            // Binding must run before mLine is touched. The divider is then hidden for every
            // header.
            ButterKnife.bind(this, view);
            mLine.setVisibility(View.GONE);
        }
    }

    /**
     * Holds both halves of a two-host row. Fields must not be private, since binding assigns them
     * directly from the same package. Each show helper resets one half to a layout before the
     * adapter fills it.
     */
    public class ChildViewHolder {

        @BindView(R.id.left_lay)
        public ConstraintLayout mLeftLayout;
        @BindView(R.id.left_tv_device_name)
        public TextView mLeftTvDeviceName;
        @BindView(R.id.left_tv_camera_status)
        public TextView mLeftTvCameraStatus;
        @BindView(R.id.left_tv_device_room)
        public TextView mLeftTvDeviceRoom;

        @BindView(R.id.left_lay_device_icon)
        public LinearLayout mLeftLayDeviceIcon;
        @BindView(R.id.left_iv_device_icon)
        public ImageView mLeftImgDeviceIcon;

        @BindView(R.id.left_lay_status)
        public LinearLayout mLeftLayStatus;
        @BindView(R.id.left_tv_status_one)
        public TextView mLeftTvStatusOne;
        @BindView(R.id.left_tv_status_two)
        public TextView mLeftTvStatusTwo;
        @BindView(R.id.left_tv_device_description)
        public TextView mLeftTvDesc;

        @BindView(R.id.left_lay_camera)
        public LinearLayout mLeftLayCamera;
        @BindView(R.id.left_id_ys_message)
        public ImageButton mLeftBtnMessage;
        @BindView(R.id.left_ib_ys_playback)
        public ImageButton mLeftBtnPlayBack;
        @BindView(R.id.left_id_ys_setting)
        public ImageButton mLeftBtnSetting;

        /**
         * Package-private, unlike most fields. Binding still reaches it because it runs in the
         * same package.
         */
        @BindView(R.id.left_lay_item_zigbee)
        LinearLayout mLeftLayZigBee;
        @BindView(R.id.left_lay_home_protect)
        LinearLayout mLeftLayProtectHome;
        @BindView(R.id.left_img_home_protect)
        public ImageView mLeftImgProtectHome;
        @BindView(R.id.left_tv_home_protect)
        public TextView mLeftTvProtectHome;

        @BindView(R.id.left_lay_out_protect)
        public LinearLayout mLeftLayProtectOut;
        @BindView(R.id.left_img_out_protect)
        public ImageView mLeftImgProtectOut;
        @BindView(R.id.left_tv_out_protect)
        public TextView mLeftTvProtectOut;

        @BindView(R.id.left_lay_dismiss_protect)
        public LinearLayout mLeftLayProtectDismiss;
        @BindView(R.id.left_img_dismiss_protect)
        public ImageView mLeftImgProtectDismiss;
        @BindView(R.id.left_tv_dismiss_protect)
        public TextView mLeftTvProtectDismiss;

        @BindView(R.id.left_switch_device_control)
        public Switch mLeftSwitch;

        @BindView(R.id.right_lay)
        public ConstraintLayout mRightLayout;
        @BindView(R.id.right_tv_device_name)
        public TextView mRightTvDeviceName;
        @BindView(R.id.right_tv_camera_status)
        public TextView mRightTvCameraStatus;
        @BindView(R.id.right_tv_device_room)
        public TextView mRightTvDeviceRoom;

        @BindView(R.id.right_lay_device_icon)
        public LinearLayout mRightLayDeviceIcon;
        @BindView(R.id.right_iv_device_icon)
        public ImageView mRightImgDeviceIcon;

        @BindView(R.id.right_lay_status)
        public LinearLayout mRightLayStatus;
        @BindView(R.id.right_tv_status_one)
        public TextView mRightTvStatusOne;
        @BindView(R.id.right_tv_status_two)
        public TextView mRightTvStatusTwo;
        @BindView(R.id.right_tv_device_description)
        public TextView mRightTvDesc;

        @BindView(R.id.right_lay_camera)
        public LinearLayout mRightLayCamera;
        @BindView(R.id.right_id_ys_message)
        public ImageButton mRightBtnMessage;
        @BindView(R.id.right_ib_ys_playback)
        public ImageButton mRightBtnPlayBack;
        @BindView(R.id.right_id_ys_setting)
        public ImageButton mRightBtnSetting;

        @BindView(R.id.right_lay_item_zigbee)
        LinearLayout mRightLayZigBee;
        @BindView(R.id.right_lay_home_protect)
        LinearLayout mRightLayProtectHome;
        @BindView(R.id.right_img_home_protect)
        public ImageView mRightImgProtectHome;
        @BindView(R.id.right_tv_home_protect)
        public TextView mRightTvProtectHome;

        @BindView(R.id.right_lay_out_protect)
        public LinearLayout mRightLayProtectOut;
        @BindView(R.id.right_img_out_protect)
        public ImageView mRightImgProtectOut;
        @BindView(R.id.right_tv_out_protect)
        public TextView mRightTvProtectOut;

        @BindView(R.id.right_lay_dismiss_protect)
        public LinearLayout mRightLayProtectDismiss;
        @BindView(R.id.right_img_dismiss_protect)
        public ImageView mRightImgProtectDismiss;
        @BindView(R.id.right_tv_dismiss_protect)
        public TextView mRightTvProtectDismiss;

        @BindView(R.id.right_switch_device_control)
        public Switch mRightSwitch;

        /**
         * Binds every left and right view. Binding throws if the row layout lacks any of them.
         */
        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * ZigBee sub-device layout: card, name, room and icon visible. The ZigBee protect block,
         * camera block, status lines, description and switch are hidden; the adapter reveals
         * status and switch as needed.
         */
        public void showLeftZigBeeDeviceLayout() {
            mLeftLayout.setVisibility(View.VISIBLE);
            mLeftTvDeviceName.setVisibility(View.VISIBLE);
            mLeftTvDeviceRoom.setVisibility(View.VISIBLE);
            mLeftImgDeviceIcon.setVisibility(View.VISIBLE);

            mLeftLayZigBee.setVisibility(View.GONE);
            mLeftLayCamera.setVisibility(View.GONE);
            mLeftTvCameraStatus.setVisibility(View.GONE);

            mLeftTvDesc.setVisibility(View.GONE);

            mLeftLayStatus.setVisibility(View.GONE);
            mLeftTvStatusOne.setVisibility(View.GONE);
            mLeftTvStatusTwo.setVisibility(View.GONE);

            mLeftSwitch.setVisibility(View.GONE);

            mLeftLayProtectHome.setVisibility(View.GONE);
            mLeftLayProtectDismiss.setVisibility(View.GONE);
            mLeftTvProtectHome.setVisibility(View.GONE);
            mLeftTvProtectOut.setVisibility(View.GONE);
            mLeftTvProtectDismiss.setVisibility(View.GONE);
            mLeftImgProtectHome.setVisibility(View.GONE);
            mLeftImgProtectOut.setVisibility(View.GONE);
            mLeftImgProtectDismiss.setVisibility(View.GONE);
        }

        /**
         * Gateway layout: the protect block with its three containers and icons visible, their
         * labels hidden, and the camera, status, description and switch parts hidden.
         */
        public void showLeftZigBeeGateLayout() {
            mLeftLayout.setVisibility(View.VISIBLE);
            mLeftTvDeviceName.setVisibility(View.VISIBLE);
            mLeftTvDeviceRoom.setVisibility(View.VISIBLE);
            mLeftImgDeviceIcon.setVisibility(View.VISIBLE);
            mLeftImgProtectHome.setVisibility(View.VISIBLE);
            mLeftImgProtectOut.setVisibility(View.VISIBLE);
            mLeftImgProtectDismiss.setVisibility(View.VISIBLE);
            mLeftLayProtectHome.setVisibility(View.VISIBLE);
            mLeftLayProtectOut.setVisibility(View.VISIBLE);
            mLeftLayProtectDismiss.setVisibility(View.VISIBLE);
            mLeftLayZigBee.setVisibility(View.VISIBLE);

            mLeftLayCamera.setVisibility(View.GONE);
            mLeftTvCameraStatus.setVisibility(View.GONE);

            mLeftTvDesc.setVisibility(View.GONE);

            mLeftLayStatus.setVisibility(View.GONE);
            mLeftTvStatusOne.setVisibility(View.GONE);
            mLeftTvStatusTwo.setVisibility(View.GONE);

            mLeftSwitch.setVisibility(View.GONE);

            mLeftTvProtectHome.setVisibility(View.GONE);
            mLeftTvProtectOut.setVisibility(View.GONE);
            mLeftTvProtectDismiss.setVisibility(View.GONE);
        }

        /**
         * Camera layout: camera block visible, camera status hidden until the adapter finds the
         * camera offline.
         */
        public void showLeftCameraLayout() {
            mLeftLayout.setVisibility(View.VISIBLE);
            mLeftTvDeviceName.setVisibility(View.VISIBLE);
            mLeftTvDeviceRoom.setVisibility(View.VISIBLE);
            mLeftImgDeviceIcon.setVisibility(View.VISIBLE);
            mLeftLayCamera.setVisibility(View.VISIBLE);

            mLeftLayZigBee.setVisibility(View.GONE);
            mLeftTvCameraStatus.setVisibility(View.GONE);

            mLeftTvDesc.setVisibility(View.GONE);

            mLeftLayStatus.setVisibility(View.GONE);
            mLeftTvStatusOne.setVisibility(View.GONE);
            mLeftTvStatusTwo.setVisibility(View.GONE);

            mLeftSwitch.setVisibility(View.GONE);

            mLeftLayProtectHome.setVisibility(View.GONE);
            mLeftLayProtectOut.setVisibility(View.GONE);
            mLeftLayProtectDismiss.setVisibility(View.GONE);
            mLeftTvProtectHome.setVisibility(View.GONE);
            mLeftTvProtectOut.setVisibility(View.GONE);
            mLeftTvProtectDismiss.setVisibility(View.GONE);
            mLeftImgProtectHome.setVisibility(View.GONE);
            mLeftImgProtectOut.setVisibility(View.GONE);
            mLeftImgProtectDismiss.setVisibility(View.GONE);
        }

        /**
         * CAN layout: the same visible set as the ZigBee device layout; the adapter then adds the
         * switch or the offline label.
         */
        public void showLeftCanLayout() {
            mLeftLayout.setVisibility(View.VISIBLE);
            mLeftTvDeviceName.setVisibility(View.VISIBLE);
            mLeftTvDeviceRoom.setVisibility(View.VISIBLE);
            mLeftImgDeviceIcon.setVisibility(View.VISIBLE);

            mLeftLayZigBee.setVisibility(View.GONE);
            mLeftLayCamera.setVisibility(View.GONE);
            mLeftTvCameraStatus.setVisibility(View.GONE);

            mLeftTvDesc.setVisibility(View.GONE);

            mLeftLayStatus.setVisibility(View.GONE);
            mLeftTvStatusOne.setVisibility(View.GONE);
            mLeftTvStatusTwo.setVisibility(View.GONE);

            mLeftSwitch.setVisibility(View.GONE);

            mLeftLayProtectHome.setVisibility(View.GONE);
            mLeftLayProtectDismiss.setVisibility(View.GONE);
            mLeftTvProtectHome.setVisibility(View.GONE);
            mLeftTvProtectOut.setVisibility(View.GONE);
            mLeftTvProtectDismiss.setVisibility(View.GONE);
            mLeftImgProtectDismiss.setVisibility(View.GONE);
            mLeftImgProtectOut.setVisibility(View.GONE);
            mLeftImgProtectHome.setVisibility(View.GONE);
        }

        /**
         * Right-half twin of the left ZigBee device helper, touching only right views.
         */
        public void showRightZigBeeDeviceLayout() {
            mRightLayout.setVisibility(View.VISIBLE);
            mRightTvDeviceName.setVisibility(View.VISIBLE);
            mRightTvDeviceRoom.setVisibility(View.VISIBLE);
            mRightImgDeviceIcon.setVisibility(View.VISIBLE);

            mRightLayZigBee.setVisibility(View.GONE);
            mRightLayCamera.setVisibility(View.GONE);
            mRightTvCameraStatus.setVisibility(View.GONE);

            mRightTvDesc.setVisibility(View.GONE);

            mRightLayStatus.setVisibility(View.GONE);
            mRightTvStatusOne.setVisibility(View.GONE);
            mRightTvStatusTwo.setVisibility(View.GONE);

            mRightSwitch.setVisibility(View.GONE);

            mRightLayProtectHome.setVisibility(View.GONE);
            mRightLayProtectDismiss.setVisibility(View.GONE);
            mRightTvProtectHome.setVisibility(View.GONE);
            mRightTvProtectOut.setVisibility(View.GONE);
            mRightTvProtectDismiss.setVisibility(View.GONE);
            mRightImgProtectHome.setVisibility(View.GONE);
            mRightImgProtectOut.setVisibility(View.GONE);
            mRightImgProtectDismiss.setVisibility(View.GONE);
        }

        /**
         * Right-half twin of the gateway helper: protect block visible, labels and other optional
         * parts hidden.
         */
        public void showRightZigBeeGateLayout() {
            mRightLayout.setVisibility(View.VISIBLE);
            mRightTvDeviceName.setVisibility(View.VISIBLE);
            mRightTvDeviceRoom.setVisibility(View.VISIBLE);
            mRightImgDeviceIcon.setVisibility(View.VISIBLE);
            mRightImgProtectHome.setVisibility(View.VISIBLE);
            mRightImgProtectOut.setVisibility(View.VISIBLE);
            mRightImgProtectDismiss.setVisibility(View.VISIBLE);
            mRightLayProtectHome.setVisibility(View.VISIBLE);
            mRightLayProtectOut.setVisibility(View.VISIBLE);
            mRightLayProtectDismiss.setVisibility(View.VISIBLE);
            mRightLayZigBee.setVisibility(View.VISIBLE);

            mRightLayCamera.setVisibility(View.GONE);
            mRightTvCameraStatus.setVisibility(View.GONE);

            mRightTvDesc.setVisibility(View.GONE);

            mRightLayStatus.setVisibility(View.GONE);
            mRightTvStatusOne.setVisibility(View.GONE);
            mRightTvStatusTwo.setVisibility(View.GONE);

            mRightSwitch.setVisibility(View.GONE);

            mRightTvProtectHome.setVisibility(View.GONE);
            mRightTvProtectOut.setVisibility(View.GONE);
            mRightTvProtectDismiss.setVisibility(View.GONE);
        }

        /**
         * Right-half twin of the camera helper.
         */
        public void showRightCameraLayout() {
            mRightLayout.setVisibility(View.VISIBLE);
            mRightTvDeviceName.setVisibility(View.VISIBLE);
            mRightTvDeviceRoom.setVisibility(View.VISIBLE);
            mRightImgDeviceIcon.setVisibility(View.VISIBLE);
            mRightLayCamera.setVisibility(View.VISIBLE);

            mRightLayZigBee.setVisibility(View.GONE);
            mRightTvCameraStatus.setVisibility(View.GONE);

            mRightTvDesc.setVisibility(View.GONE);

            mRightLayStatus.setVisibility(View.GONE);
            mRightTvStatusOne.setVisibility(View.GONE);
            mRightTvStatusTwo.setVisibility(View.GONE);

            mRightSwitch.setVisibility(View.GONE);

            mRightLayProtectHome.setVisibility(View.GONE);
            mRightLayProtectOut.setVisibility(View.GONE);
            mRightLayProtectDismiss.setVisibility(View.GONE);
            mRightTvProtectHome.setVisibility(View.GONE);
            mRightTvProtectOut.setVisibility(View.GONE);
            mRightTvProtectDismiss.setVisibility(View.GONE);
            mRightImgProtectHome.setVisibility(View.GONE);
            mRightImgProtectOut.setVisibility(View.GONE);
            mRightImgProtectDismiss.setVisibility(View.GONE);
        }

        /**
         * Right-half twin of the CAN helper.
         */
        public void showRightCanLayout() {
            mRightLayout.setVisibility(View.VISIBLE);
            mRightTvDeviceName.setVisibility(View.VISIBLE);
            mRightTvDeviceRoom.setVisibility(View.VISIBLE);
            mRightImgDeviceIcon.setVisibility(View.VISIBLE);

            mRightLayZigBee.setVisibility(View.GONE);
            mRightLayCamera.setVisibility(View.GONE);
            mRightTvCameraStatus.setVisibility(View.GONE);

            mRightTvDesc.setVisibility(View.GONE);

            mRightLayStatus.setVisibility(View.GONE);
            mRightTvStatusOne.setVisibility(View.GONE);
            mRightTvStatusTwo.setVisibility(View.GONE);

            mRightSwitch.setVisibility(View.GONE);

            mRightLayProtectHome.setVisibility(View.GONE);
            mRightLayProtectDismiss.setVisibility(View.GONE);
            mRightTvProtectHome.setVisibility(View.GONE);
            mRightTvProtectOut.setVisibility(View.GONE);
            mRightTvProtectDismiss.setVisibility(View.GONE);
            mRightImgProtectDismiss.setVisibility(View.GONE);
            mRightImgProtectOut.setVisibility(View.GONE);
            mRightImgProtectHome.setVisibility(View.GONE);
        }

    }

}
