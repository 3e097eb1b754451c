/*
 * Builds or edits an automation scene: trigger conditions plus either device actions or one scene
 * to run, saved to the server. initData picks a blank template or edit mode. In edit mode
 * getSceneList loads configured scenes, then convertToEditList rebuilds rows from the intent's
 * event rows ("list") and timing rows ("list_timing"). mList is the one shared model: the adapter
 * shows it, onActivityResult and row deletion change it, and saveConfig reads it. Save and delete
 * both run through execAction, optionally behind a password dialog; moving a scene between event
 * and timing storage deletes the old record first and saves the new one in the delete callback.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AddAutoSceneAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.AddActionEventBean;
import com.lannero.zddzn.bean.local.AddActionItemBean;
import com.lannero.zddzn.bean.local.AutoEventTimingBean;
import com.lannero.zddzn.bean.local.AutoSceneConditionBean;
import com.lannero.zddzn.bean.local.AutoSceneItemBean;
import com.lannero.zddzn.bean.local.AutoSceneSaveTimerDeviceItem;
import com.lannero.zddzn.bean.local.AutoSceneTimeAreaBean;
import com.lannero.zddzn.bean.local.AutoSceneTimingItemBean;
import com.lannero.zddzn.bean.local.AutoSceneTriggerDeviceItem;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditActionItemBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.bean.local.SaveAutoSceneEventRequest;
import com.lannero.zddzn.bean.local.SaveAutoSceneTimingRequest;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.bean.local.TimingTriggerDeviceItemBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddAutoSceneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the three picker screens started from onClick; onActivityResult switches
     * on them to merge the returned beans into mList.
     */
    public static final int REQUEST_ADD_ANY_EVENT = 20010;
    public static final int REQUEST_ADD_ALL_EVENT = 20011;
    public static final int REQUEST_ADD_TRIGGER_ACTION = 20012;
    /**
     * Values of mActionType, recording which operation execAction should run once the optional
     * password check has passed.
     */
    public static final int DELETE = 0;
    public static final int SAVE = 1;
    @BindView(R.id.ed_scene_name)
    EditText mEdSceneName;
    @BindView(R.id.listView)
    ExpandableStickyListHeadersListView mListView;
    /**
     * Rows shown by the adapter. The same list instance is handed to AddAutoSceneAdapter, so
     * in-place changes followed by notifyDataSetChanged refresh the view, while replacing the list
     * (convertToEditList) needs a new adapter. getEventType groups rows: 0 single triggers and
     * timing, 1 "all" conditions and the time window, 2 device actions, 3 a scene action.
     */
    private List<AddActionItemBean> mList;
    private AddAutoSceneAdapter mAdapter;
    /**
     * True when the intent carried existing event or timing rows; saveTiming then sends the
     * existing timerId.
     */
    private boolean mIsEdit;
    /**
     * Server rows of an existing event-triggered scene; each row carries a name, one trigger
     * device and one execute target, and the first row's eventId identifies the record for update
     * or delete.
     */
    private List<AutoSceneItemBean> mActionList;
    /**
     * Server rows of an existing timing-triggered scene; the first row's timerId identifies the
     * record for update or delete.
     */
    private List<AutoSceneTimingItemBean> mTimingList;
    /**
     * Set to SAVE or DELETE before execAction may be deferred behind the password dialog, so the
     * dialog's confirm button knows which operation to run.
     */
    private int mActionType;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_auto_scene_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        mEdSceneName.setOnClickListener(this::onClick);
        mActionList = getIntent().getParcelableArrayListExtra("list");
        mTimingList = getIntent().getParcelableArrayListExtra("list_timing");

        // Edit mode applies whenever either incoming list has rows; only a fully empty intent
        // shows the placeholder template at once. In edit mode the rows are built asynchronously
        // after the scene list request, so mAdapter stays null until then.
        if (mActionList == null || mActionList.size() == 0) {
            if (mTimingList == null || mTimingList.size() == 0) {
                mIsEdit = false;
                setTittleText("添加自动化场景");
                mList = getDefaultList();
                mAdapter = new AddAutoSceneAdapter(this, mList, this);
                mListView.setAdapter(mAdapter);
                mEdSceneName.setFocusable(true);
            } else {
                mIsEdit = true;
                setTittleText("自动化场景详情");
                getSceneList();
            }
        } else {
            mIsEdit = true;
            setTittleText("自动化场景详情");
            getSceneList();
        }
        // Dividers are removed in both modes; the right title text acts as the save button handled
        // by onRightClickListener.
        mListView.setDividerHeight(0);
        mListView.setDivider(null);
        setRightText("保存");
        setBodyBackgroundColor(getResources().getColor(R.color.white));
        setRightTextPaint(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Configured scenes for the current gateway, filled by getSceneList and read by
     * convertToEditList to resolve the scene an existing automation executes; stays null if no
     * response arrived.
     */
    private List<SceneBean> mSceneList;


    /**
     * Posts the current gateway id (0 when none is stored) to scene_list.php. The list rebuild
     * sits in complete() so that it runs after response has filled mSceneList.
     */
    private void getSceneList() {
        int currentGatewayId = SPHelper.getInt("currentGatewayId", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("hostId", String.valueOf(currentGatewayId));
        NetUtil.postRequest(UrlConstants.BASE + "scene_list.php", params, new
                SimpleHttpRequestListener<List<SceneBean>>(this) {

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<List<SceneBean>>() {
                        }.getType();
                    }

                    @Override
                    public void response(List<SceneBean> sceneBeans) {
                        // Reuses and clears the list on repeat responses so results never
                        // accumulate; only scenes with configed == 1 are kept.
                        if (mSceneList == null) {
                            mSceneList = new ArrayList<>();
                        } else {
                            mSceneList.clear();
                        }
                        if (sceneBeans != null && sceneBeans.size() > 0) {
                            for (int i = 0; i < sceneBeans.size(); i++) {
                                SceneBean sceneBean = sceneBeans.get(i);
                                if (sceneBean != null && sceneBean.getConfiged() == 1) {
                                    mSceneList.add(sceneBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void complete() {
                        // convertToEditList has to wait until here because the scene action row
                        // looks up the executed scene's name in mSceneList.
                        super.complete();
                        convertToEditList();
                        mEdSceneName.setFocusable(true);
                    }
                });
    }

    /**
     * Rebuilds mList from server rows. The event pass (mActionList) yields trigger devices, an
     * optional time window and grouped device actions; the timing pass (mTimingList) yields a
     * timing item, trigger conditions parsed from JSON and grouped actions; then one scene action
     * row is added if any row referenced a scene. actionBeanMap groups rows per target so several
     * rows for one device become one row holding several action items. Finally the name is set,
     * rows are sorted, summaries computed and a new adapter installed.
     */
    private void convertToEditList() {
        // Starts from the placeholder rows so the add buttons stay present next to the rebuilt
        // items.
        mList = getDefaultList();
        Map<String, EditActionBean> actionBeanMap = new HashMap<>();
        int execSceneId = 0;
        List<AddActionItemBean> eventList = new ArrayList<>();
        AutoEventTimingBean timeBean = null;
        AutoSceneTimeAreaBean timeArea = null;
        Gson gson = new Gson();
        String name = null;
        Map<Integer, String> zigNameMap = null;
        if (mActionList != null && mActionList.size() > 0) {
            // preId is the previous row's trigger device id, -1 before the first row. addEvent
            // stays true only through the first consecutive run of rows sharing a trigger id; rows
            // of later trigger devices add their event but no actions, time window or scene id.
            // Example: trigger ids 5, 5, 7 give actions from the first two rows only.
            int preId = -1;
            boolean addEvent = true;
            for (AutoSceneItemBean item :
                    mActionList) {
                if (TextUtils.isEmpty(name)) {
                    name = item.getName();
                }
                if (preId != item.getTriggerDeviceId()) {
                    addEvent = preId == -1;
                    // The trigger device is resolved from the local database by gate MAC and
                    // index; if it is not found no event row is added, while the row's actions may
                    // still be collected.
                    HmSubDeviceBean subDeviceBean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(item
                            .getTriggerDeviceMac(), item.getTriggerDeviceId());
                    if (subDeviceBean != null) {
                        AddActionEventBean eventBean = new AddActionEventBean();
                        eventBean.setDeviceIndex(item.getTriggerDeviceId());
                        eventBean.setDeviceBtnId(item.getTriggerDeviceButtonId());
                        eventBean.setDeviceName(subDeviceBean.getDeviceName());
                        eventBean.setDeviceMac(subDeviceBean.getDeviceMac());
                        eventBean.setDeviceType(subDeviceBean.getDeviceType());
                        eventBean.setRoomName(subDeviceBean.getRoomName());
                        eventBean.setGateMac(item.getTriggerDeviceMac());
                        List<AutoSceneConditionBean> conditionList = new ArrayList<>();
                        // Conditions arrive as a JSON array string; an empty string or an empty
                        // array leaves the event's condition list unset.
                        if (!TextUtils.isEmpty(item.getConditions())) {
                            conditionList = gson.fromJson(item.getConditions(),
                                    new TypeToken<List<AutoSceneConditionBean>>() {
                                    }.getType());
                            if (conditionList != null && conditionList.size() > 0) {
                                eventBean.setConditionList(conditionList);
                            }
                        }
                        AddActionItemBean eventItem = new AddActionItemBean(eventBean);
                        // Device type 21 puts the trigger in the "all" group (event type 1) and
                        // every other type in the single-trigger group (0); timing conditions
                        // below use the same rule.
                        if (eventBean.getDeviceType() == 21) {
                            eventItem.setEventType(1);
                        } else {
                            eventItem.setEventType(0);
                        }
                        eventList.add(eventItem);
                    }

                }

                preId = item.getTriggerDeviceId();

                if (addEvent) {
                    EditActionBean actionBean = null;
                    // Exec device type 0x303 rows are grouped per gate MAC (after
                    // DeviceLogicUtils.removeColon) and described from the ZigBeeGateInfo record;
                    // the group gets host type 0x81, which updateActionDesc and saveConfig treat
                    // as an arming-mode action.
                    if (item.getExecDeviceType() == 0x303) {
                        String key = DeviceLogicUtils.removeColon(item.getExecDeviceMac());
                        ArrayList<EditActionItemBean> actions = null;
                        if (actionBeanMap.containsKey(key)) {
                            actionBean = actionBeanMap.get(key);
                            actions = actionBean.getActionList();
                            if (actions == null) {
                                actions = new ArrayList<>();
                                actionBean.setActionList(actions);
                            }
                        } else {
                            ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(item.getExecDeviceMac());
                            if (gateInfo != null) {
                                actionBean = new EditActionBean();
                                actions = new ArrayList<>();
                                actionBean.setZigBeeDevice(true);
                                actionBean.setHasConfig(true);
                                actionBean.setRoomId(gateInfo.getRoomId());
                                actionBean.setHostName(gateInfo.getDeviceName());
                                actionBean.setRoomName(gateInfo.getRoomName());
                                actionBean.setHostType(0x81);
                                actionBean.setGateMac(gateInfo.getMac());
                                actionBean.setDeviceId(gateInfo.getHostId());
                                actionBean.setActionList(actions);
                                actionBeanMap.put(key, actionBean);
                            }
                        }
                        if (actionBean != null) {
                            if (actions != null) {
                                EditActionItemBean itemBean = new EditActionItemBean();
                                // Maps the exec action type to a mode item: 4 gives index 2
                                // (protect_home), 2 gives index 0 (protect_dis), anything else
                                // index 1 (protect_out). saveConfig applies the reverse mapping,
                                // index 2→4, 0→2, 1→3.
                                if (item.getExecActionType() == 4) {
                                    itemBean.setIndex(2);
                                    itemBean.setName(getString(R.string.protect_home));
                                    itemBean.setChoose(true);
                                } else if (item.getExecActionType() == 2) {
                                    itemBean.setChoose(true);
                                    itemBean.setName(getString(R.string.protect_dis));
                                    itemBean.setIndex(0);
                                } else {
                                    itemBean.setChoose(true);
                                    itemBean.setName(getString(R.string.protect_out));
                                    itemBean.setIndex(1);
                                }
                                actions.add(itemBean);
                            }

                        }
                    } else {
                        // An empty exec MAC marks a CAN host target keyed by
                        // getCanBeeKey(execDeviceId); otherwise the target is a ZigBee sub-device
                        // keyed by its id and gate MAC.
                        if (TextUtils.isEmpty(item.getExecDeviceMac())) {
                            String key = getCanBeeKey(item.getExecDeviceId());
                            String actionName = null;
                            ArrayList<EditActionItemBean> actions = null;
                            if (actionBeanMap.containsKey(key)) {
                                actionBean = actionBeanMap.get(key);
                                actions = actionBean.getActionList();
                                if (actions == null) {
                                    actions = new ArrayList<>();
                                    actionBean.setActionList(actions);
                                }
                            } else {
                                HostBean hostBean = GreenDaoUtil.getCanDevice(item.getExecDeviceId());
                                if (hostBean != null) {
                                    actionBean = new EditActionBean();
                                    actionBean.setHostId(item.getExecDeviceId());
                                    actionBean.setZigBeeDevice(false);
                                    actionBean.setHostType(hostBean.getHostType());
                                    actionBean.setHasConfig(true);
                                    actionBean.setRoomName(hostBean.getRoomName());
                                    actionBean.setHostName(hostBean.getHostName());
                                    actionBean.setRoomId(hostBean.getRoomId());
                                    actions = new ArrayList<>();
                                    actionBean.setActionList(actions);
                                    actionBeanMap.put(getCanBeeKey(actionBean.getHostId()), actionBean);

                                    // The item name comes from the host's light list entry whose
                                    // lightId equals the exec button id, falling back to
                                    // DeviceLogicUtils.getCanLightNameByType when nothing matches
                                    // or the matched name is empty.
                                    if (hostBean.getLightList() != null && hostBean.getLightList().size() > 0) {
                                        for (HostLightListBean listBean :
                                                hostBean.getLightList()) {
                                            if (listBean != null && listBean.getLightId() == item.getExecDeviceBtnId()) {
                                                actionName = listBean.getLightName();
                                                break;
                                            }
                                        }
                                    }
                                    if (TextUtils.isEmpty(actionName)) {
                                        actionName = DeviceLogicUtils.getCanLightNameByType(actionBean.getHostType(), item
                                                .getExecDeviceBtnId());
                                    }
                                }
                            }
                            if (actions != null && actionBean != null) {
                                EditActionItemBean itemBean = new EditActionItemBean();
                                // Exec action data 0x01 marks the item chosen (on); saveConfig
                                // writes 0x01 for chosen items and 0x02 otherwise.
                                itemBean.setChoose(item.getExecActionData() == 0x01);
                                itemBean.setIndex(item.getExecDeviceBtnId());
                                itemBean.setName(actionName);
                                actions.add(itemBean);
                            }
                        } else {
                            String key = getZigBeeKey(item.getExecDeviceId(), item.getExecDeviceMac());
                            ArrayList<EditActionItemBean> actions = null;
                            if (actionBeanMap.containsKey(key)) {
                                actionBean = actionBeanMap.get(key);
                                actions = actionBean.getActionList();
                                if (actions == null) {
                                    actions = new ArrayList<>();
                                    actionBean.setActionList(actions);
                                }
                            } else {
                                HmSubDeviceBean subDeviceBean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(item
                                        .getExecDeviceMac(), item.getExecDeviceId());
                                if (subDeviceBean != null) {
                                    actionBean = new EditActionBean();
                                    actions = new ArrayList<>();
                                    actionBean.setActionList(actions);
                                    actionBean.setRoomId(subDeviceBean.getRoomId());
                                    actionBean.setHostName(subDeviceBean.getDeviceName());
                                    actionBean.setRoomName(subDeviceBean.getRoomName());
                                    actionBean.setHasConfig(true);
                                    actionBean.setZigBeeDevice(true);
                                    actionBean.setHostType(subDeviceBean.getDeviceType());
                                    actionBean.setDeviceId(subDeviceBean.getIndex());
                                    actionBean.setGateMac(subDeviceBean.getGateMac());
                                    actionBeanMap.put(key, actionBean);
                                }
                            }
                            // The ZigBee name table is loaded at most once per rebuild and shared
                            // by both passes; items are named by the group's host type, so all
                            // items of one device get the same name.
                            if (zigNameMap == null) {
                                zigNameMap = DeviceLogicUtils.getZigBeeLightNameList();
                            }

                            if (actionBean != null) {
                                if (actions != null) {
                                    EditActionItemBean itemBean = new EditActionItemBean();
                                    itemBean.setIndex(item.getExecDeviceBtnId());
                                    itemBean.setChoose(item.getExecActionData() == 0x01);
                                    itemBean.setName(zigNameMap.get(actionBean.getHostType()));
                                    actions.add(itemBean);
                                }
                            }
                        }
                    }
                    // Only the first collecting row with a week string can set the window. The
                    // string is split on commas into integers; a non-numeric entry stops parsing
                    // and leaves a shorter list. A window is created only with exactly seven
                    // entries and when the raw text contains the character 1, e.g.
                    // "0,1,1,1,1,1,0".
                    if (timeArea == null && !TextUtils.isEmpty(item.getWeek())) {
                        List<Integer> dayList = new ArrayList<>();
                        String dayTemp = item.getWeek();
                        String dayArr[] = dayTemp.split(",");
                        try {
                            for (String s : dayArr) {
                                dayList.add(Integer.parseInt(s));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dayList.size() == 7) {
                            if (dayTemp.contains("1")) {
                                timeArea = new AutoSceneTimeAreaBean(item.getStartHour(), item.getEndHour(), item
                                        .getStartMin(), item.getEndMin(), dayList, 1);
                            }
                        }
                    }
                    // Overwritten by every collecting row, so the last such row's scene id is
                    // kept; 0 means no scene.
                    execSceneId = item.getExecSceneId();
                }

            }

            // Event-pass results are appended as time window (group 1), trigger devices, then
            // grouped actions (group 2); the later sort decides display order.
            if (timeArea != null) {
                AddActionItemBean timeItem = new AddActionItemBean(timeArea);
                timeItem.setEventType(1);
                mList.add(timeItem);
            }

            if (eventList.size() > 0) {
                mList.addAll(eventList);
            }

            if (actionBeanMap.size() > 0) {
                for (EditActionBean editActionBean :
                        actionBeanMap.values()) {
                    AddActionItemBean actionItem = new AddActionItemBean(editActionBean);
                    actionItem.setEventType(2);
                    mList.add(actionItem);
                }
            }
        }

        if (mTimingList != null && mTimingList.size() > 0) {
            // Clearing drops the event-pass groups, already copied into mList, so timing rows
            // never add items to those same action beans.
            actionBeanMap.clear();
            String conditionStr = null;
            for (AutoSceneTimingItemBean item :
                    mTimingList) {

                // The timing item comes from the first row whose week string parses completely; if
                // an entry fails, timeBean stays null and the next row is tried.
                if (timeBean == null) {
                    List<Integer> dayList = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getWeek())) {
                        String[] days = item.getWeek().split(",");
                        try {
                            for (String s : days) {
                                dayList.add(Integer.parseInt(s));
                            }
                            timeBean = new AutoEventTimingBean(item.getStartHour(), item.getStartMin(), item.getEnable
                                    (), dayList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                // Only the first non-empty triggeringConditions string is used; it holds a flat
                // JSON list with one entry per device condition.
                if (TextUtils.isEmpty(conditionStr)) {
                    conditionStr = item.getTriggeringConditions();
                }

                // Rows with exec scene id 0 describe device actions and are grouped as in the
                // event pass; a non-zero id records the scene to execute instead.
                if (item.getExecSceneId() == 0) {
                    EditActionBean actionBean = null;
                    if (item.getExecDeviceType() == 0x303) {
                        String key = DeviceLogicUtils.removeColon(item.getExecDeviceMac());
                        ArrayList<EditActionItemBean> actions = null;
                        if (actionBeanMap.containsKey(key)) {
                            actionBean = actionBeanMap.get(key);
                            actions = actionBean.getActionList();
                            if (actions == null) {
                                actions = new ArrayList<>();
                                actionBean.setActionList(actions);
                            }
                        } else {
                            ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(item.getExecDeviceMac());
                            if (gateInfo != null) {
                                actionBean = new EditActionBean();
                                actions = new ArrayList<>();
                                actionBean.setZigBeeDevice(true);
                                actionBean.setHasConfig(true);
                                actionBean.setRoomId(gateInfo.getRoomId());
                                actionBean.setHostName(gateInfo.getDeviceName());
                                actionBean.setRoomName(gateInfo.getRoomName());
                                actionBean.setHostType(0x81);
                                actionBean.setGateMac(gateInfo.getMac());
                                actionBean.setDeviceId(gateInfo.getHostId());
                                actionBean.setActionList(actions);
                                actionBeanMap.put(key, actionBean);
                            }
                        }
                        if (actionBean != null) {
                            if (actions != null) {
                                EditActionItemBean itemBean = new EditActionItemBean();
                                if (item.getExecActionType() == 4) {
                                    itemBean.setIndex(2);
                                    itemBean.setName(getString(R.string.protect_home));
                                    itemBean.setChoose(true);
                                } else if (item.getExecActionType() == 2) {
                                    itemBean.setChoose(true);
                                    itemBean.setName(getString(R.string.protect_dis));
                                    itemBean.setIndex(0);
                                } else {
                                    itemBean.setChoose(true);
                                    itemBean.setName(getString(R.string.protect_out));
                                    itemBean.setIndex(1);
                                }
                                actions.add(itemBean);
                            }

                        }
                    } else {
                        if (TextUtils.isEmpty(item.getExecDeviceMac())) {
                            String key = getCanBeeKey(item.getExecDeviceId());
                            String actionName = null;
                            ArrayList<EditActionItemBean> actions = null;
                            if (actionBeanMap.containsKey(key)) {
                                actionBean = actionBeanMap.get(key);
                                actions = actionBean.getActionList();
                            } else {
                                HostBean hostBean = GreenDaoUtil.getCanDevice(item.getExecDeviceId());
                                if (hostBean != null) {
                                    actionBean = new EditActionBean();
                                    actionBean.setHostId(item.getExecDeviceId());
                                    actionBean.setZigBeeDevice(false);
                                    actionBean.setHostType(hostBean.getHostType());
                                    actionBean.setHasConfig(true);
                                    actionBean.setRoomName(hostBean.getRoomName());
                                    actionBean.setHostName(hostBean.getHostName());
                                    actionBean.setRoomId(hostBean.getRoomId());
                                    actions = new ArrayList<>();
                                    actionBean.setActionList(actions);
                                    actionBeanMap.put(getCanBeeKey(actionBean.getHostId()), actionBean);

                                    if (hostBean.getLightList() != null && hostBean.getLightList().size() > 0) {
                                        for (HostLightListBean listBean :
                                                hostBean.getLightList()) {
                                            if (listBean != null && listBean.getLightId() == item.getExecDeviceBtnId()) {
                                                actionName = listBean.getLightName();
                                                break;
                                            }
                                        }
                                    }
                                    if (TextUtils.isEmpty(actionName)) {
                                        actionName = DeviceLogicUtils.getCanLightNameByType(actionBean.getHostType(), item
                                                .getExecDeviceBtnId());
                                    }
                                }
                            }
                            if (actions != null && actionBean != null) {
                                EditActionItemBean itemBean = new EditActionItemBean();
                                itemBean.setChoose(item.getExecActionData() == 0x01);
                                itemBean.setIndex(item.getExecDeviceBtnId());
                                itemBean.setName(actionName);
                                actions.add(itemBean);
                            }
                        } else {
                            String key = getZigBeeKey(item.getExecDeviceId(), item.getExecDeviceMac());
                            ArrayList<EditActionItemBean> actions = null;
                            if (actionBeanMap.containsKey(key)) {
                                actionBean = actionBeanMap.get(key);
                                actions = actionBean.getActionList();
                                if (actions == null) {
                                    actions = new ArrayList<>();
                                    actionBean.setActionList(actions);
                                }
                            } else {
                                HmSubDeviceBean subDeviceBean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(item
                                        .getExecDeviceMac(), item.getExecDeviceId());
                                if (subDeviceBean != null) {
                                    actionBean = new EditActionBean();
                                    actions = new ArrayList<>();
                                    actionBean.setActionList(actions);
                                    actionBean.setRoomId(subDeviceBean.getRoomId());
                                    actionBean.setHostName(subDeviceBean.getDeviceName());
                                    actionBean.setRoomName(subDeviceBean.getRoomName());
                                    actionBean.setHasConfig(true);
                                    actionBean.setZigBeeDevice(true);
                                    actionBean.setHostType(subDeviceBean.getDeviceType());
                                    actionBean.setDeviceId(subDeviceBean.getIndex());
                                    actionBean.setGateMac(subDeviceBean.getGateMac());
                                    actionBeanMap.put(key, actionBean);
                                }
                            }
                            if (zigNameMap == null) {
                                zigNameMap = DeviceLogicUtils.getZigBeeLightNameList();
                            }

                            if (actionBean != null) {
                                if (actions != null) {
                                    EditActionItemBean itemBean = new EditActionItemBean();
                                    itemBean.setIndex(item.getExecDeviceBtnId());
                                    itemBean.setChoose(item.getExecActionData() == 0x01);
                                    itemBean.setName(zigNameMap.get(actionBean.getHostType()));
                                    actions.add(itemBean);
                                }
                            }
                        }
                    }
                } else {
                    // Timing rows that name a scene add no device actions; the last such id is
                    // kept.
                    execSceneId = item.getExecSceneId();
                }

                if (TextUtils.isEmpty(name)) {
                    name = item.getName();
                }
            }

            // Regroups the flat list that saveTiming writes: entries are keyed "deviceId_mac", so
            // two entries for device 4 on the same gate become one event bean with two
            // AutoSceneConditionBean items. Entries whose device is missing from the local
            // database are dropped.
            if (!TextUtils.isEmpty(conditionStr)) {
                List<TimingTriggerDeviceItemBean> conditionList = gson.fromJson
                        (conditionStr,
                                new TypeToken<List<TimingTriggerDeviceItemBean>>() {
                                }
                                        .getType());
                if (conditionList != null && conditionList.size() > 0) {
                    Map<String, AddActionEventBean> conditionMap = new HashMap<>();
                    for (TimingTriggerDeviceItemBean conditionItem :
                            conditionList) {
                        AddActionEventBean conditionBean = null;
                        String key = String.format("%d_%s", conditionItem.getDeviceId(), DeviceLogicUtils
                                .removeColon(conditionItem.getDeviceMac()));
                        List<AutoSceneConditionBean> conditionItemList = null;
                        if (conditionMap.containsKey(key)) {
                            conditionBean = conditionMap.get(key);
                            conditionItemList = conditionBean.getConditionList();
                        } else {

                            HmSubDeviceBean subDeviceBean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex
                                    (conditionItem.getDeviceMac(), conditionItem.getDeviceId());
                            if (subDeviceBean != null) {
                                conditionBean = new AddActionEventBean();
                                conditionBean.setDeviceType(subDeviceBean.getDeviceType());
                                conditionBean.setGateMac(subDeviceBean.getGateMac());
                                conditionBean.setDeviceMac(subDeviceBean.getDeviceMac());
                                conditionBean.setDeviceName(subDeviceBean.getDeviceName());
                                conditionBean.setDeviceIndex(subDeviceBean.getIndex());
                                conditionBean.setRoomName(subDeviceBean.getRoomName());
                                conditionItemList = new ArrayList<>();
                                conditionBean.setConditionList(conditionItemList);
                                conditionMap.put(key, conditionBean);
                            }
                        }
                        if (conditionBean != null) {
                            if (conditionItemList != null) {
                                AutoSceneConditionBean actionBean = new AutoSceneConditionBean(conditionItem.getType
                                        (), conditionItem.getAction(), null);
                                conditionItemList.add(actionBean);
                            }
                        }
                    }

                    if (conditionMap.size() > 0) {
                        for (AddActionEventBean eventBean :
                                conditionMap.values()) {
                            AddActionItemBean actionItem = new AddActionItemBean(eventBean);
                            if (eventBean.getDeviceType() == 21) {
                                actionItem.setEventType(1);
                            } else {
                                actionItem.setEventType(0);
                            }
                            mList.add(actionItem);
                        }
                    }
                }
            }

            // Stored as a group 0 item, which is how saveConfig recognises it as timingBean on the
            // next save.
            if (timeBean != null) {
                AddActionItemBean itemBean = new AddActionItemBean(timeBean);
                itemBean.setEventType(0);
                mList.add(itemBean);
            }

            if (actionBeanMap.size() > 0) {
                for (EditActionBean bean :
                        actionBeanMap.values()) {
                    AddActionItemBean actionItemBean = new AddActionItemBean(bean);
                    actionItemBean.setEventType(2);
                    mList.add(actionItemBean);
                }
            }

        }

        // Any positive scene id from either pass adds one scene action row (group 3). It starts
        // with btnId -1 and the name "已删除" (deleted), then takes name, choose flag, button id,
        // config flag, icon and visibility from the first matching entry of mSceneList; a scene no
        // longer configured keeps the placeholder values.
        if (execSceneId > 0) {
            SceneBean sceneBean = new SceneBean();
            sceneBean.setSceneId(execSceneId);
            sceneBean.setBtnId(-1);
            sceneBean.setChoose(true);
            sceneBean.setSceneName("已删除");
            if (mSceneList != null && mSceneList.size() > 0) {
                for (SceneBean b :
                        mSceneList) {
                    if (b.getSceneId() == execSceneId) {
                        sceneBean.setSceneName(b.getSceneName());
                        sceneBean.setChoose(b.isChoose());
                        sceneBean.setBtnId(b.getBtnId());
                        sceneBean.setConfiged(b.getConfiged());
                        sceneBean.setIcon(b.getIcon());
                        sceneBean.setShow(b.getShow());
                        break;
                    }
                }
            }
            AddActionItemBean itemBean = new AddActionItemBean(sceneBean);
            itemBean.setEventType(3);
            mList.add(itemBean);
        }
        // The first non-empty row name from either pass; null leaves the field empty.
        mEdSceneName.setText(name);
        // Sorting relies on AddActionItemBean's natural order to place items among the placeholder
        // rows; summaries are computed before the adapter is created so every action row shows
        // one.
        Collections.sort(mList);
        updateActionDesc();
        mAdapter = new AddAutoSceneAdapter(this, mList, this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Computes each action row's summary from its items. ZigBee host type 0x81 names the first
     * chosen arming mode; CAN host types 8, 9 and 10 report fixed items (item 0; items 0 and 3;
     * the item with index 3). When no text results, on/off text is built for every item in order,
     * e.g. chosen, not chosen, chosen gives "打开,关闭,打开" once the trailing comma is removed.
     */
    private void updateActionDesc() {
        if (mList != null && mList.size() > 0) {
            for (AddActionItemBean itemBean :
                    mList) {
                if (itemBean.getAction() != null) {
                    String desc = "";
                    List<EditActionItemBean> actions = itemBean.getAction().getActionList();
                    if (itemBean.getAction().isZigBeeDevice()) {
                        if (itemBean.getAction().getHostType() == 0x81) {
                            for (EditActionItemBean bean :
                                    actions) {
                                if (bean != null && bean.isChoose()) {
                                    if (bean.getIndex() == 0) {
                                        desc = getString(R.string.protect_dis);
                                    } else if (bean.getIndex() == 2) {
                                        desc = getString(R.string.protect_home);
                                    } else if (bean.getIndex() == 1) {
                                        desc = getString(R.string.protect_out);
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        // The switch has no default, so other CAN host types reach the fallback
                        // below with empty text.
                        switch (itemBean.getAction().getHostType()) {
                            case 8:
                                if (itemBean.getAction().getActionList().get(0).isChoose()) {
                                    desc += "打开,";
                                } else {
                                    desc += "关闭,";
                                }
                                break;
                            case 9:
                                if (actions.get(0).isChoose()) {
                                    desc += "打开,";
                                } else {
                                    desc += "关闭,";
                                }
                                if (actions.get(3).isChoose()) {
                                    desc += "打开";
                                } else {
                                    desc += "关闭";
                                }
                                break;
                            case 10:
                                for (EditActionItemBean bean :
                                        actions) {
                                    if (bean != null && bean.getIndex() == 3) {
                                        if (bean.isChoose()) {
                                            desc += "打开,";
                                        } else {
                                            desc += "关闭,";
                                        }
                                        break;
                                    }
                                }
                                break;
                        }
                    }
                    if (TextUtils.isEmpty(desc)) {
                        for (EditActionItemBean bean :
                                actions) {
                            if (bean != null) {
                                if (bean.isChoose()) {
                                    desc += "打开,";
                                } else {
                                    desc += "关闭,";
                                }
                            }
                        }
                    }
                    // Every fragment ends with a comma except the last one written for type 9, so
                    // a single trailing comma is stripped.
                    if (desc.endsWith(",")) {
                        desc = desc.substring(0, desc.length() - 1);
                    }
                    itemBean.getAction().setDesc(desc);
                }
            }
        }
    }

    /**
     * Grouping key for a ZigBee target: device id, underscore, then the MAC after removeColon;
     * condition grouping in convertToEditList builds keys the same way.
     */
    private String getZigBeeKey(int deviceId, String deviceMac) {

        deviceMac = DeviceLogicUtils.removeColon(deviceMac);
        return String.format("%d_%s", deviceId, deviceMac);
    }

    /**
     * 获取can bee key
     */
    private String getCanBeeKey(int hostId) {

        // The second part is always 0, e.g. host 12 gives "12_0", giving CAN keys the same
        // "id_suffix" shape as ZigBee keys.
        return String.format("%d_%d", hostId, 0);
    }

    /**
     * Payload-free placeholder rows built from the integers 0, 4, 1, 5, 2, 6. onClick treats 4, 5
     * and 6 as add-button tags, and saveConfig skips any row whose payload getters all return
     * null.
     */
    private List<AddActionItemBean> getDefaultList() {
        List<AddActionItemBean> list = new ArrayList<>();
        AddActionItemBean bean = new AddActionItemBean(0);
        list.add(bean);
        bean = new AddActionItemBean(4);
        list.add(bean);
        bean = new AddActionItemBean(1);
        list.add(bean);
        bean = new AddActionItemBean(5);
        list.add(bean);
        bean = new AddActionItemBean(2);
        list.add(bean);
        bean = new AddActionItemBean(6);
        list.add(bean);
        return list;
    }

    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        String sceneName = mEdSceneName.getText().toString();
        if (TextUtils.isEmpty(sceneName)) {
            showTip("请输入场景名称!");
            return;
        } else {
            mActionType = SAVE;
            if (needVerifyPassword()) {
                showVeryDialog();
            } else {
                execAction();
            }

        }
    }

    //类型1的条件中配置了设备触发或时间段时返回1,否则返回0;列表为空时返回-1
    private int getSettingEventType() {
        if (mList == null || mList.size() == 0) {
            return -1;
        }
        for (AddActionItemBean item :
                mList) {
            // A match switches saveConfig into multi-condition mode; placeholder rows carry
            // neither payload and never match.
            if (item != null && item.getEventType() == 0x01
                    && (item.getTriggerEnv() != null || item.getTimeArea() != null)) {
                return 0x01;
            }
        }
        return 0x00;
    }

    /**
     * 获取触发配置条件的数量
     */
    private int getTriggerEventCount(int type) {
        // Only rows of the given type that carry some payload are counted, so placeholder rows
        // with the same type value add nothing.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        int count = 0;
        for (AddActionItemBean item :
                mList) {
            if (item.getEventType() == type) {
                AutoSceneTimeAreaBean timeAreaBean = item.getTimeArea();
                AutoEventTimingBean timingBean = item.getTime();
                AddActionEventBean eventBean = item.getTriggerEnv();
                EditActionBean actionBean = item.getAction();
                SceneBean sceneBean = item.getScene();

                if (timeAreaBean != null || timingBean != null || eventBean != null ||
                        actionBean != null || sceneBean != null) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 是否已配置范围时间
     */
    private boolean hasConfigTimeArea() {
        if (mList == null || mList.size() == 0) {
            return false;
        }
        boolean result = false;
        for (AddActionItemBean item :
                mList) {
            if (item != null) {
                // Passed as the "config" extra to the single-trigger picker opened for tag 4.
                if (item.getEventType() == 0x01) {
                    if (item.getTimeArea() != null) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 是否已配置定时
     */
    private boolean hasConfigTime() {
        if (mList == null || mList.size() == 0) {
            return false;
        }
        boolean result = false;
        for (AddActionItemBean item :
                mList) {
            if (item != null) {

                // Passed as the "config" extra to the all-condition picker opened for tag 5.
                if (item.getEventType() == 0x00) {

                    if (item.getTime() != null) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Three kinds of views arrive here: the delete-scene button, add buttons whose Integer tag
        // selects a picker, and row delete buttons whose Integer tag is the row position.
        switch (v.getId()) {
            case R.id.tv_delete_scene:
                // Deleting needs home admin rights and the stored device_lock flag off; only then
                // is DELETE recorded and run, behind the password dialog when needVerifyPassword
                // says so.
                if (isHomeAdmin()) {
                    if (SPHelper.getBoolean("device_lock", false)) {
                        showTip(getString(R.string.please_unlock_device));
                    } else {
                        mActionType = DELETE;
                        if (needVerifyPassword()) {
                            showVeryDialog();
                        } else {
                            execAction();
                        }
                    }

                } else {
                    showTip(getString(R.string.nopermission_action));
                }
                break;
            case R.id.tv_add:
                if (v.getTag() instanceof Integer) {
                    int eventType = (Integer) v.getTag();
                    if (eventType == 0x04) {
                        // Refuses a new single trigger while both group 1 and group 0 already hold
                        // configured rows.
                        if (getTriggerEventCount(1) > 0 && getTriggerEventCount(0) > 0) {
                            showTip("当配置有可选条件时,只允许选择一个必选条件.");
                            return;
                        }
                        //选择场景触发条件
                        startActivityForResult(new Intent(this, AddTriggerEventActivity.class)
                                        .putExtra("config", hasConfigTimeArea())
                                , REQUEST_ADD_ANY_EVENT);
                    } else if (eventType == 5) {
                        //选择同时触发条件
                        startActivityForResult(new Intent(this, AddTriggerSubEventActivity.class)
                                        .putExtra("config", hasConfigTime())
                                , REQUEST_ADD_ALL_EVENT);
                    } else if (eventType == 6) {
                        //选择执行动作类型
                        Intent intent = new Intent(this, AutoSceneSelectActionTypeActivity.class);
                        startActivityForResult(intent, REQUEST_ADD_TRIGGER_ACTION);
                    }
                }
                break;
            case R.id.img_delete:
                if (v.getTag() instanceof Integer) {
                    int index = (Integer) v.getTag();
                    // The tag is an index into mList, which the adapter shares; an index past the
                    // end is ignored.
                    if (mList != null && mList.size() > index) {
                        mList.remove(index);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
                break;
        }
    }

    /**
     * 保存自动化配置
     */
    private void saveConfig() {
        // Turns mList into request objects, validates them, then takes one of four save paths:
        // timing or event storage, each possibly preceded by deleting the other kind of existing
        // record. Nothing happens before the rows have been loaded.
        if (mAdapter == null || mList == null || mList.size() <= 0) {
            return;
        }

        String name = mEdSceneName.getText().toString();
        List<AutoSceneSaveTimerDeviceItem> execList = new ArrayList<>();
        List<AutoSceneTriggerDeviceItem> condList = new ArrayList<>();
        List<AutoSceneTriggerDeviceItem> allList = new ArrayList<>();
        // -1 means no scene action; saveTiming and saveTriggerEvent send execSceneId only when it
        // is above -1 and the device list otherwise.
        long execSceneId = -1;

        // Decided from group 1 contents alone, before the loop; the empty-list value -1 never
        // reaches the switch because the method already returned for an empty list.
        int type = getSettingEventType();
        AutoEventTimingBean timingBean = null;
        AutoSceneTimeAreaBean timeAreaBean = null;
        for (AddActionItemBean addItem :
                mList) {

            if (addItem == null) {
                continue;
            }

            AutoSceneTimeAreaBean itemTimeArea = addItem.getTimeArea();
            AutoEventTimingBean itemTime = addItem.getTime();
            EditActionBean itemAction = addItem.getAction();
            SceneBean itemScene = addItem.getScene();
            AddActionEventBean itemEnv = addItem.getTriggerEnv();

            if (itemTimeArea == null && itemTime == null && itemAction == null && itemScene == null && itemEnv == null) {
                continue;
            }
            int currentEventType = addItem.getEventType();
            switch (currentEventType) {
                // Group 0 device triggers become single-condition items carrying their button id;
                // a group 0 timing is kept aside as timingBean, the last one winning.
                case 0:
                    if (addItem.getTriggerEnv() != null) {
                        AddActionEventBean env = addItem.getTriggerEnv();
                        AutoSceneTriggerDeviceItem item = new AutoSceneTriggerDeviceItem();
                        item.setEnable(1);
                        item.setMultipleConditionEnable(0);
                        item.setTriggerDeviceBtnId(env.getDeviceBtnId());
                        item.setTriggerDeviceId(env.getDeviceIndex());
                        item.setTriggerDeviceMac(DeviceLogicUtils.addColon(env.getGateMac()));
                        item.setTriggerDeviceType(env.getDeviceType());
                        item.setTriggerActionData(env.getConditionList());
                        condList.add(item);
                    } else if (addItem.getTime() != null) {
                        timingBean = addItem.getTime();
                    }
                    break;
                // Group 1 devices become multi-condition items with button id 0; the time window
                // is kept aside so it can be stamped onto every trigger later.
                case 1:
                    if (addItem.getTriggerEnv() != null) {
                        AddActionEventBean env = addItem.getTriggerEnv();
                        AutoSceneTriggerDeviceItem item = new AutoSceneTriggerDeviceItem();
                        item.setEnable(1);
                        item.setMultipleConditionEnable(1);
                        item.setTriggerDeviceBtnId(0);
                        item.setTriggerDeviceId(env.getDeviceIndex());
                        item.setTriggerDeviceMac(DeviceLogicUtils.addColon(env.getGateMac()));
                        item.setTriggerDeviceType(env.getDeviceType());
                        item.setTriggerActionData(env.getConditionList());
                        allList.add(item);
                    } else if (addItem.getTimeArea() != null) {
                        timeAreaBean = addItem.getTimeArea();
                    }
                    break;
                case 2:
                // Both action groups are handled alike: a scene sets execSceneId, device actions
                // append to execList; with several scene rows the last one is kept.
                case 3:
                    if (addItem.getScene() != null) {
                        SceneBean sceneBean = addItem.getScene();
                        execSceneId = sceneBean.getSceneId();
                    } else if (addItem.getAction() != null) {
                        EditActionBean actionBean = addItem.getAction();
                        List<EditActionItemBean> actionItemBeanList = actionBean.getActionList();
                        if (actionItemBeanList != null && actionItemBeanList.size() > 0) {
                            // Host type 0x81 produces one arming item from the first chosen mode
                            // (index 2→4, 0→2, 1→3) with device type 0x303, device id 1 and the
                            // gate MAC; if no mode is chosen the type stays -1 and nothing is
                            // added.
                            if (actionBean.getHostType() == 0x81) {
                                AutoSceneSaveTimerDeviceItem actionItem = new AutoSceneSaveTimerDeviceItem();
                                actionItem.setExecActionType(-1);
                                for (EditActionItemBean itemBean :
                                        actionItemBeanList) {
                                    if (itemBean != null && itemBean.isChoose()) {
                                        if (itemBean.getIndex() == 2) {
                                            actionItem.setExecActionType(4);
                                        } else if (itemBean.getIndex() == 0) {
                                            actionItem.setExecActionType(2);
                                        } else if (itemBean.getIndex() == 1) {
                                            actionItem.setExecActionType(3);
                                        }
                                        break;
                                    }

                                }
                                if (actionItem.getExecActionType() > -1) {
                                    actionItem.setExecDeviceType(0x303);
                                    actionItem.setExecDeviceId(1);
                                    actionItem.setExecDeviceMac(DeviceLogicUtils.addColon(actionBean.getGateMac()));
                                    actionItem.setExecDeviceBtnId(0);
                                    actionItem.setExecActionData(0);
                                    execList.add(actionItem);
                                }

                            } else {
                                // Every other item becomes its own exec entry, chosen or not. A
                                // ZigBee host type on a bean flagged as ZigBee sends device id,
                                // gate MAC and host type; otherwise the CAN host id is sent with
                                // device type 0 and no MAC.
                                for (EditActionItemBean itemBean :
                                        actionItemBeanList) {
                                    AutoSceneSaveTimerDeviceItem actionItem = new AutoSceneSaveTimerDeviceItem();
                                    if (DeviceLogicUtils.isZigbeeDevice(actionBean.getHostType()) && actionBean
                                            .isZigBeeDevice()) {
                                        actionItem.setExecDeviceId(actionBean.getDeviceId());
                                        actionItem.setExecDeviceMac(DeviceLogicUtils.addColon(actionBean.getGateMac()));
                                        actionItem.setExecDeviceType(actionBean.getHostType());
                                        actionItem.setExecDeviceBtnId(itemBean.getIndex());
                                    } else {
                                        actionItem.setExecDeviceId(actionBean.getHostId());
                                        actionItem.setExecDeviceBtnId(itemBean.getIndex());
                                        actionItem.setExecDeviceType(0);
                                    }
                                    actionItem.setExecActionType(1);
                                    // 0x01 for on and 0x02 for off, matching convertToEditList,
                                    // which reads chosen from data 0x01.
                                    actionItem.setExecActionData(itemBean.isChoose() ? 0x01 : 0x02);
                                    execList.add(actionItem);
                                }
                            }
                        }
                    }
                    break;
            }
        }

        // At least one exec entry or a scene is required before any request is built.
        if (execList.size() == 0 && execSceneId == -1) {
            showTip("请配置执行动作!");
            return;
        }

        // Mode 1 sends group 1 and single triggers together with the time window applied to all;
        // mode 0 sends single triggers or a timing only.
        switch (type) {
            case 0x01:
                if (timingBean == null && condList.size() == 0) {
                    showTip("请配置首选条件!");
                    return;
                } else {
                    // Single-condition items join the multi-condition list; with a time window
                    // each merged item is switched to multi-condition and given the window's
                    // hours, minutes and week string.
                    allList.addAll(condList);

                    if (timeAreaBean != null) {
                        for (AutoSceneTriggerDeviceItem item :
                                allList) {
                            item.setMultipleConditionEnable(1);
                            item.setEnable(1);
                            item.setStartHour(timeAreaBean.getStartHour());
                            item.setStartMin(timeAreaBean.getStartMin());
                            item.setEndHour(timeAreaBean.getEndHour());
                            item.setEndMin(timeAreaBean.getEndMin());
                            item.setWeek(getDayStr(timeAreaBean.getDayList()));
                        }
                    }

                    // With a timing the triggers travel inside the timing request as conditions;
                    // an existing event record (mActionList) is deleted first and saveTiming runs
                    // in that delete's response.
                    if (timingBean != null) {
                        SaveAutoSceneTimingRequest request = new SaveAutoSceneTimingRequest();
                        request.setTrigerDeviceList(allList);
                        request.setTimingWeek(getDayStr(timingBean.getDayList()));
                        request.setTimingMin(timingBean.getMin());
                        request.setTimingHour(timingBean.getHour());
                        request.setName(name);
                        request.setMultipleConditionEnable(1);
                        request.setExecSceneId(execSceneId);
                        request.setExecDeviceList(new Gson().toJson(execList));
                        request.setEnableTimer(1);
                        if (mActionList != null && mActionList.size() > 0) {
                            deleteAutoScene(mActionList.get(0).getEventId(), request);
                        } else {
                            saveTiming(request);
                        }
                    } else {
                        // Without a timing the triggers are saved as an event; an existing timer
                        // record is deleted first and saveTriggerEvent runs in that delete's
                        // response.
                        if (allList.size() > 0) {
                            SaveAutoSceneEventRequest eventRequest = new SaveAutoSceneEventRequest();
                            eventRequest.setTriggerDeviceList(new Gson().toJson(allList));
                            eventRequest.setName(name);
                            eventRequest.setExecSceneId(execSceneId);
                            eventRequest.setExecDeviceList(new Gson().toJson(execList));
                            if (mTimingList != null && mTimingList.size() > 0) {
                                deleteTimer(mTimingList.get(0).getTimerId(), eventRequest);
                            } else {
                                saveTriggerEvent(eventRequest);
                            }
                        }
                    }
                }
                break;
            case 0x00:
                if (condList.size() == 0 && timingBean == null) {
                    showTip("请配置触发条件!");
                    return;
                }
                // In mode 0 a timing takes precedence over single device triggers, and this
                // request carries no trigger list, so those triggers are not sent.
                if (timingBean != null) {
                    SaveAutoSceneTimingRequest request = new SaveAutoSceneTimingRequest();
                    request.setEnableTimer(1);
                    request.setExecDeviceList(new Gson().toJson(execList));
                    request.setExecSceneId(execSceneId);
                    request.setMultipleConditionEnable(0);
                    request.setName(name);
                    request.setTimingHour(timingBean.getHour());
                    request.setTimingMin(timingBean.getMin());
                    request.setTimingWeek(getDayStr(timingBean.getDayList()));
                    if (mActionList != null && mActionList.size() > 0) {
                        deleteAutoScene(mActionList.get(0).getEventId(), request);
                    } else {
                        saveTiming(request);
                    }
                } else if (condList.size() > 0) {
                    SaveAutoSceneEventRequest request = new SaveAutoSceneEventRequest();
                    request.setExecDeviceList(new Gson().toJson(execList));
                    request.setExecSceneId(execSceneId);
                    request.setName(name);
                    request.setTriggerDeviceList(new Gson().toJson(condList));
                    if (mTimingList != null && mTimingList.size() > 0) {
                        deleteTimer(mTimingList.get(0).getTimerId(), request);
                    } else {
                        saveTriggerEvent(request);
                    }
                }
                break;
        }

    }

    /**
     * Joins day values with commas, e.g. [1, 3, 5] gives "1,3,5"; a null or empty list returns
     * null, leaving the week value null.
     */
    private String getDayStr(List<Integer> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        String day = "";
        for (Integer value :
                list) {
            // Nothing appended is ever empty, so the check is true only for the first value, which
            // alone gets no leading comma.
            if (TextUtils.isEmpty(day)) {
                day += value;
            } else {
                day += String.format(",%d", value);
            }
        }
        return day;
    }

    /**
     * Posts a timing trigger to set_timing_trigger.php with the current home id (-1 when none is
     * stored), schedule fields and name. The old timerId is added only in edit mode with timing
     * rows, so an event-to-timing switch creates a new timer.
     */
    private void saveTiming(SaveAutoSceneTimingRequest request) {
        Map<String, Object> params = new HashMap<>();
        int homeId = SPHelper.getInt("currentHomeId", -1);
        params.put("home_id", String.valueOf(homeId));
        params.put("enableTimer", String.valueOf(request.getEnableTimer()));
        params.put("timingWeek", request.getTimingWeek());
        params.put("timingHour", String.valueOf(request.getTimingHour()));
        params.put("timingMin", String.valueOf(request.getTimingMin()));
        params.put("name", request.getName());
        params.put("multipleConditionEnable", String.valueOf(request.getMultipleConditionEnable()));
        if (mIsEdit) {
            if (mTimingList != null && mTimingList.size() > 0) {
                params.put("timerId", mTimingList.get(0).getTimerId());
            }
        }

        // Flattens each trigger's condition list into one TimingTriggerDeviceItemBean per
        // condition, copying the trigger's MAC and device id; triggers without conditions are
        // skipped and triggerActionData is sent only when entries remain. convertToEditList
        // regroups this list by device.
        if (request.getTrigerDeviceList() != null && request.getTrigerDeviceList().size() > 0) {
            List<TimingTriggerDeviceItemBean> timingTriggerDeviceItemBeanList = new ArrayList<>();

            for (AutoSceneTriggerDeviceItem triggerItem :
                    request.getTrigerDeviceList()) {
                if (triggerItem == null) {
                    continue;
                }
                if (triggerItem.getTriggerActionData() == null || triggerItem.getTriggerActionData()
                        .size() == 0) {
                    continue;
                }
                for (AutoSceneConditionBean conditionBean :
                        triggerItem.getTriggerActionData()) {
                    if (conditionBean == null) {
                        continue;
                    }
                    TimingTriggerDeviceItemBean itemBean = new TimingTriggerDeviceItemBean();
                    itemBean.setDeviceMac(DeviceLogicUtils.addColon(triggerItem.getTriggerDeviceMac()));
                    itemBean.setDeviceId(triggerItem.getTriggerDeviceId());
                    itemBean.setType(conditionBean.getType());
                    itemBean.setAction(conditionBean.getAction());
                    itemBean.setAssid(conditionBean.getAssId());
                    timingTriggerDeviceItemBeanList.add(itemBean);
                }
            }
            if (timingTriggerDeviceItemBeanList.size() > 0) {
                params.put("triggerActionData", new Gson().toJson(timingTriggerDeviceItemBeanList));
            }
        }
        // A scene replaces the device list; the device list is sent only when its JSON string is
        // non-empty.
        if (request.getExecSceneId() > -1) {
            params.put("execSceneId", String.valueOf(request.getExecSceneId()));
        } else {
            if (!TextUtils.isEmpty(request.getExecDeviceList())) {
                params.put("execDeviceList", request.getExecDeviceList());
            }
        }
        NetUtil.postRequest(UrlConstants.BASE + "set_timing_trigger.php", params,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String value) {
                        // The activity closes only after a successful response.
                        hideLoading();
                        showTip(R.string.save_success);
                        finish();
                    }

                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.save_data_please_wait);
                    }
                });
    }

    /**
     * Posts an event trigger to set_scene_trigger_dev_list.php. An existing event keeps its
     * eventId so the server record is updated; after a timing-to-event switch mActionList is
     * empty, so a new event is created.
     */
    private void saveTriggerEvent(SaveAutoSceneEventRequest request) {
        Map<String, Object> params = new HashMap<>();
        params.put("triggerDeviceList", request.getTriggerDeviceList());
        params.put("name", request.getName());
        if (mActionList != null && mActionList.size() > 0) {
            params.put("eventId", mActionList.get(0).getEventId());
        }
        if (request.getExecSceneId() > -1) {
            params.put("execSceneId", String.valueOf(request.getExecSceneId()));
        } else {
            if (!TextUtils.isEmpty(request.getExecDeviceList())) {
                params.put("execDeviceList", request.getExecDeviceList());
            }
        }
        NetUtil.postRequest(UrlConstants.BASE + "set_scene_trigger_dev_list.php", params,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String s) {
                        showTip(R.string.save_success);
                        finish();
                    }

                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.save_data_please_wait);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are merged; each branch removes the rows the new
        // result replaces, appends it, resorts and refreshes the shared adapter.
        if (resultCode == RESULT_OK && data != null) {
            AddActionItemBean itemBean = null;
            switch (requestCode) {
                // A returned device replaces any group 0 trigger with the same device index and
                // gate MAC; a returned timing replaces any group 0 timing. Null rows met during
                // iteration are removed.
                case REQUEST_ADD_ANY_EVENT:
                    AddActionEventBean eventBean = (AddActionEventBean) data.getParcelableExtra("bean");
                    if (eventBean != null) {
                        itemBean = new AddActionItemBean(eventBean);
                        //添加触发配置信息
                        for (Iterator<AddActionItemBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                            AddActionItemBean bean = iterator.next();
                            if (bean == null) {
                                iterator.remove();
                                continue;
                            }
                            if (bean.getTriggerEnv() != null) {
                                if (bean.getEventType() == 0) {
                                    if (bean.getTriggerEnv().getDeviceIndex() == eventBean.getDeviceIndex() && bean
                                            .getTriggerEnv().getGateMac().contentEquals(eventBean.getGateMac())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    AutoEventTimingBean timingBean = (AutoEventTimingBean) data.getParcelableExtra("time_bean");
                    if (timingBean != null) {
                        itemBean = new AddActionItemBean(timingBean);
                        for (Iterator<AddActionItemBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                            AddActionItemBean bean = iterator.next();
                            if (bean == null) {
                                iterator.remove();
                                continue;
                            }
                            if (bean.getTime() != null) {
                                if (bean.getEventType() == 0) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // itemBean holds whichever bean was assigned last, so when both extras arrive
                    // only the timing is appended.
                    if (itemBean != null) {
                        itemBean.setEventType(0);
                        mList.add(itemBean);
                        Collections.sort(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // Mirrors the single-trigger branch for group 1: a time window replaces any group
                // 1 window and a device replaces the group 1 entry for the same device index and
                // gate MAC; when both arrive only the device is appended.
                case REQUEST_ADD_ALL_EVENT:
                    AutoSceneTimeAreaBean areaBean = data.getParcelableExtra("time_bean");
                    if (areaBean != null) {
                        itemBean = new AddActionItemBean(areaBean);
                        //添加触发配置信息
                        for (Iterator<AddActionItemBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                            AddActionItemBean bean = iterator.next();
                            if (bean == null) {
                                iterator.remove();
                                continue;
                            }
                            if (bean.getTimeArea() != null) {
                                if (bean.getEventType() == 1) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    AddActionEventBean bean = (AddActionEventBean) data.getParcelableExtra("bean");
                    if (bean != null) {
                        for (Iterator<AddActionItemBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                            AddActionItemBean bean1 = iterator.next();
                            if (bean1 == null) {
                                iterator.remove();
                                continue;
                            }
                            if (bean1.getTriggerEnv() != null) {
                                if (bean1.getEventType() == 1) {
                                    if (bean1.getTriggerEnv().getDeviceIndex() == bean.getDeviceIndex() && bean1
                                            .getTriggerEnv().getGateMac().contentEquals(bean.getGateMac())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        itemBean = new AddActionItemBean(bean);

                    }

                    if (itemBean != null) {
                        itemBean.setEventType(1);
                        mList.add(itemBean);
                        Collections.sort(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // A returned scene or device list first removes every group 2 and group 3 row, so
                // after any pick the rows hold either one scene or device actions, never both.
                case REQUEST_ADD_TRIGGER_ACTION:
                    SceneBean sceneBean = data.getParcelableExtra("bean");
                    if (sceneBean != null) {
                        if (mList != null && mList.size() > 0) {
                            for (Iterator<AddActionItemBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                                AddActionItemBean bean2 = iterator.next();
                                if (bean2 == null) {
                                    iterator.remove();
                                    continue;
                                }
                                if ((bean2.getEventType() == 2 || bean2.getEventType() == 3)) {
                                    iterator.remove();
                                }
                            }
                        }
                        itemBean = new AddActionItemBean(sceneBean);
                        itemBean.setEventType(3);
                        mList.add(itemBean);
                        Collections.sort(mList);
                        mAdapter.notifyDataSetChanged();
                    }

                    // Device actions from the action picker get their summaries here, because
                    // these rows are added without going through updateActionDesc.
                    List<EditActionBean> list = data.getParcelableArrayListExtra("list");
                    if (list != null && list.size() > 0) {
                        if (mList != null && mList.size() > 0) {
                            for (Iterator<AddActionItemBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                                AddActionItemBean bean2 = iterator.next();
                                if (bean2 == null) {
                                    iterator.remove();
                                    continue;
                                }
                                if ((bean2.getEventType() == 2 || bean2.getEventType() == 3)) {
                                    iterator.remove();
                                }
                            }
                        }
                        String desc;
                        for (EditActionBean item :
                                list) {
                            if (item == null) {
                                continue;
                            }
                            desc = "";
                            List<EditActionItemBean> actions = item.getActionList();
                            if (actions != null && actions.size() > 0) {
                                // Same summary rules as updateActionDesc, keyed only on host type
                                // (129 equals 0x81) and with the on/off fallback as the explicit
                                // default.
                                switch (item.getHostType()) {
                                    case 129:
                                        for (EditActionItemBean bean2 :
                                                actions) {
                                            if (bean2 != null && bean2.isChoose()) {
                                                if (bean2.getIndex() == 0) {
                                                    desc = getString(R.string.protect_dis);
                                                } else if (bean2.getIndex() == 2) {
                                                    desc = getString(R.string.protect_home);
                                                } else if (bean2.getIndex() == 1) {
                                                    desc = getString(R.string.protect_out);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case 8:
                                        if (actions.get(0).isChoose()) {
                                            desc += "打开,";
                                        } else {
                                            desc += "关闭,";
                                        }
                                        break;
                                    case 9:
                                        if (actions.get(0).isChoose()) {
                                            desc += "打开,";
                                        } else {
                                            desc += "关闭,";
                                        }
                                        if (actions.get(3).isChoose()) {
                                            desc += "打开";
                                        } else {
                                            desc += "关闭";
                                        }
                                        break;
                                    case 10:
                                        for (EditActionItemBean bean2 :
                                                actions) {
                                            if (bean2 != null && bean2.getIndex() == 3) {
                                                if (bean2.isChoose()) {
                                                    desc += "打开,";
                                                } else {
                                                    desc += "关闭,";
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    default:
                                        for (EditActionItemBean bean2 :
                                                actions) {
                                            if (bean2 != null) {
                                                if (bean2.isChoose()) {
                                                    desc += "打开,";
                                                } else {
                                                    desc += "关闭,";
                                                }
                                            }
                                        }
                                        break;
                                }
                            }

                            // Drops the last comma, e.g. "打开,关闭," becomes "打开,关闭".
                            if (!TextUtils.isEmpty(desc) && desc.endsWith(",")) {
                                desc = desc.substring(0, desc.lastIndexOf(","));
                            }
                            item.setDesc(desc);
                            AddActionItemBean bean2 = new AddActionItemBean(item);
                            bean2.setEventType(2);
                            mList.add(bean2);
                        }
                        Collections.sort(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Created once on first use and reused; the confirm button reads the typed text through this
     * field.
     */
    private AlertDialogNotice mVerifyDialog;

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * Runs the operation recorded in mActionType. DELETE removes the event record when one exists,
     * else the timer record; a null request makes the delete callbacks finish the activity instead
     * of chaining a save.
     */
    private void execAction() {
        if (mActionType == DELETE) {
            if (mActionList != null && mActionList.size() > 0) {
                deleteAutoScene(mActionList.get(0).getEventId(), null);
            } else if (mTimingList != null && mTimingList.size() > 0) {
                deleteTimer(mTimingList.get(0).getTimerId(), null);
            }
        } else if (mActionType == SAVE) {
            saveConfig();
        }
    }

    /**
     * Clears the previous entry before each show and does nothing if the dialog is already
     * visible; exceptions from showing are printed, not rethrown.
     */
    private void showVeryDialog() {
        if (mVerifyDialog == null) {
            mVerifyDialog = getVerifyDialog();
        }
        //判断当前有没有弹窗
        try {
            if (!mVerifyDialog.isShowing()) {
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AlertDialogNotice getVerifyDialog() {

        AlertDialogNotice dialog = new AlertDialogNotice(this).builder(-1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("提示");
        dialog.setShowEditText(true).
                setEditTextHint("请输入登录密码").
                setClickDismiss(false);
        dialog.
                setNegativeButton("取消", view1 -> hideVerifyDialog());
        // Compares the entry with the stored "password" preference; an empty entry or mismatch
        // shows a tip and leaves the dialog open, a match hides it and runs execAction.
        dialog.setPositiveButton("确定", view1 -> {
            String pass = mVerifyDialog.getEditContent();
            String savePass = SPHelper.getString("password", "");
            if (TextUtils.isEmpty(pass) || !pass.contentEquals(savePass)) {
                showTip("密码验证失败,请重试!");
            } else {
                hideVerifyDialog();
                execAction();
            }
        });
        return dialog;
    }

    /**
     * Deletes an event record via delete_scene_trigger.php. Given a request it is the first half
     * of an event-to-timing save: success calls saveTiming, failure hides loading and shows
     * save_failed. Given null it is a plain delete that finishes on success; the loading text
     * follows the same split.
     */
    private void deleteAutoScene(int eventId, SaveAutoSceneTimingRequest request) {
        Map<String, Object> params = new HashMap<>();
        params.put("eventId", eventId);
        NetUtil.postRequest(UrlConstants.BASE + "delete_scene_trigger.php", params, new
                SimpleHttpRequestListener<String>(this, true, request == null, request == null) {
                    @Override
                    public void response(String s) {
                        if (request == null) {
                            showTip(R.string.delete_success);
                            finish();
                        } else {
                            saveTiming(request);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (request != null) {
                            hideLoading();
                            showTip(R.string.save_failed);
                        }
                    }

                    @Override
                    public String getLoadingMsg() {
                        if (request == null) {
                            return getString(R.string.delete_config_info_please_wait);
                        }
                        return getString(R.string.save_data_please_wait);
                    }
                });
    }

    /**
     * Timer counterpart of deleteAutoScene via delete_timing_trigger.php, chaining into
     * saveTriggerEvent when a request is given; it first shows a loading message unless one is
     * already showing.
     */
    private void deleteTimer(int timerId, SaveAutoSceneEventRequest request) {
        if (!loading()) {
            showLoading(R.string.delete_config_info_please_wait);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("timerId", String.valueOf(timerId));

        NetUtil.postRequest(UrlConstants.BASE + "delete_timing_trigger.php", params, new
                SimpleHttpRequestListener<String>(this, true, request == null, request == null) {

                    @Override
                    public void response(String s) {
                        if (request == null) {
                            showTip(R.string.delete_success);
                            finish();
                        } else {
                            saveTriggerEvent(request);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (request != null) {
                            hideLoading();
                            showTip(R.string.save_failed);
                        }
                    }

                    @Override
                    public String getLoadingMsg() {
                        if (request == null) {
                            return getString(R.string.delete_config_info_please_wait);
                        }
                        return getString(R.string.save_data_please_wait);
                    }
                });
    }
}
