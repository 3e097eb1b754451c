/*
 * Lets the user assign each camera passed in the "list" intent extra to one of their own homes,
 * then saves the choices to the server. initData loads the locally stored homes, keeps only those
 * owned by the stored user name, and builds one SelectCameraHomeBean per camera for the adapter.
 * The adapter shares mSelectMap, from which onRightClickListener reads the chosen home for each
 * camera index. The save button posts the whole list in one request.
 */
package com.lannero.zddzn.activity.device;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.SelectCameraHomeAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.SaveCameraInfoItem;
import com.lannero.zddzn.bean.local.SelectCameraHomeBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择摄像头所在家庭的页面
 */
public class SelectCameraHomeActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private List<SelectCameraHomeBean> mList;
    private SelectCameraHomeAdapter mAdapter;
    private List<EZDeviceInfo> mDeviceList;
    /**
     * Shared with the adapter; maps a camera's index in mDeviceList to the index of its chosen
     * home in mHomeList.
     */
    private Map<Integer, Integer> mSelectMap;

    @Override
    protected void initData() {
        super.initData();
        // The screen closes when no cameras are passed in.
        mDeviceList = getIntent().getParcelableArrayListExtra("list");
        if (mDeviceList == null || mDeviceList.size() == 0) {
            finish();
            return;
        }
        //加载当前用户的家庭列表
        mHomeList = getHomeList();
        if (mHomeList == null || mHomeList.size() == 0) {
            finish();
        } else {
            mList = new ArrayList<>();
            for (EZDeviceInfo info : mDeviceList) {
                if (info == null) {
                    continue;
                }
                // Every bean receives the same filtered home list together with one non-null
                // camera.
                mList.add(new SelectCameraHomeBean(mHomeList, info));
            }
        }
        setTittleText("请为如下摄像头设置家庭");
        setRightText("保存");
        setBodyBackgroundColor(Color.WHITE);
        mSelectMap = new HashMap<>();
        mAdapter = new SelectCameraHomeAdapter(this, mList, mSelectMap);
        mRecyclerView.setAdapter(mAdapter);
    }

    private List<HomeListBean> mHomeList;

    /**
     * Returns the stored homes whose user name equals the saved "user_name". Homes that are null
     * or have no name are removed from the list in place. Returns null when nothing is stored or
     * no user name is saved.
     */
    private List<HomeListBean> getHomeList() {
        HomeBean homeBean = GreenDaoUtil.getHomeList();
        if (homeBean == null || homeBean.getHomeList() == null || homeBean.getHomeList().size() == 0) {
            return null;
        }
        List<HomeListBean> list = homeBean.getHomeList();
        String myUserName = SPHelper.getString("user_name", null);
        if (TextUtils.isEmpty(myUserName)) {
            return null;
        }
        Iterator<HomeListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            HomeListBean bean = iterator.next();
            if (bean == null || TextUtils.isEmpty(bean.getUserName())) {
                iterator.remove();
                continue;
            }
            if (!myUserName.contentEquals(bean.getUserName())) {
                iterator.remove();
            }
        }
        return list;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_select_camera_home_layout;
    }

    /**
     * Builds one save item per camera with its serial, fixed password and status strings, and the
     * id of the home at the selected position in mHomeList.
     */
    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        List<SaveCameraInfoItem> list = new ArrayList<>();
        int size = mDeviceList == null ? 0 : mDeviceList.size();
        for (int i = 0; i < size; i++) {
            EZDeviceInfo info = mDeviceList.get(i);
            list.add(new SaveCameraInfoItem(info.getDeviceSerial(), "88888888", String.valueOf(mHomeList.get(mSelectMap.get(i)).getHomeId()), "0"));
        }
        saveCameraInfo(list);
    }

    /**
     * Sends all items as a single JSON array in the "cameraList" field. An empty list sends
     * nothing.
     */
    private void saveCameraInfo(List<SaveCameraInfoItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("cameraList", new Gson().toJson(list));
        NetUtil.postRequest(UrlConstants.BASE + "save_camera_list.php", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String response) {
                // On success the activity returns RESULT_OK to its caller and closes.
                showTip("保存成功!");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            // Text shown while the request is in progress.
            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_info_please_wait);
            }
        });
    }
}
