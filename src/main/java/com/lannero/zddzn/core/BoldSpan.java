package com.lannero.zddzn.core;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** Sets its text in bold by stroking the glyphs, the stroke this many pixels wide (0: hairline). */
public class BoldSpan extends CharacterStyle {
    private final int mStrokeWidth;

    public BoldSpan(int strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setFakeBoldText(true);
        // Filling and stroking together widen glyphs by the stroke width; with plain FILL the
        // width set next would have no effect.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(mStrokeWidth);
    }
}
