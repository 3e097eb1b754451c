// Stand-in for the ColorDrawer of SwipeRecyclerView (com.yanzhenjie.recyclerview:x), whose own is
// package-private.
package com.lannero.zddzn.swiperecyclerview.widget;

import android.graphics.drawable.ColorDrawable;

/** A Drawer of one solid colour. */
public class ColorDrawer extends Drawer {
    public ColorDrawer(int color, int width, int height) {
        super(new ColorDrawable(color), width, height);
    }
}
