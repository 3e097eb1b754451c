// Stand-in for the Drawer of SwipeRecyclerView (com.yanzhenjie.recyclerview:x), whose own is
// package-private: the app's BorderItemDecoration draws through it.
package com.lannero.zddzn.swiperecyclerview.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Draws a drawable as a band of the given width and height along each side of a child view. */
public class Drawer {
    private final Drawable mDivider;
    private final int mWidth;
    private final int mHeight;

    public Drawer(Drawable divider, int width, int height) {
        mDivider = divider;
        mWidth = width;
        mHeight = height;
    }

    public void drawLeft(View view, Canvas c) {
        int left = view.getLeft() - mWidth;
        mDivider.setBounds(left, view.getTop() - mHeight, left + mWidth, view.getBottom() + mHeight);
        mDivider.draw(c);
    }

    public void drawTop(View view, Canvas c) {
        int top = view.getTop() - mHeight;
        mDivider.setBounds(view.getLeft() - mWidth, top, view.getRight() + mWidth, top + mHeight);
        mDivider.draw(c);
    }

    public void drawRight(View view, Canvas c) {
        int left = view.getRight();
        mDivider.setBounds(left, view.getTop() - mHeight, left + mWidth, view.getBottom() + mHeight);
        mDivider.draw(c);
    }

    public void drawBottom(View view, Canvas c) {
        int top = view.getBottom();
        mDivider.setBounds(view.getLeft() - mWidth, top, view.getRight() + mWidth, top + mHeight);
        mDivider.draw(c);
    }
}
