/*
 * Handles the response to a scene delete request: on success it shows a tip and closes the edit
 * screen. The body type is String, and the loading text comes from a string resource.
 */
package com.lannero.zddzn.activity.scene;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;

import java.lang.reflect.Type;

class DeleteSceneListener extends SimpleHttpRequestListener<String> {
    final EditSceneActivity activity;

    /**
     * The BaseActivity goes to the base listener, while the EditSceneActivity is kept for the tip,
     * the finish call and the string lookup.
     */
    DeleteSceneListener(EditSceneActivity editSceneActivity, BaseActivity activity) {
        super(activity);
        this.activity = editSceneActivity;
    }

    @Override
    public void response(String response) {
        activity.showTip("删除场景成功!");
        activity.finish();
    }

    @Override
    public Type getBodyType() {
        return new DeleteSceneListenerTypeToken(this).getType();
    }

    @Override
    public String getLoadingMsg() {
        return activity.getString(R.string.delete_config_info_please_wait);
    }
}
