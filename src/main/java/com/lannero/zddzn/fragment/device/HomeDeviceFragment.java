/*
 * Builds the home-screen device list as an expandable list grouped by title category, and routes
 * user actions on each row to the matching screen or command. refreshPage pulls five device lists
 * from the host's MainCallback and flattens them into mResourceList as HostBean rows. generateData
 * then groups those rows by LevelTitleEnum into mList, sorts each group, keeps the groups that
 * were expanded, and refreshes the adapter. Switch toggles go through
 * MainCallback.switchDevicePower and start a timeout check on mHandler, which keeps firing while
 * DeviceControlQueueManager still holds tasks under this class's simple name. Camera actions can
 * query the camera's storage status over HTTP before opening the message or playback screens.
 */
package com.lannero.zddzn.fragment.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.activity.yingshi.EZDeviceSettingActivity;
import com.lannero.zddzn.activity.yingshi.EZMessageActivity;
import com.lannero.zddzn.activity.yingshi.EZRealPlayActivity;
import com.lannero.zddzn.activity.yingshi.PlayBackListActivity;
import com.lannero.zddzn.adapter.HomeDeviceAdapter;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZDeviceStateInfo;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeDeviceItemBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.SaveExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.comparator.CameraDeviceComparator;
import com.lannero.zddzn.comparator.CurtainComparator;
import com.lannero.zddzn.comparator.HavcComparator;
import com.lannero.zddzn.comparator.InteractionComparator;
import com.lannero.zddzn.comparator.LightSmartComparator;
import com.lannero.zddzn.comparator.SmartSwitchComparator;
import com.lannero.zddzn.comparator.ZigBeeDeviceComparator;
import com.lannero.zddzn.dialog.SelectCameraDialog;
import com.lannero.zddzn.enums.LevelTitleEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.interfaces.HomeDeviceListener;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.RefreshInterface;
import com.lannero.zddzn.utils.ActivityUtils;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.EZUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.util.DateTimeUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 首页设备管理界面
 */
public class HomeDeviceFragment extends BaseFragment implements SelectCameraDialog.CameraItemClick, HomeDeviceListener, RefreshInterface {
    /**
     * The list shows one group per LevelTitleEnum present in mList; generateData reads
     * isGroupExpanded from it before each rebuild.
     */
    @BindView(R.id.expandableview)
    ExpandableListView mExListView;

    /**
     * Title codes of the groups that were expanded before the last rebuild, so
     * notifiAdapterDataChanged can expand them again; it stays null until generateData first runs.
     */
    private List<Integer> mExpandList;

    /**
     * Flat list of all rows, cleared and refilled on each refreshPage; generateData removes null
     * entries from it in place.
     */
    private List<HostBean> mResourceList = new ArrayList<>();
    /**
     * Each entry pairs one title with its sorted rows; generateData clears and refills this same
     * list rather than assigning a new one.
     */
    private ArrayList<HomeDeviceItemBean> mList = new ArrayList<>();//用于构建适配器组的容器
    /**
     * Built in initData against mList with this fragment as its HomeDeviceListener, so row clicks,
     * long clicks and switch changes come back here.
     */
    private HomeDeviceAdapter mAdapter2;

    /**
     * This request code and the result code below must both match in onActivityResult before a
     * returned video level is applied.
     */
    public static int REQUEST_CODE_YS_PLAY = 100;
    public static int RESULT_CODE_YS_PLAY = 101;
    /**
     * Stored in mClickType so that onCameraItemClick, called later from SelectCameraDialog, knows
     * whether the picked camera should be played live or opened for playback.
     */
    public static final int TAG_CLICK_PLAY = 1;
    public static final int TAG_CLICK_REMOTE_PLAY_BACK = 2;
    /**
     * Set by onClick before a camera dialog is shown; onCameraItemClick does nothing when it holds
     * neither TAG value, e.g. its initial 0.
     */
    private int mClickType;
    /**
     * Host activity callback, cached in onAttach or fetched lazily through getCallback; every
     * refresh and control path bails out while it is null.
     */
    private MainCallback mCallback;

    /**
     * Creates the fragment and attaches the given arguments bundle before it is added.
     */
    public static HomeDeviceFragment getInstance(Bundle args) {
        HomeDeviceFragment fragment = new HomeDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layout that holds the expandable list bound to mExListView.
     */
    @Override
    protected int setContentViewId() {
        return R.layout.layout_home_recyclerview2;
    }

    /**
     * Runs once the view is bound; mList may still be empty here, and later refreshes fill it.
     */
    @Override
    protected void initData() {
        mAdapter2 = new HomeDeviceAdapter(mAct, mList, this);//构造适配器
        mExListView.setAdapter(mAdapter2);

        // Passing null hides the default expand arrow, and the divider height comes from a
        // dimension resource so it scales with screen density.
        mExListView.setGroupIndicator(null);
        mExListView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.px_1));
    }

    /**
     * Creates and attaches the adapter if initData has not set one up yet; otherwise notifies it
     * and expands the remembered groups again.
     */
    private void notifiAdapterDataChanged() {
        LogUtil.d("开始刷新适配器");

        if (mAdapter2 == null) {
            mAdapter2 = new HomeDeviceAdapter(mAct, mList, this);
            mExListView.setAdapter(mAdapter2);
        } else {
            mAdapter2.notifyDataSetChanged();

            // Re-expansion is matched by title code, not by position, because a rebuild can add or
            // drop groups and shift positions; for example, if the CURTAIN group moves from
            // position 2 to 1, it is still found by its code.
            if (mExpandList != null && mExpandList.size() > 0) {
                int size = mList.size();
                for (int i = 0; i < size; i++) {
                    // The false argument expands without animation, so the list does not animate
                    // on every refresh.
                    if (mExpandList.contains(mList.get(i).getTitleEnum().getCode())) {
                        mExListView.expandGroup(i, false);//刷新时展开
                    }
                }
            }
        }
    }

    //处理设备控制超时检测的handler
    private Handler mHandler = new Handler() {
        // Checks for control timeouts: onCheckedChanged and refreshPage post message 9 with a 10 *
        // 1000 = 10000 ms delay, and this code reacts when it arrives.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9) {
                // A non-null timeout state from the queue manager, keyed by this class's simple
                // name, means some control command got no answer in time; the tip needs a live
                // activity.
                if ((DeviceControlQueueManager.getInstance().queryTimeOutState(HomeDeviceFragment.class.getSimpleName()) != null) && mAct != null) {
                    mAct.showTip("操作超时!");
                }

                // onCheckedChanged disables each switch it sends; notifying the adapter rebinds
                // the rows so switches can show a usable state again.
                if (mAdapter2 != null) mAdapter2.notifyDataSetChanged();//刷新数据,以便恢复控件的可用状态
                // Dropping any queued copy first means at most one pending check exists after the
                // reschedule below.
                removeMessages(9);//先清除

                // Rechecks every 10 seconds while the queue still counts tasks for this fragment
                // and the list is not empty; once the count reaches 0 the loop stops.
                if (mList != null && mList.size() > 0 && DeviceControlQueueManager.getInstance().queryStateCountByType(HomeDeviceFragment.class.getSimpleName()) > 0) {
                    sendEmptyMessageDelayed(9, 10 * 1000);//获取当前队列中的状态对应的任务条数,大于0表示还有操作没完成,需要添加任务
                }
            }
        }
    };

    @Override
    protected boolean needReload() {
        return true;
    }

    /**
     * The first time the fragment becomes visible, it loads through the same path as refresh(), so
     * both use one code path.
     */
    @Override
    public void lazyLoadFirstVisible() {
        //懒加载第一步：加载数据。
        refreshData(new RefreshBean(4));
    }

    /**
     * Runs when the live-play screen returns; it copies the chosen video level back onto the
     * matching cached EZCameraInfo so the list reflects it without a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //由播放界面回调
        if (resultCode == RESULT_CODE_YS_PLAY && requestCode == REQUEST_CODE_YS_PLAY) {
            // All three extras are needed: a missing serial, or -1 for the camera number or video
            // level, ends the method with no change.
            String deviceSerial = data.getStringExtra("com.videogo.EXTRA_DEVICE_ID");
            int cameraNo = data.getIntExtra("com.videogo.EXTRA_CAMERA_NO", -1);
            int videoLevel = data.getIntExtra("video_level", -1);
            if (TextUtils.isEmpty(deviceSerial)) return;
            if (videoLevel == -1 || cameraNo == -1) return;

            // Searches every group, because a camera row is found by its device serial and not by
            // its group.
            if (mList != null && mList.size() > 0) {
                for (HomeDeviceItemBean item : mList) {
                    if (item == null || item.getHostList() == null) continue;
                    List<HostBean> hostBeanList = item.getHostList();
                    for (HostBean hostBean : hostBeanList) {
                        if (hostBean.getEzDeviceInfo() != null && deviceSerial.contentEquals(hostBean.getEzDeviceInfo().getDeviceSerial())) {
                            if (hostBean.getEzDeviceInfo().getCameraInfoList() != null) {
                                for (EZCameraInfo cameraInfo : hostBean.getEzDeviceInfo().getCameraInfoList()) {
                                    // Only the channel whose number matches is updated, and the
                                    // adapter is notified once for it.
                                    if (cameraInfo.getCameraNo() == cameraNo) {
                                        cameraInfo.setVideoLevel(videoLevel);
                                        notifiAdapterDataChanged();
                                        break;
                                    }
                                }
                            }

                            // Stops scanning this group's rows after the first host with a
                            // matching serial, whether or not a camera number matched; the outer
                            // loop still visits the other groups.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Caches the host activity as MainCallback when it implements the interface; otherwise
     * mCallback stays null until getCallback finds one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainCallback) {
            mCallback = (MainCallback) context;
        }
    }

    /**
     * 获取宿主的回调接口
     */
    private MainCallback getCallback() {
        // Fallback lookup through getContext, used when onAttach did not set mCallback; it returns
        // null while the fragment is detached.
        if (getContext() instanceof MainCallback) {
            return (MainCallback) getContext();
        }

        return null;
    }

    /**
     * 刷新界面
     */
    private void refreshPage() {
        // Skips work while the fragment is hidden; lazyLoadFirstVisible and refresh start loading
        // again once it is visible.
        if (!mIsVisible) return;

        LogUtil.d("开始获取can设备");

        if (mAct == null) {
            LogUtil.d("mAct is null");
            return;
        }

        // The callback may be missing if onAttach ran before the host implemented MainCallback, so
        // it is looked up again here.
        if (mCallback == null) {
            mCallback = getCallback();
        }

        if (mCallback != null) {
            // Rebuilds only while the host's home position is 0; other positions leave the old
            // list as it was.
            if (mCallback.getHomePosition() != 0) return;//不在首页时不刷新

            List<HostBean> can1DeviceList, can2DeviceList;
            List<EZCameraBean> yinShiList;
            List<ZigBeeGateInfo> zigbeeGateList;
            List<HmSubDeviceBean> zigbeeSubList;
            // The -1 argument is passed the same way to all five getters.
            can1DeviceList = mCallback.getCanDeviceList(-1);//获取can设备列表
            can2DeviceList = mCallback.getAirConditionChildDeviceList(-1);//获取空调子设备列表
            yinShiList = mCallback.getCameraList(-1);//获取萤石摄像头列表
            zigbeeGateList = mCallback.getZigBeeGateList(-1);//获取zigbee网关列表
            zigbeeSubList = mCallback.getZigSubDeviceList(-1);//获取zigBee子设备列表

            // The list is shown when any of the CAN, camera, ZigBee gateway or ZigBee sub-device
            // lists has an entry; the air-conditioner child list does not count for this check,
            // and when all four are empty the list is hidden and left unchanged.
            if ((can1DeviceList != null && can1DeviceList.size() != 0) ||
                    (yinShiList != null && yinShiList.size() != 0) ||
                    (zigbeeGateList != null && zigbeeGateList.size() != 0) ||
                    (zigbeeSubList != null && zigbeeSubList.size() != 0)
            ) {
                mExListView.setVisibility(View.VISIBLE);

                // The flat list is rebuilt from scratch each time, so devices removed on the host
                // side drop out of the page.
                if (mResourceList == null) {
                    mResourceList = new ArrayList<>();
                } else {
                    mResourceList.clear();
                }

                if (can1DeviceList != null && can1DeviceList.size() > 0) {
                    mResourceList.addAll(can1DeviceList);
                } else {
                    // With no CAN devices, the stored current gateway id and node id are reset to
                    // 0.
                    SPHelper.putInt("currentGatewayId", 0);
                    SPHelper.putInt("currentGatewayNodeId", 0);
                }

                // Air-conditioner children are appended after the CAN devices, so generateData
                // sees them in that order before it sorts each group.
                if (can2DeviceList != null && can2DeviceList.size() > 0) {
                    mResourceList.addAll(can2DeviceList);
                }

                // Whenever this branch runs, it adds one super-panel row with host type -1 to the
                // INTERACTION group; its online state comes from the saved device_online flag.
                HostBean superPanel = new HostBean();//This is a special mark to display superboard.
                superPanel.setHostType(-1);//超级面板
                superPanel.setHostName("超级面板");
                superPanel.setRoomName("");
                superPanel.setOnline(SPHelper.getBoolean("device_online", false));
                superPanel.setTitleEnum(LevelTitleEnum.INTERACTION);//标识出这些设备专属标题组
                mResourceList.add(superPanel);

                // Each camera becomes a row with host type 128 in the CAMERA group; it is online
                // only when status equals 1, so a status of 0 or 2 both show as offline.
                if (yinShiList != null && yinShiList.size() > 0) {//显示萤石云设备时
                    for (int i = 0; i < yinShiList.size(); i++) {
                        EZCameraBean cameraBean = yinShiList.get(i);
                        HostBean bean2 = new HostBean();
                        bean2.setHostType(128);
                        bean2.setTitleEnum(LevelTitleEnum.CAMERA);
                        bean2.setHostName(cameraBean.getDeviceName());

                        int statusCode = cameraBean.getStatus();//1-在线

                        bean2.setOnline(statusCode == 1);
                        bean2.setEzDeviceInfo(cameraBean);
                        mResourceList.add(bean2);
                    }
                }

                // Gateways with a null entry or an empty MAC are skipped, because every alarm
                // command in onClick sends to the gateway by its MAC.
                if (zigbeeGateList != null && zigbeeGateList.size() > 0) {
                    for (ZigBeeGateInfo gateInfo : zigbeeGateList) {
                        if (gateInfo == null || TextUtils.isEmpty(gateInfo.getMac()))
                            continue;
                        HostBean bean3 = new HostBean();
                        bean3.setHostType(129);//zigbee网关
                        bean3.setTitleEnum(LevelTitleEnum.INTERACTION);
                        bean3.setHostName(gateInfo.getDeviceName());
                        bean3.setZigbeeGateInfo(gateInfo);
                        bean3.setOnline(gateInfo.getOnline());

                        bean3.setHostId(gateInfo.getHostId());
                        bean3.setRoomId(gateInfo.getRoomId());
                        bean3.setRoomName(gateInfo.getRoomName());

                        mResourceList.add(bean3);//添加网关
                    }
                }

                // Sub-devices take their host type and title group from the ZigBeeDeviceTypeEnum
                // mapped from their raw device type.
                if (zigbeeSubList != null && zigbeeSubList.size() > 0) {//获取zigBee子设备列表
                    for (HmSubDeviceBean zigBeeDevice : zigbeeSubList) {
                        if (zigBeeDevice == null) continue;
                        ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(zigBeeDevice.getDeviceType());
                        // An unmapped device type yields null and the device is left out, so
                        // unsupported hardware never reaches the adapter.
                        if (typeEnum == null) continue;//不显示未知类型的设备
                        HostBean bean3 = new HostBean();
                        // The title is looked up from the type's use type, so sub-devices can land
                        // in any group, such as the light or curtain groups.
                        bean3.setTitleEnum(LevelTitleEnum.getEnumByType(typeEnum.getUseType()));
                        bean3.setHostType(typeEnum.getHostType());
                        bean3.setHostName(zigBeeDevice.getDeviceName());
                        bean3.setOnline(zigBeeDevice.getOnline());
                        bean3.setHmSubDeviceBean(zigBeeDevice);//记录原始数据列表
                        mResourceList.add(bean3);
                    }
                }

                // Groups mResourceList into mList and refreshes the adapter.
                generateData();

                // A refresh rebinds rows while commands may still be pending, so the timeout check
                // is restarted to keep restoring controls until the queue is empty.
                if (DeviceControlQueueManager.getInstance().queryStateCountByType(HomeDeviceFragment.class.getSimpleName()) > 0) {
                    mHandler.removeMessages(9);//先清除
                    mHandler.sendEmptyMessageDelayed(9, 10 * 1000);//获取当前队列中的状态对应的任务条数,大于0表示还有操作没完成,需要添加任务
                }
            } else {
                mExListView.setVisibility(View.GONE);
            }
        } else {
            LogUtil.d("mCallBack is null");
        }
    }

    /**
     * 刷新数据
     *
     * @param refreshBean
     */
    @Override
    public void refreshData(RefreshBean refreshBean) {
        // Does nothing while hidden or detached from an activity; the RefreshBean is only checked
        // for null and its content is not read.
        if (mIsVisible && mAct != null) {
            if (refreshBean == null) return;
            LogUtil.d("开始获取can设备");
            refreshPage();
        }
    }

    /**
     * 整理数据---此处整理数据,生成一个用于生成适配器的容器
     */
    private void generateData() {
        // Needs both the bound list view, to read expansion state, and the flat source list.
        if ((mExListView == null) || (mResourceList == null)) return;//判空

        // A TreeSet of enum values keeps each title once and orders them by the enum's declaration
        // order, which sets the order of the groups on screen.
        Set<LevelTitleEnum> titleEnumSet = new TreeSet<>();
        //首先分出主要类别
        Iterator<HostBean> iterator = mResourceList.iterator();
        while (iterator.hasNext()) {
            HostBean bean = iterator.next();
            // Null rows are removed from mResourceList itself, so the grouping loop below can call
            // getTitleEnum on every entry without a null check.
            if (bean == null) {
                iterator.remove();
                continue;
            }

            int hostType = bean.getHostType();

            // A title already set in refreshPage wins; only rows without one get a title from
            // their host type, and a row whose host type matches none of the lists below keeps a
            // null title and appears in no group.
            LevelTitleEnum levelTitle = bean.getTitleEnum();
            if (levelTitle != null) {
                titleEnumSet.add(levelTitle);
            } else if (hostType == -1 || hostType == 0 || hostType == 1 || hostType == 2 || hostType == 3 ||
                    hostType == 12 || hostType == 13 || hostType == 73 || hostType == 129 ||
                    hostType == 240) {//交互界面
                bean.setTitleEnum(LevelTitleEnum.INTERACTION);
                titleEnumSet.add(LevelTitleEnum.INTERACTION);
            } else if (hostType == 4 || hostType == 5 || hostType == 6 || hostType == 7 ||
                    hostType == 18 || hostType == 19) {//智能灯
                bean.setTitleEnum(LevelTitleEnum.LIGHT_SMART);
                titleEnumSet.add(LevelTitleEnum.LIGHT_SMART);
            } else if (hostType == 8 || hostType == 9 || hostType == 10) {//窗帘
                bean.setTitleEnum(LevelTitleEnum.CURTAIN);
                titleEnumSet.add(LevelTitleEnum.CURTAIN);
            } else if (hostType == 65) {
                bean.setTitleEnum(LevelTitleEnum.HVAC);
                titleEnumSet.add(LevelTitleEnum.HVAC);
            }
        }

        // Built in a separate list first, so mList is replaced in one step only after the expanded
        // groups have been read from the old list.
        ArrayList<HomeDeviceItemBean> copyList = new ArrayList<>();

        Iterator iterator1 = titleEnumSet.iterator();
        while (iterator1.hasNext()) { // 迭代每一个标题 准备分配子对象
            LevelTitleEnum levelTitle = (LevelTitleEnum) iterator1.next();
            List<HostBean> hostBeanList = new ArrayList<>();
            HomeDeviceItemBean dataItem = new HomeDeviceItemBean(levelTitle, hostBeanList);

            // Each title scans the whole flat list, so a row appears only in the group whose title
            // is the same enum value as its own.
            for (int i = 0; i < mResourceList.size(); i++) {
                HostBean bean = mResourceList.get(i);
                if (levelTitle == bean.getTitleEnum()) {
                    hostBeanList.add(bean);
                }
            }

            // Each title code picks the comparator for its group; codes 10 and 20 share one, as do
            // 14 to 16, and any other code keeps the insertion order from refreshPage.
            switch (levelTitle.getCode()) {
                case 10:
                case 20:
                    Collections.sort(dataItem.getHostList(), new InteractionComparator());
                    break;
                case 11:
                    Collections.sort(dataItem.getHostList(), new LightSmartComparator());
                    break;
                case 12:
                    Collections.sort(dataItem.getHostList(), new SmartSwitchComparator());
                    break;
                case 13:
                    Collections.sort(dataItem.getHostList(), new CameraDeviceComparator());
                    break;
                case 17:
                    Collections.sort(dataItem.getHostList(), new CurtainComparator());
                    break;
                case 18:
                    Collections.sort(dataItem.getHostList(), new HavcComparator());
                    break;
                case 14:
                case 15:
                case 16:
                    Collections.sort(dataItem.getHostList(), new ZigBeeDeviceComparator());
                    break;
                default:
                    break;
            }
            copyList.add(dataItem);
        }

        // Expanded state must be read from the old groups before mList is cleared, because
        // isGroupExpanded works by position in the old list.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            //先获取展开的位置，以便更新时设置展开的分组
            int groupCount = mList.size();
            if (mExpandList == null) {
                mExpandList = new ArrayList<>();
            } else {
                mExpandList.clear();
            }
            // For example, if the first two old groups were expanded, their title codes are stored
            // and notifiAdapterDataChanged expands those titles wherever they now sit.
            for (int g = 0; g < groupCount; g++) {
                if (mExListView.isGroupExpanded(g)) {
                    mExpandList.add(mList.get(g).getTitleEnum().getCode());
                }
            }

            //先清空
            mList.clear();
        }

        // Refills the same list instance in place, then notifies the adapter and restores
        // expansion.
        mList.addAll(copyList);

        notifiAdapterDataChanged();
    }

    /**
     * Called from SelectCameraDialog when a channel is chosen on a device with more than one
     * camera; which screen opens depends on the mClickType that onClick set first.
     */
    @Override
    public void onCameraItemClick(EZCameraBean ezDeviceInfo, int position) {
        // Live play starts for a result, so onActivityResult can save the video level picked on
        // the play screen.
        if (mClickType == TAG_CLICK_PLAY) {
            EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(ezDeviceInfo, position);
            if (cameraInfo == null) return;

            Intent intent = new Intent(mAct, EZRealPlayActivity.class);
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
            intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", ezDeviceInfo);
            startActivityForResult(intent, REQUEST_CODE_YS_PLAY);
        } else if (mClickType == TAG_CLICK_REMOTE_PLAY_BACK) {
            // This dialog path opens playback at the current date right away, without the storage
            // status query that the single-camera path in onClick runs.
            EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(ezDeviceInfo, position);
            if (cameraInfo == null) return;

            Intent intent = new Intent(mAct, PlayBackListActivity.class);
            intent.putExtra("queryDate", DateTimeUtil.getNow());
            intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", ezDeviceInfo);
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
            startActivity(intent);
        }
    }

    /**
     * Only the left and right power switches of a row are handled, and the row's HostBean must be
     * set as a tag under R.id.hostbean.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int checkId = buttonView.getId();
        if (checkId != R.id.left_switch_device_control && checkId != R.id.right_switch_device_control) return;
        if (buttonView.getTag(R.id.hostbean) instanceof HostBean) {
            if (mCallback == null) {
                mCallback = getCallback();
            }

            if (mCallback != null) {
                // The switch is disabled before the command is sent so it cannot be toggled again;
                // the timeout handler or a failed send turns it back on.
                buttonView.setEnabled(false);
                // The class's simple name is the key that later lets the handler query this
                // fragment's timeout state and pending task count.
                if (mCallback.switchDevicePower(HomeDeviceFragment.class.getSimpleName(), (HostBean) buttonView.getTag(R.id.hostbean), isChecked)) {
                    mHandler.removeMessages(9);//先清除
                    mHandler.sendEmptyMessageDelayed(9, 10 * 1000);//每一次操作后发送超时检测消息
                } else {//如果未能执行成功,则恢复控件可用状态
                    // When the host refuses or fails to send, no timeout check is scheduled, so
                    // the switch is enabled again here.
                    buttonView.setEnabled(true);
                }
            }
        }
    }

    /**
     * Lets other components trigger the same reload used on first visibility.
     */
    @Override
    public void refresh() {
        refreshData(new RefreshBean(4));
    }

    /**
     * One listener serves every clickable part of a row; each view carries its HostBean as a tag
     * under R.id.hostbean, and views without it are ignored.
     */
    @Override
    public void onClick(View v) {
        if (!(v.getTag(R.id.hostbean) instanceof HostBean)) return;
        final HostBean bean = (HostBean) v.getTag(R.id.hostbean);//获取绑定的数据

        switch (v.getId()) {
            case R.id.left_ib_ys_playback://回放视频
            case R.id.right_ib_ys_playback:
                if (bean.getEzDeviceInfo() == null) return;

                // The click type is set before the camera-count checks, so a dialog choice later
                // opens playback and not live play.
                mClickType = TAG_CLICK_REMOTE_PLAY_BACK;

                // A device reporting no cameras, or without camera info, gives no response to the
                // click.
                if (bean.getEzDeviceInfo().getCameraNum() <= 0 ||
                        bean.getEzDeviceInfo().getCameraInfoList() == null || bean.getEzDeviceInfo().getCameraInfoList().size() <= 0) {
                    return;
                }

                // With exactly one camera, its playback opens only if the storage query confirms
                // recordings can exist; with more, the user picks a channel in the dialog.
                if (bean.getEzDeviceInfo().getCameraNum() == 1 && bean.getEzDeviceInfo().getCameraInfoList() != null && bean.getEzDeviceInfo().getCameraInfoList().size() == 1) {
                    EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(bean.getEzDeviceInfo(), 0);
                    if (cameraInfo == null) return;

                    queryDeviceStateInfo(null, cameraInfo);
                } else {
                    // The dialog calls back onCameraItemClick with the chosen position.
                    SelectCameraDialog dialog = new SelectCameraDialog();
                    dialog.setEZDeviceInfo(bean.getEzDeviceInfo());
                    dialog.setCameraItemClick(this);
                    dialog.show(getActivity().getFragmentManager(), "RemotePlayBackClick");
                }
                break;
            case R.id.left_id_ys_message://查询消息
            case R.id.right_id_ys_message:
                if (bean.getEzDeviceInfo() == null) return;

                queryDeviceStateInfo(bean.getEzDeviceInfo(), null);
                break;
            case R.id.left_id_ys_setting://摄像头设置
            case R.id.right_id_ys_setting:
                if (bean.getEzDeviceInfo() == null) return;

                // Settings need three things in order: the camera online (status 1), the user a
                // home admin, and the device lock flag off; each failure shows its own tip.
                if (bean.getEzDeviceInfo().getStatus() == 1) {//设备在线
                    if (mAct.isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            mAct.showTip(mAct.getString(R.string.please_unlock_device));
                        } else {
                            startActivity(new Intent(mAct, EZDeviceSettingActivity.class).putExtra("deviceSerial", bean.getEzDeviceInfo().getDeviceSerial()));
                        }
                    } else {
                        mAct.showTip(getString(R.string.nopermission_action));
                    }
                } else {//设备离线
                    mAct.showTip(getString(R.string.device_offline));
                }
                break;
            case R.id.left_lay:
            case R.id.right_lay:
                // Camera rows open live play when online; every other host type goes through
                // ActivityUtils.processItemClick, which may return no intent, in which case
                // nothing happens.
                if (bean.getHostType() == 128) {//摄像头
                    mClickType = TAG_CLICK_PLAY;

                    EZCameraBean ezCameraBean = bean.getEzDeviceInfo();
                    if (ezCameraBean == null) return;

                    if (ezCameraBean.getStatus() == 1) {
                        if (ezCameraBean.getCameraNum() <= 0 ||
                                ezCameraBean.getCameraInfoList() == null || ezCameraBean.getCameraInfoList().size() <= 0) {
                            return;
                        }

                        // A single camera starts live play for a result so the chosen video level
                        // can be saved on return; several cameras show a picker first.
                        if (ezCameraBean.getCameraNum() == 1 && ezCameraBean.getCameraInfoList() != null && ezCameraBean.getCameraInfoList().size() == 1) {
                            EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(ezCameraBean, 0);
                            if (cameraInfo == null) return;

                            startActivityForResult(new Intent(mAct, EZRealPlayActivity.class)
                                    .putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo)
                                    .putExtra("com.videogo.EXTRA_DEVICE_INFO", ezCameraBean), REQUEST_CODE_YS_PLAY);
                        } else {
                            SelectCameraDialog dialog = new SelectCameraDialog();
                            dialog.setEZDeviceInfo(ezCameraBean);
                            dialog.setCameraItemClick(this);
                            dialog.show(getActivity().getFragmentManager(), "onPlayClick");
                        }

                    } else {//设备离线
                        mAct.showTip(getString(R.string.device_offline));
                    }
                } else {//非摄像头设备
                    Intent in = ActivityUtils.processItemClick(mAct, bean);
                    if (in != null) {
                        startActivity(in);
                    }
                }
                break;

            case R.id.left_lay_dismiss_protect: //撤防
            case R.id.right_lay_dismiss_protect: { //撤防
                // The three alarm actions differ only in the mode value sent: 0 for disarm, 2 for
                // home arm and 1 for away arm, as labelled on their cases.
                if (bean.getZigbeeGateInfo() == null) return;

                // Commands go out only while the gateway is reported online; offline gateways just
                // show a tip.
                if (bean.getZigbeeGateInfo().getOnline()) {//在线
                    String id = bean.getZigbeeGateInfo().getMac();
                    //获得网关的AESkey，用来加密命令
                    String key = MqttHelper.getInstance().getGateAesKey(id);
                    // The command is built with the gateway's AES key, looked up by MAC, and the
                    // value from UsefullUtill.mgetSN, then sent over MQTT to that MAC under the
                    // product id.
                    String data = HmAgent.getInstance().setGWAlarmType(key, UsefullUtill.mgetSN(), 0);
                    MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, id, data);
                } else {
                    mAct.showTip(getString(R.string.device_offline));
                }
                break;
            }
            case R.id.left_lay_home_protect: //在家布防
            case R.id.right_lay_home_protect: { //在家布防
                if (bean.getZigbeeGateInfo() == null) return;

                if (bean.getZigbeeGateInfo().getOnline()) {//在线
                    String id = bean.getZigbeeGateInfo().getMac();
                    //获得网关的AESkey，用来加密命令
                    String key = MqttHelper.getInstance().getGateAesKey(id);
                    // Same flow as disarm, with mode 2.
                    String data = HmAgent.getInstance().setGWAlarmType(key, UsefullUtill.mgetSN(), 2);
                    MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, id, data);
                } else {
                    mAct.showTip(getString(R.string.device_offline));
                }
                break;
            }
            case R.id.left_lay_out_protect://离家布防
            case R.id.right_lay_out_protect: {
                if (bean.getZigbeeGateInfo() == null) return;

                if (bean.getZigbeeGateInfo().getOnline()) {//在线
                    String id = bean.getZigbeeGateInfo().getMac();
                    //获得网关的AESkey，用来加密命令
                    String key = MqttHelper.getInstance().getGateAesKey(id);
                    // Same flow as disarm, with mode 1.
                    String data = HmAgent.getInstance().setGWAlarmType(key, UsefullUtill.mgetSN(), 1);
                    MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, id, data);
                } else {
                    mAct.showTip(getString(R.string.device_offline));
                }
                break;
            }

            case R.id.left_tv_device_room:
            case R.id.right_tv_device_room:
                //移动设备所在房间
                if (mAct.isHomeAdmin()) {
                    // Moving a device to another room needs admin rights and the device lock off;
                    // the first matching source below picks the TYPE extra and data passed to
                    // RoomManageActivity.
                    if (SPHelper.getBoolean("device_lock", false)) {
                        mAct.showTip(R.string.please_unlock_device);
                    } else {
                        // ZigBee sub-devices are passed as a one-item list, with device and
                        // gateway MACs formatted through DeviceLogicUtils.addColon.
                        if (bean.getHmSubDeviceBean() != null) {
                            ArrayList<SaveExtendSubDeviceBean> saveList = new ArrayList<>();
                            HmSubDeviceBean subDeviceBean = bean.getHmSubDeviceBean();
                            SaveExtendSubDeviceBean item = new SaveExtendSubDeviceBean(DeviceLogicUtils.addColon(subDeviceBean.getDeviceMac()), DeviceLogicUtils.addColon(subDeviceBean.getGateMac()), subDeviceBean.getHomeId(), subDeviceBean.getRoomId(), subDeviceBean.getIndex(), subDeviceBean.getDeviceType(), subDeviceBean.getDeviceName(), subDeviceBean.getRoomName());
                            saveList.add(item);
                            startActivity(new Intent(mAct, RoomManageActivity.class).putExtra("TYPE", 3).putParcelableArrayListExtra("list", saveList));
                        } else if (bean.getEzDeviceInfo() != null) {
                            // For cameras, the stored record for the serial supplies old_password;
                            // without a stored record, the serial itself is passed.
                            ValidateCodeBean2 data = GreenDaoUtil.getCameraInfo(bean.getEzDeviceInfo().getDeviceSerial());
                            startActivity(new Intent(mAct, RoomManageActivity.class).putExtra("TYPE", 4).putExtra("deviceSerial", bean.getEzDeviceInfo().getDeviceSerial()).putExtra("old_password", data != null ? data.getPwd() : bean.getEzDeviceInfo().getDeviceSerial()));
                        } else if (bean.getZigbeeGateInfo() != null) {
                            startActivity(new Intent(mAct, RoomManageActivity.class).putExtra("TYPE", 5).putExtra("bean", bean.getZigbeeGateInfo()));
                        } else if (bean.getHostType() == 65 && bean.getOutAddress() > 0 && bean.getInnerAddress() > 0) {
                            // Host type 65 rows with both addresses above 0 also pass their outer
                            // and inner addresses; other rows pass only the host id.
                            startActivity(new Intent(mAct, RoomManageActivity.class).putExtra("TYPE", 2).putExtra("hostId", bean.getHostId()).putExtra("out_address", bean.getOutAddress()).putExtra("inner_address", bean.getInnerAddress()));
                        } else {
                            startActivity(new Intent(mAct, RoomManageActivity.class).putExtra("TYPE", 2).putExtra("hostId", bean.getHostId()));
                        }
                    }
                } else {
                    mAct.showTip(R.string.nopermission_action);
                }
                break;
        }
    }

    //长按删除设备
    @Override
    public boolean onLongClick(View v) {
        LogUtil.d("触发长按事件.");
        // Returns false for views without a HostBean tag or when no callback exists, so the long
        // press is not consumed.
        if (!(v.getTag(R.id.hostbean) instanceof HostBean)) return false;
        if (mCallback == null) mCallback = getCallback();
        if (mCallback == null) return false;

        HostBean bean = (HostBean) v.getTag(R.id.hostbean);//获取绑定的数据
        // Deletion, and any confirmation for it, is left to the host callback; returning true
        // consumes the long press so no click follows.
        mCallback.deleteDevice(bean);

        return true;
    }

    /**
     * 查询萤石设备状态,有sd卡或开通云存储时才打开消息或回放界面
     */
    private void queryDeviceStateInfo(final EZCameraBean ezDeviceInfo, final EZCameraInfo cameraInfo) {
        // Exactly one argument is expected: a device opens the message screen and a camera opens
        // playback, and if both are given the device wins.
        if (ezDeviceInfo == null && cameraInfo == null) return;

        String deviceSerial = null;
        if (ezDeviceInfo != null) {
            deviceSerial = ezDeviceInfo.getDeviceSerial();
        } else if (cameraInfo != null) {
            deviceSerial = cameraInfo.getDeviceSerial();
        }

        // The serial comes from whichever argument is set; without one, no request is sent.
        if (TextUtils.isEmpty(deviceSerial)) return;

        // The access token is read from preferences and may be null, and channel is fixed at "1"
        // even when the camera argument is another channel.
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", SPHelper.getString("ez_access_sub_token", null));
        params.put("deviceSerial", deviceSerial);
        params.put("channel", "1");
        String url = "https://open.ys7.com/api/lapp/device/status/get";

        // The callback runs later, after the request completes; it uses mAct and startActivity,
        // which expect the fragment to still be attached.
        NetUtil.postRequest(url, params, new EzHttpRequestListener<EZDeviceStateInfo>(mAct) {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZDeviceStateInfo>() {
                }.getType();
            }

            @Override
            public void response(EZDeviceStateInfo dataBean) {
                if (dataBean != null) {
                    // Access is allowed when the disk state is non-empty and contains "0", or when
                    // cloud status equals 1; for example, a disk state without "0" and cloud
                    // status 0 ends at the tip.
                    if (!TextUtils.isEmpty(dataBean.getDiskState()) && dataBean.getDiskState().contains("0") || dataBean.getCloudStatus() == 1) {
                        if (ezDeviceInfo != null) {
                            startActivity(new Intent(mAct, EZMessageActivity.class)
                                    .putExtra("bean", ezDeviceInfo));
                        } else if (cameraInfo != null) {
                            startActivity(new Intent(mAct, PlayBackListActivity.class)
                                    .putExtra("queryDate", DateTimeUtil.getNow())
                                    .putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo));
                        }
                    } else {
                        mAct.showTip("您的设备未开通云存储或过期,而且未安装sd卡,无法查看设备监测消息.");
                    }
                } else {
                    // A null body shows the same tip as a device without storage, so the user gets
                    // no separate network error here.
                    mAct.showTip("您的设备未开通云存储或过期,而且未安装sd卡,无法查看设备监测消息.");
                }
            }
        });
    }
}
