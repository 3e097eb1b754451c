/*
 * Fills the time, day and switch fields of a SceneTimingViewHolder from its item view and clears
 * them on unbind, so the holder keeps no view references afterwards.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SceneTimingViewHolder_ViewBinding implements Unbinder {
    private SceneTimingViewHolder target;

    public SceneTimingViewHolder_ViewBinding(SceneTimingViewHolder target, View source) {
        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.mSwitchStatus = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'mSwitchStatus'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        SceneTimingViewHolder target = this.target;
        // A null target means unbind already ran. The target is cleared before the fields, so a
        // second call always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mTvDay = null;
        target.mSwitchStatus = null;
    }
}
