// Stand-in for MPAndroidChart's LineChart: draws axes, grid, labels and each data set as a line through its points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mPinchZoom;
    private boolean mScaleEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDragXEnabled = true;
    private float mVisibleXRangeMin;
    private float mVisibleXRangeMax = Float.MAX_VALUE;
    /** The x value at the left edge of the content when only part of the x range is visible. */
    private float mViewportStart = -Float.MAX_VALUE;
    private float mLastTouchX;
    private float mPxPerX = 1f;
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    /** Kept for zooming in the real chart; this stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Kept for zooming in the real chart; this stand-in does not zoom. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    /** At most maxXRange x units show at once; the rest is reached by dragging. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMin = minXRange;
        mVisibleXRangeMax = maxXRange;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDragEnabled || !mDragXEnabled) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mViewportStart -= (event.getX() - mLastTouchX) / mPxPerX;
            invalidate();
        }
        mLastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        RectF r = contentRect();
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mPaint.getTextSize() * 1.6f : 0f;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) r.bottom -= xLabelHeight; else r.top += xLabelHeight;
        // Both y axes share the left axis's range and labels, so a range, label count or
        // granularity set on the right axis changes nothing. MPAndroidChart's axes each compute
        // their own range and also pad the data range by 10 % at the top and bottom, which this
        // stub does not do.
        float yMin = mAxisLeft.min(mData.getYMin());
        float yMax = mAxisLeft.max(mData.getYMax());
        if (yMax <= yMin) yMax = yMin + 1f;
        float[] yLabels = mAxisLeft.computeLabels(yMin, yMax);
        r.left += labelWidth(mAxisLeft, yLabels);
        r.right -= labelWidth(mAxisRight, yLabels);
        float xMin = mXAxis.min(mData.getXMin());
        float xMax = mXAxis.max(mData.getXMax());
        if (xMax <= xMin) xMax = xMin + 1f;
        float visible = Math.min(xMax - xMin, Math.max(mVisibleXRangeMin, mVisibleXRangeMax));
        mViewportStart = Math.max(xMin, Math.min(xMax - visible, mViewportStart));
        mPxPerX = r.width() / visible;
        final float start = mViewportStart, bottom = r.bottom, left = r.left, ySpan = yMax - yMin, yBase = yMin;
        final float height = r.height();

        for (float v : yLabels) {
            float y = bottom - (v - yBase) / ySpan * height;
            drawYAxisTick(canvas, mAxisLeft, v, y, r, true);
            drawYAxisTick(canvas, mAxisRight, v, y, r, false);
        }
        drawAxisLine(canvas, mAxisLeft, r.left, r.top, r.left, r.bottom);
        drawAxisLine(canvas, mAxisRight, r.right, r.top, r.right, r.bottom);
        float xLine = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? r.bottom : r.top;
        for (float v : mXAxis.computeLabels(xMin, xMax)) {
            float x = left + (v - start) * mPxPerX;
            if (x < r.left - 1 || x > r.right + 1 || !mXAxis.isEnabled()) continue;
            if (mXAxis.isDrawGridLinesEnabled()) gridLine(canvas, mXAxis, x, r.top, x, r.bottom);
            if (mXAxis.isDrawLabelsEnabled()) {
                textPaint(mXAxis, Paint.Align.CENTER);
                float y = xLine == r.bottom ? r.bottom + mPaint.getTextSize() * 1.3f : r.top - mPaint.getTextSize() * 0.4f;
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v), x, y, mPaint);
            }
        }
        drawAxisLine(canvas, mXAxis, r.left, xLine, r.right, xLine);

        canvas.save();
        canvas.clipRect(r.left - dp(12), r.top - dp(12), r.right + dp(12), r.bottom + dp(12));
        // This chart never calls isHighlighted, so highlightValues has no visible effect, unlike
        // MPAndroidChart, which draws highlight lines.
        for (LineDataSet set : mData.getDataSets()) {
            mPath.reset();
            float px = 0f, py = 0f;
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - start) * mPxPerX, y = bottom - (e.getY() - yBase) / ySpan * height;
                // Any mode other than HORIZONTAL_BEZIER is drawn with straight segments, so a
                // stepped or cubic mode looks linear here.
                if (first) mPath.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) mPath.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
                else mPath.lineTo(x, y);
                px = x;
                py = y;
                first = false;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(mPath, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - start) * mPxPerX, y = bottom - (e.getY() - yBase) / ySpan * height;
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                // Value text uses a fixed 9 dp size and the line colour, not the value text size
                // and colour of each data set as in MPAndroidChart.
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getColor());
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    mPaint.setTextSize(dp(9f));
                    canvas.drawText(DEFAULT_FORMATTER.getFormattedValue(e.getY()), x, y - dp(set.getCircleRadius()) - dp(3f), mPaint);
                }
            }
        }
        canvas.restore();
        drawLegend(canvas);
    }

    private float labelWidth(YAxis axis, float[] labels) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        textPaint(axis, Paint.Align.LEFT);
        float w = 0f;
        for (float v : labels) w = Math.max(w, mPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        return w + dp(6f);
    }

    private void drawYAxisTick(Canvas canvas, YAxis axis, float value, float y, RectF r, boolean left) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawGridLinesEnabled()) gridLine(canvas, axis, r.left, y, r.right, y);
        if (axis.isDrawLabelsEnabled()) {
            textPaint(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), left ? r.left - dp(3f) : r.right + dp(3f),
                    y + mPaint.getTextSize() / 3, mPaint);
        }
    }

    private void gridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        mPaint.setAlpha(120);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setPathEffect(axis.getGridDashPathEffect());
        canvas.drawLine(x1, y1, x2, y2, mPaint);
        mPaint.setPathEffect(null);
        mPaint.setAlpha(255);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    private void textPaint(AxisBase axis, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(align);
    }
}
