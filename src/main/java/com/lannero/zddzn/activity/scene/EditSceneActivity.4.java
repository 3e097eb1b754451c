package com.lannero.zddzn.activity.scene;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.EditSceneNewAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditActionItemBean;
import com.lannero.zddzn.bean.local.EditSceneBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.EditSceneListener;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditSceneActivity extends BaseActivity implements SocketInterface, EditSceneListener {

    @BindView(R.id.et_scene_name)
    EditText mEdSceneName;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;

    private List<byte[]> mCan485AllDataList;
    private List<EditActionBean> mOrignalActionList;
    private List<EditSceneBean> mList;
    
    private ArrayList<QueryHostConfigDataBean> mHostConfigList;
    private ArrayList<QueryHostConfigDataBean> mOrignalHostConfigList;

    private int mHostId;
    private int mHostType;
    private int mNodeId;
    private int mSceneId;
    private int mScenePosition;
   
    private EditSceneNewAdapter mAdapter;
    private boolean mSaveConfig;

    private void queryHostConfigData() {
        Map<String, Object> map = new HashMap<>();
        map.put("hostId", SPHelper.getInt("currentGatewayId", -1));
        map.put("sceneId", mSceneId);
        NetUtil.postRequest(UrlConstants.BASE + "get_host_config_data.php", map, new SimpleHttpRequestListener<List<QueryHostConfigDataBean>>() {
            
            @Override
            public void response(List<QueryHostConfigDataBean> list) {
                // An empty or null reply leaves both config lists as they were, so stale entries
                // from an earlier query remain.
                if (null != list && list.size() > 0) {
                    if (mHostConfigList == null) {
                        mHostConfigList = new ArrayList<>();
                    } else {
                        mHostConfigList.clear();
                    }
                    
                    if (mOrignalHostConfigList == null) {
                        mOrignalHostConfigList = new ArrayList<>();
                    } else {
                        mOrignalHostConfigList.clear();
                    }
                    mOrignalHostConfigList.addAll(list);
                    
                    // Only type 65 entries go into the working list. They are cloned, so edits to
                    // the working list leave mOrignalHostConfigList unchanged for later
                    // comparison.
                    for (QueryHostConfigDataBean bean : list) {
                        if (bean.getType() == 65) {
                            
                            try {
                                if (!TextUtils.isEmpty(bean.getDeviceAddress())) {
                                    // address is "outer-inner"
                                    String[] address = bean.getDeviceAddress().split("-");
                                    // An address that does not split into exactly two parts is
                                    // dropped. A part that is not a number throws
                                    // NumberFormatException, and the catch below skips that entry.
                                    if (address != null && address.length == 2) {
                                        int nodeId = Integer.parseInt(address[0]);
                                        int innerAddress = Integer.parseInt(address[1]);
                                        bean.setInnerAddress(innerAddress);
                                        bean.setOuterAddress(nodeId);
                                        
                                        mHostConfigList.add(bean.clone());
                                    }
                                } else {
                                    mHostConfigList.add(bean.clone());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The comparator orders entries with an empty address after all addressed
                    // ones, then by outer address and then inner address, both ascending. It never
                    // returns 0: two entries with the same outer and inner address compare as -1
                    // both ways, and two empty-address entries compare as 1 both ways. That breaks
                    // the Comparator contract, and Collections.sort can throw
                    // IllegalArgumentException when it detects it.
                    Collections.sort(mHostConfigList, (o1, o2) -> {
                        if (TextUtils.isEmpty(o1.getDeviceAddress())) {
                            return 1;
                        } else if (TextUtils.isEmpty(o2.getDeviceAddress())) {
                            return -1;
                        } else {
                            if (o1.getOuterAddress() > o2.getOuterAddress()) {
                                return 1;
                            } else if (o1.getOuterAddress() < o2.getOuterAddress()) {
                                return -1;
                            } else {
                                if (o1.getInnerAddress() > o2.getInnerAddress()) {
                                    return 1;
                                } else {
                                    return -1;
                                }
                            }
                            
                        }
                    });
                }
            }

            @Override
            public void complete() {
                super.complete();
                
                // This runs whether the query succeeded or not, so the extended device info is
                // always fetched after the config query.
                getExtentDeviceInfo();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<QueryHostConfigDataBean>>(){}.getType();
            }
        });
    }

    /**
     * 删除设备的配置
     * @param map
     */
    private void deleteHostConfigData(Map<String, Object> map, int position) {
        NetUtil.postRequest(UrlConstants.BASE + "delete_host_config_data.php", map, new SimpleHttpRequestListener<String>(EditSceneActivity.this, true, false, true) {
            @Override
            public void response(String s) {
                showTip(R.string.delete_success);
                mSaveConfig = false;
                // Index 1 of mList holds the action section. It must exist whenever mList is
                // non-null, or get(1) throws.
                if (mList != null && mList.get(1).getActionList().size() > position) {
                    EditActionBean actionBean = mList.get(1).getActionList().get(position);
                    // The removed bean is kept so its config can identify the matching working
                    // entries below.
                    mList.get(1).getActionList().remove(position);
                    if (mHostConfigList!= null && mHostConfigList.size() > 0) {
                        
                        // A small scene removes only the entries whose node id, inner address and
                        // outer address all match the deleted action, plus any null entries. Any
                        // other scene type discards the whole working list.
                        if (isConfigSmallScene()) {
                            QueryHostConfigDataBean configDataBean = actionBean.getConfig();
                            if (configDataBean != null) {
                                Iterator<QueryHostConfigDataBean> it = mHostConfigList.iterator();
                                while (it.hasNext()) {
                                    QueryHostConfigDataBean item = it.next();
                                    if (item == null || (item.getNodeId() == configDataBean.getNodeId() && item.getInnerAddress() == configDataBean.getInnerAddress() && item.getOuterAddress() == configDataBean.getOuterAddress())) {
                                        it.remove();
                                    }
                                }
                            }
                        } else {
                            mHostConfigList.clear();
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    
                    if (mCan485AllDataList == null) {
                        mCan485AllDataList = new ArrayList<>();
                    } else {
                        mCan485AllDataList.clear();
                    }
                    if (MySocket.getInstance() != null) {
                        
                        // The remaining entries are rebuilt into frames. A small scene encodes the
                        // whole list, and other scene types encode only the first entry.
                        if (mHostConfigList != null && mHostConfigList.size() > 0) {
                            List<byte[]> list = null;
                            if (isConfigSmallScene()) {
                                list = getCan485SmallSceneConfigData(mHostConfigList);
                            } else {
                                list = getCan485GateConfigData(mHostConfigList.get(0));
                            }
                            if (null != list && list.size() > 0) {
                                mCan485AllDataList.addAll(list);
                                
                            } else {
                                LogUtil.d("解析出的指令为空");
                            }
                        } else {
                            LogUtil.d("指令原始数据为空");
                        }
                        
                        // The first frame is sent now, and message 35 is posted 200 ms later. When
                        // nothing is left to send, a clear command goes out instead, and message
                        // 36 is posted after 10 s.
                        if (mCan485AllDataList.size() > 0) {
                            MySocket.getInstance().sendData(mCan485AllDataList.get(0));
                            mHandler.sendEmptyMessageDelayed(35, 200L);
                        } else {
                            LogUtil.d("删除Can485设备场景配置");
                            MySocket.getInstance().sendData(product1116Cmd(0, null));
                            mHandler.sendEmptyMessageDelayed(36, 10000L);
                        }
                    } else {
                        hideLoading();
                    }
                } 
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>(){}.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_config_info_please_wait);
            }
        });
    }

    private void uploadImage(File file, String sceneName, String actionList) {
        // Files under 100 KB skip compression, and GIFs or empty paths are filtered out and not
        // compressed. Compress callbacks may run off the main thread, which is why the UI calls
        // are posted to a view.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mEdSceneName.post(() -> showLoading(R.string.save_info_please_wait));
                    }

                    @Override
                    public void onSuccess(File f) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("uid", SPHelper.getString("uid", ""));
                        requestMap.put("token", SPHelper.getString("token", ""));
                        requestMap.put("type", "user");
                        requestMap.put("sid", "0");
                        requestMap.put("file", f);
                        NetUtil.postRequest(UrlConstants.BASE + "upload.php", requestMap, new SimpleHttpRequestListener<String>() {
                            @Override
                            public void response(String s) {
                                // An empty reply ends the save quietly without showing a tip. A
                                // non-empty reply is a relative path, appended to the base URL for
                                // display and passed on as the scene icon.
                                if (!TextUtils.isEmpty(s)) {
                                    Glide.with(EditSceneActivity.this).load(UrlConstants.BASE + s).asBitmap().into(mImgIcon);
                                    saveGatewayScene(sceneName, s, actionList);
                                } else {
                                    hideLoading();
                                }
                            }

                            @Override
                            public void error(int errorType, String msg) {
                                super.error(errorType, msg);
                                showTip("上传失败!");
                                hideLoading();
                            }

                            @Override
                            public Type getBodyType() {
                                return new TypeToken<String>(){}.getType();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mEdSceneName.post(() -> {
                            hideLoading();
                            showTip("场景保存失败!");
                        });
                    }
                }).launch();
    }
    
    @Override
    public void onRightClickListener(View v) {
        // Step one must validate first. The permission check and then the lock check run before
        // any password dialog or save.
        if (saveSceneConfigStepOne()) {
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
                saveSceneConfigStepTwo();
            }
        }
    }
    /**
     * Returns true when the edited action list differs from the original: a different size, any
     * new action, any action carrying a config, or a matched action whose order or chosen items
     * differ. Non-ZigBee actions also count a changed progress value.
     */
    private boolean actionChanged() {
        int orignalSizt = (mOrignalActionList == null) ? 0 : mOrignalActionList.size();
        List<EditActionBean> action = mList.get(1).getActionList();
        int actionSize = (action == null) ? 0 : action.size();
        if (actionSize == 0 && orignalSizt == 0) {
            return false;
        }
        boolean isChanged = (orignalSizt != actionSize);
        if (isChanged) {
            return isChanged;
        }
        for (EditActionBean actionBean : action) {
            // A new action or one carrying a config counts as a change without looking for its
            // original.
            isChanged = actionBean.isNew() || actionBean.getConfig() != null;
            if (isChanged) {
                break;
            }
            boolean isSame = false;
            for (EditActionBean orignalActionBean : mOrignalActionList) {
                // A ZigBee action with host type 129 is matched by MAC with colons removed. Other
                // ZigBee actions are matched by device id plus gateway MAC.
                if (actionBean.isZigBeeDevice() && orignalActionBean.isZigBeeDevice()) {
                    if (actionBean.getHostType() == 129 &&
                            orignalActionBean.getHostType() == 129 &&
                            DeviceLogicUtils.removeColon(actionBean.getMac()).contentEquals(DeviceLogicUtils.removeColon(orignalActionBean.getMac()))) {
                        isSame = true;
                        isChanged = actionBean.getOrder() != orignalActionBean.getOrder();
                        if (!isChanged) {
                            List<EditActionItemBean> orignalActionItemList = orignalActionBean.getActionList();
                            List<EditActionItemBean> zigbeeActionList = actionBean.getActionList();
                            // In the 129 branch, isChanged is overwritten by each index match. The
                            // inner break stops at the first match, so the outer break ends the
                            // scan at the first difference.
                            for (EditActionItemBean it1 : zigbeeActionList) {
                                for (EditActionItemBean it2 : orignalActionItemList) {
                                    if (it1.getIndex() == it2.getIndex()) {
                                        isChanged = it1.isChoose() != it2.isChoose();
                                        break;
                                    }
                                }
                                if (isChanged) {
                                    break;
                                }
                            }
                        }
                    } else if (actionBean.getHostType() != 129 &&
                            orignalActionBean.getHostType() != 129 &&
                            actionBean.getDeviceId() == orignalActionBean.getDeviceId() &&
                            DeviceLogicUtils.removeColon(actionBean.getGateMac()).contentEquals(DeviceLogicUtils.removeColon(orignalActionBean.getGateMac()))) {
                        isSame = true;
                        isChanged = actionBean.getOrder() != orignalActionBean.getOrder();
                        if (!isChanged) {
                            List<EditActionItemBean> orignalActionItemList = orignalActionBean.getActionList();
                            List<EditActionItemBean> zigbeeActionList = actionBean.getActionList();
                            for (EditActionItemBean it1 : orignalActionItemList) {
                                for (EditActionItemBean it2 : zigbeeActionList) {
                                    if (it1.getIndex() == it2.getIndex()) {
                                        if (it1.isChoose() != it2.isChoose()) {
                                            isChanged = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else if (actionBean.isZigBeeDevice() || orignalActionBean.isZigBeeDevice()) {
                } else {
                    if (actionBean.getHostType() == orignalActionBean.getHostType()
                            && actionBean.getHostId() == orignalActionBean.getHostId()) {
                        isChanged = actionBean.getOrder() != orignalActionBean.getOrder();
                        if (!isChanged) {
                            List<EditActionItemBean> orignalActionItemList = orignalActionBean.getActionList();
                            List<EditActionItemBean> actionItemList = actionBean.getActionList();
                            for (EditActionItemBean it1 : orignalActionItemList) {
                                for (EditActionItemBean it2 : actionItemList) {
                                    if (it1.getIndex() == it2.getIndex()) {
                                        if (it1.isChoose() != it2.isChoose() || it1.getProgress() != it2.getProgress()) {
                                            isChanged = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // Host type and host id identify the same action. An action with no match
                        // leaves isChanged false, so only size and content changes are seen.
                        isSame = true;
                    }
                }
                if (isSame) {
                    break;
                }
            }
            if (isChanged) {
                break;
            }
        }
        return isChanged;
    }

    private byte[] getAllData() {
        byte[] dataLengthAndData = getDataLengthAndData();
        return SendDataUtils.allData(SocketPackConstant.CONFIG_GATEWAY_SCENE, dataLengthAndData);
    }

    /**
     * The payload is laid out as length, then gateway id, node id, scene position and scene id.
     * The length covers only the parts that follow it.
     */
    private byte[] getDataLengthAndData() {
        int id = 0;
        int nodeId = 0;
        // host types 13 and 12 carry their own host and node ids
        if (13 == mHostType || 12 == mHostType) {
            id = mHostId;
            nodeId = mNodeId;
        } else {
            id = SPHelper.getInt("currentGatewayId", 0);
            nodeId = SPHelper.getInt("currentGatewayNodeId", 0);
        }
        byte[] gatewayId = SendDataUtils.intToBytes(id);
        byte[] sceneNodeId = SendDataUtils.length2byteArray(nodeId);
        byte[] mGatewayNewScene;
        byte[] mNewSceneId;
        byte[] mergeId;
        byte[] mergeNodeId;
        byte[] length;
        mGatewayNewScene = SendDataUtils.length2byteArray(mScenePosition);
        mNewSceneId = SendDataUtils.intToBytes(mSceneId);
        mergeId = SendDataUtils.addBytes(gatewayId, sceneNodeId);
        mergeNodeId = SendDataUtils.addBytes(mergeId, mGatewayNewScene);
        
        // mergeId is reused here to hold the full body after the scene id is appended.
        mergeId = SendDataUtils.addBytes(mergeNodeId, mNewSceneId);
        length = SendDataUtils.length2byteArray(gatewayId.length + sceneNodeId.length + mGatewayNewScene.length + mNewSceneId.length);

        return SendDataUtils.addBytes(length, mergeId);
    }
}
