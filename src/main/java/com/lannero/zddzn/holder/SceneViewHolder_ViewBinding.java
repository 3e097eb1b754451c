/*
 * Looks up the layout, the image and the two text views of a SceneViewHolder under the item view
 * and stores them in its fields. unbind nulls them again.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SceneViewHolder_ViewBinding implements Unbinder {
    private SceneViewHolder target;

    /**
     * SceneViewHolder reads mImgScene right after binding to resize it, so these assignments must
     * finish first. A missing or mistyped view stops construction with an exception that names the
     * field.
     */
    public SceneViewHolder_ViewBinding(SceneViewHolder target, View source) {
        this.target = target;

        target.mLayScene = Utils.findRequiredViewAsType(source, R.id.lay_scene, "field 'mLayScene'", ConstraintLayout.class);
        target.mImgScene = Utils.findRequiredViewAsType(source, R.id.img_scene, "field 'mImgScene'", ImageView.class);
        target.mTvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'mTvSceneName'", TextView.class);
        target.mTvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_device_info, "field 'mTvDeviceInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        SceneViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayScene = null;
        target.mImgScene = null;
        target.mTvSceneName = null;
        target.mTvDeviceInfo = null;
    }
}
