/*
 * Connects a SearchCanZigBeeViewHolder to its six row views. The constructor resolves each id
 * below the given root and assigns the field, and unbind later clears them all.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SearchCanZigBeeViewHolder_ViewBinding implements Unbinder {
    private SearchCanZigBeeViewHolder target;

    /**
     * ButterKnife.bind in the holder's constructor reaches this constructor. The string passed
     * with each id appears in the exception raised when that view is absent or not of the
     * requested class.
     */
    public SearchCanZigBeeViewHolder_ViewBinding(SearchCanZigBeeViewHolder target, View source) {
        this.target = target;

        target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
        target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'mTvMac'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchCanZigBeeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any repeated unbind into an IllegalStateException.
        this.target = null;

        target.mLayItem = null;
        target.mTvLine = null;
        target.mTvType = null;
        target.mTvMac = null;
        target.mTvStatus = null;
        target.mImgChoose = null;
    }
}
