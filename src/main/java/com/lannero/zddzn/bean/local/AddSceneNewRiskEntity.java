/*
 * Edits one scene action for a device that has an open/close choice, six run modes and six fan
 * speeds, and turns the user's picks into an EditActionBean. The constructor seeds a single child
 * config from any stored QueryHostConfigDataBean. bindParrentHolder draws the header and attaches
 * the child adapter, and bindChildHolder paints the option images and routes each row's click to
 * onClick, with the position carried in the row's tag. onClick keeps images and config codes in
 * step and calls openAll first when the entity is not yet chosen. getActionInfo reads the selected
 * images back into mConfig and builds a text description.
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

import java.util.Collection;

public class AddSceneNewRiskEntity extends AddSceneBaseEntity<AddSceneNewRiskEntity.ViewHolder, AddSceneNewRiskConfig, AddSceneNewRiskEntity.ParrentViewHolder > implements View.OnClickListener {
    public static final int KEY = 1;
    /**
     * Stored device configuration from the constructor, possibly null. getActionInfo creates one
     * when it is null and writes the chosen button, mode and fan speed into it, so the same object
     * is reused on later calls.
     */
    private QueryHostConfigDataBean mConfig;
    /**
     * Inner and outer addresses of the device. They appear in the header label and are copied into
     * the action and into a newly created mConfig.
     */
    private int mInnerAddress;
    private int mOutAddress;

    /**
     * hostBean must be non-null because its names are read at once. An empty host name falls back
     * to a fixed default label. Exactly one config is added to mChildConfigList, so the child list
     * always has a single row at position 0. With a stored config, mHasConfig is set and the row
     * starts from the stored mode and fan speed. Without one, every code is -1, which means
     * nothing picked.
     */
    public AddSceneNewRiskEntity(HostBean hostBean, QueryHostConfigDataBean config, int innerAddress, int outAddress, AddSceneBaseEntity.SelectOrderInterface orderInterface) {
        super(4, null, orderInterface);
        mHostBean = hostBean;
        mInnerAddress = innerAddress;
        mOutAddress = outAddress;
        mConfig = config;
        mRoomName = mHostBean.getRoomName();
        mDeviceName = mHostBean.getHostName();
        if (TextUtils.isEmpty(mDeviceName)) {
            mDeviceName = "新风机";
        }
        int defaultButton = -1;
        if (null != mConfig) {
            mHasConfig = true;
            // Only button ids 1, 2 and 0 carry over as a preselection, with 0 and 2 both meaning
            // close. Any other stored id leaves the open/close choice at -1.
            if (mConfig.getButtonId() == 1) {
                defaultButton = 1;
            } else if (mConfig.getButtonId() == 2 || mConfig.getButtonId() == 0) {
                defaultButton = 2;
            }
            // Example: a stored config with button id 0, mode 3 and fan speed 1 seeds open 2, run
            // mode 3 and speed 1. bindChildHolder then selects the close, smart-mode and
            // high-speed images. Mode and speed pass through unchecked, and values outside 0..5
            // match no case when painted.
            mChildConfigList.add(new AddSceneNewRiskConfig(1, defaultButton,
                    mConfig.getMode(), mConfig.getFanSpeed()));
        } else {
            mChildConfigList.add(new AddSceneNewRiskConfig(1, -1, -1, -1));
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
     * Inflates the child row with a null parent, so the root's layout_ attributes get no parent
     * LayoutParams. The ViewHolder constructor then stretches the row to the screen width. This
     * depends on BaseApp returning a current activity for its inflater.
     */
    @Override
    public ViewHolder createChildViewHolder() {
        return new ViewHolder(BaseApp.getApp().getTopActivity().getLayoutInflater().
                inflate(R.layout.addscene_newrisk_layout, null));
    }

    /**
     * Follows the same inflation path for the header layout, which holds the device label, choose
     * check, nested RecyclerView and order label.
     */
    @Override
    public ParrentViewHolder createParrentViewHolder() {
        return new ParrentViewHolder(BaseApp.getApp().getTopActivity().getLayoutInflater().
                inflate(R.layout.addscene_newrisk_parent_layout, null));
    }

    /**
     * Records the holder in mHolderList under its position so that onClick, openAll, closeAll and
     * getActionInfo can reach it. It then paints the images from that position's config and wires
     * every option row to this entity. A null holder is ignored. When no config is found, the
     * holder stays recorded but gets no painting and no listeners.
     */
    @Override
    public void bindChildHolder(ViewHolder viewHolder, int position) {
        if (null == viewHolder) {
            return;
        }
        mHolderList.put(position, viewHolder);
        AddSceneNewRiskConfig config = findConfig(position);
        if (null != config) {
            // When the entity is chosen, each group shows the stored code. An open code of 1 or 2
            // selects one image and any other value clears both. The mode and speed switches
            // select one image per case and clear the other five.
            if (hasConfig()) {
                if (config.getOpen() == 1) {
                    viewHolder.mImgOpen.setSelected(true);
                    viewHolder.mImgClose.setSelected(false);
                } else if (config.getOpen() == 2) {
                    viewHolder.mImgOpen.setSelected(false);
                    viewHolder.mImgClose.setSelected(true);
                } else {
                    viewHolder.mImgOpen.setSelected(false);
                    viewHolder.mImgClose.setSelected(false);
                }
                // Run mode codes are 0 auto, 1 replace-air, 2 replace-clound, 3 smart, 4 stronge
                // and 5 save. A code outside 0..5, such as -1, matches no case and leaves these
                // six images untouched.
                switch (config.getRunMode()) {
                    case 0: {
                        viewHolder.mImgModeAuto.setSelected(true);
                        viewHolder.mImgModeReplaceAir.setSelected(false);
                        viewHolder.mImgModeReplaceClound.setSelected(false);
                        viewHolder.mImgModeSave.setSelected(false);
                        viewHolder.mImgModeStronge.setSelected(false);
                        viewHolder.mImgModeSmart.setSelected(false);
                        break;
                    }
                    case 1: {
                        viewHolder.mImgModeReplaceAir.setSelected(true);
                        viewHolder.mImgModeAuto.setSelected(false);
                        viewHolder.mImgModeReplaceClound.setSelected(false);
                        viewHolder.mImgModeSave.setSelected(false);
                        viewHolder.mImgModeStronge.setSelected(false);
                        viewHolder.mImgModeSmart.setSelected(false);
                        break;
                    }
                    case 2: {
                        viewHolder.mImgModeReplaceClound.setSelected(true);
                        viewHolder.mImgModeReplaceAir.setSelected(false);
                        viewHolder.mImgModeAuto.setSelected(false);
                        viewHolder.mImgModeSave.setSelected(false);
                        viewHolder.mImgModeStronge.setSelected(false);
                        viewHolder.mImgModeSmart.setSelected(false);
                        break;
                    }
                    case 3: {
                        viewHolder.mImgModeSmart.setSelected(true);
                        viewHolder.mImgModeReplaceClound.setSelected(false);
                        viewHolder.mImgModeReplaceAir.setSelected(false);
                        viewHolder.mImgModeAuto.setSelected(false);
                        viewHolder.mImgModeSave.setSelected(false);
                        viewHolder.mImgModeStronge.setSelected(false);
                        break;
                    }
                    case 4: {
                        viewHolder.mImgModeStronge.setSelected(true);
                        viewHolder.mImgModeSmart.setSelected(false);
                        viewHolder.mImgModeReplaceClound.setSelected(false);
                        viewHolder.mImgModeReplaceAir.setSelected(false);
                        viewHolder.mImgModeAuto.setSelected(false);
                        viewHolder.mImgModeSave.setSelected(false);
                        break;
                    }
                    case 5: {
                        viewHolder.mImgModeSave.setSelected(true);
                        viewHolder.mImgModeStronge.setSelected(false);
                        viewHolder.mImgModeSmart.setSelected(false);
                        viewHolder.mImgModeReplaceClound.setSelected(false);
                        viewHolder.mImgModeReplaceAir.setSelected(false);
                        viewHolder.mImgModeAuto.setSelected(false);
                        break;
                    }
                }
                // Fan speed codes do not follow speed order: 0 auto, 1 high, 2 medium, 3
                // medium-high, 4 low, 5 medium-low. onClick and getActionInfo use the same
                // numbers, so all three places must change together.
                switch (config.getSpeed()) {
                    case 0: {
                        viewHolder.mImgSpeedAuto.setSelected(true);
                        viewHolder.mImgSpeedLow.setSelected(false);
                        viewHolder.mImgSpeedMediumLow.setSelected(false);
                        viewHolder.mImgSpeedMedium.setSelected(false);
                        viewHolder.mImgSpeedMediumHigh.setSelected(false);
                        viewHolder.mImgSpeedHigh.setSelected(false);
                        break;
                    }
                    case 1: {
                        viewHolder.mImgSpeedHigh.setSelected(true);
                        viewHolder.mImgSpeedAuto.setSelected(false);
                        viewHolder.mImgSpeedLow.setSelected(false);
                        viewHolder.mImgSpeedMediumLow.setSelected(false);
                        viewHolder.mImgSpeedMedium.setSelected(false);
                        viewHolder.mImgSpeedMediumHigh.setSelected(false);
                        break;
                    }
                    case 2: {
                        viewHolder.mImgSpeedMedium.setSelected(true);
                        viewHolder.mImgSpeedHigh.setSelected(false);
                        viewHolder.mImgSpeedAuto.setSelected(false);
                        viewHolder.mImgSpeedLow.setSelected(false);
                        viewHolder.mImgSpeedMediumLow.setSelected(false);
                        viewHolder.mImgSpeedMediumHigh.setSelected(false);
                        break;
                    }
                    case 3: {
                        viewHolder.mImgSpeedMediumHigh.setSelected(true);
                        viewHolder.mImgSpeedMedium.setSelected(false);
                        viewHolder.mImgSpeedHigh.setSelected(false);
                        viewHolder.mImgSpeedAuto.setSelected(false);
                        viewHolder.mImgSpeedLow.setSelected(false);
                        viewHolder.mImgSpeedMediumLow.setSelected(false);
                        break;
                    }
                    case 4: {
                        viewHolder.mImgSpeedLow.setSelected(true);
                        viewHolder.mImgSpeedMediumHigh.setSelected(false);
                        viewHolder.mImgSpeedMedium.setSelected(false);
                        viewHolder.mImgSpeedHigh.setSelected(false);
                        viewHolder.mImgSpeedAuto.setSelected(false);
                        viewHolder.mImgSpeedMediumLow.setSelected(false);
                        break;
                    }
                    case 5: {
                        viewHolder.mImgSpeedMediumLow.setSelected(true);
                        viewHolder.mImgSpeedLow.setSelected(false);
                        viewHolder.mImgSpeedMediumHigh.setSelected(false);
                        viewHolder.mImgSpeedMedium.setSelected(false);
                        viewHolder.mImgSpeedHigh.setSelected(false);
                        viewHolder.mImgSpeedAuto.setSelected(false);
                        break;
                    }
                }
            } else {
                // An unchosen entity shows no selection at all. Its config codes are reset to -1
                // so they agree with the blank images, and values from the constructor or earlier
                // clicks do not survive this bind.
                viewHolder.mImgModeAuto.setSelected(false);
                viewHolder.mImgModeReplaceAir.setSelected(false);
                viewHolder.mImgModeReplaceClound.setSelected(false);
                viewHolder.mImgModeSave.setSelected(false);
                viewHolder.mImgModeStronge.setSelected(false);
                viewHolder.mImgModeSmart.setSelected(false);
                viewHolder.mImgSpeedAuto.setSelected(false);
                viewHolder.mImgSpeedLow.setSelected(false);
                viewHolder.mImgSpeedMediumLow.setSelected(false);
                viewHolder.mImgSpeedMedium.setSelected(false);
                viewHolder.mImgSpeedMediumHigh.setSelected(false);
                viewHolder.mImgSpeedHigh.setSelected(false);
                viewHolder.mImgOpen.setSelected(false);
                viewHolder.mImgClose.setSelected(false);
                config.setOpen(-1);
                config.setSpeed(-1);
                config.setRunMode(-1);
            }
            // Listeners go on the row layouts rather than the images, and onClick tells the rows
            // apart by view id. The listener is this entity, shared by every row and the header.
            viewHolder.mLayOpen.setOnClickListener(this);
            viewHolder.mLayClose.setOnClickListener(this);
            viewHolder.mLayModeAuto.setOnClickListener(this);
            viewHolder.mLayModeReplaceAir.setOnClickListener(this);
            viewHolder.mLayModeReplaceClound.setOnClickListener(this);
            viewHolder.mLayModeSave.setOnClickListener(this);
            viewHolder.mLayModeStronge.setOnClickListener(this);
            viewHolder.mLayModeSmart.setOnClickListener(this);
            viewHolder.mLaySpeedAuto.setOnClickListener(this);
            viewHolder.mLaySpeedLow.setOnClickListener(this);
            viewHolder.mLaySpeedMediumLow.setOnClickListener(this);
            viewHolder.mLaySpeedMedium.setOnClickListener(this);
            viewHolder.mLaySpeedMediumHigh.setOnClickListener(this);
            viewHolder.mLaySpeedHigh.setOnClickListener(this);
            // Each tag carries the bound position as an Integer. onClick reads it back to find
            // this position's holder and config, and ignores clicks from a row whose tag is not an
            // Integer.
            viewHolder.mLayOpen.setTag(position);
            viewHolder.mLayClose.setTag(position);
            viewHolder.mLayModeAuto.setTag(position);
            viewHolder.mLayModeReplaceAir.setTag(position);
            viewHolder.mLayModeReplaceClound.setTag(position);
            viewHolder.mLayModeSave.setTag(position);
            viewHolder.mLayModeStronge.setTag(position);
            viewHolder.mLayModeSmart.setTag(position);
            viewHolder.mLaySpeedAuto.setTag(position);
            viewHolder.mLaySpeedLow.setTag(position);
            viewHolder.mLaySpeedMediumLow.setTag(position);
            viewHolder.mLaySpeedMedium.setTag(position);
            viewHolder.mLaySpeedMediumHigh.setTag(position);
            viewHolder.mLaySpeedHigh.setTag(position);
        }
    }

    /**
     * Stores the header holder in mParrentViewHolder. closeAll, openAll and updateOrder use that
     * field without a null check, so this method must run before any of them.
     */
    @Override
    public void bindParrentHolder(ParrentViewHolder viewHolder) {
        if (null == viewHolder) {
            return;
        }
        mParrentViewHolder = viewHolder;
        // The label format depends on whether a room name is known. Without one, the room-unset
        // format receives the device name, then the outer address, then the inner address. With
        // one, the room name comes first. Example: no room, outer 3 and inner 7 fill the
        // room-unset format with the name, 3 and 7.
        if (TextUtils.isEmpty(mRoomName)) {
            viewHolder.mTvDeviceName.setText(viewHolder.mTvDeviceName.getResources().getString(R.string.format_canbee485_device_roomunset_name,
                    mDeviceName, mOutAddress, mInnerAddress));
        } else {
            viewHolder.mTvDeviceName.setText(viewHolder.mTvDeviceName.getResources().getString(R.string.format_canbee485_device_room_name,
                    mRoomName, mDeviceName, mOutAddress, mInnerAddress));
        }
        // Integer.MAX_VALUE is the order value shown as the default-order text. An unchosen entity
        // is forced back to it, so a deselected device never keeps a numbered order.
        viewHolder.mImgChoose.setSelected(hasConfig());
        if (hasConfig()) {
            if (getOrder() == Integer.MAX_VALUE) {
                viewHolder.mTvTriggerOrder.setText(viewHolder.mTvDeviceName.getResources().getString(R.string.order_default));
            } else {
                viewHolder.mTvTriggerOrder.setText(viewHolder.mTvDeviceName.getResources().getString(R.string.format_order, getOrder()));
            }
        } else {
            viewHolder.mTvTriggerOrder.setText(viewHolder.mTvDeviceName.getResources().getString(R.string.order_default));
            this.setOrder(Integer.MAX_VALUE);
        }
        // The adapter over mChildConfigList is created once, with this entity passed in, and
        // attached to the holder's RecyclerView. Later binds only call notifyDataSetChanged, so
        // the child rows are bound again from the current configs.
        if (null == mChildAdapter) {
            mChildAdapter = new AddActionSubItemAdapter<>(mChildConfigList, this);
            viewHolder.mRecyclerView.setAdapter(mChildAdapter);
        } else {
            mChildAdapter.notifyDataSetChanged();
        }
        viewHolder.mLayChoose.setOnClickListener(this);
        viewHolder.mTvTriggerOrder.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. lay_choose toggles the whole entity, each option row
     * toggles its own choice within its group, and tv_trigger_order hands this entity to
     * mOrderInterface.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both closeAll and openAll wipe every selection and code. They differ only in the
            // chosen flag, the check image and the order handling, so toggling a chosen entity off
            // and on loses its picks.
            case R.id.lay_choose: {
                if (hasConfig()) {
                    closeAll();
                } else {
                    openAll();
                }
                break;
            }
            // Every option case follows this pattern: resolve the holder and config for the tagged
            // position, skip if either is missing, make the entity chosen, then toggle. openAll
            // clears everything, so an option tapped on an unchosen entity starts from a blank
            // row. For example, tapping open then leaves only open selected, with open code 1.
            case R.id.lay_newrisk_open: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        // Tapping the option that is already selected clears both images and sets
                        // the code to -1. Otherwise the option is selected, the other image in the
                        // group is cleared, and open is stored as code 1.
                        if (viewHolder.mImgOpen.isSelected()) {
                            config.setOpen(-1);
                            viewHolder.mImgOpen.setSelected(false);
                            viewHolder.mImgClose.setSelected(false);
                        } else {
                            config.setOpen(1);
                            viewHolder.mImgOpen.setSelected(true);
                            viewHolder.mImgClose.setSelected(false);
                        }
                    }
                }
                break;
            }
            case R.id.lay_newrisk_close: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        // Close is stored in the config as code 2. getActionInfo writes button id
                        // 0 for the same choice, and the constructor reads both 0 and 2 back as
                        // close, so the round trip still lands on code 2.
                        if (viewHolder.mImgClose.isSelected()) {
                            viewHolder.mImgClose.setSelected(false);
                            viewHolder.mImgOpen.setSelected(false);
                            config.setOpen(-1);
                        } else {
                            viewHolder.mImgClose.setSelected(true);
                            viewHolder.mImgOpen.setSelected(false);
                            config.setOpen(2);
                        }
                    }
                }
                break;
            }
            // The mode buttons form a single-choice group. Each branch sets all six mode images
            // explicitly and stores the code used by bindChildHolder's switch, here 0 for auto.
            // Tapping again clears the group to -1.
            case R.id.lay_newrisk_mode_auto: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgModeAuto.isSelected()) {
                            viewHolder.mImgModeAuto.setSelected(false);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSmart.setSelected(false);
                            config.setRunMode(-1);
                        } else {
                            viewHolder.mImgModeAuto.setSelected(true);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSmart.setSelected(false);
                            config.setRunMode(0);
                        }
                    }
                }
                break;
            }
            // This case works the same way with run mode code 1. The clear branch also resets all
            // six images, not just this one.
            case R.id.lay_newrisk_mode_replace_air: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgModeReplaceAir.isSelected()) {
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSmart.setSelected(false);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(-1);
                        } else {
                            viewHolder.mImgModeReplaceAir.setSelected(true);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSmart.setSelected(false);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(1);
                        }
                    }
                }
                break;
            }
            // Replace-clound uses run mode code 2.
            case R.id.lay_newrisk_mode_replace_clound: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgModeReplaceClound.isSelected()) {
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSmart.setSelected(false);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(-1);
                        } else {
                            viewHolder.mImgModeReplaceClound.setSelected(true);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSmart.setSelected(false);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(2);
                        }
                    }
                }
                break;
            }
            // Save is code 5 and stronge is code 4, so the codes do not follow the order of the
            // cases here.
            case R.id.lay_newrisk_mode_save: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgModeSave.isSelected()) {
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSmart.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(-1);
                        } else {
                            viewHolder.mImgModeSave.setSelected(true);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSmart.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(5);
                        }
                    }
                }
                break;
            }
            case R.id.lay_newrisk_mode_stronge: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgModeStronge.isSelected()) {
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSmart.setSelected(false);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(-1);
                        } else {
                            viewHolder.mImgModeStronge.setSelected(true);
                            viewHolder.mImgModeSmart.setSelected(false);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(4);
                        }
                    }
                }
                break;
            }
            // Smart uses run mode code 3, and this is the last of the six mode cases.
            case R.id.lay_newrisk_mode_smart: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgModeSmart.isSelected()) {
                            viewHolder.mImgModeSmart.setSelected(false);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(-1);
                        } else {
                            viewHolder.mImgModeSmart.setSelected(true);
                            viewHolder.mImgModeStronge.setSelected(false);
                            viewHolder.mImgModeSave.setSelected(false);
                            viewHolder.mImgModeReplaceClound.setSelected(false);
                            viewHolder.mImgModeReplaceAir.setSelected(false);
                            viewHolder.mImgModeAuto.setSelected(false);
                            config.setRunMode(3);
                        }
                    }
                }
                break;
            }
            // The speed group works like the mode group. Example: with medium (2) selected,
            // tapping low clears medium, selects low and stores 4. Tapping low again clears all
            // six and stores -1. Auto stores 0.
            case R.id.lay_newrisk_speed_auto: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgSpeedAuto.isSelected()) {
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            config.setSpeed(-1);
                        } else {
                            viewHolder.mImgSpeedAuto.setSelected(true);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            config.setSpeed(0);
                        }
                    }
                }
                break;
            }
            case R.id.lay_newrisk_speed_low: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgSpeedLow.isSelected()) {
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(-1);
                        } else {
                            viewHolder.mImgSpeedLow.setSelected(true);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(4);
                        }
                    }
                }
                break;
            }
            // Medium-low stores 5, even though the speed lies between low (4) and medium (2).
            case R.id.lay_newrisk_speed_medium_low: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgSpeedMediumLow.isSelected()) {
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(-1);
                        } else {
                            viewHolder.mImgSpeedMediumLow.setSelected(true);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(5);
                        }
                    }
                }
                break;
            }
            case R.id.lay_newrisk_speed_medium: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgSpeedMedium.isSelected()) {
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(-1);
                        } else {
                            viewHolder.mImgSpeedMedium.setSelected(true);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(2);
                        }
                    }
                }
                break;
            }
            // Medium-high stores 3 and high stores 1 in the next case, matching the switch in
            // bindChildHolder.
            case R.id.lay_newrisk_speed_medium_high: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgSpeedMediumHigh.isSelected()) {
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(-1);
                        } else {
                            viewHolder.mImgSpeedMediumHigh.setSelected(true);
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(3);
                        }
                    }
                }
                break;
            }
            case R.id.lay_newrisk_speed_high: {
                if (v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    ViewHolder viewHolder = findViewHolder(pos);
                    AddSceneNewRiskConfig config = findConfig(pos);
                    if (null != viewHolder && null != config) {
                        if (!hasConfig()) {
                            openAll();
                        }
                        if (viewHolder.mImgSpeedHigh.isSelected()) {
                            viewHolder.mImgSpeedHigh.setSelected(false);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(-1);
                        } else {
                            viewHolder.mImgSpeedHigh.setSelected(true);
                            viewHolder.mImgSpeedMediumHigh.setSelected(false);
                            viewHolder.mImgSpeedMedium.setSelected(false);
                            viewHolder.mImgSpeedMediumLow.setSelected(false);
                            viewHolder.mImgSpeedLow.setSelected(false);
                            viewHolder.mImgSpeedAuto.setSelected(false);
                            config.setSpeed(1);
                        }
                    }
                }
                break;
            }
            // Only forwards this entity to the order interface when one was supplied, so with a
            // null interface a tap on the label does nothing. This is the last case, so falling
            // out of it needs no break.
            case R.id.tv_trigger_order: {
                if (null != mOrderInterface) {
                    mOrderInterface.onOrderSelect(this);
                }
            }
        }
    }

    /**
     * Runs the base updateOrder first, then reads getOrder() for the header label.
     * Integer.MAX_VALUE shows the default-order text, and any other value fills format_order, for
     * example 2 produces that format with 2. mParrentViewHolder must already be set by
     * bindParrentHolder.
     */
    @Override
    public void updateOrder(int order) {
        super.updateOrder(order);
        if (getOrder() == Integer.MAX_VALUE) {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    /**
     * Child row holder. As a non-static inner class, each instance keeps a reference to its
     * AddSceneNewRiskEntity. The fields pair each clickable LinearLayout row with the ImageView
     * whose selected state is the visible choice, and getActionInfo reads that state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_newrisk_open)
        public LinearLayout mLayOpen;
        @BindView(R.id.img_open)
        public ImageView mImgOpen;

        @BindView(R.id.lay_newrisk_close)
        public LinearLayout mLayClose;
        @BindView(R.id.img_close)
        public ImageView mImgClose;

        @BindView(R.id.lay_newrisk_mode_smart)
        public LinearLayout mLayModeSmart;
        @BindView(R.id.img_mode_smart)
        public ImageView mImgModeSmart;
        @BindView(R.id.lay_newrisk_mode_stronge)
        public LinearLayout mLayModeStronge;
        @BindView(R.id.img_mode_stronge)
        public ImageView mImgModeStronge;
        @BindView(R.id.lay_newrisk_mode_replace_air)
        public LinearLayout mLayModeReplaceAir;
        @BindView(R.id.img_mode_replace_air)
        public ImageView mImgModeReplaceAir;
        @BindView(R.id.lay_newrisk_mode_replace_clound)
        public LinearLayout mLayModeReplaceClound;
        @BindView(R.id.img_mode_replace_clound)
        public ImageView mImgModeReplaceClound;
        @BindView(R.id.lay_newrisk_mode_save)
        public LinearLayout mLayModeSave;
        @BindView(R.id.img_mode_save)
        public ImageView mImgModeSave;
        @BindView(R.id.lay_newrisk_mode_auto)
        public LinearLayout mLayModeAuto;
        @BindView(R.id.img_mode_auto)
        public ImageView mImgModeAuto;

        @BindView(R.id.lay_newrisk_speed_high)
        public LinearLayout mLaySpeedHigh;
        @BindView(R.id.img_clound_speed_high)
        public ImageView mImgSpeedHigh;
        @BindView(R.id.lay_newrisk_speed_medium_high)
        public LinearLayout mLaySpeedMediumHigh;
        @BindView(R.id.img_clound_speed_medium_high)
        public ImageView mImgSpeedMediumHigh;
        @BindView(R.id.lay_newrisk_speed_medium)
        public LinearLayout mLaySpeedMedium;
        @BindView(R.id.img_clound_speed_medium)
        public ImageView mImgSpeedMedium;
        @BindView(R.id.lay_newrisk_speed_medium_low)
        public LinearLayout mLaySpeedMediumLow;
        @BindView(R.id.img_clound_speed_medium_low)
        public ImageView mImgSpeedMediumLow;
        @BindView(R.id.lay_newrisk_speed_low)
        public LinearLayout mLaySpeedLow;
        @BindView(R.id.img_clound_speed_low)
        public ImageView mImgSpeedLow;
        @BindView(R.id.lay_newrisk_speed_auto)
        public LinearLayout mLaySpeedAuto;
        @BindView(R.id.img_clound_speed_auto)
        public ImageView mImgSpeedAuto;

        /**
         * Binding happens in the constructor, so the fields are usable as soon as the holder
         * exists. The minimum width is the display width in pixels, which makes each child row at
         * least as wide as the screen.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
        }
    }

    /**
     * Header holder with the device label, choose check and its click row, the nested list for
     * child rows, and the trigger order label. It is also an inner class tied to its entity.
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
     * Builds or refreshes the action for this device. mActionInfo is created once and flagged new,
     * then each call rewrites host, room, addresses, order and the chosen flag from current state,
     * with the host id also used as the device id. Button, mode and speed come from the images of
     * a bound holder, not from mChildConfigList.
     */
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
        mActionInfo.setInnerAddress(mInnerAddress);
        mActionInfo.setOuterAddress(mOutAddress);
        // desc collects an optional open or close label followed by comma-prefixed mode and speed
        // labels.
        String desc = "";
        AddSceneNewRiskConfig config = mChildConfigList.get(0);
        // The first call without a stored config creates one carrying both addresses, the host's
        // node id and fixed type values. That object then persists in mConfig, so later calls
        // update it instead of starting over.
        if (mConfig == null) {
            mConfig = new QueryHostConfigDataBean();
            mConfig.setOuterAddress(mOutAddress);
            mConfig.setInnerAddress(mInnerAddress);
            mConfig.setType(65);
            mConfig.setNodeId(mHostBean.getNodeId());
            mConfig.setDeviceType(2);

            // The device address is written only when both addresses are positive. For example,
            // outer 3 and inner 7 give "3-7", while a zero on either side leaves it unset.
            if ((mOutAddress > 0) && (mInnerAddress > 0)) {
                mConfig.setDeviceAddress(mOutAddress + "-" + mInnerAddress);
            }
        }
        // Nothing is written into mConfig for an unchosen entity, or before any row is bound. In
        // that case button, mode and fan speed keep the stored or previous values and desc stays
        // empty.
        if (hasConfig() && mHolderList.size() > 0) {
            for (ViewHolder holder : mHolderList.values()) {
                if (null != holder) {
                    // Open writes button id 1 and close writes button id 0. With neither selected,
                    // the button id is left unchanged and no label is added.
                    if (holder.mImgOpen.isSelected()) {
                        mConfig.setButtonId(1);
                        desc += "打开";
                    } else if (holder.mImgClose.isSelected()) {
                        mConfig.setButtonId(0);
                        desc += "关闭";
                    }
                    // Checks the six mode images in this fixed order and takes the first one
                    // selected. The codes written match onClick: auto 0, replace-air 1,
                    // replace-clound 2, save 5, smart 3, stronge 4. With no mode image selected,
                    // the mode keeps its previous value.
                    if (holder.mImgModeAuto.isSelected()) {
                        mConfig.setMode(0);
                        desc += ",自动";
                    } else if (holder.mImgModeReplaceAir.isSelected()) {
                        mConfig.setMode(1);
                        desc += ",换气";
                    } else if (holder.mImgModeReplaceClound.isSelected()) {
                        mConfig.setMode(2);
                        desc += ",排风";
                    } else if (holder.mImgModeSave.isSelected()) {
                        mConfig.setMode(5);
                        desc += ",省电";
                    } else if (holder.mImgModeSmart.isSelected()) {
                        mConfig.setMode(3);
                        desc += ",智能";
                    } else if (holder.mImgModeStronge.isSelected()) {
                        mConfig.setMode(4);
                        desc += ",强劲";
                    }
                    // Fan speed codes follow the same numbering as onClick: auto 0, high 1, low 4,
                    // medium 2, medium-high 3, medium-low 5. The first selected image in this
                    // order wins.
                    if (holder.mImgSpeedAuto.isSelected()) {
                        mConfig.setFanSpeed(0);
                        desc += ",自动";
                    } else if (holder.mImgSpeedHigh.isSelected()) {
                        mConfig.setFanSpeed(1);
                        desc += ",高速";
                    } else if (holder.mImgSpeedLow.isSelected()) {
                        mConfig.setFanSpeed(4);
                        desc += ",低速";
                    } else if (holder.mImgSpeedMedium.isSelected()) {
                        mConfig.setFanSpeed(2);
                        desc += ",中速";
                    } else if (holder.mImgSpeedMediumHigh.isSelected()) {
                        mConfig.setFanSpeed(3);
                        desc += ",中高速";
                    } else if (holder.mImgSpeedMediumLow.isSelected()) {
                        mConfig.setFanSpeed(5);
                        desc += ",中低速";
                    }
                    // only the first bound holder is read
                    break;
                }
            }
        }
        mActionInfo.setConfig(mConfig);
        // Drops the leading comma left when no open/close label came first. For example, no button
        // choice with auto mode and high speed yields the two labels joined by a single comma.
        if (desc.startsWith(",")) {
            desc = desc.substring(1);
        }
        mActionInfo.setDesc(desc);
        return mActionInfo;
    }

    /**
     * Deselects the entity. It clears all fourteen option images of every recorded holder, resets
     * each config's speed, mode and open code to -1, clears the chosen flag and check image, and
     * returns the order to Integer.MAX_VALUE with the default label. mParrentViewHolder is used
     * without a null check, so bindParrentHolder must have run first.
     */
    @Override
    public void closeAll() {
        if (null != mHolderList && mHolderList.size() > 0) {
            Collection<ViewHolder> list = mHolderList.values();
            for (ViewHolder holder : list) {
                if (null != holder) {
                    holder.mImgOpen.setSelected(false);
                    holder.mImgClose.setSelected(false);
                    holder.mImgModeAuto.setSelected(false);
                    holder.mImgModeReplaceAir.setSelected(false);
                    holder.mImgModeReplaceClound.setSelected(false);
                    holder.mImgModeSave.setSelected(false);
                    holder.mImgModeSmart.setSelected(false);
                    holder.mImgModeStronge.setSelected(false);
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedMediumHigh.setSelected(false);
                    holder.mImgSpeedMediumLow.setSelected(false);
                }
            }
        }
        // Configs are reset as well as images, so every code matches the cleared rows and a later
        // bind of an unchosen entity shows nothing.
        if (null != mChildConfigList && mChildConfigList.size()>0) {
            for (AddSceneNewRiskConfig config : mChildConfigList) {
                if (null != config) {
                    config.setSpeed(-1);
                    config.setRunMode(-1);
                    config.setOpen(-1);
                }
            }
        }
        mHasConfig = false;
        mParrentViewHolder.mImgChoose.setSelected(false);
        setOrder(Integer.MAX_VALUE);
        mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
    }

    /**
     * Marks the entity chosen but starts it blank. It clears images and codes exactly as closeAll
     * does, then sets the chosen flag and check image. Every option click on an unchosen entity
     * runs this before its own toggle.
     */
    @Override
    public void openAll() {
        if (null != mHolderList && mHolderList.size() > 0) {
            Collection<ViewHolder> list = mHolderList.values();
            for (ViewHolder holder : list) {
                if (null != holder) {
                    holder.mImgOpen.setSelected(false);
                    holder.mImgClose.setSelected(false);
                    holder.mImgModeSmart.setSelected(false);
                    holder.mImgModeAuto.setSelected(false);
                    holder.mImgModeReplaceAir.setSelected(false);
                    holder.mImgModeReplaceClound.setSelected(false);
                    holder.mImgModeSave.setSelected(false);
                    holder.mImgModeStronge.setSelected(false);
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedMediumHigh.setSelected(false);
                    holder.mImgSpeedMediumLow.setSelected(false);
                }
            }
        }
        if (null != mChildConfigList && mChildConfigList.size() > 0) {
            for (AddSceneNewRiskConfig config : mChildConfigList) {
                if (null != config) {
                    config.setSpeed(-1);
                    config.setRunMode(-1);
                    config.setOpen(-1);
                }
            }
        }
        mHasConfig = true;
        mParrentViewHolder.mImgChoose.setSelected(true);
        // Unlike closeAll, the current order is kept and only redrawn. Integer.MAX_VALUE shows the
        // default text, and any other order fills format_order.
        if (getOrder() == Integer.MAX_VALUE) {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.order_default));
        } else {
            mParrentViewHolder.mTvTriggerOrder.setText(mParrentViewHolder.mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }
}
