/*
 * Manages one home passed in through the "home" intent extra. It shows the home's name, icon and
 * the current user's role, and lets the user rename the home, change its icon (pick, crop,
 * compress, upload, then save), open the room, member and QR-code screens, or delete the home.
 * Deletion runs in order: permission, lock and password checks; a refusal if local records still
 * list devices; a server delete; then deleteHomeInfo, which removes one device per pass. Each pass
 * is started again by a socket reply, an MQTT callback, an HTTP completion or a 10-second handler
 * timeout. The activity registers with MqttHelper and BaseApp in initData and unregisters in
 * onDestroy, so those callbacks reach it only while it is alive.
 */
package com.lannero.zddzn.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeDetailBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HomeMemberListBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.imagepicker.ImagePicker;
import com.lannero.zddzn.imagepicker.bean.ImageItem;
import com.lannero.zddzn.imagepicker.ui.ImageGridActivity;
import com.lannero.zddzn.imagepicker.view.CropImageView;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.PicassoImageLoader;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.utils.UsefullUtill;
import com.lannero.zddzn.view.CircleImageView;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as click listener, MQTT callback target and socket listener at once, so gateway replies and
 * UI events all arrive on this one object.
 */
public class HomeDeleteActivity extends BaseActivity implements View.OnClickListener, BaseHmCallBack, SocketInterface {

    @BindView(R.id.cv_home_icon) CircleImageView mImgHome;
    @BindView(R.id.tv_home_name) TextView mTvHomeName;
    @BindView(R.id.tv_permission) TextView mTvPermission;
    @BindView(R.id.iv_qr) ImageView mImgHomeQr;

    /**
     * The home being edited; every request uses its id, and rename or icon upload change it
     * locally before the server request is sent.
     */
    private HomeListBean mHomeListBean;
    private List<HomeMemberListBean> mMemberList = new ArrayList<>();
    private AlertDialogNotice mHomeNameDialog;
    private AlertDialogNotice mVerifyDialog;
    private int mCanHostId;
    private AlertDialog mDeleteDialog;
    private TextView mTvDeleteProgress;
    /**
     * Becomes true only after the server confirms the home deletion; until then socket and MQTT
     * replies are ignored, so device replies cannot start deletion passes early.
     */
    private boolean mDeleteAction;

    /**
     * Used as a timeout: before each gateway command a message 9 is posted with a 10-second delay,
     * and any matching reply removes it first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 9 等待网关响应
            if (msg.what == 9) {
                // Both branches clear pending timeouts and run the next pass, so a reply and a
                // timeout lead to the same next step.
                if ((msg.obj instanceof Boolean) && (boolean) msg.obj) {
                    removeMessages(9);
                    deleteHomeInfo();
                } else {
                    removeMessages(9);
                    // 网关无响应，强制更新界面
                    deleteHomeInfo();
                }
            }
        }
    };


    @Override
    protected void initData() {
        setTittleText("家庭管理");

        mHomeListBean = getIntent().getParcelableExtra("home");
        // Without a home there is nothing to show or delete, so the screen closes before any view
        // setup or listener registration.
        if (mHomeListBean == null) {
            finish();
            return;
        }

        mTvHomeName.setText(mHomeListBean.getHomeName());
        // The user's role label is filled in later, when the detail request returns.
        homeDetails(String.valueOf(mHomeListBean.getHomeId()));
        if (!TextUtils.isEmpty(mHomeListBean.getHomeIcon())) {
            // The stored icon is a path relative to UrlConstants.BASE; the default drawable shows
            // while it loads and when no icon is set.
            Glide.with(this).load(UrlConstants.BASE + mHomeListBean.getHomeIcon())
                    .asBitmap()
                    .placeholder(R.drawable.home_icon_default).into(mImgHome);
        } else {
            mImgHome.setImageResource(R.drawable.home_icon_default);
        }
        // Needed so onDeleteSubDevice reaches this screen during ZigBee deletion.
        MqttHelper.getInstance().addBaseHmCallBacks(this);

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        // The crop frame and the saved image are both a square four fifths of the screen width;
        // for example, 1080 px wide gives 1080 * 4 / 5 = 864 px.
        int num = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        imagePicker.setFocusWidth(num);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(num);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(num); //保存文件的宽度。单位像素
        imagePicker.setOutPutY(num); //保存文件的高度。单位像素

        // Registers for raw socket packets, which drive CAN and gateway deletion passes.
        BaseApp.getApp().addSocketInterface(this);
    }

    /**
     * Finds the current user's entry by matching the stored "phone" to each member's userName and
     * stops at the first match; permission 0, 1 and 255 map to their labels, and any other value
     * or no match leaves the label as it was.
     */
    private void homeDetails(String homeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "home_details.php", map, new SimpleHttpRequestListener<HomeDetailBean>(this) {
            @Override
            public void response(HomeDetailBean data) {
                if (data != null) {
                    mMemberList = data.getMemberList();
                    String phone = SPHelper.getString("phone", "");
                    for (int i = 0; i < mMemberList.size(); i++) {
                        HomeMemberListBean bean = mMemberList.get(i);
                        if (phone.equals(bean.getUserName())) {
                            int permission = bean.getPermission();
                            if (permission == 0) {
                                mTvPermission.setText("普通用户");
                            } else if (permission == 1) {
                                mTvPermission.setText("管理员");
                            } else if (permission == 255) {
                                mTvPermission.setText("创建人");
                            }
                            return;
                        }
                    }
                }
            }

            @Override
            public Type getBodyType() {
                // Tells the listener which type to parse the response body into; the other
                // requests follow the same pattern.
                return new TypeToken<HomeDetailBean>() {
                }.getType();
            }
        });
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_home_delete;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the icon row opens ImageGridActivity.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<ImageItem> images =
                            (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // The picker is limited to one image, so the first item is the only selection.
                    File file = new File(images.get(0).path);
                    uploadImage(file);
                } else {
                    showTip("没有数据!");
                }
            } else {
                showTip("取消!");
            }
        }
    }

    private void uploadImage(File file) {
        // Luban leaves files under 100 KB uncompressed, and the filter also skips empty paths and
        // GIFs; onError is empty, so a failed compression uploads nothing and shows nothing.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) ||
                                path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final File file) {
                        // The upload form names the target as type "home" with the home id as sid,
                        // plus the stored uid and token.
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", SPHelper.getString("uid", ""));
                        map.put("token", SPHelper.getString("token", ""));
                        map.put("type", "home");
                        map.put("sid", String.valueOf(mHomeListBean.getHomeId()));
                        map.put("file", file);

                        NetUtil.postRequest(UrlConstants.BASE + "upload.php", map, new SimpleHttpRequestListener<String>() {
                            @Override
                            public void response(String data) {
                                // A non-empty reply is the new icon path; it is saved on the bean
                                // and then persisted with change_home_info, which is also sent the
                                // current address.
                                if (!TextUtils.isEmpty(data)) {
                                    mHomeListBean.setHomeIcon(data);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("homeId", String.valueOf(mHomeListBean.getHomeId()));
                                    map.put("headPic", mHomeListBean.getHomeIcon());
                                    map.put("address", mHomeListBean.getAddress());

                                    updateHomeDetail(map);
                                }
                            }

                            @Override
                            public Type getBodyType() {
                                return new TypeToken<String>() {
                                }.getType();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * The progress dialog cannot be cancelled by back or outside touch, so the user cannot leave
     * the screen in the middle of the deletion passes.
     */
    private AlertDialog getDeleteDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_device_progress, null);
        mTvDeleteProgress = view.findViewById(R.id.tv_progress);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_dialog2)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // progress: 删除进度文本
    private void showDeleteDialog(String progress) {
        // Built once and reused; a null progress shows as empty text, and errors from showing the
        // window are only printed.
        try {
            if (mDeleteDialog == null) {
                mDeleteDialog = getDeleteDialog();
            }
            if (!mDeleteDialog.isShowing()) {
                mDeleteDialog.show();
            }

            if (progress == null) {
                progress = "";
            }
            mTvDeleteProgress.setText(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideDeleteDialog() {
        if (mDeleteDialog != null) {
            if (mDeleteDialog.isShowing()) {
                // Hidden rather than dismissed, so the same instance and its text view can be
                // shown again.
                mDeleteDialog.hide();
            }
        }
    }

    private void updateHomeDetail(Map<String, Object> map) {
        // An empty or null map sends no request.
        if (map == null || map.size() == 0) return;

        NetUtil.postRequest(UrlConstants.BASE + "change_home_info.php", map, new SimpleHttpRequestListener<HomeBean>(this) {
            @Override
            public void response(HomeBean data) {
                showTip("操作成功!");
                // Every cached home row is cleared and only the home returned by the server is
                // inserted, so the local home table holds just this home after a save.
                GreenDaoUtil.deleteAllHomeList();
                if (data != null) {
                    BaseApp.getApp().getDaoSession().getHomeBeanDao().insert(data);
                }

                // The views are refreshed from mHomeListBean, which the caller has already
                // updated, not from the response.
                String url = UrlConstants.BASE + mHomeListBean.getHomeIcon();
                Glide.with(HomeDeleteActivity.this).load(url).asBitmap().into(mImgHome);
                mTvHomeName.setText(mHomeListBean.getHomeName());
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<HomeBean>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_info_please_wait);
            }
        });
    }

    private AlertDialogNotice getVerifyDialog() {
        // Tapping outside or cancel closes this dialog; with click-dismiss off, a wrong password
        // keeps it open for another try.
        AlertDialogNotice notice = new AlertDialogNotice(this).builder(-1);
        notice.setCancelable(true);
        notice.setCanceledOnTouchOutside(true);
        notice.setTitle("提示")
                .setShowEditText(true)
                .setEditTextHint("请输入登录密码")
                .setClickDismiss(false)
                .setNegativeButton("取消", v -> {
                    hideVerifyDialog();
                })
                .setPositiveButton("确定", (View.OnClickListener) v -> {
                    String inputPassword = mVerifyDialog.getEditContent();
                    String currentPassword = SPHelper.getString("password", "");
                    // Empty input always fails; otherwise it must exactly match the stored
                    // "password".
                    if (!TextUtils.isEmpty(inputPassword) && inputPassword.contentEquals(currentPassword)) {
                        hideVerifyDialog();
                        deleteHomePre();
                    } else {
                        showTip("密码验证失败,请重试!");
                    }
                });
        return notice;
    }

    /**
     * Counts the home's CAN hosts, ZigBee sub-devices and ZigBee gateways in the local database,
     * treating null lists as 0; for example, 0 + 2 + 0 = 2 blocks deletion with a tip, and only a
     * total of 0 goes on to the server delete.
     */
    private void deleteHomePre() {
        List<HostBean> canList = GreenDaoUtil.getCanDeviceByHome(mHomeListBean.getHomeId());
        List<HmSubDeviceBean> zigbeeList = GreenDaoUtil.getHmSubDeviceListByHome(mHomeListBean.getHomeId());
        List<ZigBeeGateInfo> gateList = GreenDaoUtil.getZigBeeGateInfoList(mHomeListBean.getHomeId());

        int size1 = canList == null ? 0 : canList.size();
        int size2 = zigbeeList == null ? 0 : zigbeeList.size();
        int size3 = gateList == null ? 0 : gateList.size();
        if (size1 + size2 + size3 == 0) {
            deleteHome();
        } else {
            showTip("请先删除该家庭下面的所有设备!");
        }
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null) {
            if (mVerifyDialog.isShowing()) {
                mVerifyDialog.dismiss();
            }
        }
    }

    /**
     * Clears any earlier input each time it is shown, so an old password is never prefilled.
     */
    private void showVeryDialog() {
        if (mVerifyDialog == null) {
            mVerifyDialog = getVerifyDialog();
        }
        try {
            if (!mVerifyDialog.isShowing()) {
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除家庭
    private void deleteHome() {
        // The server delete comes first; local device cleanup starts only in its success callback.
        Map<String, Object> map = new HashMap<>();
        map.put("homeId", String.valueOf(mHomeListBean.getHomeId()));

        NetUtil.postRequest(UrlConstants.BASE + "delete_home.php", map, new SimpleHttpRequestListener<HomeBean>(this) {
            @Override
            public void response(HomeBean data) {
                showTip("家庭删除成功,准备删除该家庭下面的所有设备,请稍后!");
                // Set before the first pass so the replies from that pass are accepted.
                mDeleteAction = true;
                // If no currentHomeId is stored, -1 is compared, and the stored keys stay
                // untouched.
                boolean currentHome = mHomeListBean.getHomeId() == SPHelper.getInt("currentHomeId", -1);
                if (currentHome) {
                    // When the active home is deleted, its stored gateway, device and account keys
                    // are removed so they are not reused for another home.
                    BaseApp.getApp().setIsFromBack(true);

                    // 当前家庭被删除,清除存储的家庭相关信息
                    SPHelper.remove("screen_off_time");
                    SPHelper.remove("currentGatewayId");
                    SPHelper.remove("currentGatewayNodeId");
                    SPHelper.remove("device_online");
                    SPHelper.remove("yingshi_expire_time");
                    SPHelper.remove("yingshi_expire_time");
                    SPHelper.remove("ez_access_token");
                    SPHelper.remove("ez_access_sub_token");
                    SPHelper.remove("ez_sub_account_id");
                    SPHelper.remove("device_lock");
                }

                deleteHomeInfo();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<HomeBean>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_date_please_wait);
            }
        });
    }

    // 家庭删除后,删除该家庭的所有终端设备, 控制删除Zigbee设备, 网关清理
    private void deleteHomeInfo() {
        // Clears any pending timeout before the lists are read again, so an earlier timeout cannot
        // trigger an extra pass.
        mHandler.removeMessages(9);

        boolean currentHome = SPHelper.getInt("currentHomeId", -1) == mHomeListBean.getHomeId();
        List<HostBean> canList = GreenDaoUtil.getCanDeviceByHome(mHomeListBean.getHomeId());
        List<HmSubDeviceBean> zigbeeList = GreenDaoUtil.getHmSubDeviceListByHome(mHomeListBean.getHomeId());
        List<ZigBeeGateInfo> gateList = GreenDaoUtil.getZigBeeGateInfoList(mHomeListBean.getHomeId());

        int canSize = canList == null ? 0 : canList.size();
        int zbSize = zigbeeList == null ? 0 : zigbeeList.size();
        int gateSize = gateList == null ? 0 : gateList.size();
        // The counts are read before this pass deletes anything, so the dialog includes the item
        // being sent now; for example, 2 CAN and 1 gateway shows 2, then 1, then 0 CAN with 1
        // gateway, and then closes.
        showDeleteDialog(String.format("还剩%d个Can设备,%d个ZigBee子设备,%d个ZigBee网关等待删除", canSize, zbSize, gateSize));

        boolean allSend = true;
        // 删除Can设备
        if (canList != null && canList.size() > 0) {
            for (HostBean bean : canList) {
                if (bean != null) {
                    // 超时后继续删除, 防止网关无响应导致流程停止
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(9, true), 10000);

                    // Host types 0/1 and 240 are sent gateway-delete packets with different
                    // commands, and every other type gets a terminal-delete packet; only the first
                    // non-null host is handled per pass.
                    if (bean.getHostType() == 0 || bean.getHostType() == 1) {
                        // socket接口删除网关
                        mCanHostId = bean.getHostId();
                        if (MySocket.getInstance() != null) {
                            MySocket.getInstance().sendData(getDeleteData(SocketPackConstant.DELETE_GATEWAY, bean.getHostId()));
                        }
                    } else if (bean.getHostType() == 240) {
                        mCanHostId = bean.getHostId();
                        if (MySocket.getInstance() != null) {
                            MySocket.getInstance().sendData(getDeleteData(SocketPackConstant.DELETE_WIRED_GATEWAY, bean.getHostId()));
                        }
                    } else {
                        // socket接口删除Can设备
                        if (MySocket.getInstance() != null) {
                            MySocket.getInstance().sendData(getDeleteCanData(bean));
                        }
                    }

                    // The local row is deleted at once, whatever the reply, so the next pass's
                    // query returns one fewer host; allSend false and break make this pass send
                    // just one command.
                    bean.delete();
                    allSend = false;
                    break;
                }
            }
        }
        if (!allSend) return;

        // 删除ZigBee设备
        if (zigbeeList != null && zigbeeList.size() > 0) {
            for (HmSubDeviceBean bean : zigbeeList) {
                if (bean != null) {
                    // Only the active home's sub-devices get an MQTT delete and a wait. For any
                    // other home each row is deleted locally with allSend still true, so all of
                    // them are cleared in this same pass.
                    if (currentHome) {
                        // 超时后继续删除, 防止网关无响应导致流程停止
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(9, true), 10000);
                        // 调用网关删除接口
                        String socketData = HmAgent.getInstance().deleteSubDevice(getAseKey(bean.getGateMac()), UsefullUtill.mgetSN(), bean.getIndex());
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, bean.getGateMac(), socketData);

                        allSend = false;
                    }

                    // 本地删除相关信息
                    bean.delete();
                    if (!allSend) break;
                }
            }
        }
        if (!allSend) return;

        // 删除ZigBee 网关
        if (gateList != null && gateList.size() > 0) {
            // One gateway per pass is deleted through HTTP; the request's complete() starts the
            // next pass whether it succeeded or not, so no timeout is posted here.
            for (ZigBeeGateInfo bean : gateList) {
                if (bean != null) {
                    // 调用数据接口删除网关
                    delete(bean.getMac());

                    // 本地删除相关信息
                    bean.delete();
                    break;
                }
            }
            // Returns even when every entry was null, so finishing happens only when all three
            // lists are empty.
            return;
        }

        // Reached only when no CAN hosts, ZigBee sub-devices or gateways remain for this home.
        hideDeleteDialog();
        showTip("家庭下所有设备删除成功!");
        finish();
    }

    // 组装删除Can设备数据
    private byte[] getDeleteCanData(HostBean bean) {
        // Wraps the payload in the terminal-delete command frame built by SendDataUtils.allData.
        return SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL, getCanDataLengthAndData(bean));
    }

    // 获取删除Can设备数据(长度+数据)
    private byte[] getCanDataLengthAndData(HostBean bean) {
        byte[] hostId = SendDataUtils.intToBytes(bean.getHostId());
        byte[] gatewayId = SendDataUtils.intToBytes(bean.getGatewayId());
        byte[] nodeId = SendDataUtils.length2byteArray(bean.getNodeId());

        // The length field counts only the payload that follows it, taken from the real array
        // sizes of host id, gateway id and node id.
        int lengthInt = hostId.length + gatewayId.length + nodeId.length;
        byte[] lengthByte = SendDataUtils.length2byteArray(lengthInt);

        return SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(lengthByte, hostId), gatewayId), nodeId);
    }

    // 删除网关
    private void deleteHost(int hostId) {
        // Like the ZigBee gateway delete, complete() runs the next deletion pass whatever the
        // response was.
        Map<String, Object> map = new HashMap<>();
        map.put("hostId", String.valueOf(hostId));
        NetUtil.postRequest(UrlConstants.BASE + "delete_host.php", map, new SimpleHttpRequestListener<String>() {
            @Override
            public void response(String data) {

            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void complete() {
                super.complete();
                deleteHomeInfo();
            }
        });
    }

    // 删除ZigBee网关
    private void delete(String mac) {
        Map<String, Object> map = new HashMap<>();
        // The MAC is formatted with addColon before it is sent.
        map.put("mac", DeviceLogicUtils.addColon(mac));

        NetUtil.postRequest(UrlConstants.BASE + "delete_extend_device.php", map, new SimpleHttpRequestListener<String>() {
            @Override
            public void response(String data) {

            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void complete() {
                super.complete();
                deleteHomeInfo();
            }
        });
    }

    /**
     * Returns null when no gateway record matches the MAC.
     */
    public String getAseKey(String mac) {
        ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(mac);
        if (info == null) return null;
        return info.getAesKey();
    }

    private AlertDialogNotice getHomeNameDialog() {
        AlertDialogNotice notice = new AlertDialogNotice(this);
        // Not cancelable; the name text is not checked, so empty text is also set on the bean and
        // sent as nickName.
        notice.builder(0).setCancelable(false).setTitle("请输入房间名称").setShowEditText(true).setClickDismiss(false)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        mHomeListBean.setHomeName(mHomeNameDialog.getEditContent());
                        map.put("homeId", String.valueOf(mHomeListBean.getHomeId()));
                        map.put("nickName", mHomeNameDialog.getEditContent());
                        updateHomeDetail(map);
                        hideHomeNameDialog();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideHomeNameDialog();
            }
        });

        return notice;
    }

    private void showHomeNameDialog() {
        // Prefills the field with the name currently shown, and does nothing if the dialog is
        // already open.
        String name = mTvHomeName.getText().toString();

        if (mHomeNameDialog == null) {
            mHomeNameDialog = getHomeNameDialog();
        }
        if (mHomeNameDialog.isShowing()) return;
        try {
            mHomeNameDialog.setEditText(name);
            mHomeNameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideHomeNameDialog() {
        if (mHomeNameDialog != null) {
            if (mHomeNameDialog.isShowing()) {
                mHomeNameDialog.dismiss();
            }
        }
    }

    // 获取删除网关数据包
    private byte[] getDeleteData(byte[] type, int hostId) {
        return SendDataUtils.allData(type, getDeleteLengthAndData(hostId));
    }

    /**
     * Gateway-delete payload: status 0, the host id, then two zero-length extra fields, with a
     * length prefix that counts all four.
     */
    private byte[] getDeleteLengthAndData(int hostId) {
        byte[] status = SendDataUtils.intToBytes(0);
        byte[] id = SendDataUtils.intToBytes(hostId);
        byte[] extraData = SendDataUtils.length2byteArray(0);
        byte[] appExtraData = SendDataUtils.length2byteArray(0);

        int lengthInt = status.length + id.length + extraData.length + appExtraData.length;
        byte[] lengthByte = SendDataUtils.length2byteArray(lengthInt);

        return SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(lengthByte, status), id), extraData), appExtraData);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_home_icon: {
                startActivityForResult(new Intent(this, ImageGridActivity.class), 100);
                break;
            }
            case R.id.lay_home_name: {
                showHomeNameDialog();
                break;
            }
            case R.id.lay_room_manage: {
                startActivity(new Intent(this, RoomManageActivity.class).putExtra("TYPE", 1));
                break;
            }
            case R.id.lay_member_manage: {
                startActivity(new Intent(this, MemberManageActivity.class).putExtra("homeId", mHomeListBean.getHomeId()));
                break;
            }
            case R.id.lay_home_code: {
                startActivity(new Intent(this, HomeQrCodeActivity.class).putExtra("bean", mHomeListBean));
                break;
            }
            // The guards run in order: home admin, device lock, then the password check if
            // required; all of them lead to deleteHomePre.
            case R.id.bt_delete: {
                if (!isHomeAdmin()) {
                    showTip(getString(R.string.nopermission_action));
                    return;
                }
                if (SPHelper.getBoolean("device_lock", false)) {
                    showTip(getString(R.string.please_unlock_device));
                    return;
                }
                if (needVerifyPassword()) {
                    showVeryDialog();
                } else {
                    deleteHomePre();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDeleteSubDevice(String gateMac, String index, int status) {
        // Advances to the next pass only after the home itself is deleted; it ignores the gate,
        // index and status.
        if (mDeleteAction) {
            mHandler.removeMessages(9);
            deleteHomeInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so MQTT and socket callbacks stop reaching this activity after it is
        // destroyed.
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        BaseApp.getApp().removeSocketInterface(this);
    }

    // ================ socket接口回调 ================

    @Override
    public void receivedSocketData(byte[] data) {
        // The type is read from byte 8 and the key from byte 9.
        byte deviceType = data[8];
        byte key = data[9];
        int intType = deviceType & 0xff; // byte 转int
        // Java bytes are signed, so the raw 0xff reads as -1, and the cast makes both sides -1;
        // only keys 0x07, 0x04 and 0x0a advance the deletion, and all other packets are ignored.
        if (mDeleteAction && deviceType == (byte) 0xff && (key == 0x07 || key == 0x04 || key == 0x0a)) {
            // 收到删除设备的应答数据包
            int hostId = SendDataUtils.gethostId(data, 12);
            mHandler.removeMessages(9);
            deleteHomeInfo();
        }
    }

    // ================================================================
    // MQTT 主机回调方法
    // ================================================================
    @Override
    public void onNewSubDeviceAdd(String gateIdHex, AddSubBean addSubBean) {

    }

    /**
     * Required by the callback interface; this screen does nothing with it.
     */
    @Override
    public void onGwSubDevicesGet(String gateMac, List<HmSubDeviceBean> list) {

    }

    /**
     * Required by the callback interface; the keys are read from the local database through
     * getAseKey instead.
     */
    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo zigBeeGateInfo) {

    }

    /**
     * Required by the callback interface; sub-device control results are not used here.
     */
    @Override
    public void onSubControlBack(String gateMac, String index, int status) {

    }
}
