/*
 * setMax and setProgress only store a value and ask for a redraw. onDraw paints a full grey ring,
 * then a blue arc over it, sized from progress over max.
 */
package com.lannero.zddzn.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top as the progress nears the maximum. */
public class CustomTimingCircle extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;

    public CustomTimingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 6 * getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(stroke);
        // Inset by the stroke width so the ring's thickness stays inside the view.
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.rgb(30, 136, 229));
        // Progress above max is clamped, giving a full ring; max 0 or less draws no arc. Max 60
        // and progress 15 give 90 degrees.
        float sweep = mMax <= 0 ? 0 : 360f * Math.min(mProgress, mMax) / mMax;
        // -90 starts the arc at the top of the ring.
        canvas.drawArc(mOval, -90, sweep, false, mPaint);
    }
}
