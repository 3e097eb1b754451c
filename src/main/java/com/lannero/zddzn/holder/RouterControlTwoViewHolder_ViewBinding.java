/*
 * Wires the four views of a RouterControlTwoViewHolder to its fields and releases them again. The
 * constructor looks up each view by id under the given root and stores it on the holder. unbind
 * drops every reference and may run only once per binding.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RouterControlTwoViewHolder_ViewBinding implements Unbinder {
    private RouterControlTwoViewHolder target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so the inflated layout
     * must contain all four views.
     */
    public RouterControlTwoViewHolder_ViewBinding(RouterControlTwoViewHolder target, View source) {
        this.target = target;

        target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item_two, "field 'mLayItem'", LinearLayout.class);
        target.mImgLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mImgLight'", ImageView.class);
        target.mTvLightName = Utils.findRequiredViewAsType(source, R.id.tv_light_name, "field 'mTvLightName'", TextView.class);
        target.mImgArror = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mImgArror'", ImageView.class);
    }

    @Override
    public void unbind() {
        RouterControlTwoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayItem = null;
        target.mImgLight = null;
        target.mTvLightName = null;
        target.mImgArror = null;
    }
}
