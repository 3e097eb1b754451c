/*
 * ButterKnife view binding for the row holder of the scene list. The constructor finds eleven
 * views in the inflated row by id and assigns them to the holder's fields, each required to exist
 * with the stated type. unbind may run only once and sets every field back to null.
 */
package com.lannero.zddzn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddAutoSceneAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private AddAutoSceneAdapter.ItemViewHolder target;

    public AddAutoSceneAdapter$ItemViewHolder_ViewBinding(AddAutoSceneAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The quoted string names the field in the exception thrown when a view is missing or has
        // a different type, so a layout and id mismatch shows up at bind time rather than later.
        target.mLayEdit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'mLayEdit'", LinearLayout.class);
        target.mLayDetail = Utils.findRequiredViewAsType(source, R.id.lay_detail, "field 'mLayDetail'", LinearLayout.class);
        target.mLayDeviceIcon = Utils.findRequiredViewAsType(source, R.id.lay_device_icon, "field 'mLayDeviceIcon'", LinearLayout.class);
        target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'mImgDevice'", ImageView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
        target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
        target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        target.mImgLineBottom = Utils.findRequiredViewAsType(source, R.id.img_line_bottom, "field 'mImgLineBottom'", ImageView.class);
        target.mTvDeleteScene = Utils.findRequiredViewAsType(source, R.id.tv_delete_scene, "field 'mTvDeleteScene'", TextView.class);
        target.mImgLineDelete = Utils.findRequiredViewAsType(source, R.id.img_line_delete, "field 'mImgLineDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddAutoSceneAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a second unbind call fails at the check
        // above.
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.mLayEdit = null;
        target.mLayDetail = null;
        target.mLayDeviceIcon = null;
        target.mImgDevice = null;
        target.mTvText = null;
        target.mImgDelete = null;
        target.mImgLine = null;
        target.mTvAdd = null;
        target.mImgLineBottom = null;
        target.mTvDeleteScene = null;
        target.mImgLineDelete = null;
    }
}
