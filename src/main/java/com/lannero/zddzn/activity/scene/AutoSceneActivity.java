/*
 * Shows the current home's automation scenes as a swipeable list built from two server lists:
 * event-triggered scenes and timed scenes. A reload or pull-to-refresh fetches the trigger list
 * first and then fetches the timing list from that request's completion callback. Only after both
 * have finished does convertDataToViewData merge them into mEntityList, the rows the adapter
 * renders. A row's position in mEntityList is the shared key for the swipe delete menu, the edit
 * tap and the enable switch. Switching a row rebuilds that scene's full configuration from the raw
 * records kept in mList or mTimingList and posts it back with the new enable value.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AutoSceneAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.AutoSceneBean;
import com.lannero.zddzn.bean.local.AutoSceneConditionBean;
import com.lannero.zddzn.bean.local.AutoSceneItemBean;
import com.lannero.zddzn.bean.local.AutoSceneSaveTimerDeviceItem;
import com.lannero.zddzn.bean.local.AutoSceneTimingItemBean;
import com.lannero.zddzn.bean.local.AutoSceneTriggerDeviceItem;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.TimingTriggerDeviceItemBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.AutoSceneEnum;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannero.zddzn.utils.AutoSceneUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 *
 * 自动化场景界面
 */

public class AutoSceneActivity extends BaseActivity implements View.OnClickListener, OnItemMenuClickListener, CompoundButton.OnCheckedChangeListener {

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_auto_scene_layout;
    }

    @BindView(R.id.lay_empty)
    LinearLayout mLayEmpty;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recycler)
    SwipeRecyclerView mRecyclerView;

    /**
     * Raw trigger records left after home filtering. Several records can share one event id, one
     * per trigger/exec device combination, and convertDataToViewData groups them into a single
     * row.
     */
    private List<AutoSceneItemBean> mList;
    /**
     * Raw timing records for the current home, or with no home id. Records that share a timer id
     * belong to one timed scene and become one row.
     */
    private List<AutoSceneTimingItemBean> mTimingList;

    /**
     * Row index picked in the swipe menu. It is stored so the password dialog's confirm button can
     * later delete that same row after the user types the password.
     */
    private int mActionPosition;
    /**
     * Created lazily on first use and reused afterwards. The confirm lambda reads the typed text
     * through this field, so it must be assigned before the dialog is shown.
     */
    private AlertDialogNotice mVerifyDialog;

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();

        setTittleText("自动化场景");

        setRightImg(R.drawable.add_black);

        setBodyBackgroundColor(getResources().getColor(R.color.white));

        //设置侧滑菜单
        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {

            // 1. 添加“删除”菜单项
            SwipeMenuItem deleteItem = new SwipeMenuItem(AutoSceneActivity.this)
                    .setBackgroundColor(Color.RED) // 背景色
                    .setText("删除") // 文字
                    .setTextColor(Color.WHITE) // 文字颜色
                    .setTextSize(getResources().getDimensionPixelSize(R.dimen.px_text_14)) // 文字大小
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT) // 宽度包裹内容
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度占满父容器
            // Every row gets the same single right-side delete item whatever its viewType, so
            // onItemClick receives only a row position and does not need to check which menu item
            // was tapped.
            rightMenu.addMenuItem(deleteItem); // 右侧添加菜单项
        });

        // Swipe-menu taps go to onItemClick, which starts the permission and password checks
        // before anything is deleted.
        mRecyclerView.setOnItemMenuClickListener(this);

        initRefreshLayout(mSmartRefreshLayout);
        // The whole list arrives in one request with no paging, so only pull-to-refresh is
        // enabled.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void reload() {
        super.reload();
        // Closes any open swipe menu before the refetch, because the rows, and the positions they
        // sit at, may change once the new data is merged.
        mRecyclerView.smoothCloseMenu();
        // Starts the two-request chain that ends in convertDataToViewData.
        getAutoTriggerList();
    }

    @Override
    protected void startRefresh() {
        super.startRefresh();
        // Pull-to-refresh runs the same chain; the spinner is stopped in the timing request's
        // complete callback, not here.
        getAutoTriggerList();
    }

    /**
     *  获取自动化场景触发事件列表
     */
    private void getAutoTriggerList(){

        final String url = UrlConstants.BASE + "get_scene_trigger_list.php";

        // Posts no parameters and receives every trigger record. Filtering by home happens in
        // response, and the timing request is started from complete.
        NetUtil.postRequest(url, null, new SimpleHttpRequestListener<List<AutoSceneItemBean>>(this,true, false, true) {

            @Override
            public Type getBodyType() {
                return new TypeToken<List<AutoSceneItemBean>>() {
                }.getType();
            }

            @Override
            public void response(List<AutoSceneItemBean> response) {

                // The list is reused and cleared before the new records are added, so records from
                // an earlier fetch or another home never survive into the new list.
                if(mList == null)
                    mList = new ArrayList<>();
                else
                    mList.clear();

                if(response != null && response.size() > 0){

                    // Falls back to -1 when no home has been stored, so no real home id will match
                    // and only the local-device check below can keep a record.
                    int currentHomeId = SPHelper.getInt("currentHomeId", -1);

                    for (AutoSceneItemBean item : response) {

                        if(item != null){

                            // Records whose home id matches the current home are always kept.
                            if(item.getHomeId() == currentHomeId){

                                mList.add(item);
                            }else {

                                //需要过滤掉和本地列表不对应的  触发设备mac未在本地设备列表找到
                                String subMac = item.getTriggerDeviceMac();

                                // A record from another home is still kept when its trigger device
                                // mac is found in the local database, either as a sub device or as
                                // a gateway. It is dropped only when both lookups return null.
                                HmSubDeviceBean deviceBean = GreenDaoUtil.getHmSubDeviceListByDeviceMac(subMac);
                                ZigBeeGateInfo zigBeeGateInfo = GreenDaoUtil.getZigBeeGateInfo(subMac);
                                if(deviceBean != null || zigBeeGateInfo != null)
                                    mList.add(item);
                            }
                        }
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();

                // Starting the timing fetch here keeps the two requests in sequence, so mList is
                // already set when the timing response triggers the merge.
                getSceneTimingList();
            }
        });
    }

    /**
     *  获取定时触发列表
     */
    private void getSceneTimingList(){

        final String url = UrlConstants.BASE + "get_timing_trigger_list.php";

        NetUtil.postRequest(url, null, new SimpleHttpRequestListener<List<AutoSceneTimingItemBean>>(this) {

            @Override
            public Type getBodyType() {
                return new TypeToken<List<AutoSceneTimingItemBean>>() {
                }.getType();
            }

            @Override
            public void response(List<AutoSceneTimingItemBean> response) {

                // Cleared in place, as with mList, so stale timing records never mix with the new
                // ones.
                if(mTimingList == null)
                    mTimingList = new ArrayList<>();
                else
                    mTimingList.clear();

                if(response != null && response.size() > 0){

                    int currentHomeId = SPHelper.getInt("currentHomeId", -1);

                    // A timing record is kept when its home id equals the current home or is zero
                    // or negative. Records with no home id therefore appear in every home.
                    for (AutoSceneTimingItemBean item : response) {

                        //过滤掉其他家庭的场景
                        if(item != null && (item.getHomeId() == currentHomeId || item.getHomeId() <= 0))
                            mTimingList.add(item);
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                // The merge runs only after both lists have been set. The refresh indicator is
                // then finished as successful.
                convertDataToViewData();
                mSmartRefreshLayout.finishRefresh(true);
            }
        });
    }

    /**
     * Linear search used to deduplicate timed rows by timer id. It returns false for a null or
     * empty list, so the first record of every timer is always added.
     */
    private boolean hasSameTimer(List<AutoSceneTimingItemBean> timingList, int timerId){

        boolean result = false;

        if(timingList != null && timingList.size() != 0){

            for (AutoSceneTimingItemBean timingBean : timingList) {

                if(timingBean != null){

                    if(timingBean.getTimerId() == timerId){

                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    // 将后台返回的数据处理成列表项所需的视图数据.
    private void convertDataToViewData(){

        // When both sources are empty, the empty view is shown and the list is hidden.
        if((mList == null || mList.size() == 0) && (mTimingList == null || mTimingList.size() == 0)){

            mRecyclerView.setVisibility(View.GONE);
            mLayEmpty.setVisibility(View.VISIBLE);

        }else {

            // Holds only the first record for each timer id, since one timed scene can span
            // several records, one per exec device.
            List<AutoSceneTimingItemBean> timingList = new ArrayList<>();
            // The TreeSet keeps each event id once, in ascending order. Event rows are therefore
            // sorted by event id and come after all timed rows.
            Set<Integer> set = new TreeSet<>();
            int size = mList == null ? 0 : mList.size();

            if(mTimingList != null && mTimingList.size() > 0){

                Iterator<AutoSceneTimingItemBean> itsTiming = mTimingList.iterator();
                while (itsTiming.hasNext()){

                    AutoSceneTimingItemBean item = itsTiming.next();

                    // Null timing records are removed from mTimingList itself, not just skipped,
                    // so later lookups and index loops over that list never meet a null.
                    if(item == null)
                        itsTiming.remove();
                    else {

                        // 如果有相同的定时不再重复添加
                        if(!hasSameTimer(timingList, item.getTimerId()))
                            timingList.add(item);
                    }
                }
            }

            for(int i = 0; i < size;i++) {

                set.add(mList.get(i).getEventId());
            }

            // Reused across refreshes and cleared in place before the rows are rebuilt.
            if(mEntityList == null) {

                mEntityList = new ArrayList<>();
            }else
                mEntityList.clear();

            List<AutoSceneConditionBean> conditionBeanList = new ArrayList<>();

            // 先处理定时场景
            for (AutoSceneTimingItemBean timingBean : timingList) {

                // Returns null for blank or unparsable JSON, which leaves the plain "定时"
                // description and the alarm icon.
                List<TimingTriggerDeviceItemBean> timerList = convertTimerActionToConditionBean(timingBean.getTriggeringConditions());

                // Timed rows default to the desc "定时" and the alarm icon. A condition that yields
                // text replaces both. For example, one 10013 condition with action 60 gives desc
                // "定时|湿度高于60" and the more_dot icon.
                AutoSceneBean bean = new AutoSceneBean();
                bean.setDesc("定时");
                bean.setSceneName(timingBean.getName());
                bean.setIconRes(R.drawable.defalut_alarm);
                bean.setTimerId(timingBean.getTimerId());
                bean.setEnable(timingBean.getEnable());

                if(timerList != null && timerList.size() > 0){

                    String timerDesc = getTimerActionName(timerList);
                    if(!TextUtils.isEmpty(timerDesc)) {

                        bean.setDesc(String.format("定时|%s", timerDesc));
                        bean.setIconRes(R.drawable.more_dot);
                    }
                }

                mEntityList.add(bean);
            }


            // One row per distinct event id, however many raw records share that id.
            for (Integer eventId : set) {

                conditionBeanList.clear();
                AutoSceneBean bean = new AutoSceneBean();
                boolean isAreaTimer = false;

                // Only the first record with this event id supplies the name, enable state, week
                // and conditions. The break means the event's other records never add conditions
                // to the row.
                for (int i = 0; i < size; i++) {

                    AutoSceneItemBean beanItem = mList.get(i);
                    if (eventId == beanItem.getEventId()) {

                        bean.setEventId(eventId);
                        bean.setSceneName(beanItem.getName());
                        // The row counts as area-timed when its week string contains any "1". For
                        // example, "0100000" qualifies, while an empty week or "0000000" does not.
                        isAreaTimer = !TextUtils.isEmpty(beanItem.getWeek()) && beanItem.getWeek().contains("1");
                        bean.setEnable(beanItem.getEnable());

                        List<AutoSceneConditionBean> conditionBeans = convertToConditionBean(beanItem.getConditions());
                        if (conditionBeans != null && conditionBeans.size() > 0) {

                            conditionBeanList.addAll(conditionBeans);
                        }

                        break;
                    }
                }

                //获得action的描述拼接成一个字符串
                if (conditionBeanList.size() > 0) {

                    // Joins the condition texts with "|". With exactly one condition, the icon
                    // comes from that condition's action enum; with several, the generic more_dot
                    // icon is used.
                    String desc = getActionName(conditionBeanList);
                    if (!TextUtils.isEmpty(desc)) {

                        bean.setDesc(desc);
                        if (conditionBeanList.size() == 1) {

                            AutoSceneEnum autoEnum = AutoSceneUtil.getAutoSceneEnum(conditionBeanList.get(0).getAction());
                            if (autoEnum != null)
                                bean.setIconRes(autoEnum.getIconRes());
                        } else {

                            bean.setIconRes(R.drawable.more_dot);
                        }
                    }
                }

                // The area-timer tag is appended to an existing description, and the icon switches
                // to more_dot. With no description, the tag alone becomes the description and the
                // icon is left as it was.
                if (isAreaTimer) {

                    if (!TextUtils.isEmpty(bean.getDesc())) {

                        bean.setDesc(String.format("%s|区域定时", bean.getDesc()));
                        bean.setIconRes(R.drawable.more_dot);
                    } else {

                        bean.setDesc("区域定时");
                    }
                }

                // An icon still at -1 means no branch above picked one, so the row falls back to
                // the alarm icon.
                if (bean.getIconRes() == -1)
                    bean.setIconRes(R.drawable.defalut_alarm);

                mEntityList.add(bean);
            }

            // This can still be empty when mTimingList held only nulls, which were removed above,
            // and mList was empty.
            if(mEntityList.size() == 0){

                mLayEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }else {

                mLayEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // The adapter is created once, with this activity as both its click listener and
                // its switch listener. Later refreshes only notify it that the data changed.
                if (mAdapter == null) {

                    mAdapter = new AutoSceneAdapter(this, mEntityList, this, this);
                    mRecyclerView.setAdapter(mAdapter);
                } else {

                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Created on the first non-empty merge; the delete and switch callbacks check it for null
     * before notifying.
     */
    private AutoSceneAdapter mAdapter;
    /**
     * The rows in display order: timed scenes first, then event scenes. Delete, edit and switch
     * all address rows by index into this list.
     */
    private List<AutoSceneBean> mEntityList;

    /**
     * Parses a JSON array of timing trigger items. It returns null for empty input or on any parse
     * exception; the exception is printed, not thrown.
     */
    private List<TimingTriggerDeviceItemBean> convertTimerActionToConditionBean(String actionJson){

        List<TimingTriggerDeviceItemBean> result = null;

        if(!TextUtils.isEmpty(actionJson)){

            Gson gson = new Gson();

            try {

                result = gson.fromJson(actionJson,new TypeToken<List<TimingTriggerDeviceItemBean>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Same contract as the timing parser, but for event condition arrays: null on empty input or
     * on a parse failure.
     */
    private List<AutoSceneConditionBean> convertToConditionBean(String conditionsJson){

        List<AutoSceneConditionBean> result = null;

        if(!TextUtils.isEmpty(conditionsJson)){

            Gson gson = new Gson();

            try {

                result = gson.fromJson(conditionsJson,new TypeToken<List<AutoSceneConditionBean>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Builds a "|"-joined description. For example, type 10011 with action 30 followed by type
     * 10013 with action 60 gives "温度高于30|湿度高于60%". A null or empty list returns null, and a list
     * where no item produces text returns "". Callers check for both with isEmpty.
     */
    private String getTimerActionName(List<TimingTriggerDeviceItemBean> beanList){

        String desc = null;
        if(beanList != null && beanList.size() != 0){

            desc = "";
            AutoSceneEnum enumResult;

            for (TimingTriggerDeviceItemBean bean : beanList) {

                if(bean == null)
                    continue;

                // The four numeric types are formatted with the action value as a threshold. Any
                // other type is described through the enum looked up from its action. An unknown
                // action adds nothing, and its separator is not added either.
                switch (bean.getType()){

                    case 10011:

                        if(TextUtils.isEmpty(desc))
                            desc = String.format("温度高于%s", bean.getAction());
                        else
                            desc = String.format("%s|温度高于%s℃", desc, bean.getAction());

                        break;

                    case 10012:

                        if(TextUtils.isEmpty(desc))
                            desc = String.format("温度低于%s", bean.getAction());
                        else
                            desc = String.format("%s|温度低于%s℃", desc, bean.getAction());

                        break;

                    case 10013:

                        if(TextUtils.isEmpty(desc))
                            desc = String.format("湿度高于%s", bean.getAction());
                        else
                            desc = String.format("%s|湿度高于%s%%", desc, bean.getAction());

                        break;

                    case 10014:

                        if(TextUtils.isEmpty(desc))
                            desc = String.format("湿度低于%s", bean.getAction());
                        else
                            desc = String.format("%s|湿度低于%s%%", desc, bean.getAction());

                        break;

                    default:

                        enumResult = AutoSceneUtil.getAutoSceneEnum(bean.getAction());
                        if(enumResult != null) {

                            if(TextUtils.isEmpty(desc))
                                desc = enumResult.getDesc();
                            else
                                desc = String.format("%s|%s", desc, enumResult.getDesc());
                        }
                        break;
                }
            }
        }
        return desc;
    }

    /**
     * Applies the same formatting rules as getTimerActionName, but to event conditions. Nulls are
     * skipped, and the first produced text carries no leading separator.
     */
    private String getActionName(List<AutoSceneConditionBean> beanList){

        String desc = null;

        if(beanList != null && beanList.size() != 0){

            desc = "";
            AutoSceneEnum enumResult;

            for (AutoSceneConditionBean bean : beanList) {

                if(bean == null)
                    continue;

                switch (bean.getType()){

                    case 10011:

                        if(TextUtils.isEmpty(desc))
                            desc = String.format("温度高于%s", bean.getAction());
                        else
                            desc = String.format("%s|温度高于%s℃", desc, bean.getAction());

                        break;

                    case 10012:

                        if(TextUtils.isEmpty(desc))
                            desc = String.format("温度低于%s", bean.getAction());
                        else
                            desc = String.format("%s|温度低于%s℃", desc, bean.getAction());

                        break;

                    case 10013:

                        if(TextUtils.isEmpty(desc))
                            desc = String.format("湿度高于%s", bean.getAction());
                        else
                            desc = String.format("%s|湿度高于%s%%", desc, bean.getAction());

                        break;

                    case 10014:

                        if(TextUtils.isEmpty(desc))
                            desc = String.format("湿度低于%s", bean.getAction());
                        else
                            desc = String.format("%s|湿度低于%s%%", desc, bean.getAction());

                        break;

                    default:

                        enumResult = AutoSceneUtil.getAutoSceneEnum(bean.getAction());
                        if(enumResult != null) {

                            if(TextUtils.isEmpty(desc))
                                desc = enumResult.getDesc();
                            else
                                desc = String.format("%s|%s", desc, enumResult.getDesc());
                        }

                        break;
                }
            }
        }
        return desc;
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);

        // Opens the editor with no extras, which is the path for creating a new scene.
        startActivity(new Intent(this,AddAutoSceneActivity.class));
    }

    private AlertDialogNotice getVerifyDialog(){

        // The dialog is built once and reused. Both of its buttons go through hideVerifyDialog, so
        // a dialog that is already dismissed is not dismissed again.
        AlertDialogNotice dialog = new AlertDialogNotice(this).builder(-1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("提示");
        dialog.setShowEditText(true);
        dialog.setEditTextHint("请输入登录密码");
        // Automatic dismiss is turned off, so a wrong password keeps the dialog open and the user
        // can retry.
        dialog.setClickDismiss(false);
        dialog.setNegativeButton("取消", view -> {

            hideVerifyDialog();
        });
        dialog.setPositiveButton("确定", view -> {

            String content = mVerifyDialog.getEditContent();
            // The typed text must equal the stored login password exactly. On a match, the dialog
            // closes first and deleteAction then uses the position stored when the swipe menu was
            // tapped.
            String password = SPHelper.getString("password","");

            if(!TextUtils.isEmpty(content) && content.contentEquals(password)){

                hideVerifyDialog();

                deleteAction();

            }else {

                showTip("密码验证失败,请重试!");
            }

        });

        return dialog;
    }

    private void deleteAction(){

        // The bounds check is repeated because the list may have been rebuilt by a refresh while
        // the dialog was open.
        if(mEntityList != null && mEntityList.size() > mActionPosition) {

            AutoSceneBean actionBean = mEntityList.get(mActionPosition);
            // Rows with a positive timer id are deleted as timers; every other row is deleted by
            // its event id.
            if(actionBean.getTimerId() > 0)
                deleteTimer(actionBean.getTimerId(), mActionPosition);
            else
                deleteAutoScene(actionBean.getEventId(), mActionPosition);
        }
    }

    private void hideVerifyDialog(){

        if(mVerifyDialog != null && mVerifyDialog.isShowing()) {

            mVerifyDialog.dismiss();
        }
    }

    private void showVeryDialog(){

        // The dialog is created lazily, so mVerifyDialog is assigned before its confirm lambda can
        // run.
        if(mVerifyDialog == null)
            mVerifyDialog = getVerifyDialog();

        try {

            if(!mVerifyDialog.isShowing()) {

                // The previous entry is cleared before each show, so a password typed earlier is
                // not left in the field.
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        final int checkId = v.getId();

        // Only taps on the edit area are handled. Its tag is expected to be an Integer row
        // position; any other tag is ignored.
        if(checkId == R.id.lay_edit){

            Object tag = v.getTag();

            if(tag instanceof Integer){

                int tagPosition = (int)tag;

                if(tagPosition > -1){

                    if(mEntityList != null && mEntityList.size() > tagPosition){

                        AutoSceneBean bean = mEntityList.get(tagPosition);

                        if(bean != null){

                            // Both lookups run for every row. The 'list' extra carries event
                            // records and 'list_timing' carries timing records. An extra is left
                            // out only when its lookup returned null, which happens when the
                            // matching source list is empty.
                            ArrayList<AutoSceneItemBean> list = getAutoSceneBean(bean.getEventId());

                            ArrayList<AutoSceneTimingItemBean> timingList = getAutoTimingList(bean.getTimerId());

                            if((list != null && list.size() > 0) || (timingList != null && timingList.size() > 0)){

                                if(list == null){

                                    startActivity(new Intent(this,AddAutoSceneActivity.class).putParcelableArrayListExtra("list_timing", timingList));
                                }else {

                                    if(timingList == null)
                                        startActivity(new Intent(this,AddAutoSceneActivity.class).putParcelableArrayListExtra("list", list));
                                    else
                                        startActivity(new Intent(this,AddAutoSceneActivity.class).putParcelableArrayListExtra("list_timing", timingList).putParcelableArrayListExtra("list", list));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null only when mList is empty. Otherwise it returns a possibly empty list of records
     * with this event id whose conditions are neither blank nor the literal "[]".
     */
    private ArrayList<AutoSceneItemBean> getAutoSceneBean(int eventId){

        if(mList == null || mList.size() == 0)
            return null;

        ArrayList<AutoSceneItemBean> tempList = new ArrayList<>();

        for (AutoSceneItemBean bean : mList) {

            if(bean == null)
                continue;

            if(eventId == bean.getEventId() && !TextUtils.isEmpty(bean.getConditions()) && !"[]".contentEquals(bean.getConditions()))
                tempList.add(bean);
        }

        return tempList;
    }

    /**
     * Returns every timing record with this timer id, including the extra ones the row view
     * skipped. The editor receives all of the scene's exec devices.
     */
    private ArrayList<AutoSceneTimingItemBean> getAutoTimingList(int timerId){

        if(mTimingList == null || mTimingList.size() == 0)
            return null;

        ArrayList<AutoSceneTimingItemBean> tempList = new ArrayList<>();

        for (AutoSceneTimingItemBean bean : mTimingList) {

            if(bean == null)
                continue;

            if (timerId == bean.getTimerId())
                tempList.add(bean);
        }

        return tempList;
    }

    /**
     * Deletion requires home-admin rights and an unlocked device. After those checks it shows the
     * password dialog or deletes directly, depending on needVerifyPassword.
     */
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {

        // 删除操作.
        mRecyclerView.smoothCloseMenu();

        if(isHomeAdmin()){

            if(mEntityList != null && position > -1 && mEntityList.size() > position){

                // The "device_lock" preference blocks deletion, and only a tip is shown; the menu
                // has already been closed above.
                if (SPHelper.getBoolean("device_lock", false)) {

                    showTip(getString(R.string.please_unlock_device));
                } else {

                    // The position is stored before the dialog opens, because the dialog callback
                    // has no other way to know which row was chosen.
                    mActionPosition = position;
                    if(needVerifyPassword())
                        showVeryDialog();
                    else
                        deleteAction();
                }
            }
        }else {
            showTip(getString(R.string.nopermission_action));
        }
    }

    /**
     * 删除 自动化场景触发事件
     * @param eventId  事件id
     * @param position  场景序列
     */
    private void deleteAutoScene(int eventId, int position){

        final String url = UrlConstants.BASE + "delete_scene_trigger.php";

        Map<String, Object> params = new HashMap<>();
        params.put("eventId", eventId);
        // The row is removed only if it still holds the same event id. If a refresh rebuilt
        // mEntityList while the request was in flight, the wrong row is not removed.
        NetUtil.postRequest(url, params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String response) {

                showTip("删除成功!");

                if(mEntityList != null && mEntityList.size() > position){

                    if(mEntityList.get(position).getEventId() == eventId){

                        mEntityList.remove(position);
                        if(mAdapter != null)
                            mAdapter.notifyItemRemoved(position);
                    }
                }

                // Removing the last row swaps the list for the empty view.
                if(mEntityList == null || mEntityList.size() == 0) {

                    mRecyclerView.setVisibility(View.GONE);
                    mLayEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public String getLoadingMsg() {

                return getString(R.string.delete_config_info_please_wait);
            }
        });
    }

    private void deleteTimer(int timerId, int position){

        // Shows the loading message explicitly unless one is already showing.
        if(!loading()){
            showLoading(R.string.delete_config_info_please_wait);
        }

        final String url = UrlConstants.BASE + "delete_timing_trigger.php";

        Map<String, Object> params = new HashMap<>();
        // The timer id is sent as a string, while deleteAutoScene sends its event id as an int.
        params.put("timerId", String.valueOf(timerId));

        NetUtil.postRequest(url, params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String response) {

                showTip(R.string.delete_success);

                // The same identity check as in event deletion: the row is removed only if that
                // position still holds this timer id.
                if(mEntityList != null && mEntityList.size() > position){

                    if(mEntityList.get(position).getTimerId() == timerId){

                        mEntityList.remove(position);
                        if(mAdapter != null)
                            mAdapter.notifyItemRemoved(position);
                    }
                }
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_config_info_please_wait);
            }

        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int id = buttonView.getId();
        if(id == R.id.switch_state) {

            Object tag = buttonView.getTag();
            if (tag instanceof Integer) {

                int index = (int) tag;
                if (mEntityList != null && mEntityList.size() > index) {

                    AutoSceneBean bean = mEntityList.get(index);
                    if (bean != null) {

                        // Rows whose timer id is greater than -1 take the timing save path; the
                        // rest take the event-trigger save path.
                        if(bean.getTimerId() > -1)
                            switchAutoSceneTimerState(bean, isChecked, index);
                        else
                            switchAutoSceneEventState(bean, isChecked, index);
                    }
                }
            }
        }
    }

    /**
     * The server receives the whole trigger configuration for the event, not just a flag. The
     * configuration is rebuilt from every raw record with this event id and name, and only the
     * enable value changes.
     */
    private void switchAutoSceneEventState(AutoSceneBean actionBean, boolean state, int position){

        if(actionBean != null) {

            int eventId = actionBean.getEventId();
            String sceneName = actionBean.getSceneName();
            if(TextUtils.isEmpty(sceneName)){

                LogUtil.d("自动化场景名称为空,切换开关状态失败!");
                return;
            }

            if(mList != null && mList.size() > 0){

                int size = mList.size();
                List<AutoSceneSaveTimerDeviceItem> execDeviceList = new ArrayList<>();
                List<AutoSceneTriggerDeviceItem> triggerDeviceList = new ArrayList<>();

                Map<String, Boolean> hasSaveTriggerMap = new HashMap<>();
                Map<String, Boolean> hasSaveExecMap = new HashMap<>();
                Gson gson = new Gson();

                AutoSceneItemBean beanItem;
                List<AutoSceneConditionBean> conditionBeans;
                String key;
                int execSceneId = -1;
                AutoSceneTriggerDeviceItem triggerDeviceItem;
                AutoSceneSaveTimerDeviceItem exceDeviceItem;

                int multipleConditionEnable = 0;

                for(int i = 0;i < size;i++){

                    beanItem = mList.get(i);
                    // Records are matched on both event id and scene name.
                    if(beanItem.getEventId() == eventId && sceneName.contentEquals(beanItem.getName())){

                        // The key deduplicates trigger devices, because the same trigger appears
                        // once per exec device. For example, two records with trigger id 5, mac
                        // AA11 and button 2 yield one trigger item.
                        key = generateKey(beanItem.getTriggerDeviceId(), beanItem.getTriggerDeviceMac(), beanItem.getTriggerDeviceButtonId());

                        if(!hasSaveTriggerMap.containsKey(key)){ //如果已经添加过此触发设备数据,即不在重复添加.

                            triggerDeviceItem = new AutoSceneTriggerDeviceItem();
                            triggerDeviceItem.setTriggerDeviceId(beanItem.getTriggerDeviceId());
                            triggerDeviceItem.setTriggerDeviceType(beanItem.getTriggerType());
                            triggerDeviceItem.setTriggerDeviceMac(beanItem.getTriggerDeviceMac());
                            triggerDeviceItem.setTriggerDeviceBtnId(beanItem.getTriggerDeviceButtonId());

                            // multipleConditionEnable becomes 1 once any record has a week string,
                            // or has conditions that mention one of the four threshold types. It
                            // never goes back to 0 inside the loop.
                            if(!TextUtils.isEmpty(beanItem.getWeek()))
                                multipleConditionEnable = 1;

                            if(!TextUtils.isEmpty(beanItem.getConditions())){

                                conditionBeans = gson.fromJson(beanItem.getConditions(),new TypeToken<List<AutoSceneConditionBean>>(){}.getType());
                                triggerDeviceItem.setTriggerActionData(conditionBeans);

                                if(multipleConditionEnable != 1) {

                                    // This is a plain substring search over the raw conditions
                                    // JSON, so these numbers appearing in any field of that text
                                    // also set the flag.
                                    if (beanItem.getConditions().contains(String.valueOf(10011))
                                            || beanItem.getConditions().contains(String.valueOf(10012))
                                            || beanItem.getConditions().contains(String.valueOf(10013))
                                            || beanItem.getConditions().contains(String.valueOf(10014)))

                                        multipleConditionEnable = 1;
                                }
                            }

                            triggerDeviceItem.setEnable((state) ? 1 : 0);
                            triggerDeviceItem.setWeek(beanItem.getWeek());
                            triggerDeviceItem.setStartHour(beanItem.getStartHour());
                            triggerDeviceItem.setStartMin(beanItem.getStartMin());
                            triggerDeviceItem.setEndHour(beanItem.getEndHour());
                            triggerDeviceItem.setEndMin(beanItem.getEndMin());
                            triggerDeviceItem.setMultipleConditionEnable(multipleConditionEnable);
                            triggerDeviceList.add(triggerDeviceItem);

                            hasSaveTriggerMap.put(key, true);

                        }else { //数据已存在无需重复添加

                            LogUtil.d("已经添加过的触发设备配置,无法重复添加.");
                        }

                        // The exec key deduplicates exec devices in the same way, by id, mac and
                        // button.
                        key = generateKey(beanItem.getExecDeviceId(), beanItem.getExecDeviceMac(), beanItem.getExecDeviceBtnId());
                        // The first matching record's execSceneId is taken once. When it is
                        // positive, no exec devices are collected, and the scene id is sent
                        // instead.
                        if(execSceneId < 0)
                            execSceneId = beanItem.getExecSceneId();

                        if(execSceneId > 0) {

                            //只有设置了执行设备场景 执行设备列表是空.
                            LogUtil.d("用户配置了触发场景,无须提交设备触发列表!");

                        }else if(!hasSaveExecMap.containsKey(key)){ //未查找到存在的执行设备,只能添加新的

                            exceDeviceItem = new AutoSceneSaveTimerDeviceItem();
                            exceDeviceItem.setExecDeviceId(beanItem.getExecDeviceId());
                            exceDeviceItem.setExecDeviceType(beanItem.getExecDeviceType());
                            // The mac goes through DeviceLogicUtils.addColon before it is stored
                            // in the exec device item.
                            exceDeviceItem.setExecDeviceMac(DeviceLogicUtils.addColon(beanItem.getExecDeviceMac()));
                            exceDeviceItem.setExecDeviceBtnId(beanItem.getExecDeviceBtnId());
                            exceDeviceItem.setExecActionType(beanItem.getExecActionType());
                            exceDeviceItem.setExecActionData(beanItem.getExecActionData());

                            execDeviceList.add(exceDeviceItem);
                            hasSaveExecMap.put(key, true);

                        }else{ //已经找到了相同的配置,只能跳过,否则会重复提交相同的执行设备配置

                            LogUtil.d("已经查找到了相同的执行操作设备配置,无须重复提交.");
                        }
                    }
                }

                // The flag may only reach 1 after earlier items were built with 0, so every
                // trigger item is given the final value.
                if(triggerDeviceList.size() > 0) {

                    // 所有触发设备统一使用最终的多条件使能值
                    for (AutoSceneTriggerDeviceItem item : triggerDeviceList)
                        item.setMultipleConditionEnable(multipleConditionEnable);
                }

                Map<String, Object> params = new HashMap<>();
                params.put("eventId", eventId);
                params.put("triggerDeviceList", gson.toJson(triggerDeviceList));
                params.put("name",sceneName);

                // A non-empty exec device list takes precedence. Otherwise execSceneId is sent
                // when it is zero or more.
                if(execDeviceList.size() > 0)
                    params.put("execDeviceList", gson.toJson(execDeviceList));
                else if(execSceneId > -1)
                    params.put("execSceneId", execSceneId);

                saveTriggerEvent(params, state, position);
            }
        }

    }

    /**
     * On success, the row's enable field is updated. complete then rebinds that row from
     * mEntityList.
     */
    private void saveTriggerEvent(Map<String, Object> params, boolean enable, int position){

        final String url = UrlConstants.BASE + "set_scene_trigger_dev_list.php";

        NetUtil.postRequest(url, params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String response) {

                if(enable)
                    showTip(R.string.open_success);
                else
                    showTip(R.string.close_success);

                if(mEntityList != null && mEntityList.size() > position)
                    mEntityList.get(position).setEnable((enable) ? 1 : 0);
            }

            @Override
            public String getLoadingMsg() {

                return getString(R.string.save_data_please_wait);
            }

            @Override
            public void complete() {
                super.complete();

                // The row is rebound here, after response has had the chance to change its enable
                // field.
                if(mAdapter != null)
                    mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Timed scenes are saved in full: timing fields from the first matching record, plus either an
     * exec scene id or the exec device list.
     */
    private void switchAutoSceneTimerState(AutoSceneBean actionBean, boolean state, int position){

        // With no timing records there is nothing to rebuild, so the switch change is not sent.
        if(mTimingList == null || mTimingList.size() == 0)
            return;

        int size = mTimingList.size();
        List<AutoSceneSaveTimerDeviceItem> execDeviceList = new ArrayList<>();
        String sceneName = actionBean.getSceneName();
        int timerId = actionBean.getTimerId();
        Map<String, Object> params = null;
        int execSceneId = -1;
        AutoSceneSaveTimerDeviceItem exceDeviceItem;

        for(int i = 0;i < size;i++){

            AutoSceneTimingItemBean beanItem = mTimingList.get(i);
            if(sceneName.contentEquals(beanItem.getName()) && timerId == beanItem.getTimerId()){

                // Scene-level fields such as week, hour, minute and trigger data are taken from
                // the first matching record only. The new enable value is sent as 1 or 0.
                if(params == null) {

                    params = new HashMap<>();
                    params.put("timerId", actionBean.getTimerId());
                    params.put("homeId", SPHelper.getInt("currentHomeId",-1));
                    params.put("enableTimer", (state) ? 1 : 0);
                    params.put("timingWeek", beanItem.getWeek());
                    params.put("timingHour", beanItem.getStartHour());
                    params.put("timingMin", beanItem.getStartMin());
                    params.put("multipleConditionEnable", beanItem.getMultipleCondition()); //多条件触发使能
                    params.put("triggerActionData", beanItem.getTriggeringConditions()); //触发动作数据
                    params.put("name",actionBean.getSceneName());
                }

                if(execSceneId < 0)
                    execSceneId = beanItem.getExecSceneId();

                // When an exec scene id is set, the request is sent right away with that id, and
                // the loop stops before any exec devices are added.
                if(execSceneId > 0) {

                    LogUtil.d("已经设置了执行场景,无须查找执行设备列表");
                    params.put("execSceneId", execSceneId);

                    saveTiming(params, state, position);
                    break;
                }

                exceDeviceItem = new AutoSceneSaveTimerDeviceItem();
                exceDeviceItem.setExecDeviceId(beanItem.getExecDeviceId());
                exceDeviceItem.setExecDeviceType(beanItem.getExecDeviceType());
                exceDeviceItem.setExecDeviceMac(DeviceLogicUtils.addColon(beanItem.getExecDeviceMac()));
                exceDeviceItem.setExecDeviceBtnId(beanItem.getExecDeviceBtnId());
                exceDeviceItem.setExecActionType(beanItem.getExecActionType());
                exceDeviceItem.setExecActionData(beanItem.getExecActionData());

                execDeviceList.add(exceDeviceItem);
            }
        }

        // Without an exec scene id, the request goes out only if at least one exec device was
        // collected; otherwise nothing is posted.
        if (params != null && execDeviceList.size() > 0) {

            Gson gson = new Gson();
            params.put("execDeviceList", gson.toJson(execDeviceList));

            saveTiming(params, state, position);
        }
    }

    /**
     * Mirrors saveTriggerEvent but posts to the timing endpoint. The row's enable field is updated
     * on success, and the row is rebound in complete.
     */
    private void saveTiming(Map<String, Object> params, boolean enable, int position){

        final String url = UrlConstants.BASE + "set_timing_trigger.php";

        NetUtil.postRequest(url, params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String response) {

                if(enable)
                    showTip(R.string.open_success);
                else
                    showTip(R.string.close_success);

                if(mEntityList != null && mEntityList.size() > position)
                    mEntityList.get(position).setEnable((enable) ? 1 : 0);
            }

            @Override
            public String getLoadingMsg() {

                return getString(R.string.save_data_please_wait);
            }

            @Override
            public void complete() {
                super.complete();
                if(mAdapter != null)
                    mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Builds the dedupe key used by switchAutoSceneEventState. For example, deviceId 5, mac "AA11"
     * and btnId 2 give "id=5,mac=AA11,btnId=2". A null mac and an empty mac produce the same key.
     */
    private String generateKey(int deviceId, String deviceMac, int btnId){

        if(TextUtils.isEmpty(deviceMac))
            deviceMac = "";
        return String.format("id=%d,mac=%s,btnId=%d",deviceId,deviceMac,btnId);
    }


}
