/*
 * Binds the title, value and more-image views of a SettingItemHolder under the given root and
 * clears them on unbind.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SettingItemHolder_ViewBinding implements Unbinder {
    private SettingItemHolder target;

    /**
     * A missing id or a view of another class ends construction with an IllegalStateException that
     * quotes the field named in the description string.
     */
    public SettingItemHolder_ViewBinding(SettingItemHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        SettingItemHolder target = this.target;
        // target is nulled before the fields, so unbind can succeed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvValue = null;
        target.mImgMore = null;
    }
}
