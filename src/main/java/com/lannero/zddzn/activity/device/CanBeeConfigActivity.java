/*
 * Lets the user pick a device type and a brand for one CAN device and saves the pair to it over
 * the socket. initData loads the device from the "hostId" extra and takes any preselected
 * "device_type" and "brand" extras. It fills two lists through CanBeeConfigAdapter, with this
 * activity as the click listener for both. onClick records the tapped value and marks it in its
 * list. Save checks that both values exist in their lists and sends a CAN_485_CONFIG packet; a
 * 0x11 0x14 reply for the same host and node closes the screen.
 */
package com.lannero.zddzn.activity.device;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.CanBeeConfigAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * CanBee 设备配置
 */
public class CanBeeConfigActivity extends BaseActivity implements View.OnClickListener, SocketInterface {

    @BindView(R.id.recycler_device_type)
    RecyclerView mRecyclerType;
    @BindView(R.id.recycler_brand_type)
    RecyclerView mRecyclerBrand;
    private HostBean mHostBean;
    private CanBeeConfigAdapter mTypeAdapter;
    private CanBeeConfigAdapter mBrandAdapter;
    private List<Pair<String, Integer>> mTypeList;
    private List<Pair<String, Integer>> mBrandList;
    /**
     * Integer.MAX_VALUE matches no list value, so saving is refused until an extra or a tap
     * supplies a real choice.
     */
    private int mSelectType = Integer.MAX_VALUE;
    private int mSelectBrand = Integer.MAX_VALUE;
    /**
     * Tag values that tell which list a tapped item belongs to; onClick reads them back from
     * R.id.item_type.
     */
    public static final int DEVICE_TYPE = 1;
    public static final int DEVICE_BRAND = 2;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_can_bee_config_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        int currentHosId = getIntent().getIntExtra("hostId", -1);
        mHostBean = GreenDaoUtil.getCanDevice(currentHosId);
        if (null == mHostBean) {
            LogUtil.d("没有找到对应设备的信息.");
            finish();
            return;
        }
        String hostName = mHostBean.getHostName();
        String roomName = mHostBean.getRoomName();

        if (TextUtils.isEmpty(roomName)) {
            setTittleText(hostName);
        } else {
            // For example, room "Hall" and host "Lamp" give "[Hall]Lamp". An empty room shows the
            // host name alone.
            setTittleText(String.format("[%s]%s", roomName, hostName));
        }
        setRightText("保存");
        mSelectBrand = getIntent().getIntExtra("brand", mSelectBrand);
        mSelectType = getIntent().getIntExtra("device_type", mSelectType);
        mBrandList = getBrand();
        mTypeList = getDeviceTypeList();
        mRecyclerType.setAdapter(mTypeAdapter = new CanBeeConfigAdapter(this, DEVICE_TYPE, mTypeList, this, mSelectType));
        mRecyclerBrand.setAdapter(mBrandAdapter = new CanBeeConfigAdapter(this, DEVICE_BRAND, mBrandList, this, mSelectBrand));
        BaseApp.getApp().addSocketInterface(this);
    }

    /**
     * Pairs each display name with the value sent in the type byte, 0 to 3.
     */
    private List<Pair<String, Integer>> getDeviceTypeList() {
        return new ArrayList<Pair<String, Integer>>() {
            {
                add(new Pair<String, Integer>("空调线控器网关", 0));
                add(new Pair<String, Integer>("中央空调室外机网关", 1));
                add(new Pair<String, Integer>("新风控制器", 2));
                add(new Pair<String, Integer>("地暖控制器", 3));
            }
        };
    }

    private List<Pair<String, Integer>> getBrand() {
        return new ArrayList<Pair<String, Integer>>() {
            {
                add(new Pair<String, Integer>("中弘", 0));
            }
        };
    }

    /**
     * pair.second is an Integer compared with an int, so it unboxes and compares values. Type is
     * checked before brand, so only the first missing choice is reported.
     */
    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        //检查所选类型是否在列表内
        //检查所选的品牌是否在列表内
        boolean isValueType = false,isValueBrand=false;
        for (Pair<String, Integer> pairType : mTypeList) {
            if (pairType.second == mSelectType) {
                isValueType = true;
                break;
            }
        }
        if (!isValueType) {
            showTip("请选择设备类型!");
            return;
        }
        for (Pair<String, Integer> pairBrand : mBrandList) {
            if (pairBrand.second == mSelectBrand) {
                isValueBrand = true;
                break;
            }
        }
        if (!isValueBrand) {
            showTip("请选择设备厂家!");
            return;
        }
        //保存
        saveConfigProperty();
    }

    @Override
    public void onClick(View v) {
        // A tap counts only when the view carries an Integer value tag and an Integer list tag
        // under R.id.item_type; any other view is ignored.
        if (v.getId() == R.id.lay_item && v.getTag() instanceof Integer
                && v.getTag(R.id.item_type) instanceof Integer) {
            int type = (Integer) v.getTag(R.id.item_type);
            if (type == DEVICE_TYPE) {
                mSelectType = (Integer) v.getTag();
                mTypeAdapter.setSelectValue(mSelectType);
            }
            if (type == DEVICE_BRAND) {
                mSelectBrand = (Integer) v.getTag();
                mBrandAdapter.setSelectValue(mSelectBrand);
            }
        }
    }

    /**
     * Body is host id, gateway id from the "currentGatewayId" preference, node id, a 0 byte, the
     * type byte and the brand byte. The leading byte is the fixed value 22, not a computed length.
     * The loading dialog shows even when there is no socket, in which case nothing is sent.
     */
    private void saveConfigProperty() {
        showLoading(R.string.save_device_config_please_wait);
        byte[] lastData = SendDataUtils.intToBytes(mHostBean.getHostId());
        byte[] temp = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
        lastData = SendDataUtils.addBytes(lastData, temp);
        lastData = SendDataUtils.addBytes(lastData, new byte[]{(byte) mHostBean.getNodeId()});
        lastData = SendDataUtils.addBytes(lastData, new byte[]{0});
        lastData = SendDataUtils.addBytes(lastData, new byte[]{(byte) mSelectType});
        lastData = SendDataUtils.addBytes(lastData, new byte[]{(byte) mSelectBrand});
        lastData = SendDataUtils.addBytes(new byte[]{22}, lastData);
        lastData = SendDataUtils.allData(SocketPackConstant.CAN_485_CONFIG, lastData);
        if (MySocket.getInstance() != null) {
            MySocket.getInstance().sendData(lastData);
        }

    }

    @Override
    public void receivedSocketData(byte[] bytes) {
        if (bytes != null && bytes.length > 20) {
            byte one = bytes[8];
            byte two = bytes[9];
            if (one == 0x11 && two == 0x14) {
                // The host id is read from byte 12 and the node from byte 20. A reply for another
                // device is ignored and the loading dialog stays up.
                int tempHostId = SendDataUtils.gethostId(bytes, 12);
                byte tempNodeId = bytes[20];
                if (tempHostId == mHostBean.getHostId() && tempNodeId == mHostBean.getNodeId()) {
                    // On a match, this sets the app's from-back flag and removes the
                    // "screen_off_time" preference before closing.
                    BaseApp.getApp().setIsFromBack(true);
                    SPHelper.remove("screen_off_time");
                    showTip("保存成功!");
                    hideLoading();
                    finish();
                }
            }
        }
    }

    /**
     * Stops socket packets from reaching this closed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
    }
}
