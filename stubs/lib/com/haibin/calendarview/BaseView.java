// Stand-in for the haibin CalendarView's com.haibin.calendarview.BaseView: a page of day cells, its paints and taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = textPaint();
    protected Paint mCurDayTextPaint = textPaint();
    protected Paint mSelectTextPaint = textPaint();
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    CalendarView mParent;
    List<Calendar> mItems;

    public BaseView(Context context) {
        super(context);
    }

    private Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        return paint;
    }

    void setup(CalendarView parent, List<Calendar> items) {
        mParent = parent;
        mItems = items;
        mItemHeight = parent.itemHeight;
        mCurMonthTextPaint.setColor(parent.curMonthTextColor);
        mCurDayTextPaint.setColor(parent.curDayTextColor);
        mSelectTextPaint.setColor(parent.selectedTextColor);
        mSelectedPaint.setColor(parent.selectedThemeColor);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (mItemHeight - metrics.ascent - metrics.descent) / 2f;
    }

    /** Runs once the cell sizes are known, before the cells are drawn. */
    protected void onPreviewHook() {
    }

    /** Whether a tap selects the day; the tap is reported to OnCalendarSelectListener.onCalendarClick either way. */
    protected boolean isSelectable() {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = mItems == null ? 0 : mItems.size() / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        onPreviewHook();
    }

    boolean isSelected(Calendar calendar) {
        return calendar.equals(mParent.getSelectedCalendar());
    }

    /** Gives the day the marks added for its date; true when it has any, with mSchemePaint in the first one's colour. */
    boolean applyScheme(Calendar calendar) {
        if (!mParent.applyScheme(calendar)) return false;
        mSchemePaint.setColor(calendar.getSchemes().get(0).getShcemeColor());
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItems != null && mItemWidth > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (index >= 0 && index < mItems.size()) mParent.onDayClick(this, mItems.get(index), isSelectable());
        }
        return true;
    }
}
