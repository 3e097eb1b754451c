/*
 * Shows the scenes of each scene-capable device in the current home in a swipe list, and lets the
 * user run or edit them. reloadData takes the devices of host types 0, 1, 240, 12 and 13 from the
 * local database, sorts them into a queue and clears the home's stored scenes. getSceneList and
 * getSceneAction then fetch scenes one device at a time, each request's completion starting the
 * next, until the queue is empty and the list is shown. Tapping a configured scene sends a
 * scene-control packet over the socket and arms a 10-second timeout on mHandler, which
 * receivedSocketData cancels when the reply with command 17, sub-command 0x0A arrives.
 * mSceneDeviceList and mSceneList are shared across these steps and reset on every reload.
 */
package com.lannero.zddzn.fragment.scene;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.SelectDeviceTypeActivity;
import com.lannero.zddzn.activity.scene.EditSceneActivity;
import com.lannero.zddzn.adapter.SceneAdapter;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.bean.local.SceneItemBean;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.RefreshInterface;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Serves as the click listener for the add-device button and for the scene rows handed to
 * SceneAdapter, as the swipe-menu listener, and as a refresh and socket receiver.
 */
public class SceneFragment extends BaseFragment implements View.OnClickListener, OnItemMenuClickListener, RefreshInterface, SocketInterface {
    /**
     * These view fields are filled and cleared by SceneFragment_ViewBinding.
     */
    @BindView(R.id.recycler)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.lay_empty)
    LinearLayout mLayEmpty;
    @BindView(R.id.tv_add_device)
    TextView mTvAddDevice;
    /**
     * Created once, on the first finished load; later reloads only notify it.
     */
    private SceneAdapter mAdapter;
    /**
     * One entry per fetched scene, in device-queue order; onClick and onItemClick index it
     * directly with the row position they receive.
     */
    private List<SceneItemBean> mSceneList;
    /**
     * Set after opening the scene editor, so that onStart reloads once the user returns.
     */
    private boolean mNeedRefresh;
    /**
     * Devices still waiting for their scene request; pollFirst takes them one at a time.
     */
    private LinkedList<HostBean> mSceneDeviceList;
    /**
     * Message 9 is the scene-execution timeout, armed in onClick and cancelled by a socket reply
     * or by onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The tip is shown only if loading is still visible, so a timeout firing after loading
            // was already hidden has no effect.
            if (msg.what == 9) {
                this.removeMessages(9);
                if (mAct != null && mAct.loading()) {
                    mAct.hideLoading();
                    mAct.showTip("操作超时!");
                }
            }
        }
    };

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_scene_layout;
    }

    @Override
    protected void initData() {
        // Scene rows reach the same onClick through the adapter, which is given this fragment.
        mTvAddDevice.setOnClickListener(this::onClick);

        // 设置菜单创建器。
        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // Every row, whatever its view type, gets a single right-side edit item whose width
            // fits its text and whose height fills the row.
            rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                    .setBackground(R.drawable.scene_menu_bg)
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setTextSize(getResources().getDimensionPixelSize(R.dimen.px_text_14))// Text Size.
                    .setWidth(WRAP_CONTENT)
                    .setHeight(MATCH_PARENT)); // Height.
        });

        // 设置菜单点击监听
        mRecyclerView.setOnItemMenuClickListener(this);
        //添加socket监听
        BaseApp.getApp().addSocketInterface(this);
    }

    @Override
    protected void lazyLoadFirstVisible() {
        super.lazyLoadFirstVisible();
        // The first time the fragment becomes visible, the whole device-and-scene chain is loaded.
        reloadData();
    }

    @Override
    protected void startRefresh() {
        super.startRefresh();
        reloadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when the editor was opened from here and BaseApp does not report a return
        // from the background; the flag is cleared first so the reload runs once.
        if (mNeedRefresh && !BaseApp.getApp().isFromBack()) {
            mNeedRefresh = false;
            reloadData();
        }
    }

    private void reloadData() {
        // Views are not bound yet, so there is nothing to show into.
        if (mRecyclerView == null) {
            return;
        }
        mNeedRefresh = false;
        //关闭打开的menu
        mRecyclerView.smoothCloseMenu();
        //获取当前家庭的所有设备(仅显示可用状态的设备)
        List<HostBean> canDeviceList = GreenDaoUtil.getCanDeviceList();
        // Both collections are cleared in place rather than replaced, so the same instances live
        // across reloads.
        if (mSceneDeviceList == null) {
            mSceneDeviceList = new LinkedList<>();
        } else {
            mSceneDeviceList.clear();
        }
        if (mSceneList == null) {
            mSceneList = new ArrayList<>();
        } else {
            mSceneList.clear();
        }
        //过滤其他类型的设备
        if (canDeviceList != null && canDeviceList.size() > 0) {
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is being filtered.
            for (Iterator<HostBean> iterator = canDeviceList.iterator(); iterator.hasNext(); ) {
                HostBean hostBean = iterator.next();
                if (hostBean.getHostType() != 13 && hostBean.getHostType() != 12 && hostBean.getHostType() != 0 && hostBean.getHostType() != 1 && hostBean.getHostType() != 240) {
                    iterator.remove();
                }
            }
            if (canDeviceList.size() > 0) {
                for (HostBean hostBean : canDeviceList) {
                    // Skips null entries, so only non-null devices of the kept types enter the
                    // queue.
                    if (hostBean != null && (hostBean.getHostType() == 0 || hostBean.getHostType() == 1 || hostBean.getHostType() == 240 || hostBean.getHostType() == 12 || hostBean.getHostType() == 13)) {
                        mSceneDeviceList.add(hostBean);
                    }
                }
            }
        }
        //如果存在设备列表
        if (mSceneDeviceList != null && mSceneDeviceList.size() > 0) {
            //对场景设备按照类型进行排序(类型0、1、240在前，其余按类型值升序)
            Collections.sort(mSceneDeviceList, (listBean1, listBean2) -> {
                // If the left device is of type 0, 1 or 240 it sorts first; otherwise a right
                // device of those types sorts after it; otherwise the types are subtracted, e.g.
                // 12 against 13 gives -1, so 12 comes first.
                if (listBean1.getHostType() == 0 || listBean1.getHostType() == 1 || listBean1.getHostType() == 240 || listBean1.getHostType() == 240) {
                    return -1;
                } else if (listBean2.getHostType() == 0 || listBean2.getHostType() == 1 || listBean2.getHostType() == 240 || listBean2.getHostType() == 240) {
                    return 1;
                } else {
                    return listBean1.getHostType() - listBean2.getHostType();
                }
            });
            //删除当前家庭所有的场景
            GreenDaoUtil.deleteSceneListByHomeId(SPHelper.getInt("currentHomeId", -1));
            // Stored scenes are deleted before any request, so the database ends up holding only
            // what this reload fetches; the chain starts with the first queued device.
            getSceneList(mSceneDeviceList.pollFirst());
        } else {
            //没有设备，则直接显示空界面
            mLayEmpty.setVisibility(View.VISIBLE);
            // Loading is hidden here because no request will run to hide it later.
            mRecyclerView.setVisibility(View.GONE);
            mAct.hideLoading();
        }
    }

    private void getSceneList(final HostBean bean) {
        mLayEmpty.setVisibility(View.GONE);
        // The request asks for one host's scenes, keyed by its id.
        Map<String, String> map = new HashMap<>();
        map.put("hostId", String.valueOf(bean.getHostId()));// 主机ID
        NetUtil.postRequest(UrlConstants.BASE + "scene_list.php", map, new SimpleHttpRequestListener<List<SceneBean>>(mAct, false, true, false) {
            @Override
            public void response(List<SceneBean> list) {
                if (list != null && list.size() > 0) {
                    // The row label is the host name, prefixed with the room when both are
                    // non-empty, e.g. room "Hall" and host "Panel" give "[Hall]Panel".
                    String hostType = bean.getHostName();
                    String areaName = bean.getRoomName();
                    if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(hostType)) {
                        hostType = String.format("[%s]%s", areaName, hostType);
                    }
                    int size = list.size();
                    int homeId = SPHelper.getInt("currentHomeId", -1);
                    // The index i is stored as the scene's position within its host, and onClick
                    // later sends i + 1.
                    for (int i = 0; i < size; i++) {
                        SceneBean sceneBean = list.get(i);
                        // homeId is -1 when no current home has been saved.
                        sceneBean.setHomeId(homeId);
                        mSceneList.add(new SceneItemBean(sceneBean, bean, i, hostType));
                    }
                    //保存到数据库
                    GreenDaoUtil.saveSceneList(list);
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Moves on to the next queued device, or shows the list when none is left.
                getSceneAction();
            }

            @Override
            public Type getBodyType() {
                // Gson needs the full generic type of the body; a plain List.class would lose the
                // SceneBean element type.
                return new TypeToken<List<SceneBean>>() {
                }.getType();
            }
        });
    }

    private void getSceneAction() {
        // Each call handles at most one device, so requests run one after another rather than all
        // at once.
        if (mSceneDeviceList != null && mSceneDeviceList.size() > 0) {
            getSceneList(mSceneDeviceList.pollFirst());
        } else {
            mAct.hideLoading();
            if (mAdapter == null) {
                mAdapter = new SceneAdapter(getContext(), mSceneList, this);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            // An empty result after every device has been asked shows the empty layout instead of
            // the list.
            if (mSceneList == null || mSceneList.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mLayEmpty.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mLayEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_scene:
                // The adapter tags each scene row with its position; a view without an Integer tag
                // is ignored.
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    // The online flag is read from preferences; when it is false nothing is sent.
                    if (SPHelper.getBoolean("device_online", false)) {
                        if (mSceneList != null && mSceneList.size() > position) {
                            SceneItemBean bean = mSceneList.get(position);
                            if (bean != null && bean.getSceneBean() != null && bean.getHostBean() != null) {
                                int configed = bean.getSceneBean().getConfiged();
                                // Any earlier timeout is dropped before a new one is armed, so
                                // only the latest execution can time out.
                                mHandler.removeMessages(9);
                                if (configed == 1) {
                                    mAct.showLoading(R.string.scene_exec_please_wait);
                                    if (MySocket.getInstance() != null) {
                                        // The scene position is sent 1-based, e.g. a scene at
                                        // index 0 of its host is sent as 1.
                                        MySocket.getInstance().sendData(getAllData(bean, bean.getScenePosition() + 1));
                                    }
                                    // The timeout is armed even if no socket instance exists, so
                                    // loading is still hidden after 10 seconds.
                                    mHandler.sendEmptyMessageDelayed(9, 10000);
                                } else {
                                    mAct.showTip("请先配置场景");
                                }
                            }
                        }
                    } else //设备是否在线，如未在线，则显示设备未在线
                    {
                        mAct.showTip(getString(R.string.device_offline));
                    }
                }
                break;
            case R.id.tv_add_device://添加设备
                startActivity(new Intent(mAct, SelectDeviceTypeActivity.class));// 添加设备
                break;
            default:
                break;
        }
    }

    private byte[] getAllData(SceneItemBean bean, int position) {
        byte[] data = getDataLengthAndData(bean, position);
        // Wraps the payload into a full packet under the gateway-scene control command.
        return SendDataUtils.allData(SocketPackConstant.CONTROL_GATEWAY_SCENE, data);
    }

    private byte[] getDataLengthAndData(SceneItemBean bean, int position) {
        int nodeId = 0;
        // Hosts of type 13 or 12 use their own node id; every other type uses the saved gateway
        // node id, or 0 if none is saved.
        if (13 == bean.getHostBean().getHostType() || 12 == bean.getHostBean().getHostType()) {
            nodeId = bean.getHostBean().getNodeId();
        } else {
            nodeId = SPHelper.getInt("currentGatewayNodeId", 0);
        }
        int gatewayId = SPHelper.getInt("currentGatewayId", 0);
        byte[] sceneIdBy = SendDataUtils.intToBytes(bean.getSceneBean().getSceneId());
        byte[] gatewayIdBy = SendDataUtils.intToBytes(gatewayId);
        byte[] nodeIdBy = SendDataUtils.length2byteArray(nodeId);
        byte[] positionBy = SendDataUtils.length2byteArray(position);

        // The length counts only the four fields after it, not the length bytes themselves; the
        // sum is the same whatever order the fields are added in.
        int length = gatewayIdBy.length + positionBy.length + sceneIdBy.length + nodeIdBy.length;
        byte[] lengthBy = SendDataUtils.length2byteArray(length);
        // Payload order is length, scene id, gateway id, node id and position.
        byte[] data = SendDataUtils.addBytes(lengthBy, sceneIdBy);

        data = SendDataUtils.addBytes(data, gatewayIdBy);
        data = SendDataUtils.addBytes(data, nodeIdBy);
        data = SendDataUtils.addBytes(data, positionBy);
        return data;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        //关闭打开的menu
        mRecyclerView.smoothCloseMenu();
        if (mSceneList != null && mSceneList.size() > adapterPosition) {
            SceneItemBean bean = mSceneList.get(adapterPosition);
            if (bean != null && bean.getSceneBean() != null && bean.getHostBean() != null) {
                if (SPHelper.getBoolean("device_online", false)) {
                    // For types 0, 1 and 240 the editor gets only the scene id and position; other
                    // types also get node id, host type and host id.
                    if (bean.getHostBean().getHostType() == 0 || bean.getHostBean().getHostType() == 1 || bean.getHostBean().getHostType() == 240) {
                        Intent intent = new Intent(mAct, EditSceneActivity.class);
                        intent.putExtra("sceneId", bean.getSceneBean().getSceneId());
                        intent.putExtra("position", bean.getScenePosition());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mAct, EditSceneActivity.class);
                        intent.putExtra("sceneId", bean.getSceneBean().getSceneId());
                        intent.putExtra("position", bean.getScenePosition());
                        intent.putExtra("nodeId", bean.getHostBean().getNodeId());
                        intent.putExtra("hostType", bean.getHostBean().getHostType());
                        intent.putExtra("hostId", bean.getHostBean().getHostId());
                        startActivity(intent);
                    }
                    // Set only after the editor was started, so the next onStart reloads the list.
                    mNeedRefresh = true;
                } else //设备是否在线，如未在线，则显示设备未在线
                {
                    mAct.showTip(getString(R.string.device_offline));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Keeps the timeout from firing after the fragment is gone.
            mHandler.removeMessages(9);
        }
        // Pairs with the registration in initData.
        BaseApp.getApp().removeSocketInterface(this);
    }

    @Override
    public void refreshData(RefreshBean refreshBean) {

    }

    @Override
    public void refresh() {
        // An outside refresh request runs the same full reload.
        reloadData();
    }

    @Override
    public void receivedSocketData(byte[] data) {
        // Command and sub-command sit at bytes 8 and 9, so the packet must be at least 10 bytes
        // long.
        byte command = data[8];
        byte subCommand = data[9];
        switch (command) {
            //场景相关的处理
            case 17:
                switch (subCommand) {
                    //执行场景模式
                    case 0x0A:
                        // A scene-execution reply ends loading and cancels the pending timeout;
                        // every other command is ignored.
                        if (mAct != null) {
                            mAct.hideLoading();
                            mAct.showTip("执行成功!");
                        }
                        mHandler.removeMessages(9);
                        break;
                }
                break;
        }
    }
}
