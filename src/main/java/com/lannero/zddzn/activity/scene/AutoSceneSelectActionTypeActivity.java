/*
 * Offers two ways to define a scene action, a custom action or a link to an existing scene. It
 * opens the matching screen for a result and passes any successful result straight back to its own
 * caller.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.view.View;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;

public class AutoSceneSelectActionTypeActivity extends BaseActivity implements View.OnClickListener {

    private final static int LINK_REQUEST = 200;
    private final static int CUSTOM_REQUEST = 201;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_auto_scene_select_action_type_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        setBodyBackgroundColor(getResources().getColor(R.color.white));
        setTittleText("选择动作类型");
    }

    @Override
    protected boolean needBindView() {
        // No fields here are bound by view id, so this returns false.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_scene_custom:
                //自定义
                Intent intent = new Intent(this, AddActionActivity.class);
                startActivityForResult(intent, CUSTOM_REQUEST);
                break;
            case R.id.lay_scene_link:
                //关联场景
                startActivityForResult(new Intent(this, AutoSceneLinkActivity.class), LINK_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a linked scene and a custom action are both
        // forwarded with their extras unchanged; a cancelled result or null data leaves this
        // screen open.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
