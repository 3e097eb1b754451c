/*
 * Assigns the activity's TabLayout (lay_tab) and ViewPager (viewpager) from the layout, failing
 * through findRequiredViewAsType if either is missing or of the wrong type. unbind nulls both
 * fields and clears the target, so a second call throws IllegalStateException.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.google.android.material.tabs.TabLayout;

public class AddActionActivity_ViewBinding implements Unbinder {
    private AddActionActivity target;

    public AddActionActivity_ViewBinding(AddActionActivity target) {
        // With no root view given, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddActionActivity_ViewBinding(AddActionActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AddActionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
