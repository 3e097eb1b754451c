package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.EditSceneNewAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditSceneBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.imagepicker.ImagePicker;
import com.lannero.zddzn.imagepicker.bean.ImageItem;
import com.lannero.zddzn.imagepicker.view.CropImageView;
import com.lannero.zddzn.interfaces.EditSceneListener;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GlideImageLoader;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.view.CustomRecyclerView;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditSceneActivity extends BaseActivity implements SocketInterface, EditSceneListener {
    @BindView(R.id.img_icon) ImageView mImgIcon;
    @BindView(R.id.recyclerView) CustomRecyclerView mRecyclerView;
    private List<EditSceneBean> mList;
    private EditSceneNewAdapter mAdapter;
    private int mSceneId;
    private int mScenePosition;
    private int mNodeId;
    private int mHostType;

    private ArrayList<QueryHostConfigDataBean> mHostConfigList;
    private int mHostId;
    private boolean mSaveConfig;
    private List<EditActionBean> mOrignalActionList;
    private ArrayList<QueryHostConfigDataBean> mOrignalHostConfigList;
    private String mSceneImagePath;

    @Override
    protected void initData() {
        setTittleText("编辑智能场景");
        setRightText("保存");
        mList = new ArrayList<>();
        EditSceneBean sceneBean = new EditSceneBean();
        sceneBean.setType(1);
        sceneBean.setTitle("场景定时");
        sceneBean.setActionName("设置定时");
        sceneBean.setTimingList(new ArrayList<>());
        sceneBean.setItemType(2);
        mList.add(sceneBean);

        EditSceneBean sceneBean2 = new EditSceneBean();
        sceneBean2.setType(2);
        sceneBean2.setTitle("执行动作");
        sceneBean2.setActionName("添加执行动作");
        sceneBean2.setItemType(2);
        sceneBean2.setActionList(new ArrayList<>());
        mList.add(sceneBean2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new EditSceneNewAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
        Intent intent = getIntent();
        mSceneId = intent.getIntExtra("sceneId", 0);
        // The incoming position is shifted up by one, so position 0 from the caller is stored as 1
        // here.
        mScenePosition = intent.getIntExtra("position", 0) + 1;
        mNodeId = intent.getIntExtra("nodeId", -1);
        mHostType = intent.getIntExtra("hostType", -1);
        mHostId = intent.getIntExtra("hostId", -1);
        getRoomList();

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(false);
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        int width = getResources().getDisplayMetrics().widthPixels;
        imagePicker.setFocusWidth(width);                         //裁剪框的宽度。单位像素
        // The crop box height is the screen width divided by a fixed ratio. For example, a width
        // of 1080 gives 1080 / 3.1363637 ≈ 344.3, which is truncated to 344.
        imagePicker.setFocusHeight((int) (width / 3.1363637F));          //裁剪框的高度。单位像素
        // The output size copies the crop box, so the saved image has exactly the selected size.
        imagePicker.setOutPutX(imagePicker.getFocusWidth());                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(imagePicker.getFocusHeight());                       //保存文件的高度。单位像素
        // Registers this screen with the app so it receives socket callbacks.
        BaseApp.getApp().addSocketInterface(this);
    }

    /**
     * Builds a readable timing label. Returns "" when days is empty and null when it does not hold
     * exactly 7 comma-separated flags. Index 0 is Sunday and index 6 is Saturday.
     */
    private String getAlarmDesc(int hour, int min, String days, boolean isOpen) {
        if (TextUtils.isEmpty(days)) {
            return "";
        }
        String[] split = days.trim().split(",");
        if (split.length != 7) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        try {
            if ("1".contentEquals(split[0])) {
                sb.append("周日").append(",");
            }
            if ("1".contentEquals(split[1])) {
                sb.append("周一").append(",");
            }
            if ("1".contentEquals(split[2])) {
                sb.append("周二").append(",");
            }
            if ("1".contentEquals(split[3])) {
                sb.append("周三").append(",");
            }
            if ("1".contentEquals(split[4])) {
                sb.append("周四").append(",");
            }
            if ("1".contentEquals(split[5])) {
                sb.append("周五").append(",");
            }
            if ("1".contentEquals(split[6])) {
                sb.append("周六").append(",");
            }
        } catch (Exception e) {
        }

        // For days "1,0,0,0,0,0,1" with hour 8, min 5 and isOpen true, the result is "[周日,周六]
        // 08:05,开启".
        String alarmDays = sb.toString();

        if (alarmDays.endsWith(",")) {
            alarmDays = alarmDays.substring(0, alarmDays.length() - 1);
        }

        alarmDays = alarmDays + "] ";
        // A single selected day leaves no comma inside the brackets, so the day part is dropped
        // entirely. For example, "[周一] " becomes "" and only "08:05,开启" remains. When no days are
        // selected, "[] " is dropped the same way.
        if (!alarmDays.contains(",")) {
            alarmDays = "";
        }

        // Hours and minutes below 10 get a leading zero.
        alarmDays = alarmDays + (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min);

        alarmDays = alarmDays + (isOpen ? ",开启" : ",关闭");

        return alarmDays;
    }

    /**
     * A null timing shows no dialog.
     */
    private void deleteTimingDialog(TimingBean timingBean) {
        if (timingBean == null)
            return;
        new ActionSheetDialog.Builder(this)
                .setTitle("确定要删除{" + getAlarmDesc(timingBean.getHour(), timingBean.getMin(), timingBean.getDayList(), timingBean.getEnable() == 1) + "}的定时吗")
                .addSheetItem(new SheetItem("确定删除", SheetItemColorEnum.Red, (which) -> {
                    deleteTiming(timingBean.getId());
                })).build().show();
    }

    private void deleteTiming(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("timingId", String.valueOf(id));
        NetUtil.postRequest(UrlConstants.BASE + "deletet_scene_timing.php", map, new SimpleHttpRequestListener<List<TimingBean>>(this) {
            @Override
            public void response(List<TimingBean> list) {
                LogUtil.d("定时删除成功");
                // The server returns the remaining timings, and they replace the local timing
                // section. An empty or null reply leaves that section empty.
                mList.get(0).getTimingList().clear();
                if (list != null && list.size() > 0) {
                    mList.get(0).getTimingList().addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String error) {
                super.error(code, error);
                // On failure, the timing list is reloaded so the screen matches the server again.
                refreshTimingList();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<TimingBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_config_info_please_wait);
            }
        });
    }

    /**
     * Section 1 is the action section built in initData, and position indexes into its action
     * list.
     */
    private void deleteActionDialog(int position) {
        EditActionBean editActionBean = mList.get(1).getActionList().get(position);
        String hostName = editActionBean.getHostName();
        String roomName = editActionBean.getRoomName();

        if (TextUtils.isEmpty(hostName)) {
            // Host type 129 with no host name is labelled as the gateway. Other unnamed types take
            // their name from the ZigBee type lookup, or fall back to "无".
            if(editActionBean.getHostType() == 129) {
                hostName = "ZigBee网关";
            }else {
                ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(editActionBean.getHostType());
                if (typeEnum != null) {
                    hostName = typeEnum.getName();
                }
            }
        }

        if (TextUtils.isEmpty(roomName)) {
            roomName = "无";
        }

        if (TextUtils.isEmpty(hostName)) {
            hostName = "无";
        }

        new ActionSheetDialog.Builder(this)
                .setTitle(String.format("确定要删除[%s]%s的动作吗", roomName, hostName))
                .addSheetItem(new SheetItem("确定删除", SheetItemColorEnum.Red, (which) -> {
                    // Any confirmed deletion clears mSaveConfig.
                    mSaveConfig = false;
                    // 未保存到服务器的动作只需从本地列表移除
                    boolean removeLocally = true;
                    // Type 65 actions are stored as host config data and are removed through
                    // deleteHostConfigData rather than the scene action endpoint.
                    if (editActionBean.getHostType() == 65){
                        if (mOrignalHostConfigList != null && mOrignalHostConfigList.size() > 0) {
                            // In small-scene mode, only the saved config whose node, inner and
                            // outer address all match this action is deleted, by its id. Otherwise
                            // every config for the scene is deleted by sceneId.
                            if (isConfigSmallScene()) {
                                for (QueryHostConfigDataBean dataBean : mOrignalHostConfigList) {
                                    if (dataBean.getNodeId() == editActionBean.getConfig().getNodeId()
                                            && dataBean.getInnerAddress() == editActionBean.getConfig().getInnerAddress()
                                            && dataBean.getOuterAddress() == editActionBean.getConfig().getOuterAddress()) {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("id", dataBean.getId());
                                        deleteHostConfigData(params, position);
                                        removeLocally = false;
                                        break;
                                    }
                                }
                            } else {
                                Map<String, Object> params = new HashMap<>();
                                params.put("sceneId", mSceneId);
                                deleteHostConfigData(params, position);
                                removeLocally = false;
                            }
                        }
                    }else {
                        //如果该主机已经在服务器针对当前场景有动作，删除服务器上的动作
                        if (mOrignalActionList != null && mOrignalActionList.size() > 0) {
                            for (EditActionBean action : mOrignalActionList) {
                                // The server is called only when the original saved actions
                                // contain this host id. The request uses this action's own
                                // sceneActionId.
                                if (action.getHostId() == editActionBean.getHostId()) {
                                    deleteSceneItemAction(editActionBean.getSceneActionId(), position);
                                    removeLocally = false;
                                    break;
                                }
                            }
                        }
                    }

                    // The local row is removed here only when no server call was issued. When a
                    // call was issued, its callback removes the row on success.
                    if (removeLocally) {
                        mList.get(1).getActionList().remove(position);
                        mAdapter.notifyDataSetChanged();
                        showTip("删除成功!");
                    }
                })).build().show();
    }

    /**
     * Deletes every action of the scene on the server, then clears the local action section.
     */
    private void deleteDialog() {
        new ActionSheetDialog.Builder(this)
                .setTitle("确定要删除吗")
                .addSheetItem(new SheetItem("确定删除", SheetItemColorEnum.Red, (which) -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("sceneId", String.valueOf(mSceneId));
                    NetUtil.postRequest(UrlConstants.BASE + "delete_scene_action.php", map, new SimpleHttpRequestListener<String>(this) {
                        @Override
                        public void response(String s) {
                            mSaveConfig = false;
                            showTip("删除场景动作成功!");
                            mList.get(1).getActionList().clear();
                            mAdapter.notifyDataSetChanged();

                            // Pending handler messages are dropped first. Message 36 is queued to
                            // fire after 10 seconds, and the full data is sent over the socket
                            // after 2 seconds. Without a socket instance, the offline tip is shown
                            // and nothing is sent.
                            removeAllMessage();
                            if (MySocket.getInstance() != null) {
                                mHandler.sendEmptyMessageDelayed(36, 10000);
                                mHandler.postDelayed(() -> {
                                    MySocket.getInstance().sendData(getAllData());
                                }, 2000);
                            } else {
                                showTip(R.string.device_offline_notify_update_scene_failed);
                            }
                        }

                        @Override
                        public Type getBodyType() {
                            return new TypeToken<String>() {
                            }.getType();
                        }

                        @Override
                        public String getLoadingMsg() {
                            return getString(R.string.delete_config_info_please_wait);
                        }
                    });
                })).build().show();
    }

    private void deleteSceneItemAction(int actionId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("sceneId", String.valueOf(mSceneId));
        map.put("actionId", String.valueOf(actionId));
        NetUtil.postRequest(UrlConstants.BASE + "delete_scene_action.php", map, new SimpleHttpRequestListener<String>(this, true, false, true) {
            @Override
            public void response(String s) {
                mSaveConfig = false;
                showTip("删除场景动作成功!");

                // The row is removed only after the server confirms. The position must still point
                // at the same row when the reply arrives.
                mList.get(1).getActionList().remove(position);
                mAdapter.notifyDataSetChanged();

                removeAllMessage();
                if (MySocket.getInstance() != null) {
                    mHandler.sendEmptyMessageDelayed(36, 10000);
                    mHandler.postDelayed(() -> {
                        MySocket.getInstance().sendData(getAllData());
                    }, 2000);
                } else {
                    showTip(R.string.device_offline_notify_update_scene_failed);
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void error(int code, String error) {
                super.error(code, error);
                // The loading view is hidden explicitly on failure so it does not stay on screen.
                hideLoading();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_config_info_please_wait);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 2 returns from timing editing, 1 from action selection and 100 from the
            // image picker. Results other than RESULT_OK are ignored.
            if (requestCode == 2) {
                refreshTimingList();
            } else if (requestCode == 1) {
                ArrayList<EditActionBean> list = data.getParcelableArrayListExtra("list");

                // mHostConfigList is rebuilt from scratch on every action result, so it only
                // reflects the latest selection.
                if (mHostConfigList == null) {
                    mHostConfigList = new ArrayList<>();
                } else {
                    mHostConfigList.clear();
                }

                if (list != null && list.size() != 0) {
                    for (EditActionBean bean : list) {
                        if (bean.getConfig() != null && bean.getHostType() == 65) {
                            // Outside small-scene mode, type 65 configs lose their addresses:
                            // inner and outer are set to -1 and the device address to "". This
                            // matches the whole-scene deletion by sceneId above.
                            if (!isConfigSmallScene()) {
                                bean.getConfig().setInnerAddress(-1);
                                bean.getConfig().setOuterAddress(-1);
                                bean.getConfig().setDeviceAddress("");
                            }
                            mHostConfigList.add(bean.getConfig());
                        }
                    }
                    // The returned list replaces the whole action section instead of being merged
                    // into it. An empty or missing list clears the section.
                    mList.get(1).getActionList().clear();
                    mList.get(1).getActionList().addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.get(1).getActionList().clear();
                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 100) {
                // A null intent, missing extra or empty selection throws here. The exception is
                // caught, so the icon and image path stay unchanged.
                try {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    mSceneImagePath = images.get(0).path;
                    Glide.with(this).load(mSceneImagePath).asBitmap().into(mImgIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
