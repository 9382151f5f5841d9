/*
 * Stand-in for the chart library's BarLineChartBase (com.github.mikephil.charting, not served): a
 * chart view with an x axis, two y axes, a visible x range that can be scrolled (dragged or moved
 * to a value) and a tap that selects the nearest value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase extends ViewGroup {

    protected BarData mData = null;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartAnimator mAnimator;
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected DataRenderer mRenderer;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These zoom flags are never read: this stub has no zoom, while the library zooms by pinch,
     * double tap and scale.
     */
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragXEnabled = true;
    protected boolean mDragYEnabled = true;
    protected boolean mDrawGridBackground = false;

    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected float mVisibleXRangeMinimum = 0f;
    /**
     * The x value at the left edge of the content.
     */
    protected float mViewX = Float.NaN;

    private float mTouchStartX;
    private float mTouchLastX;
    private boolean mDragging;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /**
     * False in this stub; the library returns the given axis' inverted setting.
     */
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /**
     * This stub drags only along x and never reads the y flag; the library can also drag along y.
     */
    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    /**
     * This stub never draws a grid background, unlike the library, which fills the content area
     * when this is set.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public void setData(BarData data) {
        mData = data;
        calcMinMax();
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /**
     * Both y axes take the joint y range of all data sets, with the minimum lowered to at most
     * zero; the library calculates each y axis from the data sets that depend on it.
     */
    protected void calcMinMax() {
        if (mData == null) {
            return;
        }
        mData.calcMinMax();
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    /**
     * Scrolls so that the given x value is at the left edge of the content.
     */
    public void moveViewToX(float xValue) {
        mViewX = xValue;
        postInvalidate();
    }

    public float getLowestVisibleX() {
        return Float.isNaN(mViewX) ? mXAxis.mAxisMinimum : mViewX;
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + visibleXRange();
    }

    protected float visibleXRange() {
        float range = mXAxis.mAxisRange;
        if (range > mVisibleXRangeMaximum) {
            range = mVisibleXRangeMaximum;
        }
        if (range < mVisibleXRangeMinimum) {
            range = mVisibleXRangeMinimum;
        }
        return range;
    }

    protected void clampViewX() {
        float min = mXAxis.mAxisMinimum;
        float max = mXAxis.mAxisMaximum - visibleXRange();
        if (Float.isNaN(mViewX) || mViewX < min) {
            mViewX = min;
        }
        if (mViewX > max && max >= min) {
            mViewX = max;
        }
    }

    protected void calculateOffsets() {
        float labelSpace = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? Utils.calcTextHeight(mXAxisRenderer.getPaintAxisLabels(), "A") * 2.5f : 0f;
        float side = Utils.convertDpToPixel(4f);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            mViewPortHandler.restrainViewPort(side, labelSpace + side, side, side);
        } else {
            mViewPortHandler.restrainViewPort(side, side, side, labelSpace + side);
        }
    }

    protected void prepareMatrices() {
        clampViewX();
        float range = visibleXRange();
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, range, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, range, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset(false);
        mRightAxisTransformer.prepareMatrixOffset(false);
        float scaleX = range == 0f ? 0f : mViewPortHandler.contentWidth() / range;
        mViewPortHandler.getMatrixTouch().setTranslate(-(mViewX - mXAxis.mAxisMinimum) * scaleX, 0f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Without data this stub draws nothing, where the library shows its no-data text; with data it
     * draws no y labels, axis lines, vertical grid lines, legend, description or highlight.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calculateOffsets();
        prepareMatrices();
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            drawHorizontalGridLines(canvas);
        }
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
        }
        float range = visibleXRange();
        mXAxisRenderer.computeAxis(mViewX, mViewX + range);
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    protected void drawHorizontalGridLines(Canvas canvas) {
        mAxisLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mGridPaint.setColor(mAxisLeft.getGridColor());
        mGridPaint.setStrokeWidth(mAxisLeft.getGridLineWidth());
        float[] pts = new float[2];
        for (int i = 0; i < mAxisLeft.mEntryCount; i++) {
            pts[0] = 0f;
            pts[1] = mAxisLeft.mEntries[i];
            mLeftAxisTransformer.pointValuesToPixel(pts);
            canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mGridPaint);
        }
    }

    /**
     * The entry nearest to the given pixel position, or null without data.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // This stub takes the nearest x for any touch, converting through the left-axis
        // transformer for every data set; the library ignores touches beyond a maximum highlight
        // distance.
        if (mData == null) {
            return null;
        }
        float[] pts = new float[]{x, y};
        mLeftAxisTransformer.pixelsToValue(pts);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - pts[0]);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), d);
                }
            }
        }
        return best;
    }

    protected BarEntry entryFor(Highlight h) {
        IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    /**
     * Only gesture start, translate and end reach the gesture listener here; the library also
     * reports taps, double taps, long presses, flings and scaling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchLastX = event.getX();
                mDragging = false;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mTouchStartX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                }
                if (mDragging && mDragXEnabled) {
                    float range = visibleXRange();
                    float width = mViewPortHandler.contentWidth();
                    if (width > 0f) {
                        mViewX -= (event.getX() - mTouchLastX) * range / width;
                        clampViewX();
                        invalidate();
                        if (mGestureListener != null) {
                            mGestureListener.onChartTranslate(event, event.getX() - mTouchLastX, 0f);
                        }
                    }
                }
                mTouchLastX = event.getX();
                return true;
            // No highlight is kept, so tapping the same bar again reports it again, where the
            // library clears the selection and calls onNothingSelected.
            case MotionEvent.ACTION_UP:
                if (!mDragging && mSelectionListener != null) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h == null) {
                        mSelectionListener.onNothingSelected();
                    } else {
                        mSelectionListener.onValueSelected(entryFor(h), h);
                    }
                    invalidate();
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mDragging ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
