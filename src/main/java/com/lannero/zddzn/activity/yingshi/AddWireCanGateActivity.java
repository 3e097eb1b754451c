/*
 * Lets the user enter or receive a gateway MAC, asks the server who it is bound to, and then
 * either binds it as a new gateway over the socket or swaps it in for the current gateway. The
 * TYPE extra picks the mode (2 adds, 5 and 6 replace) and also sets the button label. After a
 * valid 12-character MAC, queryHostIdByMac posts to get_host_id.php. An unbound result in add mode
 * sends a binding packet through MySocket, whose reply arrives in receivedSocketData, while
 * replace mode posts to change_host_mac.php and shows a dialog that closes the screen. The
 * activity stays registered as a socket listener from initData until onDestroy.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.DeviceChooseRoomActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.WireGateBean;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AddWireCanGateActivity extends BaseActivity implements View.OnClickListener , SocketInterface{

    @BindView(R.id.ed_mac)
    EditText mEdMac;
    @BindView(R.id.btn_add)
    Button mBtnAdd;

    /**
     * Holds the MAC from the intent or the input field; after a click it holds the colon-free
     * form.
     */
    private String mMac;
    /**
     * Mode from the TYPE extra, defaulting to 2; 2 is a new device, 5 a wired gateway replacement
     * and 6 a CAN-to-WiFi replacement, as the response switch marks them.
     */
    private int mType;
    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_wire_can_gate_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        mType = getIntent().getIntExtra("TYPE", 2);
        // A MAC passed under "result" prefills the field, and the user can still edit it before
        // tapping the button.
        mMac = getIntent().getStringExtra("result");
        if(!TextUtils.isEmpty(mMac)){
            mEdMac.setText(mMac);
        }
        if(mType == 6 || mType == 5){
            mBtnAdd.setText("开始替换");
        }else{
            mBtnAdd.setText("添加");
        }


        setRightLayVisibility(View.GONE);
        // Registers for socket packets so the binding reply reaches receivedSocketData; onDestroy
        // removes the registration.
        BaseApp.getApp().addSocketInterface(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_add:
                mMac = mEdMac.getText().toString();
                if(TextUtils.isEmpty(mMac)){
                    showTip("请输入网关MAC地址!");
                    return;
                }
                // Colons are stripped before the length check, so "AA:BB:CC:DD:EE:FF" becomes
                // "AABBCCDDEEFF" with 12 characters and passes, while any other length, including
                // dash-separated input, is rejected.
                mMac = mMac.replaceAll(":", "").trim();
                if(mMac.length() == 12){
                    queryHostIdByMac(mMac);
                }else{
                    showTip("非法Mac地址");
                }
                break;
        }
    }

    /**
     * 根据mac地址查询绑定的用户
     */
    private void queryHostIdByMac(final String mac){
        Map<String, Object> params = new HashMap<>();
        // The query sends the MAC after DeviceLogicUtils.addColon, not the colon-free form kept in
        // mMac.
        params.put("mac", DeviceLogicUtils.addColon(mac));
        NetUtil.postRequest(UrlConstants.BASE + "get_host_id.php", params, new SimpleHttpRequestListener<WireGateBean>(this, true, false, mType != 5 && mType != 6) {
            @Override
            public void response(WireGateBean response) {
                if(response != null){
                    String userName = response.getUserName();
                    // An empty user name means nobody owns this MAC; the host id from the same
                    // response is the one a new device is bound under.
                    if(TextUtils.isEmpty(userName)){
                        //未绑定用户
                        switch (mType){
                            case 2://新设备
                                // Binding completes asynchronously and success is only noticed in
                                // receivedSocketData, so loading is hidden here only when there is
                                // no socket to send on.
                                if(MySocket.getInstance() != null){
                                    MySocket.getInstance().sendData(getBindCanData(response.getHostId()));
                                }else {
                                    hideLoading();
                                }
                                break;
                            case 5://有线网关替换
                            case 6://can转wifi替换
                                // Replacement targets the gateway id saved as currentGatewayId, or
                                // -1 if none is stored.
                                changeHostMac(mac, SPHelper.getInt("currentGatewayId", -1));
                                break;
                        }
                    }else{
                        hideLoading();
                        //已绑定用户
                        String usn = SPHelper.getString("user_name", null);
                        // An owned MAC never proceeds; the message differs only by whether the
                        // owner matches the stored user_name and whether the mode is a
                        // replacement.
                        if(response.getUserName().contentEquals(usn)){//是自己账号
                            if(mType == 6 || mType == 5){
                                showTip("新替换的网关已被自己绑定,请先删除再来替换.");
                            }else{
                                showTip("你已经绑定了该设备!");
                            }
                        }else{
                            if(mType == 6 || mType == 5){
                                showTip("新替换的网关已经被其他用户绑定,请先删除再来替换.");
                            }else{
                                showTip("该设备已被别的账号绑定!");
                            }
                        }
                    }

                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                // In replace mode a 400 from the lookup still goes on to the replacement, so a MAC
                // the server does not know can be swapped in; every other error just ends the
                // loading state.
                if (code == 400 && (mType == 5 || mType == 6)) {
                    changeHostMac(mac, SPHelper.getInt("currentGatewayId", -1));
                } else {
                    hideLoading();
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<WireGateBean>(){}.getType();
            }
        });
    }

    /**
     * 替换CAN/有线
     *
     */
    private void changeHostMac(final String newMac, int hostId){
        Map<String, Object> params = new HashMap<>();

        // A MAC with colons is stripped first and then given colons again, so both forms reach the
        // server the same way; from onClick the MAC arrives without colons.
        params.put("mac", DeviceLogicUtils.addColon(newMac.contains(":") ? DeviceLogicUtils.removeColon(newMac) : newMac));
        params.put("hostId", hostId);

        NetUtil.postRequest(UrlConstants.BASE + "change_host_mac.php", params, new SimpleHttpRequestListener<String>(this){
            @Override
            public void response(String response) {
                // The success text depends only on mType: 6 gets the CAN-to-WiFi message, and any
                // other value gets the wired one.
                if(mType == 6){
                    showTipDialog(getString(R.string.can_wifi_replace_success));
                }else{
                    showTipDialog(getString(R.string.can_wired_replace_success));
                }
            }
        });
    }

    /**
     * Only the positive button closes the activity; cancelling or tapping outside just dismisses
     * the dialog.
     */
    public AlertDialogNotice getTipDialog(String msg){
        AlertDialogNotice tipDialog = new AlertDialogNotice(this);
        tipDialog.builder(-1);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.setCancelable(true);
        tipDialog.setMsg(msg);
        tipDialog.setNegativeButton("取消", v -> hideTipDialog());
        tipDialog.setPositiveButton("知道了", v -> {
            hideTipDialog();
            finish();
        });
        return tipDialog;
    }
    private AlertDialogNotice mTipDialog;
    private void hideTipDialog(){
        if(mTipDialog != null && mTipDialog.isShowing()){
            mTipDialog.dismiss();
        }
    }
    /**
     * One dialog is reused: it is built on first use, later calls only replace its message, and
     * show is skipped while it is already visible; an exception from show is printed instead of
     * thrown.
     */
    private void showTipDialog(String msg){
        if(mTipDialog == null){
            mTipDialog = getTipDialog(msg);
        }else{
            mTipDialog.setMsg(msg);
        }
        try{
            if(!mTipDialog.isShowing()){
                mTipDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /*********添加网关**/
    /**
     * 有线网关绑定指令组装
     */
    private byte[] getBindCanData(int nextNewHostId) {
        // Wraps the payload with the BINDING_WIRED_GATEWAY command through SendDataUtils.allData.
        byte[] currentData = SendDataUtils.allData(SocketPackConstant.BINDING_WIRED_GATEWAY, getDataLengthAndData(nextNewHostId));
        return currentData;
    }

    /**
     * Payload layout is a length field for the combined size of the two ids, then the gateway id,
     * then the home id from currentHomeId, which falls back to 0.
     */
    private byte[] getDataLengthAndData(int nextNewHostId) {
        byte[] nextHostIdByte = SendDataUtils.intToBytes(nextNewHostId); //网关id
        byte[] homeIdByte = SendDataUtils.intToBytes(SPHelper.getInt("currentHomeId", 0)); //家庭id
        //长度 + 网关id + 家庭id
        byte[] allDataBytes = SendDataUtils.addBytes(
                SendDataUtils.length2byteArray(nextHostIdByte.length + homeIdByte.length),
                nextHostIdByte);
        allDataBytes = SendDataUtils.addBytes(allDataBytes, homeIdByte);
        return allDataBytes;
    }

    @Override
    public void receivedSocketData(byte[] result) {
        // Every socket packet passes through here, and only one whose bytes at offsets 8 and 9
        // equal -1 and 8 counts as a finished binding; all others are ignored.
        byte headImgByte1 = result[8];
        byte headImgByte2 = result[9];
        if(headImgByte1 == -1 && headImgByte2 == 8){
            //网关绑定成功
            hideLoading();
            showTip("添加成功!");
            // The new host id is read starting at offset 12 and passed to DeviceChooseRoomActivity
            // as the hostId extra before this screen finishes.
            int houseId = SendDataUtils.gethostId(result, 12); //开始地址
            Intent intent1 = new Intent(AddWireCanGateActivity.this, DeviceChooseRoomActivity.class);
            intent1.putExtra("hostId", houseId);
            startActivity(intent1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
    }
}
