/*
 * ButterKnife view binding for the header holder: the constructor looks up the title, description
 * and line views in the inflated header by id and stores them in the holder's fields, and unbind
 * clears those fields again.
 */
package com.lannero.zddzn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddAutoSceneAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private AddAutoSceneAdapter.HeaderViewHolder target;

    public AddAutoSceneAdapter$HeaderViewHolder_ViewBinding(AddAutoSceneAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // A missing view or one of another type stops binding with an exception that names the
        // field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddAutoSceneAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mImgLine = null;
    }
}
