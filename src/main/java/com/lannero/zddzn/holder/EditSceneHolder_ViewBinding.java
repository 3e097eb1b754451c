/*
 * Looks up an EditSceneHolder's description TextView and delete ImageView in the given view at
 * construction, and clears both fields again on unbind.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class EditSceneHolder_ViewBinding implements Unbinder {
    private EditSceneHolder target;

    public EditSceneHolder_ViewBinding(EditSceneHolder target, View source) {
        this.target = target;

        // Fails at once if either id is missing or the view has another type.
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_action_des, "field 'mTvDes'", TextView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete_time, "field 'mImgDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditSceneHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDes = null;
        target.mImgDelete = null;
    }
}
