/*
 * Connects SceneTimingListActivity's list, empty-state layout and add link fields to the views
 * with matching ids under a root view, and clears them again on unbind.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SceneTimingListActivity_ViewBinding implements Unbinder {
    private SceneTimingListActivity target;

    public SceneTimingListActivity_ViewBinding(SceneTimingListActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SceneTimingListActivity_ViewBinding(SceneTimingListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mLayEmpty'", LinearLayout.class);
        target.mTvAddAlarm = Utils.findRequiredViewAsType(source, R.id.tv_add_alarm, "field 'mTvAddAlarm'", TextView.class);
    }

    @Override
    public void unbind() {
        SceneTimingListActivity target = this.target;
        // A second unbind call throws here because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLayEmpty = null;
        target.mTvAddAlarm = null;
    }
}
