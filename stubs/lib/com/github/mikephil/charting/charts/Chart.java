// Stand-in for MPAndroidChart's Chart: holds the data, description, legend, offsets and touch flags; subclasses draw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<? extends DataSet<?>>> extends View {
    protected static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() { };
    protected T mData;
    /**
     * Nothing in this stub draws the description, whereas MPAndroidChart draws a default
     * description text at the bottom right unless the description is disabled.
     */
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final float[] mExtraOffsets = new float[4];
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    protected boolean mDrawMarkers = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
        invalidate();
    }

    /** Kept for the fling of the real chart; this stand-in does not fling. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Kept for the markers of the real chart; this stand-in draws none. */
    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    /** Kept for tap highlighting of the real chart; this stand-in highlights only through highlightValues. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        if (data != null) data.notifyDataChanged();
        notifyDataSetChanged();
    }

    /** Null clears all highlights. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    protected boolean isHighlighted(float x, int dataSetIndex) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getX() == x && h.getDataSetIndex() == dataSetIndex) return true;
        }
        return false;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The view less padding and extra offsets, and less a bottom row for the legend when it is enabled. */
    protected RectF contentRect() {
        RectF r = new RectF(getPaddingLeft() + dp(mExtraOffsets[0]), getPaddingTop() + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - dp(mExtraOffsets[2]), getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]));
        if (mLegend.isEnabled() && mData != null) r.bottom -= dp(mLegend.getTextSize()) * 2;
        return r;
    }

    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mData == null) return;
        float size = dp(mLegend.getTextSize());
        float x = getPaddingLeft() + dp(mExtraOffsets[0]);
        float y = getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]) - size / 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (DataSet<?> set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            // Each legend box here is as tall as the legend text, whereas MPAndroidChart sizes
            // legend forms by a separate form size of 8 dp by default.
            canvas.drawRect(x, y - size, x + size, y, mPaint);
            x += size * 1.5f;
            mPaint.setColor(mLegend.getTextColor());
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, mPaint);
            x += mPaint.measureText(label) + size;
        }
    }
}
