/*
 * Represents a ZigBee gateway as one entry in a scene-action editor, where the user picks one of
 * three protect modes and a trigger order. The constructor seeds the child config list from an
 * existing action or from an unselected sentinel. The bind methods fill the parent and child rows
 * and register this object as their click listener. onClick, openAll and closeAll keep the config
 * values, the check images and the shared mHasConfig flag in step, and getActionInfo turns that
 * state back into an action bean with a description.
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
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddSceneZigBeeGateEntity extends AddSceneBaseEntity<AddSceneZigBeeGateEntity.ViewHolder, AddSceneZigBeeGateConfig, AddSceneZigBeeGateEntity.ParrentViewHolder> implements View.OnClickListener {
    /**
     * Every config in this entity is created with this same key.
     */
    protected static final int KEY = 0;

    /**
     * The device name falls back to a fixed prefix plus the formatted device index when the
     * gateway has none. For a configured existing action, the index of the first chosen item seeds
     * the config. Example: items [0 false, 2 true, 1 false] give a config built with 2. With no
     * action, or an unconfigured one, the config gets Integer.MAX_VALUE, which the bind code
     * treats as no mode selected.
     */
    public AddSceneZigBeeGateEntity(EditActionBean info, ZigBeeGateInfo gateInfo, SelectOrderInterface orderInterface) {
        super(1, info, orderInterface);
        mZigBeeGate = gateInfo;
        mDeviceName = gateInfo.getDeviceName();
        mRoomName = gateInfo.getRoomName();
        if(TextUtils.isEmpty(mDeviceName)){
            mDeviceName = "ZigBee智能网关" + DeviceLogicUtils.formatString(mZigBeeGate.getDeviceIndex());
        }
        if(info != null){
            if(hasConfig()){
                List<EditActionItemBean> actionList = info.getActionList();
                // Only a list of exactly three items is read; any other size, or a null list,
                // falls through to the default below.
                if(actionList != null && actionList.size() == 3){
                    for (EditActionItemBean bean : actionList) {
                        if(bean.isChoose()){
                            mChildConfigList.add(new AddSceneZigBeeGateConfig(KEY, bean.getIndex()));
                            break;
                        }
                    }
                }
                // A configured action with no chosen item, or with a list of the wrong size,
                // defaults to 2, the at-home mode.
                if(mChildConfigList.size() == 0){
                    mChildConfigList.add(new AddSceneZigBeeGateConfig(KEY, 2));
                }
            }else{
                mChildConfigList.add(new AddSceneZigBeeGateConfig(KEY, Integer.MAX_VALUE));
            }
        }else{
            mChildConfigList.add(new AddSceneZigBeeGateConfig(KEY, Integer.MAX_VALUE));
        }
        // All configs share KEY, so the comparator returns 0 for every pair, and Collections.sort,
        // being stable, leaves them in insertion order.
        Collections.sort(mChildConfigList, (config, t1) -> config.getKey() - t1.getKey());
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
        // Inflating with a null parent skips the root's layout params; the ViewHolder constructor
        // then widens the row to the screen width.
        View view = BaseApp.getApp().getTopActivity().getLayoutInflater().inflate(R.layout.addscene_zigbee_gate_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public ParrentViewHolder createParrentViewHolder() {
        View view = BaseApp.getApp().getTopActivity().getLayoutInflater().inflate(R.layout.addscene_zigbee_gate_parent_layout, null);
        return new ParrentViewHolder(view);
    }

    @Override
    public void bindChildHolder(ViewHolder viewHolder, int position) {
        // A null holder is ignored, so it never enters the position cache.
        if(viewHolder == null){
            return;
        }
        // Holders are cached by position so that onClick, openAll and closeAll can update the
        // images of rows that are already shown.
        mHolderList.put(position, viewHolder);
        AddSceneZigBeeGateConfig config = findConfig(position);
        if(config != null){
            // protect state: 0 disarmed, 1 armed away, 2 armed at home
            if(hasConfig()){
                viewHolder.mImgProtectHome.setSelected(config.getProtectState() == 2);
                viewHolder.mImgProtectOut.setSelected(config.getProtectState() == 1);
                viewHolder.mImgProtectDis.setSelected(config.getProtectState() == 0);
            }else{
                viewHolder.mImgProtectHome.setSelected(false);
                viewHolder.mImgProtectOut.setSelected(false);
                viewHolder.mImgProtectDis.setSelected(false);
                config.setOpen(2);
                config.setProtectState(Integer.MAX_VALUE);
            }
            viewHolder.mLayProtectHome.setOnClickListener(this);
            viewHolder.mLayProtectOut.setOnClickListener(this);
            viewHolder.mLayProtectDis.setOnClickListener(this);
            // The position tag lets onClick find the config and the cached holder of the row that
            // was tapped.
            viewHolder.mLayProtectHome.setTag(position);
            viewHolder.mLayProtectOut.setTag(position);
            viewHolder.mLayProtectDis.setTag(position);
        }
    }

    @Override
    public void bindParrentHolder(ParrentViewHolder parrentViewHolder) {
        if(parrentViewHolder == null){
            return;
        }
        mParrentViewHolder = parrentViewHolder;
        // With a room name, the label uses the room/device format string; otherwise it shows only
        // the device name.
        if(TextUtils.isEmpty(mRoomName)){
            mParrentViewHolder.mTvDeviceName.setText(mDeviceName);
        }else{
            mParrentViewHolder.mTvDeviceName.setText(mParrentViewHolder.mTvDeviceName.getResources().getString(R.string.format_room_device_name,
                    mRoomName,
                    mDeviceName));
        }
        // A configured entry shows its order, or the default text when the order is the MAX_VALUE
        // sentinel. An unconfigured entry always shows the default text and has its order reset to
        // that sentinel.
        if(hasConfig()){
            if(getOrder() == Integer.MAX_VALUE){
                mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
            }else{
                mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
            }
        }else{
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
            setOrder(Integer.MAX_VALUE);
        }
        // The parent check image mirrors hasConfig(), and the order label opens order selection
        // through onClick.
        mParrentViewHolder.mImgChoose.setSelected(hasConfig());
        mParrentViewHolder.mLayChoose.setOnClickListener(this);
        mParrentViewHolder.mTvTriggerOrder.setOnClickListener(this);
        // The child adapter is created only once, over the same config list, so later binds just
        // refresh it and show the configs' current values.
        if(mChildAdapter == null){
             mChildAdapter = new AddActionSubItemAdapter<>(mChildConfigList, this);
             mParrentViewHolder.mRecyclerView.setAdapter(mChildAdapter);
        }else{
            mChildAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_trigger_order:
                if(mOrderInterface != null){
                    // Choosing the order is handed to the interface, which may later call
                    // updateOrder with the result.
                    mOrderInterface.onOrderSelect(this);
                }
                break;
            case R.id.lay_protect_home:
                // A tap whose tag is not an Integer, or whose position has no config or cached
                // holder, is ignored. Otherwise the first protect tap marks the whole entry
                // configured and ticks the parent check. It then stores open 1 and state 2 and
                // selects only this row's home image.
                if(v.getTag() instanceof Integer){
                    int pos = (int)v.getTag();
                    AddSceneZigBeeGateConfig config = findConfig(pos);
                    ViewHolder viewHolder = findViewHolder(pos);
                    if(config != null && viewHolder != null){
                        if(!hasConfig()){
                            mHasConfig = true;
                            ((ParrentViewHolder)mParrentViewHolder).mImgChoose.setSelected(true);
                        }
                        config.setOpen(1);
                        config.setProtectState(2);
                        viewHolder.mImgProtectHome.setSelected(true);
                        viewHolder.mImgProtectOut.setSelected(false);
                        viewHolder.mImgProtectDis.setSelected(false);
                    }
                }
                break;
            case R.id.lay_protect_out:
                // Same steps as the home case, but with state 1 and the out image selected.
                if(v.getTag() instanceof Integer){
                    int pos = (int)v.getTag();
                    AddSceneZigBeeGateConfig config = findConfig(pos);
                    ViewHolder viewHolder = findViewHolder(pos);
                    if(config != null && viewHolder != null){
                        if(!hasConfig()){
                            mHasConfig = true;
                            ((ParrentViewHolder)mParrentViewHolder).mImgChoose.setSelected(true);
                        }
                        config.setOpen(1);
                        config.setProtectState(1);
                        viewHolder.mImgProtectHome.setSelected(false);
                        viewHolder.mImgProtectOut.setSelected(true);
                        viewHolder.mImgProtectDis.setSelected(false);
                    }
                }
                break;
            case R.id.lay_protect_dis:
                // Same steps again, with state 0 and the dis image selected.
                if(v.getTag() instanceof Integer){
                    int pos = (int)v.getTag();
                    AddSceneZigBeeGateConfig config = findConfig(pos);
                    ViewHolder viewHolder = findViewHolder(pos);
                    if(config != null && viewHolder != null){
                        if(!hasConfig()){
                            mHasConfig = true;
                            ((ParrentViewHolder)mParrentViewHolder).mImgChoose.setSelected(true);
                        }
                        config.setOpen(1);
                        config.setProtectState(0);
                        viewHolder.mImgProtectHome.setSelected(false);
                        viewHolder.mImgProtectOut.setSelected(false);
                        viewHolder.mImgProtectDis.setSelected(true);
                    }
                }
                break;
            case R.id.lay_choose:
                // Toggles the whole entry: a configured entry is cleared, and an unconfigured one
                // is set to at-home mode. The flag is flipped only after either call finishes.
                if(hasConfig()){
                    closeAll();
                }else{
                    openAll();
                }
                mHasConfig = !mHasConfig;
                break;
        }
    }

    @Override
    public void updateOrder(int order) {
        super.updateOrder(order);
        if(getOrder() == Integer.MAX_VALUE){
            this.mParrentViewHolder.mTvTriggerOrder.setText(this.mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        }else{
            this.mParrentViewHolder.mTvTriggerOrder.setText(this.mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    @Override
    public void openAll() {
        if(mChildConfigList != null && mChildConfigList.size() > 0){
            for (AddSceneZigBeeGateConfig config : mChildConfigList) {
                if(config != null){
                    config.setProtectState(2);
                    config.setOpen(1);
                }
            }
        }
        for (ViewHolder value : mHolderList.values()) {
            value.mImgProtectHome.setSelected(true);
            value.mImgProtectOut.setSelected(false);
            value.mImgProtectDis.setSelected(false);
        }
        mParrentViewHolder.mImgChoose.setSelected(true);
        if(getOrder() == Integer.MAX_VALUE){
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        }else{
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    @Override
    public void closeAll() {
        mParrentViewHolder.mImgChoose.setSelected(false);
        if(mChildConfigList != null && mChildConfigList.size() > 0){
            for (AddSceneZigBeeGateConfig config : mChildConfigList) {
                if(config != null){
                    config.setProtectState(Integer.MAX_VALUE);
                    config.setOpen(2);
                }
            }
        }
        for (ViewHolder value : mHolderList.values()) {
            value.mImgProtectHome.setSelected(false);
            value.mImgProtectOut.setSelected(false);
            value.mImgProtectDis.setSelected(false);
        }
        mParrentViewHolder.mImgChoose.setSelected(false);
        setOrder(Integer.MAX_VALUE);
        mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));

    }

    @Override
    public EditActionBean getActionInfo() {
        if(mActionInfo == null){
            mActionInfo = new EditActionBean();
            mActionInfo.setNew(true);
        }
        mActionInfo.setHostId(mZigBeeGate.getDeviceIndex());
        mActionInfo.setHostType(129);
        mActionInfo.setHostName(mZigBeeGate.getDeviceName());
        mActionInfo.setDeviceId(mZigBeeGate.getDeviceIndex());
        mActionInfo.setRoomId(mZigBeeGate.getRoomId());
        mActionInfo.setRoomName(mZigBeeGate.getRoomName());
        mActionInfo.setMac(mZigBeeGate.getMac());
        mActionInfo.setHasConfig(hasConfig());
        mActionInfo.setZigBeeDevice(true);
        mActionInfo.setGateMac(mZigBeeGate.getMac());
        mActionInfo.setOrder(getOrder());
        String descStr = "";
        if(hasConfig()){
            // Each config adds three items in the fixed index order 0, 2, 1, and only the item
            // whose index equals the protect state is marked chosen, which is the shape the
            // constructor reads back. Example: state 1 gives [0 false, 2 false, 1 true] plus the
            // away-arming text. A state outside 0 to 2, such as MAX_VALUE, adds no items and no
            // text.
            ArrayList<EditActionItemBean> actions = new ArrayList<>();
            if(mChildConfigList != null && mChildConfigList.size() > 0) {
                for (AddSceneZigBeeGateConfig config : mChildConfigList) {
                    if(config != null){
                        // The separator is appended before the switch runs, so each config after
                        // the first adds a comma whether or not it matches a case.
                        if(!TextUtils.isEmpty(descStr)){
                            descStr += ",";
                        }
                        switch (config.getProtectState()){
                            case 0:
                                actions.add(new EditActionItemBean(0, "撤防", true));
                                actions.add(new EditActionItemBean(2, "在家布防", false));
                                actions.add(new EditActionItemBean(1, "外出布防", false));
                                descStr += "撤防";
                                break;
                            case 2:
                                actions.add(new EditActionItemBean(0, "撤防", false));
                                actions.add(new EditActionItemBean(2, "在家布防", true));
                                actions.add(new EditActionItemBean(1, "外出布防", false));
                                descStr += "在家布防";
                                break;
                            case 1:
                                actions.add(new EditActionItemBean(0, "撤防", false));
                                actions.add(new EditActionItemBean(2, "在家布防", false));
                                actions.add(new EditActionItemBean(1, "外出布防", true));
                                descStr += "外出布防";
                                break;
                        }
                    }
                }
            }
            mActionInfo.setDesc(descStr);
            mActionInfo.setActionList(actions);
        }
        return mActionInfo;
    }

    /**
     * Parent row: device label, whole-entry check toggle, order label, and the nested list that
     * holds the child rows.
     */
    public class ParrentViewHolder extends RecyclerView.ViewHolder{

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
     * Child row offering three tappable protect modes, each as a layout paired with a selectable
     * image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.lay_protect_home)
        public LinearLayout mLayProtectHome;
        @BindView(R.id.img_protect_home)
        public ImageView mImgProtectHome;
        @BindView(R.id.lay_protect_out)
        public LinearLayout mLayProtectOut;
        @BindView(R.id.img_protect_out)
        public ImageView mImgProtectOut;
        @BindView(R.id.lay_protect_dis)
        public LinearLayout mLayProtectDis;
        @BindView(R.id.img_protect_dis)
        public ImageView mImgProtectDis;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Setting the minimum width to the display width keeps each child row as wide as the
            // screen.
            itemView.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
        }
    }
}
