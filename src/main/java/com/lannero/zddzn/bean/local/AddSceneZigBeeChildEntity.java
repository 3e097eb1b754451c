/*
 * Represents one ZigBee sub-device as an entry in the add-scene action editor. It builds a list of
 * switch configs, draws them in a parent row with child rows, and turns taps back into an action
 * bean. The constructor fills mChildConfigList either from saved action items or from defaults
 * chosen by device type. bindParrentHolder must run before openAll, closeAll or updateOrder,
 * because those write to mParrentViewHolder. bindChildHolder records each child holder by
 * position, so a click can find both the holder and the config from the position stored in the
 * view's tag.
 */
package com.lannero.zddzn.bean.local;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AddActionSubItemAdapter;
import com.lannero.zddzn.base.AddSceneBaseEntity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AddSceneZigBeeChildEntity extends AddSceneBaseEntity<AddSceneZigBeeChildEntity.ViewHolder, AddSceneZigBeeChildConfig, AddSceneZigBeeChildEntity.ParrentViewHolder> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Open state is encoded as 1 for open and 2 for closed throughout this class.
     */
    public AddSceneZigBeeChildEntity(ExtendSubDeviceBean bean, EditActionBean actionInfo, SelectOrderInterface listener) {
        super(3, actionInfo, listener);
        mZigBeeSubDevice = bean;
        mDeviceName = mZigBeeSubDevice.getDeviceName();
        mRoomName = mZigBeeSubDevice.getRoomName();
        // Without a stored name, the label becomes the type enum's name plus the formatted device
        // index. If the type is unknown, the name stays empty.
        if (TextUtils.isEmpty(mDeviceName)) {
            ZigBeeDeviceTypeEnum deviceTypeEnum = DeviceLogicUtils.getZigBeeDeviceType(bean.getDeviceType());
            if (deviceTypeEnum != null) {
                mDeviceName = deviceTypeEnum.getName() + DeviceLogicUtils.formatString(bean.getDeviceIndex());
            }
        }
        if (hasConfig()) {
            if (actionInfo.getActionList() != null && actionInfo.getActionList().size() > 0) {
                for (EditActionItemBean itemBean : actionInfo.getActionList()) {
                    if (itemBean != null) {
                        // Saved items map isChoose true to state 1 and false to state 2, the same
                        // encoding getActionInfo writes back. Null items are skipped.
                        mChildConfigList.add(new AddSceneZigBeeChildConfig(itemBean.getIndex(), itemBean.getName(), itemBean.isChoose() ? 1 : 2));
                    }
                }
            }
        } else {
            //未配置时按设备类型生成开关项
            int deviceType = bean.getDeviceType();
            // Type 4 gets three switches keyed 1 to 3, type 3 gets two keyed 1 and 2, and any
            // other type gets one switch keyed 1. All start at state 2.
            switch (deviceType) {
                default:
                    mChildConfigList.add(new AddSceneZigBeeChildConfig(1, "开关", 2));
                    break;
                case 4:
                    mChildConfigList.add(new AddSceneZigBeeChildConfig(1, "开关1", 2));
                    mChildConfigList.add(new AddSceneZigBeeChildConfig(2, "开关2", 2));
                    mChildConfigList.add(new AddSceneZigBeeChildConfig(3, "开关3", 2));
                    break;
                case 3:
                    mChildConfigList.add(new AddSceneZigBeeChildConfig(1, "开关1", 2));
                    mChildConfigList.add(new AddSceneZigBeeChildConfig(2, "开关2", 2));
                    break;
            }
        }
        // Sorting by key ascending keeps child positions in key order, so saved keys arriving as
        // 3,1,2 are shown as 1,2,3.
        Collections.sort(mChildConfigList, (lhs, rhs) -> lhs.getKey() - rhs.getKey());
    }

    @Override
    public ParrentViewHolder getParrentViewHolder() {
        return mParrentViewHolder;
    }

    @Override
    public ViewHolder createChildViewHolder() {
        // The row is inflated without a parent through the top activity's inflater, so a top
        // activity must exist when child rows are created.
        return new ViewHolder(BaseApp.getApp().getTopActivity().getLayoutInflater().inflate(R.layout.addscene_zigbee_child_layout, null));
    }

    @Override
    public ParrentViewHolder createParrentViewHolder() {
        return new ParrentViewHolder(BaseApp.getApp().getTopActivity().getLayoutInflater().inflate(R.layout.addscene_zigbee_child_parent_layout, null));
    }

    @Override
    public void bindChildHolder(ViewHolder holder, int childPosition) {
        if (holder == null) {
            return;
        }
        // Holders are kept by position so onClick, openAll and closeAll can redraw rows already
        // bound. Binding again at the same position replaces the older holder.
        mHolderList.put(childPosition, holder);
        AddSceneZigBeeChildConfig childConfig = findConfig(childPosition);
        if (childConfig != null) {
            holder.mTvLightName.setText(childConfig.getDisplayName());
            // A configured device shows each switch's stored state. An unconfigured one shows
            // neither button selected and resets the config to state 2.
            if (hasConfig()) {
                if (childConfig.getOpen() == 1) {
                    holder.mTvLightOpen.setSelected(true);
                    holder.mTvLightClose.setSelected(false);
                } else {
                    holder.mTvLightOpen.setSelected(false);
                    holder.mTvLightClose.setSelected(true);
                }
            } else {
                holder.mTvLightClose.setSelected(false);
                holder.mTvLightOpen.setSelected(false);
                childConfig.setOpen(2);
            }
            holder.mTvLightClose.setOnClickListener(this);
            holder.mTvLightOpen.setOnClickListener(this);
            // The tag carries the child position that onClick uses to find this row's holder and
            // config.
            holder.mTvLightOpen.setTag(childPosition);
            holder.mTvLightClose.setTag(childPosition);
        }
    }

    @Override
    public void bindParrentHolder(ParrentViewHolder holder) {
        mParrentViewHolder = holder;
        if (mParrentViewHolder != null) {
            // With a room name, the label is built from format_room_device_name, using the room
            // name and device name as arguments.
            if (TextUtils.isEmpty(mRoomName)) {
                mParrentViewHolder.mTvDeviceName.setText(mDeviceName);
            } else {
                mParrentViewHolder.mTvDeviceName.setText(holder.mTvDeviceName.getResources().getString(R.string.format_room_device_name, mRoomName, mDeviceName));
            }
            mParrentViewHolder.mImgChoose.setSelected(mHasConfig);
            if (hasConfig()) {
                // Integer.MAX_VALUE marks an unset order and shows the default text. An
                // unconfigured device is forced back to that unset order.
                if (getOrder() == Integer.MAX_VALUE) {
                    mParrentViewHolder.mTvTriggerOrder.setText(R.string.order_default);
                } else {
                    mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
                }
            } else {
                mParrentViewHolder.mTvTriggerOrder.setText(R.string.order_default);
                setOrder(Integer.MAX_VALUE);
            }
            mParrentViewHolder.mLayChoose.setOnClickListener(this);
            mParrentViewHolder.mTvTriggerOrder.setOnClickListener(this);
            // The adapter is created once over the shared mChildConfigList. Later binds only
            // refresh it, since the config objects are changed in place.
            if (mChildAdapter == null) {
                mChildAdapter = new AddActionSubItemAdapter<>(mChildConfigList, this);
                mParrentViewHolder.mRecyclerView.setAdapter(mChildAdapter);
            } else {
                mChildAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public ViewHolder getChildViewHolder(int childPosition) {
        return findViewHolder(childPosition);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_choose:
                // Toggles the whole device: a configured device is cleared through closeAll, an
                // unconfigured one is switched on through openAll, and then the flag flips.
                if (mHasConfig) {
                    closeAll();
                } else {
                    openAll();
                }
                mHasConfig = !mHasConfig;
                break;
            case R.id.tv_light_close:
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    AddSceneZigBeeChildEntity.ViewHolder holder = findViewHolder(pos);
                    AddSceneZigBeeChildConfig childConfig = findConfig(pos);
                    if (holder != null && childConfig != null) {
                        // Touching one switch of an unconfigured device first turns the device on
                        // with every switch open, then applies this switch. On a two-switch
                        // device, tapping close on switch 2 leaves switch 1 at state 1 and switch
                        // 2 at state 2.
                        if (!mHasConfig) {
                            mHasConfig = true;
                            openAll();
                        }
                        childConfig.setOpen(2);
                        holder.mTvLightOpen.setSelected(false);
                        holder.mTvLightClose.setSelected(true);
                    }
                }
                break;
            case R.id.tv_light_open:
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    AddSceneZigBeeChildEntity.ViewHolder holder = findViewHolder(pos);
                    AddSceneZigBeeChildConfig childConfig = findConfig(pos);
                    if (holder != null && childConfig != null) {
                        // This is the same activation step as the close button, after which this
                        // switch is set to state 1.
                        if (!mHasConfig) {
                            mHasConfig = true;
                            openAll();
                        }
                        childConfig.setOpen(1);
                        holder.mTvLightOpen.setSelected(true);
                        holder.mTvLightClose.setSelected(false);
                    }
                }
                break;
            case R.id.tv_trigger_order:
                // Order selection is passed to mOrderInterface with this entity; the label here
                // changes only when updateOrder runs.
                if (mOrderInterface != null) {
                    mOrderInterface.onOrderSelect(this);
                }
                break;
        }
    }

    @Override
    public void updateOrder(int order) {
        // After the base class stores the order, the label shows the default text for
        // Integer.MAX_VALUE, or otherwise the format_order string filled with the number.
        super.updateOrder(order);
        if (getOrder() == Integer.MAX_VALUE) {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    @Override
    public void openAll() {
        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneZigBeeChildConfig childConfig : mChildConfigList) {
                // Every config goes to state 1 and every recorded holder shows open selected. The
                // trigger order already set is kept and only redrawn.
                childConfig.setOpen(1);
            }
        }
        if (mHolderList != null && mHolderList.size() > 0) {
            for (ViewHolder holder : mHolderList.values()) {
                holder.mTvLightOpen.setSelected(true);
                holder.mTvLightClose.setSelected(false);
            }
        }
        mParrentViewHolder.mImgChoose.setSelected(true);
        if (getOrder() == Integer.MAX_VALUE) {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    @Override
    public void closeAll() {
        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneZigBeeChildConfig childConfig : mChildConfigList) {
                childConfig.setOpen(2);
            }
        }
        if (mHolderList != null && mHolderList.size() > 0) {
            for (ViewHolder holder : mHolderList.values()) {
                if (holder != null) {
                    holder.mTvLightOpen.setSelected(false);
                    // Both buttons are cleared rather than close being selected, which matches how
                    // bindChildHolder draws an unconfigured row.
                    holder.mTvLightClose.setSelected(false);
                }
            }
        }
        mParrentViewHolder.mImgChoose.setSelected(false);
        // Clearing the device also drops its trigger order back to the unset value.
        setOrder(Integer.MAX_VALUE);
        mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
    }

    @Override
    public EditActionBean getActionInfo() {
        // A missing action bean is created on the first call and marked new. Later calls refill
        // that same object.
        if (mActionInfo == null) {
            mActionInfo = new EditActionBean();
            mActionInfo.setNew(true);
        }
        mActionInfo.setHostId(mZigBeeSubDevice.getDeviceIndex());
        mActionInfo.setHostType(mZigBeeSubDevice.getDeviceType());
        mActionInfo.setHostName(mZigBeeSubDevice.getDeviceName());
        // The device index fills both the host id and the device id.
        mActionInfo.setDeviceId(mZigBeeSubDevice.getDeviceIndex());
        mActionInfo.setRoomId(mZigBeeSubDevice.getRoomId());
        mActionInfo.setRoomName(mZigBeeSubDevice.getRoomName());
        mActionInfo.setMac(mZigBeeSubDevice.getMac());
        mActionInfo.setHasConfig(hasConfig());
        mActionInfo.setZigBeeDevice(true);
        mActionInfo.setGateMac(mZigBeeSubDevice.getGateMac());
        mActionInfo.setOrder(getOrder());
        ArrayList<EditActionItemBean> childLightList = new ArrayList<>();
        String childLightDesc = "";
        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneZigBeeChildConfig childConfig : mChildConfigList) {
                // A comma goes before every entry except the first, so switches in states 1, 2, 1
                // give the description 打开,关闭,打开.
                if (!TextUtils.isEmpty(childLightDesc)) {
                    childLightDesc += ",";
                }
                // Each item keeps its key and label, and state 1 is written as choose true, which
                // the constructor reads back as 1.
                childLightList.add(new EditActionItemBean(childConfig.getKey(), childConfig.getDisplayName(), childConfig.getOpen() == 1));
                childLightDesc += childConfig.getOpen() == 1 ? "打开" : "关闭";
            }
        }
        mActionInfo.setDesc(childLightDesc);
        mActionInfo.setActionList(childLightList);
        return mActionInfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_light_name)
        public TextView mTvLightName;
        @BindView(R.id.tv_light_open)
        public TextView mTvLightOpen;
        @BindView(R.id.tv_light_close)
        public TextView mTvLightClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The minimum width is set to the screen width in pixels, so each child row spans the
            // display.
            itemView.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
        }
    }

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
}
