/*
 * Builds the list of device actions a scene can run in one room and lets the user set each
 * device's execution order. When the fragment first becomes visible, or on refreshData, getData
 * asks the attached AddActionCallback for ZigBee gateways, CAN hosts and extended sub-devices. It
 * wraps each supported device in an AddSceneBaseEntity subclass, sorts the list by order and
 * redraws the adapter. Each entity receives this fragment as its SelectOrderInterface, so
 * onOrderSelect opens a bottom wheel dialog of positions 1..n, and confirming writes the chosen
 * position back through updateOrder. The adapter, getData and getList all share one list object,
 * mList.
 */
package com.lannero.zddzn.fragment.scene;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AddActionNewAdapter;
import com.lannero.zddzn.base.AddSceneBaseEntity;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.bean.local.AddActionCan485Bean;
import com.lannero.zddzn.bean.local.AddSceneAirConditionEntity;
import com.lannero.zddzn.bean.local.AddSceneAjustLightEntity;
import com.lannero.zddzn.bean.local.AddSceneCanNormalEntity;
import com.lannero.zddzn.bean.local.AddSceneCloundEntity;
import com.lannero.zddzn.bean.local.AddSceneNewRiskEntity;
import com.lannero.zddzn.bean.local.AddSceneUnderFloorEntity;
import com.lannero.zddzn.bean.local.AddSceneZigBeeChildEntity;
import com.lannero.zddzn.bean.local.AddSceneZigBeeGateEntity;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.interfaces.AddActionCallback;
import com.lannero.zddzn.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceActionFragment extends BaseFragment implements AddSceneBaseEntity.SelectOrderInterface{
    private static final String TAG = "DeviceActionFragment";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set only in onAttach, and only when the host context implements AddActionCallback; while it
     * is null, getData leaves the list empty but still refreshes the adapter.
     */
    private AddActionCallback mActionCallback;
    /**房间ID*/
    private int mRoomId;

    private AddActionNewAdapter mAdapter;
    /**
     * The adapter holds this same object, so getData clears and refills it in place rather than
     * replacing it; changes become visible only after notifyDataSetChanged.
     */
    private List<AddSceneBaseEntity> mList = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_device_action_layout;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments the room ID falls back to -1, and that value is passed unchanged to
        // every callback query.
        if (bundle != null) {
            mRoomId = bundle.getInt("roomId");
        } else {
            mRoomId = -1;
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter wraps mList directly instead of taking a copy, which is why later refills
        // only need a notify call.
        mAdapter = new AddActionNewAdapter<>(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AddActionCallback) {
            mActionCallback = (AddActionCallback) context;
        }
    }

    @Override
    protected void lazyLoadFirstVisible() {
        super.lazyLoadFirstVisible();
        // getData clears the list itself as well, so both entry points start from an empty list.
        mList.clear();
        getData();
        Log.e(TAG, "getData: lazyLoadFirstVisible" );
    }

    /**
     * Public way to rebuild the list on demand; it runs the same getData path as the first visible
     * load.
     */
    public void refreshData() {
        LogUtil.d("开始刷新数据");
        getData();
        Log.e(TAG, "getData: refreshData" );
    }

    /**
     * Dialog state shared between onOrderSelect, showOrderDialog and the confirm button:
     * mOrderEntity is the entity being edited, and mOrderList holds the positions 1..n shown on
     * the wheel.
     */
    private AlertDialog mOrderDialog;
    private WheelView mOrderWheelView;
    private AddSceneBaseEntity mOrderEntity;
    private List<Integer> mOrderList;

    /**
     * Built once and reused. showOrderDialog gives the wheel a new adapter on each show, so the
     * wheel follows the device count.
     */
    private AlertDialog getOrderDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_floor_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.mDialogSytle)
                .setView(view)
                .create();
        TextView txtTitle = view.findViewById(R.id.tv_title);
        txtTitle.setText("请选择设备执行顺序");
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> hideOrderDialog());
        // The wheel index is zero-based while the items are 1..n, so index + 1 equals the value
        // shown; picking the third item (index 2) stores order 3.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            hideOrderDialog();
            if (mOrderEntity != null) {
                mOrderEntity.updateOrder(mOrderWheelView.getCurrentItem()+1);
            }
        });
        mOrderWheelView = view.findViewById(R.id.wheelView);
        mOrderWheelView.setCurrentItem(0);
        mOrderWheelView.setCyclic(true);
        mOrderWheelView.setDividerColor(getResources().getColor(R.color.gray_bg));
        mOrderWheelView.setDividerType(WheelView.DividerType.WRAP);
        mOrderWheelView.setTextSize(24);
        mOrderWheelView.setTextColorCenter(0xff000000);
        // At this point mOrderList has already been filled by showOrderDialog, which calls this
        // method only after that list has been checked as non-empty.
        mOrderWheelView.setAdapter(new ArrayWheelAdapter(mOrderList));

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The width is computed in integer arithmetic, multiplying before dividing; on a
        // 1080-pixel-wide screen the dialog is 1080*4/5 = 864 pixels wide.
        dialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4/5, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Returns one position per entity in the list, for example [1, 2, 3] for three entities, or
     * null when there are none, so that showOrderDialog can bail out.
     */
    private List<Integer> getOrderList() {
        if (mList == null || mList.size() == 0) {
            return null;
        }
        int len = mList.size();
        List<Integer> list = new ArrayList<>();
        for (int i=0;i<len; i++) {
            list.add(i+1);
        }
        return list;
    }

    private void showOrderDialog(int order) {
        // Recomputed on every show so the range follows the current device count.
        mOrderList = getOrderList();
        if (mOrderList == null || mOrderList.size() == 0) {
            LogUtil.d("设备列表为空!");
            return;
        }
        // An order beyond the current device count resets to 1: an entity holding order 5 while
        // only 3 devices are listed opens the wheel on item 0, which shows 1.
        if (order > mOrderList.size()) {
            order = 1;
        }
        // The dialog is created once, on first use; a dialog that is already showing is dismissed
        // before it is reopened with the new range.
        if (mOrderDialog == null) {
            mOrderDialog = getOrderDialog();
        } else if (mOrderDialog.isShowing()) {
            mOrderDialog.dismiss();
        }
        mOrderWheelView.setAdapter(new ArrayWheelAdapter(mOrderList));
        // Converts the 1-based order to the wheel's zero-based index.
        mOrderWheelView.setCurrentItem(order - 1);
        mOrderDialog.show();
    }

    private void hideOrderDialog() {
        if (mOrderDialog != null && mOrderDialog.isShowing()) {
            mOrderDialog.dismiss();
        }
    }

    /**
     * Entities are added in three groups (gateways, then CAN hosts, then extended sub-devices) and
     * the list is sorted by order at the end.
     */
    private void getData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mList.size() > 0) {
            mList.clear();
        }
        // Without a callback no device source is available, so the list stays empty.
        if (null != mActionCallback) {

            /*添加所有can设备*/
            List<HostBean> canList = mActionCallback.getCanDeviceList(mRoomId);
            /*添加所有的ZigBee网关及设备*/
            List<ZigBeeGateInfo> gateList = mActionCallback.getZigBeeGateList(mRoomId);
            /*添加好满子设备*/
            List<ExtendSubDeviceBean> hmSubList = mActionCallback.getHmSubDeviceList(mRoomId);

            if(gateList != null && gateList.size() > 0) {
                for (ZigBeeGateInfo gateInfo : gateList) {
                    // This check uses constant arguments, so its answer is the same for every
                    // gateway; each gateway entity receives the action info queried with type 129
                    // and that gateway's MAC.
                    if (mActionCallback.supportSceneConfig(false, 129)) {
                        mList.add(new AddSceneZigBeeGateEntity(
                                mActionCallback.queryActionInfo(true, 129, gateInfo.getMac()),
                                gateInfo,
                                this));
                    }
                }
            }

            if (canList != null && canList.size() > 0) {
                for (HostBean hostBean : canList) {
                    /*不支持的设备直接过滤掉*/
                    if (!mActionCallback.supportSceneConfig(true, hostBean.getHostType())) {
                        continue;
                    }

                    // Type 18 and the default case both query saved action info by host ID with no
                    // MAC; type 65 instead reads its 485 sub-device list.
                    switch (hostBean.getHostType()){
                        case 18:/*支持调光灯*/
                            mList.add(new AddSceneAjustLightEntity(
                                        hostBean,
                                        mActionCallback.queryActionInfo(false, hostBean.getHostId(), null),
                                        this)
                            );
                            break;

                        case 65:/*逐个解析485子设备*/
                            List<AddActionCan485Bean> can485List = mActionCallback.queryCan485DeviceList(hostBean.getHostId());
                            // With no 485 records this host adds no entity at all.
                            if (can485List == null || can485List.size() <= 0) {
                                LogUtil.d("没有找到Can485设备信息.");
                                break;
                            }

                            // When configSmallScene is true, every 485 record becomes its own
                            // entity carrying its inner and outer addresses. Device types other
                            // than 0 to 3 add nothing.
                            if (mActionCallback.configSmallScene()) {
                                for (AddActionCan485Bean bean : can485List) {
                                    switch (bean.getDeviceType()) {
                                        case 0:/*云声*/
                                            mList.add(new AddSceneCloundEntity(hostBean, bean.getConfig(), this));
                                            break;

                                        case 1:/*空调*/
                                            mList.add(new AddSceneAirConditionEntity(
                                                    hostBean,
                                                    bean.getConfig(),
                                                    bean.getInnerAddress(),
                                                    bean.getOuterAddress(),
                                                    this));
                                            break;

                                        case 2:/*新风*/
                                            mList.add(new AddSceneNewRiskEntity(
                                                    hostBean,
                                                    bean.getConfig(),
                                                    bean.getInnerAddress(),
                                                    bean.getOuterAddress(),
                                                    this));
                                            break;

                                        case 3:/*地热*/
                                            mList.add(new AddSceneUnderFloorEntity(
                                                    hostBean,
                                                    bean.getConfig(),
                                                    bean.getInnerAddress(),
                                                    bean.getOuterAddress(),
                                                    this));
                                            break;
                                    }
                                }
                            } else {
                                // Only the first 485 record is used here, and its entity gets -1
                                // for both addresses in place of real ones.
                                AddActionCan485Bean bean = can485List.get(0);
                                switch (bean.getDeviceType()) {
                                    case 0:/*云声*/
                                        mList.add(new AddSceneCloundEntity(hostBean, bean.getConfig(), this));
                                        break;

                                    case 1:/*空调*/
                                        mList.add(new AddSceneAirConditionEntity(
                                                hostBean,
                                                bean.getConfig(),
                                                -1,
                                                -1,
                                                this));
                                        break;

                                    case 2:/*新风*/
                                        mList.add(new AddSceneNewRiskEntity(
                                                hostBean,
                                                bean.getConfig(),
                                                -1,
                                                -1,
                                                this));
                                        break;

                                    case 3:/*地热*/
                                        mList.add(new AddSceneUnderFloorEntity(
                                                hostBean,
                                                bean.getConfig(),
                                                -1,
                                                -1,
                                                this));
                                        break;
                                }
                            }
                            break;

                        default:
                            /*其他设备一律作为开关处理*/
                            mList.add(new AddSceneCanNormalEntity(
                                        hostBean,
                                        mActionCallback.queryActionInfo(false, hostBean.getHostId(), null),
                                        this));
                            break;

                    }
                }
            }

            /*添加满足条件子设备*/
            if (hmSubList != null && hmSubList.size() > 0) {
                // Sorts by device type, then by device index within a type. For example, (type 2,
                // index 5) comes before (type 3, index 1), and (type 2, index 1) comes before
                // (type 2, index 5).
                Collections.sort(hmSubList, (o1, o2) -> {
                    if (o1.getDeviceType() != o2.getDeviceType()) {
                        return o1.getDeviceType() - o2.getDeviceType();
                    } else {
                        return o1.getDeviceIndex() - o2.getDeviceIndex();
                    }
                });

                for (ExtendSubDeviceBean bean : hmSubList) {
                    // Each sub-device's saved action is looked up by its own device index and its
                    // gateway's MAC.
                    mList.add(new AddSceneZigBeeChildEntity(
                                    bean,
                                    mActionCallback.queryActionInfo(true,
                                            bean.getDeviceIndex(),
                                            bean.getGateMac()),
                                    this)
                    );
                }
            }

            if (mList != null && mList.size() > 0) {
                // Collections.sort is stable, so entities with equal order keep their insertion
                // order: gateways, then CAN hosts, then sub-devices.
                Collections.sort(mList, (o1, o2) -> o1.getOrder() - o2.getOrder());
            }
        }

        Log.e(TAG, "getData: notifyDataSetChanged" );
        // Runs on every call, including when the list came out empty, so stale rows are cleared.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts the live list in place, so orders changed through the dialog are reflected; callers
     * receive the same list object the adapter displays, not a copy.
     */
    public List<AddSceneBaseEntity> getList() {
        if (mList != null && mList.size() > 0) {
            Collections.sort(mList, (o1, o2) -> o1.getOrder() - o2.getOrder());
        }
        return mList;
    }

    @Override
    public void onOrderSelect(AddSceneBaseEntity entity) {
        if (entity == null) {
            return;
        }
        // Stored before the dialog opens so that the confirm button knows which entity to update.
        mOrderEntity = entity;
        showOrderDialog(entity.getOrder());
    }
}
