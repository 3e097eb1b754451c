/*
 * Draws a border around each RecyclerView item. Every item is inset by half the requested width
 * and height on all four sides. onDraw then hands each attached child to the drawer, one call per
 * side, so the borders paint into those insets.
 */
package com.lannero.zddzn.swiperecyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BorderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Half of the requested horizontal border, applied to both the left and right of every item,
     * so two neighbours together leave roughly the full width between them.
     */
    private final int mWidth;
    private final int mHeight;
    private final Drawer mDrawer;

    public BorderItemDecoration(int color) {
        this(color, 4, 4);
    }

    public BorderItemDecoration(int color, int width, int height) {
        // For example, width 5 gives Math.round(2.5f) = 3 per side, and width 4 gives 2.
        mWidth = Math.round(width / 2f);
        mHeight = Math.round(height / 2f);
        mDrawer = new ColorDrawer(color, mWidth, mHeight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mWidth, mHeight, mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The save/restore pair keeps any canvas state the drawer changes from reaching later
        // drawing on this canvas.
        c.save();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only children the layout manager currently holds are visited, so items scrolled out of
        // view get no border.
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            mDrawer.drawLeft(child, c);
            mDrawer.drawTop(child, c);
            mDrawer.drawRight(child, c);
            mDrawer.drawBottom(child, c);
        }
        c.restore();
    }
}
