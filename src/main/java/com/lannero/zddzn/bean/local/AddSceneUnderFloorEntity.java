/*
 * Lets the user choose an on/off state, a cold-protection state and a 5 to 90℃ temperature for one
 * host as a scene action. The constructor turns a stored host config into a single child config.
 * The bind methods copy that state into a parent row and a child row and register this object as
 * the shared click and seekbar listener, and each child control's position tag leads back to its
 * holder and config. Taps edit both the views and the child config, and openAll and closeAll reset
 * every row while switching the entity's selected flag. getActionInfo then reads the row views
 * back into a QueryHostConfigDataBean and a description on the returned EditActionBean.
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

import java.util.Iterator;

public class AddSceneUnderFloorEntity extends AddSceneBaseEntity<AddSceneUnderFloorEntity.ViewHolder, AddSceneUnderFloorConfig, AddSceneUnderFloorEntity.ParrentViewHolder> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Inner and outer address of the host; they appear in the parent title and are copied into the
     * action and into a newly built config.
     */
    private int mInnerAddress;
    private int mOutAddress;
    public static final int KEY = 1;
    /**
     * Stored config that the child row starts from; getActionInfo creates one when it is null and
     * writes the chosen values into it.
     */
    private QueryHostConfigDataBean mConfig;


    /**
     * Maps the stored config to child codes in which 1 and 2 mean open and close (or cold
     * protection on and off) and -1 means nothing chosen. Example: buttonId 0, mode 0 and
     * temperature 20 give open 2, coldProtect 2 and temp 20. A mode other than 0 passes through
     * unchanged, and a buttonId other than 0 or 1 leaves open at -1.
     */
    public AddSceneUnderFloorEntity(HostBean hostBean, QueryHostConfigDataBean config, int innerAddress, int outAddress, AddSceneBaseEntity.SelectOrderInterface cb) {
        super(4, null, cb);
        mHostBean = hostBean;
        mInnerAddress = innerAddress;
        mOutAddress = outAddress;
        mConfig = config;
        mDeviceName = mHostBean.getHostName();
        mRoomName = mHostBean.getRoomName();
        // An empty host name falls back to a fixed default device name.
        if (TextUtils.isEmpty(mDeviceName)) {
            mDeviceName = "地暖";
        }

        if (mConfig != null) {
            mHasConfig = true;
            //1开 0 关
            int open = -1;
            if (config.getButtonId() == 1) {
                open = 1;
            } else if (config.getButtonId() == 0) {
                open = 2;
            }
            //初始化子项list
            int coldProtect = config.getMode() == 0 ? 2 : config.getMode();
            mChildConfigList.add(new AddSceneUnderFloorConfig(1, open, config.getTemperature(), coldProtect));
        } else {
            //初始化子项list
            mChildConfigList.add(new AddSceneUnderFloorConfig(1, -1, 0, -1));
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

    @Override
    public ViewHolder createChildViewHolder() {
        // The row is inflated through the top activity's inflater with a null parent, so its root
        // layout params are dropped; ViewHolder widens the row to the screen instead.
        return new ViewHolder(BaseApp.getApp().getTopActivity().getLayoutInflater().inflate(R.layout.addscene_under_floor_layout, null));
    }

    @Override
    public ParrentViewHolder createParrentViewHolder() {
        return new ParrentViewHolder(BaseApp.getApp().getTopActivity().getLayoutInflater().inflate(R.layout.addscene_under_floor_parent_layout, null));
    }

    @Override
    public void bindChildHolder(ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }

        // Recording the holder by position lets onClick, openAll, closeAll and getActionInfo reach
        // this row later.
        mHolderList.put(position, viewHolder);

        AddSceneUnderFloorConfig info = findConfig(position);
        if (info != null) {
            // The max is raised to 85 before setProgress, so a progress of up to 85 (temperature
            // 90) is not clamped here. It stays at 85 after the state has been applied.
            viewHolder.mSeekBarTemp.setMax(85);
            // For a selected entity the views mirror the config codes; for an unselected one both
            // the views and the config are reset to nothing chosen.
            if (hasConfig()) {
                if (info.getOpen() == 1) {
                    viewHolder.mImgOpen.setSelected(true);
                    viewHolder.mImgClose.setSelected(false);
                } else if (info.getOpen() == 2) {
                    viewHolder.mImgOpen.setSelected(false);
                    viewHolder.mImgClose.setSelected(true);
                } else {
                    viewHolder.mImgOpen.setSelected(false);
                    viewHolder.mImgClose.setSelected(false);
                }
                if (info.getColdProtect() == 1) {
                    viewHolder.mImgColdProtectOpen.setSelected(true);
                    viewHolder.mImgColdProtectClose.setSelected(false);
                } else if (info.getColdProtect() == 2) {
                    viewHolder.mImgColdProtectOpen.setSelected(false);
                    viewHolder.mImgColdProtectClose.setSelected(true);
                } else {
                    viewHolder.mImgColdProtectOpen.setSelected(false);
                    viewHolder.mImgColdProtectClose.setSelected(false);
                }
                // Example: temp 20 gives progress 15 and the label 20℃. A temp outside 5 to 90,
                // such as the -1 that openAll stores, leaves the box unticked at progress 0 with
                // the label 5℃.
                if (info.getTemp() >= 5 && info.getTemp() <= 90) {
                    viewHolder.mImgTemp.setSelected(true);
                    viewHolder.mSeekBarTemp.setProgress(info.getTemp() - 5);
                    viewHolder.mTvTemp.setText(info.getTemp() + "℃");
                } else {
                    viewHolder.mImgTemp.setSelected(false);
                    viewHolder.mSeekBarTemp.setProgress(0);
                    viewHolder.mTvTemp.setText("5℃");
                }
            } else {
                viewHolder.mImgColdProtectOpen.setSelected(false);
                viewHolder.mImgColdProtectClose.setSelected(false);
                viewHolder.mImgOpen.setSelected(false);
                viewHolder.mImgClose.setSelected(false);
                viewHolder.mSeekBarTemp.setProgress(0);
                viewHolder.mTvTemp.setText("0℃");
                // Resetting the config here keeps the stored values in line with the cleared views
                // of an unselected entity.
                info.setColdProtect(-1);
                info.setTemp(0);
                info.setOpen(-1);
            }

            // The seekbar range ends at 85, so a drag covers 5 to 90℃, since progress 85 plus 5 is
            // 90.
            viewHolder.mSeekBarTemp.setMax(85);
            viewHolder.mLayOpen.setOnClickListener(this);
            viewHolder.mLayClose.setOnClickListener(this);
            viewHolder.mLayColdProtectOpen.setOnClickListener(this);
            viewHolder.mLayColdProtectClose.setOnClickListener(this);
            viewHolder.mImgTemp.setOnClickListener(this);
            viewHolder.mSeekBarTemp.setOnSeekBarChangeListener(this);
            // Each control carries its row position as a tag, which the shared onClick and
            // onProgressChanged read to find the holder and config.
            viewHolder.mLayOpen.setTag(position);
            viewHolder.mLayClose.setTag(position);
            viewHolder.mLayColdProtectOpen.setTag(position);
            viewHolder.mLayColdProtectClose.setTag(position);
            viewHolder.mSeekBarTemp.setTag(position);
            viewHolder.mImgTemp.setTag(position);
        }
    }


    @Override
    public void bindParrentHolder(ParrentViewHolder holder) {
        if (holder == null) {
            return;
        }
        // openAll, closeAll and updateOrder dereference this stored holder, so the parent row must
        // be bound before they run.
        mParrentViewHolder = holder;
        // The title format depends on whether a room name is set; both formats receive the device
        // name, the outer address and the inner address.
        if (TextUtils.isEmpty(mRoomName)) {
            holder.mTvDeviceName.setText(holder.mTvDeviceName.getResources().getString(R.string.format_canbee485_device_roomunset_name, mDeviceName, mOutAddress, mInnerAddress));
        } else {
            holder.mTvDeviceName.setText(holder.mTvDeviceName.getResources().getString(R.string.format_canbee485_device_room_name, mRoomName, mDeviceName, mOutAddress, mInnerAddress));
        }
        holder.mImgChoose.setSelected(hasConfig());
        if (hasConfig()) {
            // Integer.MAX_VALUE marks that no trigger order is chosen and shows the default label.
            if (getOrder() == Integer.MAX_VALUE) {
                holder.mTvTriggerOrder.setText(R.string.order_default);
            } else {
                holder.mTvTriggerOrder.setText(holder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
            }
        } else {
            holder.mTvTriggerOrder.setText(R.string.order_default);
            // An unselected entity has its order reset to Integer.MAX_VALUE, matching the default
            // label.
            setOrder(Integer.MAX_VALUE);
        }
        holder.mLayChoose.setOnClickListener(this);
        holder.mTvTriggerOrder.setOnClickListener(this);
        // The child adapter is created once over mChildConfigList and this entity, and later binds
        // only notify it, so the same list keeps backing the child rows.
        if (mChildAdapter == null) {
            mChildAdapter = new AddActionSubItemAdapter<>(mChildConfigList, this);
            holder.mRecyclerView.setAdapter(mChildAdapter);
        } else {
            mChildAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        // One listener serves both rows: parent views are told apart by id alone, child views by
        // id plus their position tag.
        switch (v.getId()) {
            case R.id.lay_choose: {
                // The choose box toggles selection; both branches reset every child choice to
                // nothing chosen.
                if (hasConfig()) {
                    closeAll();
                } else {
                    openAll();
                }
            }
            break;
            case R.id.tv_trigger_order:
                if (mOrderInterface != null) {
                    mOrderInterface.onOrderSelect(this);
                }
                break;
            case R.id.lay_underfloor_open://open
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(position);
                    AddSceneUnderFloorConfig info = findConfig(position);
                    if (viewHolder != null && info != null) {
                        // Touching any control of an unselected entity first selects it through
                        // openAll, which clears every row, so in that case the toggle below ticks
                        // the tapped option.
                        if (!hasConfig()) {
                            openAll();
                        }
                        // Open and close exclude each other: tapping the ticked one clears both
                        // and stores -1; otherwise it ticks open, unticks close and stores 1.
                        if (viewHolder.mImgOpen.isSelected()) {
                            viewHolder.mImgOpen.setSelected(false);
                            viewHolder.mImgClose.setSelected(false);
                            info.setOpen(-1);
                        } else {
                            viewHolder.mImgOpen.setSelected(true);
                            viewHolder.mImgClose.setSelected(false);
                            info.setOpen(1);
                        }
                    }
                }
                break;
            case R.id.lay_underfloor_close: {
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(position);
                    AddSceneUnderFloorConfig info = findConfig(position);
                    if (viewHolder != null && info != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        // Same toggle as open, mirrored: ticking close unticks open and stores 2.
                        if (viewHolder.mImgClose.isSelected()) {
                            viewHolder.mImgOpen.setSelected(false);
                            viewHolder.mImgClose.setSelected(false);
                            info.setOpen(-1);
                        } else {
                            viewHolder.mImgOpen.setSelected(false);
                            viewHolder.mImgClose.setSelected(true);
                            info.setOpen(2);
                        }
                    }
                }
            }
            break;
            case R.id.lay_underfloor_cold_protect_open: {
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(position);
                    AddSceneUnderFloorConfig info = findConfig(position);
                    if (viewHolder != null && info != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        // Cold protection follows the same toggle, storing 1 for on and 2 for off
                        // (below), or -1 when the ticked option is tapped again.
                        if (viewHolder.mImgColdProtectOpen.isSelected()) {
                            info.setColdProtect(-1);
                            viewHolder.mImgColdProtectOpen.setSelected(false);
                            viewHolder.mImgColdProtectClose.setSelected(false);
                        } else {
                            info.setColdProtect(1);
                            viewHolder.mImgColdProtectOpen.setSelected(true);
                            viewHolder.mImgColdProtectClose.setSelected(false);
                        }
                    }
                }
            }
            break;
            case R.id.lay_underfloor_cold_protect_close: {
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(position);
                    AddSceneUnderFloorConfig info = findConfig(position);
                    if (viewHolder != null && info != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgColdProtectClose.isSelected()) {
                            info.setColdProtect(-1);
                            viewHolder.mImgColdProtectOpen.setSelected(false);
                            viewHolder.mImgColdProtectClose.setSelected(false);
                        } else {
                            info.setColdProtect(2);
                            viewHolder.mImgColdProtectOpen.setSelected(false);
                            viewHolder.mImgColdProtectClose.setSelected(true);
                        }
                    }
                }
            }
            break;
            case R.id.img_temp: {
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(position);
                    AddSceneUnderFloorConfig info = findConfig(position);
                    if (viewHolder != null && info != null) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        // This toggles the temperature checkbox and the seekbar display. Ticking
                        // stores the shown temperature; later drags update it in onProgressChanged.
                        if (viewHolder.mImgTemp.isSelected()) {
                            // Unticking resets the bar and label to 5℃ but leaves the temp in info
                            // as it is; getActionInfo reads that temp only while the box is
                            // ticked.
                            viewHolder.mImgTemp.setSelected(false);
                            viewHolder.mTvTemp.setText("5℃");
                            viewHolder.mSeekBarTemp.setProgress(0);
                        } else {
                            viewHolder.mImgTemp.setSelected(true);
                            viewHolder.mTvTemp.setText("90℃");
                            // After binding the max is 85, so the bar jumps to its 90℃ end,
                            // matching the 90 stored next.
                            viewHolder.mSeekBarTemp.setProgress(viewHolder.mSeekBarTemp.getMax());
                            info.setTemp(90);
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * After the base class stores the order, the label shows it, or the default text for
     * Integer.MAX_VALUE; the parent holder must already be bound.
     */
    @Override
    public void updateOrder(int order) {
        super.updateOrder(order);
        if (getOrder() == Integer.MAX_VALUE) {
            ((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            ((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count: the setProgress calls in binding, openAll, closeAll and img_temp
        // report fromUser false, so they never overwrite the stored temperature.
        if (fromUser) {
            if (seekBar.getId() == R.id.seekbar_underfloor_temp) {
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    ViewHolder viewHolder = findViewHolder(position);
                    AddSceneUnderFloorConfig info = findConfig(position);
                    if (viewHolder != null && info != null) {
                        // A drag stores a value only while the temperature box is ticked. Example:
                        // progress 15 stores 20 and shows 20℃.
                        if (viewHolder.mImgTemp.isSelected()) {
                            info.setTemp(progress + 5);
                            viewHolder.mTvTemp.setText(info.getTemp() + "℃");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Selects the entity from a blank slate. Every child config goes to -1 and every bound row is
     * unticked with the bar at 0 and the label at 5℃. Then the choose box is ticked, and the
     * current order, if any, is shown again without being changed.
     */
    @Override
    public void openAll() {
        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneUnderFloorConfig info : mChildConfigList) {
                if (info != null) {
                    info.setOpen(-1);
                    info.setTemp(-1);
                    info.setColdProtect(-1);
                }
            }
        }

        if (mHolderList != null && mHolderList.size() > 0) {
            for (ViewHolder viewHolder : mHolderList.values()) {
                if (viewHolder != null) {
                    viewHolder.mImgColdProtectOpen.setSelected(false);
                    viewHolder.mImgColdProtectClose.setSelected(false);
                    viewHolder.mImgOpen.setSelected(false);
                    viewHolder.mImgClose.setSelected(false);
                    viewHolder.mImgTemp.setSelected(false);
                    viewHolder.mSeekBarTemp.setProgress(0);
                    viewHolder.mTvTemp.setText("5℃");
                }
            }
        }

        ((ParrentViewHolder) mParrentViewHolder).mImgChoose.setSelected(true);
        mHasConfig = true;
        if (getOrder() == Integer.MAX_VALUE) {
            ((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            ((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    /**
     * Does the same reset as openAll, but the entity becomes unselected and its order returns to
     * Integer.MAX_VALUE with the default label, so getActionInfo then reports hasConfig as false.
     */
    @Override
    public void closeAll() {
        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneUnderFloorConfig info : mChildConfigList) {
                if (info != null) {
                    info.setOpen(-1);
                    info.setTemp(-1);
                    info.setColdProtect(-1);
                }
            }
        }
        if (mHolderList != null && mHolderList.size() > 0) {
            for (ViewHolder viewHolder : mHolderList.values()) {
                if (viewHolder != null) {
                    viewHolder.mImgColdProtectOpen.setSelected(false);
                    viewHolder.mImgColdProtectClose.setSelected(false);
                    viewHolder.mImgOpen.setSelected(false);
                    viewHolder.mImgClose.setSelected(false);
                    viewHolder.mImgTemp.setSelected(false);
                    viewHolder.mSeekBarTemp.setProgress(0);
                    viewHolder.mTvTemp.setText("5℃");
                }
            }
        }
        // The flag is cleared before the choose box reads it, so the box ends up unticked.
        mHasConfig = false;
        ((ParrentViewHolder) mParrentViewHolder).mImgChoose.setSelected(mHasConfig);
        setOrder(Integer.MAX_VALUE);
        ((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder) mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.order_default));
    }

    @Override
    public EditActionBean getActionInfo() {
        if (mActionInfo == null) {
            mActionInfo = new EditActionBean();
            mActionInfo.setNew(true);
        }
        //主机相关
        mActionInfo.setHostId(mHostBean.getHostId());
        mActionInfo.setHostType(mHostBean.getHostType());
        mActionInfo.setHostName(mHostBean.getHostName());
        //设备相关
        mActionInfo.setDeviceId(mHostBean.getHostId());
        //房间
        mActionInfo.setRoomId(mHostBean.getRoomId());
        mActionInfo.setRoomName(mHostBean.getRoomName());
        //已经选择
        mActionInfo.setHasConfig(hasConfig());
        //非子设备
        mActionInfo.setZigBeeDevice(false);
        //触发顺序
        mActionInfo.setOrder(getOrder());
        //内网地址，外网地址
        mActionInfo.setInnerAddress(mInnerAddress);
        mActionInfo.setOuterAddress(mOutAddress);

        // The constructor adds one child config in both of its branches, and the loop below reads
        // the temperature from it.
        AddSceneUnderFloorConfig info = mChildConfigList.get(0);
        // A missing config is built once, with fixed type and device-type values and the host's
        // node id. The device address is set as "outer-inner" only when both addresses are
        // positive, so 3 and 12 give "3-12".
        if (mConfig == null) {
            mConfig = new QueryHostConfigDataBean();
            mConfig.setOuterAddress(mOutAddress);
            mConfig.setInnerAddress(mInnerAddress);
            mConfig.setType(65);
            mConfig.setNodeId(mHostBean.getNodeId());
            mConfig.setDeviceType(3);
            if (mOutAddress > 0 && mInnerAddress > 0) {
                mConfig.setDeviceAddress(mOutAddress + "-" + mInnerAddress);
            }
        }

        String desc = "";
        // With no bound row, the description stays empty and the config keeps the values it
        // already held.
        if (mHolderList != null && mHolderList.size() > 0) {
            // only the first non-null holder is used
            for (ViewHolder viewHolder : mHolderList.values()) {
                if (viewHolder != null) {
                    // Choices are read from the ticked views, not from the child config. Open maps
                    // to buttonId 1 and close to 0, cold protection on to mode 1 and off to 0, the
                    // reverse of the constructor's mapping, so buttonId 0 comes back as 0.
                    if (viewHolder.mImgOpen.isSelected()) {
                        mConfig.setButtonId(1);
                        desc = "打开";
                    } else if (viewHolder.mImgClose.isSelected()) {
                        mConfig.setButtonId(0);
                        desc = "关闭";
                    }

                    if (viewHolder.mImgColdProtectOpen.isSelected()) {
                        mConfig.setMode(1);
                        desc += ",开启防冻保护";
                    } else if (viewHolder.mImgColdProtectClose.isSelected()) {
                        mConfig.setMode(0);
                        desc += ",关闭防冻保护";
                    }

                    if (viewHolder.mImgTemp.isSelected()) {
                        // Temperature comes from info, which is set when the box is ticked and
                        // by user drags.
                        mConfig.setTemperature(info.getTemp());
                        desc = desc + ",温度:" + info.getTemp();
                    }
                    break;
                }
            }
        }

        //防止desc以","开头
        if (desc.startsWith(",")) {
            // Parts after the on/off part start with a comma. With no on/off choice, cold
            // protection on and temp 20, the text starts with a comma, and the first character is
            // cut here.
            desc = desc.substring(1);
        }
        mActionInfo.setConfig(mConfig);
        mActionInfo.setDesc(desc);
        return mActionInfo;
    }

    /**
     * Parent row views, filled by ButterKnife.bind in the constructor.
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


        public ParrentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Child row views, filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_underfloor_open)
        public LinearLayout mLayOpen;
        @BindView(R.id.img_open)
        public ImageView mImgOpen;
        @BindView(R.id.lay_underfloor_close)
        public LinearLayout mLayClose;
        @BindView(R.id.img_close)
        public ImageView mImgClose;
        @BindView(R.id.lay_underfloor_cold_protect_open)
        public LinearLayout mLayColdProtectOpen;
        @BindView(R.id.img_cold_protect_open)
        public ImageView mImgColdProtectOpen;
        @BindView(R.id.lay_underfloor_cold_protect_close)
        public LinearLayout mLayColdProtectClose;
        @BindView(R.id.img_cold_protect_close)
        public ImageView mImgColdProtectClose;
        @BindView(R.id.seekbar_underfloor_temp)
        public AppCompatSeekBar mSeekBarTemp;
        @BindView(R.id.tv_temp)
        public TextView mTvTemp;
        @BindView(R.id.img_temp)
        public ImageView mImgTemp;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row gets the full screen width as its minimum, since it is inflated without a
            // parent.
            itemView.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
        }
    }
}
