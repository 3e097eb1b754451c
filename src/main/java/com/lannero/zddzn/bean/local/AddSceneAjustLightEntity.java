/*
 * Models one dimmer-panel host as an editable scene action with a single child row that holds an
 * on/off choice and a brightness level. The constructor seeds that one config from an existing
 * action or from defaults. The bind methods then fill a parent holder (device name, choose toggle,
 * trigger order, child list) and the child holders, and they record the holders so later clicks
 * and seek bar drags can update both the config and the visible widgets. openAll and closeAll
 * switch the whole action on or off. getActionInfo writes the current config back into an
 * EditActionBean with a readable description.
 */
package com.lannero.zddzn.bean.local;

import android.app.Activity;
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
import com.lannero.zddzn.enums.CanDeviceTypeEnum;

import java.util.ArrayList;
import java.util.Collection;

public class AddSceneAjustLightEntity extends AddSceneBaseEntity<AddSceneAjustLightEntity.ViewHolder,
        AddSceneAjustLightConfig,
        AddSceneAjustLightEntity.ParrentViewHolder> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Key of the only child config the constructor creates.
     */
    protected static final int KEY = 0;

    public AddSceneAjustLightEntity(HostBean hostBean, EditActionBean editActionBean, SelectOrderInterface selectOrderInterface) {
        super(4, editActionBean, selectOrderInterface);
        this.mHostBean = hostBean;
        this.mDeviceName = mHostBean.getHostName();
        this.mRoomName = mHostBean.getRoomName();
        // A host without a name falls back to the panel type's display name, so the parent row
        // still gets a label.
        if (TextUtils.isEmpty(mDeviceName)) {
            mDeviceName = CanDeviceTypeEnum.AJUST_LIGHT_PANNEL.getName();
        }
        //初始化config
        if (hasConfig()) {
            // A saved action is taken to hold at least one item, since get(0) is used. Only that
            // first item is read: its choose flag maps to OPEN or CLOSE, and its progress becomes
            // the brightness.
            EditActionItemBean itemBean = editActionBean.getActionList().get(0);
            mChildConfigList.add(new AddSceneAjustLightConfig(KEY, "调光", itemBean.isChoose() ? AddSceneBaseConfig.OPEN : AddSceneBaseConfig.CLOSE, itemBean.getProgress()));
        } else {
            // Without a saved action, the config starts closed at brightness 0.
            mChildConfigList.add(new AddSceneAjustLightConfig(KEY, "调光", AddSceneBaseConfig.CLOSE, 0));
        }
    }

    @Override
    public ViewHolder getChildViewHolder(int key) {
        return findViewHolder(key);
    }

    @Override
    public void bindChildHolder(ViewHolder holder, int position) {
        if (null == holder) {
            return;
        }
        // The holder is stored before the config lookup, so openAll and closeAll can still reach
        // it even when no config matches.
        mHolderList.put(position, holder);
        AddSceneAjustLightConfig config = findConfig(position);
        if (null != config) {
            holder.mTvLightName.setText(config.getDisplayName());
            if (hasConfig()) {
                if (config.getOpen() == AddSceneBaseConfig.OPEN) {
                    holder.mTvLightOpen.setSelected(true);
                    holder.mTvLightClose.setSelected(false);
                } else {
                    holder.mTvLightOpen.setSelected(false);
                    holder.mTvLightClose.setSelected(true);
                }
                holder.mSeekBar.setProgress(config.getProgress());
                holder.mTvProgress.setText(String.valueOf(config.getProgress()));
            } else {
                holder.mTvLightClose.setSelected(false);
                holder.mTvLightOpen.setSelected(false);
                holder.mSeekBar.setProgress(0);
                holder.mTvProgress.setText("0");
                //设置默认config
                config.setProgress(0);
                config.setOpen(AddSceneBaseConfig.CLOSE);
            }
            holder.mTvLightClose.setOnClickListener(this);
            holder.mTvLightOpen.setOnClickListener(this);
            holder.mSeekBar.setOnSeekBarChangeListener(this);
            // The tags carry the position back to the shared listeners, which ignore any view
            // whose tag is not an Integer.
            holder.mTvLightOpen.setTag(position);
            holder.mTvLightClose.setTag(position);
            holder.mSeekBar.setTag(position);
        }
    }

    @Override
    public ParrentViewHolder getParrentViewHolder() {
        return mParrentViewHolder;
    }

    @Override
    public ViewHolder createChildViewHolder() {
        Activity activity = BaseApp.getApp().getTopActivity();
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.addscene_can_child_ajustlight_layout, null));
    }

    @Override
    public ParrentViewHolder createParrentViewHolder() {
        Activity activity = BaseApp.getApp().getTopActivity();
        return new ParrentViewHolder(activity.getLayoutInflater().inflate(R.layout.addscene_can_child_ajustlight_parent_layout, null));
    }

    @Override
    public void bindParrentHolder(ParrentViewHolder holder) {
        if (null == holder) {
            return;
        }
        mParrentViewHolder = holder;
        if (hasConfig()) {
            if (getOrder() == Integer.MAX_VALUE) {
                holder.mTvTriggerOrder.setText(R.string.order_default);
            } else {
                // A real order, for example 2, is inserted into the format_order string.
                holder.mTvTriggerOrder.setText(holder.mImgChoose.getResources().getString(R.string.format_order, getOrder()));
            }
        } else {
            holder.mTvTriggerOrder.setText(R.string.order_default);
            setOrder(Integer.MAX_VALUE);
        }
        if (TextUtils.isEmpty(mRoomName)) {
            holder.mTvDeviceName.setText(mDeviceName);
        } else {
            // When a room is set, the label combines the room and device names through
            // format_room_device_name.
            holder.mTvDeviceName.setText(holder.mTvDeviceName.getResources().getString(R.string.format_room_device_name, mRoomName, mDeviceName));
        }
        holder.mImgChoose.setSelected(hasConfig());
        holder.mLayChoose.setOnClickListener(this);
        holder.mTvTriggerOrder.setOnClickListener(this);
        //  recycleView初始化
        if (null == mChildAdapter) {
            mChildAdapter = new AddActionSubItemAdapter<>(mChildConfigList, this);
            holder.mRecyclerView.setAdapter(mChildAdapter);
        } else {
            mChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openAll() {
        if (null != mHolderList && mHolderList.size() > 0) {
            Collection<ViewHolder> viewHolders = mHolderList.values();
            for (ViewHolder viewHolder : viewHolders) {
                if (null != viewHolder) {
                    // The widgets take the seek bar's getMax, while the configs below take
                    // getMaxProgress; the two are set separately.
                    viewHolder.mTvProgress.setText(String.valueOf(viewHolder.mSeekBar.getMax()));
                    viewHolder.mTvLightOpen.setSelected(true);
                    viewHolder.mTvLightClose.setSelected(false);
                    viewHolder.mSeekBar.setProgress(viewHolder.mSeekBar.getMax());
                }
            }
        }
        if (null != mChildConfigList && mChildConfigList.size() > 0) {
            for (AddSceneAjustLightConfig config : mChildConfigList) {
                if (null != config) {
                    config.setOpen(AddSceneBaseConfig.OPEN);
                    config.setProgress(config.getMaxProgress());
                }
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
        if (null != mHolderList && mHolderList.size() > 0) {
            Collection<ViewHolder> viewHolders = mHolderList.values();
            for (ViewHolder viewHolder : viewHolders) {
                if (null != viewHolder) {
                    viewHolder.mTvProgress.setText("0");
                    viewHolder.mTvLightOpen.setSelected(false);
                    // Neither open nor close is highlighted, which matches the unselected look
                    // that bindChildHolder gives.
                    viewHolder.mTvLightClose.setSelected(false);
                    viewHolder.mSeekBar.setProgress(0);
                }
            }
        }
        if (null != mChildConfigList && mChildConfigList.size() > 0) {
            for (AddSceneAjustLightConfig config : mChildConfigList) {
                if (null != config) {
                    config.setOpen(AddSceneBaseConfig.CLOSE);
                    config.setProgress(0);
                }
            }
        }
        mParrentViewHolder.mImgChoose.setSelected(false);
        setOrder(Integer.MAX_VALUE);
        mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
    }

    @Override
    public EditActionBean getActionInfo() {
        if (null == mActionInfo) {
            mActionInfo = new EditActionBean();
            mActionInfo.setNew(true);
        }
        mActionInfo.setHostId(mHostBean.getHostId());
        mActionInfo.setHostType(mHostBean.getHostType());
        mActionInfo.setHostName(mHostBean.getHostName());
        mActionInfo.setDeviceId(mHostBean.getHostId());
        mActionInfo.setRoomId(mHostBean.getRoomId());
        mActionInfo.setRoomName(mHostBean.getRoomName());
        mActionInfo.setHasConfig(hasConfig());
        mActionInfo.setZigBeeDevice(false);
        mActionInfo.setOrder(getOrder());
        //接下来是可联动项
        ArrayList<EditActionItemBean> actionItemList = mActionInfo.getActionList();
        //取出config
        AddSceneAjustLightConfig config = mChildConfigList.get(0);
        EditActionItemBean actionItemBean;
        // An existing list with exactly one item is reused. A null list is replaced and a list of
        // any other size is cleared, so the result always holds exactly one item.
        if (null != actionItemList && actionItemList.size() == 1) {
            actionItemBean = actionItemList.get(0);
        } else {
            if (actionItemList == null) {
                actionItemList = new ArrayList<>();
            } else {
                actionItemList.clear();
            }
            actionItemBean = new EditActionItemBean();
            actionItemList.add(actionItemBean);
            mActionInfo.setActionList(actionItemList);
        }
        actionItemBean.setChoose(config.getOpen() == AddSceneBaseConfig.OPEN);
        actionItemBean.setProgress(config.getProgress());
        String actionDesc = "";
        // Example: an OPEN config at progress 60 gives the description 打开,亮度:60, and a closed
        // config at 0 gives 关闭,亮度:0.
        actionDesc += ("" + (config.getOpen() == AddSceneBaseConfig.OPEN ? "打开" : "关闭"));
        actionDesc += (",亮度:" + config.getProgress());
        mActionInfo.setDesc(actionDesc);
        return mActionInfo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_choose:
                //是否有选择
                if (mHasConfig) {
                    closeAll();
                } else {
                    openAll();
                }
                mHasConfig = !mHasConfig;
                break;
            case R.id.tv_trigger_order:
                if (null != mOrderInterface) {
                    //回调点击了trigger
                    mOrderInterface.onOrderSelect(this);
                }
                break;
            case R.id.tv_light_open:
                if (v.getTag() instanceof Integer) {
                    Integer key = (Integer) v.getTag();
                    ViewHolder viewHolder = findViewHolder(key);
                    AddSceneAjustLightConfig config = findConfig(key);
                    if (null != viewHolder && null != config) {
                        // Clicking open on an unselected action first selects everything through
                        // openAll, which also sets the brightness to maximum. The open state is
                        // then applied to this row.
                        if (!hasConfig()) {
                            //当前界面上是空状态，默认点击开关后，自动变为有选择
                            mHasConfig = true;
                            openAll();
                        }
                        //更改数据
                        config.setOpen(AddSceneBaseConfig.OPEN);
                        viewHolder.mTvLightOpen.setSelected(true);
                        viewHolder.mTvLightClose.setSelected(false);
                    }
                }
                break;
            case R.id.tv_light_close:
                if (v.getTag() instanceof Integer) {
                    Integer key = (Integer) v.getTag();
                    ViewHolder viewHolder = findViewHolder(key);
                    AddSceneAjustLightConfig config = findConfig(key);
                    if (null != viewHolder && null != config) {
                        // This uses the same auto-select as the open label. openAll sets the row
                        // to OPEN at maximum brightness, and the lines below then switch it to
                        // CLOSE while the maximum brightness stays.
                        if (!hasConfig()) {
                            //当前界面上是空状态，默认点击开关后，自动变为有选择
                            mHasConfig = true;
                            openAll();
                        }
                        //更改数据
                        config.setOpen(AddSceneBaseConfig.CLOSE);
                        viewHolder.mTvLightOpen.setSelected(false);
                        viewHolder.mTvLightClose.setSelected(true);
                    }
                }
                break;
        }
    }

    @Override
    public void updateOrder(int orderIndex) {
        super.updateOrder(orderIndex);
        if (getOrder() == Integer.MAX_VALUE) {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 更改数据
        if (fromUser) {
            if (seekBar.getId() == R.id.seekbar_ajust_light && seekBar.getTag() instanceof Integer) {
                int position = (int) seekBar.getTag();
                ViewHolder viewHolder = findViewHolder(position);
                AddSceneAjustLightConfig config = findConfig(position);
                if (null != viewHolder && null != config) {
                    // Dragging on an unselected action selects it through openAll first, which
                    // sets every config to maximum. This row's config is then overwritten with the
                    // dragged value and forced to OPEN.
                    if (!hasConfig()) {
                        mHasConfig = true;
                        openAll();
                    }
                    config.setOpen(AddSceneBaseConfig.OPEN);
                    config.setProgress(seekBar.getProgress());
                    viewHolder.mSeekBar.setProgress(seekBar.getProgress());
                    viewHolder.mTvLightOpen.setSelected(true);
                    viewHolder.mTvLightClose.setSelected(false);
                    viewHolder.mTvProgress.setText(String.valueOf(seekBar.getProgress()));
                    mParrentViewHolder.mImgChoose.setSelected(true);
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
     * Child row holder; ButterKnife fills its fields through the generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_light_name)
        public TextView mTvLightName;
        @BindView(R.id.tv_light_open)
        public TextView mTvLightOpen;
        @BindView(R.id.tv_light_close)
        public TextView mTvLightClose;
        @BindView(R.id.seekbar_ajust_light)
        public AppCompatSeekBar mSeekBar;
        @BindView(R.id.tv_progress)
        public TextView mTvProgress;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Makes each row at least as wide as the screen, because the row was inflated without
            // a parent.
            view.setMinimumWidth(view.getResources().getDisplayMetrics().widthPixels);
        }
    }

    /**
     * Parent row holder, which also hosts the RecyclerView that lists the child rows.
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
