/*
 * Lets the user bind a wired gateway to the current home in one of three ways: picking from a
 * server list of gateways reported for the current router's MAC, scanning a code, or typing a MAC.
 * The scan and manual paths both end in queryHostIdByMac, which posts the MAC to get_host_id.php,
 * while the list already carries host ids. An unbound gateway's host id is packed into a
 * BINDING_WIRED_GATEWAY frame and sent over the MySocket connection. The activity, registered as a
 * SocketInterface in initData, then waits in receivedSocketData for the 0xFF 0x08 reply, opens
 * room selection with the returned host id and finishes.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.yingshi.CaptureActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.bean.local.WireGateBean;
import com.lannero.zddzn.bean.local.WiredGatewayBean;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.utils.WiFiUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddWiredCanActivity extends BaseActivity implements View.OnClickListener, SocketInterface {

    /**
     * Created lazily by showInputDialog and then reused. The positive-button handler reads the
     * typed text through this field, so the dialog has to be shown through showInputDialog for the
     * field to be set.
     */
    private AlertDialogNotice mInputDialog;

    @Override
    protected void initData() {
        super.initData();
        setTittleText(R.string.can_pannel_network_title);
        setRightImg(R.drawable.scan);
        // Registers for socket frames so that receivedSocketData sees the binding reply. onDestroy
        // removes the registration, and the two calls must stay paired.
        BaseApp.getApp().addSocketInterface(this);

    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_wired_can_layout;
    }

    /**
     * The scanner is started with request code 2, which is the code onActivityResult checks before
     * reading the scanned text from the "result" extra.
     */
    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        //扫描
        startActivityForResult(new Intent(this, CaptureActivity.class).putExtra("TYPE", 2), 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_auto:
                //搜索网关
                getWiredList();
                break;
            case R.id.btn_add_manual:
                //手动添加
                showInputDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            //扫描结果
            String content = data.getStringExtra("result");
            if (TextUtils.isEmpty(content)) {
                showTip("没有发现Mac地址");
            } else {
                // Colons are stripped before the length check, so "AA:BB:CC:DD:EE:FF" becomes
                // "AABBCCDDEEFF", which is 12 characters and is accepted. Unlike manual entry, the
                // case is left as scanned.
                content = content.replaceAll(":", "").trim();
                if (content.length() == 12) {
                    queryHostIdByMac(content);
                } else {
                    showTip("非法Mac地址");
                }
            }
        }
    }

    //获取网关列表
    private void getWiredList() {
        // The router MAC is sent under the key routerMac to scope the server's list. The response
        // goes straight to showDialog, which shows nothing for a null or empty list.
        String ssid = WiFiUtils.getRouterMac();
        Map<String, Object> data = new HashMap<>();
        data.put("routerMac", ssid);
        NetUtil.postRequest(UrlConstants.BASE + "get_wired_gateway_list.php", data, new SimpleHttpRequestListener<List<WiredGatewayBean>>(this) {

            @Override
            public void response(List<WiredGatewayBean> result) {
                showDialog(result);
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<WiredGatewayBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.get_can_gate_device_list_please_wait);
            }
        });
    }

    /**
     * Turns each gateway into an action-sheet row labelled with its name and the last four MAC
     * digits. When the server gives a user name, "bound by yourself" or "bound by someone else" is
     * appended. Null entries are skipped, and no sheet opens if no rows remain.
     */
    private void showDialog(List<WiredGatewayBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        List<SheetItem> items = new ArrayList<>();
        for (final WiredGatewayBean bean : list) {
            if (bean == null) {
                continue;
            }
            String hostName = bean.getHostName();
            String mac = bean.getHostMac();
            final String finalStr;
            // For example, "AA:BB:CC:DD:EE:FF" loses its colons and substring keeps the last four
            // characters, "EEFF", which gives a label such as "Hall[EEFF]".
            String tag = mac.replace(":", "");
            tag = tag.substring(tag.length() - 4);
            String state = "";
            if (!TextUtils.isEmpty(bean.getUserName())) {
                // Ownership here is decided by comparing the server's user name with the "phone"
                // preference, which defaults to an empty string when unset.
                if (bean.getUserName().contentEquals(SPHelper.getString("phone", ""))) {
                    state = "已被自己绑定";
                } else {
                    state = "已被别人绑定";
                }

            }
            if (TextUtils.isEmpty(state)) {
                finalStr = String.format("%s[%s]", hostName, tag);
            } else {
                finalStr = String.format("%s[%s](%s)", hostName, tag, state);
            }

            final int hostId = bean.getHostId();
            final String finalState = state;
            items.add(new SheetItem(finalStr, SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // Only a row with no binding state sends the binding frame, and only when a
                    // MySocket instance exists. Any other row just repeats its state as a tip.
                    if (TextUtils.isEmpty(finalState)) {
                        if (MySocket.getInstance() != null) {
                            MySocket.getInstance().sendData(getDeleteData(hostId));
                        }
                    } else {
                        showTip(finalState);
                    }
                }
            }));
        }
        if (items.size() > 0) {
            new ActionSheetDialog.Builder(this)
                    .setSheetItemList(items)
                    .setTitle("请选择你要绑定的网关")
                    .build()
                    .show();
        }
    }

    /**
     * Builds the MAC entry dialog. Its handlers close it through hideInputDialog only on cancel or
     * on a valid entry, so a wrong MAC leaves the dialog open with a tip.
     */
    private AlertDialogNotice getInputDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(this).builder(-1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("请输入网关Mac地址");
        dialog.setShowEditText(true);
        dialog.setEditTextHint("不区分大小写");
        dialog.setClickDismiss(false);
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputDialog();
            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mInputDialog.getEditContent();
                if (TextUtils.isEmpty(content)) {
                    showTip("请输入网关Mac地址!");

                } else {
                    // After the colons are stripped, the text must be exactly 12 characters. It is
                    // lowercased before the query, so "aa:bb:CC:dd:ee:ff" becomes "aabbccddeeff".
                    content = content.replaceAll(":", "").trim();
                    if (content.length() == 12) {
                        hideInputDialog();
                        queryHostIdByMac(content.toLowerCase());
                    } else {
                        showTip("网关Mac地址输入错误,请重新输入!");
                    }

                }
            }

        });
        return dialog;
    }


    /**
     * Looks up a gateway by MAC. If the result has no user name and a socket exists, the host id
     * is sent in a binding frame and the loading indicator is left up for receivedSocketData to
     * hide. When no socket exists, or the gateway is owned, loading is hidden here. Ownership is
     * then reported by comparing the owner with the "user_name" preference.
     */
    private void queryHostIdByMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            showTip("网关Mac地址不能为空");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        // DeviceLogicUtils.addColon reformats the bare 12-character MAC before it is posted under
        // the key "mac".
        data.put("mac", DeviceLogicUtils.addColon(mac));
        NetUtil.postRequest(UrlConstants.BASE + "get_host_id.php", data, new SimpleHttpRequestListener<WireGateBean>(this, true, false, true) {
            @Override
            public void response(WireGateBean result) {
                if (null != result) {
                    if (TextUtils.isEmpty(result.getUserName())) {
                        if (MySocket.getInstance() != null) {
                            MySocket.getInstance().sendData(getDeleteData(result.getHostId()));
                        } else {
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        if (result.getUserName().contentEquals(SPHelper.getString("user_name", null))) {
                            showTip("你已经绑定了该设备!");
                        } else {
                            showTip("该设备已被别的账号绑定!");
                        }

                    }
                }
            }

            @Override
            public void error(int code, String errMsg) {
                super.error(code, errMsg);
                // Hides the loading indicator on failure, since no socket reply will arrive to
                // hide it.
                hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<WireGateBean>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.get_device_info_please_wait);
            }
        });
    }

    private void showInputDialog() {
        if (mInputDialog == null) {
            mInputDialog = getInputDialog();
        }
        // The text is cleared on every show because the same dialog instance is reused.
        mInputDialog.setEditText("");
        // Any exception from checking or showing the dialog is printed and swallowed, and the
        // activity carries on without the dialog.
        try {
            if (!mInputDialog.isShowing()) {
                mInputDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideInputDialog() {
        if (mInputDialog != null && mInputDialog.isShowing()) {
            mInputDialog.dismiss();
        }
    }


    /**
     * Wraps the payload from getDataLengthAndData in a frame with the BINDING_WIRED_GATEWAY
     * command via SendDataUtils.allData. Both the gateway-list path and the MAC lookup path use
     * it.
     */
    private byte[] getDeleteData(int hostId) {
        return SendDataUtils.allData(SocketPackConstant.BINDING_WIRED_GATEWAY, getDataLengthAndData(hostId));
    }

    /**
     * 数据帧中数据长度+数据
     *
     * @return 长度+数据
     */
    private byte[] getDataLengthAndData(int hostId) {
        // The payload is the host id bytes followed by the current home id bytes, using 0 when the
        // "currentHomeId" preference is unset. The length prefix counts only that payload.
        byte[] mac_barr = SendDataUtils.intToBytes(hostId);
        byte[] user_phone_barr = SendDataUtils.intToBytes(SPHelper.getInt("currentHomeId", 0));
        byte[] data = SendDataUtils.addBytes(mac_barr, user_phone_barr);
        byte[] data_length_barr = SendDataUtils.length2byteArray(data.length);
        return SendDataUtils.addBytes(data_length_barr, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
    }

    @Override
    public void receivedSocketData(byte[] btyeArry) {
        // Every incoming frame hides the loading indicator, whatever its content.
        hideLoading();
        // Only the pair 0xFF, 0x08 at bytes 8 and 9 shows the success tip. In that case the host
        // id is read by SendDataUtils.gethostId from offset 12 and passed to
        // DeviceChooseRoomActivity as "hostId", and this activity finishes.
        byte str1 = btyeArry[8];
        byte str2 = btyeArry[9];
        if (str1 == (byte) 0xFF && str2 == (byte) 0x08) {
            hideLoading();
            showTip("添加成功!");
            int hostId = SendDataUtils.gethostId(btyeArry, 12);
            Intent intent = new Intent(this, DeviceChooseRoomActivity.class);
            intent.putExtra("hostId", hostId);
            startActivity(intent);
            finish();
        }
    }
}
