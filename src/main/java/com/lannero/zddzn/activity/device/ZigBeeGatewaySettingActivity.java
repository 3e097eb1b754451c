/*
 * Shows and changes the settings of one ZigBee gateway, chosen by the MAC passed in the intent.
 * The gateway's cached record is read from the local database to fill the views. The activity
 * registers itself with the MqttHelper singleton so that gateway reports update those views, and
 * it unregisters in onDestroy. Device commands are built by HmAgent from the AES key and a serial
 * from UsefullUtill.mgetSN, then sent over MQTT. Renaming, room binding and deletion are HTTP
 * posts whose success handlers also update the cached record. The protection radio buttons have
 * their listener removed while they are checked from code, so showing the gateway's state never
 * sends a command back.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.helper.WebActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.base.SimpleSeekBarChangeListener;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.utils.CalendarUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.DeviceBasicInfo;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ZigBee网关配置页面
 */
public class ZigBeeGatewaySettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, HmZigbeeGateCallback, View.OnClickListener {
    @BindView(R.id.tv_gateway_name)
    TextView mTvGatewayName;
    @BindView(R.id.tv_room)
    TextView mTvRoomName;
    @BindView(R.id.rb_home_dismiss_protect)
    RadioButton mRbHomeDismissProtect;
    @BindView(R.id.rb_home_out_protect)
    RadioButton mRbHomeOutProtect;
    @BindView(R.id.rb_home_protect)
    RadioButton mRbHomeProtect;
    @BindView(R.id.tv_language)
    TextView mTvLanguage;
    @BindView(R.id.tv_light)
    TextView mTvLight;
    @BindView(R.id.rl_light)
    LinearLayout mLayLight;
    @BindView(R.id.rl_light_duration)
    LinearLayout mLayLightDuration;
    @BindView(R.id.tv_alarm)
    TextView mTvAlarm;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;
    @BindView(R.id.tv_light_duration)
    TextView mTvLightDuration;
    @BindView(R.id.tv_wifi)
    TextView mTvWifi;
    @BindView(R.id.tv_mac)
    TextView mTvMac;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    //设备aeskey
    private String mAesKey;
    /**
     * Cached gateway record loaded in initData from the MAC extra; nearly every method reads its
     * MAC, home id or room id, and the rename and room-binding handlers update its name and room
     * in memory.
     */
    private ZigBeeGateInfo mGateInfo;
    /**
     * Rooms returned by the last room-list request; showRoomDialog builds its items from this
     * list, and bingDevice's handler searches it to turn a room id back into a name.
     */
    private List<RoomBean> mRoomList;
    /**
     * Created on first use by showDeleteDialog and reused after that, so its button listeners are
     * set up once.
     */
    private AlertDialogNotice mDeleteDialog;
    /**
     * Password dialog shown before deletion when needVerifyPassword is true; it is created on
     * first use and its text is cleared each time it is shown.
     */
    private AlertDialogNotice mVerifyDialog;
    /**
     * Defaults to MqttHelper.PRODUCT_ID and is replaced by the "productId" extra when present;
     * most commands are sent with it, and it is passed on to the volume and Wi-Fi screens.
     */
    private int mProductId = MqttHelper.PRODUCT_ID;
    /**
     * Alarm level and sound level are kept in two fields because onAlarmlevel and onSoundlevel
     * each report only one of them, while the volume text always needs both.
     */
    private int mAlarmLevel = 0;
    private int mDeviceLevel = 0;
    /**
     * Night-light level used as the start position of the brightness seek bar; it is set to 0
     * whenever the light is reported off.
     */
    private int mLightLevel = 0;
    /**
     * When false, every seek bar movement also sends a switch-on command before the new level.
     */
    private boolean mLightOn = true;
    @BindView(R.id.rl_wifi)
    LinearLayout mLayWifi;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_zigbee_gateway_setting;
    }

    @Override
    protected void initData() {
        // The intent extra wins when present; otherwise the field keeps its default.
        mProductId = getIntent().getIntExtra("productId", mProductId);
        String mac = getIntent().getStringExtra("mac");
        // The record must already be in the local database; without it the screen has nothing to
        // show and closes at once.
        mGateInfo = GreenDaoUtil.getZigBeeGateInfo(mac);
        if (mGateInfo == null) {
            LogUtil.d("ZigBee网关信息不存在!");
            finish();
            return;
        }
        // This registration must be paired with the removal in onDestroy; it is made only after
        // the record check, so a screen that finishes early never registers.
        MqttHelper.getInstance().addHmZigbeeGateCallbacks(this);
        // The MAC is shown without colons, while the HTTP requests send it with colons added back.
        this.mTvMac.setText(DeviceLogicUtils.removeColon(mGateInfo.getMac()));
        // The default name is set only on the in-memory record; no database update is made here.
        if (TextUtils.isEmpty(mGateInfo.getDeviceName())) {
            mGateInfo.setDeviceName("门锁安防传感器网关");
        }
        setBodyBackgroundColor(Color.WHITE);
        setTittleText(mGateInfo.getDeviceName());
        mTvGatewayName.setText(mGateInfo.getDeviceName());
        if (!TextUtils.isEmpty(mGateInfo.getRoomName())) {
            mTvRoomName.setText(mGateInfo.getRoomName());
        }
        // The listeners go on before setNearData, which is why setNearData detaches each button's
        // listener around setChecked.
        initListener();
        setNearData();
    }

    /**
     * Fills the views from the stored record, re-read from the database by MAC, so they show the
     * last saved state before any live report arrives.
     */
    private void setNearData() {
        ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(mGateInfo.getMac());
        if (gateInfo == null) {
            return;
        }
        // Stored protect states use the same numbers that onCheckedChanged sends: 0 disarmed, 1
        // away, 2 home.
        int alarmType = gateInfo.getProtectState();
        switch (alarmType) {
            case 0:
                // Without detaching, setChecked would fire onCheckedChanged and send a
                // setGWAlarmType command just for showing the saved state.
                mRbHomeDismissProtect.setOnCheckedChangeListener(null);
                mRbHomeDismissProtect.setChecked(true);
                mRbHomeDismissProtect.setOnCheckedChangeListener(this);
                break;
            case 1:
                mRbHomeOutProtect.setOnCheckedChangeListener(null);
                mRbHomeOutProtect.setChecked(true);
                mRbHomeOutProtect.setOnCheckedChangeListener(this);
                break;
            case 2:
                mRbHomeProtect.setOnCheckedChangeListener(null);
                mRbHomeProtect.setChecked(true);
                mRbHomeProtect.setOnCheckedChangeListener(this);
                break;
        }
        // A gateway whose status was never stored shows it once its status query is answered.
        if (gateInfo.getDeviceStatus() == null) {
            return;
        }
        String language = gateInfo.getDeviceStatus().getLanguage();
        // Only "CN" and "US" are mapped; any other code leaves the label as it was.
        switch (language) {
            case "CN":
                mTvLanguage.setText("中文");
                break;
            case "US":
                mTvLanguage.setText("英文");
                break;
        }
        // Alarm durations are seconds in steps of 30 from 0 to 120, the same values offered by
        // showTimeDialog; anything else leaves the label unchanged.
        int betimer = gateInfo.getDeviceStatus().getBeTimer();
        switch (betimer) {
            case 0:
                mTvAlarm.setText("0s");
                break;
            case 30:
                mTvAlarm.setText("30s");
                break;
            case 60:
                mTvAlarm.setText("60s");
                break;
            case 90:
                mTvAlarm.setText("90s");
                break;
            case 120:
                mTvAlarm.setText("120s");
                break;
        }
        mAlarmLevel = gateInfo.getDeviceStatus().getAlarmLevel();
        mDeviceLevel = gateInfo.getDeviceStatus().getSoundLevel();
        // The format string takes the alarm level first and the sound level second, for example
        // levels 3 and 5 give the string filled with 3 then 5.
        mTvVolume.setText(getString(R.string.text_gate_volume, mAlarmLevel, mDeviceLevel));
        //小夜灯亮度
        if (gateInfo.getDeviceStatus().getLightOnOff() != Integer.MAX_VALUE) {
            // Off sets the level to 0 so the brightness dialog opens with the seek bar at the
            // start.
            if (gateInfo.getDeviceStatus().getLightOnOff() == 0) {
                mLightLevel = 0;
                mLightOn = false;
                mTvLight.setText("小夜灯关");
            } else if (gateInfo.getDeviceStatus().getLightOnOff() == 1) {
                mLightOn = true;
                mLightLevel = gateInfo.getDeviceStatus().getLightLevel();
                mTvLight.setText(String.valueOf(mLightLevel));
            }
        }
        //小夜灯点亮时长  60~240
        if (gateInfo.getDeviceStatus().getLightTimer() != Integer.MAX_VALUE) {
            int lightTime = gateInfo.getDeviceStatus().getLightTimer();
            switch (lightTime) {
                case 60:
                    mTvLightDuration.setText("1分钟");
                    break;
                case 120:
                    mTvLightDuration.setText("2分钟");
                    break;
                case 180:
                    mTvLightDuration.setText("3分钟");
                    break;
                case 240:
                    mTvLightDuration.setText("4分钟");
                    break;
            }
        }
    }

    @Override
    protected void reload() {
        super.reload();
        ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(mGateInfo.getMac());
        if (gateInfo == null) {
            LogUtil.d("没有找到ZigBee网关设备信息");
            finish();
        } else {
            // The key is taken from the freshly read record rather than from mGateInfo, so a key
            // stored after the screen opened is picked up here.
            this.mAesKey = gateInfo.getAesKey();
            if (TextUtils.isEmpty(mAesKey)) {
                MqttHelper.getInstance().getAESKey(mGateInfo.getMac());
            } else {
                // Three separate OID queries ask for the device status, the basic info holding the
                // firmware version, and the Wi-Fi SSID.
                getGateStatus();
                getGateBasicInfo();
                getZigBeeWifiSettingSsid();
            }
        }
    }

    /**
     * Builds the password check that guards deletion.
     */
    private AlertDialogNotice getVerifyDialog() {
        AlertDialogNotice alterDialog = new AlertDialogNotice(this).builder(Color.WHITE);
        alterDialog.setCancelable(true);
        alterDialog.setCanceledOnTouchOutside(true);
        alterDialog.setTitle("提示");
        alterDialog.setShowEditText(true);
        alterDialog.setEditTextHint("请输入登录密码");
        // With click-dismiss off, a wrong password keeps the dialog open so the user can try
        // again.
        alterDialog.setClickDismiss(false);
        // 主动设置取消按钮
        alterDialog.setNegativeButton("取消", v -> {
            hideVerifyDialog();

        });
        // 主动设置确定按钮
        alterDialog.setPositiveButton("确定", v -> {
            // The typed text is compared with the "password" value in SPHelper. Empty input is
            // always rejected, even when the stored value is empty too.
            String mInputPassWord = mVerifyDialog.getEditContent();
            String mPassWord = SPHelper.getString("password", "");
            if (!TextUtils.isEmpty(mInputPassWord) && mInputPassWord.contentEquals(mPassWord)) {
                hideVerifyDialog();
                //开始删除设备
                deleteDevice();
            } else {
                showTip("密码验证失败,请重试!");
            }

        });
        return alterDialog;
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * Clearing the text before showing means a password typed earlier is never reused.
     */
    private void showVeryDialog() {
        if (mVerifyDialog == null)
            mVerifyDialog = getVerifyDialog();
        // Any exception thrown while showing the dialog is printed and ignored, so the delete flow
        // simply stops.
        try {
            if (!mVerifyDialog.isShowing()) {
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * This query is always sent with MqttHelper.PRODUCT_ID, not with mProductId as the other gateway
     * commands are.
     */
    private void getZigBeeWifiSettingSsid() {
        List<String> data = new ArrayList<>();
        data.add("2.1.1.255.0.8");
        // Built like the other queries, with the current AES key and a new serial; the SSID it
        // asks for is what onNetworkSetting writes into the Wi-Fi label.
        String cmdContent = HmAgent.getInstance().getOID(mAesKey, UsefullUtill.mgetSN(), data);
        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mGateInfo.getMac(), cmdContent);
    }

    /**
     * All three protection buttons share this activity as their listener; onCheckedChanged tells
     * them apart by view id.
     */
    private void initListener() {
        mRbHomeProtect.setOnCheckedChangeListener(this);
        mRbHomeOutProtect.setOnCheckedChangeListener(this);
        mRbHomeDismissProtect.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_device:
                startActivity(new Intent(this, AddZigbeeDeviceActivity.class).putExtra("mac", mGateInfo.getMac()));
                break;
            case R.id.rl_alarm:
                //报警时长
                showTimeDialog();
                break;
            case R.id.rl_delete:
                showDeleteDialog();
                break;
            case R.id.rl_language:
                //语言设置
                showActionDialog();
                break;
            case R.id.rl_light:
                //小夜灯亮度
                showLightDialog();
                break;
            case R.id.rl_light_duration:
                showLightDurationDialog();
                break;
            case R.id.rl_name:
                editDialog();
                break;
            case R.id.rl_question:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "http://m.calrezo.com.cn/appfaq/appfaq.html")
                        .putExtra("title", "常见问题"));
                break;
            case R.id.rl_room:
                // Rooms are fetched for the home id saved under "currentHomeId", with 0 used when
                // none is saved.
                getRoomList(SPHelper.getInt("currentHomeId", 0));
                break;
            case R.id.rl_specification:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS2GW_ZH.html")
                        .putExtra("title", "产品手册"));
                break;
            case R.id.rl_volume:
                //音量设置
                startActivity(new Intent(this, VolumeSettingActivity.class)
                        .putExtra("mac", mGateInfo.getMac())
                        .putExtra("productId", mProductId));
                break;
            case R.id.rl_wifi:
                // The Wi-Fi screen receives the product id under "product_id", not the "productId"
                // key used for the volume screen.
                startActivity(new Intent(this, ConfigZigbeeGateWifiActivity.class)
                        .putExtra("product_id", mProductId)
                        .putExtra("mac", mGateInfo.getMac()));
                break;
        }
    }

    /**
     * The confirm handler checks in order: the user must be home admin, the "device_lock" flag
     * must be off, and then the password is verified only when needVerifyPassword asks for it.
     */
    private AlertDialogNotice getDeleteDialog() {
        AlertDialogNotice alertDialog = new AlertDialogNotice(this);
        alertDialog.builder(Color.TRANSPARENT).setCancelable(false).setTitle("确定删除当前设备?")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirm dialog is closed before the checks, so a refusal shows only
                        // a tip.
                        mDeleteDialog.dismiss();
                        if (isHomeAdmin()) {
                            if (SPHelper.getBoolean("device_lock", false)) {
                                showTip(getString(R.string.please_unlock_device));
                            } else if (needVerifyPassword()) {
                                showVeryDialog();
                            } else {
                                deleteDevice();
                            }

                        } else {
                            showTip(getString(R.string.nopermission_action));
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDeleteDialog.dismiss();
            }
        });
        return alertDialog;
    }

    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = getDeleteDialog();
        }
        if (!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
    }

    private void hideDeleteDialog() {
        if (mDeleteDialog == null) {
            return;
        }
        if (mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
    }

    //小夜灯亮度
    private void showLightDialog() {
        // The seek bar runs from 0 to 100 and opens at the last known level.
        SeekBar seekBar = new SeekBar(this);
        seekBar.setProgress(mLightLevel);
        seekBar.setMax(100);
        // When the dialog closes by cancel or dismiss, the final level is sent together with an
        // on/off command that matches it.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("设置小夜灯亮度")
                .setView(seekBar).setCancelable(true).setOnCancelListener(dialogInterface -> {
                    setLight(seekBar.getProgress());
                    // The on/off flag passed here is true exactly when the chosen level is not 0.
                    String cmd = HmAgent.getInstance().setGwlightonoff(mAesKey, UsefullUtill.mgetSN(), seekBar.getProgress() != 0);
                    MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), cmd);
                }).setOnDismissListener(dialogInterface -> {
                    setLight(seekBar.getProgress());
                    String cmd = HmAgent.getInstance().setGwlightonoff(mAesKey, UsefullUtill.mgetSN(), seekBar.getProgress() != 0);
                    MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), cmd);
                }).create();
        alertDialog.setCanceledOnTouchOutside(true);
        // Every progress change sends a level command right away. mLightOn changes only when a
        // status or on/off report arrives, so until then each movement also sends a switch-on
        // command.
        seekBar.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!mLightOn) {
                    String cmd = HmAgent.getInstance().setGwlightonoff(mAesKey, UsefullUtill.mgetSN(), true);
                    MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), cmd);
                }
                setLight(progress);
            }
        });
        alertDialog.show();
    }

    /**
     * 获取房间列表
     */
    private void getRoomList(int homeId) {
        Map<String, String> param = new HashMap<>();
        param.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", param, new SimpleHttpRequestListener<List<RoomBean>>(this) {
            @Override
            public void response(List<RoomBean> value) {
                // The list is created once and cleared on later calls, so room ids are matched
                // only against the latest reply.
                if (null == mRoomList) {
                    mRoomList = new ArrayList<>();
                } else {
                    mRoomList.clear();
                }
                // The cached room table is cleared before the reply is checked, so an empty reply
                // leaves no rooms stored locally.
                GreenDaoUtil.deleteRoomList();
                if (null != value && value.size() > 0) {
                    //缓存房间信息
                    BaseApp.getApp().getDaoSession().getRoomBeanDao().insertOrReplaceInTx(value);
                    mRoomList.addAll(value);
                    showRoomDialog();
                } else {
                    showTip("没有找到可用房间!");
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.get_roomlist_please_wait);
            }
        });
    }

    /**
     * Sends one brightness level, 0 to 100 from the seek bar, with the current AES key.
     */
    private void setLight(int light) {
        String data = HmAgent.getInstance().setGwlightlevel(mAesKey, UsefullUtill.mgetSN(), light);
        MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), data);
    }

    private void setLightDuration(int time) {
        String data = HmAgent.getInstance().setLgtimer(mAesKey, UsefullUtill.mgetSN(), time);
        MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), data);
    }

    /**
     * Asks for the basic info; onDeviceBasiInfo then shows the firmware version taken from it.
     */
    private void getGateBasicInfo() {
        List<String> data = new ArrayList<>();
        data.add("2.1.1.1");
        String cmdContent = HmAgent.getInstance().getOID(mAesKey, UsefullUtill.mgetSN(), data);
        MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), cmdContent);
    }

    /**
     * Asks for the full device status, which onGwDeviceStatus then spreads across every settings
     * view.
     */
    private void getGateStatus() {
        List<String> data = new ArrayList<>();
        data.add("2.1.1.255.0.1");
        String cmdContent = HmAgent.getInstance().getOID(mAesKey, UsefullUtill.mgetSN(), data);
        MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), cmdContent);
    }

    /**
     * Does nothing when there are no rooms, and opens no sheet when every entry is null.
     */
    private void showRoomDialog() {
        if (null == mRoomList || mRoomList.size() == 0) {
            return;
        }
        List<SheetItem> list = new ArrayList<>();
        for (RoomBean room : mRoomList) {
            if (null == room) {
                continue;
            }
            // Each item captures its own room, so the tapped entry binds the gateway to that
            // room's id, passed on as a string.
            list.add(new SheetItem(room.getRoomName(), SheetItemColorEnum.Blue, index -> bingDevice(String.valueOf(room.getRoomId()))));
        }
        if (list.size() > 0) {
            ActionSheetDialog alertDialog = new ActionSheetDialog.Builder(this).setTitle("选择房间").setSheetItemList(list).build();
            alertDialog.show();
        }
    }

    /**
     * Posts to the same save endpoint as renaming, sending the current name with the new room id.
     * Only the room changes on the server.
     */
    private void bingDevice(String roomId) {
        Map<String, String> param = new HashMap<>();
        param.put("homeId", String.valueOf(mGateInfo.getHomeId()));
        param.put("roomId", String.valueOf(roomId));
        param.put("mac", DeviceLogicUtils.addColon(mGateInfo.getMac()));
        param.put("deviceName", mGateInfo.getDeviceName());
        NetUtil.postRequest(UrlConstants.BASE + "save_extend_device.php", param, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String value) {
                showTip("绑定成功!");
                //刷新房间
                if (null != mRoomList && mRoomList.size() > 0
                ) {
                    // The string id is parsed back to match a cached room; it came from
                    // String.valueOf of an int id, so parsing it cannot fail.
                    for (RoomBean r : mRoomList) {
                        //通过房间ID判断是否为同一个
                        if (null != r &&
                                Integer.parseInt(roomId) == r.getRoomId()) {
                            if (null != mTvRoomName && !TextUtils.isEmpty(r.getRoomName())) {
                                mTvRoomName.setText(r.getRoomName());
                            }
                            // The new room is set in memory and in the stored record, which also
                            // gets a locale-formatted update time, so later screens read the new
                            // room.
                            mGateInfo.setRoomName(r.getRoomName());
                            mGateInfo.setRoomId(r.getRoomId());
                            ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(mGateInfo.getMac());
                            if (null != info) {
                                info.setRoomId(r.getRoomId());
                                info.setRoomName(r.getRoomName());
                                info.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                                info.update();
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_room_bind_please_wait);
            }
        });

    }

    /**
     * Click-dismiss is off so an empty name keeps the dialog open with a tip; a non-empty name
     * closes it and is sent.
     */
    private void editDialog() {
        AlertDialogNotice alertDialog = new AlertDialogNotice(this);
        alertDialog.builder(Color.TRANSPARENT).setCancelable(true).setTitle("请输入新的名称")
                .setShowEditText(true).setClickDismiss(false).setCanceledOnTouchOutside(true)
                .setPositiveButton("确认", v -> {
                    String newName = alertDialog.getEditContent();
                    if (TextUtils.isEmpty(newName)) {
                        showTip("名字不能为空!");
                        return;
                    }
                    alertDialog.dismiss();
                    changeHostName(newName);
                }).setNegativeButton("取消", v -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * Sends the current home and room ids with the new name, so only the name changes on the
     * server.
     */
    private void changeHostName(String name) {
        Map<String, String> param = new HashMap<>();
        param.put("homeId", String.valueOf(mGateInfo.getHomeId()));
        param.put("roomId", String.valueOf(mGateInfo.getRoomId()));
        param.put("mac", DeviceLogicUtils.addColon(mGateInfo.getMac()));
        param.put("deviceName", name);
        NetUtil.postRequest(UrlConstants.BASE + "save_extend_device.php", param, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String value) {
                // On success the title, the name label, the in-memory record and the stored record
                // all get the new name.
                showTip("修改成功!");
                mTvGatewayName.setText(name);
                setTittleText(name);
                mGateInfo.setDeviceName(name);
                ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(mGateInfo.getMac());
                if (null != info) {
                    info.setDeviceName(name);
                    info.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                    info.update();
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.edit_device_name_please_wait);
            }
        });
    }

    /**
     * Only the colon-formatted MAC is sent; on success the local record is deleted by MAC and the
     * screen closes.
     */
    private void deleteDevice() {
        Map<String, String> param = new HashMap<>();
        param.put("mac", DeviceLogicUtils.addColon(mGateInfo.getMac()));
        NetUtil.postRequest(UrlConstants.BASE + "delete_extend_device.php", param, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String value) {
                showTip("删除成功!");
                GreenDaoUtil.deleteZigBeeGateInfoByMac(mGateInfo.getMac());
                finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_device_please_wait);
            }
        });
    }

    /**
     * Sends the language codes "CN" or "US"; the label is not changed here and updates only when a
     * language or status report arrives.
     */
    private void showActionDialog() {
        new ActionSheetDialog.Builder(this).setTitle("设置语言").addSheetItem(new SheetItem("中文", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                String data = HmAgent.getInstance().setGwlanguage(mAesKey, UsefullUtill.mgetSN(), "CN");
                MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), data);
            }
        })).addSheetItem(new SheetItem("英文", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                String data = HmAgent.getInstance().setGwlanguage(mAesKey, UsefullUtill.mgetSN(), "US");
                MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), data);
            }
        })).build().show();
    }

    private void showTimeDialog() {
        List<SheetItem> list = new ArrayList<>();
        // Indexes 0 to 4 give 0, 30, 60, 90 and 120 seconds, the same values the alarm label can
        // show.
        for (int i = 0; i < 5; i++) {
            int time = i * 30;
            String timeStr = String.valueOf(time);
            list.add(new SheetItem(timeStr + "秒", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    String data = HmAgent.getInstance().setBetimer(mAesKey, UsefullUtill.mgetSN(), time);
                    MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), data);
                }
            }));
        }
        new ActionSheetDialog.Builder(this).setTitle("报警时长").setSheetItemList(list).build().show();

    }

    private void showLightDurationDialog() {
        List<SheetItem> list = new ArrayList<>();
        // Indexes 1 to 4 give 60 to 240 seconds. The items are labelled in seconds, while reports
        // are shown in minutes, for example 120 shows "2分钟".
        for (int i = 1; i < 5; i++) {
            int time = i * 60;
            String timeStr = String.valueOf(time);
            list.add(new SheetItem(timeStr + "秒", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    String data = HmAgent.getInstance().setLgtimer(mAesKey, UsefullUtill.mgetSN(), time);
                    MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), data);
                }
            }));
        }
        new ActionSheetDialog.Builder(this).setTitle("小夜灯时长").setSheetItemList(list).build().show();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (isChecked) {
            // With no AES key yet, the key is requested and the button is unchecked again. That
            // uncheck fires this listener with false, which is ignored.
            if (TextUtils.isEmpty(mAesKey)) {
                MqttHelper.getInstance().getAESKey(mGateInfo.getMac());
                buttonView.setChecked(false);
                return;
            }
            // Maps buttons to protect modes 2 home, 1 away and 0 disarmed, matching the numbers
            // used when showing states.
            switch (id) {
                case R.id.rb_home_protect:
                    String data = HmAgent.getInstance().setGWAlarmType(mAesKey, UsefullUtill.mgetSN(), 2);
                    MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), data);
                    break;
                case R.id.rb_home_out_protect:
                    data = HmAgent.getInstance().setGWAlarmType(mAesKey, UsefullUtill.mgetSN(), 1);
                    MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), data);
                    break;
                case R.id.rb_home_dismiss_protect:
                    data = HmAgent.getInstance().setGWAlarmType(mAesKey, UsefullUtill.mgetSN(), 0);
                    MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), data);
                    break;
            }
        }
    }

    @Override
    public void onGwDeviceStatus(String mac, GwDeviceStatus gwDeviceStatus) {
        if (!isCurrentGate(mac)) return;
        int alarmType = gwDeviceStatus.getAlarmType();
        switch (alarmType) {
            case 0:
                mRbHomeDismissProtect.setOnCheckedChangeListener(null);
                mRbHomeDismissProtect.setChecked(true);
                mRbHomeDismissProtect.setOnCheckedChangeListener(this);
                break;
            case 1:
                mRbHomeOutProtect.setOnCheckedChangeListener(null);
                mRbHomeOutProtect.setChecked(true);
                mRbHomeOutProtect.setOnCheckedChangeListener(this);
                break;
            case 2:
                mRbHomeProtect.setOnCheckedChangeListener(null);
                mRbHomeProtect.setChecked(true);
                mRbHomeProtect.setOnCheckedChangeListener(this);
                break;
        }
        String language = gwDeviceStatus.getLanguage();
        switch (language) {
            case "CN":
                mTvLanguage.setText("中文");
                break;
            case "US":
                mTvLanguage.setText("英文");
                break;
        }
        int betimer = gwDeviceStatus.getBeTimer();
        switch (betimer) {
            case 0:
                mTvAlarm.setText("0s");
                break;
            case 30:
                mTvAlarm.setText("30s");
                break;
            case 60:
                mTvAlarm.setText("60s");
                break;
            case 90:
                mTvAlarm.setText("90s");
                break;
            case 120:
                mTvAlarm.setText("120s");
                break;
        }

        // These are locals, so the fields used by onAlarmlevel and onSoundlevel keep their earlier
        // values after a full status report.
        int mAlarmLevel = gwDeviceStatus.getAlarmLevel();
        int soundLevel = gwDeviceStatus.getSoundLevel();
        mTvVolume.setText(getString(R.string.text_gate_volume, mAlarmLevel, soundLevel));

        //小夜灯亮度
        if (gwDeviceStatus.getLightOnOff() != Integer.MAX_VALUE) {
            if (gwDeviceStatus.getLightOnOff() == 0) {
                mLightLevel = 0;
                mLightOn = false;
                mTvLight.setText("小夜灯关");
            } else if (gwDeviceStatus.getLightOnOff() == 1) {
                mLightOn = true;
                mLightLevel = gwDeviceStatus.getLightLevel();
                mTvLight.setText(String.valueOf(mLightLevel));
            }
        }
        //小夜灯点亮时长  60~240
        if (gwDeviceStatus.getLightTimer() != Integer.MAX_VALUE) {
            int lightTime = gwDeviceStatus.getLightTimer();
            switch (lightTime) {
                case 60:
                    mTvLightDuration.setText("1分钟");
                    break;
                case 120:
                    mTvLightDuration.setText("2分钟");
                    break;
                case 180:
                    mTvLightDuration.setText("3分钟");
                    break;
                case 240:
                    mTvLightDuration.setText("4分钟");
                    break;
            }
        }
    }

    @Override
    public void onBetimer(String mac, int time) {
        if (!isCurrentGate(mac)) return;
        switch (time) {
            case 0:
                mTvAlarm.setText("0s");
                break;
            case 30:
                mTvAlarm.setText("30s");
                break;
            case 60:
                mTvAlarm.setText("60s");
                break;
            case 90:
                mTvAlarm.setText("90s");
                break;
            case 120:
                mTvAlarm.setText("120s");
                break;
        }
    }

    @Override
    public void onGwlanguage(String mac, String language) {
        if (!isCurrentGate(mac)) return;
        switch (language) {
            case "CN":
                mTvLanguage.setText("中文");
                break;
            case "US":
                mTvLanguage.setText("英文");
                break;
        }
    }

    @Override
    public void onAlarmlevel(String mac, int alarmLevel) {
        if (!isCurrentGate(mac)) return;
        mAlarmLevel = alarmLevel;
        mTvVolume.setText(getString(R.string.text_gate_volume, mAlarmLevel, mDeviceLevel));
    }

    @Override
    public void onSoundlevel(String mac, int soundLevel) {
        if (!isCurrentGate(mac)) return;
        mDeviceLevel = soundLevel;
        mTvVolume.setText(getString(R.string.text_gate_volume, mAlarmLevel, mDeviceLevel));
    }

    @Override
    public void onAlarmType(String mac, int alarmType, int extra) {
        if (!isCurrentGate(mac)) return;
        switch (alarmType) {
            case 0:
                mRbHomeDismissProtect.setOnCheckedChangeListener(null);
                mRbHomeDismissProtect.setChecked(true);
                mRbHomeDismissProtect.setOnCheckedChangeListener(this);
                break;
            case 1:
                mRbHomeOutProtect.setOnCheckedChangeListener(null);
                mRbHomeOutProtect.setChecked(true);
                mRbHomeOutProtect.setOnCheckedChangeListener(this);
                break;
            case 2:
                mRbHomeProtect.setOnCheckedChangeListener(null);
                mRbHomeProtect.setChecked(true);
                mRbHomeProtect.setOnCheckedChangeListener(this);
                break;
        }
    }

    /**
     * Both MACs have their colons removed before comparing, so "AA:BB" and "AABB" match. An empty
     * MAC or a missing record never matches.
     */
    private boolean isCurrentGate(String mac) {
        return !TextUtils.isEmpty(mac) && mGateInfo != null && DeviceLogicUtils.removeColon(mac).contentEquals(DeviceLogicUtils.removeColon(mGateInfo.getMac()));
    }

    @Override
    public void onGwlightlevel(String mac, int lightlevel, int endtime) {
        if (!isCurrentGate(mac)) return;
        if (!TextUtils.isEmpty(mac) && mGateInfo != null && DeviceLogicUtils.removeColon(mac).contentEquals(mGateInfo.getMac())) {
            mLightLevel = lightlevel;
            mTvLight.setText(String.valueOf(mLightLevel));
        }
    }

    @Override
    public void onLgtimer(String mac, int lgtimer, int endtime) {
        if (!isCurrentGate(mac)) return;
        // The timer is in seconds and is shown in whole minutes using integer division, for
        // example 90 shows "1分钟".
        mTvLightDuration.setText(String.format("%d分钟", lgtimer / 60));
    }

    @Override
    public void onNetworkSetting(String mac, String ssid, String BSSID, String password, String IPAddress, String subNetMask, String gateway, int rssi) {
        if (!isCurrentGate(mac)) return;
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        if (null != mTvWifi && !isFinishing() && !isDestroyed()) {
            mTvWifi.setText(ssid);
        }
    }

    @Override
    public void onDeviceBasiInfo(String mac, DeviceBasicInfo info, int SuppotMaxDevice) {
        if (!isCurrentGate(mac)) return;
        // The firmware version is shown with a "V" prefix, for example "1.2" becomes "V1.2".
        String softWareVersion = info.getWSV();
        if (!TextUtils.isEmpty(softWareVersion)) {
            mTvVersion.setText(String.format("V%s", softWareVersion));
        }
    }

    @Override
    public void onGwlightonoff(String mac, int lightonoff, int endtimer) {
        if (!isCurrentGate(mac)) return;
        switch (lightonoff) {
            case 0:
                //关
                mLightOn = false;
                mTvLight.setText("小夜灯关");
                break;
            case 1:
                //开
                mLightOn = true;
                mTvLight.setText("0");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData, so gateway reports stop reaching this
        // activity once it is destroyed.
        MqttHelper.getInstance().removeHmZigbeeGateCallbacks(this);
    }

    @Override
    protected boolean needReload() {
        return true;
    }

}
