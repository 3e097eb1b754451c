/*
 * Renders a mixed security list in which each SecurityBean's getType() picks one of three item
 * layouts: a section header (1), a ZigBee gateway row with three arming radio buttons (2), or a
 * device card (3). A device card shows a camera, a ZigBee sub-device or a gateway, in that order
 * of precedence, depending on which of getCamera(), getHmSubDevice() or getZigBeeGateInfo() is
 * non-null first. The adapter handles no clicks itself. Each interactive view gets its adapter
 * position as an Integer tag and the single shared SecurityListener, which reads the tag to find
 * the row. getItemViewType, onCreateViewHolder and onBindViewHolder must all use the same type
 * numbers.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.SecurityBean;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.holder.SecurityViewHolder;
import com.lannero.zddzn.interfaces.SecurityListener;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.List;

public class SecurityAdapter extends RecyclerView.Adapter<SecurityViewHolder> {

    private List<SecurityBean> mList;
    private LayoutInflater mInflater;
    /**
     * Serves as the radio group's checked-change listener and as the click and long-click
     * listener, so SecurityListener has to implement all three view callbacks.
     */
    private SecurityListener mListener;

    public SecurityAdapter(Context context, List<SecurityBean> list, SecurityListener listener) {
        mList = list;
        mListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SecurityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // The viewType values here must be the ones getItemViewType returns. The holder is also
        // given viewType so it can look up the views of the matching layout.
        switch (viewType) {
            case 1:
                itemView = mInflater.inflate(R.layout.item_security_header_layout, null);
                break;
            case 2:
                itemView = mInflater.inflate(R.layout.item_security_zigbee_layout, null);
                break;
            case 3:
                itemView = mInflater.inflate(R.layout.item_home_device, null);
                break;
        }
        return new SecurityViewHolder(itemView, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position or a null entry falls back to type 1, the header layout.
        if (mList != null && mList.size() > position && mList.get(position) != null) {
            return mList.get(position).getType();
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(SecurityViewHolder holder, int position) {
        SecurityBean data = mList.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                holder.mTvTitle.setText(data.getTitle());
                break;
            case 2:
                // The listener is detached before the setChecked calls below so that restoring the
                // saved state does not fire the listener with a recycled row's tag.
                holder.mRadioGroup.setOnCheckedChangeListener(null);
                // A protect state of 2 checks home, 1 checks out, and 0 checks dismiss. Any other
                // value sets all three to unchecked.
                int status = data.getZigBeeGateInfo().getProtectState();
                holder.mTvGateName.setText(data.getZigBeeGateInfo().getDeviceName());
                holder.mRadioHome.setChecked(status == 2);
                holder.mRadioOut.setChecked(status == 1);
                holder.mRadioDismiss.setChecked(status == 0);
                if (mListener != null) {
                    // The position tag lets the shared listener know which gateway's state
                    // changed.
                    holder.mRadioGroup.setTag(Integer.valueOf(position));
                    holder.mRadioGroup.setOnCheckedChangeListener(mListener);
                }
                break;
            case 3:
                // When mListener is null, these calls pass null and so clear any listeners left by
                // a recycled row.
                holder.mLayItem.setTag(Integer.valueOf(position));
                holder.mLayItem.setOnClickListener(mListener);
                holder.mLayItem.setOnLongClickListener(mListener);
                if (data.getCamera() != null) {
                    holder.showCameraLayout();
                    EZCameraBean cameraBean = data.getCamera();
                    // An empty room name is written as blank so that a reused holder does not show
                    // the previous row's room.
                    if (!TextUtils.isEmpty(cameraBean.getRoomName())) {
                        holder.mTvDeviceRoom.setText(cameraBean.getRoomName());
                    } else {
                        holder.mTvDeviceRoom.setText("");
                    }
                    // A camera without a name gets a fixed default label.
                    if (TextUtils.isEmpty(cameraBean.getDeviceName())) {
                        holder.mTvDeviceName.setText("萤石摄像头");
                    } else {
                        holder.mTvDeviceName.setText(cameraBean.getDeviceName());
                    }
                    holder.mImgDeviceIcon.setImageResource(R.drawable.camera);
                    // A camera status of 2 shows the offline label.
                    if (data.getCamera().getStatus() == 2) {
                        holder.mTvCameraStatus.setText("离线");
                        holder.mTvCameraStatus.setVisibility(View.VISIBLE);
                    }

                    // All three camera buttons carry the same position tag, so the listener tells
                    // them apart by the view itself.
                    if (mListener != null) {
                        holder.mBtnYsSetting.setTag(Integer.valueOf(position));
                        holder.mBtnYsPlayBack.setTag(Integer.valueOf(position));
                        holder.mBtnYsMessage.setTag(Integer.valueOf(position));
                        holder.mBtnYsMessage.setOnClickListener(mListener);
                        holder.mBtnYsPlayBack.setOnClickListener(mListener);
                        holder.mBtnYsSetting.setOnClickListener(mListener);
                    }
                } else if (data.getHmSubDevice() != null) {
                    holder.showZigBeeDeviceLayout();
                    HmSubDeviceBean subDeviceBean = data.getHmSubDevice();
                    holder.mTvDeviceName.setText(subDeviceBean.getDeviceName());

                    // The lookup can return null. In that case the icon stays unchanged and no
                    // fallback name is built.
                    ZigBeeDeviceTypeEnum type1 = DeviceLogicUtils.getZigBeeDeviceType(subDeviceBean.getDeviceType());
                    if (!TextUtils.isEmpty(subDeviceBean.getRoomName())) {
                        holder.mTvDeviceRoom.setText(subDeviceBean.getRoomName());
                    }
                    if (type1 != null) {
                        holder.mImgDeviceIcon.setImageResource(type1.getIcon());

                        // An unnamed sub-device is labelled with its type name followed by
                        // DeviceLogicUtils.formatString of its index.
                        if (TextUtils.isEmpty(subDeviceBean.getDeviceName())) {
                            holder.mTvDeviceName.setText(type1.getName() + DeviceLogicUtils.formatString(subDeviceBean.getIndex()));
                        }
                    }

                    if (subDeviceBean.getOnline()) {
                        // Status text appears only for online devices whose type passes
                        // shouldShowDeviceStatus. Offline devices show the offline label instead.
                        boolean show = DeviceLogicUtils.shouldShowDeviceStatus(subDeviceBean.getDeviceType());
                        if (show) {
                            Pair<String, String> pair = DeviceLogicUtils.getZigBeeDeviceStateDesc(subDeviceBean.getGateMac(), subDeviceBean.getIndex(), subDeviceBean.getDeviceType());
                            // The status area is shown when at least one of the two strings is
                            // non-empty. Each line is then made visible only if its own string is
                            // non-empty.
                            if (pair != null && (!TextUtils.isEmpty(pair.first) || !TextUtils.isEmpty(pair.second))) {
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
                    } else {
                        holder.mTvDesc.setText("离线");
                        holder.mTvDesc.setVisibility(View.VISIBLE);
                    }
                } else if (data.getZigBeeGateInfo() != null) {
                    // A gateway card shows the three arming buttons only when it is online and its
                    // protect state is 0, 1 or 2.
                    holder.showZigBeeGateLayout();
                    holder.mTvDeviceName.setText(data.getZigBeeGateInfo().getDeviceName());
                    holder.mImgDeviceIcon.setImageResource(R.drawable.znwg);
                    if (data.getZigBeeGateInfo().getOnline()) {
                        int protectStatus = data.getZigBeeGateInfo().getProtectState();
                        // State 0 highlights the disarm icon, 1 highlights out, and 2 highlights
                        // home. All three cases tag and wire the home, out and disarm layouts in
                        // the same way.
                        switch (protectStatus) {
                            case 0:
                                holder.mLayZigBee.setVisibility(View.VISIBLE);
                                holder.mImgDis.setImageResource(R.drawable.scene_disarmed_select);
                                holder.mImgHome.setImageResource(R.drawable.scene_alarm_normal);
                                holder.mImgOut.setImageResource(R.drawable.scene_outarm_normal);
                                holder.mLayHome.setTag(Integer.valueOf(position));
                                holder.mLayOut.setTag(Integer.valueOf(position));
                                holder.mLayDis.setTag(Integer.valueOf(position));
                                holder.mLayHome.setOnClickListener(mListener);
                                holder.mLayOut.setOnClickListener(mListener);
                                holder.mLayDis.setOnClickListener(mListener);
                                break;
                            case 1:
                                holder.mLayZigBee.setVisibility(View.VISIBLE);
                                holder.mImgOut.setImageResource(R.drawable.scene_outarm_select);
                                holder.mImgHome.setImageResource(R.drawable.scene_alarm_normal);
                                holder.mImgDis.setImageResource(R.drawable.scene_disarmed_normal);
                                holder.mLayHome.setTag(Integer.valueOf(position));
                                holder.mLayOut.setTag(Integer.valueOf(position));
                                holder.mLayDis.setTag(Integer.valueOf(position));
                                holder.mLayHome.setOnClickListener(mListener);
                                holder.mLayOut.setOnClickListener(mListener);
                                holder.mLayDis.setOnClickListener(mListener);
                                break;
                            case 2:
                                holder.mLayZigBee.setVisibility(View.VISIBLE);
                                holder.mImgHome.setImageResource(R.drawable.scene_alarm_select);
                                holder.mImgOut.setImageResource(R.drawable.scene_outarm_normal);
                                holder.mImgDis.setImageResource(R.drawable.scene_disarmed_normal);
                                holder.mLayHome.setTag(Integer.valueOf(position));
                                holder.mLayOut.setTag(Integer.valueOf(position));
                                holder.mLayDis.setTag(Integer.valueOf(position));
                                holder.mLayHome.setOnClickListener(mListener);
                                holder.mLayOut.setOnClickListener(mListener);
                                holder.mLayDis.setOnClickListener(mListener);
                                break;
                            // An unknown protect state is shown the same way as an offline
                            // gateway.
                            default:
                                holder.mLayZigBee.setVisibility(View.GONE);
                                holder.mTvDesc.setText("离线");
                                holder.mTvDesc.setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        holder.mLayZigBee.setVisibility(View.GONE);
                        holder.mTvDesc.setText("离线");
                        holder.mTvDesc.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so an item's id changes whenever rows shift.
        return position;
    }
}
