// Stand-in for the wheel picker (com.contrarywind), not served by the registry.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A vertical wheel of the adapter's items: the current one in the middle between two divider
 * lines, two more above and below. Dragging moves the current item by one per row height;
 * a cyclic wheel wraps around its ends.
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    private static final int VISIBLE = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private DividerType dividerType = DividerType.FILL;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        dividerPaint.setColor(Color.LTGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        int count = count();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(item, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    /** The text size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return textPaint.getTextSize() * 2;
    }

    /** Moves the current item by steps rows, wrapping on a cyclic wheel and stopping at the ends otherwise. */
    void scrollBy(int steps) {
        int count = count();
        if (count == 0) {
            return;
        }
        int next = currentItem + steps;
        currentItem = cyclic ? ((next % count) + count) % count : Math.max(0, Math.min(next, count - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Here the wheel moves only while dragging, a whole row at a time, and on release it neither
     * flings nor settles onto an item, unlike the library's WheelView, which keeps scrolling after
     * a fling and eases onto the nearest item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((downY - event.getY()) / rowHeight());
                if (steps != 0) {
                    scrollBy(steps);
                    downY -= steps * rowHeight();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float row = rowHeight();
        float center = getHeight() / 2f;
        float lineStart = dividerType == DividerType.WRAP ? getWidth() / 4f : 0;
        canvas.drawLine(lineStart, center - row / 2, getWidth() - lineStart, center - row / 2, dividerPaint);
        canvas.drawLine(lineStart, center + row / 2, getWidth() - lineStart, center + row / 2, dividerPaint);
        for (int offset = -VISIBLE / 2; offset <= VISIBLE / 2 && count > 0; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            textPaint.setColor(offset == 0 ? textColorCenter : textColorOut);
            float baseline = center + offset * row - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, textPaint);
        }
    }
}
