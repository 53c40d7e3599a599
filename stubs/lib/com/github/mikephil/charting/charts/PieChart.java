// Stand-in for MPAndroidChart's PieChart: draws the slices as a ring (or a full pie), the hole and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mRotationEnabled = true;
    private float mRotationAngle = 270f;
    private float mHoleRadius = 50f;
    private int mHoleColor = Color.WHITE;
    private float mTransparentCircleRadius = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private Typeface mCenterTextTypeface = Typeface.DEFAULT;
    private float mCenterTextSize = 12f;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values drawn on the slices show as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Kept for touch rotation of the real chart; this stand-in does not rotate on touch. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Degrees clockwise from three o'clock at which the first slice starts. */
    public void setRotationAngle(float angle) {
        // Java's % keeps the sign, so -90 stays -90 and getRotationAngle returns it, where
        // MPAndroidChart normalises the angle to 270.
        mRotationAngle = angle % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    /** Colour and size (dp) of the text on the slices; PieEntry(value) has no label, so that text is the value. */
    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = sizeDp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF r = contentRect();
        PieDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        float shift = set == null ? 0f : dp(set.getSelectionShift());
        float radius = Math.max(0f, Math.min(r.width(), r.height()) / 2 - shift);
        float cx = r.centerX(), cy = r.centerY();
        float hole = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        if (set != null) {
            List<PieEntry> entries = set.getEntries();
            float total = 0f;
            for (PieEntry e : entries) total += Math.abs(e.getValue());
            float mid = (radius + hole) / 2, angle = mRotationAngle;
            float gap = mid > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / mid) : 0f;
            mPaint.setStrokeWidth(radius - hole);
            for (int i = 0; total > 0 && i < entries.size(); i++) {
                float sweep = Math.abs(entries.get(i).getValue()) / total * 360f;
                double center = Math.toRadians(angle + sweep / 2);
                float off = isHighlighted(i, 0) ? shift : 0f;
                float sx = cx + off * (float) Math.cos(center), sy = cy + off * (float) Math.sin(center);
                mOval.set(sx - mid, sy - mid, sx + mid, sy + mid);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set.getColor(i));
                if (sweep > gap) canvas.drawArc(mOval, angle + (entries.size() > 1 ? gap / 2 : 0f), entries.size() > 1 ? sweep - gap : sweep, false, mPaint);
                if (set.isDrawValuesEnabled()) {
                    float v = entries.get(i).getValue();
                    // This stub always adds the " %" suffix, whereas MPAndroidChart's percent mode
                    // only hands the percentage to the formatter, which adds any sign itself.
                    String text = mUsePercentValues ? DEFAULT_FORMATTER.getFormattedValue(Math.abs(v) / total * 100f) + " %"
                            : DEFAULT_FORMATTER.getFormattedValue(v);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(mEntryLabelColor);
                    mPaint.setTextSize(dp(mEntryLabelTextSize));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, sx + mid * (float) Math.cos(center), sy + mid * (float) Math.sin(center) + mPaint.getTextSize() / 3, mPaint);
                }
                angle += sweep;
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawHole) {
            float ring = radius * mTransparentCircleRadius / 100f;
            if (ring > hole) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                mPaint.setStrokeWidth(ring - hole);
                canvas.drawCircle(cx, cy, (ring + hole) / 2, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, hole, mPaint);
        }
        if (mCenterText.length() > 0) {
            mPaint.setColor(mCenterTextColor);
            mPaint.setTypeface(mCenterTextTypeface);
            mPaint.setTextSize(dp(mCenterTextSize));
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Only one line of plain text is drawn here, which drops spans and line breaks, where
            // MPAndroidChart lays the centre text out over several lines inside the hole.
            canvas.drawText(mCenterText.toString(), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            mPaint.setTypeface(Typeface.DEFAULT);
        }
        // The legend gets one box per data set, so a pie shows a single box, where MPAndroidChart
        // lists one box per slice.
        drawLegend(canvas);
    }
}
