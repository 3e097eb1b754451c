/*
 * Fills the activity's sticky-header list view (listView) and scene-name EditText (ed_scene_name)
 * from the inflated layout. Each lookup demands that the view exists and has the declared type.
 * unbind sets both fields back to null and drops the target, so unbinding twice throws
 * IllegalStateException.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class AddAutoSceneActivity_ViewBinding implements Unbinder {
    private AddAutoSceneActivity target;

    public AddAutoSceneActivity_ViewBinding(AddAutoSceneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAutoSceneActivity_ViewBinding(AddAutoSceneActivity target, View source) {
        this.target = target;

        // Both views must already be inflated before this runs, because a missing required id
        // fails here.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ExpandableStickyListHeadersListView.class);
        target.mEdSceneName = Utils.findRequiredViewAsType(source, R.id.ed_scene_name, "field 'mEdSceneName'", EditText.class);
    }

    @Override
    public void unbind() {
        AddAutoSceneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mEdSceneName = null;
    }
}
