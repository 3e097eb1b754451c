/*
 * Measures the list with an effectively unbounded AT_MOST height, so it takes the full height of
 * all its rows and leaves scrolling to an enclosing container.
 */
package com.lannero.zddzn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list that grows to show all its rows, for use inside a scrolling parent. */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The shift keeps the size clear of the measure spec's mode bits; the parent's height spec
        // is ignored, while width passes through.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
