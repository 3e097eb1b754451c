/*
 * Draws a ring filled with a sweep gradient of eight colours and lets the user pick a colour from
 * it by tapping or dragging. On its first draw after creation, or after setStartColor changes the
 * palette, onDraw also renders the ring into an offscreen bitmap. Touch handling reads the pixel
 * at the touch point from that bitmap and passes the colour to the registered LightColorListener.
 * The view sizes itself to a square derived from the screen width, and one shared Paint is
 * restyled before each drawing step. Touch state moves from press, to dragging once a move inside
 * the ring passes a small threshold, to release, where a tap without a drag reports one colour.
 */
package com.lannero.zddzn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 软绑定 RGB色轮
 */
public class RgbColorModelView extends View implements View.OnTouchListener {

    //控件中间大圆颜色 红 -> 黄 -> 草绿 -> 绿 -> 浅蓝 -> 白 -> 深蓝 -> 紫

    public static final String COLOR_ONE = "#FF0000";//红

    public static final String COLOR_TWO = "#EBCF28";//黄

    public static final String COLOR_THREE = "#A6E057";//草绿

    public static final String COLOR_FOUR = "#46B937";//绿

    public static final String COLOR_FIVE = "#00FFFF";//浅蓝

    public static final String COLOR_SEX = "#FFFFFF";//白色

    public static final String COLOR_SEVEN = "#0000FF";//深蓝

    public static final String COLOR_EIGHT = "#A020F0";//紫

    /**
     * Shared by the ring and the position marker; onDraw resets it for the marker, so the ring
     * style has to be reapplied at the start of every draw.
     */
    private Paint mPaint;

    //控件中心大圆半径长度
    private int mCircleRadius;

    //控件中间大圆颜色的宽度值
    private int mCircleStrokeWidth;

    //手势ACTION_DOWN位置和ACTION_MOVE位置
    private int mActionDownX, mActionDownY, mActionMoveX, mActionMoveY;

    //允许触摸的最小触发坐标值（注： 就是设定滑动的距离多少就触发颜色的改变）
    private int mTouchMinValue;

    //是否在移动触摸位置改变颜色
    private boolean mTouching;

    //控件中间大圆颜色色值
    private int[] mColorArray = {
            Color.parseColor(COLOR_ONE), Color.parseColor(COLOR_TWO), Color.parseColor(COLOR_THREE),
            Color.parseColor(COLOR_FOUR), Color.parseColor(COLOR_FIVE), Color.parseColor(COLOR_SEX),
            Color.parseColor(COLOR_SEVEN), Color.parseColor(COLOR_EIGHT)
    };

    //控件中心大圆触摸的颜色值
    private int mTouchColor;

    //色轮绘制出的位图，用于按触摸位置取色
    private Bitmap mBitmap;

    //颜色改变接口回调
    private LightColorListener mCallback;

    //记录描述控件中心大圆默认第一个颜色是多少 一共有8个颜色设置，当选中其中任意一个是默认颜色
    private String mStartColor = "#000000";


    public RgbColorModelView(Context context) {
        this(context, null);
    }

    public RgbColorModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProperty();
    }

    private void initProperty() {
        mTouchMinValue = 5;//标定最小能触发颜色改变的触摸距离

        // The stroke is at most a sixth of the screen width, so a narrow screen (320 px, say) keeps
        // a ring to touch: a fixed 160 would leave it a radius of 0.
        mCircleStrokeWidth = Math.min(160, getResources().getDisplayMetrics().widthPixels / 6);

        // On a 1080 px wide screen the stroke is 160 and the radius 380, so the ring spans radius
        // 300 to 460 and onMeasure makes the view 1080 px square, leaving 80 px outside the ring.
        mCircleRadius = getResources().getDisplayMetrics().widthPixels / 2 - mCircleStrokeWidth;

        mTouching = false;

        initColorPanelPaintStyle();

        setDrawingCacheEnabled(true);//将View转图片

        // Touches arrive through onTouch rather than onTouchEvent.
        setOnTouchListener(this);//控件触摸事件的监听

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 2;
    }

    /**
     * 初始化控件中间环形大小和划线
     */
    private void initColorPanelPaintStyle() {
        // Runs at construction and at the start of every onDraw, restoring the style, flags and
        // stroke width that the marker branch's reset clears.
        if (mPaint == null) {
            mPaint = new Paint();
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStrokeWidth(mCircleStrokeWidth);
    }

    /**
     * 初始化触摸的颜色风格
     */
    private void initTouchColorStype() {
        if (mPaint == null) {
            mPaint = new Paint();
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(mTouchColor);
    }


    /**
     * 控件触摸接口回调
     */
    public void setCallback(LightColorListener callback) {
        // May be null; every report in onTouch checks for it.
        this.mCallback = callback;
    }


    /**
     * 初始化点击的画笔颜色风格
     */
    private void initTouchAreaStyle() {
        if (mPaint == null) {
            mPaint = new Paint();
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(mTouchColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initColorPanelPaintStyle();

        // Positions are null, so the eight colours are spread evenly around the centre; the
        // gradient is rebuilt on each draw, so a new mColorArray takes effect on the next draw.
        SweepGradient rainbow = new SweepGradient(getWidth() / 2, getHeight() / 2, mColorArray, null);//环形渲染
        mPaint.setShader(rainbow);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCircleRadius, mPaint);

        // Only the ring is drawn into the bitmap, so the position marker never reaches it. The
        // bitmap holds the rendered ring for colour sampling.
        if (mBitmap == null) {
            // Sized to the view so that bitmap coordinates equal touch coordinates.
            mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // Drawn with the same paint and shader as the on-screen ring, so a sampled pixel
            // matches the colour shown at that point.
            new Canvas(mBitmap).drawCircle(getWidth() / 2, getHeight() / 2, mCircleRadius, mPaint);
        } else {
            // reset drops the gradient shader and the stroke width, so the marker comes out black;
            // the next draw reapplies both.
            mPaint.reset();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(10f);
            // The marker, a black ring of radius 20, is drawn 15 px up and left of the last move
            // or release point, and only on draws after the bitmap exists, so it does not appear
            // on the first draw after a palette change.
            canvas.drawCircle(mActionMoveX - 15, mActionMoveY - 15, 20, mPaint);
        }
    }

    /**
     * 设置控件中心大圆环形第一个颜色值
     */
    public void setStartColor(String startColor) {
        // Null or empty input leaves the palette unchanged.
        if (TextUtils.isEmpty(startColor)) {
            return;
        }
        // Repeating the current colour returns before mBitmap is cleared, so no redraw or rebuild
        // happens; mStartColor starts as "#000000", which matches no case, so the first call with
        // any of the eight constants applies.
        if (mStartColor.contentEquals(startColor)) {
            return;
        }
        // Cleared before the switch so the next onDraw re-renders the sampling bitmap in the new
        // palette; a string matching no case still clears it but keeps the old palette and calls
        // no invalidate. Matching uses String equality, so "#ff0000" matches nothing.
        mBitmap = null;
        switch (startColor) {
            case COLOR_ONE:
                mStartColor = COLOR_ONE;
                //默认颜色是 #FF0000
                mColorArray = new int[]{
                        0xffffffff, Color.parseColor("#EE00EE"), Color.parseColor("#EE4000"),
                        Color.parseColor("#FF0000"), Color.parseColor("#FFE4E1"), Color.parseColor("#CD661D"),
                        Color.parseColor("#EE4000"), Color.parseColor("#FF0000")
                };
                invalidate();
                break;
            case COLOR_TWO:
                mStartColor = COLOR_TWO;
                //默认颜色是 #EBCF28
                mColorArray = new int[]{
                        0xffffffff, Color.parseColor("#F5DEB3"), Color.parseColor("#EE9A49"),
                        Color.parseColor("#EBCF28"), Color.parseColor("#EE6AA7"), Color.parseColor("#DEB887"),
                        Color.parseColor("#CD8500"), Color.parseColor("#EE9A49")
                };
                invalidate();
                break;
            case COLOR_THREE:
                mStartColor = COLOR_THREE;
                //默认颜色是 #A6E057
                mColorArray = new int[]{
                        0xffffffff, Color.parseColor("#C1FFC1"), Color.parseColor("#ADFF2F"),
                        Color.parseColor("#8B8B00"), Color.parseColor("#8B6508"), Color.parseColor("#555555"),
                        Color.parseColor("#383838"), Color.BLACK
                };
                invalidate();
                break;
            case COLOR_FOUR:
                mStartColor = COLOR_FOUR;
                //默认颜色是 #46B937
                mColorArray = new int[]{
                        0xffffffff, Color.parseColor("#E0FFFF"), Color.parseColor("#C6E2FF"),
                        Color.parseColor("#46B937"), Color.parseColor("#7CFC00"), Color.parseColor("#76EE00"),
                        Color.parseColor("#698B22"), Color.parseColor("#C6E2FF")
                };
                invalidate();
                break;
            case COLOR_FIVE:
                mStartColor = COLOR_FIVE;
                //默认颜色是 #00FFFF
                mColorArray = new int[]{
                        0xffffffff, Color.parseColor("#CAE1FF"), Color.parseColor("#98F5FF"),
                        Color.parseColor("#00FFFF"), Color.parseColor("#63B8FF"), Color.parseColor("#5CACEE"),
                        Color.parseColor("#668B8B"), Color.parseColor("#98F5FF")
                };
                invalidate();
                break;
            case COLOR_SEX:
                // This palette is the same as the initial mColorArray.
                mStartColor = COLOR_SEX;
                //默认颜色是 #FFFFFF
                mColorArray = new int[]{
                        Color.parseColor("#FF0000"), Color.parseColor("#EBCF28"),
                        Color.parseColor("#A6E057"), Color.parseColor("#46B937"), Color.parseColor("#00FFFF"),
                        Color.parseColor("#FFFFFF"), Color.parseColor("#0000FF"), Color.parseColor("#A020F0")
                };
                invalidate();
                break;
            case COLOR_SEVEN:
                mStartColor = COLOR_SEVEN;
                //默认颜色是 #0000FF
                mColorArray = new int[]{
                        0xffffffff, Color.parseColor("#EEAEEE"), Color.parseColor("#CD69C9"),
                        Color.parseColor("#0000FF"), Color.parseColor("#9932CC"), Color.parseColor("#7D26CD"),
                        Color.parseColor("#668B8B"), Color.parseColor("#CD69C9")
                };
                invalidate();
                break;
            case COLOR_EIGHT:
                mStartColor = COLOR_EIGHT;
                //默认颜色是 #A020F0
                mColorArray = new int[]{
                        0xffffffff, Color.parseColor("#EED2EE"), Color.parseColor("#EE7AE9"),
                        Color.parseColor("#A020F0"), Color.parseColor("#CD00CD"), Color.parseColor("#8B475D"),
                        Color.parseColor("#7F7F7F"), Color.parseColor("#EE7AE9")
                };
                invalidate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the view is always (stroke + radius) * 2 square, whatever
        // size the parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //调节控件实际大小的
        setMeasuredDimension((mCircleStrokeWidth + mCircleRadius) * 2, (mCircleStrokeWidth + mCircleRadius) * 2);
    }

    /**
     * 判断触摸坐标是不是在环形区域内
     */
    private boolean isInColorArea(float x, float y) {
        Log.d("AA", "x=" + x);
        Log.d("AA", "y=" + y);

        Log.d("AA", "getWidth=" + getWidth() / 2);
        Log.d("AA", "getHeight=" + getHeight() / 2);

        // Squared distances are compared to avoid a square root. With the 1080 px sizes, a touch
        // at (540, 100) gives 440² = 193600, between 300² = 90000 and 460² = 211600, so it counts
        // as inside; halving the stroke width with integer division rounds an odd width down.
        double distanceOne = Math.pow(x - getWidth() / 2, 2) + Math.pow(y - getHeight() / 2, 2);
        Log.d("AA", "distanceOne=" + distanceOne);
        boolean isInColorArea = false;
        if (distanceOne >= Math.pow(mCircleRadius - mCircleStrokeWidth / 2, 2) && distanceOne <= Math.pow(mCircleRadius + mCircleStrokeWidth / 2, 2)) {
            isInColorArea = true;
        }
        if (!isInColorArea) {
            Log.d("AA", "计算不在触摸区域");
        }
        return isInColorArea;
    }

    /**
     * 展示当前触摸位置颜色
     */
    private int getTouchColor(int x, int y) {
        // Each rejected case returns opaque red 0xffff0000, which the caller reports as if it had
        // been sampled.
        if (x < 0 || y < 0) {
            Log.d("AA", "触摸位置非法");
            return 0xffff0000;//默认展示#FF0000
        } else {
            // The bitmap is null before the first draw and after any palette change until the next
            // draw.
            if (mBitmap == null) {
                Log.d("AA", "位图为空");
                return 0xffff0000;//默认展示#FF0000
            }
            if (x > mBitmap.getWidth() || y > mBitmap.getHeight()) {
                Log.d("AA", "颜色取值范围超过了位图大小");
                return 0xffff0000;//默认展示#FF0000
            }
            // Reads one pixel up and left of the touch; a touch at x equal to the bitmap width
            // passes the check above and reads the last column.
            return mBitmap.getPixel(x - 1, y - 1);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.d("AA", "onTouchEvent");
        // Gestures with more than one pointer are ignored but still consumed.
        if (event.getPointerCount() == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://记录按下位置
                    // Only the press position is stored here; the marker and any colour change
                    // wait for a move or release.
                    mActionDownX = (int) event.getX();
                    mActionDownY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    mActionMoveX = (int) event.getX();
                    mActionMoveY = (int) event.getY();
                    // Moves outside the ring change nothing, not even the reference position used
                    // for the threshold.
                    if (isInColorArea(mActionMoveX, mActionMoveY)) {
                        Log.d("AA", "触摸到了颜色区域");
                        if (mTouching) {
                            Log.d("AA", "已经在触摸移动中");
                            //在此区间已经是移动中的状态了
                            mTouchColor = getTouchColor(mActionMoveX, mActionMoveY);
                            if (mCallback != null) {
                                mCallback.colorChange(mTouchColor);
                            }
                            invalidate();
                        } else {
                            //还不是触摸移动中状态（需要满足条件脱离ACTION_DOWN位置值一段距离）
                            if (Math.abs(mActionDownX - mActionMoveX) > mTouchMinValue || Math.abs(mActionDownY - mActionMoveY) > mTouchMinValue) {
                                Log.d("AA", "成功进入触摸移动中");
                                // With mTouchMinValue 5, a press at (600, 100) then a move to
                                // (603, 102) gives offsets 3 and 2, so dragging does not start; a
                                // later move to (610, 102) is 7 from the new reference and starts
                                // it.
                                mTouching = true;
                                mTouchColor = getTouchColor(mActionMoveX, mActionMoveY);
                                if (mCallback != null) {
                                    mCallback.colorChange(mTouchColor);
                                }
                                invalidate();
                            }
                        }

                        // The reference follows every in-ring move, so the threshold is measured
                        // from the previous move, not from the press; a drag whose steps each stay
                        // within 5 px never enters dragging and gets its colour only at ACTION_UP.
                        mActionDownX = mActionMoveX;
                        mActionDownY = mActionMoveY;
                    } else {
                        Log.d("AA", "触摸到颜色区域之外");
                    }
                }
                break;
                case MotionEvent.ACTION_UP: {
                    Log.d("AA", "mTouching=" + mTouching);
                    // The release point also becomes the marker position for the next draw.
                    mActionMoveX = (int) event.getX();
                    mActionMoveY = (int) event.getY();
                    // A release without a drag counts as a tap and reports the colour under the
                    // finger once; after a drag, the last move has already reported.
                    if (!mTouching) {
                        if (isInColorArea(mActionMoveX, mActionMoveY)) {
                            mTouchColor = getTouchColor(mActionMoveX, mActionMoveY);
                            if (mCallback != null) {
                                mCallback.colorChange(mTouchColor);
                            }
                            invalidate();
                        }
                    }
                    // Reset on every release so the next gesture must pass the threshold again.
                    mTouching = false;
                }
                break;
            }

        }
        // Returning true for every event, ACTION_DOWN included, keeps the following move and up
        // events coming to this listener.
        return true;
    }

    /**
     * Receives the sampled colour as an ARGB int, once per tap and once per move while dragging.
     */
    public interface LightColorListener {
        void colorChange(int color);
    }
}
