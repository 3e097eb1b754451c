/*
 * Lets the user pick one existing scene to link and hands it back to the calling screen. initData
 * sets up the title bar and requests scene_list.php for the current host. The response keeps only
 * configured scenes in mList and shows them through AutoSceneLinkAdapter. Tapping an item stores
 * its position in the adapter, and the right-hand save text returns the scene at that position as
 * the "bean" extra with RESULT_OK.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AutoSceneLinkAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoSceneLinkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Filtered scenes, indexed the same way as the adapter's chosen position; created on the first
     * response and reused after that.
     */
    private List<SceneBean> mList;

    private AutoSceneLinkAdapter mAdapter;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_auto_scene_link_layout;

    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText("请选择要关联的场景");
        setRightText("存储");
        setBodyBackgroundColor(getResources().getColor(R.color.white));
        setRightTextPaint(Paint.UNDERLINE_TEXT_FLAG);
        getSceneList();
    }

    /**
     * 获取场景列表
     */
    private void getSceneList() {
        // The host id comes from the stored "currentGatewayId" value and is sent as a string form
        // field.
        int hostId = SPHelper.getInt("currentGatewayId", 0);
        Map<String, String> map = new HashMap<>();
        map.put("hostId", String.valueOf(hostId));
        NetUtil.postRequest(UrlConstants.BASE + "scene_list.php", map, new SimpleHttpRequestListener<List<SceneBean>>(this) {
            @Override
            public Type getBodyType() {
                return new TypeToken<List<SceneBean>>() {
                }.getType();
            }

            @Override
            public void response(List<SceneBean> body) {
                //显示数据
                if (mList == null) {
                    mList = new ArrayList<>();
                } else {
                    // Clearing instead of replacing keeps the same list object that was handed to
                    // the adapter, so a later notifyDataSetChanged works on the new items.
                    mList.clear();
                }
                if (body != null && body.size() > 0) {
                    for (int i = 0; i < body.size(); i++) {
                        //过滤掉动作未配置的
                        SceneBean bean = body.get(i);
                        if (bean != null) {
                            // Only scenes whose getConfiged() is 1 are listed and null entries are
                            // skipped, so a body with flags 1, 0, 1 shows two rows.
                            if (bean.getConfiged() == 1) {
                                mList.add(bean);
                            }
                        }
                    }
                }
                if (mAdapter == null) {
                    mAdapter = new AutoSceneLinkAdapter(AutoSceneLinkActivity.this, mList, AutoSceneLinkActivity.this);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_item:
                // The item's tag carries its adapter position; a tag of any other type is ignored.
                if (v.getTag() instanceof Integer) {
                    mAdapter.setChoosePosition((int) v.getTag());
                }
                break;
        }
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        // Before the first response there is no adapter, so a save tap does nothing, not even a
        // tip.
        if (mAdapter != null) {
            int position = mAdapter.getChoosePosition();
            // The size check also rejects a chosen position beyond the current list.
            if (position > -1 && mList.size() > position) {
                //不为-1则代表有被选中的,返回该scene_bean信息给上个页面
                SceneBean bean = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showTip("请选择需要关联的场景!");
            }
        }
    }
}
