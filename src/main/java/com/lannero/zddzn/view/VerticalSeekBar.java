/*
 * Draws a vertical slider and turns single-finger touches into a progress value between 0 and
 * mMaxProgress, which it reports to an optional SeekListener. Styled attributes set the colours,
 * the range, the starting progress and the thumb size. onDraw maps progress to a thumb position,
 * and caluteProgress maps a touch y back to progress, with the top of the track as the maximum and
 * the bottom as zero. Setters and touches clamp progress to the range and call invalidate to
 * redraw.
 */
package com.lannero.zddzn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lannero.zddzn.R;
import com.lannero.zddzn.utils.LogUtil;

/**
 * 竖向seekbar
 */
public class VerticalSeekBar extends View implements View.OnTouchListener {

    private SeekListener mListener;
    private Paint mPaint;
    private int mProgress;
    private int mMaxProgress = 100;  //进度最大值
    private int mThumbColor;
    private int mBgColor;

    /**
     * Both default to 0 when the attributes are absent. The thumb width is also the view's
     * measured width, and it sets the track width and the thumb radius.
     */
    private int mThumbWidth;
    private int mThumbHeight;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into the VerticalSeekBar styleable array, so these indices
        // must follow its declared order.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar);
        mThumbColor = t.getColor(3, Color.CYAN);
        mBgColor = t.getColor(2, Color.GREEN);
        mMaxProgress = t.getInt(0, mMaxProgress);
        mProgress = t.getInt(1, mProgress);
        if (mProgress > mMaxProgress) {
            mProgress = mMaxProgress;
        }
        mThumbWidth = t.getDimensionPixelOffset(5, mThumbWidth);
        mThumbHeight = t.getDimensionPixelOffset(4, mThumbHeight);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        this.setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is fixed to the thumb width whatever the parent offers, and height is the size
        // given in the spec.
        setMeasuredDimension(mThumbWidth, MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mBgColor);
        // The track spans the middle 60% of the width, from 0.2 to 0.8 of the thumb width, over
        // the full height.
        canvas.drawRoundRect(mThumbWidth * 0.2f, 0, mThumbWidth * 0.8f, getHeight(), mThumbWidth / 2, mThumbHeight / 2, mPaint);
        mPaint.setColor(mThumbColor);
        // The thumb centre travels over height minus thumb height, inverted so full progress is at
        // the top: height 200, thumb height 40 and progress 25 of 100 give 160*0.75+20 = 140.
        canvas.drawCircle(getWidth() / 2, (getHeight() - mThumbHeight) * (1 - mProgress * 1.0f / mMaxProgress) + mThumbHeight / 2, mThumbWidth / 2, mPaint);
    }

    /*根据当前y轴位置计算进度*/
    private int caluteProgress(int current) {

        // Inverse of the drawing mapping, so touch and drawn positions match; height 200, thumb
        // height 40, y 110 gives 70*100/160 = 43. With no travel left the progress is kept.
        int range = getHeight() - mThumbHeight;
        if (range <= 0) {
            return mProgress;
        }
        return (getHeight() - mThumbHeight / 2 - current) * mMaxProgress / range;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning false for multi-pointer events leaves them unconsumed and keeps progress
        // unchanged.
        if (event.getPointerCount() != 1) {
            return false;
        }

        mProgress = caluteProgress((int) event.getY());
        if (mProgress < 0) {
            mProgress = 0;
        } else if (mProgress > mMaxProgress) {
            mProgress = mMaxProgress;
        }
        LogUtil.d("当前进度:" + mProgress);
        invalidate();

        // Down and move events report live changes, and only lifting or cancelling the gesture
        // reports completion.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (null != mListener) {
                mListener.onSeekComplete(mProgress);
            }
        } else {
            if (null != mListener) {
                mListener.onProgressChanged(mProgress);
            }
        }
        // Consuming every single-pointer event, including the down, keeps move and up events
        // coming to this listener.
        return true;
    }

    /**
     * 获取总进度
     *
     * @return int
     */
    public int getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * 设置总进度
     *
     * @param maxProgress int
     */
    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
        // The current progress is clamped again, so lowering the maximum below it pulls it down to
        // the new maximum.
        if (mProgress < 0) {
            mProgress = 0;
        } else if (mProgress > mMaxProgress) {
            mProgress = mMaxProgress;
        }
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        if (mProgress < 0) {
            mProgress = 0;
        } else if (mProgress > mMaxProgress) {
            mProgress = mMaxProgress;
        }
        invalidate();
    }

    public void setListener(SeekListener listener) {
        this.mListener = listener;
    }

    public interface SeekListener {
        void onProgressChanged(int progress);

        void onSeekComplete(int progress);
    }
}
