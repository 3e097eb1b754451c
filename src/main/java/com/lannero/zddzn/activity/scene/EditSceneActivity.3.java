package com.lannero.zddzn.activity.scene;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.EditSceneNewAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.ActionListUpBean;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.CommandBean;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditActionItemBean;
import com.lannero.zddzn.bean.local.EditSceneBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.bean.local.SaveHostConfigBean;
import com.lannero.zddzn.bean.local.SaveHostConfigData;
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.interfaces.EditSceneListener;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditSceneActivity extends BaseActivity implements SocketInterface, EditSceneListener {

    @BindView(R.id.et_scene_name)
    EditText mEdSceneName;

    private int mSceneId;

    private List<EditSceneBean> mList;
    private EditSceneNewAdapter mAdapter;

    private String mOriginalSceneName;

    private boolean mSaveConfig;

    private ArrayList<QueryHostConfigDataBean> mHostConfigList;

    private SaveHostConfigBean mSaveHostData;

    private long mStartSaveTime = -1;

    private AlertDialogNotice mVerifyDialog;

    private List<byte[]> mCan485AllDataList;
    private String mSceneImagePath;

    /**
     * Fills ZigBee properties, then loads timings into the first list entry. The detail list is
     * requested from complete(), so it loads whether the timing call succeeds or fails.
     */
    private void getSceneTimingList() {
        fillZigProp();
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", String.valueOf(mSceneId));
        NetUtil.postRequest(UrlConstants.BASE + "get_scene_timing_list.php", params, new SimpleHttpRequestListener<List<TimingBean>>() {
            @Override
            public void response(List<TimingBean> timingBeans) {
                if (timingBeans != null && timingBeans.size() > 0) {
                    // Timings are appended, not replaced, so calling this twice duplicates
                    // entries.
                    mList.get(0).getTimingList().addAll(timingBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void complete() {
                super.complete();
                getSceneDetailList();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<TimingBean>>() {
                }.getType();
            }
        });
    }

    private AlertDialogNotice getVerifyDialog() {
        final AlertDialogNotice mShowOrderAlertDialog = new AlertDialogNotice(this).builder(-1);
        mShowOrderAlertDialog.setCancelable(true);
        mShowOrderAlertDialog.setCanceledOnTouchOutside(true);
        mShowOrderAlertDialog.setTitle("提示");
        mShowOrderAlertDialog.setShowEditText(true);
        mShowOrderAlertDialog.setEditTextHint("请输入登录密码");
        // Click dismiss is off so a wrong password keeps the dialog open for another try.
        mShowOrderAlertDialog.setClickDismiss(false);
        mShowOrderAlertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideVerifyDialog();
            }
        });

        mShowOrderAlertDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered password is compared with the password stored in preferences; an
                // empty entry always fails. On a match the dialog closes and the save runs.
                String password = mVerifyDialog.getEditContent();
                String originPassword = SPHelper.getString("password", "");
                if (!TextUtils.isEmpty(password) && password.contentEquals(originPassword)) {
                    hideVerifyDialog();
                    saveSceneConfigStepTwo();
                } else {
                    showTip("密码验证失败,请重试!");
                }
            }
        });
        return mShowOrderAlertDialog;
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    private void showVeryDialog() {
        if (mVerifyDialog == null) {
            mVerifyDialog = getVerifyDialog();
        }
        try {
            if (!mVerifyDialog.isShowing()) {
                // The field is cleared on every show so an earlier entry is not reused.
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only that the name and the action list in the second list entry are non-empty; it
     * sends nothing.
     */
    private boolean saveSceneConfigStepOne() {
        String sceneName = mEdSceneName.getText().toString();
        if (TextUtils.isEmpty(sceneName)) {
            showTip("场景名字不能为空!");
            return false;
        }

        List<EditActionBean> actionList = mList.get(1).getActionList();
        if (actionList == null || actionList.size() == 0) {
            showTip("场景执行事件不能为空!");
            return false;
        }

        return true;
    }

    private void saveSceneConfigStepTwo() {

        // The name is checked again here because this also runs after password verification, when
        // the field may have changed.
        String sceneName = mEdSceneName.getText().toString();
        if (TextUtils.isEmpty(sceneName)) {
            showTip("场景名字不能为空!");
            return;
        }

        // Cleared on every save so configs from an earlier attempt are not sent again; it is
        // rebuilt only when a type 65 config is met.
        mSaveHostData = null;


        //创建 actionListUpBean，存储所有数据
        List<ActionListUpBean> actionListUpBeans = new ArrayList<>();
        List<EditActionBean> actionList = mList.get(1).getActionList();

        Map<Integer, String> lightNumList = DeviceLogicUtils.getZigBeeLightNameList();

        // Reused and cleared rather than reallocated, because the socket step after the save reads
        // this list.
        if (mHostConfigList == null) {
            mHostConfigList = new ArrayList<>();
        } else {
            mHostConfigList.clear();
        }


        if (actionList != null && actionList.size() > 0) {
            // Sorts the shared action list in place by order before building the upload, so the
            // server receives actions in display order. The comparator subtracts ints, which is
            // only correct while order values stay far from the int limits.
            Collections.sort(actionList, (o1, o2) -> o1.getOrder() - o2.getOrder());

            for (EditActionBean bean : actionList) {

                //创建actionBean，存储单一数据

                ActionListUpBean actionListUpBean = new ActionListUpBean();
                actionListUpBean.setHostId(bean.getHostId());
                actionListUpBean.setDesc(bean.getDesc());


                List<EditActionItemBean> actionItemList = bean.getActionList();
                int hostType = bean.getHostType();

                //分析actionItemList数据，翻译为actionListUpBean
                if (hostType == 129) {
                    CommandBean commandBean = new CommandBean();
                    commandBean.setMac(bean.getMac());
                    commandBean.setId(1);
                    commandBean.setType(1);
                    commandBean.setData(0);
                    if (actionItemList != null && actionItemList.size() > 0) {
                        for (EditActionItemBean actionItemBean : actionItemList) {
                            if (actionItemBean != null && actionItemBean.isChoose()) {
                                // Item index to action code: 0 maps to 2, 1 maps to 3, 2 maps to
                                // 4. Any other index leaves the action unset but still stops the
                                // search.
                                if (actionItemBean.getIndex() == 0) {
                                    commandBean.setAction(2);
                                } else if (actionItemBean.getIndex() == 2) {
                                    commandBean.setAction(4);
                                } else if (actionItemBean.getIndex() == 1) {
                                    commandBean.setAction(3);
                                }
                                break;
                            }
                        }
                    }
                    List<CommandBean> commandList = new ArrayList<>();
                    commandList.add(commandBean);
                    actionListUpBean.setCommand(commandList);
                    actionListUpBeans.add(actionListUpBean);
                } else {
                    if (actionItemList != null && actionItemList.size() > 0) {
                        List<CommandBean> commandList = new ArrayList<>();
                        // Non-ZigBee host type 18 sends a single command built from the first item
                        // only, with light id fixed at 2; further items are ignored.
                        if (!bean.isZigBeeDevice() && bean.getHostType() == 18) {
                            EditActionItemBean beans = actionItemList.get(0);
                            CommandBean bean1 = new CommandBean();
                            bean1.setStatus(beans.isChoose() ? 1 : 0);
                            bean1.setLightId(2);
                            if (beans.isChoose()) {
                                bean1.setData1(beans.getProgress());
                            } else {
                                // An unchosen item with progress 0 is sent with data1 of 100
                                // instead of 0; any other progress is sent as it is.
                                if (beans.getProgress() == 0){
                                    bean1.setData1(100);
                                }else {
                                    bean1.setData1(beans.getProgress());
                                }
                            }
                            commandList.add(bean1);
                        } else {
                            for (EditActionItemBean itemBean : actionItemList) {
                                CommandBean commandBean = new CommandBean();
                                commandBean.setStatus(itemBean.isChoose() ? 1 : 0);
                                commandBean.setLightId(itemBean.getIndex());
                                // Gateway fields are filled only for ZigBee hosts whose type
                                // appears in the ZigBee light name map; other hosts get just
                                // status and light id. Data is 1 for chosen and 2 for not chosen.
                                if (lightNumList.containsKey(bean.getHostType()) && bean.isZigBeeDevice()) {
                                    commandBean.setMac(bean.getGateMac());
                                    commandBean.setId(bean.getDeviceId());
                                    commandBean.setType(bean.getHostType());
                                    commandBean.setButton(itemBean.getIndex());
                                    commandBean.setData(itemBean.isChoose() ? 1 : 2);
                                    commandBean.setAction(1);
                                }
                                commandList.add(commandBean);
                            }
                        }
                        if (commandList.size() > 0) {
                            actionListUpBean.setCommand(commandList);
                        }
                        // The bean is added even when no command was set, as long as the item list
                        // was non-empty.
                        actionListUpBeans.add(actionListUpBean);
                    }

                    // A config is checked in addition to the item list, so one action can add the
                    // same ActionListUpBean twice: once above and once for type 18, where its
                    // command list is replaced.
                    if (bean.getConfig() != null) {
                        if (bean.getConfig().getType() == 18) {
                            List<CommandBean> commandList = new ArrayList<>();
                            CommandBean bean1 = new CommandBean();
                            bean1.setStatus(bean.getConfig().getButtonId() == 1 ? 1 : 0);
                            bean1.setLightId(2);
                            bean1.setData1(bean.getConfig().getTemperature());
                            commandList.add(bean1);

                            actionListUpBean.setCommand(commandList);
                            actionListUpBeans.add(actionListUpBean);
                        } else if (bean.getConfig().getType() == 65) {
                            // Type 65 configs are not uploaded in the action list; they are
                            // collected here and into mSaveHostData, then sent separately after
                            // the scene itself is saved.
                            mHostConfigList.add(bean.getConfig());

                            List<SaveHostConfigData> configData;
                            if (mSaveHostData == null) {
                                mSaveHostData = new SaveHostConfigBean();
                                // The host id comes from the stored current gateway id, -1 when
                                // none is stored, not from the action's own host.
                                mSaveHostData.setHostId(SPHelper.getInt("currentGatewayId", -1));
                                mSaveHostData.setSceneId(mSceneId);
                                configData = new ArrayList<>();
                                mSaveHostData.setConfigData(configData);
                            } else {
                                if (mSaveHostData.getConfigData() != null) {
                                    configData = mSaveHostData.getConfigData();
                                } else {
                                    configData = new ArrayList<>();
                                    mSaveHostData.setConfigData(configData);
                                }
                            }

                            // For the small scene case, one config entry is sent for the
                            // configured device. Otherwise one entry is made per child device of
                            // the node found in the local database, each with that child's
                            // outer-inner address; a node without children adds nothing.
                            if (isConfigSmallScene()) {
                                SaveHostConfigData data = new SaveHostConfigData();
                                data.setTemperature(bean.getConfig().getTemperature());
                                data.setType(bean.getConfig().getType());
                                data.setMode(bean.getConfig().getMode());
                                data.setButtonId(bean.getConfig().getButtonId());
                                data.setNodeId(bean.getConfig().getNodeId());
                                data.setDeviceAddress(bean.getConfig().getOuterAddress() + "-" + bean.getConfig().getInnerAddress());
                                data.setFanSpeed(bean.getConfig().getFanSpeed());
                                data.setMac(bean.getConfig().getMac());
                                data.setWindDirection(bean.getConfig().getWindDirection());
                                configData.add(data);
                            } else {
                                List<CanBee485DeviceProperty> deviceList = GreenDaoUtil.getCan485ChildDeviceList(bean.getConfig().getNodeId());
                                if (deviceList != null && deviceList.size() > 0) {
                                    for (CanBee485DeviceProperty bean1 : deviceList) {
                                        SaveHostConfigData data = new SaveHostConfigData();
                                        data.setTemperature(bean.getConfig().getTemperature());
                                        data.setType(bean.getConfig().getType());
                                        data.setMode(bean.getConfig().getMode());
                                        data.setButtonId(bean.getConfig().getButtonId());
                                        data.setNodeId(bean.getConfig().getNodeId());
                                        data.setDeviceAddress(bean1.getOuterAddress() + "-" + bean1.getInnerAddress());
                                        data.setFanSpeed(bean.getConfig().getFanSpeed());
                                        data.setMac(bean.getConfig().getMac());
                                        data.setWindDirection(bean.getConfig().getWindDirection());
                                        configData.add(data);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // With an image path set, the image is uploaded first and the scene save continues from
        // that path; without one the icon parameter is sent as null.
        mSaveConfig = true;

        String actionListJson = new Gson().toJson(actionListUpBeans);
        if (!TextUtils.isEmpty(mSceneImagePath)) {
            uploadImage(new File(mSceneImagePath), sceneName.trim(), actionListJson);
        } else {
            saveGatewayScene(sceneName.trim(), null, actionListJson);
        }
    }

    /**
     * Minimum loading time in milliseconds, scaled by the number of actions in the second list
     * entry. Empty or null action lists fall into the 2000 ms branch.
     */
    private long getLoadingMinDuration() {
        int loadTime;
        List<EditActionBean> actionList = mList.get(1).getActionList();
        int conditionListSize = actionList == null ? 0 : actionList.size();
        if (conditionListSize <= 15) {
            loadTime = 2000;
        } else {
            // Worked numbers: 15 actions or fewer gives 2000 ms; 30 actions gives (10 + 15) * 100
            // = 2500 ms; 45 gives 3000 ms. Integer division drops the remainder, so 16 and 17
            // actions both give 2000 ms.
            loadTime = (conditionListSize / 3 + 15) * 100;
        }
        return loadTime;
    }

    private void saveGatewayScene(String sceneName, String imageUrl, String actionListJson) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", String.valueOf(mSceneId));
        // The name is sent only when it differs from the loaded name. mOriginalSceneName must be
        // non-null here or contentEquals throws.
        if (!sceneName.contentEquals(mOriginalSceneName)) {
            params.put("sceneName", sceneName.trim());
        }
        params.put("icon", imageUrl);
        params.put("actionList", actionListJson);
        mStartSaveTime = System.currentTimeMillis();
        // Message 25 is removed before the request starts, so a pending one cannot fire during the
        // save.
        mHandler.removeMessages(25);
        NetUtil.postRequest(UrlConstants.BASE + "save_gateway_scene.php", params, new SimpleHttpRequestListener<String>(this, true, false, true) {
            @Override
            public void response(String s) {

                mSaveConfig = true;
                // When host config data exists, it must be saved on the server before the gateway
                // is synced; otherwise the full scene data is sent straight away over the socket,
                // and message 36 is scheduled after 10 s.
                if (mSaveHostData != null && mSaveHostData.getConfigData() != null && mSaveHostData.getConfigData().size() > 0) {
                    saveCanBee485SceneConfig(mSaveHostData);
                } else {
                    if (MySocket.getInstance() != null) {
                        mHandler.sendEmptyMessageDelayed(36, 10000);
                        MySocket.getInstance().sendData(getAllData());
                    } else {
                        hideLoading();
                        showTip("设备已离线,场景配置同步失败!");
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_device_config_please_wait);
            }
        });
    }

    private void saveCanBee485SceneConfig(SaveHostConfigBean saveHostConfigBean) {
        Map params = new HashMap<>();
        params.put("hostId", saveHostConfigBean.getHostId());
        params.put("sceneId", saveHostConfigBean.getSceneId());
        params.put("configData", new Gson().toJson(saveHostConfigBean.getConfigData()));
        NetUtil.postRequest(UrlConstants.BASE + "save_host_config_data.php", params, new SimpleHttpRequestListener<String>(this, true, false, true) {
            @Override
            public void response(String s) {
                mSaveConfig = true;
                //先同步485主机
                if (mHostConfigList != null && mHostConfigList.size() > 0) {
                    if (MySocket.getInstance() != null) {

                        List<byte[]> canbee485GateConfigList;
                        //如果配置内容为单体王小空调
                        if (isConfigSmallScene()) {
                            canbee485GateConfigList = getCan485SmallSceneConfigData(mHostConfigList);
                        } else {
                            // Outside the small scene case only the first collected config is used
                            // to build the packets.
                            canbee485GateConfigList = getCan485GateConfigData(mHostConfigList.get(0));
                        }

                        if (mCan485AllDataList == null) {
                            mCan485AllDataList = new ArrayList<>();
                        } else {
                            mCan485AllDataList.clear();
                        }

                        if (canbee485GateConfigList != null && canbee485GateConfigList.size() > 0) {
                            mCan485AllDataList.addAll(canbee485GateConfigList);
                        }

                        if (mCan485AllDataList != null && mCan485AllDataList.size() > 0) {
                            MySocket.getInstance().sendData(mCan485AllDataList.get(0));
                            mCan485AllDataList.remove(0);
                            if (mCan485AllDataList.size() > 0) {
                                mHandler.sendEmptyMessageDelayed(35, 200);
                            } else {
                                mHandler.sendEmptyMessageDelayed(36, 10000);
                            }
                        } else {
                            mHandler.sendEmptyMessageDelayed(36, 10000);
                            MySocket.getInstance().sendData(getAllData());
                        }

                    } else {
                        hideLoading();
                        showTip("设备已离线,场景配置同步失败!");
                    }
                } else {
                    // This branch calls MySocket.getInstance() without the null check used in the
                    // branch above.
                    mHandler.sendEmptyMessageDelayed(36, 10000);
                    MySocket.getInstance().sendData(getAllData());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mHandler.removeMessages(25);
                hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_device_config_please_wait);
            }
        });
    }
}
