// Stand-in for the chart library (com.lannero.zddzn.charting), not served by the registry.
package com.lannero.zddzn.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.lannero.zddzn.charting.data.BarData;
import com.lannero.zddzn.charting.data.BarDataSet;
import com.lannero.zddzn.charting.data.BarEntry;

/** Draws each entry as a bar from zero to its value. */
public class BarChart extends Chart<BarData> {
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBar;
    private boolean fitBars;
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * Only stored, since this stub has no highlighting; in the library it makes a tap on a stacked
     * bar highlight the whole bar.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected void computeRange() {
        super.computeRange();
        // Half a bar of room each side where the range is taken from the data; a range set on the
        // axis stands.
        if (fitBars && Float.isNaN(getXAxis().getAxisMinimum(Float.NaN))) {
            minX -= data.getBarWidth() / 2;
        }
        if (fitBars && Float.isNaN(getXAxis().getAxisMaximum(Float.NaN))) {
            maxX += data.getBarWidth() / 2;
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        float unit = maxX == minX ? right - left : (right - left) / (maxX - minX);
        float half = data.getBarWidth() * unit / 2;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float x = toPixelX(e.getX());
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(x - half, top, x + half, bottom, paint);
                }
                paint.setColor(set.getColor());
                float y = toPixelY(e.getY());
                float base = toPixelY(Math.max(minY, 0));
                canvas.drawRect(x - half, Math.min(y, base), x + half, Math.max(y, base), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    // Placed by the flag alone, whatever the sign; the library puts labels of
                    // negative bars on the other side.
                    canvas.drawText(String.valueOf(e.getY()), x, drawValueAboveBar ? y - dp(4) : y + dp(12), paint);
                }
            }
        }
    }
}
