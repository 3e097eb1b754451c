// Stand-in for the chart library (com.lannero.zddzn.charting), not served by the registry.
package com.lannero.zddzn.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lannero.zddzn.charting.components.Description;
import com.lannero.zddzn.charting.components.MarkerView;
import com.lannero.zddzn.charting.components.XAxis;
import com.lannero.zddzn.charting.components.YAxis;
import com.lannero.zddzn.charting.data.ChartData;
import com.lannero.zddzn.charting.data.DataSet;
import com.lannero.zddzn.charting.data.Entry;
import com.lannero.zddzn.charting.highlight.Highlight;

/**
 * A chart with an x axis and a left and right y axis. It draws its border, grid and labels, and
 * leaves the entries to its subclass; a touch picks out the nearest entry and shows the marker
 * there. Without data it shows its no-data text.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    /**
     * Room is reserved for the right axis, but its lines and labels are never drawn here; the
     * library draws the right axis as it does the left.
     */
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The description is kept but never drawn here; the library draws its text in the chart's
     * bottom-right corner when it is enabled.
     */
    private final Description description = new Description();
    protected T data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    /**
     * The drag, scale and pinch settings are stored but ignored, since this stub neither pans nor
     * zooms; the library does both.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private MarkerView marker;
    private boolean drawMarkers = true;
    private Highlight highlight;
    /** Left, top, right and bottom of the plot area, set by onDraw. */
    protected float left, top, right, bottom;
    protected float minX, maxX, minY, maxY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /** Drops the data, so that the no-data text shows. */
    public void clear() {
        setData(null);
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    /** Draws the data at once; the stand-in does not animate. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** The entry that was last picked out, or null. */
    public Highlight getHighlighted() {
        return highlight;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float toPixelX(float x) {
        return maxX == minX ? (left + right) / 2 : left + (x - minX) / (maxX - minX) * (right - left);
    }

    protected float toPixelY(float y) {
        return maxY == minY ? (top + bottom) / 2 : bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    /** Works out the axis ranges from the data and the ranges the axes were given. */
    protected void computeRange() {
        float[] r = data.getRange();
        minX = xAxis.getAxisMinimum(r[0]);
        maxX = xAxis.getAxisMaximum(r[1]);
        minY = axisLeft.getAxisMinimum(Math.min(0, r[2]));
        float top = r[3] + (r[3] - Math.min(0, r[2])) * axisLeft.getSpaceTop() / 100f;
        maxY = axisLeft.getAxisMaximum(top);
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRange();
        float labelRoom = dp(axisLeft.getTextSize() * 3);
        left = axisLeft.isEnabled() ? labelRoom : dp(8);
        right = getWidth() - (axisRight.isEnabled() ? labelRoom : dp(8));
        top = dp(8);
        bottom = getHeight() - (xAxis.isEnabled() ? labelRoom : dp(8));
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        // The data is drawn within the plot area.
        int saveId = canvas.save();
        canvas.clipRect(left, top, right, bottom);
        drawData(canvas);
        canvas.restoreToCount(saveId);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(borderWidth));
            paint.setColor(borderColor);
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (highlight != null && marker != null && drawMarkers) {
            marker.draw(canvas, toPixelX(highlight.getX()), toPixelY(highlight.getY()));
        }
    }

    private void drawYAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        int count = axisLeft.getLabelCount();
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = minY + (maxY - minY) * i / (count - 1);
            float y = toPixelY(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getFormattedLabel(value), left - dp(4), y, paint);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        int count = xAxis.getLabelCount();
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float value = minX + (maxX - minX) * i / (count - 1);
            float x = toPixelX(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setColor(xAxis.getTextColor());
                int saveId = canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, bottom + dp(12));
                // The first and last labels can be kept inside the chart, ending at its edges.
                boolean edge = xAxis.isAvoidFirstLastClipping() && (i == 0 || i == count - 1);
                paint.setTextAlign(edge ? (i == 0 ? Paint.Align.LEFT : Paint.Align.RIGHT) : Paint.Align.CENTER);
                canvas.drawText(xAxis.getFormattedLabel(value), x, bottom + dp(12), paint);
                canvas.restoreToCount(saveId);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
    }

    /** Picks out the entry nearest to the touch, and updates the marker for it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.isEmpty()) {
            return false;
        }
        // Every press or move picks the entry nearest in x again; the library clears the highlight
        // when the same entry is tapped a second time, which this stub never does.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            Entry nearest = null;
            int nearestSet = -1;
            float best = Float.MAX_VALUE;
            for (int s = 0; s < data.getDataSets().size(); s++) {
                for (Entry e : data.getDataSets().get(s).getEntries()) {
                    float d = Math.abs(toPixelX(e.getX()) - event.getX());
                    if (d < best) {
                        best = d;
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            if (nearest != null) {
                highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
                if (marker != null) {
                    marker.refreshContent(nearest, highlight);
                }
                invalidate();
            }
        }
        return true;
    }
}
