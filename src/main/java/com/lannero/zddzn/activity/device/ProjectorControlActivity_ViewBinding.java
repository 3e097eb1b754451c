/*
 * Binds the activity's card and channel list fields to their views by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class ProjectorControlActivity_ViewBinding implements Unbinder {
    private ProjectorControlActivity target;

    public ProjectorControlActivity_ViewBinding(ProjectorControlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectorControlActivity_ViewBinding(ProjectorControlActivity target, View source) {
        this.target = target;

        target.mLayCard = Utils.findRequiredViewAsType(source, R.id.lay_card, "field 'mLayCard'", CardView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectorControlActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind() throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayCard = null;
        target.mRecyclerView = null;
    }
}
