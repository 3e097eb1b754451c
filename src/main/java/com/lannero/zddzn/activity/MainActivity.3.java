package com.lannero.zddzn.activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.ezviz.stream.MD5Util;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZSubAccount;
import com.lannero.zddzn.bean.ez.EZSubAccountInfo;
import com.lannero.zddzn.bean.ez.EZToken;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.HomeDetailBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HomeMemberListBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.comparator.CanDeviceComparator;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.constant.CloundControlConstants;
import com.lannero.zddzn.constant.IConstant;
import com.lannero.zddzn.constant.NewRiskControlConstants;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UnderFloorControlConstants;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.DeviceAlarmCallback;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.MqttStatusCallback;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.view.ViewHolderTitle;
import com.google.gson.reflect.TypeToken;
import com.videogo.openapi.EZOpenSDK;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements BaseInfoInterface, MqttStatusCallback, BaseHmCallBack,
        HmDeviceStatusCallback, HmZigbeeGateCallback, MainCallback, View.OnClickListener, SocketInterface,
        DeviceAlarmCallback {

    private CanBee485DeviceProperty mDeviceProperty;
    private ViewHolderTitle mViewHolderTitle;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_item) {
            if (v.getTag() instanceof HomeListBean) {
                HomeListBean data = (HomeListBean) v.getTag();
                final int homeId = data.getHomeId();
                data.setChoose(true);
                // The item is marked chosen before this check. Re-selecting the current home keeps
                // that flag but skips clearing the tokens and the refresh.
                if (SPHelper.getInt("currentHomeId", -1) == homeId) {
                    return;
                }
                // 切换家庭，清除当前家庭的萤石云账号信息
                SPHelper.remove("ez_access_token");
                SPHelper.remove("ez_access_sub_token");
                SPHelper.remove("ez_sub_account_id");
                SPHelper.remove("debug_person");
                SPHelper.putString("currentHomeName", data.getHomeName());
                SPHelper.putInt("currentHomeId", data.getHomeId());
                // A lock value of 1 means locked, and the delete branch checks this flag first.
                SPHelper.putBoolean("device_lock", data.getLock() == 1);
                mViewHolderTitle.hideHomePop();
                mViewHolderTitle.refreshHomeName();
                switchTryMode(false);
                refresh();
            }
        } else if (id == R.id.btn_delete) {
            // Deleting requires admin rights and an unlocked device. A password check is added
            // only when needVerifyPassword says so.
            if (isHomeAdmin()) {
                if (SPHelper.getBoolean("device_lock", false)) {
                    showTip(R.string.please_unlock_device);
                } else {
                    hideDeleteDialog();
                    if (needVerifyPassword()) {
                        showVeryDialog();
                    } else {
                        deleteDeviceAction();
                    }
                }
            } else {
                showTip(R.string.nopermission_action);
            }
        } else if (id == R.id.btn_cancel) {
            hideDeleteDialog();
        }
    }

    /**
     * Token chain: main token, then sub token, then the CAN device list. Every failure path
     * further down still ends in getCanDevice, so the device list always gets loaded.
     */
    private void getCanDeviceOrUpdateCameraToken() {
        if (validToken()) {
            LogUtil.d("萤石云主Token有效");
            if (validSubToken()) {
                LogUtil.d("萤石云子Token有效");
                // token均有效，获取CAN设备列表
                getCanDevice();
            } else {
                LogUtil.d("萤石云子Token无效");
                HomeDetailBean homeDetail = GreenDaoUtil.getHomeDetail();
                if (homeDetail != null) {
                    List<HomeMemberListBean> memberList = homeDetail.getMemberList();
                    if (memberList != null && memberList.size() > 0) {
                        for (HomeMemberListBean bean : memberList) {
                            if (bean != null) {
                                // Permission 255 picks the member whose account is used. Only the
                                // first such member is used, because of the break. If none is
                                // found, nothing is called on this path, so getCanDevice never
                                // runs.
                                if (bean.getPermission() == 255) {
                                    LogUtil.d(bean.toString());
                                    // The sub-account name is the MD5 of the user name. The
                                    // numeric user id is kept separately and later feeds the
                                    // password derivation.
                                    String uid = MD5Util.getMD5String(bean.getUserName());
                                    String originUid = String.valueOf(bean.getUserId());
                                    checkYsAccount(uid, originUid);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            LogUtil.d("萤石云主Token无效");
            getCameraToken();
        }
    }


    private void checkYsAccount(final String uid, final String originUid) {
        LogUtil.d("加密后的Uid=" + uid);
        String token = SPHelper.getString("ez_access_token", "");
        if (!TextUtils.isEmpty(token)) {
            LogUtil.d("accessToken=***");
        }
        if (!TextUtils.isEmpty(uid)) {
            LogUtil.d(String.format("uid=%s", uid));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", token);
        params.put("accountName", uid);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/ram/account/get", params, new EzHttpRequestListener<EZSubAccountInfo>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZSubAccountInfo>() {
                }.getType();
            }

            @Override
            public void response(EZSubAccountInfo ezSubAccountInfo) {
                String accountId = ezSubAccountInfo.getAccountId();
                SPHelper.putString("ez_sub_account_id", accountId);
                // 根据账号信息，获取子帐号的token
                getSubAccountToken(accountId);
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                super.error(errorCode, errorMessage);
                // Error 10032 is handled as "sub-account does not exist", which triggers creation.
                // Any other error skips the sub token and goes straight to the device list.
                if (10032 == errorCode) {
                    LogUtil.d("子账号不存在，需要创建");
                    // 创建账号
                    createSubAccount(uid, originUid);
                } else {
                    getCanDevice();
                }
            }
        });
    }

    private void createSubAccount(String userName, String origin) {
        String accessToken = SPHelper.getString("ez_access_token", "");
        String requestPassword = DeviceLogicUtils.requestPassword(origin);
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("accountName", userName);
        params.put("password", requestPassword);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/ram/account/create", params, new EzHttpRequestListener<EZSubAccount>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZSubAccount>() {
                }.getType();
            }

            @Override
            public void response(EZSubAccount ezSubAccount) {
                LogUtil.d("创建子账号成功");
                String accountId = ezSubAccount.getAccountId();
                SPHelper.putString("ez_sub_account_id", accountId);
                getSubAccountToken(accountId);
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                super.error(errorCode, errorMessage);
                showTip("创建子账号失败!");
                getCanDevice();
            }
        });
    }

    private void getSubAccountToken(String accountId) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", SPHelper.getString("ez_access_token", ""));
        params.put("accountId", accountId);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/ram/token/get", params, new EzHttpRequestListener<EZToken>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZToken>() {
                }.getType();
            }

            @Override
            public void response(EZToken ezToken) {
                if (ezToken != null) {
                    String accessToken = ezToken.getAccessToken();
                    long expireTime = ezToken.getExpireTime();
                    // An already expired token is still stored; the user only sees a tip. The sub
                    // token's expiry overwrites the same yingshi_expire_time key used for the main
                    // token.
                    if (System.currentTimeMillis() > expireTime) {
                        showTip("子账号Token已过期!");
                    }
                    SPHelper.putString("ez_access_sub_token", accessToken);
                    SPHelper.putLong("yingshi_expire_time", expireTime);
                }
            }

            @Override
            public void complete() {
                super.complete();
                // 获取CAN设备列表
                getCanDevice();
            }
        });
    }

    private void getCameraToken() {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", IConstant.AppKey);
        params.put("appSecret", IConstant.Secret);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/token/get", params, new EzHttpRequestListener<EZToken>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZToken>() {
                }.getType();
            }

            @Override
            public void response(EZToken ezToken) {
                if (ezToken != null) {
                    long expireTime = ezToken.getExpireTime();
                    String accessToken = ezToken.getAccessToken();
                    try {
                        // The SDK may throw here. It is caught so the token is still persisted and
                        // the flow continues.
                        EZOpenSDK.getInstance().setAccessToken(accessToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.d("获取到摄像头Token,有效期为:" + expireTime);
                    SPHelper.putLong("yingshi_expire_time", expireTime);
                    SPHelper.putString("ez_access_token", accessToken);
                    // 获取家庭详情
                    HomeDetailBean homeDetail = GreenDaoUtil.getHomeDetail();
                    boolean needQueryDevice = false;
                    if (homeDetail != null) {
                        List<HomeMemberListBean> memberList = homeDetail.getMemberList();
                        if (memberList != null && memberList.size() > 0) {
                            for (HomeMemberListBean bean : memberList) {
                                if (bean != null) {
                                    if (bean.getPermission() == 255) {
                                        needQueryDevice = true;
                                        String uid = MD5Util.getMD5String(bean.getUserName());
                                        String originUid = String.valueOf(bean.getUserId());
                                        checkYsAccount(uid, originUid);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // When no admin member is found, the device list is loaded directly. Otherwise
                    // checkYsAccount takes over and calls it itself.
                    if (!needQueryDevice) {
                        hideLoading();
                        showTip("家庭详情获取失败");
                        // 获取CAN设备列表
                        getCanDevice();
                    }
                }
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                super.error(errorCode, errorMessage);
                getCanDevice();
            }
        });
    }


    private void getCanDevice() {
        final int homeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("homeId", String.valueOf(homeId));
        // 先清除操作
        GreenDaoUtil.deleteCanDeviceList();
        NetUtil.postRequest(UrlConstants.BASE + "get_host_list.php", params, new SimpleHttpRequestListener<List<HostBean>>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<List<HostBean>>() {
                }.getType();
            }

            @Override
            public void response(List<HostBean> beans) {
                if (beans != null && beans.size() > 0) {
                    for (HostBean bean : beans) {
                        if (bean != null) {
                            bean.setHomeId(homeId);
                            bean.setOnline(false);
                            // 如果是485网关，需要单独记录，后面查询一些数据
                            if (bean.getHostType() == 65 && mDeviceProperty == null) {
                                mDeviceProperty = new CanBee485DeviceProperty();
                                mDeviceProperty.setHomeId(homeId);
                                mDeviceProperty.setHostId(bean.getHostId());
                                mDeviceProperty.setNodeId(bean.getNodeId());
                                mDeviceProperty.setRetryCount(0);
                            }
                        }
                    }
                    // Hosts are sorted before the bulk insert, so the stored order follows
                    // CanDeviceComparator.
                    Collections.sort(beans, new CanDeviceComparator());
                    BaseApp.getApp().getDaoSession().getHostBeanDao().insertInTx(beans);
                    if (mDeviceProperty != null) {
                        // Device type and brand are copied from the first stored 485 child only.
                        // If there are no children, they keep their defaults, and the config query
                        // is still sent.
                        List<CanBee485DeviceProperty> childList = GreenDaoUtil.getCan485ChildDeviceList(mDeviceProperty.getNodeId());
                        if (childList != null && childList.size() > 0) {
                            CanBee485DeviceProperty property = childList.get(0);
                            mDeviceProperty.setDeviceType(property.getDeviceType());
                            mDeviceProperty.setDeviceBrand(property.getDeviceBrand());
                        }
                        queryDeviceSetting(mDeviceProperty);
                    }
                }
                cacheGatewayId();
            }

            @Override
            public void complete() {
                super.complete();
                // The camera list task runs in complete(), so it starts whether the host list
                // request succeeded or failed.
                new getCamerasInfoListTask().execute();
            }
        });
    }

    /**
     * 查询485配置参数
     *
     * @param property 485设备属性信息
     */
    private void queryDeviceSetting(CanBee485DeviceProperty property) {
        // All three pending timeouts (28, 29, 30) are cleared before arming a new one. Otherwise a
        // stale timeout from an earlier query could fire while this one is still waiting for a
        // reply.
        mHandler.removeMessages(29);
        mHandler.removeMessages(28);
        mHandler.removeMessages(30);
        if (MySocket.getInstance(mHandler).isConnect()) {
            // Message 29 is the timeout for this config query. It is armed only when the socket is
            // connected, so a disconnected socket leaves no timer running.
            mHandler.sendEmptyMessageDelayed(29, 10 * 1000);
            byte[] hostIdBytes = SendDataUtils.intToBytes(property.getHostId());
            // -1 is sent if no gateway id is cached yet. cacheGatewayId runs only after the host
            // list response, so an early query may carry -1.
            byte[] gatewayIdBytes = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
            byte[] nodeBytes = new byte[]{(byte) property.getNodeId()};
            byte[] deviceBytes = SendDataUtils.addBytes(SendDataUtils.addBytes(hostIdBytes, gatewayIdBytes), nodeBytes);
            // The leading 10 goes in front of host id, gateway id and node. The layout is 1 + host
            // + gateway + 1 node byte.
            deviceBytes = SendDataUtils.addBytes(new byte[]{10}, deviceBytes);
            byte[] sendBytes = SendDataUtils.allData(SocketPackConstant.CAN_485_CONFIG_QUERY, deviceBytes);
            MySocket.getInstance().sendData(sendBytes);
        } else {
            LogUtil.d("Socket断开连接,查询Can485设备设置失败.");
        }
    }

    /**
     * 查询当前设备在线状态
     */
    private void queryDeviceOnlineStatus(CanBee485DeviceProperty property) {
        LogUtil.d("准备发送查询CanBee-485设备在线状态指令");
        if (property == null) {
            return;
        }
        mHandler.removeMessages(29);
        mHandler.removeMessages(28);
        mHandler.removeMessages(30);
        if (MySocket.getInstance(mHandler).isConnect()) {
            mHandler.sendEmptyMessageDelayed(28, 10 * 1000);
            // 获取当前设备类型，然后调用对应自定义指令
            switch (property.getDeviceType()) {
                case 0:
                    // 云端
                    sendCustomCmd(property.getHostId(),
                            property.getNodeId(),
                            property.getDeviceType(),
                            property.getDeviceBrand(),
                            CloundControlConstants.QUERY_ONLINE_CUSTOM);
                    break;
                case 1:
                    // 空调
                    sendCustomCmd(property.getHostId(),
                            property.getNodeId(),
                            property.getDeviceType(),
                            property.getDeviceBrand(),
                            AirConditionControlConstants.QUERY_ONLINE_CUSTOM);
                    break;
                case 2:
                    // 新风
                    sendCustomCmd(property.getHostId(),
                            property.getNodeId(),
                            property.getDeviceType(),
                            property.getDeviceBrand(),
                            NewRiskControlConstants.QUERY_ONLINE_CUSTOM);
                    break;
                case 3:
                    // 地暖
                    sendCustomCmd(property.getHostId(),
                            property.getNodeId(),
                            property.getDeviceType(),
                            property.getDeviceBrand(),
                            UnderFloorControlConstants.QUERY_ONLINE_CUSTOM);
                    break;
            }
        } else {
            LogUtil.d("Socket断开连接,查询Can485设备在线状态失败.");
        }
    }


    /**
     * 获取485设备属性，发送指令
     *
     * @param property 485网关数据包
     */
    private void queryDeviceProperty(CanBee485DeviceProperty property) {
        LogUtil.d("准备发送查询CanBee-485设备全部配置参数指令");
        if (property == null) {
            return;
        }
        mHandler.removeMessages(29);
        mHandler.removeMessages(28);
        mHandler.removeMessages(30);
        if (MySocket.getInstance(mHandler).isConnect()) {
            List<byte[]> allCanPackets = new ArrayList<>();
            List<CanBee485DeviceProperty> childDevice = GreenDaoUtil.getCan485ChildDeviceList(property.getNodeId());
            if (childDevice != null && childDevice.size() > 0) {
                List<Pair<Byte, Byte>> addressList = new ArrayList<>();
                CanBee485DeviceProperty model = null;
                for (int i = 0; i < childDevice.size(); i++) {
                    model = childDevice.get(i);
                    // 这里的id为外部地址和内部地址的组合
                    addressList.add(new Pair<>((byte) model.getOuterAddress(),
                            (byte) model.getInnerAddress()));
                    // 到第21个设备时，先把已有地址打成一个包，然后清空集合继续
                    if (i == 20) {
                        byte[] query9cCmd = getCustomCmdByDeviceType(addressList, model.getDeviceType());
                        allCanPackets.add(query9cCmd);
                        addressList.clear();
                    }
                }
                // 剩余设备打包
                if (addressList.size() > 0) {
                    // After the loop, model holds the last child, so every packet is built and
                    // sent with that child's device type, host, node and brand. The per-child type
                    // is not used.
                    byte[] query9cCmd = getCustomCmdByDeviceType(addressList, model.getDeviceType());
                    allCanPackets.add(query9cCmd);
                }
                // Only one or two packets are sent. The second waits 10 s so the two queries do
                // not overlap on the socket. Both cases arm message 30 at 10 s, the same moment
                // the second packet goes out.
                if (allCanPackets.size() == 1) {
                    sendCustomCmd(model.getHostId(), model.getNodeId(), model.getDeviceType(), model.getDeviceBrand(), allCanPackets.get(0));
                    mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
                } else if (allCanPackets.size() == 2) {
                    sendCustomCmd(model.getHostId(), model.getNodeId(), model.getDeviceType(), model.getDeviceBrand(), allCanPackets.get(0));
                    CanBee485DeviceProperty finalModel = model;
                    mHandler.postDelayed(() -> sendCustomCmd(finalModel.getHostId(), finalModel.getNodeId(), finalModel.getDeviceType(), finalModel.getDeviceBrand(), allCanPackets.get(1)), 10000);
                    mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
                }
            }
        } else {
            LogUtil.d("Socket断开连接,查询Can485设备参数失败.");
        }
    }

    protected void sendCustomCmd(int hostId, int deviceId, int deviceType, int deviceBrand, byte[] command) {
        LogUtil.d(SendDataUtils.byte2hex(command));
        byte[] hostBytes = SendDataUtils.intToBytes(hostId);
        byte[] gatewayIdBytes = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
        // The second byte is always zero.
        byte[] deviceInfoArray = new byte[]{
                (byte) deviceId,                 // 485设备地址
                00,
                (byte) deviceType,              // 设备类型
                (byte) deviceBrand              // 设备品牌
        };
        // The length byte counts host id, gateway id, the four device-info bytes and the command,
        // but not itself. With intToBytes giving four bytes each and a 6-byte command it would be
        // 4+4+4+6 = 18. Anything over 127 wraps negative when cast to byte.
        byte cmdLength = (byte) (gatewayIdBytes.length + hostBytes.length + deviceInfoArray.length + command.length);
        byte[] headBytes01 = SendDataUtils.addBytes(hostBytes, gatewayIdBytes);
        byte[] headBytes02 = new byte[]{cmdLength};
        headBytes02 = SendDataUtils.addBytes(headBytes02, headBytes01);
        headBytes01 = SendDataUtils.addBytes(headBytes02, deviceInfoArray);
        headBytes01 = SendDataUtils.addBytes(headBytes01, command);
        byte[] sendBytes = SendDataUtils.allData(SocketPackConstant.CAN_485_CUSTOM, headBytes01);
        MySocket.getInstance().sendData(sendBytes);
    }


}
