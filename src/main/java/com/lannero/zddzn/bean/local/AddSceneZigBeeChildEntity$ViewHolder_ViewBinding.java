/*
 * Connects a child row holder's name, open and close text views to views found by id in the source
 * view, and clears them on unbind.
 */
package com.lannero.zddzn.bean.local;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddSceneZigBeeChildEntity$ViewHolder_ViewBinding implements Unbinder {
    private AddSceneZigBeeChildEntity.ViewHolder target;

    public AddSceneZigBeeChildEntity$ViewHolder_ViewBinding(AddSceneZigBeeChildEntity.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws here, so the child layout must provide
        // all three views.
        target.mTvLightName = Utils.findRequiredViewAsType(source, R.id.tv_light_name, "field 'mTvLightName'", TextView.class);
        target.mTvLightOpen = Utils.findRequiredViewAsType(source, R.id.tv_light_open, "field 'mTvLightOpen'", TextView.class);
        target.mTvLightClose = Utils.findRequiredViewAsType(source, R.id.tv_light_close, "field 'mTvLightClose'", TextView.class);
    }

    @Override
    public void unbind() {
        AddSceneZigBeeChildEntity.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With the target set to null, any later unbind call fails at the check above.
        this.target = null;

        target.mTvLightName = null;
        target.mTvLightOpen = null;
        target.mTvLightClose = null;
    }
}
