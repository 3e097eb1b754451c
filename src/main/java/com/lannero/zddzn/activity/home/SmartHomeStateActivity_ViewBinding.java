/*
 * Looks up the activity's RecyclerView with id recycler and assigns it to mRecyclerView; unbind
 * clears it again, and a second unbind throws IllegalStateException.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SmartHomeStateActivity_ViewBinding implements Unbinder {
    private SmartHomeStateActivity target;

    public SmartHomeStateActivity_ViewBinding(SmartHomeStateActivity target) {
        // Without an explicit root view, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SmartHomeStateActivity_ViewBinding(SmartHomeStateActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SmartHomeStateActivity target = this.target;
        // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
