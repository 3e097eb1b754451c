/*
 * Represents one air-conditioner unit, identified by an outer and inner address under a host, as a
 * selectable entry when building a scene's actions. The constructor resolves a display name and
 * room, then seeds a single child config either from the host's stored config or with unset
 * values. bindParrentHolder fills the header row and attaches the child adapter, while
 * bindChildHolder mirrors the child config into the power, mode, speed and temperature controls.
 * onClick and onProgressChanged keep those controls and the config in step, openAll and closeAll
 * switch the whole entry on and off, and getActionInfo turns the selected controls into the config
 * and description that are saved.
 */
package com.lannero.zddzn.bean.local;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AddActionSubItemAdapter;
import com.lannero.zddzn.base.AddSceneBaseEntity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.SPHelper;

import java.util.Collection;
import java.util.Iterator;

/**
 * The entity registers itself as the click and seek bar listener of every row it binds. Each
 * listener finds its row through the Integer position stored as the view's tag, so one instance
 * serves the header and all of its child rows.
 */
public class AddSceneAirConditionEntity extends AddSceneBaseEntity<AddSceneAirConditionEntity.ViewHolder, AddSceneAirConditionConfig, AddSceneAirConditionEntity.ParrentViewHolder>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int KEY = 1;
    /**
     * Outer and inner addresses of this unit. They drive the database lookups in the constructor,
     * appear in the header title and are written into the saved config.
     */
    private int mInnerAddress = 0;
    private int mOutAddress = 0;
    /**
     * Stored config for this unit, or null when none was passed. getActionInfo creates one lazily
     * and writes the chosen values into this same object, so values seeded here and values picked
     * later share it.
     */
    private QueryHostConfigDataBean mConfig;

    public AddSceneAirConditionEntity(HostBean bean, QueryHostConfigDataBean config, int innerAddress, int outAddress, SelectOrderInterface orderInterface) {
        super(4, null, orderInterface);
        mInnerAddress = innerAddress;
        mOutAddress = outAddress;
        mHostBean = bean;
        mConfig = config;
        // Looks up the unit's sub-device record by the host's node id and the two addresses.
        // Without that record the name and room come only from the host, further below.
        CanBee485DeviceProperty property = GreenDaoUtil.getCan485ChildDeviceByNodeId(bean.getNodeId(), outAddress, innerAddress);
        if (property != null) {
            // Finds the gateway of the current home. The home id is read from preferences and is
            // -1 when none is stored, in which case a null gateway skips the extended lookup.
            HostBean mGateWay = GreenDaoUtil.getCanGateWayInfo(SPHelper.getInt("currentHomeId", -1));
            if (mGateWay != null) {
                // Builds, from the record's node id, addresses, type and brand, the key under
                // which the gateway keeps this unit's extended record.
                String zigBeeMac = DeviceLogicUtils.getAirConditionKeyMac(property.getNodeId(), property.getOuterAddress(), property.getInnerAddress(), property.getDeviceType(), property.getDeviceBrand(), false);
                ExtendSubDeviceBean extendSubDeviceBean = GreenDaoUtil.getExtendSubDeviceInfo(mGateWay.getMac(), zigBeeMac);
                if (extendSubDeviceBean != null) {
                    mDeviceName = extendSubDeviceBean.getDeviceName();
                    mRoomName = extendSubDeviceBean.getRoomName();
                    // A room found by the extended record's room id overrides the room name stored
                    // in that record, so a renamed room shows its current name.
                    RoomBean roomBean = GreenDaoUtil.getRoomBeanInfo(extendSubDeviceBean.getRoomId());
                    if (roomBean != null) {
                        mRoomName = roomBean.getRoomName();
                    }
                }

            }
        }
        // Falls back to the host's names when no extended record supplied them. A stored text of
        // "null" in any letter case is then treated as empty, and an empty device name finally
        // becomes the fixed default label. Example: no extended record and a host name of "NULL"
        // gives "" after the check below, then the default label.
        if (TextUtils.isEmpty(mDeviceName)) {
            mDeviceName = bean.getHostName();
        }
        if (TextUtils.isEmpty(mRoomName)) {
            mRoomName = bean.getRoomName();
        }
        if (TextUtils.isEmpty(mRoomName) || mRoomName.equalsIgnoreCase("null")) {
            mRoomName = "";
        }
        if (TextUtils.isEmpty(mDeviceName) || mDeviceName.equalsIgnoreCase("null")) {
            mDeviceName = "";
        }
        if (TextUtils.isEmpty(mDeviceName)) {
            mDeviceName = "中央空调";
        }
        // A stored config marks the entry as already chosen. Its button id maps to the open field:
        // 1 gives 1 (open), 0 gives 2 (close), and any other value gives -1 (unset). Mode,
        // temperature and fan speed are copied as they are. Only one child config is ever added,
        // so the child list always shows exactly one row.
        if (mConfig != null) {
            mHasConfig = true;
            int open = -1;
            if (mConfig.getButtonId() == 1) {
                open = 1;
            } else if (mConfig.getButtonId() == 0) {
                open = 2;
            }
            mChildConfigList.add(new AddSceneAirConditionConfig(1, open, mConfig.getMode(), mConfig.getTemperature(), mConfig.getFanSpeed()));
        } else {
            // Without a stored config every field starts unset: -1 for power, mode and speed and 0
            // for temperature. bindChildHolder shows that state as no selection with the thumb at
            // 16℃.
            mChildConfigList.add(new AddSceneAirConditionConfig(1, -1, -1, 0, -1));
        }
    }

    @Override
    public ViewHolder getChildViewHolder(int position) {
        return findViewHolder(position);
    }

    @Override
    public ParrentViewHolder getParrentViewHolder() {
        return mParrentViewHolder;
    }

    /**
     * Inflates the child layout without a parent, through the layout inflater of the activity that
     * BaseApp reports as on top, so such an activity must exist when the adapter asks for a row.
     */
    @Override
    public ViewHolder createChildViewHolder() {
        return new ViewHolder(BaseApp.getApp().getTopActivity().getLayoutInflater().inflate(R.layout.addscene_air_condition_layout, null));
    }

    @Override
    public ParrentViewHolder createParrentViewHolder() {
        return new ParrentViewHolder(BaseApp.getApp().getTopActivity().getLayoutInflater().inflate(R.layout.addscene_air_condition_parent_layout, null));
    }

    /**
     * Records the holder and shows the child config in it. When the entry is chosen the controls
     * mirror the config; otherwise the controls are cleared and the config is reset to unset
     * values. It then wires every control to this entity and tags each one with the position.
     */
    @Override
    public void bindChildHolder(AddSceneAirConditionEntity.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Stores the holder by position so onClick and onProgressChanged can find it from a view's
        // tag, and so openAll, closeAll and getActionInfo can iterate every bound row. A holder
        // bound again at the same position replaces the earlier entry.
        mHolderList.put(position, holder);
        AddSceneAirConditionConfig config = findConfig(position);
        if (config != null) {
            if (hasConfig()) {
                // Mode codes 1, 2, 4 and 8 select the ModeCold, ModeDehudimy, ModeClound and
                // ModeHot images, and exactly one image ends up selected. Any other code, such as
                // the unset -1, matches no case and leaves the mode images as they were. The same
                // codes are used in onClick and getActionInfo and must stay the same in all three
                // places.
                switch (config.getRunMode()) {
                    case 1:
                        holder.mImgModeCold.setSelected(true);
                        holder.mImgModeHot.setSelected(false);
                        holder.mImgModeClound.setSelected(false);
                        holder.mImgModeDehudimy.setSelected(false);
                        break;
                    case 2:
                        holder.mImgModeDehudimy.setSelected(true);
                        holder.mImgModeCold.setSelected(false);
                        holder.mImgModeHot.setSelected(false);
                        holder.mImgModeClound.setSelected(false);
                        break;
                    case 4:
                        holder.mImgModeClound.setSelected(true);
                        holder.mImgModeCold.setSelected(false);
                        holder.mImgModeHot.setSelected(false);
                        holder.mImgModeDehudimy.setSelected(false);
                        break;
                    case 8:
                        holder.mImgModeHot.setSelected(true);
                        holder.mImgModeCold.setSelected(false);
                        holder.mImgModeClound.setSelected(false);
                        holder.mImgModeDehudimy.setSelected(false);
                        break;
                }

                // Speed codes are not in display order: 1 is SpeedHigh, 3 SpeedMediumHigh, 2
                // SpeedMedium, 5 SpeedMediumLow and 4 SpeedLow. An unmatched code such as -1
                // leaves the speed images unchanged. onClick and getActionInfo use the same
                // mapping.
                switch (config.getSpeed()) {
                    case 1: {
                        holder.mImgSpeedHigh.setSelected(true);
                        holder.mImgSpeedMediumHigh.setSelected(false);
                        holder.mImgSpeedMedium.setSelected(false);
                        holder.mImgSpeedMediumLow.setSelected(false);
                        holder.mImgSpeedLow.setSelected(false);
                    }
                    break;
                    case 2: {
                        holder.mImgSpeedMedium.setSelected(true);
                        holder.mImgSpeedHigh.setSelected(false);
                        holder.mImgSpeedMediumHigh.setSelected(false);
                        holder.mImgSpeedMediumLow.setSelected(false);
                        holder.mImgSpeedLow.setSelected(false);
                    }
                    break;
                    case 3: {
                        holder.mImgSpeedMediumHigh.setSelected(true);
                        holder.mImgSpeedHigh.setSelected(false);
                        holder.mImgSpeedMedium.setSelected(false);
                        holder.mImgSpeedMediumLow.setSelected(false);
                        holder.mImgSpeedLow.setSelected(false);
                    }
                    break;
                    case 4: {
                        holder.mImgSpeedLow.setSelected(true);
                        holder.mImgSpeedHigh.setSelected(false);
                        holder.mImgSpeedMediumHigh.setSelected(false);
                        holder.mImgSpeedMedium.setSelected(false);
                        holder.mImgSpeedMediumLow.setSelected(false);
                    }
                    break;
                    case 5: {
                        holder.mImgSpeedMediumLow.setSelected(true);
                        holder.mImgSpeedHigh.setSelected(false);
                        holder.mImgSpeedMediumHigh.setSelected(false);
                        holder.mImgSpeedMedium.setSelected(false);
                        holder.mImgSpeedLow.setSelected(false);
                    }
                    break;
                }

                // Open and close are exclusive: 1 selects open, 2 selects close, and anything else
                // clears both.
                if (config.getOpen() == 1) {
                    holder.mImgOpen.setSelected(true);
                    holder.mImgClose.setSelected(false);
                } else if (config.getOpen() == 2) {
                    holder.mImgOpen.setSelected(false);
                    holder.mImgClose.setSelected(true);
                } else {
                    holder.mImgOpen.setSelected(false);
                    holder.mImgClose.setSelected(false);
                }

                // Only 16 to 30 counts as a chosen temperature, and the seek bar holds the offset
                // from 16. Example: 24 gives progress 8 and the text "24℃". A value outside the
                // range, including the unset 0, deselects the temperature image and shows 16℃ with
                // progress 0.
                if (config.getTemp() >= 16 && config.getTemp() <= 30) {
                    holder.mImgTemp.setSelected(true);
                    holder.mSeekBarTemp.setProgress(config.getTemp() - 16);
                    holder.mTvTemp.setText(new StringBuilder().append(config.getTemp()).append("℃").toString());
                } else {
                    holder.mImgTemp.setSelected(false);
                    holder.mSeekBarTemp.setProgress(0);
                    holder.mTvTemp.setText("16℃");
                }
            } else {

                // An entry that is not chosen shows no selection. The config is also reset to
                // unset values so that picks made before the entry was switched off do not
                // reappear on a later bind.
                holder.mImgModeCold.setSelected(false);
                holder.mImgModeHot.setSelected(false);
                holder.mImgModeClound.setSelected(false);
                holder.mImgModeDehudimy.setSelected(false);

                holder.mImgSpeedHigh.setSelected(false);
                holder.mImgSpeedMediumHigh.setSelected(false);
                holder.mImgSpeedMedium.setSelected(false);
                holder.mImgSpeedMediumLow.setSelected(false);
                holder.mImgSpeedLow.setSelected(false);

                holder.mImgOpen.setSelected(false);
                holder.mImgClose.setSelected(false);

                holder.mImgTemp.setSelected(false);
                holder.mSeekBarTemp.setProgress(0);
                holder.mTvTemp.setText("16℃");


                config.setOpen(-1);
                config.setSpeed(-1);
                config.setRunMode(-1);
                config.setTemp(0);
            }
            // A maximum of 14 gives 15 steps, which onProgressChanged maps to 16 to 30 degrees.
            holder.mSeekBarTemp.setMax(14);
            // All controls share this entity as their listener, and onClick tells them apart by
            // view id.
            holder.mLayOpen.setOnClickListener(this);
            holder.mLayClose.setOnClickListener(this);
            holder.mLayModeCold.setOnClickListener(this);
            holder.mLayModeHot.setOnClickListener(this);
            holder.mLayModeClound.setOnClickListener(this);
            holder.mLayModeDehudimy.setOnClickListener(this);
            holder.mLaySpeedHigh.setOnClickListener(this);
            holder.mLaySpeedMediumHigh.setOnClickListener(this);
            holder.mLaySpeedMedium.setOnClickListener(this);
            holder.mLaySpeedMediumLow.setOnClickListener(this);
            holder.mLaySpeedLow.setOnClickListener(this);
            holder.mImgTemp.setOnClickListener(this);
            holder.mSeekBarTemp.setOnSeekBarChangeListener(this);

            // Each clickable view carries its row position, and the shared handlers read it back
            // to find the matching config and holder. A recycled holder is retagged with its new
            // position on every bind.
            holder.mLayOpen.setTag(position);
            holder.mLayClose.setTag(position);
            holder.mLayModeCold.setTag(position);
            holder.mLayModeHot.setTag(position);
            holder.mLayModeClound.setTag(position);
            holder.mLayModeDehudimy.setTag(position);
            holder.mLaySpeedHigh.setTag(position);
            holder.mLaySpeedMediumHigh.setTag(position);
            holder.mLaySpeedMedium.setTag(position);
            holder.mLaySpeedMediumLow.setTag(position);
            holder.mLaySpeedLow.setTag(position);
            holder.mImgTemp.setTag(position);
            holder.mSeekBarTemp.setTag(position);

        }
    }

    /**
     * Fills the header row with the title, trigger order and choose state, then attaches or
     * refreshes the child list adapter.
     */
    @Override
    public void bindParrentHolder(ParrentViewHolder holder) {
        if (holder == null) {
            return;
        }
        // Keeps the parent holder. openAll, closeAll and updateOrder dereference it without a null
        // check, so they need this method to have run first.
        mParrentViewHolder = holder;
        //设置标题
        if (TextUtils.isEmpty(mRoomName)) {
            // Without a room, the title format takes the device name and the two addresses. With a
            // room, a second format adds the room name in front of them.
            holder.mTvDeviceName.setText(holder.mTvDeviceName.getResources().getString(R.string.format_canbee485_device_roomunset_name, mDeviceName, mOutAddress, mInnerAddress));
        } else {
            holder.mTvDeviceName.setText(holder.mTvDeviceName.getResources().getString(R.string.format_canbee485_device_room_name, mRoomName, mDeviceName, mOutAddress, mInnerAddress));
        }
        // An order of Integer.MAX_VALUE means that no trigger order has been picked, and it is
        // shown with the default label. An entry that is not chosen always has its order reset to
        // that value.
        if (hasConfig()) {
            if (getOrder() == Integer.MAX_VALUE) {
                holder.mTvTriggerOrder.setText(holder.mTvTriggerOrder.getResources().getString(R.string.order_default));
            } else {
                holder.mTvTriggerOrder.setText(holder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
            }
        } else {
            holder.mTvTriggerOrder.setText(holder.mTvTriggerOrder.getResources().getString(R.string.order_default));
            setOrder(Integer.MAX_VALUE);
        }
        // Tapping the order text reaches onClick, which hands the choice to the order interface.
        holder.mTvTriggerOrder.setOnClickListener(this);

        //是否选中状态
        holder.mImgChoose.setSelected(hasConfig());
        // Tapping the choose area toggles the whole entry through openAll or closeAll.
        holder.mLayChoose.setOnClickListener(this);

        // The child adapter is created once per entity over the shared child config list and
        // attached on the first bind. Later binds only refresh its data.
        if (mChildAdapter == null) {
            mChildAdapter = new AddActionSubItemAdapter<>(mChildConfigList, this);
            holder.mRecyclerView.setAdapter(mChildAdapter);
        } else {
            mChildAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches on view id. The choose and order views act on the whole entry, while each control
     * case reads the row position from the tag and toggles one group in both the holder and the
     * config.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the entry: a chosen entry is cleared by closeAll, and an unchosen one is
            // switched on by openAll.
            case R.id.lay_choose: {
                if (hasConfig()) {
                    closeAll();
                } else {
                    openAll();
                }

            }
            break;
            case R.id.lay_air_open: {
                // Views without an Integer tag are ignored, and so is a tap whose position has no
                // config or no holder recorded.
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        // Tapping any control on an unchosen entry first chooses it through
                        // openAll, which also clears every control. The selected check below then
                        // sees false, so the tapped item is always turned on. Example: on an
                        // unchosen entry, tapping open ends with open selected and the config's
                        // open set to 1.
                        if (!hasConfig()) {
                            openAll();
                        }
                        // Tapping an item that is already selected clears its group back to -1.
                        // Otherwise it selects that item and deselects the rest of the group, so
                        // at most one item per group is ever on.
                        if (holder.mImgOpen.isSelected()) {
                            holder.mImgOpen.setSelected(false);
                            holder.mImgClose.setSelected(false);
                            config.setOpen(-1);
                        } else {
                            holder.mImgOpen.setSelected(true);
                            holder.mImgClose.setSelected(false);
                            config.setOpen(1);
                        }
                    }
                }
            }
            break;
            case R.id.lay_air_close: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (holder.mImgClose.isSelected()) {
                            holder.mImgClose.setSelected(false);
                            holder.mImgOpen.setSelected(false);
                            config.setOpen(-1);
                        } else {
                            holder.mImgClose.setSelected(true);
                            holder.mImgOpen.setSelected(false);
                            // Close is stored as 2, the same value that bindChildHolder treats as
                            // close and that the constructor derives from button id 0.
                            config.setOpen(2);
                        }
                    }
                }
            }
            break;
            case R.id.lay_air_mode_cold: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        // Mode group: the four mode images are exclusive, and this case uses code
                        // 1, which bindChildHolder shows as ModeCold.
                        if (holder.mImgModeCold.isSelected()) {
                            config.setRunMode(-1);
                            holder.mImgModeCold.setSelected(false);
                            holder.mImgModeDehudimy.setSelected(false);
                            holder.mImgModeClound.setSelected(false);
                            holder.mImgModeHot.setSelected(false);
                        } else {
                            config.setRunMode(1);
                            holder.mImgModeCold.setSelected(true);
                            holder.mImgModeDehudimy.setSelected(false);
                            holder.mImgModeClound.setSelected(false);
                            holder.mImgModeHot.setSelected(false);
                        }
                    }
                }
            }
            break;
            case R.id.lay_air_mode_hot: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (holder.mImgModeHot.isSelected()) {
                            config.setRunMode(-1);
                            holder.mImgModeHot.setSelected(false);
                            holder.mImgModeCold.setSelected(false);
                            holder.mImgModeDehudimy.setSelected(false);
                            holder.mImgModeClound.setSelected(false);
                        } else {
                            // Code 8 is the value that bindChildHolder and getActionInfo pair with
                            // ModeHot.
                            config.setRunMode(8);
                            holder.mImgModeHot.setSelected(true);
                            holder.mImgModeCold.setSelected(false);
                            holder.mImgModeDehudimy.setSelected(false);
                            holder.mImgModeClound.setSelected(false);
                        }
                    }
                }
            }
            break;
            case R.id.lay_air_mode_clound: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (holder.mImgModeClound.isSelected()) {
                            config.setRunMode(-1);
                            holder.mImgModeClound.setSelected(false);
                            holder.mImgModeHot.setSelected(false);
                            holder.mImgModeCold.setSelected(false);
                            holder.mImgModeDehudimy.setSelected(false);
                        } else {
                            // Code 4 is the value paired with ModeClound in the other two places.
                            config.setRunMode(4);
                            holder.mImgModeClound.setSelected(true);
                            holder.mImgModeHot.setSelected(false);
                            holder.mImgModeCold.setSelected(false);
                            holder.mImgModeDehudimy.setSelected(false);
                        }
                    }
                }
            }
            break;
            case R.id.lay_air_mode_dehudimy: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (holder.mImgModeDehudimy.isSelected()) {
                            config.setRunMode(-1);
                            holder.mImgModeDehudimy.setSelected(false);
                            holder.mImgModeClound.setSelected(false);
                            holder.mImgModeHot.setSelected(false);
                            holder.mImgModeCold.setSelected(false);
                        } else {
                            // Code 2 is the value paired with ModeDehudimy in the other two
                            // places.
                            config.setRunMode(2);
                            holder.mImgModeDehudimy.setSelected(true);
                            holder.mImgModeClound.setSelected(false);
                            holder.mImgModeHot.setSelected(false);
                            holder.mImgModeCold.setSelected(false);
                        }
                    }
                }
            }
            break;
            case R.id.lay_air_clound_speed_high: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        // Speed group: the five speed images are exclusive, and high stores code
                        // 1.
                        if (holder.mImgSpeedHigh.isSelected()) {
                            config.setSpeed(-1);
                            holder.mImgSpeedHigh.setSelected(false);
                            holder.mImgSpeedMediumHigh.setSelected(false);
                            holder.mImgSpeedMedium.setSelected(false);
                            holder.mImgSpeedMediumLow.setSelected(false);
                            holder.mImgSpeedLow.setSelected(false);
                        } else {
                            config.setSpeed(1);
                            holder.mImgSpeedHigh.setSelected(true);
                            holder.mImgSpeedMediumHigh.setSelected(false);
                            holder.mImgSpeedMedium.setSelected(false);
                            holder.mImgSpeedMediumLow.setSelected(false);
                            holder.mImgSpeedLow.setSelected(false);

                        }
                    }
                }
            }
            break;
            case R.id.lay_air_clound_speed_medium_high: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (holder.mImgSpeedMediumHigh.isSelected()) {
                            config.setSpeed(-1);
                            holder.mImgSpeedMediumHigh.setSelected(false);
                            holder.mImgSpeedHigh.setSelected(false);
                            holder.mImgSpeedMedium.setSelected(false);
                            holder.mImgSpeedMediumLow.setSelected(false);
                            holder.mImgSpeedLow.setSelected(false);
                        } else {
                            // Medium-high stores 3, not 2; the codes follow the mapping shared
                            // with bindChildHolder, not the order on screen.
                            config.setSpeed(3);
                            holder.mImgSpeedMediumHigh.setSelected(true);
                            holder.mImgSpeedHigh.setSelected(false);
                            holder.mImgSpeedMedium.setSelected(false);
                            holder.mImgSpeedMediumLow.setSelected(false);
                            holder.mImgSpeedLow.setSelected(false);
                        }
                    }
                }
            }
            break;
            case R.id.lay_air_clound_speed_medium: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (holder.mImgSpeedMedium.isSelected()) {
                            config.setSpeed(-1);
                            holder.mImgSpeedMedium.setSelected(false);
                            holder.mImgSpeedMediumHigh.setSelected(false);
                            holder.mImgSpeedHigh.setSelected(false);
                            holder.mImgSpeedMediumLow.setSelected(false);
                            holder.mImgSpeedLow.setSelected(false);
                        } else {
                            // Medium stores 2.
                            config.setSpeed(2);
                            holder.mImgSpeedMedium.setSelected(true);
                            holder.mImgSpeedMediumHigh.setSelected(false);
                            holder.mImgSpeedHigh.setSelected(false);
                            holder.mImgSpeedMediumLow.setSelected(false);
                            holder.mImgSpeedLow.setSelected(false);
                        }
                    }
                }
            }
            break;
            case R.id.lay_air_clound_speed_medium_low: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (holder.mImgSpeedMediumLow.isSelected()) {
                            config.setSpeed(-1);
                            holder.mImgSpeedMediumLow.setSelected(false);
                            holder.mImgSpeedMedium.setSelected(false);
                            holder.mImgSpeedMediumHigh.setSelected(false);
                            holder.mImgSpeedHigh.setSelected(false);
                            holder.mImgSpeedLow.setSelected(false);
                        } else {
                            // Medium-low stores 5, which is why it sits after low's 4 in the code
                            // order.
                            config.setSpeed(5);
                            holder.mImgSpeedMediumLow.setSelected(true);
                            holder.mImgSpeedMedium.setSelected(false);
                            holder.mImgSpeedMediumHigh.setSelected(false);
                            holder.mImgSpeedHigh.setSelected(false);
                            holder.mImgSpeedLow.setSelected(false);
                        }
                    }
                }
            }
            break;
            case R.id.lay_air_clound_speed_low: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (holder.mImgSpeedLow.isSelected()) {
                            config.setSpeed(-1);
                            holder.mImgSpeedLow.setSelected(false);
                            holder.mImgSpeedMediumLow.setSelected(false);
                            holder.mImgSpeedMedium.setSelected(false);
                            holder.mImgSpeedMediumHigh.setSelected(false);
                            holder.mImgSpeedHigh.setSelected(false);
                        } else {
                            // Low stores 4.
                            config.setSpeed(4);
                            holder.mImgSpeedLow.setSelected(true);
                            holder.mImgSpeedMediumLow.setSelected(false);
                            holder.mImgSpeedMedium.setSelected(false);
                            holder.mImgSpeedMediumHigh.setSelected(false);
                            holder.mImgSpeedHigh.setSelected(false);
                        }
                    }
                }
            }
            break;
            case R.id.img_temp: {
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();
                    AddSceneAirConditionConfig config = findConfig(position);
                    ViewHolder holder = findViewHolder(position);
                    if (config != null && holder != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        // Deselecting the temperature puts the thumb at 0, shows 16℃ and stores
                        // the unset 0. Selecting it starts at 30 with the thumb at the maximum,
                        // and later drags adjust the value from there.
                        if (holder.mImgTemp.isSelected()) {
                            holder.mImgTemp.setSelected(false);
                            holder.mTvTemp.setText("16℃");
                            holder.mSeekBarTemp.setProgress(0);
                            config.setTemp(0);
                        } else {
                            holder.mImgTemp.setSelected(true);
                            config.setTemp(30);
                            holder.mTvTemp.setText("30℃");
                            holder.mSeekBarTemp.setProgress(holder.mSeekBarTemp.getMax());
                        }
                    }
                }
            }
            break;
            case R.id.tv_trigger_order: {
                // Hands this entity to the order picker when one was supplied; with no interface,
                // tapping the order text does nothing.
                if (mOrderInterface != null) {
                    mOrderInterface.onOrderSelect(this);
                }
            }
            break;

        }
    }

    @Override
    public void updateOrder(int order) {
        // The base class stores the order first, so getOrder below already returns the new value.
        // The label update needs bindParrentHolder to have run.
        super.updateOrder(order);
        if (getOrder() == Integer.MAX_VALUE) {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    //关闭所有按钮的选中状态
    @Override
    public void closeAll() {
        // Switches the entry off: clears every control of every bound row, resets each child
        // config to unset values with a temperature of 16, deselects the choose image and resets
        // the trigger order to the default.
        if (mHolderList != null && mHolderList.size() > 0) {
            for (ViewHolder holder : mHolderList.values()) {
                if (holder != null) {
                    holder.mImgClose.setSelected(false);
                    holder.mImgOpen.setSelected(false);

                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedMediumHigh.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedMediumLow.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);

                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);

                    holder.mImgTemp.setSelected(false);
                    holder.mSeekBarTemp.setProgress(0);
                    holder.mTvTemp.setText("16℃");


                }
            }
        }
        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneAirConditionConfig config : mChildConfigList) {
                if (config != null) {
                    config.setSpeed(-1);
                    config.setRunMode(-1);
                    config.setTemp(16);
                    config.setOpen(-1);
                }
            }
        }
        // The entry then counts as not chosen, and hasConfig reports that to bindChildHolder,
        // onClick and getActionInfo. The parent holder must already be bound.
        mHasConfig = false;
        mParrentViewHolder.mImgChoose.setSelected(false);

        setOrder(Integer.MAX_VALUE);
        mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
    }

    /**
     * Builds the action record for saving. It copies the host and address details and, when the
     * entry's choose image is selected, writes the chosen power, mode, speed and temperature into
     * mConfig while building a comma-separated description.
     */
    @Override
    public EditActionBean getActionInfo() {
        EditActionBean actionInfo;
        // The same action bean is reused across calls; only the first call creates it and flags it
        // as new.
        if (mActionInfo == null) {
            mActionInfo = new EditActionBean();
            mActionInfo.setNew(true);
        }
        actionInfo = mActionInfo;
        actionInfo.setHostId(mHostBean.getHostId());
        actionInfo.setHostType(mHostBean.getHostType());
        actionInfo.setHostName(mHostBean.getHostName());
        // The device id is filled with the host id as well, since the unit itself is identified by
        // the two addresses set below.
        actionInfo.setDeviceId(mHostBean.getHostId());
        actionInfo.setRoomId(mHostBean.getRoomId());
        actionInfo.setRoomName(mHostBean.getRoomName());
        actionInfo.setHasConfig(hasConfig());
        actionInfo.setZigBeeDevice(false);
        actionInfo.setOrder(getOrder());
        actionInfo.setHostType(mHostBean.getHostType());
        actionInfo.setOuterAddress(mOutAddress);
        actionInfo.setInnerAddress(mInnerAddress);

        String desc = "";

        // The entity holds a single child config, so index 0 is the one behind the temperature
        // read further down.
        AddSceneAirConditionConfig config = mChildConfigList.get(0);
        // With no stored config a new one is made once, carrying the addresses, the host's node id
        // and fixed type and device type values. The address text joins the two addresses only
        // when both are positive. Example: outer 3 and inner 5 give "3-5", while an inner address
        // of 0 leaves it unset.
        if (mConfig == null) {
            mConfig = new QueryHostConfigDataBean();

            mConfig.setOuterAddress(mOutAddress);
            mConfig.setInnerAddress(mInnerAddress);
            mConfig.setType(65);
            mConfig.setNodeId(mHostBean.getNodeId());
            mConfig.setDeviceType(1);
            if (mOutAddress > 0 && mInnerAddress > 0) {
                mConfig.setDeviceAddress(mOutAddress + "-" + mInnerAddress);
            }
        }

        // Values are collected only while the header's choose image is selected. Otherwise mConfig
        // keeps its earlier values and the description stays empty.
        if (mParrentViewHolder != null && mParrentViewHolder.mImgChoose != null && mParrentViewHolder.mImgChoose.isSelected()) {
            Collection<ViewHolder> collection = mHolderList.values();
            if (collection != null && collection.size() > 0) {
                // only the first non-null holder is read
                for (ViewHolder holder : collection) {
                    if (holder != null) {
                        // Each group writes its code only when an item in it is selected. A group
                        // with nothing selected leaves mConfig's previous value for that field
                        // unchanged and adds no text.
                        if (holder.mImgOpen.isSelected()) {
                            mConfig.setButtonId(1);
                            desc = "打开";
                        } else if (holder.mImgClose.isSelected()) {
                            mConfig.setButtonId(0);
                            desc = "关闭";
                        }

                        if (holder.mImgModeClound.isSelected()) {
                            mConfig.setMode(4);
                            desc += ",送风";
                        } else if (holder.mImgModeCold.isSelected()) {
                            mConfig.setMode(1);
                            desc += ",制冷";
                        } else if (holder.mImgModeDehudimy.isSelected()) {
                            mConfig.setMode(2);
                            desc += ",除湿";
                        } else if (holder.mImgModeHot.isSelected()) {
                            mConfig.setMode(8);
                            desc += ",制热";
                        }


                        if (holder.mImgSpeedHigh.isSelected()) {
                            mConfig.setFanSpeed(1);
                            desc += ",高速";
                        } else if (holder.mImgSpeedMediumHigh.isSelected()) {
                            mConfig.setFanSpeed(3);
                            desc += ",中高速";
                        } else if (holder.mImgSpeedMedium.isSelected()) {
                            mConfig.setFanSpeed(2);
                            desc += ",中速";
                        } else if (holder.mImgSpeedMediumLow.isSelected()) {
                            mConfig.setFanSpeed(5);
                            desc += ",中低速";
                        } else if (holder.mImgSpeedLow.isSelected()) {
                            mConfig.setFanSpeed(4);
                            desc += ",低速";
                        }

                        // The temperature comes from the child config, which onClick and
                        // onProgressChanged keep in step with the seek bar, not from the bar
                        // itself.
                        if (holder.mImgTemp.isSelected()) {
                            mConfig.setTemperature(config.getTemp());
                            desc += ",温度:" + config.getTemp();
                        }
                        break;
                    }
                }
            }
        }
        // The power label is the only part written without a leading comma. When no power item is
        // chosen the text starts with a comma, which is removed here. Example: cold and low with
        // no power pick gives ",制冷,低速" and then "制冷,低速".
        if (desc.startsWith(",")) {
            desc = desc.substring(1);
        }
        actionInfo.setConfig(mConfig);
        actionInfo.setDesc(desc);
        return actionInfo;
    }

    @Override
    public void openAll() {
        if (mHolderList != null && mHolderList.size() > 0) {
            for (ViewHolder holder : mHolderList.values()) {
                if (holder != null) {
                    holder.mImgOpen.setSelected(false);
                    holder.mImgClose.setSelected(false);

                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedMediumHigh.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedMediumLow.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);

                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);

                    holder.mImgTemp.setSelected(false);
                    holder.mSeekBarTemp.setProgress(0);
                    holder.mTvTemp.setText("16℃");

                }
            }
        }
        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneAirConditionConfig config : mChildConfigList) {
                if (config != null) {
                    config.setOpen(-1);
                    config.setSpeed(-1);
                    config.setRunMode(-1);
                    config.setTemp(16);
                }
            }
        }
        mHasConfig = true;
        mParrentViewHolder.mImgChoose.setSelected(true);
        if (getOrder() == Integer.MAX_VALUE) {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (seekBar.getId() == R.id.seekbar_air_temp) {
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    ViewHolder holder = findViewHolder(position);
                    AddSceneAirConditionConfig config = findConfig(position);
                    if (holder != null && config != null) {
                        if (holder.mImgTemp.isSelected()) {
                            config.setTemp(progress + 16);
                            holder.mTvTemp.setText(new StringBuilder().append(config.getTemp()).append("℃").toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * The temperature is applied while the thumb moves, so the start and stop callbacks have
     * nothing to do.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * One child row of power, mode, speed and temperature controls. Its fields are filled by
     * ButterKnife.bind in the constructor, and the row is bound to the entity that created it
     * because this is an inner class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_air_open)
        public LinearLayout mLayOpen;
        @BindView(R.id.img_open)
        public ImageView mImgOpen;
        @BindView(R.id.lay_air_close)
        public LinearLayout mLayClose;
        @BindView(R.id.img_close)
        public ImageView mImgClose;
        @BindView(R.id.lay_air_mode_cold)
        public LinearLayout mLayModeCold;
        @BindView(R.id.img_mode_cold)
        public ImageView mImgModeCold;
        @BindView(R.id.lay_air_mode_hot)
        public LinearLayout mLayModeHot;
        @BindView(R.id.img_mode_hot)
        public ImageView mImgModeHot;
        @BindView(R.id.lay_air_mode_clound)
        public LinearLayout mLayModeClound;
        @BindView(R.id.img_mode_clound)
        public ImageView mImgModeClound;
        @BindView(R.id.lay_air_mode_dehudimy)
        public LinearLayout mLayModeDehudimy;
        @BindView(R.id.img_mode_dehudimy)
        public ImageView mImgModeDehudimy;
        @BindView(R.id.lay_air_clound_speed_high)
        public LinearLayout mLaySpeedHigh;
        @BindView(R.id.img_clound_speed_high)
        public ImageView mImgSpeedHigh;
        @BindView(R.id.lay_air_clound_speed_medium_high)
        public LinearLayout mLaySpeedMediumHigh;
        @BindView(R.id.img_clound_speed_medium_high)
        public ImageView mImgSpeedMediumHigh;
        @BindView(R.id.lay_air_clound_speed_medium)
        public LinearLayout mLaySpeedMedium;
        @BindView(R.id.img_clound_speed_medium)
        public ImageView mImgSpeedMedium;
        @BindView(R.id.lay_air_clound_speed_medium_low)
        public LinearLayout mLaySpeedMediumLow;
        @BindView(R.id.img_clound_speed_medium_low)
        public ImageView mImgSpeedMediumLow;
        @BindView(R.id.lay_air_clound_speed_low)
        public LinearLayout mLaySpeedLow;
        @BindView(R.id.img_clound_speed_low)
        public ImageView mImgSpeedLow;
        @BindView(R.id.seekbar_air_temp)
        public AppCompatSeekBar mSeekBarTemp;
        @BindView(R.id.tv_temp)
        public TextView mTvTemp;
        @BindView(R.id.img_temp)
        public ImageView mImgTemp;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each child row is made at least as wide as the display in pixels.
            view.setMinimumWidth(view.getResources().getDisplayMetrics().widthPixels);
        }
    }

    /**
     * Header row of the entry, holding the title, the choose toggle, the trigger order text and
     * the list that shows the child row.
     */
    public class ParrentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_name)
        public TextView mTvDeviceName;
        @BindView(R.id.img_choose)
        public ImageView mImgChoose;
        @BindView(R.id.lay_choose)
        public LinearLayout mLayChoose;
        @BindView(R.id.recyclerView)
        public RecyclerView mRecyclerView;
        @BindView(R.id.tv_trigger_order)
        public TextView mTvTriggerOrder;

        public ParrentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
