/*
 * Shows the setup guide for one device type, taken from the "device_info" extra along with an
 * optional gateway MAC from "mac". initData sets the title, the action button and either a local
 * image with manual text or a web page, then registers this activity with BaseApp as a socket
 * listener; onDestroy removes it again. A tap on the action button opens the next setup screen,
 * chosen by the device type. receivedSocketData checks the message type and function code in each
 * incoming frame. On three known pairs it reads a host id from offset 12 and opens a screen that
 * takes that id.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.enums.DeviceTypeEnum;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;

public class AddDeviceGuideActivity extends BaseActivity implements View.OnClickListener, SocketInterface {

    @BindView(R.id.tv_manual)
    TextView mTvManual;
    @BindView(R.id.img_gif)
    ImageView mImgGif;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.btn_action)
    TextView mBtnAction;

    /**
     * Drives every layout choice in initData and the routing in onClick.
     */
    private DeviceTypeEnum mTypeEnum;
    /**
     * May be null; it is only passed on to DeviceSearchActivity.
     */
    private String mGateMac;

    @Override
    protected void initData() {
        mTypeEnum = (DeviceTypeEnum) getIntent().getSerializableExtra("device_info");
        mGateMac = getIntent().getStringExtra("mac");
        // With no type nothing can be shown, so the screen closes before any view is touched or
        // the socket listener is added.
        if (mTypeEnum == null) {
            finish();
            return;
        }
        setBodyBackgroundColor(-1);
        // The enum getters use -1 for an unset resource id. A title resource wins over the plain
        // device name, and with neither, setTittleText is not called.
        if (mTypeEnum.getDeviceTitle() != -1) {
            setTittleText(getString(mTypeEnum.getDeviceTitle()));
        } else if (!TextUtils.isEmpty(mTypeEnum.getDeviceName())) {
            setTittleText(mTypeEnum.getDeviceName());
        }

        // The click listener is only attached when a button text exists, so onClick can only run
        // for types that show the button.
        int btnContent = mTypeEnum.getBtnDesc();
        if (btnContent != -1) {
            mBtnAction.setText(btnContent);
            mBtnAction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            mBtnAction.setOnClickListener(this);
            mBtnAction.setVisibility(View.VISIBLE);
        } else {
            mBtnAction.setVisibility(View.GONE);
        }

        // A gif id of -1 means the guide is the web page at getGifOnline, shown in the WebView
        // with the image and manual text hidden; otherwise it is the reverse.
        if (mTypeEnum.getGif() == -1) {
            mImgGif.setVisibility(View.GONE);
            mTvManual.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(mTypeEnum.getGifOnline());
        } else {
            mImgGif.setVisibility(View.VISIBLE);
            mTvManual.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            // Type 3 loads the resource as a still bitmap; every other type is decoded as an
            // animated GIF.
            if (mTypeEnum.getDeviceType() == 3) {
                Glide.with(this).load(mTypeEnum.getGif()).asBitmap().into(mImgGif);
            } else {
                Glide.with(this).load(mTypeEnum.getGif()).asGif().into(mImgGif);
            }

            // When desc is -1 the manual text stays visible but keeps whatever text the layout
            // gives it.
            if (mTypeEnum.getDesc() != -1) {
                mTvManual.setText(mTypeEnum.getDesc());
            }
        }

        // Registered only after the early return, so a closed screen never receives data; paired
        // with removal in onDestroy.
        BaseApp.getApp().addSocketInterface(this);

    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_add_device_guide_layout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Types not listed in the switch fall to default and do nothing.
        if (id == R.id.btn_action) {
            //有按钮
            switch (mTypeEnum.getDeviceType()) {
                case 2:
                    startActivity(new Intent(this, OneKeyConfigCanNetActivity.class));
                    break;
                case 3:
                    //添加接入can网
                    startActivity(new Intent(this, AddWiredCanActivity.class));
                    break;
                // All of these types open the device search screen and pass the gateway MAC on to
                // it.
                case 10:
                case 18:
                case 20:
                case 21:
                case 19:
                case 22:
                case 32:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 62:
                    //在搜索接口，直接跳转
                    startActivity(new Intent(this, DeviceSearchActivity.class).putExtra("mac", mGateMac));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void receivedSocketData(byte[] data) {
        // Loading is hidden for every frame, even one that matches no branch. Byte 8 is read as
        // the message type and byte 9 as the function code.
        hideLoading();
        byte msgType = data[8];
        byte funcCode = data[9];
        // Success also needs byte 10 equal to 0x01. Bytes 12 to 15 are copied and turned into
        // hostId by SendDataUtils.bytesToInt, so the frame must be at least 16 bytes long.
        if (msgType == (byte) 0xFF && funcCode == 0x01 && data[10] == 0x01) {
            //设备添加成功
            showTip("设备添加成功!");
            byte[] btns = new byte[4];
            System.arraycopy(data, 12, btns, 0, btns.length);
            int hostId = SendDataUtils.bytesToInt(btns);
            Intent intent = new Intent(this, RoomManageActivity.class);
            intent.putExtra("hostId", hostId);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
            // Before closing, this sets the app's from-back flag and clears the stored
            // "screen_off_time" preference.
            BaseApp.getApp().setIsFromBack(true);
            SPHelper.remove("screen_off_time");
            finish();
        } else if (msgType == (byte) 0XFF && funcCode == (byte) 0X08) {
            showTip("添加成功!");
            finish();
            int hostId = SendDataUtils.gethostId(data, 12);
            Intent i = new Intent(this, DeviceChooseRoomActivity.class);
            i.putExtra("hostId", hostId);
            startActivity(i);
        } else if (msgType == (byte) 0XF1 && funcCode == (byte) 0X02) {
            //接入Can的设备
            showTip("添加成功!");
            int hostId = SendDataUtils.gethostId(data, 12);
            Intent i = new Intent(this, DeviceChooseRoomActivity.class);
            i.putExtra("hostId", hostId);
            startActivity(i);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so the app stops delivering socket data to this destroyed
        // activity.
        BaseApp.getApp().removeSocketInterface(this);
    }
}
