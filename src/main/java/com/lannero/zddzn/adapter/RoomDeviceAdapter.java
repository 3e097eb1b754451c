/*
 * Binds a list of HostBean entries to rows that all share one layout, and picks one of four
 * display modes per row from the host type. Type 0x81 is a ZigBee gateway and type 0x80 is a
 * camera. Any other type is shown as a CAN device when the entry has no HmSubDeviceBean, and as a
 * ZigBee sub-device when it has one. Each branch collects the room name and device name into
 * locals, and shared code after the switch writes both labels. Switch state comes from
 * DeviceControlQueueManager when a command is pending for that device, and from the stored device
 * data otherwise. Clicks, long clicks and switch changes all go to one RoomDeviceListenner, which
 * also supplies the room type, and the adapter position is stored as each view's tag.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubStateBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.enums.CanDeviceTypeEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.holder.RoomDeviceViewHolder;
import com.lannero.zddzn.interfaces.RoomDeviceListenner;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;

import java.util.List;

/**
 * 房间设备列表展示Adapter
 */
public class RoomDeviceAdapter extends RecyclerView.Adapter<RoomDeviceViewHolder> {

    /**
     * Taken once from the context's system service and reused for every view holder.
     */
    private LayoutInflater mInflater;
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding read
     * whatever it holds at that moment.
     */
    private List<HostBean> mList;
    /**
     * Receives clicks, long clicks and switch changes from the rows, and its getRoomType keys the
     * pending-command lookups. The null checks let rows bind without any handlers attached.
     */
    private RoomDeviceListenner mListenner;

    /**
     * Stores the list and listener as given and looks up the inflater from the context.
     */
    public RoomDeviceAdapter(Context context, List<HostBean> list, RoomDeviceListenner listenner) {
        this.mList = list;
        this.mListenner = listenner;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Every view type gets the same item_home_device layout, and the holder's show*Layout calls
     * choose which part of it is visible when the row is bound.
     */
    @NonNull
    @Override
    public RoomDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomDeviceViewHolder(mInflater.inflate(R.layout.item_home_device, null));
    }

    /**
     * Fills the row in three steps: clickable state and tags, then the branch for the host type,
     * then the shared room and name labels. Rows are recycled, so each value set in one branch may
     * still be present when the same holder is bound to another kind of device.
     */
    @Override
    public void onBindViewHolder(@NonNull RoomDeviceViewHolder holder, int position) {
        HostBean bean = mList.get(position);
        int hostType = bean.getHostType();
        String roomName = null;
        String deviceName = null;

        // Re-enabled on every bind because the door-lock case below can disable it. Without this,
        // a recycled row could stay unclickable.
        holder.mLayItem.setEnabled(true);

        // The position tag is how the shared listener finds the HostBean behind a clicked row.
        if (mListenner != null) {
            holder.mLayItem.setTag(position);
            holder.mLayItem.setOnClickListener(mListenner);
            holder.mLayItem.setOnLongClickListener(mListenner);
        }

        // The default case comes first but only catches types other than 0x80 and 0x81.
        switch (hostType) {
            default://CAN设备或zigbee子设备
                HmSubDeviceBean hmSubDeviceBean = bean.getHmSubDeviceBean();
                // A missing sub-device bean is what marks the entry as a CAN device rather than a
                // ZigBee sub-device.
                if (hmSubDeviceBean == null) {
                    holder.showCanLayout();
                    deviceName = bean.getHostName();
                    roomName = bean.getRoomName();
                    // When no enum matches, the icon is left unchanged and the name stays the raw
                    // host name, which may be empty.
                    CanDeviceTypeEnum canDeviceTypeEnum = DeviceLogicUtils.getCanDeviceTypeEnum(hostType);

                    if (canDeviceTypeEnum != null) {
                        // Type 0x41 covers general devices extended over CAN485. Only these can
                        // have an outer and an inner address.
                        if (hostType == 0x41) {
                            //can485扩展的通用设备
                            if (TextUtils.isEmpty(deviceName)) {
                                //从数据库中查找
                                HostBean hostBean1 = GreenDaoUtil.getCanDeviceInfo(bean.getNodeId());
                                // The stored record's name is used only when the list entry has
                                // none. If both are empty, the type name plus the formatted host
                                // id is used.
                                if (hostBean1 != null) {
                                    deviceName = hostBean1.getHostName();
                                }
                                if (TextUtils.isEmpty(deviceName)) {
                                    deviceName = canDeviceTypeEnum.getName() + DeviceLogicUtils.formatString(bean.getHostId());
                                }
                            }
                            // Both addresses must be positive for the entry to count as a 485
                            // child. For example, outer 3 and inner 5 append "(3-5)" to the name
                            // and show the child icon.
                            if (bean.getOutAddress() > 0 && bean.getInnerAddress() > 0) {
                                deviceName += String.format("(%d-%d)", bean.getOutAddress(), bean.getInnerAddress());
                                holder.mImgDeviceIcon.setImageResource(R.drawable.can_485_child);
                            } else {
                                holder.mImgDeviceIcon.setImageResource(canDeviceTypeEnum.getIcon());
                            }
                        } else {
                            holder.mImgDeviceIcon.setImageResource(canDeviceTypeEnum.getIcon());
                            //类型2、3根据开关状态显示选中状态
                            if (canDeviceTypeEnum.getType() == 0x02 || canDeviceTypeEnum.getType() == 0x03) {
                                boolean onoff = bean.isLight();
                                holder.mImgDeviceIcon.setSelected(onoff);
                            }
                            if (TextUtils.isEmpty(deviceName)) {
                                deviceName = canDeviceTypeEnum.getName() + DeviceLogicUtils.formatString(bean.getHostId());
                            }
                        }
                    }

                    //显示离线和控制开关
                    if (bean.getOnline()) {
                        // Online rows hide the description text, since it is only used for the
                        // offline label.
                        holder.mTvDeviceDesc.setVisibility(View.GONE);
                        //显示开关
                        boolean isLight = true;
                        if (DeviceLogicUtils.shouldShowDeviceControl(isLight, hostType)) {
                            boolean canShow = true;
                            // A 0x41 entry without both addresses is the parent 485 device, so it
                            // gets no switch.
                            if (hostType == 0x41) {//只有在485子设备类型下才有outAddress、inAddress
                                if (bean.getOutAddress() <= 0 || bean.getInnerAddress() <= 0) {
                                    canShow = false;
                                }
                            }
                            if (canShow) {
                                HmSubStateBean hmSubStateBean = null;
                                if (hostType == 0x41) {
                                    // 485 children are looked up by device type, brand and both
                                    // addresses as well as host id. Plain CAN devices are looked
                                    // up by host id alone.
                                    hmSubStateBean = DeviceControlQueueManager.getInstance().queryCan485State(mListenner.getRoomType(), bean.getHostId(),
                                            bean.getDeviceType(), bean.getDeviceBrand(), bean.getOutAddress(), bean.getInnerAddress());
                                } else {
                                    hmSubStateBean = DeviceControlQueueManager.getInstance().queryCanState(mListenner.getRoomType(), bean.getHostId());
                                }
                                // The listener is detached before setChecked so that setting the
                                // state here does not reach the listener as if the user had
                                // toggled it. It is attached again afterwards.
                                holder.mSwitch.setOnCheckedChangeListener(null);
                                holder.mSwitch.setTag(position);
                                holder.mSwitch.setVisibility(View.VISIBLE);
                                // A non-null state means a command is still queued or running. The
                                // switch then shows the commanded state and is disabled, so no
                                // second command can be started until it finishes.
                                if (hmSubStateBean != null) {
                                    //正在执行命令，根据命令状态更新
                                    holder.mSwitch.setEnabled(false);
                                    holder.mSwitch.setChecked(hmSubStateBean.isOpen());
                                } else {
                                    //没有命令在执行，根据设备数据更新
                                    holder.mSwitch.setEnabled(true);
                                    holder.mSwitch.setChecked(bean.isLight());
                                }
                                holder.mSwitch.setOnCheckedChangeListener(mListenner);
                            }

                        }
                    } else {
                        //显示离线
                        holder.mTvDeviceDesc.setVisibility(View.VISIBLE);
                        // Offline rows show this text and never reach the switch code, so their
                        // switch keeps whatever visibility it had.
                        holder.mTvDeviceDesc.setText("离线");
                    }
                } else {
                    // ZigBee sub-devices take their room name and device name from the sub-device
                    // bean, not from the HostBean.
                    holder.showZigBeeSubDeviceLayout();

                    roomName = hmSubDeviceBean.getRoomName();
                    deviceName = hmSubDeviceBean.getDeviceName();

                    //显示状态
                    if (DeviceLogicUtils.shouldShowDeviceStatus(hmSubDeviceBean.getDeviceType())) {
                        // The state description is read by gateway MAC, index and device type.
                        // Each non-empty half of the pair gets its own text view, and the block
                        // shows only when at least one half is non-empty.
                        Pair<String, String> pair = DeviceLogicUtils.getZigBeeDeviceStateDesc(hmSubDeviceBean.getGateMac(),
                                hmSubDeviceBean.getIndex(), hmSubDeviceBean.getDeviceType());
                        if (null != pair && (!TextUtils.isEmpty(pair.first) || !TextUtils.isEmpty(pair.second))) {
                            holder.mLayStatus.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(pair.first)) {
                                holder.mTvStatusOne.setVisibility(View.VISIBLE);
                                holder.mTvStatusOne.setText(pair.first);
                            }
                            if (!TextUtils.isEmpty(pair.second)) {
                                holder.mTvStatusTwo.setVisibility(View.VISIBLE);
                                holder.mTvStatusTwo.setText(pair.second);
                            }
                        }
                    }

                    //获取图标，设备名称
                    ZigBeeDeviceTypeEnum zigBeeDeviceTypeEnum = DeviceLogicUtils.getZigBeeDeviceType(hmSubDeviceBean.getDeviceType());
                    // A known ZigBee type supplies the icon and a default name, the type name plus
                    // the formatted index. An unknown type keeps the name from the bean.
                    if (zigBeeDeviceTypeEnum != null) {
                        //默认名称和图标
                        if (TextUtils.isEmpty(deviceName)) {
                            deviceName = zigBeeDeviceTypeEnum.getName() + DeviceLogicUtils.formatString(hmSubDeviceBean.getIndex());
                        }
                        holder.mImgDeviceIcon.setImageResource(zigBeeDeviceTypeEnum.getIcon());
                        // Door locks are the only ZigBee type whose row click is gated, by the
                        // whitelist flag from getInWhite.
                        if (zigBeeDeviceTypeEnum == ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK) {
                            //智能门锁仅在白名单内时可点击
                            holder.mLayItem.setEnabled(hmSubDeviceBean.getInWhite());
                        }
                    }

                    //显示离线和控制开关
                    if (hmSubDeviceBean.getOnline()) {
                        holder.mTvDeviceDesc.setVisibility(View.GONE);
                        //显示开关
                        if (DeviceLogicUtils.shouldShowDeviceControl(false, hmSubDeviceBean.getDeviceType())) {
                            holder.mSwitch.setOnCheckedChangeListener(null);
                            HmSubStateBean hmSubStateBean = null;
                            // Without a listener there is no room type to query, so the state
                            // falls back to the stored device data.
                            if (mListenner != null) {
                                hmSubStateBean = DeviceControlQueueManager.getInstance().queryZigBeeState(mListenner.getRoomType(), hmSubDeviceBean.getGateMac(),
                                        hmSubDeviceBean.getIndex());
                            }
                            if (hmSubStateBean == null) {
                                holder.mSwitch.setEnabled(true);
                                // On/off state for an idle sub-device is read through
                                // DeviceLogicUtils.light, not from a flag on the bean.
                                boolean onoff = DeviceLogicUtils.light(hmSubDeviceBean.getGateMac(), hmSubDeviceBean.getIndex(),
                                        hmSubDeviceBean.getDeviceType());
                                holder.mSwitch.setChecked(onoff);
                            } else {
                                holder.mSwitch.setEnabled(false);
                                holder.mSwitch.setChecked(hmSubStateBean.isOpen());
                            }
                            holder.mSwitch.setOnCheckedChangeListener(mListenner);
                            // Here the tag and visibility are set after the listener is attached.
                            // The CAN branch does this before setting the checked state.
                            holder.mSwitch.setTag(position);
                            holder.mSwitch.setVisibility(View.VISIBLE);
                        }

                    } else {
                        //显示离线
                        holder.mTvDeviceDesc.setText("离线");
                        holder.mTvDeviceDesc.setVisibility(View.VISIBLE);
                    }
                }

                break;
            // The gateway row's name and room come from its ZigBeeGateInfo. Without that info,
            // both stay null and the room prompt appears.
            case 0x81://zigbee网关
                holder.showZigBeeGateLayout();
                holder.mImgDeviceIcon.setImageResource(R.drawable.znwg);
                if (bean.getZigbeeGateInfo() != null) {
                    roomName = bean.getZigbeeGateInfo().getRoomName();
                    deviceName = bean.getZigbeeGateInfo().getDeviceName();

                    //显示离线和布撤防，逻辑：
                    //如果网关离线，显示离线（布撤防隐藏）
                    if (bean.getZigbeeGateInfo().getOnline()) {
                        holder.mLayZigBeeItem.setVisibility(View.VISIBLE);
                        holder.mTvCameraStatus.setVisibility(View.GONE);
                        //显示布撤防
                        int state = -1;
                        ZigBeeGateInfo zigBeeGateInfo = GreenDaoUtil.getZigBeeGateInfo(bean.getZigbeeGateInfo().getMac());
                        // The state stays -1 when the stored gateway is missing or offline there,
                        // which falls to the offline display below.
                        if (zigBeeGateInfo != null && zigBeeGateInfo.getOnline()) {
                            state = zigBeeGateInfo.getProtectState();
                        }
                        // State 0 selects the disarm image, 1 the out image and 2 the home image.
                        // All three give the three buttons the same tags and listener, so the
                        // listener tells the buttons apart by view.
                        switch (state) {
                            case 0:
                                holder.mImgDis.setImageResource(R.drawable.scene_disarmed_select);
                                holder.mImgHome.setImageResource(R.drawable.scene_alarm_normal);
                                holder.mImgOut.setImageResource(R.drawable.scene_outarm_normal);
                                holder.mLayHomeProtect.setTag(position);
                                holder.mLayOutProtect.setTag(position);
                                holder.mLayDisProtect.setTag(position);
                                holder.mLayHomeProtect.setOnClickListener(mListenner);
                                holder.mLayOutProtect.setOnClickListener(mListenner);
                                holder.mLayDisProtect.setOnClickListener(mListenner);
                                break;
                            case 1:
                                holder.mImgDis.setImageResource(R.drawable.scene_disarmed_normal);
                                holder.mImgHome.setImageResource(R.drawable.scene_alarm_normal);
                                holder.mImgOut.setImageResource(R.drawable.scene_outarm_select);
                                holder.mLayHomeProtect.setTag(position);
                                holder.mLayOutProtect.setTag(position);
                                holder.mLayDisProtect.setTag(position);
                                holder.mLayHomeProtect.setOnClickListener(mListenner);
                                holder.mLayOutProtect.setOnClickListener(mListenner);
                                holder.mLayDisProtect.setOnClickListener(mListenner);
                                break;
                            case 2:
                                holder.mImgDis.setImageResource(R.drawable.scene_disarmed_normal);
                                holder.mImgHome.setImageResource(R.drawable.scene_alarm_select);
                                holder.mImgOut.setImageResource(R.drawable.scene_outarm_normal);
                                holder.mLayHomeProtect.setTag(position);
                                holder.mLayOutProtect.setTag(position);
                                holder.mLayDisProtect.setTag(position);
                                holder.mLayHomeProtect.setOnClickListener(mListenner);
                                holder.mLayOutProtect.setOnClickListener(mListenner);
                                holder.mLayDisProtect.setOnClickListener(mListenner);
                                break;
                            // Any other value, including -1, hides the arming controls and shows
                            // offline even though the list entry reported the gateway online.
                            default:
                                holder.mLayZigBeeItem.setVisibility(View.GONE);
                                //显示离线
                                holder.mTvDeviceDesc.setVisibility(View.VISIBLE);
                                holder.mTvDeviceDesc.setText("离线");
                                break;
                        }

                    } else {
                        holder.mLayZigBeeItem.setVisibility(View.GONE);
                        //显示离线
                        holder.mTvDeviceDesc.setVisibility(View.VISIBLE);
                        holder.mTvDeviceDesc.setText("离线");
                    }
                }
                break;
            // Only camera rows use mTvCameraStatus for the offline text, and only when the status
            // equals 2.
            case 0x80://萤石云摄像头
                holder.showCameraLayout();//显示摄像头信息
                if (bean.getEzDeviceInfo() != null) {
                    roomName = bean.getEzDeviceInfo().getRoomName();
                    deviceName = bean.getEzDeviceInfo().getDeviceName();
                    //显示离线
                    if (bean.getEzDeviceInfo().getStatus() == 2) {
                        holder.mTvCameraStatus.setText("离线");
                        holder.mTvCameraStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTvCameraStatus.setVisibility(View.GONE);
                    }

                    // The message, settings and playback buttons share the position tag and the
                    // one listener.
                    if (mListenner != null) {
                        holder.mBtnYsMessage.setTag(position);
                        holder.mBtnYsSetting.setTag(position);
                        holder.mBtnYsPlayBack.setTag(position);
                        holder.mBtnYsPlayBack.setOnClickListener(mListenner);
                        holder.mBtnYsSetting.setOnClickListener(mListenner);
                        holder.mBtnYsMessage.setOnClickListener(mListenner);
                    }
                }
                // Set outside the null check, so a camera row gets this icon even without device
                // info.
                holder.mImgDeviceIcon.setImageResource(R.drawable.camera);

                break;
        }

        // An empty or null room name turns the label into a red, underlined prompt. Only this case
        // makes the room label clickable.
        if (TextUtils.isEmpty(roomName)) {
            holder.mTvDeviceRoom.setText("点击设置房间");
            holder.mTvDeviceRoom.setTextColor(Color.RED);
            holder.mTvDeviceRoom.setOnClickListener(mListenner);
            holder.mTvDeviceRoom.setTag(position);
            // setFlags replaces every paint flag, so this leaves underline as the only flag set.
            holder.mTvDeviceRoom.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置下划线
        } else {
            holder.mTvDeviceRoom.setText(roomName);
            holder.mTvDeviceRoom.setTextColor(holder.mTvDeviceRoom.getResources().getColor(R.color.gray_text));
            // Resetting the flags to ANTI_ALIAS_FLAG only removes an underline left by a recycled
            // prompt row.
            holder.mTvDeviceRoom.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        // A null name is written as empty text so a recycled row does not keep the previous
        // device's name.
        if (deviceName == null) {
            deviceName = "";
        }
        holder.mTvDeviceName.setText(deviceName);

    }

    /**
     * A null list is counted as zero rows.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
