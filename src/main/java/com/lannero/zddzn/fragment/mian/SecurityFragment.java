/*
 * Shows the security devices page: a two-column grid of gateways, cameras and security sub-devices
 * supplied by the hosting activity, plus a three-button radio group that shows and changes the
 * gateways' arming state. refreshPage rebuilds mList from the activity's MainCallback lists, sorts
 * it with SecurityComparator and installs a new SecurityAdapter over it. onClick and onLongClick
 * read an Integer tag on the clicked view as an index into that same mList, so the list and the
 * adapter's rows must stay in step. Arming commands reach gateways through MqttHelper and cameras
 * through an HTTP defence request. For multi-channel cameras a SelectCameraDialog calls back into
 * onCameraItemClick, and mClickType, set before the dialog opens, decides whether live view or
 * playback starts.
 */
package com.lannero.zddzn.fragment.mian;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.IntelligentDoorActivity;
import com.lannero.zddzn.activity.device.LightSoundActivity;
import com.lannero.zddzn.activity.device.SelectDeviceTypeActivity;
import com.lannero.zddzn.activity.device.ZigBeeGatewaySettingActivity;
import com.lannero.zddzn.activity.device.ZigBeeTempHumActivity;
import com.lannero.zddzn.activity.device.ZigBeeTriggerLogActivity;
import com.lannero.zddzn.activity.yingshi.EZDeviceSettingActivity;
import com.lannero.zddzn.activity.yingshi.EZMessageActivity;
import com.lannero.zddzn.activity.yingshi.EZRealPlayActivity;
import com.lannero.zddzn.activity.yingshi.PlayBackListActivity;
import com.lannero.zddzn.adapter.SecurityAdapter;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZDeviceStateInfo;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.SecurityBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.comparator.SecurityComparator;
import com.lannero.zddzn.dialog.SelectCameraDialog;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.SecurityListener;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.EZUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.util.DateTimeUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityFragment extends BaseFragment implements SecurityListener {

    /**
     * Values stored in mClickType: TAG_CLICK_PLAY marks a live-view request and
     * TAG_CLICK_REMOTE_PLAY_BACK a playback request; onCameraItemClick reads them after a channel
     * is picked.
     */
    public static final int TAG_CLICK_PLAY = 1;
    public static final int TAG_CLICK_REMOTE_PLAY_BACK = 2;
    private SecurityAdapter mAdapter;
    /**
     * Rows shown by the adapter. Once created, the list is cleared and refilled in place rather
     * than replaced. The Integer view tags read by onClick and onLongClick are indexes into it.
     */
    private List<SecurityBean> mList;
    @BindView(R.id.rb_home_dismiss_protect)
    RadioButton mRadioDisProtect;
    @BindView(R.id.rb_home_protect)
    RadioButton mRadioHomeProtect;
    @BindView(R.id.rb_home_out_protect)
    RadioButton mRadioOutProtect;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lay_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.lay_empty)
    LinearLayout mLayEmpty;
    @BindView(R.id.tv_add_device)
    TextView mTvAddDevice;


    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Set just before a camera click may open the channel dialog, so that onCameraItemClick knows
     * which screen to start. Otherwise it keeps its last value.
     */
    private int mClickType;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_security_layout;
    }

    @Override
    protected void initData() {
        // The span lookup below gives rows of type 1 both columns. With rows of types [1, 0, 0],
        // position 0 spans 2 and positions 1 and 2 share the next line.
        GridLayoutManager manager = new GridLayoutManager(mAct, 2);
        manager.offsetChildrenVertical(getResources().getDimensionPixelSize(R.dimen.px_20));
        manager.offsetChildrenHorizontal(getResources().getDimensionPixelSize(R.dimen.px_20));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the end of mList, or any position before mList exists, fall back
                // to one column instead of throwing.
                if (mList != null && mList.size() > position) {
                    SecurityBean bean = mList.get(position);
                    if (bean != null && bean.getType() == 1) {
                        return 2;
                    }
                }
                return 1;
            }
        });
        // The fragment handles both clicks and radio changes. This button has no Integer tag, so
        // onClick sends it to its branch for untagged views.
        mTvAddDevice.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        mRecyclerView.setLayoutManager(manager);
        initRefreshLayout(mRefreshLayout);
        // Only pull-to-refresh is used. Load-more is turned off.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void lazyLoadFirstVisible() {
        super.lazyLoadFirstVisible();
        if (mAct != null) {
            mAct.hideLoading();
        }
        refreshPage();
    }

    /**
     * Sets the radio group from the gateways stored in GreenDaoUtil without touching mList. The
     * listener is removed first so that clearCheck and check do not reach onCheckedChanged, which
     * would send the arming state back to every gateway.
     */
    private void updateGateState() {
        List<ZigBeeGateInfo> gateInfoList = GreenDaoUtil.getZigBeeGateInfoList();
        if (gateInfoList == null || gateInfoList.size() <= 0) {
            mRadioGroup.setVisibility(View.GONE);
            return;
        }
        mRadioGroup.setVisibility(View.VISIBLE);
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.clearCheck();
        // -1 means no state seen yet, and the first non-null gateway sets it. Gateway states [1,
        // 1] check the out-protect button. States [1, 2] break the loop and leave nothing checked,
        // and so does a list of only nulls.
        int defenceType = -1;
        boolean isAllSame = true;
        for (ZigBeeGateInfo item : gateInfoList) {
            if (item == null)
                continue;

            if (defenceType == -1) {
                defenceType = item.getProtectState();
                continue;
            }

            if (defenceType != item.getProtectState()) {
                isAllSame = false;
                break;
            }
        }
        // Maps protect state 0 to the disarm button, 1 to out-protect and 2 to home-protect. Any
        // other value leaves the group cleared.
        if (isAllSame) {
            switch (defenceType) {
                case 0:
                    LogUtil.d("自动化撤防");
                    mRadioGroup.setOnCheckedChangeListener(null);
                    mRadioGroup.check(mRadioDisProtect.getId());
                    mRadioGroup.setOnCheckedChangeListener(this);
                    break;
                case 1:
                    LogUtil.d("自动化外出布防");
                    mRadioGroup.setOnCheckedChangeListener(null);
                    mRadioGroup.check(mRadioOutProtect.getId());
                    mRadioGroup.setOnCheckedChangeListener(this);
                    break;
                case 2:
                    LogUtil.d("自动化在家布防");
                    mRadioGroup.setOnCheckedChangeListener(null);
                    mRadioGroup.check(mRadioHomeProtect.getId());
                    mRadioGroup.setOnCheckedChangeListener(this);
                    break;
                default:
                    break;
            }

        }
        // Reattaches the listener on every path past the early return, including mixed states and
        // unknown values.
        mRadioGroup.setOnCheckedChangeListener(this);

    }

    /**
     * Rebuilds the whole page from the three device lists the activity returns through
     * MainCallback, each requested with -1.
     */
    private void refreshPage() {
        if (mRefreshLayout == null) {
            return;
        }
        // Ends any pull-to-refresh animation first, so a swipe stops spinning even when one of the
        // early returns below is taken.
        mRefreshLayout.finishRefresh();
        // Does nothing while the fragment is being removed or detached, or has no activity.
        if (isRemoving() || isDetached() || mAct == null) {
            return;
        }
        LogUtil.d("开始刷新安防数据");
        MainCallback callback = null;
        if (mAct instanceof MainCallback) {
            callback = (MainCallback) mAct;
        }
        if (callback == null) {
            LogUtil.d("MainActivity is null");
            return;
        }
        List<ZigBeeGateInfo> gateInfoList = callback.getZigBeeGateList(-1);
        List<EZCameraBean> cameraBeanList = callback.getCameraList(-1);
        List<HmSubDeviceBean> hmDeviceList = callback.getZigSubDeviceList(-1);
        // The empty view with the add-device button replaces the grid and radio group only when
        // all three sources are null or empty.
        if ((gateInfoList == null || gateInfoList.size() == 0) && (cameraBeanList == null ||
                cameraBeanList.size() == 0) && (hmDeviceList == null || hmDeviceList.size() == 0)) {
            mRadioGroup.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mLayEmpty.setVisibility(View.VISIBLE);
            LogUtil.d("监测到你还未添加安防设备!");
            return;
        }
        mRadioGroup.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mLayEmpty.setVisibility(View.GONE);
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList.clear();
        }
        // The header row goes in first. A later size of exactly 1 therefore means nothing
        // displayable was added.
        this.mList.add(new SecurityBean("设备"));
        if (gateInfoList != null && gateInfoList.size() > 0) {
            int defenceType = -1;
            mRadioGroup.setVisibility(View.VISIBLE);
            mRadioGroup.setOnCheckedChangeListener(null);
            mRadioGroup.clearCheck();
            boolean isAllSame = true;
            // Unlike updateGateState, this loop does not break on a mismatch, because every
            // gateway must still be added as a row. isAllSame only records the mismatch for the
            // radio group.
            for (ZigBeeGateInfo item : gateInfoList) {
                if (item == null)
                    continue;
                this.mList.add(new SecurityBean(item));
                if (defenceType == -1) {
                    defenceType = item.getProtectState();
                    continue;
                }

                if (defenceType != item.getProtectState()) {
                    isAllSame = false;
                }
            }
            if (isAllSame) {
                switch (defenceType) {
                    case 0:
                        LogUtil.d("自动化撤防");
                        mRadioGroup.setOnCheckedChangeListener(null);
                        mRadioGroup.check(mRadioDisProtect.getId());
                        mRadioGroup.setOnCheckedChangeListener(this);
                        break;
                    case 1:
                        LogUtil.d("自动化外出布防");
                        mRadioGroup.setOnCheckedChangeListener(null);
                        mRadioGroup.check(mRadioOutProtect.getId());
                        mRadioGroup.setOnCheckedChangeListener(this);
                        break;
                    case 2:
                        LogUtil.d("自动化在家布防");
                        mRadioGroup.setOnCheckedChangeListener(null);
                        mRadioGroup.check(mRadioHomeProtect.getId());
                        mRadioGroup.setOnCheckedChangeListener(this);
                        break;
                    default:
                        break;
                }

            }
            mRadioGroup.setOnCheckedChangeListener(this);
        } else {
            mRadioGroup.setVisibility(View.GONE);
        }
        if (cameraBeanList != null && cameraBeanList.size() > 0) {
            for (EZCameraBean cameraBean : cameraBeanList) {
                if (cameraBean != null)
                    this.mList.add(new SecurityBean(cameraBean));
            }
        }
        if (hmDeviceList != null && hmDeviceList.size() > 0) {
            for (HmSubDeviceBean listBean : hmDeviceList) {
                if (listBean == null)
                    continue;
                // A sub-device is listed only when DeviceLogicUtils.isSecurityDevice accepts its
                // type. Null entries and other types are skipped.
                if (!DeviceLogicUtils.isSecurityDevice(listBean.getDeviceType()))
                    continue;
                this.mList.add(new SecurityBean(listBean));

            }
        }
        // Reached when, for example, the only devices are sub-devices that all fail the
        // security-type check. mList then holds just the header, so the empty view is shown.
        if (this.mList.size() == 1) {
            mRadioGroup.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mLayEmpty.setVisibility(View.VISIBLE);
            LogUtil.d("监测到你还未添加安防设备!");
            return;
        }
        mRadioGroup.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mLayEmpty.setVisibility(View.GONE);
        // Sorting may move any row, the header included, so positions follow SecurityComparator
        // rather than insertion order. A new adapter is built over the sorted list on every
        // refresh.
        Collections.sort(this.mList, new SecurityComparator());
        mAdapter = new SecurityAdapter(mAct, mList, this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void startRefresh() {
        super.startRefresh();
        if (mIsVisible) {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseInfoInterface) {
                ((BaseInfoInterface) activity).refresh();
            }
        }
    }

    @Override
    public void refresh() {
        // Ignored while hidden, so a page that is not shown is not rebuilt. The first showing is
        // covered by lazyLoadFirstVisible.
        if (!mIsVisible)
            return;
        mRefreshLayout.finishRefresh();
        mAct.hideLoading();
        refreshPage();
    }

    @Override
    public void refreshData(RefreshBean refreshBean) {
        LogUtil.d("refreshData:开始刷新数据:" + mIsVisible);
        // The bean's content is never read; a non-null bean just triggers refreshPage. Both
        // branches below rebuild the page the same way.
        if (refreshBean == null)
            return;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null || mList.size() == 0) {
            //第一次添加设备
            refreshPage();
            return;
        }
        refreshPage();
    }

    @Override
    public void onClick(View view) {
        // Device rows carry their mList index as an Integer tag. Views without one, such as the
        // add-device button, go to the else branch.
        if (view.getTag() instanceof Integer) {
            int i = (Integer) view.getTag();
            // A tag at or past the end of the list is ignored, which covers a tag left over from
            // before a rebuild.
            if (mList == null || mList.size() <= i)
                return;
            SecurityBean bean = mList.get(i);
            if (bean == null)
                return;
            switch (view.getId()) {
                // The three arming buttons on a gateway row send the gateway its alarm type over
                // MQTT: 2 for home, 1 for out and 0 for disarm, the same values onCheckedChanged
                // uses. HmAgent builds the command with that gateway's AES key from MqttHelper and
                // UsefullUtill.mgetSN().
                case R.id.lay_home_protect: {//家居布防
                    if (bean.getZigBeeGateInfo().getOnline()) {
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, bean.getZigBeeGateInfo().getMac(),
                                HmAgent.getInstance().setGWAlarmType(MqttHelper.getInstance().getGateAesKey(bean.getZigBeeGateInfo().getMac()), UsefullUtill.mgetSN(), 2));
                    } else {
                        // An offline gateway gets only a tip and no command.
                        mAct.showTip(getString(R.string.device_offline));
                        return;
                    }
                }
                break;
                case R.id.lay_out_protect: {//外出布防
                    if (bean.getZigBeeGateInfo().getOnline()) {
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, bean.getZigBeeGateInfo().getMac(),
                                HmAgent.getInstance().setGWAlarmType(MqttHelper.getInstance().getGateAesKey(bean.getZigBeeGateInfo().getMac()), UsefullUtill.mgetSN(), 1));
                    } else {
                        mAct.showTip(getString(R.string.device_offline));
                        return;
                    }
                }
                break;
                case R.id.lay_dismiss_protect: {//撤防
                    if (bean.getZigBeeGateInfo().getOnline()) {
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, bean.getZigBeeGateInfo().getMac(),
                                HmAgent.getInstance().setGWAlarmType(MqttHelper.getInstance().getGateAesKey(bean.getZigBeeGateInfo().getMac()), UsefullUtill.mgetSN(), 0));
                    } else {
                        mAct.showTip(getString(R.string.device_offline));
                        return;
                    }
                }
                break;
                case R.id.id_ys_message: {//萤石摄像头消息
                    if (bean.getCamera() != null) {
                        // Passing only the camera bean makes queryDeviceStateInfo open the message
                        // screen once the storage check passes.
                        queryDeviceStateInfo(bean.getCamera(), null);
                    }
                }
                break;
                case R.id.id_ys_setting: {//萤石摄像头设置
                    // Settings open only when the camera status is 1, the user is a home admin and
                    // the "device_lock" preference is false. Each failed check shows its own tip
                    // instead.
                    if (bean.getCamera().getStatus() == 1) {
                        if (mAct.isHomeAdmin()) {
                            if (SPHelper.getBoolean("device_lock", false)) {
                                mAct.showTip(mAct.getString(R.string.please_unlock_device));
                                return;
                            }
                            if (bean.getCamera() != null)
                                startActivity(new Intent(mAct, EZDeviceSettingActivity.class)
                                        .putExtra("deviceSerial", bean.getCamera().getDeviceSerial()));
                        } else {
                            mAct.showTip(getString(R.string.nopermission_action));

                        }
                    } else {
                        mAct.showTip(getString(R.string.device_offline));
                    }
                }
                break;
                case R.id.ib_ys_playback: {//萤石摄像头远程回放
                    if (bean.getCamera() == null)
                        return;
                    // Set before the channel checks so that a dialog opened below knows this is a
                    // playback request.
                    mClickType = TAG_CLICK_REMOTE_PLAY_BACK;
                    // A camera with no channels, or with a null or empty channel list, does
                    // nothing.
                    if (bean.getCamera().getCameraNum() <= 0 || bean.getCamera().getCameraInfoList() == null || bean.getCamera().getCameraInfoList().size() <= 0) {
                        return;
                    }
                    // Anything other than exactly one channel with a one-entry list opens the
                    // channel dialog. For example, getCameraNum 2 with two infos shows it, and the
                    // pick returns through onCameraItemClick.
                    if (bean.getCamera().getCameraNum() != 1 || bean.getCamera().getCameraInfoList() == null || bean.getCamera().getCameraInfoList().size() != 1) {
                        SelectCameraDialog dialog = new SelectCameraDialog();
                        dialog.setEZDeviceInfo(bean.getCamera());
                        dialog.setCameraItemClick(this);
                        dialog.show(getActivity().getFragmentManager(), "RemotePlayBackClick");
                        return;
                    }
                    EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(bean.getCamera(), 0);
                    if (cameraInfo == null)
                        return;
                    // Passing only the channel info makes queryDeviceStateInfo open playback
                    // rather than messages, after the same storage check.
                    queryDeviceStateInfo(null, cameraInfo);

                }
                break;
                case R.id.lay_item: {
                    // A row body click dispatches on what the bean holds, checked in this order:
                    // camera, then gateway, then sub-device.
                    if (bean.getCamera() != null) {
                        if (bean.getCamera().getStatus() == 1) {
                            mClickType = TAG_CLICK_PLAY;
                            // Same channel rules as playback. Exactly one channel starts live view
                            // directly, and any other count goes through the dialog with
                            // mClickType set to TAG_CLICK_PLAY.
                            if (bean.getCamera().getCameraNum() <= 0 || bean.getCamera().getCameraInfoList() == null || bean.getCamera().getCameraInfoList().size() <= 0) {
                                return;
                            }
                            if (bean.getCamera().getCameraNum() != 1 || bean.getCamera().getCameraInfoList() == null || bean.getCamera().getCameraInfoList().size() != 1) {
                                SelectCameraDialog dialog = new SelectCameraDialog();
                                dialog.setEZDeviceInfo(bean.getCamera());
                                dialog.setCameraItemClick(this);
                                dialog.show(getActivity().getFragmentManager(), "onPlayClick");
                                return;
                            }
                            EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(bean.getCamera(), 0);
                            if (cameraInfo == null)
                                return;
                            // This request code lets onActivityResult copy back the video level
                            // the player returns.
                            startActivityForResult(new Intent(mAct, EZRealPlayActivity.class)
                                    .putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo)
                                    .putExtra("com.videogo.EXTRA_DEVICE_INFO", bean.getCamera()), HomeDeviceFragment.REQUEST_CODE_YS_PLAY);
                        } else {
                            mAct.showTip(getString(R.string.device_offline));
                        }
                    } else if (bean.getZigBeeGateInfo() != null) {
                        if (bean.getZigBeeGateInfo().getOnline()) {
                            if (mAct.isHomeAdmin()) {
                                // Gateway settings need the same three checks as camera settings:
                                // online, home admin, and the "device_lock" preference off.
                                if (SPHelper.getBoolean("device_lock", false)) {
                                    mAct.showTip(getString(R.string.please_unlock_device));
                                    return;
                                }
                                startActivity(new Intent(mAct, ZigBeeGatewaySettingActivity.class)
                                        .putExtra("mac", bean.getZigBeeGateInfo().getMac()));
                            } else {
                                mAct.showTip(getString(R.string.nopermission_action));

                            }
                        } else {
                            mAct.showTip(getString(R.string.device_offline));
                        }
                    } else if (bean.getHmSubDevice() != null) {
                        // Sub-device types are grouped by target screen, and both trigger-log
                        // groups open the same activity with the device MAC. Unlisted types do
                        // nothing on click.
                        switch (bean.getHmSubDevice().getDeviceType()) {
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 22:
                            case 24: {
                                startActivity(new Intent(getContext(), ZigBeeTriggerLogActivity.class)
                                        .putExtra("mac", bean.getHmSubDevice().getDeviceMac()));
                            }
                            break;
                            case 21: {//温湿度传感器
                                startActivity(new Intent(getContext(), ZigBeeTempHumActivity.class)
                                        .putExtra("mac", bean.getHmSubDevice().getDeviceMac()));
                            }
                            break;
                            case 28:
                            case 49:
                            case 50:
                            case 72:
                            case 73: {
                                startActivity(new Intent(getContext(), ZigBeeTriggerLogActivity.class)
                                        .putExtra("mac", bean.getHmSubDevice().getDeviceMac()));
                            }
                            break;
                            case 70:
                                // Types 70 and 23 open their control screens only when the device
                                // is online, the user is a home admin and the device lock is off.
                                // Otherwise a tip explains which check failed.
                                if (bean.getHmSubDevice().getOnline()) {
                                    if (mAct.isHomeAdmin()) {
                                        if (SPHelper.getBoolean("device_lock", false)) {
                                            mAct.showTip(getString(R.string.please_unlock_device));
                                            return;
                                        }
                                        startActivity(new Intent(getContext(), IntelligentDoorActivity.class)
                                                .putExtra("mac", bean.getHmSubDevice().getDeviceMac()));
                                    } else {
                                        mAct.showTip(getString(R.string.nopermission_action));

                                    }
                                } else {
                                    mAct.showTip(getString(R.string.device_offline));
                                }

                                break;
                            case 23:
                                if (bean.getHmSubDevice().getOnline()) {
                                    if (mAct.isHomeAdmin()) {
                                        if (SPHelper.getBoolean("device_lock", false)) {
                                            mAct.showTip(getString(R.string.please_unlock_device));
                                            return;
                                        }
                                        startActivity(new Intent(getContext(), LightSoundActivity.class)
                                                .putExtra("mac", bean.getHmSubDevice().getDeviceMac()));
                                    } else {
                                        mAct.showTip(getString(R.string.nopermission_action));

                                    }
                                } else {
                                    mAct.showTip(getString(R.string.device_offline));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;

            }

        } else {
            if (view.getId() == R.id.tv_add_device) {
                if (mAct == null)
                    return;
                // The add-device button needs a live activity to start the device-type picker.
                startActivity(new Intent(mAct, SelectDeviceTypeActivity.class));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the result and request codes match the player's. The returned
        // channel's video level is copied into the matching camera in mList, so the grid updates
        // without a full refresh.
        if (resultCode == HomeDeviceFragment.RESULT_CODE_YS_PLAY && requestCode == HomeDeviceFragment.REQUEST_CODE_YS_PLAY) {
            String deviceSerial = data.getStringExtra("com.videogo.EXTRA_DEVICE_ID");
            int cameraNo = data.getIntExtra("com.videogo.EXTRA_CAMERA_NO", -1);
            int videoLevel = data.getIntExtra("video_level", -1);
            if (TextUtils.isEmpty(deviceSerial))
                return;
            // A missing channel number or video level, left at the -1 default, aborts the update.
            if (videoLevel == -1 || cameraNo == -1)
                return;
            for (SecurityBean listBean : mList) {
                if (listBean.getCamera() == null)
                    continue;
                String deviceid = listBean.getCamera().getDeviceSerial();
                if (TextUtils.isEmpty(deviceid))
                    continue;
                // For example, serial "A" with cameraNo 1 and level 2 changes only channel 1 of
                // rows whose camera serial is "A", then notifies the adapter.
                if (deviceid.equals(deviceSerial)) {
                    if (listBean.getCamera().getCameraInfoList() == null)
                        continue;
                    for (EZCameraInfo cameraInfo : listBean.getCamera().getCameraInfoList()) {
                        if (cameraInfo.getCameraNo() == cameraNo) {
                            cameraInfo.setVideoLevel(videoLevel);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }


                }
            }
        }
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    public void onCameraItemClick(EZCameraBean bean, int position) {
        EZCameraInfo cameraInfo;
        switch (mClickType) {
            case TAG_CLICK_PLAY: {
                cameraInfo = EZUtils.getCameraInfoFromDevice(bean, position);
                if (cameraInfo == null)
                    return;
                startActivityForResult(new Intent(mAct, EZRealPlayActivity.class)
                        .putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo)
                        .putExtra("com.videogo.EXTRA_DEVICE_INFO", bean), HomeDeviceFragment.REQUEST_CODE_YS_PLAY);
            }
            break;
            case TAG_CLICK_REMOTE_PLAY_BACK: {
                cameraInfo = EZUtils.getCameraInfoFromDevice(bean, position);
                if (cameraInfo == null)
                    return;

                Intent intent = new Intent(mAct, PlayBackListActivity.class);
                intent.putExtra("queryDate", DateTimeUtil.getNow());
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                startActivity(intent);

            }
            break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home_dismiss_protect://撤防
            {
                setDefenceState(0);

            }
            break;
            case R.id.rb_home_out_protect://外出布防
            {
                setDefenceState(1);
            }
            break;
            case R.id.rb_home_protect://在家布防
            {
                setDefenceState(2);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Applies one state to every stored gateway and then every stored camera. Gateways with an
     * empty MAC or no AES key in MqttHelper are skipped without notice.
     */
    private void setDefenceState(int defenceState) {
        List<ZigBeeGateInfo> gateInfos = GreenDaoUtil.getZigBeeGateInfoList();
        if (gateInfos != null && gateInfos.size() > 0) {
            for (ZigBeeGateInfo item : gateInfos) {
                if (item == null || TextUtils.isEmpty(item.getMac()))
                    continue;

                String key = MqttHelper.getInstance().getGateAesKey(item.getMac());
                if (TextUtils.isEmpty(key))
                    continue;
                MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, item.getMac(),
                        HmAgent.getInstance().setGWAlarmType(key, UsefullUtill.mgetSN(), defenceState));

            }
        }


        //设置摄像头的布防状态
        List<ValidateCodeBean2> cameraInfos = GreenDaoUtil.getCameraInfoList();
        // With no stored cameras, the method returns after the gateways have been handled.
        if (cameraInfos == null || cameraInfos.size() <= 0)
            return;
        int bufangState = 0;

        // Converts the gateway state into the camera value. 0 stays 0, 2 becomes 8, and any other
        // value, including 1, becomes 16.
        switch (defenceState) {
            case 0: {
                bufangState = 0;
            }
            break;
            case 2: {
                bufangState = 8;
            }
            break;
            default: {
                bufangState = 16;

            }
        }

        for (ValidateCodeBean2 item : cameraInfos) {
            // Cameras without a serial are skipped; each of the rest gets its own request.
            if (item == null || TextUtils.isEmpty(item.getSn()))
                continue;
            setCameraDefenceState(bufangState, item.getSn());
        }
    }

    /**
     * Sends the camera serial and value, as a string, with the sub-account token from SPHelper.
     * Without a stored token nothing is sent. A successful response is only logged.
     */
    private void setCameraDefenceState(int defenceState, String cameraSN) {
        String tokenSub = SPHelper.getString("ez_access_sub_token", null);
        if (TextUtils.isEmpty(tokenSub)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", tokenSub);
        params.put("deviceSerial", cameraSN);
        params.put("isDefence", String.valueOf(defenceState));
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/defence/set", params, new EzHttpRequestListener<String>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void response(String bodyString) {
                LogUtil.d("摄像头布防状态设置成功");
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                super.error(errorCode, errorMsg);
                // On error code 10001 with a state other than 0 or 1, the request is sent again
                // with defence value 1. A disarm request (0) is never retried, and a request with
                // value 1 is not retried either, so the call is repeated at most once.
                if (errorCode == 10001) {
                    if (defenceState != 0 && defenceState != 1) {
                        setCameraDefenceState(1, cameraSN);
                    }
                }
            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.lay_item && v.getTag() instanceof Integer) {
            int tag = (int) v.getTag();
            if (mList == null || mList.size() <= tag)
                return false;
            SecurityBean bean = mList.get(tag);
            if (bean == null)
                return false;
            HostBean data = null;
            if (bean.getHmSubDevice() != null) {
                data = new HostBean(bean.getHmSubDevice());
            }
            // If a bean held more than one device, the later assignment wins, so a gateway beats a
            // camera and a camera beats a sub-device.
            if (bean.getCamera() != null) {
                data = new HostBean(bean.getCamera());
            }
            if (bean.getZigBeeGateInfo() != null) {
                data = new HostBean(bean.getZigBeeGateInfo());
            }
            if (data != null) {
                if (mAct instanceof MainCallback) {
                    ((MainCallback) mAct).deleteDevice(data);
                }
            }
            // Returns false on every path, so the long press is never reported as consumed.
            return false;
        }
        return false;
    }


    /**
     * The non-null argument decides the target: a camera bean opens messages and a channel info
     * opens playback, with the bean checked first. With both null, or no serial, nothing is
     * requested.
     */
    private void queryDeviceStateInfo(final EZCameraBean cameraBean, final EZCameraInfo cameraInfo) {
        if (cameraBean == null && cameraInfo == null)
            return;
        String deviceSN = null;
        if (cameraBean != null) {
            deviceSN = cameraBean.getDeviceSerial();
        } else if (cameraInfo != null) {
            deviceSN = cameraInfo.getDeviceSerial();
        }

        if (TextUtils.isEmpty(deviceSN))
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", SPHelper.getString("ez_access_sub_token", null));
        params.put("deviceSerial", deviceSN);
        // Status is always queried for channel "1", whichever channel info was passed in.
        params.put("channel", "1");
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/status/get", params, new EzHttpRequestListener<EZDeviceStateInfo>(mAct) {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZDeviceStateInfo>() {
                }.getType();
            }

            @Override
            public void response(EZDeviceStateInfo bodyString) {
                if (bodyString != null) {
                    // The target screen opens when the disk state contains "0" or the cloud status
                    // equals 1. For example, an empty disk state with cloud status 0 shows the
                    // storage tip instead.
                    if ((TextUtils.isEmpty(bodyString.getDiskState()) || !bodyString.getDiskState().contains("0")) && bodyString.getCloudStatus() != 1) {
                        mAct.showTip("您的设备未开通云存储或过期,而且未安装sd卡,无法查看设备监测消息.");

                    } else {
                        if (cameraBean != null) {
                            startActivity(new Intent(mAct, EZMessageActivity.class)
                                    .putExtra("bean", cameraBean));
                        } else if (cameraInfo != null) {
                            //远程回放
                            startActivity(new Intent(mAct, PlayBackListActivity.class)
                                    .putExtra("queryDate", DateTimeUtil.getNow())
                                    .putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo));
                        }
                    }
                } else {
                    // A null body shows a try-again tip and opens no screen.
                    mAct.showTip("摄像头状态查询失败,请稍后重试!");

                }
            }
        });
    }
}
