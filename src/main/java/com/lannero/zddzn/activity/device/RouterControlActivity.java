/*
 * Shows a control screen for one router host. It fetches the home's host list over HTTP, caches it
 * in the local database, and builds two grids from the matching host's button list. The lower grid
 * holds the router's buttons plus a trailing all-off entry; tapping a button rebuilds the upper
 * grid with that terminal's lamps, whose starting states come from bits cached in SPHelper. Lamp
 * toggles, all-off, unbinding and button configuration go out as byte packets through MySocket.
 * Replies arrive in receivedSocketData, which refreshes both grids, applies a saved configuration
 * or closes the screen, while a Handler message times lamp commands out after ten seconds.
 */
package com.lannero.zddzn.activity.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.RouterControlAdapterOne;
import com.lannero.zddzn.adapter.RouterControlAdapterTwo;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostButtonListBean;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.bean.local.HostTerminalInfoBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.comparator.CanDeviceComparator;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 这里有两个合并的RecyclerView,里面应该有配置过的Tag模式的控制按钮,也有一些没有配置过房间的设备按钮,同时要获取设备的状态刷新UI
 */
public class RouterControlActivity extends BaseActivity implements View.OnClickListener, SocketInterface {

    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerViewOne;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerViewTwo;
    /**
     * Card holding the grids; it stays hidden until getHomeDevice finds the host whose id equals
     * mHostId.
     */
    @BindView(R.id.lay_card)
    CardView mCardView;
    /**
     * Router id from the intent; initData finishes the activity when it is negative, so the other
     * methods run only with an id of 0 or more.
     */
    private int mHostId;
    private RouterControlAdapterOne mAdapterOne;
    private RouterControlAdapterTwo mAdapterTwo;
    private HostBean mHostBean;
    /**
     * Items of the upper grid, all of type 0, rebuilt by initRecyclerView1 from one terminal's
     * lamps.
     */
    private List<HostButtonListBean> mListOne = new ArrayList<>();
    /**
     * Items of the lower grid: the host's button objects set to type 1, followed by one type 2
     * all-off entry. onClick dispatches on this type.
     */
    private List<HostButtonListBean> mListTwo = new ArrayList<>();
    /**
     * Node of the terminal whose lamps fill the upper grid; status replies for any other node
     * leave the upper grid untouched.
     */
    private int mCurrentTerminalNodeId;
    /**
     * Number of lamps in the upper grid, which is also its column count; it is set from the
     * terminal's host type.
     */
    private int mTopLength;
    /**
     * True while the lower grid is in association-config mode, entered from the menu and left
     * through the right title button.
     */
    private boolean mEdit;
    //选中的终端
    private HostBean mChooseTerminal;
    /**
     * Index into the host's button list that the chosen terminal is being assigned to;
     * refreshRouter reads it after the save is confirmed.
     */
    private int mChoosePosition;

    /**
     * Timeout for lamp commands: clickLamp posts message 9 ten seconds ahead, and if loading()
     * still reports true when it fires, the spinner is hidden and a failure tip is shown. A status
     * reply hides the loading first, so the late message then does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9) {
                if (loading()) {
                    removeMessages(9);
                    hideLoading();
                    showTip(getString(R.string.action_failed));
                }
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_router_control;
    }

    @Override
    protected void initData() {
        setTittleText("路由控制");
        setRightImg(R.drawable.three_dot);
        // Defaults to -1 when the extra is absent, so a missing id takes the finish branch below.
        mHostId = getIntent().getIntExtra("hostId", -1);
        if (mHostId < 0) {
            LogUtil.d("非法主机ID");
            finish();
        } else {

            getHomeDevice();

            // Registers for socket replies only once the id is valid; onDestroy removes the
            // registration.
            BaseApp.getApp().addSocketInterface(this);
        }
    }


    //数据逻辑
    /*****************************************************/
    private void getHomeDevice() {
        // Hidden first so the card stays hidden when the response contains no host with mHostId.
        mCardView.setVisibility(View.GONE);
        // The home id falls back to 0 when none is stored, and the room id is sent empty.
        int currentHomeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, String> map = new HashMap<>();
        map.put("homeId", String.valueOf(currentHomeId));
        map.put("roomId", "");
        NetUtil.postRequest(UrlConstants.BASE + "get_host_list.php", map,
                new SimpleHttpRequestListener<List<HostBean>>(this) {
                    @Override
                    public void response(List<HostBean> value) {
                        //处理数据
                        GreenDaoUtil.deleteCanDeviceList();
                        // deleteCanDeviceList has already run at this point, so a null or empty
                        // response still clears that cache and inserts nothing.
                        if (value != null && value.size() > 0) {
                            for (HostBean hostBean : value) {
                                if (hostBean == null) {
                                    continue;
                                }
                                // Each host is stamped with the current home id before it is
                                // stored.
                                hostBean.setHomeId(currentHomeId);
                                // Only the host matching mHostId shows the card and builds the
                                // grids.
                                if (hostBean.getHostId() == mHostId) {
                                    mCardView.setVisibility(View.VISIBLE);
                                    mHostBean = hostBean;
                                    setData(mHostBean);
                                }
                            }
                            // Sorting and the one-transaction insert happen after the loop, so the
                            // grids are built from the list in server order.
                            Collections.sort(value, new CanDeviceComparator());
                            BaseApp.getApp().getDaoSession().getHostBeanDao().insertInTx(value);
                        }
                    }

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<List<HostBean>>() {
                        }.getType();
                    }
                });
    }


    /**
     * Builds both grids: the upper one from the first button's terminal, the lower one from the
     * whole button list.
     */
    private void setData(HostBean hostBean) {
        List<HostButtonListBean> buttonList = hostBean.getButtonList();
        initRecyclerView1(buttonList.get(0));
        initRecyclerView2(buttonList);
    }

    /**
     * Rebuilds the upper grid from one button's terminal. The host type picks how many lamps to
     * show, and a fresh type-0 item is made for each lamp with its name, light id and the
     * terminal's host, gateway and node ids, which clickLamp later uses to address it. Returns
     * early when the button has no terminal, leaving the current grid unchanged.
     */
    private void initRecyclerView1(HostButtonListBean hostButtonListBean) {
        HostTerminalInfoBean hostTerminalInfo = hostButtonListBean.getTerminalInfo();
        if (hostTerminalInfo == null) {
            return;
        }
        // Host types 4, 5, 6 and 7 give 3, 4, 1 and 2 lamps; for any other type mTopLength keeps
        // its previous value.
        int hostType = hostTerminalInfo.getHostType();
        switch (hostType) {
            case 4:
                mTopLength = 3;
                break;
            case 5:
                //四灯开关
                mTopLength = 4;
                break;
            case 6:
                //单灯开关
                mTopLength = 1;
                break;
            case 7:
                //双灯开关
                mTopLength = 2;
                break;
        }
        int nodeId = hostTerminalInfo.getNodeId();
        // Recorded so receivedSocketData can tell whether a status reply concerns the lamps now
        // shown.
        mCurrentTerminalNodeId = nodeId;
        // The cached state is an int stored under DeviceStatusCachePrefix_ plus the node id, cast
        // to a byte and split into bits, and entry i is read as lamp i; for example node 12 reads
        // key DeviceStatusCachePrefix_12, and a missing key falls back to 0.
        byte[] devicesStatusByte = SendDataUtils.byteToBitArray((byte) SPHelper.getInt("DeviceStatusCachePrefix_" + nodeId, 0));
        mListOne.clear();
        int count = mTopLength;
        // Reads the first mTopLength entries of the terminal's light list, so that list must hold
        // at least that many lights.
        for (int i = 0; i < count; i++) {
            HostButtonListBean hostButtonList = new HostButtonListBean();
            HostTerminalInfoBean terminalInfo = new HostTerminalInfoBean();
            // Type 0 marks a lamp item, which onClick routes to clickLamp.
            hostButtonList.setType(0);
            terminalInfo.setRoomName(hostTerminalInfo.getLightList().get(i).getLightName());
            terminalInfo.setLightId(hostTerminalInfo.getLightList().get(i).getLightId());
            terminalInfo.setHostId(hostTerminalInfo.getHostId());
            terminalInfo.setGatewayId(hostTerminalInfo.getGatewayId());
            terminalInfo.setNodeId(nodeId);
            terminalInfo.setHostType(hostTerminalInfo.getHostType());
            hostButtonList.setTerminalInfo(terminalInfo);
            // A bit equal to 1 shows the lamp as on; any other value shows it off.
            if (devicesStatusByte[i] == 1) {
                hostButtonList.setOpen(true);
            } else {
                hostButtonList.setOpen(false);
            }
            mListOne.add(hostButtonList);
        }
        mRecyclerViewOne.setHasFixedSize(true);
        // The column count equals the lamp count, so all lamps sit in one row, for example four
        // columns for host type 5.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, mTopLength);
        mRecyclerViewOne.setLayoutManager(gridLayoutManager);
        mAdapterOne = new RouterControlAdapterOne(this, mListOne, this);
        mRecyclerViewOne.setAdapter(mAdapterOne);

    }

    /**
     * Marks every server button as type 1 and sets its terminal's active flag from the cached
     * status of that terminal's node. Buttons without a terminal are still listed, and tapping
     * them shows a tip. The objects added are the host's own button objects, so changes made
     * through mHostBean's button list show up in this grid.
     */
    private void initRecyclerView2(List<HostButtonListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            HostButtonListBean hostButtonListBean = list.get(i);
            hostButtonListBean.setType(1);
            HostTerminalInfoBean terminalInfo = hostButtonListBean.getTerminalInfo();
            if (terminalInfo != null) {
                setActive(terminalInfo, SendDataUtils.byteToBitArray((byte) SPHelper.getInt("DeviceStatusCachePrefix_" + terminalInfo.getNodeId(), 0)));
            }
            mListTwo.add(hostButtonListBean);
        }
        // Appended last with type 2, which onClick routes to clickAllClose.
        HostButtonListBean hostButtonListBean = new HostButtonListBean();
        HostTerminalInfoBean terminalInfoBean = new HostTerminalInfoBean();
        terminalInfoBean.setRoomName("全关");
        hostButtonListBean.setTerminalInfo(terminalInfoBean);
        hostButtonListBean.setType(2);
        mListTwo.add(hostButtonListBean);
        mRecyclerViewTwo.setHasFixedSize(true);
        // Always three columns, whatever the number of buttons.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerViewTwo.setLayoutManager(gridLayoutManager);
        mAdapterTwo = new RouterControlAdapterTwo(this, mListTwo, this);
        mRecyclerViewTwo.setAdapter(mAdapterTwo);
    }

    /**
     * Marks a terminal active when any of its status bits equals 1, otherwise inactive. For
     * example, bits with only entry 2 set give active, and all zeros give inactive.
     */
    private void setActive(HostTerminalInfoBean terminalInfoBean, byte[] status) {
        int activeCount = 0;
        for (byte anIntArray : status) {
            if (anIntArray == 1) {
                activeCount = 1;
            }
        }
        if (activeCount != 0) {
            terminalInfoBean.setActive(true);
        } else {
            terminalInfoBean.setActive(false);
        }
    }

    /**
     * Sends the all-off packet for this router. Unlike clickLamp it shows no loading and starts no
     * timeout, and it sends nothing when there is no socket.
     */
    private void clickAllClose() {
        if (MySocket.getInstance() != null) {
            MySocket.getInstance().sendData(getAllData());
        }
    }

    /**
     * Toggles one lamp by requesting the opposite of the item's isOpen, so an item shown as on
     * asks for off. The item's own state is not changed here; a status reply updates it.
     */
    private void clickLamp(HostButtonListBean lampsData) {
        HostTerminalInfoBean terminalInfo = lampsData.getTerminalInfo();
        if (terminalInfo == null) {
            showTip("请先选择配置了终端的房间!");
            return;
        }
        // Loading is shown before the socket check, so with no socket the spinner stays until the
        // timeout reports failure.
        showLoading(R.string.device_control_please_wait);
        byte[] data = SendDataUtils.getTerminalControlData(terminalInfo.getLightId(), !lampsData.isOpen(), null, terminalInfo);
        if (MySocket.getInstance() != null) {
            MySocket.getInstance().sendData(data);
        }
        // Any pending timeout is cancelled first, so only the latest command's ten-second window
        // counts.
        mHandler.removeMessages(9);
        mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
    }

    /**
     * Selects a room button: the open flag of every type-1 item is cleared and only the tapped one
     * is set, then the upper grid is rebuilt with that terminal's lamps.
     */
    private void clickRoom(HostButtonListBean hostButtonListBean) {
        HostTerminalInfoBean terminalInfo = hostButtonListBean.getTerminalInfo();
        if (terminalInfo == null) {
            showTip("请先配置终端!");
            return;
        }
        for (int i = 0; i < mListTwo.size(); i++) {
            HostButtonListBean hostButtonListBean1 = mListTwo.get(i);
            if (1 == hostButtonListBean1.getType()) {
                hostButtonListBean1.setOpen(false);
            }
        }
        hostButtonListBean.setOpen(true);
        mCurrentTerminalNodeId = terminalInfo.getNodeId();
        mAdapterTwo.notifyDataSetChanged();
        initRecyclerView1(hostButtonListBean);

    }

    /**
     * Runs after the socket confirms a saved configuration. It copies the terminal chosen in
     * showHostDialog into a new terminal info on the button at mChoosePosition, with a new object
     * for each light's id and name, then redraws the lower grid and shows that terminal's lamps in
     * the upper one. It returns at once when no terminal was chosen.
     */
    private void refreshRouter() {
        if (mChooseTerminal == null) {
            return;
        }
        // Taken from mHostBean's button list, whose objects are the ones held in mListTwo, so the
        // change appears in the lower grid.
        HostButtonListBean hostButtonListBean = mHostBean.getButtonList().get(mChoosePosition);
        HostTerminalInfoBean terminalInfo = new HostTerminalInfoBean();
        terminalInfo.setGatewayId(mChooseTerminal.getGatewayId());
        terminalInfo.setHostId(mChooseTerminal.getHostId());
        terminalInfo.setHostName(mChooseTerminal.getHostName());
        terminalInfo.setHostId(mChooseTerminal.getHostId());
        terminalInfo.setHostId(mChooseTerminal.getHostId());
        terminalInfo.setHostType(mChooseTerminal.getHostType());
        terminalInfo.setNodeId(mChooseTerminal.getNodeId());
        terminalInfo.setRoomName(mChooseTerminal.getRoomName());
        terminalInfo.setRoomId(mChooseTerminal.getRoomId());
        List<HostLightListBean> hostLightListBeanList = new ArrayList<>();
        for (HostLightListBean lightId : mChooseTerminal.getLightList()) {
            HostLightListBean hostLightListBean = new HostLightListBean();
            hostLightListBean.setLightId(lightId.getLightId());
            hostLightListBean.setLightName(lightId.getLightName());
            hostLightListBeanList.add(hostLightListBean);
        }
        terminalInfo.setLightList(hostLightListBeanList);
        hostButtonListBean.setTerminalInfo(terminalInfo);
        mAdapterTwo.notifyDataSetChanged();
        initRecyclerView1(hostButtonListBean);
    }
    /*****************************************************/

    /*****************************************************/

    //menu
    @Override
    public void onRightClickListener(View v) {
        // The menu needs home-admin rights and an unlocked device, checked in that order. In edit
        // mode the same button ends editing instead of opening the menu.
        super.onRightClickListener(v);
        if (isHomeAdmin()) {
            if (SPHelper.getBoolean("device_lock", false)) {
                showTip(getString(R.string.please_unlock_device));
            } else {
                if (!mEdit) {
                    showMenuDialog();
                } else {
                    // Leaving edit mode restores the three-dot icon, clears the edit flag of every
                    // type-1 item and redraws.
                    setRightImg(R.drawable.three_dot);
                    for (HostButtonListBean hostButtonListBean : mListTwo) {
                        if (1 == hostButtonListBean.getType()) {
                            hostButtonListBean.setEdit(false);
                        }
                    }
                    mAdapterTwo.notifyDataSetChanged();
                    mEdit = false;
                }
            }
        } else {
            showTip(getString(R.string.nopermission_action));
        }
    }

    /**
     * Four actions: rename asks for a name and posts change_host_name; set room asks for a room
     * and binds the router to it; association config enters edit mode; unbind confirms and sends
     * the delete packet.
     */
    private void showMenuDialog() {
        new ActionSheetDialog.Builder(this).setTitle("请选择操作")
                .addSheetItem(new SheetItem("修改设备名称", SheetItemColorEnum.Blue,
                        new SheetItem.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                editDialog();
                            }
                        })).addSheetItem(new SheetItem("设置房间", SheetItemColorEnum.Blue,
                new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // itemClick false sends the chosen room to bingDevice instead of loading
                        // its terminals.
                        getRoomList(SPHelper.getInt("currentHomeId", 0), false, 0);
                    }
                })).addSheetItem(new SheetItem("配置关联", SheetItemColorEnum.Blue,
                new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The right title button shows the done text while editing;
                        // onRightClickListener then sees mEdit true and leaves edit mode.
                        setRightText("完成");
                        for (HostButtonListBean hostButtonListBean : mListTwo) {
                            if (1 == hostButtonListBean.getType()) {
                                hostButtonListBean.setEdit(true);
                            }
                        }
                        mAdapterTwo.notifyDataSetChanged();
                        mEdit = true;
                    }
                })).addSheetItem(new SheetItem("解绑", SheetItemColorEnum.Blue,
                new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        deleteDialog();
                    }
                })).build().show();
    }

    //获取房间列表
    private void getRoomList(final int homeId, final boolean itemClick, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", map,
                new SimpleHttpRequestListener<List<RoomBean>>(this) {
                    @Override
                    public void response(List<RoomBean> value) {
                        showRoomDialog(value, itemClick, position);

                    }

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<List<RoomBean>>() {
                        }.getType();
                    }

                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.get_roomlist_please_wait);
                    }
                });
    }

    /**
     * Lists each non-null room as room(floor). With itemClick true, a choice loads that room's
     * terminals for the button at position; otherwise the router is bound to the room. A null or
     * empty list, or one holding only null rooms, shows nothing.
     */
    private void showRoomDialog(List<RoomBean> roomBeanList, final boolean itemClick, final int position) {
        if (roomBeanList != null && roomBeanList.size() > 0) {
            List<SheetItem> list = new ArrayList<>();
            for (final RoomBean roomBean : roomBeanList) {
                if (roomBean == null) {
                    continue;
                }
                list.add(new SheetItem(
                        String.format("%s(%s)", roomBean.getRoomName(), roomBean.getFloorName())
                        , SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (itemClick) {
                            int hostType = mHostBean.getHostType();
                            int roomId = roomBean.getRoomId();
                            getTerminalList(String.valueOf(roomId), String.valueOf(hostType), position);
                        } else {
                            bingDevice(String.valueOf(roomBean.getRoomId()));
                        }
                    }
                }));
            }
            if (list.size() > 0) {
                new ActionSheetDialog.Builder(this).setTitle("请选择类型")
                        .setSheetItemList(list).build().show();
            }
        }
    }

    /**
     * Offers only terminals of host types 4 to 7, the same types initRecyclerView1 maps to a lamp
     * count. Picking one saves it as the target of the lower-grid button at position.
     */
    private void showHostDialog(List<HostBean> hostBeanList, final int position) {
        List<SheetItem> list = new ArrayList<>();
        if (hostBeanList == null || hostBeanList.size() == 0) {
            //什么都不做
        } else {
            for (final HostBean hostBean : hostBeanList) {
                if (hostBean == null) continue;
                if (hostBean.getHostType() == 6
                        || hostBean.getHostType() == 7
                        || hostBean.getHostType() == 4
                        || hostBean.getHostType() == 5)
                    list.add(new SheetItem(hostBean.getHostName(), SheetItemColorEnum.Blue,
                            new SheetItem.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    //设置终端
                                    mChooseTerminal = hostBean;
                                    // The router's own id is the request's hostId, while the
                                    // chosen terminal's id goes into the JSON entry with the
                                    // tapped button's id; for example, button 3 and terminal 57
                                    // give [{"buttonId":"3","hostId":"57"}].
                                    String hostId = String.valueOf(mHostBean.getHostId());
                                    int id = hostBean.getHostId();
                                    int buttonId = mListTwo.get(position).getButtonId();
                                    JSONArray jsonArray = new JSONArray();
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("buttonId", String.valueOf(buttonId));
                                        jsonObject.put("hostId", String.valueOf(id));
                                        jsonArray.put(jsonObject);
                                        String buttonList = jsonArray.toString();
                                        saveRouter(hostId, buttonList, position);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }));
            }
        }
        if (list.size() > 0) {
            // The position is stored only when the dialog is shown, and refreshRouter uses it once
            // the socket confirms the save.
            mChoosePosition = position;
            new ActionSheetDialog.Builder(this).setTitle("请选择类型")
                    .setSheetItemList(list).build().show();
        } else {
            showTip("该房间暂无设备!");
        }

    }

    //绑定设备
    private void bingDevice(String roomId) {
        // Binds this router to the chosen room over HTTP; the success tip is the only feedback.
        Map<String, String> map = new HashMap<>();
        map.put("hostId", String.valueOf(mHostBean.getHostId()));
        map.put("roomId", roomId);
        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", map,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String value) {
                        //成功
                        showTip("绑定成功!");
                    }

                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.device_room_bind_please_wait);
                    }

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<String>() {
                        }.getType();
                    }
                });

    }

    //获取房间内终端列表
    private void getTerminalList(String roomId, String hostType, final int position) {
        // Lists the terminals of one room and passes them, with the button position, to
        // showHostDialog.
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        NetUtil.postRequest(UrlConstants.BASE + "get_terminal_list.php", map,
                new SimpleHttpRequestListener<List<HostBean>>(this) {
                    @Override
                    public void response(List<HostBean> value) {
                        showHostDialog(value, position);
                    }

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<List<HostBean>>() {
                        }.getType();
                    }
                });
    }

    /**
     * Saves the button association over HTTP, then sends the config packet over the socket; the
     * socket reply with type 0x11 and subtype 0x04 later runs refreshRouter.
     */
    private void saveRouter(String hostId, String buttonList, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", "");
        map.put("hostName", "");
        map.put("hostId", hostId);
        map.put("buttonList", buttonList);
        NetUtil.postRequest(UrlConstants.BASE + "save_router_configuration.php", map,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String value) {
                        LogUtil.d("http配置路由成功");
                        int currentPosition = position;
                        // Button ids in the packet count from one: list position 0 is sent as
                        // button 1, position 2 as button 3.
                        int index = currentPosition + 1;
                        if (MySocket.getInstance() != null) {
                            MySocket.getInstance().sendData(getRouterConfigAllData(index));
                        }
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
     * All-off packet: SendDataUtils.allData wraps the router fields with the ROUTER_ALL_CLOSE_DATA
     * command.
     */
    private byte[] getAllData() {
        byte[] dataLengthAndData = getDataLengthAndData();
        return SendDataUtils.allData(SocketPackConstant.ROUTER_ALL_CLOSE_DATA, dataLengthAndData);
    }

    /**
     * Payload made of a length prefix followed by host id, gateway id, node id and one device-type
     * byte. The prefix is the sum of those field lengths, so it does not count itself.
     */
    private byte[] getDataLengthAndData() {
        // Uses mHostId from the intent, which equals mHostBean's id because that host was matched
        // on it.
        byte[] hostId = SendDataUtils.intToBytes(mHostId);
        byte[] gateWayId = SendDataUtils.intToBytes(mHostBean.getGatewayId());
        byte[] nodeId = SendDataUtils.length2byteArray(mHostBean.getNodeId());
        int hostType = mHostBean.getHostType();
        byte[] hostTypeBytes = new byte[1];
        // Host type 3 selects 0x14; type 2 and every other type share 0x0c.
        switch (hostType) {
            case 2:
                hostTypeBytes[0] = (byte) 0x0c;
                break;
            case 3:
                hostTypeBytes[0] = (byte) 0x14;
                break;
            default:
                hostTypeBytes[0] = (byte) 0x0c;
                break;
        }
        int length = hostId.length + gateWayId.length + nodeId.length + hostTypeBytes.length;
        byte[] dataLengthHex = SendDataUtils.length2byteArray(length);
        //添加长度和主机ID
        byte[] dataLengthAndData = SendDataUtils.addBytes(dataLengthHex, hostId);
        //添加网关ID
        dataLengthAndData = SendDataUtils.addBytes(dataLengthAndData, gateWayId);
        //添加终端ID
        dataLengthAndData = SendDataUtils.addBytes(dataLengthAndData, nodeId);
        //添加设备类型
        dataLengthAndData = SendDataUtils.addBytes(dataLengthAndData, hostTypeBytes);
        return dataLengthAndData;
    }

    /**
     * Asks for confirmation, then sends the delete packet; the screen closes only when the unbind
     * reply arrives.
     */
    private void deleteDialog() {
        AlertDialogNotice alertDialog = new AlertDialogNotice(this);
        alertDialog.builder(0)
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确认解绑该设备吗？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MySocket.getInstance() != null) {
                            MySocket.getInstance().sendData(getDeleteData());
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Rename prompt with click-dismiss off, so an empty name keeps the dialog open with a tip, and
     * each button dismisses it explicitly.
     */
    private void editDialog() {
        AlertDialogNotice alertDialog = new AlertDialogNotice(this);
        alertDialog.builder(0)
                .setCancelable(false).setTitle("请输入新的名称")
                .setShowEditText(true).setClickDismiss(false)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String input = alertDialog.getEditContent();
                        if (TextUtils.isEmpty(input)) {
                            showTip("名字不能为空!");
                        } else {
                            changeHostName(String.valueOf(mHostBean.getHostId()), input);
                            alertDialog.dismiss();
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * On success the title bar is set to the new name.
     */
    private void changeHostName(String hostId, final String name) {
        Map<String, String> map = new HashMap<>();
        map.put("hostId", hostId);
        map.put("hostName", name);
        NetUtil.postRequest(UrlConstants.BASE + "change_host_name.php", map,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String value) {
                        showTip("修改成功!");
                        setTittleText(name);
                    }

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<String>() {
                        }.getType();
                    }

                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.save_info_please_wait);
                    }
                });
    }

    //发送Socket关于路由的逻辑
    /*****************************************************/
    private byte[] getDeleteData() {
        // Unbind packet carrying the DELETE_ROUTER command.
        return SendDataUtils.allData(SocketPackConstant.DELETE_ROUTER, getDeleteLengthAndData());
    }

    /**
     * Same layout as getDataLengthAndData, but with a button id of 0 where the device-type byte
     * would be.
     */
    private byte[] getDeleteLengthAndData() {
        byte[] hostIdBytes = SendDataUtils.intToBytes(mHostBean.getHostId());
        byte[] gateWayId = SendDataUtils.intToBytes(mHostBean.getGatewayId());
        byte[] nodeId = SendDataUtils.length2byteArray(mHostBean.getNodeId());
        byte[] buttonId = SendDataUtils.length2byteArray(0);
        int length = hostIdBytes.length + gateWayId.length + nodeId.length + buttonId.length;
        byte[] dataLengthHex = SendDataUtils.length2byteArray(length);
        //添加长度和主机ID
        byte[] dataLengthAndData = SendDataUtils.addBytes(dataLengthHex, hostIdBytes);
        //添加网关ID
        dataLengthAndData = SendDataUtils.addBytes(dataLengthAndData, gateWayId);
        //添加终端ID
        dataLengthAndData = SendDataUtils.addBytes(dataLengthAndData, nodeId);
        //添加按钮ID
        dataLengthAndData = SendDataUtils.addBytes(dataLengthAndData, buttonId);
        return dataLengthAndData;
    }

    /**
     * Config packet carrying SAVE_ROUTER_CONFIG for one button id.
     */
    private byte[] getRouterConfigAllData(int buttonId) {
        byte[] dataLengthAndData = getRouterConfigOther(buttonId);
        return SendDataUtils.allData(SocketPackConstant.SAVE_ROUTER_CONFIG, dataLengthAndData);
    }

    /**
     * Unlike the other payloads this one has no host id: length prefix, gateway id, node id, then
     * button id.
     */
    private byte[] getRouterConfigOther(int buttonId) {
        byte[] gateWayId = SendDataUtils.intToBytes(mHostBean.getGatewayId());
        byte[] nodeId = SendDataUtils.length2byteArray(mHostBean.getNodeId());
        byte[] buttonIdBytes = SendDataUtils.length2byteArray(buttonId);
        int length = gateWayId.length + nodeId.length + buttonIdBytes.length;
        byte[] dataLengthHex = SendDataUtils.length2byteArray(length);
        //添加长度和网关ID
        byte[] dataLengthAndData = SendDataUtils.addBytes(dataLengthHex, gateWayId);
        //添加终端ID
        dataLengthAndData = SendDataUtils.addBytes(dataLengthAndData, nodeId);
        //添加按钮ID
        dataLengthAndData = SendDataUtils.addBytes(dataLengthAndData, buttonIdBytes);
        return dataLengthAndData;
    }

    /**
     * Payload with only the gateway id and node id after the length prefix.
     */
    private byte[] getCopyConfigToAllOther() {
        byte[] gateWayId = SendDataUtils.intToBytes(mHostBean.getGatewayId());
        byte[] nodeId = SendDataUtils.length2byteArray(mHostBean.getNodeId());
        int length = gateWayId.length + nodeId.length;
        byte[] dataLengthHex = SendDataUtils.length2byteArray(length);
        //添加长度和网关ID
        byte[] dataLengthAndData = SendDataUtils.addBytes(dataLengthHex, gateWayId);
        //添加终端ID
        dataLengthAndData = SendDataUtils.addBytes(dataLengthAndData, nodeId);
        return dataLengthAndData;
    }
    /*****************************************************/

    //操作
    /*****************************************************/
    @Override
    public void onClick(View v) {
        // Items in both grids carry their list position in the view tag; any other tag is ignored,
        // and the size check guards against a stale position.
        switch (v.getId()) {
            case R.id.lay_item_two:
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    if (mListTwo != null && mListTwo.size() > position) {
                        //进入配置
                        if (mEdit) {
                            // In edit mode only type-1 buttons open the room picker; lamp and
                            // all-off items do nothing.
                            HostButtonListBean hostButtonListBean = mListTwo.get(position);
                            if (1 == hostButtonListBean.getType()) {
                                getRoomList(SPHelper.getInt("currentHomeId", 0), true, position);
                            }
                        } else {
                            //控制模式
                            HostButtonListBean hostButtonListBean = mListTwo.get(position);
                            // Outside edit mode the item type picks the action: 1 selects the
                            // room, 0 toggles a lamp, 2 sends all-off.
                            int type = hostButtonListBean.getType();
                            if (1 == type) {
                                //房间
                                clickRoom(hostButtonListBean);
                            } else if (type == 0) {
                                //Tag
                                clickLamp(hostButtonListBean);
                            } else if (2 == type) {
                                //全关
                                clickAllClose();
                            }
                        }
                    }
                }
                break;
            case R.id.lay_item:
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    // Taps on the upper grid are ignored while editing.
                    if (mEdit) {
                        //配置模式
                    } else {
                        if (mListOne != null && mListOne.size() > position) {
                            HostButtonListBean entityOne = mListOne.get(position);
                            //执行控制操作
                            clickLamp(entityOne);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    /*****************************************************/

    @Override
    public void receivedSocketData(byte[] readBuffer) {
        // The reply type is at byte 8 and the subtype at byte 9; the pair picks the branch below.
        byte type = readBuffer[8];
        byte subType = readBuffer[9];
        if (type == (byte) 0x11 && subType == (byte) 0x72) {
            hideLoading();
            // In a status reply byte 20 is the node and byte 22 the lamp bits. Node ids are
            // compared as bytes, so node 300 matches a reply carrying 44.
            byte currentNode = readBuffer[20];
            byte[] serverDeviceStatus = SendDataUtils.byteToBitArray(readBuffer[22]);
            if (currentNode == (byte) mCurrentTerminalNodeId) {
                // Upper items are updated only when the reply is for the terminal shown, with bit
                // i going to item i.
                for (int i = 0; i < mTopLength; i++) {
                    HostButtonListBean hostButtonListBean = mListOne.get(i);
                    if (serverDeviceStatus[i] == 1) {
                        hostButtonListBean.setOpen(true);
                    } else {
                        hostButtonListBean.setOpen(false);
                    }
                }
                mAdapterOne.notifyDataSetChanged();
            }

            // Every room button whose terminal has the same node gets its active flag recomputed
            // from the reply bits, whether or not its lamps are shown above.
            for (int j = 0; j < mListTwo.size(); j++) {
                HostButtonListBean hostButtonListBean = mListTwo.get(j);
                if (1 == hostButtonListBean.getType()) {
                    HostTerminalInfoBean hostTerminalInfoBean = hostButtonListBean.getTerminalInfo();
                    if (hostTerminalInfoBean != null && (byte) hostTerminalInfoBean.getNodeId() == currentNode) {
                        setActive(hostButtonListBean.getTerminalInfo(), serverDeviceStatus);
                    }
                }
            }
            if (mAdapterTwo != null) {
                mAdapterTwo.notifyDataSetChanged();
            }

            showTip(getString(R.string.action_success));
        } else if (type == (byte) 0xff && subType == (byte) 0x5) {
            //解绑成功
            showTip("解绑路由成功!");
            // Unbind confirmed, so the screen closes.
            finish();
        } else if (type == (byte) 0x11 && subType == (byte) 0x4) {
            //配置路由成功
            showTip("配置路由成功!");
            // Configuration confirmed, so the chosen terminal is applied to its button.
            refreshRouter();
        } else if (type == (byte) 0xff && subType == (byte) 0x2) {
            //同步配置成功
            showTip("同步路由配置成功!");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so replies stop reaching this activity.
        BaseApp.getApp().removeSocketInterface(this);
    }
}
