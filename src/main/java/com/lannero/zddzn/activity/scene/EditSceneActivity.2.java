package com.lannero.zddzn.activity.scene;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.EditSceneNewAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditActionItemBean;
import com.lannero.zddzn.bean.local.EditSceneBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SceneCommandBean;
import com.lannero.zddzn.bean.local.SceneDetailBean;
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeListItemBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.EditSceneListener;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EditSceneActivity extends BaseActivity implements SocketInterface, EditSceneListener {
    @BindView(R.id.et_scene_name)
    EditText mEdSceneName;

    @BindView(R.id.img_icon)
    ImageView mImgIcon;

    private List<EditSceneBean> mList;

    private String mOriginalSceneName;

    private int mSceneId;

    private List<EditActionBean> mOrignalActionList;

    private EditSceneNewAdapter mAdapter;

    private ArrayList<RoomBean> mRoomList;

    private ArrayList<ZigBeeGateInfo> mExtendDeviceList;

    private ArrayList<ExtendSubDeviceBean> mExtendSubDeviceBeanList;

    private int mHostType;

    private ArrayList<QueryHostConfigDataBean> mHostConfigList;

    /**
     * Adds the room name and the index on the host to each extended device and extended
     * sub-device, using the stored HmSubDevice list and mRoomList. Null entries are skipped, and
     * the first match wins.
     */
    private void fillZigProp() {
        List<HmSubDeviceBean> hmSubDeviceBeanList = GreenDaoUtil.getHmSubDeviceList();

        // 设置扩展设备的房间名称、设备在主机上的索引值
        if (null != mExtendDeviceList && mExtendDeviceList.size() > 0) {
            for (ZigBeeGateInfo extendDeviceInfo : mExtendDeviceList) {
                if (null == extendDeviceInfo) {
                    continue;
                }

                if (null != hmSubDeviceBeanList && hmSubDeviceBeanList.size() > 0) {
                    for (HmSubDeviceBean hmSubDeviceBean : hmSubDeviceBeanList) {
                        if (null == hmSubDeviceBean) {
                            continue;
                        }

                        // Colons are removed only from the extended device's MAC here, so the
                        // stored device MAC is expected to be without colons already.
                        if (DeviceLogicUtils.removeColon(extendDeviceInfo.getMac())
                                .contentEquals(hmSubDeviceBean.getDeviceMac())) {
                            extendDeviceInfo.setDeviceIndex(hmSubDeviceBean.getIndex());
                            break;
                        }
                    }
                }

                if (null != mRoomList && mRoomList.size() > 0) {
                    for (RoomBean roomBean : mRoomList) {
                        if (null == roomBean) {
                            continue;
                        }

                        if (roomBean.getRoomId() == extendDeviceInfo.getRoomId()) {
                            extendDeviceInfo.setRoomName(roomBean.getRoomName());
                            break;
                        }
                    }
                }
            }
        }

        // 设置扩展子设备的房间名称、设备索引值
        if (null != mExtendSubDeviceBeanList && mExtendSubDeviceBeanList.size() > 0) {
            for (ExtendSubDeviceBean extendSubDeviceBean : mExtendSubDeviceBeanList) {
                if (null == extendSubDeviceBean) {
                    continue;
                }

                if (null != mRoomList && mRoomList.size() > 0) {
                    for (RoomBean roomBean : mRoomList) {
                        if (null == roomBean) {
                            continue;
                        }

                        if (roomBean.getRoomId() == extendSubDeviceBean.getRoomId()) {
                            extendSubDeviceBean.setRoomName(roomBean.getRoomName());
                            break;
                        }
                    }
                }

                if (null != hmSubDeviceBeanList && hmSubDeviceBeanList.size() > 0) {
                    for (HmSubDeviceBean hmSubDeviceBean : hmSubDeviceBeanList) {
                        if (null == hmSubDeviceBean) {
                            continue;
                        }

                        // In this loop colons are removed from both MACs before comparing.
                        if (DeviceLogicUtils.removeColon(hmSubDeviceBean.getDeviceMac()).contentEquals(
                                DeviceLogicUtils.removeColon(extendSubDeviceBean.getMac()))) {
                            extendSubDeviceBean.setDeviceIndex(hmSubDeviceBean.getIndex());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the scene with mSceneId, turns it into local action rows in response, and refreshes
     * the adapter in complete.
     */
    private void getSceneDetailList() {
        String url = UrlConstants.BASE + "scene_details.php";
        Map<String, String> param = new HashMap<>();
        param.put("sceneId", String.valueOf(mSceneId));

        NetUtil.postRequest(url, param, new SimpleHttpRequestListener<SceneDetailBean>(this) {
            @Override
            public Type getBodyType() {
                return new TypeToken<SceneDetailBean>() {
                }.getType();
            }

            @Override
            public void response(SceneDetailBean sceneDetailBean) {
                convertToLocalData(sceneDetailBean);
            }

            @Override
            public void complete() {
                super.complete();
                // Snapshot the loaded actions by cloning each one, so later edits made through the
                // adapter don't change this copy. This runs in complete, so the snapshot is also
                // taken when the request did not reach response.
                if (null == mOrignalActionList) {
                    mOrignalActionList = new ArrayList<>();
                } else {
                    mOrignalActionList.clear();
                }

                // mList must already hold at least two entries with index 1 as the action section,
                // or this throws.
                List<EditActionBean> actionBeanList = mList.get(1).getActionList();

                if (null != actionBeanList && actionBeanList.size() > 0) {
                    for (EditActionBean editActionBean : actionBeanList) {
                        mOrignalActionList.add(editActionBean.clone());
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    // 主机类型13、12为配置小场景
    private boolean isConfigSmallScene() {
        return mHostType == 13 ||
                mHostType == 12;
    }

    /**
     * Fills the action list of mList.get(1) in place, in four passes: ZigBee gateways, host
     * configs of type 65, switch scenes, then extended sub-devices. orderCnt starts at 1 and runs
     * across all passes, so the order values are unique and follow this sequence.
     */
    private void convertToLocalData(SceneDetailBean sceneDetailBean) {
        List<EditActionBean> actionBeanList = mList.get(1).getActionList();

        if (!TextUtils.isEmpty(sceneDetailBean.getSceneName())) {
            // The name is only set when the server sends one, so an empty name leaves the current
            // text and the original name unchanged.
            mOriginalSceneName = sceneDetailBean.getSceneName().trim();
            mEdSceneName.setText(mOriginalSceneName);
        }

        if (!TextUtils.isEmpty(sceneDetailBean.getIcon())) {
            // The icon path is relative and gets UrlConstants.BASE in front of it.
            Glide.with(this).load(UrlConstants.BASE + sceneDetailBean.getIcon()).asBitmap().into(mImgIcon);
        }

        Map<Integer, String> nameMap = DeviceLogicUtils.getZigBeeLightNameList();


        List<SceneDetailBean.ActionListBean> list = sceneDetailBean.getActionList();
        List<ZigBeeListItemBean> zigBeeListItemBeanList = sceneDetailBean.getZigbeeList();
        EditActionBean editActionBean;
        int orderCnt = 1;

        Map<Integer, Integer> hostMap = new HashMap<>();

        if (null != zigBeeListItemBeanList && zigBeeListItemBeanList.size() > 0) {
            Iterator<ZigBeeListItemBean> zigBeeListItemBeanIterator = zigBeeListItemBeanList.iterator();
            while (zigBeeListItemBeanIterator.hasNext()) {
                ZigBeeListItemBean zigBeeListItemBean = zigBeeListItemBeanIterator.next();
                if (zigBeeListItemBean.getDeviceType() == 1) {
                    editActionBean = new EditActionBean();
                    editActionBean.setHostId(zigBeeListItemBean.getDeviceId());
                    editActionBean.setMac(zigBeeListItemBean.getMac());
                    editActionBean.setSceneActionId(zigBeeListItemBean.getSceneActionId());
                    editActionBean.setHasConfig(true);
                    editActionBean.setDeviceId(zigBeeListItemBean.getDeviceId());
                    editActionBean.setZigBeeDevice(true);
                    editActionBean.setOrder(orderCnt);
                    orderCnt++;
                    editActionBean.setNew(false);
                    // 129: ZigBee网关
                    editActionBean.setHostType(129);

                    if (null != mExtendDeviceList && mExtendDeviceList.size() > 0) {
                        for (ZigBeeGateInfo gateInfo : mExtendDeviceList) {
                            if (null == gateInfo) {
                                continue;
                            }

                            // Here the MAC values are compared as they are, without removing
                            // colons, unlike the matching done in fillZigProp.
                            if (gateInfo.getMac().contentEquals(zigBeeListItemBean.getMac())) {
                                editActionBean.setRoomId(gateInfo.getRoomId());
                                editActionBean.setHostId(gateInfo.getHostId());
                                if (TextUtils.isEmpty(gateInfo.getDeviceName())) {
                                    editActionBean.setHostName("ZigBee网关");
                                } else {
                                    editActionBean.setHostName(gateInfo.getDeviceName());
                                }

                                editActionBean.setRoomName(gateInfo.getRoomName());
                                break;
                            }
                        }
                    }

                    List<EditActionItemBean> actionItemBeanList = new ArrayList<>();

                    // The server action ids 2, 3 and 4 map to local item indices 0, 1 and 2. Only
                    // the item whose id matches is marked as chosen.
                    actionItemBeanList.add(new EditActionItemBean(0, getString(R.string.protect_dis), zigBeeListItemBean.getActionId() == 2));

                    actionItemBeanList.add(new EditActionItemBean(1, getString(R.string.protect_out), zigBeeListItemBean.getActionId() == 3));

                    actionItemBeanList.add(new EditActionItemBean(2, getString(R.string.protect_home), zigBeeListItemBean.getActionId() == 4));

                    editActionBean.setActionList(actionItemBeanList);
                    actionBeanList.add(editActionBean);

                    // Removing the gateway entries here means the sub-device pass further down
                    // only sees non-gateway ZigBee entries.
                    zigBeeListItemBeanIterator.remove();
                }
            }
        }

        // ------部分配置类型的数据添加到相应的场景列表数据源中------
        if (null != mHostConfigList && mHostConfigList.size() > 0) {
            CanBee485DeviceProperty property = null;

            for (QueryHostConfigDataBean hostConfigDataBean : mHostConfigList) {
                if (null == hostConfigDataBean) {
                    continue;
                }

                if (hostConfigDataBean.getType() == 65) {
                    HostBean hostBean = GreenDaoUtil.getCanDeviceInfo(hostConfigDataBean.getNodeId());
                    if (null == hostBean) {
                        continue;
                    }

                    // The child property list is only looked up again when the node id changes, so
                    // runs of configs on the same node reuse one lookup. A config whose node has
                    // no child properties is skipped.
                    if (null == property || property.getNodeId() != hostConfigDataBean.getNodeId()) {
                        List<CanBee485DeviceProperty> propertyList = GreenDaoUtil.getCan485ChildDeviceList(hostConfigDataBean.getNodeId());
                        if (null == propertyList || propertyList.size() == 0) {
                            continue;
                        }

                        property = propertyList.get(0);
                    }

                    EditActionBean actionBean = new EditActionBean();
                    actionBean.setDeviceId(hostBean.getHostId());
                    actionBean.setDesc(actionBean.getDesc());
                    actionBean.setHostType(hostBean.getHostType());
                    actionBean.setZigBeeDevice(false);
                    actionBean.setHasConfig(true);
                    actionBean.setRoomName(hostBean.getRoomName());
                    actionBean.setHostName(hostBean.getHostName());
                    actionBean.setRoomId(hostBean.getRoomId());
                    actionBean.setHostId(hostBean.getHostId());
                    actionBean.setSceneActionId(hostConfigDataBean.getId());

                    actionBean.setOrder(orderCnt);
                    orderCnt++;
                    actionBean.setNew(false);

                    // property cannot be null here: it is either still set for this node or was
                    // just loaded above.
                    hostConfigDataBean.setDeviceType(property.getDeviceType());

                    actionBean.setConfig(hostConfigDataBean);
                    actionBeanList.add(actionBean);

                    // For hosts of type 12 or 13 every type-65 config is added. For any other host
                    // only the first config that gets this far is added, its addresses are
                    // cleared, and the loop stops.
                    if (isConfigSmallScene()) {

                    } else {
                        // 不是配置小场景就要把网络地址设空
                        hostConfigDataBean.setInnerAddress(-1);
                        hostConfigDataBean.setOuterAddress(-1);
                        hostConfigDataBean.setDeviceAddress("");

                        break;
                    }
                }
            }
        }

        // ------添加开关类型的场景--------
        if (null != list && list.size() > 0) {
            for (SceneDetailBean.ActionListBean actionListBean : list) {
                if (null == actionListBean) {
                    continue;
                }

                if (null == actionListBean.getTerminalInfo()) {
                    continue;
                }

                editActionBean = new EditActionBean();

                editActionBean.setHostId(actionListBean.getTerminalInfo().getHostId());
                editActionBean.setDeviceId(actionListBean.getTerminalInfo().getHostId());
                editActionBean.setHostType(actionListBean.getTerminalInfo().getHostType());
                editActionBean.setSceneActionId(actionListBean.getActionId());
                editActionBean.setDesc(actionListBean.getDesc());
                editActionBean.setHostName(actionListBean.getTerminalInfo().getHostName());
                editActionBean.setRoomId(actionListBean.getTerminalInfo().getRoomId());
                editActionBean.setRoomName(actionListBean.getTerminalInfo().getRoomName());
                editActionBean.setHasConfig(true);
                editActionBean.setZigBeeDevice(false);
                editActionBean.setNew(false);

                editActionBean.setOrder(orderCnt);
                orderCnt++;

                // 构造动作列表数据（编辑场景中动作中的子设备选择列表）
                List<EditActionItemBean> localActionList = new ArrayList<>();

                List<SceneCommandBean> commandBeen = actionListBean.getCommand();
                if (null != commandBeen && commandBeen.size() > 0) {
                    // 主机类型18只取第一条命令，带进度值
                    if (editActionBean.getHostType() == 18) {
                        EditActionItemBean actionItemBean = new EditActionItemBean();
                        SceneCommandBean bean = commandBeen.get(0);
                        actionItemBean.setProgress(bean.getDataOne());
                        actionItemBean.setIndex(bean.getButton());
                        actionItemBean.setChoose(bean.getStatus() == 1);

                        localActionList.add(actionItemBean);
                    } else {
                        for (SceneCommandBean commandBean : commandBeen) {
                            if (null == commandBean) {
                                continue;
                            }

                            localActionList.add(new EditActionItemBean(commandBean.getLightId(), commandBean.getLightName(),
                                    commandBean.getStatus() == 1));
                        }
                    }
                }

                // Items are sorted with EditActionItemBean's own ordering, so the order that
                // commands arrive from the server is not kept.
                Collections.sort(localActionList);
                editActionBean.setActionList(localActionList);

                actionBeanList.add(editActionBean);
            }
        }

        // ------添加扩展子设备场景动作数据------
        if (null != zigBeeListItemBeanList && zigBeeListItemBeanList.size() > 0) {
            List<HmSubDeviceBean> deviceBeanList = GreenDaoUtil.getHmSubDeviceList();
            for (ZigBeeListItemBean zigBeeListItemBean : zigBeeListItemBeanList) {
                editActionBean = new EditActionBean();
                editActionBean.setHostId(zigBeeListItemBean.getDeviceId());
                editActionBean.setMac(zigBeeListItemBean.getMac());
                editActionBean.setSceneActionId(zigBeeListItemBean.getSceneActionId());
                editActionBean.setHasConfig(true);
                editActionBean.setDeviceId(zigBeeListItemBean.getDeviceId());
                editActionBean.setZigBeeDevice(true);
                editActionBean.setHostType(zigBeeListItemBean.getDeviceType());

                editActionBean.setNew(false);

                String nameString = null;
                if (nameMap.containsKey(editActionBean.getHostType())) {
                    nameString = nameMap.get(editActionBean.getHostType());
                }
                // nameString is never null from here on, so the contentEquals checks below cannot
                // throw even when the device type has no entry in nameMap.
                nameString = null == nameString ? "" : nameString;

                // 说明已经存在该设备的其他通道的场景动作数据了,就以一个扩展子设备数据展示，只不过里面的动作数据多一样
                if (hostMap.containsKey(zigBeeListItemBean.getDeviceId())) {
                    // hostMap holds the index of the first action added for a device id. A later
                    // entry for another channel of the same device is appended to that action's
                    // item list and does not create a new row.
                    if (null == actionBeanList.get(hostMap.get(zigBeeListItemBean.getDeviceId())).getActionList()) {
                        actionBeanList.get(hostMap.get(zigBeeListItemBean.getDeviceId())).setActionList(new ArrayList<EditActionItemBean>());
                    }

                    // Light channels are labelled with the base name plus the button id, for
                    // example button 2 becomes 灯2. Other types reuse the bare name for every
                    // channel.
                    if (nameString.contentEquals("灯")) {
                        actionBeanList.get(hostMap.get(zigBeeListItemBean.getDeviceId())).getActionList().add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                nameString + zigBeeListItemBean.getButtonId(), zigBeeListItemBean.getActionData() == 1));
                    } else {
                        actionBeanList.get(hostMap.get(zigBeeListItemBean.getDeviceId())).getActionList().add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                nameString, zigBeeListItemBean.getActionData() == 1));
                    }
                } else {
                    editActionBean.setOrder(orderCnt);
                    orderCnt++;

                    if (null != deviceBeanList && deviceBeanList.size() > 0) {
                        for (HmSubDeviceBean subDeviceBean : deviceBeanList) {
                            if (null == subDeviceBean) {
                                continue;
                            }

                            // A sub-device is matched when its stored index equals the ZigBee
                            // entry's device id. Its MAC then picks the extended sub-device that
                            // supplies the room, host and gateway MAC.
                            if (subDeviceBean.getIndex() == zigBeeListItemBean.getDeviceId()) {
                                if (null != mExtendSubDeviceBeanList && mExtendSubDeviceBeanList.size() > 0) {
                                    for (ExtendSubDeviceBean subDeviceBean1 : mExtendSubDeviceBeanList) {
                                        if (null == subDeviceBean1) {
                                            continue;
                                        }

                                        if (DeviceLogicUtils.removeColon(subDeviceBean1.getMac())
                                                .contentEquals(DeviceLogicUtils.removeColon(subDeviceBean.getDeviceMac()))) {
                                            editActionBean.setRoomId(subDeviceBean1.getRoomId());
                                            editActionBean.setHostId(subDeviceBean1.getHostId());
                                            editActionBean.setHostName(subDeviceBean1.getDeviceName());
                                            editActionBean.setRoomName(subDeviceBean1.getRoomName());
                                            editActionBean.setGateMac(subDeviceBean1.getGateMac());

                                            if (null == editActionBean.getActionList()) {
                                                List<EditActionItemBean> itemBeanList = new ArrayList<>();
                                                if (nameString.contentEquals("灯")) {
                                                    itemBeanList.add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                                            nameString + zigBeeListItemBean.getButtonId(), zigBeeListItemBean.getActionData() == 1));
                                                } else {
                                                    itemBeanList.add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                                            nameString, zigBeeListItemBean.getActionData() == 1));
                                                }

                                                editActionBean.setActionList(itemBeanList);
                                            } else {
                                                if (nameString.contentEquals("灯")) {
                                                    editActionBean.getActionList().add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                                            nameString + zigBeeListItemBean.getButtonId(), zigBeeListItemBean.getActionData() == 1));
                                                } else {
                                                    editActionBean.getActionList().add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                                            nameString, zigBeeListItemBean.getActionData() == 1));
                                                }
                                            }

                                            break;
                                        }
                                    }
                                }

                                break;
                            }
                        }
                    }
                }

                // This fallback covers a sub-device that matched no stored device or extended
                // sub-device. It still gets one action item, but its room and host names stay
                // unset.
                if (null == editActionBean.getActionList()) {
                    List<EditActionItemBean> itemBeanList = new ArrayList<>();
                    if (nameString.contentEquals("灯")) {
                        itemBeanList.add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                nameString + zigBeeListItemBean.getButtonId(), zigBeeListItemBean.getActionData() == 1));
                    } else {
                        itemBeanList.add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                nameString, zigBeeListItemBean.getActionData() == 1));
                    }

                    editActionBean.setActionList(itemBeanList);
                }

                Collections.sort(editActionBean.getActionList());

                // Only the first entry for a device id adds a row. An entry whose id is already in
                // hostMap has been merged above, and it does not get an order number either.
                if (!hostMap.containsKey(editActionBean.getDeviceId())) {
                    actionBeanList.add(editActionBean);
                    // Entries of host type 129 are never put in hostMap, so two of them with the
                    // same device id each get their own row.
                    if (editActionBean.getHostType() != 129) {
                        // The value stored is the index just used by add, for example 3 when the
                        // list held 3 actions before the add.
                        hostMap.put(editActionBean.getDeviceId(), actionBeanList.size() - 1);
                    }
                }
            }
        }
    }

    /**
     * Replaces the timing list in mList.get(0) with the server's timings for mSceneId.
     */
    private void refreshTimingList() {
        String url = UrlConstants.BASE + "get_scene_timing_list.php";
        Map<String, String> param = new HashMap<>();
        param.put("sceneId", String.valueOf(mSceneId));

        NetUtil.postRequest(url, param, new SimpleHttpRequestListener<List<TimingBean>>(this) {
            @Override
            public Type getBodyType() {
                return new TypeToken<List<TimingBean>>() {
                }.getType();
            }

            @Override
            public void response(List<TimingBean> o) {
                // The list is cleared before the check, so an empty or null reply leaves no
                // timings. In that case the adapter is not notified.
                mList.get(0).getTimingList().clear();
                if (null != o && o.size() > 0) {
                    mList.get(0).getTimingList().addAll(o);

                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
