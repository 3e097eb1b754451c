/*
 * Lets an administrator view a room's devices, rename the room, choose its floor and delete it.
 * initData loads the room record from the local GreenDao store using the roomId extra. reload
 * fills the device list from the local host, HM sub-device and ZigBee gateway tables for that
 * room. Renaming and choosing a floor only change the on-screen labels and mFloor until the
 * title-bar save button sends them to the server. Deleting runs a chain: a local gateway check, a
 * local sub-device check, then a server host-list fetch that also refreshes the local host table,
 * and the confirmation dialog opens only if none of these finds a device in the room.
 */
package com.lannero.zddzn.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.CurtainControlActivity;
import com.lannero.zddzn.activity.device.IntelligentDoorActivity;
import com.lannero.zddzn.activity.device.LightSoundActivity;
import com.lannero.zddzn.activity.device.MetrtingPluginActivity;
import com.lannero.zddzn.activity.device.ProjectorControlActivity;
import com.lannero.zddzn.activity.device.RgbControlActivity;
import com.lannero.zddzn.activity.device.RouterControlActivity;
import com.lannero.zddzn.activity.device.TerminalControlActivity;
import com.lannero.zddzn.activity.device.ZigBeeGatewaySettingActivity;
import com.lannero.zddzn.activity.device.ZigBeeTempHumActivity;
import com.lannero.zddzn.activity.device.ZigBeeTriggerLogActivity;
import com.lannero.zddzn.activity.device.ZigbeeSwitchControlActivity;
import com.lannero.zddzn.activity.scene.GatewaySceneActivity;
import com.lannero.zddzn.activity.scene.RouteSceneActivity;
import com.lannero.zddzn.adapter.RoomDeleteAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.RoomDeleteBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.comparator.CanDeviceComparator;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @category 管理员删除房间界面
 */

public class RoomDeleteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_room_name)
    TextView mTvRoomName;

    @BindView(R.id.tv_floor_name)
    TextView mTvFloorName;

    @BindView(R.id.bt_delete)
    Button mBtnDelete;

    private RoomDeleteAdapter mAdapter;

    /**
     * Backing list handed to RoomDeleteAdapter; reload clears and refills this same instance, so
     * the adapter sees the changes after notifyDataSetChanged.
     */
    private List<RoomDeleteBean> mList;

    /**
     * The room being edited, taken from the roomId intent extra; 0 when the extra is absent.
     */
    private int mRoomId;

    /**
     * Starts as the room's areaId from the database and also serves as the wheel position:
     * showFloorDialog selects item mFloor, the confirm button stores the chosen index here, and
     * changeName sends it as areaId.
     */
    private int mFloor = 0;

    /**
     * Set when the floor dialog is built and cleared by hideFloorDialog; a null value makes
     * showFloorDialog build a new dialog.
     */
    private WheelView mFloorWheelView;

    /**
     * Built once, on first use; wheel index n shows element n of this list, so the index read on
     * confirm maps straight back to its label.
     */
    private List<String> mFloorList;

    /**
     * Number of floor labels generated, from 1 up to and including this value.
     */
    private static final int mFloorMax = 100;

    private AlertDialog mFloorDialog;

    private AlertDialogNotice mDeleteDialog;

    /**
     * Host list from the last server fetch in getHomeDevice; emptied at the start of each fetch's
     * response.
     */
    private List<HostBean> mCanDeviceList;


    @Override
    protected void initData() {
        setTittleText("房间设置");
        setRightText("保存");
        mRoomId = getIntent().getIntExtra("roomId", 0);
        RoomBean roomBeanInfo = GreenDaoUtil.getRoomBeanInfo(mRoomId);
        if (roomBeanInfo != null) {
            mTvFloorName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            String roomName = roomBeanInfo.getRoomName();
            String floorName = roomBeanInfo.getFloorName();
            mTvRoomName.setText(roomName);
            mTvFloorName.setText(floorName);
            mFloor = roomBeanInfo.getAreaId();
        } else {
            // With no room record for this id, the screen closes instead of showing empty fields.
            finish();
        }
    }

    /**
     * Runs the local checks before deletion. Despite its name, the flag turns true when a ZigBee
     * gateway or HM sub-device with this room id is found, and a true value blocks deletion. Only
     * when both local tables are clear does the flow move on to the server host check in
     * getHomeDevice, which decides whether the confirm dialog opens.
     */
    private void ConfirmDeleteRoom() {
        //先判断是否有网关以及绑定的子设备
        List<ZigBeeGateInfo> zigBeeGateInfoList = GreenDaoUtil.getZigBeeGateInfoList();
        boolean canDelete = false;
        if (zigBeeGateInfoList != null && zigBeeGateInfoList.size() > 0) {
            for (ZigBeeGateInfo bean : zigBeeGateInfoList) {
                if (bean != null && bean.getRoomId() == mRoomId) {
                    canDelete = true;
                    break;
                }
            }
        }

        if (canDelete) {
            showTip("该房间下面存在绑定设备,不能删除!");
            return;
        }

        //判断是否有绑定设备
        List<HmSubDeviceBean> hmSubDeviceList = GreenDaoUtil.getHmSubDeviceList();

        // Reached only when no gateway matched, so the flag is still false here.
        if (hmSubDeviceList != null && hmSubDeviceList.size() > 0) {
            for (HmSubDeviceBean bean : hmSubDeviceList) {
                if (bean != null && bean.getRoomId() == mRoomId) {
                    canDelete = true;
                    break;
                }
            }
        }

        if (canDelete) {
            showTip("该房间下面存在绑定设备,不能删除!");
        } else {
            getHomeDevice();
        }
    }


    /**
     * Builds the bottom floor-picker dialog. Both buttons route to this activity's onClick as
     * tv_cancel and tv_confirm, and the wheel is kept in mFloorWheelView so those handlers can
     * read it. The view is stretched to the screen width and the window is anchored at the bottom.
     */
    private AlertDialog getFloorDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_floor_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.mDialogSytle).setView(view).create();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        mFloorWheelView = view.findViewById(R.id.wheelView);
        mFloorWheelView.setCurrentItem(0);
        // Cyclic, so scrolling past the last floor label wraps around to the first.
        mFloorWheelView.setCyclic(true);
        mFloorWheelView.setDividerColor(getResources().getColor(R.color.gray_bg));
        mFloorWheelView.setDividerType(WheelView.DividerType.WRAP);
        mFloorWheelView.setTextSize(24f);
        mFloorWheelView.setTextColorCenter(Color.BLACK);
        // The label list is made once and reused by every rebuilt dialog.
        if (mFloorList == null || mFloorList.size() == 0) {
            mFloorList = getFloorList();
        }
        mFloorWheelView.setAdapter(new ArrayWheelAdapter<String>(mFloorList));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    private void showFloorDialog() {
        //关闭弹窗时会释放滚轮控件，需重新创建
        if (mFloorDialog == null || mFloorWheelView == null) {
            mFloorDialog = getFloorDialog();
        }
        try {
            // Restores the stored or last chosen floor as the selected item each time the dialog
            // opens.
            mFloorWheelView.setCurrentItem(mFloor);
            if (!mFloorDialog.isShowing()) {
                mFloorDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideFloorDialog() {
        if (mFloorDialog != null && mFloorDialog.isShowing()) {
            mFloorDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showFloorDialog always builds
        // a fresh dialog.
        mFloorWheelView = null;
    }

    /**
     * Produces mFloorMax labels, with element i-1 for floor i. Each label joins the digit text
     * from DeviceLogicUtils.convertNumToEnglishNum with the unit characters and a trailing 层.
     * Examples: 7 gives digit(7)+层; 10 gives 十层 with no leading digit; 25 gives
     * digit(2)+十+digit(5)+层; 100 gives digit(1)+百+层.
     */
    private List<String> getFloorList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= mFloorMax; i++) {
            //对楼层进行规划
            String hundredNumStr = "";
            String houshiNumStr = "";
            String digitNumStr;
            // With mFloorMax at 100, only i=100 reaches this branch, and both its tens and units
            // are zero, so neither 零 nor a units digit is added. 零 is produced only for a zero
            // tens place with a non-zero units place, as 105 would have.
            if (i >= 100) {
                int baiwei = i / 100;
                int shiwei = (i - baiwei * 100) / 10;
                int gewei = i - baiwei * 100 - shiwei * 10;
                hundredNumStr = DeviceLogicUtils.convertNumToEnglishNum(baiwei) + "百";
                if (shiwei == 0) {
                    if (gewei == 0) {
                        houshiNumStr = "";
                    } else {
                        houshiNumStr = "零";
                    }
                } else {
                    houshiNumStr = DeviceLogicUtils.convertNumToEnglishNum(shiwei) + "十";
                }
                if (gewei == 0) {
                    digitNumStr = "";
                } else {
                    digitNumStr = DeviceLogicUtils.convertNumToEnglishNum(gewei);
                }
            } else if (i >= 10) {
                int shiwei = i / 10;
                int gewei = i % 10;
                // Exactly ten is written as 十 alone; 20, 30 and so on keep their leading digit.
                if (gewei == 0 && shiwei == 1) {
                    houshiNumStr = "十";
                } else {
                    houshiNumStr = DeviceLogicUtils.convertNumToEnglishNum(shiwei) + "十";
                }
                if (gewei == 0) {
                    digitNumStr = "";
                } else {
                    digitNumStr = DeviceLogicUtils.convertNumToEnglishNum(gewei);
                }
            } else {
                digitNumStr = DeviceLogicUtils.convertNumToEnglishNum(i);
            }
            String floor = hundredNumStr + houshiNumStr + digitNumStr + "层";
            list.add(floor);
        }
        return list;
    }


    /**
     * Second stage of the delete check. roomId is sent empty, so the server is asked for the hosts
     * of the whole current home, not only this room.
     */
    private void getHomeDevice() {
        //主机列表
        final int currentHomeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, String> map = new HashMap<>();
        map.put("homeId", String.valueOf(currentHomeId));
        map.put("roomId", "");
        NetUtil.postRequest(UrlConstants.BASE + "get_host_list.php", map, new SimpleHttpRequestListener<List<HostBean>>(this) {

            @Override
            public Type getBodyType() {
                return new TypeToken<List<HostBean>>() {
                }.getType();
            }

            @Override
            public void response(List<HostBean> list) {
                if (mCanDeviceList == null) {
                    mCanDeviceList = new ArrayList<>();
                } else {
                    mCanDeviceList.clear();
                }
                // The local host table is wiped before the response is examined, so afterwards it
                // holds exactly the server list, or nothing when that list is empty.
                GreenDaoUtil.deleteCanDeviceList();
                if (list != null && list.size() > 0) {
                    mCanDeviceList.addAll(list);
                }
                boolean canDelete = false;
                if (mCanDeviceList.size() > 0) {
                    // There is no break: every host must get its homeId set before saving, so the
                    // loop runs to the end even after a match.
                    for (HostBean bean : mCanDeviceList) {
                        if (bean != null && bean.getRoomId() == mRoomId) {
                            canDelete = true;
                        }
                        //保存家庭id
                        bean.setHomeId(currentHomeId);
                    }
                    // Sorted with CanDeviceComparator and written in one transaction; list and
                    // mCanDeviceList share the same objects, so the homeId set above is what gets
                    // stored.
                    Collections.sort(list, new CanDeviceComparator());
                    BaseApp.getApp().getDaoSession().getHostBeanDao().insertInTx(list);
                }
                // Any host in this room blocks deletion; otherwise the confirm dialog is the last
                // step before deleteRoom.
                if (canDelete) {
                    showTip("该房间下面存在绑定设备,不能删除!");
                } else {
                    showDeleteRoomDialog();
                }
            }
        });
    }

    /**
     * Confirmation dialog for deletion. Its confirm button closes it and calls deleteRoom with the
     * current mRoomId. showDeleteRoomDialog builds it once and caches it in mDeleteDialog.
     */
    private AlertDialogNotice getDeleteDialog() {
        AlertDialogNotice alertDialogNotice = new AlertDialogNotice(RoomDeleteActivity.this).builder(0)
                .setCancelable(true).setTitle("提示").setMsg("确认删除该房间吗？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideDeleteRoomDialog();
                        deleteRoom(mRoomId);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideDeleteRoomDialog();
                    }
                });
        alertDialogNotice.setCanceledOnTouchOutside(true);
        return alertDialogNotice;
    }

    private void showDeleteRoomDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = getDeleteDialog();
        }
        try {
            if (!mDeleteDialog.isShowing()) {
                mDeleteDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideDeleteRoomDialog() {
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            mDeleteDialog.dismiss();
        }
    }

    //修改房间名称
    private void editDialog() {
        // Rename dialog. Both buttons dismiss it themselves, so an empty name returns early and
        // leaves it open with a tip. The new name only updates mTvRoomName; it reaches the server
        // when the title-bar save runs changeName.
        final AlertDialogNotice alertDialog = new AlertDialogNotice(this);
        alertDialog.builder(0)
                .setCancelable(false)
                .setTitle("房间名称")
                .setShowEditText(true)
                .setClickDismiss(false)
                .setEditText(mTvRoomName.getText().toString())
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = alertDialog.getEditContent();
                        if (TextUtils.isEmpty(content)) {
                            showTip("房间名字不能为空!");
                            return;
                        }
                        mTvRoomName.setText(content);
                        alertDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
        alertDialog.show();
    }


    /**
     * Sends homeId and roomId to delete_room.php. The returned room list is not used; on success
     * the screen shows a tip and closes.
     */
    private void deleteRoom(final int roomId) {
        final int currentHomeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, String> map = new HashMap<>();
        map.put("homeId", String.valueOf(currentHomeId));
        map.put("roomId", String.valueOf(roomId));
        NetUtil.postRequest(UrlConstants.BASE + "delete_room.php", map, new SimpleHttpRequestListener<List<RoomBean>>(this) {

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.room_delete_please_wait);
            }

            @Override
            public void response(List<RoomBean> floorBeanList) {
                showTip("删除成功!");
                finish();
            }
        });
    }


    /**
     * Title-bar save. Checks that both labels hold text, then sends the edited name together with
     * mFloor; the floor label's text itself is never sent.
     */
    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        String floorName = mTvFloorName.getText().toString();
        String roomName = mTvRoomName.getText().toString();
        if (TextUtils.isEmpty(roomName)) {
            showTip("房间名不能为空!");
            return;
        }

        if (TextUtils.isEmpty(floorName)) {
            showTip("请选择楼层!");
            return;
        }
        changeName(mRoomId, roomName, mFloor);
    }

    //保存数据修改
    private void changeName(final int roomId, final String roomName, final int floor) {
        // On success the local room table is cleared and refilled from the server response with
        // insertOrReplaceInTx, and an empty response leaves it empty. setIsFromBack(true) is set
        // on the app object before the screen closes.
        final int currentHomeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, String> map = new HashMap<>();
        map.put("homeId", String.valueOf(currentHomeId));
        map.put("roomId", String.valueOf(roomId));
        map.put("roomName", roomName);
        map.put("areaId", String.valueOf(floor));
        NetUtil.postRequest(UrlConstants.BASE + "change_room_name.php", map, new SimpleHttpRequestListener<List<RoomBean>>(this) {

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_info_please_wait);
            }

            @Override
            public void response(List<RoomBean> floorBeanList) {
                showTip("修改成功!");
                GreenDaoUtil.deleteRoomList();
                if (floorBeanList != null && floorBeanList.size() > 0) {
                    BaseApp.getApp().getDaoSession().getRoomBeanDao().insertOrReplaceInTx(floorBeanList);
                }
                BaseApp.getApp().setIsFromBack(true);
                finish();
            }
        });
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_room_delete;
    }

    @Override
    protected boolean needReload() {
        return true;
    }


    /**
     * Rebuilds mList from the local database in a fixed order: hosts, then HM sub-devices, then
     * ZigBee gateways, each filtered to mRoomId. Adapter positions follow this order, and onClick
     * uses them as indexes into mList.
     */
    @Override
    protected void reload() {
        super.reload();
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }

        //添加设备信息
        List<HostBean> canDevice = GreenDaoUtil.getCanDeviceListByRoomId(mRoomId);
        List<HmSubDeviceBean> hmSubDevice = GreenDaoUtil.getHmSubDeviceList(mRoomId);
        List<ZigBeeGateInfo> zigBeeGateInfoList = GreenDaoUtil.getZigBeeGateInfoList();

        if (canDevice != null && canDevice.size() > 0) {
            Iterator<HostBean> iterator = canDevice.iterator();
            while (iterator.hasNext()) {
                HostBean bean = iterator.next();
                if (bean == null) {
                    iterator.remove();
                    continue;
                }
                // Hosts with hostType -1 are dropped and never shown.
                if (bean.getHostType() == -1) {
                    iterator.remove();
                    continue;
                }
                if (bean.getRoomId() == mRoomId) {
                    mList.add(new RoomDeleteBean(bean));
                }
            }
        }

        if (hmSubDevice != null && hmSubDevice.size() > 0) {
            for (HmSubDeviceBean bean : hmSubDevice) {
                if (bean != null && bean.getRoomId() == mRoomId) {
                    mList.add(new RoomDeleteBean(bean));
                }
            }
        }

        if (zigBeeGateInfoList != null && zigBeeGateInfoList.size() > 0) {
            for (ZigBeeGateInfo bean : zigBeeGateInfoList) {
                if (bean != null && bean.getRoomId() == mRoomId) {
                    mList.add(new RoomDeleteBean(bean));
                }
            }
        }

        // The adapter is created once with this activity as its click listener; later reloads
        // change the same mList and only notify.
        if (mAdapter == null) {
            mAdapter = new RoomDeleteAdapter(this, mList, this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_item:
                // Rows carry their position as an Integer tag. A tag of any other type, or a
                // position outside the list as of the last reload, is ignored.
                Object tagItem = v.getTag();
                if (!(tagItem instanceof Integer)) {
                    return;
                }
                int position = (int) tagItem;
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                RoomDeleteBean bean = mList.get(position);
                if (bean == null) {
                    return;
                }
                // Each row holds one of three kinds: a host, a ZigBee gateway, or otherwise an HM
                // sub-device. Hosts are routed by hostType, with hostId passed where the target
                // screen takes it; hostType values not listed open nothing.
                if (bean.getHostBean() != null) { //可用设备
                    int hostType = bean.getHostBean().getHostType();
                    switch (hostType) {
                        case 2:
                        case 3:
                            //路由设备
                            startActivity(new Intent(RoomDeleteActivity.this, RouterControlActivity.class).putExtra("hostId", bean.getHostBean().getHostId()));
                            break;
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            //主机设备
                            startActivity(new Intent(RoomDeleteActivity.this, TerminalControlActivity.class).putExtra("hostId", bean.getHostBean().getHostId()));
                            break;
                        case 8:
                        case 9:
                            //窗帘设备
                            startActivity(new Intent(RoomDeleteActivity.this, CurtainControlActivity.class).putExtra("hostId", bean.getHostBean().getHostId()));
                            break;
                        case 10:
                            //投影机设备
                            startActivity(new Intent(RoomDeleteActivity.this, ProjectorControlActivity.class).putExtra("hostId", bean.getHostBean().getHostId()));
                            break;
                        // Host types 0, 1 and 240 all open the gateway scene screen, with no
                        // extras.
                        case 0:
                        case 1:
                            //网关
                            startActivity(new Intent(RoomDeleteActivity.this, GatewaySceneActivity.class));
                            break;
                        case 12:
                        case 13:
                            //路由场景
                            startActivity(new Intent(RoomDeleteActivity.this, RouteSceneActivity.class).putExtra("hostId",bean.getHostBean().getHostId()));
                            break;
                        case 240:
                            //zigbee网关
                            startActivity(new Intent(RoomDeleteActivity.this, GatewaySceneActivity.class));
                            break;
                    }
                } else if (bean.getGateInfo() != null) {
                    //进入网关设置界面
                    startActivity(new Intent(RoomDeleteActivity.this, ZigBeeGatewaySettingActivity.class).putExtra("mac", bean.getGateInfo().getMac()));
                } else {
                    //子设备
                    int deviceType = bean.getSubDeviceBean().getDeviceType();
                    switch (deviceType) {
                        case 2:
                        case 3:
                        case 4:
                            //在家，离家，睡眠模式
                            startActivity(new Intent(RoomDeleteActivity.this, ZigbeeSwitchControlActivity.class).putExtra("mac", bean.getSubDeviceBean().getDeviceMac()));
                            break;
                        case 12:
                            startActivity(new Intent(RoomDeleteActivity.this, RgbControlActivity.class).putExtra("mac", bean.getSubDeviceBean().getDeviceMac()));
                            break;
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 22:
                        case 24:
                        case 49:
                        case 50:
                        case 72:
                            //触发记录界面
                            startActivity(new Intent(RoomDeleteActivity.this, ZigBeeTriggerLogActivity.class).putExtra("mac", bean.getSubDeviceBean().getDeviceMac()));
                            break;
                        case 21:
                            //温湿度子设备
                            startActivity(new Intent(RoomDeleteActivity.this, ZigBeeTempHumActivity.class).putExtra("mac", bean.getSubDeviceBean().getDeviceMac()));
                            break;
                        case 23:
                            //灯光声音
                            startActivity(new Intent(RoomDeleteActivity.this, LightSoundActivity.class).putExtra("mac", bean.getSubDeviceBean().getDeviceMac()));
                            break;
                        case 28:
                            //门磁开关子设备
                            startActivity(new Intent(RoomDeleteActivity.this, ZigBeeTriggerLogActivity.class).putExtra("mac", bean.getSubDeviceBean().getDeviceMac()));
                            break;
                        case 70:
                            //可视门铃
                            if (bean.getSubDeviceBean() != null) {
                                if (bean.getSubDeviceBean().getInWhite()) {
                                    //可视门铃界面
                                    startActivity(new Intent(RoomDeleteActivity.this, IntelligentDoorActivity.class)
                                            .putExtra("mac", bean.getSubDeviceBean().getDeviceMac()));
                                }
                            }
                            break;
                        case 68:
                        case 71:
                            //计量插座界面
                            startActivity(new Intent(RoomDeleteActivity.this, MetrtingPluginActivity.class)
                                    .putExtra("mac", bean.getSubDeviceBean().getDeviceMac()));
                            break;
                    }
                }
                break;

            case R.id.bt_delete:
                // Only a home admin may start the delete chain.
                if (isHomeAdmin()) {
                    //先判断是否有网关以及绑定的子设备
                    ConfirmDeleteRoom();
                } else {
                    showTip(getString(R.string.nopermission_action));
                }
                break;

            case R.id.tv_room_name:
                //弹出编辑框
                editDialog();
                break;

            case R.id.tv_floor_name:
                //弹出总楼层编辑框
                showFloorDialog();
                break;

            case R.id.tv_cancel:
                //取消弹窗
                hideFloorDialog();
                break;

            case R.id.tv_confirm:
                //获取编辑框内容
                mFloor = mFloorWheelView.getCurrentItem();
                String floorNewName = mFloorList.get(mFloor);
                mTvFloorName.setText(floorNewName);
                hideFloorDialog();
                break;
        }
    }
}
