/*
 * Assigns the single home-name TextView of a SelectHomeDialogViewHolder and clears it on unbind.
 * The holder reads the field right after this constructor to set its minimum width, and a repeated
 * unbind throws.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SelectHomeDialogViewHolder_ViewBinding implements Unbinder {
    private SelectHomeDialogViewHolder target;

    public SelectHomeDialogViewHolder_ViewBinding(SelectHomeDialogViewHolder target, View source) {
        this.target = target;

        target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectHomeDialogViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHomeName = null;
    }
}
