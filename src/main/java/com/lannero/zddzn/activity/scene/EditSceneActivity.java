/*
 * Lets the user edit one smart scene (its name, icon, timings and the actions it runs), saves the
 * result to the server and pushes it to the gateway over the socket. Loading is a chain of
 * requests, each started from the previous listener's complete(): rooms, host config data,
 * extension gateways, extension sub-devices, timings, then scene details. convertToLocalData
 * merges these into the two-section mList that EditSceneNewAdapter shows. Saving runs through
 * validation, an optional password check, saveSceneConfigStepTwo, an optional image upload,
 * saveGatewayScene and, when CAN-485 configs exist, saveCanBee485SceneConfig. Socket frames are
 * paced and timed out through mHandler, and receivedSocketData ends the sync when a reply carries
 * this scene id.
 */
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
import android.text.TextUtils;
import com.bumptech.glide.Glide;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.EditActionItemBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.SceneCommandBean;
import com.lannero.zddzn.bean.local.SceneDetailBean;
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.bean.local.ZigBeeListItemBean;
import com.lannero.zddzn.utils.GreenDaoUtil;
import java.util.Collections;
import java.util.Iterator;
import android.view.View;
import com.lannero.zddzn.bean.local.ActionListUpBean;
import com.lannero.zddzn.bean.local.CommandBean;
import com.lannero.zddzn.bean.local.SaveHostConfigData;
import com.google.gson.Gson;
import java.io.File;
import com.lannero.zddzn.utils.LogUtil;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.imagepicker.ImagePicker;
import com.lannero.zddzn.imagepicker.bean.ImageItem;
import com.lannero.zddzn.imagepicker.view.CropImageView;
import com.lannero.zddzn.utils.GlideImageLoader;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lannero.zddzn.imagepicker.ui.ImageGridActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

/**
 * Description 场景编辑
 * Screen for editing one scene. It implements SocketInterface and EditSceneListener, and all row
 * taps arrive through onClick. The listed code expects two sections: item 0 of mList holds the
 * timing list, and item 1 holds the action list. Position 1 of the outer RecyclerView is the row
 * that shows the action list.
 */
public class EditSceneActivity extends BaseActivity implements SocketInterface, EditSceneListener {

    /**
     * Request codes for the action picker (1) and the timing list (2). onClick and
     * onActivityResult use the literal values, which equal these constants, so editing a constant
     * here does not change those calls.
     */
    public static final int ACTION_REQUEST_CODE = 0x01;
    public static final int TIMING_REQUEST_CODE = 0x02;
    //发送删除命令的时间
    private static final int SEND_DELETE_CMD_DURATION = 2000;

    /**
     * Outer list with two rows. Row 1 holds a nested RecyclerView (R.id.recycler_item), and the
     * tap and seek-bar handlers look up its children by action index to update selection states in
     * place without rebinding the whole list.
     */
    @BindView(R.id.recyclerView)
    CustomRecyclerView mRecyclerView;
    /**
     * Scene name input. Its post() is also used to run the UI work of the image-compression
     * callbacks on the main thread.
     */
    @BindView(R.id.et_scene_name)
    EditText mEdSceneName;
    /**
     * Shows the scene icon: the server icon after load, the picked local image after the picker
     * returns, and the uploaded image after a successful upload.
     */
    @BindView(R.id.img_icon)
    ImageView mImgIcon;

    /**
     * Created in initData with mList and this activity as the listener. notifyDataSetChanged
     * follows bulk list changes, while single toggles change row views directly.
     */
    private EditSceneNewAdapter mAdapter;
    /**
     * Two sections are added in initData: index 0 carries the timing list and index 1 the action
     * list. Nearly every method reads mList.get(0) or mList.get(1) without a size check, so both
     * entries must exist and stay in this order.
     */
    private List<EditSceneBean> mList;
    //获取网关下组合配置信息
    private ArrayList<QueryHostConfigDataBean> mHostConfigList;
    /**
     * Every entry of the host-config reply, whatever its type. It holds the same bean objects
     * whose addresses queryHostConfigData parsed, and deleteActionDialog searches it for the
     * server id of a CAN-485 config to delete.
     */
    private ArrayList<QueryHostConfigDataBean> mOrignalHostConfigList;
    /**
     * Baseline taken after the scene details load, holding one clone() per action row.
     * deleteActionDialog checks it to decide whether a row exists on the server, and actionChanged
     * compares the live list against it.
     */
    private List<EditActionBean> mOrignalActionList;
    //编辑的组合配置信息待保存数据
    private SaveHostConfigBean mSaveHostData;
    //是否保存场景配置,决定同步完成后的提示
    private boolean mSaveConfig;
    //整个场景命令数据
    private List<byte[]> mCan485AllDataList;

    /**
     * Scene id from the "sceneId" extra, 0 when missing. It is sent with every scene request,
     * written into both socket packet formats, and compared with the id at offset 12 of incoming
     * socket replies.
     */
    private int mSceneId;
    /**
     * Trimmed name from the scene details. It stays null when the server returns no name, and then
     * saveGatewayScene treats any typed name as changed and sends it.
     */
    private String mOriginalSceneName;
    //场景位置
    private int mScenePosition;
    /**
     * Local path of the picked image. When it is non-empty at save time, the image is compressed
     * and uploaded first, and the returned server path becomes the saved icon.
     */
    private String mSceneImagePath;
    //保存选择的组合顺序
    private List<Integer> mOrderList;
    /**
     * Built once by getOrderDialog and reused. showOrderDialog swaps the wheel's adapter on each
     * show, so the choices track the current number of actions.
     */
    private AlertDialog mOrderDialog;
    private WheelView mOrderWheelView;
    /**
     * From the "hostType" extra, -1 when missing. Values 13 and 12 make isConfigSmallScene true,
     * which switches CAN-485 handling from one whole-gateway config to one config per indoor unit.
     */
    private int mHostType;
    /**
     * Index in the action list whose execution order is being picked. onClick sets it before
     * showing the order dialog, and the confirm button writes only when it is in range, so -1
     * means no target.
     */
    private int mPosition = -1;

    /**
     * Time at which the save request was posted, -1 before any save. receivedSocketData subtracts
     * the elapsed time from getLoadingMinDuration so the loading indicator stays up at least that
     * long.
     */
    private long mStartSaveTime = -1L;
    /**
     * Created lazily by showVeryDialog. The positive button reads the typed text through this
     * field, so the field must be set before the dialog can be shown.
     */
    private AlertDialogNotice mVerifyDialog;
    //小场景需要
    private int mHostId;
    /**
     * From the "nodeId" extra, -1 when missing. For small scenes it is the node id in
     * getDataLengthAndData and the second flag byte of product1116Cmd.
     */
    private int mNodeId;
    //扩展网关设备
    private ArrayList<ZigBeeGateInfo> mExtendDeviceList;
    //扩展设备
    private ArrayList<ExtendSubDeviceBean> mExtendSubDeviceBeanList;
    //所有已经获取的房间信息
    private ArrayList<RoomBean> mRoomList;

    //25:同步完成, 35:逐条发送场景命令, 36:同步超时
    private Handler mHandler = new Handler() {
        // Runs the timed steps of a sync on the thread that created the activity. Message 35 sends
        // queued CAN-485 frames one at a time, 36 is the 10 s timeout that ends a sync with a
        // failure tip, and 25 delays the success path until the loading indicator has met its
        // minimum time.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case first removes any other pending copy of its own message, so a message
            // posted twice acts only once.
            switch (msg.what) {
                case 25:
                    removeMessages(25);
                    hideLoading();
                    // mSaveConfig is true after a full save and false after a delete, so this
                    // shared completion path either confirms a save or reports a config update.
                    if (mSaveConfig) {
                        showTip(R.string.scene_save_success);
                    } else {
                        showTip(R.string.scene_config_update_success);
                    }
                    // Only message 25 closes the screen, and only the save path posts it; the
                    // delete paths end at hideLoading and leave the screen open.
                    finish();
                    break;
                case 35:
                    // Pacing loop: the head of mCan485AllDataList is sent and removed, and while
                    // frames remain another 35 is posted 200 ms later. After the last frame the 10
                    // s timeout 36 is armed, which a matching socket reply cancels. Example: four
                    // queued frames go out at 0, 200, 400 and 600 ms, then the timeout starts.
                    removeMessages(35);
                    // The socket singleton is checked on every step because it can disappear while
                    // frames are still queued.
                    if (MySocket.getInstance() != null) {
                        // An empty or null queue sends nothing and arms no timeout, so the loading
                        // indicator stays until a socket reply or another message clears it.
                        if (mCan485AllDataList != null && mCan485AllDataList.size() > 0) {
                            MySocket.getInstance().sendData(mCan485AllDataList.get(0));
                            // The frame is removed only after it has been handed to the socket, so
                            // the head of the queue is always the next frame to send.
                            mCan485AllDataList.remove(0);
                            if (mCan485AllDataList.size() > 0) {
                                mHandler.sendEmptyMessageDelayed(35, 200L);
                            } else {
                                mHandler.sendEmptyMessageDelayed(36, 10000L);
                            }
                        }
                    } else {
                        // The socket singleton is gone, so the queued frames are not sent and a
                        // failure tip is shown in place of a timeout.
                        hideLoading();
                        showTip("\u8bbe\u5907\u5df2\u79bb\u7ebf,\u573a\u666f\u914d\u7f6e\u540c\u6b65\u5931\u8d25!");
                    }
                    break;
                case 36:
                    // No matching reply arrived within 10 s of the last send. The loading
                    // indicator is dismissed and a failure tip shown, but the screen stays open so
                    // the user can retry.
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
     * First step of the load chain started by initData. Fetches the rooms of the current home
     * (home id from preferences, 0 when unset) into mRoomList, which fillZigProp later uses to
     * name the rooms of extension devices, then moves on to queryHostConfigData.
     */
    private void getRoomList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", 0)));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", paramsMap, new SimpleHttpRequestListener<List<RoomBean>>(this, true, false, false) {
            @Override
            public void response(List<RoomBean> value) {
                // The list is created once and cleared before each refill, so a null or empty
                // reply leaves it empty and no stale rooms remain.
                if (mRoomList == null) {
                    mRoomList = new ArrayList<>();
                }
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
                // The next request is started from complete() rather than response(), so the chain
                // continues with mRoomList as it stands, even if the reply carried no rooms.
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
        // Third step of the load chain. Loads the extension gateways of the current home into
        // mExtendDeviceList. fillZigProp later adds device indexes and room names to these beans,
        // and convertToLocalData matches them by MAC to the scene's gateway entries.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", 0)));
        NetUtil.postRequest(UrlConstants.BASE + "get_extend_device.php", paramsMap,
                new SimpleHttpRequestListener<List<ZigBeeGateInfo>>() {
                    @Override
                    public void response(List<ZigBeeGateInfo> value) {
                        // Same reuse-and-clear pattern as the room list: a null or empty reply
                        // leaves the list empty.
                        if (mExtendDeviceList == null) {
                            mExtendDeviceList = new ArrayList<>();
                        } else {
                            mExtendDeviceList.clear();
                        }
                        if (value != null && value.size() > 0) {
                            mExtendDeviceList.addAll(value);
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // Continues with the extension sub-devices from complete().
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
        // Fourth step of the load chain. Loads the extension sub-devices of the current home into
        // mExtendSubDeviceBeanList, replacing earlier contents.
        Map<String, String> paramsMap = new HashMap<>();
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
                        // Null entries and device types that
                        // DeviceLogicUtils.supportFixSceneConfig rejects are dropped, so
                        // convertToLocalData can only find room, host and name data for supported
                        // sub-device types.
                        if (deviceBean != null && DeviceLogicUtils.supportFixSceneConfig(deviceBean.getDeviceType())) {
                            mExtendSubDeviceBeanList.add(deviceBean);
                        }
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Next step. getSceneTimingList first calls fillZigProp, which needs the room,
                // gateway and sub-device lists loaded by the earlier steps.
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
        // Builds the frame list for small-scene CAN-485 configs. Configs are grouped by node id,
        // and inside a node every indoor unit that shares an on/off state, mode, fan speed or
        // temperature goes into one command, so a node with many units needs only a few frames.
        // Each list holds (outer address, inner address) byte pairs. Null or empty input returns
        // an empty list.
        List<byte[]> allDataList = new ArrayList<>();
        if (can485DataList != null && can485DataList.size() > 0) {
            // The TreeSet keeps each node id once and iterates them in ascending order, so frames
            // come out node by node. Example: configs on nodes 3, 1, 3 give the node order 1, 3.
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
            // Each node pass scans the whole input and keeps only that node's configs, so the work
            // grows with nodes times configs.
            for (int nodeId : nodeIds) {
                // The per-category lists below are reset for each node and created the first time
                // they are needed. The temperature map is cleared for each node.
                allSpeedHighList = null;
                allSpeedMediumHighList = null;
                allSpeedMediumList = null;
                allSpeedMediumLowList = null;
                allSpeedLowList = null;
                allPowerOnList = null;
                allColdModeList = null;
                allHotModeList = null;
                allHumidifyModeList = null;
                allCloundModeList = null;
                allPowerOffList = null;
                // The temperature map is created once and emptied for each node, while the lists
                // are set back to null and created again on demand.
                if (allTempModeListMap == null) {
                    allTempModeListMap = new HashMap<>();
                }
                if (allTempModeListMap.size() > 0) {
                    allTempModeListMap.clear();
                }
                // Configs on other nodes are skipped in this pass and picked up in their own.
                for (QueryHostConfigDataBean dataBean : can485DataList) {
                    if (dataBean.getNodeId() == nodeId) {
                        int mode = dataBean.getMode();
                        int fanSpeed = dataBean.getFanSpeed();
                        int btnId = dataBean.getButtonId();
                        // buttonId 1 means on: the unit joins the on list, and its mode, fan speed
                        // and temperature are collected too. Any other buttonId, including -1 left
                        // by clearing a selection, only adds it to the off list, and its other
                        // settings produce no commands.
                        if (btnId == 1) {
                            if (allPowerOnList == null) {
                                allPowerOnList = new ArrayList<>();
                            }
                            // Both addresses are narrowed to byte, so values above 127 become
                            // negative bytes and values above 255 lose their high bits.
                            allPowerOnList.add(new Pair((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                            //处理模式
                            switch (mode) {
                                // Mode codes 1, 2, 4 and 8 fill the lists named in the comments
                                // above. Any other value, such as -1 left by deselecting a mode in
                                // onClick, adds no mode command for that unit.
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
                                // Fan speed codes map as 1 high, 2 medium, 3 medium-high, 4 low
                                // and 5 medium-low, the same codes the central-air speed buttons
                                // in onClick write. Codes 0 and -1 add nothing.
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
                                // One bucket per distinct temperature, keyed by its byte value.
                                // Example: units at 24 and 26 degrees on one node give two
                                // temperature commands, each listing only its own units.
                                allTempModeListMap.put((byte) dataBean.getTemperature(), new ArrayList<>());
                            }
                            allTempModeListMap.get((byte) dataBean.getTemperature()).add(new Pair<Byte, Byte>((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                        } else {
                            // Units that are off are only listed for the power-off command;
                            // nothing else about them is sent.
                            if (allPowerOffList == null) {
                                allPowerOffList = new ArrayList<>();
                            }
                            allPowerOffList.add(new Pair<Byte, Byte>((byte) dataBean.getOuterAddress(), (byte) dataBean.getInnerAddress()));
                        }
                    }
                }
                //空调开命令
                if (allPowerOnList != null && allPowerOnList.size() > 0) {
                    // Within a node the commands go out in this fixed order: on, off, cold, hot,
                    // mode 4, humidify, then fan speeds high, medium-high, medium, medium-low and
                    // low, then one per temperature. product1116Cmd wraps each command with this
                    // node id.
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
                    // Temperature commands follow HashMap key iteration order, which Java leaves
                    // undefined, so they are not guaranteed to be in ascending temperature order.
                    for (byte temp : allTempModeListMap.keySet()) {
                        allDataList.add(product1116Cmd(nodeId, AirConditionControlConstants.getTempControlCmd(CanDeviceConstants.CANBEE_GATE_ID, allTempModeListMap.get(temp), temp)));
                    }
                }
            }
        }
        // After all nodes are done, each packet gets its 1-based sequence number at byte 6 and the
        // total count at byte 10. Example: five frames carry 1 to 5 at byte 6 and 5 at byte 10. A
        // count above 127 turns negative when cast to byte.
        if (allDataList.size() > 0) {
            for (int i = 0, len = allDataList.size(); i < len; i++) {
                byte[] data = allDataList.get(i);
                // The offsets index into the finished packets returned by product1116Cmd, after
                // framing, not into the payload built there.
                data[6] = (byte) (i + 1);
                data[10] = (byte) len;
            }
        }
        return allDataList;
    }

    /**
     * Wraps one command into a CAN-485 scene-config packet. SendDataUtils.addBytes is called in
     * this order: scene id bytes, current gateway id bytes, four flag bytes, then the command
     * bytes if any. A one-byte length of that result is put in front, and SendDataUtils.allData
     * adds the CAN_485_SCENE_CONFIG framing.
     */
    private byte[] product1116Cmd(int nodeId, byte[] cmdFlag) {
        byte[] allData = null;
        byte[] sceneIdBytes = SendDataUtils.intToBytes(mSceneId);
        byte[] gateIdBytes = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
        // Flag bytes: scene position, then mNodeId for small scenes or the constant 1 otherwise,
        // then the target node id, then the character 'A'. Position and ids are narrowed to byte,
        // so values above 127 wrap.
        byte[] tempFlags = new byte[]{
                (byte) mScenePosition,
                (byte) (isConfigSmallScene() ? mNodeId : 1),
                (byte) nodeId, 'A'};
        allData = SendDataUtils.addBytes(sceneIdBytes, gateIdBytes);
        allData = SendDataUtils.addBytes(allData, tempFlags);
        // A null or empty command leaves only ids and flags. deleteHostConfigData uses this with
        // node id 0 when no CAN-485 config remains.
        if (cmdFlag != null && cmdFlag.length > 0) {
            allData = SendDataUtils.addBytes(allData, cmdFlag);
        }
        // The length byte counts the payload built so far, not itself or the framing, and a
        // payload over 255 bytes would wrap it.
        allData = SendDataUtils.addBytes(new byte[]{(byte) allData.length}, allData);
        allData = SendDataUtils.allData(SocketPackConstant.CAN_485_SCENE_CONFIG, allData);
        return allData;
    }

    /**
     * 获取网关整体空调控制命令数据
     */
    private List<byte[]> getCan485GateConfigData(QueryHostConfigDataBean dataBean) {
        // Whole-gateway (not small-scene) frames built from a single config. Null input returns
        // null, and the callers check for null before using the result.
        if (dataBean == null) {
            return null;
        }
        List<byte[]> allDataList = new ArrayList<>();
        //空调设备
        boolean isPowerOn = dataBean.getButtonId() == 1;
        // On sends four frames through getControlAllCmd with the selector bytes 49, 51, 52 and 50,
        // carrying 1, the mode, the fan speed and the temperature. Off sends one frame with
        // selector 49 and value 0. A mode, speed or temperature of -1 is narrowed to byte -1 and
        // sent as is.
        if (isPowerOn) {
            //获取空调开、模式、风速、温度命令
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 49, (byte) 1)));
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 51, (byte) dataBean.getMode())));
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 52, (byte) dataBean.getFanSpeed())));
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 50, (byte) dataBean.getTemperature())));
        } else {
            allDataList.add(product1116Cmd(dataBean.getNodeId(), AirConditionControlConstants.getControlAllCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) 49, (byte) 0)));
        }
        // Frames are numbered only when there is more than one. Example: the on case puts 1 to 4
        // at byte 6 and 4 at byte 10, while the single off frame keeps the bytes product1116Cmd
        // produced.
        if (allDataList.size() > 1) {
            for (int i = 0, len = allDataList.size(); i < len; i++) {
                byte[] data = allDataList.get(i);
                data[6] = (byte) (i + 1);
                data[10] = (byte) len;
            }
        }
        return allDataList;
    }

    /**
     * Completes the extension beans in place before the scene details are converted. Gateways and
     * sub-devices get their index from the local HmSubDevice table, matched by MAC, and their room
     * name from mRoomList, matched by room id. The first match wins in each search, and beans with
     * no match keep their old values.
     */
    private void fillZigProp() {
        // Read once from the local database and reused for both loops below.
        List<HmSubDeviceBean> hmSubDeviceBeanList = GreenDaoUtil.getHmSubDeviceList();

        // 设置扩展设备的房间名称、设备在主机上的索引值
        if (null != mExtendDeviceList && mExtendDeviceList.size() > 0) {
            // Null gateway entries are skipped, and so are null entries in the lookup tables.
            for (ZigBeeGateInfo extendDeviceInfo : mExtendDeviceList) {
                if (null == extendDeviceInfo) {
                    continue;
                }

                if (null != hmSubDeviceBeanList && hmSubDeviceBeanList.size() > 0) {
                    for (HmSubDeviceBean hmSubDeviceBean : hmSubDeviceBeanList) {
                        if (null == hmSubDeviceBean) {
                            continue;
                        }

                        // Only the gateway MAC has its colons stripped here; the stored device MAC
                        // is compared as stored. For sub-devices below, both sides are stripped.
                        if (DeviceLogicUtils.removeColon(extendDeviceInfo.getMac())
                                .contentEquals(hmSubDeviceBean.getDeviceMac())) {
                            extendDeviceInfo.setDeviceIndex(hmSubDeviceBean.getIndex());
                            break;
                        }
                    }
                }

                // Room names are copied from mRoomList, so they are only as current as the room
                // request that started the chain.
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
            // Same enrichment for sub-devices: the room is looked up first, then the index by MAC
            // with colons stripped on both sides.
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
     * Last step of the load chain. Fetches the scene details, converts them into action rows, then
     * records the baseline that later tells server-side rows apart from rows added in this
     * session.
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
                // Everything is appended to the action list, which is not cleared first, so this
                // request must run only once per screen.
                convertToLocalData(sceneDetailBean);
            }

            @Override
            public void complete() {
                super.complete();
                // The baseline is built from the action list as it is after conversion, so a
                // failed detail request leaves an empty baseline, and deleteActionDialog then
                // treats every row as local.
                if (null == mOrignalActionList) {
                    mOrignalActionList = new ArrayList<>();
                } else {
                    mOrignalActionList.clear();
                }

                List<EditActionBean> actionBeanList = mList.get(1).getActionList();

                if (null != actionBeanList && actionBeanList.size() > 0) {
                    for (EditActionBean editActionBean : actionBeanList) {
                        mOrignalActionList.add(editActionBean.clone());
                    }
                }

                // Refreshes both sections at once, which also shows timings appended earlier in
                // the chain.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    // 主机类型13、12为配置小场景
    private boolean isConfigSmallScene() {
        // Chooses between per-unit handling, where each indoor unit is its own row with its own
        // address, and whole-gateway handling, where one row stands for the gateway and addresses
        // are cleared. The choice applies to type-65 configs when loading, saving, deleting and
        // taking picker results.
        return mHostType == 13 ||
                mHostType == 12;
    }

    private void convertToLocalData(SceneDetailBean sceneDetailBean) {
        // Appends rows in four passes and numbers their execution order 1, 2, 3 and so on in pass
        // order: ZigBee gateway entries (device type 1), type-65 host configs, switch-type
        // actions, then the remaining ZigBee sub-device entries. Example: one gateway, one config
        // and two switches get orders 1 to 4, and the first sub-device row gets 5.
        List<EditActionBean> actionBeanList = mList.get(1).getActionList();

        // Only a non-empty name is shown. Otherwise the field keeps its current text and
        // mOriginalSceneName stays null.
        if (!TextUtils.isEmpty(sceneDetailBean.getSceneName())) {
            mOriginalSceneName = sceneDetailBean.getSceneName().trim();
            mEdSceneName.setText(mOriginalSceneName);
        }

        // Icon paths in the reply are relative and are joined to UrlConstants.BASE before loading.
        if (!TextUtils.isEmpty(sceneDetailBean.getIcon())) {
            Glide.with(this).load(UrlConstants.BASE + sceneDetailBean.getIcon()).asBitmap().into(mImgIcon);
        }

        // Maps device type to display name; types missing from the map get an empty name in pass
        // four.
        Map<Integer, String> nameMap = DeviceLogicUtils.getZigBeeLightNameList();


        // Reply lists as received; the ZigBee list is modified below through its iterator.
        List<SceneDetailBean.ActionListBean> list = sceneDetailBean.getActionList();
        List<ZigBeeListItemBean> zigBeeListItemBeanList = sceneDetailBean.getZigbeeList();
        EditActionBean editActionBean;
        // Running order counter shared by all four passes, so orders are consecutive across row
        // kinds.
        int orderCnt = 1;

        // Maps device id to its index in the action list for sub-device rows already added, so
        // further channels of the same device merge into one row instead of adding rows.
        Map<Integer, Integer> hostMap = new HashMap<>();

        // Pass one takes the gateway entries out of the reply's list through the iterator, so pass
        // four only sees sub-device entries.
        if (null != zigBeeListItemBeanList && zigBeeListItemBeanList.size() > 0) {
            Iterator<ZigBeeListItemBean> zigBeeListItemBeanIterator = zigBeeListItemBeanList.iterator();
            while (zigBeeListItemBeanIterator.hasNext()) {
                ZigBeeListItemBean zigBeeListItemBean = zigBeeListItemBeanIterator.next();
                // Device type 1 marks the entries shown as gateway rows with host type 129.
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

                    // The gateway is matched by its exact MAC string, colons included. The
                    // matching extension gateway supplies room id, host id, room name and device
                    // name, and a blank device name falls back to the fixed gateway label.
                    if (null != mExtendDeviceList && mExtendDeviceList.size() > 0) {
                        for (ZigBeeGateInfo gateInfo : mExtendDeviceList) {
                            if (null == gateInfo) {
                                continue;
                            }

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

                    // Three choice items with indices 0, 1 and 2. An item is chosen when the
                    // entry's actionId is 2, 3 or 4 respectively. Example: actionId 3 chooses
                    // index 1. saveSceneConfigStepTwo maps these back the same way: index 0 to 2,
                    // 1 to 3 and 2 to 4.
                    ArrayList<EditActionItemBean> actionItemBeanList = new ArrayList<>();

                    actionItemBeanList.add(new EditActionItemBean(0, getString(R.string.protect_dis), zigBeeListItemBean.getActionId() == 2));

                    actionItemBeanList.add(new EditActionItemBean(1, getString(R.string.protect_out), zigBeeListItemBean.getActionId() == 3));

                    actionItemBeanList.add(new EditActionItemBean(2, getString(R.string.protect_home), zigBeeListItemBean.getActionId() == 4));

                    editActionBean.setActionList(actionItemBeanList);
                    actionBeanList.add(editActionBean);

                    // Removing here is what keeps gateway entries out of the sub-device pass.
                    zigBeeListItemBeanIterator.remove();
                }
            }
        }

        // ------部分配置类型的数据添加到相应的场景列表数据源中------
        if (null != mHostConfigList && mHostConfigList.size() > 0) {
            // Caches the first child-device property of a node. It is fetched again only when the
            // node id changes, so consecutive configs of one node share a single database read.
            CanBee485DeviceProperty property = null;

            for (QueryHostConfigDataBean hostConfigDataBean : mHostConfigList) {
                if (null == hostConfigDataBean) {
                    continue;
                }

                // Only type-65 configs become rows in this pass.
                if (hostConfigDataBean.getType() == 65) {
                    HostBean hostBean = GreenDaoUtil.getCanDeviceInfo(hostConfigDataBean.getNodeId());
                    // A config whose node has no local host record or no child devices produces no
                    // row.
                    if (null == hostBean) {
                        continue;
                    }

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
                    // The config's server id becomes the row's sceneActionId.
                    actionBean.setSceneActionId(hostConfigDataBean.getId());

                    actionBean.setOrder(orderCnt);
                    orderCnt++;
                    actionBean.setNew(false);

                    // The config takes the device type of its node's first child device, so every
                    // config on a node reports the same type.
                    hostConfigDataBean.setDeviceType(property.getDeviceType());

                    actionBean.setConfig(hostConfigDataBean);
                    actionBeanList.add(actionBean);

                    // Small scenes keep one row per config, each with its own address. Otherwise
                    // the first type-65 config has its addresses cleared and the loop breaks, so
                    // the whole gateway appears as a single row however many configs the server
                    // returned.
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
            // Pass three: switch-type actions built from each entry's terminal info. Entries
            // without terminal info are skipped, and both hostId and deviceId take the terminal's
            // host id.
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

                // Order numbers continue after the gateway and config rows.
                editActionBean.setOrder(orderCnt);
                orderCnt++;

                // 构造动作列表数据（编辑场景中动作中的子设备选择列表）
                ArrayList<EditActionItemBean> localActionList = new ArrayList<>();

                List<SceneCommandBean> commandBeen = actionListBean.getCommand();
                if (null != commandBeen && commandBeen.size() > 0) {
                    // 主机类型18只取第一条命令，带进度值
                    if (editActionBean.getHostType() == 18) {
                        // For host type 18 one item carries the progress, the button index and the
                        // on-state. Saving writes it back as a single command with lightId 2 and
                        // the progress as data1.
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

                            // Other hosts get one item per command: the light id as index, the
                            // light name as label, and chosen when the status is 1.
                            localActionList.add(new EditActionItemBean(commandBean.getLightId(), commandBean.getLightName(),
                                    commandBean.getStatus() == 1));
                        }
                    }
                }

                // Items are put in EditActionItemBean's natural ordering before display.
                Collections.sort(localActionList);
                editActionBean.setActionList(localActionList);

                actionBeanList.add(editActionBean);
            }
        }

        // ------添加扩展子设备场景动作数据------
        if (null != zigBeeListItemBeanList && zigBeeListItemBeanList.size() > 0) {
            // Pass four handles the entries left after pass one, one entry per device channel. The
            // local sub-device records are read once for the whole pass.
            List<HmSubDeviceBean> deviceBeanList = GreenDaoUtil.getHmSubDeviceList();
            for (ZigBeeListItemBean zigBeeListItemBean : zigBeeListItemBeanList) {
                editActionBean = new EditActionBean();
                editActionBean.setHostId(zigBeeListItemBean.getDeviceId());
                editActionBean.setMac(zigBeeListItemBean.getMac());
                editActionBean.setSceneActionId(zigBeeListItemBean.getSceneActionId());
                editActionBean.setHasConfig(true);
                editActionBean.setDeviceId(zigBeeListItemBean.getDeviceId());
                editActionBean.setZigBeeDevice(true);
                // The entry's device type becomes the host type, which picks the display name here
                // and the command format on save.
                editActionBean.setHostType(zigBeeListItemBean.getDeviceType());

                editActionBean.setNew(false);

                String nameString = null;
                if (nameMap.containsKey(editActionBean.getHostType())) {
                    nameString = nameMap.get(editActionBean.getHostType());
                }
                // A missing name becomes "" so the contentEquals checks below never see null.
                nameString = null == nameString ? "" : nameString;

                // 说明已经存在该设备的其他通道的场景动作数据了,就以一个扩展子设备数据展示，只不过里面的动作数据多一样
                if (hostMap.containsKey(zigBeeListItemBean.getDeviceId())) {
                    // The row already made for this device receives another item. The bean built
                    // above is then dropped, because the check at the end finds its device id
                    // already mapped.
                    if (null == actionBeanList.get(hostMap.get(zigBeeListItemBean.getDeviceId())).getActionList()) {
                        actionBeanList.get(hostMap.get(zigBeeListItemBean.getDeviceId())).setActionList(new ArrayList<EditActionItemBean>());
                    }

                    // Items named "灯" get the button id appended so channels can be told apart;
                    // for example button 2 gives "灯2". Other types show the bare name on every
                    // channel.
                    if (nameString.contentEquals("灯")) {
                        actionBeanList.get(hostMap.get(zigBeeListItemBean.getDeviceId())).getActionList().add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                nameString + zigBeeListItemBean.getButtonId(), zigBeeListItemBean.getActionData() == 1));
                    } else {
                        actionBeanList.get(hostMap.get(zigBeeListItemBean.getDeviceId())).getActionList().add(new EditActionItemBean(zigBeeListItemBean.getButtonId(),
                                nameString, zigBeeListItemBean.getActionData() == 1));
                    }
                } else {
                    // Only a new row takes an order number; merged channels do not.
                    editActionBean.setOrder(orderCnt);
                    orderCnt++;

                    if (null != deviceBeanList && deviceBeanList.size() > 0) {
                        for (HmSubDeviceBean subDeviceBean : deviceBeanList) {
                            if (null == subDeviceBean) {
                                continue;
                            }

                            // The local sub-device whose index equals the entry's device id leads
                            // to the extension sub-device with the same MAC, colons stripped on
                            // both sides. That device supplies room, host id, name and gateway
                            // MAC.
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

                                            // On a new row the action list is still null here, so
                                            // the first branch creates it with this channel's
                                            // item.
                                            if (null == editActionBean.getActionList()) {
                                                ArrayList<EditActionItemBean> itemBeanList = new ArrayList<>();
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

                // When no matching device was found, or the entry was merged into another row, the
                // bean still gets a one-item list so the sort below has a list to work on.
                if (null == editActionBean.getActionList()) {
                    ArrayList<EditActionItemBean> itemBeanList = new ArrayList<>();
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

                // A row is added only for a device id not yet in hostMap. Rows of host type 129
                // are not recorded, so later entries with the same device id each get their own
                // row instead of merging.
                if (!hostMap.containsKey(editActionBean.getDeviceId())) {
                    actionBeanList.add(editActionBean);
                    if (editActionBean.getHostType() != 129) {
                        hostMap.put(editActionBean.getDeviceId(), actionBeanList.size() - 1);
                    }
                }
            }
        }
    }

    /**
     * Reloads the timing section after the timing screen returns OK or a timing delete fails.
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
                // timings. The adapter is notified in either case.
                mList.get(0).getTimingList().clear();
                if (null != o && o.size() > 0) {
                    mList.get(0).getTimingList().addAll(o);
                }
                // The adapter may not exist yet if this runs very early, so the refresh is
                // guarded.
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fifth step of the load chain. fillZigProp runs first because the room, gateway and
     * sub-device lists are all loaded by now. Then the timings are fetched, and the chain ends
     * with getSceneDetailList.
     */
    private void getSceneTimingList() {
        fillZigProp();
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", String.valueOf(mSceneId));
        NetUtil.postRequest(UrlConstants.BASE + "get_scene_timing_list.php", params, new SimpleHttpRequestListener<List<TimingBean>>() {
            @Override
            public void response(List<TimingBean> timingBeans) {
                // Appends without clearing, unlike refreshTimingList, which relies on the timing
                // list still being the empty one created in initData.
                if (timingBeans != null && timingBeans.size() > 0) {
                    mList.get(0).getTimingList().addAll(timingBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Runs from complete(), so scene details are requested even when this reply
                // carried no timings.
                getSceneDetailList();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<TimingBean>>() {
                }.getType();
            }
        });
    }

    /**
     * Builds the password prompt shown before saving when needVerifyPassword() returns true. The
     * buttons do not close the dialog on their own, so each button decides whether it closes.
     */
    private AlertDialogNotice getVerifyDialog() {
        final AlertDialogNotice mShowOrderAlertDialog = new AlertDialogNotice(this).builder(-1);
        mShowOrderAlertDialog.setCancelable(true);
        mShowOrderAlertDialog.setCanceledOnTouchOutside(true);
        mShowOrderAlertDialog.setTitle("提示");
        mShowOrderAlertDialog.setShowEditText(true);
        mShowOrderAlertDialog.setEditTextHint("请输入登录密码");
        mShowOrderAlertDialog.setClickDismiss(false);
        mShowOrderAlertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideVerifyDialog();
            }
        });

        mShowOrderAlertDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than the local variable; showVeryDialog assigns the field
                // before the dialog can be shown.
                String password = mVerifyDialog.getEditContent();
                String originPassword = SPHelper.getString("password", "");
                // Success needs a non-empty entry that exactly matches the stored "password"
                // preference. The dialog then closes and the save continues with
                // saveSceneConfigStepTwo. A mismatch shows a tip and leaves the dialog open for
                // another try.
                if (!TextUtils.isEmpty(password) && password.contentEquals(originPassword)) {
                    hideVerifyDialog();
                    saveSceneConfigStepTwo();
                } else {
                    showTip("密码验证失败,请重试!");
                }
            }
        });
        return mShowOrderAlertDialog;
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    private void showVeryDialog() {
        // Created once and reused. The text is cleared before each show so an earlier entry does
        // not linger, and errors from show() are printed and otherwise ignored.
        if (mVerifyDialog == null) {
            mVerifyDialog = getVerifyDialog();
        }
        try {
            if (!mVerifyDialog.isShowing()) {
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checked before the permission and lock checks in onRightClickListener. The name is not
     * trimmed here, so a name of only spaces passes.
     */
    private boolean saveSceneConfigStepOne() {
        String sceneName = mEdSceneName.getText().toString();
        if (TextUtils.isEmpty(sceneName)) {
            showTip("场景名字不能为空!");
            return false;
        }

        // A scene needs at least one action row before it can be saved.
        List<EditActionBean> actionList = mList.get(1).getActionList();
        if (actionList == null || actionList.size() == 0) {
            showTip("场景执行事件不能为空!");
            return false;
        }

        return true;
    }

    /**
     * Turns the action list into the JSON sent to the server and, for CAN-485 configs, into
     * mSaveHostData and mHostConfigList, then starts the upload or save request. The name check is
     * repeated because the password dialog calls this method directly.
     */
    private void saveSceneConfigStepTwo() {

        String sceneName = mEdSceneName.getText().toString();
        if (TextUtils.isEmpty(sceneName)) {
            showTip("场景名字不能为空!");
            return;
        }

        // Cleared so a CAN-485 config from an earlier save attempt cannot send this save through
        // saveCanBee485SceneConfig.
        mSaveHostData = null;


        //创建 actionListUpBean，存储所有数据
        List<ActionListUpBean> actionListUpBeans = new ArrayList<>();
        List<EditActionBean> actionList = mList.get(1).getActionList();

        // Device types with a light name get the extra ZigBee command fields below.
        Map<Integer, String> lightNumList = DeviceLogicUtils.getZigBeeLightNameList();

        // Rebuilt from the rows below so the frames sent after saving reflect the edited configs
        // rather than the loaded ones.
        if (mHostConfigList == null) {
            mHostConfigList = new ArrayList<>();
        } else {
            mHostConfigList.clear();
        }


        if (actionList != null && actionList.size() > 0) {
            // Sorts the live list in place by execution order, so the upload follows the chosen
            // order and the screen shows it after the next refresh. Collections.sort is stable, so
            // rows sharing an order keep their relative positions. Example: orders 3, 1, 2 are
            // sent as 1, 2, 3.
            Collections.sort(actionList, (o1, o2) -> o1.getOrder() - o2.getOrder());

            for (EditActionBean bean : actionList) {

                //创建actionBean，存储单一数据

                ActionListUpBean actionListUpBean = new ActionListUpBean();
                // The row's description is sent as is; the open and close handlers in onClick keep
                // it in step with the item states.
                actionListUpBean.setHostId(bean.getHostId());
                actionListUpBean.setDesc(bean.getDesc());


                List<EditActionItemBean> actionItemList = bean.getActionList();
                int hostType = bean.getHostType();

                //分析actionItemList数据，翻译为actionListUpBean
                if (hostType == 129) {
                    // Gateway rows become one command with the gateway MAC, id 1, type 1 and data
                    // 0. The first chosen item sets the action: index 0 gives 2, index 2 gives 4
                    // and index 1 gives 3. If no item is chosen, setAction is never called.
                    CommandBean commandBean = new CommandBean();
                    commandBean.setMac(bean.getMac());
                    commandBean.setId(1);
                    commandBean.setType(1);
                    commandBean.setData(0);
                    if (actionItemList != null && actionItemList.size() > 0) {
                        for (EditActionItemBean actionItemBean : actionItemList) {
                            if (actionItemBean != null && actionItemBean.isChoose()) {
                                if (actionItemBean.getIndex() == 0) {
                                    commandBean.setAction(2);
                                } else if (actionItemBean.getIndex() == 2) {
                                    commandBean.setAction(4);
                                } else if (actionItemBean.getIndex() == 1) {
                                    commandBean.setAction(3);
                                }
                                break;
                            }
                        }
                    }
                    List<CommandBean> commandList = new ArrayList<>();
                    commandList.add(commandBean);
                    actionListUpBean.setCommand(commandList);
                    actionListUpBeans.add(actionListUpBean);
                } else {
                    // Rows with items produce an upload entry. Rows without items reach the upload
                    // list only through the config branch below.
                    if (actionItemList != null && actionItemList.size() > 0) {
                        List<CommandBean> commandList = new ArrayList<>();
                        // Non-ZigBee host type 18 sends one command with lightId 2 and the
                        // on-state. Its data1 is the progress, except that an off item with
                        // progress 0 sends 100. Example: off at 0 sends 100, off at 40 sends 40,
                        // on at 60 sends 60.
                        if (!bean.isZigBeeDevice() && bean.getHostType() == 18) {
                            EditActionItemBean beans = actionItemList.get(0);
                            CommandBean bean1 = new CommandBean();
                            bean1.setStatus(beans.isChoose() ? 1 : 0);
                            bean1.setLightId(2);
                            if (beans.isChoose()) {
                                bean1.setData1(beans.getProgress());
                            } else {
                                if (beans.getProgress() == 0){
                                    bean1.setData1(100);
                                }else {
                                    bean1.setData1(beans.getProgress());
                                }
                            }
                            commandList.add(bean1);
                        } else {
                            // One command per item, with the on-state and the item index as
                            // lightId. ZigBee sub-devices whose type has a light name also carry
                            // the gateway MAC, device id, type, button, data 1 for on or 2 for
                            // off, and action 1.
                            for (EditActionItemBean itemBean : actionItemList) {
                                CommandBean commandBean = new CommandBean();
                                commandBean.setStatus(itemBean.isChoose() ? 1 : 0);
                                commandBean.setLightId(itemBean.getIndex());
                                if (lightNumList.containsKey(bean.getHostType()) && bean.isZigBeeDevice()) {
                                    commandBean.setMac(bean.getGateMac());
                                    commandBean.setId(bean.getDeviceId());
                                    commandBean.setType(bean.getHostType());
                                    commandBean.setButton(itemBean.getIndex());
                                    commandBean.setData(itemBean.isChoose() ? 1 : 2);
                                    commandBean.setAction(1);
                                }
                                commandList.add(commandBean);
                            }
                        }
                        if (commandList.size() > 0) {
                            actionListUpBean.setCommand(commandList);
                        }
                        actionListUpBeans.add(actionListUpBean);
                    }

                    // Rows that carry a host config are handled here, after any item-based entry
                    // for the same row.
                    if (bean.getConfig() != null) {
                        // A type-18 config sends one command: lightId 2, status on when buttonId
                        // is 1, and the temperature as data1.
                        if (bean.getConfig().getType() == 18) {
                            List<CommandBean> commandList = new ArrayList<>();
                            CommandBean bean1 = new CommandBean();
                            bean1.setStatus(bean.getConfig().getButtonId() == 1 ? 1 : 0);
                            bean1.setLightId(2);
                            bean1.setData1(bean.getConfig().getTemperature());
                            commandList.add(bean1);

                            actionListUpBean.setCommand(commandList);
                            actionListUpBeans.add(actionListUpBean);
                        } else if (bean.getConfig().getType() == 65) {
                            mHostConfigList.add(bean.getConfig());

                            List<SaveHostConfigData> configData;
                            // The holder is created on the first type-65 config with the current
                            // gateway id and this scene id; later configs append to its list.
                            if (mSaveHostData == null) {
                                mSaveHostData = new SaveHostConfigBean();
                                mSaveHostData.setHostId(SPHelper.getInt("currentGatewayId", -1));
                                mSaveHostData.setSceneId(mSceneId);
                                configData = new ArrayList<>();
                                mSaveHostData.setConfigData(configData);
                            } else {
                                if (mSaveHostData.getConfigData() != null) {
                                    configData = mSaveHostData.getConfigData();
                                } else {
                                    configData = new ArrayList<>();
                                    mSaveHostData.setConfigData(configData);
                                }
                            }

                            // Small scenes save one entry per config, with the address written as
                            // "outer-inner". Example: outer 3 and inner 5 give "3-5", which
                            // queryHostConfigData splits back on the next load.
                            if (isConfigSmallScene()) {
                                SaveHostConfigData data = new SaveHostConfigData();
                                data.setTemperature(bean.getConfig().getTemperature());
                                data.setType(bean.getConfig().getType());
                                data.setMode(bean.getConfig().getMode());
                                data.setButtonId(bean.getConfig().getButtonId());
                                data.setNodeId(bean.getConfig().getNodeId());
                                data.setDeviceAddress(bean.getConfig().getOuterAddress() + "-" + bean.getConfig().getInnerAddress());
                                data.setFanSpeed(bean.getConfig().getFanSpeed());
                                data.setMac(bean.getConfig().getMac());
                                data.setWindDirection(bean.getConfig().getWindDirection());
                                configData.add(data);
                            } else {
                                // Whole-gateway configs are expanded to one entry per local child
                                // device of the node, each with that child's address and the
                                // shared settings. A node with no child records saves no entries
                                // for this config.
                                List<CanBee485DeviceProperty> deviceList = GreenDaoUtil.getCan485ChildDeviceList(bean.getConfig().getNodeId());
                                if (deviceList != null && deviceList.size() > 0) {
                                    for (CanBee485DeviceProperty bean1 : deviceList) {
                                        SaveHostConfigData data = new SaveHostConfigData();
                                        data.setTemperature(bean.getConfig().getTemperature());
                                        data.setType(bean.getConfig().getType());
                                        data.setMode(bean.getConfig().getMode());
                                        data.setButtonId(bean.getConfig().getButtonId());
                                        data.setNodeId(bean.getConfig().getNodeId());
                                        data.setDeviceAddress(bean1.getOuterAddress() + "-" + bean1.getInnerAddress());
                                        data.setFanSpeed(bean.getConfig().getFanSpeed());
                                        data.setMac(bean.getConfig().getMac());
                                        data.setWindDirection(bean.getConfig().getWindDirection());
                                        configData.add(data);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // Marks this as a save, so the completion path shows the save tip and closes the screen.
        mSaveConfig = true;

        String actionListJson = new Gson().toJson(actionListUpBeans);
        // With a picked image, the upload runs first and then calls saveGatewayScene with the
        // returned path. Otherwise the icon parameter is null.
        if (!TextUtils.isEmpty(mSceneImagePath)) {
            uploadImage(new File(mSceneImagePath), sceneName.trim(), actionListJson);
        } else {
            saveGatewayScene(sceneName.trim(), null, actionListJson);
        }
    }

    /**
     * Minimum time the loading indicator stays up after a save: 2000 ms for up to 15 actions,
     * otherwise (n / 3 + 15) * 100 ms with integer division. Example: 30 actions give (10 + 15) *
     * 100 = 2500 ms, and 16 actions give (5 + 15) * 100 = 2000 ms.
     */
    private long getLoadingMinDuration() {
        int loadTime;
        List<EditActionBean> actionList = mList.get(1).getActionList();
        int conditionListSize = actionList == null ? 0 : actionList.size();
        if (conditionListSize <= 15) {
            loadTime = 2000;
        } else {
            loadTime = (conditionListSize / 3 + 15) * 100;
        }
        return loadTime;
    }

    /**
     * Saves name, icon and actions to the server. On success it either passes the CAN-485 config
     * on to saveCanBee485SceneConfig or sends the gateway scene packet at once and arms the
     * timeout.
     */
    private void saveGatewayScene(String sceneName, String imageUrl, String actionListJson) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", String.valueOf(mSceneId));
        // The name is sent only when it differs from the loaded name. A missing loaded name
        // counts as different.
        if (!TextUtils.equals(sceneName, mOriginalSceneName)) {
            params.put("sceneName", sceneName.trim());
        }
        // The icon key is put even when the value is null, that is when no new image was uploaded.
        params.put("icon", imageUrl);
        params.put("actionList", actionListJson);
        // Recorded just before the request is posted, so receivedSocketData measures from the
        // start of the save.
        mStartSaveTime = System.currentTimeMillis();
        // A success message left over from an earlier save is removed so it cannot close the
        // screen during this one.
        mHandler.removeMessages(25);
        NetUtil.postRequest(UrlConstants.BASE + "save_gateway_scene.php", params, new SimpleHttpRequestListener<String>(this, true, false, true) {
            @Override
            public void response(String s) {

                mSaveConfig = true;
                // Non-empty CAN-485 config data goes through the extra host-config request first.
                // Otherwise the gateway packet from getAllData is sent now and timeout 36 is armed
                // for 10 s.
                if (mSaveHostData != null && mSaveHostData.getConfigData() != null && mSaveHostData.getConfigData().size() > 0) {
                    saveCanBee485SceneConfig(mSaveHostData);
                } else {
                    if (MySocket.getInstance() != null) {
                        // The timeout is armed before sending, so a reply that arrives right away
                        // still finds it to cancel.
                        mHandler.sendEmptyMessageDelayed(36, 10000);
                        MySocket.getInstance().sendData(getAllData());
                    } else {
                        hideLoading();
                        showTip("设备已离线,场景配置同步失败!");
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                // On failure the loading state ends; nothing was sent to the gateway.
                super.error(code, msg);
                hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_device_config_please_wait);
            }
        });
    }

    /**
     * Stores the CAN-485 configs on the server, then syncs them to the hardware. Frames are built
     * from mHostConfigList; the first is sent at once and message 35 paces the rest. When no
     * frames can be built, the gateway scene packet goes out directly.
     */
    private void saveCanBee485SceneConfig(SaveHostConfigBean saveHostConfigBean) {
        // A raw Map, so integer ids and the JSON string share one parameter map.
        Map params = new HashMap<>();
        params.put("hostId", saveHostConfigBean.getHostId());
        params.put("sceneId", saveHostConfigBean.getSceneId());
        params.put("configData", new Gson().toJson(saveHostConfigBean.getConfigData()));
        NetUtil.postRequest(UrlConstants.BASE + "save_host_config_data.php", params, new SimpleHttpRequestListener<String>(this, true, false, true) {
            @Override
            public void response(String s) {
                mSaveConfig = true;
                //先同步485主机
                if (mHostConfigList != null && mHostConfigList.size() > 0) {
                    if (MySocket.getInstance() != null) {

                        List<byte[]> canbee485GateConfigList;
                        //如果配置内容为单体王小空调
                        if (isConfigSmallScene()) {
                            // Small scenes get per-node grouped frames, while whole-gateway mode
                            // builds its frames from the first config only.
                            canbee485GateConfigList = getCan485SmallSceneConfigData(mHostConfigList);
                        } else {
                            canbee485GateConfigList = getCan485GateConfigData(mHostConfigList.get(0));
                        }

                        // The queue is emptied before refilling, so frames left from an earlier
                        // sync are not sent again.
                        if (mCan485AllDataList == null) {
                            mCan485AllDataList = new ArrayList<>();
                        } else {
                            mCan485AllDataList.clear();
                        }

                        if (canbee485GateConfigList != null && canbee485GateConfigList.size() > 0) {
                            mCan485AllDataList.addAll(canbee485GateConfigList);
                        }

                        // Only the first frame is sent here. Message 35 sends the rest 200 ms
                        // apart and arms the 10 s timeout after the last. Example: with a single
                        // frame no 35 is posted and the timeout is armed at once.
                        if (mCan485AllDataList != null && mCan485AllDataList.size() > 0) {
                            MySocket.getInstance().sendData(mCan485AllDataList.get(0));
                            mCan485AllDataList.remove(0);
                            if (mCan485AllDataList.size() > 0) {
                                mHandler.sendEmptyMessageDelayed(35, 200);
                            } else {
                                mHandler.sendEmptyMessageDelayed(36, 10000);
                            }
                        } else {
                            // No frames could be built, so the gateway packet is sent under the
                            // usual timeout.
                            mHandler.sendEmptyMessageDelayed(36, 10000);
                            MySocket.getInstance().sendData(getAllData());
                        }

                    } else {
                        // The socket is gone, so the configs are saved on the server but not
                        // synced, and a failure tip is shown.
                        hideLoading();
                        showTip("设备已离线,场景配置同步失败!");
                    }
                } else {
                    // No CAN-485 config is held, so only the gateway packet is sent.
                    mHandler.sendEmptyMessageDelayed(36, 10000);
                    MySocket.getInstance().sendData(getAllData());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // A pending success message is dropped along with the loading state.
                mHandler.removeMessages(25);
                hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_device_config_please_wait);
            }
        });
    }

    /**
     * Second step of the load chain. Loads this scene's host configs for the current gateway.
     * Every entry goes to mOrignalHostConfigList, and only type-65 entries, with their
     * "outer-inner" address parsed, go to mHostConfigList. Then continues with
     * getExtentDeviceInfo.
     */
    private void queryHostConfigData() {
        Map<String, Object> map = new HashMap<>();
        map.put("hostId", SPHelper.getInt("currentGatewayId", -1));
        map.put("sceneId", mSceneId);
        NetUtil.postRequest(UrlConstants.BASE + "get_host_config_data.php", map, new SimpleHttpRequestListener<List<QueryHostConfigDataBean>>() {
            
            @Override
            public void response(List<QueryHostConfigDataBean> list) {
                // Both lists are reset only when the reply is non-empty, so an empty reply keeps
                // whatever they held before.
                if (null != list && list.size() > 0) {
                    if (mHostConfigList == null) {
                        mHostConfigList = new ArrayList<>();
                    } else {
                        mHostConfigList.clear();
                    }
                    
                    if (mOrignalHostConfigList == null) {
                        mOrignalHostConfigList = new ArrayList<>();
                    } else {
                        mOrignalHostConfigList.clear();
                    }
                    // These are the reply's own beans. The parsing below sets inner and outer
                    // addresses on them before cloning, so these entries carry parsed addresses
                    // too, and deleteActionDialog compares against those.
                    mOrignalHostConfigList.addAll(list);
                    
                    for (QueryHostConfigDataBean bean : list) {
                        if (bean.getType() == 65) {
                            
                            try {
                                if (!TextUtils.isEmpty(bean.getDeviceAddress())) {
                                    // address is "outer-inner"
                                    String[] address = bean.getDeviceAddress().split("-");
                                    // Only exactly two parts are used: "3-5" gives outer 3 and
                                    // inner 5. "3-5-1" is skipped, and "3-x" throws
                                    // NumberFormatException, which is caught, so that config is
                                    // dropped from mHostConfigList.
                                    if (address != null && address.length == 2) {
                                        int nodeId = Integer.parseInt(address[0]);
                                        int innerAddress = Integer.parseInt(address[1]);
                                        bean.setInnerAddress(innerAddress);
                                        bean.setOuterAddress(nodeId);
                                        
                                        // The clone is what later edits change; the original stays
                                        // in the baseline list.
                                        mHostConfigList.add(bean.clone());
                                    }
                                } else {
                                    // Configs without an address are kept unparsed, and the sort
                                    // below moves them to the end.
                                    mHostConfigList.add(bean.clone());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Addressed configs come first, in ascending outer address and then inner
                    // address; configs with an empty address go last. Example: "2-1", "", "1-5"
                    // sort to "1-5", "2-1", "". The whole-gateway frame builders use the first
                    // entry of this order.
                    Collections.sort(mHostConfigList, (o1, o2) -> {
                        if (TextUtils.isEmpty(o1.getDeviceAddress())) {
                            return 1;
                        } else if (TextUtils.isEmpty(o2.getDeviceAddress())) {
                            return -1;
                        } else {
                            if (o1.getOuterAddress() > o2.getOuterAddress()) {
                                return 1;
                            } else if (o1.getOuterAddress() < o2.getOuterAddress()) {
                                return -1;
                            } else {
                                if (o1.getInnerAddress() > o2.getInnerAddress()) {
                                    return 1;
                                } else {
                                    return -1;
                                }
                            }
                            
                        }
                    });
                }
            }

            @Override
            public void complete() {
                super.complete();
                
                // Continues with the extension gateways from complete().
                getExtentDeviceInfo();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<QueryHostConfigDataBean>>(){}.getType();
            }
        });
    }

    /**
     * 删除设备的配置
     * @param map
     */
    private void deleteHostConfigData(Map<String, Object> map, int position) {
        // Deletes a CAN-485 config on the server, then removes the row at position and re-syncs
        // the hardware with the configs that remain. The position was taken when the dialog
        // opened, so the size check guards against a list that has shrunk since.
        NetUtil.postRequest(UrlConstants.BASE + "delete_host_config_data.php", map, new SimpleHttpRequestListener<String>(EditSceneActivity.this, true, false, true) {
            @Override
            public void response(String s) {
                showTip(R.string.delete_success);
                // A delete is reported as a config update, and the screen stays open.
                mSaveConfig = false;
                if (mList != null && mList.get(1).getActionList().size() > position) {
                    EditActionBean actionBean = mList.get(1).getActionList().get(position);
                    mList.get(1).getActionList().remove(position);
                    if (mHostConfigList!= null && mHostConfigList.size() > 0) {
                        
                        // Small scenes drop only the configs matching the removed row's node,
                        // inner and outer address, plus any null entries. Whole-gateway mode had a
                        // single config for the gateway, so the list is emptied.
                        if (isConfigSmallScene()) {
                            QueryHostConfigDataBean configDataBean = actionBean.getConfig();
                            if (configDataBean != null) {
                                Iterator<QueryHostConfigDataBean> it = mHostConfigList.iterator();
                                while (it.hasNext()) {
                                    QueryHostConfigDataBean item = it.next();
                                    if (item == null || (item.getNodeId() == configDataBean.getNodeId() && item.getInnerAddress() == configDataBean.getInnerAddress() && item.getOuterAddress() == configDataBean.getOuterAddress())) {
                                        it.remove();
                                    }
                                }
                            }
                        } else {
                            mHostConfigList.clear();
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    
                    // Frames are rebuilt from the remaining configs and replace anything still
                    // queued.
                    if (mCan485AllDataList == null) {
                        mCan485AllDataList = new ArrayList<>();
                    } else {
                        mCan485AllDataList.clear();
                    }
                    // Without a socket nothing is re-synced, and only the loading state is cleared
                    // below.
                    if (MySocket.getInstance() != null) {
                        
                        if (mHostConfigList != null && mHostConfigList.size() > 0) {
                            List<byte[]> list = null;
                            // Same builder choice as after a save: grouped per-node frames for
                            // small scenes, or the first config for the whole gateway.
                            if (isConfigSmallScene()) {
                                list = getCan485SmallSceneConfigData(mHostConfigList);
                            } else {
                                list = getCan485GateConfigData(mHostConfigList.get(0));
                            }
                            if (null != list && list.size() > 0) {
                                mCan485AllDataList.addAll(list);
                                
                            } else {
                                LogUtil.d("解析出的指令为空");
                            }
                        } else {
                            LogUtil.d("指令原始数据为空");
                        }
                        
                        // The first frame is sent and removed now, and message 35 is posted 200 ms
                        // later for any remaining frames. When nothing is left to send, a clear
                        // command goes out instead, and message 36 is posted after 10 s.
                        if (mCan485AllDataList.size() > 0) {
                            MySocket.getInstance().sendData(mCan485AllDataList.get(0));
                            mCan485AllDataList.remove(0);
                            if (mCan485AllDataList.size() > 0) {
                                mHandler.sendEmptyMessageDelayed(35, 200L);
                            } else {
                                mHandler.sendEmptyMessageDelayed(36, 10000L);
                            }
                        } else {
                            LogUtil.d("删除Can485设备场景配置");
                            // When no config is left, a packet with node id 0 and no command bytes
                            // goes out; product1116Cmd then carries only the ids and flags.
                            MySocket.getInstance().sendData(product1116Cmd(0, null));
                            mHandler.sendEmptyMessageDelayed(36, 10000L);
                        }
                    } else {
                        // Without a socket only the loading state is cleared; the server delete
                        // has already happened.
                        hideLoading();
                    }
                } 
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>(){}.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_config_info_please_wait);
            }
        });
    }

    private void uploadImage(File file, String sceneName, String actionList) {
        // Compresses the picked image with Luban before upload. Per Luban's ignoreBy and filter,
        // files up to 100 KB, GIFs and empty paths are not compressed. The result is uploaded, and
        // the returned server path becomes both the shown icon and the icon saved with the scene.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Posted through the name field so the loading indicator is shown on the
                        // UI thread.
                        mEdSceneName.post(() -> showLoading(R.string.save_info_please_wait));
                    }

                    @Override
                    public void onSuccess(File f) {
                        Map<String, Object> requestMap = new HashMap<>();
                        // Upload credentials come from preferences; missing values are sent as
                        // empty strings.
                        requestMap.put("uid", SPHelper.getString("uid", ""));
                        requestMap.put("token", SPHelper.getString("token", ""));
                        requestMap.put("type", "user");
                        requestMap.put("sid", "0");
                        requestMap.put("file", f);
                        NetUtil.postRequest(UrlConstants.BASE + "upload.php", requestMap, new SimpleHttpRequestListener<String>() {
                            @Override
                            public void response(String s) {
                                // A non-empty reply is the stored image path and continues the
                                // save. An empty reply ends the loading state without saving the
                                // scene.
                                if (!TextUtils.isEmpty(s)) {
                                    Glide.with(EditSceneActivity.this).load(UrlConstants.BASE + s).asBitmap().into(mImgIcon);
                                    saveGatewayScene(sceneName, s, actionList);
                                } else {
                                    hideLoading();
                                }
                            }

                            @Override
                            public void error(int errorType, String msg) {
                                super.error(errorType, msg);
                                // An upload failure stops the save, and the scene is not saved.
                                showTip("上传失败!");
                                hideLoading();
                            }

                            @Override
                            public Type getBodyType() {
                                return new TypeToken<String>(){}.getType();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A compression failure also ends the save without sending any request.
                        mEdSceneName.post(() -> {
                            hideLoading();
                            showTip("场景保存失败!");
                        });
                    }
                }).launch();
    }
    
    @Override
    public void onRightClickListener(View v) {
        // Save button. Validation runs first, then the home-admin and device-lock checks, then the
        // optional password prompt; each failure shows a tip and stops the save.
        if (saveSceneConfigStepOne()) {
            if (!isHomeAdmin()) {
                showTip(getString(R.string.nopermission_action));
                return;
            }
            if (SPHelper.getBoolean("device_lock", false)) {
                showTip(getString(R.string.please_unlock_device));
                return;
            }

            if (needVerifyPassword()) {
                showVeryDialog();
            } else {
                saveSceneConfigStepTwo();
            }
        }
    }
    /**
     * Reports whether the live action list differs from the baseline loaded with the scene. Two
     * empty lists give false, and a size difference, any new row, or any row carrying a config
     * gives true at once. Otherwise each row looks for its counterpart in the baseline and
     * compares order and item choices.
     */
    private boolean actionChanged() {
        int orignalSizt = (mOrignalActionList == null) ? 0 : mOrignalActionList.size();
        List<EditActionBean> action = mList.get(1).getActionList();
        int actionSize = (action == null) ? 0 : action.size();
        if (actionSize == 0 && orignalSizt == 0) {
            return false;
        }
        boolean isChanged = (orignalSizt != actionSize);
        if (isChanged) {
            return isChanged;
        }
        for (EditActionBean actionBean : action) {
            // Config rows count as changed without further checks, because their config values are
            // not compared here.
            isChanged = actionBean.isNew() || actionBean.getConfig() != null;
            if (isChanged) {
                break;
            }
            boolean isSame = false;
            for (EditActionBean orignalActionBean : mOrignalActionList) {
                // Counterparts are matched as follows: ZigBee gateways (type 129) by MAC, other
                // ZigBee devices by device id plus gateway MAC, and non-ZigBee rows by host type
                // plus host id. A ZigBee row never pairs with a non-ZigBee one.
                if (actionBean.isZigBeeDevice() && orignalActionBean.isZigBeeDevice()) {
                    if (actionBean.getHostType() == 129 &&
                            orignalActionBean.getHostType() == 129 &&
                            DeviceLogicUtils.removeColon(actionBean.getMac()).contentEquals(DeviceLogicUtils.removeColon(orignalActionBean.getMac()))) {
                        isSame = true;
                        // A changed execution order counts as a change before any items are
                        // compared.
                        isChanged = actionBean.getOrder() != orignalActionBean.getOrder();
                        if (!isChanged) {
                            List<EditActionItemBean> orignalActionItemList = orignalActionBean.getActionList();
                            List<EditActionItemBean> zigbeeActionList = actionBean.getActionList();
                            // Items are paired by index, and gateway rows compare only the
                            // on-state of each pair.
                            for (EditActionItemBean it1 : zigbeeActionList) {
                                for (EditActionItemBean it2 : orignalActionItemList) {
                                    if (it1.getIndex() == it2.getIndex()) {
                                        isChanged = it1.isChoose() != it2.isChoose();
                                        break;
                                    }
                                }
                                if (isChanged) {
                                    break;
                                }
                            }
                        }
                    } else if (actionBean.getHostType() != 129 &&
                            orignalActionBean.getHostType() != 129 &&
                            actionBean.getDeviceId() == orignalActionBean.getDeviceId() &&
                            DeviceLogicUtils.removeColon(actionBean.getGateMac()).contentEquals(DeviceLogicUtils.removeColon(orignalActionBean.getGateMac()))) {
                        isSame = true;
                        isChanged = actionBean.getOrder() != orignalActionBean.getOrder();
                        if (!isChanged) {
                            List<EditActionItemBean> orignalActionItemList = orignalActionBean.getActionList();
                            List<EditActionItemBean> zigbeeActionList = actionBean.getActionList();
                            for (EditActionItemBean it1 : orignalActionItemList) {
                                for (EditActionItemBean it2 : zigbeeActionList) {
                                    if (it1.getIndex() == it2.getIndex()) {
                                        if (it1.isChoose() != it2.isChoose()) {
                                            isChanged = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else if (actionBean.isZigBeeDevice() || orignalActionBean.isZigBeeDevice()) {
                } else {
                    if (actionBean.getHostType() == orignalActionBean.getHostType()
                            && actionBean.getHostId() == orignalActionBean.getHostId()) {
                        isChanged = actionBean.getOrder() != orignalActionBean.getOrder();
                        if (!isChanged) {
                            List<EditActionItemBean> orignalActionItemList = orignalActionBean.getActionList();
                            List<EditActionItemBean> actionItemList = actionBean.getActionList();
                            for (EditActionItemBean it1 : orignalActionItemList) {
                                for (EditActionItemBean it2 : actionItemList) {
                                    if (it1.getIndex() == it2.getIndex()) {
                                        // Non-ZigBee rows also compare progress, so a moved slider
                                        // counts as a change.
                                        if (it1.isChoose() != it2.isChoose() || it1.getProgress() != it2.getProgress()) {
                                            isChanged = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        isSame = true;
                    }
                }
                // The search over the baseline stops at the first counterpart found.
                if (isSame) {
                    break;
                }
            }
            if (isChanged) {
                break;
            }
        }
        return isChanged;
    }

    /**
     * Full gateway scene packet: the body from getDataLengthAndData framed with
     * CONFIG_GATEWAY_SCENE. It is sent after saving or deleting, and again when a 0x16 reply for
     * this scene arrives.
     */
    private byte[] getAllData() {
        byte[] dataLengthAndData = getDataLengthAndData();
        return SendDataUtils.allData(SocketPackConstant.CONFIG_GATEWAY_SCENE, dataLengthAndData);
    }

    /**
     * The body is assembled in this order: a length field, the gateway or host id, the node id,
     * the scene position, then the scene id.
     */
    private byte[] getDataLengthAndData() {
        int id = 0;
        int nodeId = 0;
        // host types 13 and 12 carry their own host and node ids
        if (13 == mHostType || 12 == mHostType) {
            // Small scenes use the host and node ids passed in the intent. Otherwise the current
            // gateway id and its node id come from preferences, 0 when unset.
            id = mHostId;
            nodeId = mNodeId;
        } else {
            id = SPHelper.getInt("currentGatewayId", 0);
            nodeId = SPHelper.getInt("currentGatewayNodeId", 0);
        }
        byte[] gatewayId = SendDataUtils.intToBytes(id);
        byte[] sceneNodeId = SendDataUtils.length2byteArray(nodeId);
        byte[] mGatewayNewScene;
        byte[] mNewSceneId;
        byte[] mergeId;
        byte[] mergeNodeId;
        byte[] length;
        // The scene position is mScenePosition, the intent's 0-based position plus 1.
        mGatewayNewScene = SendDataUtils.length2byteArray(mScenePosition);
        mNewSceneId = SendDataUtils.intToBytes(mSceneId);
        mergeId = SendDataUtils.addBytes(gatewayId, sceneNodeId);
        mergeNodeId = SendDataUtils.addBytes(mergeId, mGatewayNewScene);
        
        mergeId = SendDataUtils.addBytes(mergeNodeId, mNewSceneId);
        // The length value is the sum of the four parts' array lengths, so it does not count the
        // length field itself.
        length = SendDataUtils.length2byteArray(gatewayId.length + sceneNodeId.length + mGatewayNewScene.length + mNewSceneId.length);

        return SendDataUtils.addBytes(length, mergeId);
    }

    @Override
    protected void initData() {
        // Sets up the two sections, reads the intent extras, starts the load chain, configures the
        // shared image picker and registers for socket replies.
        setTittleText("编辑智能场景");
        setRightText("保存");
        mList = new ArrayList<>();
        // Section 0 (type 1) holds the timings. Its list starts empty, and getSceneTimingList
        // appends to it.
        EditSceneBean sceneBean = new EditSceneBean();
        sceneBean.setType(1);
        sceneBean.setTitle("场景定时");
        sceneBean.setActionName("设置定时");
        sceneBean.setTimingList(new ArrayList<>());
        sceneBean.setItemType(2);
        mList.add(sceneBean);

        // Section 1 (type 2) holds the action rows, and convertToLocalData appends to this list.
        EditSceneBean sceneBean2 = new EditSceneBean();
        sceneBean2.setType(2);
        sceneBean2.setTitle("执行动作");
        sceneBean2.setActionName("添加执行动作");
        sceneBean2.setItemType(2);
        sceneBean2.setActionList(new ArrayList<>());
        mList.add(sceneBean2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives this activity as its listener, which is how taps reach onClick,
        // onCheckedChanged and onProgressChanged.
        mAdapter = new EditSceneNewAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
        Intent intent = getIntent();
        mSceneId = intent.getIntExtra("sceneId", 0);
        // Stored 1-based: position 0 in the extra becomes 1 here, and that value is written into
        // the socket packets.
        mScenePosition = intent.getIntExtra("position", 0) + 1;
        mNodeId = intent.getIntExtra("nodeId", -1);
        mHostType = intent.getIntExtra("hostType", -1);
        mHostId = intent.getIntExtra("hostId", -1);
        // Starts the load chain; every later loading step runs from a request callback.
        getRoomList();

        // The picker is a shared singleton, so these settings apply to the next pick started from
        // this screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(false);
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        int width = getResources().getDisplayMetrics().widthPixels;
        imagePicker.setFocusWidth(width);                         //裁剪框的宽度。单位像素
        // The crop area spans the screen width, with a width-to-height ratio of 3.1363637.
        // Example: a 1080 px wide screen gives 1080 / 3.1363637 = 344.35, so 344 px high, and the
        // saved image uses the same size.
        imagePicker.setFocusHeight((int) (width / 3.1363637F));          //裁剪框的高度。单位像素
        imagePicker.setOutPutX(imagePicker.getFocusWidth());                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(imagePicker.getFocusHeight());                       //保存文件的高度。单位像素
        // Registered so receivedSocketData gets gateway replies; onDestroy removes it.
        BaseApp.getApp().addSocketInterface(this);
    }

    /**
     * Builds the label of a timing for the delete prompt. days holds seven comma-separated flags,
     * starting with Sunday. Empty days give "", and any count other than seven gives null, which
     * string concatenation shows as "null".
     */
    private String getAlarmDesc(int hour, int min, String days, boolean isOpen) {
        if (TextUtils.isEmpty(days)) {
            return "";
        }
        // The flags are compared with "1" exactly, so any other text counts as off.
        String[] split = days.trim().split(",");
        if (split.length != 7) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        try {
            if ("1".contentEquals(split[0])) {
                sb.append("周日").append(",");
            }
            if ("1".contentEquals(split[1])) {
                sb.append("周一").append(",");
            }
            if ("1".contentEquals(split[2])) {
                sb.append("周二").append(",");
            }
            if ("1".contentEquals(split[3])) {
                sb.append("周三").append(",");
            }
            if ("1".contentEquals(split[4])) {
                sb.append("周四").append(",");
            }
            if ("1".contentEquals(split[5])) {
                sb.append("周五").append(",");
            }
            if ("1".contentEquals(split[6])) {
                sb.append("周六").append(",");
            }
        } catch (Exception e) {
        }

        String alarmDays = sb.toString();

        // The trailing comma from the last chosen day is cut before the bracket is closed.
        if (alarmDays.endsWith(",")) {
            alarmDays = alarmDays.substring(0, alarmDays.length() - 1);
        }

        alarmDays = alarmDays + "] ";
        // The bracketed day list is kept only when it still contains a comma, which needs two or
        // more days. Example: Monday alone at 7:05, on, gives "07:05,开启", while Monday and Tuesday
        // give "[周一,周二] 07:05,开启".
        if (!alarmDays.contains(",")) {
            alarmDays = "";
        }

        // Hours and minutes under 10 get a leading zero.
        alarmDays = alarmDays + (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min);

        // The on/off suffix comes from the timing's enable flag, which the caller passes as enable
        // == 1.
        alarmDays = alarmDays + (isOpen ? ",开启" : ",关闭");

        return alarmDays;
    }

    /**
     * Confirmation sheet for deleting one timing; confirming calls deleteTiming with its id. A
     * null timing does nothing.
     */
    private void deleteTimingDialog(TimingBean timingBean) {
        if (timingBean == null)
            return;
        new ActionSheetDialog.Builder(this)
                .setTitle("确定要删除{" + getAlarmDesc(timingBean.getHour(), timingBean.getMin(), timingBean.getDayList(), timingBean.getEnable() == 1) + "}的定时吗")
                .addSheetItem(new SheetItem("确定删除", SheetItemColorEnum.Red, (which) -> {
                    deleteTiming(timingBean.getId());
                })).build().show();
    }

    private void deleteTiming(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("timingId", String.valueOf(id));
        // The server replies with the remaining timings, which replace the section. On failure the
        // section is reloaded from the server instead.
        NetUtil.postRequest(UrlConstants.BASE + "deletet_scene_timing.php", map, new SimpleHttpRequestListener<List<TimingBean>>(this) {
            @Override
            public void response(List<TimingBean> list) {
                LogUtil.d("定时删除成功");
                mList.get(0).getTimingList().clear();
                if (list != null && list.size() > 0) {
                    mList.get(0).getTimingList().addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String error) {
                super.error(code, error);
                refreshTimingList();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<TimingBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_config_info_please_wait);
            }
        });
    }

    /**
     * Confirmation sheet for deleting one action row. The title names the room and host, falling
     * back to the gateway label, the ZigBee type name, or a placeholder when unknown.
     */
    private void deleteActionDialog(int position) {
        EditActionBean editActionBean = mList.get(1).getActionList().get(position);
        String hostName = editActionBean.getHostName();
        String roomName = editActionBean.getRoomName();

        if (TextUtils.isEmpty(hostName)) {
            if(editActionBean.getHostType() == 129) {
                hostName = "ZigBee网关";
            }else {
                ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(editActionBean.getHostType());
                if (typeEnum != null) {
                    hostName = typeEnum.getName();
                }
            }
        }

        if (TextUtils.isEmpty(roomName)) {
            roomName = "无";
        }

        if (TextUtils.isEmpty(hostName)) {
            hostName = "无";
        }

        new ActionSheetDialog.Builder(this)
                .setTitle(String.format("确定要删除[%s]%s的动作吗", roomName, hostName))
                .addSheetItem(new SheetItem("确定删除", SheetItemColorEnum.Red, (which) -> {
                    // Rows known on the server are deleted through a request whose response
                    // removes the row. Rows added in this session are only removed from the list.
                    mSaveConfig = false;
                    // 未保存到服务器的动作只需从本地列表移除
                    boolean removeLocally = true;
                    // CAN-485 rows: small scenes look up the baseline config with the same node,
                    // inner and outer address and delete it by its id; whole-gateway mode deletes
                    // by scene id. An empty baseline list means the row is only removed locally.
                    if (editActionBean.getHostType() == 65){
                        if (mOrignalHostConfigList != null && mOrignalHostConfigList.size() > 0) {
                            if (isConfigSmallScene()) {
                                for (QueryHostConfigDataBean dataBean : mOrignalHostConfigList) {
                                    if (dataBean.getNodeId() == editActionBean.getConfig().getNodeId()
                                            && dataBean.getInnerAddress() == editActionBean.getConfig().getInnerAddress()
                                            && dataBean.getOuterAddress() == editActionBean.getConfig().getOuterAddress()) {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("id", dataBean.getId());
                                        deleteHostConfigData(params, position);
                                        removeLocally = false;
                                        break;
                                    }
                                }
                            } else {
                                Map<String, Object> params = new HashMap<>();
                                params.put("sceneId", mSceneId);
                                deleteHostConfigData(params, position);
                                removeLocally = false;
                            }
                        }
                    }else {
                        //如果该主机已经在服务器针对当前场景有动作，删除服务器上的动作
                        if (mOrignalActionList != null && mOrignalActionList.size() > 0) {
                            // Other rows count as being on the server when any baseline row has
                            // the same host id. The server delete then uses this row's
                            // sceneActionId.
                            for (EditActionBean action : mOrignalActionList) {
                                if (action.getHostId() == editActionBean.getHostId()) {
                                    deleteSceneItemAction(editActionBean.getSceneActionId(), position);
                                    removeLocally = false;
                                    break;
                                }
                            }
                        }
                    }

                    // Local-only removal needs no socket sync, because the gateway never received
                    // this row.
                    if (removeLocally) {
                        mList.get(1).getActionList().remove(position);
                        mAdapter.notifyDataSetChanged();
                        showTip("删除成功!");
                    }
                })).build().show();
    }

    /**
     * Confirmation sheet that deletes every action of the scene on the server, clears the action
     * list and re-syncs the gateway.
     */
    private void deleteDialog() {
        new ActionSheetDialog.Builder(this)
                .setTitle("确定要删除吗")
                .addSheetItem(new SheetItem("确定删除", SheetItemColorEnum.Red, (which) -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("sceneId", String.valueOf(mSceneId));
                    NetUtil.postRequest(UrlConstants.BASE + "delete_scene_action.php", map, new SimpleHttpRequestListener<String>(this) {
                        @Override
                        public void response(String s) {
                            mSaveConfig = false;
                            showTip("删除场景动作成功!");
                            // Only the action section is cleared; timings stay.
                            mList.get(1).getActionList().clear();
                            mAdapter.notifyDataSetChanged();

                            // Pending sync messages are removed before the new timeout is armed,
                            // so an old timeout cannot report on this delete.
                            removeAllMessage();
                            if (MySocket.getInstance() != null) {
                                mHandler.sendEmptyMessageDelayed(36, 10000);
                                // The packet is sent 2 s after the timeout is armed, leaving 8 s
                                // for the reply. A posted Runnable is not removed by
                                // removeMessages with a message code, so removeAllMessage does not
                                // cancel this send.
                                mHandler.postDelayed(() -> {
                                    MySocket.getInstance().sendData(getAllData());
                                }, 2000);
                            } else {
                                showTip(R.string.device_offline_notify_update_scene_failed);
                            }
                        }

                        @Override
                        public Type getBodyType() {
                            return new TypeToken<String>() {
                            }.getType();
                        }

                        @Override
                        public String getLoadingMsg() {
                            return getString(R.string.delete_config_info_please_wait);
                        }
                    });
                })).build().show();
    }

    /**
     * Deletes one action on the server by its action id, removes its row and re-syncs the gateway
     * with the same timing as deleteDialog.
     */
    private void deleteSceneItemAction(int actionId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("sceneId", String.valueOf(mSceneId));
        map.put("actionId", String.valueOf(actionId));
        NetUtil.postRequest(UrlConstants.BASE + "delete_scene_action.php", map, new SimpleHttpRequestListener<String>(this, true, false, true) {
            @Override
            public void response(String s) {
                mSaveConfig = false;
                showTip("删除场景动作成功!");

                // The index was captured when the sheet opened and is used as is here.
                mList.get(1).getActionList().remove(position);
                mAdapter.notifyDataSetChanged();

                removeAllMessage();
                if (MySocket.getInstance() != null) {
                    mHandler.sendEmptyMessageDelayed(36, 10000);
                    mHandler.postDelayed(() -> {
                        MySocket.getInstance().sendData(getAllData());
                    }, 2000);
                } else {
                    showTip(R.string.device_offline_notify_update_scene_failed);
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void error(int code, String error) {
                super.error(code, error);
                hideLoading();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_config_info_please_wait);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                refreshTimingList();
            } else if (requestCode == 1) {
                // The picker returns the full action list, which replaces the section, and
                // mHostConfigList is rebuilt from its type-65 configs. Whole-gateway configs have
                // their addresses cleared, as after loading.
                ArrayList<EditActionBean> list = data.getParcelableArrayListExtra("list");

                if (mHostConfigList == null) {
                    mHostConfigList = new ArrayList<>();
                } else {
                    mHostConfigList.clear();
                }

                if (list != null && list.size() != 0) {
                    for (EditActionBean bean : list) {
                        if (bean.getConfig() != null && bean.getHostType() == 65) {
                            if (!isConfigSmallScene()) {
                                bean.getConfig().setInnerAddress(-1);
                                bean.getConfig().setOuterAddress(-1);
                                bean.getConfig().setDeviceAddress("");
                            }
                            mHostConfigList.add(bean.getConfig());
                        }
                    }
                    mList.get(1).getActionList().clear();
                    mList.get(1).getActionList().addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty or missing result clears every action row.
                    mList.get(1).getActionList().clear();
                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 100) {
                // Image pick result: the first item's path is stored and shown. A missing or empty
                // result throws, and the exception is only printed.
                try {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    mSceneImagePath = images.get(0).path;
                    Glide.with(this).load(mSceneImagePath).asBitmap().into(mImgIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Receives every tap from the rows. For row controls, the view tag is the action index in
        // section 1 and, for multi-channel switches, R.id.child_position is the item index. Most
        // handlers change the bean and then set the selected state of the row's views directly
        // instead of rebinding.
        int id = v.getId();
        switch (id) {
            case R.id.bt_delete:
                deleteDialog();
                break;
            case R.id.img_delete_host:
            case R.id.img_delete_action:
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    deleteActionDialog(position);
                }
                break;
            case R.id.lay_add_action:
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    // Tag 1 opens the timing list (result code 2). Tag 2 opens the action picker
                    // (result code 1) with the current rows, the CAN-485 configs and the host
                    // type.
                    if (tag == 1) {
                        startActivityForResult(new Intent(this, SceneTimingListActivity.class).putExtra("sceneId", mSceneId), 2);
                    } else if (tag == 2) {
                        Intent intent = new Intent(this, AddActionActivity.class);
                        intent.putParcelableArrayListExtra("list", mList.get(1).getActionList());
                        intent.putParcelableArrayListExtra("list_extend", mHostConfigList);
                        intent.putExtra("hostType", mHostType);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.tv_trigger_order:
                // Out-of-range positions reset mPosition to -1, which the order dialog's confirm
                // button ignores.
                mPosition = (int) v.getTag();
                if (mList != null && mList.get(1).getActionList()
                        .size() > mPosition && mPosition > -1) {
                    EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                            .get(mPosition);
                    // The wheel starts at the row's current order.
                    showOrderDialog(actionBean.getOrder());
                } else {
                    mPosition = -1;
                }
                break;
            case R.id.lay_scene_picture:
                startActivityForResult(new Intent(this, ImageGridActivity.class), 100);
                break;
            case R.id.img_delete_time:
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    // The tag is the index in the timing section.
                    deleteTimingDialog((TimingBean) mList.get(0).getTimingList().get(tag));
                }
                break;
            case R.id.lay_light_open_one:
            case R.id.lay_light_open_two:
            case R.id.lay_light_open_three:
            case R.id.lay_light_open_four:
                //窗帘选择打开，两灯控，三灯控，四灯控
                if (v.getTag() instanceof Integer && v.getTag(R.id.child_position) instanceof Integer) {
                    // Open tap on a switch channel; nothing happens if that item is already on.
                    // Host types 8, 9 and 10 change several items together, and other types only
                    // turn the tapped item on.
                    int tag = (int) v.getTag();
                    int position = (int) v.getTag(R.id.child_position);
                    if (mList != null && mList.get(1).getActionList()
                            .size() > tag && tag > -1) {
                        EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                .get(tag);
                        List<EditActionItemBean> list = actionBean.getActionList();
                        EditActionItemBean child = list.get(position);
                        if (!child.isChoose()) {
                            int hostType = actionBean.getHostType();
                            switch (hostType) {
                                // Type 8: open turns item 0 on and items 1 and 2 off. position is
                                // forced to 0 so the first open/close pair of the row is updated.
                                case 8:
                                    list.get(0).setChoose(true);
                                    list.get(1).setChoose(false);
                                    list.get(2).setChoose(false);
                                    position = 0;
                                    break;
                                // Type 9: position 0 turns item 0 on and items 2 and 4 off,
                                // position 1 turns item 1 on and items 3 and 5 off, and other
                                // positions change nothing.
                                case 9:
                                    if (position == 0) {
                                        list.get(0).setChoose(true);
                                        list.get(2).setChoose(false);
                                        list.get(4).setChoose(false);
                                    } else if (position == 1) {
                                        list.get(1).setChoose(true);
                                        list.get(3).setChoose(false);
                                        list.get(5).setChoose(false);
                                    }
                                    break;
                                // Type 10: open turns item 2 on and items 0 and 1 off, and the
                                // displayed pair is the one at the tapped position.
                                case 10:
                                    list.get(0).setChoose(false);
                                    list.get(1).setChoose(false);
                                    list.get(2).setChoose(true);
                                    break;
                                default:
                                    child.setChoose(true);
                                    break;
                            }

                            // The description lists every item's state in order. Example: states
                            // on, off, off give "打开,关闭,关闭" once the trailing comma is cut.
                            String desc = "";
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.isChoose()) {
                                    desc = desc + "打开,";
                                } else {
                                    desc = desc + "关闭,";
                                }
                            }
                            actionBean.setDesc(desc.endsWith(",") ? desc.substring(0, desc.length() - 1) : desc);

                            // The visible row is found through row 1 of the outer list and then
                            // the nested list's child at this row's index. When that section is
                            // off screen, only the bean changes.
                            View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                            if (itemView != null) {
                                RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                                if (itemRecyclerView != null) {
                                    View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                                    TextView tv1 = null, tv2 = null;
                                    // Only positions 0 to 3 have a pair of text views; other
                                    // positions change the bean without touching the view.
                                    switch (position) {
                                        case 0:
                                            tv1 = childView.findViewById(R.id.tv_light_open_one);
                                            tv2 = childView.findViewById(R.id.tv_light_close_one);
                                            break;
                                        case 1:
                                            tv1 = childView.findViewById(R.id.tv_light_open_two);
                                            tv2 = childView.findViewById(R.id.tv_light_close_two);
                                            break;
                                        case 2:
                                            tv1 = childView.findViewById(R.id.tv_light_open_three);
                                            tv2 = childView.findViewById(R.id.tv_light_close_three);
                                            break;
                                        case 3:
                                            tv1 = childView.findViewById(R.id.tv_light_open_four);
                                            tv2 = childView.findViewById(R.id.tv_light_close_four);
                                            break;
                                    }
                                    if (tv1 != null && tv2 != null) {
                                        tv1.setSelected(true);
                                        tv2.setSelected(false);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lay_light_close_one:
            case R.id.lay_light_close_two:
            case R.id.lay_light_close_three:
            case R.id.lay_light_close_four:
                //窗帘选择关闭，两灯控，三灯控，四灯控
                if (v.getTag() instanceof Integer && v.getTag(R.id.child_position) instanceof Integer) {
                    int tag = (int) v.getTag();
                    int position = (int) v.getTag(R.id.child_position);
                    if (mList != null && mList.get(1).getActionList()
                            .size() > tag && tag > -1) {
                        EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                .get(tag);
                        List<EditActionItemBean> list = actionBean.getActionList();
                        EditActionItemBean child = list.get(position);
                        // Close tap; nothing happens if the item is already off. Type 8 turns item
                        // 2 on and items 0 and 1 off, type 9 turns item 4 or 5 on for positions 0
                        // or 1, type 10 turns item 0 on, and other types just turn this item off.
                        if (child.isChoose()) {
                            int hostType = actionBean.getHostType();
                            switch (hostType) {
                                case 8:
                                    list.get(0).setChoose(false);
                                    list.get(1).setChoose(false);
                                    list.get(2).setChoose(true);
                                    break;
                                case 9:
                                    if (position == 0) {
                                        list.get(0).setChoose(false);
                                        list.get(2).setChoose(false);
                                        list.get(4).setChoose(true);
                                    } else if (position == 1) {
                                        list.get(1).setChoose(false);
                                        list.get(3).setChoose(false);
                                        list.get(5).setChoose(true);
                                    }
                                    break;
                                case 10:
                                    list.get(0).setChoose(true);
                                    list.get(1).setChoose(false);
                                    list.get(2).setChoose(false);
                                    break;
                                default:
                                    child.setChoose(false);
                                    break;
                            }
                            // The description is rebuilt the same way as for open.
                            String desc = "";
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.isChoose()) {
                                    desc = desc + "打开,";
                                } else {
                                    desc = desc + "关闭,";
                                }
                            }
                            actionBean.setDesc(desc.endsWith(",") ? desc.substring(0, desc.length() - 1) : desc);

                            View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                            if (itemView != null) {
                                RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                                if (itemRecyclerView != null) {
                                    View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                                    TextView tv1 = null, tv2 = null;
                                    switch (position) {
                                        case 0:
                                            tv1 = childView.findViewById(R.id.tv_light_open_one);
                                            tv2 = childView.findViewById(R.id.tv_light_close_one);
                                            break;
                                        case 1:
                                            tv1 = childView.findViewById(R.id.tv_light_open_two);
                                            tv2 = childView.findViewById(R.id.tv_light_close_two);
                                            break;
                                        case 2:
                                            tv1 = childView.findViewById(R.id.tv_light_open_three);
                                            tv2 = childView.findViewById(R.id.tv_light_close_three);
                                            break;
                                        case 3:
                                            tv1 = childView.findViewById(R.id.tv_light_open_four);
                                            tv2 = childView.findViewById(R.id.tv_light_close_four);
                                            break;
                                    }
                                    if (tv1 != null && tv2 != null) {
                                        tv1.setSelected(false);
                                        tv2.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_open:
            case R.id.lay_clound_open:
            case R.id.lay_newrisk_open:
            case R.id.lay_underfloor_open:
                //中央空调选择打开，风暖，新风 地暖
                if (v.getTag() instanceof Integer) {
                    // Open tap on a config row toggles buttonId between 1 and -1, clearing both
                    // icons when deselected. Example: buttonId 0 becomes 1, and tapping again
                    // gives -1, which the frame builders treat as off.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgOpen = childView.findViewById(R.id.img_open);
                            ImageView imgClose = childView.findViewById(R.id.img_close);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            if (actionBean.getConfig().getButtonId() == 1) {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(false);
                                actionBean.getConfig().setButtonId(-1);
                            } else {
                                imgOpen.setSelected(true);
                                imgClose.setSelected(false);
                                actionBean.getConfig().setButtonId(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_close:
            case R.id.lay_clound_close:
            case R.id.lay_newrisk_close:
            case R.id.lay_underfloor_close:
                //中央空调选择关闭，风暖，新风，地暖
                if (v.getTag() instanceof Integer) {
                    // Close tap toggles buttonId between 0 and -1 in the same way, clearing both
                    // icons when deselected.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgOpen = childView.findViewById(R.id.img_open);
                            ImageView imgClose = childView.findViewById(R.id.img_close);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            if (actionBean.getConfig().getButtonId() == 0) {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(false);
                                actionBean.getConfig().setButtonId(-1);
                            } else {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(true);
                                actionBean.getConfig().setButtonId(0);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_mode_cold:
                //中央空调制冷模式选择
                if (v.getTag() instanceof Integer) {
                    // Mode buttons form a single-choice group that can be emptied: tapping the
                    // selected mode sets -1, otherwise that mode's code is stored and the other
                    // mode icons are cleared. Central-air cold writes mode 1.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 1) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(true);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_mode_cold:
                //风暖制冷模式选择
                if (v.getTag() instanceof Integer) {
                    // Fan-heater cold writes mode 2, and tapping it while mode is 2 clears the
                    // mode to -1.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 2) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(true);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_mode_hot:
                //中央空调制热模式选择
                if (v.getTag() instanceof Integer) {
                    // Central-air hot writes mode 8.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 8) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(true);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(8);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_clound_mode_hot:
                //风暖制热模式选择
                if (v.getTag() instanceof Integer) {
                    // Fan-heater hot writes mode 1 and selects the hot icon, and tapping it while
                    // mode is 1 clears the mode to -1.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 1) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(true);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(1);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_air_mode_clound:
            case R.id.lay_clound_mode_clound:
                //中央空调，风暖送风模式选择
                if (v.getTag() instanceof Integer) {
                    // The air-supply button shared by central air and the fan heater writes mode
                    // 4.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 4) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(true);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(4);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_mode_dehudimy:
                //中央空调抽湿模式选择
                if (v.getTag() instanceof Integer) {
                    // Central-air dehumidify writes mode 2.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 2) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(true);
                                configBean.setMode(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_mode_dehudimy:
                //风暖抽湿模式选择
                if (v.getTag() instanceof Integer) {
                    // Fan-heater dehumidify writes mode 8.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 8) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(true);
                                configBean.setMode(8);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_auto:
                //新风自动模式
                if (v.getTag() instanceof Integer) {
                    // Fresh-air modes form a six-icon group in which auto writes mode 0, so -1
                    // rather than 0 means no choice.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 0) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(true);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(0);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_replace_air:
                //新风空气置换模式
                if (v.getTag() instanceof Integer) {
                    // Fresh-air air replacement writes mode 1.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 1) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(true);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(1);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_replace_clound:
                //新风空气内循环模式
                if (v.getTag() instanceof Integer) {
                    // Fresh-air inner circulation writes mode 2.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 2) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(true);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(2);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_save:
                //新风节能模式
                if (v.getTag() instanceof Integer) {
                    // Fresh-air energy saving writes mode 5.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 5) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(true);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(5);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_stronge:
                //新风强劲模式
                if (v.getTag() instanceof Integer) {
                    // Fresh-air strong writes mode 4.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 4) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(true);
                                imgSmart.setSelected(false);
                                configBean.setMode(4);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_smart:
                //新风智能模式
                if (v.getTag() instanceof Integer) {
                    // Fresh-air smart writes mode 3.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 3) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(true);
                                configBean.setMode(3);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_auto:
                //新风自动风速选择
                if (v.getTag() instanceof Integer) {
                    // Fresh-air fan speeds: auto writes 0, high 1, medium-high 3, medium 2,
                    // medium-low 5 and low 4. Tapping the selected speed sets -1 and clears all
                    // six icons.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 0) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(true);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(0);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_high:
                //新风高风速选择
                if (v.getTag() instanceof Integer) {
                    // Fresh-air high writes fan speed 1.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 1) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(true);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_medium_high:
                //新风中高风速选择
                if (v.getTag() instanceof Integer) {
                    // Fresh-air medium-high writes fan speed 3.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 3) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(true);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(3);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_medium:
                //新风中风速选择
                if (v.getTag() instanceof Integer) {
                    // Fresh-air medium writes fan speed 2.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 2) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(true);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(2);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_medium_low:
                //新风中低风速选择
                if (v.getTag() instanceof Integer) {
                    // Fresh-air medium-low writes fan speed 5.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 5) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(true);
                                configBean.setFanSpeed(5);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_low:
                //新风低风速选择
                if (v.getTag() instanceof Integer) {
                    // Fresh-air low writes fan speed 4.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 4) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(true);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(4);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_speed_high:
                //风暖高风速选择
                if (v.getTag() instanceof Integer) {
                    // Fan-heater speeds use their own codes: high 3, medium 2, low 1 and auto 0,
                    // and only four icons are updated.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 3) {
                                high.setSelected(false);
                                medium.setSelected(false);
                                low.setSelected(false);
                                auto.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                high.setSelected(true);
                                medium.setSelected(false);
                                low.setSelected(false);
                                auto.setSelected(false);
                                configBean.setFanSpeed(3);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_speed_medium:
                //风暖中风速选择
                if (v.getTag() instanceof Integer) {
                    // Fan-heater medium writes fan speed 2.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 2) {
                                medium.setSelected(false);
                                high.setSelected(false);
                                auto.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                medium.setSelected(true);
                                high.setSelected(false);
                                auto.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_speed_low:
                //风暖低风速选择
                if (v.getTag() instanceof Integer) {
                    // Fan-heater low writes fan speed 1.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 1) {
                                low.setSelected(false);
                                medium.setSelected(false);
                                high.setSelected(false);
                                auto.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                low.setSelected(true);
                                medium.setSelected(false);
                                high.setSelected(false);
                                auto.setSelected(false);
                                configBean.setFanSpeed(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_speed_auto:
                //风暖自动风速选择
                if (v.getTag() instanceof Integer) {
                    // Fan-heater auto writes fan speed 0.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 0) {
                                auto.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                high.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(true);
                                low.setSelected(false);
                                medium.setSelected(false);
                                high.setSelected(false);
                                configBean.setFanSpeed(0);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_high:
                //中央空调高风速选择
                if (v.getTag() instanceof Integer) {
                    // Central-air speeds use the codes getCan485SmallSceneConfigData groups by:
                    // high 1, medium-high 3, medium 2, medium-low 5 and low 4. There is no auto
                    // icon for central air.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 1) {
                                mediumHigh.setSelected(false);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                mediumHigh.setSelected(false);
                                high.setSelected(true);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_medium_high:
                //中央空调中高风速选择
                if (v.getTag() instanceof Integer) {
                    // Central-air medium-high writes fan speed 3.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 3) {
                                mediumHigh.setSelected(false);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                mediumHigh.setSelected(true);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(3);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_medium:
                //中央空调中风速选择
                if (v.getTag() instanceof Integer) {
                    // Central-air medium writes fan speed 2.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 2) {
                                medium.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                medium.setSelected(true);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_medium_low:
                //中央空调中低风速选择
                if (v.getTag() instanceof Integer) {
                    // Central-air medium-low writes fan speed 5.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 5) {
                                mediumLow.setSelected(false);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                mediumLow.setSelected(true);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(5);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_low:
                //中央空调低风速选择
                if (v.getTag() instanceof Integer) {
                    // Central-air low writes fan speed 4.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getFanSpeed() == 4) {
                                low.setSelected(false);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumHigh.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                low.setSelected(true);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumHigh.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(4);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_anger_big:
                //风暖大角度
                if (v.getTag() instanceof Integer) {
                    // The fan-heater angle is stored in windDirection: big 4, medium 2, small 1
                    // and auto 7, and tapping the selected one sets -1. Saving copies
                    // windDirection into each SaveHostConfigData entry.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView big = childView.findViewById(R.id.img_clound_anger_big);
                            ImageView medium = childView.findViewById(R.id.img_clound_anger_medium);
                            ImageView small = childView.findViewById(R.id.img_clound_anger_small);
                            ImageView auto = childView.findViewById(R.id.img_clound_anger_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getWindDirection() == 4) {
                                big.setSelected(false);
                                medium.setSelected(false);
                                small.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(-1);
                            } else {
                                big.setSelected(true);
                                medium.setSelected(false);
                                small.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(4);
                            }
                        }

                    }
                }
                break;
            case R.id.lay_clound_anger_medium:
                //风暖中角度
                if (v.getTag() instanceof Integer) {
                    // Fan-heater medium angle writes windDirection 2.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView big = childView.findViewById(R.id.img_clound_anger_big);
                            ImageView medium = childView.findViewById(R.id.img_clound_anger_medium);
                            ImageView small = childView.findViewById(R.id.img_clound_anger_small);
                            ImageView auto = childView.findViewById(R.id.img_clound_anger_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getWindDirection() == 2) {
                                medium.setSelected(false);
                                big.setSelected(false);
                                small.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(-1);
                            } else {
                                medium.setSelected(true);
                                big.setSelected(false);
                                small.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_anger_small:
                //风暖小角度
                if (v.getTag() instanceof Integer) {
                    // Fan-heater small angle writes windDirection 1.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView big = childView.findViewById(R.id.img_clound_anger_big);
                            ImageView medium = childView.findViewById(R.id.img_clound_anger_medium);
                            ImageView small = childView.findViewById(R.id.img_clound_anger_small);
                            ImageView auto = childView.findViewById(R.id.img_clound_anger_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getWindDirection() == 1) {
                                small.setSelected(false);
                                medium.setSelected(false);
                                big.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(-1);
                            } else {
                                small.setSelected(true);
                                medium.setSelected(false);
                                big.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(1);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_clound_anger_auto:
                //风暖自动角度
                if (v.getTag() instanceof Integer) {
                    // Fan-heater auto angle writes windDirection 7.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView big = childView.findViewById(R.id.img_clound_anger_big);
                            ImageView medium = childView.findViewById(R.id.img_clound_anger_medium);
                            ImageView small = childView.findViewById(R.id.img_clound_anger_small);
                            ImageView auto = childView.findViewById(R.id.img_clound_anger_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getWindDirection() == 7) {
                                auto.setSelected(false);
                                big.setSelected(false);
                                medium.setSelected(false);
                                small.setSelected(false);
                                configBean.setWindDirection(-1);
                            } else {
                                auto.setSelected(true);
                                big.setSelected(false);
                                medium.setSelected(false);
                                small.setSelected(false);
                                configBean.setWindDirection(7);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_underfloor_cold_protect_open:
                //地暖防冻保护打开
                if (v.getTag() instanceof Integer) {
                    // Underfloor frost protection keeps its on/off in mode: open writes 1, close
                    // writes 0, and tapping the selected one clears it to -1.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgOpen = childView.findViewById(R.id.img_cold_protect_open);
                            ImageView imgClose = childView.findViewById(R.id.img_cold_protect_close);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 1) {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgOpen.setSelected(true);
                                imgClose.setSelected(false);
                                configBean.setMode(1);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_underfloor_cold_protect_close:
                //地暖防冻保护关闭
                if (v.getTag() instanceof Integer) {
                    // Underfloor frost protection close writes mode 0.
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgOpen = childView.findViewById(R.id.img_cold_protect_open);
                            ImageView imgClose = childView.findViewById(R.id.img_cold_protect_close);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            if (configBean.getMode() == 0) {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(true);
                                configBean.setMode(0);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_ajust_light_open:
                //调光灯打开
                if (v.getTag() instanceof Integer) {
                    // Dimmer open turns item 0 on if it was off; its progress is kept and sent on
                    // save.
                    int tag = (int) v.getTag();
                    EditActionBean editActionBean = (EditActionBean) mList.get(1).getActionList().get(tag);
                    EditActionItemBean childItem = editActionBean.getActionList().get(0);
                    if (!childItem.isChoose()) {
                        childItem.setChoose(true);
                        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                        if (itemView != null) {
                            RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                            if (itemRecyclerView != null) {
                                View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                                TextView open = childView.findViewById(R.id.tv_light_open);
                                TextView close = childView.findViewById(R.id.tv_light_close);
                                open.setSelected(true);
                                close.setSelected(false);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_ajust_light_close:
                //调光灯关闭
                if (v.getTag() instanceof Integer) {
                    // Dimmer close turns item 0 off. When a type-18 row is saved off with progress
                    // 0, saveSceneConfigStepTwo sends 100 as data1.
                    int tag = (int) v.getTag();
                    EditActionBean editActionBean = (EditActionBean) mList.get(1).getActionList().get(tag);
                    EditActionItemBean childItem = editActionBean.getActionList().get(0);
                    if (childItem.isChoose()) { // 是选择状态
                        childItem.setChoose(false);
                        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                        if (itemView != null) {
                            RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                            if (itemRecyclerView != null) {
                                View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                                TextView open = childView.findViewById(R.id.tv_light_open);
                                TextView close = childView.findViewById(R.id.tv_light_close);
                                open.setSelected(false);
                                close.setSelected(true);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 获取顺序列表
     */
    private List<Integer> getOrderList() {
        // Order choices from 1 to n for n actions. Example: three actions give [1, 2, 3]. Null
        // when there are no actions, which stops the dialog from showing.
        if (mList == null || mList.get(1).getActionList().size() == 0) {
            return null;
        }
        int count = mList.get(1).getActionList().size();
        List<Integer> list = new ArrayList<>();
        int a = 0;
        while (a < count) {
            a++;
            list.add(a);
        }
        return list;
    }

    /**
     * 显示排序选择器
     */
    private void showOrderDialog(int current) {
        // The order list is rebuilt on each show, so actions added later are offered as choices.
        mOrderList = getOrderList();
        if (mOrderList == null || mOrderList.size() == 0) {
            LogUtil.d("设备列表为空!");
            return;
        }
        // The first show builds the dialog with the fresh list, and later shows only replace the
        // wheel's adapter.
        if (mOrderDialog == null) {
            mOrderDialog = getOrderDialog();
        } else {
            mOrderWheelView.setAdapter(new ArrayWheelAdapter<>(mOrderList));
            if (mOrderDialog.isShowing()) {
                mOrderDialog.dismiss();
            }
        }
        // Orders are 1-based and wheel items 0-based. Example: order 1 selects the first wheel
        // item.
        mOrderWheelView.setCurrentItem(current - 1);
        mOrderDialog.show();
    }

    /**
     * 隐藏排序选择器
     */
    private void hideOrderDialog() {
        if (mOrderDialog != null && mOrderDialog.isShowing()) {
            mOrderDialog.dismiss();
        }
    }

    /**
     * 排序Dialog
     */
    private AlertDialog getOrderDialog() {
        // Bottom dialog with a cyclic wheel of order numbers. Confirm stores the wheel index plus
        // 1 as the order of the row at mPosition. Nothing stops two rows from sharing an order,
        // and saving sorts by it.
        View view = getLayoutInflater().inflate(R.layout.dialog_floor_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.mDialogSytle)
                .setView(view).create();
        //提示
        TextView mTitle = view.findViewById(R.id.tv_title);
        mTitle.setText("请选择设备执行顺序");
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> hideOrderDialog());
        //确认
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            hideOrderDialog();
            if (mList != null && mList.get(1).getActionList().size() > mPosition && mPosition > -1) {
                mList.get(1).getActionList().get(mPosition).setOrder(mOrderWheelView.getCurrentItem() + 1);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mOrderWheelView = view.findViewById(R.id.wheelView);
        mOrderWheelView.setCurrentItem(0);
        mOrderWheelView.setCyclic(true);
        mOrderWheelView.setDividerColor(getResources().getColor(R.color.gray_bg));
        mOrderWheelView.setDividerType(WheelView.DividerType.WRAP);
        mOrderWheelView.setTextSize(24);
        mOrderWheelView.setTextColorCenter(0xff000000);
        mOrderWheelView.setAdapter(new ArrayWheelAdapter<>(mOrderList));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The dialog is four fifths of the screen width; for example, 1080 px gives 864 px.
        window.setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_edit_scene;
    }

    /* 清除Handler消息 */
    private void removeAllMessage() {
        // Cancels the three sync messages: the success delay 25, the pacing 35 and the timeout 36.
        if (mHandler != null) {
            mHandler.removeMessages(36);
            mHandler.removeMessages(35);
            mHandler.removeMessages(25);
        }
    }

    @Override
    public void receivedSocketData(byte[] data_cmd) {
        // Handles gateway replies. Only command 0x11 is acted on, and only replies whose id at
        // offset 12 equals this scene's id count.
        byte data1 = data_cmd[8];  //命令类型
        byte data2 = data_cmd[9];  //子命令类型
        switch (data1) {
            case (byte) 0x11:
                switch (data2) {
                    case (byte) 0x06:
                        // Sub-commands 0x06 and 0x1b end a sync the same way. Pending messages are
                        // cancelled; after a save the success path runs once the minimum loading
                        // time has passed, and after a delete an update tip is shown.
                        if (SendDataUtils.gethostId(data_cmd, 12) == mSceneId) {
                            removeAllMessage();
                            if (mSaveConfig) {
                                // Remaining minimum time. Example: a minimum of 2000 ms and a
                                // reply 800 ms after the save started give 1200 ms, so message 25
                                // closes the screen 1.2 s later; a reply after 2500 ms closes it
                                // at once.
                                long delay = getLoadingMinDuration() - System.currentTimeMillis() + mStartSaveTime;
                                if (delay <= 0) {
                                    hideLoading();
                                    showTip(R.string.scene_save_success);
                                    finish();
                                } else {
                                    //间隔指定时间
                                    mHandler.sendEmptyMessageDelayed(25, delay);
                                }
                            } else {
                                hideLoading();
                                showTip(R.string.scene_config_update_success);
                            }
                        }
                        break;
                    case (byte) 0x16:
                        if (SendDataUtils.gethostId(data_cmd, 12) == mSceneId) {
                            removeAllMessage();
                            // Sub-command 0x16 sends the gateway scene packet under a fresh 10 s
                            // timeout.
                            mHandler.sendEmptyMessageDelayed(36, 10000);
                            MySocket.getInstance().sendData(getAllData());
                        }
                        break;
                    case (byte) 0x1b:
                        if (SendDataUtils.gethostId(data_cmd, 12) == mSceneId) {
                            removeAllMessage();
                            if (mSaveConfig) {
                                long delay = getLoadingMinDuration() - System.currentTimeMillis() + mStartSaveTime;
                                if (delay <= 0) {
                                    hideLoading();
                                    showTip(R.string.scene_save_success);
                                    finish();
                                } else {
                                    //间隔指定时间
                                    mHandler.sendEmptyMessageDelayed(25, delay);
                                }
                            } else {
                                hideLoading();
                                showTip(R.string.scene_config_update_success);
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除定时消息
        mHandler.removeMessages(9);
        mHandler.removeMessages(21);
        // Unregistered so socket replies no longer reach this screen after it is destroyed.
        BaseApp.getApp().removeSocketInterface(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                //布防
                case R.id.rb_home_protect:
                    // Security choices on a gateway row: home selects index 2, out index 1 and
                    // dismiss index 0, clearing all other items and setting the description to the
                    // choice's label. Only the newly checked button acts.
                    if (buttonView.getTag() instanceof Integer) {
                        int position = (int) buttonView.getTag();
                        if (mList != null && mList.get(1).getActionList().size() > position && position > -1) {
                            EditActionBean bean = mList.get(1).getActionList().get(position);
                            List<EditActionItemBean> list = bean.getActionList();
                            bean.setDesc(getString(R.string.protect_home));
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.getIndex() == 2) {
                                    itemBean.setChoose(true);
                                } else {
                                    itemBean.setChoose(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                //外出
                case R.id.rb_home_out_protect:
                    if (buttonView.getTag() instanceof Integer) {
                        int position = (int) buttonView.getTag();
                        if (mList != null && mList.get(1).getActionList().size() > position && position > -1) {
                            EditActionBean bean = mList.get(1).getActionList().get(position);
                            List<EditActionItemBean> list = bean.getActionList();
                            bean.setDesc(getString(R.string.protect_out));
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.getIndex() == 1) {
                                    itemBean.setChoose(true);
                                } else {
                                    itemBean.setChoose(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                //撤防
                case R.id.rb_home_dismiss_protect:
                    if (buttonView.getTag() instanceof Integer) {
                        int position = (int) buttonView.getTag();
                        if (mList != null && mList.get(1).getActionList().size() > position && position > -1) {
                            EditActionBean bean = mList.get(1).getActionList().get(position);
                            List<EditActionItemBean> list = bean.getActionList();
                            bean.setDesc(getString(R.string.protect_dis));
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.getIndex() == 0) {
                                    itemBean.setChoose(true);
                                } else {
                                    itemBean.setChoose(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the model; progress set in code while the rows are bound is
        // ignored.
        if (!fromUser) {
            return;
        }
        switch (seekBar.getId()) {
            //云地暖
            case R.id.seekbar_clound_temp:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    QueryHostConfigDataBean bean = mList.get(1).getActionList().get(position).getConfig();
                    // Temperatures are offsets from the bar: seekbar_clound_temp adds 18,
                    // seekbar_underfloor_temp adds 5 and seekbar_air_temp adds 16. Example: air
                    // progress 10 stores 26 degrees.
                    bean.setTemperature(progress + 18);
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                        if (itemRecycler != null) {
                            View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                            if (childItem != null) {
                                TextView mTempText = childItem.findViewById(R.id.tv_temp);
                                if (mTempText != null) {
                                    mTempText.setText(bean.getTemperature() + "℃");
                                }
                            }
                        }
                    }
                }
                break;
            //地暖
            case R.id.seekbar_underfloor_temp:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    QueryHostConfigDataBean bean = mList.get(1).getActionList().get(position).getConfig();
                    bean.setTemperature(progress + 5);
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                        if (itemRecycler != null) {
                            View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                            if (childItem != null) {
                                TextView mTempText = childItem.findViewById(R.id.tv_temp);
                                if (mTempText != null) {
                                    mTempText.setText(bean.getTemperature() + "℃");
                                }
                            }
                        }
                    }
                }
                break;
            //其他
            case R.id.seekbar:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    List<EditActionBean> list = mList.get(1).getActionList();
                    // The raw progress goes into item 0, and for host type 18 it becomes data1 on
                    // save.
                    if (list != null && list.size() > position) {
                        EditActionBean parentBean = list.get(position);
                        List<EditActionItemBean> childList = parentBean.getActionList();
                        childList.get(0).setProgress(progress);
                        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                        if (itemView != null) {
                            RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                            if (itemRecycler != null) {
                                View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                                if (childItem != null) {
                                    TextView mTempText = childItem.findViewById(R.id.tv_progress);
                                    if (mTempText != null) {
                                        mTempText.setText(String.valueOf(progress));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            //空调
            case R.id.seekbar_air_temp:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    QueryHostConfigDataBean bean = mList.get(1).getActionList().get(position).getConfig();
                    bean.setTemperature(progress + 16);
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                        if (itemRecycler != null) {
                            View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                            if (childItem != null) {
                                TextView mTempText = childItem.findViewById(R.id.tv_temp);
                                if (mTempText != null) {
                                    mTempText.setText(bean.getTemperature() + "℃");
                                }
                            }
                        }
                    }
                }
                break;
            //调节值
            case R.id.seekbar_ajust:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    List<EditActionBean> list = mList.get(1).getActionList();
                    EditActionBean parentBean = list.get(position);
                    List<EditActionItemBean> childList = parentBean.getActionList();
                    childList.get(0).setProgress(progress);
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                        if (itemRecycler != null) {
                            View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                            if (childItem != null) {
                                TextView mTempText = childItem.findViewById(R.id.tv_progress);
                                if (mTempText != null) {
                                    mTempText.setText(String.valueOf(progress));
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Overrides a seek-bar listener callback. Values are applied in onProgressChanged, so nothing
     * happens when a drag starts or stops.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
