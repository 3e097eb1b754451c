/*
 * Resolves the three views of a SelectCameraHomeViewHolder under the row's root and assigns them.
 * unbind nulls them and marks the binding as spent.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SelectCameraHomeViewHolder_ViewBinding implements Unbinder {
    private SelectCameraHomeViewHolder target;

    /**
     * The holder sets mLayContent's minimum width right after binding, so this constructor must
     * have stored that field by then.
     */
    public SelectCameraHomeViewHolder_ViewBinding(SelectCameraHomeViewHolder target, View source) {
        this.target = target;

        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
        target.mLayContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mLayContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectCameraHomeViewHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSn = null;
        target.mSpinner = null;
        target.mLayContent = null;
    }
}
