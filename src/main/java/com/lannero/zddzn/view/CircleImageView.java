/*
 * Clips the inherited image drawing to a circle centred in the view, with a diameter equal to the
 * shorter side, so a non-square view shows a centred disc.
 */
package com.lannero.zddzn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that shows its picture cut to the largest circle that fits. */
public class CircleImageView extends AppCompatImageView {
    /**
     * Rebuilt from the current width and height on every draw, so a size change needs no extra
     * handling.
     */
    private final Path mClip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClip.reset();
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // The clip is bracketed by save and restoreToCount so it never affects later drawing on
        // the same canvas; e.g. a 200x100 view gets radius 50 centred at (100, 50).
        int saveId = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(saveId);
    }
}
