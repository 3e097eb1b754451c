/*
 * Shows the current gateway's six scene tiles, runs a scene when a tile is tapped and lets a home
 * admin edit a scene when a tile is long-pressed. onStart reads the gateway id from preferences,
 * fills in version and MAC from the stored host record, and getData fetches the scene list, which
 * must hold exactly six entries before the card is shown. A tap sends a scene control packet
 * through MySocket, shows a loading state and arms a ten-second timeout; receivedSocketData clears
 * both when the matching reply arrives. updateUiState recolours the card and tiles from a stored
 * per-gateway style and the last executed tile, and the optional custom tile images are stored as
 * file paths under per-gateway preference keys.
 */
package com.lannero.zddzn.fragment.scene;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.scene.EditSceneActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.imagepicker.ImagePicker;
import com.lannero.zddzn.imagepicker.bean.ImageItem;
import com.lannero.zddzn.imagepicker.ui.ImageGridActivity;
import com.lannero.zddzn.imagepicker.view.CropImageView;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.Refresh;
import com.lannero.zddzn.interfaces.RefreshInterface;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.PicassoImageLoader;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GateWayFragment extends BaseFragment implements View.OnLongClickListener, View.OnClickListener, Refresh, RefreshInterface, SocketInterface {

    @BindView(R.id.lay_content)
    CardView mCardView;
    @BindView(R.id.img_signal)
    ImageView mImgSignal;
    @BindView(R.id.tv_mac)
    TextView mTvMac;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @BindView(R.id.img_one)
    ImageView mImgOne;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.img_two)
    ImageView mImgTwo;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.img_three)
    ImageView mImgThree;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.img_four)
    ImageView mImgFour;
    @BindView(R.id.tv_four)
    TextView mTvFour;
    @BindView(R.id.img_five)
    ImageView mImgFive;
    @BindView(R.id.tv_five)
    TextView mTvFive;
    @BindView(R.id.img_sex)
    ImageView mImgSex;
    @BindView(R.id.tv_sex)
    TextView mTvSex;

    /**
     * Gateway id read from the "currentGatewayId" preference in onStart; values of zero or below
     * mean no gateway, and it also forms the preference keys for tile style and images.
     */
    private int mHostId;
    /**
     * Scenes in tile order, index 0 to 5; emptied at the start of every fetch, so a failed fetch
     * leaves it empty and tap and long-press handlers then ignore all tiles.
     */
    private List<SceneBean> mList = new ArrayList<>();

    /**
     * Index of the tile whose scene was last executed, highlighted by updateUiState; -1 means no
     * tile is highlighted.
     */
    private int mPosition = -1;

    /**
     * Index of the tile last long-pressed, shared by editScene, the edit dialog and
     * onActivityResult to know which scene or image is being edited.
     */
    private int mLongClickPosition = -1;
    /**
     * When true, tiles keep custom or default images without tinting and a long press offers image
     * replacement; when false, tiles are tinted and a long press goes straight to scene editing.
     */
    private boolean mSupportEdutImage = false;
    private ActionSheetDialog mEditDialog;
    /**
     * Six preference keys, one per tile, under which chosen image file paths are stored.
     */
    private List<String> mKeyList;


    @Override
    protected int setContentViewId() {
        return R.layout.fragment_gateway_scene_layout;
    }

    @Override
    protected void initData() {
        // The signal icon turns green when the stored online flag is set and gray otherwise; the
        // flag is read once here, not watched.
        if (SPHelper.getBoolean("device_online", false)) {
            mImgSignal.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_text)));
        } else {
            mImgSignal.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_bg)));
        }
        // Keys must exist before setPannelImage reads them, so initKeyList has to run first.
        if (mSupportEdutImage) {
            initKeyList();
            setPannelImage();
        }
        updateUiState();
        setClickListener();

        // Configures the shared picker for one image with a circular crop; the crop box and saved
        // output are both half the screen width, for example 540 by 540 pixels on a
        // 1080-pixel-wide screen.
        ImagePicker instance = ImagePicker.getInstance();
        instance.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        instance.setShowCamera(true);  //显示拍照按钮
        instance.setCrop(true);        //允许裁剪
        instance.setMultiMode(false);
        instance.setSaveRectangle(false); //是否按矩形区域保存
        instance.setSelectLimit(1);    //选中数量限制
        instance.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        int min = getResources().getDisplayMetrics().widthPixels / 2;

        instance.setFocusWidth(min);   //裁剪框的宽度。单位像素
        instance.setFocusHeight(min);  //裁剪框的高度。单位像素
        instance.setOutPutX(min);//保存文件的宽度。单位像素
        instance.setOutPutY(min);//保存文件的高度。单位像素
        // Registers for socket packets so receivedSocketData sees scene replies; onDestroy removes
        // this registration.
        BaseApp.getApp().addSocketInterface(this);
    }

    /**
     * Fills each of the six tiles with the image whose path is stored under its key, or with that
     * tile's default drawable when the key is empty, the file is missing or decoding returns null.
     */
    private void setPannelImage() {
        // Both the bitmap and the resource are cleared first so no earlier image remains when a
        // slot falls back or gets a new picture.
        mImgOne.setImageBitmap(null);
        mImgTwo.setImageBitmap(null);
        mImgThree.setImageBitmap(null);
        mImgFour.setImageBitmap(null);
        mImgFive.setImageBitmap(null);
        mImgSex.setImageBitmap(null);

        mImgOne.setImageResource(0);
        mImgTwo.setImageResource(0);
        mImgThree.setImageResource(0);
        mImgFour.setImageResource(0);
        mImgFive.setImageResource(0);
        mImgSex.setImageResource(0);

        String one = SPHelper.getString(mKeyList.get(0), "");
        String two = SPHelper.getString(mKeyList.get(1), "");
        String three = SPHelper.getString(mKeyList.get(2), "");
        String four = SPHelper.getString(mKeyList.get(3), "");
        String five = SPHelper.getString(mKeyList.get(4), "");
        String six = SPHelper.getString(mKeyList.get(5), "");
        if (TextUtils.isEmpty(one)) {
            mImgOne.setImageResource(R.drawable.gateway_home);
        } else {
            Bitmap bitmap = null;
            File file = new File(one);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(one);
            }
            if (bitmap == null) {
                mImgOne.setImageResource(R.drawable.gateway_home);
            } else {
                mImgOne.setImageBitmap(bitmap);
            }
        }
        if (TextUtils.isEmpty(two)) {
            mImgTwo.setImageResource(R.drawable.gateway_outhome);
        } else {
            Bitmap bitmap = null;
            File file = new File(two);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(two);
            }
            if (bitmap == null) {
                mImgTwo.setImageResource(R.drawable.gateway_outhome);
            } else {
                mImgTwo.setImageBitmap(bitmap);
            }
        }
        if (TextUtils.isEmpty(three)) {
            mImgThree.setImageResource(R.drawable.gateway_sleep);
        } else {
            Bitmap bitmap = null;
            File file = new File(three);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(three);
            }
            if (bitmap == null) {
                mImgThree.setImageResource(R.drawable.gateway_sleep);
            } else {
                mImgThree.setImageBitmap(bitmap);
            }
        }
        if (TextUtils.isEmpty(four)) {
            mImgFour.setImageResource(R.drawable.gateway_entiment);
        } else {
            Bitmap bitmap = null;
            File file = new File(four);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(four);
            }
            if (bitmap == null) {
                mImgFour.setImageResource(R.drawable.gateway_entiment);
            } else {
                mImgFour.setImageBitmap(bitmap);
            }
        }
        if (TextUtils.isEmpty(five)) {
            mImgFive.setImageResource(R.drawable.gateway_music);
        } else {
            Bitmap bitmap = null;
            File file = new File(five);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(five);
            }
            if (bitmap == null) {
                mImgFive.setImageResource(R.drawable.gateway_music);
            } else {
                mImgFive.setImageBitmap(bitmap);
            }
        }
        if (TextUtils.isEmpty(six)) {
            mImgSex.setImageResource(R.drawable.gateway_holiday);
        } else {
            Bitmap bitmap = null;
            File file = new File(six);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(six);
            }
            if (bitmap == null) {
                mImgSex.setImageResource(R.drawable.gateway_holiday);
            } else {
                mImgSex.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Builds keys of the form "host_slot"; with gateway id 7 they are "7_0" through "7_5". Because
     * they use mHostId at call time, calling this before the id is set gives keys for a different
     * id.
     */
    private void initKeyList() {
        mKeyList = new ArrayList<>();
        mKeyList.add(String.format("%d_%d", mHostId, 0));
        mKeyList.add(String.format("%d_%d", mHostId, 1));
        mKeyList.add(String.format("%d_%d", mHostId, 2));
        mKeyList.add(String.format("%d_%d", mHostId, 3));
        mKeyList.add(String.format("%d_%d", mHostId, 4));
        mKeyList.add(String.format("%d_%d", mHostId, 5));
    }

    /**
     * Images and labels share one click and one long-click handler, which map either view of a
     * tile to the same index.
     */
    private void setClickListener() {
        mImgOne.setOnClickListener(this);
        mTvOne.setOnClickListener(this);
        mImgTwo.setOnClickListener(this);
        mTvTwo.setOnClickListener(this);
        mImgThree.setOnClickListener(this);
        mTvThree.setOnClickListener(this);
        mImgFour.setOnClickListener(this);
        mTvFour.setOnClickListener(this);
        mImgFive.setOnClickListener(this);
        mTvFive.setOnClickListener(this);
        mImgSex.setOnClickListener(this);
        mTvSex.setOnClickListener(this);

        mImgOne.setOnLongClickListener(this);
        mTvOne.setOnLongClickListener(this);
        mImgTwo.setOnLongClickListener(this);
        mTvTwo.setOnLongClickListener(this);
        mImgThree.setOnLongClickListener(this);
        mTvThree.setOnLongClickListener(this);
        mImgFour.setOnLongClickListener(this);
        mTvFour.setOnLongClickListener(this);
        mImgFive.setOnLongClickListener(this);
        mTvFive.setOnLongClickListener(this);
        mImgSex.setOnLongClickListener(this);
        mTvSex.setOnLongClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The card stays hidden until getData receives a valid six-scene list, so a missing
        // gateway or a failed fetch never shows stale tiles.
        mCardView.setVisibility(View.GONE);
        mHostId = SPHelper.getInt("currentGatewayId", -1);
        updateUiState();
        // With no gateway, the tip appears only if the host activity is not a MainCallback, or if
        // it is and reports home position 1.
        if (mHostId <= 0) {
            if (mAct instanceof MainCallback) {
                MainCallback callback = (MainCallback) mAct;
                if (callback.getHomePosition() == 1) {
                    mAct.showTip("没有发现Can网关设备");
                }
            } else {
                mAct.showTip("没有发现Can网关设备");
            }
        } else {
            HostBean hostBean = GreenDaoUtil.getCanDevice(mHostId);
            if (hostBean == null) {
                mAct.showTip("没有找到Can网关设备信息!");
            } else {
                String hwVer = hostBean.getHdVer();
                String swVer = hostBean.getSfVer();
                // Missing versions become empty strings so the format string never shows "null";
                // surrounding spaces are trimmed.
                hwVer = hwVer == null ? "" : hwVer.trim();
                swVer = swVer == null ? "" : swVer.trim();
                mTvVersion.setText(getString(R.string.format_version, hwVer, swVer));
                String mac = hostBean.getMac();
                if (!TextUtils.isEmpty(mac)) {
                    // The MAC gets colons added by DeviceLogicUtils and is shown in lower case.
                    mTvMac.setText(getString(R.string.format_mac, DeviceLogicUtils.addColon(mac).toLowerCase(Locale.CHINA)));
                }
                getData();
            }
        }
    }

    /**
     * Posts the gateway id to the scene list endpoint and fills the six tile labels from the
     * reply; any reply that is null or not exactly six scenes shows a failure tip and hides the
     * card.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("hostId", String.valueOf(mHostId));

        NetUtil.postRequest(UrlConstants.BASE + "scene_list.php", params, new SimpleHttpRequestListener<List<SceneBean>>(mAct) {
            @Override
            public void response(List<SceneBean> response) {
                // Cleared before validation so a rejected reply does not leave the previous
                // gateway's scenes selectable.
                mList.clear();
                if (response == null || response.size() != 6) {
                    if (mAct != null) {
                        mAct.showTip("场景配置获取失败!");
                    }
                    mCardView.setVisibility(View.GONE);
                    return;
                }

                // Any exception while filling the labels hides the card, though mList keeps the
                // entries already added.
                try {
                    mList.addAll(response);
                    SceneBean bean = mList.get(0);
                    mTvOne.setText(bean.getSceneName());
                    bean = mList.get(1);
                    mTvTwo.setText(bean.getSceneName());
                    bean = mList.get(2);
                    mTvThree.setText(bean.getSceneName());
                    bean = mList.get(3);
                    mTvFour.setText(bean.getSceneName());
                    bean = mList.get(4);
                    mTvFive.setText(bean.getSceneName());
                    bean = mList.get(5);
                    mTvSex.setText(bean.getSceneName());
                    mCardView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    mCardView.setVisibility(View.GONE);
                }
            }

            // Tells the listener to parse the response body as a list of SceneBean via Gson.
            @Override
            public Type getBodyType() {
                return new TypeToken<List<SceneBean>>() {
                }.getType();
            }
        });
    }

    /**
     * Recolours the tiles from the style number stored under the gateway id (default 3): style 2
     * gives black text on the silver card, styles 1 and 3 give white text on the gold or black
     * card, and any other value keeps text white and leaves the card colour unchanged. The
     * executed tile in mPosition is then overridden with the green_text colour. For example,
     * gateway 7 with "7" set to 2 and mPosition 4 shows black labels except the fifth, which is
     * green.
     */
    private void updateUiState() {
        int type = SPHelper.getInt(String.valueOf(mHostId), 3);
        int textColor = type == 2 ? Color.BLACK : Color.WHITE;
        int bgColor = getResources().getColor(R.color.green_text);
        mTvOne.setTextColor(textColor);
        mTvTwo.setTextColor(textColor);
        mTvThree.setTextColor(textColor);
        mTvFour.setTextColor(textColor);
        mTvFive.setTextColor(textColor);
        mTvSex.setTextColor(textColor);

        // Tinting only applies to the built-in icons; custom photos would be flattened by a tint,
        // so it is skipped when image editing is enabled.
        if (!mSupportEdutImage) {
            mImgOne.setImageTintList(ColorStateList.valueOf(textColor));
            mImgTwo.setImageTintList(ColorStateList.valueOf(textColor));
            mImgThree.setImageTintList(ColorStateList.valueOf(textColor));
            mImgFour.setImageTintList(ColorStateList.valueOf(textColor));
            mImgFive.setImageTintList(ColorStateList.valueOf(textColor));
            mImgSex.setImageTintList(ColorStateList.valueOf(textColor));
        }

        switch (type) {
            case 1:
                mCardView.setCardBackgroundColor(getResources().getColor(R.color.gold));
                break;
            case 2:
                mCardView.setCardBackgroundColor(getResources().getColor(R.color.silver));
                break;
            case 3:
                mCardView.setCardBackgroundColor(Color.BLACK);
                break;
        }
        switch (mPosition) {
            case 0:
                mTvOne.setTextColor(bgColor);
                if (!mSupportEdutImage) {
                    mImgOne.setImageTintList(ColorStateList.valueOf(bgColor));
                }
                break;
            case 1:
                mTvTwo.setTextColor(bgColor);
                if (!mSupportEdutImage) {
                    mImgTwo.setImageTintList(ColorStateList.valueOf(bgColor));
                }
                break;
            case 2:
                mTvThree.setTextColor(bgColor);
                if (!mSupportEdutImage) {
                    mImgThree.setImageTintList(ColorStateList.valueOf(bgColor));
                }
                break;
            case 3:
                mTvFour.setTextColor(bgColor);
                if (!mSupportEdutImage) {
                    mImgFour.setImageTintList(ColorStateList.valueOf(bgColor));
                }
                break;
            case 4:
                mTvFive.setTextColor(bgColor);
                if (!mSupportEdutImage) {
                    mImgFive.setImageTintList(ColorStateList.valueOf(bgColor));
                }
                break;
            case 5:
                mTvSex.setTextColor(bgColor);
                if (!mSupportEdutImage) {
                    mImgSex.setImageTintList(ColorStateList.valueOf(bgColor));
                }
                break;
        }
    }

    /**
     * Handles the execution timeout: message 9 is posted ten seconds after a tap, and if loading
     * is still showing it is hidden with a timeout tip.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9) {
                // Drops any other queued timeout so one expiry gives one tip.
                removeMessages(9);
                if (mAct != null && mAct.loading()) {
                    mAct.hideLoading();
                    mAct.showTip("操作超时!");
                }
            }
        }
    };

    /**
     * Executes the tapped tile's scene, but only if the scene list has that index, the scene is
     * marked configured (value 1) and the device is online; otherwise a tip explains why nothing
     * happens.
     */
    @Override
    public void onClick(View view) {
        int index = -1;
        switch (view.getId()) {
            case R.id.tv_one:
            case R.id.img_one:
                index = 0;
                break;
            case R.id.tv_two:
            case R.id.img_two:
                index = 1;
                break;
            case R.id.tv_three:
            case R.id.img_three:
                index = 2;
                break;
            case R.id.tv_four:
            case R.id.img_four:
                index = 3;
                break;
            case R.id.tv_five:
            case R.id.img_five:
                index = 4;
                break;
            case R.id.tv_sex:
            case R.id.img_sex:
                index = 5;
                break;
        }
        if (index > -1 && mList != null && mList.size() > index) {
            SceneBean bean = mList.get(index);
            if (bean.getConfiged() != 1) {
                mAct.showTip("请先配置场景");
                return;
            }
            if (!SPHelper.getBoolean("device_online", false)) {
                mAct.showTip(getString(R.string.device_offline));
                return;
            }
            // The tile is highlighted before sending, so it stays highlighted even if the send or
            // the reply fails.
            mPosition = index;
            int sceneId = bean.getSceneId();
            mAct.showLoading(R.string.scene_exec_please_wait);
            updateUiState();

            MySocket socket = MySocket.getInstance();
            if (socket != null) {
                // Scene codes are one-based: the third tile, index 2, sends code 3 alongside its
                // scene id. When no socket instance exists nothing is sent and only the timeout
                // ends the loading.
                socket.sendData(getAllData(sceneId, index + 1));
            }
            // Restarting the timeout on every tap means a second tap gives the full ten seconds
            // again rather than ending on the first tap's deadline.
            mHandler.removeMessages(9);
            mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
        }
    }

    /**
     * Builds the long-press menu with two choices, replacing the tile image or opening the scene
     * editor; both act on mLongClickPosition.
     */
    private ActionSheetDialog getEditDialog() {
        List<SheetItem> sheetItemList = new ArrayList<>();

        sheetItemList.add(new SheetItem("更换面板图片", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                editSceneImage();
            }
        }));
        sheetItemList.add(new SheetItem("编辑场景", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                editScene();
            }
        }));

        return new ActionSheetDialog.Builder(mAct)
                .setTitle("选择编辑类型")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setSheetItemList(sheetItemList)
                .build();
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; a second request while it is
     * showing is ignored, and errors from show are caught and printed.
     */
    private void showEditDialog() {
        if (mEditDialog == null) {
            mEditDialog = getEditDialog();
        }
        if (mEditDialog.isShowing()) {
            return;
        }
        try {
            mEditDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideEditDialog() {
        if (mEditDialog != null && mEditDialog.isShowing()) {
            mEditDialog.dismiss();
        }
    }

    /**
     * Wraps the scene body in the gateway scene control frame built by SendDataUtils.allData.
     */
    private byte[] getAllData(int sceneId, int sceneCode) {
        byte[] body = getDataLengthAndData(sceneId, sceneCode);

        return SendDataUtils.allData(SocketPackConstant.CONTROL_GATEWAY_SCENE, body);
    }

    /**
     * Builds the body: a length prefix, then scene id, gateway id, node id and scene code. The
     * prefix holds the summed byte lengths of the four fields, so if the int fields encode to four
     * bytes and the length fields to two, the prefix would hold 4 + 4 + 2 + 2 = 12.
     */
    private byte[] getDataLengthAndData(int sceneId, int sceneCode) {
        int nodeId = SPHelper.getInt("currentGatewayNodeId", 0);
        // The gateway id is re-read from preferences with default 0 rather than taken from
        // mHostId, whose default is -1.
        int mCurrentGatewayId = SPHelper.getInt("currentGatewayId", 0);
        byte[] sceneIdLength = SendDataUtils.intToBytes(sceneId);
        byte[] gatewayIdLength = SendDataUtils.intToBytes(mCurrentGatewayId);
        byte[] nodeIdLength = SendDataUtils.length2byteArray(nodeId);
        byte[] sceneCodeLength = SendDataUtils.length2byteArray(sceneCode);

        // length prefix followed by sceneId, gatewayId, nodeId and scene code
        byte[] result = SendDataUtils.length2byteArray(gatewayIdLength.length + sceneCodeLength.length
                + sceneIdLength.length + nodeIdLength.length);
        result = SendDataUtils.addBytes(result, sceneIdLength);
        result = SendDataUtils.addBytes(result, gatewayIdLength);
        result = SendDataUtils.addBytes(result, nodeIdLength);
        result = SendDataUtils.addBytes(result, sceneCodeLength);
        return result;
    }

    /**
     * Long press is limited to home admins and blocked while the device lock flag is set; it
     * records the tile index, then opens the edit menu or goes straight to editScene.
     */
    @Override
    public boolean onLongClick(View view) {
        if (mAct == null) {
            // Returning false only here leaves the event unconsumed; every other path returns true
            // so the tap handler does not also run.
            return false;
        }
        if (mAct.isHomeAdmin()) {
            if (SPHelper.getBoolean("device_lock", false)) {
                mAct.showTip(getString(R.string.please_unlock_device));
                return true;
            }
            int index = -1;
            switch (view.getId()) {
                case R.id.tv_one:
                case R.id.img_one:
                    index = 0;
                    break;
                case R.id.tv_two:
                case R.id.img_two:
                    index = 1;
                    break;
                case R.id.tv_three:
                case R.id.img_three:
                    index = 2;
                    break;
                case R.id.tv_four:
                case R.id.img_four:
                    index = 3;
                    break;
                case R.id.tv_five:
                case R.id.img_five:
                    index = 4;
                    break;
                case R.id.tv_sex:
                case R.id.img_sex:
                    index = 5;
                    break;
            }
            // Tiles are only editable once the scene list holds that index, so nothing happens
            // before a successful fetch.
            if (index > -1 && mList != null && mList.size() > 0 && mList.size() > index) {
                mLongClickPosition = index;
                if (mSupportEdutImage) {
                    showEditDialog();
                } else {
                    editScene();
                }
            }
        } else {
            mAct.showTip(R.string.nopermission_action);
        }

        return true;
    }

    /**
     * Opens EditSceneActivity for the long-pressed scene, passing its scene id and tile index; it
     * checks online status and the lock flag again because it can also be reached from the dialog.
     */
    private void editScene() {
        if (mLongClickPosition > -1 && mList != null && mList.size() > mLongClickPosition && mList.size() > 0) {
            if (SPHelper.getBoolean("device_online", false)) {
                if (SPHelper.getBoolean("device_lock", false)) {
                    mAct.showTip(R.string.please_unlock_device);
                    return;
                }
                Intent intent = new Intent(mAct, EditSceneActivity.class);
                intent.putExtra("sceneId", mList.get(mLongClickPosition).getSceneId());
                intent.putExtra("position", mLongClickPosition);
                startActivity(intent);
            } else {
                mAct.showTip(getString(R.string.device_offline));
            }
        }
    }

    /**
     * Opens the image picker with request code 100; the chosen path comes back through
     * onActivityResult.
     */
    private void editSceneImage() {
        if (SPHelper.getBoolean("device_lock", false)) {
            mAct.showTip(R.string.please_unlock_device);
            return;
        }
        Intent intent = new Intent(mAct, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Refetches the scene list unconditionally.
     */
    @Override
    public void startRefresh() {
        getData();
    }

    /**
     * Refetches only while the fragment is visible, so background refresh signals cause no network
     * request.
     */
    @Override
    public void refresh() {
        if (!mIsVisible) {
            return;
        }
        getData();
    }

    /**
     * Stores the picked image's path under the long-pressed tile's key so setPannelImage restores
     * it later, then shows the bitmap at once if it decodes; a null decode leaves the current
     * image but the path is still saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            String path = images.get(0).path;
            SPHelper.putString(mKeyList.get(mLongClickPosition), path);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                switch (mLongClickPosition) {
                    case 0:
                        // The resource is cleared first so the default drawable does not remain
                        // behind the new bitmap.
                        mImgOne.setImageResource(0);
                        mImgOne.setImageBitmap(bitmap);
                        break;
                    case 1:
                        mImgTwo.setImageResource(0);
                        mImgTwo.setImageBitmap(bitmap);
                        break;
                    case 2:
                        mImgThree.setImageResource(0);
                        mImgThree.setImageBitmap(bitmap);
                        break;
                    case 3:
                        mImgFour.setImageResource(0);
                        mImgFour.setImageBitmap(bitmap);
                        break;
                    case 4:
                        mImgFive.setImageResource(0);
                        mImgFive.setImageBitmap(bitmap);
                        break;
                    case 5:
                        mImgSex.setImageResource(0);
                        mImgSex.setImageBitmap(bitmap);
                        break;
                }
            }
        }
    }

    /**
     * Only recolours from stored style and selection; no scene data is fetched.
     */
    @Override
    public void refreshData(RefreshBean bean) {
        updateUiState();
    }

    /**
     * Reads the control type at body offset 8 and command at offset 9, so the packet must be at
     * least ten bytes; only the pair 0x11, 0x0a ends the loading, cancels the timeout and shows a
     * success tip, and all other packets are ignored.
     */
    @Override
    public void receivedSocketData(byte[] body) {
        byte controlType = body[8];
        byte controlCmd = body[9];
        if (controlType == 0x11 && controlCmd == 0x0a) {
            mHandler.removeMessages(9);
            if (mAct != null) {
                mAct.hideLoading();
                mAct.showTip("执行成功");
            }
        }
    }

    /**
     * Unregisters the socket listener added in initData so this fragment no longer receives
     * packets after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
    }
}
