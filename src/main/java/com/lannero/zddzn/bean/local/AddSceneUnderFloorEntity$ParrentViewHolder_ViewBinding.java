/*
 * Binds the five parent-row views of AddSceneUnderFloorEntity.ParrentViewHolder for ButterKnife.
 * The constructor looks up each view by id in the source view and assigns it to the holder's
 * field, and unbind later drops those references.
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

public class AddSceneUnderFloorEntity$ParrentViewHolder_ViewBinding implements Unbinder {

    private AddSceneUnderFloorEntity.ParrentViewHolder target;

    public AddSceneUnderFloorEntity$ParrentViewHolder_ViewBinding(AddSceneUnderFloorEntity.ParrentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text only names the field in that message.
        target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
        target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
        target.mLayChoose = Utils.findRequiredViewAsType(source, R.id.lay_choose, "field 'mLayChoose'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTriggerOrder = Utils.findRequiredViewAsType(source, R.id.tv_trigger_order, "field 'mTvTriggerOrder'", TextView.class);
    }

    @Override
    public void unbind() {
        AddSceneUnderFloorEntity.ParrentViewHolder target = this.target;
        // The target is nulled right after this check, so a second unbind call finds null and
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDeviceName = null;
        target.mImgChoose = null;
        target.mLayChoose = null;
        target.mRecyclerView = null;
        target.mTvTriggerOrder = null;
    }
}
