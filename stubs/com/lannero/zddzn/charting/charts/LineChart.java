// Stand-in for the chart library (com.lannero.zddzn.charting), not served by the registry.
package com.lannero.zddzn.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.lannero.zddzn.charting.data.Entry;
import com.lannero.zddzn.charting.data.LineData;
import com.lannero.zddzn.charting.data.LineDataSet;

import java.util.List;

/** Draws each data set as a line through its entries, with circles and an optional fill. */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = toPixelX(entries.get(i).getX());
                float y = toPixelY(entries.get(i).getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(toPixelX(entries.get(entries.size() - 1).getX()), bottom);
                fill.lineTo(toPixelX(entries.get(0).getX()), bottom);
                fill.close();
                int saveId = canvas.save();
                canvas.clipPath(fill);
                if (set.getFillDrawable() != null) {
                    set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
                    set.getFillDrawable().draw(canvas);
                } else {
                    canvas.drawColor(set.getFillColor());
                }
                canvas.restoreToCount(saveId);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                for (Entry e : entries) {
                    paint.setColor(set.getCircleColor());
                    // Circles here are fixed at 4 dp with a 2 dp hole; the library's defaults are
                    // 8 dp and 4 dp, and a data set can change them.
                    canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), dp(4), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), dp(2), paint);
                    }
                }
            }
        }
    }
}
