/*
 * Binds the rows of a scene-editing list in which each row is one device action, drawing it with
 * one of seven layouts chosen from the bean's config or host type. getItemViewType picks a layout
 * code, onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder fills
 * that holder's matching view group from an EditActionBean and its list of EditActionItemBean
 * entries. Every interactive view gets the same EditSceneListener and a tag holding the row
 * position; switch channels also get a second tag under R.id.child_position holding the channel
 * index. The adapter keeps no selection state of its own: what is drawn comes from the beans at
 * bind time.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditActionItemBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.enums.CanDeviceTypeEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.holder.EditSceneActionNewViewHolder;
import com.lannero.zddzn.interfaces.EditSceneListener;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.List;

/**
 * Holders are recycled between beans of the same view type and keep whatever text, selection,
 * visibility and listeners the previous bind left. Each branch below resets only the views it
 * touches, so a view a branch skips keeps its old state.
 */
public class EditSceneActionNewAdapter extends RecyclerView.Adapter<EditSceneActionNewViewHolder>{

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder, onBindViewHolder and the
     * holder constructor. RecyclerView only needs them to be distinct ints, one per layout.
     * TYPE_NORMAL is also the fallback for any bean that no other rule matches.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_AJUST_LIGHT = 2;
    public static final int TYPE_AIR_CONDITION = 3;
    public static final int TYPE_CLOUND = 4;
    public static final int TYPE_NEW_RISK = 5;
    public static final int TYPE_UNDER_FLOOR = 6;
    public static final int TYPE_ZIGBEE_GATE = 7;

    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes show up at the next
     * bind but must be announced to RecyclerView through its notify methods. getItemCount treats
     * null as empty, while getItemViewType and onBindViewHolder index the list directly.
     */
    private List<EditActionBean> mList;
    /**
     * Taken from the context's LAYOUT_INFLATER_SERVICE once, in the constructor, and reused for
     * every holder this adapter creates.
     */
    private LayoutInflater mInflater;
    /**
     * One object serves as the click, seek bar and checked-change listener for every row and
     * control. It learns which row and channel were touched only from the tags set on the view it
     * receives.
     */
    private EditSceneListener mListener;

    /**
     * Nothing is checked here. A null context fails at getSystemService. A null list is tolerated
     * only by getItemCount.
     */
    public EditSceneActionNewAdapter(Context context, List<EditActionBean> list, EditSceneListener listener){
        this.mList = list;
        this.mListener = listener;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        // Rules are tried in this order: a bean with a config is judged by the config alone, and a
        // bean without one by its ZigBee flag and host type alone. Anything unmatched falls
        // through to TYPE_NORMAL.
        EditActionBean bean = mList.get(position);
        if(bean.getConfig() != null){
            QueryHostConfigDataBean config = bean.getConfig();
            // Config type 65, labelled central air conditioning in the code, splits on deviceType:
            // 1 gives air condition, 0 clound, 2 new risk, 3 under floor. Any other config,
            // including type 65 with another deviceType, gets TYPE_NORMAL. That row is then bound
            // by host type, and the config is not used.
            if(config.getType() == 65){ //中央空调
                if(config.getDeviceType() == 1){
                    return TYPE_AIR_CONDITION;
                }else if(config.getDeviceType() == 0){
                    return TYPE_CLOUND;
                }else if(config.getDeviceType() == 2){
                    return TYPE_NEW_RISK;
                }else if(config.getDeviceType() == 3){
                    return TYPE_UNDER_FLOOR;
                }
            }
        }else{
            // The gate test runs before the host type 18 test, so only a ZigBee bean with host
            // type 129 becomes TYPE_ZIGBEE_GATE. Host type 18 gives TYPE_AJUST_LIGHT whether or
            // not the ZigBee flag is set.
            if(bean.isZigBeeDevice() && bean.getHostType() == 129){
                return TYPE_ZIGBEE_GATE;
            }
            if(bean.getHostType() == 18){
                return TYPE_AJUST_LIGHT;
            }
        }
        // Example: a bean with no config, the ZigBee flag off and host type 4 returns TYPE_NORMAL.
        // onBindViewHolder then draws it through the host type 4 case of the second host-type
        // switch.
        return TYPE_NORMAL;
    }

    @Override
    public EditSceneActionNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditSceneActionNewViewHolder holder;
        // Each type inflates its own item layout and passes the same code to the holder.
        // onBindViewHolder relies on this when it reaches into the group named for that type:
        // mNormal, mAjustLight, mAirCondition, mClound, mNewRisk, mUnderFloor or mZigBeeGate.
        switch (viewType){
            case TYPE_AJUST_LIGHT:
                holder = new EditSceneActionNewViewHolder(mInflater.inflate(R.layout.item_edit_scene_action_ajust_light_layout,null),TYPE_AJUST_LIGHT);
                break;
            case TYPE_AIR_CONDITION:
                holder = new EditSceneActionNewViewHolder(mInflater.inflate(R.layout.item_edit_scene_action_air_condition_layout,null),TYPE_AIR_CONDITION);
                break;
            case TYPE_CLOUND:
                holder = new EditSceneActionNewViewHolder(mInflater.inflate(R.layout.item_edit_scene_action_clound_layout,null),TYPE_CLOUND);
                break;
            case TYPE_NEW_RISK:
                holder = new EditSceneActionNewViewHolder(mInflater.inflate(R.layout.item_edit_scene_action_new_risk_layout,null),TYPE_NEW_RISK);
                break;
            case TYPE_UNDER_FLOOR:
                holder = new EditSceneActionNewViewHolder(mInflater.inflate(R.layout.item_edit_scene_action_under_floor_layout,null),TYPE_UNDER_FLOOR);
                break;
            case TYPE_ZIGBEE_GATE:
                holder = new EditSceneActionNewViewHolder(mInflater.inflate(R.layout.item_edit_scene_action_zigbee_gate_layout,null),TYPE_ZIGBEE_GATE);
                break;
            // Unknown codes share the normal layout, so this method returns a holder for any int
            // and never returns null.
            case TYPE_NORMAL:
            default:
                holder = new EditSceneActionNewViewHolder(mInflater.inflate(R.layout.item_edit_scene_action_new_layout,null),TYPE_NORMAL);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final EditSceneActionNewViewHolder holder, final int position) {
        // Recomputes the view type from the bean instead of reading it from the holder. Both come
        // from getItemViewType on the same bean, so they agree unless the bean's config, flag or
        // host type changed after the holder was created without a notify call. In that case the
        // branch would use a view group this holder's layout does not back.
        int type = getItemViewType(position);
        EditActionBean bean = mList.get(position);
        // name only holds the per-type default label used to build the fallback device name.
        // deviceName starts as the bean's host name and may be replaced or extended below before
        // it is shown.
        String name = null;
        int hostType = bean.getHostType();
        String roomName = bean.getRoomName();
        String deviceName = bean.getHostName();
        QueryHostConfigDataBean configBean;
        // actionList holds one entry per switch channel, or one per gate mode. Each branch checks
        // its size against the count it expects before reading entries, which keeps get(i) within
        // range.
        List<EditActionItemBean> actionList = bean.getActionList();
        EditActionItemBean actionItemBean;
        switch (type){
            case TYPE_NORMAL:
                // ZigBee beans of TYPE_NORMAL are handled entirely inside this block; its final
                // break leaves the outer switch. Beans without the flag continue to the second
                // host-type switch, which takes default names from CanDeviceTypeEnum.
                if(bean.isZigBeeDevice()){
                    // The ZigBee host type decides how many of the four channel rows are visible:
                    // 2, 12, 68 and 71 show one row, 3 shows two, 4 shows three. Any other host
                    // type leaves row visibility alone but still gets the order label, delete icon
                    // and name handled after this switch.
                    switch (hostType){
                        case 2:
                            // Visibility is reset on all four rows, not just the one shown,
                            // because a recycled holder may come from a bean with more channels.
                            holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                            holder.mNormal.mLayLightTwo.setVisibility(View.GONE);
                            holder.mNormal.mLayLightThree.setVisibility(View.GONE);
                            holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                            // The label and selection are filled only when the list has exactly
                            // one entry. With any other size the row stays visible but keeps the
                            // text and selection of whatever the holder last showed; its tags and
                            // listeners are still set below.
                            if(actionList != null && actionList.size() == 1){
                                //这里都是一路控制
                                actionItemBean = actionList.get(0);
                                if(actionItemBean != null){
                                    holder.mNormal.mTvLightNameOne.setText("灯1");
                                    // Open and close are driven from one flag, so exactly one of
                                    // the pair is highlighted: isChoose true selects open and
                                    // false selects close.
                                    holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                    holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                                }
                            }
                            // The row position goes into the plain tag and the channel index under
                            // R.id.child_position. The clicked view carries both tags to the
                            // shared listener, which gets no other row context. Tags hold the
                            // position at bind time and go stale if items move without a rebind.
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            // The delete icon is tagged and wired here and again after the switch.
                            // The later assignments set the same values.
                            holder.mNormal.mImgDelete.setTag(position);
                            holder.mNormal.mImgDelete.setOnClickListener(mListener);

                            // An empty host name is replaced by the type label followed by the
                            // formatted device id. The ZigBee rows use getDeviceId, while the
                            // second switch uses getHostId.
                            if(TextUtils.isEmpty(deviceName)){
                                name = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_ONE_ONOFF.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getDeviceId());
                            }
                            break;
                        // Host type 3 uses two channels on rows one and two, and fills them only
                        // when the list has exactly two entries.
                        case 3:
                            holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                            holder.mNormal.mLayLightTwo.setVisibility(View.VISIBLE);
                            holder.mNormal.mLayLightThree.setVisibility(View.GONE);
                            holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                            if(actionList != null && actionList.size() == 2){
                                actionItemBean = actionList.get(0);
                                EditActionItemBean actionItemBean2 = actionList.get(1);
                                // Each entry is null-checked on its own, so a null first entry
                                // still lets the second channel be drawn.
                                if(actionItemBean != null){
                                    holder.mNormal.mTvLightNameOne.setText("灯1");
                                    holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                    holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                                }
                                if(actionItemBean2 != null){
                                    holder.mNormal.mTvLightNameTwo.setText("灯2");
                                    holder.mNormal.mTvLightOpenTwo.setSelected(actionItemBean2.isChoose());
                                    holder.mNormal.mTvLightCloseTwo.setSelected(!actionItemBean2.isChoose());
                                }
                            }
                            // Both rows get the same row position but different child indices, 0
                            // and 1, matching the entries' places in actionList.
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightOpenTwo.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightCloseTwo.setTag(position);
                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenTwo.setTag(R.id.child_position, 1);
                            holder.mNormal.mLayLightCloseTwo.setTag(R.id.child_position,1);
                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenTwo.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseTwo.setOnClickListener(mListener);

                            holder.mNormal.mImgDelete.setTag(position);
                            holder.mNormal.mImgDelete.setOnClickListener(mListener);
                            if(TextUtils.isEmpty(deviceName)){
                                name = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_ONE_ONOFF.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getDeviceId());
                            }
                            break;
                        // Host type 4 on a ZigBee bean uses three channels and needs exactly three
                        // entries. The fourth row is hidden.
                        case 4:
                            holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                            holder.mNormal.mLayLightTwo.setVisibility(View.VISIBLE);
                            holder.mNormal.mLayLightThree.setVisibility(View.VISIBLE);
                            holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                            if(actionList != null && actionList.size() == 3){
                                actionItemBean = actionList.get(0);
                                EditActionItemBean actionItemBean2 = actionList.get(1);
                                EditActionItemBean actionItemBean3 = actionList.get(2);
                                if(actionItemBean != null){
                                    holder.mNormal.mTvLightNameOne.setText("灯1");
                                    holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                    holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                                }
                                if(actionItemBean2 != null){
                                    holder.mNormal.mTvLightNameTwo.setText("灯2");
                                    holder.mNormal.mTvLightOpenTwo.setSelected(actionItemBean2.isChoose());
                                    holder.mNormal.mTvLightCloseTwo.setSelected(!actionItemBean2.isChoose());
                                }
                                if(actionItemBean3 != null){
                                    holder.mNormal.mTvLightNameThree.setText("灯3");
                                    holder.mNormal.mTvLightOpenThree.setSelected(actionItemBean3.isChoose());
                                    holder.mNormal.mTvLightCloseThree.setSelected(!actionItemBean3.isChoose());
                                }
                            }
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenTwo.setTag(position);
                            holder.mNormal.mLayLightCloseTwo.setTag(position);
                            holder.mNormal.mLayLightOpenThree.setTag(position);
                            holder.mNormal.mLayLightCloseThree.setTag(position);

                            // Child indices 0, 1 and 2 follow list order, so a tap on row three
                            // carries child index 2, the position of the third entry in
                            // actionList.
                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenTwo.setTag(R.id.child_position, 1);
                            holder.mNormal.mLayLightCloseTwo.setTag(R.id.child_position,1);
                            holder.mNormal.mLayLightOpenThree.setTag(R.id.child_position, 2);
                            holder.mNormal.mLayLightCloseThree.setTag(R.id.child_position,2);

                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenTwo.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseTwo.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenThree.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseThree.setOnClickListener(mListener);

                            holder.mNormal.mImgDelete.setTag(position);
                            holder.mNormal.mImgDelete.setOnClickListener(mListener);
                            if(TextUtils.isEmpty(deviceName)){
                                name = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_ONE_ONOFF.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getDeviceId());
                            }
                            break;
                        // Host type 12 uses the same single-row wiring as host type 2. It labels
                        // the channel with its own text and takes its default name from
                        // DEVICE_ZIGBEE_RGB.
                        case 12:
                            holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                            holder.mNormal.mLayLightTwo.setVisibility(View.GONE);
                            holder.mNormal.mLayLightThree.setVisibility(View.GONE);
                            holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                            if(actionList != null && actionList.size() == 1){
                                //这里都是一路控制
                                actionItemBean = actionList.get(0);
                                if(actionItemBean != null){
                                    holder.mNormal.mTvLightNameOne.setText("彩灯");
                                    holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                    holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                                }
                            }
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            holder.mNormal.mImgDelete.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_RGB.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getDeviceId());
                            }
                            break;
                        // Host types 68 and 71 are single-channel like host type 2. They share the
                        // row label and differ only in the enum entry used for the default name.
                        case 68:
                            holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                            holder.mNormal.mLayLightTwo.setVisibility(View.GONE);
                            holder.mNormal.mLayLightThree.setVisibility(View.GONE);
                            holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                            if(actionList != null && actionList.size() == 1){
                                //这里都是一路控制
                                actionItemBean = actionList.get(0);
                                if(actionItemBean != null){
                                    holder.mNormal.mTvLightNameOne.setText("插座");
                                    holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                    holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                                }
                            }
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            holder.mNormal.mImgDelete.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_METRTING_PLUGIN.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getDeviceId());
                            }
                            break;
                        case 71:
                            holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                            holder.mNormal.mLayLightTwo.setVisibility(View.GONE);
                            holder.mNormal.mLayLightThree.setVisibility(View.GONE);
                            holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                            if(actionList != null && actionList.size() == 1){
                                //这里都是一路控制
                                actionItemBean = actionList.get(0);
                                if(actionItemBean != null){
                                    holder.mNormal.mTvLightNameOne.setText("插座");
                                    holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                    holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                                }
                            }
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            holder.mNormal.mImgDelete.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_METOPE_PLUGIN.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getDeviceId());
                            }
                            break;
                        // Unlisted ZigBee host types bind no channel rows, so those rows keep the
                        // visibility, text and listeners of the holder's previous bean.
                        default:
                            break;
                    }
                    // Integer.MAX_VALUE marks a bean with no explicit execution order and shows
                    // the default label. Any other value is printed, so order 3 renders "执行顺序 :
                    // 3".
                    if(bean.getOrder() == Integer.MAX_VALUE){
                        holder.mNormal.mTvTriggerOrder.setText("执行顺序 : 默认");
                    }else{
                        holder.mNormal.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                    }
                    // The order label is tagged with the row position so that a tap on it can be
                    // tied to its bean. It shares the one listener with every other control.
                    holder.mNormal.mTvTriggerOrder.setTag(position);
                    holder.mNormal.mTvTriggerOrder.setOnClickListener(mListener);

                    holder.mNormal.mImgDelete.setOnClickListener(mListener);
                    holder.mNormal.mImgDelete.setTag(position);
                    // The name shows as [room]device when both parts are present: room Kitchen and
                    // device Lamp give [Kitchen]Lamp. It shows as the bare device name when the
                    // room is empty. If deviceName is still empty, as for an unlisted host type
                    // with no host name, neither branch runs and the text view keeps its old text.
                    if(!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(roomName)){
                        holder.mNormal.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                    }else if(!TextUtils.isEmpty(deviceName) && TextUtils.isEmpty(roomName)){
                        holder.mNormal.mTvDeviceName.setText(deviceName);
                    }
                    break;
                }
                // Non-ZigBee host types. Unlike the ZigBee block, every case here binds tags,
                // listeners, the order label, the delete icon and the name only inside its
                // action-list size check. A size mismatch therefore leaves everything but row
                // visibility as the holder last showed it. Host types not listed here bind nothing
                // at all.
                switch (hostType){
                    // Host type 4, labelled k3 in the code, uses three channel rows and needs
                    // exactly three entries. Its default name is TERMINAL_K3 followed by the
                    // formatted host id.
                    case 4: //k3
                        holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightTwo.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightThree.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                        if(actionList != null && actionList.size() == 3){
                            actionItemBean = actionList.get(0);
                            EditActionItemBean actionItemBean2 = actionList.get(1);
                            EditActionItemBean actionItemBean3 = actionList.get(2);
                            if(actionItemBean != null){
                                holder.mNormal.mTvLightNameOne.setText("灯1");
                                holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                            }
                            if(actionItemBean2 != null){
                                holder.mNormal.mTvLightNameTwo.setText("灯2");
                                holder.mNormal.mTvLightOpenTwo.setSelected(actionItemBean2.isChoose());
                                holder.mNormal.mTvLightCloseTwo.setSelected(!actionItemBean2.isChoose());
                            }
                            if(actionItemBean3 != null){
                                holder.mNormal.mTvLightNameThree.setText("灯3");
                                holder.mNormal.mTvLightOpenThree.setSelected(actionItemBean3.isChoose());
                                holder.mNormal.mTvLightCloseThree.setSelected(!actionItemBean3.isChoose());
                            }
                            // Positions and child indices follow the same scheme as the ZigBee
                            // branches: the plain tag is the row, and child_position is the entry
                            // index, 0 to 2.
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenTwo.setTag(position);
                            holder.mNormal.mLayLightCloseTwo.setTag(position);
                            holder.mNormal.mLayLightOpenThree.setTag(position);
                            holder.mNormal.mLayLightCloseThree.setTag(position);

                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenTwo.setTag(R.id.child_position, 1);
                            holder.mNormal.mLayLightCloseTwo.setTag(R.id.child_position,1);
                            holder.mNormal.mLayLightOpenThree.setTag(R.id.child_position, 2);
                            holder.mNormal.mLayLightCloseThree.setTag(R.id.child_position,2);

                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenTwo.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseTwo.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenThree.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseThree.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = CanDeviceTypeEnum.TERMINAL_K3.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                            if(bean.getOrder() == Integer.MAX_VALUE){
                                holder.mNormal.mTvTriggerOrder.setText("执行顺序 : 默认");
                            }else{
                                holder.mNormal.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                            }
                            holder.mNormal.mTvTriggerOrder.setTag(position);
                            holder.mNormal.mTvTriggerOrder.setOnClickListener(mListener);

                            holder.mNormal.mImgDelete.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            // Here the name is written with the room prefix whenever roomName is
                            // non-empty, without the deviceName emptiness check used in the ZigBee
                            // block; deviceName was filled just above if it was empty.
                            if(!TextUtils.isEmpty(roomName)){
                                holder.mNormal.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                            }else{
                                holder.mNormal.mTvDeviceName.setText(deviceName);
                            }
                        }
                        break;
                    // Host type 5, labelled k4, is the only case that shows all four rows and
                    // needs four entries. Its child indices run from 0 to 3.
                    case 5: //k4
                        holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightTwo.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightThree.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightFour.setVisibility(View.VISIBLE);
                        if(actionList != null && actionList.size() == 4){
                            actionItemBean = actionList.get(0);
                            EditActionItemBean actionItemBean2 = actionList.get(1);
                            EditActionItemBean actionItemBean3 = actionList.get(2);
                            EditActionItemBean actionItemBean4 = actionList.get(3);
                            if(actionItemBean != null){
                                holder.mNormal.mTvLightNameOne.setText("灯1");
                                holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                            }
                            if(actionItemBean2 != null){
                                holder.mNormal.mTvLightNameTwo.setText("灯2");
                                holder.mNormal.mTvLightOpenTwo.setSelected(actionItemBean2.isChoose());
                                holder.mNormal.mTvLightCloseTwo.setSelected(!actionItemBean2.isChoose());
                            }
                            if(actionItemBean3 != null){
                                holder.mNormal.mTvLightNameThree.setText("灯3");
                                holder.mNormal.mTvLightOpenThree.setSelected(actionItemBean3.isChoose());
                                holder.mNormal.mTvLightCloseThree.setSelected(!actionItemBean3.isChoose());
                            }
                            if(actionItemBean4 != null){
                                holder.mNormal.mTvLightNameFour.setText("灯4");
                                holder.mNormal.mTvLightOpenFour.setSelected(actionItemBean4.isChoose());
                                holder.mNormal.mTvLightCloseFour.setSelected(!actionItemBean4.isChoose());
                            }
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenTwo.setTag(position);
                            holder.mNormal.mLayLightCloseTwo.setTag(position);
                            holder.mNormal.mLayLightOpenThree.setTag(position);
                            holder.mNormal.mLayLightCloseThree.setTag(position);
                            holder.mNormal.mLayLightOpenFour.setTag(position);
                            holder.mNormal.mLayLightCloseFour.setTag(position);

                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenTwo.setTag(R.id.child_position, 1);
                            holder.mNormal.mLayLightCloseTwo.setTag(R.id.child_position,1);
                            holder.mNormal.mLayLightOpenThree.setTag(R.id.child_position, 2);
                            holder.mNormal.mLayLightCloseThree.setTag(R.id.child_position,2);
                            // The fourth channel's child index is 3, the last valid index of a
                            // four-entry list.
                            holder.mNormal.mLayLightOpenFour.setTag(R.id.child_position, 3);
                            holder.mNormal.mLayLightCloseFour.setTag(R.id.child_position,3);

                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenTwo.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseTwo.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenThree.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseThree.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenFour.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseFour.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = CanDeviceTypeEnum.TERMINAL_K4.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                            if(bean.getOrder() == Integer.MAX_VALUE){
                                holder.mNormal.mTvTriggerOrder.setText("执行顺序 : 默认");
                            }else{
                                holder.mNormal.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                            }
                            holder.mNormal.mTvTriggerOrder.setTag(position);
                            holder.mNormal.mTvTriggerOrder.setOnClickListener(mListener);

                            holder.mNormal.mImgDelete.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            if(!TextUtils.isEmpty(roomName)){
                                holder.mNormal.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                            }else{
                                holder.mNormal.mTvDeviceName.setText(deviceName);
                            }
                        }
                        break;
                    // Host type 6, labelled k1, shows one row, needs exactly one entry and takes
                    // its default name from TERMINAL_K1.
                    case 6: //k1
                        holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightTwo.setVisibility(View.GONE);
                        holder.mNormal.mLayLightThree.setVisibility(View.GONE);
                        holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                        if(actionList != null && actionList.size() == 1){
                            actionItemBean = actionList.get(0);
                            if(actionItemBean != null){
                                holder.mNormal.mTvLightNameOne.setText("灯1");
                                holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                            }
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);

                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = CanDeviceTypeEnum.TERMINAL_K1.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                            if(bean.getOrder() == Integer.MAX_VALUE){
                                holder.mNormal.mTvTriggerOrder.setText("执行顺序 : 默认");
                            }else{
                                holder.mNormal.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                            }
                            holder.mNormal.mTvTriggerOrder.setTag(position);
                            holder.mNormal.mTvTriggerOrder.setOnClickListener(mListener);

                            holder.mNormal.mImgDelete.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            if(!TextUtils.isEmpty(roomName)){
                                holder.mNormal.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                            }else{
                                holder.mNormal.mTvDeviceName.setText(deviceName);
                            }
                        }
                        break;
                    // Host type 7, labelled k2, shows two rows, needs exactly two entries and uses
                    // child indices 0 and 1.
                    case 7: //k2
                        holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightTwo.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightThree.setVisibility(View.GONE);
                        holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                        if(actionList != null && actionList.size() == 2){
                            actionItemBean = actionList.get(0);
                            EditActionItemBean actionItemBean2 = actionList.get(1);
                            if(actionItemBean != null){
                                holder.mNormal.mTvLightNameOne.setText("灯1");
                                holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                                holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                            }
                            if(actionItemBean2 != null){
                                holder.mNormal.mTvLightNameTwo.setText("灯2");
                                holder.mNormal.mTvLightOpenTwo.setSelected(actionItemBean2.isChoose());
                                holder.mNormal.mTvLightCloseTwo.setSelected(!actionItemBean2.isChoose());
                            }
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenTwo.setTag(position);
                            holder.mNormal.mLayLightCloseTwo.setTag(position);

                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenTwo.setTag(R.id.child_position, 1);
                            holder.mNormal.mLayLightCloseTwo.setTag(R.id.child_position,1);

                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenTwo.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseTwo.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = CanDeviceTypeEnum.TERMINAL_K2.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                            if(bean.getOrder() == Integer.MAX_VALUE){
                                holder.mNormal.mTvTriggerOrder.setText("执行顺序 : 默认");
                            }else{
                                holder.mNormal.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                            }
                            holder.mNormal.mTvTriggerOrder.setTag(position);
                            holder.mNormal.mTvTriggerOrder.setOnClickListener(mListener);

                            holder.mNormal.mImgDelete.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            if(!TextUtils.isEmpty(roomName)){
                                holder.mNormal.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                            }else{
                                holder.mNormal.mTvDeviceName.setText(deviceName);
                            }
                        }
                        break;
                    // Host type 8, labelled as a one-way curtain, shows one row but needs exactly
                    // three entries. Only the entry at index 0 is displayed and wired, with child
                    // index 0.
                    case 8: //窗帘一路
                        holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightTwo.setVisibility(View.GONE);
                        holder.mNormal.mLayLightThree.setVisibility(View.GONE);
                        holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                        if(actionList != null && actionList.size() == 3){
                            actionItemBean = actionList.get(0);
                            holder.mNormal.mTvLightNameOne.setText("灯1");
                            holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                            holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);

                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = CanDeviceTypeEnum.CURTAIN_1.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                            if(bean.getOrder() == Integer.MAX_VALUE){
                                holder.mNormal.mTvTriggerOrder.setText("执行顺序 : 默认");
                            }else{
                                holder.mNormal.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                            }
                            holder.mNormal.mTvTriggerOrder.setTag(position);
                            holder.mNormal.mTvTriggerOrder.setOnClickListener(mListener);

                            holder.mNormal.mImgDelete.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            if(!TextUtils.isEmpty(roomName)){
                                holder.mNormal.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                            }else{
                                holder.mNormal.mTvDeviceName.setText(deviceName);
                            }
                        }
                        break;
                    // Host type 9, labelled as a two-way curtain, shows two rows and needs exactly
                    // six entries. Entries 0 and 1 feed rows one and two, and entries 2 to 5 are
                    // not displayed.
                    case 9: //窗帘二路
                        holder.mNormal.mLayLightOne.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightTwo.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightThree.setVisibility(View.GONE);
                        holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                        if(actionList != null && actionList.size() == 6){
                            actionItemBean = actionList.get(0);
                            holder.mNormal.mTvLightNameOne.setText("灯1");
                            holder.mNormal.mTvLightOpenOne.setSelected(actionItemBean.isChoose());
                            holder.mNormal.mTvLightCloseOne.setSelected(!actionItemBean.isChoose());
                            // actionItemBean is reassigned to the second entry only after row one
                            // has read the first, so these statements must stay in this order.
                            actionItemBean = actionList.get(1);
                            holder.mNormal.mTvLightNameTwo.setText("灯2");
                            holder.mNormal.mTvLightOpenTwo.setSelected(actionItemBean.isChoose());
                            holder.mNormal.mTvLightCloseTwo.setSelected(!actionItemBean.isChoose());
                            holder.mNormal.mLayLightOpenOne.setTag(position);
                            holder.mNormal.mLayLightCloseOne.setTag(position);
                            holder.mNormal.mLayLightOpenTwo.setTag(position);
                            holder.mNormal.mLayLightCloseTwo.setTag(position);
                            holder.mNormal.mLayLightOpenOne.setTag(R.id.child_position, 0);
                            holder.mNormal.mLayLightCloseOne.setTag(R.id.child_position,0);
                            holder.mNormal.mLayLightOpenTwo.setTag(R.id.child_position, 1);
                            holder.mNormal.mLayLightCloseTwo.setTag(R.id.child_position,1);
                            holder.mNormal.mLayLightOpenOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseOne.setOnClickListener(mListener);
                            holder.mNormal.mLayLightOpenTwo.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseTwo.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = CanDeviceTypeEnum.CURTAIN_2.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                            if(bean.getOrder() == Integer.MAX_VALUE){
                                holder.mNormal.mTvTriggerOrder.setText("执行顺序 : 默认");
                            }else{
                                holder.mNormal.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                            }
                            holder.mNormal.mTvTriggerOrder.setTag(position);
                            holder.mNormal.mTvTriggerOrder.setOnClickListener(mListener);

                            holder.mNormal.mImgDelete.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            if(!TextUtils.isEmpty(roomName)){
                                holder.mNormal.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                            }else{
                                holder.mNormal.mTvDeviceName.setText(deviceName);
                            }
                        }
                        break;
                    // Host type 10, labelled projector, hides rows one and two and uses row three
                    // for the entry at index 2 of a three-entry list.
                    case 10: //投影仪
                        holder.mNormal.mLayLightOne.setVisibility(View.GONE);
                        holder.mNormal.mLayLightTwo.setVisibility(View.GONE);
                        holder.mNormal.mLayLightThree.setVisibility(View.VISIBLE);
                        holder.mNormal.mLayLightFour.setVisibility(View.GONE);
                        if(actionList != null && actionList.size() == 3){
                            actionItemBean = actionList.get(2);
                            holder.mNormal.mTvLightNameThree.setText("灯1");
                            holder.mNormal.mLayLightOpenThree.setSelected(actionItemBean.isChoose());
                            holder.mNormal.mLayLightCloseThree.setSelected(!actionItemBean.isChoose());
                            holder.mNormal.mLayLightOpenThree.setTag(position);
                            holder.mNormal.mLayLightCloseThree.setTag(position);
                            // The child index equals the index of the entry shown above, 2, not 0,
                            // even though this is the only visible row.
                            holder.mNormal.mLayLightOpenThree.setTag(R.id.child_position, 2);
                            holder.mNormal.mLayLightCloseThree.setTag(R.id.child_position,2);
                            holder.mNormal.mLayLightOpenThree.setOnClickListener(mListener);
                            holder.mNormal.mLayLightCloseThree.setOnClickListener(mListener);

                            if(TextUtils.isEmpty(deviceName)){
                                name = CanDeviceTypeEnum.PROJECTOR_1.getName();
                                deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                            if(bean.getOrder() == Integer.MAX_VALUE){
                                holder.mNormal.mTvTriggerOrder.setText("执行顺序 : 默认");
                            }else{
                                holder.mNormal.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                            }
                            holder.mNormal.mTvTriggerOrder.setTag(position);
                            holder.mNormal.mTvTriggerOrder.setOnClickListener(mListener);

                            holder.mNormal.mImgDelete.setOnClickListener(mListener);
                            holder.mNormal.mImgDelete.setTag(position);
                            if(!TextUtils.isEmpty(roomName)){
                                holder.mNormal.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                            }else{
                                holder.mNormal.mTvDeviceName.setText(deviceName);
                            }
                        }
                        break;
                }
                break;
            // Dimmer layout, reached for host type 18 without a config. Open/close and the
            // brightness bar come from the single action entry when the list has exactly one; the
            // tags and listeners below are bound whatever the size.
            case TYPE_AJUST_LIGHT:
                if(actionList != null && actionList.size() == 1){
                    actionItemBean = actionList.get(0);
                    holder.mAjustLight.mTvDeviceName.setText(CanDeviceTypeEnum.AJUST_LIGHT_PANNEL.getName());
                    holder.mAjustLight.mTvLightOpen.setSelected(actionItemBean.isChoose());
                    holder.mAjustLight.mTvLightClose.setSelected(!actionItemBean.isChoose());
                    // The bar runs from 0 to 100 and takes the entry's progress as is, with the
                    // number mirrored in mTvProgress. For example, progress 60 puts the thumb at
                    // 60 and shows "60".
                    holder.mAjustLight.mSeekBar.setProgress(actionItemBean.getProgress());
                    holder.mAjustLight.mSeekBar.setMax(100);
                    holder.mAjustLight.mTvProgress.setText(String.valueOf(actionItemBean.getProgress()));
                    holder.mAjustLight.mSeekBar.setTag(position);
                    holder.mAjustLight.mSeekBar.setOnSeekBarChangeListener(mListener);
                }
                // These bindings sit outside the size check, so open, close and the seek bar are
                // wired even when the list did not have one entry. The seek bar's tag and listener
                // are set again here with the same values as inside the check.
                holder.mAjustLight.mLayLightOpen.setTag(position);
                holder.mAjustLight.mLayLightClose.setTag(position);
                holder.mAjustLight.mLayLightOpen.setOnClickListener(mListener);
                holder.mAjustLight.mLayLightClose.setOnClickListener(mListener);
                holder.mAjustLight.mSeekBar.setTag(position);
                holder.mAjustLight.mSeekBar.setOnSeekBarChangeListener(mListener);
                // The name fallback uses the AJUST_LIGHT_PANNEL label plus the formatted host id.
                // The setText at the end of this case decides what the row finally shows.
                if(TextUtils.isEmpty(deviceName)){
                    name = CanDeviceTypeEnum.AJUST_LIGHT_PANNEL.getName();
                    deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                }
                if(bean.getOrder() == Integer.MAX_VALUE){
                    holder.mAjustLight.mTvTriggerOrder.setText("执行顺序 : 默认");
                }else{
                    holder.mAjustLight.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                }
                holder.mAjustLight.mTvTriggerOrder.setTag(position);
                holder.mAjustLight.mTvTriggerOrder.setOnClickListener(mListener);

                holder.mAjustLight.mImgDelete.setTag(position);
                holder.mAjustLight.mImgDelete.setOnClickListener(mListener);
                if(!TextUtils.isEmpty(roomName)){
                    holder.mAjustLight.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                }else{
                    holder.mAjustLight.mTvDeviceName.setText(deviceName);
                }
                break;
            case TYPE_AIR_CONDITION:
                // getItemViewType returns this type only when getConfig() is non-null, so this
                // block normally runs. The name fallback after it still covers a null config.
                configBean = bean.getConfig();
                if(configBean != null){
                    // buttonId 1 selects open and 0 selects close. Any other value leaves both
                    // unselected.
                    holder.mAirCondition.mImgOpen.setSelected(configBean.getButtonId() == 1);
                    holder.mAirCondition.mImgClose.setSelected(configBean.getButtonId() == 0);
                    // Mode values map one to one: 1 cold, 8 hot, 4 clound, 2 hudimy. Any other
                    // mode leaves all four unselected. The clound layout below uses a different
                    // mapping for its own mode views.
                    holder.mAirCondition.mImgModeCold.setSelected(configBean.getMode() == 1);
                    holder.mAirCondition.mImgModeHot.setSelected(configBean.getMode() == 8);
                    holder.mAirCondition.mImgModeClound.setSelected(configBean.getMode() == 4);
                    holder.mAirCondition.mImgModeHudimy.setSelected(configBean.getMode() == 2);
                    // Fan speed values map as: 1 high, 2 medium, 3 medium-high, 4 low, 5
                    // medium-low.
                    holder.mAirCondition.mImgSpeedHigh.setSelected(configBean.getFanSpeed() == 1);
                    holder.mAirCondition.mImgSpeedLow.setSelected(configBean.getFanSpeed() == 4);
                    holder.mAirCondition.mImgSpeedMedium.setSelected(configBean.getFanSpeed() == 2);
                    holder.mAirCondition.mImgSpeedMediumHigh.setSelected(configBean.getFanSpeed() == 3);
                    holder.mAirCondition.mImgSpeedMediumLow.setSelected(configBean.getFanSpeed() == 5);
                    // The bar has 14 steps and the code offsets the temperature by 16, so progress
                    // 0 to 14 shows 16℃ to 30℃. For example, 24℃ gives progress 8.
                    holder.mAirCondition.mSeekBar.setMax(14);
                    int tempreture = configBean.getTemperature();
                    // A temperature that AirConditionControlConstants.checkTemprature accepts is
                    // shown and marks mImgTemp selected. Otherwise the row shows 16℃, progress 0
                    // and mImgTemp unselected.
                    if(AirConditionControlConstants.checkTemprature(tempreture)){
                        holder.mAirCondition.mImgTemp.setSelected(true);
                        holder.mAirCondition.mTvTemp.setText(tempreture + "℃");
                        holder.mAirCondition.mSeekBar.setProgress(tempreture - 16);
                    }else{
                        holder.mAirCondition.mImgTemp.setSelected(false);
                        holder.mAirCondition.mTvTemp.setText("16℃");
                        holder.mAirCondition.mSeekBar.setProgress(0);
                    }
                    // There is no child_position tag in this layout. The row position is the only
                    // tag these controls carry, so the view clicked is what tells them apart.
                    holder.mAirCondition.mLayOpen.setTag(position);
                    holder.mAirCondition.mLayClose.setTag(position);
                    holder.mAirCondition.mLayModeCold.setTag(position);
                    holder.mAirCondition.mLayModeHot.setTag(position);
                    holder.mAirCondition.mLayModeHudimy.setTag(position);
                    holder.mAirCondition.mLayModeClound.setTag(position);
                    holder.mAirCondition.mLaySpeedHigh.setTag(position);
                    holder.mAirCondition.mLaySpeedLow.setTag(position);
                    holder.mAirCondition.mLaySpeedMedium.setTag(position);
                    holder.mAirCondition.mLaySpeedMediumHigh.setTag(position);
                    holder.mAirCondition.mLaySpeedMediumLow.setTag(position);
                    holder.mAirCondition.mSeekBar.setTag(position);
                    holder.mAirCondition.mImgTemp.setTag(position);
                    holder.mAirCondition.mLayOpen.setOnClickListener(mListener);
                    holder.mAirCondition.mLayClose.setOnClickListener(mListener);
                    holder.mAirCondition.mLayModeCold.setOnClickListener(mListener);
                    holder.mAirCondition.mLayModeHot.setOnClickListener(mListener);
                    holder.mAirCondition.mLayModeClound.setOnClickListener(mListener);
                    holder.mAirCondition.mLayModeHudimy.setOnClickListener(mListener);
                    holder.mAirCondition.mLaySpeedHigh.setOnClickListener(mListener);
                    holder.mAirCondition.mLaySpeedLow.setOnClickListener(mListener);
                    holder.mAirCondition.mLaySpeedMedium.setOnClickListener(mListener);
                    holder.mAirCondition.mLaySpeedMediumHigh.setOnClickListener(mListener);
                    holder.mAirCondition.mLaySpeedMediumLow.setOnClickListener(mListener);
                    holder.mAirCondition.mImgTemp.setOnClickListener(mListener);
                    holder.mAirCondition.mSeekBar.setOnSeekBarChangeListener(mListener);
                    // The default name is the air-conditioner label plus the formatted host id. A
                    // non-empty device address is then appended in parentheses: Hall with address
                    // 2 gives Hall(2).
                    if(TextUtils.isEmpty(deviceName)){
                        name = "中央空调";
                        deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                    }
                    if(!TextUtils.isEmpty(configBean.getDeviceAddress())){
                        deviceName += "(" + configBean.getDeviceAddress() + ")";
                    }
                }

                // A second fallback for when getConfig() returned null. No address is appended on
                // that path.
                if(TextUtils.isEmpty(deviceName)){
                    name = "中央空调";
                    deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                }
                if(bean.getOrder() == Integer.MAX_VALUE){
                    holder.mAirCondition.mTvTriggerOrder.setText("执行顺序 : 默认");
                }else{
                    holder.mAirCondition.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                }
                holder.mAirCondition.mTvTriggerOrder.setTag(position);
                holder.mAirCondition.mTvTriggerOrder.setOnClickListener(mListener);

                holder.mAirCondition.mImgDelete.setOnClickListener(mListener);
                holder.mAirCondition.mImgDelete.setTag(position);
                if(!TextUtils.isEmpty(roomName)){
                    holder.mAirCondition.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                }else{
                    holder.mAirCondition.mTvDeviceName.setText(deviceName);
                }
                break;
            case TYPE_CLOUND:
                // Duct-unit layout for config deviceType 0, whose default name label is 风管机. The
                // button mapping for open and close matches the air-conditioner layout.
                configBean = bean.getConfig();
                if(configBean != null){
                    holder.mClound.mImgOpen.setSelected(configBean.getButtonId() == 1);
                    holder.mClound.mImgClose.setSelected(configBean.getButtonId() == 0);
                    // This layout maps modes as 2 cold, 1 hot, 4 clound, 8 dehudimy, which differs
                    // from the air-conditioner branch, where 1 is cold and 8 is hot.
                    holder.mClound.mImgModeCold.setSelected(configBean.getMode() == 2);
                    holder.mClound.mImgModeHot.setSelected(configBean.getMode() == 1);
                    holder.mClound.mImgModeClound.setSelected(configBean.getMode() == 4);
                    holder.mClound.mImgModeDehudimy.setSelected(configBean.getMode() == 8);
                    // Fan speed maps as 0 auto, 1 low, 2 medium, 3 high. Wind direction maps as 7
                    // auto, 4 big, 2 medium, 1 small. Any other value selects none of the group.
                    holder.mClound.mImgSpeedHigh.setSelected(configBean.getFanSpeed() == 3);
                    holder.mClound.mImgSpeedAuto.setSelected(configBean.getFanSpeed() == 0);
                    holder.mClound.mImgSpeedLow.setSelected(configBean.getFanSpeed() == 1);
                    holder.mClound.mImgSpeedMedium.setSelected(configBean.getFanSpeed() == 2);
                    holder.mClound.mImgAngerAuto.setSelected(configBean.getWindDirection() == 7);
                    holder.mClound.mImgAngerBig.setSelected(configBean.getWindDirection() == 4);
                    holder.mClound.mImgAngerMedium.setSelected(configBean.getWindDirection() == 2);
                    holder.mClound.mImgAngerSmall.setSelected(configBean.getWindDirection() == 1);
                    // Temperatures are clamped to 18..28 before display, so the bar (max 10,
                    // offset 18) never gets progress outside 0..10. For example, 15 shows 18℃ at
                    // progress 0, 31 shows 28℃ at 10, and 22 shows 22℃ at 4.
                    int tempreture = configBean.getTemperature();
                    if(tempreture < 18){
                        tempreture = 18;
                    }else if(tempreture > 28){
                        tempreture = 28;
                    }
                    holder.mClound.mSeekBar.setMax(10);
                    holder.mClound.mTvTemp.setText(tempreture + "℃");
                    holder.mClound.mSeekBar.setProgress(tempreture - 18);

                    // All fourteen buttons and the bar carry only the row position as their tag.
                    holder.mClound.mLayOpen.setTag(position);
                    holder.mClound.mLayClose.setTag(position);
                    holder.mClound.mLayModeCold.setTag(position);
                    holder.mClound.mLayModeHot.setTag(position);
                    holder.mClound.mLayModeClound.setTag(position);
                    holder.mClound.mLayModeDehudimy.setTag(position);
                    holder.mClound.mLaySpeedHigh.setTag(position);
                    holder.mClound.mLaySpeedAuto.setTag(position);
                    holder.mClound.mLaySpeedLow.setTag(position);
                    holder.mClound.mLaySpeedMedium.setTag(position);
                    holder.mClound.mLayAngerAuto.setTag(position);
                    holder.mClound.mLayAngerBig.setTag(position);
                    holder.mClound.mLayAngerMedium.setTag(position);
                    holder.mClound.mLayAngerSmall.setTag(position);
                    holder.mClound.mSeekBar.setTag(position);
                    holder.mClound.mLayOpen.setOnClickListener(mListener);
                    holder.mClound.mLayClose.setOnClickListener(mListener);
                    holder.mClound.mLayModeCold.setOnClickListener(mListener);
                    holder.mClound.mLayModeHot.setOnClickListener(mListener);
                    holder.mClound.mLayModeClound.setOnClickListener(mListener);
                    holder.mClound.mLayModeDehudimy.setOnClickListener(mListener);
                    holder.mClound.mLaySpeedHigh.setOnClickListener(mListener);
                    holder.mClound.mLaySpeedAuto.setOnClickListener(mListener);
                    holder.mClound.mLaySpeedLow.setOnClickListener(mListener);
                    holder.mClound.mLaySpeedMedium.setOnClickListener(mListener);
                    holder.mClound.mLayAngerAuto.setOnClickListener(mListener);
                    holder.mClound.mLayAngerBig.setOnClickListener(mListener);
                    holder.mClound.mLayAngerMedium.setOnClickListener(mListener);
                    holder.mClound.mLayAngerSmall.setOnClickListener(mListener);
                    holder.mClound.mSeekBar.setOnSeekBarChangeListener(mListener);
                }
                // The name, order label and delete icon are bound outside the config block, so
                // they are set even without a config. No device address is appended for this type.
                if(TextUtils.isEmpty(deviceName)){
                    name = "风管机";
                    deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                }
                if(bean.getOrder() == Integer.MAX_VALUE){
                    holder.mClound.mTvTriggerOrder.setText("执行顺序 : 默认");
                }else{
                    holder.mClound.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                }
                holder.mClound.mTvTriggerOrder.setTag(position);
                holder.mClound.mTvTriggerOrder.setOnClickListener(mListener);

                holder.mClound.mImgDelete.setOnClickListener(mListener);
                holder.mClound.mImgDelete.setTag(position);
                if(!TextUtils.isEmpty(roomName)){
                    holder.mClound.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                }else{
                    holder.mClound.mTvDeviceName.setText(deviceName);
                }
                break;
            case TYPE_NEW_RISK:
                // Layout for config deviceType 2, whose default name label is 新风机. It has power,
                // mode and fan speed groups but no temperature or seek bar.
                configBean = bean.getConfig();
                if(configBean != null){
                    holder.mNewRisk.mImgOpen.setSelected(configBean.getButtonId() == 1);
                    holder.mNewRisk.mImgClose.setSelected(configBean.getButtonId() == 0);
                    // Mode values 0 to 5 each select one view: 0 auto, 1 replace air, 2 replace
                    // clound, 3 smart, 4 stronge, 5 save.
                    holder.mNewRisk.mImgModeAuto.setSelected(configBean.getMode() == 0);
                    holder.mNewRisk.mImgModeReplaceAir.setSelected(configBean.getMode() == 1);
                    holder.mNewRisk.mImgModeReplaceClound.setSelected(configBean.getMode() == 2);
                    holder.mNewRisk.mImgModeSave.setSelected(configBean.getMode() == 5);
                    holder.mNewRisk.mImgModeSmart.setSelected(configBean.getMode() == 3);
                    holder.mNewRisk.mImgModeStronge.setSelected(configBean.getMode() == 4);
                    // Fan speed values 0 to 5 map as: 0 auto, 1 high, 2 medium, 3 high-medium, 4
                    // low, 5 medium-low.
                    holder.mNewRisk.mImgSpeedAuto.setSelected(configBean.getFanSpeed() == 0);
                    holder.mNewRisk.mImgSpeedHigh.setSelected(configBean.getFanSpeed() == 1);
                    holder.mNewRisk.mImgSpeedHighMedium.setSelected(configBean.getFanSpeed() == 3);
                    holder.mNewRisk.mImgSpeedLow.setSelected(configBean.getFanSpeed() == 4);
                    holder.mNewRisk.mImgSpeedMedium.setSelected(configBean.getFanSpeed() == 2);
                    holder.mNewRisk.mImgSpeedMediumLow.setSelected(configBean.getFanSpeed() == 5);

                    holder.mNewRisk.mLayOpen.setTag(position);
                    holder.mNewRisk.mLayClose.setTag(position);
                    holder.mNewRisk.mLayModeAuto.setTag(position);
                    holder.mNewRisk.mLayModeReplaceAir.setTag(position);
                    holder.mNewRisk.mLayModeReplaceClound.setTag(position);
                    holder.mNewRisk.mLayModeSave.setTag(position);
                    holder.mNewRisk.mLayModeSmart.setTag(position);
                    holder.mNewRisk.mLayModeStronge.setTag(position);
                    holder.mNewRisk.mLaySpeedHigh.setTag(position);
                    holder.mNewRisk.mLaySpeedHighMedium.setTag(position);
                    holder.mNewRisk.mLaySpeedMedium.setTag(position);
                    holder.mNewRisk.mLaySpeedMediumLow.setTag(position);
                    holder.mNewRisk.mLaySpeedLow.setTag(position);
                    holder.mNewRisk.mLaySpeedAuto.setTag(position);

                    holder.mNewRisk.mLayOpen.setOnClickListener(mListener);
                    holder.mNewRisk.mLayClose.setOnClickListener(mListener);
                    holder.mNewRisk.mLayModeAuto.setOnClickListener(mListener);
                    holder.mNewRisk.mLayModeReplaceAir.setOnClickListener(mListener);
                    holder.mNewRisk.mLayModeReplaceClound.setOnClickListener(mListener);
                    holder.mNewRisk.mLayModeSave.setOnClickListener(mListener);
                    holder.mNewRisk.mLayModeSmart.setOnClickListener(mListener);
                    holder.mNewRisk.mLayModeStronge.setOnClickListener(mListener);
                    holder.mNewRisk.mLaySpeedHigh.setOnClickListener(mListener);
                    holder.mNewRisk.mLaySpeedHighMedium.setOnClickListener(mListener);
                    holder.mNewRisk.mLaySpeedMedium.setOnClickListener(mListener);
                    holder.mNewRisk.mLaySpeedMediumLow.setOnClickListener(mListener);
                    holder.mNewRisk.mLaySpeedLow.setOnClickListener(mListener);
                    holder.mNewRisk.mLaySpeedAuto.setOnClickListener(mListener);

                    if(TextUtils.isEmpty(deviceName)){
                        name = "新风机";
                        deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                    }
                    // Here the device address is appended in parentheses whenever a config exists,
                    // with no emptiness test: host name Unit and address 5 give Unit(5).
                    deviceName += "(" + configBean.getDeviceAddress() + ")";
                }
                // This runs with effect only for a null config. The name then gets the default
                // label and host id, with no address.
                if(TextUtils.isEmpty(deviceName)){
                    name = "新风机";
                    deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                }
                if(bean.getOrder() == Integer.MAX_VALUE){
                    holder.mNewRisk.mTvTriggerOrder.setText("执行顺序 : 默认");
                }else{
                    holder.mNewRisk.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                }
                holder.mNewRisk.mTvTriggerOrder.setTag(position);
                holder.mNewRisk.mTvTriggerOrder.setOnClickListener(mListener);

                holder.mNewRisk.mImgDelete.setOnClickListener(mListener);
                holder.mNewRisk.mImgDelete.setTag(position);
                if(!TextUtils.isEmpty(roomName)){
                    holder.mNewRisk.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                }else{
                    holder.mNewRisk.mTvDeviceName.setText(deviceName);
                }
                break;
            case TYPE_UNDER_FLOOR:
                // Floor-heating layout for config deviceType 3, whose default name label is 地暖. It
                // has power, cold-protection and a temperature bar.
                configBean = bean.getConfig();
                if(configBean != null){
                    holder.mUnderFloor.mImgOpen.setSelected(configBean.getButtonId() == 1);
                    holder.mUnderFloor.mImgClose.setSelected(configBean.getButtonId() == 0);
                    // mode 1 selects cold protection on, and 0 selects it off.
                    holder.mUnderFloor.mImgColdProtectOpen.setSelected(configBean.getMode() == 1);
                    holder.mUnderFloor.mImgColdProtectClose.setSelected(configBean.getMode() == 0);

                    // Temperatures are clamped to 5..90, and the bar uses max 85 with offset 5, so
                    // the clamped range fills the bar exactly. For example, 40℃ gives progress 35,
                    // and 2℃ shows as 5℃ at progress 0.
                    int tempreture = configBean.getTemperature();
                    if(tempreture < 5){
                        tempreture = 5;
                    }else if(tempreture > 90){
                        tempreture = 90;
                    }
                    holder.mUnderFloor.mTvTemp.setText(tempreture + "℃");
                    holder.mUnderFloor.mSeelBar.setMax(85);
                    holder.mUnderFloor.mSeelBar.setProgress(tempreture - 5);

                    holder.mUnderFloor.mLayOpen.setTag(position);
                    holder.mUnderFloor.mLayClose.setTag(position);
                    holder.mUnderFloor.mLayColdProtectOpen.setTag(position);
                    holder.mUnderFloor.mLayColdProtectClose.setTag(position);

                    holder.mUnderFloor.mLayOpen.setOnClickListener(mListener);
                    holder.mUnderFloor.mLayClose.setOnClickListener(mListener);
                    holder.mUnderFloor.mLayColdProtectOpen.setOnClickListener(mListener);
                    holder.mUnderFloor.mLayColdProtectClose.setOnClickListener(mListener);

                    // In this layout the delete icon is tagged and wired only inside the config
                    // block, unlike the other config-driven layouts, which bind it after the
                    // block.
                    holder.mUnderFloor.mImgDelete.setTag(position);
                    holder.mUnderFloor.mImgDelete.setOnClickListener(mListener);

                    holder.mUnderFloor.mSeelBar.setOnSeekBarChangeListener(mListener);
                    holder.mUnderFloor.mSeelBar.setTag(position);
                    if(TextUtils.isEmpty(deviceName)){
                        name = "地暖";
                        deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                    }
                    // As in the previous branch, the address is appended whenever the config is
                    // present.
                    deviceName += "(" + configBean.getDeviceAddress() + ")";
                }
                if(TextUtils.isEmpty(deviceName)){
                    name = "地暖";
                    deviceName = name + DeviceLogicUtils.formatString(bean.getHostId());
                }
                if(bean.getOrder() == Integer.MAX_VALUE){
                    holder.mUnderFloor.mTvTriggerOrder.setText("执行顺序 : 默认");
                }else{
                    holder.mUnderFloor.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                }
                holder.mUnderFloor.mTvTriggerOrder.setTag(position);
                holder.mUnderFloor.mTvTriggerOrder.setOnClickListener(mListener);

                // With a room name and an address the label reads [room]name(address): room Study,
                // name Floor and address 3 give [Study]Floor(3).
                if(!TextUtils.isEmpty(roomName)){
                    holder.mUnderFloor.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                }else{
                    holder.mUnderFloor.mTvDeviceName.setText(deviceName);
                }
                break;
            // Gate layout: three radio buttons for the gate's protection modes, checked according
            // to which action entry is chosen.
            case TYPE_ZIGBEE_GATE:
                // Listeners are detached first because setChecked fires OnCheckedChangeListener.
                // Without this, the bind itself would report checks to the shared listener, tagged
                // with whatever row the holder showed before.
                holder.mZigBeeGate.mRbOutProtect.setOnCheckedChangeListener(null);
                holder.mZigBeeGate.mRbHomeProtect.setOnCheckedChangeListener(null);
                holder.mZigBeeGate.mRbDisProtect.setOnCheckedChangeListener(null);

                // All three start unchecked, so a recycled holder does not carry a checked button
                // over when no entry is chosen.
                holder.mZigBeeGate.mRbOutProtect.setChecked(false);
                holder.mZigBeeGate.mRbHomeProtect.setChecked(false);
                holder.mZigBeeGate.mRbDisProtect.setChecked(false);


                // The first non-null entry with isChoose set decides the checked button by its
                // index: 0 dis protect, 1 out protect, 2 home protect. A null or empty list leaves
                // all three unchecked.
                if(actionList != null && actionList.size() > 0){
                    for(EditActionItemBean actionItem : actionList){
                        if(actionItem == null){
                            continue;
                        }
                        if(!actionItem.isChoose()){
                            continue;
                        }
                        if(actionItem.getIndex() == 0){
                            holder.mZigBeeGate.mRbDisProtect.setChecked(true);
                            holder.mZigBeeGate.mRbHomeProtect.setChecked(false);
                            holder.mZigBeeGate.mRbOutProtect.setChecked(false);
                        }else if(actionItem.getIndex() == 1){
                            holder.mZigBeeGate.mRbOutProtect.setChecked(true);
                            holder.mZigBeeGate.mRbDisProtect.setChecked(false);
                            holder.mZigBeeGate.mRbHomeProtect.setChecked(false);
                        }else if(actionItem.getIndex() == 2){
                            holder.mZigBeeGate.mRbHomeProtect.setChecked(true);
                            holder.mZigBeeGate.mRbOutProtect.setChecked(false);
                            holder.mZigBeeGate.mRbDisProtect.setChecked(false);
                        }
                        // The loop stops at the first chosen entry, even when its index is none of
                        // 0, 1, 2, which leaves all three unchecked. Later chosen entries are
                        // ignored: chosen entries with index 2 then 0 check home protect.
                        break;
                    }
                }

                // Tags and listeners are attached only after the checked states are final, so only
                // changes the user makes reach the listener.
                holder.mZigBeeGate.mRbOutProtect.setTag(position);
                holder.mZigBeeGate.mRbHomeProtect.setTag(position);
                holder.mZigBeeGate.mRbDisProtect.setTag(position);

                holder.mZigBeeGate.mRbOutProtect.setOnCheckedChangeListener(mListener);
                holder.mZigBeeGate.mRbHomeProtect.setOnCheckedChangeListener(mListener);
                holder.mZigBeeGate.mRbDisProtect.setOnCheckedChangeListener(mListener);

                // Gate rows fall back to a fixed label, with no id suffix as used by the other
                // device types.
                if(TextUtils.isEmpty(deviceName)){
                    deviceName = "ZigBee网关";
                }
                // The order label follows the same rule as the other layouts: MAX_VALUE shows the
                // default text, and any other value is printed.
                if(bean.getOrder() == Integer.MAX_VALUE){
                    holder.mZigBeeGate.mTvTriggerOrder.setText("执行顺序 : 默认");
                }else{
                    holder.mZigBeeGate.mTvTriggerOrder.setText(String.format("执行顺序 : %d", bean.getOrder()));
                }
                holder.mZigBeeGate.mTvTriggerOrder.setTag(position);
                holder.mZigBeeGate.mTvTriggerOrder.setOnClickListener(mListener);

                holder.mZigBeeGate.mImgDelete.setOnClickListener(mListener);
                holder.mZigBeeGate.mImgDelete.setTag(position);
                if(!TextUtils.isEmpty(roomName)){
                    holder.mZigBeeGate.mTvDeviceName.setText(String.format("[%s]%s",roomName,deviceName));
                }else{
                    holder.mZigBeeGate.mTvDeviceName.setText(deviceName);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. RecyclerView then makes no getItemViewType or
        // onBindViewHolder calls, and those methods index mList without a null check.
        return mList == null ? 0 : mList.size();
    }

}
