/*
 * Lists the current home's CAN gateway devices in a pull-to-refresh list and keeps their online
 * and light flags in step with the gateway. Each reload or pull runs getCanDevice. Its response
 * wipes and refills the stored device table and mList. cacheGatewayId then reads the saved rows
 * back to find the gateway, and queryAllStatus fetches per-node status bytes, caches them in
 * shared preferences and only then builds or refreshes the adapter. updaLightStatus turns those
 * cached bytes into flags on each HostBean, while socket frames either rerun it or trigger a full
 * reload after a device is deleted.
 */
package com.lannero.zddzn.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.HomeCanDeviceAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.DeviceStatusBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostButtonListBean;
import com.lannero.zddzn.comparator.CanDeviceComparator;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.ActivityUtils;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCanDeviceActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SocketInterface {
    @BindView(R.id.smart_refresh)    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycler)         RecyclerView mRecyclerView;
    private HomeCanDeviceAdapter mAdapter;
    /**
     * Stays null until the first host list response; after that the same instance is cleared and
     * refilled, so the adapter built on it keeps seeing current data, and row tags index into it.
     */
    private List<HostBean> mList;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_home_can_device_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        setBodyBackgroundColor(Color.WHITE);
        setTittleText("我的所有can网关设备");
        initRefreshLayout(mRefresh);
        // Load-more is off because the whole host list comes back in one request.
        mRefresh.setEnableLoadMore(false);
        BaseApp.getApp().addSocketInterface(this);
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void reload() {
        super.reload();
        getCanDevice();
    }

    @Override
    public void onClick(View v) {
        // Row views carry their list position as an Integer tag; a tag of another type or a
        // position outside mList is ignored.
        if(v.getId()==R.id.lay_item){
            if(v.getTag() instanceof Integer){
                int position=(int)v.getTag();
                if(position>-1&&mList!=null&&mList.size()>position){
                    HostBean hostBean=mList.get(position);
                    Intent intent= ActivityUtils.processItemClick(this,hostBean);
                    if(intent!=null){
                        // Only for host type -1 is the whole current list also passed on, as JSON
                        // under resourceList.
                        if(hostBean.getHostType()==-1){
                            intent.putExtra("resourceList",new Gson().toJson(mList));
                        }
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    protected void startRefresh() {
        super.startRefresh();
        getCanDevice();
    }

    /**
     * Sets online and light on every non-null host from shared preferences alone, without network
     * access; online is one global flag, so all hosts get the same value. Light comes from
     * DeviceLogicUtils.lightLogic on the host's cached status bits; for types 2 and 3 it is also
     * set when any button terminal's cached bits contain a 1. Example: a type 2 host whose own
     * bits give false and whose first button holds a 1 bit ends up lit, and its other buttons are
     * not read.
     */
    private void updaLightStatus(List<HostBean> list) {
        LogUtil.d("更新设备灯状态数据");
        if (list != null && list.size() > 0) {
            boolean online=SPHelper.getBoolean("device_online",false);
            for (HostBean hostBean : list) {
                if (hostBean == null)
                    continue;
                try {
                    hostBean.setOnline(online);
                    String key="DeviceStatusCachePrefix_"+hostBean.getNodeId();
                    // A node with no cached status reads as 0; the cast below keeps only the low 8
                    // bits of the stored int.
                    int b1 = SPHelper.getInt(key,0);
                    byte[] b1Bits = SendDataUtils.byteToBitArray((byte) b1);
                    int hostType = hostBean.getHostType();
                    boolean isLightOn = DeviceLogicUtils.lightLogic(hostType, b1Bits);
                    //类型2和3还需要处理按键的状态
                    if (hostType==2||hostType==3) {
                        List<HostButtonListBean> buttonList = hostBean.getButtonList();
                        if(buttonList!=null&&buttonList.size()>0) {
                            for (HostButtonListBean button : buttonList) {
                                if (button != null && button.getTerminalInfo() != null) {
                                    String bn = "DeviceStatusCachePrefix_" + button.getTerminalInfo().getNodeId();
                                    int b= SPHelper.getInt(bn,0);
                                    byte[] bArr= SendDataUtils.byteToBitArray((byte) b);
                                    if(bArr!=null&&bArr.length>0){
                                        for(byte bb:bArr){
                                            if(bb==1){
                                                isLightOn=true;
                                                break;
                                            }
                                        }
                                    }
                                    if(isLightOn)
                                        break;
                                }
                            }
                        }
                    }
                    hostBean.setLight(isLightOn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.switch_device_control) {
            if (buttonView.getTag() instanceof Integer) {
                int position = (int) buttonView.getTag();
                // Same tag check as onClick; the online flag read next is the one last set by
                // updaLightStatus.
                if (position > -1 && (mList != null && mList.size() > position)) {
                    HostBean hostBean=mList.get(position);
                    //如果设备在线才可操作
                    if(hostBean.getOnline()) {
                        // The frame is built from the new checked state and this host; when no
                        // socket instance exists nothing is sent, yet the re-enable timer below
                        // still starts.
                        byte[] buf = SendDataUtils.getTerminalControlData(0, isChecked, hostBean, null);
                        if (MySocket.getInstance() != null)
                            MySocket.getInstance().sendData(buf);
                        //2秒后恢复开关可用状态并刷新列表
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only a switch that is still disabled after 2000 ms is
                                // re-enabled, and only then is the whole list rebound.
                                if(!buttonView.isEnabled()){
                                    buttonView.setEnabled(true);
                                    if(mAdapter!=null)
                                        mAdapter.notifyDataSetChanged();
                                }
                            }
                        },2000);
                    }else {
                        showTip(getString(R.string.device_offline));
                    }
                }
            }
        }
    }

    /**
     * Stores the gateway's host and node id from the saved devices. With several devices of type
     * 0, 1 or 240, the last one in list order wins. When there is none, the keys stay removed and
     * queryAllStatus skips the status query.
     */
    private void cacheGatewayId() {
        SPHelper.remove("currentGatewayId");
        SPHelper.remove("currentGatewayNodeId");
        List<HostBean> list = GreenDaoUtil.getCanDeviceList();
        if (list != null && list.size() > 0) {
            for (HostBean bean : list) {
                int hostType = bean.getHostType();
                // Reads the rows saved by insertInTx rather than mList, so it must run after that
                // insert in the host list response.
                if (1 == hostType || 240 == hostType || 0 == hostType) {
                    SPHelper.putInt("currentGatewayId", bean.getHostId());
                    SPHelper.putInt("currentGatewayNodeId", bean.getNodeId());
                }
            }
        }
    }

    /**
     * Sends the saved currentHomeId (0 when the key is missing) with an empty roomId, and replaces
     * the stored CAN device rows and mList with the answer.
     */
    private void getCanDevice() {
        final int homeId=SPHelper.getInt("currentHomeId",0);
        Map<String, String> map = new HashMap<>();
        map.put("homeId", String.valueOf(homeId));
        map.put("roomId","");
        NetUtil.postRequest(UrlConstants.BASE + "get_host_list.php", map, new SimpleHttpRequestListener<List<HostBean>>(this,true,false,true) {
            @Override
            public void response(List<HostBean> bean) {
                //更新之前清空数据库中保存的数据
                GreenDaoUtil.deleteCanDeviceList();
                if(mList==null)
                    mList=new ArrayList<>();
                else
                    mList.clear();
                // An empty or null answer still leaves the stored rows deleted and mList empty;
                // the else branch only refreshes an existing adapter and ends the refresh.
                if (bean != null && bean.size() > 0) {
                    for(HostBean hostBean:bean){
                        if(hostBean!=null){
                            // Every host is stamped with the home id and starts offline;
                            // queryAllStatus sets the real flag afterwards.
                            hostBean.setHomeId(homeId);
                            hostBean.setOnline(false);
                        }
                    }
                    //排序
                    Collections.sort(bean,new CanDeviceComparator());
                    //保存到数据库
                    BaseApp.getApp().getDaoSession().getHostBeanDao().insertInTx(bean);
                    mList.addAll(bean);
                    //缓存网关id
                    cacheGatewayId();
                    // When there are no devices, the status query is skipped and the refresh is
                    // ended in the else branch below.
                    queryAllStatus();
                }else {
                    //后台没有相关数据的时候
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                    if (mRefresh != null)
                        mRefresh.finishRefresh();
                    hideLoading();
                }
            }

            @Override
            public void error(int statusCode, String msg) {
                super.error(statusCode, msg);
                // On error, mList and the stored rows stay as they were; loading is hidden only
                // when the refresh layout is still bound.
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                    hideLoading();
                }
            }

            @Override
            public Type getBodyType() {
                // Gson needs the full generic type because List<HostBean> is erased at runtime;
                // the anonymous TypeToken subclass keeps it.
                return new TypeToken<List<HostBean>>() {
                }.getType();
            }
        });
    }

    /**
     * When no gateway id is cached (the id is 0 when the key is missing), the list is shown without
     * a status query and the refresh is ended.
     */
    private void queryAllStatus() {
        LogUtil.d("开始查询can设备的在线状态");
        int hostId = SPHelper.getInt("currentGatewayId",0);
        if (hostId != 0) {
            Map<String, String> map = new HashMap<>();
            map.put("hostId", String.valueOf(hostId));
            NetUtil.postRequest(UrlConstants.BASE2 + "all_device_status", map, new SimpleHttpRequestListener<List<DeviceStatusBean>>(this) {
                @Override
                public Type getBodyType() {
                    return new TypeToken<List<DeviceStatusBean>>() {
                    }.getType();
                }

                @Override
                public void response(List<DeviceStatusBean> bean) {
                    if (mRefresh == null)
                        return;
                    //有状态数据即视为设备在线
                    boolean isOnline=bean!=null&&bean.size()>0;
                    // An empty or null status list marks every device offline, both in this flag
                    // and in the database.
                    SPHelper.putBoolean("device_online",isOnline);
                    //更新数据库中设备在线状态
                    GreenDaoUtil.switchCanDeviceStatus(isOnline);
                    if (bean != null && bean.size() > 0) {
                        //逐个保存到SharePreference中
                        for (int i = 0; i < bean.size(); i++) {
                            // addr serves as node id so the key matches the one updaLightStatus
                            // builds; for example addr 5 with b1 3 stores 3 under
                            // DeviceStatusCachePrefix_5. Nodes missing from the answer keep their
                            // old cached value.
                            int nodeId = bean.get(i).getAddr();
                            int status = bean.get(i).getB1();
                            String key = "DeviceStatusCachePrefix_" + nodeId;
                            SPHelper.putInt(key, status);
                        }
                    }
                    if (mList != null && mList.size() > 0) {
                        updaLightStatus(mList);
                        // The adapter is created on the first status answer with a non-empty list
                        // and only notified afterwards.
                        if (mAdapter == null) {
                            mAdapter = new HomeCanDeviceAdapter(HomeCanDeviceActivity.this,mList, HomeCanDeviceActivity.this, HomeCanDeviceActivity.this);
                            mRecyclerView.setAdapter(mAdapter);
                        } else
                            mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void complete() {
                    super.complete();
                    if (mRefresh != null)
                        mRefresh.finishRefresh();
                }
            });
        } else {
            // Without a gateway id the freshly loaded hosts are shown as they are, all offline
            // from the host list response.
            if (mList != null && mList.size() > 0) {
                if (mAdapter == null) {
                    mAdapter = new HomeCanDeviceAdapter(HomeCanDeviceActivity.this,mList, HomeCanDeviceActivity.this, HomeCanDeviceActivity.this);
                    mRecyclerView.setAdapter(mAdapter);
                } else
                    mAdapter.notifyDataSetChanged();
            }
            if (mRefresh != null)
                mRefresh.finishRefresh();
            hideLoading();
        }
    }

    @Override
    public void receivedSocketData(byte[] bytes) {
        // Bytes 8 and 9 form the command pair; a frame shorter than 10 bytes makes these reads
        // throw.
        byte code1 = bytes[8];
        byte code2 = bytes[9];
        // For the pair 17, 114 the frame itself is not parsed; flags are recomputed from the
        // cached statuses and the list is rebound.
        if (code1 == 17 && code2 == 114) {
            updaLightStatus(mList);
            if(mAdapter!=null)
                mAdapter.notifyDataSetChanged();
        }
        // For code1 -1 with code2 7, 4 or 10, the node id at offset 12 is removed from the
        // database, for 10 also the one at offset 16, and then the host list is fetched again.
        if (code1 == -1 && (code2 == 7 || code2 == 4 || code2 == 10)) {
            //获取删除的设备的nodeId
            int nodeId = SendDataUtils.gethostId(bytes, 12);
            //删除数据库中设备数据
            GreenDaoUtil.deleteCanDevice(nodeId);
            if (code2 == 10) {
                nodeId = SendDataUtils.gethostId(bytes, 16);
                GreenDaoUtil.deleteCanDevice(nodeId);
            }
            //获取can网关设备列表
            getCanDevice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
    }
}
