/*
 * Lists the current home's CAN gateway and each non-null stored ZigBee gateway as selectable rows,
 * fetches each row's current and latest firmware version, and sends OTA upgrade requests for the
 * rows the user ticks. The CAN gateway adds two rows that share its MAC: type 0 for its MCU module
 * and type 1 for its network module. Each ZigBee gateway adds one type 2 row. Version queries and
 * upgrade requests both run one at a time. A queue is filled, one entry is polled, and that
 * request's callback polls the next. When the upgrade queue empties, a success dialog appears, and
 * acknowledging it closes the screen.
 */
package com.lannero.zddzn.activity.device;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.GateOtaUpgrateAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.CanGateVersionInfo;
import com.lannero.zddzn.bean.local.GateOtaUpgrateBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeGateVersionInfo;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @Description 网关设备OTA升级
 */
public class GateOtaUpgrateActivity extends BaseActivity implements View.OnClickListener {

    private GateOtaUpgrateAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AlertDialogNotice mTipDialog;
    /**
     * Rows shown by the adapter; the positions in this list are the positions carried in the row
     * views' tags.
     */
    private List<GateOtaUpgrateBean> mList;
    /**
     * Pending upgrades for the current tap of the upgrade button; startUpgrade removes one entry
     * per request until it is empty.
     */
    private LinkedList<GateOtaUpgrateBean> mUpgradeList;
    /**
     * Pending version queries: first is true for the CAN gateway and false for a ZigBee gateway,
     * and second is the MAC sent as the query parameter.
     */
    private LinkedList<Pair<Boolean, String>> mQueryInfoList;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_gate_ota_upgrate_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        setBodyBackgroundColor(Color.WHITE);
        setTittleText("网关设备OTA升级");
        int currentHomeId = SPHelper.getInt("currentHomeId", -1);
        HostBean gateWayInfo = GreenDaoUtil.getCanGateWayInfo(currentHomeId);
        List<ZigBeeGateInfo> gateInfoList = GreenDaoUtil.getZigBeeGateInfoList();
        mList = new ArrayList<>();
        mQueryInfoList = new LinkedList<>();
        // Only one CAN gateway per home is looked up. Its two rows share one MAC and are told
        // apart only by type, so a single query fills both.
        if (gateWayInfo != null) {
            GateOtaUpgrateBean bean1 = new GateOtaUpgrateBean();
            GateOtaUpgrateBean bean2 = new GateOtaUpgrateBean();
            bean2.setType(1);
            bean1.setType(0);
            bean1.setDeviceId(gateWayInfo.getMac());
            bean2.setDeviceId(gateWayInfo.getMac());
            bean1.setDeviceName(gateWayInfo.getHostName());
            bean2.setDeviceName(gateWayInfo.getHostName());
            bean1.setRoomName(gateWayInfo.getRoomName());
            bean2.setRoomName(gateWayInfo.getRoomName());
            mList.add(bean1);
            mList.add(bean2);
            mQueryInfoList.add(new Pair<>(true, gateWayInfo.getMac()));
        }
        if (gateInfoList != null && gateInfoList.size() > 0) {
            for (ZigBeeGateInfo info : gateInfoList) {
                // Null entries are skipped, so they add neither a row nor a query.
                if (info == null) {
                    continue;
                }
                GateOtaUpgrateBean bean = new GateOtaUpgrateBean();
                bean.setRoomName(info.getRoomName());
                bean.setDeviceName(info.getDeviceName());
                bean.setDeviceId(info.getMac());
                bean.setType(2);
                mList.add(bean);
                mQueryInfoList.add(new Pair<>(false, info.getMac()));
            }
        }
        mAdapter = new GateOtaUpgrateAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
        // The query chain starts after the adapter is set, so results refresh rows that already
        // exist.
        queryVersionInfo();
    }

    /**
     * Polls the next pending query and dispatches it by the Boolean flag. Each query's complete()
     * calls back here, so the chain walks the whole queue in order and hides the loading view once
     * the queue is empty. With one CAN gateway and two ZigBee gateways this makes three requests,
     * with the CAN query first.
     */
    private void queryVersionInfo() {
        if (mQueryInfoList.size() > 0) {
            showLoading(R.string.query_version_please_wait);
            Pair<Boolean, String> pollFirst = mQueryInfoList.pollFirst();
            if (pollFirst.first) {
                queryCanGateVersionInfo(pollFirst.second);
            } else {
                queryZigBeeGateVersionInfo(pollFirst.second);
            }
        } else {
            hideLoading();
        }
    }

    /**
     * Builds the success notice. Its button dismisses the dialog and finishes the activity, so the
     * screen closes once the user acknowledges.
     */
    public AlertDialogNotice getTipDialog() {
        AlertDialogNotice exitDialog = new AlertDialogNotice(this);
        exitDialog.builder(-1);
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.setCancelable(true);
        exitDialog.setMsg(getString(R.string.ota_upgrade_success));
        exitDialog.setPositiveButton("知道了", v -> {
            hideTipDialog();
            finish();
        });
        return exitDialog;
    }

    /**
     * Created on first use and then reused; the isShowing check stops repeated calls from showing
     * it twice.
     */
    private void showTipDialog() {
        if (mTipDialog == null) {
            mTipDialog = getTipDialog();
        }
        if (!mTipDialog.isShowing()) {
            mTipDialog.show();
        }
    }

    private void hideTipDialog() {
        if (mTipDialog != null) {
            if (mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A row tap carries its adapter position as an Integer tag. A position past the end of
            // mList is ignored, and only the toggled row is redrawn.
            case R.id.lay_item:
                if ((v.getTag() instanceof Integer)) {
                    int position = (int) v.getTag();
                    if (mList != null) {
                        if (mList.size() > position) {
                            GateOtaUpgrateBean gateOtaUpgrateBean = mList.get(position);
                            gateOtaUpgrateBean.setChoose(!gateOtaUpgrateBean.isChoose());
                            if (mAdapter != null) {
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                }
                break;
            // The upgrade queue is rebuilt in list order from the ticked rows, so each tap starts
            // from a fresh queue.
            case R.id.tv_upgrade:
                if (mUpgradeList == null) {
                    mUpgradeList = new LinkedList<>();
                } else {
                    mUpgradeList.clear();
                }
                boolean isChooseCan = true;
                // Maps each ticked CAN MAC to its type, so a second ticked row with the same MAC
                // means both modules of one CAN gateway were chosen. Example: ticking the type 0
                // and type 1 rows of MAC A first stores A→0, then finds A again and clears
                // isChooseCan. ZigBee rows (type 2) are not checked.
                Map<String, Integer> canDeviceIdList = new HashMap<>();
                if (mList != null && mList.size() > 0) {
                    for (GateOtaUpgrateBean bean : mList) {
                        if (bean.isChoose()) {
                            mUpgradeList.add(bean);
                            if (bean.getType() != 2) {
                                if (!canDeviceIdList.containsKey(String.valueOf(bean.getDeviceId()))) {
                                    canDeviceIdList.put(String.valueOf(bean.getDeviceId()), bean.getType());
                                } else {
                                    isChooseCan = false;
                                }
                            }
                        }
                    }
                }
                // An empty selection is reported before a module conflict, and only a non-empty
                // queue with no conflict is sent.
                if (mUpgradeList.size() == 0) {
                    showTip("请选择需要升级的设备!");
                } else if (!isChooseCan) {
                    showTip("同一个CAN网关的MCU模块和网络模块不能同时升级.");
                } else {
                    startUpgrade();
                }
                break;
        }
    }

    /**
     * Polls one queued row and sends the request that matches its type: 2 goes to the ZigBee
     * endpoint, 1 to the CAN network module, and any other type (0) to the CAN MCU module. Each
     * request's response() calls back here, so the next row is sent only after the previous
     * response arrives. An empty queue hides the loading view and shows the success dialog.
     */
    private void startUpgrade() {
        if (mUpgradeList != null && mUpgradeList.size() > 0) {
            showLoading(R.string.notify_device_upgrate_please_wait);
            GateOtaUpgrateBean pollFirst = mUpgradeList.pollFirst();
            if (pollFirst.getType() == 2) {
                upgradeZigBeeGateVersion(String.valueOf(pollFirst.getDeviceId()));
            } else if (pollFirst.getType() == 1) {
                upgrateCanNetVersion(String.valueOf(pollFirst.getDeviceId()));
            } else {
                upgrateCanMcuVersion(String.valueOf(pollFirst.getDeviceId()));
            }
        } else {
            hideLoading();
            showTipDialog();
        }
    }

    /**
     * 查询ZigBee网关版本信息
     *
     * @param mac ZigBee网关mac地址
     */
    private void queryZigBeeGateVersionInfo(String mac) {
        Map<String, String> params = new HashMap<>();
        params.put("mac", mac);
        params.put("s", "YOUR_API_SIGN");
        NetUtil.getRequest(UrlConstants.BASE_PERSON + "api/extend/device/versionInfo", params, new SimpleHttpRequestListener<ZigBeeGateVersionInfo>() {
            @Override
            public void response(ZigBeeGateVersionInfo info) {
                if (info == null) {
                    return;
                }
                if (mList != null && mList.size() > 0) {
                    for (GateOtaUpgrateBean bean : mList) {
                        if (bean == null) {
                            continue;
                        }
                        // deviceId is compared as a string with the queried MAC; only the first
                        // matching row is updated before the scan stops.
                        if (mac.contentEquals(String.valueOf(bean.getDeviceId()))) {
                            // 设置最新版本
                            bean.setNewVersion(info.getLatestVersion());
                            // 设置当前版本
                            bean.setCurrentVersion(info.getVersion());
                            break;
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void complete() {
                // Polls the next pending query, which chains the version lookups one after
                // another.
                super.complete();
                queryVersionInfo();
            }

            @Override
            public Type getBodyType() {
                // The anonymous TypeToken subclass keeps the generic type, so the listener knows
                // which class to parse the body into.
                return new TypeToken<ZigBeeGateVersionInfo>() {
                }.getType();
            }

            @Override
            public Map<String, String> getPreloadParams() {
                return null;
            }
        });
    }

    /**
     * 查询CAN网关版本信息
     *
     * @param mac CAN网关mac地址
     */
    private void queryCanGateVersionInfo(String mac) {
        Map<String, String> params = new HashMap<>();
        params.put("mac", mac);
        params.put("s", "YOUR_API_SIGN");
        NetUtil.getRequest(UrlConstants.BASE_PERSON + "api/qfish/host/versionInfo", params, new SimpleHttpRequestListener<CanGateVersionInfo>() {
            @Override
            public void response(CanGateVersionInfo info) {
                if (info == null) {
                    return;
                }
                if (mList != null && mList.size() > 0) {
                    for (GateOtaUpgrateBean bean : mList) {
                        // There is no break here, so both rows that share the CAN MAC are filled:
                        // the type 0 row gets MCU versions and the type 1 row gets network
                        // versions.
                        if (mac.contentEquals(String.valueOf(bean.getDeviceId()))) {
                            if (bean.getType() == 0) {
                                // 设置当前版本
                                bean.setCurrentVersion(info.getMcuVersion());
                                // 设置最新版本
                                bean.setNewVersion(info.getMcuVersionLatest());
                            }
                            if (bean.getType() == 1) {
                                // 设置当前版本
                                bean.setCurrentVersion(info.getNetVersion());
                                // 设置最新版本
                                bean.setNewVersion(info.getNetVersionLatest());
                            }
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                queryVersionInfo();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<CanGateVersionInfo>() {
                }.getType();
            }

            @Override
            public Map<String, String> getPreloadParams() {
                return null;
            }
        });
    }

    /**
     * ota升级CAN网关MCU模块固件
     *
     * @param id 网关mac地址
     */
    private void upgrateCanMcuVersion(String id) {
        Map<String, String> params = new HashMap<>();
        // deviceId carries the gateway MAC. The response body is not read; it only triggers
        // sending the next queued upgrade.
        params.put("deviceId", id);
        params.put("s", "YOUR_API_SIGN");
        NetUtil.postRequest(UrlConstants.BASE_PERSON + "api/device/outer/ctrl/upgradeImmediately/mcu", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String url) {
                startUpgrade();
            }

            @Override
            public Map<String, String> getPreloadParams() {
                return null;
            }
        });
    }

    /**
     * ota升级CAN网关网络模块固件
     *
     * @param id 网关mac地址
     */
    private void upgrateCanNetVersion(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", id);
        params.put("s", "YOUR_API_SIGN");
        // Same request shape as the MCU upgrade, but sent to the endpoint without the /mcu suffix.
        NetUtil.postRequest(UrlConstants.BASE_PERSON + "api/device/outer/ctrl/upgradeImmediately", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String url) {
                startUpgrade();
            }

            @Override
            public Map<String, String> getPreloadParams() {
                return null;
            }
        });
    }

    /**
     * ota升级ZigBee网关网络模块固件
     *
     * @param id ZigBee网关mac地址
     */
    private void upgradeZigBeeGateVersion(String id) {
        Map<String, String> params = new HashMap<>();
        // ZigBee upgrades send the MAC under "mac", a fixed OTA_UPGRADE command and the stored
        // user name, which is empty if none is saved.
        params.put("mac", id);
        params.put("s", "YOUR_API_SIGN");
        params.put("cmd", "OTA_UPGRADE");
        params.put("username", SPHelper.getString("user_name", ""));
        NetUtil.postRequest(UrlConstants.BASE_PERSON + "api/extend/device/otaUpgrade", params, new SimpleHttpRequestListener<String>() {
            @Override
            public void response(String result) {
                startUpgrade();
            }

            @Override
            public Map<String, String> getPreloadParams() {
                return null;
            }
        });
    }
}
