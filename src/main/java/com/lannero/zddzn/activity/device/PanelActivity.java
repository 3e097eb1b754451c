/*
 * Shows CAN devices of host types 4 to 10 in a three-column grid and lets the user open a device's
 * control screen or toggle its light over the socket. reload fills mList from the database, keeps
 * only those types, sorts them and seeds each light flag from cached status bytes. A toggle sends
 * a control frame, shows a loading dialog and arms a ten-second timeout, message 9 on mHandler. A
 * matching status frame arriving through receivedSocketData updates the flags, cancels that
 * timeout and reports success, while the timeout itself reports failure. The activity registers
 * for socket data in initData and unregisters in onDestroy.
 */
package com.lannero.zddzn.activity.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.PanelAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.comparator.CurtainComparator;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 超级面板
 */
public class PanelActivity extends BaseActivity implements View.OnClickListener,
        PanelAdapter.SwitchCompatListener, SocketInterface {

    /**
     * Backing list for the grid; it is cleared and refilled in place, never reassigned, so the
     * adapter built with it and this activity keep sharing the same list object.
     */
    private List<HostBean> mList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created lazily on the first getData call and reused on every later reload.
     */
    private PanelAdapter mAdapter;

    @Override
    protected boolean needReload() {
        // Opts into the base activity's reload path; reload is the only caller of getData here, so
        // the grid is filled through it rather than in initData.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void reload() {
        super.reload();
        getData();
    }

    @Override
    protected void initData() {
        setTittleText("超级面板");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Paired with removeSocketInterface in onDestroy.
        BaseApp.getApp().addSocketInterface(this);
    }

    private void getData() {
        mList.clear();
        if (mAdapter == null) {
            //设置Adapter
            mAdapter = new PanelAdapter(this, mList, this, this);
            mRecyclerView.setAdapter(mAdapter);
        }
        // A null or empty result leaves mList empty, but status seeding and the adapter refresh
        // still run, so the grid is shown empty.
        List<HostBean> HostBeanList = GreenDaoUtil.getCanDeviceList();
        if (HostBeanList != null && HostBeanList.size() > 0) {
            for (int i = 0; i < HostBeanList.size(); i++) {
                HostBean hostBean = HostBeanList.get(i);
                // host types shown on the panel: terminals, curtains and projector
                switch (hostBean.getHostType()) {
                    // Any other host type matches no case and is left off the panel.
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        mList.add(hostBean);
                        break;
                }
            }
            // Sorting runs only when devices were loaded; the order comes from CurtainComparator.
            Collections.sort(mList, new CurtainComparator());
        }
        initStatus();
        mAdapter.notifyDataSetChanged();
    }

    private void initStatus() {
        for (int i = 0; i < mList.size(); i++) {
            HostBean hostBean = mList.get(i);
            // Each device's last status is cached as an int keyed by its node id, and a missing
            // entry reads as 0. The cast keeps the low 8 bits, which are split into bits for
            // lightLogic to turn into the on/off flag for that host type, e.g. a cached 0 gives an
            // all-zero bit array.
            String name = "DeviceStatusCachePrefix_" + hostBean.getNodeId();
            int tanStatus = SPHelper.getInt(name, 0);
            byte[] status_01 = SendDataUtils.byteToBitArray((byte) tanStatus);
            hostBean.setLight(DeviceLogicUtils.lightLogic(hostBean.getHostType(), status_01));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_three_dot:
                // The view's tag must hold the item's list position; a non-Integer tag or a
                // position past the end of the list is ignored.
                if (view.getTag() instanceof Integer) {
                    int position = (Integer) view.getTag();
                    if (mList != null && mList.size() > position) {
                        HostBean hostBean = mList.get(position);
                        int hostType = hostBean.getHostType();
                        Intent intent = new Intent();
                        intent.putExtra("hostId", hostBean.getHostId());
                        // Types 4 to 7 open the terminal screen, 8 and 9 the curtain screen and 10
                        // the projector screen, matching the types admitted in getData; the screen
                        // receives the hostId extra.
                        switch (hostType) {
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                intent.setClass(this, TerminalControlActivity.class);
                                break;
                            case 8:
                            case 9:
                                intent.setClass(this, CurtainControlActivity.class);
                                break;
                            case 10:
                                intent.setClass(this, ProjectorControlActivity.class);
                                break;
                        }
                        this.startActivity(intent);
                    }
                }
                break;
            case R.id.iv_have_light:
                if (view.getTag() instanceof Integer) {
                    int position = (Integer) view.getTag();
                    if (mList != null && mList.size() > position) {
                        HostBean hostBean = mList.get(position);
                        //开灯或关灯
                        mHandler.removeMessages(9);
                        if (MySocket.getInstance() != null) {
                            if (hostBean.isLight()) showLoading(R.string.close_please_wait);
                            else showLoading(R.string.open_please_wait);
                            // The requested state is the inverse of the current flag, e.g. a light
                            // shown on (isLight true) is sent false; the flag itself changes only
                            // when a status frame arrives.
                            byte[] sendData = SendDataUtils.getTerminalControlData(0, !hostBean.isLight(),
                                    hostBean, null);
                            MySocket.getInstance().sendData(sendData);
                            // If no matching status frame cancels message 9 within 10 000 ms, the
                            // handler reports failure.
                            mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
                        } else showTip(R.string.mqtt_offline_control_failed);
                    }
                }
                break;
        }
    }

    @Override
    public void switchOpen(int position) {
        //开灯或关灯
        LogUtil.d("Open");
        // Same flow as the light icon click, but the timeout is armed before the frame is sent,
        // and nothing is shown when there is no socket.
        mHandler.removeMessages(9);
        if (MySocket.getInstance() != null) {
            HostBean hostBean = mList.get(position);
            showLoading(R.string.open_please_wait);
            mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
            byte[] sendData = SendDataUtils.getTerminalControlData(0, !hostBean.isLight(),
                    hostBean, null);
            MySocket.getInstance().sendData(sendData);
        }
    }

    @Override
    public void switchClose(int position) {
        // Unlike switchOpen, loading is shown and the timeout armed even when no socket exists, so
        // without a socket the call ends in the failure tip after ten seconds.
        showLoading(R.string.close_please_wait);
        LogUtil.d("Close");
        HostBean hostBean = mList.get(position);
        byte[] sendData = SendDataUtils.getTerminalControlData(0, !hostBean.isLight(),
                hostBean, null);
        if (MySocket.getInstance() != null) {
            MySocket.getInstance().sendData(sendData);
        }
        mHandler.removeMessages(9);
        mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    // Message 9 is only ever the command timeout. Failure is reported only while
                    // the loading dialog is still up, because any received frame hides it first;
                    // the refresh redraws tiles from the unchanged flags.
                    mHandler.removeMessages(9);
                    if (loading()) {
                        hideLoading();
                        if (mAdapter != null)
                            mAdapter.notifyDataSetChanged();
                        showTip(getString(R.string.action_failed));
                    }
                    break;

            }
        }
    };

    @Override
    public void receivedSocketData(byte[] bytes) {
        // Every incoming frame hides the loading dialog, whatever its type, which also stops a
        // later timeout from reporting failure.
        hideLoading();
        byte controlType = bytes[8];
        byte infoType = bytes[9];
        // Only frames with control type 0x11 and info type 0x72 are handled; the node id comes
        // from byte 20 and the status bits from byte 22.
        if (controlType == 0x11 && infoType == 0x72) {
            byte nodeId = bytes[20];
            byte[] status = SendDataUtils.byteToBitArray(bytes[22]);
            for (int i = 0; i < mList.size(); i++) {
                HostBean hostBean = mList.get(i);
                // Every entry with that node id is updated, so devices sharing a node id change
                // together.
                if (nodeId == hostBean.getNodeId()) {
                    hostBean.setLight(DeviceLogicUtils.lightLogic(hostBean.getHostType(), status));
                }
            }
            mAdapter.notifyDataSetChanged();
            // Success is shown only if a command timeout was still pending, so unsolicited status
            // frames update the grid silently.
            if (mHandler.hasMessages(9)) {
                mHandler.removeMessages(9);
                showTip(getString(R.string.action_success));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_panel;
    }
}
