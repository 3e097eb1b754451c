/*
 * Drives a ZigBee wall switch with one, two or three gangs, chosen by device type 2, 3 or 4.
 * initData loads the sub-device and its gateway from local storage and builds one pager page per
 * gang. It seeds every gang as off in mLightStatusMap, registers for MQTT callbacks, then either
 * asks for the gateway AES key or starts polling the switch status. Poll replies (onSubDeviceSS)
 * and command echoes (onSubControlBack) write into mLightStatusMap, and refreshLightStatus turns
 * that map into the button image level, the title colours and the fragment states. A tap flips the
 * current gang in the map, redraws, then sends the new state through HmAgent and MqttHelper;
 * onDestroy stops polling and unregisters.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.ZigBeeLightControlPagerAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.fragment.device.ZigBeeLightControlFragment;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.RefreshLightStatus;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.OnOffSet;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the MQTT callback interfaces so MqttHelper can push gateway replies here.
 * Registration happens near the end of initData and removal in onDestroy, so callbacks only arrive
 * after mSubDevice and mLightStatusMap are set.
 */
public class ZigbeeSwitchControlActivity extends BaseActivity implements View.OnClickListener, BaseHmCallBack, HmDeviceStatusCallback {

    /**
     * A gang field equal to 1 is read as on and any other value as off. Integer.MAX_VALUE is
     * filtered out before this comparison, so it leaves the stored state untouched.
     */
    private static final int LIGHT_OPEN = 1;

    /**
     * Passed to every sendCmd call together with the gateway mac.
     */
    private int mProductId = MqttHelper.PRODUCT_ID;

    @BindView(R.id.tv_title_one)
    TextView mTvTitleOne;      //一路  开关
    @BindView(R.id.tv_title_two)
    TextView mTvTitleTwo;      //二路  开关
    @BindView(R.id.tv_title_three)
    TextView mTvTitleThree;    //三路  开关
    /**
     * Holds one of the LevelListDrawables built below; refreshLightStatus selects the picture by
     * calling setImageLevel.
     */
    @BindView(R.id.btn_action)
    ImageView mBtnAction;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.lay_action)
    LinearLayout mLayAction;

    private HmSubDeviceBean mSubDevice;

    private ZigBeeLightControlPagerAdapter mPagerAdapter;
    private List<Fragment> mFragmentList;


    /**
     * Touch coordinates from ACTION_DOWN and the latest ACTION_MOVE, compared in
     * dispatchTouchEvent to detect a swipe-to-close.
     */
    private int mActionDownX;
    private int mActionDownY;
    private int mActionMoveX;
    private int mActionMoveY;
    /**
     * Minimum rightward finger travel, in pixels, before a swipe on the first page closes the
     * screen.
     */
    private static final int TOUCH_MIN_VALUE = 200;

    /**
     * Zero-based gang index that mirrors the pager page. It is the key into mLightStatusMap and
     * selects which setOnOffPowerOnOff builder a tap uses.
     */
    private int mCurrentIndex = 0;

    /**
     * Comes from the stored gateway info or from onGetAesKeyResult. While it is empty, no control
     * command is built, and a key request is sent instead.
     */
    private String mAesKey;

    /**
     * Gang index to on/off, with keys 0..n-1 for an n-gang switch, all seeded false in initData.
     * refreshLightStatus and onClick unbox these values, so every key they read must already be
     * present.
     */
    private Map<Integer, Boolean> mLightStatusMap;


    /**
     * Status poll loop keyed by message 20. Each run sends one status request and schedules the
     * next run 3000 ms later, so requests repeat every three seconds until onSubDeviceSS or
     * onDestroy removes message 20. It does nothing once mSubDevice is null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mSubDevice != null) {
                MqttHelper.getInstance().getSubDeviceStatus(mSubDevice.getGateMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
                mHandler.sendEmptyMessageDelayed(20, 3000);
            }
        }
    };

    /**
     * One gang: levels 0-1 show off and 2-3 show on. refreshLightStatus only uses levels 0 and 2.
     */
    private LevelListDrawable getSwitchOneLevelDrawable() {
        LevelListDrawable bg = new LevelListDrawable();
        bg.addLevel(0, 1, getResources().getDrawable(R.drawable.switch_one_off));
        bg.addLevel(2, 3, getResources().getDrawable(R.drawable.switch_one_on));
        return bg;
    }

    /**
     * Two gangs: each picture shows only the selected gang. The level is 2 × gang index, plus 4
     * when that gang is on. For example, gang 1 on gives 2 + 4 = 6 (on, right), and gang 0 off
     * gives 0.
     */
    private LevelListDrawable getSwitchTwoLevelDrawable() {
        LevelListDrawable bg = new LevelListDrawable();
        bg.addLevel(0, 1, getResources().getDrawable(R.drawable.switch_two_off_left));
        bg.addLevel(2, 3, getResources().getDrawable(R.drawable.switch_two_off_right));
        bg.addLevel(4, 5, getResources().getDrawable(R.drawable.switch_two_on_left));
        bg.addLevel(6, 7, getResources().getDrawable(R.drawable.switch_two_on_right));
        return bg;
    }

    /**
     * Three gangs: off uses 2 × index (0, 2, 4) and on uses 6 + 2 × index (6, 8, 10). For example,
     * gang 2 (the right one) on gives 6 + 4 = 10.
     */
    private LevelListDrawable getSwitchThreeLevelDrawable() {
        LevelListDrawable bg = new LevelListDrawable();
        bg.addLevel(0, 1, getResources().getDrawable(R.drawable.switch_three_off));
        bg.addLevel(2, 3, getResources().getDrawable(R.drawable.switch_three_off_middle));
        bg.addLevel(4, 5, getResources().getDrawable(R.drawable.switch_three_off_right));
        bg.addLevel(6, 7, getResources().getDrawable(R.drawable.switch_three_on_left));
        bg.addLevel(8, 9, getResources().getDrawable(R.drawable.switch_three_on_middle));
        bg.addLevel(10, 11, getResources().getDrawable(R.drawable.switch_three_on_right));
        return bg;
    }

    /**
     * The sub-device is looked up by the "mac" intent extra and then its gateway. If either is
     * missing, the screen finishes before any view wiring, callback registration or polling.
     */
    @Override
    protected void initData() {
        String deviceMac = getIntent().getStringExtra("mac");
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(deviceMac);
        if (null == mSubDevice) {
            LogUtil.d("没有找到相关ZigBee子设备信息");
            finish();
            return;
        }

        ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());

        if (null == gateInfo) {
            LogUtil.d("没有找到对应的ZigBee网关设备");
            finish();
            return;
        }

        initView();

        // The map must exist before the type switch below seeds it, and before any callback can
        // write into it.
        mLightStatusMap = new HashMap<>();
        mCurrentIndex = 0;

        // Types 2, 3 and 4 map to one, two and three gangs. Any other type leaves mFragmentList
        // null and the map empty, so no pager is set up and refreshLightStatus draws nothing.
        switch (mSubDevice.getDeviceType()) {
            case 2:
                //墙面开关一路
                mBtnAction.setImageDrawable(getSwitchOneLevelDrawable());
                mTvTitleOne.setTextColor(getResources().getColor(R.color.white));
                mTvTitleOne.setVisibility(View.VISIBLE);
                mTvTitleTwo.setVisibility(View.GONE);
                mTvTitleThree.setVisibility(View.GONE);
                mTvTitleOne.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // Every gang starts as off until the first status reply or command echo arrives.
                mLightStatusMap.put(0, false);
                mFragmentList = new ArrayList<>();
                mFragmentList.add(ZigBeeLightControlFragment.getInstance(null));
                break;
            case 3:
                //墙面开关二路
                mBtnAction.setImageDrawable(getSwitchTwoLevelDrawable());
                mTvTitleOne.setVisibility(View.VISIBLE);
                mTvTitleTwo.setVisibility(View.VISIBLE);
                mTvTitleThree.setVisibility(View.GONE);
                mTvTitleOne.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvTitleTwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvTitleOne.setTextColor(getResources().getColor(R.color.white));
                // The first gang is highlighted in white because mCurrentIndex starts at 0. The
                // others stay gray until selected.
                mTvTitleTwo.setTextColor(getResources().getColor(R.color.gray_text));
                mLightStatusMap.put(0, false);
                mLightStatusMap.put(1, false);
                mFragmentList = new ArrayList<>();
                mFragmentList.add(ZigBeeLightControlFragment.getInstance(null));
                mFragmentList.add(ZigBeeLightControlFragment.getInstance(null));
                break;
            case 4:
                //墙面开关三路
                mBtnAction.setImageDrawable(getSwitchThreeLevelDrawable());

                mTvTitleOne.setVisibility(View.VISIBLE);
                mTvTitleTwo.setVisibility(View.VISIBLE);
                mTvTitleThree.setVisibility(View.VISIBLE);
                mTvTitleOne.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvTitleTwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvTitleThree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvTitleOne.setTextColor(getResources().getColor(R.color.white));
                mTvTitleTwo.setTextColor(getResources().getColor(R.color.gray_text));
                mTvTitleThree.setTextColor(getResources().getColor(R.color.gray_text));
                mLightStatusMap.put(0, false);
                mLightStatusMap.put(1, false);
                mLightStatusMap.put(2, false);

                mFragmentList = new ArrayList<>();
                mFragmentList.add(ZigBeeLightControlFragment.getInstance(null));
                mFragmentList.add(ZigBeeLightControlFragment.getInstance(null));
                mFragmentList.add(ZigBeeLightControlFragment.getInstance(null));
                break;
            default:
                break;
        }

        // The adapter and page listener are only set when at least one gang page was created.
        if (null != mFragmentList && mFragmentList.size() > 0) {
            mPagerAdapter = new ZigBeeLightControlPagerAdapter(getSupportFragmentManager(), mFragmentList);
            mViewPager.setAdapter(mPagerAdapter);
            mCurrentIndex = 0;
            // Keeps mCurrentIndex in step with swipes, so both swiping and title taps go through
            // refreshLightStatus.
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    mCurrentIndex = position;
                    refreshLightStatus();
                }
            });
            mViewPager.setCurrentItem(mCurrentIndex);
        }


        // The key may still be empty here; in that case the branch below asks the gateway for it.
        mAesKey = gateInfo.getAesKey();

        // First draw, using the all-off defaults seeded above.
        refreshLightStatus();

        // Registers before sending any request, so the AES key reply or the status reply cannot be
        // missed.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);

        // Without a key, polling starts later from onGetAesKeyResult. With a key, it asks for the
        // status now and arms the 3-second repeat.
        if (TextUtils.isEmpty(mAesKey)) {
            //表示没有获取到网关AesKey，需要先获取AesKey
            MqttHelper.getInstance().getAESKey(gateInfo.getMac());
        } else {
            MqttHelper.getInstance().getSubDeviceStatus(gateInfo.getMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
            mHandler.sendEmptyMessageDelayed(20, 3000);
        }
    }

    /**
     * Re-reads the sub-device by its own mac so that a rename or room change shows in the title.
     * If it has been deleted, the screen shows a tip and closes. The first null check skips the
     * lookup when initData never loaded a device.
     */
    @Override
    protected void reload() {
        super.reload();

        if (null != mSubDevice) {
            mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(mSubDevice.getDeviceMac());
        }
        if (null != mSubDevice) {
            setTittleText(DeviceLogicUtils.getZigBeeDeviceInfoTitle(mSubDevice.getDeviceName(), mSubDevice.getRoomName(), mSubDevice.getDeviceType(), mSubDevice.getIndex()));
        } else {
            showTip(R.string.device_has_delete);
            finish();
        }
    }

    /**
     * Swipe right closes the screen, but only on the first page. Later pages leave the gesture to
     * the ViewPager. Example: down at (100,500) and a move to (350,540) gives dx 250 > 200 and
     * |dx| 250 > |dy| 40, so the screen finishes. The event is always passed on to super so that
     * the pager still sees it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //当手指按下的时候
                mActionDownX = (int) ev.getX();
                mActionDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mActionMoveX = (int) ev.getX();
                mActionMoveY = (int) ev.getY();
                if (mCurrentIndex == 0) {
                    if (mActionMoveX - mActionDownX > TOUCH_MIN_VALUE && Math.abs(mActionDownX - mActionMoveX) > Math.abs(mActionDownY - mActionMoveY)) {
                        finish();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Wires the three gang titles and the action area to onClick. The right-hand icon opens the
     * device info screen.
     */
    private void initView() {
        setRightImg(R.drawable.more_dot);
        mTvTitleOne.setOnClickListener(this);
        mTvTitleTwo.setOnClickListener(this);
        mTvTitleThree.setOnClickListener(this);
        mLayAction.setOnClickListener(this);
    }

    /**
     * Only a home admin can open device info, and only while the "device_lock" preference is
     * false. The sub-device mac is passed on as the "mac" extra.
     */
    @Override
    public void onRightClickListener(View v) {
        if (isHomeAdmin()) {
            if (SPHelper.getBoolean("device_lock", false)) {
                showTip(getString(R.string.please_unlock_device));
            } else {
                startActivity(new Intent(this, ZigBeeDeviceInfoActivity.class).putExtra("mac", mSubDevice.getDeviceMac()));
            }
        } else {
            showTip(getString(R.string.nopermission_action));
        }
    }

    /**
     * Title taps jump to that gang's page and redraw. A tap on the action area flips the current
     * gang in mLightStatusMap and redraws at once, and only then sends the new state. A later echo
     * or poll reply overwrites the shown state with what the device reports.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_one:
                mCurrentIndex = 0;
                mViewPager.setCurrentItem(mCurrentIndex);
                refreshLightStatus();
                break;
            case R.id.tv_title_two:
                mCurrentIndex = 1;
                mViewPager.setCurrentItem(mCurrentIndex);
                refreshLightStatus();
                break;
            case R.id.tv_title_three:
                mCurrentIndex = 2;
                mViewPager.setCurrentItem(mCurrentIndex);
                refreshLightStatus();
                break;
            case R.id.img_light:
            case R.id.lay_action:
                // get returns a Boolean and is unboxed by the negation, so this depends on
                // mCurrentIndex having been seeded in initData.
                mLightStatusMap.put(mCurrentIndex, !(mLightStatusMap.get(mCurrentIndex)));
                refreshLightStatus();
                switchLightPowerStatus(mCurrentIndex, (mLightStatusMap.get(mCurrentIndex)));
                break;
        }
    }

    /**
     * 切换灯得开关状态
     */
    private void switchLightPowerStatus(int index, boolean isPowerOn) {
        // Without a key, the command is dropped and only a key request goes out. The flipped state
        // stays on screen until onGetAesKeyResult starts polling and a status reply arrives.
        if (TextUtils.isEmpty(mAesKey)) {
            //表示没有获取到网关AesKey，需要先获取AesKey
            MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
            return;
        }

        // Gang index 0, 1 and 2 each use their own HmAgent builder. Each builder gets the AES key,
        // a serial number from UsefullUtill.mgetSN(), the device type and the sub-device index.
        String cmdKey = null;
        switch (index) {
            case 0:
                cmdKey = HmAgent.getInstance().setOnOffPowerOnOff1(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex(), isPowerOn);
                break;
            case 1:
                cmdKey = HmAgent.getInstance().setOnOffPowerOnOff2(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex(), isPowerOn);
                break;
            case 2:
                cmdKey = HmAgent.getInstance().setOnOffPowerOnOff3(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex(), isPowerOn);
                break;
        }
        // The built command goes to the gateway identified by the sub-device's gate mac.
        MqttHelper.getInstance().sendCmd(mProductId, mSubDevice.getGateMac(), cmdKey);
    }

    /**
     * Renders the current state. Every gang's state is pushed to its fragment if that fragment
     * implements RefreshLightStatus. The action image level and the title colours reflect only the
     * selected gang, using the level scheme of the drawable built for this type. It reads
     * mSubDevice and mFragmentList without null checks, so it relies on initData having completed.
     */
    private void refreshLightStatus() {
        switch (mSubDevice.getDeviceType()) {
            case 2:
                //墙面开关一路
                boolean isns = mLightStatusMap.get(0).booleanValue();
                if (isns) {
                    mBtnAction.setImageLevel(2);
                } else {
                    mBtnAction.setImageLevel(0);
                }
                mTvTitleOne.setTextColor(getResources().getColor(R.color.white));
                Fragment fragment0 = mFragmentList.get(0);
                if (fragment0 != null) {
                    if (fragment0 instanceof RefreshLightStatus) {
                        RefreshLightStatus refreshLightStatus = (RefreshLightStatus) fragment0;
                        refreshLightStatus.refreshLishtStatus(isns);
                    }
                }
                break;
            case 3:
                //墙面开关二路
                Fragment fragmentOne = mFragmentList.get(0);
                if (fragmentOne != null) {
                    if (fragmentOne instanceof RefreshLightStatus) {
                        RefreshLightStatus refreshLightStatus = (RefreshLightStatus) fragmentOne;
                        refreshLightStatus.refreshLishtStatus(mLightStatusMap.get(0).booleanValue());
                    }
                }
                Fragment fragmentTwo = mFragmentList.get(1);
                if (fragmentTwo != null) {
                    if (fragmentTwo instanceof RefreshLightStatus) {
                        RefreshLightStatus refreshLightStatus = (RefreshLightStatus) fragmentTwo;
                        refreshLightStatus.refreshLishtStatus(mLightStatusMap.get(1).booleanValue());
                    }
                }
                // The level follows getSwitchTwoLevelDrawable: gang 0 gives 4 when on and 0 when
                // off, and gang 1 gives 6 when on and 2 when off.
                switch (mCurrentIndex) {
                    case 0:
                        if (mLightStatusMap.get(0).booleanValue()) {
                            mBtnAction.setImageLevel(4);
                        } else {
                            mBtnAction.setImageLevel(0);
                        }
                        mTvTitleOne.setTextColor(getResources().getColor(R.color.white));
                        mTvTitleTwo.setTextColor(getResources().getColor(R.color.gray_text));
                        break;
                    case 1:
                        if (mLightStatusMap.get(1).booleanValue()) {
                            mBtnAction.setImageLevel(6);
                        } else {
                            mBtnAction.setImageLevel(2);
                        }
                        mTvTitleOne.setTextColor(getResources().getColor(R.color.gray_text));
                        mTvTitleTwo.setTextColor(getResources().getColor(R.color.white));
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                //墙面开关三路
                Fragment fragmentOneT = mFragmentList.get(0);
                if (fragmentOneT != null) {
                    if (fragmentOneT instanceof RefreshLightStatus) {
                        RefreshLightStatus refreshLightStatus = (RefreshLightStatus) fragmentOneT;
                        refreshLightStatus.refreshLishtStatus(mLightStatusMap.get(0).booleanValue());
                    }
                }
                Fragment fragmentTwoT = mFragmentList.get(1);
                if (fragmentTwoT != null) {
                    if (fragmentTwoT instanceof RefreshLightStatus) {
                        RefreshLightStatus refreshLightStatus = (RefreshLightStatus) fragmentTwoT;
                        refreshLightStatus.refreshLishtStatus(mLightStatusMap.get(1).booleanValue());
                    }
                }
                Fragment fragmentThree = mFragmentList.get(2);
                if (fragmentThree != null) {
                    if (fragmentThree instanceof RefreshLightStatus) {
                        RefreshLightStatus refreshLightStatus = (RefreshLightStatus) fragmentThree;
                        refreshLightStatus.refreshLishtStatus(mLightStatusMap.get(2).booleanValue());
                    }
                }
                // The level follows getSwitchThreeLevelDrawable: the on levels are 6, 8 and 10,
                // and the off levels are 0, 2 and 4 for gangs 0, 1 and 2.
                switch (mCurrentIndex) {
                    case 0:
                        if (mLightStatusMap.get(0).booleanValue()) {
                            mBtnAction.setImageLevel(6);
                        } else {
                            mBtnAction.setImageLevel(0);
                        }
                        mTvTitleOne.setTextColor(getResources().getColor(R.color.white));
                        mTvTitleTwo.setTextColor(getResources().getColor(R.color.gray_text));
                        mTvTitleThree.setTextColor(getResources().getColor(R.color.gray_text));
                        break;
                    case 1:
                        if (mLightStatusMap.get(1).booleanValue()) {
                            mBtnAction.setImageLevel(8);
                        } else {
                            mBtnAction.setImageLevel(2);
                        }
                        mTvTitleOne.setTextColor(getResources().getColor(R.color.gray_text));
                        mTvTitleTwo.setTextColor(getResources().getColor(R.color.white));
                        mTvTitleThree.setTextColor(getResources().getColor(R.color.gray_text));
                        break;
                    case 2:
                        if (mLightStatusMap.get(2).booleanValue()) {
                            mBtnAction.setImageLevel(10);
                        } else {
                            mBtnAction.setImageLevel(4);
                        }
                        mTvTitleOne.setTextColor(getResources().getColor(R.color.gray_text));
                        mTvTitleTwo.setTextColor(getResources().getColor(R.color.gray_text));
                        mTvTitleThree.setTextColor(getResources().getColor(R.color.white));
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * This screen does not use gateway sub-device lists, so the callback is left empty.
     */
    @Override
    public void onGwSubDevicesGet(String gateDeviceMac, List<HmSubDeviceBean> gateSubDevices) {

    }

    @Override
    public void onNewSubDeviceAdd(String gateDeviceMac, AddSubBean addSubBean) {

    }

    /**
     * Callbacks arrive for any gateway, so the key is only taken when the reply succeeded and its
     * mac matches this sub-device's gateway after DeviceLogicUtils.removeColon. Then polling
     * starts exactly as in initData.
     */
    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo gateInfo) {
        if (null != gateInfo && gateInfo.getSuccess() && DeviceLogicUtils.removeColon(gateInfo.getMac()).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
            mAesKey = gateInfo.getAesKey();
            MqttHelper.getInstance().getSubDeviceStatus(mSubDevice.getGateMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
            mHandler.sendEmptyMessageDelayed(20, 3000);
        }
    }

    @Override
    public void onGwSubDevicesSsGet(String gateMac, List<ZigBeeStatusBean> gwSubStatus) {

    }

    /**
     * Compares only the sub-device index, then closes the screen with a tip.
     */
    @Override
    public void onDeleteSubDevice(String gateMac, String subDevMac, int subDevIndex) {
        if (null != mSubDevice && subDevIndex == mSubDevice.getIndex()) {
            showTip("设备被删除!");
            finish();
        }
    }

    /**
     * Handles the gateway's reply to a control command. It is filtered by sub-device index only,
     * and cmd is parsed as JSON into OnOffSet; a failed parse is ignored. Fields equal to
     * Integer.MAX_VALUE are skipped, so a reply about one gang keeps the others. Example on a
     * three-gang switch: onoff1 = MAX_VALUE, onoff2 = 1, onoff3 = 0 leaves gang 0 unchanged, sets
     * gang 1 on and gang 2 off.
     */
    @Override
    public void onSubControlBack(String gateMac, String cmd, int subDevIndex) {
        if (mSubDevice.getIndex() == subDevIndex) {
            OnOffSet onOffSet = UsefullUtill.getModelFromJSONStr(cmd, OnOffSet.class);
            if (null == onOffSet) {
                return;
            }
            switch (mSubDevice.getDeviceType()) {
                case 2:
                    //墙面开关一路
                    if (onOffSet.getOnoff1() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(0, (onOffSet.getOnoff1() == LIGHT_OPEN));
                    }
                    break;
                case 3:
                    //墙面开关二路
                    if (onOffSet.getOnoff1() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(0, (onOffSet.getOnoff1() == LIGHT_OPEN));
                    }
                    if (onOffSet.getOnoff2() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(1, (onOffSet.getOnoff2() == LIGHT_OPEN));
                    }
                    break;
                case 4:
                    //墙面开关三路
                    if (onOffSet.getOnoff1() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(0, (onOffSet.getOnoff1() == LIGHT_OPEN));
                    }
                    if (onOffSet.getOnoff2() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(1, (onOffSet.getOnoff2() == LIGHT_OPEN));
                    }
                    if (onOffSet.getOnoff3() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(2, (onOffSet.getOnoff3() == LIGHT_OPEN));
                    }
                    break;
                default:
                    break;
            }
            refreshLightStatus();
        }
    }

    /**
     * Status reply, which must match both the index and the gateway mac (compared after
     * removeColon). Removing message 20 cancels the pending 3-second re-request, so one matching
     * reply ends the poll loop. The OF1..OF3 fields follow the same MAX_VALUE skip rule as
     * onSubControlBack.
     */
    @Override
    public void onSubDeviceSS(String gateDeviceMac, SSBean SSBean, int index) {
        if (index == mSubDevice.getIndex() && DeviceLogicUtils.removeColon(gateDeviceMac).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
            mHandler.removeMessages(20);
            //获得了设备状态
            switch (mSubDevice.getDeviceType()) {
                case 2:
                    //墙面开关一路
                    if (SSBean.getOF1() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(0, (SSBean.getOF1() == LIGHT_OPEN));
                    }
                    break;
                case 3:
                    //墙面开关二路
                    if (SSBean.getOF1() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(0, (SSBean.getOF1() == LIGHT_OPEN));
                    }
                    if (SSBean.getOF2() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(1, (SSBean.getOF2() == LIGHT_OPEN));
                    }
                    break;
                case 4:
                    //墙面开关三路
                    if (SSBean.getOF1() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(0, (SSBean.getOF1() == LIGHT_OPEN));
                    }
                    if (SSBean.getOF2() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(1, (SSBean.getOF2() == LIGHT_OPEN));
                    }
                    if (SSBean.getOF3() != Integer.MAX_VALUE) {
                        mLightStatusMap.put(2, (SSBean.getOF3() == LIGHT_OPEN));
                    }
                    break;
                default:
                    break;
            }
            refreshLightStatus();
        }
    }

    /**
     * Cancels the pending poll so that no status requests go out after the screen closes.
     * Unregistering stops MqttHelper from calling back into this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mHandler) {
            mHandler.removeMessages(20);
        }
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmDeviceStatusCallbacks(this);
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_zigbee_switch_control_layout;
    }
}
