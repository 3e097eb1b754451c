/*
 * Finds the three views of a TerminalControlViewHolder in its item view by id when constructed.
 * unbind drops those references and can be called only once.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class TerminalControlViewHolder_ViewBinding implements Unbinder {
    private TerminalControlViewHolder target;

    public TerminalControlViewHolder_ViewBinding(TerminalControlViewHolder target, View source) {
        this.target = target;

        // Throws if source lacks one of these ids or holds a view of another class, so the item
        // layout must contain all three.
        target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
        target.mImgLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mImgLight'", ImageView.class);
        target.mTvLightName = Utils.findRequiredViewAsType(source, R.id.et_light_name, "field 'mTvLightName'", TextView.class);
    }

    @Override
    public void unbind() {
        TerminalControlViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at the check above.
        this.target = null;

        target.mLayItem = null;
        target.mImgLight = null;
        target.mTvLightName = null;
    }
}
