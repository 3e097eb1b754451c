/*
 * Looks up the recycler and tv_home views in a source view and stores them in the activity's
 * mRecyclerView and mTvHome fields. The lookup fails if either view is missing or has the wrong
 * type. The one-argument constructor uses the window's decor view as the source, and unbind nulls
 * both fields.
 */
package com.lannero.zddzn.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class DeviceManageAndConfigActivity_ViewBinding implements Unbinder {
    private DeviceManageAndConfigActivity target;

    public DeviceManageAndConfigActivity_ViewBinding(DeviceManageAndConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceManageAndConfigActivity_ViewBinding(DeviceManageAndConfigActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceManageAndConfigActivity target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvHome = null;
    }
}
