/*
 * Lets the user pick device actions for a scene. It shows one all-devices tab plus one tab per
 * room, and returns the configured actions to the caller when the gateway's scene limits allow.
 * The page fragments pull their data through the callback methods here, which match devices
 * against the action list and CAN/485 config list passed in the intent. Before that, each CanBee
 * host (type 65) is queried over the socket in turn. mCanList acts as a queue whose head is the
 * device being asked, replies arrive in receivedSocketData, and 10-second Handler timeouts drive
 * retries. When the queue empties, or the socket is missing, the visible tab is refreshed with the
 * collected addresses.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.ViewPagerAdapter;
import com.lannero.zddzn.base.AddSceneBaseEntity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.GateSceneSupportImpl;
import com.lannero.zddzn.base.GateSceneSupportV5Impl;
import com.lannero.zddzn.bean.local.AddActionCan485Bean;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.CloundControlConstants;
import com.lannero.zddzn.constant.NewRiskControlConstants;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UnderFloorControlConstants;
import com.lannero.zddzn.fragment.scene.DeviceActionFragment;
import com.lannero.zddzn.interfaces.AddActionCallback;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.GateSceneSupportInterface;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.android.material.tabs.TabLayout;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Description: 添加动作
 */
public class AddActionActivity extends BaseActivity implements AddActionCallback, BaseHmCallBack, SocketInterface {
    @BindView(R.id.lay_tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Tab pages in the same order as mTitleList; index 0 is the all-devices page, created without
     * a roomId argument.
     */
    private ArrayList<DeviceActionFragment> mFragmentList;
    private List<String> mTitleList;
    private ViewPagerAdapter mAdapter;
    /**
     * Actions passed in by the caller under "list"; queryActionInfo searches it so already
     * configured devices show their settings.
     */
    private List<EditActionBean> mList;
    /**
     * CAN/485 configuration records from "list_extend", searched by queryCan485Config.
     */
    private List<QueryHostConfigDataBean> mCan485ConfigList;
    /**
     * Addresses collected from CanBee replies; created only when at least one type-65 host exists,
     * so queryCan485DeviceList returns null otherwise.
     */
    private List<AddActionCan485Bean> mCanBeeAddressList;
    /**
     * Host type from the intent, -1 when absent; 12 or 13 selects the small-scene limits.
     */
    private int mHostType;
    /**
     * Queue of CanBee hosts still to query; its head is the only device whose replies
     * receivedSocketData accepts, and it is removed once done or given up.
     */
    private List<HostBean> mCanList;
    /**
     * Sends made for the current query; the timeout handler resends while it is 3 or less.
     * Starting from 0, the sends bring it to 1, 2, 3 and 4, and the timeout after the fourth send
     * drops the device.
     */
    private int mQueryRetryCount;
    /**
     * Device type and brand taken from bytes 23 and 24 of the config reply; both are written into
     * every custom command frame, so they must be set before queryDeviceOnlineStatus runs.
     */
    private int mDeviceType;
    private int mConfigBrand;
    /**
     * Chosen by initSceneSupportProxy from the gateway hardware version; it is never null after
     * initData once rooms exist.
     */
    private GateSceneSupportInterface mSceneSupport;
    /**
     * First frame of a multi-frame online-status reply, with later frames appended; cleared before
     * each new query so frames from an earlier query are not joined.
     */
    private byte[] mCmdBuffer;
    /**
     * Message 29 is the timeout of a config query and 28 that of an online-status query; each is
     * posted to fire 10 seconds after a send and is cancelled when a matching reply arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
                case 28:
                    // Clears the other timeout too, so at most one query is pending.
                    removeAllMessage();
                    // Four sends have gone without a reply: give up on this CanBee and start the
                    // next one with a fresh count.
                    if (mQueryRetryCount > 3) {
                        if (mCanList != null && mCanList.size() > 0) {
                            mCanList.remove(0);
                        }
                        if (mCanList != null && mCanList.size() > 0) {
                            mQueryRetryCount = 0;
                            queryDeviceSetting(mCanList.get(0));
                        } else {
                            // No CanBee left, so the tab shows what was collected.
                            mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                        }
                    } else {
                        // Retry the same online-status query; queryDeviceOnlineStatus increments
                        // the count again.
                        if (mCanList != null && mCanList.size() > 0) {
                            queryDeviceOnlineStatus(mCanList.get(0));
                        } else {
                            mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                        }
                    }
                    break;
                case 29:
                    removeAllMessage();
                    if (mQueryRetryCount > 3) {
                        if (mCanList != null && mCanList.size() > 0) {
                            mCanList.remove(0);
                        }
                        if (mCanList != null && mCanList.size() > 0) {
                            mQueryRetryCount = 0;
                            queryDeviceSetting(mCanList.get(0));
                        } else {
                            mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                        }
                    } else {
                        // Resend the config query to the same head device.
                        if (mCanList != null && mCanList.size() > 0) {
                            queryDeviceSetting(mCanList.get(0));
                        } else {
                            mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Cancels both timeouts; called before each send and on each handled reply so a late timeout
     * cannot trigger a second query.
     */
    private void removeAllMessage() {
        mHandler.removeMessages(29);
        mHandler.removeMessages(28);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_action;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initData() {
        setTittleText("选择动作");
        setRightText("确定");
        mList = getIntent().getParcelableArrayListExtra("list");
        mCan485ConfigList = getIntent().getParcelableArrayListExtra("list_extend");
        mHostType = getIntent().getIntExtra("hostType", -1);
        // Without any rooms the page has nothing to show, so the activity closes before
        // registering callbacks or querying.
        List<RoomBean> list = GreenDaoUtil.getCurrentRoomList();

        if (list != null && list.size() != 0) {
            initSceneSupportProxy();

            // These registrations are undone in onDestroy.
            MqttHelper.getInstance().addBaseHmCallBacks(this);
            BaseApp.getApp().addSocketInterface(this);
            setupUi();
            // Only hosts of type 65 take part in the address query; they are copied into a new
            // list, so removals from mCanList leave the returned list unchanged.
            List<HostBean> can = GreenDaoUtil.getCanDeviceByType(65);
            if (can != null && can.size() > 0) {
                mCanBeeAddressList = new ArrayList<>();
                mCanList = new ArrayList<>();
                mCanList.addAll(can);
                mQueryRetryCount = 0;
                // Queries run one at a time; the next starts only after a reply or a final timeout
                // removes the head.
                queryDeviceSetting(mCanList.get(0));
            }
        } else {
            LogUtil.d("房间列表为空!");
            this.finish();
        }
    }

    /**
     * Picks the scene limits by the CAN gateway's hardware version: a parseable value below 5 uses
     * GateSceneSupportImpl, 5 or more GateSceneSupportV5Impl. Example: "4.2" gives the first,
     * "5.0" the V5 one. A missing gateway, empty version or unparseable text falls back to
     * GateSceneSupportImpl.
     */
    public void initSceneSupportProxy() {
        HostBean h = GreenDaoUtil.getCanGateWayInfo(SPHelper.getInt("currentHomeId", -1));
        if (h != null && !TextUtils.isEmpty(h.getHdVer())) {
            try {
                float v = Float.parseFloat(h.getHdVer());
                if (v < 5) {
                    mSceneSupport = new GateSceneSupportImpl();
                } else {
                    mSceneSupport = new GateSceneSupportV5Impl();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mSceneSupport == null) {
            mSceneSupport = new GateSceneSupportImpl();
        }
    }

    /**
     * 查询主机详细信息
     */
    private void queryDeviceSetting(HostBean canBee) {
        // Sends a config query for one CanBee and arms the 29 timeout; the reply is handled in
        // case 23 of receivedSocketData, which accepts it only while that timeout is still
        // pending.
        removeAllMessage();
        if (MySocket.getInstance() != null) {
            mCmdBuffer = null;
            mHandler.sendEmptyMessageDelayed(29, 10000L);
            mQueryRetryCount++;

            // Payload fields are hostId, current gateway id and node id; the byte 10 is put in
            // front afterwards, so the order is 10, hostId, gatewayId, nodeId before allData wraps
            // it with the query command.
            byte[] data = new byte[0];
            //hostId
            byte[] hostId = SendDataUtils.intToBytes(canBee.getHostId());
            data = SendDataUtils.addBytes(data, hostId);
            //gateId
            byte[] gateId = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
            data = SendDataUtils.addBytes(data, gateId);
            //nodeId
            byte[] rfId = {(byte) canBee.getNodeId()};
            data = SendDataUtils.addBytes(data, rfId);

            data = SendDataUtils.addBytes(new byte[]{10}, data);
            data = SendDataUtils.allData(SocketPackConstant.CAN_485_CONFIG_QUERY, data);
            MySocket.getInstance().sendData(data);
        } else {
            // Without a socket no reply can come, so the tab is refreshed with whatever was
            // gathered and mCanList is left as it is.
            mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
        }
    }

    /**
     * Asks the CanBee which indoor units are online, using the custom command for the device type
     * from the config reply, and arms the 28 timeout; replies are handled in case 118.
     */
    private void queryDeviceOnlineStatus(HostBean canBee) {
        LogUtil.d("准备发送查询CanBee-485设备在线状态指令");
        removeAllMessage();
        mCmdBuffer = null;
        mHandler.sendEmptyMessageDelayed(28, 10000L);
        mQueryRetryCount++;
        switch (mDeviceType) {
            case CloundControlConstants.DEVICE_TYPE:
                sendCustomCmd(canBee, CloundControlConstants.QUERY_ONLINE_CUSTOM);
                break;
            case AirConditionControlConstants.DEVICE_TYPE:
                //空调
                sendCustomCmd(canBee, AirConditionControlConstants.QUERY_ONLINE_CUSTOM);
                break;
            case NewRiskControlConstants.DEVICE_TYPE:
                //新风
                sendCustomCmd(canBee, NewRiskControlConstants.QUERY_ONLINE_CUSTOM);
                break;
            case UnderFloorControlConstants.DEVICE_TYPE:
                sendCustomCmd(canBee, UnderFloorControlConstants.QUERY_ONLINE_CUSTOM);
                break;
            // An unknown type cannot be queried for online units, so this CanBee is dropped and
            // the next one starts with a fresh retry count.
            default:
                LogUtil.d("CanBee设备类型未知!");
                if (mCanList != null && mCanList.size() > 0) {
                    mCanList.remove(0);
                }
                if (mCanList != null && mCanList.size() > 0) {
                    mQueryRetryCount = 0;
                    queryDeviceSetting(mCanList.get(0));
                } else {
                    mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                }
                break;
        }
    }

    /**
     * 发送界面定制类指令
     */
    protected void sendCustomCmd(HostBean canBee, byte[] cmd) {
        // Frame layout: one length byte, hostId, gateway id, the four bytes node id, 0, device
        // type and brand, then cmd. The length counts everything after itself; for example, with
        // 4-byte ids and a 3-byte cmd it is 4 + 4 + 4 + 3 = 15.
        if (MySocket.getInstance() != null) {
            byte[] data = new byte[0];
            //hostId
            byte[] hostId = SendDataUtils.intToBytes(canBee.getHostId());

            //gateId
            byte[] gateId = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));

            byte[] extend = new byte[]{
                    (byte) canBee.getNodeId(),
                    (byte) 0x00,
                    (byte) mDeviceType,
                    (byte) mConfigBrand
            };

            int length = hostId.length + gateId.length + extend.length + cmd.length;

            byte[] head = new byte[]{(byte) length};

            data = SendDataUtils.addBytes(data, head);
            data = SendDataUtils.addBytes(data, hostId);
            data = SendDataUtils.addBytes(data, gateId);
            data = SendDataUtils.addBytes(data, extend);
            data = SendDataUtils.addBytes(data, cmd);
            data = SendDataUtils.allData(SocketPackConstant.CAN_485_CUSTOM, data);
            MySocket.getInstance().sendData(data);
        } else {
            hideLoading();
        }
    }

    /**
     * Builds the sub-devices the page can offer. Each HM sub-device takes the first extended
     * sub-device whose type supports fixed scene config and whose colon-free MAC contains the HM
     * device's colon-free MAC. The match gets the HM device's index, and its room name when that
     * is not empty. Returns an empty list, never null, when nothing matches.
     */
    private ArrayList<ExtendSubDeviceBean> getExistDevice() {
        ArrayList<ExtendSubDeviceBean> datas = new ArrayList<>();
        List<ExtendSubDeviceBean> result1 = GreenDaoUtil.getExtendSubDeviceInfoList();
        List<HmSubDeviceBean> result = GreenDaoUtil.getHmSubDeviceList();
        if (result != null && result.size() != 0) {
            for (HmSubDeviceBean bean : result) {
                if (bean == null) {
                    continue;
                }
                if (result1 != null && result1.size() > 0) {
                    for (ExtendSubDeviceBean item : result1) {
                        if (item != null && DeviceLogicUtils.supportFixSceneConfig(item.getDeviceType())) {
                            if (DeviceLogicUtils.removeColon(item.getMac()).contains(DeviceLogicUtils.removeColon(bean.getDeviceMac()))) {
                                if (!TextUtils.isEmpty(bean.getRoomName())) {
                                    item.setRoomName(bean.getRoomName());
                                }
                                item.setDeviceIndex(bean.getIndex());
                                datas.add(item);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return datas;
    }

    /**
     * 初始化Viewpager界面
     */
    private void setupUi() {
        // Titles and fragments are rebuilt in step, so tab i always shows page i; room pages get a
        // "roomId" argument, the all-devices page gets none.
        LogUtil.d("setupUi");
        if (mTitleList == null) {
            mTitleList = new ArrayList<>();
        } else {
            mTitleList.clear();
        }

        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        } else {
            mFragmentList.clear();
        }

        //添加全部界面
        mTitleList.add("全部设备");
        DeviceActionFragment allFm = new DeviceActionFragment();
        mFragmentList.add(allFm);

        List<RoomBean> list = GreenDaoUtil.getCurrentRoomList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                RoomBean room = list.get(i);
                mTitleList.add(room.getRoomName());

                DeviceActionFragment fm = new DeviceActionFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("roomId", room.getRoomId());
                fm.setArguments(bundle);

                mFragmentList.add(fm);
            }
        }

        // The adapter and tab binding are created once; later calls only notify the adapter about
        // the refilled lists.
        if (mAdapter == null) {
            mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects configured actions from the visible tab only and checks two limits before returning
     * them: distinct host ids against the device limit, then CanBee (type 65) actions against the
     * indoor-unit limit. Host ids go into a set, so actions with ids 5, 5 and 9 count as 2
     * devices, while CanBee orders go into a list where every action counts. On success the list
     * goes back as "list" with RESULT_OK; otherwise a tip names the exceeded limit.
     */
    @Override
    public void onRightClickListener(View v) {
        List<AddSceneBaseEntity> dataList = mFragmentList.get(mViewPager.getCurrentItem()).getList();
        ArrayList<EditActionBean> list = new ArrayList<>();

        Set<Integer> supportGateIds = new TreeSet<>();
        List<Integer> ids = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (AddSceneBaseEntity entity : dataList) {
                EditActionBean bean = entity.getActionInfo();
                if (bean != null && bean.isHasConfig()) {
                    list.add(bean);
                    supportGateIds.add(bean.getHostId());

                    //数量限制目前只针对CanBee
                    if (bean.getHostType() == 65) {
                        ids.add(bean.getOrder());
                    }
                }
            }
        }

        int sceneDevice;
        int sceneCan;
        // Small-scene hosts (type 12 or 13) use the small-scene limits, others the gateway-scene
        // limits.
        if (configSmallScene()) {
            sceneDevice = mSceneSupport.getSmallSceneSupportDevice();
            sceneCan = mSceneSupport.getSmallSceneSupportAirCondition();
        } else {
            sceneDevice = mSceneSupport.getGateSceneSupportDevice();
            sceneCan = mSceneSupport.getGateSceneSupportAirCondition();
        }

        if (sceneDevice >= supportGateIds.size()) {
            if (sceneCan >= ids.size()) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", list);
                this.setResult(RESULT_OK, intent);
                finish();
            } else {
                showTip("该场景最多支持配置" + sceneCan + "个空调室内机.");
            }
        } else {
            showTip("该场景最多支持配置" + sceneDevice + "个设备.");
        }
    }

    /**
     * -1 means the all-devices tab; any other value filters by room.
     */
    @Override
    public List<ZigBeeGateInfo> getZigBeeGateList(int mRoomId) {
        if (mRoomId == -1) {
            return GreenDaoUtil.getZigBeeGateInfoList();
        } else {
            return GreenDaoUtil.getZigBeeGateInfoListByRoomId(mRoomId);
        }
    }

    /**
     * Returns null rather than an empty list when no sub-device matched at all; with a room id,
     * entries that are null or in another room are removed, which can leave an empty list.
     */
    @Override
    public List<ExtendSubDeviceBean> getHmSubDeviceList(int mRoomId) {
        List<ExtendSubDeviceBean> list = getExistDevice();
        if (list == null || list.size() == 0) {
            return null;
        }
        if (mRoomId == -1) {
            return list;
        } else {
            Iterator<ExtendSubDeviceBean> it = list.iterator();
            while (it.hasNext()) {
                ExtendSubDeviceBean temp = it.next();
                if (temp != null && temp.getRoomId() == mRoomId) {
                    continue;
                }
                it.remove();
            }
            return list;
        }
    }

    @Override
    public List<HostBean> getCanDeviceList(int mRoomId) {
        if (mRoomId == -1) {
            return GreenDaoUtil.getSupportSceneCanList();
        } else {
            return GreenDaoUtil.getSupportSceneCanListByRoomId(mRoomId);
        }
    }

    /**
     * True only for host types 12 and 13; it also decides whether CanBee online-status queries are
     * made and which scene limits apply.
     */
    @Override
    public boolean configSmallScene() {
        if (mHostType == 13 || mHostType == 12) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finds the passed-in action for a device, or null. Extended 0x81 devices match by colon-free
     * MAC equal to nodeId, and the last match wins. Other extended devices need getDeviceId equal
     * to hostType and a gate MAC equal to nodeId, first match wins. Non-extended devices compare
     * getHostId with hostType.
     */
    @Override
    public EditActionBean queryActionInfo(boolean isExtend, int hostType, String nodeId) {
        EditActionBean temp = null;
        if (mList == null || mList.size() == 0) {
            return null;
        }

        for (EditActionBean item : mList) {
            if (item == null) {
                continue;
            }

            if (isExtend) {
                // 0x81 类型按 mac 匹配, 取最后一个匹配项
                if (hostType == 0x81) {
                    if (item.getHostType() == 0x81) {
                        if (!TextUtils.isEmpty(item.getMac())) {
                            if (DeviceLogicUtils.removeColon(item.getMac()).contentEquals(DeviceLogicUtils.removeColon(nodeId))) {
                                temp = item;
                            }
                        }
                    }
                } else {
                    if (hostType != item.getDeviceId()) {
                        continue;
                    }

                    if (TextUtils.isEmpty(item.getGateMac())) {
                        continue;
                    }

                    if (DeviceLogicUtils.removeColon(item.getGateMac()).contentEquals(DeviceLogicUtils.removeColon(nodeId))) {
                        temp = item;
                        break;
                    }
                }
            } else {
                if (item.getHostId() == hostType) {
                    temp = item;
                    break;
                }

            }
        }
        return temp;
    }

    /**
     * Returns the first config record with the given node id. When both mRfId and mCanId are 0 or
     * more, the record must also have outer address mRfId and inner address mCanId; -1 for either
     * skips that check. Example: (7, -1, -1) returns the first node-7 record, while (7, 2, 3)
     * needs outer 2 and inner 3. Null when the list is empty or nothing matches.
     */
    @Override
    public QueryHostConfigDataBean queryCan485Config(int mNodeId, int mRfId, int mCanId) {
        QueryHostConfigDataBean temp = null;
        if (mCan485ConfigList == null || mCan485ConfigList.size() == 0) {
            return null;
        }

        for (QueryHostConfigDataBean item : mCan485ConfigList) {
            if (item.getNodeId() == mNodeId) {
                try {
                    //处理485
                    if (mCanId >= 0 && mRfId >= 0) {
                        if (item.getOuterAddress() != mRfId) {
                            continue;
                        }
                        if (item.getInnerAddress() != mCanId) {
                            continue;
                        }
                    }
                    temp = item;
                    break;
                } catch (Exception e) {

                }
            }
        }
        return temp;
    }

    @Override
    public boolean supportSceneConfig(boolean isCan, int deviceType) {
        return mSceneSupport.isSupportSceneConfig(isCan, deviceType);
    }

    /**
     * Returns the collected addresses for one CanBee host, possibly an empty list, or null when
     * nothing was collected for any host.
     */
    @Override
    public List<AddActionCan485Bean> queryCan485DeviceList(int hostId) {
        if (mCanBeeAddressList == null || mCanBeeAddressList.size() == 0) {
            return null;
        }
        List<AddActionCan485Bean> temp = new ArrayList<>();
        for (AddActionCan485Bean bean : mCanBeeAddressList) {
            if (bean.getHostId() == hostId) {
                temp.add(bean);
            }
        }
        return temp;
    }

    @Override
    public void onNewSubDeviceAdd(String mac, AddSubBean subBean) {

    }

    @Override
    public void onSubControlBack(String mac, String nodeId, int status) {

    }

    /**
     * Removes the deleted ZigBee sub-device from the database, then reloads the visible tab so it
     * drops out of view.
     */
    @Override
    public void onDeleteSubDevice(String mac, String name, int index) {
        GreenDaoUtil.deleteZigSubDevice(mac, index);

        int index1 = mViewPager.getCurrentItem();
        if (mFragmentList != null && mFragmentList.size() > index1) {
            Fragment fm = mFragmentList.get(index1);
            if (fm instanceof DeviceActionFragment) {
                ((DeviceActionFragment) fm).refreshData();
            }
        }
    }

    /**
     * Cancels pending timeouts and unregisters both listeners, so no retry or reply reaches the
     * closed page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeAllMessage();
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        BaseApp.getApp().removeSocketInterface(this);
    }


    /**
     * A frame needs more than 21 bytes. Byte 8 is the command head, byte 9 the command id, offset
     * 16 the gateway id and byte 20 the node id. It is used only when it comes from the head of
     * mCanList with command head 17.
     */
    @Override
    public void receivedSocketData(byte[] baseBuffer) {
        if (baseBuffer != null && baseBuffer.length != 0) {
            int byteCount = baseBuffer.length;
            if (byteCount > 21) {
                byte commandHead = baseBuffer[8];
                byte commandID = baseBuffer[9];
                int gateId = SendDataUtils.gethostId(baseBuffer, 16);
                byte getRSId = baseBuffer[20];

                if (mCanList != null && mCanList.size() > 0) {
                    HostBean temp = mCanList.get(0);

                    if (gateId == temp.getGatewayId() && getRSId == temp.getNodeId() && commandHead == 17) {
                        switch (commandID) {
                            // Config reply, taken only while the 29 timeout is pending, so late or
                            // repeated replies are ignored.
                            case 23:
                                //查询配置信息
                                if (mHandler.hasMessages(29)) {
                                    LogUtil.d("收到面板属性配置信息");
                                    removeAllMessage();
                                    // A byte 21 of 1 means the device is initialized and bytes 23
                                    // and 24 hold its type and brand.
                                    if (baseBuffer[21] == 0x01) {
                                        mDeviceType = baseBuffer[23];
                                        mConfigBrand = baseBuffer[24];
                                        mQueryRetryCount = 0;
                                        // This type, and any type outside a small scene, needs no
                                        // online-status query: one entry holding the node's first
                                        // config record is stored and the next CanBee is queried.
                                        if (mDeviceType == CloundControlConstants.DEVICE_TYPE) {
                                            mCanBeeAddressList.add(new AddActionCan485Bean(temp.getHostId(), mDeviceType, queryCan485Config(temp.getNodeId(), -1, -1)));
                                            mCanList.remove(0);
                                            if (mCanList.size() > 0) {
                                                queryDeviceSetting(mCanList.get(0));
                                            } else {
                                                mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                                            }
                                        } else {
                                            if (configSmallScene()) {
                                                queryDeviceOnlineStatus(temp);
                                            } else {
                                                mCanBeeAddressList.add(new AddActionCan485Bean(temp.getHostId(), mDeviceType, queryCan485Config(temp.getNodeId(), -1, -1)));
                                                mCanList.remove(0);
                                                if (mCanList.size() > 0) {
                                                    queryDeviceSetting(mCanList.get(0));
                                                } else {
                                                    mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                                                }
                                            }
                                        }
                                    } else {
                                        // Not initialized, so this CanBee is skipped.
                                        LogUtil.d("设备还未初始化!");
                                        mCanList.remove(0);
                                        if (mCanList != null && mCanList.size() > 0) {
                                            queryDeviceSetting(mCanList.get(0));
                                        } else {
                                            mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                                        }
                                    }
                                }
                                break;
                            case 118:
                                //处理界面自定义指令-查询485-在线设备
                                int currentIndex = baseBuffer[6];
                                int maxIndex = baseBuffer[10];
                                int headLength = 24;
                                // A first frame carries CANBEE_GATE_ID, 0x50 and 0x02 at offsets
                                // 24 to 26, the unit count at 27, then three bytes per unit
                                // starting at 28.
                                if (baseBuffer[headLength] == CanDeviceConstants.CANBEE_GATE_ID && baseBuffer[headLength + 1] == 0x50 && baseBuffer[headLength
                                        + 2] == 0x02 && configSmallScene()) {
                                    //查询配置信息
                                    if (mHandler.hasMessages(28)) {
                                        removeAllMessage();
                                        if (currentIndex == maxIndex) {
                                            removeAllMessage();
                                            // Example: count 2 in a 34-byte frame reads rfId/canId
                                            // from 28/29 and 31/32. With 33 bytes the second unit
                                            // fails the length check (33 <= 30 + 3), since each
                                            // unit needs its third byte too. Units with a zero or
                                            // negative id byte are not recorded, and Java bytes
                                            // are signed, so values from 0x80 up count as
                                            // negative.
                                            int count = baseBuffer[headLength + 3];
                                            if (count > 0) {
                                                for (int i = 0; i < count; i++) {
                                                    if (byteCount <= headLength + 6 + (i * 3)) {
                                                        break;
                                                    }
                                                    byte rfId = baseBuffer[headLength + 4 + i * 3];
                                                    byte canId = baseBuffer[headLength + 5 + i * 3];
                                                    if (rfId > 0 && canId > 0) {
                                                        mCanBeeAddressList.add(new AddActionCan485Bean(temp.getHostId(), mDeviceType, rfId, canId, queryCan485Config(temp.getNodeId(), rfId, canId)));
                                                    }
                                                }
                                            }
                                            mCanList.remove(0);
                                            if (mCanList != null && mCanList.size() > 0) {
                                                queryDeviceSetting(mCanList.get(0));
                                            } else {
                                                mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                                            }
                                        } else {
                                            // More frames follow: keep this one and rearm the
                                            // timeout to wait for the next.
                                            mCmdBuffer = baseBuffer;
                                            mHandler.sendEmptyMessageDelayed(28, 10000L);
                                        }
                                    }
                                } else if (baseBuffer[21] == 0x00 && baseBuffer[22] == 0x00 && baseBuffer[23] == 0x00) {
                                    if (mCmdBuffer == null) {
                                        return;
                                    }

                                    // Frame order is enforced: the stored buffer's index byte must
                                    // be exactly one less. Example with two frames: frame 1 is
                                    // stored with index 1, and frame 2 passes because 1 == 2 - 1.
                                    // Its bytes from offset 24 are then appended and the stored
                                    // index becomes 2.
                                    if (maxIndex > 1 && currentIndex > 1 && configSmallScene() && mHandler.hasMessages(28) && mCmdBuffer[6] == currentIndex - 1) {
                                        removeAllMessage();
                                        if (baseBuffer.length > headLength) {
                                            // Only the payload after the 24-byte header is
                                            // appended, so the unit list continues right after the
                                            // first frame's bytes.
                                            byte[] extraBuffer = new byte[baseBuffer.length - headLength];
                                            for (int i = headLength, length = baseBuffer.length; i < length; i++) {
                                                extraBuffer[i - headLength] = baseBuffer[i];
                                            }
                                            mCmdBuffer = SendDataUtils.addBytes(mCmdBuffer, extraBuffer);
                                            mCmdBuffer[6] = (byte) currentIndex;
                                        }
                                        // Once the last frame is joined, the combined buffer is
                                        // parsed the same way as a single-frame reply.
                                        if (currentIndex == maxIndex) {
                                            int count = mCmdBuffer[headLength + 3];
                                            int cmdLength = mCmdBuffer.length;
                                            LogUtil.d("空调室内机数量=" + count);
                                            removeAllMessage();
                                            if (count > 0) {
                                                for (int i = 0; i < count; i++) {
                                                    if (cmdLength <= headLength + 6 + (i * 3)) {
                                                        break;
                                                    }
                                                    byte rfId = mCmdBuffer[headLength + 4 + i * 3];
                                                    byte canId = mCmdBuffer[headLength + 5 + i * 3];
                                                    if (rfId > 0 && canId > 0) {
                                                        mCanBeeAddressList.add(new AddActionCan485Bean(temp.getHostId(), mDeviceType, rfId, canId, queryCan485Config(temp.getNodeId(), rfId, canId)));
                                                    }
                                                }
                                            }

                                            mCanList.remove(0);
                                            if (mCanList != null && mCanList.size() > 0) {
                                                queryDeviceSetting(mCanList.get(0));
                                            } else {
                                                mFragmentList.get(mViewPager.getCurrentItem()).refreshData();
                                            }
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo info) {

    }

    @Override
    public void onGwSubDevicesGet(String gwMac, List<HmSubDeviceBean> list) {

    }
}
