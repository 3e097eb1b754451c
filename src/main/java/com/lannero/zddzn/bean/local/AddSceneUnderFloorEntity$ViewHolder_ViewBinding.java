/*
 * Binds the eleven child-row views of AddSceneUnderFloorEntity.ViewHolder for ButterKnife: the
 * open, close and cold-protection rows with their tick images, the temperature seekbar, its label
 * and its tick image. The constructor fills the holder's fields from the source view by id, and
 * unbind clears them so the holder stops referencing the views.
 */
package com.lannero.zddzn.bean.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddSceneUnderFloorEntity$ViewHolder_ViewBinding implements Unbinder {

    private AddSceneUnderFloorEntity.ViewHolder target;

    public AddSceneUnderFloorEntity$ViewHolder_ViewBinding(AddSceneUnderFloorEntity.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the inflated row or has another view type,
        // so the row layout must hold all eleven views; the quoted text only labels the field in
        // that message.
        target.mLayOpen = Utils.findRequiredViewAsType(source, R.id.lay_underfloor_open, "field 'mLayOpen'", LinearLayout.class);
        target.mImgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'mImgOpen'", ImageView.class);
        target.mLayClose = Utils.findRequiredViewAsType(source, R.id.lay_underfloor_close, "field 'mLayClose'", LinearLayout.class);
        target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
        target.mLayColdProtectOpen = Utils.findRequiredViewAsType(source, R.id.lay_underfloor_cold_protect_open, "field 'mLayColdProtectOpen'", LinearLayout.class);
        target.mImgColdProtectOpen = Utils.findRequiredViewAsType(source, R.id.img_cold_protect_open, "field 'mImgColdProtectOpen'", ImageView.class);
        target.mLayColdProtectClose = Utils.findRequiredViewAsType(source, R.id.lay_underfloor_cold_protect_close, "field 'mLayColdProtectClose'", LinearLayout.class);
        target.mImgColdProtectClose = Utils.findRequiredViewAsType(source, R.id.img_cold_protect_close, "field 'mImgColdProtectClose'", ImageView.class);
        // The seekbar is bound as AppCompatSeekBar, while the entity's change listener receives it
        // as a plain SeekBar.
        target.mSeekBarTemp = Utils.findRequiredViewAsType(source, R.id.seekbar_underfloor_temp, "field 'mSeekBarTemp'", AppCompatSeekBar.class);
        target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
        target.mImgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'mImgTemp'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddSceneUnderFloorEntity.ViewHolder target = this.target;
        // Only the first unbind succeeds, because the target is nulled right after this check and
        // any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayOpen = null;
        target.mImgOpen = null;
        target.mLayClose = null;
        target.mImgClose = null;
        target.mLayColdProtectOpen = null;
        target.mImgColdProtectOpen = null;
        target.mLayColdProtectClose = null;
        target.mImgColdProtectClose = null;
        target.mSeekBarTemp = null;
        target.mTvTemp = null;
        target.mImgTemp = null;
    }
}
