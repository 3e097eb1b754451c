/*
 * Models one CAN device as an expandable entry in a scene's action editor. A parent row shows the
 * device name, a select toggle and a trigger-order label, and a nested list holds child rows that
 * are each either open or closed. The constructor turns a saved action into
 * AddSceneCanNormalConfig rows sorted by key, falling back to per-host-type defaults when nothing
 * usable was saved; open value 1 means open and 2 means closed. The bind methods paint the holders
 * from that shared list and register this object as click listener. Clicks, openAll and closeAll
 * change the configs, the selection flag and the shown holders together, and getActionInfo maps
 * the rows back onto the host's channels to build the saved EditActionBean.
 */
package com.lannero.zddzn.bean.local;

import android.text.TextUtils;
import android.view.View;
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
import com.lannero.zddzn.enums.CanDeviceTypeEnum;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 普通 CAN 设备
 */

public class AddSceneCanNormalEntity extends AddSceneBaseEntity<AddSceneCanNormalEntity.ViewHolder, AddSceneCanNormalConfig,
        AddSceneCanNormalEntity.ParrentViewHolder> implements View.OnClickListener {

    /**
     * Fixed row key for the single switch row built for host types 18 and 19, used both when
     * restoring a saved action and for the defaults.
     */
    protected static final int KEY = 100;

    /**
     * baseBean supplies the name, room and host type. bean is the previously saved action; when it
     * is null, only the default rows below are built.
     */
    public AddSceneCanNormalEntity(HostBean baseBean, EditActionBean bean, SelectOrderInterface orderInterface) {
        super(4, bean, orderInterface);
        this.mHostBean = baseBean;
        mDeviceName = baseBean.getHostName();
        mRoomName = baseBean.getRoomName();
        // With no host name, the label falls back to the CAN type's name followed by the formatted
        // host id; an unknown type leaves it empty.
        if (TextUtils.isEmpty(mDeviceName)) {
            CanDeviceTypeEnum canDeviceTypeEnum = DeviceLogicUtils.getCanDeviceTypeEnum(baseBean.getHostType());
            if (canDeviceTypeEnum != null) {
                mDeviceName = canDeviceTypeEnum.getName() + DeviceLogicUtils.formatString(baseBean.getHostId());
            }
        }

        // Saved rows are rebuilt only from a non-empty action list. An empty list, or a host type
        // with no case here, falls through to the defaults below.
        if (bean != null) {
            if (bean.getActionList() != null && bean.getActionList().size() > 0) {
                EditActionItemBean editActionItemBean;
                int i;
                int size;
                switch (baseBean.getHostType()) {
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        // Types 4 to 7 keep every saved item in list order and take each item's
                        // own index as its key. An unnamed item is called 灯 plus its 1-based
                        // position, so an unnamed second item becomes 灯2; chosen items become open
                        // (1) and the rest closed (2).
                        size = bean.getActionList().size();
                        for (i = 0; i < size; i++) {
                            editActionItemBean = bean.getActionList().get(i);
                            mChildConfigList.add(new AddSceneCanNormalConfig(editActionItemBean.getIndex(),
                                    TextUtils.isEmpty(editActionItemBean.getName()) ? "灯" + (i + 1) : editActionItemBean.getName(),
                                    editActionItemBean.isChoose() ? 1 : 2));
                        }
                        break;
                    case 8://8 窗帘
                        // Only the first non-null item with index 1 is kept. The host's other
                        // channel items are skipped, because getActionInfo derives all three
                        // channels from this one row.
                        for (EditActionItemBean item : bean.getActionList()) {
                            if (item == null) {
                                continue;
                            }
                            if (item.getIndex() == 1) {
                                mChildConfigList.add(new AddSceneCanNormalConfig(item.getIndex(),
                                        TextUtils.isEmpty(item.getName()) ? "窗帘" : item.getName(),
                                        item.isChoose() ? 1 : 2));
                                break;
                            }
                        }
                        break;
                    case 9:
                        for (EditActionItemBean item : bean.getActionList()) {
                            // Type 9 keeps the items with indices 1 and 2 as two rows and drops
                            // the others, which getActionInfo later derives from these two.
                            if (item == null || (item.getIndex() != 1 && item.getIndex() != 2)) {
                                continue;
                            }
                            if (item.getIndex() == 1) {
                                mChildConfigList.add(new AddSceneCanNormalConfig(item.getIndex(),
                                        TextUtils.isEmpty(item.getName()) ? "窗帘1" : item.getName(),
                                        item.isChoose() ? 1 : 2));
                                continue;
                            }
                            if (item.getIndex() == 2) {
                                mChildConfigList.add(new AddSceneCanNormalConfig(item.getIndex(),
                                        TextUtils.isEmpty(item.getName()) ? "窗帘2" : item.getName(),
                                        item.isChoose() ? 1 : 2));
                            }
                        }
                        break;
                    case 10:
                        // Type 10 keeps only the first item with index 3 as its single row.
                        for (EditActionItemBean item : bean.getActionList()) {
                            if (item == null) {
                                continue;
                            }
                            if (item.getIndex() == 3) {
                                mChildConfigList.add(new AddSceneCanNormalConfig(item.getIndex(),
                                        TextUtils.isEmpty(item.getName()) ? "投影1" : item.getName(),
                                        item.isChoose() ? 1 : 2));
                                break;
                            }
                        }
                        break;
                    case 18://调光面板
                    case 19://调色面板
                        // Types 18 and 19 collapse to one 开关 row under KEY, whose state comes from
                        // the first saved item; a null first item makes the row closed.
                        editActionItemBean = bean.getActionList().get(0);
                        if (editActionItemBean != null) {
                            mChildConfigList.add(new AddSceneCanNormalConfig(KEY, "开关",
                                    editActionItemBean.isChoose() ? 1 : 2));
                        } else {
                            mChildConfigList.add(new AddSceneCanNormalConfig(KEY, "开关", 2));
                        }
                        break;
                }
            }
        } else {
            LogUtil.d("AddSceneCanNormalEntity baseBean is null");
        }

        // When nothing usable was restored, default rows are created and every one starts closed.
        // Each type gets its own channel count, e.g. type 5 gets keys 1 to 4 named 灯1 to 灯4; types
        // without a case keep an empty list.
        if (mChildConfigList.size() == 0) {
            switch (baseBean.getHostType()) {
                case 4:
                    mChildConfigList.add(new AddSceneCanNormalConfig(1, "灯1", 2));
                    mChildConfigList.add(new AddSceneCanNormalConfig(2, "灯2", 2));
                    mChildConfigList.add(new AddSceneCanNormalConfig(3, "灯3", 2));
                    break;
                case 5:
                    mChildConfigList.add(new AddSceneCanNormalConfig(1, "灯1", 2));
                    mChildConfigList.add(new AddSceneCanNormalConfig(2, "灯2", 2));
                    mChildConfigList.add(new AddSceneCanNormalConfig(3, "灯3", 2));
                    mChildConfigList.add(new AddSceneCanNormalConfig(4, "灯4", 2));
                    break;
                case 6:
                    mChildConfigList.add(new AddSceneCanNormalConfig(1, "灯", 2));
                    break;
                case 7:
                    mChildConfigList.add(new AddSceneCanNormalConfig(1, "灯1", 2));
                    mChildConfigList.add(new AddSceneCanNormalConfig(2, "灯2", 2));
                    break;
                case 8://8 窗帘
                    mChildConfigList.add(new AddSceneCanNormalConfig(1, "窗帘", 2));
                    break;
                case 9:
                    mChildConfigList.add(new AddSceneCanNormalConfig(1, "窗帘1", 2));
                    mChildConfigList.add(new AddSceneCanNormalConfig(2, "窗帘2", 2));
                    break;
                case 10://Projector  投影
                    mChildConfigList.add(new AddSceneCanNormalConfig(3, "打开", 2));
                    break;
                case 18://调光面板
                    mChildConfigList.add(new AddSceneCanNormalConfig(KEY, "调光面板", 2));
                    break;
                case 19://调色面板
                    mChildConfigList.add(new AddSceneCanNormalConfig(KEY, "调色面板", 2));
                    break;
            }
        }
        // Rows are ordered by ascending key so that positions follow channel order, e.g. saved
        // keys 3, 1, 2 become rows with keys 1, 2, 3.
        Collections.sort(mChildConfigList, (o1, o2) -> o1.getKey() - o2.getKey());
    }

    @Override
    public ViewHolder getChildViewHolder(int type) {
        return findViewHolder(type);
    }

    @Override
    public ParrentViewHolder getParrentViewHolder() {
        return mParrentViewHolder;
    }

    @Override
    public ViewHolder createChildViewHolder() {
        // Inflating with a null root means the layout_* attributes on the row's root element are
        // not applied; the ViewHolder widens the row to the screen width instead.
        return new ViewHolder(BaseApp.getApp().getTopActivity()
                .getLayoutInflater().inflate(R.layout.addscene_can_child_display_normal_layoyt, null));
    }

    @Override
    public ParrentViewHolder createParrentViewHolder() {
        return new ParrentViewHolder(BaseApp.getApp().getTopActivity()
                .getLayoutInflater().inflate(R.layout.addscene_can_child_display_normal_parent_layoyt, null));
    }

    /**
     * Records the holder under its position so openAll and closeAll can repaint it. Both labels
     * are then reset before the row's config is applied, because a reused holder may still show
     * another row's state.
     */
    @Override
    public void bindChildHolder(ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        mHolderList.put(position, holder);
        holder.mTvLightName.setText("");
        holder.mTvLightOpen.setSelected(false);
        holder.mTvLightClose.setSelected(false);
        AddSceneCanNormalConfig config = findConfig(position);
        if (config != null) {
            if (!TextUtils.isEmpty(config.getDisplayName())) {
                holder.mTvLightName.setText(config.getDisplayName());
            }
            // For a selected device, the stored open or closed choice is shown. Otherwise neither
            // label is selected and the config is forced back to closed, so bound rows of an
            // unselected device hold the closed value.
            if (hasConfig()) {
                //恢复点击状态
                if (config.getOpen() == 1) {
                    holder.mTvLightOpen.setSelected(true);
                    holder.mTvLightClose.setSelected(false);
                } else {
                    holder.mTvLightOpen.setSelected(false);
                    holder.mTvLightClose.setSelected(true);
                }
            } else {
                holder.mTvLightOpen.setSelected(false);
                holder.mTvLightClose.setSelected(false);
                config.setOpen(2);//默认是关闭
            }
            // The position is stored as the view tag so onClick can find this row's holder and
            // config; both labels share this object as their listener.
            holder.mTvLightClose.setTag(position);
            holder.mTvLightOpen.setTag(position);
            holder.mTvLightOpen.setOnClickListener(this);
            holder.mTvLightClose.setOnClickListener(this);
        } else {
            LogUtil.d("config is null");
        }
    }

    /**
     * Keeps the holder for later refreshes by openAll, closeAll and updateOrder. It labels the row
     * with the room and device name and shows the trigger order, where Integer.MAX_VALUE stands
     * for the default order.
     */
    @Override
    public void bindParrentHolder(ParrentViewHolder holder) {
        if (holder == null) {
            return;
        }
        mParrentViewHolder = holder;

        if (TextUtils.isEmpty(mRoomName)) {
            holder.mTvDeviceName.setText(mDeviceName);
        } else {
            holder.mTvDeviceName.setText(holder.mTvDeviceName.getResources()
                    .getString(R.string.format_room_device_name, mRoomName, mDeviceName));
        }
        // An unselected device has its order reset to Integer.MAX_VALUE, so it shows the default
        // order text.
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
        holder.mImgChoose.setSelected(hasConfig());
        holder.mLayChoose.setOnClickListener(this);
        holder.mTvTriggerOrder.setOnClickListener(this);

        // The child adapter is created only once, over the shared config list. Later binds just
        // notify it, so the rows are rebound from the current configs.
        if (mChildAdapter == null) {
            mChildAdapter = new AddActionSubItemAdapter<>(mChildConfigList, this);
            holder.mRecyclerView.setAdapter(mChildAdapter);
        } else {
            mChildAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks every row open and paints every recorded holder open, then selects the parent toggle
     * and refreshes the order text; the order value itself is not changed. It writes to
     * mParrentViewHolder, so bindParrentHolder must have run first.
     */
    @Override
    public void openAll() {
        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneCanNormalConfig config : mChildConfigList) {
                config.setOpen(1);
            }
        }

        if (mHolderList != null && mHolderList.size() > 0) {
            for (ViewHolder holder : mHolderList.values()) {
                if (holder != null) {
                    holder.mTvLightOpen.setSelected(true);
                    holder.mTvLightClose.setSelected(false);
                }
            }
        }
        mParrentViewHolder.mImgChoose.setSelected(true);
        if (getOrder() == Integer.MAX_VALUE) {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources()
                    .getString(R.string.format_order, getOrder()));
        }
    }

    /**
     * Sets every row closed but shows both labels unselected, matching how bindChildHolder paints
     * an unselected device. It then clears the parent toggle and resets the order to
     * Integer.MAX_VALUE.
     */
    @Override
    public void closeAll() {
        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneCanNormalConfig config : mChildConfigList) {
                config.setOpen(2);
            }
        }
        if (mHolderList != null && mHolderList.size() > 0) {
            for (ViewHolder holder : mHolderList.values()) {
                if (holder != null) {
                    holder.mTvLightOpen.setSelected(false);
                    holder.mTvLightClose.setSelected(false);
                }
            }
        }
        mParrentViewHolder.mImgChoose.setSelected(false);
        setOrder(Integer.MAX_VALUE);
        mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
    }

    /**
     * A fresh bean marked new is created on first use. Only a selected device gets a new
     * description and item list; otherwise mActionInfo keeps whatever desc and action list it
     * already had.
     */
    @Override
    public EditActionBean getActionInfo() {
        if (mActionInfo == null) {
            mActionInfo = new EditActionBean();
            mActionInfo.setNew(true);
        }
        // Host and room fields are copied from mHostBean on every call, and the device id is set
        // to the host id.
        mActionInfo.setHostId(mHostBean.getHostId());
        mActionInfo.setHostType(mHostBean.getHostType());
        mActionInfo.setHostName(mHostBean.getHostName());
        mActionInfo.setDeviceId(mHostBean.getHostId());
        mActionInfo.setRoomId(mHostBean.getRoomId());
        mActionInfo.setRoomName(mHostBean.getRoomName());

        mActionInfo.setHasConfig(hasConfig());
        mActionInfo.setZigBeeDevice(false);
        // The order is saved as it stands, so an unselected device reports Integer.MAX_VALUE once
        // bindParrentHolder or closeAll has reset it.
        mActionInfo.setOrder(getOrder());
        String desc = "";
        AddSceneCanNormalConfig config;

        if (hasConfig()) {
            ArrayList<EditActionItemBean> itemList = new ArrayList<>();
            switch (mHostBean.getHostType()) {
                case 10://Projector
                    // The projector's single row is expanded into the host's three channels only
                    // when exactly three are present; otherwise the list stays empty. Channel 1
                    // (close) is chosen when the row is closed and channel 3 (open) when it is
                    // open, and desc gets one entry per channel.
                    if (mChildConfigList != null && mChildConfigList.size() == 1) {
                        List<HostLightListBean> lightListBeans = mHostBean.getLightList();
                        if (lightListBeans != null && lightListBeans.size() == 3) {
                            boolean open = mChildConfigList.get(0).getOpen() == 1;
                            for (HostLightListBean hostItem : lightListBeans) {
                                if (!TextUtils.isEmpty(desc)) {
                                    desc += ",";
                                }
                                // With the row open and channels listed as 1, 2, 3, this gives
                                // selections false, false, true and the desc 关闭,关闭,打开.
                                if (hostItem.getLightId() == 1 && !open) {
                                    desc += "关闭";
                                    itemList.add(new EditActionItemBean(hostItem.getLightId(), hostItem.getLightName(), true));
                                } else if (hostItem.getLightId() == 3 && open) {
                                    desc += "打开";
                                    itemList.add(new EditActionItemBean(hostItem.getLightId(), hostItem.getLightName(), true));
                                } else {
                                    itemList.add(new EditActionItemBean(hostItem.getLightId(), hostItem.getLightName(), false));
                                    desc += "关闭";
                                }
                            }
                        }
                    }
                    break;
                case 8://8 窗帘
                    // Type 8 needs exactly one row and three host channels, otherwise itemList
                    // stays empty. Channels are mapped by list position, not by id: open selects
                    // the first, closed selects the third, and the middle one is never selected.
                    // desc gets a single 打开 or 关闭.
                    if (mChildConfigList != null && mChildConfigList.size() == 1) {
                        List<HostLightListBean> lightListBeans = mHostBean.getLightList();
                        if (lightListBeans != null && lightListBeans.size() == 3) {
                            boolean open = mChildConfigList.get(0).getOpen() == 1;
                            if (!TextUtils.isEmpty(desc)) {
                                desc += ",";
                            }
                            if (open) {
                                itemList.add(new EditActionItemBean(lightListBeans.get(0).getLightId(),
                                        lightListBeans.get(0).getLightName(), true));
                                itemList.add(new EditActionItemBean(lightListBeans.get(1).getLightId(),
                                        lightListBeans.get(1).getLightName(), false));
                                itemList.add(new EditActionItemBean(lightListBeans.get(2).getLightId(),
                                        lightListBeans.get(2).getLightName(), false));
                                desc += "打开";
                            } else {
                                itemList.add(new EditActionItemBean(lightListBeans.get(0).getLightId(),
                                        lightListBeans.get(0).getLightName(), false));
                                itemList.add(new EditActionItemBean(lightListBeans.get(1).getLightId(),
                                        lightListBeans.get(1).getLightName(), false));
                                itemList.add(new EditActionItemBean(lightListBeans.get(2).getLightId(),
                                        lightListBeans.get(2).getLightName(), true));
                                desc += "关闭";
                            }
                        }
                    }
                    break;
                case 9:
                    // Type 9 needs exactly two rows and six host channels, which are matched by
                    // id. Channels 1 and 2 follow rows one and two, 5 and 6 are their inverse, and
                    // 3 and 4 are always unselected. For example, row one open and row two closed
                    // gives 1 true, 2 false, 5 false and 6 true; null channels and ids outside 1
                    // to 6 add nothing.
                    if (mChildConfigList != null && mChildConfigList.size() == 2) {
                        List<HostLightListBean> lightListBeans = mHostBean.getLightList();
                        if (lightListBeans != null && lightListBeans.size() == 6) {
                            boolean open1 = mChildConfigList.get(0).getOpen() == 1;
                            boolean open2 = mChildConfigList.get(1).getOpen() == 1;
                            for (HostLightListBean hostItem : lightListBeans) {
                                if (hostItem == null) {
                                    continue;
                                }
                                switch (hostItem.getLightId()) {
                                    case 1://窗帘1 开
                                        itemList.add(new EditActionItemBean(hostItem.getLightId(), hostItem.getLightName(), open1));
                                        if (open1) {
                                            desc += "打开";
                                        } else {
                                            desc += ",关闭";
                                        }
                                        break;
                                    case 2://窗帘2 开
                                        itemList.add(new EditActionItemBean(hostItem.getLightId(), hostItem.getLightName(), open2));
                                        if (open2) {
                                            desc += "打开";
                                        } else {
                                            desc += ",关闭";
                                        }
                                        break;
                                    case 3:
                                    case 4:
                                        itemList.add(new EditActionItemBean(hostItem.getLightId(), hostItem.getLightName(), false));
                                        break;
                                    case 5://close 1
                                        itemList.add(new EditActionItemBean(hostItem.getLightId(), hostItem.getLightName(), !open1));
                                        break;
                                    case 6://close 2
                                        itemList.add(new EditActionItemBean(hostItem.getLightId(), hostItem.getLightName(), !open2));
                                        break;
                                }
                            }
                        }
                    }
                    break;
                default:
                    // Other types emit one item per row with the row's key and name, selected when
                    // open, plus a comma-joined desc; for example, rows open, closed, open give
                    // 打开,关闭,打开.
                    if (mChildConfigList != null && mChildConfigList.size() > 0) {
                        for (Iterator localIterator = mChildConfigList.iterator(); localIterator.hasNext(); ) {
                            config = (AddSceneCanNormalConfig) localIterator.next();
                            if (!TextUtils.isEmpty(desc)) {
                                desc += ",";
                            }
                            itemList.add(new EditActionItemBean(config.getKey(), config.getDisplayName(), config.getOpen() == 1));
                            if (config.getOpen() == 1) {
                                desc += "打开";
                            } else {
                                desc += "关闭";
                            }
                        }
                    }
                    break;
            }
            mActionInfo.setDesc(desc);
            mActionInfo.setActionList(itemList);
        }
        return mActionInfo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggling the parent runs closeAll when the device is selected and openAll otherwise,
            // then flips mHasConfig to the opposite state.
            case R.id.lay_choose:
                if (hasConfig()) {
                    closeAll();
                } else {
                    openAll();
                }
                mHasConfig = !mHasConfig;
                break;
            case R.id.tv_light_open:
                // Only Integer tags, as set by bindChildHolder, are acted on; a position with no
                // recorded holder or config is ignored.
                if (v.getTag() instanceof Integer) {
                    int position = (Integer) v.getTag();
                    ViewHolder holder = findViewHolder(position);
                    AddSceneBaseConfig config = findConfig(position);
                    if (holder != null && config != null) {
                        // Tapping a row of an unselected device first selects the device and opens
                        // every row, then applies this row's choice, so the other rows end up
                        // open.
                        if (!hasConfig()) {
                            mHasConfig = true;
                            openAll();
                        }
                        holder.mTvLightOpen.setSelected(true);
                        holder.mTvLightClose.setSelected(false);
                        config.setOpen(1);
                    }
                }
                break;
            case R.id.tv_light_close:
                if (v.getTag() instanceof Integer) {
                    int position = (Integer) v.getTag();
                    ViewHolder holder = findViewHolder(position);
                    AddSceneBaseConfig config = findConfig(position);
                    if (holder != null && config != null) {
                        // As with open, an unselected device is selected and all its rows are
                        // opened first. For example, tapping close on row 2 of three leaves rows 1
                        // and 3 open and row 2 closed.
                        if (!hasConfig()) {
                            mHasConfig = true;
                            openAll();
                        }
                        holder.mTvLightOpen.setSelected(false);
                        holder.mTvLightClose.setSelected(true);
                        config.setOpen(2);
                    }
                }
                break;
            case R.id.tv_trigger_order:
                // The order is chosen outside this class; with no listener set, the tap does
                // nothing.
                if (mOrderInterface != null) {
                    mOrderInterface.onOrderSelect(this);
                }
                break;
        }
    }

    /**
     * The base class stores the new order first, then the parent's order label is repainted, with
     * the default text for Integer.MAX_VALUE. mParrentViewHolder must already be bound.
     */
    @Override
    public void updateOrder(int order) {
        super.updateOrder(order);
        if (getOrder() == Integer.MAX_VALUE) {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources()
                    .getString(R.string.format_order, getOrder()));
        }
    }

    /**
     * Child row with the row name and its open and close labels; the selected label mirrors the
     * config's open value while the device is selected.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_light_name)
        public TextView mTvLightName;
        @BindView(R.id.tv_light_open)
        public TextView mTvLightOpen;
        @BindView(R.id.tv_light_close)
        public TextView mTvLightClose;

        public ViewHolder(View view) {
            super(view);
            // The row is stretched to at least the screen width before ButterKnife binds its
            // views.
            view.setMinimumWidth(view.getResources().getDisplayMetrics().widthPixels);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header row with the device label, the select toggle and its touch area, the nested child
     * list and the order label.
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
}
