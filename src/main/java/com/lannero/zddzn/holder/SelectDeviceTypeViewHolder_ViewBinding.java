/*
 * Fills mLayItem, mImgDevice and mTvDeviceName of a SelectDeviceTypeViewHolder from the item view
 * and clears them in unbind. After unbinding, the holder no longer refers to the views.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SelectDeviceTypeViewHolder_ViewBinding implements Unbinder {
    private SelectDeviceTypeViewHolder target;

    /**
     * Each lookup throws an IllegalStateException naming the field when the id is missing or the
     * found view has a different class. All three views must therefore exist in the inflated
     * layout.
     */
    public SelectDeviceTypeViewHolder_ViewBinding(SelectDeviceTypeViewHolder target, View source) {
        this.target = target;

        target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
        target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'mImgDevice'", ImageView.class);
        target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectDeviceTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayItem = null;
        target.mImgDevice = null;
        target.mTvDeviceName = null;
    }
}
