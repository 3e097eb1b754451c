package com.lannero.zddzn.activity.scene;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.EditSceneNewAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditSceneBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SaveHostConfigBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.interfaces.EditSceneListener;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.view.CustomRecyclerView;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Description 场景编辑
 */
public class EditSceneActivity extends BaseActivity implements SocketInterface, EditSceneListener {

    public static final int ACTION_REQUEST_CODE = 0x01;
    public static final int TIMING_REQUEST_CODE = 0x02;
    //发送删除命令的时间
    private static final int SEND_DELETE_CMD_DURATION = 2000;

    @BindView(R.id.recyclerView)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.et_scene_name)
    EditText mEdSceneName;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;

    private EditSceneNewAdapter mAdapter;
    private List<EditSceneBean> mList;
    //获取网关下组合配置信息
    private ArrayList<QueryHostConfigDataBean> mHostConfigList;
    private ArrayList<QueryHostConfigDataBean> mOrignalHostConfigList;
    private List<EditActionBean> mOrignalActionList;
    //编辑的组合配置信息待保存数据
    private SaveHostConfigBean mSaveHostData;
    //是否保存场景配置,决定同步完成后的提示
    private boolean mSaveConfig;
    //整个场景命令数据
    private List<byte[]> mCan485AllDataList;

    private int mSceneId;
    private String mOriginalSceneName;
    //场景位置
    private int mScenePosition;
    private String mSceneImagePath;
    //保存选择的组合顺序
    private List<Integer> mOrderList;
    private AlertDialog mOrderDialog;
    private WheelView mOrderWheelView;
    private int mHostType;
    private int mPosition = -1;
    private long mStartSaveTime = -1;
    private AlertDialogNotice mVerifyDialog;
    //小场景需要
    private int mHostId;
    private int mNodeId;
    //扩展网关设备
    private ArrayList<ZigBeeGateInfo> mExtendDeviceList;
    //扩展设备
    private ArrayList<ExtendSubDeviceBean> mExtendSubDeviceBeanList;
    //所有已经获取的房间信息
    private ArrayList<RoomBean> mRoomList;

    //25:同步完成, 35:逐条发送场景命令, 36:同步超时
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 25:
                    // Clears any pending copy of the same message so that a repeat trigger cannot
                    // show the tip or finish the screen twice.
                    removeMessages(25);
                    hideLoading();
                    // mSaveConfig chooses which success text is shown: the one for a saved scene
                    // or the one for an updated config.
                    if (mSaveConfig) {
                        showTip(R.string.scene_save_success);
                    } else {
                        showTip(R.string.scene_config_update_success);
                    }
                    finish();
                    break;
                case 35:
                    removeMessages(35);
                    // With no socket instance, the queue is left as it is and a failure tip is
                    // shown. Message 35 is not sent again.
                    if (MySocket.getInstance() != null) {
                        if (mCan485AllDataList != null && mCan485AllDataList.size() > 0) {
                            // Always sends the head of the list and then removes it, so the list
                            // works as a FIFO queue that empties as packets go out.
                            MySocket.getInstance().sendData(mCan485AllDataList.get(0));
                            mCan485AllDataList.remove(0);
                            // Reaching an empty queue here is what starts the timeout. Message 36
                            // is only sent when the last packet has gone.
                            if (mCan485AllDataList.size() > 0) {
                                mHandler.sendEmptyMessageDelayed(35, 200L);
                            } else {
                                mHandler.sendEmptyMessageDelayed(36, 10000L);
                            }
                        }
                    } else {
                        hideLoading();
                        showTip("\u8bbe\u5907\u5df2\u79bb\u7ebf,\u573a\u666f\u914d\u7f6e\u540c\u6b65\u5931\u8d25!");
                    }
                    break;
                case 36:
                    // The timeout only hides the loading indicator and shows a failure tip. The
                    // screen stays open.
                    removeMessages(36);
                    hideLoading();
                    showTip("\u573a\u666f\u914d\u7f6e\u4fe1\u606f,\u540c\u6b65\u5931\u8d25!");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Loads the rooms of the current home and then always moves on to the host config query. That
     * happens in complete(), so it runs whether or not the request succeeded.
     */
    private void getRoomList() {
        Map<String, String> paramsMap = new HashMap<>();
        // When no home id is stored, the default is 0.
        paramsMap.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", 0)));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", paramsMap, new SimpleHttpRequestListener<List<RoomBean>>(this, true, false, false) {
            @Override
            public void response(List<RoomBean> value) {
                if (mRoomList == null) {
                    mRoomList = new ArrayList<>();
                }
                // The list is emptied before a reload, so repeated calls replace the rooms instead
                // of adding duplicates.
                if (mRoomList.size() > 0) {
                    mRoomList.clear();
                }
                if (value != null && value.size() > 0) {
                    mRoomList.addAll(value);
                }
            }

            @Override
            public void complete() {
                super.complete();
                queryHostConfigData();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>() {
                }.getType();
            }
        });
    }

    /**
     * 获取扩展网关数据
     **/
    private void getExtentDeviceInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", 0)));
        NetUtil.postRequest(UrlConstants.BASE + "get_extend_device.php", paramsMap,
                new SimpleHttpRequestListener<List<ZigBeeGateInfo>>() {
                    @Override
                    public void response(List<ZigBeeGateInfo> value) {
                        if (mExtendDeviceList == null) {
                            mExtendDeviceList = new ArrayList<>();
                        } else {
                            // A null or empty response leaves the list empty, not null, once a
                            // response has arrived.
                            mExtendDeviceList.clear();
                        }
                        if (value != null && value.size() > 0) {
                            mExtendDeviceList.addAll(value);
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        getExtentSubDeviceInfo();
                    }

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<List<ZigBeeGateInfo>>() {
                        }.getType();
                    }
                });
    }

    /**
     * 获取扩展设备数据
     **/
    private void getExtentSubDeviceInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        // This request defaults the home id to -1, while the other two requests here default it to
        // 0.
        paramsMap.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        NetUtil.postRequest(UrlConstants.BASE + "get_extend_sub_device.php", paramsMap, new SimpleHttpRequestListener<List<ExtendSubDeviceBean>>() {
            @Override
            public void response(List<ExtendSubDeviceBean> value) {
                if (mExtendSubDeviceBeanList == null) {
                    mExtendSubDeviceBeanList = new ArrayList<>();
                } else {
                    mExtendSubDeviceBeanList.clear();
                }
                if (value != null && value.size() > 0) {
                    for (ExtendSubDeviceBean deviceBean : value) {
                        // Keeps only the sub-devices whose type supports fixed scene config, and
                        // skips null entries.
                        if (deviceBean != null && DeviceLogicUtils.supportFixSceneConfig(deviceBean.getDeviceType())) {
                            mExtendSubDeviceBeanList.add(deviceBean);
                        }
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                // The timing list is requested only after this request completes, so the device
                // lists above are filled by then if the request succeeded.
                getSceneTimingList();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<ExtendSubDeviceBean>>() {
                }.getType();
            }
        });
    }

    /**
     * 获取空调场景命令数据
     */
    private List<byte[]> getCan485SmallSceneConfigData(List<QueryHostConfigDataBean> can485DataList) {
        // Builds one command per (node, category) for the small-scene air conditioners, then
        // numbers them all as one batch. Returns an empty list, never null, when the input is null
        // or empty.
        List<byte[]> allDataList = new ArrayList<>();
        if (can485DataList != null && can485DataList.size() > 0) {
            // A TreeSet removes duplicate node ids and visits them in ascending order, so each
            // node's commands stay together and nodes come out in a fixed order.
            Set<Integer> nodeIds = new TreeSet<>();
            for (QueryHostConfigDataBean bean : can485DataList) {
                nodeIds.add(bean.getNodeId());
            }
            //所有风速保存列表
            List<Pair<Byte, Byte>> allSpeedHighList = null;
            List<Pair<Byte, Byte>> allSpeedMediumHighList = null;
            List<Pair<Byte, Byte>> allSpeedMediumList = null;
            List<Pair<Byte, Byte>> allSpeedMediumLowList = null;
            List<Pair<Byte, Byte>> allSpeedLowList = null;
            //所有开的设备
            List<Pair<Byte, Byte>> allPowerOnList = null;
            //所有冷模式
            List<Pair<Byte, Byte>> allColdModeList = null;
            //所有热模式
            List<Pair<Byte, Byte>> allHotModeList = null;
            //所有加湿模式
            List<Pair<Byte, Byte>> allHumidifyModeList = null;
            //所有模式4的设备
            List<Pair<Byte, Byte>> allCloundModeList = null;
            //所有不同温度列表
            Map<Byte, List<Pair<Byte, Byte>>> allTempModeListMap = null;
            //所有关的设备
            List<Pair<Byte, Byte>> allPowerOffList = null;
            for (int nodeId : nodeIds) {
                // Only the temperature map is cleared for each node. The per-category lists below
                // are created once, the first time they are needed, and are not reset here.
                if (allTempModeListMap == null) {
                    allTempModeListMap = new HashMap<>();
                }
                if (allTempModeListMap.size() > 0) {
                    allTempModeListMap.clear();
                }
                for (QueryHostConfigDataBean dataBean : can485DataList) {
                    if (dataBean.getNodeId() == nodeId) {
                        int mode = dataBean.getMode();
                        int fanSpeed = dataBean.getFanSpeed();
                        int btnId = dataBean.getButtonId();
                        // A button id of 1 means power on; every other button id counts as power
                        // off. Only powered-on devices are put into the mode, fan-speed and
                        // temperature groups.
                        if (btnId == 1) {
                            if (allPowerOnList == null) {
                                allPowerOnList = new ArrayList<>();
                            }
                            // Each device is addressed by an (outer, inner) byte pair. The int
                            // getters are cast to byte, so a value above 255 keeps only its low 8
                            // bits.
                            allPowerOnList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                            //处理模式
                            switch (mode) {
                                case 1:
                                    if (allColdModeList == null) {
                                        allColdModeList = new ArrayList<>();
                                    }
                                    allColdModeList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                                    break;
                                case 2:
                                    if (allHumidifyModeList == null) {
                                        allHumidifyModeList = new ArrayList<>();
                                    }
                                    allHumidifyModeList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                                    break;
                                case 4:
                                    if (allCloundModeList == null) {
                                        allCloundModeList = new ArrayList<>();
                                    }
                                    allCloundModeList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                                    break;
                                case 8:
                                    if (allHotModeList == null) {
                                        allHotModeList = new ArrayList<>();
                                    }
                                    allHotModeList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                                    break;
                                default:
                                    break;
                            }
                            //处理风速
                            switch (fanSpeed) {
                                case 1:
                                    if (allSpeedHighList == null) {
                                        allSpeedHighList = new ArrayList<>();
                                    }
                                    allSpeedHighList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                                    break;
                                case 2:
                                    if (allSpeedMediumList == null) {
                                        allSpeedMediumList = new ArrayList<>();
                                    }
                                    allSpeedMediumList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                                    break;
                                case 3:
                                    if (allSpeedMediumHighList == null) {
                                        allSpeedMediumHighList = new ArrayList<>();
                                    }
                                    allSpeedMediumHighList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                                    break;
                                case 4:
                                    if (allSpeedLowList == null) {
                                        allSpeedLowList = new ArrayList<>();
                                    }
                                    allSpeedLowList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                                    break;
                                case 5:
                                    if (allSpeedMediumLowList == null) {
                                        allSpeedMediumLowList = new ArrayList<>();
                                    }
                                    allSpeedMediumLowList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                                    break;
                                default:
                                    break;
                            }
                            //处理温度
                            if (!allTempModeListMap.containsKey((byte) dataBean.getTemperature())) {
                                allTempModeListMap.put((byte) dataBean.getTemperature(), new ArrayList<>());
                            }
                            allTempModeListMap.get((byte) dataBean.getTemperature()).add(new Pair<Byte, Byte>((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                        } else {
                            if (allPowerOffList == null) {
                                allPowerOffList = new ArrayList<>();
                            }
                            allPowerOffList.add(new Pair<Byte, Byte>((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                        }
                    }
                }
                //空调开命令
                if (allPowerOnList != null && allPowerOnList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID, allPowerOnList)));
                }
                //空调关命令
                if (allPowerOffList != null && allPowerOffList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID, allPowerOffList)));
                }
                //冷模式命令
                if (allColdModeList != null && allColdModeList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getColdControlCmd(CanDeviceConstants.CANBEE_GATE_ID, allColdModeList)));
                }
                //热模式命令
                if (allHotModeList != null && allHotModeList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getHotControlCmd(CanDeviceConstants.CANBEE_GATE_ID, allHotModeList)));
                }
                //模式4命令
                if (allCloundModeList != null && allCloundModeList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getCloundControlCmd(CanDeviceConstants.CANBEE_GATE_ID, allCloundModeList)));
                }
                //加湿模式命令
                if (allHumidifyModeList != null && allHumidifyModeList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getHudimifyControlCmd(CanDeviceConstants.CANBEE_GATE_ID, allHumidifyModeList)));
                }
                //风速高命令
                if (allSpeedHighList != null && allSpeedHighList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getCloundSpeedHighCmd(CanDeviceConstants.CANBEE_GATE_ID, allSpeedHighList)));
                }
                //风速中高命令
                if (allSpeedMediumHighList != null && allSpeedMediumHighList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getCloundSpeedMediumHighCmd(CanDeviceConstants.CANBEE_GATE_ID, allSpeedMediumHighList)));
                }
                //风速中命令
                if (allSpeedMediumList != null && allSpeedMediumList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getCloundSpeedMediumCmd(CanDeviceConstants.CANBEE_GATE_ID, allSpeedMediumList)));
                }
                //风速中低命令
                if (allSpeedMediumLowList != null && allSpeedMediumLowList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getCloundSpeedMediumLowCmd(CanDeviceConstants.CANBEE_GATE_ID, allSpeedMediumLowList)));
                }
                //风速低命令
                if (allSpeedLowList != null && allSpeedLowList.size() > 0) {
                    allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getCloundSpeedLowCmd(CanDeviceConstants.CANBEE_GATE_ID, allSpeedLowList)));
                }
                //不同温度命令
                if (allTempModeListMap != null && allTempModeListMap.size() > 0) {
                    // The keys come from a HashMap, so the order of the temperature commands for
                    // one node is not fixed.
                    for (byte temp : allTempModeListMap.keySet()) {
                        allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getTempControlCmd(CanDeviceConstants.CANBEE_GATE_ID, allTempModeListMap.get(temp), temp)));
                    }
                }
            }
        }
        // Stamps each packet with its 1-based position at offset 6 and the batch total at offset
        // 10. Three packets get 1/3, 2/3 and 3/3. Both values are cast to byte, so more than 255
        // packets wrap.
        if (allDataList.size() > 0) {
            for (int i = 0, len = allDataList.size(); i < len; i++) {
                byte[] data = allDataList.get(i);
                data[6] = (byte) (i + 1);
                data[10] = (byte) len;
            }
        }
        return allDataList;
    }

    /**
     * Wraps one air-conditioner command in the scene-config frame. The body is the scene id bytes,
     * the current gateway id bytes, then the scene position, the small-scene node (or 1 when this
     * is not a small scene), the target node, the letter 'A', and finally the command bytes.
     */
    private byte[] product1116Cmd(int nodeId, byte[] cmdFlag) {
        byte[] allData = null;
        byte[] sceneIdBytes = SendDataUtils.intToBytes(mSceneId);
        byte[] gateIdBytes = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
        // Each of these is cast to a single byte, so a position or node id above 255 keeps only
        // its low 8 bits.
        byte[] tempFlags = new byte[]{
                (byte) mScenePosition,
                (byte) (isConfigSmallScene() ? mNodeId : 1),
                (byte) nodeId, 'A'};
        allData = SendDataUtils.addBytes(sceneIdBytes, gateIdBytes);
        allData = SendDataUtils.addBytes(allData, tempFlags);
        // A null or empty command adds nothing, and the frame is still built from the header
        // fields alone.
        if (cmdFlag != null && cmdFlag.length > 0) {
            allData = SendDataUtils.addBytes(allData, cmdFlag);
        }
        // Puts a one-byte length in front of the body. The length counts the body only, not the
        // length byte itself. A body longer than 255 bytes wraps.
        allData = SendDataUtils.addBytes(new byte[]{(byte) allData.length}, allData);
        allData = SendDataUtils.allData(SocketPackConstant.CAN_485_SCENE_CONFIG, allData);
        return allData;
    }

    /**
     * 获取网关整体空调控制命令数据
     */
    private List<byte[]> getCan485GateConfigData(QueryHostConfigDataBean dataBean) {
        if (dataBean == null) {
            return null;
        }
        List<byte[]> allDataList = new ArrayList<>();
        //空调设备
        boolean isPowerOn = dataBean.getButtonId() == 1;
        // For power on, the first packet carries 49 with 1. After that, the mode is passed with
        // 51, the fan speed with 52 and the temperature with 50, in that order.
        if (isPowerOn) {
            //获取空调开、模式、风速、温度命令
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 49, (byte) 1)));
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 51, (byte) dataBean.getMode())));
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 52, (byte) dataBean.getFanSpeed())));
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 50, (byte) dataBean.getTemperature())));
        } else {
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 49, (byte) 0)));
        }
        // Only a multi-packet batch is numbered here. The single power-off packet keeps whatever
        // offsets 6 and 10 held when product1116Cmd built it.
        if (allDataList.size() > 1) {
            for (int i = 0, len = allDataList.size(); i < len; i++) {
                byte[] data = allDataList.get(i);
                data[6] = (byte) (i + 1);
                data[10] = (byte) len;
            }
        }
        return allDataList;
    }

}
