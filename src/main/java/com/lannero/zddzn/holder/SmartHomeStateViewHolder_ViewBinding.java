/*
 * Puts four views from a row's root view into a SmartHomeStateViewHolder's fields by resource id,
 * and later nulls them. The constructor does the lookups; unbind clears the fields and can run
 * only once.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SmartHomeStateViewHolder_ViewBinding implements Unbinder {
    private SmartHomeStateViewHolder target;

    public SmartHomeStateViewHolder_ViewBinding(SmartHomeStateViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with this id or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.mLayAction = Utils.findRequiredViewAsType(source, R.id.lay_action, "field 'mLayAction'", ConstraintLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
    }

    @Override
    public void unbind() {
        SmartHomeStateViewHolder target = this.target;
        // A second unbind call ends here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayAction = null;
        target.mTvTitle = null;
        target.mTvValue = null;
        target.mImgLine = null;
    }
}
