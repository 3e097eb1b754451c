/*
 * Builds the editable scene action for one host: a parent row with the device name, a choose
 * toggle and a trigger order, plus a child panel of option groups for open/close, mode, speed,
 * Anger and temperature. The constructor seeds one AddSceneCloundConfig, either from a saved
 * QueryHostConfigDataBean or with nothing chosen. Binding copies that config into the child
 * holder's icons. Taps then flip the icons and write codes back into the config, and openAll and
 * closeAll reset everything when the device is chosen or dropped. getActionInfo reads the selected
 * icons into the saved config and builds a text summary.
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

/**
 * Acts as the one click and seek-bar listener for every control it binds. It tells controls apart
 * by view id and, for child controls, by the position stored in each view's tag.
 */
public class AddSceneCloundEntity extends AddSceneBaseEntity<AddSceneCloundEntity.ViewHolder, AddSceneCloundConfig, AddSceneCloundEntity.ParrentViewHolder>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int KEY = 1;
    /**
     * Holds the saved configuration passed to the constructor, or one created lazily by
     * getActionInfo. getActionInfo writes the current selections into it and attaches it to the
     * action bean.
     */
    private QueryHostConfigDataBean mConfig;

    public AddSceneCloundEntity(HostBean hostBean, QueryHostConfigDataBean configDataBean, AddSceneBaseEntity.SelectOrderInterface orderInterface) {
        // hostBean must not be null, because its name and room are read right after this call.
        super(4, null, orderInterface);
        mHostBean = hostBean;
        mDeviceName = mHostBean.getHostName();
        mRoomName = mHostBean.getRoomName();

        // An empty host name falls back to a fixed label, so the parent row never shows a blank
        // name.
        if (TextUtils.isEmpty(mDeviceName)) {
            mDeviceName = "空调线控器";
        }

        // A saved config marks the entity as chosen. The saved button id is translated into the
        // open code the child panel uses: 1 stays 1 (open), 0 becomes 2 (close) and any other
        // value becomes -1 (neither).
        if (configDataBean != null) {
            mConfig = configDataBean;
            mHasConfig = true;

            int isOpen = -1;
            if (configDataBean.getButtonId() == 1) {
                isOpen = 1;
            } else if (configDataBean.getButtonId() == 0) {
                isOpen = 2;
            }
            // Each branch adds exactly one child config. The child list therefore shows one panel,
            // and getActionInfo can read index 0.
            mChildConfigList.add(new AddSceneCloundConfig(1, isOpen, configDataBean.getMode(), configDataBean.getTemperature(), configDataBean.getFanSpeed(), configDataBean.getWindDirection()));
        } else {
            // Without saved data the config starts with no option chosen. bindChildHolder also
            // rewrites the codes to -1 and the temperature to 0 while hasConfig is false.
            mChildConfigList.add(new AddSceneCloundConfig(1, -1, -1, 0, -1, 0));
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
        // Inflates through the current top activity with no parent, so the layout root's own
        // layout params are not applied. The ViewHolder constructor instead sets the minimum width
        // to the screen width.
        Activity activity = BaseApp.getApp().getTopActivity();
        View itemView = activity.getLayoutInflater().inflate(R.layout.addscene_canbee_clound_layout, null);
        return new ViewHolder(itemView);
    }

    @Override
    public ParrentViewHolder createParrentViewHolder() {
        // Uses the same inflation approach as the child holder, with the parent row layout.
        Activity activity = BaseApp.getApp().getTopActivity();
        View itemView = activity.getLayoutInflater().inflate(R.layout.addscene_air_condition_parent_layout, null);
        return new ParrentViewHolder(itemView);
    }

    @Override
    public void bindChildHolder(ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        // Storing the holder here lets onClick, onProgressChanged, openAll, closeAll and
        // getActionInfo reach the bound views later.
        mHolderList.put(position, holder);
        AddSceneCloundConfig item = findConfig(position);
        if (item == null) {
            return;
        }

        // Set before any setProgress call, so the progress written below is measured on the 0 to
        // 10 scale.
        holder.mSeekBarTemp.setMax(10);
        // The painting below runs only while the device is chosen. A code that matches no case
        // leaves that group's icons as they already were.
        if (hasConfig()) {
            // Open code 1 selects the open icon and code 2 the close icon; the unset value -1
            // falls to the default branch.
            switch (item.getOpen()) {
                case 1:
                    holder.mImgOpen.setSelected(true);
                    holder.mImgClose.setSelected(false);
                    break;

                case 2:
                    holder.mImgClose.setSelected(true);
                    holder.mImgOpen.setSelected(false);
                    break;

                default:
                    holder.mImgOpen.setSelected(false);
                    holder.mImgOpen.setSelected(false);
                    break;
            }

            // Mode codes are 1 hot, 2 cold, 4 ModeClound and 8 ModeDehudimy. Any other value, such
            // as -1, leaves the four mode icons untouched.
            switch (item.getRunMode()) {
                case 1:
                    holder.mImgModeHot.setSelected(true);
                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);
                    break;

                case 2:
                    holder.mImgModeCold.setSelected(true);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);
                    break;

                case 4:
                    holder.mImgModeClound.setSelected(true);
                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);
                    break;

                case 8:
                    holder.mImgModeDehudimy.setSelected(true);
                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    break;
            }

            // Speed codes are 0 auto, 1 low, 2 medium and 3 high. Auto is stored as 0, so only -1
            // means no speed is chosen.
            switch (item.getSpeed()) {
                case 0:
                    holder.mImgSpeedAuto.setSelected(true);
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    break;

                case 1:
                    holder.mImgSpeedLow.setSelected(true);
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    break;

                case 2:
                    holder.mImgSpeedMedium.setSelected(true);
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    break;

                case 3:
                    holder.mImgSpeedHigh.setSelected(true);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    break;
            }

            // Anger codes are 1 small, 2 medium, 4 big and 7 auto. Other values leave the icons
            // untouched.
            switch (item.getCloundAnger()) {
                case 1:
                    holder.mImgAngerSmall.setSelected(true);
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerBig.setSelected(false);
                    holder.mImgAngerAuto.setSelected(false);
                    break;

                case 2:
                    holder.mImgAngerMedium.setSelected(true);
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerBig.setSelected(false);
                    holder.mImgAngerAuto.setSelected(false);
                    break;

                case 4:
                    holder.mImgAngerBig.setSelected(true);
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerAuto.setSelected(false);
                    break;

                case 7:
                    holder.mImgAngerAuto.setSelected(true);
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerBig.setSelected(false);
                    break;
            }

            // Converts a temperature to bar progress, for example 24 becomes 6. The value is
            // expected to stay within 18 to 28 to fit the bar's 0 to 10 range. A temperature of 0
            // is unset: the icon stays off and the bar shows 18.
            holder.mImgTemp.setSelected(item.getTemp() != 0);
            holder.mSeekBarTemp.setProgress(item.getTemp() == 0 ? 0 : item.getTemp() - 18);
            holder.mTvTemp.setText((item.getTemp() == 0 ? 18 : item.getTemp()) + "℃");
        } else {
            // While the device is not chosen, every icon is cleared and the config is rewritten to
            // unset values. A rebind therefore shows an empty panel, whatever the config held
            // before.
            holder.mImgAngerSmall.setSelected(false);
            holder.mImgAngerMedium.setSelected(false);
            holder.mImgAngerBig.setSelected(false);
            holder.mImgAngerAuto.setSelected(false);
            holder.mImgSpeedHigh.setSelected(false);
            holder.mImgSpeedMedium.setSelected(false);
            holder.mImgSpeedLow.setSelected(false);
            holder.mImgSpeedAuto.setSelected(false);
            holder.mImgModeCold.setSelected(false);
            holder.mImgModeHot.setSelected(false);
            holder.mImgModeClound.setSelected(false);
            holder.mImgModeDehudimy.setSelected(false);
            holder.mImgOpen.setSelected(false);
            holder.mImgClose.setSelected(false);
            holder.mSeekBarTemp.setProgress(0);
            holder.mTvTemp.setText("18℃");

            item.setOpen(-1);
            item.setCloundAnger(-1);
            item.setSpeed(-1);
            item.setRunMode(-1);
            item.setTemp(0);
        }

        // This entity is the listener for all fifteen controls; onClick tells them apart by view
        // id.
        holder.mLayOpen.setOnClickListener(this);
        holder.mLayClose.setOnClickListener(this);
        holder.mLayModeCold.setOnClickListener(this);
        holder.mLayModeHot.setOnClickListener(this);
        holder.mLayModeClound.setOnClickListener(this);
        holder.mLayModeDehudimy.setOnClickListener(this);
        holder.mLaySpeedHigh.setOnClickListener(this);
        holder.mLaySpeedMedium.setOnClickListener(this);
        holder.mLaySpeedLow.setOnClickListener(this);
        holder.mLaySpeedAuto.setOnClickListener(this);
        holder.mLayAngerBig.setOnClickListener(this);
        holder.mLayAngerMedium.setOnClickListener(this);
        holder.mLayAngerSmall.setOnClickListener(this);
        holder.mLayAngerAuto.setOnClickListener(this);
        holder.mImgTemp.setOnClickListener(this);

        // The position in each tag is how onClick finds the holder and config again. A view
        // without an Integer tag is ignored there.
        holder.mLayOpen.setTag(position);
        holder.mLayClose.setTag(position);
        holder.mLayModeCold.setTag(position);
        holder.mLayModeHot.setTag(position);
        holder.mLayModeClound.setTag(position);
        holder.mLayModeDehudimy.setTag(position);
        holder.mLaySpeedHigh.setTag(position);
        holder.mLaySpeedMedium.setTag(position);
        holder.mLaySpeedLow.setTag(position);
        holder.mLaySpeedAuto.setTag(position);
        holder.mLayAngerBig.setTag(position);
        holder.mLayAngerMedium.setTag(position);
        holder.mLayAngerSmall.setTag(position);
        holder.mLayAngerAuto.setTag(position);
        holder.mImgTemp.setTag(position);
        // The seek bar gets the same listener and tag pairing, which onProgressChanged reads back.
        holder.mSeekBarTemp.setOnSeekBarChangeListener(this);
        holder.mSeekBarTemp.setTag(position);
    }

    @Override
    public void bindParrentHolder(ParrentViewHolder holder) {
        if (holder == null) {
            return;
        }

        mParrentViewHolder = holder;
        // With a room name, the label comes from a format string that takes the room and device
        // names; otherwise the device name alone is shown.
        if (TextUtils.isEmpty(mRoomName)) {
            holder.mTvDeviceName.setText(mDeviceName);
        } else {
            holder.mTvDeviceName.setText(holder.mTvDeviceName.getResources().getString(R.string.format_room_device_name, mRoomName, mDeviceName));
        }
        if (hasConfig()) {
            // Integer.MAX_VALUE means no order has been picked and is shown with the default text.
            // Any other value, for example 2, is formatted into the order string.
            if(getOrder() == Integer.MAX_VALUE){
                holder.mTvTriggerOrder.setText(holder.mTvDeviceName.getResources().getString(R.string.order_default));
            }else {
                holder.mTvTriggerOrder.setText(holder.mTvDeviceName.getResources().getString(R.string.format_order, getOrder()));
            }
        } else {
            // An unchosen device always has its order reset to Integer.MAX_VALUE, so it carries no
            // trigger order.
            holder.mTvTriggerOrder.setText(holder.mTvDeviceName.getResources().getString(R.string.order_default));
            setOrder(Integer.MAX_VALUE);
        }

        holder.mImgChoose.setSelected(hasConfig());
        holder.mLayChoose.setOnClickListener(this);
        holder.mTvTriggerOrder.setOnClickListener(this);

        // The child adapter is created once over mChildConfigList and attached on the first bind.
        // Later binds only notify it, so the child panel is redrawn from the current config list.
        if (mChildAdapter == null) {
            mChildAdapter = new AddActionSubItemAdapter<>(mChildConfigList, this);
            holder.mRecyclerView.setAdapter(mChildAdapter);
        } else {
            mChildAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches by view id. Every child option follows one pattern: require an Integer tag, find
     * the holder and config at that position and stop if either is missing, call openAll when the
     * device is not yet chosen, then toggle. Tapping an already selected icon clears its whole
     * group and stores -1; tapping another icon selects only that one and stores its code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_trigger_order:
                // Order picking is handed to the callback only when one was given to the
                // constructor.
                if (mOrderInterface != null) {
                    mOrderInterface.onOrderSelect(this);
                }
                break;

            case R.id.lay_choose:
                // The choose row flips between closeAll and openAll. Both reset every option, so
                // toggling twice leaves nothing selected.
                if (hasConfig()) {
                    closeAll();
                } else {
                    openAll();
                }
                break;

            case R.id.img_temp:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                int childPos = (int) v.getTag();
                ViewHolder holder = findViewHolder(childPos);
                AddSceneCloundConfig config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                // openAll clears every icon, so the first tap on an unchosen device always takes
                // the select branch below.
                if (!hasConfig()) {
                    openAll();
                }

                // The temperature icon turns the setting on at the top of the range: 28, with the
                // bar at its max of 10. Turning it off shows 18 with the bar at 0 and stores 0 as
                // unset.
                if (holder.mImgTemp.isSelected()) {
                    holder.mImgTemp.setSelected(false);
                    holder.mTvTemp.setText("18℃");
                    holder.mSeekBarTemp.setProgress(0);
                    config.setTemp(0);
                } else {
                    holder.mImgTemp.setSelected(true);
                    holder.mTvTemp.setText("28℃");
                    holder.mSeekBarTemp.setProgress(holder.mSeekBarTemp.getMax());
                    config.setTemp(28);
                }
                break;

            case R.id.lay_clound_open:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                // Reuses the childPos, holder and config variables declared in the img_temp case,
                // because all cases share one switch scope.
                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                // Open and close share one code in config: 1 for open, 2 for close and -1 for
                // neither. Deselecting clears the other icon too.
                if (holder.mImgOpen.isSelected()) {
                    holder.mImgOpen.setSelected(false);
                    holder.mImgClose.setSelected(false);
                    config.setOpen(-1);
                } else {
                    holder.mImgOpen.setSelected(true);
                    holder.mImgClose.setSelected(false);
                    config.setOpen(1);
                }
                break;

            case R.id.lay_clound_close:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                // Tapping a selected close icon clears both icons and stores -1; otherwise close
                // becomes the only selection, with code 2.
                if (holder.mImgClose.isSelected()) {
                    holder.mImgClose.setSelected(false);
                    holder.mImgOpen.setSelected(false);
                    config.setOpen(-1);
                } else {
                    holder.mImgClose.setSelected(true);
                    holder.mImgOpen.setSelected(false);
                    config.setOpen(2);
                }
                break;

            case R.id.lay_clound_mode_cold:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                // Cold stores 2. The other mode cases store 1 for hot, 4 for ModeClound and 8 for
                // ModeDehudimy, the same codes bindChildHolder reads back.
                if (holder.mImgModeCold.isSelected()) {
                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);
                    config.setRunMode(-1);
                } else {
                    holder.mImgModeCold.setSelected(true);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);
                    config.setRunMode(2);
                }
                break;

            case R.id.lay_clound_mode_hot:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                // Same toggle as cold, but hot stores code 1.
                if (holder.mImgModeHot.isSelected()) {
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);
                    config.setRunMode(-1);
                } else {
                    holder.mImgModeHot.setSelected(true);
                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);
                    config.setRunMode(1);
                }
                break;

            case R.id.lay_clound_mode_clound:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                if (holder.mImgModeClound.isSelected()) {
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);
                    config.setRunMode(-1);
                } else {
                    holder.mImgModeClound.setSelected(true);
                    holder.mImgModeCold.setSelected(false);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeDehudimy.setSelected(false);
                    config.setRunMode(4);
                }
                break;

            case R.id.lay_clound_mode_dehudimy:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                // ModeDehudimy stores 8 and clears the other three mode icons, so at most one mode
                // icon is ever selected after a tap.
                if (holder.mImgModeDehudimy.isSelected()) {
                    holder.mImgModeDehudimy.setSelected(false);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeCold.setSelected(false);
                    config.setRunMode(-1);
                } else {
                    holder.mImgModeDehudimy.setSelected(true);
                    holder.mImgModeClound.setSelected(false);
                    holder.mImgModeHot.setSelected(false);
                    holder.mImgModeCold.setSelected(false);
                    config.setRunMode(8);
                }
                break;

            case R.id.lay_clound_speed_low:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                // Low stores 1. The other speed cases store 2 medium, 3 high and 0 auto.
                if (holder.mImgSpeedLow.isSelected()) {
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    config.setSpeed(-1);
                } else {
                    holder.mImgSpeedLow.setSelected(true);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    config.setSpeed(1);
                }
                break;

            case R.id.lay_clound_speed_medium:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                if (holder.mImgSpeedMedium.isSelected()) {
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    config.setSpeed(-1);
                } else {
                    holder.mImgSpeedMedium.setSelected(true);
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    config.setSpeed(2);
                }
                break;

            case R.id.lay_clound_speed_high:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                if (holder.mImgSpeedHigh.isSelected()) {
                    holder.mImgSpeedHigh.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    config.setSpeed(-1);
                } else {
                    holder.mImgSpeedHigh.setSelected(true);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedAuto.setSelected(false);
                    config.setSpeed(3);
                }
                break;

            case R.id.lay_clound_speed_auto:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                // Auto speed stores 0, which is a real choice here, not the unset value.
                if (holder.mImgSpeedAuto.isSelected()) {
                    holder.mImgSpeedAuto.setSelected(false);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedHigh.setSelected(false);
                    config.setSpeed(-1);
                } else {
                    holder.mImgSpeedAuto.setSelected(true);
                    holder.mImgSpeedLow.setSelected(false);
                    holder.mImgSpeedMedium.setSelected(false);
                    holder.mImgSpeedHigh.setSelected(false);
                    config.setSpeed(0);
                }
                break;

            case R.id.lay_clound_anger_small:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                // Small stores 1. The other Anger cases store 2 medium, 4 big and 7 auto.
                if (holder.mImgAngerSmall.isSelected()) {
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerBig.setSelected(false);
                    holder.mImgAngerAuto.setSelected(false);
                    config.setCloundAnger(-1);
                } else {
                    holder.mImgAngerSmall.setSelected(true);
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerBig.setSelected(false);
                    holder.mImgAngerAuto.setSelected(false);
                    config.setCloundAnger(1);
                }
                break;

            case R.id.lay_clound_anger_medium:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                if (holder.mImgAngerMedium.isSelected()) {
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerBig.setSelected(false);
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerAuto.setSelected(false);
                    config.setCloundAnger(-1);
                } else {
                    holder.mImgAngerMedium.setSelected(true);
                    holder.mImgAngerBig.setSelected(false);
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerAuto.setSelected(false);
                    config.setCloundAnger(2);
                }
                break;

            case R.id.lay_clound_anger_big:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                if (holder.mImgAngerBig.isSelected()) {
                    holder.mImgAngerBig.setSelected(false);
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerAuto.setSelected(false);
                    config.setCloundAnger(-1);
                } else {
                    holder.mImgAngerBig.setSelected(true);
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerAuto.setSelected(false);
                    config.setCloundAnger(4);
                }
                break;

            case R.id.lay_clound_anger_auto:
                if (!((v.getTag() instanceof Integer))) {
                    return;
                }

                childPos = (int) v.getTag();
                holder = findViewHolder(childPos);
                config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                if (!hasConfig()) {
                    openAll();
                }

                // Auto Anger stores 7 and clears the three fixed-size icons.
                if (holder.mImgAngerAuto.isSelected()) {
                    holder.mImgAngerAuto.setSelected(false);
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerBig.setSelected(false);
                    config.setCloundAnger(-1);
                } else {
                    holder.mImgAngerAuto.setSelected(true);
                    holder.mImgAngerMedium.setSelected(false);
                    holder.mImgAngerSmall.setSelected(false);
                    holder.mImgAngerBig.setSelected(false);
                    config.setCloundAnger(7);
                }
                break;
        }
    }

    @Override
    public void updateOrder(int order) {
        super.updateOrder(order);
        if(getOrder() == Integer.MAX_VALUE){
            ((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.order_default));
        }else {
            ((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }

        switch (seekBar.getId()) {
            case R.id.seekbar_clound_temp:
                if (!((seekBar.getTag() instanceof Integer))) {
                    return;
                }

                int childPos = (int) seekBar.getTag();
                ViewHolder holder = findViewHolder(childPos);
                AddSceneCloundConfig config = findConfig(childPos);
                if (holder == null || config == null) {
                    return;
                }

                // A drag stores a value only while the temperature icon is on; for example,
                // progress 3 stores 21 and shows 21℃. With the icon off, the bar moves but the
                // config and text stay unchanged.
                if (holder.mImgTemp.isSelected()) {
                    config.setTemp(progress + 18);
                    holder.mTvTemp.setText(config.getTemp() + "℃");
                }
                break;
        }
    }

    /**
     * No work is needed when tracking starts or stops, because the value is taken on every change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void openAll() {
        if (mHolderList != null && mHolderList.size() > 0) {
            // Only holders bound so far are touched. Configs are reset separately below, so a
            // config whose panel was never bound is still cleared.
            for (ViewHolder holder : mHolderList.values()) {
                if (holder == null) {
                    continue;
                }

                holder.mImgOpen.setSelected(false);
                holder.mImgClose.setSelected(false);
                holder.mImgModeCold.setSelected(false);
                holder.mImgModeHot.setSelected(false);
                holder.mImgModeClound.setSelected(false);
                holder.mImgModeDehudimy.setSelected(false);
                holder.mImgSpeedHigh.setSelected(false);
                holder.mImgSpeedMedium.setSelected(false);
                holder.mImgSpeedLow.setSelected(false);
                holder.mImgSpeedAuto.setSelected(false);
                holder.mImgAngerBig.setSelected(false);
                holder.mImgAngerMedium.setSelected(false);
                holder.mImgAngerSmall.setSelected(false);
                holder.mImgAngerAuto.setSelected(false);
                holder.mImgTemp.setSelected(false);
                holder.mSeekBarTemp.setProgress(0);
                holder.mTvTemp.setText("18℃");
            }
        }

        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneCloundConfig config : mChildConfigList) {
                config.setCloundAnger(-1);
                config.setRunMode(-1);
                config.setSpeed(-1);
                config.setTemp(0);
                config.setOpen(-1);
            }
        }

        // Needs mParrentViewHolder from bindParrentHolder, because the cast holder below is used
        // without a check.
        mHasConfig = true;
        ((ParrentViewHolder)mParrentViewHolder).mImgChoose.setSelected(true);
        if(getOrder() == Integer.MAX_VALUE){
            ((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.order_default));
        }else {
            ((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.format_order, getOrder()));
        }
    }

    @Override
    public void closeAll() {
        if (mHolderList != null && mHolderList.size() > 0) {
            for (ViewHolder holder : mHolderList.values()) {
                if (holder == null) {
                    continue;
                }

                holder.mImgOpen.setSelected(false);
                holder.mImgClose.setSelected(false);
                holder.mImgModeCold.setSelected(false);
                holder.mImgModeHot.setSelected(false);
                holder.mImgModeClound.setSelected(false);
                holder.mImgModeDehudimy.setSelected(false);
                holder.mImgSpeedHigh.setSelected(false);
                holder.mImgSpeedMedium.setSelected(false);
                holder.mImgSpeedLow.setSelected(false);
                holder.mImgSpeedAuto.setSelected(false);
                holder.mImgAngerBig.setSelected(false);
                holder.mImgAngerMedium.setSelected(false);
                holder.mImgAngerSmall.setSelected(false);
                holder.mImgAngerAuto.setSelected(false);
                holder.mImgTemp.setSelected(false);
                holder.mSeekBarTemp.setProgress(0);
                holder.mTvTemp.setText("18℃");
            }
        }

        if (mChildConfigList != null && mChildConfigList.size() > 0) {
            for (AddSceneCloundConfig config : mChildConfigList) {
                config.setOpen(-1);
                config.setCloundAnger(-1);
                config.setRunMode(-1);
                config.setSpeed(-1);
                // The 18 stored here is not read while the device stays unchosen: getActionInfo
                // skips all options then, and both bindChildHolder and openAll rewrite the
                // temperature to 0.
                config.setTemp(18);
            }
        }

        mHasConfig = false;
        ((ParrentViewHolder)mParrentViewHolder).mImgChoose.setSelected(false);
        setOrder(Integer.MAX_VALUE);
        ((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.setText(((ParrentViewHolder)mParrentViewHolder).mTvTriggerOrder.getResources().getString(R.string.order_default));
    }

    @Override
    public EditActionBean getActionInfo() {
        if (mActionInfo == null) {
            mActionInfo = new EditActionBean();
            mActionInfo.setNew(true);
        }

        // Host fields are read again on every call, so the bean follows the host bean's current
        // values.
        mActionInfo.setHostId(mHostBean.getHostId());
        mActionInfo.setHostType(mHostBean.getHostType());
        mActionInfo.setHostName(mHostBean.getHostName());

        // The device id is filled with the host id, the same value passed to setHostId.
        mActionInfo.setDeviceId(mHostBean.getHostId());
        mActionInfo.setRoomId(mHostBean.getRoomId());
        mActionInfo.setRoomName(mHostBean.getRoomName());
        mActionInfo.setHasConfig(hasConfig());
        mActionInfo.setZigBeeDevice(false);
        // The order is copied as is, so an unchosen device passes Integer.MAX_VALUE.
        mActionInfo.setOrder(getOrder());

        // item supplies only the temperature. The other values come from the icons' selected
        // state, not from the config object.
        String desc = "";
        AddSceneCloundConfig item = mChildConfigList.get(0);
        // With no saved config, a fresh one is created here once and kept, so later calls reuse
        // it.
        if (mConfig == null) {
            mConfig = new QueryHostConfigDataBean();
            mConfig.setType(65); //空调
            mConfig.setNodeId(mHostBean.getNodeId());
            mConfig.setDeviceType(0);
        }

        // For an unchosen device this block is skipped: desc stays empty and mConfig keeps
        // whatever values it already held.
        if (hasConfig()) {
            // Only holders that are already bound can be read; with none bound, no option values
            // are written.
            if (mHolderList.size() > 0) {
                // only the first bound holder is read
                for (ViewHolder holder : mHolderList.values()) {
                    if (holder == null) {
                        continue;
                    }

                    // Each group writes at most one value because its branches are else-if. The
                    // button id maps back as 1 for open and 0 for close, the reverse of the
                    // constructor's translation.
                    if (holder.mImgOpen.isSelected()) {
                        mConfig.setButtonId(1);
                        desc += "打开";
                    } else if (holder.mImgClose.isSelected()) {
                        mConfig.setButtonId(0);
                        desc += "关闭";
                    }

                    // Mode, speed and Anger are written with the same codes the click handlers
                    // store. Each label after the open/close one gets a comma in front.
                    if (holder.mImgModeCold.isSelected()) {
                        mConfig.setMode(2);
                        desc += ",制冷";
                    } else if (holder.mImgModeClound.isSelected()) {
                        mConfig.setMode(4);
                        desc += ",送风";
                    } else if (holder.mImgModeDehudimy.isSelected()) {
                        mConfig.setMode(8);
                        desc += ",除湿";
                    } else if (holder.mImgModeHot.isSelected()) {
                        mConfig.setMode(1);
                        desc += ",制热";
                    }

                    if (holder.mImgSpeedAuto.isSelected()) {
                        mConfig.setFanSpeed(0);
                        desc += ",自动";
                    } else if (holder.mImgSpeedLow.isSelected()) {
                        mConfig.setFanSpeed(1);
                        desc += ",低速";
                    } else if (holder.mImgSpeedMedium.isSelected()) {
                        mConfig.setFanSpeed(2);
                        desc += ",中速";
                    } else if (holder.mImgSpeedHigh.isSelected()) {
                        mConfig.setFanSpeed(3);
                        desc += ",高速";
                    }

                    if (holder.mImgAngerSmall.isSelected()) {
                        mConfig.setWindDirection(1);
                        desc += ",小角度";
                    } else if (holder.mImgAngerMedium.isSelected()) {
                        mConfig.setWindDirection(2);
                        desc += ",中角度";
                    } else if (holder.mImgAngerBig.isSelected()) {
                        mConfig.setWindDirection(4);
                        desc += ",大角度";
                    } else if (holder.mImgAngerAuto.isSelected()) {
                        mConfig.setWindDirection(7);
                        desc += ",摆动";
                    }

                    // The temperature comes from the config, not from the bar, because the icon
                    // handler and onProgressChanged keep it there.
                    if (holder.mImgTemp.isSelected()) {
                        mConfig.setTemperature(item.getTemp());
                        desc += ",温度:" + item.getTemp();
                    }

                    break;
                }
            }
        }

        // With no open or close choice, the text begins with a comma, which is stripped. For
        // example, cold mode alone yields just the cold label.
        if (desc.startsWith(",")) {
            desc = desc.substring(1);
        }

        // desc and mConfig are set on the bean on every call, whether or not the device is chosen.
        mActionInfo.setDesc(desc);
        mActionInfo.setConfig(mConfig);
        return mActionInfo;
    }

    /**
     * Holder for the parent row. It is an inner class so the entity can create it, and
     * ButterKnife.bind fills its fields from the parent layout.
     */
    public class ParrentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_choose)
        public ImageView mImgChoose;
        @BindView(R.id.tv_device_name)
        public TextView mTvDeviceName;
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
     * Holder for the child panel. Each option is a clickable layout paired with an icon, and the
     * icon's selected state is what getActionInfo reads.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_clound_open)
        public LinearLayout mLayOpen;
        @BindView(R.id.img_open)
        public ImageView mImgOpen;
        @BindView(R.id.lay_clound_close)
        public LinearLayout mLayClose;
        @BindView(R.id.img_close)
        public ImageView mImgClose;
        @BindView(R.id.lay_clound_mode_cold)
        public LinearLayout mLayModeCold;
        @BindView(R.id.img_mode_cold)
        public ImageView mImgModeCold;
        @BindView(R.id.lay_clound_mode_hot)
        public LinearLayout mLayModeHot;
        @BindView(R.id.img_mode_hot)
        public ImageView mImgModeHot;
        @BindView(R.id.lay_clound_mode_clound)
        public LinearLayout mLayModeClound;
        @BindView(R.id.img_mode_clound)
        public ImageView mImgModeClound;
        @BindView(R.id.lay_clound_mode_dehudimy)
        public LinearLayout mLayModeDehudimy;
        @BindView(R.id.img_mode_dehudimy)
        public ImageView mImgModeDehudimy;
        @BindView(R.id.lay_clound_speed_high)
        public LinearLayout mLaySpeedHigh;
        @BindView(R.id.img_clound_speed_high)
        public ImageView mImgSpeedHigh;
        @BindView(R.id.lay_clound_speed_medium)
        public LinearLayout mLaySpeedMedium;
        @BindView(R.id.img_clound_speed_medium)
        public ImageView mImgSpeedMedium;
        @BindView(R.id.lay_clound_speed_low)
        public LinearLayout mLaySpeedLow;
        @BindView(R.id.img_clound_speed_low)
        public ImageView mImgSpeedLow;
        @BindView(R.id.lay_clound_speed_auto)
        public LinearLayout mLaySpeedAuto;
        @BindView(R.id.img_clound_speed_auto)
        public ImageView mImgSpeedAuto;
        @BindView(R.id.lay_clound_anger_big)
        public LinearLayout mLayAngerBig;
        @BindView(R.id.img_clound_anger_big)
        public ImageView mImgAngerBig;
        @BindView(R.id.lay_clound_anger_medium)
        public LinearLayout mLayAngerMedium;
        @BindView(R.id.img_clound_anger_medium)
        public ImageView mImgAngerMedium;
        @BindView(R.id.lay_clound_anger_small)
        public LinearLayout mLayAngerSmall;
        @BindView(R.id.img_clound_anger_small)
        public ImageView mImgAngerSmall;
        @BindView(R.id.lay_clound_anger_auto)
        public LinearLayout mLayAngerAuto;
        @BindView(R.id.img_clound_anger_auto)
        public ImageView mImgAngerAuto;
        @BindView(R.id.seekbar_clound_temp)
        public AppCompatSeekBar mSeekBarTemp;
        @BindView(R.id.tv_temp)
        public TextView mTvTemp;
        @BindView(R.id.img_temp)
        public ImageView mImgTemp;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The view is inflated without a parent, so its minimum width is set to the full
            // screen width in pixels.
            itemView.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
        }
    }
}
