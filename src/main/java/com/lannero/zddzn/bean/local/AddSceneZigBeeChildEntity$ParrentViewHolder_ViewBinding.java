/*
 * Connects the parent row holder's five view fields to views found by id in the source view, and
 * nulls them again on unbind. The constructor must run before unbind, and unbind can run only once
 * per instance.
 */
package com.lannero.zddzn.bean.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddSceneZigBeeChildEntity$ParrentViewHolder_ViewBinding implements Unbinder {
    private AddSceneZigBeeChildEntity.ParrentViewHolder target;

    public AddSceneZigBeeChildEntity$ParrentViewHolder_ViewBinding(AddSceneZigBeeChildEntity.ParrentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the parent
        // layout must contain all five views.
        target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
        target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
        target.mLayChoose = Utils.findRequiredViewAsType(source, R.id.lay_choose, "field 'mLayChoose'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTriggerOrder = Utils.findRequiredViewAsType(source, R.id.tv_trigger_order, "field 'mTvTriggerOrder'", TextView.class);
    }

    @Override
    public void unbind() {
        AddSceneZigBeeChildEntity.ParrentViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second call to unbind reaches the null check above and
        // throws.
        this.target = null;

        // The fields are cleared so the holder keeps no references to the views after unbinding.
        target.mTvDeviceName = null;
        target.mImgChoose = null;
        target.mLayChoose = null;
        target.mRecyclerView = null;
        target.mTvTriggerOrder = null;
    }
}
