/*
 * Draws a square dial gauge made of three colored arc bands with round outer ends, a tick scale
 * with numeric labels, a rotated pointer bitmap, a title, and the current value with a suffix.
 * init reads the styled attributes once and derives the degrees per unit and the start angle.
 * onMeasure fixes the square size and then fills the tick and label point lists, which depend on
 * the measured width. onDraw paints everything back to front from those lists and fields, and
 * setCurrentValue is the only public setter and just triggers a redraw. Angles follow the canvas
 * convention of degrees clockwise from the positive x axis, so 270 is straight up.
 */
package com.lannero.zddzn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.lannero.zddzn.R;
import com.lannero.zddzn.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TemperatureView extends View {
    private int mDefaultWidth;

    /**
     * Canvas angle of the first tick and label, which is also where the left arc begins; with
     * defaults it is 270 − 15 − 10 − 100 = 145.
     */
    private int mStartAnger;
    private int mBackColor;
    private int mGradStartValue;
    private int mGradEndValue;
    private int mGradPlusValue;
    private int mYieldTotalCount;
    private int mTitleTextColor;
    private int mValueColor = Color.WHITE;
    private int mGradColor;
    private int mGradTextColor;
    private int mRectLeftColor;
    private int mRectCenterColor;
    private int mRectRightColor;
    private int mCurrentValue = 30;

    /**
     * Degrees per unit of value, shared by tick placement and pointer rotation; defaults give 250
     * / 70 ≈ 3.571.
     */
    private float mGradAnger;
    private float mRectLeftAnger;
    private float mRectCenterAnger;
    private float mRectRightAnger;
    private float mRectWidth;
    private float mGradWidth;
    private float mGradHeight;
    private float mYieldGradWidth;
    private float mYieldGradHeight;
    private float mGradToRectDistance;
    private float mGradLineToTextDistance;
    private float mGradTextSize;
    private float mTitleTextSize;
    private float mValueTextSize;

    /**
     * Angular gaps in degrees between the center arc and the left and right arcs.
     */
    private int mRectLeftToCenterAnger;
    private int mRectRightToCenterAnger;
    private String mTitle;
    /**
     * Suffix appended to the current value in the bottom text; it stays "%" unless the format
     * attribute is set.
     */
    private String mFormat = "%";

    private Paint mPaint;
    private RectF mRectF;

    /**
     * Label anchors, mYieldTotalCount + 1 entries; the tick list below holds mYieldTotalCount ·
     * mGradPlusValue + 1 outer tick points, and both lists are rebuilt in onMeasure and read in
     * onDraw.
     */
    private List<PointF> mGradTitlePointList;
    private List<PointF> mLinePointList;

    public TemperatureView(Context context) {
        this(context, null);

    }

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Fallback side length used by onMeasure when a dimension is not EXACTLY specified.
        mDefaultWidth = dm.widthPixels * 4 / 5;

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TemperatureView);
        mRectLeftColor = array.getColor(R.styleable.TemperatureView_rectLeftColor, Color.BLUE);
        mRectCenterColor = array.getColor(R.styleable.TemperatureView_rectCenterColor, Color.GREEN);
        mRectRightColor = array.getColor(R.styleable.TemperatureView_rectRightColor, Color.YELLOW);

        mRectLeftAnger = array.getInt(R.styleable.TemperatureView_rectLeftAnger, 100);
        mRectCenterAnger = array.getInt(R.styleable.TemperatureView_rectCenterAnger, 30);
        mRectRightAnger = array.getInt(R.styleable.TemperatureView_rectRightAnger, 100);
        mRectWidth = array.getDimension(R.styleable.TemperatureView_rectWidth
                , getResources().getDimension(R.dimen.px_40));

        mGradStartValue = array.getInt(R.styleable.TemperatureView_gradStartValue, -10);
        mGradEndValue = array.getInt(R.styleable.TemperatureView_gradEndValue, 60);
        mGradPlusValue = array.getInt(R.styleable.TemperatureView_gradPlusValue, 10);
        mGradTextSize = array.getDimension(R.styleable.TemperatureView_gradTextSize
                , getResources().getDimension(R.dimen.px_text_16));
        mGradTextColor = array.getColor(R.styleable.TemperatureView_gradTextColor, Color.WHITE);

        mTitleTextColor = array.getColor(R.styleable.TemperatureView_titleTextColor, Color.WHITE);
        mTitleTextSize = array.getDimension(R.styleable.TemperatureView_titleTextSize
                , getResources().getDimension(R.dimen.px_text_36));

        mGradColor = array.getColor(R.styleable.TemperatureView_gradColor, Color.WHITE);
        mGradWidth = array.getDimension(R.styleable.TemperatureView_gradWidth
                , getResources().getDimension(R.dimen.px_1));

        mGradHeight = array.getDimension(R.styleable.TemperatureView_gradHeight
                , getResources().getDimension(R.dimen.px_20));
        mYieldGradHeight = array.getDimension(R.styleable.TemperatureView_yieldGradHeight
                , getResources().getDimension(R.dimen.px_22));
        mYieldGradWidth = array.getDimension(R.styleable.TemperatureView_yieldGradWidth
                , getResources().getDimension(R.dimen.px_1));
        mGradToRectDistance = array.getDimension(R.styleable.TemperatureView_gradToRectDistance
                , getResources().getDimension(R.dimen.px_10));
        mGradLineToTextDistance = array.getDimension(R.styleable.TemperatureView_gradLineToTextDistance
                , getResources().getDimension(R.dimen.px_10));

        mRectLeftToCenterAnger = array.getInt(R.styleable.TemperatureView_rectLeftToCenterAnger, 10);
        mRectRightToCenterAnger = array.getInt(R.styleable.TemperatureView_rectRightToCenterAnger, 10);

        mValueColor = array.getColor(R.styleable.TemperatureView_valueColor, Color.WHITE);
        mValueTextSize = array.getDimension(R.styleable.TemperatureView_valueTextSize
                , getResources().getDimension(R.dimen.px_text_36));
        mTitle = array.getString(R.styleable.TemperatureView_title);
        // An absent title becomes empty, so measureText and drawText in onDraw always receive a
        // string.
        if (mTitle == null) {
            mTitle = "";
        }
        if (array.hasValue(R.styleable.TemperatureView_format)) {
            mFormat = array.getString(R.styleable.TemperatureView_format);
        }

        array.recycle();

        // Color of the inner disc that onDraw paints over the inner part of the tick lines.
        mBackColor = getResources().getColor(R.color.black);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Number of major steps by integer division: (60 − (−10)) / 10 = 7. A range that is not a
        // multiple of the step is truncated, and a step of 0 throws ArithmeticException.
        mYieldTotalCount = (mGradEndValue - mGradStartValue) / mGradPlusValue;
        // The three arcs and two gaps are spread evenly over all minor units, so the scale runs
        // from the start of the left arc to the end of the right arc; with defaults that is 250°
        // over 70 units.
        mGradAnger = (mRectLeftAnger + mRectCenterAnger + mRectRightAnger
                + mRectLeftToCenterAnger + mRectRightToCenterAnger) / (mYieldTotalCount * mGradPlusValue);
        // Starting from straight up, this backs off half the center arc, the left gap and the left
        // arc; any fraction is truncated to an int.
        mStartAnger = (int) (270 - mRectCenterAnger / 2f - mRectLeftToCenterAnger - mRectLeftAnger);
    }

    /**
     * Turns a canvas angle and a radius into a point around the measured center, equal to (cx +
     * r·cos a, cy + r·sin a) with y pointing down, by folding each quadrant; 0.017453292 converts
     * degrees to radians. For example, a = 120 gives 120 % 90 = 30, so the point is r·cos60 = 0.5r
     * left and r·sin60 ≈ 0.866r down. It reads the measured size, so it only gives sensible points
     * after measurement.
     */
    private PointF getPoint(float anger, float radius) {
        float x = 0;
        float y = 0;
        float dx = 0;
        float dy = 0;
        // Angles past 360, such as the default scale end at 395, wrap to 35 here; a negative angle
        // stays negative and takes the first branch.
        float tempAnger = anger % 360;
        if (tempAnger < 90) {
            dx = (float) (radius * Math.cos((tempAnger % 90) * 0.017453292f));
            dy = (float) (radius * Math.sin((tempAnger % 90) * 0.017453292f));
            x = getMeasuredWidth() / 2 + dx;
            y = getMeasuredHeight() / 2 + dy;
        } else if (tempAnger == 90) {
            x = getMeasuredWidth() / 2;
            y = getMeasuredHeight() / 2 + radius;
        } else if (tempAnger > 90 && tempAnger < 180) {
            dx = (float) (radius * Math.cos(((90 - tempAnger % 90)) * 0.017453292f));
            dy = (float) (radius * Math.sin(((90 - tempAnger % 90)) * 0.017453292f));
            x = getMeasuredWidth() / 2 - dx;
            y = getMeasuredHeight() / 2 + dy;
        } else if (tempAnger == 180) {
            x = getMeasuredWidth() / 2 - radius;
            y = getMeasuredHeight() / 2;
        } else if (tempAnger > 180 && tempAnger < 270) {
            dx = (float) (radius * Math.cos((tempAnger % 90) * 0.017453292f));
            dy = (float) (radius * Math.sin((tempAnger % 90) * 0.017453292f));
            x = getMeasuredWidth() / 2 - dx;
            y = getMeasuredHeight() / 2 - dy;
        } else if (tempAnger == 270) {
            x = getMeasuredWidth() / 2;
            y = (int) (getMeasuredHeight() / 2 - radius);
        } else if (tempAnger > 270 && tempAnger < 360) {
            dx = (float) (radius * Math.cos(((90 - tempAnger % 90)) * 0.017453292f));
            dy = (float) (radius * Math.sin(((90 - tempAnger % 90)) * 0.017453292f));
            x = getMeasuredWidth() / 2 + dx;
            y = getMeasuredHeight() / 2 - dy;

        } else if (tempAnger == 360) {
            x = (int) (getMeasuredWidth() / 2 + radius);
            y = getMeasuredHeight() / 2;
        }

        return new PointF(x, y);
    }

    /**
     * 初始化刻度线点集合
     */
    private void initLinePointList() {
        int yieldCount = mYieldTotalCount;
        if (null == mLinePointList) {
            mLinePointList = new ArrayList<>();
        } else {
            mLinePointList.clear();
        }
        float anger = 0;

        // The outer loop walks the major steps and the inner loop walks the minor ticks of each
        // step; j == 0 is the major tick.
        for (int i = 0; i < yieldCount; i++) {
            for (int j = 0; j < mGradPlusValue; j++) {
                anger = mStartAnger + mGradPlusValue * i * mGradAnger + j * mGradAnger;
                //内膜半径
                float radius = getMeasuredWidth() / 2 - mRectWidth - mGradToRectDistance - (j == 0 ? 0 : (mYieldGradHeight - mGradHeight));
                // Minor ticks end (yieldGradHeight − gradHeight) nearer the center. onDraw draws
                // each line to the center and then covers the inside with a disc yieldGradHeight
                // inside the outer radius, so the visible lengths are yieldGradHeight for major
                // ticks and gradHeight for minor ones.
                mLinePointList.add(getPoint(anger, radius));
            }
        }

        // anger still holds the last minor tick, so one more step reaches the scale end (start +
        // 70 · gradAnger by default), where a closing major tick is added.
        anger = anger + mGradAnger;
        float radius = getMeasuredWidth() / 2 - mRectWidth - mGradToRectDistance;
        mLinePointList.add(getPoint(anger, radius));
    }

    /**
     * 初始化刻度值坐标
     */
    private void initGradTitlePointList() {
        int yieldCount = mYieldTotalCount;
        float anger = 0;
        if (null == mGradTitlePointList) {
            mGradTitlePointList = new ArrayList<>();
        } else {
            mGradTitlePointList.clear();
        }

        for (int i = 0; i < yieldCount; i++) {
            anger = mStartAnger + mGradPlusValue * i * mGradAnger;
            // Labels sit mGradLineToTextDistance inside the ends of the major ticks.
            float radius = getMeasuredWidth() / 2 - mRectWidth - mGradToRectDistance - mYieldGradHeight - mGradLineToTextDistance;
            mGradTitlePointList.add(getPoint(anger, radius));
        }

        // Closing label at the scale end, for the value start + mYieldTotalCount · step, which is
        // 60 by default.
        anger = anger + mGradPlusValue * mGradAnger;
        float radius = getMeasuredWidth() / 2 - mRectWidth - mGradToRectDistance - mYieldGradHeight - mGradLineToTextDistance;
        mGradTitlePointList.add(getPoint(anger, radius));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = mDefaultWidth;

        // An EXACTLY spec is honored, and any other mode falls back to four fifths of the screen
        // width.
        int widthSize = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : width;
        int heightSize = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : width;
        // The smaller side wins, so the dial is square and onDraw can take radii from the width
        // alone.
        width = Math.min(widthSize, heightSize);
        setMeasuredDimension(width, width);

        // The lists are built only after setMeasuredDimension, because getPoint reads the measured
        // size.
        initGradTitlePointList();
        initLinePointList();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.d("温湿度表盘开始绘制");

        // Arcs are stroked on a rect inset by one band width, so the band centerline has radius
        // width/2 − mRectWidth.
        mRectF = new RectF(mRectWidth, mRectWidth, getWidth() - mRectWidth, getHeight() - mRectWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRectWidth);
        mPaint.setColor(mRectCenterColor);
        Path path = new Path();
        // The center arc is symmetric about straight up, spanning 255° to 285° by default.
        path.addArc(mRectF, 270 - mRectCenterAnger / 2f, mRectCenterAnger);
        canvas.drawPath(path, mPaint);

        canvas.save();
        mPaint.setColor(mRectLeftColor);
        path = new Path();
        // The left arc ends one gap before the center arc, spanning 145° to 245° by default.
        path.addArc(mRectF, 270 - mRectCenterAnger / 2f - mRectLeftToCenterAnger - mRectLeftAnger
                , mRectLeftAnger);
        canvas.drawPath(path, mPaint);

        mPaint.setColor(mRectRightColor);
        path = new Path();
        // The right arc begins one gap after the center arc, spanning 295° to 395° by default.
        path.addArc(mRectF, mRectCenterAnger / 2f + 270 + mRectRightToCenterAnger
                , mRectRightAnger);
        canvas.drawPath(path, mPaint);

        mPaint.setColor(mRectLeftColor);
        mPaint.setStyle(Paint.Style.FILL);
        // A disc of half the band width on the band centerline rounds the start of the left arc.
        // With 145°, 145 % 90 = 55 gives x = cx − R·sin55° and y = cy + R·cos55°, which is the
        // point at 145°.
        canvas.drawCircle((float) (getWidth() / 2 - (getWidth() / 2 - mRectWidth) * Math.sin((Math.PI * ((270 - mRectCenterAnger / 2f
                - mRectLeftToCenterAnger - mRectLeftAnger) % 90) / 180))),
                (float) (getHeight() / 2 + (getWidth() / 2 - mRectWidth) * Math.cos((Math.PI * ((270 - mRectCenterAnger / 2f
                        - mRectLeftToCenterAnger - mRectLeftAnger) % 90) / 180)))
                , mRectWidth / 2, mPaint);


        mPaint.setColor(mRectRightColor);
        // Rounds the end of the right arc at (15 + 270 + 10 + 100) % 360 = 35° by default, using
        // plain cos and sin.
        canvas.drawCircle((float) (getWidth() / 2 + (getWidth() / 2 - mRectWidth) * Math.cos((Math.PI * ((mRectCenterAnger / 2f + 270
                + mRectRightToCenterAnger + mRectRightAnger) % 360) / 180))),
                (float) (getHeight() / 2 + (getWidth() / 2 - mRectWidth) * Math.sin((Math.PI * ((mRectCenterAnger / 2f + 270
                        + mRectRightToCenterAnger + mRectRightAnger) % 360) / 180)))
                , mRectWidth / 2, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mGradColor);
        mPaint.setStrokeWidth(mGradWidth);

        if (null != mLinePointList) {
            for (PointF pf : mLinePointList) {
                // Each tick runs from its outer point to the center, and the disc drawn next hides
                // the inner part.
                canvas.drawLine(pf.x, pf.y, getWidth() / 2, getHeight() / 2, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - mRectWidth - mYieldGradHeight - mGradToRectDistance, mPaint);


        mPaint.setTextSize(mGradTextSize);
        mPaint.setColor(mGradTextColor);
        // i counts labels, so label k reads start + k · step, giving −10, 0, … 60 by default.
        int i = 0;
        if (null != mGradTitlePointList) {
            for (PointF pointF : mGradTitlePointList) {

                String gradStr = String.valueOf(mGradStartValue + mGradPlusValue * i++);
                // Roughly centers each label on its anchor: strings longer than two characters,
                // such as "-10", shift left by the full distance and shorter ones by half, and the
                // baseline drops by half the distance.
                canvas.drawText(gradStr
                        , pointF.x - (gradStr.length() > 2 ? mGradLineToTextDistance : mGradLineToTextDistance / 2f)
                        , pointF.y + mGradLineToTextDistance / 2f
                        , mPaint);
            }
        }


        Matrix matrix = new Matrix();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zhizhen);
        matrix.postScale(1.5f, 1.5f);
        // After scaling by 1.5, the bitmap is centered horizontally with its bottom edge 10 px
        // below the dial center, so unrotated it points straight up at the middle of the scale.
        matrix.postTranslate(getWidth() / 2 - bitmap.getWidth() * 1.5f / 2, getHeight() / 2 - bitmap.getHeight() * 1.5f + 10);
        // Rotating last, about the dial center, keeps the pivot fixed after the scale and the
        // translation.
        matrix.postRotate(getDegressByValue(mCurrentValue), getWidth() / 2, getHeight() / 2);
        canvas.drawBitmap(bitmap, matrix, mPaint);

        mPaint.setColor(mTitleTextColor);
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        float centerTxtWitdh = mPaint.measureText(mTitle);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        canvas.drawText(mTitle
                , getWidth() / 2 - centerTxtWitdh / 2
                , getHeight() / 2 + Math.abs(fm.ascent) + Math.abs(fm.descent) + getResources().getDimension(R.dimen.px_40)
                , mPaint);

        mPaint.setTextSize(mValueTextSize);
        mPaint.setColor(mValueColor);
        // With the default format, a value of 30 reads "30%". It is centered with its baseline one
        // line height above the bottom edge.
        String value = mCurrentValue + mFormat;
        float valueTxtWidth = mPaint.measureText(value);
        fm = mPaint.getFontMetrics();
        canvas.drawText(value
                , getWidth() / 2 - valueTxtWidth / 2
                , getHeight() - Math.abs(fm.ascent) - Math.abs(fm.descent)
                , mPaint);

    }


    /**
     * 通过值,计算需要旋转的角度
     */
    private float getDegressByValue(int value) {
        // The middle value is (60 − (−10)) / 2 + (−10) = 25 by default, where the pointer stays
        // unrotated at 270°. Each unit away turns it by gradAnger, so 30 gives 5 · 3.571 ≈ 17.9°
        // clockwise.
        int middleValue = (mGradEndValue - mGradStartValue) / 2 + mGradStartValue;
        return mGradAnger * (value - middleValue);
    }

    /**
     * 通过值计算角度
     */
    private float calulateAnger(float value) {
        // Splits the distance from the start into tens and a remainder; the (int) cast applies
        // before % 10. A value of 25 gives 35, so 3 tens add 30 · gradAnger ≈ 107.1° and the
        // remainder 5 adds 5 · gradAnger / 100 ≈ 0.18°.
        return ((int) ((value - mGradStartValue) / 10)) * mGradAnger * 10
                + ((int) (value - mGradStartValue) % 10) * mGradAnger / 100;
    }

    public int getCurrentValue() {
        return mCurrentValue;
    }

    public void setCurrentValue(int currentValue) {
        // The value is stored as given, with no clamping to the scale; invalidate schedules
        // onDraw, which recomputes the pointer rotation and the value text.
        this.mCurrentValue = currentValue;
        invalidate();
    }
}
