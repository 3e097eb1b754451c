/*
 * Turns user swiping on and off: while setNoScroll(true) holds, both touch handling and
 * interception return false, so no drag starts and touches go on to the pages' own views, while
 * setting the page from code is unaffected.
 */
package com.lannero.zddzn.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A view pager whose swiping can be turned off, so only code changes the page. */
public class ViewPagerNoScroll extends ViewPager {
    private boolean mNoScroll;

    public ViewPagerNoScroll(Context context) {
        super(context);
    }

    public ViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit skips super entirely while disabled, so the pager never tracks the
        // gesture.
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
