// Stand-in for the haibin CalendarView's com.haibin.calendarview.MonthViewPager: pages of months, as tall as the shown month.
package com.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class MonthViewPager extends ViewPager {
    private final CalendarView calendarView;

    MonthViewPager(Context context, CalendarView calendarView) {
        super(context);
        this.calendarView = calendarView;
    }

    public int getCurrentViewHeight() {
        return calendarView.monthRows(getCurrentItem()) * calendarView.itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getCurrentViewHeight(), MeasureSpec.EXACTLY));
    }
}
